/*
 * Moves a saved file between the private and the public naming by renaming it in place. The file
 * field follows only when the rename succeeds, and only the public direction calls the media
 * scanner.
 */
package com.ralretix.ImageSetApp.images;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * One saved image. A private file is named <nameId>.<ext>nomedia, which keeps it out of the
 * gallery apps; a public one has the plain extension and is known to the media scanner.
 */
public class ImageFile {
	private static final String PRIVATE_ENDING = "nomedia";

	private final Context context;
	File file;

	public ImageFile(Context context, File file) {
		this.context = context;
		this.file = file;
	}

	public void makePublic() {
		String name = file.getName();
		if (name.endsWith(PRIVATE_ENDING)) {
			File publicFile = new File(file.getParentFile(),
					name.substring(0, name.length() - PRIVATE_ENDING.length()));
			// A failed rename leaves file as it was and scans nothing.
			if (file.renameTo(publicFile)) {
				file = publicFile;
				MediaScannerConnection.scanFile(context, new String[] { file.getPath() }, null, null);
			}
		}
	}

	public void makePrivate() {
		if (!file.getName().endsWith(PRIVATE_ENDING)) {
			// e.g. "112.jpg" becomes "112.jpgnomedia".
			File privateFile = new File(file.getPath() + PRIVATE_ENDING);
			if (file.renameTo(privateFile)) {
				file = privateFile;
			}
		}
	}
}
