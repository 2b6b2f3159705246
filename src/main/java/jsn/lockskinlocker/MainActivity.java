/*
 * Runs the home screen: it fills a banner slideshow, wires the wallpaper, password and setting
 * entries, makes a one-time upload on an early launch with network, and shows whether the lock
 * screen is on. Online a BannerLoadTask fills the banner pager; offline the bundled
 * AppConfig.bannerImages go into a ResourceImagePagerAdapter and the slideshow starts at once. The
 * "gm" preference goes from unset to "0" to "1" and picks between the upload and the rate dialog
 * check. slideTimer runs from startSlideshow until onDestroy cancels it.
 */
package jsn.lockskinlocker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;

import jsn.lockskinlocker.materialdesign.views.Switch;

import org.json.JSONArray;

public class MainActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Static, so each onCreate overwrites them and they outlive the activity instance.
     */
    static SharedPreferences prefs;
    static SharedPreferences.Editor prefsEditor;
    static int itemCount = 0;
    public static String dataKey = "data";
    public static String imgLinkKey = "img_link";
    public static String appLinkKey = "app_link";
    static String accountLinkKey = "account_link";
    public static ArrayList<String> imageLinks = new ArrayList<String>();
    public static ArrayList<String> appLinks = new ArrayList<String>();
    View view;
    ProgressDialog progressDialog;
    ImageView informImage;
    TextView messageText;
    Switch lockSwitch;
    RelativeLayout activeLayout, wallpaperLayout;
    int lockState;

    CardView informCard, wallpaperCard, passwordCard, settingCard;

    static ViewPager bannerPager;

    CirclePageIndicator pageIndicator;
    Timer slideTimer;

    private RelativeLayout settingLayout, passwordLayout;
    ImageView backImage, wallpaperImage, passwordImage, settingImage;
    String gmValue;

    ViewPager fragmentPager;

    String appTag;
    String gcmInsertUrl = "http://push.example/destiny_gcm/gcm_jsn_insert.php";
    int initState = 0, launchCounter = 0;

    String bannerUrl = "http://www.banners.example/json_data/small_banner_service.php?t_dev=jsn";
    private String jsnUrl = "http://www.feeds.example/json_data/jsn_11.php";

    JSONArray bannerArray = null;

    /**
     * bannerPager must already be found and have its adapter set, since the page indicator is
     * bound to it here.
     */
    public void startSlideshow() {

        bannerPager.setPageTransformer(true, new com.a.a.a.b());
        pageIndicator.setViewPager(bannerPager);

        final float density = getResources().getDisplayMetrics().density;

        // Slide count example: online with 6 entries in appLinks, itemCount is 6; offline with 3
        // bundled images it is 3. The network is checked again here rather than taken from the
        // caller.
        if (isNetworkAvailable()) {
            itemCount = appLinks.size();
        } else {
            itemCount = AppConfig.bannerImages.length;
        }

        // The first slide change comes after 500 ms, then one every 5000 ms. Each call creates a
        // new Timer, which onDestroy cancels.
        slideTimer = new Timer();
        slideTimer.schedule(new SlideshowTimerTask(MainActivity.this), 500, 5000);

    }

    /**
     * An active network that is connected or still connecting gives true; no active network gives
     * false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {
        // Back opens Exit_Activity instead of closing this screen; FLAG_ACTIVITY_CLEAR_TOP reuses
        // an Exit_Activity already in the task by closing the activities above it.
        Intent intent = new Intent(getApplicationContext(), Exit_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        prefs = getSharedPreferences(AppConfig.packageName, Context.MODE_PRIVATE);
        gmValue = prefs.getString("gm", "");


        wallpaperCard = (CardView) findViewById(R.id.card_walpaper);
        passwordCard = (CardView) findViewById(R.id.card_password);
        settingCard = (CardView) findViewById(R.id.card_setting);

        wallpaperLayout = (RelativeLayout) findViewById(R.id.rel_wallpaper);

        passwordLayout = (RelativeLayout) findViewById(R.id.rel_password);
        settingLayout = (RelativeLayout) findViewById(R.id.rel_setting);

        wallpaperImage = (ImageView) findViewById(R.id.img_wallpaper);

        passwordImage = (ImageView) findViewById(R.id.img_password);

        settingImage = (ImageView) findViewById(R.id.img_setting);
        bannerPager = (ViewPager) findViewById(R.id.pager_view);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.circleindicator);


        // Offline the pager is filled and the slideshow started here, which is why bannerPager and
        // pageIndicator are looked up first.
        if (isNetworkAvailable()) {
            new BannerLoadTask(this).execute();
        } else {
            bannerPager.setAdapter(new ResourceImagePagerAdapter(this, MainActivity.this, AppConfig.bannerImages));
            startSlideshow();
        }


        // The image, layout and card of each entry get separate listeners, so a tap on any part of
        // an entry is handled.
        wallpaperImage.setOnClickListener(new WallpaperClickListener(this));
        passwordImage.setOnClickListener(new OpenPasswordSettingIcon(this));
        settingImage.setOnClickListener(new OpenSettingWithAdClick(this));

        wallpaperLayout.setOnClickListener(new OpenWallpaperButton(this));
        passwordLayout.setOnClickListener(new OpenPasswordSettingButton(this));
        settingLayout.setOnClickListener(new OpenSettingButton(this));

        wallpaperCard.setOnClickListener(new OpenWallpaperClick(this));
        passwordCard.setOnClickListener(new OpenPasswordSettingClick(this));
        settingCard.setOnClickListener(new OpenSettingClick(this));


        // An unset "gm" is stored as "0" and read back, so the branch below sees "0" on the first
        // launch.
        if (initState == 0 && gmValue.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();

            editor.putString("gm", "0");

            editor.commit();

            gmValue = prefs.getString("gm", "");
        }

        // Without network nothing here runs, so "gm" stays "0" and the upload is tried on a later
        // launch with network. Any exception inside is caught and dropped and onCreate carries on.
        if (isNetworkAvailable())
            try {
                if (gmValue.equals("0")) {
                    /**
                     * GCM initialzation
                     */

                    appTag = getResources().getString(R.string.app_name) + " #";

                    new NameUploadTask(this, getApplicationContext()).execute(appTag);

                    prefsEditor = prefs.edit();
                    // "gm" turns "1" as soon as the task is started, so later networked launches
                    // take the rate dialog branch.
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                } else {
                    RateDialogHelper.checkAndShow(this);
                }
            } catch (Exception e) {

            }


        informImage = (ImageView) findViewById(R.id.ic_inform_preview);
        lockSwitch = (Switch) findViewById(R.id.sb_use_long);
        messageText = (TextView) findViewById(R.id.msg_text);
        activeLayout = (RelativeLayout) findViewById(R.id.rel_active);
        informCard = (CardView) findViewById(R.id.card_view1);
        backImage = (ImageView) findViewById(R.id.back);


        fragmentPager = (ViewPager) findViewById(R.id.pager);
        // The lower pager shows the fragments of AppPagerAdapter on the support fragment manager.
        fragmentPager.setAdapter(new AppPagerAdapter(getSupportFragmentManager()));

        prefs = getSharedPreferences(AppConfig.packageName, Context.MODE_PRIVATE);

        getSupportActionBar().hide();

        prefsEditor = prefs.edit();

        // A lockoff of 10 shows the switch on and hides the info card; 100, the default 0 and any
        // other value show it off with the enable prompt.
        lockState = prefs.getInt("lockoff", 0);
        if (lockState == 100) {

            lockSwitch.setChecked(false);

            messageText.setText("Your Lock Screen is deactivated currently ! click to enable now");
            informImage.setImageResource(R.drawable.ic_cancel);
        } else if (lockState == 10) {

            lockSwitch.setChecked(true);

            messageText.setText("Lock Screen is enable");
            informImage.setImageResource(R.drawable.thumb_up);
            informCard.setVisibility(View.GONE);
        } else {

            lockSwitch.setChecked(false);

            messageText.setText("Your Lock Screen is deactivated currently ! click to enable now");
            informImage.setImageResource(R.drawable.ic_cancel);
        }
        // Tapping anywhere on the active row goes to LockToggleListener.
        activeLayout.setOnClickListener(new LockToggleListener(this));
    }

    @Override
    protected void onDestroy() {
        // slideTimer stays null until startSlideshow runs, so the check keeps an early close from
        // crashing.
        if (slideTimer != null) slideTimer.cancel();
        super.onDestroy();
    }
}
