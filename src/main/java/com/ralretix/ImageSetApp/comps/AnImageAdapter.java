/*
 * Backs the post grid with a list it shares with the activity and shows only the first count
 * entries; a fetch appends to the list first and then grows count through onItemsAdded. Each
 * cell's thumbnail comes from the bitmaps map or, failing that, from load. Load queues a job on a
 * two-thread pool that downloads the cache file if it is missing, decodes it through the activity,
 * then posts back to the UI thread to store the bitmap and redraw. The bitmaps map and the pending
 * set are only touched on the UI thread, so they take no locks; release ends the pool for good.
 */
package com.ralretix.ImageSetApp.comps;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.ralretix.ImageSetApp.MyBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The grid's adapter over the activity's image list. It shows the first count images; each cell is
 * the post's thumbnail, downloaded once into the cache folder off the UI thread, with a plain
 * placeholder until it is ready.
 */
public class AnImageAdapter extends BaseAdapter {
	private final MyBaseActivity activity;
	private final List<AnImage> images;
	/**
	 * Kept no larger than the list's size by setCount.
	 */
	private volatile int count;
	private final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
	/**
	 * URLs with a load queued or running; it keeps each redraw from queuing the same download
	 * again.
	 */
	private final HashSet<String> pending = new HashSet<String>();
	private final ExecutorService loader = Executors.newFixedThreadPool(2);

	public AnImageAdapter(MyBaseActivity activity, List<AnImage> images) {
		this.activity = activity;
		this.images = images;
		this.count = images.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	/**
	 * Capped at the list's size.
	 */
	public void setCount(int count) {
		// e.g. with 9 images, setCount(12) leaves count at 9.
		this.count = Math.min(count, images.size());
	}

	public boolean hasMore() {
		return count < images.size();
	}

	/**
	 * Called on the UI thread after a fetch appended n images; touches no view.
	 */
	public void onItemsAdded(int n) {
		// The n images must already be in the list, or the cap in setCount cuts them off: count 8
		// and list size 9 with n = 1 gives 9.
		setCount(count + n);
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
		ImageView imageView;
		if (convertView instanceof ImageView) {
			imageView = (ImageView) convertView;
		} else {
			imageView = new ImageView(activity);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Cells are square: the height is the grid's column width, which assumes the parent is
			// a GridView.
			int size = ((GridView) parent).getColumnWidth();
			imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
		}
		String url = images.get(position).getPreviewUrl();
		Bitmap bitmap = bitmaps.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			imageView.setImageDrawable(new ColorDrawable(Color.DKGRAY));
			load(url);
		}
		return imageView;
	}

	/**
	 * Drops the thumbnail's cached file and bitmap and loads it again.
	 */
	public void refreshThumbnail(int position) {
		String url = images.get(position).getPreviewUrl();
		// The bitmap goes first so the cell shows the placeholder, and the file goes so the job
		// downloads again instead of reusing it; if the URL is still pending, load starts nothing
		// new.
		bitmaps.remove(url);
		cacheFile(url).delete();
		load(url);
		notifyDataSetChanged();
	}

	/**
	 * Stops pending loads and drops the bitmaps held.
	 */
	public void release() {
		// shutdownNow drops queued jobs and interrupts running ones; jobs that still finish see
		// isShutdown in their UI step and keep nothing.
		loader.shutdownNow();
		bitmaps.clear();
		pending.clear();
	}

	private File cacheFile(String url) {
		return new File(activity.getCacheDir(), "thumb" + Integer.toHexString(url.hashCode()));
	}

	private void load(final String url) {
		if (loader.isShutdown() || !pending.add(url)) {
			return;
		}
		loader.execute(new Runnable() {
			public void run() {
				File file = cacheFile(url);
				Bitmap bitmap = null;
				try {
					if (!file.exists()) {
						download(url, file);
					}
					bitmap = activity.loadBitmap(file.getPath());
				} catch (IOException e) {
					e.printStackTrace();
				}
				final Bitmap loaded = bitmap;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						pending.remove(url);
						if (loaded != null && !loader.isShutdown()) {
							bitmaps.put(url, loaded);
							notifyDataSetChanged();
						}
					}
				});
			}
		});
	}

	/**
	 * Writes to a temporary file first, so a broken download never stands as the cached file.
	 */
	private static void download(String url, File file) throws IOException {
		File part = new File(file.getPath() + ".part");
		InputStream input = new URL(url).openStream();
		OutputStream output = new FileOutputStream(part);
		try {
			byte[] data = new byte[8192];
			int read;
			while ((read = input.read(data)) != -1) {
				output.write(data, 0, read);
			}
		} finally {
			output.close();
			input.close();
		}
		if (!part.renameTo(file)) {
			throw new IOException("Could not store " + file);
		}
	}
}
