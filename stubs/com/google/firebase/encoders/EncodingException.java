// Stand-in for firebase-encoders' EncodingException (not served), as app.request.RequestHolder (a
// library part no screen reaches) throws it.
package com.google.firebase.encoders;

/**
 * This stub has only the message constructor; the firebase-encoders EncodingException also has one
 * that takes a cause.
 */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
