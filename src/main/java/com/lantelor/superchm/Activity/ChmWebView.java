/*
 * A WebView that, once init is called, watches its touch events; when a second finger lifts at the
 * end of a pinch, it stores the current zoom on the shared book as a whole percentage and passes
 * that value to the listener.
 */
package com.lantelor.superchm.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class ChmWebView extends WebView {

	public ChmWebView(Context context) {
		super(context);
	}

	public ChmWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ChmWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public ChmWebView(Context context, AttributeSet attrs, int defStyleAttr,
			boolean privateBrowsing) {
		super(context, attrs, defStyleAttr, privateBrowsing);
	}

	public void init(final ChmActivity.ChmWebViewListener listener) {

		setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_POINTER_UP:
					// A pinch gesture ended: remember the new zoom level
					if (ChmBookShare.book != null) {
						// getScale returns a factor, so 1.5 becomes 150, and the cast truncates,
						// so 1.257 becomes 125.
						ChmBookShare.book.pageScale = (int) (getScale() * 100);
						listener.onZoom(ChmBookShare.book.pageScale);
					}
					break;
				default:
					break;
				}
				// Returning false leaves the event unconsumed, so the WebView still performs the
				// pinch zoom itself.
				return false;
			}
		});
	}
}
