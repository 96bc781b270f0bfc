/*
 * Lists the subdirectories of one directory as rows for a ListView. goDir rebuilds a name-to-path
 * map, copies its keys into the row list and refreshes the view. getView shows each name and tags
 * the row with its full path, which the activity's click handler passes back to goDir.
 * Construction starts at ChmManager's scan directory.
 */
package com.lantelor.superchm.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantelor.superchm.R;
import com.lantelor.superchm.model.ChmManager;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FolderAdapter extends BaseAdapter {

	private Context context;

	private LayoutInflater mInflater;

	/**
	 * Insertion order keeps ".." as the first row, ahead of the folders in the order listFiles
	 * returned them; a folder with the same name replaces the earlier entry.
	 */
	private Map fileMap = new LinkedHashMap();
	private List fileList = new ArrayList();

	private String currentDir;

	private FolderActivity.FolderClickListener listener;

	public FolderAdapter(Context context, FolderActivity.FolderClickListener listener) {
		this.context = context;
		this.listener = listener;
		mInflater = LayoutInflater.from(context);

		currentDir = ChmManager.mgr().getScanDir();
		goDir(currentDir);
	}

	public int getCount() {
		return fileList.size();
	}

	public Object getItem(int position) {
		return fileList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.folder_item, null);
		}

		TextView titleView = (TextView) convertView
				.findViewById(R.id.folder_title);
		String fileName = (String) fileList.get(position);
		titleView.setText(fileName);
		// The tag carries the full path, so the click handler never needs the row position or the
		// row list.
		convertView.setTag(R.id.folder_path, fileMap.get(fileName));
		return convertView;
	}
	
	public void goDir(String path) {
		fileMap.clear();
		if (path == null) {
			path = "/";
		}
		File dirFile = new File(path);

		// Only the literal "/" counts as the root; every other path gets a ".." row pointing at
		// its parent.
		if (!path.equals("/")) {
			fileMap.put("..", dirFile.getParentFile().getPath());
		}

		File[] files = dirFile.listFiles(new FileFilter() {
			public boolean accept(File pathname) {
				return pathname.isDirectory();
			}
		});
		
		// listFiles returns null when the path is not a readable directory, leaving at most the
		// ".." row.
		if (files != null) {
			for (File file : files) {
				fileMap.put(file.getName(), file.getPath());
			}
		}
		
		fileList.clear();
		fileList.addAll(fileMap.keySet());
		notifyDataSetChanged();
		// The listener fires on every call, including the first one from the constructor, which is
		// how the activity learns its starting path.
		listener.onClick(path);
	}
}
