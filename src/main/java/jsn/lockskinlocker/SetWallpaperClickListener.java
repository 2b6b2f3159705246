/*
 * Applies the wallpaper chosen on the preview screen. It decodes the drawable at index from the
 * adapter's resource array and stores it in preferences under "GetBg" as the string
 * WallpaperPreview.encodeBitmap returns. It then returns to the wallpaper list with a toast, and
 * requests an interstitial ad when a network is available.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class SetWallpaperClickListener implements View.OnClickListener {
    final WallpaperPreview preview;
    final BackgroundAdapter wallpapers;
    /**
     * Index into wallpapers.backgroundImages, fixed when the listener is built.
     */
    final int index;

    SetWallpaperClickListener(WallpaperPreview wallpaperPreview, BackgroundAdapter backgroundAdapter, int i) {
        preview = wallpaperPreview;
        wallpapers = backgroundAdapter;
        index = i;
    }

    @Override
    public void onClick(View v) {
        // The decoded bitmap is also kept on the preview in bitmapObj, replacing any earlier one.
        preview.bitmapObj = BitmapFactory.decodeResource(preview.getResources(), wallpapers.backgroundImages[index]);
        SharedPreferences.Editor editor = preview.prefs.edit();
        editor.putString("GetBg", WallpaperPreview.encodeBitmap(preview.bitmapObj));
        // commit writes before returning, so the list started below can read GetBg at once.
        editor.commit();
        Intent intent = new Intent(preview, WallpaperActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The ad step runs only when a network is available. Either way the preview finishes and
        // the wallpaper list opens.
        if (preview.isNetworkAvailable()) {
            InterstitialAd interstitialAd = new InterstitialAd(preview);
            interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
            interstitialAd.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build());
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            interstitialAd.setAdListener(new InterstitialAdListener(this, interstitialAd));
        }
        // The preview finishes before the list starts. The toast uses the application context for
        // that reason.
        preview.finish();
        preview.startActivity(intent);
        Toast.makeText(preview.getApplicationContext(), "Background is Set Scucessfully....!", Toast.LENGTH_LONG).show();
    }
}
