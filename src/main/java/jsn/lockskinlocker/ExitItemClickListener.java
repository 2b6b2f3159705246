/*
 * Opens the link of the item tapped on the exit screen with ACTION_VIEW.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class ExitItemClickListener implements AdapterView.OnItemClickListener {
    final Exit_Activity activity;

    ExitItemClickListener(Exit_Activity exitActivity) {
        activity = exitActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        try {
            // Links come from AppConfig.savedItems by position, under the fragment's app link key.
            // An out-of-range position or a null link throws, and the exception is ignored.
            Uri uri = Uri.parse(AppConfig.savedItems.get(position).get(AppGridFragment.appLinkKey));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
