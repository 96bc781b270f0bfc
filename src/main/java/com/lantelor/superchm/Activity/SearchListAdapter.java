/*
 * Backs the search result list for one book: it runs a full-text query through a ChmSearch that is
 * built lazily from five internal book pages and kept on the book for later searches. Hits are
 * copied both into this adapter's list and into the book, so a new adapter built for the same book
 * shows the last results again. Every outcome, including a blank query, no hits, an unsearchable
 * book or a thrown exception, ends by refreshing the list and calling the SearchCallback exactly
 * once. Failures show as a single disabled row.
 */
package com.lantelor.superchm.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantelor.superchm.R;
import com.lantelor.superchm.model.ChmBook;
import com.lantelor.superchm.search.ChmSearch;
import com.lantelor.superchm.search.SearchHit;

import java.util.ArrayList;
import java.util.List;

public class SearchListAdapter extends BaseAdapter {
    /**
     * Holds either real SearchHit objects or one disabled message row built by noResult,
     * noSearchable or searchError.
     */
    private List searchHitList = new ArrayList();
    private LayoutInflater mInflater;
    private Context context;
    private ChmBook book;

    public SearchListAdapter(Context c, ChmBook b) {
        book = b;
        context = c;
        mInflater = LayoutInflater.from(c);

        // Restores the results stored on the book by an earlier search; if there are none, the
        // list starts empty.
        if(book != null) {
            if(book.getSearchHitList().size() > 0) {
                searchHitList.clear();
                searchHitList.addAll(book.getSearchHitList());
            }
        }
    }

    /**
     * Returns null when there is no book or any of the five pages is missing, which search turns
     * into the "not searchable" row.
     */
    private ChmSearch initSearch() {
        ChmSearch chmSearch = null;

        if(book != null) {
            // The built index is cached on the book, so the pages are loaded and parsed only on
            // the first search for that book.
            if(book.chmSearch == null) {
                // Page names are lowercased before the lookup.
                byte[] fiftiMain = book.loadPage("/$FIftiMain".toLowerCase());
                byte[] urlTbl = book.loadPage("/#URLTBL".toLowerCase());
                byte[] topics = book.loadPage("/#TOPICS".toLowerCase());
                byte[] urlStr = book.loadPage("/#URLSTR".toLowerCase());
                byte[] strings = book.loadPage("/#STRINGS".toLowerCase());

                if(fiftiMain == null || urlTbl == null || topics == null || urlStr == null || strings == null) {
                    return null;
                }

                // The arguments go in another order than the pages were loaded: URL strings come
                // before topics.
                book.chmSearch = ChmSearch.getChmSearch(fiftiMain, urlTbl, urlStr, topics, strings, book.searchEncoding);
            }

            chmSearch = book.chmSearch;
        }

        return chmSearch;
    }

    public void search(String query, SearchCallback callback) {
        // A blank or whitespace-only query clears the list without touching the stored hits on the
        // book.
        if(query == null || query.trim().length() == 0) {
            searchHitList.clear();
            this.notifyDataSetChanged();
            callback.onSearch();
        } else {
            ChmSearch chmSearch = initSearch();
            if(chmSearch == null) {
                noSearchable(callback);
            } else {
                try {
                    List hits = chmSearch.search(query, true);
                    if(hits.size() != 0) {
                        // book is non-null here, because initSearch returns null without a book.
                        book.setSearchTerm(query);
                        book.addSearchHitList(hits);

                        searchHitList.clear();
                        searchHitList.addAll(hits);

                        this.notifyDataSetChanged();
                        callback.onSearch();
                    } else {
                        noResult(callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    searchError(callback);
                }
            }
        }
    }

    private void noResult(SearchCallback callback) {
        searchHitList.clear();

        SearchHit sh = new SearchHit();
        sh.enable = false;
        sh.title = context.getString(R.string.search_no_result);
        searchHitList.add(sh);
        this.notifyDataSetChanged();

        callback.onSearch();
    }

    private void noSearchable(SearchCallback callback) {
        searchHitList.clear();

        SearchHit sh = new SearchHit();
        sh.enable = false;
        sh.title = context.getString(R.string.no_searchable);
        searchHitList.add(sh);
        this.notifyDataSetChanged();

        callback.onSearch();
    }

    private void searchError(SearchCallback callback) {
        searchHitList.clear();

        SearchHit sh = new SearchHit();
        sh.enable = false;
        sh.title = context.getString(R.string.search_error);
        searchHitList.add(sh);
        this.notifyDataSetChanged();

        callback.onSearch();
    }

    @Override
    public int getCount() {
        return searchHitList.size();
    }

    @Override
    public Object getItem(int position) {
        return searchHitList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycles convertView, so the same row view may show a real hit in one call and a message
        // row in the next.
        View v = convertView;

        if (v == null) {
            v = mInflater.inflate(R.layout.search_item, null);
        }

        TextView title = (TextView)v.findViewById(R.id.search_title);
        SearchHit hit = (SearchHit)searchHitList.get(position);
        // Disabled rows show the message text greyed out; enabled rows show the hit title.
        if(hit.enable) {
            title.setEnabled(true);
            title.setText(hit.title);
        } else {
            title.setEnabled(false);
            title.setText(hit.title);
        }

        // Click handlers read the hit from this tag rather than from the position.
        v.setTag(R.id.key_search_meta, hit);

        return v;
    }

    /**
     * Called after the list has been updated, on every path through search.
     */
    public interface SearchCallback {
        public void onSearch();
    }
}
