/*
 * Reads and writes app settings and the book library, both kept in Android SharedPreferences. The
 * default preferences hold reading options, the run count and the scan time. A private library
 * file maps each book file path to its ChmMeta string. scan walks the folder tree, adds newly
 * found .chm files to the caller's list and the library, and reports each one through the
 * listener. loadChm rebuilds and sorts the library, and deleteChm removes a book and its
 * bookmarks. init must run before use, since the static preference fields are set only there.
 */
package com.lantelor.superchm.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.lantelor.superchm.Activity.ChmScanListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ChmManager {
	private static final String CHM_LIB = "chm_lib";
	private static final String KEY_RUN_COUNT = "run_count_1";
	public static final String KEY_BRIGHTNESS = "brightness";
	public static final String KEY_NIGHT_MODE = "night_mode";
	public static final String KEY_NIGHT_MODE_TEXT = "nigh_mode_text";
	public static final String KEY_NIGHT_MODE_BG = "nigh_mode_bg";
	public static final String KEY_NIGHT_MODE_LINK = "nigh_mode_link";
	public static final String KEY_PINCH_ZOOM = "pinch_zoom";
	public static final String KEY_BOOK_ORDER = "book_order";
	public static final String KEY_DISABLE_READING_ADS = "disable_reading_ad";
	public static final String KEY_BLOCK_NETWORK_LOADS = "block_network_loads";
	public static final String KEY_BLOCK_NETWORK_IMAGE = "block_network_image";
	public static final String KEY_BOOK_FOLDER = "book_folder"; // 扫描文件夹
	public static final String KEY_LAST_SCAN = "last_scan";
	private static final int MAX_SCAN_DEPTH = 5;// 最大扫描深度

	private static SharedPreferences preferences;
	private static SharedPreferences library;
	/**
	 * Created at class load and replaced by init; until init runs, the preference fields are null.
	 */
	private static ChmManager mgr = new ChmManager();
	private boolean scanning = false; // 是否正在进行扫描

	/**
	 * Both comparators call back into compareByName on this instance; book_order "0" selects name
	 * order, and any other value selects time order.
	 */
	public Comparator nameCompare = new NameComparator(this);

	public Comparator timeCompare = new TimeComparator(this);

	/**
	 * Case-insensitive title order; b's null title is checked first and returns 1, then a's null
	 * title returns -1.
	 */
	final int compareByName(ChmMeta a, ChmMeta b) {
		if (b.title == null)
			return 1;
		if (a.title == null)
			return -1;
		return (a.title.toLowerCase().compareTo(b.title.toLowerCase()));
	}

	private String formatColor(int color) {
		// Drops the alpha byte and prints six hex digits, e.g. 0xff444444 gives "#444444".
		return String.format("#%06X", (0xFFFFFF & color));
	}

	public static void init(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		library = context.getSharedPreferences(CHM_LIB, Context.MODE_PRIVATE);

		mgr = new ChmManager();
	}

	/**
	 * Only the parent is canonicalized, so only a link in the last path element makes the
	 * canonical and absolute forms differ; any error gives false.
	 */
	public static boolean isSymlink(File file) {
		boolean ret = false;

		try {
			File fileInCanonicalDir;

			if (file.getParent() == null) {
				fileInCanonicalDir = file;
			} else {
				File canonicalDir = file.getParentFile().getCanonicalFile();
				fileInCanonicalDir = new File(canonicalDir, file.getName());
			}

			if (!fileInCanonicalDir.getCanonicalFile().equals(fileInCanonicalDir.getAbsoluteFile()))
				ret = true;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return ret;

	}

	public static ChmManager mgr() {
		return mgr;
	}

	// 询文件夹下的chm文件
	private void scanFile(List chmList, File f, File start, int depth, ChmScanListener listener,
			SharedPreferences.Editor e) {
		// Checked once per directory, so the list can grow past 1000 while one folder's files are
		// added.
		if (chmList.size() > 1000)
			return; // 扫描文件总数不超过1000

		File[] files = f.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					// The start folder is depth 0. Directories found at depth 5 are still entered
					// at depth 6, and from depth 6 on subfolders are skipped, so seven levels get
					// listed.
					if (depth > MAX_SCAN_DEPTH) // 扫描深度超过5层,停止扫描下一层
						continue;
					// 判断文件夹是否是软链接
					// 如果扫描整个文件系统，且文件夹为软链接，就不对该文件夹进行扫描
					if (start.getPath().equals("/")) {
						if (isSymlink(file))
							continue;
					}
					scanFile(chmList, file, start, depth + 1, listener, e);
				} else {// 对文件进行判断
					String filename = file.getName();
					if (filename.toLowerCase().endsWith(".chm")) {
						ChmMeta ci = ChmMeta.getEmptyChmMeta();
						ci.file = file.getPath();
						// The title is the name without its final extension, e.g. "Guide.v2.chm"
						// gives "Guide.v2".
						ci.title = filename.substring(0, filename.lastIndexOf("."));
						ci.size = file.length();
						// The duplicate check uses ChmMeta equality against entries already in the
						// list. New books are written to the shared editor, which scan commits
						// once at the end.
						if (!chmList.contains(ci)) { // chm在书库中不存在,则添加之
							chmList.add(ci);
							e.putString(ci.file, ci.toString());
							listener.onChmFind(ci);
						}
					}
				}
			}
		}
	}

	public void deleteChm(ChmMeta meta, boolean deleteSourceFile) {
		File f = new File(meta.file);
		// The library entry and the bookmarks are removed whether or not the file deletion
		// succeeds.
		if (deleteSourceFile) {
			f.delete();
		}

		// 从书库中删除，并删除书签
		SharedPreferences.Editor editor = library.edit();
		editor.remove(meta.file);
		editor.commit();

		BookmarkManager.mgr().deleteByChmMeta(meta);
	}

	public float getBrightness() {
		// The default -1 passes through unchanged; values above 1 become 1, and positive values
		// under 0.05 become 0.05, e.g. 0.02 gives 0.05.
		float level = preferences.getFloat(KEY_BRIGHTNESS, -1f);
		if (level > 1.0f)
			level = 1.0f;
		else if (level > 0.0f && level < 0.05f)
			level = 0.05f;
		return level;
	}

	public String getNightModeBg() {
		return formatColor(preferences.getInt(KEY_NIGHT_MODE_BG, 0xff444444));
	}

	public String getNightModeLink() {
		return formatColor(preferences.getInt(KEY_NIGHT_MODE_LINK, 0xffe3ff33));
	}

	public String getNightModeText() {
		return formatColor(preferences.getInt(KEY_NIGHT_MODE_TEXT, 0xffefefef));
	}

	public int getRunCount() {
		// Each call increments and commits the count, so the first call returns 1; getRunCountOnly
		// reads the count without changing it.
		int count = preferences.getInt(KEY_RUN_COUNT, 0) + 1;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(KEY_RUN_COUNT, count);
		editor.commit();
		return count;
	}

	public int getRunCountOnly() {
		return preferences.getInt(KEY_RUN_COUNT, 0);
	}

	// 获取扫描的起始路径
	public String getScanDir() {
		String path = preferences.getString(KEY_BOOK_FOLDER, null);
		if (path == null) {
			// 默认使用根目录作为扫描路径
			path = "/";
			// Falls back to the external storage path when available, else to the file system
			// root, which turns on the symlink check in scanFile.
			if (Environment.getExternalStorageDirectory() != null) {
				path = Environment.getExternalStorageDirectory().getPath();
			}
		}

		return path;
	}

	public boolean isBlockNetworkImage() {
		return preferences.getBoolean(KEY_BLOCK_NETWORK_IMAGE, false);
	}

	public boolean isBlockNetworkLoads() {
		return preferences.getBoolean(KEY_BLOCK_NETWORK_LOADS, false);
	}

	public boolean isDisableReadingAds() {
		return preferences.getBoolean(KEY_DISABLE_READING_ADS, false);
	}

	public boolean isNightMode() {
		return preferences.getBoolean(KEY_NIGHT_MODE, false);
	}

	public boolean isSupportPinchZoom() {
		return preferences.getBoolean(KEY_PINCH_ZOOM, true);
	}

	public List loadChm() {
		List<ChmMeta> chmLib = new ArrayList(20);

		Map<String, ?> stored = library.getAll();
		for (String key : stored.keySet()) {
			ChmMeta meta = ChmMeta.getChmMeta((String) stored.get(key));
			if (meta != null)
				chmLib.add(meta);
		}

		if (preferences.getString(KEY_BOOK_ORDER, "0").equals("0"))
			Collections.sort(chmLib, nameCompare);
		else
			Collections.sort(chmLib, timeCompare);

		return chmLib;
	}

	public void saveBrightness(float level) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putFloat(KEY_BRIGHTNESS, level);
		editor.commit();
	}

	public void saveChm(ChmMeta meta) {
		if (meta != null && meta.file != null) {
			SharedPreferences.Editor editor = library.edit();
			editor.putString(meta.file, meta.toString());
			editor.commit();
		}
	}

	public void scan(List chmList, ChmScanListener listener) {
		// The flag turns a call made during a running scan into a no-op; the listener gets
		// scanBegin and scanEnd around the walk.
		if (!scanning) {
			scanning = true;
			listener.scanBegin();

			File bookFolder = new File(getScanDir());
			SharedPreferences.Editor e = library.edit();

			scanFile(chmList, bookFolder, bookFolder, 0, listener, e);
			e.commit();

			// 记录扫描时间(s)
			SharedPreferences.Editor e1 = preferences.edit();
			e1.putLong(KEY_LAST_SCAN, Calendar.getInstance().getTimeInMillis() / 1000);
			e1.commit();

			listener.scanEnd();
			scanning = false;
		}
	}

	public long secondsFromLastScan() {
		long ts = Calendar.getInstance().getTimeInMillis() / 1000;

		// With no scan recorded, the default 0 makes the result the number of seconds since the
		// epoch.
		long lastScan = preferences.getLong(KEY_LAST_SCAN, 0);

		return (ts - lastScan);
	}

	public void setNightMode(boolean nightMode) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(KEY_NIGHT_MODE, nightMode);
		editor.commit();
	}

	// 对图书书单排序
	public void sortChmList(List chmList) {
		if (preferences.getString(KEY_BOOK_ORDER, "0").equals("0")) {
			Collections.sort(chmList, nameCompare);
		} else {
			Collections.sort(chmList, timeCompare);
		}
	}
}
