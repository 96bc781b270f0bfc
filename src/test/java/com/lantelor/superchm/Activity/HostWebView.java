package com.lantelor.superchm.Activity;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's WebView swaps in a new empty engine whenever the view's visibility changes; this
 * keeps the engine that Reader.host gave the view (robolectric.properties names this shadow).
 */
@Implements(WebView.class)
public class HostWebView extends ShadowWebView {
    @RealObject
    private WebView view;

    @Implementation
    @Override
    public void ensureProviderCreated() {
        if (ReflectionHelpers.getField(view, "mProvider") == null) {
            super.ensureProviderCreated();
        }
    }
}
