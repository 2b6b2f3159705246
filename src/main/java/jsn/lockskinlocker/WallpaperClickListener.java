/*
 * Opens the wallpaper screen when clicked, first creating a new interstitial ad, requesting it
 * with test devices and attaching an AdDisplayListener to it.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class WallpaperClickListener implements View.OnClickListener
{
    final MainActivity mainActivity;

    WallpaperClickListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    /* Show the background screen */
    public void onClick(View arg0) {

        Intent backgroundIntent = new Intent(mainActivity, WallpaperActivity.class);

        // Clear any activities above the wallpaper screen
        backgroundIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A fresh ad object is built on each click, so no ad state carries over between clicks.
        InterstitialAd interstitialAd = new InterstitialAd(mainActivity);

        interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
                .build();

        interstitialAd.loadAd(adRequest);

        if(interstitialAd.isLoaded())
            interstitialAd.show();

        // The listener shows this ad again each time it is closed while it still reports loaded.
        interstitialAd.setAdListener(new AdDisplayListener(this, interstitialAd));

        // The wallpaper screen starts without waiting for the ad request to finish.
        this.mainActivity.startActivity(backgroundIntent);

    }
}
