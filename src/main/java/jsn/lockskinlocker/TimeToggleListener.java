package jsn.lockskinlocker;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Stores the time display as the string "true" or "false" under time_enable, not as a boolean.
 */
class TimeToggleListener implements View.OnClickListener {
	
	final MainSetting setting;
	
	TimeToggleListener(MainSetting setting) {
		this.setting = setting;
	}
	
	@Override
	public void onClick(View b) {
		
		if(setting.timeSwitch.isChecked()){
			//Turn off 
			setting.timeSwitch.setChecked(false);
			SharedPreferences.Editor editor = setting.prefs.edit();
			editor.putString("time_enable", "false");
			editor.commit();
			
		}else{
			//Turn on
			setting.timeSwitch.setChecked(true);
			SharedPreferences.Editor editor = setting.prefs.edit();
			editor.putString("time_enable", "true");
			editor.commit();
		}
		// Reread after the commit, so timeEnable holds the string that was just stored.
		setting.timeEnable = setting.prefs.getString("time_enable", "");
	}
}
