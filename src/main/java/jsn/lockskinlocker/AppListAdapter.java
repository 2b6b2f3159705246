package jsn.lockskinlocker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each row shows the name and icon from one map in items, looked up by the key constants in
 * AppGridFragment.
 */
public class AppListAdapter extends BaseAdapter
{	
	/* Here we have the parent activity */
	final Exit_Activity activity;

	/* Here we have the current context */
	Context			context;
	/**
	 * A fresh inflater is fetched on every getView call, so this field only holds the latest one.
	 */
	LayoutInflater 	inflater;

	/* Here we define the currently iterated item */
	HashMap<String, String> currentItem = new HashMap<>();
	/**
	 * The caller's list is kept by reference, not copied. Call notifyDataSetChanged after the
	 * caller changes it.
	 */
	ArrayList<HashMap<String, String>> items;

	/* Here we initialize our necessary variables */
	public AppListAdapter(Exit_Activity activity, Context appContext, ArrayList<HashMap<String, String>> appItems)
	{
		super();

		/* Here we populate out fields using the given values */
		this.activity 	= activity;
		context 		= appContext;			
		items 			= appItems;
	}

	@Override
	/* Here we return the number of items in the list */
	public int getCount() 
	{	
		// The row count follows items, so items must be non-null before the list first draws.
		return items.size();
	} 

	@Override
	/* No item objects are exposed by this adapter */
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	/* Item ids are not used by this adapter */
	public long getItemId(int id) 
	{
		return 0;
	}

	@Override
	/* Drawing the current view */
	public View getView(int pos, View view, ViewGroup root) 
	{
		/* Here we inflate our list view items */
		inflater 	= 	(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);						  	
		// Passing false with root takes layout params from the parent without attaching the row.
		// The list attaches it itself.
		View listItemView	 = 	 inflater.inflate(R.layout.splash_adview_listitem, root, false);
		/* Here we try to show the data */
		try
		{
			/* Here we fetch the correct item from the collection */
			currentItem = items.get(pos);

			/* Here we extract all the required data from the item */
			String appIconUrl = currentItem.get(AppGridFragment.appIconKey);
			String starIconUrl = currentItem.get(AppGridFragment.starIconKey);
			String itemInstallUrl = currentItem.get(AppGridFragment.itemInstallKey);


			/* Here we find the views of a given item */
			TextView 	titleView 	= (TextView) listItemView.findViewById(R.id.appname);
			ImageView	appIconView = (ImageView) listItemView.findViewById(R.id.appicon);

			/* Here we populate our views and load the app icon */
			titleView.setText(currentItem.get(AppGridFragment.appNameKey));

			com.squareup.picasso.Picasso.with(activity.getApplicationContext())
				.load(appIconUrl)
				.into(appIconView);

		}
		catch (Exception ignored) 
		{
		}

		// The row is returned even when filling it failed, and its views then keep their layout
		// defaults.
		return listItemView;
	}
}
