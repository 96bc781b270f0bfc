/*
 * Drives MainActivity under Robolectric against a temporary folder. Static helpers write
 * preferences and library entries through ChmManager, start the activity, and read the book list's
 * rows back as text. Each test seeds settings before start(), because the activity reads them
 * during setup. The tests then check listing, scanning, sorting, deletion, missing files, the buy
 * and rate links, and the ad container.
 */
package com.lantelor.superchm.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantelor.superchm.R;
import com.lantelor.superchm.model.BookMark;
import com.lantelor.superchm.model.BookmarkManager;
import com.lantelor.superchm.model.ChmManager;
import com.lantelor.superchm.model.ChmMeta;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs everything queued on the main looper, so posted UI work finishes before the next
     * assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves a book in the library, as a scan or the reader would. */
    static ChmMeta save(File file, String title, long size, Date opened) {
        // Starts from an empty meta and fills only the fields the list shows; a null opened date
        // means a book never read.
        ChmMeta meta = ChmMeta.getEmptyChmMeta();
        meta.file = file.getPath();
        meta.title = title;
        meta.size = size;
        meta.lastOpenTime = opened;
        ChmManager.mgr().saveChm(meta);
        return meta;
    }

    /** Points the scan at folder; unless scanDue, the last scan is recent so start does not scan. */
    static void settings(File folder, boolean scanDue) {
        // The last-scan time is stored in seconds. Five seconds ago counts as recent, while 0
        // makes a scan due at start.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ChmManager.KEY_BOOK_FOLDER, folder.getPath())
                .putLong(ChmManager.KEY_LAST_SCAN, scanDue ? 0 : System.currentTimeMillis() / 1000 - 5).commit();
    }

    /** The sample book, saved in the library, in a scan folder that was scanned just now. */
    static File shelf(File folder) throws Exception {
        settings(folder, false);
        File book = Books.sample(folder, "sample");
        save(book, "sample", book.length(), null);
        return book;
    }

    static MainActivity start() {
        // setup() runs create, start and resume, so the list is filled when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static List<String> titles(MainActivity main) {
        ListView list = (ListView) main.findViewById(R.id.chm_list);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(text(row(list, i), R.id.chm_title));
        }
        return titles;
    }

    static View row(ListView list, int i) {
        // Builds a fresh row from the adapter, so the test does not depend on which rows the
        // ListView has laid out.
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void confirm() {
        // Presses the positive button of the newest dialog and lets its handlers run.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void startListsSavedBooksWithSizeAndTime() throws Exception {
        settings(tmp.getRoot(), false);
        // 1536 bytes shows as 1.5KB and 2048 bytes as 2KB. An open time five minutes and half a
        // second back reads "5 minutes ago", and a null time reads "never read".
        save(tmp.newFile("b.chm"), "Beta", 1536, new Date(System.currentTimeMillis() - 5 * 60 * 1000 - 500));
        save(tmp.newFile("a.chm"), "Alpha", 2048, null);

        MainActivity main = start();
        ListView list = (ListView) main.findViewById(R.id.chm_list);
        // Alpha is listed before Beta, in title order.
        assertEquals(2, list.getAdapter().getCount());
        View alpha = row(list, 0);
        assertEquals("Alpha", text(alpha, R.id.chm_title));
        assertEquals("2KB", text(alpha, R.id.chm_size));
        assertEquals("never read", text(alpha, R.id.chm_time));
        View beta = row(list, 1);
        assertEquals("1.5KB", text(beta, R.id.chm_size));
        assertEquals("5 minutes ago", text(beta, R.id.chm_time));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void scanFindsChmFilesSortedAndSavesThem() throws Exception {
        settings(tmp.getRoot(), false);
        File sub = tmp.newFolder("sub");
        // The scan must recurse into sub, match the .CHM extension regardless of case, and skip
        // notes.txt. Titles come from the file names without their extension.
        new File(sub, "zeta.chm").createNewFile();
        tmp.newFile("Alpha.CHM");
        tmp.newFile("notes.txt");
        MainActivity main = start();
        assertEquals(0, titles(main).size());
        // Reading the stored scan time before the click lets waitForScan tell the new scan's end
        // apart from the old timestamp.
        long before = PreferenceManager.getDefaultSharedPreferences(main).getLong(ChmManager.KEY_LAST_SCAN, 0);

        assertTrue(shadowOf(main).clickMenuItem(R.id.btn_scan));
        Books.waitForScan(main, before);

        assertEquals("[Alpha, zeta]", titles(main).toString());
        assertEquals(2, ChmManager.mgr().loadChm().size());
    }

    @Test
    public void startScansWhenLastScanIsOld() throws Exception {
        settings(tmp.getRoot(), true);
        tmp.newFile("found.chm");
        MainActivity main = start();
        Books.waitForScan(main, 0);
        assertEquals("[found]", titles(main).toString());
    }

    @Test
    public void orderByNameOrLastOpenedAfterReturn() throws Exception {
        settings(tmp.getRoot(), false);
        // With the default order, titles sort ignoring case: alpha, Beta, gamma.
        save(tmp.newFile("a.chm"), "alpha", 10, new Date(1000));
        ChmMeta beta = save(tmp.newFile("b.chm"), "Beta", 10, null);
        save(tmp.newFile("c.chm"), "gamma", 10, new Date(5000));
        MainActivity main = start();
        assertEquals("[alpha, Beta, gamma]", titles(main).toString());

        // Order "1" sorts by last open time, newest first, with the never-opened Beta last: gamma
        // at 5000 ms, then alpha at 1000 ms, then Beta.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString(ChmManager.KEY_BOOK_ORDER, "1").commit();
        main.onActivityResult(401, 402, null);
        assertEquals("[gamma, alpha, Beta]", titles(main).toString());

        beta.lastOpenTime = new Date();
        ChmManager.mgr().saveChm(beta);
        // Returning from the reader with Beta's meta, now opened just now, moves Beta to the top.
        main.onActivityResult(101, 102, new Intent().putExtra("INTENT_CHM_META", beta));
        assertEquals("[Beta, gamma, alpha]", titles(main).toString());
    }

    @Test
    public void deleteRemovesFileEntryAndBookmarks() throws Exception {
        settings(tmp.getRoot(), false);
        File file = tmp.newFile("a.chm");
        ChmMeta meta = save(file, "Alpha", 10, null);
        save(tmp.newFile("b.chm"), "Beta", 10, null);
        BookmarkManager.mgr().saveBookMark(BookMark.newBookMark(file.getPath(), "Page", "/p.htm"));
        MainActivity main = start();
        ListView list = (ListView) main.findViewById(R.id.chm_list);

        // The long click picks the row for the context menu, so the delete action knows which book
        // to act on.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
        main.onContextItemSelected(new RoboMenuItem(MainActivity.CHM_ACTION_DELETE));
        confirm();

        // Deleting removes the file on disk, the library entry and the book's bookmarks together.
        assertFalse(file.exists());
        assertEquals("[Beta]", titles(main).toString());
        assertEquals(1, ChmManager.mgr().loadChm().size());
        assertTrue(BookmarkManager.mgr().loadByFile(meta.file).isEmpty());
    }

    @Test
    public void tappingBookWhoseFileIsGoneOffersToRemoveEntry() throws Exception {
        settings(tmp.getRoot(), false);
        File gone = new File(tmp.getRoot(), "gone.chm");
        save(gone, "Gone", 10, null);
        MainActivity main = start();

        // The file was never created, so a tap shows the removal prompt instead of starting the
        // reader.
        Reader.pick(main, R.id.chm_list, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.delete_item_confirm_msg),
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString());
        confirm();
        assertEquals(0, titles(main).size());
        assertTrue(ChmManager.mgr().loadChm().isEmpty());
    }

    @Test
    public void buyAndRateOpenTheirUrlsOrToast() throws Exception {
        settings(tmp.getRoot(), false);
        MainActivity main = start();

        // The buy dialog's positive button opens the pro version link, and its negative button
        // opens the market link.
        shadowOf(main).clickMenuItem(R.id.btn_buy);
        confirm();
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals(main.getString(R.string.pro_version_url), buy.getDataString());

        shadowOf(main).clickMenuItem(R.id.btn_buy);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(main.getString(R.string.market_url), shadowOf(main).getNextStartedActivity().getDataString());

        // With activity checking on, starting an Intent that no known activity handles throws.
        // launchMarket therefore falls back to a toast, and nothing is recorded as started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.launchMarket();
        assertEquals(main.getString(R.string.couldnt_launch_market), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void adContainerHiddenWhenStopped() throws Exception {
        settings(tmp.getRoot(), false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View ad = controller.get().findViewById(R.id.ad_view);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // Stopping the activity sets the ad container to GONE, although it is VISIBLE after setup.
        controller.pause().stop();
        assertEquals(View.GONE, ad.getVisibility());
    }
}
