// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: see README.md.
package com.google.android.gms.ads;

/** Ad callbacks; the stand-in never calls them, since no ad loads. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
