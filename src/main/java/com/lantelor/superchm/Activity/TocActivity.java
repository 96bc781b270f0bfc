/*
 * Shows a book's table of contents and its bookmarks as two action bar tabs; switching tabs only
 * changes which of the two lists is visible. Picking a leaf TOC entry or a bookmark ends the
 * activity with a result: a TOC-specific or bookmark-specific result code, and the chosen path in
 * an extra under a matching key, for the calling ChmActivity to read. TOC rows that only group
 * children open in place instead of closing the screen. An AdLoader is created in onCreate and is
 * shown and hidden with onStart and onStop, while analytics tracking follows the same start and
 * stop calls.
 */
package com.lantelor.superchm.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.lantelor.superad.AdLoader;
import com.lantelor.superchm.Constants;
import com.lantelor.superchm.R;
import com.lantelor.superchm.model.BookMark;
import com.lantelor.superchm.model.TocNode;

public class TocActivity extends SherlockActivity implements ActionBar.TabListener {
    private ActionBar.Tab tabToc;
    private ActionBar.Tab tabBookmark;
    private AdLoader adLoader;
    private View adContainer;
    private String releaseType;

    /**
     * Package-private; the anonymous listeners below use it to scroll back to the top after
     * changing level.
     */
    ListView tocListView;
    private ListView bookmarkListView;

    @Override
    public void onDestroy() {
        // Guarded because onCreate may not have reached the point where the loader is created.
        if(adLoader != null) {
            adLoader.destroyAd();
        }

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Depends on onCreate having created adLoader, since this is not null-checked.
        adLoader.show();

        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        adLoader.hide();

        EasyTracker.getInstance(this).activityStop(this);
    }


    private void showToc() {
        tocListView.setVisibility(View.VISIBLE);
        bookmarkListView.setVisibility(View.GONE);
    }

    private void showBookmark() {
        tocListView.setVisibility(View.GONE);
        bookmarkListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views created from the
        // layout.
        setTheme(R.style.ChmTheme);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.toc);

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        tocListView = (ListView)findViewById(R.id.toc_list);
        // The "more" button on a row always descends into that row's node, or goes up for the ".."
        // row, even when the node has its own page.
        final TocAdapter tocAdapter = new TocAdapter(this, new TocListener() {
            @Override
            public void onMoreClick(TocAdapter adapter, View itemView) {
                TocNode node = (TocNode)itemView.getTag(R.id.key_toc_node);
                adapter.loadToc(node);
                // After a new level is loaded, the list scrolls back to the first row.
                tocListView.setSelection(0);
            }
        });
        tocListView.setAdapter(tocAdapter);
        tocListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TocNode node = (TocNode)view.getTag(R.id.key_toc_node);
                // A tap navigates in place for the ".." row or for a node that has children but no
                // page of its own; any other node returns its path and closes the activity.
                if(node.isUp || (!node.hasEntry() && node.hasChild())) {
                    tocAdapter.loadToc(node);
                    tocListView.setSelection(0);
                } else {
                    Intent i = new Intent(TocActivity.this, ChmActivity.class);
                    i.putExtra(Constants.INTENT_TOC_PATH, node.path);
                    // The result code tells the caller that the path is a TOC path, not a bookmark
                    // path.
                    setResult(Constants.INTENT_TOC_RESULT, i);
                    finish();
                }
            }
        });

        bookmarkListView = (ListView)findViewById(R.id.bookmark_list);
        bookmarkListView.setAdapter(new BookMarkAdapter(this));
        bookmarkListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bookmark is read from the row view's tag, not from the position.
                BookMark bm = (BookMark)view.getTag(R.id.key_bookmark);
                Intent i = new Intent(TocActivity.this, ChmActivity.class);
                i.putExtra(Constants.INTENT_BOOKMARK_PATH, bm.path);
                setResult(Constants.INTENT_BOOKMARK_RESULT, i);
                finish();
            }
        });

        // Tab mode must be set before tabs are added so that they appear as navigation tabs.
        getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        tabToc = getSupportActionBar().newTab();
        tabToc.setIcon(R.drawable.toc_tab);
        tabToc.setText(R.string.toc);
        tabToc.setTabListener(this);
        getSupportActionBar().addTab(tabToc);

        tabBookmark = getSupportActionBar().newTab();
        tabBookmark.setIcon(R.drawable.bookmark_tab);
        tabBookmark.setText(R.string.bookmark);
        tabBookmark.setTabListener(this);
        getSupportActionBar().addTab(tabBookmark);

        releaseType = getString(R.string.release_type);
        adContainer = findViewById(R.id.ad_view);
        adLoader = new AdLoader(adContainer, getString(R.string.amazon_key), getString(R.string.mediation_key));
        // Ads are enabled for every release type except the exact string "pro_version".
        if(!"pro_version".equals(releaseType)) {
            adLoader.enable();
        } else {
            adLoader.disable();
        }
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Any tab other than the TOC tab shows the bookmark list.
        if(tab == tabToc) {
            this.showToc();
        } else {
            this.showBookmark();
        }
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }



}
