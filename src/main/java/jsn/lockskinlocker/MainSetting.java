/*
 * Shows and edits four lock-screen options, date, time, unlock sound and vibration, with an ad row
 * when the network is up. onCreate reads the four preference strings, stores date and time back,
 * registers a click listener per row and then calls restoreCheckStates to set each control from
 * the strings. playLockSound and vibratePhone are helpers that play the bundled sound and vibrate
 * the device.
 */
package jsn.lockskinlocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.rey.material.widget.CheckBox;

import jsn.lockskinlocker.materialdesign.views.Switch;

/**
 * Settings screen for date display, time display, unlock sound and vibration. Each is stored as a
 * string in preferences, where only "true" counts as on.
 */
public class MainSetting extends android.support.v7.app.AppCompatActivity {

    Switch dateSwitch, timeSwitch;

    MaterialRippleLayout dateSettingLayout, timeSettingLayout, soundSettingLayout, vibrationSettingLayout;

    CheckBox soundCheck, vibrationCheck;
    ImageView backImage;

    /**
     * Raw preference strings read in onCreate; restoreCheckStates calls equals on each, so they
     * must be set before it runs.
     */
    public String dateEnable, timeEnable, lockSound, vibrateEnable;
    MediaPlayer player;
    ListView listView = null;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    private LinearLayout adContainer;

    /**
     * Plays R.raw.iphone once. Every call releases the MediaPlayer held in player and creates a new
     * one.
     */
    final void playLockSound() {
        if (player != null) player.release();
        player = MediaPlayer.create(this, R.raw.iphone);
        player.start();
    }

    final void vibratePhone() {
        Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates once for 600 ms through the system vibrator service.
        vibrator.vibrate(600);
    }


    /**
     * Only the exact, case-sensitive string "true" checks a control; "True", "false" or an empty
     * string leave it unchecked.
     */
    public void restoreCheckStates() {

        if (dateEnable.equals("true")) {
            dateSwitch.setChecked(true);
        } else {
            dateSwitch.setChecked(false);
        }

        if (timeEnable.equals("true")) {
            timeSwitch.setChecked(true);
        } else {
            timeSwitch.setChecked(false);
        }

        if (lockSound.equals("true")) {
            soundCheck.setChecked(true);
        } else {
            soundCheck.setChecked(false);
        }
        if (vibrateEnable.equals("true")) {
            vibrationCheck.setChecked(true);
        } else {
            vibrationCheck.setChecked(false);
        }

    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_main);

        adContainer = (LinearLayout) findViewById(R.id.adviewer);

        // The ad request goes out only with a network; otherwise the ad container is set to GONE
        // so it takes no space.
        if (isNetworkAvailable()) {
            adContainer.setVisibility(View.VISIBLE);

            NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView1);
            // Build the ad request.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        } else {
            adContainer.setVisibility(View.GONE);
        }

        dateSettingLayout = (MaterialRippleLayout) findViewById(R.id.setting1);
        dateSwitch = (Switch) findViewById(R.id.enable_date_switch);

        timeSettingLayout = (MaterialRippleLayout) findViewById(R.id.setting2);
        timeSwitch = (Switch) findViewById(R.id.date_24_switch);

        soundSettingLayout = (MaterialRippleLayout) findViewById(R.id.setting3);
        soundCheck = (CheckBox) findViewById(R.id.lock_sound_check);

        vibrationSettingLayout = (MaterialRippleLayout) findViewById(R.id.setting4);
        vibrationCheck = (CheckBox) findViewById(R.id.lock_vibration_check);

        backImage = (ImageView) findViewById(R.id.back);

        prefs = getSharedPreferences(AppConfig.packageName, Context.MODE_PRIVATE);
        // One editor kept in a field for the activity's lifetime, apart from the local editors
        // made for the two writes below.
        prefsEditor = prefs.edit();

        // Date and time default to "true" when unset; sound and vibration default to an empty
        // string, which restoreCheckStates treats as off.
        dateEnable = prefs.getString("date_enable", "true");
        timeEnable = prefs.getString("time_enable", "true");
        lockSound = prefs.getString("locksound", "");
        vibrateEnable = prefs.getString("vibrate", "");

        getSupportActionBar().hide();

        // Date and time are shown until the user turns them off here: an unset value is
        // stored as "true", a saved one is stored again as it was.
        dateSwitch.setChecked(true);
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putString("date_enable", dateEnable);
        editor1.commit();

        timeSwitch.setChecked(true);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("time_enable", timeEnable);
        editor.commit();
        // Each row's layout, not its switch or check box, gets the click listener.
        dateSettingLayout.setOnClickListener(new DateToggleListener(this));
        timeSettingLayout.setOnClickListener(new TimeToggleListener(this));
        soundSettingLayout.setOnClickListener(new SoundSettingClickListener(this));
        vibrationSettingLayout.setOnClickListener(new VibrateToggleListener(this));


        // Shows the values read and stored above, so the date and time switches match them.
        restoreCheckStates();
        // The back icon gets its own listener, separate from the system back key, which is not
        // overridden here.
        backImage.setOnClickListener(new MainSettingBackListener(this));
    }

}
