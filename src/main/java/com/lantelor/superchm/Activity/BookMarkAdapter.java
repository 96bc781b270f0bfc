/*
 * Feeds bookmark titles into a list view. The constructor loads the list once from
 * BookmarkManager. It loads only the bookmarks for the file of the book held in ChmBookShare when
 * that book and its path are set, and every stored bookmark otherwise. getView reuses row views
 * through a BookmarkTag holder. It attaches each row's BookMark under key_bookmark so code
 * handling a row can read it back.
 */
package com.lantelor.superchm.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantelor.superchm.R;
import com.lantelor.superchm.model.BookMark;
import com.lantelor.superchm.model.BookmarkManager;

import java.util.List;

public class BookMarkAdapter extends BaseAdapter {
    List bookMarkList;
    private LayoutInflater mInflater;

    public BookMarkAdapter(Context context) {
        mInflater = LayoutInflater.from(context);

        // 加载
        if (ChmBookShare.book == null || ChmBookShare.book.getFilePath() == null) {
            bookMarkList = BookmarkManager.mgr().loadAll();
        } else {
            bookMarkList = BookmarkManager.mgr().loadByFile(ChmBookShare.book.getFilePath());
        }
    }

    @Override
    public int getCount() {
        return bookMarkList.size();
    }

    @Override
    public Object getItem(int position) {
        return bookMarkList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; no id taken from the bookmark itself is used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View bookmarkView = convertView;
        BookmarkTag mTag;

        if (bookmarkView == null) {

            bookmarkView = mInflater.inflate(R.layout.bookmark_item, null);

            mTag = new BookmarkTag();
            mTag.bookmarkTitleView = bookmarkView.findViewById(R.id.bookmark_title);

            // The holder is cached only on a freshly inflated row; recycled rows already carry it,
            // so the lookup below serves both cases.
            bookmarkView.setTag(R.id.key_bookmark_view_tag, mTag);
        }

        mTag = (BookmarkTag) bookmarkView.getTag(R.id.key_bookmark_view_tag);

        BookMark bookmark = (BookMark) bookMarkList.get(position);

        mTag.bookmarkTitleView.setText(bookmark.title);

        bookmarkView.setTag(R.id.key_bookmark, bookmark);

        return bookmarkView;
    }

    class BookmarkTag {
        TextView bookmarkTitleView;
    }

}
