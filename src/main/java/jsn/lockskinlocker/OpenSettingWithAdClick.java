package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.d_2;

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
			
			// The interstitial is built only when a network is available; a() is checked right
			// after the request.
			com.google.android.gms.ads.k interstitialAd = new com.google.android.gms.ads.k(activity);
			interstitialAd.a(AppConfig.interstitialAdUnitId);
			interstitialAd.a(new com.google.android.gms.ads.f()
			.b(d_2.a)
			.b("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
			.a());
			
			if(interstitialAd.a()){
				interstitialAd.b();
			}
			
			// The listener registered here repeats the same a()/b() check from its own callback.
			interstitialAd.a(new SettingAdCloseListener(this, interstitialAd));
			
		}
        
        // Settings open on every click, with or without a network.
        activity.startActivity(intent);
	}

}
