/*
 * Compiles small CHM books for tests by writing source files and a project file into a scratch
 * folder and running the external chmcmd tool there. It also offers a poll loop that waits for a
 * library scan. sample() fixes the common book, build() assembles the project file from
 * name/content pairs, and waitForScan() combines the scan's stored timestamp with MainActivity's
 * scanning flag.
 */
package com.lantelor.superchm.Activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import com.lantelor.superchm.model.ChmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

/** Test books compiled with chmcmd (Debian's fp-utils), and waiting helpers. */
public class Books {
    /**
     * Two chapters sit at the top level, and Chapter 1 holds two sections in a nested list, so
     * contents order runs ch1, s11, s12, ch2.
     */
    public static final String TOC = "<html><body><ul>"
            + item("Chapter 1", "ch1.htm") + "<ul>" + item("Section 1.1", "s11.htm")
            + item("Section 1.2", "s12.htm") + "</ul>" + item("Chapter 2", "ch2.htm") + "</ul></body></html>";

    /**
     * Builds one sitemap list item whose Name and Local params give the entry's title and its page
     * path.
     */
    static String item(String name, String local) {
        return "<li><object type=\"text/sitemap\"><param name=\"Name\" value=\"" + name
                + "\"><param name=\"Local\" value=\"" + local + "\"></object>";
    }

    static String page(String title, String text) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text
                + "</p></body></html>";
    }

    /** The common book: four pages in two TOC levels, an image, a full-text index. */
    public static File sample(File dir, String name) throws Exception {
        return build(dir, name, true, "toc.hhc", TOC,
                "ch1.htm", page("Chapter 1", "apple orange"),
                "s11.htm", page("Section 1.1", "apple banana <img src=\"img.png\">"),
                "s12.htm", page("Section 1.2", "cherry"),
                "ch2.htm", page("Chapter 2", "grape melon"),
                "img.png", "PNG");
    }

    /** Compiles name.chm in dir from name/content pairs; toc.hhc, when given, is the contents. */
    public static File build(File dir, String name, boolean search, String... files) throws Exception {
        return build(dir, name, search, StandardCharsets.UTF_8, files);
    }

    /** The same, with the files written in the given charset. */
    public static File build(File dir, String name, boolean search, Charset charset, String... files) throws Exception {
        File src = new File(dir, name + "-src");
        src.mkdirs();
        StringBuilder hhp = new StringBuilder("[OPTIONS]\nCompatibility=1.1 or later\nCompiled file=")
                .append(new File(dir, name + ".chm").getAbsolutePath())
                .append("\nFull-text search=").append(search ? "Yes" : "No")
                .append("\nLanguage=0x409 English (United States)\nTitle=").append(name).append('\n');
        StringBuilder list = new StringBuilder("\n[FILES]\n");
        // files alternates name and content, so its length must be even. Each content string is
        // encoded with charset before it is written.
        for (int i = 0; i < files.length; i += 2) {
            try (FileOutputStream out = new FileOutputStream(new File(src, files[i]))) {
                out.write(files[i + 1].getBytes(charset));
            }
            // The contents file is named in the options section rather than listed among the
            // files. Because the [FILES] list is kept in its own builder, that line still lands
            // before the list.
            if (files[i].equals("toc.hhc")) {
                hhp.append("Contents file=toc.hhc\n");
            } else {
                list.append(files[i]).append('\n');
            }
        }
        File project = new File(src, name + ".hhp");
        try (FileOutputStream out = new FileOutputStream(project)) {
            // The project file itself is always UTF-8, whatever charset the pages use.
            out.write((hhp.toString() + list).getBytes(StandardCharsets.UTF_8));
        }
        Process p = new ProcessBuilder("chmcmd", project.getName()).directory(src)
                .redirectErrorStream(true).redirectOutput(new File(src, "chmcmd.log")).start();
        // Fails the test if chmcmd runs longer than 60 seconds. Its combined output goes to
        // chmcmd.log in the source folder.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        File chm = new File(dir, name + ".chm");
        assertTrue("chmcmd made " + chm, chm.isFile());
        return chm;
    }

    /** Waits until the scan that was started after lastScan ended and its callbacks ran. */
    public static void waitForScan(MainActivity main, long lastScan) throws InterruptedException {
        // Polls every 20 ms for up to 20 s. A scan counts as done only when the stored last-scan
        // time differs from lastScan and the activity's scanning flag is off. Idling the main
        // looper in each round lets the scan's posted callbacks run.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            long now = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .getLong(ChmManager.KEY_LAST_SCAN, 0);
            shadowOf(Looper.getMainLooper()).idle();
            if (now != lastScan && !main.scanning) {
                return;
            }
        }
        throw new AssertionError("scan did not end");
    }
}
