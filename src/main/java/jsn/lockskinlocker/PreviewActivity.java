/*
 * Shows a preview of the lock screen with the user's saved look: a background from a Base64 image
 * under "GetBg" or a bundled drawable, optional time and date driven by the "time_enable" and
 * "date_enable" strings, a shimmering text line and a view flipper with four loaded animations.
 * onCreate looks up the views first because applySettings writes into them. refreshTime posts
 * TimeUpdateRunnable to the UI thread, so updates triggered off that thread can touch views, and
 * every touch on the activity is passed to a GestureDetector driven by PreviewFlingListener.
 */
package jsn.lockskinlocker;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import jsn.lockskinlocker.shimmer.ShimmerController;

public class PreviewActivity extends Activity {

	String dateEnabled, timeEnabled;
	SharedPreferences preferences;
	String backgroundImage;
	RelativeLayout backgroundLayout;

	/**
	 * Decodes the Base64 text with DEFAULT flags, then the bytes as an image; BitmapFactory
	 * returns null when they are not a decodable image.
	 */
	public static Bitmap decodeBitmap(String encodedString) {
		byte[] decodedByte = Base64.decode(encodedString, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
	}

	public void applySettings() {
		preferences = getSharedPreferences(AppConfig.packageName,
				Context.MODE_PRIVATE);

		// The flags are stored as text: only the exact string "true" enables a feature, and a
		// missing key reads as "" and counts as off.
		dateEnabled = preferences.getString("date_enable", "");
		timeEnabled = preferences.getString("time_enable", "");

		backgroundImage = preferences.getString("GetBg", "");

		// An empty value means no custom background was saved, so the bundled bg_1_temp image is
		// used.
		if (backgroundImage.equals("")) {

			BitmapDrawable background = new BitmapDrawable(getResources(),
					BitmapFactory.decodeResource(getResources(),
							R.drawable.bg_1_temp));

			backgroundLayout.setBackground(background);
		} else {
			BitmapDrawable background = new BitmapDrawable(getResources(),
					decodeBitmap(backgroundImage));

			backgroundLayout.setBackground(background);
		}

		if (timeEnabled.equals("true")) {

			timeView.setVisibility(View.VISIBLE);
			// Each call with time enabled starts a fresh ticker thread.
			TimeTickerTask runnable = new TimeTickerTask(this);
			Thread th = new Thread(runnable);
			th.start();

		} else {
			// Thread.interrupted only tests and clears the calling thread's interrupt flag.
			Thread.interrupted();
			timeView.setText("");
			timeView.setVisibility(View.INVISIBLE);
		}

		if (dateEnabled.equals("true")) {

			dateView.setVisibility(View.VISIBLE);
			// Full weekday name, full month name and unpadded day of month, in the default locale.
			SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM d");
			String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
			dateView.setText(currentDateandTime);
			// Replaces the Helvetica face set on dateView in onCreate, since applySettings runs
			// after that.
			Typeface myTypeface = Typeface.createFromAsset(getAssets(),
					"lightfont.otf");
			dateView.setTypeface(myTypeface, Typeface.NORMAL);
		} else {
			Thread.interrupted();
			dateView.setVisibility(View.INVISIBLE);
		}
	}

	public void refreshTime() {
		runOnUiThread(new TimeUpdateRunnable(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock);

		timeView = (TextView) findViewById(R.id.txtTime);

		timeView.setTypeface(Typeface.createFromAsset(getAssets(),
				"HelveticaNeueLTStd-Lt-large-less-greater.otf"));

		dateView = (TextView) findViewById(R.id.txtDate);

		dateView.setTypeface(Typeface.createFromAsset(getAssets(),
				"HelveticaNeueLTStd-Lt-large-less-greater.otf"));

		viewFlipper = (ViewFlipper) this.findViewById(R.id.flipper);
		shimmerText = (ShimmerTextView) findViewById(R.id.shimmer_tv);
		shimmerText.setTypeface(Typeface.createFromAsset(getAssets(),
				"fonts/font0.ttf"));
		shimmerText.setReflectionColor(getResources().getColor(R.color.colorPrimary));

		shimmerEffect = new ShimmerController();
		shimmerEffect.start(shimmerText);

		// Must be found before applySettings, which sets its background.
		backgroundLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
		applySettings();

		// Starts on the flipper's second child (index 1).
		viewFlipper.setDisplayedChild(1);
		flipInAnimation = AnimationUtils.loadAnimation(this, R.anim.flipin);
		flipOutAnimation = AnimationUtils.loadAnimation(this, R.anim.flipout);
		flipInReverseAnimation = AnimationUtils.loadAnimation(this,
				R.anim.flipin_reverse);
		flipOutReverseAnimation = AnimationUtils.loadAnimation(this,
				R.anim.flipout_reverse);
		gestureDetector = new GestureDetector(
				new PreviewFlingListener(this));
		touchListener = new PreviewTouchListener(this);

	}

	int displayCount = 0;
	String lastInput = "";
	String lastValue = "";
	float offset = 0;
	/**
	 * getDefaultAdapter returns null on devices without Bluetooth.
	 */
	BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

	ViewFlipper viewFlipper;
	Animation flipInAnimation, flipOutAnimation, flipInReverseAnimation,
			flipOutReverseAnimation;
	GestureDetector gestureDetector;

	/**
	 * Returns the detector's answer, so touches it does not consume report false.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent touchevent) {
		return gestureDetector.onTouchEvent(touchevent);
	}

	View.OnTouchListener touchListener;

	

	TextView timeView, dateView;


	ShimmerTextView shimmerText;

	ShimmerController shimmerEffect;

}
