/*
 * Shows one chapter of text read from an app asset, with live search highlighting and a side
 * drawer that changes the text's font, size and color and the background color. onCreate inflates
 * the layout, then initialize binds views and registers every listener, then initializeLogic loads
 * the asset named by the launching intent's "key1" extra, sets the title from "text1", restores
 * the unlock flag and starts the rewarded and native ad loads. The string flag under "ad" decides
 * which icon shows: the lock icon offers a rewarded ad, and the other icon opens the drawer.
 * Earning the reward writes that flag and swaps the icons. The field mRewardedAd is shared between
 * the load callback, which fills or clears it, and the lock dialog, which shows it only when it is
 * non-null.
 */
package com.Lorrilio.gabal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.material.appbar.AppBarLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity state is held in fields so that the many anonymous listeners created in initialize can
 * read and change it after onCreate returns.
 */
public class SongpageActivity extends AppCompatActivity {
	
	/**
	 * The Timer owns a background thread from construction, and onDestroy cancels it so the thread
	 * ends with the activity.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * Set by initializeLogic from the "positionn" preference string to a whole number between 0
	 * and 23.
	 */
	private double position = 0;
	private double number = 0;
	private boolean isplaying = false;
	private double valueA = 0;
	private double valueB = 0;
	private double valueC = 0;
	private double valueD = 0;
	private double valueNb = 0;
	private String dataText = "";
	private double length = 0;
	/**
	 * Search state: length holds the query length, counts the matches found and matchOffset the
	 * sliding window start. All three are reset on each keystroke and cast to int wherever they
	 * index the text.
	 */
	private double counts = 0;
	private double matchOffset = 0;
	private String text2 = "";
	
	private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
	
	private AppBarLayout _app_bar;
	private CoordinatorLayout _coordinator;
	private Toolbar _toolbar;
	private DrawerLayout _drawer;
	private MediaPlayer mediaPlayer;
	private TimerTask timerTask;
	private TimerTask timer;
	private Intent intent = new Intent();
	
	private LinearLayout linear1;
	private LinearLayout linear38;
	private LinearLayout Toolbar;
	private LinearLayout linearsearch;
	private ImageView imageview_list1;
	private ImageView imageview_list2;
	private LinearLayout linear8;
	private ImageView back_icon;
	private TextView textview_tiltle;
	private ImageView imageview10;
	private EditText edittext1;
	private TextView textview1;
	private ScrollView storyline;
	private LinearLayout linear10;
	private LinearLayout startbanner;
	private TextView text;
	private LinearLayout mec_banner;
	private ScrollView _drawer_setting;
	private LinearLayout _drawer_linear12;
	private TextView _drawer_textview6;
	private LinearLayout _drawer_linear13;
	private SeekBar _drawer_seekbar1;
	private TextView _drawer_textview8;
	private LinearLayout _drawer_linear34;
	private TextView _drawer_textview9;
	private LinearLayout _drawer_linear36;
	private TextView _drawer_textview10;
	private TextView _drawer_textview15;
	private TextView _drawer_textview11;
	private TextView _drawer_textview13;
	private TextView _drawer_textview14;
	private TextView _drawer_textview7;
	private LinearLayout _drawer_linear15;
	private LinearLayout _drawer_linear17;
	private LinearLayout _drawer_linear18;
	private LinearLayout _drawer_linear19;
	private LinearLayout _drawer_linear20;
	private LinearLayout _drawer_linear21;
	private LinearLayout _drawer_linear22;
	private LinearLayout _drawer_linear23;
	private LinearLayout _drawer_linear25;
	private LinearLayout _drawer_linear37;
	private LinearLayout _drawer_linear27;
	private LinearLayout _drawer_linear28;
	private LinearLayout _drawer_linear29;
	private LinearLayout _drawer_linear31;
	private LinearLayout _drawer_linear32;
	private LinearLayout _drawer_linear26;
	private LinearLayout _drawer_linear33;
	
	/**
	 * Preference files opened in initialize under these same names, each in private mode; "ad"
	 * stores the unlock flag as the string "true".
	 */
	private SharedPreferences mode;
	private SharedPreferences positionn;
	private SharedPreferences r;
	private SharedPreferences mohisham;
	private Vibrator vb;
	private AlertDialog.Builder dg;
	private SharedPreferences ad;
	
