package jsn.lockskinlocker;

import com.google.android.gms.ads.a_2;

class InterstitialAdListener extends a_2 {
    final SetWallpaperClickListener outer;
    final com.google.android.gms.ads.k interstitial;

    InterstitialAdListener(SetWallpaperClickListener setWallpaperClickListener, com.google.android.gms.ads.k interstitialAd) {
        outer = setWallpaperClickListener;
        interstitial = interstitialAd;
    }

    /**
     * Calls b() only when a() returns true, the same check the click listener makes.
     */
    @Override
    public void a() {
        if (interstitial.a()) {
            interstitial.b();
        }
    }

    @Override
    public void a(int i) {
    }
}
