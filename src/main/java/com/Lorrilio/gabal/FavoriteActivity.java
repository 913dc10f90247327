/*
 * Shows a themed list of saved chapter entries and opens the chosen one in SongpageActivity. On
 * creation it binds the views, reads a JSON list of maps from the "mohisham" preferences, gives it
 * to Listview1Adapter, starts the Mobile Ads SDK and loads an interstitial, then paints the
 * background and panels light or dark from the "night" flag in the "mode" preferences. A row click
 * turns the row's "a" title into a chapter index in the position field and saves that index in the
 * "positionn" preferences. It then starts SongpageActivity with the chapter's file name and title
 * as extras, and shows the interstitial if one is loaded. The rows live in dataList, which the
 * adapter reads directly and changes in place.
 */
package com.Lorrilio.gabal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class FavoriteActivity extends AppCompatActivity {
	
	/**
	 * Loaded only by reawardedAdmob and set back to null when that ad is dismissed or fails to
	 * load.
	 */
	private RewardedAd mRewardedAd;
	
	/**
	 * Set when the load in interAdMob succeeds and cleared as soon as the ad appears; the row
	 * click shows it only while it is non-null.
	 */
	private InterstitialAd mInterstitialAd;
	/**
	 * Held by RewardedInterstitial while an ad is loaded; a dismissal, a failed show and a failed
	 * load each clear it.
	 */
	private RewardedInterstitialAd rewardedInterstitialAd;
	
	private boolean isplaying = false;
	private double valueA = 0;
	private double valueB = 0;
	private double valueC = 0;
	private double valueD = 0;
	private double valueNb = 0;
	/**
	 * Chapter index picked by the latest row click, from 0 to 33. It keeps its value between
	 * clicks, so a title that matches no branch reopens the previous index, or index 0 before any
	 * match.
	 */
	private double position = 0;
	private double valueR = 0;
	private double length = 0;
	/**
	 * Used by _Data as the preferences key after a cast to long. Nothing here changes it, so the
	 * key is always "0".
	 */
	private double number = 0;
	private double NA = 0;
	private double pos = 0;
	private String saved = "";
	private String value2 = "";
	private String value1 = "";
	private HashMap<String, Object> map2 = new HashMap<>();
	private ArrayList<String> list = new ArrayList<>();
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout tool;
	private ListView listview1;
	private LinearLayout startbanner;
	private TextView textview3;
	private ImageView imageview1;
	private TextView textview2;
	private ImageView imageview10;
	
	/**
	 * Rows shown by the list. Each map must hold an "a" title, and getView adds a "favorite" entry
	 * where one is missing. The list starts empty and stays empty when nothing is stored.
	 */
	private ArrayList<HashMap<String, Object>> dataList = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	/**
	 * One Intent is reused for every launch; each click sets its target class and overwrites the
	 * same two extras.
	 */
	private Intent intent = new Intent();
	
	/**
	 * Holds the "night" flag, where only the exact string "true" selects the dark colors.
	 */
	private SharedPreferences mode;
	/**
	 * Holds the JSON row list under the key built from number.
	 */
	private SharedPreferences mohisham;
	/**
	 * Receives the chosen chapter index, as a string under the key "positionn", before each
	 * launch.
	 */
	private SharedPreferences positionn;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.favorite);
		// setContentView must run first so that initialize can find the views. initialize must run
		// before initializeLogic, which uses those views and the preference handles.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		tool = findViewById(R.id.tool);
		listview1 = findViewById(R.id.listview1);
		startbanner = findViewById(R.id.startbanner);
		textview3 = findViewById(R.id.textview3);
		imageview1 = findViewById(R.id.imageview1);
		textview2 = findViewById(R.id.textview2);
		imageview10 = findViewById(R.id.imageview10);
		mode = getSharedPreferences("mode", Activity.MODE_PRIVATE);
		mohisham = getSharedPreferences("mohisham", Activity.MODE_PRIVATE);
		positionn = getSharedPreferences("positionn", Activity.MODE_PRIVATE);
		
		// Each click makes two passes: the first turns the row title into position and the second
		// acts on position. Matching uses exact string equality, so any difference in spacing or
		// digits misses every branch.
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _parent, View _view, int _position, long _id) {
				// Map the clicked chapter title to its chapter index
				if (dataList.get(_position).get("a").toString().equals("1- الفصل الأول")) {
					position = 0;
				}
				if (dataList.get(_position).get("a").toString().equals("2- الفصل الثاني")) {
					position = 1;
				}
				if (dataList.get(_position).get("a").toString().equals("3- الفصل الثالث")) {
					position = 2;
				}
				if (dataList.get(_position).get("a").toString().equals("4- الفصل الرابع")) {
					position = 3;
				}
				if (dataList.get(_position).get("a").toString().equals("5- الفصل الخامس")) {
					position = 4;
				}
				if (dataList.get(_position).get("a").toString().equals("6- الفصل السادس")) {
					position = 5;
				}
				if (dataList.get(_position).get("a").toString().equals("7- الفصل السابع")) {
					position = 6;
				}
				if (dataList.get(_position).get("a").toString().equals("8- الفصل الثامن")) {
					position = 7;
				}
				if (dataList.get(_position).get("a").toString().equals("9- الفصل التاسع")) {
					position = 8;
				}
				if (dataList.get(_position).get("a").toString().equals("10- الفصل العاشر")) {
					position = 9;
				}
				if (dataList.get(_position).get("a").toString().equals("11- الفصل الحادي عشر")) {
					position = 10;
				}
				if (dataList.get(_position).get("a").toString().equals("12- الفصل الثاني عشر")) {
					position = 11;
				}
				if (dataList.get(_position).get("a").toString().equals("13- الفصل الثالث عشر")) {
					position = 12;
				}
				if (dataList.get(_position).get("a").toString().equals("14- الفصل الرابع عشر")) {
					position = 13;
				}
				if (dataList.get(_position).get("a").toString().equals("15- الفصل الخامس عشر")) {
					position = 14;
				}
				if (dataList.get(_position).get("a").toString().equals("16- الفصل السادس عشر")) {
					position = 15;
				}
				if (dataList.get(_position).get("a").toString().equals("17- الفصل السابع عشر")) {
					position = 16;
				}
				if (dataList.get(_position).get("a").toString().equals("18- الفصل الثامن عشر")) {
					position = 17;
				}
				if (dataList.get(_position).get("a").toString().equals("19- الفصل التاسع عشر")) {
					position = 18;
				}
				if (dataList.get(_position).get("a").toString().equals("20- الفصل العشرون")) {
					position = 19;
				}
				if (dataList.get(_position).get("a").toString().equals("21- الفصل الحادي و العشرون")) {
					position = 20;
				}
				if (dataList.get(_position).get("a").toString().equals("22- الفصل الثاني و العشرون")) {
					position = 21;
				}
				if (dataList.get(_position).get("a").toString().equals("23- الفصل الثالث و العشرون")) {
					position = 22;
				}
				if (dataList.get(_position).get("a").toString().equals("24- الفصل الرابع و العشرون")) {
					position = 23;
				}
				if (dataList.get(_position).get("a").toString().equals("25- الفصل الخامس و العشرون")) {
					position = 24;
				}
				if (dataList.get(_position).get("a").toString().equals("26- الفصل السادس و العشرون")) {
					position = 25;
				}
				if (dataList.get(_position).get("a").toString().equals("27- الفصل السابع و العشرون")) {
					position = 26;
				}
				if (dataList.get(_position).get("a").toString().equals("28- الفصل الثامن و العشرون")) {
					position = 27;
				}
				if (dataList.get(_position).get("a").toString().equals("29- الفصل التاسع و العشرون")) {
					position = 28;
				}
				if (dataList.get(_position).get("a").toString().equals("30- الفصل الثلاثون")) {
					position = 29;
				}
				if (dataList.get(_position).get("a").toString().equals("31- الفصل الحادي والثلاثون")) {
					position = 30;
				}
				if (dataList.get(_position).get("a").toString().equals("32- الفصل الثاني والثلاثون")) {
					position = 31;
				}
				if (dataList.get(_position).get("a").toString().equals("33- الفصل الثالث والثلاثون")) {
					position = 32;
				}
				if (dataList.get(_position).get("a").toString().equals("34- الفصل الرابع والثلاثون")) {
					position = 33;
				}
				// For index n this saves n, then starts SongpageActivity with key1 set to the file
				// "(n+1).txt" and text1 set to the chapter title. For example, position 4 stores
				// "4" and sends "5.txt". commit() writes synchronously, so the index is stored
				// before the new activity starts. Only one branch fires, because position holds a
				// single value.
				if (position == 0) {
					positionn.edit().putString("positionn", "0").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "1.txt");
					intent.putExtra("text1", "1- الفصل الأول");
					startActivity(intent);
				}
				if (position == 1) {
					positionn.edit().putString("positionn", "1").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "2.txt");
					intent.putExtra("text1", "2- الفصل الثاني");
					startActivity(intent);
				}
				if (position == 2) {
					positionn.edit().putString("positionn", "2").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "3.txt");
					intent.putExtra("text1", "3- الفصل الثالث");
					startActivity(intent);
				}
				if (position == 3) {
					positionn.edit().putString("positionn", "3").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "4.txt");
					intent.putExtra("text1", "4- الفصل الرابع");
					startActivity(intent);
				}
				if (position == 4) {
					positionn.edit().putString("positionn", "4").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "5.txt");
					intent.putExtra("text1", "5- الفصل الخامس");
					startActivity(intent);
				}
				if (position == 5) {
					positionn.edit().putString("positionn", "5").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "6.txt");
					intent.putExtra("text1", "6- الفصل السادس");
					startActivity(intent);
				}
				if (position == 6) {
					positionn.edit().putString("positionn", "6").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "7.txt");
					intent.putExtra("text1", "7- الفصل السابع");
					startActivity(intent);
				}
				if (position == 7) {
					positionn.edit().putString("positionn", "7").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "8.txt");
					intent.putExtra("text1", "8- الفصل الثامن");
					startActivity(intent);
				}
				if (position == 8) {
					positionn.edit().putString("positionn", "8").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "9.txt");
					intent.putExtra("text1", "9- الفصل التاسع");
					startActivity(intent);
				}
				if (position == 9) {
					positionn.edit().putString("positionn", "9").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "10.txt");
					intent.putExtra("text1", "10- الفصل العاشر");
					startActivity(intent);
				}
				if (position == 10) {
					positionn.edit().putString("positionn", "10").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "11.txt");
					intent.putExtra("text1", "11- الفصل الحادي عشر");
					startActivity(intent);
				}
				if (position == 11) {
					positionn.edit().putString("positionn", "11").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "12.txt");
					intent.putExtra("text1", "12- الفصل الثاني عشر");
					startActivity(intent);
				}
				if (position == 12) {
					positionn.edit().putString("positionn", "12").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "13.txt");
					intent.putExtra("text1", "13- الفصل الثالث عشر");
					startActivity(intent);
				}
				if (position == 13) {
					positionn.edit().putString("positionn", "13").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "14.txt");
					intent.putExtra("text1", "14- الفصل الرابع عشر");
					startActivity(intent);
				}
				if (position == 14) {
					positionn.edit().putString("positionn", "14").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "15.txt");
					intent.putExtra("text1", "15- الفصل الخامس عشر");
					startActivity(intent);
				}
				if (position == 15) {
					positionn.edit().putString("positionn", "15").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "16.txt");
					intent.putExtra("text1", "16- الفصل السادس عشر");
					startActivity(intent);
				}
				if (position == 16) {
					positionn.edit().putString("positionn", "16").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "17.txt");
					intent.putExtra("text1", "17- الفصل السابع عشر");
					startActivity(intent);
				}
				if (position == 17) {
					positionn.edit().putString("positionn", "17").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "18.txt");
					intent.putExtra("text1", "18- الفصل الثامن عشر");
					startActivity(intent);
				}
				if (position == 18) {
					positionn.edit().putString("positionn", "18").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "19.txt");
					intent.putExtra("text1", "19- الفصل التاسع عشر");
					startActivity(intent);
				}
				if (position == 19) {
					positionn.edit().putString("positionn", "19").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "20.txt");
					intent.putExtra("text1", "20- الفصل العشرون");
					startActivity(intent);
				}
				if (position == 20) {
					positionn.edit().putString("positionn", "20").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "21.txt");
					intent.putExtra("text1", "21- الفصل الحادي والعشرون");
					startActivity(intent);
				}
				if (position == 21) {
					positionn.edit().putString("positionn", "21").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "22.txt");
					intent.putExtra("text1", "22- الفصل الثاني والعشرون");
					startActivity(intent);
				}
				if (position == 22) {
					positionn.edit().putString("positionn", "22").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "23.txt");
					intent.putExtra("text1", "23- الفصل الثالث والعشرون");
					startActivity(intent);
				}
				if (position == 23) {
					positionn.edit().putString("positionn", "23").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "24.txt");
					intent.putExtra("text1", "24- الفصل الرابع والعشرون");
					startActivity(intent);
				}
				if (position == 24) {
					positionn.edit().putString("positionn", "24").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "25.txt");
					intent.putExtra("text1", "25- الفصل الخامس و العشرون");
					startActivity(intent);
				}
				if (position == 25) {
					positionn.edit().putString("positionn", "25").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "26.txt");
					intent.putExtra("text1", "26- الفصل السادس و العشرون");
					startActivity(intent);
				}
				if (position == 26) {
					positionn.edit().putString("positionn", "26").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "27.txt");
					intent.putExtra("text1", "27- الفصل السابع و العشرون");
					startActivity(intent);
				}
				if (position == 27) {
					positionn.edit().putString("positionn", "27").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "28.txt");
					intent.putExtra("text1", "28- الفصل الثامن و العشرون");
					startActivity(intent);
				}
				if (position == 28) {
					positionn.edit().putString("positionn", "28").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "29.txt");
					intent.putExtra("text1", "29- الفصل التاسع و العشرون");
					startActivity(intent);
				}
				if (position == 29) {
					positionn.edit().putString("positionn", "29").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "30.txt");
					intent.putExtra("text1", "30- الفصل الثلاثون");
					startActivity(intent);
				}
				if (position == 30) {
					positionn.edit().putString("positionn", "30").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "31.txt");
					intent.putExtra("text1", "31- الفصل الحادي والثلاثون");
					startActivity(intent);
				}
				if (position == 31) {
					positionn.edit().putString("positionn", "31").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "32.txt");
					intent.putExtra("text1", "32- الفصل الثاني والثلاثون");
					startActivity(intent);
				}
				if (position == 32) {
					positionn.edit().putString("positionn", "32").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "33.txt");
					intent.putExtra("text1", "33- الفصل الثالث والثلاثون");
					startActivity(intent);
				}
				if (position == 33) {
					positionn.edit().putString("positionn", "33").commit();
					intent.setClass(getApplicationContext(), SongpageActivity.class);
					intent.putExtra("key1", "34.txt");
					intent.putExtra("text1", "34- الفصل الرابع والثلاثون");
					startActivity(intent);
				}
				// Runs after the launch on every click. The show callback clears the field and
				// nothing reloads it, so at most one interstitial appears each time this activity
				// is created.
				if (mInterstitialAd != null) {
					mInterstitialAd.show(FavoriteActivity.this);
					
				}
			}
		});
		
		// finish() takes this screen off the back stack; textview2 below does the same.
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		textview2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
	}
	
	private void initializeLogic() {
		// The completion callback is empty, and interAdMob is called later in this method without
		// waiting for initialization to finish.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
			}
		});
		
		// Removes the scroll bars, the overscroll effect and the row dividers; each row supplies
		// its own rounded panel instead.
		listview1.setHorizontalScrollBarEnabled(false);
		listview1.setVerticalScrollBarEnabled(false);
		listview1.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
		listview1.setDivider(null);
		listview1.setDividerHeight(0);
		_Data();
		interAdMob();
		// Any stored value other than "true", including a missing one that reads as "", gives the
		// light theme: a light grey background with indigo panels. "true" gives a dark background
		// with grey panels.
		if (mode.getString("night", "").equals("true")) {
			linear1.setBackgroundColor(0xFF212121);
			_gradient_2(tool);
			_gradient_2(linear2);
		}
		else {
			linear1.setBackgroundColor(0xFFECEFF1);
			_gradient(tool);
			_gradient(linear2);
		}
	}
	
	/**
	 * Loads the row list from preferences and installs a new adapter over it. The key is number
	 * cast to long and turned to text, so 0 gives "0". An empty or missing string leaves dataList
	 * unchanged, which on the first call means an empty screen. Gson builds plain maps in which
	 * numbers become Double; later code only calls toString on "a" and "favorite". Malformed JSON
	 * makes fromJson throw, and nothing here catches it.
	 */
	public void _Data() {
		if (!mohisham.getString(String.valueOf((long)(number)), "").equals("")) {
			dataList = new Gson().fromJson(mohisham.getString(String.valueOf((long)(number)), ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
		// The adapter receives this same list object, so its _data and the dataList read in
		// getView are one list.
		listview1.setAdapter(new Listview1Adapter(dataList));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
	}
	
	
	/**
	 * Paints a flat indigo panel, since both gradient stops share one color. The corner radius of
	 * 20 and the elevation of 6 are both in pixels, so they look smaller on denser screens.
	 */
	public void _gradient(final View _view) {
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{0xFF1A237E, 0xFF1A237E});
		drawable.setCornerRadius(20);_view.setElevation(6);
		
		_view.setBackgroundDrawable(drawable);
	}
	
	
	/**
	 * Dark-theme counterpart of _gradient, with the same radius and elevation and a flat dark grey
	 * fill.
	 */
	public void _gradient_2(final View _view) {
		GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[]{0xFF424242, 0xFF424242});
		drawable.setCornerRadius(20);_view.setElevation(6);
		
		_view.setBackgroundDrawable(drawable);
	}
	
	
	public void _more() {
	}
	private void reawardedAdmob() {
		// The rewarded ad is released once it is dismissed, so it can never be shown twice. This
		// method is not called anywhere in this class.
		RewardedAd.load(this, "ca-app-pub-3940256099942544/5224354917", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
				mRewardedAd = rewardedAd;
				mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						mRewardedAd = null;
						}
					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						}
					@Override
					public void onAdShowedFullScreenContent() {
						}
				});
			}
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError adError) {
				mRewardedAd = null;
			}
		});
	}
	/**
	 * Requests one interstitial asynchronously. The field stays null until onAdLoaded runs, so
	 * clicks made before then show no ad.
	 */
	private void interAdMob() {
		InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
				mInterstitialAd = interstitialAd;
				mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {@Override
					public void onAdShowedFullScreenContent() {
						// Clearing the field the moment the ad appears makes later clicks find
						// null and skip the show, even before the user dismisses the ad.
						mInterstitialAd = null;
					}
					
					// A failed show keeps the reference, so the next row click tries to show the
					// same ad again.
					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						
					}
					
				});
				
			}
			@Override
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
				// Nothing retries after a failed load, so no interstitial appears for the rest of
				// this activity's life.
				mInterstitialAd = null;
			}
		});
	}
	/**
	 * Loads a rewarded interstitial into rewardedInterstitialAd. Unlike the plain interstitial, it
	 * is cleared on dismissal or on a failed show rather than when it appears.
	 */
	private void RewardedInterstitial() {
		 RewardedInterstitialAd.load(this,"ca-app-pub-3940256099942544/5354046379", new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() { 
			@Override
			public void onAdLoaded(RewardedInterstitialAd ad) { 
				rewardedInterstitialAd = ad;
				rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() { @Override
					public void onAdShowedFullScreenContent() {
						
					}
					
					@Override
					public void onAdDismissedFullScreenContent() {
						rewardedInterstitialAd = null;
					}
					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						rewardedInterstitialAd = null;
					}
					
				});
			}
			@Override 
			public void onAdFailedToLoad(@NonNull LoadAdError loadError) { 
				rewardedInterstitialAd = null;
			}
		});
	}
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not depend on this activity's window.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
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
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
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
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Returns the raw pixel width from the display metrics, with no dp scaling applied.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * getCount and getItem use the list passed in, while getView reads the outer dataList. Both
	 * agree only because _Data passes dataList itself.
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
			// The row position serves as the id, so ids do not stay with an item when the list
			// changes.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			if (_view == null) {
				// Inflated with a null parent, so the layout parameters of the row root in the XML
				// are not resolved against the list.
				_view = _inflater.inflate(R.layout.custom, null);
			}
			
			// These locals shadow the activity fields of the same names and refer to views inside
			// this row.
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final ImageView imageview1 = _view.findViewById(R.id.imageview1);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final CircleImageView circleimageview1 = _view.findViewById(R.id.circleimageview1);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			// The title comes from key "a"; a row without that key throws NullPointerException
			// here.
			textview1.setText(dataList.get(_position).get("a").toString());
			circleimageview1.setImageResource(R.drawable.imagesss);
			// A missing flag is written into the shared map as "false", so dataList gains the key
			// in memory. Nothing here saves it back to preferences.
			if (!dataList.get(_position).containsKey("favorite")) {
				dataList.get(_position).put("favorite", "false");
			}
			// Both branches set the icon and the panel visibility, because a recycled row may
			// still show the other state. "true" shows the filled icon and the panel; any other
			// value shows the outline icon and sets the panel to GONE.
			if (dataList.get(_position).get("favorite").toString().equals("true")) {
				imageview1.setImageResource(R.drawable.to_favorite);
				linear1.setVisibility(View.VISIBLE);
			}
			else {
				imageview1.setImageResource(R.drawable.ic_favorite_outline_white);
				linear1.setVisibility(View.GONE);
			}
			// Styles the row panel with the same "night" test that initializeLogic uses, so rows
			// match the screen theme.
			if (mode.getString("night", "").equals("true")) {
				_gradient_2(linear1);
				((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
			}
			else {
				_gradient(linear1);
				((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
			}
			
			return _view;
		}
	}
}
