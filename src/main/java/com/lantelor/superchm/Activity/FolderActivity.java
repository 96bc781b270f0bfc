/*
 * Lets the user browse to a directory and send it back to the caller. FolderAdapter lists
 * subfolders, and tapping a row moves the adapter into that folder. The adapter's callback updates
 * both the path label and currentPath. OK returns currentPath in the result intent, while Cancel
 * finishes without setting a result.
 */
package com.lantelor.superchm.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.lantelor.superchm.Constants;
import com.lantelor.superchm.R;

public class FolderActivity extends SherlockActivity {

	/**
	 * FolderAdapter's constructor already reports its start directory through the callback, so
	 * this holds a real path before either button can be pressed.
	 */
	String currentPath = "/";

	public interface FolderClickListener {
		public void onClick(String path);
	}

	public void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.ChmTheme);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.folder);

		final TextView folderCurrentText = (TextView) findViewById(R.id.folder_current);
		ListView folderList = (ListView) findViewById(R.id.folder_list);

		final FolderAdapter adapter = new FolderAdapter(this,
				new FolderClickListener() {

					public void onClick(String path) {
						folderCurrentText.setText(path);
						currentPath = path;
					}
				});

		folderList.setAdapter(adapter);

		folderList
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView parent, View view,
							int position, long id) {
						// The path comes from the tag that FolderAdapter.getView set on this row,
						// so tapping ".." yields the parent directory.
						String folderPath = (String) view
								.getTag(R.id.folder_path);
						adapter.goDir(folderPath);
					}
				});

		Button okButton = (Button) findViewById(R.id.btn_folder_ok);
		Button cancelButton = (Button) findViewById(R.id.btn_folder_cancel);

		okButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent backIntent = new Intent(FolderActivity.this, SettingActivity.class);
				backIntent.putExtra(Constants.INTENT_FOLDER_PATH, currentPath);
				// The result code is Constants.INTENT_FOLDER_RESULT rather than RESULT_OK, so the
				// caller has to compare against that constant.
				setResult(Constants.INTENT_FOLDER_RESULT, backIntent);
				finish();
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
