/*
 * Builds one query URL from the launching intent's extras and fetches it with TagFetchTask. The
 * answer is shown with every tag unchecked, through a TagListAdapter whose list the ListView reads
 * directly. Taps flip a tag's checked flag. The add button returns only the checked tags and
 * closes, with RESULT_OK even when none are checked.
 */
package com.ralretix.ImageSetApp.tags;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralretix.ImageSetApp.MyBaseActivity;
import com.ralretix.ImageSetApp.R;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Finds tags on KonaChan and returns the ones the user checks as "newTags". Action 1 searches the
 * tags whose names hold "newTagName"; action 0 asks for the tags related to "mainTags".
 */
public class AddTagActivity extends MyBaseActivity {
	private static final int SEARCH_LIMIT = 20;

	TagListAdapter foundTags;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_tag_layout);

		foundTags = new TagListAdapter(this);
		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(foundTags.adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The ListView keeps no choice state of its own: the row's check mark comes from
				// Tag.checked, so the flag is flipped and the adapter told to redraw.
				foundTags.setChecked(position, !foundTags.isChecked(position));
				foundTags.adapter.notifyDataSetChanged();
			}
		});

		Button addButton = (Button) findViewById(R.id.buttonAddTag);
		addButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ArrayList<Tag> checked = new ArrayList<Tag>();
				for (Tag tag : foundTags.getTags()) {
					if (tag.checked) {
						checked.add(tag);
					}
				}
				setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("newTags", checked));
				finish();
			}
		});

		Bundle extras = getIntent().getExtras();
		String url;
		// Any action other than 1 takes the related-tags branch, not only 0.
		if (extras.getInt("action") == 1) {
			url = "http://konachan.com/tag.json?limit=" + SEARCH_LIMIT + "&order=count&name="
					+ URLEncoder.encode(extras.getString("newTagName"));
		} else {
			StringBuilder names = new StringBuilder();
			ArrayList<Tag> mainTags = extras.getParcelableArrayList("mainTags");
			for (Tag tag : mainTags) {
				// Names are joined with "+", with no leading plus on the first: "cat" and "dog"
				// give "cat+dog".
				names.append(names.length() > 0 ? "+" : "").append(URLEncoder.encode(tag.name));
			}
			url = "http://konachan.com/tag/related.json?tags=" + names;
		}
		new TagFetchTask().execute(url);
	}

	/**
	 * Fetches and parses the board's answer off the UI thread; null stands for a failed fetch.
	 */
	class TagFetchTask extends AsyncTask<String, Void, ArrayList<Tag>> {
		@Override
		protected ArrayList<Tag> doInBackground(String... urls) {
			ArrayList<Tag> tags = new ArrayList<Tag>();
			try {
				JsonNode answer = new ObjectMapper().readTree(new URL(urls[0]).openStream());
				// A tag search answers with an array of objects that have a "name". A related
				// search answers with an object whose values are arrays of [name, ...] pairs, e.g.
				// {"cat":[["cat",5],["dog",3]]} yields cat, then dog.
				if (answer.isArray()) {
					for (JsonNode tag : answer) {
						addOnce(tags, tag.get("name").asText());
					}
				} else {
					for (Iterator<JsonNode> related = answer.elements(); related.hasNext();) {
						for (JsonNode pair : related.next()) {
							addOnce(tags, pair.get(0).asText());
						}
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				// null, unlike an empty list, tells onPostExecute that the connection failed.
				return null;
			}
			return tags;
		}

		@Override
		protected void onPostExecute(ArrayList<Tag> tags) {
			if (tags == null) {
				Toast.makeText(AddTagActivity.this, getString(R.string.errorConnecting), Toast.LENGTH_LONG).show();
				return;
			}
			// An empty answer still goes on to setTags, so the old list is emptied as well as the
			// toast shown.
			if (tags.isEmpty()) {
				Toast.makeText(AddTagActivity.this, getString(R.string.nothingHere), Toast.LENGTH_LONG).show();
			}
			foundTags.setTags(tags);
			foundTags.adapter.notifyDataSetChanged();
		}

		private void addOnce(ArrayList<Tag> tags, String name) {
			Tag tag = new Tag(name, false);
			// Tag.equals compares names only, so a name met twice across the related lists is kept
			// once, where it first appeared.
			if (!tags.contains(tag)) {
				tags.add(tag);
			}
		}
	}
}
