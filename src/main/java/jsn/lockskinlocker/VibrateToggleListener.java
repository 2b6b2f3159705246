/*
 * Flips the vibration checkbox on MainSetting and stores "true" or "false" under vibrate; turning
 * it on also vibrates once through setting.vibratePhone(). The committed string is then copied
 * into setting.vibrateEnable.
 */
package jsn.lockskinlocker;

import android.content.SharedPreferences;
import android.view.View;

class VibrateToggleListener implements View.OnClickListener {
	
	final MainSetting setting;
	
	VibrateToggleListener(MainSetting setting) {
		this.setting = setting;
	}
	
	@Override
	public void onClick(View v) {
		
		if(setting.vibrationCheck.isChecked()){
			//Turn off vibrate
			setting.vibrationCheck.setChecked(false);
			SharedPreferences.Editor editor = setting.prefs.edit();
			editor.putString("vibrate", "false");
			editor.commit();
		}else{
			//Turn on vibrate
			setting.vibrationCheck.setChecked(true);
			setting.vibratePhone();
			SharedPreferences.Editor editor = setting.prefs.edit();
			editor.putString("vibrate", "true");
			editor.commit();
		}
		setting.vibrateEnable = setting.prefs.getString("vibrate", "");
	}
}
