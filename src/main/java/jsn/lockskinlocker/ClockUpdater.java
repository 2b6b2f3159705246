package jsn.lockskinlocker;

import android.graphics.Typeface;

import java.text.SimpleDateFormat;
import java.util.Date;

class ClockUpdater implements Runnable
{
	/* Here we have the parent activity */
	final Lock_activity lockActivity;

	/* Here we initialize ourselves using a given activity */
	ClockUpdater (Lock_activity activity) 
	{
		lockActivity = activity;
	}

	@Override
	/* Here we update the displayed time */
	public void run() 
	{
		try
		{
			Date date 				= new Date();
			// This is a 12-hour format in the default locale, so 14:05 shows as "02:05 PM".
			SimpleDateFormat sdf 	= new SimpleDateFormat("hh:mm aa");
			String formattedTime 	= sdf.format(date);
			// The text is set before the font loads, so a missing font asset still leaves the time
			// shown.
			lockActivity.timeText.setText(formattedTime);

			Typeface interFont = Typeface.createFromAsset(
					lockActivity.getAssets(), "georgia.ttf");
			lockActivity.timeText.setTypeface(interFont, Typeface.NORMAL);

		}catch(Exception ignored){}
	}
}
