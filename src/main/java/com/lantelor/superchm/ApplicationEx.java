/*
 * At application startup, reflection sets ViewConfiguration's permanent-menu-key flags to true,
 * then the native library is loaded and the CHM and bookmark managers are initialized with this
 * context.
 */
package com.lantelor.superchm;

import android.app.Application;
import android.view.ViewConfiguration;

import com.lantelor.superchm.model.BookmarkManager;
import com.lantelor.superchm.model.ChmManager;

import java.lang.reflect.Field;

public class ApplicationEx extends Application {
    @Override
    public void onCreate() {
        // Make ViewConfiguration report a permanent menu key
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // If either field is missing, the exception goes to the empty catch and startup
            // continues with the platform's default menu-key behavior.
            Field menuKeyField = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            Field persistentKeySet = ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKeySet");

            if(menuKeyField != null) {
                menuKeyField.setAccessible(true);
                menuKeyField.setBoolean(config, true);
            }
            if(persistentKeySet != null) {
                persistentKeySet.setAccessible(true);
                persistentKeySet.setBoolean(config, true);
            }
        } catch(Exception e) {

        }
        // Loaded before the managers start, so any native methods they call are already bound.
        System.loadLibrary("superchm");
        ChmManager.init(this);
        BookmarkManager.init(this);
    }
}
