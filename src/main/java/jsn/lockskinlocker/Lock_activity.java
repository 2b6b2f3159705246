/*
 * Builds a full-screen lock screen as a system-level overlay window. onCreate inflates the layout
 * into its own RelativeLayout, wires quick toggles (flash, ringer, wifi, rotation, Bluetooth,
 * brightness, camera) to listener classes and calls loadSettings, which applies the stored
 * background, clock, date, vibration and sound. It adds the overlay through the WindowManager only
 * at the end. Each digit tap appends to enteredCode and fills one dot; the fourth tap runs
 * checkPasscode against the stored passcode. onDestroy releases the torch, the sound, the clock
 * thread and the shimmer, and removes the overlay if it is still attached.
 */
package jsn.lockskinlocker;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import jsn.lockskinlocker.services.MyService;
import jsn.lockskinlocker.shimmer.ShimmerController;

@SuppressLint("NewApi")
public class Lock_activity extends Activity implements View.OnClickListener {

	
    TextView timeText, dateText, digit1Text, digit2Text, digit3Text,digit4Text, digit5Text, digit6Text, 
    digit7Text,digit8Text, digit9Text, digit0Text, removeText,emergencyText, 
    dot1,dot2,dot3,dot4;
    RelativeLayout backgroundLayout,rootLayout; 
    LinearLayout topPanel,bottomPanel,wrongPanel;    
    ToggleButton muteToggle,rotationToggle,flashToggle,bluetoothToggle,wifiToggle;
    Button cameraButton;
    SeekBar brightnessBar;
    /**
     * Digits entered since the last reset. Values 1 to 4 choose which dot fills, and 4 triggers
     * checkPasscode; a mismatch or the remove key sets it back to 0.
     */
    int pressCount = 0;
    /**
     * The digits typed so far, compared as a whole string against passcode.
     */
    String enteredCode = "";
    String codeText = "";
    String  backgroundImage, soundEnabled, vibrateEnabled, dateEnabled, timeEnabled, musicPath, nameEnabled,
            passcode;
    boolean noBluetooth;
    ViewFlipper flipper;
    Animation flipInAnim,flipOutAnim,flipInReverseAnim,flipOutReverseAnim;
    GestureDetector gestureDetector;
    WifiManager wifiManager;
    BluetoothAdapter bluetoothAdapter;
    ShimmerTextView shimmerText;
    ShimmerController shimmerController;
    SharedPreferences prefs;
    MediaPlayer soundPlayer;
    Thread clockThread;
    AudioManager audioManager;
    WindowManager windowManager;
    /**
     * Ids of the ten digit keys in the order 0 to 9; resetDigitBackgrounds repaints all of them.
     */
    int[] digitIds = new int[]{R.id.txt0,R.id.txt1,R.id.txt2,R.id.txt3,
                             R.id.txt4,R.id.txt5,R.id.txt6,
                              R.id.txt7,R.id.txt8,R.id.txt9};
    
    TextView.OnTouchListener touchListener;
    float brightness = 0;
    
    /**
     * The digit last pressed, 0 to 9, set by onClick.
     */
    int lastDigit;
    BluetoothAdapter defaultBluetooth = BluetoothAdapter.getDefaultAdapter();
    {
        // This instance initializer runs after the field initializer above it, because
        // initializers run in source order. It is true when the device has no Bluetooth adapter,
        // and onCreate checks it before calling isEnabled.
        noBluetooth = defaultBluetooth == null;
    }

