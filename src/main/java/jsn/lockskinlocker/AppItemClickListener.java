/*
 * Opens the link of the tapped grid item with an ACTION_VIEW intent.
 */
package jsn.lockskinlocker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class AppItemClickListener implements AdapterView.OnItemClickListener {
    final AppGridFragment fragment;

    AppItemClickListener(AppGridFragment appGridFragment) {
        fragment = appGridFragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long l) {
        try {
            // The link comes from AppConfig.recentItems rather than the adapter's list, so
            // positions must line up between the two. A missing entry or a null link throws, and
            // the tap then does nothing.
            Uri uri = Uri.parse(AppConfig.recentItems.get(position).get(AppGridFragment.appLinkKey));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            fragment.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
