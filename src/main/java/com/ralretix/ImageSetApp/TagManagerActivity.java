/*
 * Edits the application's tag list through a TagListAdapter seeded from savedTags. Tags come from
 * the text field, either added directly or sent to AddTagActivity (action 1 with the typed name,
 * action 0 with the current tags). The tags that activity returns are merged in, skipping ones
 * already present. Tapping a row toggles its checked state, a long press offers deletion, and a
 * confirmed clear removes all tags. On back, the tag key is compared with the saved one; if it
 * differs, key and tags are copied into the application before settings are saved.
 */
package com.ralretix.ImageSetApp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.google.analytics.tracking.android.EasyTracker;
import com.ralretix.ImageSetApp.tags.AddTagActivity;
import com.ralretix.ImageSetApp.tags.Tag;
import com.ralretix.ImageSetApp.tags.TagAdapter;
import com.ralretix.ImageSetApp.tags.TagListAdapter;
import com.ralretix.ImageSetApp.tags.TagManagerSettings;

import java.util.ArrayList;

public class TagManagerActivity extends MyBaseActivity {
	/**
	 * Owns the tag list; tagAdapter is taken from it, and most edits below are followed by
	 * notifyDataSetChanged on that adapter.
	 */
	TagListAdapter tagStore;
	ListView tagListView;
	TagAdapter tagAdapter;
	
	/**
	 * Request codes route results in onActivityResult, where both add requests share one branch.
	 */
	private static final int REQUEST_ADD_MAIN_TAG = 0;
	private static final int REQUEST_NEW_TAG = 1;
	private static final int REQUEST_SETTINGS = 2;
	private static final String LOG_TAG = "ggkImageApp";
	
	MyApplication app;
	
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.tag_manager_layout);
		
		tagStore = new TagListAdapter(this);
		
		app = (MyApplication) getApplication();
		
		tagStore.setTags(app.savedTags);
		
		
		
		tagListView = (ListView) findViewById(R.id.listView);
		
		tagAdapter = tagStore.adapter;
		
		tagListView.setAdapter(tagAdapter);
		
		
		Button addRelatedTagsButton = (Button) findViewById(R.id.buttonAddRelatedTags);
		
		addRelatedTagsButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent i = new Intent(TagManagerActivity.this,AddTagActivity.class);
				
				i.putParcelableArrayListExtra("mainTags", tagStore.getTags());
				
				// Action 0 distinguishes this launch from the search button's action 1.
				i.putExtra("action", 0);
				
				startActivityForResult(i, REQUEST_ADD_MAIN_TAG);
			}

		});
		
