/*
 * Opens the main screen with a launcher intent, after pointing the book folder at the path given
 * in the books system property. It then waits for the scan, prints each row shown and saves a
 * picture of the screen.
 */
package com.lantelor.superchm;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lantelor.superchm.Activity.Books;
import com.lantelor.superchm.Activity.MainActivity;
import com.lantelor.superchm.model.ChmManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher would, on the books under -Dbooks=DIR (README: start command).
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        String books = System.getProperty("books", "");
        if (books.length() > 0) {
            // commit writes before it returns, so MainActivity reads this folder when it starts;
            // an empty property leaves the stored folder as it was.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString(ChmManager.KEY_BOOK_FOLDER, new File(books).getAbsolutePath()).commit();
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        Books.waitForScan(main, 0);

        ListView list = (ListView) main.findViewById(R.id.chm_list);
        System.out.println("Scan folder: " + ChmManager.mgr().getScanDir());
        // getChildCount counts only the rows the ListView has laid out, so a long list prints just
        // the rows on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(text(row, R.id.chm_title) + " | " + text(row, R.id.chm_size) + " | "
                    + text(row, R.id.chm_time));
        }

        View screen = main.getWindow().getDecorView();
        // NATIVE graphics mode is what lets draw put real pixels into the bitmap, which takes the
        // decor view's laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist, opening the
        // stream throws.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
