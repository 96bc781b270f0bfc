/*
 * Runs a full-text search over the book held in ChmBookShare.book and lists the hits through
 * SearchListAdapter. The query field and its button sit in a custom action bar view. Either the
 * keyboard's search action or the button calls search(), which hands the typed text to the adapter
 * and hides the keyboard once the adapter reports back. Tapping an enabled hit packs its path and
 * the book's current search term into an Intent, sets it as the result and finishes.
 */
package com.lantelor.superchm.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.lantelor.superchm.Constants;
import com.lantelor.superchm.R;
import com.lantelor.superchm.search.SearchHit;

/**
 * Full-text search of the open book. Picking a hit returns its path and the searched word under
 * result code 502.
 */
public class SearchActivity extends SherlockActivity {
	SearchListAdapter adapter;
	EditText searchText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.ChmTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);

		// The query field and its button stand in the action bar.
		View searchBox = LayoutInflater.from(this).inflate(R.layout.search_box, null);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setCustomView(searchBox);
		getSupportActionBar().setDisplayShowCustomEnabled(true);

		adapter = new SearchListAdapter(this, ChmBookShare.book);
		ListView searchList = (ListView) findViewById(R.id.search_list);
		searchList.setAdapter(adapter);
		searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each row carries its SearchHit as a view tag under R.id.key_search_meta, so the
				// adapter has to set that tag on every row, placeholders included.
				SearchHit hit = (SearchHit) view.getTag(R.id.key_search_meta);
				// The placeholder for no result or an error is disabled and does nothing.
				if (hit.enable) {
					Intent i = new Intent(SearchActivity.this, ChmActivity.class);
					i.putExtra(Constants.INTENT_SEARCH_PATH, hit.path);
					// The word comes from the book's stored term, not from the text field, so it
					// is the term of the last search run even if the field was edited afterwards.
					i.putExtra(Constants.INTENT_SEARCH_WORD, ChmBookShare.book.getSearchTerm());
					setResult(Constants.INTENT_SEARCH_RESULT, i);
					finish();
				}
			}
		});

		searchText = (EditText) searchBox.findViewById(R.id.search_text);
		// Prefills the field with the term from an earlier search, so reopening the screen shows
		// what was searched last.
		if (ChmBookShare.book != null && ChmBookShare.book.getSearchTerm() != null) {
			searchText.setText(ChmBookShare.book.getSearchTerm());
		}
		searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search action is consumed; returning false lets any other
				// action keep its default behaviour.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					search();
					return true;
				}
				return false;
			}
		});
		searchBox.findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search();
			}
		});
	}

	private void search() {
		adapter.search(searchText.getText().toString(), new SearchListAdapter.SearchCallback() {
			@Override
			public void onSearch() {
				// The keyboard is hidden only when the adapter calls onSearch, so a search that
				// never calls back leaves it open.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
			}
		});
	}
}
