/*
 * Shows the preferences from R.xml.setting and sends the book-folder choice out to FolderActivity.
 * The folder entry's summary shows ChmManager's scan directory. When FolderActivity returns a
 * path, it is written to the default shared preferences under the same key and becomes the new
 * summary.
 */
package com.lantelor.superchm.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.lantelor.superchm.Constants;
import com.lantelor.superchm.R;
import com.lantelor.superchm.model.ChmManager;

/**
 * The settings screen. Every preference is saved under the key ChmManager reads; the scan folder
 * is chosen in FolderActivity.
 */
public class SettingActivity extends SherlockPreferenceActivity {

	private Preference folderPreference;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.ChmTheme);
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.setting);

		// The main screen re-sorts its list when it gets this result back.
		setResult(Constants.INTENT_SETTING_RESULT);

		folderPreference = findPreference(ChmManager.KEY_BOOK_FOLDER);
		// Shows the folder ChmManager currently scans, read once when the screen is built.
		folderPreference.setSummary(ChmManager.mgr().getScanDir());
		folderPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				Intent intent = new Intent(SettingActivity.this, FolderActivity.class);
				startActivityForResult(intent, Constants.INTENT_FOLDER_REQUEST);
				return true;
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked, not requestCode. When this code arrives, data must be
		// non-null and must carry the path extra.
		if (resultCode == Constants.INTENT_FOLDER_RESULT) {
			String path = data.getStringExtra(Constants.INTENT_FOLDER_PATH);
			// commit() writes synchronously, so the new folder is stored as soon as this returns.
			PreferenceManager.getDefaultSharedPreferences(this).edit()
					.putString(ChmManager.KEY_BOOK_FOLDER, path).commit();
			folderPreference.setSummary(path);
		}
	}
}