Button clearTagsButton = (Button) findViewById(R.id.buttonClearTags);
		
		clearTagsButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(TagManagerActivity.this);
			    
				builder.setTitle(getString(R.string.areYouSure));
				builder.setMessage(getString(R.string.clearAllTagsQ));
				
			   builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

			        public void onClick(DialogInterface dialog, int which) {
			            	// Runs only on the positive button; the negative button's listener
			            	// does nothing.
			            	tagStore.clearTags();
			            	tagAdapter.notifyDataSetChanged();

			        }
			    });
			   
			    builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {

			        public void onClick(DialogInterface dialog, int which) {
			            
			        }
			    });
			    builder.show();
				
			}

		});
		
		
		

		
		ImageButton searchTagButton = (ImageButton) findViewById(R.id.buttonSearchTag);
		
		
		searchTagButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				EditText e = (EditText) findViewById(R.id.editTextNewTag);
				// Trimmed first, so a name of only spaces counts as empty.
				String newTagName = e.getText().toString().trim();
				
				if (TextUtils.isEmpty(newTagName)) {
					Toast.makeText(TagManagerActivity.this, getString(R.string.tagEmptyError) , Toast.LENGTH_SHORT).show();
					
				} else {
					// The field is cleared before launching, so the typed name is not left behind.
					e.setText("");
					
					Intent i = new Intent(TagManagerActivity.this,AddTagActivity.class);
					i.putExtra("newTagName", newTagName);
					i.putExtra("action", 1);
					
					startActivityForResult(i, REQUEST_NEW_TAG);
					
					
				}
				
			}
		});
		
		Button addTagButton = (Button) findViewById(R.id.buttonAddTag);
		
		
		addTagButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				EditText e = (EditText) findViewById(R.id.editTextNewTag);
				String newTagName = e.getText().toString().trim();
				
				if (TextUtils.isEmpty(newTagName)) {
					Toast.makeText(TagManagerActivity.this, getString(R.string.tagEmptyError) , Toast.LENGTH_SHORT).show();
					return;
				} else {
					
					
					Tag t = new Tag(newTagName);
					// Duplicates are found with contains, so they depend on Tag's equals.
					if (tagStore.getTags().contains(t)) {
						
						Toast.makeText(TagManagerActivity.this, getString(R.string.tagAlreadyExists) , Toast.LENGTH_SHORT).show();
						
					} else {
						tagStore.addTag(t);
						
						
						tagAdapter.notifyDataSetChanged();
						
						
						e.setText("");
						
					}
				}
				
			}
		});
		
		
		// A long press on a row opens the menu built in onCreateContextMenu.
		registerForContextMenu(tagListView);
		
		
		// Applied at creation and again whenever the settings screen returns.
		applyMatchMode();
		
	
	
		
		tagListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				// toggle the checked state of the tapped tag
				tagStore.setChecked(position,!tagStore.isChecked(position));
				
				tagAdapter.notifyDataSetChanged();

			}
		});
		
	}
	
	

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		
		
	
		
	switch (requestCode) {
	
		case REQUEST_ADD_MAIN_TAG:
		case REQUEST_NEW_TAG:
	
			// Any other result code leaves the list unchanged.
			if (resultCode == RESULT_OK) {
				ArrayList<Tag> foundTags = data.getParcelableArrayListExtra("newTags");
				
				ArrayList<Tag> currentTags = tagStore.getTags();
				
				for (Tag t : foundTags) {
					// Only tags not already present are added. With current [a, b] and found [b,
					// c], only c is added.
					if (!currentTags.contains(t)) {
						tagStore.addTag(t);
					}
				}
			
				tagAdapter.notifyDataSetChanged();
			}
			
			
			
			break;
		// Re-applies the preference whatever the result code, since the settings screen may have
		// changed it.
		case REQUEST_SETTINGS:
			applyMatchMode();
		
		break;

	}
	}
	
	
	/**
	 * A missing preference defaults to "all". A value other than "all" or "any" leaves the current
	 * match mode as it is.
	 */
	public void applyMatchMode() {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		String modeString = sharedPrefs.getString("prefTagManagerAllOrAny", "all");
		
		if (modeString.equals("all"))  {
			tagStore.setMatchAll(true);
		} else if (modeString.equals("any"))  {
			tagStore.setMatchAll(false);
		}
	}
	
	
	public void onBackPressed() {
		
		if (app == null) {
			app = (MyApplication) getApplication();
		}
		
		Intent i = new Intent();
		
		// When the keys match, savedTags is left as is; otherwise both key and list are replaced
		// in the application.
		if (app.savedTagKey.equals(tagStore.getTagKey())) {
			setResult(RESULT_CANCELED, i);
		} else {
			app.savedTagKey = tagStore.getTagKey();
			
			app.savedTags = tagStore.getTags();
			
			
			setResult(RESULT_OK, i);
		
		}
		// Settings are saved whichever branch ran.
		app.saveSettings();
		i = new Intent();
		setResult(RESULT_OK,i);
		finish();
	}
	
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.tagoptions, menu);
		menu.setHeaderTitle(getString(R.string.tagOptions));
	}
	
	public boolean onContextItemSelected(MenuItem item) {
		
		

		AdapterView.AdapterContextMenuInfo info;
		try {
		    // A menu info that is not an adapter info cannot give a position, so the item is
		    // reported as not handled.
		    info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		} catch (ClassCastException e) {
		    Log.e(LOG_TAG, "bad menuInfo", e);
		    return false;
		}
		
		Log.d(LOG_TAG, info.toString());
		
		switch (item.getItemId()) {
		        case R.id.option_delete_tag:
		        	// Removes by the list position of the long-pressed row.
		        	tagStore.removeTag(info.position);
		        	
		        	return true;
		    default:
		        return super.onContextItemSelected(item);
		}
		
		
	
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getSupportMenuInflater().inflate(R.menu.tagmanageractivity, menu);
		
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		
		
		
		AdapterView.AdapterContextMenuInfo info;
		try {
		    info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		} catch (ClassCastException e) {
		    Log.e(LOG_TAG, "bad menuInfo", e);
		    return false;
		}
		
		switch (item.getItemId()) {
		case R.id.option_tagmanager_options:

			// The result arrives as REQUEST_SETTINGS, whose branch re-reads the match mode.
			startActivityForResult(new Intent(this,TagManagerSettings.class),REQUEST_SETTINGS);
			
			return true;
		

			
		case R.id.option_tagmanager_help:
			
				
			// The seven help parts are joined into one HTML string, parsed with Html.fromHtml and
			// shown through showSpannedAlert.
			String message = getString(R.string.tagManagerHelpBody1) + 
					getString(R.string.tagManagerHelpBody2) + 
					getString(R.string.tagManagerHelpBody3) + 
					getString(R.string.tagManagerHelpBody4) + 
					getString(R.string.tagManagerHelpBody5) +
					getString(R.string.tagManagerHelpBody6) +
					getString(R.string.tagManagerHelpBody7);
			
			  	MyApplication.showSpannedAlert(this, getString(R.string.tagManagerHelpTitle), Html.fromHtml(message));
				return true;
		    default:
		        return super.onOptionsItemSelected(item);
		}
	}
	
	
	@Override
	public void onStart() {
		super.onStart();
		// Analytics tracking starts and stops with the activity's visible lifetime, matching
		// ImgPubActivity.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}


	
}
