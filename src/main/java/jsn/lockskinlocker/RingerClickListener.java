package jsn.lockskinlocker;

import android.media.AudioManager;
import android.view.View;

class RingerClickListener implements View.OnClickListener
{
	/* Here we have the parent activity */
	final Lock_activity lockActivity;

	/* Here we initialize the current activity */
	RingerClickListener(Lock_activity lockScreen) 
	{
		lockActivity = lockScreen;		
	}

	@Override
	/* Here we toggle the ringer mode */
	public void onClick(View arg0) 
	{
		// Here we check if the current ringer mode is normal
		if (lockActivity.audioManager.getRingerMode() ==  AudioManager.RINGER_MODE_NORMAL) 
		{
			// Normal mode goes to silent. Any other mode, such as vibrate, goes to normal on the
			// next tap.
			lockActivity.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
			// A white moon means silent and a black moon means normal.
			lockActivity.muteToggle.setBackgroundResource(R.drawable.moon_white);
		}	
		else
		{
			lockActivity.audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
			lockActivity.muteToggle.setBackgroundResource(R.drawable.moon_black);
		}	
	}
}
