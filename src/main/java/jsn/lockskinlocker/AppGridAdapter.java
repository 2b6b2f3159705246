/*
 * Fills a grid of app cells, each with a name and a round icon, from a list of string maps keyed
 * by AppGridFragment's static keys. getView inflates a fresh cell on every call without reusing
 * convertView. It then reads the map at that position, sets the name text and has Picasso load the
 * icon URL into the image. The owning fragment supplies the activity that Picasso is given.
 */
package jsn.lockskinlocker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class AppGridAdapter extends BaseAdapter {

    final AppGridFragment owner;
    LayoutInflater inflater;
    Context context;
    ArrayList<HashMap<String, String>> items;
    /**
     * Reassigned on each getView call, so it only holds the map of the cell built most recently.
     */
    HashMap<String, String> currentItem = new HashMap<>();

    public AppGridAdapter(AppGridFragment owner, Context context, ArrayList<HashMap<String, String>> adapterItems) {
        this.owner = owner;
        this.context = context;
        items = adapterItems;
    }

    @Override
    public int getCount() {
        // The count is fixed at six whatever the list holds. For a position past the list end,
        // items.get throws, the catch below absorbs it, and that cell is returned as its bare
        // inflated layout.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View listItem = inflater.inflate(R.layout.splash_adview_listitem, parent,
                false);
        try {

            currentItem = items.get(position);
            String appIconUrl = currentItem.get(AppGridFragment.appIconKey);
            TextView appNameText = (TextView) listItem
                    .findViewById(R.id.appname);
            CircularImageView appIcon = (CircularImageView) listItem
                    .findViewById(R.id.appicon);
            appNameText.setText(currentItem
                    .get(AppGridFragment.appNameKey));
            // Picasso fetches the icon off the main thread and sets it into the view once it
            // arrives.
            com.squareup.picasso.Picasso.with(owner.getActivity())
                    .load(appIconUrl)
                    .into(appIcon);

        } catch (Exception e) {
        }
        return listItem;
    }
}
