/*
 * Lists one level of the book's table of contents, using the book held in ChmBookShare.book.
 * loadToc replaces the rows with a node's children, puts a ".." row first below the root, and
 * stores the node's path in the book's currentToc. The constructor looks that path up in the
 * tree's tocPathMap, so reopening the screen returns to the last level viewed, or to the root if
 * the path is unknown. Row clicks and "more" button taps are handed to the activity, which calls
 * loadToc again.
 */
package com.lantelor.superchm.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lantelor.superchm.R;
import com.lantelor.superchm.model.TocNode;
import com.lantelor.superchm.model.TocTree;

import java.util.ArrayList;
import java.util.List;

public class TocAdapter extends BaseAdapter {
    private List dataList = new ArrayList();
    private LayoutInflater mInflater;
    private Context context;
    TocListener tocListener;

    public TocAdapter(Context c, TocListener l) {
        context = c;
        tocListener = l;
        mInflater = LayoutInflater.from(c);
        
        if(ChmBookShare.book != null) {
        	
        	// A changed encoding means the stored tree was parsed with the old one, so it is
        	// rebuilt first and the flag is cleared.
        	if(ChmBookShare.book.encodingChanged) {
        		ChmBookShare.book.parseToc();
        		ChmBookShare.book.encodingChanged = false;
        	}
        	
        	boolean hasToc = ChmBookShare.book.hasToc();

        	TocTree tree = ChmBookShare.book.getToc();
        	// Without a TOC nothing is loaded and the list stays empty.
        	if(hasToc) {
            	TocNode currentToc = null;
            	if(ChmBookShare.book.currentToc != null) {
            		currentToc = (TocNode)tree.tocPathMap.get(ChmBookShare.book.currentToc); 
            	}
                
            	// Falls back to the root when currentToc is unset or no longer in the path map.
            	if(currentToc == null) {
                    loadToc(tree.root);
            	} else {
            		loadToc(currentToc);
            	}
        	}
        }
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // The title view, the button and its listener are set up only once per inflated view and
        // then reused through the TocTag holder.
        if (v == null) {
            v = mInflater.inflate(R.layout.toc_item, null);
            final View itemView = v;

            TocTag tag = new TocTag();
            tag.tocTitleView = (TextView)v.findViewById(R.id.toc_title);
            tag.tocMoreView = (ImageButton)v.findViewById(R.id.toc_more);
            tag.tocMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // itemView is fixed when the row view is created, but its key_toc_node tag is
                    // reset on each getView, so the listener reports whatever node the row
                    // currently shows.
                    tocListener.onMoreClick(TocAdapter.this, itemView);
                }
            });
            v.setTag(R.id.key_toc_view_tag, tag);
        }

        TocTag tag = (TocTag)v.getTag(R.id.key_toc_view_tag);

        TocNode toc = (TocNode)dataList.get(position);

        tag.tocTitleView.setText(toc.name);

        // Nodes without a path, which cannot be opened as a page, get a separate colour.
        if(toc.path == null || toc.path.length() == 0) {
            tag.tocTitleView.setTextColor(context.getResources().getColor(R.color.toc_color_none));
        } else {
            tag.tocTitleView.setTextColor(context.getResources().getColor(R.color.toc_color));
        }

        if(toc.isUp) {
            tag.tocMoreView.setVisibility(View.VISIBLE);
            tag.tocMoreView.setImageResource(R.drawable.up);
        } else {
            if(toc.hasChild()) {
                tag.tocMoreView.setVisibility(View.VISIBLE);
                tag.tocMoreView.setImageResource(R.drawable.forward_normal);
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so titles stay aligned.
                tag.tocMoreView.setVisibility(View.INVISIBLE);
            }
        }

        v.setTag(R.id.key_toc_node, toc);

        return v;
    }

    public void loadToc(TocNode node) {
        // Cleared first, so a null node, a node without children or a missing book leaves an empty
        // list.
        dataList.clear();

        if(ChmBookShare.book != null && node != null && node.hasChild()) {
        	
            // The ".." row is a copy of the parent with a new name and isUp set. Loading it
            // therefore shows the parent's children, and no further ".." row appears once the
            // parent is the root. For example, a node two levels down yields [.., child1, child2].
            // Clicking ".." lists the parent's siblings, with a ".." row at the top.
            if(!node.isRoot) {
                TocNode tocUp = new TocNode();
                tocUp.isUp = true;
                tocUp.name = "..";
                tocUp.isRoot = node.parent.isRoot;
                tocUp.path = node.parent.path;
                tocUp.children = node.parent.children;
                tocUp.id = node.parent.id;
                tocUp.entry = node.parent.entry;
                tocUp.next = node.parent.next;
                tocUp.parent = node.parent.parent;
                dataList.add(tocUp);
            }

            dataList.addAll(node.children);
            // The path saved here is the key the constructor looks up in tocPathMap.
            ChmBookShare.book.currentToc = node.path;
        }

        this.notifyDataSetChanged();
    }

    class TocTag {
        TextView tocTitleView;
        ImageButton tocMoreView;
    }
}
