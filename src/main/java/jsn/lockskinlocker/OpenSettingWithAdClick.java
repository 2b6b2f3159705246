package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class OpenSettingWithAdClick implements View.OnClickListener{

	final MainActivity activity;
	
	OpenSettingWithAdClick(MainActivity activity1) {
		this.activity = activity1;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(activity, MainSetting.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        
        //Setting activity with ad
        if(activity.isNetworkAvailable()){
			
			// The interstitial is built only when a network is available; isLoaded() is checked right
			// after the request.
			InterstitialAd interstitialAd = new InterstitialAd(activity);
			interstitialAd.setAdUnitId(AppConfig.interstitialAdUnitId);
			interstitialAd.loadAd(new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
			.build());
			
			if(interstitialAd.isLoaded()){
				interstitialAd.show();
			}
			
			// The listener registered here repeats the same isLoaded()/show() check from its own callback.
			interstitialAd.setAdListener(new SettingAdCloseListener(this, interstitialAd));
			
		}
        
        // Settings open on every click, with or without a network.
        activity.startActivity(intent);
	}

}
