/*
 * Describes one saved card picture and its optional editing data. The name is the file name
 * without its last extension, and it is used as a folder in internal storage holding
 * "<name>.json". The project counts as editable only if that JSON file exists when the object is
 * built. share opens a chooser for the picture, and deleteFiles removes the folder and the
 * picture.
 */
package com.selronix.baptismcards.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.selronix.baptismcards.R;
import com.selronix.baptismcards.utils.AppUtilsKt;

import java.io.File;
import java.io.IOException;

import kotlin.text.StringsKt;

public final class ProjectViewModel {

	private final String filename;

	private final File pictureFile;

	private final String name;

	private final Context context;

	private final boolean editable;

	private final String directoryName;

	public ProjectViewModel(Context context, String filename) {
		this.filename = filename;
		this.context = context;
		pictureFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaptismCards/".concat(filename));
		// With no dot, the whole name is kept: "a.b.png" gives "a.b", and "card" stays "card".
		name = StringsKt.substringBeforeLast(filename, ".", filename);
		directoryName = name;
		File settingsFile = new File(context.getFilesDir().getAbsolutePath() + "/" + directoryName, directoryName.concat(".json"));
		// This is checked once, so later creation or removal of the JSON file is not reflected.
		editable = settingsFile.exists();
	}

	public ProjectViewModel(Context context, File pictureFile) {
		filename = pictureFile.getName();
		this.context = context;
		this.pictureFile = pictureFile;
		name = StringsKt.substringBeforeLast(filename, ".", filename);
		directoryName = name;
		File settingsFile = new File(context.getFilesDir().getAbsolutePath() + "/" + directoryName, directoryName.concat(".json"));
		editable = settingsFile.exists();
	}

	public final boolean isEditable() {
		return editable;
	}

	public final String getFilename() {
		return filename;
	}

	public final String getName() {
		return name;
	}

	public final File getImageFile() {
		return pictureFile;
	}

	public final void share(Context context) {
		Uri uri = AppUtilsKt.getFileUri(context, pictureFile);
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		share.setType("image/*");
		// The receiving app needs this grant to read the content URI.
		share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		share.putExtra(Intent.EXTRA_STREAM, uri);
		context.startActivity(Intent.createChooser(share, context.getString(R.string.share_intent_title)));
	}

	public final void deleteFiles() {
		try {
			// lets the compiler accept the IOException handler below
			if (false) {
				throw (IOException) null;
			}
			AppUtilsKt.deleteFolderAndFiles(new File(context.getFilesDir().getAbsoluteFile(), name));
			// The path is rebuilt from filename, so with the File constructor it may differ from
			// pictureFile.
			AppUtilsKt.deleteFile(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "BaptismCards/" + filename));
		} catch (IOException e) {
			// Failures are only printed and do not reach the caller.
			e.printStackTrace();
		}
	}
}
