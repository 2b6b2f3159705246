/*
 * Shows a grid of wallpapers from BackgroundAdapter; item clicks go to WallpaperItemClickListener
 * and the back icon to WallpaperBackListener. A smart banner ad is added only while a network is
 * connected or connecting; otherwise the ad container is hidden.
 */
package jsn.lockskinlocker;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class WallpaperActivity extends Activity {
ImageView backButton;
	
	GridView gridView;
		
   /**
    * Returns true only when an active network exists and is connected or connecting;
    * getActiveNetworkInfo gives null when there is no network, and that reads as false.
    */
   public boolean isNetworkAvailable() {
    	
    	ConnectivityManager connectivityManager 
          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper);
		
		//Ad on activity
		if(isNetworkAvailable()){
			com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
			adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
			adView.setAdUnitId(AppConfig.bannerAdUnitId);
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			layout.addView(adView);
			adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
		}else{			
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			// GONE rather than INVISIBLE frees the container's space in the layout when no ad is
			// shown.
			layout.setVisibility(View.GONE);		
		}
		backButton = (ImageView) findViewById(R.id.back);
		
		gridView = (GridView) findViewById(R.id.grid_img);
		gridView.setAdapter(new BackgroundAdapter(this));
		gridView.setVerticalScrollBarEnabled(false);
		gridView.setOnItemClickListener(new WallpaperItemClickListener(this));
		
		backButton.setOnClickListener(new WallpaperBackListener(this));
	}
}
