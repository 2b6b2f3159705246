package jsn.lockskinlocker;

import android.content.Intent;
import android.view.View;

import jsn.lockskinlocker.services.MyService;

class LockToggleListener implements View.OnClickListener
{
	/* Here we have the parent activity */
	final MainActivity mainActivity;

	 /* Here we initialize this listener using the given activity */
	LockToggleListener(MainActivity appActivity) {
		mainActivity = appActivity;
	}

	@Override
	/* Here we handle starting and stopping our lock screen service */
	public void onClick(View arg0) {
		if (mainActivity.lockSwitch.isChecked()) {
			mainActivity.lockSwitch.setChecked(false);
			// Update the Card View information
			mainActivity.messageText.setText("Your Lock Screen is deactivated currently ! click to enable now");
			mainActivity.informImage.setImageResource(R.drawable.ic_cancel);
			//When the lock screen is off, we show the information card to the user.
			mainActivity.informCard.setVisibility(View.VISIBLE);

			// The static editor is replaced on each tap. Only the value 100 marks the lock as off;
			// the other branch stores 10.
			MainActivity.prefsEditor = MainActivity.prefs.edit();
			MainActivity.prefsEditor.putInt("lockoff", 100);
			// commit() writes synchronously, so the value is stored before the service stops.
			MainActivity.prefsEditor.commit();

			mainActivity.stopService(new Intent(mainActivity.getApplicationContext(),
					MyService.class));

			// This reads back 100. The enable branch does not update lockState, so it keeps its
			// previous value.
			mainActivity.lockState = MainActivity.prefs.getInt("lockoff", 0);

		} else {
			mainActivity.lockSwitch.setChecked(true);
			// Update the Card View information
			mainActivity.messageText.setText("Lock Screen is enable");
			mainActivity.informImage.setImageResource(R.drawable.thumb_up);
			//When the lock screen is on, we hide the information card.
			mainActivity.informCard.setVisibility(View.GONE);

			MainActivity.prefsEditor = MainActivity.prefs.edit();
			// The value 10 marks the lock screen as on. MyService is started right after it is
			// stored.
			MainActivity.prefsEditor.putInt("lockoff", 10);
			MainActivity.prefsEditor.commit();

			mainActivity.startService(new Intent(mainActivity.getApplicationContext(),
					MyService.class));

		}
	}
}
