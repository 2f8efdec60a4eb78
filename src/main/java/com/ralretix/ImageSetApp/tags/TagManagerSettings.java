/*
 * Builds its screen from R.xml.tagmanagersettings; PreferenceActivity saves each change to the
 * default shared preferences itself.
 */
package com.ralretix.ImageSetApp.tags;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ralretix.ImageSetApp.R;

/**
 * The tag manager's settings: whether images must match all checked tags or any of them.
 */
public class TagManagerSettings extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.tagmanagersettings);
	}
}
