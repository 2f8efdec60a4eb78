/*
 * Fetches an image's display-size file into the app cache and opens it in ViewImageActivity while
 * a cancellable progress dialog is shown. onPreExecute shows the dialog, and doInBackground runs
 * loadImage. loadImage reuses a cached copy that still decodes, or else streams the URL into the
 * cache file and publishes KiB progress. openViewer then passes the path as the "path" extra; a
 * cancel reaches onCancelled instead, which deletes the cache file.
 */
package com.ralretix.ImageSetApp;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.ralretix.ImageSetApp.comps.AnImage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

class ImageLoadTask extends AsyncTask<Object, Integer, String> {

	final MyActivity activity;
	private ProgressDialog progressDialog;
	private AnImage image;
	File cacheFile;
	private String imgUrl;

	public ImageLoadTask(MyActivity activity, AnImage image) {
		this.activity = activity;
		this.imgUrl = image.getImgUrl();
		this.image = image;
	}

	protected String loadImage(Object... objs) {

		File cacheDir = activity.getCacheDir();
		// This uses the same naming as the saved copy but without the "nomedia" suffix: name id
		// "cat" and ext "png" give "cat.png".
		cacheFile = new File(cacheDir, toFileName(activity.stripHtml(image.getNameid()) + "." + image.getExt()));

		String filePath = "";

		// A cached file that fails to decode through loadBitmap is treated as missing and
		// downloaded again.
		if (!cacheFile.exists() || activity.loadBitmap(cacheFile.getAbsolutePath()) == null) {

			try {
				if (!cacheFile.exists()) {
					cacheFile.createNewFile();
				}

				URL url = new URL(image.getImgUrl());
				URLConnection connection = url.openConnection();
				connection.connect();
				// Getting file length
				int lengthOfFile = connection.getContentLength();

				InputStream input = new BufferedInputStream(url.openStream());
				OutputStream output = new BufferedOutputStream(new FileOutputStream(cacheFile));

				byte data[] = new byte[1024];

				long total = 0;

				progressDialog.setMax(lengthOfFile / 1024);

				int count;

				while ((count = input.read(data)) != -1) {
					// Checked once per read of up to 1024 bytes; the null result never reaches
					// openViewer, because a cancelled task goes to onCancelled, which removes the
					// partial file.
					if(isCancelled()) {
						return null;
					}
					total += count;
					
					publishProgress((int) total / 1024);
					output.write(data, 0, count);
				}

				filePath = cacheFile.getAbsolutePath();

				output.flush();
				output.close();
				input.close();

			} catch (IOException e) {
				e.printStackTrace();
				// A partial file would later be reused as the cached copy.
				cacheFile.delete();
			}
		} else {
			filePath = cacheFile.getAbsolutePath();
		}
		return filePath;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// cacheFile stays null until loadImage has run, so a cancel before then deletes nothing.
		if (cacheFile != null) {
			if (cacheFile.exists()) {
				cacheFile.delete();
			}
		}
	}

	protected void openViewer(String result) {
		progressDialog.dismiss();
		if (!this.isCancelled()) {

			// An empty path means the download failed: no viewer opens and no message is shown.
			if (!result.equals("")) {
				Intent viewImage = new Intent(activity, ViewImageActivity.class);
				viewImage.putExtra("path", result);

				activity.startActivity(viewImage);
			}

			this.image = null;
			this.imgUrl = null;
			this.progressDialog = null;
		}
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

		progressDialog = new ProgressDialog(activity);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				ImageLoadTask.this.cancel(true);
				Toast.makeText(activity, "Canceled loading image", Toast.LENGTH_SHORT).show();
			}
		});
		progressDialog.setMessage("Loading Image ...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgress(0);
		progressDialog.show();
	}

	@Override
	protected String doInBackground(Object... objs) {
		return loadImage(objs);
	}

	@Override
	protected void onPostExecute(String result) {
		openViewer(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	protected void updateProgress(Integer... progress) {

		progressDialog.setProgress(progress[0]);
	}

	private static String toFileName(String name) {
		return name.replace('/', '_').replace('\\', '_');
	}
}
