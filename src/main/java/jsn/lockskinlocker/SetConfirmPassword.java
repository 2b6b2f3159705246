/*
 * Second step of choosing a passcode: the user types the four digits again, and they are compared
 * with AppConfig.pendingPasscode. On a match the code is saved under "passcode" and the screen
 * finishes with result 11; on a mismatch the dots shake, the device vibrates and the entry clears
 * for another try. Cancel finishes with 10 and back with 12, and SetPassword's onActivityResult
 * relays 10 and 11 to its own caller while staying open on 12.
 */
package jsn.lockskinlocker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class SetConfirmPassword extends Activity implements
		View.OnClickListener {

	/**
	 * Vibrates for 500 milliseconds; needs the VIBRATE permission.
	 */
	public static void vibrateDevice(Context context) {

		Vibrator v = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(500);
	}

	/**
	 * Starts the shake animation on the view and vibrates, the feedback for a mismatch.
	 */
	public static void shakeView(Context context, View shakingView) {
		Animation shakeAnimation = AnimationUtils.loadAnimation(context,
				R.anim.shake);
		shakingView.startAnimation(shakeAnimation);
		vibrateDevice(context);
	}

	/**
	 * Fills only the dot for the newest digit, leaving earlier ones as set; an empty entry resets
	 * all four. At four digits the comparison runs at once, e.g. typing 5, 2, 9, 1 fills dots one
	 * to four and then calls verifyPasscode.
	 */
	private void updateDots(String digitsEntered) {
		if (digitsEntered.length() == 0) {
			Resources res = getResources();
			Drawable drawable = res.getDrawable(R.drawable.number_open_back);
			Bitmap open = ((BitmapDrawable) drawable).getBitmap();

			firstDot.setImageBitmap(open);
			secondDot.setImageBitmap(open);
			thirdDot.setImageBitmap(open);
			fourthDot.setImageBitmap(open);
		}

		if (digitsEntered.length() == 1) {
			Resources res = getResources();
			Drawable drawable = res.getDrawable(R.drawable.number_feel_back);
			Bitmap filled = ((BitmapDrawable) drawable).getBitmap();
			firstDot.setImageBitmap(filled);
		}

		if (digitsEntered.length() == 2) {
			Resources res = getResources();
			Drawable drawable = res.getDrawable(R.drawable.number_feel_back);
			Bitmap filled = ((BitmapDrawable) drawable).getBitmap();
			secondDot.setImageBitmap(filled);
		}

		if (digitsEntered.length() == 3) {
			Resources res = getResources();
			Drawable drawable = res.getDrawable(R.drawable.number_feel_back);
			Bitmap filled = ((BitmapDrawable) drawable).getBitmap();
			thirdDot.setImageBitmap(filled);
		}

		if (digitsEntered.length() == 4) {
			Resources res = getResources();
			Drawable drawable = res.getDrawable(R.drawable.number_feel_back);
			Bitmap filled = ((BitmapDrawable) drawable).getBitmap();
			fourthDot.setImageBitmap(filled);
			verifyPasscode();
		}
	}

	/**
	 * Compares against AppConfig.pendingPasscode, where SetPassword put the first entry. There
	 * is no length check here, so a partial entry sent by Done fails the comparison and is
	 * cleared.
	 */
	public void verifyPasscode() {
		if (AppConfig.pendingPasscode.equals(enteredConfirm)) {
			// commit writes synchronously, so the passcode is stored before the screen finishes.
			Editor editor = preferences.edit();
			editor.putString("passcode", enteredConfirm);
			editor.commit();

			// Result 11 makes SetPassword finish with 11 too, closing both passcode screens.
			setResult(11, getIntent());
			finish();
		} else {

			// The entry and dots are reset so the user can retry without pressing anything else.
			shakeView(this, dotsLayout);
			enteredConfirm = "";
			updateDots(enteredConfirm);

		}

	}

	public void appendDigit(String digitsEntered) {

		// At four characters more digits are refused with a toast, capping the entry at four.
		if (enteredConfirm.length() > 3) {
			Toast.makeText(this, "4 Digit Only", Toast.LENGTH_SHORT).show();
		} else {
			enteredConfirm += digitsEntered;
			updateDots(enteredConfirm);
		}

	}

	/**
	 * Cancel returns result 10, a saved passcode 11 and back 12, so the caller can tell them apart.
	 */
	public void cancelSetup() {
		setResult(10, getIntent());
		finish();
	}

	@Override
	public void onBackPressed() {
		// SetPassword handles only 10 and 11, so 12 returns the user to the first entry screen
		// with its digits kept.
		setResult(12, getIntent());
		finish();

	}

	@Override
	public void onClick(View v) {

		// Each view is compared by reference with the fields set in onCreate.
		if (v == oneKey) {
			appendDigit("1");
		} else if (v == twoKey) {
			appendDigit("2");
		} else if (v == threeKey) {
			appendDigit("3");
		} else if (v == fourKey) {
			appendDigit("4");
		} else if (v == fiveKey) {
			appendDigit("5");
		} else if (v == sixKey) {
			appendDigit("6");
		} else if (v == sevenKey) {
			appendDigit("7");
		} else if (v == eightKey) {
			appendDigit("8");
		} else if (v == nineKey) {
			appendDigit("9");
		} else if (v == zeroKey) {
			appendDigit("0");
		} else if (v == doneButton) {
			verifyPasscode();
		} else if (v == cancelButton) {
			cancelSetup();
		}

	}
	SharedPreferences preferences;
	RelativeLayout zeroKey, oneKey, twoKey, threeKey, fourKey, fiveKey,
			sixKey, sevenKey, eightKey, nineKey;
	TextView doneButton, cancelButton;
	RelativeLayout dotsLayout;

	private String passcodeBuffer = "";
	/**
	 * Holds the confirming digits, from "" up to four characters.
	 */
	private String enteredConfirm = "";

	ImageView firstDot, secondDot, thirdDot, fourthDot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cnfrm_password);
		// Must be set before any key can reach verifyPasscode, which writes through it.
		preferences = getSharedPreferences(AppConfig.packageName,
				Context.MODE_PRIVATE);
		// Keys
		zeroKey = (RelativeLayout) findViewById(R.id.lout_num0);
		oneKey = (RelativeLayout) findViewById(R.id.lout_num1);
		twoKey = (RelativeLayout) findViewById(R.id.lout_num2);
		threeKey = (RelativeLayout) findViewById(R.id.lout_num3);
		fourKey = (RelativeLayout) findViewById(R.id.lout_num4);
		fiveKey = (RelativeLayout) findViewById(R.id.lout_num5);
		sixKey = (RelativeLayout) findViewById(R.id.lout_num6);
		sevenKey = (RelativeLayout) findViewById(R.id.lout_num7);
		eightKey = (RelativeLayout) findViewById(R.id.lout_num8);
		nineKey = (RelativeLayout) findViewById(R.id.lout_num9);
		doneButton = (TextView) findViewById(R.id.txt_password_done);
		cancelButton = (TextView) findViewById(R.id.txt_password_cancel);
		// Used as the target of the mismatch shake; it gets no click listener.
		dotsLayout = (RelativeLayout) findViewById(R.id.lout_dots);

		zeroKey.setOnClickListener(this);
		oneKey.setOnClickListener(this);
		twoKey.setOnClickListener(this);
		threeKey.setOnClickListener(this);
		fourKey.setOnClickListener(this);
		fiveKey.setOnClickListener(this);
		sixKey.setOnClickListener(this);
		sevenKey.setOnClickListener(this);
		eightKey.setOnClickListener(this);
		nineKey.setOnClickListener(this);
		doneButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		// Dots
		firstDot = (ImageView) findViewById(R.id.img_dot1);
		secondDot = (ImageView) findViewById(R.id.img_dot2);
		thirdDot = (ImageView) findViewById(R.id.img_dot3);
		fourthDot = (ImageView) findViewById(R.id.img_dot4);

	}

}
