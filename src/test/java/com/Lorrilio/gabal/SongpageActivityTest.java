/*
 * Opens SongpageActivity from a tapped main-screen row and checks several behaviours: the chapter
 * text and its title, and the toast for a missing file. It also checks in-text search with
 * highlighting and counts, the drawer's size, font and colour controls, and the rewarded ad that
 * unlocks the drawer button. Back handling and the native ad banner are checked too. The TestAds
 * flags set in a test decide whether ads load and show, and the "ad" preference carries the unlock
 * to later screens.
 */
package com.Lorrilio.gabal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.TestAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SongpageActivityTest extends AppTest {

	static String text(SongpageActivity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	static int highlights(SongpageActivity page) {
		CharSequence text = ((TextView) page.findViewById(R.id.text)).getText();
		int count = 0;
		// getUnderlying unwraps wrapped styles, so only spans that are background colours are
		// counted as highlights.
		for (CharacterStyle span : ((Spanned) text).getSpans(0, text.length(), CharacterStyle.class)) {
			count += span.getUnderlying() instanceof BackgroundColorSpan ? 1 : 0;
		}
		return count;
	}

	static SongpageActivity search(SongpageActivity page, String query) {
		((EditText) page.findViewById(R.id.edittext1)).setText(query);
		return page;
	}

	static void tapUnlock(SongpageActivity page) {
		// The locked icon asks for confirmation first. The positive button starts the rewarded ad,
		// and idling runs the work it posts.
		page.findViewById(R.id.imageview_list1).performClick();
		AlertDialog dialog = dialog("مشاهدة الإعلان لمرة واحدة فقط ");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the drawer's animation run: frames are drawn only when a test draws them. */
	static void settle(SongpageActivity page) {
		View decor = page.getWindow().getDecorView();
		// Draws into an offscreen bitmap the size of the window. Sixty frames of 16 ms give the
		// drawer about 960 ms of animation.
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 60; i++) {
			decor.draw(canvas);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	@Test
	public void readsTheTappedChapter() throws Exception {
		SongpageActivity page = openChapter(0);
		// The text view holds the title line, a newline, then the file's text.
		assertEquals("1- الفصل الأول\nهذا نص الفصل رقم 1.\n", text(page, R.id.text));
		assertEquals("1- الفصل الأول", text(page, R.id.textview_tiltle));
	}

	@Test
	public void missingChapterShowsTheError() {
		// key1 names the chapter file, and "35.txt" does not exist, so the toast shows the
		// exception's text.
		start(SongpageActivity.class, new Intent().putExtra("key1", "35.txt"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.io.FileNotFoundException: 35.txt"));
	}

	@Test
	public void searchHighlightsAndCounts() throws Exception {
		SongpageActivity page = search(openChapter(0), "الفصل");
		// The query occurs twice, once in the title line and once in the body, and the count reads
		// "n founds".
		assertEquals("2 founds", text(page, R.id.textview1));
		assertEquals(2, highlights(page));
	}

	@Test
	public void searchCountsOverlapsAndClearsOnEmptyQuery() throws Exception {
		SongpageActivity page = openChapter(0);
		((TextView) page.findViewById(R.id.text)).setText("aaaa");
		// Matches may overlap: "aa" in "aaaa" starts at 0, 1 and 2, giving 3. A query with no
		// match and an empty query both give 0, and the empty one clears the highlights.
		search(page, "aa");
		assertEquals("3 founds", text(page, R.id.textview1));
		assertEquals(3, highlights(page));
		search(page, "b");
		assertEquals("0 founds", text(page, R.id.textview1));
		search(page, "");
		assertEquals("0 founds", text(page, R.id.textview1));
		assertEquals(0, highlights(page));
	}

	@Test
	public void drawerSetsSizeFontAndColours() throws Exception {
		SongpageActivity page = openChapter(0);
		TextView text = page.findViewById(R.id.text);
		((SeekBar) page.findViewById(R.id.seekbar1)).setProgress(30);
		// A progress of 30 yields a text size of 30.
		assertEquals(30f, text.getTextSize(), 0.01f);
		int[] fonts = {R.id.textview15, R.id.textview11, R.id.textview13, R.id.textview14};
		for (int font : fonts) {
			Typeface before = text.getTypeface();
			page.findViewById(font).performClick();
			// Each of the four labels changes the typeface from the one before it.
			assertNotEquals(before, text.getTypeface());
		}
		// After these taps, the last vibration requested lasted 10 ms.
		assertEquals(10, shadowOf((Vibrator) page.getSystemService(Vibrator.class)).getMilliseconds());
		page.findViewById(R.id.linear20).performClick();
		assertEquals(0xFF9575CD, text.getCurrentTextColor());
		page.findViewById(R.id.linear26).performClick();
		// linear20 sets the text colour 0xFF9575CD, and linear26 sets the page background
		// 0xFF263238.
		assertEquals(0xFF263238, ((ColorDrawable) page.findViewById(R.id.linear10).getBackground()).getColor());
	}

	@Test
	public void rewardedAdUnlocksTheDrawerButtonForGood() throws Exception {
		TestAds.serving = true;
		SongpageActivity page = openChapter(0);
		tapUnlock(page);
		// The unlock is saved as "true" under "ad"/"ad", which is why the chapter opened next
		// starts with the drawer button already shown.
		assertEquals("true", pref("ad", "ad"));
		assertEquals(View.GONE, page.findViewById(R.id.imageview_list1).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.imageview_list2).getVisibility());
		assertEquals("تم فتح خصائص التطبيق", ShadowToast.getTextOfLatestToast());
		SongpageActivity again = openChapter(1);
		assertEquals(View.GONE, again.findViewById(R.id.imageview_list1).getVisibility());
		assertEquals(View.VISIBLE, again.findViewById(R.id.imageview_list2).getVisibility());
	}

	@Test
	public void noUnlockWithoutAServedAdAndAFailedShowIsToasted() throws Exception {
		SongpageActivity page = openChapter(0);
		// Without serving, the load fails: nothing unlocks and the preference stays unset, read
		// here as "". With failShow, the ad loads but fails to show, and a toast reports it.
		tapUnlock(page);
		assertEquals(View.VISIBLE, page.findViewById(R.id.imageview_list1).getVisibility());
		assertEquals("", pref("ad", "ad"));
		TestAds.serving = true;
		TestAds.failShow = true;
		page = openChapter(0);
		tapUnlock(page);
		assertEquals(View.VISIBLE, page.findViewById(R.id.imageview_list1).getVisibility());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("عفوا الاعلان غير جاهز"));
	}

	@Test
	public void drawerOpensAndBackClosesItThenTheScreen() throws Exception {
		TestAds.serving = true;
		SongpageActivity page = openChapter(0);
		tapUnlock(page);
		DrawerLayout drawer = page.findViewById(R.id._drawer);
		page.findViewById(R.id.imageview_list2).performClick();
		// The drawer only moves while frames are drawn, so each change waits in settle.
		settle(page);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		// The first back closes the open drawer and keeps the screen; the second finishes it.
		page.onBackPressed();
		settle(page);
		assertTrue(!drawer.isDrawerOpen(GravityCompat.START) && !page.isFinishing());
		page.onBackPressed();
		assertTrue(page.isFinishing());
		SongpageActivity other = openChapter(1);
		other.findViewById(R.id.back_icon).performClick();
		assertTrue(other.isFinishing());
	}

	@Test
	public void nativeAdFillsTheBannerAndHidesMissingParts() throws Exception {
		TestAds.serving = true;
		// Supplies only the headline, call to action and media. Of the parts it leaves out, body
		// and stars are expected INVISIBLE and the icon GONE.
		TestAds.nativeAd = new NativeAd() {
			@Override
			public String getHeadline() {
				return "Headline";
			}

			@Override
			public String getCallToAction() {
				return "Install";
			}

			@Override
			public MediaContent getMediaContent() {
				return new MediaContent(new ColorDrawable(0xFF0000FF));
			}
		};
		SongpageActivity page = openChapter(0);
		// The filled NativeAdView is the first child of the startbanner container.
		NativeAdView ad = (NativeAdView) ((android.view.ViewGroup) page.findViewById(R.id.startbanner)).getChildAt(0);
		assertEquals("Headline", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
		assertEquals("Install", ((Button) ad.findViewById(R.id.ad_call_to_action)).getText().toString());
		assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_body).getVisibility());
		assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
		assertEquals(View.INVISIBLE, ad.findViewById(R.id.ad_stars).getVisibility());
	}
}
