/*
 * First step of choosing a four-digit passcode. Keypad digits build enteredPasscode while the dots
 * fill one at a time; the fourth digit or the Next button calls proceedToConfirm, which with four
 * digits leaves the entry in AppConfig.pendingPasscode and starts SetConfirmPassword for a result.
 * onActivityResult passes results 10 and 11 on to this screen's caller and finishes; any other
 * result, such as 12 when back is pressed on the confirm screen, keeps this screen open with its
 * four digits still entered.
 */
package jsn.lockskinlocker;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class SetPassword extends Activity implements View.OnClickListener {

	/**
	 * Only the dot for the newest digit is filled, earlier ones stay as set, and length 0 resets
	 * all four to open. The fourth digit calls proceedToConfirm at once, e.g. 4, 0, 7, 2 fills
	 * four dots and opens the confirm screen without Next.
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
			proceedToConfirm();
		}
	}

	/**
	 * Empties the entry and, through updateDots, resets all four dots.
	 */
	public void clearInput() {
		enteredPasscode = "";
		updateDots(enteredPasscode);
	}

	public void appendDigit(String digitsEntered) {
		// With four digits already in, further keys only show a toast, so the entry stays at most
		// four long.
		if (enteredPasscode.length() > 3) {
			Toast.makeText(this, "4 digits only", Toast.LENGTH_SHORT).show();
		} else {
			enteredPasscode += digitsEntered;
			updateDots(enteredPasscode);
		}
	}

	/**
	 * With four digits, stores the entry in AppConfig.pendingPasscode for SetConfirmPassword to
	 * compare against, then opens that screen. Fewer digits only show a toast.
	 */
	public void proceedToConfirm() {

		if (enteredPasscode.length() < 4) {
			Toast.makeText(this, "4 Digit Only", Toast.LENGTH_SHORT).show();
		} else {
			Intent i = new Intent(this, SetConfirmPassword.class);
			AppConfig.pendingPasscode = enteredPasscode;
			// With CLEAR_TOP, if SetConfirmPassword is already in this task, the activities above
			// it are closed rather than a second copy being stacked on top.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// Request code 11 is not checked in onActivityResult, which looks only at the result
			// code.
			startActivityForResult(i, 11);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// 10 means cancel on the confirm screen and 11 a saved passcode; both close this screen
		// with the same code for its caller.
		if (resultCode == 10) {
			setResult(10, getIntent());
			finish();
		} else if (resultCode == 11) {
			setResult(11, getIntent());
			finish();
		}

	}

	@Override
	public void onClick(View v) {

		// Views are matched by reference to the fields set in onCreate.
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
		} else if (v == clearButton) {
			clearInput();
		} else if (v == nextButton) {
			proceedToConfirm();
		}

	}

	TextView clearButton, nextButton, titleText;

	private RelativeLayout zeroKey, oneKey, twoKey, threeKey, fourKey, fiveKey,
			sixKey, sevenKey, eightKey, nineKey;
	/**
	 * Holds the digits typed so far, from "" up to four characters; it is not cleared after the
	 * confirm screen returns.
	 */
	private String enteredPasscode = "";
	ImageView firstDot, secondDot, thirdDot, fourthDot;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password);
		titleText = (TextView) findViewById(R.id.txt_enter_password);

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
		nextButton = (TextView) findViewById(R.id.txt_password_next);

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
		clearButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		// Dots
		firstDot = (ImageView) findViewById(R.id.img_dot1);
		secondDot = (ImageView) findViewById(R.id.img_dot2);
		thirdDot = (ImageView) findViewById(R.id.img_dot3);
		fourthDot = (ImageView) findViewById(R.id.img_dot4);

	}
}
