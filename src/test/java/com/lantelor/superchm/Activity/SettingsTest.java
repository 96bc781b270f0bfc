/*
 * Checks that the settings screen writes its choices into ChmManager and that the book list and
 * the reader act on them. click finds a preference by key in the settings ListView and clicks its
 * row. colour opens a colour preference, types into the first EditText of its dialog and confirms;
 * find walks the view tree for that EditText. Results from settings and from the folder picker are
 * fed back by calling onActivityResult by hand, as Robolectric does not deliver them.
 */
package com.lantelor.superchm.Activity;

import static com.lantelor.superchm.Activity.Reader.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.Preference;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantelor.superchm.R;
import com.lantelor.superchm.model.ChmManager;

import java.io.File;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Taps a preference in the settings list. */
    static void click(SettingActivity settings, String key) {
        ListView list = settings.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Only Preference rows with a matching key count, so other items in the list are
            // passed over; if no row matches, the test fails with the key as its message.
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                idle();
                return;
            }
        }
        fail(key);
    }

    static void colour(SettingActivity settings, String key, String rgb) {
        click(settings, key);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The colour dialog's field is found by walking its view tree, not by id, and the first
        // EditText found gets the text, e.g. "#102030".
        find(dialog.getWindow().getDecorView()).setText(rgb);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Depth-first, pre-order: a view is checked before its children, and children in index order;
     * it returns null when the tree holds no EditText, which would make colour throw.
     */
    static EditText find(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsReachTheListAndTheReader() throws Exception {
        File book = MainActivityTest.shelf(tmp.getRoot());
        // A second book titled "a", size 1, saved with a time of 1000 ms after the epoch; at first
        // it lists ahead of "sample".
        MainActivityTest.save(tmp.newFile("a.chm"), "a", 1, new Date(1000));
        MainActivity main = MainActivityTest.start();
        assertEquals("[a, sample]", MainActivityTest.titles(main).toString());

        tap(main, R.id.btn_setting);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(401, started.requestCode);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started.intent).setup().get();

        click(settings, "book_order");
        // Picks the second entry of the order dialog; the book list only picks the order up when
        // MainActivity gets the settings result.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        idle();
        // Each click flips a switch preference from its default, so pinch zoom ends off and the
        // three after it end on, as the asserts below show.
        click(settings, "pinch_zoom");
        click(settings, "block_network_loads");
        click(settings, "block_network_image");
        click(settings, "disable_reading_ad");
        colour(settings, "nigh_mode_bg", "#102030");
        colour(settings, "nigh_mode_link", "#405060");

        assertFalse(ChmManager.mgr().isSupportPinchZoom());
        assertTrue(ChmManager.mgr().isBlockNetworkLoads());
        assertTrue(ChmManager.mgr().isBlockNetworkImage());
        assertTrue(ChmManager.mgr().isDisableReadingAds());
        assertEquals("#102030", ChmManager.mgr().getNightModeBg());
        // The text colour was never set, so it keeps "#EFEFEF".
        assertEquals("#EFEFEF", ChmManager.mgr().getNightModeText());

        settings.onBackPressed();
        assertEquals(402, shadowOf(settings).getResultCode());
        main.onActivityResult(401, 402, null);
        assertEquals("[a, sample]", MainActivityTest.titles(main).toString());
        // Saving sample with the current time puts it ahead of "a", saved at 1000 ms, once a
        // second result makes the list reload.
        MainActivityTest.save(book, "sample", book.length(), new Date());
        main.onActivityResult(401, 402, null);
        assertEquals("[sample, a]", MainActivityTest.titles(main).toString());

        ChmActivity reader = openFromList(main);
        load(reader);
        assertEquals(View.GONE, reader.findViewById(R.id.ad_view).getVisibility());
        WebSettings web = reader.webView.getSettings();
        assertTrue(web.getBlockNetworkLoads());
        assertTrue(web.getBlockNetworkImage());
        assertFalse(web.getBuiltInZoomControls());
        // Night mode is switched on before the page is served, so the served HTML carries the
        // chosen background and link colours.
        tap(reader, R.id.btn_mode);
        String html = serve("/ch1.htm");
        assertTrue(html, html.contains("background: #102030;") && html.contains("a{color: #405060;}"));
    }

    @Test
    public void defaultsLeaveAdsAndPinchZoomOn() throws Exception {
        MainActivityTest.shelf(tmp.getRoot());
        ChmActivity reader = openFromList(MainActivityTest.start());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.ad_view).getVisibility());
        assertTrue(reader.webView.getSettings().getBuiltInZoomControls());
        assertFalse(reader.webView.getSettings().getBlockNetworkLoads());
    }

    static String rows(FolderActivity folders) {
        ListView list = (ListView) folders.findViewById(R.id.folder_list);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Row texts are joined by single spaces, e.g. ".. books" for the up row and one
            // folder.
            s.append(((TextView) list.getAdapter().getView(i, null, list)).getText()).append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void folderChosenBecomesTheScanFolder() throws Exception {
        MainActivityTest.settings(tmp.getRoot(), false);
        // A nested folder gives the picker a second level to step into and back out of.
        new File(tmp.newFolder("books"), "inner").mkdir();
        tmp.newFile("file.chm");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(tmp.getRoot().getPath(), settings.findPreference("book_folder").getSummary());

        click(settings, "book_folder");
        ShadowActivity.IntentForResult started = shadowOf(settings).getNextStartedActivityForResult();
        FolderActivity folders = Robolectric.buildActivity(FolderActivity.class, started.intent).setup().get();
        TextView current = (TextView) folders.findViewById(R.id.folder_current);
        assertEquals(tmp.getRoot().getPath(), current.getText().toString());
        // Row 0 is ".." and folders follow; file.chm in the same root gets no row.
        assertEquals(".. books", rows(folders));
        pick(folders, R.id.folder_list, 1);
        assertEquals(".. inner", rows(folders));
        // Row 0 goes up one level, back to the root.
        pick(folders, R.id.folder_list, 0);
        assertEquals(tmp.getRoot().getPath(), current.getText().toString());
        pick(folders, R.id.folder_list, 1);
        // Row 1 enters books again, so OK returns books as the choice.
        folders.findViewById(R.id.btn_folder_ok).performClick();

        File chosen = new File(tmp.getRoot(), "books");
        assertEquals(302, shadowOf(folders).getResultCode());
        // The settings screen stores the picked folder as the scan folder and shows it as the
        // preference summary.
        settings.onActivityResult(started.requestCode, 302, shadowOf(folders).getResultIntent());
        assertEquals(chosen.getPath(), ChmManager.mgr().getScanDir());
        assertEquals(chosen.getPath(), settings.findPreference("book_folder").getSummary());

        // Started with no intent, the picker opens at the stored scan folder; cancel finishes it
        // with RESULT_CANCELED and no result intent, so the stored folder stays as it was.
        FolderActivity cancelled = Robolectric.buildActivity(FolderActivity.class).setup().get();
        assertEquals(chosen.getPath(), ((TextView) cancelled.findViewById(R.id.folder_current)).getText().toString());
        cancelled.findViewById(R.id.btn_folder_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertNull(shadowOf(cancelled).getResultIntent());
    }
}
