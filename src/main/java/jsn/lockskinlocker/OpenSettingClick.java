/*
 * Each click opens MainSetting from its MainActivity; with FLAG_ACTIVITY_CLEAR_TOP an existing
 * instance in the task comes forward and the ones above it close.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

class OpenSettingClick implements View.OnClickListener{
	
	final MainActivity activity;
	
	OpenSettingClick(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		final Intent intent = new Intent(activity, MainSetting.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
	}
	
}
