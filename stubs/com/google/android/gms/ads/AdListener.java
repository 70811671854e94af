/*
 * Stand-in for the mobile-ads SDK's AdListener, which is not served here: the callback that
 * InterstitialAd's stand-in calls once its pretend load is done.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
