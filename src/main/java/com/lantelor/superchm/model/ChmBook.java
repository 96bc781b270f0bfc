/*
 * Opens a CHM archive through native methods and serves its pages by internal path. The
 * constructor works in a fixed order: it opens the file, loads every entry, indexes the entries by
 * lowercased path, picks the contents file and parses it into a TocTree. parseToc needs entryMap
 * filled before it runs. Page lookups fall back through case and URL forms, and next or previous
 * pages follow the contents tree's links. The object also holds search hits, the search term and
 * view settings for callers.
 */
package com.lantelor.superchm.model;

import com.lantelor.superchm.search.ChmSearch;
import com.lantelor.superchm.util.EncodingUtil;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChmBook {
	private String filePath;
	/**
	 * Handle set by nativeOpen and passed to every native load; the constructor treats a zero
	 * value after opening as failure.
	 */
	private long pid = 0;
	private ArrayList allEntries = new ArrayList();
	private Map entryMap = new HashMap();
	private String tocPath;
	private TocTree tocTree;
	public String encoding;
	private String mainPath;

	public boolean encodingChanged = false;
	private List searchHitList = new ArrayList();
	public String searchEncoding;
	public ChmSearch chmSearch;
	private String searchTerm;

	public String currentToc;
	public int pageScale;
	public boolean fullScreen;

	public ChmBook(File file) {
		this(file.getPath(), null);
	}

	public ChmBook(String path, String enc) {// 构造函数
		filePath = path;
		encoding = enc;

		if (path == null || !new File(path).exists())
			throw new RuntimeException("file does not exist");

		int rc = nativeOpen(path);
		if (rc != 0 || pid == 0)
			throw new RuntimeException("open error");

		nativeLoadEntries(allEntries, pid);

		for (Iterator it = allEntries.iterator(); it.hasNext();) {
			ChmEntry entry = (ChmEntry) it.next();
			if (entry.path != null) {
				// Paths are lowercased before being keyed, which is why lookups elsewhere fall
				// back to lowercase and canSearch lowercases its names.
				entry.path = entry.path.toLowerCase();
				entryMap.put(entry.path, entry);

				// Only the first entry ending in .hhc becomes the table of contents.
				if (tocPath == null) {
					if (entry.path.endsWith(".hhc")) { // 检索toc目录文件
						tocPath = entry.path;
					}
				}
			}
		}

		// 解析并生成目录
		parseToc();
	}

	// 加载页面到内存中
	private byte[] loadPage(ChmEntry ei) {
		// A null entry yields null without calling native code; otherwise the entry's stored
		// location fields are handed to the loader together with the handle.
		return (ei != null) ? nativeLoadPage(ei.path, ei.flags, ei.space, ei.length, ei.start, pid) : null;
	}

	private native int nativeOpen(String file); // 被构造函数调用

	private native List nativeLoadEntries(ArrayList list, long pid); // 被构造函数调用

	private native byte[] nativeLoadPage(String path, int flags, int space, long length, long start, long pid);

	private native void nativeClose();

	public void addSearchHitList(List hitList) {
		searchHitList.clear();
		searchHitList.addAll(hitList);
	}

	public boolean canSearch() {
		// Requires both named internal entries to exist; lowercasing matches how the constructor
		// keyed the map.
		return (entryMap.get("/$FIftiMain".toLowerCase()) != null && entryMap.get("/#URLTBL".toLowerCase()) != null);
	}

	public void close() {
		nativeClose();
	}

	@Override
	public void finalize() throws Throwable {
		if (pid > 0)
			nativeClose();

		super.finalize();
	}

	public ChmEntry getChmEntry(String path) {
		return (ChmEntry) entryMap.get(path);
	}

	public String getFilePath() {
		return filePath;
	}

	public String getMainPath() {
		if (mainPath != null)
			return mainPath;

		// The result is cached in mainPath. The contents tree's main page wins, else the first
		// .html or .htm entry in archive order, else null.
		if (hasToc())
			mainPath = tocTree.getMainPageInToc();

		if (mainPath == null) {
			for (Iterator it = allEntries.iterator(); it.hasNext();) {
				ChmEntry en = (ChmEntry) it.next();
				if (en.path != null) {
					String path = en.path.toLowerCase();
					if (path.endsWith(".html") || path.endsWith(".htm")) {
						mainPath = en.path;
						break;
					}
				}
			}
		}

		return mainPath;
	}

	public ChmEntry getNextEntryWithPage(String path) {
		if (path == null)
			return null;

		ChmEntry entry = null;
		TocNode n;

		if (hasToc()) {
			// Three lookups are tried in turn: the path as given, lowercased, then URL-encoded in
			// UTF-8.
			n = (TocNode) tocTree.tocPathMap.get(path);
			if (n == null)
				n = (TocNode) tocTree.tocPathMap.get(path.toLowerCase());

			if (n == null) {
				try {
					n = (TocNode) tocTree.tocPathMap.get(URLEncoder.encode(path, "utf-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Walks forward at most ten nodes and returns the first following node that has an
			// entry; e.g. if the next two nodes have no entry, the third one's entry is returned.
			for (int retry = 0; retry < 10 && n != null; retry++, n = n.next) {
				if (n.next != null && n.next.entry != null) {
					entry = n.next.entry;
					break;
				}
			}
		}
		return entry;
	}

	public ChmEntry getPreviousEntryWithPage(String path) {
		if (path == null)
			return null;

		ChmEntry entry = null;
		TocNode n;

		if (hasToc()) {
			// path可能被编码过
			n = (TocNode) tocTree.tocPathMap.get(path);
			if (n == null)
				n = (TocNode) tocTree.tocPathMap.get(path.toLowerCase());

			if (n == null) {
				try {
					n = (TocNode) tocTree.tocPathMap.get(URLEncoder.encode(path, "utf-8"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Same bounded walk as the forward case, following previous links instead.
			for (int i = 0; i < 10 && n != null; i++, n = n.previous) {
				if (n.previous != null && n.previous.entry != null) {
					entry = n.previous.entry;
					break;
				}
			}
		}
		return entry;
	}

	public List getSearchHitList() {
		return searchHitList;
	}

	public String getSearchTerm() {
		return searchTerm;
	}

	public TocTree getToc() {
		return tocTree;
	}

	public synchronized boolean hasEncoding() {
		return (encoding != null && encoding.length() > 0);
	}

	public boolean hasToc() {
		return (tocTree != null && tocTree.root.hasChild());
	}

	public byte[] loadPage(String path) {
		ChmEntry ei = (ChmEntry) entryMap.get(path);
		// Tries the exact path, then lowercase, then URL-decoded and lowercase; returns null when
		// all three miss.
		if (ei == null)
			ei = (ChmEntry) entryMap.get(path.toLowerCase());

		if (ei == null) {
			try {
				ei = (ChmEntry) entryMap.get(URLDecoder.decode(path, "utf-8").toLowerCase());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return loadPage(ei);

	}

	// 解析toc目录字节流,包括识别toc使用的编码
	public void parseToc() {
		String s;

		if (tocPath == null) {
			return;
		}

		long start = System.nanoTime();
		byte[] bytes = loadPage(tocPath);
		System.out.println("parseToc:" + (System.nanoTime() - start) / 1000000.0);

		if (bytes == null)
			return;

		try {
			if (encoding == null || encoding.length() == 0) {
				searchEncoding = EncodingUtil.detectEncode(bytes);
				s = new String(bytes, searchEncoding);
				// A detected encoding is kept as the book encoding only for these two; any other
				// detection decodes the contents but leaves encoding unset.
				if (searchEncoding.equalsIgnoreCase("windows-1251") || searchEncoding.equalsIgnoreCase("windows-1252"))
					encoding = searchEncoding;
			} else
				s = new String(bytes, encoding);

			// Any exception while decoding or parsing is printed and leaves tocTree unchanged.
			tocTree = new TocTree(entryMap, s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setSearchTerm(String term) {
		searchTerm = term;
	}
}
