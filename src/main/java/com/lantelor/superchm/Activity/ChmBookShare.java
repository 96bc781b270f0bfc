/*
 * Holds state shared between screens as statics: the currently open book, which the bookmark
 * adapter and content provider read, and an optional night-mode style block built from ChmManager
 * colors. Every accessor takes the class lock.
 */
package com.lantelor.superchm.Activity;

import com.lantelor.superchm.model.ChmBook;
import com.lantelor.superchm.model.ChmManager;

public class ChmBookShare {

    private static final String FMT_TEMPLATE =
            "" +
                    "<style type=\"text/css\">\n" +
                    "@@@@{\n" +
                    "background: __1__;\n" +
                    " }\n" +
                    "@@@@ *{color: __2__;}\n" +
                    "@@@@ a{color: __3__;}\n" +
                    "</style>";

    public static ChmBook book;
    private static String fmt;

    public static boolean scalePlus = true;

    public synchronized static void clearFmt() {
        fmt = null;
    }

    public synchronized static String getFmt() {
        return fmt;
    }

    public synchronized static boolean hasFmt() {
        return fmt != null && fmt.length() > 0;
    }

    /**
     * Fills the three color slots; the @@@@ selector stays in place for
     * ChmContentProvider.getStyle to swap for #superchm_body.
     */
    public synchronized static void setFmt() {
        ChmBookShare.fmt = ChmBookShare.FMT_TEMPLATE.replace("__1__", ChmManager.mgr().getNightModeBg()).replace("__2__", ChmManager.mgr().getNightModeText()).replace("__3__", ChmManager.mgr().getNightModeLink());
    }
}
