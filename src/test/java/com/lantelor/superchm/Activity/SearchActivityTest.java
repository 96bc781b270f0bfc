/*
 * Drives the search screen under Robolectric: search builds the activity from an intent, types a
 * query and clicks the action-bar search button, and row reads one result row back as text. The
 * tests follow a hit from the intent the reader started for a result back into the reader's
 * onActivityResult. They also check the disabled rows shown for no match and for a book without an
 * index.
 */
package com.lantelor.superchm.Activity;

import static com.lantelor.superchm.Activity.Reader.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lantelor.superchm.R;
import com.lantelor.superchm.model.ChmBook;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static SearchActivity search(Intent intent, String query) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        search.searchText.setText(query);
        search.getSupportActionBar().getCustomView().findViewById(R.id.search_btn).performClick();
        return search;
    }

    static String row(SearchActivity search, int i) {
        ListView list = (ListView) search.findViewById(R.id.search_list);
        // Each row view is a TextView, and a row that can't be picked is not enabled, so the
        // suffix lets one string check both the text and that state, e.g. "No result (disabled)".
        TextView title = (TextView) list.getAdapter().getView(i, null, list);
        return title.getText() + (title.isEnabled() ? "" : " (disabled)");
    }

    @Test
    public void hitPickedInSearchLoadsInReaderWithWordInFindBox() throws Exception {
        MainActivityTest.shelf(tmp.getRoot());
        ChmActivity reader = openFromList(MainActivityTest.start());
        load(reader);
        assertTrue(menu(reader).findItem(R.id.btn_search).isEnabled());

        tap(reader, R.id.btn_search);
        ShadowActivity.IntentForResult started = shadowOf(reader).getNextStartedActivityForResult();
        SearchActivity search = search(started.intent, "banana");
        assertEquals("Section 1.1", row(search, 0));
        pick(search, R.id.search_list, 0);
        assertEquals(502, shadowOf(search).getResultCode());
        // Robolectric does not deliver the result on its own, so it is passed by hand; the reader
        // then opens the hit's page and puts the query in its find box.
        reader.onActivityResult(started.requestCode, 502, shadowOf(search).getResultIntent());
        assertEquals("/s11.htm", page(reader));
        assertEquals("banana", reader.findText.getText().toString());
        load(reader);
        assertTrue(calls.toString(), calls.contains("findAll[banana]"));

        // A fresh activity built from the same intent starts with the last query typed and its
        // hits already listed.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, started.intent).setup().get();
        assertEquals("banana", again.searchText.getText().toString());
        assertEquals("Section 1.1", row(again, 0));

        search = search(started.intent, "zzzz");
        assertEquals("No result (disabled)", row(search, 0));
        pick(search, R.id.search_list, 0);
        assertFalse(search.isFinishing());
    }

    @Test
    public void bookWithoutIndexIsNotSearchable() throws Exception {
        // The book is put straight into ChmBookShare without an index and cleared at the end, so
        // later tests do not open it.
        ChmBookShare.book = new ChmBook(Books.build(tmp.getRoot(), "plain", false,
                "a.htm", "<html><body>apple</body></html>"));
        assertEquals("This book has no search index (disabled)", row(search(new Intent(), "apple"), 0));
        ChmBookShare.book = null;
    }
}
