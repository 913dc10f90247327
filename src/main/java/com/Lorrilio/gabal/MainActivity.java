/*
 * Shows a fixed list of 34 titles with per-row favorite toggles and opens SongpageActivity for the
 * tapped title. initializeLogic builds the title list, then _Data swaps in a saved copy from the
 * "mohisham" preferences if one exists. Listview1Adapter draws each row from the activity's map
 * field, and its heart button writes the whole list back as JSON under the same key. A night-mode
 * switch stores "true"/"false" in the "mode" preferences, which the rows read each time they are
 * drawn. Consent is requested before an interstitial ad is loaded; that ad is shown after a row
 * tap, and a network probe in onStart opens a retry dialog on failure.
 */
package com.Lorrilio.gabal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Views and preference handles are filled in initialize, which must run before initializeLogic
 * because the latter uses listview1, mode and mohisham.
 */
public class MainActivity extends AppCompatActivity {
	
	/**
	 * The shown code never changes this from 0, so String.valueOf((long) number) gives the
	 * preference key "0" for the saved list.
	 */
	private double number = 0;
	private double unusedValueA = 0;
	private double unusedValueB = 0;
	private double unusedValueC = 0;
	private double unusedValueD = 0;
	private double unusedCount = 0;
	/**
	 * Index 0..33 chosen by the row-click handler from the tapped title; if no title matches, it
	 * keeps the value from the previous click, starting at 0.
	 */
	private double position = 0;
	private boolean isplaying = false;
	private double unusedRatio = 0;
	private double length = 0;
	private double unusedNumberA = 0;
	private double pos = 0;
	
	private String value2 = "";
	private String value1 = "";
	private String saved = "";
	
	private HashMap<String, Object> map2 = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Rows backing the list view; each entry holds a title under "a" and, once drawn, a "favorite"
	 * flag stored as the string "true" or "false".
	 */
	private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
	private ArrayList<String> list = new ArrayList<>();
	
