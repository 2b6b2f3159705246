/*
 * On click, opens the account link of the first saved item when the network is up. When it is not,
 * shows a short toast instead.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class ExitRateClickListener implements View.OnClickListener {
    final Exit_Activity activity;

    ExitRateClickListener(Exit_Activity exitActivity) {
        activity = exitActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isNetworkConnected()) {
            try {
                // Only entry 0 of savedItems is read, under MainActivity.accountLinkKey. If the
                // list is empty or the link is missing, the exception is swallowed and nothing
                // opens.
                Uri uri = Uri.parse(AppConfig.savedItems.get(0).get(MainActivity.accountLinkKey));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
            } catch (Exception e) {

            }
        } else
            Toast.makeText(activity.getApplicationContext(),
                    "No Internet Conection Available",
                    Toast.LENGTH_SHORT).show();
    }
}
