/*
 * Reacts to an interstitial ad's events: once the ad is closed, it shows that same ad again if it
 * still reports being loaded.
 */
package jsn.lockskinlocker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class AdDisplayListener extends AdListener {

	final WallpaperClickListener parent;
	final InterstitialAd interstitialAd;

	AdDisplayListener(WallpaperClickListener wallpaperClickListener,
					  InterstitialAd interstitialAd) {

		this.parent = wallpaperClickListener;
		this.interstitialAd = interstitialAd;
	}

	@Override
	public void onAdClosed() {
		// Show the ad if it has been loaded
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * Failed loads are ignored, so nothing retries or reports the error.
	 */
	@Override
	public void onAdFailedToLoad(int errorCode) {

	}
}
