package jsn.lockskinlocker;

import android.view.View;

class WifiClickListener implements View.OnClickListener 
{
	/* Here we have the parent activity */
	final Lock_activity lockActivity;
	
	/* Here we initialize the wifi listener using a specified activity */
	WifiClickListener(Lock_activity activity) 
	{
		lockActivity = activity;
	}

	@Override
	/* Here we handle toggling the wifi state */
	public void onClick(View arg0) 
	{
		// Wi-Fi state is read fresh on each tap, so a change made outside the app is honoured.
		if (!lockActivity.wifiManager.isWifiEnabled()) 
		{
			lockActivity.setWifiState(true);
			// A white icon means Wi-Fi is being turned on and a black icon means off.
			lockActivity.wifiToggle.setBackgroundResource(R.drawable.wifi_white);
		} 
		else
		{
			if (lockActivity.wifiManager.isWifiEnabled()) 
			{
				lockActivity.setWifiState(false);
				lockActivity.wifiToggle.setBackgroundResource(R.drawable.wifi_black);
			}
		}
	}	
}
