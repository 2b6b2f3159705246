package jsn.lockskinlocker;

import com.google.android.gms.ads.a_2;

/**
 * Callback for the interstitial from OpenSettingWithAdClick; the error code is ignored, and a()
 * repeats the a()/b() check.
 */
class SettingAdCloseListener extends a_2 {
	
	final OpenSettingWithAdClick openSettingClick;
	final com.google.android.gms.ads.k interstitialAd;
	
	SettingAdCloseListener(OpenSettingWithAdClick openSettingClick1, com.google.android.gms.ads.k interstitialAd1) {
		super();
		this.openSettingClick = openSettingClick1;
		this.interstitialAd = interstitialAd1;
	}
	
	@Override 
	public void a(int errorCode){
		
	}
	
	@Override
	public void a(){
		if(interstitialAd.a()){
			interstitialAd.b();
		}
	}
}
