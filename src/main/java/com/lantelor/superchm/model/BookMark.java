/*
 * Holds one bookmark and turns it into, and back from, one text line. The line has five fields
 * joined by "||": id, title, file, path and time in FMT. BookmarkManager stores that line under
 * the id and rebuilds bookmarks with fromString. Sorting puts the newest first, and equality
 * compares the id only.
 */
package com.lantelor.superchm.model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class BookMark implements Comparable<BookMark>
{
	public static final String FMT = "yyyy-MM-dd HH:mm:ss";

	public String id;
	public String title;
	public String file;
	public String path;
	public Date time;

	private BookMark()
	{
	}

	public static BookMark fromString(String s)
	{
		if (s == null)
			return null;

		// The limit of Integer.MAX_VALUE keeps trailing empty fields, so a bookmark with an empty
		// path and time still splits into five parts.
		String[] parts = s.split("\\|\\|", Integer.MAX_VALUE);
		BookMark b = new BookMark();
		// With fewer than five fields or an unparsable time, the error is printed and the partly
		// filled bookmark is still returned.
		try
		{
			b.id = parts[0];
			b.title = parts[1];
			b.file = parts[2];
			b.path = parts[3];
			b.time = new SimpleDateFormat(FMT).parse(parts[4]);
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return b;
	}

	public static BookMark newBookMark(String file, String title, String path)
	{
		BookMark b = new BookMark();
		b.id = UUID.randomUUID().toString();
		b.title = title;
		b.file = file;
		b.path = path;
		b.time = new Date();

		return b;
	}

	// 按书签生成时间降序排列
	public int compareTo(BookMark other)
	{
		// Null times sort last: a bookmark with a time comes before one without, and two without
		// compare equal.
		if (other.time == null)
			return time == null ? 0 : -1;
		if (time == null)
			return 1;
		return other.time.compareTo(time);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o instanceof BookMark)
		{
			BookMark v = (BookMark) o;
			if (v.id != null && v.id.equals(id))
				return true;
		}
		return false;
	}

	@Override
	public String toString()
	{
		StringBuilder s = new StringBuilder();

		s.append(id == null ? "" : id).append("||");
		s.append(title == null ? "" : title).append("||");
		s.append(file == null ? "" : file).append("||");
		s.append(path == null ? "" : path).append("||");
		s.append(time == null ? "" : new SimpleDateFormat(FMT).format(time));
		return s.toString();
	}
}
