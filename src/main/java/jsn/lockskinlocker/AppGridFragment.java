/*
 * Shows a grid of apps when a network connection exists, or a fallback image when none does.
 * onCreateView inflates the page and stores the preferences named by AppConfig.packageName in a
 * static field. It then either hides the fallback image and starts a JsonLoadTask with this
 * fragment, or shows the image and hides the grid. The static key strings name the map fields that
 * AppGridAdapter and the click listeners read, so those classes depend on them matching.
 */
package jsn.lockskinlocker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.json.JSONArray;

public class AppGridFragment extends Fragment {
	AppGridAdapter adapter;
	GridView gridView;
	ProgressDialog progressDialog;
	String url = "https://www.appfeed.example/json_data/apps.php";
	JSONArray appList = null;
	ImageView smallImage;
	int counter = 0;
	int index = 0;
	/**
	 * Static, so each new view overwrites the one instance shared by every AppGridFragment.
	 */
	static SharedPreferences prefs;
	static String dataKey = "data";
	static String appNameKey = "app_name";
	static String appLinkKey = "app_link";
	static String appIconKey = "app_icon";
	static String starIconKey = "star_icon";
	static String itemInstallKey = "item_install";
	static String accountLinkKey = "account_link";

	/**
	 * True only when the connectivity service reports an active network that is connected or
	 * connecting. getActivity must be non-null, so call this only while the fragment is attached.
	 */
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null
				&& activeNetworkInfo.isConnectedOrConnecting();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_page1, container,
				false);
		prefs = getActivity().getSharedPreferences(AppConfig.packageName, Context.MODE_PRIVATE);
		gridView = (GridView) view.findViewById(R.id.grv_discarditem);
		smallImage = (ImageView) view.findViewById(R.id.small);
		// Any exception while starting the task is swallowed.
		if (isNetworkAvailable()) {
			try {
				smallImage.setVisibility(View.GONE);
				new JsonLoadTask(this).execute();

			}

			catch (Exception e) {
			}
		} else {
			smallImage.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}
		// The click listener is attached in both branches, including when the grid is hidden.
		gridView.setOnItemClickListener(new AppItemClickListener(this));
		return view;
	}
}
