/*
 * Installs as a Robolectric shadow for WebView, overriding two methods of ShadowWebView.
 * getSettings hands out one lazily built settings object per view. ensureProviderCreated builds a
 * provider only when the view has none, so an engine set by reflection survives.
 */
package com.lantelor.superchm.Activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's WebView swaps in a new empty engine whenever the view's visibility changes; this
 * keeps the engine that Reader.host gave the view, and starts the settings with Android's
 * built-in zoom controls off (robolectric.properties names this shadow).
 */
@Implements(WebView.class)
public class HostWebView extends ShadowWebView {
    @RealObject
    private WebView view;

    private WebSettings settings;

    @Implementation
    @Override
    protected WebSettings getSettings() {
        // Created on the first call and then reused, so settings the app changes persist across
        // calls.
        if (settings == null) {
            settings = new RoboWebSettings();
            settings.setBuiltInZoomControls(false);
        }
        return settings;
    }

    @Implementation
    @Override
    public void ensureProviderCreated() {
        // Reads the private mProvider field directly; any non-null provider, including the proxy
        // from Reader.host, is left in place.
        if (ReflectionHelpers.getField(view, "mProvider") == null) {
            super.ensureProviderCreated();
        }
    }
}
