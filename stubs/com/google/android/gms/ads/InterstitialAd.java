// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: a load completes
// at once with nothing to show and no network, and show() on a loaded ad uses it up and closes it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * The ad unit ID is ignored, while the real SDK needs it set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // No listener callback fires on load, unlike the real SDK, which reports success or
        // failure later.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            // Without a prior setAdListener this throws NullPointerException; the real ad closes
            // only when the user dismisses it.
            adListener.onAdClosed();
        }
    }
}
