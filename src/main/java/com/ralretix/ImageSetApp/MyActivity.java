/*
 * Shows a grid of image posts fetched page by page from the enabled sources, with endless
 * scrolling, a context menu per image and saving to storage. Preferences are copied into fields on
 * create and again whenever any key changes. loadEnabledSources starts an ImageFetchTask for each
 * enabled source whose loadedSources entry is absent or false, passing the current page, tags and
 * searchLimit. The scroll listener advances the page and starts those fetches, and grows the
 * adapter's count while any source is marked loaded. reload clears the list and the loaded flags
 * and rebuilds the adapter, and the menu handlers change page or tags before calling it.
 */
package com.ralretix.ImageSetApp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ralretix.ImageSetApp.comps.AnImage;
import com.ralretix.ImageSetApp.comps.AnImageAdapter;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MyActivity extends MyBaseActivity {
	AnImageAdapter adapter;
	/**
	 * Shared list of AnImage posts handed to each AnImageAdapter built here; click and context
	 * handlers index it by grid position.
	 */
	ArrayList images = new ArrayList();
	SharedPreferences prefs;
	/**
	 * Set true whenever fetches start; cleared when adapter.hasMore() reports nothing more after
	 * the count grows.
	 */
	boolean canLoadMore = true;
	boolean sfwMode = true;
	/**
	 * Page number captured by each new fetch; the options menu and the scroll listener change it.
	 */
	int page = 1;
	int searchLimit = 8;
	/**
	 * The visible end must reach this item index before the scroll listener fetches another page;
	 * reload resets it to 0.
	 */
	int scrollThreshold = 0;
	/**
	 * The scroll listener neither grows the adapter nor fetches once the adapter count reaches
	 * this; read from prefMaxImageLimit.
	 */
	int maxImageLimit = 100;
	String tags = "";
	/**
	 * Every ImageFetchTask started by loadSource, kept so cancelFetchTasks can reach the ones
	 * still running.
	 */
	ArrayList fetchTasks = new ArrayList();
	/**
	 * True from a scroll-triggered fetch until reload or cancelFetchTasks clears it; while set,
	 * the listener starts no second fetch and does not grow the count.
	 */
	boolean loading = false;
	boolean searchExplicit = false;
	boolean searchQuestionable = false;
	boolean searchSafe = true;
	String viewResolution = "sample";
	String saveResolution = "sample";
	boolean deleteThumbCacheOnExit = false;
	boolean deleteWallCacheOnExit = false;
	boolean useOldDownloadMethod = false;
	boolean keepDownloadNotification = false;
	boolean checkExternalStorage = true;
	boolean useKonaChan = true;
	boolean useYandere = false;
	boolean useBehoimi = false;
	boolean useDanbooru = false;
	/**
	 * Source key to Boolean; a missing or false entry makes loadEnabledSources fetch that source,
	 * and any true entry lets the scroll listener grow the adapter.
	 */
	HashMap loadedSources = new HashMap();
	private static final int REQUEST_SETTINGS = 1;

	private static final String LOG_TAG = "ggkImageApp";

	/**
	 * Kept in a field because SharedPreferences holds registered listeners only weakly; any
	 * changed key reloads every preference field.
	 */
	SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			loadPreferences();
		}
	};
	/**
	 * Written by the long-click listener just before the context menu opens, and read by the
	 * context item handlers.
	 */
	static int selectedPosition = 0;
	View loadingView;
	ProgressBar progressBar;
	/**
	 * Last first-visible position and the direction derived from it, updated only when the scroll
	 * state changes.
	 */
	int lastFirstVisible;
	boolean scrolledUp;

	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// The listener is registered before the first load, so changes made from now on also reach
		// the fields.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(preferenceListener);
		loadPreferences();

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Loading overlay laid over the whole main layout; reload makes it visible again.
		loadingView = inflater.inflate(R.layout.loadinglulz, null);
		addContentView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		progressBar = (ProgressBar) loadingView.findViewById(R.id.progressBar);

		// App-specific Pictures directory on external storage; it can be null when that storage is
		// unavailable.
		File oldDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

		// Move old pictures into the hidden .Pictures directory.
		File directory = getImageDirectory();
		if (!directory.exists()) {
			directory.mkdirs();
		}

		// Without external storage there is no old directory to move from.
		if (oldDirectory != null && oldDirectory.exists()) {
			// Each file is renamed into the image directory; a failed rename is only logged and
			// the loop goes on with the next file.
			for (File old : oldDirectory.listFiles()) {
				if (!old.renameTo(new File(directory, old.getName()))) {
					Log.e(LOG_TAG, "Error moving old files to new.");
				}
			}
		}

		final GridView gridView = (GridView) this.findViewById(R.id.gridView);
		// The first fetch starts before the adapter exists, using the fields loadPreferences has
		// just filled.
		loadEnabledSources();
		adapter = new AnImageAdapter(this, images);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The grid position indexes straight into images, so the list must stay in step
				// with the adapter.
				AnImage image = (AnImage) images.get(position);
				Intent intent = new Intent(MyActivity.this, ViewImageActivity.class);
				intent.putExtra("isWeb", true);
				intent.putExtra("path", image.getImgUrl());
				intent.putExtra("width", image.getWidth());
				intent.putExtra("height", image.getHeight());
				intent.putExtra("filesize", image.getFileSize());
				intent.putExtra("score", image.getScore());
				intent.putExtra("tags", image.getTags());
				intent.putExtra("nameId", image.getNameid());
				intent.putExtra("ext", image.getExt());
				intent.putExtra("boardString", image.getBoardString());
				intent.putExtra("rating", image.getRating());
				startActivity(intent);
				logMemoryUsage();
			}
		});
		registerForContextMenu(gridView);
		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
				// Returning false lets the long press go on to open the registered context menu,
				// which then uses this saved position.
				selectedPosition = position;
				return false;
			}
		});

		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth;
		// Build.VERSION.SDK is a string and is parsed here; getSize is used from API 13 on,
		// getWidth before it.
		if (Integer.valueOf(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			display.getSize(size);
			screenWidth = size.x;
		} else {
			screenWidth = display.getWidth();
		}
		// Target column width of 170dp converted to pixels, e.g. 340px at density 2.
		int columnWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 170,
				getResources().getDisplayMetrics());

		// With 2560px and 340px columns, 2560/4 = 640 > 340 gives four columns; with 720px at
		// density 3 the column is 510px and 720/2 = 360 < 510 gives two; otherwise the count is
		// left to AUTO_FIT.
		if (screenWidth / 4 > columnWidth) { // you can have at least 4
			gridView.setNumColumns(4);
		} else if (screenWidth / 2 < columnWidth) { // at most 2.
			gridView.setColumnWidth(screenWidth / 2 - screenWidth / 20);
			gridView.setNumColumns(2);
		} else { // somewhere in between
			gridView.setNumColumns(GridView.AUTO_FIT);
		}
		gridView.setVerticalSpacing(20);
		gridView.setColumnWidth(columnWidth);
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		gridView.setClipChildren(true);

		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// An unchanged first position leaves scrolledUp as it was.
				int currentFirstVisible = gridView.getFirstVisiblePosition();

				if (currentFirstVisible > lastFirstVisible) {
					scrolledUp = false;
				} else if (currentFirstVisible < lastFirstVisible) {
					scrolledUp = true;
				}

				lastFirstVisible = currentFirstVisible;
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Nothing loads while the user scrolls back up or once the adapter holds
				// maxImageLimit items.
				if (!scrolledUp && adapter.getCount() < maxImageLimit) {
					boolean anyOneLoaded = false;
					// ORs every source's loaded flag, so one loaded source is enough.
					for (Iterator loadedSources = MyActivity.this.loadedSources.keySet().iterator(); loadedSources
							.hasNext();) {
						String source = (String) loadedSources.next();
						anyOneLoaded = (((Boolean) MyActivity.this.loadedSources.get(source)).booleanValue()
								|| anyOneLoaded);
					}

					// Right after reload scrollThreshold is 0, so the first onScroll with nothing
					// pending already bumps the page and fetches.
					if ((firstVisibleItem + visibleItemCount >= scrollThreshold) && !loading) {
						page++;
						loading = true;
						loadEnabledSources();
						canLoadMore = true;
					}

					if (anyOneLoaded && canLoadMore && !loading) {
						// The shown count grows by a screenful plus 10, e.g. 20 shown and 8
						// visible gives 38.
						adapter.setCount(adapter.getCount() + visibleItemCount + 10);
						adapter.notifyDataSetChanged();
						canLoadMore = adapter.hasMore();
						logMemoryUsage();
					}
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_SETTINGS:
			// The settings screen's result reloads the fields, but fetches already made keep their
			// old values until a refresh.
			loadPreferences();
			Toast.makeText(this, "Settings saved! Some settings require a refresh to take effect.", Toast.LENGTH_LONG)
					.show();
			break;
		default:
			break;
		}
	}

	/**
	 * Runs on create, after the settings screen returns and on every preference change. Unset keys
	 * fall back to the field's current value, and so does a cleared or non-numeric limit.
	 */
	final void loadPreferences() {
		sfwMode = prefs.getBoolean("SFW_mode", true);
		searchSafe = prefs.getBoolean("prefSearchSafe", true);
		searchQuestionable = prefs.getBoolean("prefSearchQuestionable", true);
		searchExplicit = prefs.getBoolean("prefSearchExplicit", true);
		deleteThumbCacheOnExit = prefs.getBoolean("prefDeleteThumbCacheOnExit", false);
		deleteWallCacheOnExit = prefs.getBoolean("prefDeleteWallCacheOnExit", false);
		// Numeric preferences are stored as text and parsed by getIntPreference.
		maxImageLimit = getIntPreference("prefMaxImageLimit", maxImageLimit);
		searchLimit = getIntPreference("prefSearchLimit", searchLimit);
		viewResolution = prefs.getString("prefImageViewResolution", viewResolution);
		saveResolution = prefs.getString("prefImageSaveResolution", saveResolution);
		useOldDownloadMethod = prefs.getBoolean("prefUseOldDLMethod", false);
		keepDownloadNotification = prefs.getBoolean("prefKeepDLNotification", false);
		checkExternalStorage = prefs.getBoolean("prefCheckExternalStorage", true);
		useDanbooru = prefs.getBoolean("prefUseDanbooru", false);
		useKonaChan = prefs.getBoolean("prefUseKonaChan", true);
		useYandere = prefs.getBoolean("prefUseYandere", false);
	}

	/**
	 * Reads the text preference, defaulting to the current value as a string, and falls back to
	 * the current value when parsing fails, e.g. "abc" keeps 100.
	 */
	private int getIntPreference(String key, int current) {
		try {
			return Integer.valueOf(prefs.getString(key, Integer.toString(current)));
		} catch (NumberFormatException e) {
			return current;
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		// Item ids 1 to 3 match the cases in onContextItemSelected.
		menu.add(0, 1, 0, getString(R.string.refreshThumbnail));
		menu.add(0, 2, 0, getString(R.string.viewDetails));
		menu.add(0, 3, 0, getString(R.string.saveImage));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.settings, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Clears the images, the threshold and every loaded flag and resets loading before
	 * loadEnabledSources, so each enabled source fetches the current page again; the grid is
	 * detached before the old adapter is released and replaced with a new one on the same list.
	 */
	public void reload() {
		images.clear();
		scrollThreshold = 0;
		for (Iterator<String> i = loadedSources.keySet().iterator(); i.hasNext();) {
			String key = i.next();
			loadedSources.put(key, false);
		}
		loading = false;
		GridView gridView = (GridView) findViewById(R.id.gridView);
		loadingView.setVisibility(View.VISIBLE);
		loadEnabledSources();
		gridView.setAdapter(null);
		adapter.release();
		adapter = null;
		adapter = new AnImageAdapter(MyActivity.this, images);
		gridView.setAdapter(adapter);
		gridView.invalidateViews();
		canLoadMore = true;
	}

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		switch (item.getItemId()) {
		case R.id.option_loadPrev:
			// Pages start at 1, so going back from page 1 only shows a message.
			if (page > 1) {
				page--;
				reload();
			} else {
				Toast.makeText(this, getString(R.string.onFirstPage), Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.option_refresh:
			page = 0; // will be plus 1 later by loadMore
		// Advances one page and reloads, e.g. page 3 becomes 4; reload clears the list, so only
		// the new page is shown.
		case R.id.option_loadMore: 
			page++;
			reload();
			break;
		case R.id.option_setTags:
			final AlertDialog.Builder ad = new AlertDialog.Builder(this);
			ad.setTitle(getString(R.string.tags));
			ad.setMessage(getString(R.string.setTags));

			final EditText et = new EditText(this);
			et.setText(tags);
			ad.setView(et);

			ad.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					String value = et.getText().toString();
					// Unchanged input does nothing, so running fetches are kept.
					if (!value.equals(tags)) { // only if we have different
												// tags
						cancelFetchTasks();
						// Removes backslashes, slashes and both quote marks, e.g. a/b"c becomes
						// abc.
						value = value.replaceAll("[\\\\//\"']", "");
						tags = value;
						Log.d(LOG_TAG, "Tags to search : " + tags);
						// New tags always restart at page 1.
						page = 1;
						reload();
					}
				}
			});
			ad.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			ad.show();
			break;
		case R.id.option_DeleteCache:
			// Clears the external cache, then the internal one.
			clearCache(this, true);
			clearCache(this, false);
			break;
		case R.id.option_ViewDled:
			startActivity(new Intent(this, SavedImagesActivity.class));
			break;
		case R.id.menu_settings:
			Intent i = new Intent(MyActivity.this, UserSettingsActivity.class);
			// The result comes back through onActivityResult with REQUEST_SETTINGS.
			startActivityForResult(i, REQUEST_SETTINGS);
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public boolean onContextItemSelected(android.view.MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		switch (item.getItemId()) {
		case 1:
			// Uses the position saved by the long-click listener.
			adapter.refreshThumbnail(selectedPosition);
			((GridView) findViewById(R.id.gridView)).invalidate();
			Log.d(LOG_TAG, getString(R.string.reloadingThumbnail));
			return true;
		case 2:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.information));
			AnImage image = (AnImage) images.get(selectedPosition);
			// Truncates to at most two decimals, e.g. 1500 bytes / 1024 = 1.4648 shows as 1.46.
			DecimalFormat df = new DecimalFormat("##.##");
			df.setRoundingMode(RoundingMode.DOWN);
			// Single-letter ratings get full names; any other value is shown as stored.
			String rating = image.getRating();
			if(rating.equals("s")){
				rating = "Safe";
			}else if(rating.equals("q")){
				rating ="Questionable";
			}else if(rating.equals("e")){
				rating = "Explicit";
			}
			builder.setMessage(getString(R.string.filesize) + df.format(image.getFileSize() / 1024.00) + " KB\n" + 
					getString(R.string.rating)+ rating+"\n"+ getString(R.string.fullHeight) + image.getFullheight() + "px\n" + 
					getString(R.string.fullWidth) + image.getFullwidth() + "px\n" + getString(R.string.score) + image.getScore()+"\n"+ 
					getString(R.string.board) + image.getBoardString()+ "\n" + getString(R.string.tags2)+ image.getTags());
			builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.create().show();
			return true;
		case 3:
			final AnImage img = (AnImage) images.get(selectedPosition);
			File directory = getImageDirectory();
			// Name built from the post's name id with HTML stripped, then the extension with
			// nomedia appended, e.g. abc.jpgnomedia, as getSaveUri also builds it.
			final File file = new File(directory, stripHtml(img.getNameid()) + "." + img.getExt() + "nomedia");
			if (file.exists()) {
				AlertDialog.Builder b = new AlertDialog.Builder(this);
				b.setTitle(getString(R.string.fileExistsTitle));
				b.setMessage(getString(R.string.fileExistsMessage));
				b.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
					@SuppressWarnings("deprecation")
					public void onClick(DialogInterface dialogInterface, int i) {
						// The old file is deleted before saving again; the image is read once more
						// at selectedPosition.
						file.delete();
						saveImage((AnImage) images.get(selectedPosition));
					}
				});
				b.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
					}
				});
				b.create().show();
			} else {
				saveImage((AnImage) images.get(selectedPosition));
			}
			return true;
		default:
			return super.onContextItemSelected(item);
		}
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public void saveImage(AnImage image) {
		// The storage state is checked only when the preference asks for it; a checking or
		// unmounted state shows a dialog and returns without saving.
		if (checkExternalStorage) {
			String state = Environment.getExternalStorageState();
			if (Environment.MEDIA_CHECKING.equals(state)) {
				AlertDialog.Builder aD = new AlertDialog.Builder(this);
				aD.setTitle(getString(R.string.externalCheckingTitle));
				aD.setMessage(getString(R.string.externalCheckingMessage));
				aD.setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				aD.create().show();
				return;
			} else if (!Environment.MEDIA_MOUNTED.equals(state)) {
				Toast.makeText(this, "", Toast.LENGTH_LONG);
				AlertDialog.Builder aD = new AlertDialog.Builder(this);
				aD.setTitle(getString(R.string.noExternalTitle));
				aD.setMessage(getString(R.string.noExternalMessage));
				aD.setNeutralButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				aD.create().show();
				return;
			}
		}
		// DownloadManager is used unless the old-method preference is set or the manager is
		// unavailable, otherwise ImageDownloadTask downloads the image.
		if (!useOldDownloadMethod && isDownloadManagerAvailable(this)) {
			String url = image.getSaveImgUrl();
			DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
			request.setDescription(image.getTags());
			request.setTitle(image.getNameid() + "." + image.getExt());
			// Notification visibility needs API 11; keeping it makes the notification stay after
			// the download completes, otherwise it shows only while downloading.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				if (keepDownloadNotification) {
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				} else {
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
				}
			}
			// Destination is the file URI from getSaveUri under .Pictures.
			request.setDestinationUri(getSaveUri(image));
			request.setMimeType("application/octet-stream");
			DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
			downloadManager.enqueue(request);
		} else {
			ImageDownloadTask task = new ImageDownloadTask(this, image);
			task.execute();
		}
	}

	public static void logMemoryUsage() {
		// Bytes are divided by 1048576 to give megabytes.
		Double dblNativeHeapAllocatedSize = android.os.Debug.getNativeHeapAllocatedSize() / 1048576.0;
		Double dblNativeHeapSize = android.os.Debug.getNativeHeapSize() / 1048576.0;
		Double dblNativeHeapFreeSize = android.os.Debug.getNativeHeapFreeSize() / 1048576.0;

		DecimalFormat df = new DecimalFormat();
		df.setMaximumFractionDigits(2);
		df.setMinimumFractionDigits(2);

		Log.d(LOG_TAG, "debug. =================================");
		Log.d(LOG_TAG, "debug.heap native: allocated " + df.format(dblNativeHeapAllocatedSize) + "MB of " + df.format(dblNativeHeapSize) + "MB (" + df.format(dblNativeHeapFreeSize) + "MB free)");
		// These divisions are integer divisions, so whole megabytes are shown with .00, e.g.
		// 50331648 bytes gives 48.00.
		Log.d(LOG_TAG, "debug.memory: allocated: " + df.format(new Double(Runtime.getRuntime().totalMemory() / 1048576)) + "MB of " + df.format(new Double(Runtime.getRuntime().maxMemory() / 1048576)) + "MB (" + df.format(new Double(Runtime.getRuntime().freeMemory() / 1048576)) + "MB free)");
	}

	@SuppressLint("NewApi")
	public static boolean isDownloadManagerAvailable(Context context) {
		try {
			// Below API 9 this always reports false.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
				return false;
			}
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			// Reports true only when the downloads list activity of the system downloads UI
			// resolves; any exception reports false.
			intent.setClassName("com.android.providers.downloads.ui", "com.android.providers.downloads.ui.DownloadList");
			List list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			return list.size() > 0;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Checks three source flags in a fixed order; an enabled source is fetched when its key is
	 * absent or marked false, so sources already loaded are skipped.
	 */
	void loadEnabledSources() {
		canLoadMore = true;
		if (useKonaChan) {
			if (loadedSources.containsKey("KonaChan")) {
				boolean loaded = (Boolean) loadedSources.get("KonaChan");
				if (!loaded) {
					loadSource("KonaChan");
				}
			} else {
				loadSource("KonaChan");
			}
		}

		if (useYandere) {
			if (loadedSources.containsKey("yandere")) {
				boolean loaded = (Boolean) loadedSources.get("yandere");
				if (!loaded) {
					loadSource("yandere");
				}
			} else {
				loadSource("yandere");
			}
		}

		if (useDanbooru) {
			if (loadedSources.containsKey("danbooru")) {
				boolean loaded = (Boolean) loadedSources.get("danbooru");
				if (!loaded) {
					loadSource("danbooru");
				}
			} else {
				loadSource("danbooru");
			}
		}

	}

	void loadSource(String source) {
		// The task receives searchLimit, tags and page as they are now, so later changes do not
		// affect it.
		ImageFetchTask fetchTask = new ImageFetchTask(this, this, searchLimit, tags, page, source);
		fetchTask.execute();
		fetchTasks.add(fetchTask);
	}

	void cancelFetchTasks() {
		// Only tasks in the RUNNING state are cancelled, with interruption; pending and finished
		// tasks are left alone.
		for (ImageFetchTask task : (ArrayList<ImageFetchTask>) fetchTasks) {
			if (task.getStatus().equals(AsyncTask.Status.RUNNING)) {
				task.cancel(true);
			}
		}
		// Clearing loading lets the scroll listener start fetches again.
		loading = false;
	}

	public String stripHtml(String html) {
		// Parses the HTML and returns its plain text, e.g. a&amp;b becomes a&b.
		return Html.fromHtml(html).toString();
	}

	public String getRatingQuery() {
		String ratingQuery = "";
		// SFW mode overwrites the three search flags as well, and they stay that way until
		// loadPreferences runs again.
		if (sfwMode) {
			searchSafe = true;
			searchQuestionable = false;
			searchExplicit = false;
			ratingQuery = "rating:safe+";
		} else {
			// Each term ends with + as a separator; e.g. safe and explicit without questionable
			// gives -rating:questionable+, while no ratings or all three give an empty query.
			if (searchSafe) {
				if (searchQuestionable && searchExplicit) {
					ratingQuery = ""; // if everything is set, don't query.
				} else if (!searchQuestionable && !searchExplicit) {
					ratingQuery = "rating:safe+";
				} else if (searchQuestionable && !searchExplicit) {
					ratingQuery = "-rating:explicit+";
				} else if (!searchQuestionable && searchExplicit) {
					ratingQuery = "-rating:questionable+";
				}
			} else {
				if (searchQuestionable) {
					if (!searchExplicit) {
						ratingQuery = "rating:questionable+";
					} else {
						ratingQuery = "-rating:safe+";
					}
				} else {
					if (searchExplicit) {
						ratingQuery = "rating:explicit+";
					}
				}
			}
		}
		return ratingQuery;
	}

	String getSourceUrl(String source) {
		// Each base URL ends in ? or & so query parameters can follow; an unknown key gives an
		// empty string.
		String sourceUrl = "";

		if (source.equals("KonaChan")) {
			sourceUrl = "http://konachan.com/post.json?";
		} else if (source.equals("yandere")) {
			sourceUrl = "https://yande.re/post.json?";
		} else if (source.equals("behoimi")) {
			sourceUrl = "http://behoimi.org/post/index.json?";
		} else if (source.equals("danbooru")) {
			sourceUrl = "http://danbooru.donmai.us/posts.json?login=example_user&api_key=YOUR_API_KEY&";
		}
		return sourceUrl;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Thumbnail cache means the internal cache directory and wallpaper cache the external one;
		// any exception is only printed.
		try {
			if (deleteThumbCacheOnExit) {
				clearCache(this, false);
			}
			if (deleteWallCacheOnExit) {
				clearCache(this, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// clean files
	public static void clearCache(Context context, boolean getExternal) {
		try {
			File dir;
			// check for null, getExternalCacheDir() may return null
			if (getExternal) {
				dir = context.getExternalCacheDir();
			} else {
				dir = context.getCacheDir();
			}
			if (dir!=null && dir.isDirectory()) {
				deleteRecursive(dir);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * delete files recursively
	 */
	public static boolean deleteRecursive(File dir) {
		// Deletes depth first so each directory is empty before its own delete; the first failed
		// child stops the walk and returns false.
		if (dir!=null && dir.isDirectory()) {
			String[] files = dir.list();
			for (String file : files) {
				boolean success = deleteRecursive(new File(dir, file));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}
	
	@SuppressLint("NewApi")
	Uri getSaveUri(AnImage image) {
		Uri saveUri;
		// Falls back from external files to internal files, then the cache, then the external
		// cache, taking the first that is not null.
		File saveFile = getExternalFilesDir(null);
		if (saveFile==null) {
			saveFile = getExternalFilesDir(null);
		}
		if (saveFile==null) {
			saveFile = getFilesDir();
		}
		if (saveFile==null) {
			Log.e(LOG_TAG, "The fuck is going on.");	
			saveFile = getCacheDir();
		}
		if (saveFile==null) {
			Log.e(LOG_TAG, "srsly wtf");
			saveFile = getExternalCacheDir();
		}
		// The hidden .Pictures folder under that base is created if missing, e.g. base /x/files
		// gives /x/files/.Pictures/abc.jpgnomedia.
		saveUri = Uri.parse(saveFile.toString() + "/.Pictures");
		File destination = new File(saveUri.toString());

		if (!destination.exists()) {
			destination.mkdirs();
		}
		saveUri = Uri.fromFile(new File(destination, stripHtml(image.getNameid()) + "." + image.getExt() + "nomedia"));
		return saveUri;
	}
}
