/*
 * Flips the date switch on MainSetting on each click, stores the new state as the string "true" or
 * "false" under date_enable, then reads the committed string back into setting.dateEnable so the
 * field matches what was saved.
 */
package jsn.lockskinlocker;

import android.content.SharedPreferences;
import android.view.View;

class DateToggleListener implements View.OnClickListener {
	
	final MainSetting setting;
	
	DateToggleListener(MainSetting setting2) {
		setting = setting2;
	}
	
	@Override
	public void onClick(View b) {
		
		if(setting.dateSwitch.isChecked()){
			//Turn off 
			setting.dateSwitch.setChecked(false);
			SharedPreferences.Editor editor = setting.prefs.edit();
			editor.putString("date_enable", "false");
			editor.commit();
			
		}else{
			//Turn on
			setting.dateSwitch.setChecked(true);
			SharedPreferences.Editor editor = setting.prefs.edit();
			editor.putString("date_enable", "true");
			editor.commit();
		}
		setting.dateEnable = setting.prefs.getString("date_enable", "");
	}
}
