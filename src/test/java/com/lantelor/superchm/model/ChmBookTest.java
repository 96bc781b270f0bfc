/*
 * Opens CHM files built by Books through ChmBook and checks entry lookup, the table of contents,
 * page loading, moving from page to page and the errors for bad files.
 */
package com.lantelor.superchm.model;

import static org.junit.Assert.*;

import com.lantelor.superchm.Activity.Books;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The native library (JNI over chmlib) as ChmBook uses it; ApplicationEx has loaded it. */
@RunWith(RobolectricTestRunner.class)
public class ChmBookTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readsEntriesTocPagesAndNavigation() throws Exception {
        File file = Books.sample(tmp.getRoot(), "sample");
        ChmBook book = new ChmBook(file);

        assertNotNull(book.getChmEntry("/ch1.htm"));
        assertTrue(book.canSearch());
        assertEquals("/ch1.htm", book.getMainPath());

        TocNode root = book.getToc().root;
        assertEquals(2, root.children.size());
        TocNode chapter1 = (TocNode) root.children.get(0);
        assertEquals("Chapter 1", chapter1.name);
        assertEquals("Section 1.2", ((TocNode) chapter1.children.get(1)).name);

        // The path is asked for in upper case and still finds /s11.htm, so lookup ignores case.
        String page = new String(book.loadPage("/S11.HTM"), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("apple banana"));
        assertEquals("PNG", new String(book.loadPage("/img.png"), StandardCharsets.UTF_8));
        // A missing entry gives null, not an exception.
        assertNull(book.loadPage("/missing.htm"));

        // Next and previous follow the order ch1, s11, s12, ch2 and give null past either end.
        assertEquals("/s11.htm", book.getNextEntryWithPage("/ch1.htm").path);
        assertEquals("/ch2.htm", book.getNextEntryWithPage("/s12.htm").path);
        assertNull(book.getNextEntryWithPage("/ch2.htm"));
        assertEquals("/s12.htm", book.getPreviousEntryWithPage("/ch2.htm").path);
        assertNull(book.getPreviousEntryWithPage("/ch1.htm"));

        book.close();
        // A second close must not throw.
        book.close();
    }

    @Test
    public void bookWithoutTocStartsAtFirstPage() throws Exception {
        ChmBook book = new ChmBook(Books.build(tmp.getRoot(), "plain", false,
                "only.htm", "<html><body>only</body></html>", "Two Words.htm", "two"));
        // Built with false, the book has neither a TOC nor a search index, and its main path is
        // its first page.
        assertFalse(book.hasToc());
        assertFalse(book.canSearch());
        assertEquals("/only.htm", book.getMainPath());
        // With no TOC there is no next page, even though the book holds a second file.
        assertNull(book.getNextEntryWithPage("/only.htm"));
        // a link as a page writes it: its case and its escapes
        assertEquals("two", new String(book.loadPage("/Two%20Words.htm"), StandardCharsets.UTF_8));
    }

    @Test
    public void failsOnMissingOrNonChmFile() throws Exception {
        File text = tmp.newFile("fake.chm");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not a chm".getBytes(StandardCharsets.UTF_8));
        }
        try {
            new ChmBook(text);
            fail();
        } catch (RuntimeException e) {
            // Content that isn't a CHM and a missing file both throw RuntimeException, with
            // different messages that tell the two cases apart.
            assertEquals("open error", e.getMessage());
        }
        try {
            new ChmBook(new File(tmp.getRoot(), "none.chm"));
            fail();
        } catch (RuntimeException e) {
            assertEquals("file does not exist", e.getMessage());
        }
    }
}
