/*
 * Tests the tag manager: adding, checking, deleting and clearing tags in TagManagerActivity;
 * keeping them on the application across a restart; and how the match mode from the settings
 * changes the tag key. It also tests AddTagActivity, which fetches searched and related tags from
 * the board server that BoardTestCase runs. The helper tags renders a list by check state, type
 * fills the new-tag box and presses a button, and addFound makes the full round trip from the
 * manager to AddTagActivity and back.
 */
package com.ralretix.ImageSetApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import com.ralretix.ImageSetApp.tags.AddTagActivity;
import com.ralretix.ImageSetApp.tags.Tag;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class TagManagerTest extends BoardTestCase {

	/**
	 * Renders each tag as + for checked or - for unchecked before its name, keeping the store's
	 * order, so one assertion checks both order and check state.
	 */
	static List<String> tags(List<Tag> tags) {
		List<String> names = new ArrayList<String>();
		for (Tag tag : tags) {
			names.add((tag.isChecked() ? "+" : "-") + tag.getName());
		}
		return names;
	}

	static void type(Activity activity, String text, int button) {
		((EditText) activity.findViewById(R.id.editTextNewTag)).setText(text);
		activity.findViewById(button).performClick();
	}

	static TagManagerActivity start() {
		return Robolectric.buildActivity(TagManagerActivity.class).setup().get();
	}

	@Test
	public void addsChecksDeletesAndClearsTags() throws Exception {
		TagManagerActivity activity = start();
		type(activity, "cat", R.id.buttonAddTag);
		type(activity, "dog", R.id.buttonAddTag);
		// A name made only of spaces is expected to count as empty and be refused with a toast.
		type(activity, "  ", R.id.buttonAddTag);
		assertEquals(activity.getString(R.string.tagEmptyError), ShadowToast.getTextOfLatestToast());
		// A duplicate is refused, which leaves both new tags in place and checked.
		type(activity, "cat", R.id.buttonAddTag);
		assertEquals(activity.getString(R.string.tagAlreadyExists), ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("+cat", "+dog"), tags(activity.tagStore.getTags()));

		ListView list = (ListView) activity.findViewById(R.id.listView);
		// Lets queued main-thread work, such as the list's layout, run so that getChildAt returns
		// rows.
		shadowOf(Looper.getMainLooper()).idle();
		// Clicking the dog row unchecks it.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertEquals(List.of("+cat", "-dog"), tags(activity.tagStore.getTags()));

		// The first entry of the context menu on the cat row is expected to delete cat from both
		// the store and the adapter.
		list.showContextMenuForChild(list.getChildAt(0));
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
		assertEquals(List.of("-dog"), tags(activity.tagStore.getTags()));
		assertEquals(1, list.getAdapter().getCount());

		activity.findViewById(R.id.buttonClearTags).performClick();
		// Pressing the negative button must leave the tags alone; only confirming with the
		// positive button clears them.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, activity.tagStore.getTags().size());
		activity.findViewById(R.id.buttonClearTags).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.tagStore.getTags().isEmpty());

		shadowOf(activity).clickMenuItem(R.id.option_tagmanager_help);
		assertEquals(activity.getString(R.string.tagManagerHelpTitle),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void backKeepsTheTagsOnTheApplicationAndANewOneReadsThemBack() throws Exception {
		TagManagerActivity activity = start();
		type(activity, "sky", R.id.buttonAddTag);
		type(activity, "sea", R.id.buttonAddTag);
		// Unchecking sky makes the saved state carry a check flag as well as the names.
		activity.tagStore.setChecked(0, false);
		String key = activity.tagStore.getTagKey();
		activity.onBackPressed();
		assertEquals(key, activity.app.savedTagKey);

		// A second application is built by hand. Because attachBaseContext is protected,
		// reflection gives it the first one's base context before onCreate, and onCreate is
		// expected to read back the tags and key saved by the back press.
		MyApplication restarted = new MyApplication();
		Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
		attach.setAccessible(true);
		attach.invoke(restarted, activity.app.getBaseContext());
		restarted.onCreate();
		assertEquals(activity.getString(R.string.userAgentString), MyApplication.userAgent);
		assertEquals(key, restarted.savedTagKey);
		assertEquals(List.of("-sky", "+sea"), tags(restarted.savedTags));
		// A new tag manager is expected to load the same list.
		assertEquals(List.of("-sky", "+sea"), tags(start().tagStore.getTags()));
	}

	@Test
	public void theKeyFollowsTheMatchModeFromTheSettings() throws Exception {
		TagManagerActivity activity = start();
		type(activity, "sky", R.id.buttonAddTag);
		String all = activity.tagStore.getTagKey();
		shadowOf(activity).clickMenuItem(R.id.option_tagmanager_options);
		ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
		// The settings screen is never run. The test writes the preference itself and sends back a
		// cancelled result, so the manager must reread the match mode even when the settings
		// screen returns RESULT_CANCELED.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("prefTagManagerAllOrAny", "any").commit();
		shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
		assertNotEquals(all, activity.tagStore.getTagKey());
		// Setting match-all again restores the first key, so the key depends only on the tags and
		// the mode.
		activity.tagStore.setMatchAll(true);
		assertEquals(all, activity.tagStore.getTagKey());
	}

	/** Runs AddTagActivity as the tag manager started it, checks the found tags named, and adds. */
	static List<String> addFound(TagManagerActivity manager, int button, String... check) throws Exception {
		// The button starts AddTagActivity for a result. Robolectric only records that start, so
		// the activity is built from the recorded intent and its result is handed back by hand.
		manager.findViewById(button).performClick();
		ShadowActivity.IntentForResult request = shadowOf(manager).getNextStartedActivityForResult();
		final AddTagActivity add = Robolectric.buildActivity(AddTagActivity.class, request.intent).setup().get();
		final ListView list = (ListView) add.findViewById(R.id.listView);
		// The found tags arrive from the board asynchronously, so the list is polled.
		waitUntil("found tags", () -> list.getAdapter().getCount() > 0);
		List<String> found = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			Tag tag = (Tag) list.getAdapter().getItem(i);
			// Each state is recorded before the click that may toggle it.
			found.add((tag.isChecked() ? "+" : "-") + tag.getName());
			if (List.of(check).contains(tag.getName())) {
				list.performItemClick(null, i, i);
			}
		}
		add.findViewById(R.id.buttonAddTag).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		shadowOf(manager).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
		return found;
	}

	@Test
	public void searchedAndRelatedTagsComeFromTheBoardAndAreAddedOnce() throws Exception {
		TagManagerActivity manager = start();
		((EditText) manager.findViewById(R.id.editTextNewTag)).setText("ca");
		// The board's tag search returns every name that contains "ca", so landscape comes back
		// too; only cat is checked and added.
		assertEquals(List.of("-cat", "-landscape"), addFound(manager, R.id.buttonSearchTag, "cat"));
		assertEquals(List.of("+cat"), tags(manager.tagStore.getTags()));

		// cat is asked for again but is not added a second time. The board leaves the asked tag
		// out of its own related list, and only dog is new.
		List<String> related = addFound(manager, R.id.buttonAddRelatedTags, "cat", "dog");
		assertEquals(List.of("-dog", "-flower", "-sky", "-tree", "-window"), related.subList(0, 5));
		assertEquals(List.of("+cat", "+dog"), tags(manager.tagStore.getTags()));
	}

	@Test
	public void addTagToastsOnAnEmptyAnswerOrAFailedFetch() throws Exception {
		// The extras name a tag that no post carries, so the board answers with an empty list.
		Intent search = new Intent().putExtra("action", 1).putExtra("newTagName", "nosuchtag");
		final AddTagActivity add = Robolectric.buildActivity(AddTagActivity.class, search).setup().get();
		waitUntil("the nothing-here toast", () -> add.getString(R.string.nothingHere).equals(ShadowToast.getTextOfLatestToast()));

		// With the server stopped, the same request fails. The second activity is not kept, and
		// the toast is read through the first activity's strings because toasts are shared.
		board.stop();
		Robolectric.buildActivity(AddTagActivity.class, search).setup();
		waitUntil("the error toast", () -> add.getString(R.string.errorConnecting).equals(ShadowToast.getTextOfLatestToast()));
		// Back on the first activity is expected to cancel it and finish it.
		add.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
		assertTrue(add.isFinishing());
	}
}
