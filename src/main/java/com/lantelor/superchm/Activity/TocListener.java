/*
 * Callback for the "more" button on a TOC row; itemView carries the bound node.
 */
package com.lantelor.superchm.Activity;

import android.view.View;

public interface TocListener {
    public void onMoreClick(TocAdapter adapter, View itemView);
}
