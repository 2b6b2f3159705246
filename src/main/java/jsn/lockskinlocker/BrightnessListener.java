package jsn.lockskinlocker;

import android.provider.Settings;
import android.widget.SeekBar;

class BrightnessListener implements SeekBar.OnSeekBarChangeListener 
{
	/* Here we have the parent activity */
	final Lock_activity lockActivity;

	/* Here we have the current brightness level */
	int brightness;

	/* Here we initialize the current brightness level */
	BrightnessListener(Lock_activity lockScreen) 
	{
		lockActivity = lockScreen;
		// This starts at 0 until the bar reports a change.
		brightness   = 0;
	}

	@Override
	/* Here we update the brightness level */
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
	{
		brightness = progress;
	}

	@Override
	/* Here we are starting to track the touch input */
	public void onStartTrackingTouch(SeekBar seekBar) 
	{
	}

	@Override
	/* Here we stop tracking input and update the brightness */
	public void onStopTrackingTouch(SeekBar seekBar) 
	{		
		// The setting is written once, when the touch ends, using the last stored progress.
		// Writing system settings needs the write-settings permission.
		android.provider.Settings.System.putInt(	lockActivity.getContentResolver(),
				android.provider.Settings.System.SCREEN_BRIGHTNESS, brightness);
	}
}
