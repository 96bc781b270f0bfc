/*
 * Keeps all bookmarks in memory and in a private preferences file, one string per bookmark id.
 * init must run first: it opens the file and builds the singleton, whose constructor reads every
 * stored entry. The list serves sorted loads. The map is keyed by file plus "||" plus path and
 * serves find, so a later bookmark for the same page replaces the earlier one there. Saves and
 * deletes commit to preferences before changing memory.
 */
package com.lantelor.superchm.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookmarkManager
{
	private static final String BOOKMARK_PREFERENCE = "chm_bookmark";

	private static SharedPreferences bookmarkPreferences;
	private static BookmarkManager mgr;

	private List bookMarkList = new ArrayList(20);
	private Map bookMarkMap = new HashMap();

	private BookmarkManager()
	{
		Map<String, ?> stored = bookmarkPreferences.getAll();
		for (String key : stored.keySet())
		{
			BookMark b = BookMark.fromString((String) stored.get(key));
			if (b != null)
			{
				bookMarkList.add(b);
				bookMarkMap.put(b.file + "||" + b.path, b);
			}

		}
	}

	// 书签添加到内存中
	private void add(BookMark b)
	{
		bookMarkList.add(b);
		bookMarkMap.put(b.file + "||" + b.path, b);
	}

	// 从内存中删除书签
	private void del(BookMark b)
	{
		// Removal from the list relies on BookMark.equals, which matches on id only.
		bookMarkList.remove(b);
		bookMarkMap.remove(b.file + "||" + b.path);
	}

	public static void init(Context context)
	{
		bookmarkPreferences = context.getSharedPreferences(BOOKMARK_PREFERENCE,
				Context.MODE_PRIVATE);

		mgr = new BookmarkManager();
	}

	public static BookmarkManager mgr()
	{
		return mgr;
	}

	// 删除书签
	public void delete(BookMark b)
	{
		if (b != null && b.id != null)
		{
			SharedPreferences.Editor e = bookmarkPreferences.edit();
			e.remove(b.id);
			e.commit();
			del(b);
		}
	}

	/**
	 * Iterates a fresh list from loadByFile, so deleting during the loop does not disturb it.
	 */
	public void deleteByChmMeta(ChmMeta meta)
	{
		List<BookMark> bookMarks = loadByFile(meta.file);
		for (BookMark b : bookMarks)
		{
			delete(b);
		}
	}

	public BookMark find(String file, String path)
	{
		String key = file + "||" + path;
		return (BookMark) bookMarkMap.get(key);
	}

	// 加载所有的书签
	public List loadAll()
	{
		// Returns a sorted copy, newest first, so callers can change it without touching the held
		// list.
		List<BookMark> l = new ArrayList(bookMarkList.size());
		l.addAll(bookMarkList);
		Collections.sort(l);
		return l;
	}

	// 加载指定书籍或者chm的书签
	public List loadByFile(String file)
	{
		List<BookMark> l = loadAll();
		List<BookMark> ret = new ArrayList();
		for (BookMark b : l)
		{
			if (b.file != null && b.file.equals(file))
				ret.add(b);
		}
		return ret;
	}

	/**
	 * 存储书签到文件中,id为null则不存储
	 * 
	 * @param b
	 *            书签实例
	 */
	public void saveBookMark(BookMark b)
	{
		if (b != null && b.id != null)
		{
			SharedPreferences.Editor e = bookmarkPreferences.edit();
			e.putString(b.id, b.toString());
			e.commit();
			add(b);
		}
	}
}