	/**
	 * Null until the load callback in reawardedAdmob succeeds, and set back to null when the ad is
	 * dismissed or fails to load; the lock dialog tests it before showing.
	 */
	private RewardedAd mRewardedAd;
	
	/**
	 * Filled by interAdMob on load and cleared as soon as the ad is shown or fails to load.
	 */
	private InterstitialAd mInterstitialAd;
	
	/**
	 * Filled by RewardedInterstitial on load and cleared when the ad is dismissed, fails to show
	 * or fails to load.
	 */
	private RewardedInterstitialAd rewardedInterstitialAd;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize, because findViewById returns null for
		// views that are not yet in the content view.
		setContentView(R.layout.songpage);
		initialize(_savedInstanceState);
		// initializeLogic runs second because it writes to views that initialize has bound, such
		// as text, the two list icons and startbanner.
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		_app_bar = findViewById(R.id._app_bar);
		_coordinator = findViewById(R.id._coordinator);
		_toolbar = findViewById(R.id._toolbar);
		// setSupportActionBar has to come first, otherwise getSupportActionBar on the next lines
		// returns null and throws.
		setSupportActionBar(_toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		// Navigation taps go through onBackPressed, so an open drawer closes before the activity
		// itself is left.
		_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		_drawer = findViewById(R.id._drawer);
		// syncState matches the toolbar's drawer icon to the drawer's current open or closed state
		// after the listener is added.
		ActionBarDrawerToggle _toggle = new ActionBarDrawerToggle(SongpageActivity.this, _drawer, _toolbar, R.string.app_name, R.string.app_name);
		_drawer.addDrawerListener(_toggle);
		_toggle.syncState();
		
		// The drawer controls live inside the nav view's layout, so they are looked up from
		// _nav_view rather than from the activity.
		LinearLayout _nav_view = findViewById(R.id._nav_view);
		linear1 = findViewById(R.id.linear1);
		linear38 = findViewById(R.id.linear38);
		Toolbar = findViewById(R.id.Toolbar);
		linearsearch = findViewById(R.id.linearsearch);
		imageview_list1 = findViewById(R.id.imageview_list1);
		imageview_list2 = findViewById(R.id.imageview_list2);
		linear8 = findViewById(R.id.linear8);
		back_icon = findViewById(R.id.back_icon);
		textview_tiltle = findViewById(R.id.textview_tiltle);
		imageview10 = findViewById(R.id.imageview10);
		edittext1 = findViewById(R.id.edittext1);
		textview1 = findViewById(R.id.textview1);
		storyline = findViewById(R.id.storyline);
		linear10 = findViewById(R.id.linear10);
		startbanner = findViewById(R.id.startbanner);
		text = findViewById(R.id.text);
		mec_banner = findViewById(R.id.mec_banner);
		_drawer_setting = _nav_view.findViewById(R.id.setting);
		_drawer_linear12 = _nav_view.findViewById(R.id.linear12);
		_drawer_textview6 = _nav_view.findViewById(R.id.textview6);
		_drawer_linear13 = _nav_view.findViewById(R.id.linear13);
		_drawer_seekbar1 = _nav_view.findViewById(R.id.seekbar1);
		_drawer_textview8 = _nav_view.findViewById(R.id.textview8);
		_drawer_linear34 = _nav_view.findViewById(R.id.linear34);
		_drawer_textview9 = _nav_view.findViewById(R.id.textview9);
		_drawer_linear36 = _nav_view.findViewById(R.id.linear36);
		_drawer_textview10 = _nav_view.findViewById(R.id.textview10);
		_drawer_textview15 = _nav_view.findViewById(R.id.textview15);
		_drawer_textview11 = _nav_view.findViewById(R.id.textview11);
		_drawer_textview13 = _nav_view.findViewById(R.id.textview13);
		_drawer_textview14 = _nav_view.findViewById(R.id.textview14);
		_drawer_textview7 = _nav_view.findViewById(R.id.textview7);
		_drawer_linear15 = _nav_view.findViewById(R.id.linear15);
		_drawer_linear17 = _nav_view.findViewById(R.id.linear17);
		_drawer_linear18 = _nav_view.findViewById(R.id.linear18);
		_drawer_linear19 = _nav_view.findViewById(R.id.linear19);
		_drawer_linear20 = _nav_view.findViewById(R.id.linear20);
		_drawer_linear21 = _nav_view.findViewById(R.id.linear21);
		_drawer_linear22 = _nav_view.findViewById(R.id.linear22);
		_drawer_linear23 = _nav_view.findViewById(R.id.linear23);
		_drawer_linear25 = _nav_view.findViewById(R.id.linear25);
		_drawer_linear37 = _nav_view.findViewById(R.id.linear37);
		_drawer_linear27 = _nav_view.findViewById(R.id.linear27);
		_drawer_linear28 = _nav_view.findViewById(R.id.linear28);
		_drawer_linear29 = _nav_view.findViewById(R.id.linear29);
		_drawer_linear31 = _nav_view.findViewById(R.id.linear31);
		_drawer_linear32 = _nav_view.findViewById(R.id.linear32);
		_drawer_linear26 = _nav_view.findViewById(R.id.linear26);
		_drawer_linear33 = _nav_view.findViewById(R.id.linear33);
		mode = getSharedPreferences("mode", Activity.MODE_PRIVATE);
		positionn = getSharedPreferences("positionn", Activity.MODE_PRIVATE);
		r = getSharedPreferences("r", Activity.MODE_PRIVATE);
		mohisham = getSharedPreferences("mohisham", Activity.MODE_PRIVATE);
		vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// One builder is shared; each lock-icon tap sets the title, message and buttons again and
		// creates a new dialog from it.
		dg = new AlertDialog.Builder(this);
		ad = getSharedPreferences("ad", Activity.MODE_PRIVATE);
		
		imageview_list1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Unlock all features by watching a rewarded ad once
				    dg.setTitle("مشاهدة الإعلان لمرة واحدة فقط ");
				    dg.setMessage("مشاهدة الاعلان مرة واحدة فقط لفتح كل خصائص التطبيق ؟");
				    dg.setPositiveButton("نعم مشاهدة", new DialogInterface.OnClickListener() {
				            @Override
				            public void onClick(DialogInterface di, int i) {
				                // When no rewarded ad has loaded yet, or the last one was
				                // dismissed, pressing the positive button just closes the dialog
				                // and nothing unlocks.
				                if (mRewardedAd != null) {
				                    mRewardedAd.show(SongpageActivity.this, new OnUserEarnedRewardListener() {
				                        @Override
				                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
				                            // Handle the reward.
				                            // The unlock flag is saved as the string "true", and
				                            // initializeLogic compares against exactly that
				                            // string. commit() writes synchronously, so the flag
				                            // is on disk before the icons swap.
				                            ad.edit().putString("ad", "true").commit();
				                            imageview_list1.setVisibility(View.GONE);
				                            imageview_list2.setVisibility(View.VISIBLE);
				                            SketchwareUtil.showMessage(getApplicationContext(), "تم فتح خصائص التطبيق");
				                        }
				                    });
				                }
				        }
				    });
				    dg.setNegativeButton("لا", new DialogInterface.OnClickListener() {
				            @Override
				            public void onClick(DialogInterface di, int i) {
				        }
				    });
				    dg.create().show();
			}
		});
		
		// This icon is only visible once the unlock flag is set, and it opens the settings drawer
		// from the start edge.
		imageview_list2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				_drawer.openDrawer(GravityCompat.START);
			}
		});
		
		back_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Unlike the toolbar navigation, this closes the activity directly without first
				// checking for an open drawer.
				finish();
			}
		});
		
		edittext1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _charSequence, int _start, int _before, int _count) {
				String input = _charSequence.toString();
				// toString drops any spans, so each keystroke starts again from plain text and the
				// previous query's highlights disappear.
				text2 = text.getText().toString();
				Spannable wordtoSpan = new SpannableString(text2);
				// One white foreground and one black background style are built per keystroke;
				// CharacterStyle.wrap below gives each match its own copy.
				ForegroundColorSpan color = new ForegroundColorSpan(Color.WHITE);
				BackgroundColorSpan increasebackgroundcolor = new BackgroundColorSpan(Color.BLACK);
				length = input.length();
				counts = 0;
				matchOffset = 0;
				// For loop will block UI thread though for short time
				if (text2.contains(input)&& length > 0){
				    // A window of the query's length slides one character at a time, so
				    // overlapping matches are counted. For the text "aaaa" and the query "aa",
				    // length is 2, the loop runs for i = 0, 1 and 2, and all three windows match,
				    // giving counts = 3.
				    for (int i=0; i< (int) (text2.length() - length + 1); i++) {
				        if (text2.substring( (int) matchOffset, (int) (matchOffset + length)).equals(input)) {
				            counts++;
				            matchOffset++;
				        } else {
				            matchOffset ++;
				        }
				    }
				    // indexOf restarts one character past the previous hit, so this loop finds the
				    // same overlapping matches that were counted above; for "aaaa" and "aa" the
				    // hits are at 0, 1 and 2.
				    int offset = 0;
				    for (int i = 0; i < (int) counts; i++) {
				        int foundIndex = text2.indexOf(input, offset);
				        // A span object can cover only one region of a Spannable, so setting the
				        // same color object again would move it to the latest match; wrap makes a
				        // fresh wrapper for each region.
				        wordtoSpan.setSpan(CharacterStyle.wrap(color), 
				            foundIndex,
				            foundIndex + input.length(),
				            0);
				        wordtoSpan.setSpan(CharacterStyle.wrap(increasebackgroundcolor), 
				            foundIndex,
				            foundIndex + input.length(),
				            0);
				        // Advancing by 1 rather than by the query length keeps overlapping
				        // matches, matching the counting loop.
				        offset = foundIndex + 1;
				    }
				}
				// The spannable always replaces the text, even when there is no match, and in that
				// case it is an unhighlighted copy.
				text.setText(wordtoSpan);
				// The count is shown as a whole number, for example "3 founds", and as "0 founds"
				// for an empty or absent query.
				textview1.setText(String.valueOf((long)(counts)).concat(" founds"));
			}
			
			@Override
			public void beforeTextChanged(CharSequence _charSequence, int _start, int _count, int _after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _editable) {
				
			}
		});
		
		_drawer_seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onProgressChanged(SeekBar _seekBar, final int _progressValue, boolean _fromUser) {
				// The single-argument setTextSize uses sp units, so a progress of 18 gives 18sp
				// and a progress of 0 gives 0sp.
				text.setTextSize(_progressValue);
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar _seekBar) {
				
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar _seekBar) {
				
			}
		});
		
		_drawer_textview15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Each font button sets the font in bold, loads its asset file on every tap and
				// gives a short 10 ms vibration.
				text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/firas_english.ttf"), Typeface.BOLD);
				vb.vibrate(10);
			}
		});
		
		_drawer_textview11.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/alhurra_fahrass.ttf"), Typeface.BOLD);
				vb.vibrate(10);
			}
		});
		
		_drawer_textview13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/quran_font.ttf"), Typeface.BOLD);
				vb.vibrate(10);
			}
		});
		
		_drawer_textview14.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/uthmanic_font_quran.ttf"), Typeface.BOLD);
				vb.vibrate(10);
			}
		});
		
		_drawer_linear17.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Colors are ARGB ints whose leading FF alpha makes them fully opaque; these
				// buttons change only the text color.
				text.setTextColor(0xFF4FC3F7);
				vb.vibrate(10);
			}
		});
		
		_drawer_linear18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				text.setTextColor(0xFFFFFFFF);
				vb.vibrate(10);
			}
		});
		
		_drawer_linear19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				text.setTextColor(0xFF000000);
				vb.vibrate(10);
			}
		});
		
		_drawer_linear20.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				text.setTextColor(0xFF9575CD);
				vb.vibrate(10);
			}
		});
		
		_drawer_linear21.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				text.setTextColor(0xFFFFB74D);
				vb.vibrate(10);
			}
		});
		
		_drawer_linear22.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				text.setTextColor(0xFFA1887F);
				vb.vibrate(10);
			}
		});
		
		_drawer_linear23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				text.setTextColor(0xFFFFF59D);
				vb.vibrate(10);
			}
		});
		
		_drawer_linear25.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		_drawer_linear37.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// These buttons recolor linear10, the container behind the chapter text, and leave
				// the text color unchanged.
				linear10.setBackgroundColor(0xFFF5F5F5);
			}
		});
		
		_drawer_linear27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear10.setBackgroundColor(0xFF80DEEA);
				vb.vibrate(10);
			}
		});
		
		_drawer_linear28.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear10.setBackgroundColor(0xFF6D4C41);
				vb.vibrate(10);
			}
		});
		
		_drawer_linear29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear10.setBackgroundColor(0xFF3949AB);
				vb.vibrate(10);
			}
		});
		
		_drawer_linear31.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear10.setBackgroundColor(0xFF43A047);
				vb.vibrate(10);
			}
		});
		
		_drawer_linear32.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear10.setBackgroundColor(0xFFF4511E);
				vb.vibrate(10);
			}
		});
		
		_drawer_linear26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear10.setBackgroundColor(0xFF263238);
				vb.vibrate(10);
			}
		});
		
		_drawer_linear33.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear10.setBackgroundColor(0xFF546E7A);
				vb.vibrate(10);
			}
		});
	}
	
	/**
	 * Loads the chapter text from assets, restores the unlock state, and starts the rewarded and
	 * native ad loads.
	 */
	private void initializeLogic() {
		// The completion listener is empty, so the ad loads below start without waiting for
		// initialization to finish.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});
		//assets open file
		try{
			// The asset path comes from the intent extra "key1", relative to the assets root; the
			// chapter title comes separately from "text1".
			InputStream is = getAssets().open(getIntent().getStringExtra("key1"));
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line = null;
			String mLine = "";
			// readLine strips line terminators, so "\n" is added back after each line, and the
			// loaded text therefore ends with a newline.
			while ((line=reader.readLine())!=null) {
				//read file
				mLine += line  +"\n";
			}
			reader.close();
			text.setText(mLine);
		}catch (IOException e){
			// On an IOException its message is shown as a toast and the text view keeps whatever
			// the layout gave it.
			showMessage(e.toString());
		}
		// Selectable text lets the user copy the chapter. The search highlight replaces the text but
		// keeps this setting.
		text.setTextIsSelectable(true);
		// Starts in the locked state, with the rewarded-ad icon shown and the drawer icon hidden.
		imageview_list1.setVisibility(View.VISIBLE);
		imageview_list2.setVisibility(View.GONE);
		// Only the exact string "true" unlocks; a missing key returns the given default and keeps
		// the locked state.
		if (ad.getString("ad", "").equals("true")) {
			imageview_list1.setVisibility(View.GONE);
			imageview_list2.setVisibility(View.VISIBLE);
		}
		// The action bar configured in initialize is hidden, and the title and back action are
		// shown by textview_tiltle and back_icon from the layout.
		getSupportActionBar().hide();
		textview_tiltle.setText(getIntent().getStringExtra("text1"));
		// The rewarded ad arrives asynchronously, so a lock-icon tap before it loads finds
		// mRewardedAd null and does nothing.
		reawardedAdmob();
		// Builds the loader for a native ad whose view is placed into startbanner when it arrives.
		AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/NATIVE_AD_UNIT_ID");
		builder.withAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError adError) {
				super.onAdFailedToLoad(adError);
			}
		});
		
		// OnNativeAdLoadedListener implementation.
		builder.forNativeAd(
		    new NativeAd.OnNativeAdLoadedListener() {
		        @Override
		        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
		            // Every asset view looked up here is wrapped in requireNonNull, so
		            // admob_native_layout must define all of these ids or the callback throws.
		            NativeAdView adView =
		                (NativeAdView) getLayoutInflater()
		                    .inflate(R.layout.admob_native_layout, null);
		            // Each asset view is registered with the NativeAdView so the SDK can tie the
		            // ad's assets and clicks to them; the ids come from admob_native_layout.
		            adView.setMediaView(adView.findViewById(R.id.ad_media));
		            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
		            adView.setBodyView(adView.findViewById(R.id.ad_body));
		            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
		            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
		            adView.setPriceView(adView.findViewById(R.id.ad_price));
		            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
		            adView.setStoreView(adView.findViewById(R.id.ad_store));
		            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
		            ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
		            Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));
		            // Missing assets are hidden: most views use INVISIBLE and keep their space,
		            // while the icon uses GONE and collapses.
		            if (nativeAd.getBody() == null) {
		                Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
		            } else {
		                adView.getBodyView().setVisibility(View.VISIBLE);
		                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
		            }
		            if (nativeAd.getCallToAction() == null) {
		                Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
		            } else {
		                Objects.requireNonNull(adView.getCallToActionView())
		                    .setVisibility(View.VISIBLE);
		                ((Button) adView.getCallToActionView())
		                    .setText(nativeAd.getCallToAction());
		            }
		            if (nativeAd.getIcon() == null) {
		                Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
		            } else {
		                ((ImageView) Objects.requireNonNull(adView.getIconView()))
		                    .setImageDrawable(nativeAd.getIcon().getDrawable());
		                adView.getIconView().setVisibility(View.VISIBLE);
		            }
		            if (nativeAd.getPrice() == null) {
		                Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
		            } else {
		                Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
		                ((TextView) adView.getPriceView())
		                    .setText(nativeAd.getPrice());
		            }
		            if (nativeAd.getStore() == null) {
		                Objects.requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
		            } else {
		                Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
		                ((TextView) adView.getStoreView())
		                    .setText(nativeAd.getStore());
		            }
		            if (nativeAd.getStarRating() == null) {
		                Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
		            } else {
		                ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
		                    .setRating(nativeAd.getStarRating().floatValue());
		                adView.getStarRatingView().setVisibility(View.VISIBLE);
		            }
		            if (nativeAd.getAdvertiser() == null) {
		                Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
		            } else {
		                ((TextView) Objects.requireNonNull(adView.getAdvertiserView()))
		                    .setText(nativeAd.getAdvertiser());
		                adView.getAdvertiserView().setVisibility(View.VISIBLE);
		            }
		            // setNativeAd comes after all asset views are registered and filled, and it
		            // binds this ad to the view.
		            adView.setNativeAd(nativeAd);
		            // removeAllViews makes a later ad replace the previous one in startbanner
		            // instead of stacking under it.
		            startbanner.removeAllViews();
		            startbanner.addView(adView);
		        }
		    }).build();
		// Default native ad options are used, with nothing customised.
		NativeAdOptions adOptions =
		    new NativeAdOptions.Builder().build();
		builder.withNativeAdOptions(adOptions);
		AdLoader adLoader =
		    builder
		        .withAdListener(
		            new com.google.android.gms.ads.AdListener() {
		                public void onAdFailedToLoad(int errorCode) {
		                }
		            })
		        .build();
		// Starts the load; onNativeAdLoaded above runs later, once an ad is available.
		adLoader.loadAd(new AdRequest.Builder().build());
		// Maps the stored string to a number, so "7" gives position 7.0. A string not listed
		// below, or a missing key, leaves position at its initial 0.
		if (positionn.getString("positionn", "").equals("0")) {
			position = 0;
		}
		if (positionn.getString("positionn", "").equals("1")) {
			position = 1;
		}
		if (positionn.getString("positionn", "").equals("2")) {
			position = 2;
		}
		if (positionn.getString("positionn", "").equals("3")) {
			position = 3;
		}
		if (positionn.getString("positionn", "").equals("4")) {
			position = 4;
		}
		if (positionn.getString("positionn", "").equals("5")) {
			position = 5;
		}
		if (positionn.getString("positionn", "").equals("6")) {
			position = 6;
		}
		if (positionn.getString("positionn", "").equals("7")) {
			position = 7;
		}
		if (positionn.getString("positionn", "").equals("8")) {
			position = 8;
		}
		if (positionn.getString("positionn", "").equals("9")) {
			position = 9;
		}
		if (positionn.getString("positionn", "").equals("10")) {
			position = 10;
		}
		if (positionn.getString("positionn", "").equals("11")) {
			position = 11;
		}
		if (positionn.getString("positionn", "").equals("12")) {
			position = 12;
		}
		if (positionn.getString("positionn", "").equals("13")) {
			position = 13;
		}
		if (positionn.getString("positionn", "").equals("14")) {
			position = 14;
		}
		if (positionn.getString("positionn", "").equals("15")) {
			position = 15;
		}
		if (positionn.getString("positionn", "").equals("16")) {
			position = 16;
		}
		if (positionn.getString("positionn", "").equals("17")) {
			position = 17;
		}
		if (positionn.getString("positionn", "").equals("18")) {
			position = 18;
		}
		if (positionn.getString("positionn", "").equals("19")) {
			position = 19;
		}
		if (positionn.getString("positionn", "").equals("20")) {
			position = 20;
		}
		if (positionn.getString("positionn", "").equals("22")) {
			position = 22;
		}
		if (positionn.getString("positionn", "").equals("23")) {
			position = 23;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling ends the timer thread and discards any scheduled tasks; a cancelled Timer
		// cannot schedule again.
		_timer.cancel();
	}
	
	@Override
	public void onBackPressed() {
		// A back press first closes an open drawer, and only a back press with the drawer closed
		// leaves the activity.
		if (_drawer.isDrawerOpen(GravityCompat.START)) {
			_drawer.closeDrawer(GravityCompat.START);
		}
		else {
			super.onBackPressed();
		}
	}
	
	public void _more() {
	}
	
	/**
	 * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
	 * IllegalArgumentException on others. Radius and elevation are raw pixels, so _round 20 gives
	 * a 20px corner.
	 */
	public void _SetCornerShadow(final View _view, final double _round, final double _shadow, final String _color) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((float)_round);
		_view.setElevation((float)_shadow);
		_view.setBackground(gd);
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast on the application context, so it does not depend on this activity's
		// window.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// getLocationInWindow gives coordinates relative to the window, not the screen.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// The range is inclusive at both ends: for 1 and 6, nextInt(6) returns 0 to 5, and adding
		// 1 gives 1 to 6. If _max is less than _min, the bound is not positive and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array can hold false entries for items that were unchecked, so valueAt
			// filters them; positions come out as doubles in ascending key order.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels using the current density; 16 at a density of 2.0 gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Read from the current display metrics, so the width and height swap when the screen
		// rotates.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	private void reawardedAdmob() {
		AdRequest adRequest = new AdRequest.Builder().build();
		
		// The load is asynchronous, and the callback below stores the ad in mRewardedAd for the
		// lock dialog.
		RewardedAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_AD_UNIT_ID",
		    adRequest, new RewardedAdLoadCallback() {
		        @Override
		        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
		            mRewardedAd = rewardedAd;
		            // The content callback is attached on load so that show and dismiss events
		            // from this ad instance reach the handlers below.
		            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
		                @Override
		                public void onAdShowedFullScreenContent() {
		                    // Called when fullscreen content is shown.
		                }
		                @Override
		                public void onAdFailedToShowFullScreenContent(AdError e) {
		                    // A show failure only displays a toast and leaves mRewardedAd set, so
		                    // the same ad object is offered again on the next tap.
		                    SketchwareUtil.showMessage(getApplicationContext(), "عفوا الاعلان غير جاهز حاول في وقت لاحق او تأكد من توفر الإنترنت");
		                }
		                // Dismissal clears mRewardedAd, so the dialog cannot show this ad again; a
		                // new ad only arrives through another reawardedAdmob call.
		                @Override
		                public void onAdDismissedFullScreenContent() {
		                    // Called when ad is dismissed.
		                    mRewardedAd = null;
		                    
		                }
		            });
		        }
		        @Override
		        public void onAdFailedToLoad(@NonNull LoadAdError e) {
		            // A failed load leaves the field null, and the lock dialog's null check then
		            // skips showing.
		            mRewardedAd = null;
		        }
		    });
	}
	
	/**
	 * Loads an interstitial into mInterstitialAd with the same load-then-store pattern as the
	 * rewarded ad.
	 */
	private void interAdMob() {
		AdRequest adRequest = new AdRequest.Builder().build();
		InterstitialAd.load(this,"ca-app-pub-3940256099942544/1033173712"
		    , adRequest, new InterstitialAdLoadCallback() {
		        @Override
		        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
		            mInterstitialAd = interstitialAd;
		            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
		                @Override
		                public void onAdShowedFullScreenContent() {
		                    // Clearing on show means each loaded interstitial is shown at most
		                    // once.
		                    mInterstitialAd = null;
		                    
		                }
		                @Override
		                public void onAdFailedToShowFullScreenContent(AdError e) {
		                }
		            });
		        }
		        @Override
		        public void onAdFailedToLoad(@NonNull LoadAdError e) {
		            mInterstitialAd = null;
		        }
		    });
	}
	
	/**
	 * Loads a rewarded interstitial into rewardedInterstitialAd and clears it when it is dismissed
	 * or cannot be shown.
	 */
	private void RewardedInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		
		RewardedInterstitialAd.load(this, "ca-app-pub-3940256099942544/5354046379",
		adRequest, new RewardedInterstitialAdLoadCallback() {
		    @Override
		    public void onAdLoaded(RewardedInterstitialAd ad) {
		        rewardedInterstitialAd = ad;
		        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
		            @Override
		            public void onAdShowedFullScreenContent() {}
		            @Override
		            public void onAdFailedToShowFullScreenContent(AdError e) {
		                rewardedInterstitialAd = null;
		            }
		            @Override
		            public void onAdDismissedFullScreenContent() {
		                rewardedInterstitialAd = null;
		            }
		        });
		    }
		    @Override
		    public void onAdFailedToLoad(@NonNull LoadAdError e) {
		        rewardedInterstitialAd = null;
		    }
		});
	}
}
