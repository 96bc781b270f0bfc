package com.lantelor.superad;

import android.view.View;

/**
 * Stand-in for the ad library: no ad network is contacted and no ad is drawn. It only remembers
 * whether ads are enabled and shows or hides the screen's ad container accordingly.
 */
public class AdLoader {
    private final View container;
    private boolean enabled;

    public AdLoader(View container, String amazonKey, String mediationKey) {
        this.container = container;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
        hide();
    }

    public void show() {
        container.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void hide() {
        container.setVisibility(View.GONE);
    }

    public void destroyAd() {
        hide();
    }
}
