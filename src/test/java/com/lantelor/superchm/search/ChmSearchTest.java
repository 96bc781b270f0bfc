/*
 * Tests the full-text search over a book's own index files. index builds a ChmSearch from five
 * internal entries and the book's search encoding, and paths reduces the hits to their page paths,
 * which carry no leading slash.
 */
package com.lantelor.superchm.search;

import static org.junit.Assert.*;

import com.lantelor.superchm.Activity.Books;
import com.lantelor.superchm.model.ChmBook;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChmSearchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Built from the book's pages in the order SearchListAdapter passes them. */
    static ChmSearch index(File file) {
        ChmBook book = new ChmBook(file);
        return ChmSearch.getChmSearch(book.loadPage("/$fiftimain"), book.loadPage("/#urltbl"),
                book.loadPage("/#urlstr"), book.loadPage("/#topics"), book.loadPage("/#strings"), book.searchEncoding);
    }

    static List<String> paths(List hits) {
        List<String> paths = new ArrayList<String>();
        for (Object hit : hits) {
            paths.add(((SearchHit) hit).path);
        }
        return paths;
    }

    @Test
    public void encodedIntegersAreReadLowBitsFirst() {
        // 0xc8 has its high bit set, so its low 7 bits, 72, come first and the next byte adds 1 ×
        // 128, giving 72 + 128 = 200 over 2 bytes; 0x05 has the high bit clear, so it stands alone
        // as 5.
        ChmRandomAccessStream stream = new ChmRandomAccessStream(new byte[] {(byte) 0xc8, 0x01, 0x05});
        ChmRandomAccessStream.EncInt two = stream.readEncInt();
        assertEquals(200, two.result);
        assertEquals(2, two.size);
        assertEquals(5, stream.readEncInt().result);
    }

    @Test
    public void everyWordOfATwoLevelIndexIsFound() throws Exception {
        List<String> words = new ArrayList<String>();
        StringBuilder[] pages = {new StringBuilder(), new StringBuilder(), new StringBuilder()};
        for (int i = 0; i < 900; i++) {
            // Three base-26 letters after "w" make 900 distinct words, e.g. i = 700 gives "wbay",
            // which goes on p1 because 700 % 3 = 1.
            String word = "w" + (char) ('a' + i / 676) + (char) ('a' + i / 26 % 26) + (char) ('a' + i % 26);
            words.add(word);
            pages[i % 3].append(word).append(' ');
        }
        ChmSearch search = index(Books.build(tmp.getRoot(), "words", true,
                "p0.htm", "<html><body>" + pages[0] + "</body></html>",
                "p1.htm", "<html><body>" + pages[1] + "</body></html>",
                "p2.htm", "<html><body>" + pages[2] + "</body></html>"));
        // 900 words make the index two levels deep, so the lookups below run on a two-level index
        // and not only on a single level.
        assertEquals(2, search.nodeLevel);
        for (int i = 0; i < words.size(); i++) {
            assertEquals(words.get(i), "[p" + i % 3 + ".htm]", paths(search.search(words.get(i), false)).toString());
        }
    }

    @Test
    public void everyTermOfAQueryMustMatch() throws Exception {
        ChmSearch search = index(Books.sample(tmp.getRoot(), "sample"));
        List hits = search.search("apple", true);
        assertEquals(2, hits.size());
        // Every term must match: apple is on two pages but only s11 also has banana, and no page
        // has kiwi, so "apple kiwi" gives no hits.
        assertEquals("[s11.htm]", paths(search.search("apple banana", true)).toString());
        assertEquals("Section 1.1", ((SearchHit) search.search("banana", true).get(0)).title);
        assertTrue(search.search("apple kiwi", true).isEmpty());
    }
}
