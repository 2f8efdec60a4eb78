/*
 * Lists the files found in the directory returned by getImageDirectory and lets the user call
 * makePublic or makePrivate on all of them at once from the options menu. The list is rebuilt from
 * disk in refreshImages, which runs on every resume and again after either menu action. The images
 * field is shared state: the menu handler works on whatever list the last refresh built. Pressing
 * back saves the application settings before finishing.
 */
package com.ralretix.ImageSetApp;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.EasyTracker;
import com.ralretix.ImageSetApp.images.ImageAdapter;
import com.ralretix.ImageSetApp.images.ImageFile;

import java.io.File;
import java.util.ArrayList;

public class ImgPubActivity extends MyBaseActivity {

	ListView imageListView;
	ImageAdapter adapter;
	/**
	 * Refilled in place by refreshImages, which clears it first, so the list never holds entries
	 * from an earlier refresh.
	 */
	ArrayList<ImageFile> images = new ArrayList<ImageFile>();

	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.imagepubactivity);

		imageListView = (ListView) findViewById(R.id.localImgListView);

	}

	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1 and 2 are the values onOptionsItemSelected compares against.
		menu.add(0, 1, 0, getString(R.string.makeAllPub));
		menu.add(0, 2, 0, getString(R.string.makeAllPriv));

		return super.onCreateOptionsMenu(menu);
	}

	public void onConfigurationChanged(Configuration c) {
		super.onConfigurationChanged(c);

	}

	/**
	 * Returns true for every item, including ids other than 1 and 2, which are left unhandled.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 1) {
			for (ImageFile i : images) {
				i.makePublic();
			}
			// Re-reads the directory after the loop, so the rows are rebuilt once rather than per
			// file.
			refreshImages();

		} else if (item.getItemId() == 2) {
			for (ImageFile i : images) {
				i.makePrivate();
			}
			refreshImages();

		}

		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		refreshImages();

	}

	/**
	 * Clears the list, adds one ImageFile per directory entry, then attaches a new adapter on each
	 * call instead of notifying the old one.
	 */
	public void refreshImages() {
		File d = getImageDirectory();

		images.clear();
		for (File f : d.listFiles()) {
			images.add(new ImageFile(this, f));
		}

		adapter = new ImageAdapter(this, images);

		imageListView.setAdapter(adapter);

	}
	
	

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	@Override
	public void onBackPressed() {
		// The application object is fetched lazily here, when the inherited field has not been set
		// yet.
		if (myApplication == null) {
			myApplication = ((MyApplication) getApplication());

		}

		myApplication.saveSettings();

		finish();
	}

}