    /**
     * Turns Base64 text into bytes, then into a Bitmap. loadSettings uses it for the stored
     * background, and BitmapFactory gives null for bytes it cannot decode.
     */
    public static Bitmap decodeBase64Bitmap(String base64Image) {
        byte[] decodedString = Base64.decode(base64Image, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }
    
    
    /**
     * The camera stays open while the torch is lit and is null while it is off; onDestroy relies
     * on this to decide whether to call turnOffFlashlight.
     */
    Camera camera = null;
    boolean flashOn = false;

    /**
     * Acts only on devices that report a camera flash. It opens the camera, sets torch mode and
     * starts a preview, and the torch stays lit until the camera is released. Any failure is
     * printed and shown as a toast.
     */
    public void turnOnFlashlight()
    {
    	try {
    		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                camera = Camera.open();
                Camera.Parameters p = camera.getParameters();
                p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(p);
                camera.startPreview();
    			flashToggle.setBackgroundResource(R.drawable.flashlight_white);
            }
    	} catch (Exception e) {
    		e.printStackTrace();
    		Toast.makeText(getBaseContext(), "Exception throws in turning on flashlight.", Toast.LENGTH_SHORT).show();
		}
    }

    /**
     * Calls setWifiEnabled only when the current state differs from the one requested; otherwise
     * it does nothing.
     */
    public void setWifiState(boolean enable)
    {
        WifiManager mgr = (WifiManager) getSystemService(WIFI_SERVICE);
        if(enable == true && !mgr.isWifiEnabled()) mgr.setWifiEnabled(true);
        else if(enable == false && mgr.isWifiEnabled()) mgr.setWifiEnabled(false);
    }

    /**
     * Looks each id up inside rootLayout, not the activity's content view, because the layout is
     * inflated into that overlay root.
     */
    public void setDigitBackgrounds(int[] ids, int res){
        for(int i = 0; i < ids.length; i++) {
            TextView digitKey = (TextView) rootLayout.findViewById(ids[i]);
            digitKey.setBackgroundResource(res);
        }
    }
    
