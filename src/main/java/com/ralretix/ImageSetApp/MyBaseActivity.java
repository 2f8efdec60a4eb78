package com.ralretix.ImageSetApp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.actionbarsherlock.app.SherlockActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Base activity that decodes bitmaps scaled to the device density. thumbnailSize is the target
 * edge in physical pixels, and each load call overwrites it.
 */
public class MyBaseActivity extends SherlockActivity {

	int thumbnailSize = 20;
	MyApplication myApplication;

	/**
	 * The .Pictures folder in the external files folder, or in the internal one without external
	 * storage, that saved images go into, made where missing.
	 */
	public File getImageDirectory() {
		File home = getExternalFilesDir(null);
		File directory = new File(home == null ? getFilesDir() : home, ".Pictures");
		if (!directory.exists()) {
			directory.mkdirs();
		}
		return directory;
	}

	public Bitmap loadBitmap(String path) {
		Bitmap bitmap;
		// Reset on every call so the size from an earlier scaled load does not carry over into
		// this one.
		thumbnailSize = computeThumbnailSize();
		bitmap = decodeSampled(path);
		return bitmap;
	}

	public Bitmap loadBitmapScaled(String path, int scale) {
		Bitmap bitmap;
		// The scale multiplies the target size. For example, scale 2 at density 2.0 gives 360 * 2
		// = 720 px.
		thumbnailSize = computeThumbnailSize() * scale;
		bitmap = decodeSampled(path);
		return bitmap;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setTheme(com.actionbarsherlock.R.style.Theme_Sherlock);
		}

	}

	/**
	 * Decodes in two passes: bounds only first, then a subsampled decode. Returns null if the file
	 * cannot be opened or read.
	 */
	public Bitmap decodeSampled(String path) {
		try {
			int scale = 1;

			// decode with inJustDecodeBounds=true to check dimensions
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			FileInputStream fis = new FileInputStream(path);
			Bitmap imageBitmap = BitmapFactory.decodeStream(fis, null, o);
			fis.close();

			// Picks the power-of-two inSampleSize nearest the needed reduction. For example, a
			// target of 360 and a largest side of 2000 gives log(0.18)/log(0.5) ≈ 2.47, which
			// rounds to 2, so the sample size is 4 and the result is 500 px. Because of the
			// rounding, the result can be larger than the target.
			if (o.outHeight > thumbnailSize || o.outWidth > thumbnailSize) {
				scale = (int) Math.pow(
						2D,
						(int) Math.round(Math.log(thumbnailSize
								/ (double) Math.max(o.outHeight, o.outWidth))
								/ Math.log(0.5)));
			}

			// decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			o2.inPurgeable = true;
			fis = new FileInputStream(path);
			imageBitmap = BitmapFactory.decodeStream(fis, null, o2);
			fis.close();

			return imageBitmap;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	int computeThumbnailSize() {
		// Calculate the size thumbnails should be based on
		// the density of the device: 180 density-independent
		// pixels converted to rounded physical pixels
		final float scale = getResources().getDisplayMetrics().density;
		// For example, density 1.5 gives 180 * 1.5 + 0.5 = 270.5, truncated to 270.
		return (int) (180 * scale + 0.5f);
	}
}
