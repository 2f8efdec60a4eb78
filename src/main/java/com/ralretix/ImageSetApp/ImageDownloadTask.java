/*
 * Saves an image's full-size file into a hidden .Pictures folder of the app's storage while a
 * cancellable progress dialog is shown. onPreExecute picks the folder and target file. If that
 * file already exists, it asks whether to replace it and cancels this task; Yes deletes the file
 * and starts a fresh task. doInBackground calls download, which streams the URL into the file and
 * reports progress in 1024-byte units to updateProgress. The resulting path, or an empty string on
 * failure, reaches finishDownload; a cancel goes to onCancelled instead, which removes a partial
 * file.
 */
package com.ralretix.ImageSetApp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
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

class ImageDownloadTask extends AsyncTask<Object, Integer, String> { 

	final MyActivity activity;
	private ProgressDialog progressDialog;
	private AnImage image;
	File file;
	/**
	 * Turns false when the target file already exists; onPreExecute then cancels the task, and
	 * onCancelled leaves that file alone.
	 */
	boolean proceed = true;
	private String imgUrl;

	public ImageDownloadTask(MyActivity activity, AnImage image) {
		this.activity = activity;
		this.imgUrl = image.getSaveImgUrl();
		this.image = image;
	}

	/**
	 * Runs on the background thread and returns the file's absolute path after a full copy, or an
	 * empty string when an IOException is caught.
	 */
	protected String download(Object... objs) {
		Thread.currentThread().setPriority(8);

		String filePath = "";

		try {
			if (!file.exists()) {
				file.createNewFile();
			}

			URL url = new URL(image.getSaveImgUrl());
			URLConnection connection = url.openConnection();
			connection.connect();
			// Getting file length
			int lengthOfFile = connection.getContentLength();

			// The body is read through a second stream opened on the same URL; the first
			// connection is used here only for the content length.
			InputStream input = new BufferedInputStream(url.openStream());

			// Grants read and execute permission to all users, not only the owner; a refusal is
			// logged and the copy goes on.
			if (!file.setReadable(true, false)) {
				Log.e("ggkImageApp", "Failed to setReadable to true");
			}
			if (!file.setExecutable(true, false)) {
				Log.e("ggkImageApp", "Failed to setExecutable to true");
			}
			
			OutputStream output = new BufferedOutputStream(new FileOutputStream(file));

			byte data[] = new byte[1024];

			long total = 0;

			// Max and progress both count KiB: a 2,500,000-byte body gives a max of 2441, and the
			// last update also reaches 2441. An unknown length of -1 gives a max of 0.
			progressDialog.setMax(lengthOfFile / 1024);
			int count;
			while ((count = input.read(data)) != -1) {
				total += count;
				publishProgress((int) total / 1024);
				output.write(data, 0, count);
			}

			filePath = file.getAbsolutePath();

			output.flush();
			output.close();
			input.close();

		} catch (IOException e) {
			e.printStackTrace();
			// A failed download leaves no partial file behind.
			file.delete();
		}

		return filePath;
	}

	/**
	 * Runs on the UI thread. The saved or failed toast appears and references are released only
	 * when the task was not cancelled. An empty result means the download failed.
	 */
	protected void finishDownload(String result) {
		progressDialog.dismiss();
		if (!this.isCancelled()) {

			Toast.makeText(activity.getApplicationContext(), activity.getString(result.equals("") ? R.string.saveFailed : R.string.imageSaved), Toast.LENGTH_SHORT).show();

			this.image = null;
			this.imgUrl = null;
			this.progressDialog = null;
		}
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		// The folder falls back in order through external files, internal files, cache and
		// external cache, and the first that is not null is used.
		File homeDir = activity.getExternalFilesDir(null);
		// See if we can grab a place to save it
		if (homeDir == null) {
			homeDir = activity.getExternalFilesDir(null);
			if (homeDir == null) {
				homeDir = activity.getFilesDir();
				if (homeDir == null) {
					Log.e("ggkImageApp", "The fuck is going on.");
					homeDir = activity.getCacheDir();
					if (homeDir == null) {
						Log.e("ggkImageApp", "srsly wtf");
						homeDir = activity.getExternalCacheDir();
					}
				}
			}
		}

		// By Unix convention the leading dot marks the folder as hidden.
		File imageDir = new File(homeDir.toString() + "/.Pictures");
		if (!imageDir.exists()) {
			imageDir.mkdirs();
		}

		// The name is the HTML-stripped name id, a dot, then the extension with "nomedia"
		// appended: name id "cat" and ext "jpg" give "cat.jpgnomedia".
		file = new File(imageDir, toFileName(activity.stripHtml(image.getNameid()) + "." + image.getExt() + "nomedia"));

		// An existing file stops this task. Yes replaces the file through a new task; No keeps it.
		if (file.exists()) {
			proceed = false;
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(activity.getString(R.string.fileExistsTitle));
			builder.setMessage(activity.getString(R.string.fileExistsMessage));
			builder.setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (!file.delete()) {
						Toast.makeText(activity, activity.getString(R.string.overwriteFailed), Toast.LENGTH_LONG).show();
					} else {
						new ImageDownloadTask(activity, image).execute();
					}
				}
			});
			builder.setNegativeButton(activity.getString(R.string.no), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					proceed = false;
				}
			});
			AlertDialog builderAlert = builder.create();
			builderAlert.show();
		}

		// The dialog does not block, so this check runs right after show(); the cancelled task
		// then reaches onCancelled instead of finishDownload.
		if (!proceed) {
			cancel(true);
			return;
		}

		progressDialog = new ProgressDialog(activity);
		// The back button cancels through the listener below, while touches outside the dialog are
		// ignored so a stray tap does not stop the download.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				ImageDownloadTask.this.cancel(true);
				Toast.makeText(activity, activity.getString(R.string.canceledSavingImg), Toast.LENGTH_SHORT).show();
			}
		});
		progressDialog.setMessage(activity.getString(R.string.fileDLing));
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgress(0);
		// This is a placeholder max until download sets it from the content length.
		progressDialog.setMax(100);
		progressDialog.show();
	}

	@Override
	protected String doInBackground(Object... objs) {
		return download(objs);
	}

	@Override
	protected void onPostExecute(String result) {
		finishDownload(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// A cancelled download leaves no partial file behind. A file that stopped the task stays.
		if (proceed && file.exists()) {
			if (!file.delete()) {
				Log.e("ggkImageApp", "Failed to delete cancelled file.");
			}
		}
	}

	/**
	 * progress[0] is the KiB count published by download.
	 */
	protected void updateProgress(Integer... progress) {

		progressDialog.setProgress(progress[0]);
	}

	/**
	 * Slashes of either kind become underscores so the name stays one path segment: "a/b\c"
	 * becomes "a_b_c".
	 */
	private static String toFileName(String name) {
		return name.replace('/', '_').replace('\\', '_');
	}
}
