/*
 * Clicking starts PasswordSetting from its MainActivity, and FLAG_ACTIVITY_CLEAR_TOP makes an
 * instance already in the task come forward with everything above it closed.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

class OpenPasswordSettingIcon implements View.OnClickListener{
	
	final MainActivity activity;
	
	OpenPasswordSettingIcon(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		final Intent intent = new Intent(activity, PasswordSetting.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);	
	}
	
}
