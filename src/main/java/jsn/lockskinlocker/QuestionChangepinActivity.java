/*
 * Asks for the current four-digit passcode before the user may choose a new one. Digit keys append
 * to enteredPasscode and updateDots fills one dot per digit; at the fourth digit it calls
 * checkPasscode, which on a match opens SetPassword and closes this screen, and otherwise shakes
 * the dots, vibrates and clears the entry. The stored code is read once in onCreate from the
 * "passcode" preference, while views are looked up in onContentChanged, which setContentView
 * triggers, so both are ready before any tap.
 */
package jsn.lockskinlocker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class QuestionChangepinActivity extends Activity implements
		View.OnClickListener {

	SharedPreferences preferences;

	/**
	 * Vibrates for 500 milliseconds; needs the VIBRATE permission.
	 */
	public static void vibrateDevice(Context context) {

		Vibrator v = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(500);
	}

	/**
	 * Plays the shake animation on the given view and vibrates at the same time, as feedback for a
	 * wrong code.
	 */
	public static void shakeView(Context context, View shakingView) {
		Animation shakeAnimation = AnimationUtils.loadAnimation(context,
				R.anim.shake);
		shakingView.startAnimation(shakeAnimation);
		vibrateDevice(context);
	}

	/**
	 * Only the dot for the newest digit changes; earlier dots keep the filled image from earlier
	 * calls, and an empty entry resets all four to open. For "37", the call for "3" filled the
	 * first dot and this call fills the second; reaching four digits starts the check without
	 * pressing Done.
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

			checkPasscode();
		}
	}

	private void loadPasscode() {
		// A missing key reads as "", which no four-digit entry can match.
		storedPasscode = preferences.getString("passcode", "");
	}

	public void checkPasscode() {

		// Done with fewer than four digits only shows a toast and keeps the partial entry.
		if (enteredPasscode.length() < 4) {
			Toast.makeText(this, "4 Digit Only", Toast.LENGTH_SHORT).show();
		} else if (enteredPasscode.equalsIgnoreCase(storedPasscode)) {

			// On a match the new-passcode flow starts and this screen finishes, so back from
			// SetPassword does not return here.
			startActivity(new Intent(this, SetPassword.class));
			finish();

		} else {

			// After a wrong code the entry and all four dots are reset so the user starts again.
			shakeView(this, dotsLayout);
			enteredPasscode = "";
			updateDots(enteredPasscode);
		}
	}

	public void appendDigit(String digitsEntered) {
		// Once four digits are in, further keys only show a toast, so the entry never exceeds four
		// characters.
		if (enteredPasscode.length() > 3) {
			Toast.makeText(this, "4 Digit Only", Toast.LENGTH_SHORT).show();
		} else {
			enteredPasscode += digitsEntered;
			updateDots(enteredPasscode);
		}
	}

	public void clearInput() {
		enteredPasscode = "";
		updateDots(enteredPasscode);

	}

	@Override
	public void onBackPressed() {

		// Back reports result code 10 with the launching intent before closing.
		setResult(10, getIntent());

		finish();

	}

	@Override
	public void onClick(View v) {

		// Keys are matched by reference to the views looked up in onContentChanged.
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
			checkPasscode();
		} else if (v == clearButton) {
			clearInput();
		}

	}

	ImageView firstDot, secondDot, thirdDot, fourthDot;
	TextView doneButton, clearButton;

	/**
	 * setContentView in onCreate calls this, so the fields below are filled before onCreate
	 * continues.
	 */
	@Override
	public void onContentChanged() {
		super.onContentChanged();

		// dots
		firstDot = (ImageView) findViewById(R.id.img_dot1);
		secondDot = (ImageView) findViewById(R.id.img_dot2);
		thirdDot = (ImageView) findViewById(R.id.img_dot3);
		fourthDot = (ImageView) findViewById(R.id.img_dot4);

		// Keys
		dotsLayout = (RelativeLayout) findViewById(R.id.lout_dots);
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
		clearButton = (TextView) findViewById(R.id.txt_password_clear);
		doneButton = (TextView) findViewById(R.id.txt_password_done);

		// dotsLayout has this listener but no branch in onClick, so taps on it change nothing.
		dotsLayout.setOnClickListener(this);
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
		clearButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);

	}

	private RelativeLayout dotsLayout, zeroKey, oneKey, twoKey, threeKey, fourKey,
			fiveKey, sixKey, sevenKey, eightKey, nineKey;

	private String enteredPasscode = "", storedPasscode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_changepin);

		preferences = getSharedPreferences(AppConfig.packageName,
				Context.MODE_PRIVATE);

		loadPasscode();
	}

}
