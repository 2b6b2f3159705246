/*
 * Toggles the system auto-rotate setting and swaps the rotation button's icon to show the new
 * state.
 */
package jsn.lockskinlocker;

import android.provider.Settings;
import android.view.View;

class RotationClickListener implements View.OnClickListener
{
	/* Here we have the current parent activity */
	final Lock_activity lockActivity;
	
	RotationClickListener(Lock_activity activity) 
	{
		lockActivity = activity;
	}

	@Override
	/* Here we toggle the automatic screen rotation */
	public void onClick(View arg0) 
	{
		// A value of 1 means auto-rotate is on; a missing setting reads as 0, so the else branch
		// turns rotation on.
		if(android.provider.Settings.System.getInt(lockActivity.getContentResolver(), 	
								Settings.System.ACCELEROMETER_ROTATION, 0) == 1)
		{
			android.provider.Settings.System.putInt(lockActivity.getContentResolver(),
												android.provider.Settings.System.ACCELEROMETER_ROTATION, 0);
			// The black icon marks rotation as off, and the white one below marks it on.
			lockActivity.rotationToggle.setBackgroundResource(R.drawable.unlocker_black);
		}
		else 
		{
			android.provider.Settings.System.putInt(	lockActivity.getContentResolver(),
													android.provider.Settings.System.ACCELEROMETER_ROTATION, 1);
			lockActivity.rotationToggle.setBackgroundResource(R.drawable.unlocker_white);
		}
	}	
}
