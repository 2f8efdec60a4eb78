/*
 * Feeds the saved-images Gallery: each item is inflated from imagefile_item and filled with the
 * file's decoded bitmap and its name. The context must be a MyBaseActivity, since getView casts it
 * to reach loadBitmap.
 */
package com.ralretix.ImageSetApp.images;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralretix.ImageSetApp.MyBaseActivity;
import com.ralretix.ImageSetApp.R;

import java.util.ArrayList;

/**
 * A view for each saved file: its thumbnail and its name.
 */
public class ImageAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<ImageFile> images;

	public ImageAdapter(Context context, ArrayList<ImageFile> images) {
		this.context = context;
		this.images = images;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			// Inflated with attachToRoot false: the parent only supplies layout params, and the
			// AdapterView adds the view itself.
			view = LayoutInflater.from(context).inflate(R.layout.imagefile_item, parent, false);
		}
		// Nothing is cached here: every getView call decodes the file again.
		ImageFile image = images.get(position);
		((ImageView) view.findViewById(R.id.imageView))
				.setImageBitmap(((MyBaseActivity) context).loadBitmap(image.file.getPath()));
		((TextView) view.findViewById(R.id.textView)).setText(image.file.getName());
		return view;
	}
}
