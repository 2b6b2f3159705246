/*
 * Sets up the password settings screen: a banner ad appears only while a network is active, the
 * password switch reflects the stored "password" integer, and clicks on the setting rows and back
 * button go to separate listener classes that each receive this activity. Views and preferences
 * are assigned in onCreate before those listeners are attached.
 */
package jsn.lockskinlocker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import jsn.lockskinlocker.materialdesign.views.Switch;

public class PasswordSetting extends Activity {

	/**
	 * Static, so one value is shared by every instance of this screen for the life of the process.
	 */
	public static int counter = 0;

	ImageView backButton;
	String musicState;
	int clickCount = 0;
	MaterialRippleLayout soundSettingLayout;

	MaterialRippleLayout setPasswordLayout, changePasswordLayout;
	Switch soundSwitch;

	int state;

	Switch passwordSwitch;

	MaterialRippleLayout enablePasswordLayout;

	SharedPreferences preferences;

	/**
	 * getActiveNetworkInfo returns null when there is no active network, which yields false; a
	 * network that is still connecting counts as connected.
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnectedOrConnecting();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_password);

		// Offline, the ad container is set to GONE so it takes no layout space.
		if (isNetworkConnected()) {

			AdView adView = new AdView(
					this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(AppConfig.bannerAdUnitId);
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			layout.addView(adView);

			AdRequest adRequest = new AdRequest.Builder().build();

			adView.loadAd(adRequest);
		} else {
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.adView);
			layout.setVisibility(View.GONE);
		}

		backButton = (ImageView) findViewById(R.id.back);

		soundSettingLayout = (MaterialRippleLayout) findViewById(R.id.setting2);
		
		
		
		
		preferences = getSharedPreferences(AppConfig.packageName,
				Context.MODE_PRIVATE);

		musicState = preferences.getString("music", "");
		
		enablePasswordLayout = (MaterialRippleLayout) findViewById(R.id.setting1);

		passwordSwitch = (Switch) findViewById(R.id.enable_password_switch);

		// Only 100 checks the switch; 10, any other value and a missing key (read as 0) leave it
		// unchecked.
		if (preferences.getInt("password", 0) == 100) {
			passwordSwitch.setChecked(true);
		} else if (preferences.getInt("password", 0) == 10) {
			passwordSwitch.setChecked(false);
		} else {
			passwordSwitch.setChecked(false);
		}

		// For Password
		enablePasswordLayout.setOnClickListener(new PasswordToggleListener(
				this));

		// For Sound

		soundSwitch = (Switch) findViewById(R.id.sound_switch);

		

		// Taps are handled on the ripple rows rather than on the switches themselves.
		soundSettingLayout.setOnClickListener(new SoundToggleListener(this));

		setPasswordLayout = (MaterialRippleLayout) findViewById(R.id.set_password);
		setPasswordLayout.setOnClickListener(new SetPasswordClickListener(this));

		changePasswordLayout = (MaterialRippleLayout) findViewById(R.id.chng_pwd);
		changePasswordLayout
				.setOnClickListener(new ChangePinClickListener(this));

		
		backButton.setOnClickListener(new MainActivityClickListener(this));
	}

	

}
