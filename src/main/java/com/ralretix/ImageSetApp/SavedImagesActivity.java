/*
 * Reads every file in the image directory once in onCreate, sorts them and builds two lists in the
 * same order: ImageFile objects for the Gallery's adapter, and file URIs in imagePaths. A gallery
 * position and an imagePaths index therefore name the same file. A gallery tap and the touch
 * listener on the large image both lead to showImage, which records currentIndex and swaps the
 * large bitmap. The first file is shown at start when there is one.
 */
package com.ralretix.ImageSetApp;

import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ralretix.ImageSetApp.images.ImageAdapter;
import com.ralretix.ImageSetApp.images.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Shows the saved images in a gallery, with the current one large. A tap in the gallery shows that
 * one; flings on the large image move to the next or previous one through SwipeGestureListener.
 */
public class SavedImagesActivity extends MyBaseActivity {

	/**
	 * Index into imagePaths of the image shown large; it stays 0 when the directory is empty.
	 */
	int currentIndex = 0;
	ImageAdapter adapter;
	ImageView imageView;
	/**
	 * Each entry is the file's URI: "file://" and the absolute path.
	 */
	String[] imagePaths;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.savedimagesactivity);

		File[] files = getImageDirectory().listFiles();
		// Files compare by pathname, so within the one directory this orders them by name.
		Arrays.sort(files);
		ArrayList<ImageFile> images = new ArrayList<ImageFile>();
		imagePaths = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			images.add(new ImageFile(this, files[i]));
			imagePaths[i] = Uri.fromFile(files[i]).toString();
		}

		adapter = new ImageAdapter(this, images);
		Gallery gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setAdapter(adapter);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showImage(position);
			}
		});

		imageView = (ImageView) findViewById(R.id.imageView);
		final GestureDetector gestureDetector = new GestureDetector(this, new SwipeGestureListener(this));
		imageView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				gestureDetector.onTouchEvent(event);
				// Taking the down event too keeps the rest of the gesture coming.
				return true;
			}
		});

		if (files.length > 0) {
			showImage(0);
		}
	}

	void showImage(int index) {
		currentIndex = index;
		imageView.setImageBitmap(loadBitmap(imagePaths[index].substring(7)));
		imageView.setTag(imagePaths[index]);
	}
}