    /**
     * Reverses turnOnFlashlight. Setting camera back to null lets onDestroy skip it later, and the
     * toggle icon returns to the dark image.
     */
    public void turnOffFlashlight()
    {
    	try {
    		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
    			camera.stopPreview();
                camera.release();
                camera = null;
                flashToggle.setBackgroundResource(R.drawable.flashlight_black);
            }    		
		} catch (Exception e) {
			e.printStackTrace();
			 Toast.makeText(getBaseContext(), "Exception throws in turning off flashlight.", Toast.LENGTH_SHORT).show(); 
		 }
    }
    
    /**
     * Calls enable or disable only when a change is needed and returns that call's result. It
     * returns true when the adapter is already in the requested state.
     */
    public boolean setBluetoothState(boolean state){
        boolean isEnabled = bluetoothAdapter.isEnabled();
        if(state && !isEnabled)
            return bluetoothAdapter.enable();
        else if(!state && isEnabled)
        {
            return bluetoothAdapter.disable();
        }
        return true;
    }

    /**
     * Reads from the preferences file named by AppConfig.packageName. Every flag is a string
     * compared with "true", so a missing key, read as "", counts as off.
     */
    public void loadSettings(){
        prefs = getSharedPreferences(AppConfig.packageName, Context.MODE_PRIVATE);
        dateEnabled = prefs.getString("date_enable", "");
        timeEnabled = prefs.getString("time_enable", "");
        nameEnabled = prefs.getString("name_enable", "");
        musicPath = prefs.getString("music", "");
        passcode = prefs.getString("passcode", "");

        // matches("") holds only for the empty string, so an unset passcode falls back to "1234".
        if (passcode.matches("")) {
            passcode = "1234";
        }

        backgroundImage = prefs.getString("GetBg", "");
        soundEnabled = prefs.getString("locksound", "");
        vibrateEnabled = prefs.getString("vibrate", "");

        resetDigitBackgrounds();
        
        // An empty stored value uses the bundled background drawable; otherwise the stored Base64
        // image is decoded.
        if (backgroundImage.equals("")) {
            BitmapDrawable background = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.bg_1_temp));
            backgroundLayout.setBackground(background);
        } else {
            BitmapDrawable background = new BitmapDrawable(getResources(), decodeBase64Bitmap(backgroundImage));
            backgroundLayout.setBackground(background);
        }

        // When the time is disabled, the clock text is cleared and hidden and no clock thread is
        // started.
        if (!timeEnabled.equals("true")) {
        	
            Thread.interrupted();
            timeText.setText("");
            timeText.setVisibility(View.INVISIBLE);
            
        } else {
        	
            timeText.setVisibility(View.VISIBLE);

            // A new clock thread starts each time this runs with the time enabled; onDestroy stops it.
            ClockUpdateThread r = new ClockUpdateThread(Lock_activity.this);

          clockThread = new Thread(r);
          clockThread.start();
        }

        if(!dateEnabled.equals("true")) {
        	
            Thread.interrupted();
            dateText.setVisibility(View.INVISIBLE);
            
        } else {
        	            dateText.setVisibility(View.VISIBLE);            
            // The pattern gives the full weekday name, the full month name and the day number. The
            // date is set once here and is not refreshed by the code in this class.
            String dateFormat = "EEEE, MMMM d";
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            String datestring = sdf.format(Calendar.getInstance().getTime());
            dateText.setText(datestring);

            Typeface tf2 = Typeface.createFromAsset(getAssets(), "lightfont.otf");
            dateText.setTypeface(tf2, Typeface.NORMAL);
        }

       // Vibrates for 600 ms when the lock screen loads, if enabled.
       if(vibrateEnabled.equals("true")){
    	   Vibrator vibrator = (Vibrator)getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
           vibrator.vibrate(600);
           }

        // The player kept here is released in onDestroy.
        if (soundEnabled.equals("true")) {
        	soundPlayer = MediaPlayer.create(Lock_activity.this, R.raw.iphone);
        	soundPlayer.start();
        }
    }

    /**
     * Posts ClockUpdater to the UI thread, where view changes must happen, so this can be called
     * from any thread.
     */
    public void startClock () {
        runOnUiThread(new ClockUpdater(Lock_activity.this));
    }
    
    /**
     * Runs once the fourth digit is in. On a match it finishes the activity, removes the overlay
     * view added in onCreate (finishing alone would leave it on screen until onDestroy) and starts
     * MyService. On a mismatch it clears the count, the code and the dots, then shakes the
     * wrong-code panel.
     */
    public void checkPasscode(){
        if(enteredCode.equals(passcode))
        {
            finish();
            windowManager.removeView(rootLayout);
            startService(new Intent(getApplicationContext(), MyService.class));
        }else{
        	
            pressCount = 0;
            BitmapDrawable dotDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.open_dot));
            dot1.setBackground(dotDrawable);
            dot2.setBackground(dotDrawable);
            dot3.setBackground(dotDrawable);	
            dot4.setBackground(dotDrawable);
            	        
            enteredCode = "";
            
            Animation	wrongAnim  = AnimationUtils.loadAnimation(this,R.anim.shake);
    		wrongPanel.startAnimation(wrongAnim);	
    		
             }

            // This sits outside both branches, so a match and a mismatch both vibrate for 600 ms.
            Vibrator vibrator = (Vibrator)getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(600);
    	
    }
    
    public void resetDigitBackgrounds(){
        setDigitBackgrounds(digitIds, R.drawable.number_press);
    }


    /**
     * Ignores the back key so the lock screen cannot be dismissed that way.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }
	@Override
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void onClick(View view) {
		 // Each digit case repaints the keys, records the digit, counts the press and appends it.
		 // For example, tapping 1, 2, 3 and 4 builds "1234" with pressCount 4.
		 switch (view.getId()) {
	          
		 case R.id.txt2:
			 resetDigitBackgrounds();
             lastDigit = 2;
             pressCount++;
             enteredCode = enteredCode + "2";
             break;
             
		 case R.id.txt3:
			 resetDigitBackgrounds();
             lastDigit = 3;
             pressCount++;
             enteredCode = enteredCode + "3";
             break;
             
		 case R.id.txt4:
			 resetDigitBackgrounds();
             lastDigit = 4;
             pressCount++;
             enteredCode = enteredCode + "4";
             break;
             
		 case R.id.txt5:
			 resetDigitBackgrounds();
             lastDigit = 5;
             pressCount++;
             enteredCode = enteredCode + "5"; 
             break;
             
		 case R.id.txt6:
			 resetDigitBackgrounds();
             lastDigit = 6;
             pressCount++;
             enteredCode = enteredCode + "6";
             break;
             
		 case R.id.txt7:
			 resetDigitBackgrounds();
             lastDigit = 7;
             pressCount++;
             enteredCode = enteredCode + "7";
             break;
             
		 case R.id.txt8:
			 resetDigitBackgrounds();
             lastDigit = 8;
             pressCount++;
             enteredCode = enteredCode + "8";
             break;
             
		 case R.id.txt9:
			 resetDigitBackgrounds();
             lastDigit = 9;
             pressCount++;
             enteredCode = enteredCode + "9";
             break;
             
		 case R.id.txt1:
			 resetDigitBackgrounds();
             lastDigit = 1;
             pressCount++;
             enteredCode = enteredCode + "1";
             break;
            case R.id.txt0:
                resetDigitBackgrounds();
                lastDigit = 0;
                pressCount++;
                enteredCode = enteredCode + "0";
                break;
     
         	// Opens the phone's emergency dialer through its intent action, so a call can be
         	// placed without unlocking.
         	case R.id.txt_emergency:
         		Intent intent = new Intent("com.android.phone.EmergencyDialer.DIAL");
         	    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         	    startActivityForResult(intent,100);
                break;
                
            // Clears the count and the typed code and empties all four dots, so entry starts over.
            case R.id.txtremove:
            	pressCount = 0;
                enteredCode = "";
        	 BitmapDrawable dotDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.open_dot));
             dot1.setBackground(dotDrawable);
             dot2.setBackground(dotDrawable);
             dot3.setBackground(dotDrawable);	
             dot4.setBackground(dotDrawable);
                break;
         }
		 
		  // Fills the dot for the current count; for example, the third digit makes pressCount 3
		  // and fills dot3. The fourth fills dot4 and runs checkPasscode, which resets the count
		  // on a mismatch. Emergency taps leave the count as it is, so this block only repaints
		  // the dot that is already filled.
		  if (pressCount == 1) {
	          	BitmapDrawable bgDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.number_feel_back));
	               dot1.setBackground(bgDrawable);
			 }
         else if (pressCount == 2) {
        	 BitmapDrawable bgDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.number_feel_back));
             dot2.setBackground(bgDrawable);
         }
         else if (pressCount == 3) {
        	 BitmapDrawable bgDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.number_feel_back));
             dot3.setBackground(bgDrawable);

         }else if (pressCount == 4) {
        	 BitmapDrawable bgDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), R.drawable.number_feel_back));
             dot4.setBackground(bgDrawable);         	
        	 checkPasscode();
         }
         else if (pressCount > 4) {

         }
		
	}
	@SuppressLint({ "SimpleDateFormat", "NewApi" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 // Full-size, translucent TYPE_SYSTEM_ERROR parameters that draw above other apps and do
		 // not take focus. They are applied to this activity's window and also used to add
		 // rootLayout to the WindowManager. Adding such a window needs the overlay permission.
		 WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        windowManager = (WindowManager) getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE);
        // The overlay root; every view lookup in this class goes through it.
        rootLayout = new RelativeLayout(getBaseContext());
        getWindow().setAttributes(params);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        // On KitKat and later this replaces the fullscreen flag set above with an immersive set
        // that also hides the navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            rootLayout.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE
            );
        }
        // Inflates into rootLayout instead of calling setContentView, because the overlay window,
        // not the activity window, shows the lock screen.
        View.inflate(this, R.layout.activity_lock, rootLayout);
        topPanel = (LinearLayout)rootLayout.findViewById(R.id.top);
        wrongPanel = (LinearLayout)rootLayout.findViewById(R.id.lwrong);
        bottomPanel = (LinearLayout)rootLayout.findViewById(R.id.bottom);
        timeText = (TextView) rootLayout.findViewById(R.id.txtTime);
        Typeface tf = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Lt-large-less-greater.otf");
        timeText.setTypeface(tf);
        
        dateText = (TextView) rootLayout.findViewById(R.id.txtDate);
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "HelveticaNeueLTStd-Lt-large-less-greater.otf");
        dateText.setTypeface(tf2);
        
        shimmerText = (ShimmerTextView) rootLayout.findViewById(R.id.shimmer_tv);
        Typeface font = Typeface.createFromAsset(getAssets(),"fonts/font0.ttf");
        shimmerText.setTypeface(font);
        shimmerText.setReflectionColor(getResources().getColor(R.color.colorPrimary));
        shimmerController = new ShimmerController();
        shimmerController.start(shimmerText);

        flipper = (ViewFlipper)rootLayout.findViewById(R.id.flipper);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);

        digit1Text = (TextView) rootLayout.findViewById(R.id.txt1);
        digit2Text = (TextView) rootLayout.findViewById(R.id.txt2);
        digit3Text = (TextView) rootLayout.findViewById(R.id.txt3);
        digit4Text = (TextView) rootLayout.findViewById(R.id.txt4);
        digit5Text = (TextView) rootLayout.findViewById(R.id.txt5);
        digit6Text = (TextView) rootLayout.findViewById(R.id.txt6);
        digit7Text = (TextView) rootLayout.findViewById(R.id.txt7);
        digit8Text = (TextView) rootLayout.findViewById(R.id.txt8);
        digit9Text = (TextView) rootLayout.findViewById(R.id.txt9);
        digit0Text = (TextView) rootLayout.findViewById(R.id.txt0);        

        removeText = (TextView) rootLayout.findViewById(R.id.txtremove);       
         
        emergencyText =(TextView) rootLayout.findViewById(R.id.txt_emergency);
        dot1 = (TextView) rootLayout.findViewById(R.id.dot1);
        dot2 = (TextView) rootLayout.findViewById(R.id.dot2);
        dot3 = (TextView) rootLayout.findViewById(R.id.dot3);
        dot4 = (TextView) rootLayout.findViewById(R.id.dot4);
      
        backgroundLayout = (RelativeLayout) rootLayout.findViewById(R.id.relativeLayout);

        flashToggle = (ToggleButton)rootLayout.findViewById(R.id.img_flash);
        brightnessBar = (SeekBar)rootLayout.findViewById(R.id.seekbar_birghtness);
        cameraButton = (Button)rootLayout.findViewById(R.id.img_camera);
        muteToggle = (ToggleButton)rootLayout.findViewById(R.id.img_mute);
        
        // The ringer-mode icon shows the dark moon only in normal ringer mode.
        if(audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL)
        	muteToggle.setBackgroundResource(R.drawable.moon_black);
        else
        	muteToggle.setBackgroundResource(R.drawable.moon_white);
        
        bluetoothToggle = (ToggleButton)rootLayout.findViewById(R.id.img_bluethooth);
        
        // noBluetooth is tested first, so isEnabled is never called on a device without an
        // adapter.
        if(!noBluetooth && bluetoothAdapter.isEnabled())
        	bluetoothToggle.setBackgroundResource(R.drawable.bluetooth_white);
        else
        	bluetoothToggle.setBackgroundResource(R.drawable.bluetooth_black);
        
        rotationToggle = (ToggleButton)rootLayout.findViewById(R.id.img_lock);
        
        // Defaults to 0, meaning rotation is locked, when the setting is missing; only 1 shows the
        // unlocked icon.
        int value = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        
        if(value == 1)
        	rotationToggle.setBackgroundResource(R.drawable.unlocker_white);
        else
        	rotationToggle.setBackgroundResource(R.drawable.unlocker_black);        
        
        wifiToggle = (ToggleButton)rootLayout.findViewById(R.id.img_wifi);
        wifiManager = (WifiManager)getSystemService(WIFI_SERVICE);
        
        if(!wifiManager.isWifiEnabled())
        	wifiToggle.setBackgroundResource(R.drawable.wifi_black);
        else if(wifiManager.isWifiEnabled())
        	wifiToggle.setBackgroundResource(R.drawable.wifi_white);
        
        // 255 matches the system brightness range of 0 to 255. If reading the current brightness
        // fails, the bar starts at 0.
        brightnessBar.setMax(255);
        int currentBrightness = 0;
		try {
			currentBrightness = Settings.System.getInt(getContentResolver(),Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
        brightnessBar.setProgress(currentBrightness);
        brightnessBar.setOnSeekBarChangeListener(new BrightnessListener(this));

        cameraButton.setOnClickListener(new CameraClickListener(this));  
        flashToggle.setOnClickListener(new FlashClickListener(this));
        muteToggle.setOnClickListener(new RingerClickListener(this));
        wifiToggle.setOnClickListener(new WifiClickListener(this));
        rotationToggle.setOnClickListener(new RotationClickListener(this));
        bluetoothToggle.setOnClickListener(new BluetoothClickListener(this));

        digit1Text.setOnClickListener(this);
        digit2Text.setOnClickListener(this);
        digit3Text.setOnClickListener(this);
        digit4Text.setOnClickListener(this);
        digit5Text.setOnClickListener(this);
        digit6Text.setOnClickListener(this);
        digit7Text.setOnClickListener(this);
        digit8Text.setOnClickListener(this);
        digit9Text.setOnClickListener(this);
        digit0Text.setOnClickListener(this);
        removeText.setOnClickListener(this);
        emergencyText.setOnClickListener(this);
        // Must run after the lookups above, because it uses backgroundLayout, timeText, dateText
        // and the digit keys.
        loadSettings();
        // Shows the flipper's second child, at index 1, when the screen opens.
        flipper.setDisplayedChild(1);
        flipInAnim = AnimationUtils.loadAnimation(this, R.anim.flipin);
        flipOutAnim = AnimationUtils.loadAnimation(this, R.anim.flipout);
        flipInReverseAnim = AnimationUtils.loadAnimation(this, R.anim.flipin_reverse);
        flipOutReverseAnim = AnimationUtils.loadAnimation(this, R.anim.flipout_reverse);
        // Fed by onTouchEvent, so swipes on the activity reach SwipeGestureListener.
        gestureDetector = new GestureDetector(new SwipeGestureListener(Lock_activity.this));

        // One shared listener handles touches on both the top and bottom panels.
        touchListener = new LockTouchListener(Lock_activity.this);

        topPanel.setOnTouchListener(touchListener);
        bottomPanel.setOnTouchListener(touchListener);

        // Added last, once every view is wired and the settings are loaded, so the overlay appears
        // fully set up.
        windowManager.addView(rootLayout, params);
	}
	
	@Override
	protected void onDestroy() {
		// The torch, the sound, the clock thread, the shimmer and an overlay still shown end with
		// this screen.
		if (camera != null) turnOffFlashlight();
		if (soundPlayer != null) soundPlayer.release();
		if (clockThread != null) clockThread.interrupt();
		shimmerController.cancel();
		// The parent is non-null only while the overlay is still attached. A correct passcode has
		// already removed it, so this check keeps it from being removed twice.
		if (rootLayout.getParent() != null) windowManager.removeView(rootLayout);
		super.onDestroy();
	}
	
	@Override
	protected void onPostResume() {
		super.onPostResume();
	}
	
	 @Override
	    protected void onResume()
	    {
	        super.onResume();
	    }
	 
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Passes every touch to the gesture detector and returns its result as the consumed
			// flag.
			return gestureDetector.onTouchEvent(event);
		}
}
