/*
 * Opens ChmActivity the way the app does and plays the parts Robolectric leaves out. open() builds
 * the activity, puts a recording proxy under its WebView through host(), and waits until a page
 * URL is requested. load() then replays what a real WebView does with that URL. serve() pulls page
 * bytes from the ChmContentProvider. The static calls and scale fields are shared with the tests
 * that read and set them, and host() resets both on every open.
 */
package com.lantelor.superchm.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.lantelor.superchm.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens the reader as the app does and plays the WebView host's part. */
public class Reader {
    /**
     * Every page URL the reader loads starts with this prefix, followed by the page's path in the
     * book.
     */
    public static final String PAGES = "content://com.lantelor.superchm.chmpage";

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The reader opened last. */
    public static ActivityController<ChmActivity> controller;

    /** Taps row i of a list, as a user would. */
    public static void pick(Activity activity, int listId, int i) {
        ListView list = (ListView) activity.findViewById(listId);
        // Passes a fresh adapter row and uses i as both the position and the id.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        idle();
    }

    /** Taps the first book of the main screen's list and opens the reader it starts. */
    public static ChmActivity openFromList(MainActivity main) throws Exception {
        pick(main, R.id.chm_list, 0);
        // Takes the Intent that MainActivity started for a result, so the tap must have started
        // the reader or this call fails on a null entry.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        return open(started);
    }

    /** Starts the reader and waits until its background looper opened the book and a page was asked for. */
    public static ChmActivity open(Intent intent) throws Exception {
        // The controller is kept in a static field so a test can later pause, stop and destroy
        // this reader.
        controller = Robolectric.buildActivity(ChmActivity.class, intent).setup();
        ChmActivity reader = controller.get();
        host(reader.webView);
        // Waits up to 1000 rounds of 10 ms, about ten seconds, for the first URL. A reader that
        // finishes early, as it does for a missing book, ends the wait at once.
        for (int i = 0; i < 1000 && url(reader) == null && !reader.isFinishing(); i++) {
            Thread.sleep(10);
            idle();
        }
        return reader;
    }

    static String url(ChmActivity reader) {
        return url(reader.webView);
    }

    static String url(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    /** The book path of the last page the reader asked for. */
    public static String page(ChmActivity reader) {
        // Strips the prefix, so a loaded PAGES + "/ch1.htm" gives "/ch1.htm".
        return url(reader).substring(PAGES.length());
    }

    /** What the WebView does with a page it was asked for: history, then the client's callbacks. */
    public static void load(ChmActivity reader) {
        WebView view = reader.webView;
        String url = url(reader);
        // Pushes the URL into the shadow's history first, so back, forward and getUrl see it when
        // the client's callbacks run.
        shadowOf(view).pushEntryToHistory(url);
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageStarted(view, url, null);
        client.onPageFinished(view, url);
        idle();
    }

    /** The page provider that the manifest registers. */
    static ChmContentProvider provider() {
        return (ChmContentProvider) RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient(Uri.parse(PAGES)).getLocalContentProvider();
    }

    /**
     * Reads a page from the provider, as the WebView does. Robolectric's pipe is a file that does
     * not block its reader, so the read waits for the provider's writer thread, as a pipe's would.
     */
    public static String serve(String path) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver()
                .openInputStream(Uri.parse(PAGES + path))) {
            // The provider writes pages on its handler's looper; idling that looper here runs the
            // writer before the read starts.
            shadowOf(provider().handler.getLooper()).idle();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n = in.read(buf); n > 0; n = in.read(buf)) {
                out.write(buf, 0, n);
            }
            // ISO-8859-1 maps each byte to one char, so a caller can get the exact bytes back with
            // getBytes("ISO-8859-1") and decode them in another charset.
            return out.toString("ISO-8859-1");
        }
    }

    /** The reader's options menu as it builds it now. */
    public static MenuBuilder menu(ChmActivity reader) {
        // Builds a new menu on each call, so its titles and icons show the reader's state at that
        // moment.
        MenuBuilder menu = new MenuBuilder(reader);
        reader.onCreateOptionsMenu(menu);
        return menu;
    }

    public static void tap(Activity activity, int menuId) {
        shadowOf(activity).clickMenuItem(menuId);
        idle();
    }

    /** What the WebView engine was asked, and the scale it reports. */
    public static List<String> calls = new ArrayList<String>();
    public static float scale = 1f;

    /**
     * Puts a stand-in engine under the WebView: it lists each call, answers getScale with scale
     * and getContentHeight with 1000, or 2000 once the reflow script has narrowed the page, and
     * hands out the view's own handler, as a host's engine does.
     */
    static void host(WebView view) throws Exception {
        // Resetting here means calls holds only what the current reader's engine was asked.
        calls = new ArrayList<String>();
        scale = 1f;
        // The existing provider is kept as engine, and every call not answered below is forwarded
        // to it. Each call is logged as its name plus Arrays.toString of its arguments, such as
        // findAll[apple] or setInitialScale[150].
        Field field = WebView.class.getDeclaredField("mProvider");
        field.setAccessible(true);
        final Object engine = field.get(view);
        final Class<?> type = Class.forName("android.webkit.WebViewProvider");
        final Class<?> delegate = Class.forName("android.webkit.WebViewProvider$ViewDelegate");
        field.set(view, Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            if (method.getName().equals("getScale")) {
                return scale;
            } else if (method.getName().equals("getContentHeight")) {
                // String.valueOf turns a null URL into "null", so this does not throw before any
                // page is loaded. The reflow script's URL doubles the height from 1000 to 2000.
                return String.valueOf(url(view)).startsWith("javascript:super_zoom") ? 2000 : 1000;
            } else if (method.getName().equals("getViewDelegate")) {
                final Object views = method.invoke(engine, args);
                // The view delegate is wrapped too: getHandler returns the handler it was given,
                // and every other call goes to the real delegate.
                return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {delegate}, (p, m, a) ->
                        m.getName().equals("getHandler") ? a[0] : m.invoke(views, a));
            }
            return method.invoke(engine, args);
        }));
    }
}
