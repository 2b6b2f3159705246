package jsn.lockskinlocker;

import android.view.View;

class BluetoothClickListener implements View.OnClickListener
{
	/* Here we have the parent activity */
	final Lock_activity lockActivity;

	/* Here we initialize this listener with the given activity */
	BluetoothClickListener (Lock_activity activity) 
	{
		lockActivity = activity;
	}

	@Override
	/* Here we handle toggling the bluetooth state */
	public void onClick(View arg0) 
	{
		// Devices without Bluetooth have no adapter, so the key does nothing there.
		if (lockActivity.noBluetooth)
		{
			return;
		}
		if (lockActivity.bluetoothAdapter.isEnabled()) 
		{
			lockActivity.setBluetoothState(false);
			// A black icon means Bluetooth is being turned off and a white icon means on.
			lockActivity.bluetoothToggle.setBackgroundResource(R.drawable.bluetooth_black);
		} 
		else
		{
			lockActivity.setBluetoothState(true);
			lockActivity.bluetoothToggle.setBackgroundResource(R.drawable.bluetooth_white);
		}
	}	
}
