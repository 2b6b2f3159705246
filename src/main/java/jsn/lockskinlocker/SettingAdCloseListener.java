package jsn.lockskinlocker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Callback for the interstitial from OpenSettingWithAdClick; the error code is ignored, and
 * onAdClosed() repeats the isLoaded()/show() check.
 */
class SettingAdCloseListener extends AdListener {
	
	final OpenSettingWithAdClick openSettingClick;
	final InterstitialAd interstitialAd;
	
	SettingAdCloseListener(OpenSettingWithAdClick openSettingClick1, InterstitialAd interstitialAd1) {
		super();
		this.openSettingClick = openSettingClick1;
		this.interstitialAd = interstitialAd1;
	}
	
	@Override 
	public void onAdFailedToLoad(int errorCode){
		
	}
	
	@Override
	public void onAdClosed(){
		if(interstitialAd.isLoaded()){
			interstitialAd.show();
		}
	}
}
