package jsn.lockskinlocker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class InterstitialAdListener extends AdListener {
    final SetWallpaperClickListener outer;
    final InterstitialAd interstitial;

    InterstitialAdListener(SetWallpaperClickListener setWallpaperClickListener, InterstitialAd interstitialAd) {
        outer = setWallpaperClickListener;
        interstitial = interstitialAd;
    }

    /**
     * Calls show() only when isLoaded() returns true, the same check the click listener makes.
     */
    @Override
    public void onAdClosed() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
