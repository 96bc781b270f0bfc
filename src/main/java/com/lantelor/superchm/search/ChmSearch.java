/*
 * Answers keyword queries against a binary full-text index held in memory, and uses four side
 * tables to turn matched document numbers into titles and paths. The constructor reads the header.
 * search splits the keyword into terms and looks each one up through searchOneWord, which goes
 * from the root node to a leaf, compares words there, and decodes the location list of each match
 * in parseWLC. Later terms narrow the first term's hits through join, and the list is then sorted.
 * Every lookup moves one shared stream position and the wordBytes buffer, so calls must not
 * overlap.
 */
package com.lantelor.superchm.search;

import java.io.UnsupportedEncodingException;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChmSearch {

	/**
	 * Bytes of the last word decoded in the current node; a front-compressed entry reuses its
	 * first characterPosition bytes.
	 */
	private byte[] wordBytes;

	/**
	 * The three Root fields are the base bit widths that parseWLC hands to readSR for code counts,
	 * document deltas and location codes.
	 */
	int codeCountRoot;

	int codeCountScale;

	int codePage;

	int docIndexRoot;

	int docIndexScale;

	int locationCodeRoot;

	int locationCodeScale;

	int nodeLevel;

	int nodeSize;

	int rootNodeOffset;

	private List leafEntryList = new ArrayList();

	private Map WLCMap = new HashMap();

	/**
	 * Set for four code pages in parseHeader and otherwise null, in which case compare uses
	 * String.compareTo.
	 */
	RuleBasedCollator collator = null;

	private ChmRandomAccessStream stream;

	UrlTblParser urlTblParser;

	UrlStrParser urlStrParser;

	TopicsParser topicsParser;

	StringsParser stringsParser;

	String encoding;

	/**
	 * 构造一个ChmSearch对象.
	 */
	public ChmSearch(byte[] data, UrlTblParser urlTblParser,
			UrlStrParser urlStrParser, TopicsParser topicsParser,
			StringsParser stringsParser, String encoding) {
		stream = new ChmRandomAccessStream(data);
		this.urlTblParser = urlTblParser;
		this.urlStrParser = urlStrParser;
		this.topicsParser = topicsParser;
		this.stringsParser = stringsParser;
		this.encoding = encoding;
		if (this.encoding == null) {
			this.encoding = "utf-8";
		}
		parseHeader();
	}

	/**
	 * The collator is used only when both strings contain a char of U+0100 or above, so "abc"
	 * against "中" is ordered by UTF-16 code units.
	 */
	private int compare(String a, String b) {
		return collator != null && haveDoubleBytes(a) && haveDoubleBytes(b) ? collator
				.compare(a, b)
				: a.compareTo(b);
	}

	public static ChmSearch getChmSearch(byte[] data, byte[] urlTblData,
			byte[] urlStrData, byte[] topicsData, byte[] stringsData,
			String encoding) {
		ChmSearch ret = null;
		// Any exception from the header or a table is swallowed, so the caller gets null rather
		// than a half-built object.
		try {
			ret = new ChmSearch(data, new UrlTblParser(urlTblData),
					new UrlStrParser(urlStrData), new TopicsParser(topicsData),
					new StringsParser(stringsData), encoding);
		} catch (Exception e) {
		}
		return ret;
	}

	private boolean haveDoubleBytes(String s) {
		boolean ret = false;
		for (int i = 0; i < s.length(); i++) {
			if (isDoubleBytes(s.charAt(i))) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	private boolean isDoubleBytes(char ch) {
		return ch >= '\u0100' && ch <= '\uFFFF';
	}

	private void parseHeader() {
		// Fields are read in a fixed sequence. Only the root offset, tree depth, six width bytes,
		// node size and code page are kept; the other reads only advance the position.
		stream.skip(4);
		stream.readDWord();
		rootNodeOffset = stream.readDWord();
		stream.skip(4);
		stream.readDWord();
		stream.skip(4);
		nodeLevel = stream.readWord();
		stream.skip(4);
		
		docIndexScale = stream.read();
		docIndexRoot = stream.read();
		codeCountScale = stream.read();
		codeCountRoot = stream.read();
		locationCodeScale = stream.read();
		locationCodeRoot = stream.read();

		stream.skip(10);
		nodeSize = stream.readDWord();
		stream.skip(4);

		stream.readDWord();
		stream.readDWord();
		stream.readDWord();
		stream.readDWord();
		stream.readDWord();
		stream.readDWord();
		stream.readDWord();
		stream.readDWord();

		stream.skip(4);
		stream.skip(4);
		stream.skip(4);
		stream.skip(8 * 3);
		codePage = stream.readDWord();
		stream.readDWord();
		stream.skip(894);

		/**
		 * This may not suitable for all languages.
		 */
		if (codePage == 932) { // Japanese
			collator = (RuleBasedCollator) Collator
					.getInstance(Locale.JAPANESE);
		} else if (codePage == 936) { // simple chinese
			collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
		} else if (codePage == 949) { // Korean
			collator = (RuleBasedCollator) Collator.getInstance(Locale.KOREAN);
		} else if (codePage == 950) { // traditional Chinese
			collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
		}
	}

	private IndexEntry parseIndexEntry() throws UnsupportedEncodingException {
		IndexEntry ie = new IndexEntry();
		ie.wordPlusOne = stream.read();
		ie.characterPosition = stream.read();
		// wordPlusOne is one more than the count of new bytes. If the previous word is "apple",
		// characterPosition is 3 and the new bytes are "ly", then "app" is kept and the word
		// becomes "apply"; position 0, or no earlier word in the node, takes the bytes whole.
		byte[] temp = stream.readStringBytes(ie.wordPlusOne - 1);
		if (ie.characterPosition != 0 && wordBytes != null) {
			byte[] temp2 = new byte[ie.characterPosition + ie.wordPlusOne - 1];
			System.arraycopy(wordBytes, 0, temp2, 0, ie.characterPosition);
			System.arraycopy(temp, 0, temp2, ie.characterPosition,
					ie.wordPlusOne - 1);
			wordBytes = temp2;
			ie.word = new String(wordBytes, encoding);
		} else {
			ie.word = new String(temp, encoding);
			wordBytes = temp;
		}
		ie.leafNodeOffset = stream.readDWord();
		// These two bytes are skipped here and counted in IndexEntry.getSize, so the node-length
		// loop stays in step.
		stream.skip(2);
		return ie;
	}

	private LeafEntry parseLeafEntry() throws UnsupportedEncodingException {
		LeafEntry le = new LeafEntry();
		le.wordPlusOne = stream.read();
		le.characterPosition = stream.read();
		byte[] b = stream.readStringBytes(le.wordPlusOne - 1);
		String word;
		if (le.characterPosition != 0 && wordBytes != null) {
			byte[] temp = new byte[le.characterPosition + le.wordPlusOne - 1];
			System.arraycopy(wordBytes, 0, temp, 0, le.characterPosition);
			System.arraycopy(b, 0, temp, le.characterPosition,
					le.wordPlusOne - 1);
			wordBytes = temp;
			word = new String(wordBytes, encoding);
		} else {
			word = new String(b, encoding);
			wordBytes = b;
		}
		le.word = word;
		le.context = stream.read();
		le.numberWLC = stream.readEncInt();
		// WLCOffset is an absolute offset into the same data; parseWLC seeks there later.
		le.WLCOffset = stream.readDWord();
		stream.skip(2);
		le.WLCByteLength = stream.readEncInt();
		return le;
	}

	/**
	 * Decodes numberWLC records, each on a fresh SRReader: a delta added to a running docIndex, a
	 * code count, then that many location codes. A record becomes a hit, rated by its code count,
	 * only if the count is nonzero and both its topic and its URL-table offset resolve. Any
	 * exception ends decoding with the hits found so far.
	 */
	private Collection parseWLC(LeafEntry le) {
		Collection ret = new HashSet();
		stream.seek(le.WLCOffset);
		int i = 0;
		int docIndex = 0;
		while (i < le.numberWLC.result) {
			try {
				ChmRandomAccessStream.SRReader sr = stream.getSRReader();
				// Deltas of 3 and then 2 make the second record refer to topic 5.
				docIndex += sr.readSR(docIndexRoot);
				int codeCount = sr.readSR(codeCountRoot);
				int location = 0;
				for (int j = 0; j < codeCount; j++) {
					location += sr.readSR(locationCodeRoot);
				}
				// Realigns to a byte boundary so the next record starts on its first unused byte.
				sr.reset();
				if (codeCount > 0) {
					TopicsEntry entry = topicsParser.getEntry(docIndex);
					if (entry != null) {
						int x = urlTblParser.readUrlStrOffset(entry.urlTblOffset);
						if (x != -1) {
							SearchHit searchHit = new SearchHit();
							searchHit.title = stringsParser.readStr(
									entry.stringOffset, encoding);
							searchHit.path = urlStrParser.readStr(x, encoding);
							searchHit.rate = codeCount;
							ret.add(searchHit);
						}
					}
				}
				i++;
			} catch (Exception e) {
				e.printStackTrace();
				break;
			}
		}
		return ret;
	}

	/**
	 * Descends into the leaf of the first root entry whose word sorts at or after the search word;
	 * an entry holds the last word of its leaf. If none does, the result is empty.
	 */
	private Collection searchFromIndexNode(String word, boolean compareAll) throws UnsupportedEncodingException {
		stream.seek(rootNodeOffset);
		int freeSpace = stream.readWord();
		int length = 0;
		wordBytes = null;
		// Entries are parsed until their summed sizes reach nodeSize less the stored free space
		// and 8.
		while (length < nodeSize - freeSpace - 8) {
			IndexEntry ie = parseIndexEntry();
			length += ie.getSize();
			if (compare(ie.word, word) >= 0) {
				return searchFromLeafEntry(ie.leafNodeOffset, word, compareAll);
			}
		}
		return new ArrayList();
	}

	private Collection searchFromLeafEntry(int offset, String word,
			boolean compareAll) throws UnsupportedEncodingException {
		HashSet ret = new HashSet();
		stream.seek(offset);
		// Only this one leaf node is scanned; the first DWord and the next two bytes are read
		// past.
		stream.readDWord();
		stream.skip(2);
		int freeSpace = stream.readWord();
		wordBytes = null;
		int p = stream.getPos();
		int length = 0;
		while (length < nodeSize - freeSpace - 12) {
			// Seeks back to the saved entry start because parseWLC moved the stream. parseWLC
			// leaves wordBytes alone, so prefix decoding carries on.
			stream.seek(p);
			LeafEntry le = parseLeafEntry();
			length += le.getSize();
			boolean findIt = false;
			// compareAll matches any word that contains the term; otherwise only an exact match
			// counts, and the hits of all matches are merged by path.
			if (compareAll) {
				findIt = le.word.contains(word);
			} else {
				findIt = le.word.equals(word);
			}
			p = stream.getPos();
			if (findIt) {				
				merge(ret, parseWLC(le));
			}
		}
		return ret;
	}

	/**
	 * Puts spaces around every char of U+0100 or above so each becomes its own term: "ab中c"
	 * becomes "ab 中 c", which splits into "ab", "中" and "c".
	 */
	private String toSearchTerm(String keyword) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < keyword.length(); i++) {
			char ch = keyword.charAt(i);
			if (isDoubleBytes(ch)) {
				sb.append(' ').append(ch).append(' ');
			} else {
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	/**
	 * Keeps only those hits in result whose path also occurs in result2 and adds that hit's rate;
	 * result changes in place through Iterator.remove.
	 */
	public void join(Collection result, Collection result2) {
		Map map = new HashMap();
		for (Iterator it = result2.iterator(); it.hasNext();) {
			SearchHit searchHit = (SearchHit) it.next();
			map.put(searchHit.path, searchHit);
		}
		for (Iterator it = result.iterator(); it.hasNext();) {
			SearchHit searchHit = (SearchHit) it.next();
			if (map.get(searchHit.path) != null) {
				searchHit.rate += ((SearchHit) map.get(searchHit.path)).rate;
			} else {
				it.remove();
			}
		}
	}

	/**
	 * Forms a union by path: a hit whose path is already in result adds its rate there, and any
	 * other hit is appended.
	 */
	public void merge(Collection result, Collection result2) {
		Map map = new HashMap();
		for (Iterator it = result.iterator(); it.hasNext();) {
			SearchHit searchHit = (SearchHit) it.next();
			map.put(searchHit.path, searchHit);
		}
		for (Iterator it = result2.iterator(); it.hasNext();) {
			SearchHit searchHit = (SearchHit) it.next();
			SearchHit existing = (SearchHit) map.get(searchHit.path);
			if (existing != null) {
				existing.rate += searchHit.rate;
			} else {
				result.add(searchHit);
			}
		}
	}

	public List search(String keyword, boolean compareAll) throws UnsupportedEncodingException {
		String searchKeyword = this.toSearchTerm(keyword);
		String[] terms = searchKeyword.split(" ");
		List ret = new LinkedList();
		boolean first = true;
		for (String term : terms) {
			// Empty pieces from repeated, leading or trailing spaces are skipped, so a blank
			// keyword returns an empty list.
			if (term.length() > 0) {
				if (first) {
					ret.addAll(searchOneWord(term, compareAll));
				} else {
					join(ret, searchOneWord(term, compareAll));
				}
				first = false;
			}
		}
		Collections.sort(ret);
		return ret;
	}

	public Collection searchOneWord(String word, boolean compareAll) throws UnsupportedEncodingException {
		// With nodeLevel 1 the root offset is read directly as a leaf node.
		return nodeLevel == 1 ? searchFromLeafEntry(rootNodeOffset, word,
				compareAll) : searchFromIndexNode(word, compareAll);
	}

	public static class StringsParser {

		ChmRandomAccessStream stream;

		public StringsParser(byte[] data) {
			this.stream = new ChmRandomAccessStream(data);
		}

		public String readStr(int offset, String encoding) throws UnsupportedEncodingException {
			// -1 marks a missing string and gives null; any other offset gives a zero-terminated
			// string.
			if (offset == -1) {
				return null;
			}
			stream.seek(offset);
			return stream.readUTF(encoding);
		}
	}

	public static class TopicsParser {

		ChmRandomAccessStream stream;

		TopicsEntry[] entries;

		public TopicsParser(byte[] data) {
			this.stream = new ChmRandomAccessStream(data);
			// Records are 16 bytes (three DWords and two Words), and a remainder of fewer than 16
			// bytes is ignored.
			entries = new TopicsEntry[stream.length() / 16];
			parse();
		}

		private void parse() {
			for (int i = 0; i < entries.length; i++) {
				TopicsEntry entry = new TopicsEntry();
				entry.tocIndexOffset = stream.readDWord();
				entry.stringOffset = stream.readDWord();
				entry.urlTblOffset = stream.readDWord();
				entry.visibilityMode = stream.readWord();
				entry.unknown = stream.readWord();
				entries[i] = entry;
			}
		}

		public TopicsEntry getEntry(int index) {
			return index < 0 || index >= entries.length ? null : entries[index];
		}
	}

	public static class UrlStrParser {

		ChmRandomAccessStream stream;

		public UrlStrParser(byte[] data) {
			this.stream = new ChmRandomAccessStream(data);
		}

		/**
		 * The string starts 8 bytes past offset and runs to a zero byte.
		 */
		public String readStr(int offset, String encoding) throws UnsupportedEncodingException {
			stream.seek(offset);
			stream.readDWord();
			stream.readDWord();
			return stream.readUTF(encoding);
		}
	}

	public static class UrlTblParser {

		ChmRandomAccessStream stream;

		public UrlTblParser(byte[] data) {
			this.stream = new ChmRandomAccessStream(data);
		}

		public int readUrlStrOffset(int index) {
			// Makes sure the 12 bytes from index exist; the result is the DWord at index + 8,
			// which parseWLC passes to UrlStrParser.
			if (index > stream.length() - 12) {
				return -1;
			}
			stream.seek(index);
			stream.skip(4);
			stream.skip(4);
			return stream.readDWord();
		}
	}

}
