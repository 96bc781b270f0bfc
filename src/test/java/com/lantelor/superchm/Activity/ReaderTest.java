/*
 * Plays whole reading sessions under Robolectric. Each test shelves the sample book, opens it from
 * the main screen through Reader, and checks paging, the page provider, contents and bookmarks,
 * encodings, night mode, brightness, zoom, orientation, full screen and keys. close() taps quit,
 * checks the reader's result and hands it to MainActivity, which is how reading state reaches the
 * library. Reopening with openFromList then shows whether that state was kept. MediaProvider
 * answers content URIs for books handed over by other apps.
 */
package com.lantelor.superchm.Activity;

import static com.lantelor.superchm.Activity.Reader.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ListView;

import com.lantelor.superchm.R;
import com.lantelor.superchm.model.ChmManager;
import com.lantelor.superchm.model.ChmMeta;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File book;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // shelf puts the sample book in the library and marks the scan as recent, so starting the
        // main screen does not rescan.
        book = MainActivityTest.shelf(tmp.getRoot());
    }

    ChmActivity openBook() throws Exception {
        main = MainActivityTest.start();
        // Calling load right after opening runs the page callbacks, so the first page counts as
        // shown before the test acts.
        ChmActivity reader = openFromList(main);
        load(reader);
        return reader;
    }

    /** Closes the reader with its menu and hands its result to the main screen. */
    ChmMeta close(ChmActivity reader) {
        tap(reader, R.id.btn_quit);
        assertTrue(reader.isFinishing());
        Intent result = shadowOf(reader).getResultIntent();
        // The reader must end with result code 102 and an Intent carrying its ChmMeta under
        // INTENT_CHM_META.
        assertEquals(102, shadowOf(reader).getResultCode());
        // The reader is torn down before the main screen gets the result, so anything it writes
        // while stopping is in place first.
        controller.pause().stop().destroy();
        main.onActivityResult(101, 102, result);
        return (ChmMeta) result.getParcelableExtra("INTENT_CHM_META");
    }

    static ChmMeta saved(File file) {
        // Finds the library entry by file path and returns null when the book is not in the
        // library.
        for (Object meta : ChmManager.mgr().loadChm()) {
            if (((ChmMeta) meta).file.equals(file.getPath())) {
                return (ChmMeta) meta;
            }
        }
        return null;
    }

    @Test
    public void opensFirstTocPageThenLastPageReadAndKeepsReadingState() throws Exception {
        ChmActivity reader = openBook();
        // A book opened for the first time starts on the first page of its contents.
        assertEquals("/ch1.htm", page(reader));

        tap(reader, R.id.btn_next);
        // next follows contents order, from Chapter 1 to its first section.
        assertEquals("/s11.htm", page(reader));
        load(reader);
        ChmMeta meta = close(reader);
        assertEquals("/s11.htm", meta.recentChmPath);
        assertNotNull(meta.lastOpenTime);
        // The last page is kept both in the returned meta and in the library entry.
        assertEquals("/s11.htm", saved(book).recentChmPath);
        assertEquals("just now", MainActivityTest.text(MainActivityTest.row(
                (android.widget.ListView) main.findViewById(R.id.chm_list), 0), R.id.chm_time));

        // Reopening lands on the page read last rather than on the first contents page.
        assertEquals("/s11.htm", page(openFromList(main)));
    }

    public static class MediaProvider extends ContentProvider {
        static String path;

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Answers every query with one _data column holding path, or with no rows when path is
            // null. The reader finds the book file through this column.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            if (path != null) {
                cursor.addRow(new Object[] {path});
            }
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void opensBooksHandedOverByOtherAppsAndClosesToMainScreen() throws Exception {
        MediaProvider.path = book.getPath();
        Robolectric.setupContentProvider(MediaProvider.class, "media.test");
        // A file URI, a bare path, a content URI and a SEND with the file as EXTRA_STREAM must all
        // open the book.
        Intent[] intents = {
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(book)),
                new Intent(Intent.ACTION_VIEW, Uri.parse(book.getPath())),
                new Intent(Intent.ACTION_VIEW, Uri.parse("content://media.test/files/7")),
                new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(book)),
        };
        for (Intent intent : intents) {
            ChmActivity reader = open(intent);
            assertEquals(intent.toString(), "/ch1.htm", page(reader));
            // A reader started from outside opens MainActivity when it finishes, so the user lands
            // in the library.
            reader.finish();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        }
        // A missing file and a content URI with no rows both make the reader finish at once.
        assertTrue(open(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(tmp.getRoot(), "none.chm")))).isFinishing());
        MediaProvider.path = null;
        assertTrue(open(new Intent(Intent.ACTION_VIEW, Uri.parse("content://media.test/files/8"))).isFinishing());
    }

    @Test
    public void providerServesPagesWithStyleAndScriptAndTypes() throws Exception {
        openBook();
        String html = serve("/ch1.htm");
        // Served pages get the body id the styles target, and the super_zoom script is defined
        // inside the head.
        assertTrue(html, html.contains("<body id=\"superchm_body\">"));
        assertTrue(html, html.contains("function super_zoom(") && html.indexOf("super_zoom") < html.indexOf("</head>"));
        // Non-HTML files pass through unchanged.
        assertEquals("PNG", serve("/img.png"));
        assertEquals("pages go through a pipe, not temp files", 0, provider().tempDir.list().length);
        assertEquals("image/png", RuntimeEnvironment.getApplication().getContentResolver()
                .getType(Uri.parse(PAGES + "/img.png")));
        // Opening a path the book lacks fails with FileNotFoundException.
        try {
            serve("/missing.htm");
            fail();
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void tocShowsLevelsAndReturnsPickedPage() throws Exception {
        ChmActivity reader = openBook();
        tap(reader, R.id.btn_toc);
        ShadowActivityResult started = new ShadowActivityResult(reader);
        TocActivity toc = Robolectric.buildActivity(TocActivity.class, started.intent).setup().get();
        TocList list = new TocList(toc, R.id.toc_list);
        // The top level shows only the two chapters; more on a row steps into its children.
        assertEquals("[Chapter 1, Chapter 2]", list.titles());

        list.more(0);
        // Inside a level, the first row, "..", goes back up.
        assertEquals("[.., Section 1.1, Section 1.2]", list.titles());
        list.click(0);
        assertEquals("[Chapter 1, Chapter 2]", list.titles());
        list.more(0);
        // Row 2 inside Chapter 1 is Section 1.2, so the picked page is /s12.htm and the TOC screen
        // ends with result 202.
        list.click(2);

        assertTrue(toc.isFinishing());
        assertEquals(202, shadowOf(toc).getResultCode());
        reader.onActivityResult(started.requestCode, 202, shadowOf(toc).getResultIntent());
        assertEquals("/s12.htm", page(reader));
    }

    @Test
    public void bookmarkTogglesAndIsPickedFromItsTab() throws Exception {
        // another book's bookmarks, one kept with a date that does not parse
        RuntimeEnvironment.getApplication().getSharedPreferences("chm_bookmark", 0).edit()
                .putString("a", "a||Old||/other.chm||/x.htm||2020-01-01 10:00:00")
                .putString("b", "b||Broken||/other.chm||/y.htm||").commit();
        // Reloads the bookmark store so it picks up the entries written straight into its
        // preferences.
        com.lantelor.superchm.model.BookmarkManager.init(RuntimeEnvironment.getApplication());
        ChmActivity reader = openBook();
        tap(reader, R.id.btn_next);
        load(reader);
        tap(reader, R.id.btn_bookmark);
        // Bookmarking the current page adds one entry for this book; the other book's entries are
        // not counted here.
        assertEquals(1, com.lantelor.superchm.model.BookmarkManager.mgr().loadByFile(book.getPath()).size());

        tap(reader, R.id.btn_toc);
        ShadowActivityResult started = new ShadowActivityResult(reader);
        TocActivity toc = Robolectric.buildActivity(TocActivity.class, started.intent).setup().get();
        // Tab 1 is the bookmark tab, and it shows only this book's bookmark.
        toc.getSupportActionBar().selectTab(toc.getSupportActionBar().getTabAt(1));
        TocList bookmarks = new TocList(toc, R.id.bookmark_list);
        assertEquals(android.view.View.VISIBLE, bookmarks.list.getVisibility());
        assertEquals("[Section 1.1]", bookmarks.titles());
        // Moving away first shows that the bookmark pick, not the current page, decides where the
        // reader goes.
        tap(reader, R.id.btn_previous);
        bookmarks.click(0);
        assertEquals(203, shadowOf(toc).getResultCode());
        reader.onActivityResult(started.requestCode, 203, shadowOf(toc).getResultIntent());
        assertEquals("/s11.htm", page(reader));

        load(reader);
        // Bookmarking a page that is already marked removes the mark.
        tap(reader, R.id.btn_bookmark);
        assertTrue(com.lantelor.superchm.model.BookmarkManager.mgr().loadByFile(book.getPath()).isEmpty());
    }

    @Test
    public void nextPreviousBackForwardAndHome() throws Exception {
        ChmActivity reader = openBook();
        // On the first page, previous stays put.
        tap(reader, R.id.btn_previous);
        assertEquals("/ch1.htm", page(reader));
        tap(reader, R.id.btn_next_option);
        assertEquals("/s11.htm", page(reader));
        load(reader);
        tap(reader, R.id.btn_next);
        load(reader);
        tap(reader, R.id.btn_previous);
        // previous from Section 1.2 goes back to Section 1.1 in contents order.
        assertEquals("/s11.htm", page(reader));

        // backward and forward move through the WebView history that load pushed; getUrl shows the
        // full URL.
        tap(reader, R.id.btn_backward);
        assertEquals(PAGES + "/s11.htm", reader.webView.getUrl());
        tap(reader, R.id.btn_backward_option);
        assertEquals(PAGES + "/ch1.htm", reader.webView.getUrl());
        tap(reader, R.id.btn_forward);
        assertEquals(PAGES + "/s11.htm", reader.webView.getUrl());

        // Home goes to the book's first contents page.
        tap(reader, android.R.id.home);
        assertEquals("/ch1.htm", page(reader));
    }

    @Test
    public void findInPage() throws Exception {
        ChmActivity reader = openBook();
                tap(reader, R.id.btn_find);
        assertTrue(reader.inSearchMode);
        // The find bar sits in the action bar's custom view.
        assertSame(reader.findText.getRootView(), reader.getSupportActionBar().getCustomView().getRootView());

        reader.findText.setText("apple");
        reader.findText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        reader.getSupportActionBar().getCustomView().findViewById(R.id.find_next).performClick();
        reader.getSupportActionBar().getCustomView().findViewById(R.id.find_pre).performClick();
        reader.getSupportActionBar().getCustomView().findViewById(R.id.find_close).performClick();
        // Only find and clear calls are kept from the engine log. The search runs findAll, next
        // and previous map to findNext true and false, and closing clears the matches.
        assertEquals("[findAll[apple], findNext[true], findNext[false], clearMatches]",
                calls.stream().filter(c -> c.startsWith("find") || c.startsWith("clear")).toList().toString());
        assertFalse(reader.inSearchMode);
        assertNull(reader.getSupportActionBar().getCustomView());
    }

    @Test
    public void encodingRedecodesPagesAndTocAndIsKept() throws Exception {
        // The book's files are written in windows-1251, while the book is opened without a chosen
        // encoding.
        book = Books.build(tmp.getRoot(), "cyr", false, java.nio.charset.Charset.forName("windows-1251"),
                "toc.hhc", "<html><body><ul>" + Books.item("Глава", "a.htm") + "</ul></body></html>",
                "a.htm", "<html><head></head><body>Привет</body></html>");
        MainActivityTest.save(book, "cyr", book.length(), null);
        main = MainActivityTest.start();
        ChmActivity reader = openFromList(main);
        load(reader);

        tap(reader, R.id.btn_encoding);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        // Item 5 of the encoding list is windows-1251; picking it stores that charset name on the
        // book.
        assertEquals("Cyrillic (Windows-1251)", dialog.getListView().getAdapter().getItem(5));
        shadowOf(dialog).clickOnItem(5);
        idle();
        assertEquals("windows-1251", reader.book.encoding);
        // serve returns bytes as ISO-8859-1 chars, so encoding them back gives the raw page to
        // decode as windows-1251. The provider also writes a charset declaration into the page.
        String html = new String(serve("/a.htm").getBytes("ISO-8859-1"), "windows-1251");
        assertTrue(html, html.contains("charset=windows-1251") && html.contains("Привет"));

        tap(reader, R.id.btn_toc);
        TocActivity toc = Robolectric.buildActivity(TocActivity.class, new ShadowActivityResult(reader).intent).setup().get();
        // The contents are decoded again with the new encoding.
        assertEquals("[Глава]", new TocList(toc, R.id.toc_list).titles());

        close(reader);
        // The chosen encoding is saved in the library entry when the reader closes.
        assertEquals("windows-1251", saved(book).encoding);
    }

    @Test
    public void nightModeInjectsColoursAndIsKept() throws Exception {
        ChmActivity reader = openBook();
        tap(reader, R.id.btn_mode);
        assertTrue(ChmManager.mgr().isNightMode());
        String html = serve("/ch1.htm");
        // Night mode is a ChmManager setting that injects a dark background and a link colour into
        // each served page.
        assertTrue(html, html.contains("#superchm_body{\nbackground: #444444;") && html.contains("#superchm_body a{color: #E3FF33;}"));
        close(reader);

        reader = openFromList(main);
        // After a reopen night mode is still on, so the menu offers day mode. Switching back drops
        // the injected colours.
        assertEquals(reader.getString(R.string.day_mode), menuTitle(reader, R.id.btn_mode));
        tap(reader, R.id.btn_mode);
        assertFalse(serve("/ch1.htm").contains("#444444"));
    }

    static String menuTitle(ChmActivity reader, int id) {
        return menu(reader).findItem(id).getTitle().toString();
    }

    @Test
    public void brightnessIsSetKeptAndReset() throws Exception {
        ChmActivity reader = openBook();
        tap(reader, R.id.btn_brightness);
        assertEquals(android.view.View.VISIBLE, reader.findViewById(R.id.brightness_mask).getVisibility());
        android.widget.SeekBar bar = (android.widget.SeekBar) reader.findViewById(R.id.seekbar_brightness);
        bar.setProgress(50);
        // Calls the stop callback by hand, as a finished drag would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        reader.findViewById(R.id.btn_brightness_confirm).performClick();
        assertEquals(android.view.View.GONE, reader.findViewById(R.id.brightness_mask).getVisibility());
        // The brightness stored for progress 50 is kept in ChmManager and applied to the window of
        // the next reader.
        assertEquals(0.525f, ChmManager.mgr().getBrightness(), 0.001f);

        ChmActivity again = openFromList(main);
        assertEquals(0.525f, again.getWindow().getAttributes().screenBrightness, 0.001f);
        // The default button stores -1, and a window brightness of -1 means the system setting
        // applies.
        again.findViewById(R.id.btn_brightness_default).performClick();
        assertEquals(-1f, ChmManager.mgr().getBrightness(), 0f);
        assertEquals(-1f, again.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void zoomScaleIsKeptAndReapplied() throws Exception {
        ChmActivity reader = openBook();
        scale = 1.5f;
        // With the engine's scale at 1.5, the zoom taps reach the engine, and onScaleChanged makes
        // the reader send the reflow script.
        reader.webView.scrollTo(0, 300);
        tap(reader, R.id.btn_zoom_in);
        tap(reader, R.id.btn_zoom_out);
        assertTrue(calls.toString(), calls.contains("zoomIn") && calls.contains("zoomOut"));
        shadowOf(reader.webView).getWebViewClient().onScaleChanged(reader.webView, 1f, 1.5f);
        // Runs the main looper 100 ms ahead, so delayed posts for the reflow run.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // super_zoom receives the engine's scale, 1.5.
        assertEquals("javascript:super_zoom(1.5,1)", url(reader));
        // the reflowed page is twice as tall, so the same place in it is twice as far down
        assertEquals(600, reader.webView.getScrollY());
        // The scale is kept as a percentage: 1.5 becomes pageScale 150.
        assertEquals(150, close(reader).pageScale);

        reader = openFromList(main);
        scale = 2f;
        load(reader);
        // On reopen, the saved 150 is set as the initial scale when the page loads.
        assertTrue(calls.toString(), calls.contains("setInitialScale[150]"));

        // a pinch ends: the WebView's own scale becomes the book's
        reader.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_UP, 0, 0, 0));
        // The engine now reports 2.0, so the stored percentage becomes 200.
        assertEquals(200, reader.book.pageScale);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("javascript:super_zoom(2.0,1)", url(reader));
    }

    @Test
    public void orientationIsCheckedAndKept() throws Exception {
        ChmActivity reader = openBook();
        // Full sensor is the default orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR, reader.getRequestedOrientation());
        tap(reader, R.id.btn_screen_landscape);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, reader.getRequestedOrientation());
        // The chosen orientation's menu item carries an icon as its mark, and the other items have
        // none.
        assertNotNull(menu(reader).findItem(R.id.btn_screen_landscape).getIcon());
        assertNull(menu(reader).findItem(R.id.btn_screen_auto).getIcon());
        close(reader);

        reader = openFromList(main);
        // The chosen orientation is kept across a reopen.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, reader.getRequestedOrientation());
        tap(reader, R.id.btn_screen_portrait);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, reader.getRequestedOrientation());
    }

    @Test
    public void fullScreenBackAndVolumeKeys() throws Exception {
        ChmActivity reader = openBook();
        int fullScreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        tap(reader, R.id.btn_full_screen);
        // Full screen hides the action bar and sets FLAG_FULLSCREEN.
        assertFalse(reader.getSupportActionBar().isShowing());
        assertTrue((reader.getWindow().getAttributes().flags & fullScreen) != 0);
        // In full screen, back leaves full screen instead of closing the reader.
        reader.onBackPressed();
        assertFalse(reader.isFinishing());
        assertEquals(0, reader.getWindow().getAttributes().flags & fullScreen);
        tap(reader, R.id.btn_full_screen_option);
        // The option menu entry toggles the book's kept fullScreen flag; switching it off leaves
        // the window flag clear.
        assertTrue(reader.book.fullScreen);
        tap(reader, R.id.btn_full_screen_option);
        assertFalse(reader.book.fullScreen);
        assertEquals(0, reader.getWindow().getAttributes().flags & fullScreen);

        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // Volume down scrolls the page down, here from 0 to 400. Volume up from 100 lands on 0.
        assertEquals(400, reader.webView.getScrollY());
        reader.webView.scrollTo(0, 100);
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(0, reader.webView.getScrollY());

        reader.onBackPressed();
        // Out of full screen, back closes the reader.
        assertTrue(reader.isFinishing());
    }

    /** The activity a screen last started for a result. */
    static class ShadowActivityResult {
        final Intent intent;
        final int requestCode;

        ShadowActivityResult(android.app.Activity activity) {
            // Reads the last activity started for a result, so the screen must have just started
            // one.
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            intent = started.intent;
            requestCode = started.requestCode;
        }
    }

    /** A list on the TOC screen, tapped as a user would. */
    static class TocList {
        final ListView list;

        TocList(android.app.Activity activity, int id) {
            list = (ListView) activity.findViewById(id);
        }

        android.view.View row(int i) {
            return list.getAdapter().getView(i, null, list);
        }

        /**
         * Contents rows use toc_title and bookmark rows use bookmark_title; the row's own layout
         * decides which is read.
         */
        String titles() {
            StringBuilder s = new StringBuilder("[");
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                android.view.View row = row(i);
                android.widget.TextView title = (android.widget.TextView) row.findViewById(
                        row.findViewById(R.id.toc_title) != null ? R.id.toc_title : R.id.bookmark_title);
                s.append(i > 0 ? ", " : "").append(title.getText());
            }
            return s.append("]").toString();
        }

        void more(int i) {
            // The more button steps into a row's children instead of picking its page.
            row(i).findViewById(R.id.toc_more).performClick();
        }

        void click(int i) {
            // Clicking a row picks it, and the idle lets the resulting level change or finish
            // settle.
            list.performItemClick(row(i), i, i);
            idle();
        }
    }
}