	private Intent intent = new Intent();
	/**
	 * Reused for every page launch; the extras "key1" and "text1" are overwritten on each tap, so
	 * no stale value carries over.
	 */
	private Intent pageIntent = new Intent();
	/**
	 * Holds "night" as the string "true" or "false"; a missing key reads as "", which the code
	 * treats as day mode.
	 */
	private SharedPreferences mode;
	/**
	 * Stores the JSON-serialized row list, favorites included, under the key derived from number.
	 */
	private SharedPreferences mohisham;
	/**
	 * Records under "positionn" the 0-based index of the last opened title, as a string.
	 */
	private SharedPreferences positionn;
	private SharedPreferences adPreferences;
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout tool;
	private ListView listview1;
	private LinearLayout startbanner;
	private TextView textview2;
	private ImageView imageview9;
	private TextView textview1;
	private Switch switch1;
	private AlertDialog.Builder dialog;
	private MediaPlayer mediaPlayer;
	private AlertDialog.Builder networkErrorDialog;
	private RequestNetwork requestNetwork;
	private RequestNetwork.RequestListener requestListener;
	/**
	 * Set only by the interstitial load callback and cleared once the ad shows, so a non-null
	 * value means an ad is ready to display.
	 */
	private InterstitialAd mInterstitialAd;
	private RewardedAd mRewardedAd;
	private RewardedInterstitialAd rewardedInterstitialAd;

	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.main);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Looks up views, opens the preference files and wires the listeners; the network listener is
	 * assigned here so onStart can pass it to the first request.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		tool = findViewById(R.id.tool);
		listview1 = findViewById(R.id.listview1);
		startbanner = findViewById(R.id.startbanner);
		textview2 = findViewById(R.id.textview2);
		imageview9 = findViewById(R.id.imageview9);
		textview1 = findViewById(R.id.textview1);
		switch1 = findViewById(R.id.switch1);
		dialog = new AlertDialog.Builder(this);
		mode = getSharedPreferences("mode", Activity.MODE_PRIVATE);
		mohisham = getSharedPreferences("mohisham", Activity.MODE_PRIVATE);
		networkErrorDialog = new AlertDialog.Builder(this);
		positionn = getSharedPreferences("positionn", Activity.MODE_PRIVATE);
        adPreferences = getSharedPreferences("ad", Activity.MODE_PRIVATE);
		requestNetwork = new RequestNetwork(this);
		
		// Maps the tapped row to an index by its title text rather than its list position, so the
		// index stays correct even if the saved list is in a different order.
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, final int _position, long _id) {
				// Each comparison must match the titles built in initializeLogic exactly; a
				// changed title leaves position unchanged and reopens the previous page.
				if (map.get(_position).get("a").toString().equals("1- الفصل الأول")) {
					position = 0;
				}
				if (map.get(_position).get("a").toString().equals("2- الفصل الثاني")) {
					position = 1;
				}
				if (map.get(_position).get("a").toString().equals("3- الفصل الثالث")) {
					position = 2;
				}
				if (map.get(_position).get("a").toString().equals("4- الفصل الرابع")) {
					position = 3;
				}
				if (map.get(_position).get("a").toString().equals("5- الفصل الخامس")) {
					position = 4;
				}
				if (map.get(_position).get("a").toString().equals("6- الفصل السادس")) {
					position = 5;
				}
				if (map.get(_position).get("a").toString().equals("7- الفصل السابع")) {
					position = 6;
				}
				if (map.get(_position).get("a").toString().equals("8- الفصل الثامن")) {
					position = 7;
				}
				if (map.get(_position).get("a").toString().equals("9- الفصل التاسع")) {
					position = 8;
				}
				if (map.get(_position).get("a").toString().equals("10- الفصل العاشر")) {
					position = 9;
				}
				if (map.get(_position).get("a").toString().equals("11- الفصل الحادي عشر")) {
					position = 10;
				}
				if (map.get(_position).get("a").toString().equals("12- الفصل الثاني عشر")) {
					position = 11;
				}
				if (map.get(_position).get("a").toString().equals("13- الفصل الثالث عشر")) {
					position = 12;
				}
				if (map.get(_position).get("a").toString().equals("14- الفصل الرابع عشر")) {
					position = 13;
				}
				if (map.get(_position).get("a").toString().equals("15- الفصل الخامس عشر")) {
					position = 14;
				}
				if (map.get(_position).get("a").toString().equals("16- الفصل السادس عشر")) {
					position = 15;
				}
				if (map.get(_position).get("a").toString().equals("17- الفصل السابع عشر")) {
					position = 16;
				}
				if (map.get(_position).get("a").toString().equals("18- الفصل الثامن عشر")) {
					position = 17;
				}
				if (map.get(_position).get("a").toString().equals("19- الفصل التاسع عشر")) {
					position = 18;
				}
				if (map.get(_position).get("a").toString().equals("20- الفصل العشرون")) {
					position = 19;
				}
				if (map.get(_position).get("a").toString().equals("21- الفصل الحادي و العشرون")) {
					position = 20;
				}
				if (map.get(_position).get("a").toString().equals("22- الفصل الثاني و العشرون")) {
					position = 21;
				}
				if (map.get(_position).get("a").toString().equals("23- الفصل الثالث و العشرون")) {
					position = 22;
				}
				if (map.get(_position).get("a").toString().equals("24- الفصل الرابع و العشرون")) {
					position = 23;
				}
				if (map.get(_position).get("a").toString().equals("25- الفصل الخامس و العشرون")) {
					position = 24;
				}
				if (map.get(_position).get("a").toString().equals("26- الفصل السادس و العشرون")) {
					position = 25;
				}
				if (map.get(_position).get("a").toString().equals("27- الفصل السابع و العشرون")) {
					position = 26;
				}
				if (map.get(_position).get("a").toString().equals("28- الفصل الثامن و العشرون")) {
					position = 27;
				}
				if (map.get(_position).get("a").toString().equals("29- الفصل التاسع و العشرون")) {
					position = 28;
				}
				if (map.get(_position).get("a").toString().equals("30- الفصل الثلاثون")) {
					position = 29;
				}
				if (map.get(_position).get("a").toString().equals("31- الفصل الحادي والثلاثون")) {
					position = 30;
				}
				if (map.get(_position).get("a").toString().equals("32- الفصل الثاني والثلاثون")) {
					position = 31;
				}
				if (map.get(_position).get("a").toString().equals("33- الفصل الثالث والثلاثون")) {
					position = 32;
				}
				if (map.get(_position).get("a").toString().equals("34- الفصل الرابع والثلاثون")) {
					position = 33;
				}
				// Turns the index into a page launch: position p stores the string p, passes the
				// file name (p+1).txt as "key1" and a display title as "text1". For example,
				// tapping the fifth title gives position 4, stores "4" and opens "5.txt".
				if (position == 0) {
					// Uses commit rather than apply, so the index is written synchronously before
					// the next activity starts.
					positionn.edit().putString("positionn", "0").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "1.txt");
					pageIntent.putExtra("text1", "1- الفصل الأول");
					startActivity(pageIntent);
				}
				if (position == 1) {
					positionn.edit().putString("positionn", "1").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "2.txt");
					pageIntent.putExtra("text1", "2- الفصل الثاني");
					startActivity(pageIntent);
				}
				if (position == 2) {
					positionn.edit().putString("positionn", "2").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "3.txt");
					pageIntent.putExtra("text1", "3- الفصل الثالث");
					startActivity(pageIntent);
				}
				if (position == 3) {
					positionn.edit().putString("positionn", "3").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "4.txt");
					pageIntent.putExtra("text1", "4- الفصل الرابع");
					startActivity(pageIntent);
				}
				if (position == 4) {
					positionn.edit().putString("positionn", "4").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "5.txt");
					pageIntent.putExtra("text1", "5- الفصل الخامس");
					startActivity(pageIntent);
				}
				if (position == 5) {
					positionn.edit().putString("positionn", "5").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "6.txt");
					pageIntent.putExtra("text1", "6- الفصل السادس");
					startActivity(pageIntent);
				}
				if (position == 6) {
					positionn.edit().putString("positionn", "6").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "7.txt");
					pageIntent.putExtra("text1", "7- الفصل السابع");
					startActivity(pageIntent);
				}
				if (position == 7) {
					positionn.edit().putString("positionn", "7").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "8.txt");
					pageIntent.putExtra("text1", "8- الفصل الثامن");
					startActivity(pageIntent);
				}
				if (position == 8) {
					positionn.edit().putString("positionn", "8").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "9.txt");
					pageIntent.putExtra("text1", "9- الفصل التاسع");
					startActivity(pageIntent);
				}
				if (position == 9) {
					positionn.edit().putString("positionn", "9").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "10.txt");
					pageIntent.putExtra("text1", "10- الفصل العاشر");
					startActivity(pageIntent);
				}
				if (position == 10) {
					positionn.edit().putString("positionn", "10").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "11.txt");
					pageIntent.putExtra("text1", "11- الفصل الحادي عشر");
					startActivity(pageIntent);
				}
				if (position == 11) {
					positionn.edit().putString("positionn", "11").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "12.txt");
					pageIntent.putExtra("text1", "12- الفصل الثاني عشر");
					startActivity(pageIntent);
				}
				if (position == 12) {
					positionn.edit().putString("positionn", "12").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "13.txt");
					pageIntent.putExtra("text1", "13- الفصل الثالث عشر");
					startActivity(pageIntent);
				}
				if (position == 13) {
					positionn.edit().putString("positionn", "13").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "14.txt");
					pageIntent.putExtra("text1", "14- الفصل الرابع عشر");
					startActivity(pageIntent);
				}
				if (position == 14) {
					positionn.edit().putString("positionn", "14").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "15.txt");
					pageIntent.putExtra("text1", "15- الفصل الخامس عشر");
					startActivity(pageIntent);
				}
				if (position == 15) {
					positionn.edit().putString("positionn", "15").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "16.txt");
					pageIntent.putExtra("text1", "16- الفصل السادس عشر");
					startActivity(pageIntent);
				}
				if (position == 16) {
					positionn.edit().putString("positionn", "16").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "17.txt");
					pageIntent.putExtra("text1", "17- الفصل السابع عشر");
					startActivity(pageIntent);
				}
				if (position == 17) {
					positionn.edit().putString("positionn", "17").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "18.txt");
					pageIntent.putExtra("text1", "18- الفصل الثامن عشر");
					startActivity(pageIntent);
				}
				if (position == 18) {
					positionn.edit().putString("positionn", "18").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "19.txt");
					pageIntent.putExtra("text1", "19- الفصل التاسع عشر");
					startActivity(pageIntent);
				}
				if (position == 19) {
					positionn.edit().putString("positionn", "19").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "20.txt");
					pageIntent.putExtra("text1", "20- الفصل العشرون");
					startActivity(pageIntent);
				}
				if (position == 20) {
					positionn.edit().putString("positionn", "20").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "21.txt");
					pageIntent.putExtra("text1", "21- الفصل الحادي والعشرون");
					startActivity(pageIntent);
				}
				if (position == 21) {
					positionn.edit().putString("positionn", "21").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "22.txt");
					pageIntent.putExtra("text1", "22- الفصل الثاني والعشرون");
					startActivity(pageIntent);
				}
				if (position == 22) {
					positionn.edit().putString("positionn", "22").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "23.txt");
					pageIntent.putExtra("text1", "23- الفصل الثالث والعشرون");
					startActivity(pageIntent);
				}
				if (position == 23) {
					positionn.edit().putString("positionn", "23").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "24.txt");
					pageIntent.putExtra("text1", "24- الفصل الرابع والعشرون");
					startActivity(pageIntent);
				}
				if (position == 24) {
					positionn.edit().putString("positionn", "24").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "25.txt");
					pageIntent.putExtra("text1", "25- الفصل الخامس و العشرون");
					startActivity(pageIntent);
				}
				if (position == 25) {
					positionn.edit().putString("positionn", "25").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "26.txt");
					pageIntent.putExtra("text1", "26- الفصل السادس و العشرون");
					startActivity(pageIntent);
				}
				if (position == 26) {
					positionn.edit().putString("positionn", "26").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "27.txt");
					pageIntent.putExtra("text1", "27- الفصل السابع و العشرون");
					startActivity(pageIntent);
				}
				if (position == 27) {
					positionn.edit().putString("positionn", "27").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "28.txt");
					pageIntent.putExtra("text1", "28- الفصل الثامن و العشرون");
					startActivity(pageIntent);
				}
				if (position == 28) {
					positionn.edit().putString("positionn", "28").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "29.txt");
					pageIntent.putExtra("text1", "29- الفصل التاسع و العشرون");
					startActivity(pageIntent);
				}
				if (position == 29) {
					positionn.edit().putString("positionn", "29").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "30.txt");
					pageIntent.putExtra("text1", "30- الفصل الثلاثون");
					startActivity(pageIntent);
				}
				if (position == 30) {
					positionn.edit().putString("positionn", "30").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "31.txt");
					pageIntent.putExtra("text1", "31- الفصل الحادي والثلاثون");
					startActivity(pageIntent);
				}
				if (position == 31) {
					positionn.edit().putString("positionn", "31").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "32.txt");
					pageIntent.putExtra("text1", "32- الفصل الثاني والثلاثون");
					startActivity(pageIntent);
				}
				if (position == 32) {
					positionn.edit().putString("positionn", "32").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "33.txt");
					pageIntent.putExtra("text1", "33- الفصل الثالث والثلاثون");
					startActivity(pageIntent);
				}
				if (position == 33) {
					positionn.edit().putString("positionn", "33").commit();
					pageIntent.setClass(getApplicationContext(), SongpageActivity.class);
					pageIntent.putExtra("key1", "34.txt");
					pageIntent.putExtra("text1", "34- الفصل الرابع والثلاثون");
					startActivity(pageIntent);
				}
                // The ad shows on top after the page activity has been started; with no ad loaded,
                // the tap only opens the page.
                if(mInterstitialAd != null){
                mInterstitialAd.show(MainActivity.this);
                }
								
			}
		});
		
		// Opens FavoriteActivity with the shared intent; any extras left from an earlier row tap
		// are still attached.
		textview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				pageIntent.setClass(getApplicationContext(), FavoriteActivity.class);
				startActivity(pageIntent);
			}
		});
		
		// Saves the mode, recolors the root and both bars, and refreshes the adapter so each row
		// redraws with the gradient that matches the new mode.
		switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _compoundButton, final boolean _isChecked) {
				// Night mode uses dark grey fills through _gradient_2; day mode uses the navy fill
				// through _gradient and a white root.
				if (_isChecked) {
					mode.edit().putString("night", "true").commit();
					linear1.setBackgroundColor(0xff212121);
					((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
					_gradient_2(tool);
					_gradient_2(linear2);
					switch1.setTextColor(0xFFFFFFFF);
					// Setting the state it already has does not fire this listener again, so this
					// call causes no recursion.
					switch1.setChecked(true);
				}
				else {
					mode.edit().putString("night", "false").commit();
					linear1.setBackgroundColor(0xFFFFFFFF);
					((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
					_gradient(tool);
					_gradient(linear2);
					switch1.setTextColor(0xFFFFFFFF);
					switch1.setChecked(false);
				}
			}
		});
		
		requestListener = new RequestNetwork.RequestListener() {
			// A successful response does nothing; the request serves only to detect a failed
			// connection.
			@Override
			public void onResponse(String _tag, String _response, HashMap<String, Object> _responseHeaders) {
			}
			
			@Override
			public void onErrorResponse(String _tag, final String _message) {
				// _message is the error message passed to RequestNetwork's error callback. The
				// dialog cannot be cancelled, so the user must either retry the same request or
				// close the activity.
				networkErrorDialog.setCancelable(false);
				networkErrorDialog.setTitle("تاكد الاتصال بالانترنت");
				networkErrorDialog.setMessage(_message);
				networkErrorDialog.setPositiveButton("تحديث الصفحة", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						// Retries the same GET with the same listener, so a further failure brings
						// up this dialog again.
						requestNetwork.startRequestNetwork("GET", "https://google.com", "A", requestListener);
					}
				});
				networkErrorDialog.setNegativeButton("تم", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface _dialog, int _which) {
						// Closing the dialog with this button finishes the activity, since the
						// dialog cannot be cancelled.
						finish();
					}
				});
				networkErrorDialog.create().show();
				
				
			}
		};
	}
	
	/**
	 * Starts the ads SDK and the consent check, builds the row list, restores saved favorites,
	 * loads an interstitial, and applies the stored display mode.
	 */
	private void initializeLogic() {
		// The completion callback is empty; ad loading further down does not wait for it.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		// Marks the consent request as not for a user under the age of consent; the form is loaded
		// only when the update succeeds and a form is available.
		ConsentRequestParameters params = new ConsentRequestParameters.Builder()
		.setTagForUnderAgeOfConsent(false)
		.build();
		consentInformation = UserMessagingPlatform.getConsentInformation(this);
		consentInformation.requestConsentInfoUpdate(
		this,
		params,
		new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
			@Override
			public void onConsentInfoUpdateSuccess() {
				if (consentInformation.isConsentFormAvailable()) {
					_loadForm();
				}
			}
		},
		new ConsentInformation.OnConsentInfoUpdateFailureListener() {
			@Override
			public void onConsentInfoUpdateFailure(FormError formError) {
			}
		});
		// A new HashMap is created before each put so that every row owns its own entry; reusing
		// one map would make all 34 rows share the same title and favorite flag.
		map2 = new HashMap<>();
		map2.put("a", "1- الفصل الأول");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "2- الفصل الثاني");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "3- الفصل الثالث");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "4- الفصل الرابع");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "5- الفصل الخامس");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "6- الفصل السادس");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "7- الفصل السابع");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "8- الفصل الثامن");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "9- الفصل التاسع");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "10- الفصل العاشر");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "11- الفصل الحادي عشر");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "12- الفصل الثاني عشر");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "13- الفصل الثالث عشر");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "14- الفصل الرابع عشر");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "15- الفصل الخامس عشر");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "16- الفصل السادس عشر");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "17- الفصل السابع عشر");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "18- الفصل الثامن عشر");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "19- الفصل التاسع عشر");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "20- الفصل العشرون");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "21- الفصل الحادي و العشرون");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "22- الفصل الثاني و العشرون");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "23- الفصل الثالث و العشرون");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "24- الفصل الرابع و العشرون");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "25- الفصل الخامس و العشرون");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "26- الفصل السادس و العشرون");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "27- الفصل السابع و العشرون");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "28- الفصل الثامن و العشرون");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "29- الفصل التاسع و العشرون");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "30- الفصل الثلاثون");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "31- الفصل الحادي والثلاثون");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "32- الفصل الثاني والثلاثون");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "33- الفصل الثالث والثلاثون");
		map.add(map2);
		map2 = new HashMap<>();
		map2.put("a", "34- الفصل الرابع والثلاثون");
		map.add(map2);
		// Shows the built-in list first; _Data below may replace it with the saved copy.
		listview1.setAdapter(new Listview1Adapter(map));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		saved = new Gson().toJson(map);
		// If favorites were saved earlier, this replaces map with the stored list and sets a new
		// adapter on it.
		_Data();
		interAdMob();
		// Restores the saved mode. In night mode, setChecked(true) changes the switch state, so
		// its listener runs and also recolors the bars.
		if (mode.getString("night", "").equals("true")) {
			linear1.setBackgroundColor(0xff212121);
			switch1.setChecked(true);
			switch1.setTextColor(0xFFFFFFFF);
		}
		else {
			// In day mode the switch is already off, so setChecked(false) does not fire the
			// listener: the root gets the light grey 0xFFECEFF1 here, while switching off later
			// sets it to white.
			linear1.setBackgroundColor(0xFFECEFF1);
			switch1.setChecked(false);
			switch1.setTextColor(0xFFFFFFFF);
		}
	}
	
	/**
	 * Runs the connectivity probe each time the activity becomes visible, so a dialog can appear
	 * again after returning from another screen.
	 */
	@Override
	public void onStart() {
		super.onStart();
		requestNetwork.startRequestNetwork("GET", "https://google.com", "A", requestListener);
	}
	public void _more() {
	}
	/**
	 * Reads the JSON under key "0" and, if present, parses it back into a list of maps. Favorite
	 * values were stored as strings, so they come back as strings and the string comparisons in
	 * the adapter still work.
	 */
	public void _Data() {
		// An empty string means nothing has been saved yet; map then keeps the list built in
		// initializeLogic.
		if (!mohisham.getString(String.valueOf((long)(number)), "").equals("")) {
			map = new Gson().fromJson(mohisham.getString(String.valueOf((long)(number)), ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
		// A new adapter is required because map may now point to a different list object than the
		// one the previous adapter held.
		listview1.setAdapter(new Listview1Adapter(map));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
	}
	
	
	/**
	 * Gives the view a solid navy rounded background: both gradient stops are the same color, the
	 * corner radius is 20 px and the elevation is 6 px.
	 */
	public void _gradient(final View _view) {
		GradientDrawable gd1 = new GradientDrawable(
		GradientDrawable.Orientation.RIGHT_LEFT ,new int [] {0xff1A237E,0xff1A237E});
		gd1.setCornerRadius(20);
		_view.setElevation(6);
		_view.setBackgroundDrawable(gd1);
	}
	
	
	/**
	 * Same shape and elevation as _gradient, but with a solid dark grey fill, used in night mode.
	 */
	public void _gradient_2(final View _view) {
		GradientDrawable gd1 = new GradientDrawable(
		GradientDrawable.Orientation.RIGHT_LEFT ,new int [] {0xff424242,0xff424242});
		gd1.setCornerRadius(20);
		_view.setElevation(6);
		_view.setBackgroundDrawable(gd1);
	}
	/**
	 * Set in initializeLogic and read again inside the form callbacks to check whether consent is
	 * still required.
	 */
	private ConsentInformation consentInformation;
	private ConsentForm consentForm;
	
	/**
	 * Loads the consent form and shows it only while the status is REQUIRED. After a dismissal it
	 * loads again, so once consent is no longer required the reload ends without showing anything.
	 */
	public void _loadForm() {
		UserMessagingPlatform.loadConsentForm(
			this, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
				@Override
				public void onConsentFormLoadSuccess(ConsentForm consentForm) {
					MainActivity.this.consentForm = consentForm;
					if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
						consentForm.show(
							MainActivity.this,
							new ConsentForm.OnConsentFormDismissedListener() {
								@Override
								public void onConsentFormDismissed(@Nullable FormError formError) {
									consentInformation.getConsentStatus();
									// Handle dismissal by reloading form.
									_loadForm();
								}
							});
					}
				}
			},
			new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
				@Override
				public void onConsentFormLoadFailure(FormError formError) {
				}
			}
		);
	}

	/**
	 * Loads a rewarded ad into mRewardedAd and clears the reference when the ad is dismissed or
	 * fails to load, so a non-null value means the ad has not yet been used.
	 */
	private void reawardedAdmob(){
		 AdRequest adRequest = new AdRequest.Builder().build();

		 RewardedAd.load(this,"ca-app-pub-3940256099942544/5224354917", adRequest,
		 new RewardedAdLoadCallback() {
			 @Override
			 public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				 // Handle the error.
				 mRewardedAd = null;
				 }

				 @Override
				 public void onAdLoaded(@NonNull RewardedAd ad) {
					 // The show callback is attached on the loaded ad itself, so it is set before
					 // anything can display it.
					 mRewardedAd = ad;

					 FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
						 @Override
						 public void onAdShowedFullScreenContent() {
							 // Called when ad is shown.
							 }

							 @Override
							 public void onAdFailedToShowFullScreenContent(AdError adError) {
								 // Called when ad fails to show.

}

								 @Override
								 public void onAdDismissedFullScreenContent() {
									 // Called when ad is dismissed.
									 mRewardedAd = null; 
									 }
									 };
									mRewardedAd.setFullScreenContentCallback(fullScreenContentCallback);													 
									 
									 }
									 });
    }

	/**
	 * Loads the interstitial that the row-click handler shows; it is called once from
	 * initializeLogic, and the show callback clears the reference, so a single ad is shown at most
	 * once per activity creation.
	 */
	private void interAdMob(){
		   AdRequest adRequest = new AdRequest.Builder().build();

		   InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
		   new InterstitialAdLoadCallback() {
			   // Stores the ad and attaches a callback that nulls the reference as soon as the ad
			   // appears.
			   @Override
			   public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
				   // The mInterstitialAd reference will be null until
				   // an ad is loaded.
				   mInterstitialAd = interstitialAd;

				   FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {

					   @Override
					   public void onAdShowedFullScreenContent() {
						   // Called when fullscreen content is shown.
						   // Clear the reference so the same ad is not
						   // shown a second time.
						   mInterstitialAd = null;
									   
						}
						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
							// Called when fullscreen content failed to show.
                            
						}
						};
						// Registered immediately after assignment so that even the first show
						// clears mInterstitialAd.
						mInterstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
						
						}

                        // Leaves the reference null, which makes the row-click check skip showing
                        // an ad.
                        @Override
						public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
							// Handle the error
							mInterstitialAd = null;
							}
							});
	}
	
	
	/**
	 * Loads a rewarded interstitial and clears the reference on dismissal, show failure or load
	 * failure, so it is non-null only while an ad is ready.
	 */
	private void RewardedInterstitial(){
		RewardedInterstitialAd.load(this,"ca-app-pub-3940256099942544/5354046379", new AdRequest.Builder().build(),
		new RewardedInterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(RewardedInterstitialAd ad) {

				rewardedInterstitialAd = ad;

				rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						rewardedInterstitialAd = null;
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						rewardedInterstitialAd = null;
					}

					@Override
					public void onAdShowedFullScreenContent() {
					}
				});
			}

			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				rewardedInterstitialAd = null;
			}
		});
	}
	
	/**
	 * Shows a short toast using the application context.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Returns the view's left edge in window coordinates, taken from getLocationInWindow.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	/**
	 * Returns a random number from _min to _max inclusive: for 1 and 6, nextInt(6) gives 0..5, and
	 * adding 1 gives 1..6. If _max is less than _min, the bound is not positive and Random throws.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects the positions whose checked flag is true, as doubles; entries stored as false are
	 * skipped.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels with the screen density: 10 dp at density 2.0 gives 20.0 px.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Returns the display width in pixels from the resources' display metrics.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	
	/**
	 * getCount sizes the list from _data, while getView reads titles and flags from the activity's
	 * map field.
	 */
	public class Listview1Adapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> _data;
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		/**
		 * Recycles the row view when one is given and inflates R.layout.custom otherwise, then
		 * rebinds the title, the theme fill and the heart icon for the row.
		 */
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			if (_view == null) {
				_view = _inflater.inflate(R.layout.custom, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final CircleImageView circleimageview1 = _view.findViewById(R.id.circleimageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			textview1.setText(map.get(_position).get("a").toString());
			circleimageview1.setImageResource(R.drawable.imagesss);
			// Reads the mode each time a row is drawn, which is why the switch only has to call
			// notifyDataSetChanged.
			if (mode.getString("night", "").equals("true")) {
				_gradient_2(linear1);
			}
			else {
				_gradient(linear1);
			}
			// Adds a default "false" flag the first time a row is drawn, so the comparisons below
			// and the click handler never call toString on null.
			if (!map.get(_position).containsKey("favorite")) {
				map.get(_position).put("favorite", "false");
			}
			// Only "false" and "true" are handled; any other stored value leaves the recycled icon
			// as it was.
			if (map.get(_position).get("favorite").toString().equals("false")) {
				imageview1.setImageResource(R.drawable.ic_favorite_outline_white);
			}
			else {
				if (map.get(_position).get("favorite").toString().equals("true")) {
					imageview1.setImageResource(R.drawable.to_favorite);
				}
			}
			// Flips the flag for this row, updates the icon, then saves the whole list so the
			// choice survives a restart through _Data.
			imageview1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (map.get(_position).get("favorite").toString().equals("false")) {
						map.get(_position).put("favorite", "true");
						imageview1.setImageResource(R.drawable.to_favorite);
					}
					else {
						map.get(_position).put("favorite", "false");
						imageview1.setImageResource(R.drawable.ic_favorite_outline_white);
					}
					// Serializes the entire map list under key "0", using commit so the write
					// finishes before the reread below.
					mohisham.edit().putString(String.valueOf((long)(number)), new Gson().toJson(map)).commit();
					if (!mohisham.getString(String.valueOf((long)(number)), "").equals("")) {
						// Replaces map with a freshly parsed copy of what was just saved; the
						// adapter's _data still refers to the earlier list object.
						map = new Gson().fromJson(mohisham.getString(String.valueOf((long)(number)), ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					}
				}
			});
			
			return _view;
		}
	}
}
