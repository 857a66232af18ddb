// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here). Nothing is fetched:
// loadAd makes a blank ad ready, and show() uses it up and closes it at once on the main looper,
// as a user dismissing it would.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Ignores the context and ad unit id and fetches nothing, unlike the SDK, which requests an ad
 * over the network.
 */
public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(adListener::onAdClosed);
    }
}
