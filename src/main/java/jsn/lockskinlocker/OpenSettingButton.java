/*
 * On click, starts MainSetting from the given MainActivity; FLAG_ACTIVITY_CLEAR_TOP reuses an
 * instance already in the task, closing those above it.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

class OpenSettingButton implements View.OnClickListener{
	
	final MainActivity activity;
	
	OpenSettingButton(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		final Intent intent = new Intent(activity, MainSetting.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
	}
	
}
