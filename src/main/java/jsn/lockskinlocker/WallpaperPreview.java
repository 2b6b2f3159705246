/*
 * Shows one wallpaper at full size, chosen by the int id extra from
 * BackgroundAdapter.backgroundImages, and hands the set button a SetWallpaperClickListener with
 * that adapter and id. A banner ad is added when a network is available, and its container is
 * hidden otherwise; the back icon uses PreviewBackListener. encodeBitmap is a static helper that
 * turns a bitmap into Base64 text.
 */
package jsn.lockskinlocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;

import jsn.lockskinlocker.materialdesign.views.ButtonFlat;

public class WallpaperPreview extends Activity {
ImageView backButton;
	
	ButtonFlat setButton;
	Bitmap bitmapObj;
	
	SharedPreferences prefs;
	
	/**
	 * Compresses to PNG, which is lossless, so the quality value 100 has no effect. It then
	 * Base64-encodes with DEFAULT flags, which insert line breaks into long output, and writes the
	 * whole string to the debug log.
	 */
	public static String encodeBitmap(Bitmap bitmap){
		
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
		byte[] byteArray = byteArrayOutputStream .toByteArray();
						
		String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
		Log.d("Image Log:", encoded);
		return encoded;
	}
	
	/**
	 * A null active network, meaning none, reads as false; otherwise a network that is connected
	 * or still connecting counts as available.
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
		setContentView(R.layout.activity_wallpaper_preview);
		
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
			layout.setVisibility(View.GONE);		
		}

		backButton = (ImageView) findViewById(R.id.back);
		
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// The launching intent must carry extras with an int "id" within backgroundImages; if the key is
		// missing, the id reads as 0, the first image.
		int id = extras.getInt("id");
		// A fresh adapter is built only to reach backgroundImages, and the same instance is passed
		// to the set listener so both use one image table.
		BackgroundAdapter adapter = new BackgroundAdapter(this);
		
		//Preview config
		ImageView imageView = (ImageView)findViewById(R.id.preview);
		
		imageView.setImageResource(adapter.backgroundImages[id]);
		// prefs is opened before the set button is wired, so it is ready whenever
		// SetWallpaperClickListener runs from a click.
		prefs = getSharedPreferences(AppConfig.packageName, MODE_PRIVATE);
		
		setButton = (ButtonFlat)findViewById(R.id.set);
		setButton.setOnClickListener(new SetWallpaperClickListener(this, adapter, id));
		
		backButton.setOnClickListener(new PreviewBackListener(this));
	}
}
