/*
 * Shows an exit confirmation screen with a grid of the saved app items in AppConfig.savedItems, or
 * an image in the grid's place when that list is empty. The yes card, the no card, the "more"
 * layout and the grid items each hand their clicks to a listener class that receives this
 * activity. The back key is ignored, so the screen is left only through those controls.
 */
package jsn.lockskinlocker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Collections;

public class Exit_Activity extends Activity {

	GridView gridView;
	AppListAdapter gridAdapter;
	CardView yesCard,noCard;
	RelativeLayout moreLayout;
	ImageView exitImageOne,exitImageTwo;
	TextView titleText;
	
	/**
	 * Returns true only when there is an active network that is connected or connecting. A null
	 * active network, or any exception during the lookup, gives false.
	 */
	public boolean isNetworkConnected() {
		 try{
			ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
			    return true;
			}
		 } catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * The empty body swallows the back key.
	 */
	@Override
	public void onBackPressed() {
		
	}
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.exit_layout);
		
		yesCard = (CardView)findViewById(R.id.btnyes);
		noCard = (CardView)findViewById(R.id.btnno);
		moreLayout = (RelativeLayout)findViewById(R.id.btnmore);
		titleText = (TextView)findViewById(R.id.imageView1);
		exitImageOne = (ImageView)findViewById(R.id.iv_exit);
		exitImageTwo = (ImageView)findViewById(R.id.iv_exit);
		
		gridView = (GridView)findViewById(R.id.list_exit);
		
		try {
			// With at least one saved item, the grid gets an adapter over that list and the image
			// is hidden. With none, the image shows and the grid is hidden. An exception thrown
			// here is swallowed, which leaves both views as inflated.
			if (AppConfig.savedItems.size() >= 1) {
				gridAdapter = new AppListAdapter(this,this,AppConfig.savedItems);
				gridView.setAdapter(gridAdapter);
				exitImageTwo.setVisibility(View.GONE);
				// Shuffles the shared static list in place, so the order it holds changes on every
				// creation.
				Collections.shuffle(AppConfig.savedItems);
			}
			else
			{
				exitImageTwo.setVisibility(View.VISIBLE);
				gridView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	
		// Each listener gets this activity, so it can act on the screen or finish it.
		gridView.setOnItemClickListener(new ExitItemClickListener(this));
		moreLayout.setOnClickListener(new ExitRateClickListener(this));
		yesCard.setOnClickListener(new ExitCloseListener(this));
		noCard.setOnClickListener(new ExitClickListener(this));
		
		
	}

}
