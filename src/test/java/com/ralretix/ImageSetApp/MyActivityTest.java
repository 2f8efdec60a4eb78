/*
 * Drives MyActivity and the screens it opens against the board server and checks what a user sees.
 * The tests cover the first page, paging and scrolling, tag searches, the long-press menu, and
 * saving through the download task, the DownloadManager or internal storage. They also cover the
 * viewer, the settings defaults, cache deletion, the rating query and how Danbooru and KonaChan
 * posts are read. The tests reach package-private fields of the activity and rely on the board's
 * fixed posts, such as their ids and sizes.
 */
package com.ralretix.ImageSetApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Picture;
import android.webkit.WebView;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.ralretix.ImageSetApp.comps.AnImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class MyActivityTest extends BoardTestCase {

	/**
	 * The post ids in grid order, so whole pages can be compared at once.
	 */
	static List<String> ids(MyActivity activity) {
		List<String> ids = new ArrayList<String>();
		for (Object image : activity.images) {
			ids.add(((AnImage) image).getNameid());
		}
		return ids;
	}

	@Test
	public void startShowsPageOneOfSafePostsWithThumbnails() throws Exception {
		// Built without launch so the first fetch task can be awaited before the UI has run.
		final MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
		((AsyncTask) activity.fetchTasks.get(0)).get();
		// The fetched page reaches the grid's list on the UI thread, not on the fetch's own.
		assertTrue(activity.images.isEmpty());
		waitForFetch(activity);
		// Eight posts, the default search limit, highest id first; with SFW mode on by default,
		// all are rated "s".
		assertEquals(List.of("113", "112", "110", "109", "107", "106", "104", "102"), ids(activity));
		assertEquals(8, activity.adapter.getCount());
		for (Object image : activity.images) {
			assertEquals("s", ((AnImage) image).getRating());
		}
		// A thumbnail load has written at least one file into the cache directory.
		waitUntil("a cached thumbnail", () -> activity.getCacheDir().list().length > 0);

		// With the external storage state unknown, a second launch still fetches and shows the
		// full page.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
		assertEquals(8, launch().images.size());
	}

	@Test
	public void loadMoreAndScrollingBringTheNextPage() throws Exception {
		MyActivity activity = launch();
		// Load more replaces the page: page 2 of the same search holds only post 101.
		shadowOf(activity).clickMenuItem(R.id.option_loadMore);
		waitForFetch(activity);
		assertEquals(List.of("101"), ids(activity));

		activity = launch();
		final MyActivity scrolled = activity;
		((GridView) activity.findViewById(R.id.gridView)).setSelection(7);
		// Selecting the last of the eight cells counts as reaching the end, which appends page 2.
		// Both the list and the adapter's count are awaited, since the post enters the list before
		// the count grows to it.
		waitUntil("page 2 under page 1", () -> scrolled.images.size() == 9 && scrolled.adapter.getCount() == 9);
		assertEquals("101", ids(activity).get(8));

		shadowOf(activity).clickMenuItem(R.id.option_refresh);
		waitForFetch(activity);
		// Refresh starts again from page 1, where load previous only toasts.
		assertEquals(1, activity.page);
		shadowOf(activity).clickMenuItem(R.id.option_loadPrev);
		assertEquals(activity.getString(R.string.onFirstPage), ShadowToast.getTextOfLatestToast());
	}

	static void setTags(MyActivity activity, String tags) throws Exception {
		// Opens the tags dialog, types into its edit text and confirms, then waits for the new
		// search.
		shadowOf(activity).clickMenuItem(R.id.option_setTags);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(tags);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForFetch(activity);
	}

	@Test
	public void newTagsRestartTheSearchAndEmptyOrFailedFetchesToast() throws Exception {
		MyActivity activity = launch();
		// The "/'" characters are dropped from the stored tags, and the search restarts with the
		// posts tagged cat.
		setTags(activity, "cat/'");
		assertEquals("cat", activity.tags);
		assertEquals(List.of("112", "106", "101"), ids(activity));
		// Two tags narrow the results to the one post carrying both.
		setTags(activity, "cat flower");
		assertEquals(List.of("106"), ids(activity));

		// A search with no results empties the grid and toasts nothingHere.
		setTags(activity, "nosuchtag");
		assertTrue(activity.images.isEmpty());
		assertEquals(activity.getString(R.string.nothingHere), ShadowToast.getTextOfLatestToast());

		// With the board stopped the refresh cannot connect, which toasts errorConnecting rather
		// than nothingHere.
		board.stop();
		shadowOf(activity).clickMenuItem(R.id.option_refresh);
		waitForFetch(activity);
		assertEquals(activity.getString(R.string.errorConnecting), ShadowToast.getTextOfLatestToast());
	}

	/** A long-press on the grid's item, then the context menu's item. */
	static void longPressMenu(MyActivity activity, int position, int item) {
		GridView grid = (GridView) activity.findViewById(R.id.gridView);
		// getChildAt counts from the first visible cell, not from the start of the list.
		View child = grid.getChildAt(position - grid.getFirstVisiblePosition());
		// The long-click listener is called directly, then the context menu is opened for the same
		// cell.
		grid.getOnItemLongClickListener().onItemLongClick(grid, child, position, position);
		grid.showContextMenuForChild(child);
		// Idling lets the menu dialog appear; the second idle below runs the chosen item's work.
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void longPressRefreshesTheThumbnailShowsDetailsAndSavesThroughTheDownloadTask() throws Exception {
		final MyActivity activity = launch();
		// The same naming as AnImageAdapter.cacheFile, applied to post 112's preview URL.
		final File thumb = new File(activity.getCacheDir(),
				"thumb" + Integer.toHexString(((AnImage) activity.images.get(1)).getPreviewUrl().hashCode()));
		waitUntil("the thumbnail", () -> thumb.exists());
		// Three junk bytes replace the cached thumbnail; menu item 0 must delete and download it
		// again, so the wait is for a longer file.
		Files.write(thumb.toPath(), new byte[] {1, 2, 3});
		longPressMenu(activity, 1, 0);
		waitUntil("the thumbnail again", () -> thumb.length() > 3);

		longPressMenu(activity, 1, 1);
		// Item 1 shows the details dialog, with full sizes, score, board and tags.
		String details = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(details, details.contains("Rating: Safe\nFull height: 1536px\nFull width: 2048px\nScore: 14\n"
				+ "Board: KonaChan\nTags: dog cat tree"));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Saved copies go to the .Pictures folder of external files, named id, dot, extension and
		// "nomedia": post 112 gives "112.jpgnomedia".
		final File saved = new File(activity.getExternalFilesDir(null), ".Pictures/112.jpgnomedia");
		longPressMenu(activity, 1, 2);
		waitUntil("the saved image", () -> activity.getString(R.string.imageSaved).equals(ShadowToast.getTextOfLatestToast()));
		// 1500 pixels wide, not the 2048 of the full image, since the save resolution defaults to
		// the sample.
		assertEquals(1500, BitmapFactory.decodeFile(saved.getPath()).getWidth());

		// A second save finds the file and asks before overwriting.
		longPressMenu(activity, 1, 2);
		assertEquals(activity.getString(R.string.fileExistsTitle),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		// The download task asks too: No keeps the file, Yes fetches it again.
		Files.write(saved.toPath(), new byte[] {1, 2, 3});
		activity.saveImage((AnImage) activity.images.get(1));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// AsyncTask's serial executor runs jobs in order, so once this empty job has run, every
		// job queued before it has ended; idling the main looper then runs their UI steps.
		CountDownLatch ran = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(ran::countDown);
		ran.await();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, saved.length());
		activity.saveImage((AnImage) activity.images.get(1));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The wait needs both a longer file and the second toast of the test, the first having
		// come from the earlier save.
		waitUntil("the image again", () -> saved.length() > 3 && ShadowToast.shownToastCount() == 2);
		assertEquals(1500, BitmapFactory.decodeFile(saved.getPath()).getWidth());

		// With the storage check off and no external storage, the image goes to internal files.
		activity.prefs.edit().putBoolean("prefCheckExternalStorage", false).commit();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
		final File internal = new File(activity.getFilesDir(), ".Pictures/112.jpgnomedia");
		longPressMenu(activity, 1, 2);
		waitUntil("the internal copy", () -> ShadowToast.shownToastCount() == 3);
		assertEquals(1500, BitmapFactory.decodeFile(internal.getPath()).getWidth());

		// Yes to overwrite while the board is down: the failure is told and no file stays.
		board.stop();
		// The internal copy from before exists, so the overwrite question comes first.
		longPressMenu(activity, 1, 2);
		assertEquals(activity.getString(R.string.fileExistsTitle),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil("the failed save", () -> ShadowToast.shownToastCount() == 4);
		assertEquals(activity.getString(R.string.saveFailed), ShadowToast.getTextOfLatestToast());
		assertFalse(internal.exists());
	}

	@Test
	public void savingUsesTheDownloadManagerWhereItsUiExistsAndNeedsMountedStorage() throws Exception {
		MyActivity activity = launch();
		AnImage image = (AnImage) activity.images.get(0);
		// MEDIA_CHECKING and MEDIA_UNMOUNTED each stop the save with their own dialog.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_CHECKING);
		activity.saveImage(image);
		assertEquals(activity.getString(R.string.externalCheckingTitle),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		activity.saveImage(image);
		assertEquals(activity.getString(R.string.noExternalTitle),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registering the downloads list as a launcher activity makes its UI present, so saveImage
		// hands the file to DownloadManager.
		ComponentName downloads = new ComponentName("com.android.providers.downloads.ui",
				"com.android.providers.downloads.ui.DownloadList");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(downloads);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		launcher.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(downloads, launcher);
		activity.saveImage(image);
		DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
		// The request fetches the save URL into the same kind of .Pictures name, here post 113's.
		assertEquals(image.getSaveImgUrl(), request.getUri().toString());
		assertEquals(new File(activity.getExternalFilesDir(null), ".Pictures/113.jpgnomedia").getPath(),
				request.getDestination().getPath());
	}

	/** Robolectric's WebView draws nothing: this one hands out an empty picture of the page. */
	@Implements(WebView.class)
	public static class PictureWebView extends ShadowWebView {
		@Implementation
		protected Picture capturePicture() {
			// An empty 1 by 1 recording: the viewer gets a picture rather than none.
			Picture picture = new Picture();
			picture.beginRecording(1, 1);
			picture.endRecording();
			return picture;
		}
	}

	@Test
	@Config(shadows = PictureWebView.class)
	public void tapOpensTheViewerWhichSavesAPngAndShowsInfo() throws Exception {
		MyActivity activity = launch();
		GridView grid = (GridView) activity.findViewById(R.id.gridView);
		// A tap starts the viewer with the post's view URL as the "path" extra.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(((AnImage) activity.images.get(1)).getImgUrl(), intent.getStringExtra("path"));

		ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, intent).setup().get();
		// The viewer's WebView loads exactly that URL.
		assertEquals(intent.getStringExtra("path"), shadowOf(viewer.webView).getLastLoadedUrl());
		shadowOf(viewer).clickMenuItem(R.id.option_save_image);
		// Before the page has finished loading, save only toasts stillLoadingimg.
		assertEquals(viewer.getString(R.string.stillLoadingimg), ShadowToast.getTextOfLatestToast());

		// Calling onPageFinished directly marks the page as loaded.
		shadowOf(viewer.webView).getWebViewClient().onPageFinished(viewer.webView, intent.getStringExtra("path"));
		shadowOf(viewer).clickMenuItem(R.id.option_save_image);
		// The viewer saves under the same name as the grid does, in external files.
		File png = new File(viewer.getExternalFilesDir(null), ".Pictures/112.jpgnomedia");
		assertEquals(viewer.getString(R.string.imageSaved), ShadowToast.getTextOfLatestToast());
		assertEquals(1500, BitmapFactory.decodeFile(png.getPath()).getWidth());
		shadowOf(viewer).clickMenuItem(R.id.option_save_image);
		assertEquals(viewer.getString(R.string.fileExistsTitle),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		// With the external storage state unknown, the viewer's save goes to internal files under
		// the same name.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
		shadowOf(viewer).clickMenuItem(R.id.option_save_image);
		assertEquals(1500, BitmapFactory.decodeFile(new File(viewer.getFilesDir(), ".Pictures/112.jpgnomedia").getPath()).getWidth());

		shadowOf(viewer).clickMenuItem(R.id.option_view_info);
		String info = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		// The viewer's info gives the shown image's height and width, not the full sizes that the
		// grid's details list.
		assertTrue(info, info.contains("Rating: Safe\nHeight: 1125px\nWidth: 1500px\nScore: 14\nBoard: KonaChan"));
	}

	@Test
	public void settingsScreenKeepsTheCodesDefaultsAndAChangeAppliesAtOnce() throws Exception {
		MyActivity activity = launch();
		shadowOf(activity).clickMenuItem(R.id.menu_settings);
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		UserSettingsActivity settings = Robolectric.buildActivity(UserSettingsActivity.class, started.intent).setup().get();
		// Every key must be on the settings screen and have a stored value.
		String[] keys = {"SFW_mode", "prefSearchSafe", "prefSearchQuestionable", "prefSearchExplicit",
				"prefDeleteThumbCacheOnExit", "prefDeleteWallCacheOnExit", "prefMaxImageLimit", "prefSearchLimit",
				"prefImageViewResolution", "prefImageSaveResolution", "prefUseOldDLMethod", "prefKeepDLNotification",
				"prefCheckExternalStorage", "prefUseDanbooru", "prefUseKonaChan", "prefUseYandere"};
		for (String key : keys) {
			assertTrue(key, settings.findPreference(key) != null && activity.prefs.contains(key));
		}
		// The defaults: SFW mode, questionable search, the storage check and KonaChan on;
		// Danbooru, useYandere, the old download method and thumbnail clearing off.
		assertTrue(activity.sfwMode && activity.searchQuestionable && activity.checkExternalStorage && activity.useKonaChan);
		assertFalse(activity.useDanbooru || activity.useYandere || activity.useOldDownloadMethod
				|| activity.deleteThumbCacheOnExit);
		// Limits of 100 and 8, and the "sample" resolution for both viewing and saving.
		assertEquals(List.of(100, 8, "sample", "sample"),
				List.of(activity.maxImageLimit, activity.searchLimit, activity.viewResolution, activity.saveResolution));

		// The activity's fields follow a committed change at once, without a restart.
		activity.prefs.edit().putBoolean("SFW_mode", false).putString("prefSearchLimit", "20").commit();
		assertFalse(activity.sfwMode);
		assertEquals(20, activity.searchLimit);
		// An empty limit is ignored and the last valid value kept.
		activity.prefs.edit().putString("prefSearchLimit", "").commit();
		assertEquals(20, activity.searchLimit);
		// Coming back from settings with RESULT_OK shows the "Settings saved!" toast.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Settings saved!"));
	}

	@Test
	public void deleteCacheEmptiesBothCachesAndExitEmptiesTheChosenOnes() throws Exception {
		// A picture left in the external Pictures directory is moved at start into .Pictures under
		// the same name.
		File oldPicture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "7.jpgnomedia");
		assertTrue(oldPicture.createNewFile());
		ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
		MyActivity activity = controller.get();
		waitForFetch(activity);
		assertTrue(new File(activity.getExternalFilesDir(null), ".Pictures/7.jpgnomedia").exists());
		assertFalse(oldPicture.exists());

		File internal = new File(activity.getCacheDir(), "a");
		File external = new File(activity.getExternalCacheDir(), "b");
		assertTrue(internal.createNewFile() && external.createNewFile());
		// Delete cache empties both the internal and the external cache directories.
		shadowOf(activity).clickMenuItem(R.id.option_DeleteCache);
		assertFalse(internal.exists() || external.exists());

		activity.prefs.edit().putBoolean("prefDeleteThumbCacheOnExit", true).commit();
		internal = new File(activity.getCacheDir(), "a");
		external = new File(activity.getExternalCacheDir(), "b");
		assertTrue(internal.createNewFile() && external.createNewFile());
		// Destroying with only the thumbnail option on empties the internal cache and leaves the
		// external one.
		controller.pause().stop().destroy();
		assertFalse(internal.exists());
		assertTrue(external.exists());
	}

	@Test
	public void ratingQueryEndsEachFilterBeforeTheTags() {
		// A bare instance with no lifecycle run still has SFW mode on, which asks for safe posts
		// only.
		MyActivity activity = new MyActivity();
		assertEquals("rating:safe+", activity.getRatingQuery());
		// With SFW mode off, the three flags decide. One flag gives "rating:x+", two give
		// "-rating:" of the third, and all or none give no filter; each filter ends in "+" to join
		// the tags after it.
		activity.sfwMode = false;
		// safe, questionable, explicit -> query
		Object[][] cases = {
				{true, true, true, ""}, {true, false, false, "rating:safe+"},
				{true, true, false, "-rating:explicit+"}, {true, false, true, "-rating:questionable+"},
				{false, true, false, "rating:questionable+"}, {false, true, true, "-rating:safe+"},
				{false, false, true, "rating:explicit+"}, {false, false, false, ""}};
		for (Object[] c : cases) {
			activity.searchSafe = (Boolean) c[0];
			activity.searchQuestionable = (Boolean) c[1];
			activity.searchExplicit = (Boolean) c[2];
			assertEquals(c[3], activity.getRatingQuery());
		}
	}

	@Test
	public void danbooruPostsTakeTheirOwnFieldsAndKonaChanTheChosenResolutions() throws Exception {
		// Written before launch so the very first fetch goes to Danbooru for explicit posts only.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("prefUseKonaChan", false).putBoolean("prefUseDanbooru", true).putBoolean("SFW_mode", false)
				.putBoolean("prefSearchSafe", false).putBoolean("prefSearchQuestionable", false).commit();
		final MyActivity activity = launch();
		assertEquals(List.of("111", "105"), ids(activity));
		AnImage image = (AnImage) activity.images.get(1);
		assertEquals("http://danbooru.donmai.us/data/9a8b7c6d5e4f3a2b1c0d9e8f7a6b5c4d.png", image.getImgUrl());
		// Danbooru posts save from the same URL they are viewed at.
		assertEquals(image.getImgUrl(), image.getSaveImgUrl());
		// A Danbooru post's shown size equals its full size, and its rating and board keep the raw
		// "e" and "danbooru".
		assertEquals(List.of(1000, 1400, 1000, 1400, 3, "girl bath", "e", "danbooru"),
				List.of(image.getWidth(), image.getHeight(), image.getFullwidth(), image.getFullheight(),
						image.getScore(), image.getTags(), image.getRating(), image.getBoardString()));
		waitUntil("a Danbooru thumbnail", () -> activity.getCacheDir().list().length > 0);

		// With full for viewing and preview for saving, a KonaChan post views the full data URL
		// and saves the preview.
		activity.prefs.edit().putBoolean("prefUseKonaChan", true).putBoolean("prefUseDanbooru", false)
				.putString("prefImageViewResolution", "full").putString("prefImageSaveResolution", "preview").commit();
		shadowOf(activity).clickMenuItem(R.id.option_refresh);
		waitForFetch(activity);
		image = (AnImage) activity.images.get(0);
		assertEquals("http://konachan.com/data/07b9c1d3e5f7a9b1c2d4e6f8a0b2c4d6.jpg", image.getImgUrl());
		assertEquals("http://konachan.com/ssd/data/preview/07b9c1d3e5f7a9b1c2d4e6f8a0b2c4d6.jpg", image.getSaveImgUrl());
		assertEquals(List.of(900, 1300, 900, 1300, 5, "girl night", "KonaChan"),
				List.of(image.getWidth(), image.getHeight(), image.getFullwidth(), image.getFullheight(),
						image.getScore(), image.getTags(), image.getBoardString()));
		// With preview for viewing, the view URL is the preview's and the size shrinks to the
		// preview's 104 by 150.
		activity.prefs.edit().putString("prefImageViewResolution", "preview").commit();
		shadowOf(activity).clickMenuItem(R.id.option_refresh);
		waitForFetch(activity);
		image = (AnImage) activity.images.get(0);
		assertEquals(image.getPreviewUrl(), image.getImgUrl());
		assertEquals(List.of(104, 150), List.of(image.getWidth(), image.getHeight()));
	}
}
