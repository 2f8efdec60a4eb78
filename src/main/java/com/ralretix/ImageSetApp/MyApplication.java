/*
 * Holds process-wide state. This is the shared volley request queue, image loader and user agent,
 * plus the tag list and tag key that the tag manager edits. onCreate loads the tags from the
 * default shared preferences, and saveSettings writes them back in the same one-tag-per-line
 * format. Static helpers show a one-button alert and produce random strings and integers.
 */
package com.ralretix.ImageSetApp;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Spanned;

import com.ralretix.ImageSetApp.tags.Tag;

import java.util.ArrayList;
import java.util.Random;

public class MyApplication extends Application {
	
	public static com.android.volley.RequestQueue requestQueue;
	public static com.android.volley.toolbox.ImageLoader imageLoader;
	public static String userAgent;
	
	public static String sampleOne = "sample",sampleTwo = "sample";
	
	public static int activeCount = 0;
	
	
	
	/**
	 * TagManagerActivity compares this against its current key to decide whether to replace
	 * savedTags.
	 */
	String savedTagKey = "";
	/**
	 * TagManagerActivity reads this on creation and may replace it on back; saveSettings persists
	 * it.
	 */
	ArrayList<Tag> savedTags = new ArrayList<Tag>();
	
	boolean showHelp=false,showTips=false;
	boolean enableCache = true,debugMode = false;
	boolean enableAnalytics = true;
	
public MyApplication() {

	}
	
	public void onCreate() {
		super.onCreate();
		
		
		userAgent  = getString(R.string.userAgentString);
		
		// Tags saved by saveSettings, one a line: '1' or '0' for the checked state, then the name.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Falls back to the empty initial value when the key was never written.
		savedTagKey = prefs.getString("savedTagKey", savedTagKey);
		for (String line : prefs.getString("savedTags", "").split("\n")) {
			// Lines of length one or less are skipped. An empty preference, which splits to a
			// single empty string, yields no tags. For example, "1cats" becomes Tag("cats", true).
			if (line.length() > 1) {
				savedTags.add(new Tag(line.substring(1), line.charAt(0) == '1'));
			}
		}
	}

	
	
	/**
	 * Writes the same format onCreate reads. A checked "cats" and an unchecked "dogs" give
	 * "1cats\n0dogs\n", and the trailing empty piece is dropped by split on reload. apply()
	 * commits the edit asynchronously.
	 */
	public void saveSettings() {
		StringBuilder tags = new StringBuilder();
		for (Tag tag : savedTags) {
			tags.append(tag.isChecked() ? '1' : '0').append(tag.getName()).append('\n');
		}
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putString("savedTagKey", savedTagKey)
				.putString("savedTags", tags.toString())
				.apply();
	}
	
	
	public void resetSettings() {
		
	}
	
	/**
	 * The OK listener does nothing, so the button only dismisses the dialog.
	 */
	public static void showAlert(Context c,String title,String message) {
		AlertDialog alertDialog = new AlertDialog.Builder(c).create();
	       alertDialog.setTitle(title);
	    
	       alertDialog.setMessage(message);
	       alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int which) {
	          }
	       });
	       alertDialog.show();
	}
	
	/**
	 * Same dialog as showAlert, but the message keeps its styling spans; the tag manager help uses
	 * it with parsed HTML.
	 */
	public static void showSpannedAlert(Context c,String title,Spanned message) {
		AlertDialog alertDialog = new AlertDialog.Builder(c).create();
	       alertDialog.setTitle(title);
	    
	       alertDialog.setMessage(message);
	       alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
	          public void onClick(DialogInterface dialog, int which) {
	          }
	       });
	       alertDialog.show();
	}
	
	/**
	 * The length is drawn from 0 to scale-1, so the result can be empty. scale must be positive or
	 * nextInt throws IllegalArgumentException. Each character code falls between 32 and 127.
	 */
	public static String randomString(int scale) {
		Random generator = new Random();
		StringBuilder randomStringBuilder = new StringBuilder();
		int randomLength = generator.nextInt(scale);
		char tempChar;
		for (int i = 0; i < randomLength; i++){
			// printable ASCII characters
			tempChar = (char) (generator.nextInt(96) + 32);
		    randomStringBuilder.append(tempChar);
		}
		String randomString = randomStringBuilder.toString();
		
		return randomString;
	}

	public static int randomInt(int rangeMin, int rangeMax) {
	    Random r = new Random();
	    // Both ends are inclusive. For randomInt(3, 5), nextInt(3) yields 0 to 2, and adding 3
	    // gives 3 to 5. If rangeMax is below rangeMin, the bound is not positive and nextInt
	    // throws.
	    int randomNumber = r.nextInt(rangeMax - rangeMin + 1) + rangeMin;
	    return randomNumber;
	}
}
