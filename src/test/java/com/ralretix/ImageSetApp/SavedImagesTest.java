/*
 * Checks the two screens that show pictures the app has already saved: the full-size viewer
 * reached from the main menu, and the list that renames saved files between the .pngnomedia and
 * .png forms. Both tests first call saveThree to write real PNGs into the folder the app reads.
 * They then drive the activities with swipes, gallery clicks and menu clicks, and compare what the
 * screens show with those files.
 */
package com.ralretix.ImageSetApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SavedImagesTest extends BoardTestCase {

	/** Three small PNGs saved as the app names them. */
	static File[] saveThree() throws Exception {
		// The tests expect both activities to read this folder, the .Pictures directory under the
		// app's external files directory.
		File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), ".Pictures");
		dir.mkdirs();
		File[] files = new File[3];
		for (int i = 0; i < 3; i++) {
			files[i] = new File(dir, (i + 1) + ".pngnomedia");
			try (FileOutputStream out = new FileOutputStream(files[i])) {
				// Widths 10, 11 and 12 make each file decode to a different intrinsic width, so
				// the viewer's drawable shows which file is on screen without comparing pixels.
				Bitmap.createBitmap(10 + i, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		return files;
	}

	/**
	 * Sends a swipe of three touch events that share one down time, 20 ms apart at y 100; a fromX
	 * greater than toX swipes left.
	 */
	static void fling(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	@Test
	public void viewDownloadedShowsEachSavedImageInTurnAndStopsAtTheEnds() throws Exception {
		// Built before saveThree runs, so a folder with nothing in it must give an empty adapter.
		assertEquals(0, Robolectric.buildActivity(SavedImagesActivity.class).setup().get().adapter.getCount());
		File[] files = saveThree();
		MyActivity main = launch();
		shadowOf(main).clickMenuItem(R.id.option_ViewDled);
		// The menu click only records the intent, so the test builds the viewer from it by hand.
		Intent intent = shadowOf(main).getNextStartedActivity();
		SavedImagesActivity saved = Robolectric.buildActivity(SavedImagesActivity.class, intent).setup().get();
		assertEquals(3, saved.adapter.getCount());

		// Each entry: the shown file's URI and the width of the bitmap shown.
		List<String> shown = new ArrayList<String>();
		shown.add(saved.imageView.getTag() + " " + saved.imageView.getDrawable().getIntrinsicWidth());
		// Three left swipes, then three right ones, starting on the first image. The expected
		// order 1, 2, 3, 3, 2, 1, 1 shows that the fourth swipe each way leaves the last or first
		// image in place.
		for (float[] move : new float[][] {{300, 50}, {300, 50}, {300, 50}, {50, 300}, {50, 300}, {50, 300}}) {
			fling(saved.imageView, move[0], move[1]);
			shown.add(saved.imageView.getTag() + " " + saved.imageView.getDrawable().getIntrinsicWidth());
		}
		String[] uris = new String[3];
		for (int i = 0; i < 3; i++) {
			uris[i] = "file://" + files[i].getAbsolutePath() + " " + (10 + i);
		}
		assertEquals(List.of(uris[0], uris[1], uris[2], uris[2], uris[1], uris[0], uris[0]), shown);
		((Gallery) saved.findViewById(R.id.gallery)).performItemClick(null, 2, 2);
		assertEquals(uris[2], saved.imageView.getTag() + " " + saved.imageView.getDrawable().getIntrinsicWidth());
	}

	static List<String> listedNames(ImgPubActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.localImgListView);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textView)).getText().toString());
		}
		// Sorted by natural order, so the assertions don't depend on the order in which the
		// activity lists its files.
		names.sort(null);
		return names;
	}

	@Test
	public void imgPubMakesAllPublicThenAllPrivate() throws Exception {
		File[] files = saveThree();
		ImgPubActivity activity = Robolectric.buildActivity(ImgPubActivity.class).setup().get();
		assertEquals(List.of("1.pngnomedia", "2.pngnomedia", "3.pngnomedia"), listedNames(activity));

		// Menu item 1 is expected to rename every file to .png and pass the new paths to the media
		// scanner; item 2 is expected to rename them back.
		shadowOf(activity).clickMenuItem(1);
		assertEquals(List.of("1.png", "2.png", "3.png"), listedNames(activity));
		assertTrue(new File(files[0].getParentFile(), "1.png").exists());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(new File(files[2].getParentFile(), "3.png").getPath()));

		shadowOf(activity).clickMenuItem(2);
		assertEquals(List.of("1.pngnomedia", "2.pngnomedia", "3.pngnomedia"), listedNames(activity));
		assertTrue(files[1].exists());
	}
}
