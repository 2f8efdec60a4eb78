/*
 * Shows the settings screen, whose preferences are built from the settings XML resource when the
 * activity is created.
 */
package com.ralretix.ImageSetApp;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class UserSettingsActivity extends PreferenceActivity {

	private static String tag = "ggkImageApp";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
