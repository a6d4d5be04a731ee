/*
 * Lists the two image formats, JPG and PNG.
 */
package com.selronix.baptismcards.viewmodel;

public enum ImageType {

	JPG, PNG
}
