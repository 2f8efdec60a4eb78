/*
 * Owns the tag list and a TagAdapter over that same list. Only removeTag notifies the adapter;
 * after setTags, addTag, clearTags or setChecked the caller must call notifyDataSetChanged, as
 * AddTagActivity does.
 */
package com.ralretix.ImageSetApp.tags;

import android.content.Context;

import java.util.ArrayList;

/**
 * Holds the tag list, the match mode, and the TagAdapter that shows the list.
 */
public class TagListAdapter {
	private final ArrayList<Tag> tags = new ArrayList<Tag>();
	private boolean matchAll = true;
	public TagAdapter adapter;

	public TagListAdapter(Context context) {
		adapter = new TagAdapter(context, tags);
	}

	public void setTags(ArrayList<Tag> newTags) {
		tags.clear();
		// Refills the existing list instead of swapping it, since the TagAdapter holds that list.
		tags.addAll(newTags);
	}

	public ArrayList<Tag> getTags() {
		// The live list: changes made to it show in the adapter.
		return tags;
	}

	public void addTag(Tag tag) {
		tags.add(tag);
	}

	public void removeTag(int position) {
		tags.remove(position);
		adapter.notifyDataSetChanged();
	}

	public void clearTags() {
		tags.clear();
	}

	public void setChecked(int position, boolean checked) {
		tags.get(position).checked = checked;
	}

	public boolean isChecked(int position) {
		return tags.get(position).checked;
	}

	public void setMatchAll(boolean matchAll) {
		this.matchAll = matchAll;
	}

	/**
	 * Made from the match mode and each tag's name and checked state, in order, so that a change of
	 * any of them changes the key.
	 */
	public String getTagKey() {
		// e.g. match all, with cat checked and dog not, gives "all +cat -dog".
		StringBuilder key = new StringBuilder(matchAll ? "all" : "any");
		for (Tag tag : tags) {
			key.append(tag.checked ? " +" : " -").append(tag.name);
		}
		return key.toString();
	}
}
