/*
 * Flips the lock-sound switch on each click, plays the sound when turning it on, saves "true" or
 * "false" under "locksound" and copies the saved value into setting.lockSound.
 */
package jsn.lockskinlocker;

import android.content.SharedPreferences;
import android.view.View;

class SoundSettingClickListener implements View.OnClickListener {
	
	final MainSetting setting;
	
	SoundSettingClickListener(MainSetting setting) {
		this.setting = setting;
	}
	
	@Override
	public void onClick(View v) {
		
		if(setting.soundCheck.isChecked()){
			//Turn off 
			setting.soundCheck.setChecked(false);
			SharedPreferences.Editor editor = setting.prefs.edit();
			editor.putString("locksound", "false");
			editor.commit();
		}else{
			//Turn on
			setting.soundCheck.setChecked(true);
			setting.playLockSound();
			SharedPreferences.Editor editor = setting.prefs.edit();
			editor.putString("locksound", "true");
			editor.commit();
		}
		// Reading back after the commit keeps lockSound equal to the stored string.
		setting.lockSound = setting.prefs.getString("locksound", "");
	}
}
