/*
 * Shows one image in a zoomable WebView and lets the user save what is displayed or read its
 * details. onCreate reads the image facts from the launching intent's extras and loads either a
 * web URL or a local path. Its WebViewClient clears imageLoading once a page finishes with no
 * pending redirect. The save item is refused while imageLoading or saving is set; otherwise
 * checkAndSave picks the target file and asks before replacing it, and writeImageFile draws the
 * WebView content into a bitmap and writes it as PNG. The info item lists size, rating,
 * dimensions, score, board and tags.
 */
package com.ralretix.ImageSetApp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class ViewImageActivity extends SherlockActivity {

	WebView webView;
	File imageFile;

	private static final String TAG = "ggkImageApp";

	int width;
	int height;
	double fileSize;
	int score;
	String tags = "";
	String nameId = "";
	String boardString = "";
	String rating = "";
	String ext = "";

	/**
	 * Cleared by onPageFinished, and saving is blocked until then.
	 */
	boolean imageLoading = true;
	boolean saving = false;
	boolean readyToSave = true;

	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			setTheme(com.actionbarsherlock.R.style.Theme_Sherlock);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_image_layout);
		getSupportActionBar().setTitle(getString(R.string.viewImage));

		Bundle extras = getIntent().getExtras();
		String path;

		if (extras.containsKey("isWeb")) {
			path = extras.getString("path");
		} else {
			path = "file://" + extras.getString("path");
		}

		width = extras.getInt("width", 0);
		height = extras.getInt("height", 0);
		fileSize = extras.getDouble("filesize", 0);
		score = extras.getInt("score", 0);
		tags = extras.getString("tags");
		nameId = extras.getString("nameId");
		ext = extras.getString("ext");
		boardString = extras.getString("boardString");

		String localRating = extras.getString("rating");
		// Single-letter codes map to words; a missing or other code leaves rating empty.
		if ("s".equals(localRating)) {
			rating = "Safe";
		} else if ("q".equals(localRating)) {
			rating = "Questionable";
		} else if ("e".equals(localRating)) {
			rating = "Explicit";
		}

		webView = (WebView) findViewById(R.id.webView);
		webView.setWebViewClient(new WebViewClient() {

			boolean initialLoad = true;
			boolean redirected = false;

			// Each requested URL is loaded in this same view. The first call after a finished page
			// sets initialLoad false, and any further call before the next finish is flagged as a
			// redirect.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				if (!initialLoad) {
					redirected = true;
				}
				initialLoad = false;
				webView.loadUrl(url);

				// Return true to not follow redirect.
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (redirected == false) {
					initialLoad = true;
				}
				if (initialLoad == true && redirected == false) {
					imageLoading = false;
				} else if (redirected == true) {
					redirected = false;
				}
			}
		});
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setBackgroundColor(Color.BLACK);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				// WebView progress runs 0–100 and window progress runs 0–10000, so 45 becomes
				// 4500.
				setProgress(progress * 100);
			}
		});
		webView.loadUrl(path);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.viewimage, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case R.id.option_save_image:

				if (imageLoading) {
					Toast.makeText(this, getString(R.string.stillLoadingimg), Toast.LENGTH_LONG).show();
				} else if (saving) {
					Toast.makeText(this, getString(R.string.alreadySavingImg), Toast.LENGTH_LONG).show();
				} else {
					// Calling run() instead of start() executes the Runnable on the current UI
					// thread, so checkAndSave returns, possibly with its dialog still unanswered,
					// before saving is reset.
					new Thread(
							new Runnable() {
								@Override
								public void run() {
									saving = true;
									checkAndSave();
									saving = false;
								}
							}
					).run();
				}

				return true;
			case R.id.option_view_info:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Information");

				// Truncates to at most two decimals: a fileSize of 1500 bytes shows 1.46 KB, and
				// 153600 shows 150.
				DecimalFormat f = new DecimalFormat("##.##");
				f.setRoundingMode(RoundingMode.DOWN);

				builder.setMessage(getString(R.string.filesize) + f.format(fileSize / 1024) + " KB" + "\n" +
						getString(R.string.rating) + rating + "\n" +
						getString(R.string.height) + height + "px" + "\n" +
						getString(R.string.width) + width + "px" + "\n" +
						getString(R.string.score) + score + "\n" +
						getString(R.string.board) + boardString + "\n" +
						getString(R.string.tags2) + tags);
				builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						return;
					}
				});
				AlertDialog builderAlert = builder.create();
				builderAlert.show();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Uses the same folder fallback and "nomedia" file naming as ImageDownloadTask, so both write
	 * the same file for the same name id and extension.
	 */
	public void checkAndSave() {
		File homeDir = getExternalFilesDir(null);
		// See if we can grab a place to save it
		if (homeDir == null) {
			homeDir = getExternalFilesDir(null);
			if (homeDir == null) {
				homeDir = getFilesDir();
				if (homeDir == null) {
					Log.e(TAG, "The fuck is going on.");
					homeDir = getCacheDir();
					if (homeDir == null) {
						Log.e(TAG, "srsly wtf");
						homeDir = getExternalCacheDir();
					}
				}
			}
		}

		File imageDir = new File(homeDir.toString() + "/.Pictures");
		if (!imageDir.exists()) {
			imageDir.mkdirs();
		}

		imageFile = new File(imageDir, toFileName(stripHtml(nameId) + "." + ext + "nomedia"));

		// When the file exists, writing waits for Yes; No leaves the file untouched.
		if (imageFile.exists()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.fileExistsTitle));
			builder.setMessage(getString(R.string.fileExistsMessage));
			builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					writeImageFile(); //saves the image
				}
			});
			builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					return;
				}
			});
			AlertDialog builderAlert = builder.create();
			builderAlert.show();
		} else {
			writeImageFile();
		}
	}

	public void writeImageFile() {
		// readyToSave starts true and the shown code only ever sets it to true, so the write
		// branch runs on every call.
		if (!readyToSave) {
			readyToSave = true;
		} else {
			File file = imageFile;

			if (!file.setReadable(true, false)) {
				Log.e(TAG, "Failed to setReadable to true");
			}
			if (!file.setExecutable(true, false)) {
				Log.e(TAG, "Failed to setExecutable to true");
			}

			// The bitmap takes the width and height passed in the extras, and the captured page
			// content is drawn into it from its top-left corner.
			Picture picture = webView.capturePicture();
			Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(bmp);

			picture.draw(canvas);

			if (bmp != null) {
				ByteArrayOutputStream outStream = new ByteArrayOutputStream();
				// The file holds PNG data whatever ext names; PNG is lossless, so the quality
				// value 100 has no effect.
				bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
				byte[] byteArray = outStream.toByteArray();
				FileOutputStream fos;
				try {
					fos = new FileOutputStream(file);
					fos.write(byteArray);
					fos.close();
					Toast.makeText(this, getString(R.string.imageSaved), Toast.LENGTH_SHORT).show();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					Toast.makeText(this, "Error! FileNotFoundException.", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(this, "Error! IOException", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	public String stripHtml(String html) {
		return Html.fromHtml(html).toString();
	}

	/**
	 * Slashes of either kind become underscores: "a/b\c" becomes "a_b_c".
	 */
	private static String toFileName(String name) {
		return name.replace('/', '_').replace('\\', '_');
	}

}
