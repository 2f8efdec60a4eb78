/*
 * Shows each Tag as a platform multiple-choice row. It keeps the list it is given, not a copy, so
 * TagListAdapter's changes appear after notifyDataSetChanged.
 */
package com.ralretix.ImageSetApp.tags;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * Shows each tag as a checkable row.
 */
public class TagAdapter extends BaseAdapter {
	private final Context context;
	private final List<Tag> tags;

	TagAdapter(Context context, List<Tag> tags) {
		this.context = context;
		this.tags = tags;
	}

	public int getCount() {
		return tags.size();
	}

	public Object getItem(int position) {
		return tags.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because every row this adapter makes is a CheckedTextView.
		CheckedTextView row = (CheckedTextView) convertView;
		if (row == null) {
			row = (CheckedTextView) LayoutInflater.from(context)
					.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
		}
		Tag tag = tags.get(position);
		row.setText(tag.name);
		// The check mark is set from the Tag every time, so a reused row never keeps another tag's
		// state.
		row.setChecked(tag.checked);
		return row;
	}
}
