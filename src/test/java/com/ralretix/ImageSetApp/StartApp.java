/*
 * Runs the app to look at it rather than to assert on it. It starts the board server and routes
 * plain HTTP to it, builds whatever activity the manifest names as launcher, and waits for the
 * first page and every thumbnail. It then draws the window into a bitmap and always stops the
 * server at the end. It fails only if a cast, a wait or the file write fails.
 */
package com.ralretix.ImageSetApp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import board.BoardServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, with Robolectric as its host (mvn -q test -Dtest=StartApp): serves the boards
 * from stubs/board, launches the manifest's launcher activity, waits for page 1 and its thumbnails,
 * and writes a PNG of the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		BoardServer board = new BoardServer();
		// Set before the activity is built, so any board request the activity makes reaches the
		// local server.
		board.proxyHttp();
		try {
			Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
					.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
			Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
					.asSubclass(Activity.class);
			// The cast fails at once if the manifest's launcher is not a MyActivity.
			final MyActivity activity = (MyActivity) Robolectric.buildActivity(launcher, launch).setup().get();
			BoardTestCase.waitForFetch(activity);
			final GridView grid = (GridView) activity.findViewById(R.id.gridView);
			BoardTestCase.waitUntil("the thumbnails", () -> {
				for (int i = 0; i < grid.getChildCount(); i++) {
					if (!(((ImageView) grid.getChildAt(i)).getDrawable() instanceof BitmapDrawable)) {
						return false;
					}
				}
				// Without this check, an empty grid would pass the loop at once.
				return grid.getChildCount() > 0;
			});
			View screen = activity.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			// The NATIVE graphics mode is what makes draw put real pixels into the bitmap.
			screen.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Page " + activity.page + ": " + activity.adapter.getCount() + " images shown; the screen is in target/screen.png");
		} finally {
			board.stop();
		}
	}
}
