/*
 * On click, starts PasswordSetting from the given MainActivity; FLAG_ACTIVITY_CLEAR_TOP reuses an
 * instance already in the task, closing those above it, instead of stacking another.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

class OpenPasswordSettingButton implements View.OnClickListener{
	
	final MainActivity activity;
	
	OpenPasswordSettingButton(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		final Intent intent = new Intent(activity, PasswordSetting.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);	
	}
	
}
