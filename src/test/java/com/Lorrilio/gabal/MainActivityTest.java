/*
 * Launches MainActivity from the launcher intent and checks the 34-chapter list, chapter opening
 * with its interstitial, and the hearts and night mode kept in shared preferences. It also checks
 * the favourites link, the failing connection-check dialog and the consent flow. Preferences last
 * for the whole test, so a second launchMain shows what the first one stored.
 */
package com.Lorrilio.gabal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.TestAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;

public class MainActivityTest extends AppTest {

	static int icon(View row, int id) {
		// Icons are compared by the resource id their drawable was created from.
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listsTheChaptersInOrder() throws Exception {
		MainActivity main = launchMain();
		assertEquals(34, ((ListView) main.findViewById(R.id.listview1)).getAdapter().getCount());
		assertEquals("1- الفصل الأول", ((TextView) row(main, 0).findViewById(R.id.textview1)).getText().toString());
		assertEquals("34- الفصل الرابع والثلاثون", ((TextView) row(main, 33).findViewById(R.id.textview1)).getText().toString());
		assertEquals(R.drawable.imagesss, icon(row(main, 33), R.id.circleimageview1));
		assertEquals(R.drawable.ic_favorite_outline_white, icon(row(main, 33), R.id.imageview1));
	}

	@Test
	public void tappingARowOpensItsChapterThenTheInterstitial() throws Exception {
		// With serving set, the interstitial load succeeds, and TestAds.shown records the ad shown
		// after the tap.
		TestAds.serving = true;
		MainActivity main = launchMain();
		Intent intent = tapRow(main, 1);
		assertEquals(SongpageActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("2.txt", intent.getStringExtra("key1"));
		assertEquals("2- الفصل الثاني", intent.getStringExtra("text1"));
		assertEquals("1", pref("positionn", "positionn"));
		assertTrue(TestAds.shown instanceof InterstitialAd);
	}

	@Test
	public void eachTitleOpensItsOwnChapterFile() throws Exception {
		MainActivity main = launchMain();
		int[] rows = {0, 20, 33};
		for (int row : rows) {
			// Row r opens "(r+1).txt" and saves "r", so row 20 gives "21.txt" and "20".
			assertEquals((row + 1) + ".txt", tapRow(main, row).getStringExtra("key1"));
			assertEquals(String.valueOf(row), pref("positionn", "positionn"));
		}
	}

	@Test
	public void heartTogglesAndIsKeptForTheNextStart() throws Exception {
		MainActivity main = launchMain();
		View row = row(main, 2);
		row.findViewById(R.id.imageview1).performClick();
		assertEquals(R.drawable.to_favorite, icon(row, R.id.imageview1));
		// Favourites are stored as JSON text under file "mohisham", key "0", with one object per
		// title, and row 2 carries the title "3-…".
		assertTrue(pref("mohisham", "0").contains("{\"a\":\"3- الفصل الثالث\",\"favorite\":\"true\"}"));
		// A fresh launch reads the stored hearts back.
		assertEquals(R.drawable.to_favorite, icon(row(launchMain(), 2), R.id.imageview1));
		row.findViewById(R.id.imageview1).performClick();
		assertEquals(R.drawable.ic_favorite_outline_white, icon(row, R.id.imageview1));
		assertFalse(pref("mohisham", "0").contains("\"favorite\":\"true\""));
	}

	@Test
	public void nightModeRecoloursAndIsKeptForTheNextStart() throws Exception {
		MainActivity main = launchMain();
		((Switch) main.findViewById(R.id.switch1)).setChecked(true);
		// The switch saves "true" or "false" under "mode"/"night". Night gives the screen
		// 0xff212121 and rows a gradient starting 0xff424242, and day rows start at 0xff1A237E.
		assertEquals("true", pref("mode", "night"));
		assertEquals(0xff212121, ((ColorDrawable) main.findViewById(R.id.linear1).getBackground()).getColor());
		assertEquals(0xff424242, ((GradientDrawable) row(main, 0).findViewById(R.id.linear1).getBackground()).getColors()[0]);
		MainActivity again = launchMain();
		assertTrue(((Switch) again.findViewById(R.id.switch1)).isChecked());
		assertEquals(0xff212121, ((ColorDrawable) again.findViewById(R.id.linear1).getBackground()).getColor());
		((Switch) again.findViewById(R.id.switch1)).setChecked(false);
		assertEquals("false", pref("mode", "night"));
		assertEquals(0xff1A237E, ((GradientDrawable) row(again, 0).findViewById(R.id.linear1).getBackground()).getColors()[0]);
	}

	@Test
	public void favouritesWordOpensFavourites() throws Exception {
		MainActivity main = launchMain();
		main.findViewById(R.id.textview1).performClick();
		assertEquals(FavoriteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void failedConnectionCheckOffersRetryAndClose() throws Exception {
		MainActivity main = launchMain();
		String title = "تاكد الاتصال بالانترنت";
		// The check's request goes to the closed proxy port set up for all tests, so it fails with
		// a refused connection. The dialog arrives from another thread, and await polls it up to
		// 500 times, 20 ms apart, idling the main looper.
		await(() -> dialog(title) != null);
		AlertDialog first = dialog(title);
		assertNotNull(first);
		// The dialog cannot be cancelled: the positive button retries and shows a new dialog, and
		// the negative one finishes the activity.
		assertFalse(shadowOf(first).isCancelable());
		assertTrue(shadowOf(first).getMessage().toString().contains("refused"));
		first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> dialog(title) != first);
		AlertDialog second = dialog(title);
		assertTrue(second != first && second.isShowing());
		second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		await(main::isFinishing);
		assertTrue(main.isFinishing());
	}

	@Test
	public void requiredConsentFormIsShownOnce() throws Exception {
		launchMain();
		// With consent not required the status stays NOT_REQUIRED, and once it is required the
		// next launch ends with OBTAINED.
		assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, UserMessagingPlatform.getConsentInformation(context()).getConsentStatus());
		ConsentInformation.requireConsentForTest(true);
		launchMain();
		assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(context()).getConsentStatus());
	}
}
