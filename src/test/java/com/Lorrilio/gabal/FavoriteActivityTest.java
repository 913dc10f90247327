/*
 * Reaches FavoriteActivity the way a user would: it hearts rows on the main screen, sets the night
 * switch, taps the favourites word and starts the intent that tap fired. It checks that only the
 * favourited rows show, that the background follows the switch, that tapping a favourite opens its
 * chapter, and that the back icon and the title close the screen.
 */
package com.Lorrilio.gabal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Switch;

import org.junit.Test;

public class FavoriteActivityTest extends AppTest {

	/** Marks the given rows as favourites on the main screen and opens the favourites from there. */
	static FavoriteActivity openFavourites(boolean night, int... rows) throws Exception {
		MainActivity main = launchMain();
		for (int position : rows) {
			// Each click toggles the heart, so a position listed twice ends up unmarked.
			row(main, position).findViewById(R.id.imageview1).performClick();
		}
		((Switch) main.findViewById(R.id.switch1)).setChecked(night);
		main.findViewById(R.id.textview1).performClick();
		return start(FavoriteActivity.class, shadowOf(main).getNextStartedActivity());
	}

	static int visibility(FavoriteActivity favourites, int position) {
		// Rows that are not favourites stay in the list with linear1 GONE, so position 33 is still
		// chapter 34.
		return row(favourites, position).findViewById(R.id.linear1).getVisibility();
	}

	static int background(FavoriteActivity favourites) {
		return ((ColorDrawable) favourites.findViewById(R.id.linear1).getBackground()).getColor();
	}

	@Test
	public void showsOnlyTheFavouritesInDayOrNightColours() throws Exception {
		FavoriteActivity favourites = openFavourites(false, 1, 33);
		assertEquals(View.GONE, visibility(favourites, 0));
		assertEquals(View.VISIBLE, visibility(favourites, 1));
		assertEquals(View.VISIBLE, visibility(favourites, 33));
		assertEquals(0xFFECEFF1, background(favourites));
		assertEquals(0xFF212121, background(openFavourites(true)));
	}

	@Test
	public void tappingAFavouriteOpensItsChapter() throws Exception {
		FavoriteActivity favourites = openFavourites(false, 4);
		Intent intent = tapRow(favourites, 4);
		assertEquals(SongpageActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("5.txt", intent.getStringExtra("key1"));
		assertEquals("5- الفصل الخامس", intent.getStringExtra("text1"));
		// Row 4 opens "5.txt", and its position is saved as the string "4".
		assertEquals("4", pref("positionn", "positionn"));
	}

	@Test
	public void backIconAndTitleClose() throws Exception {
		FavoriteActivity favourites = openFavourites(false);
		favourites.findViewById(R.id.imageview1).performClick();
		assertTrue(favourites.isFinishing());
		favourites = openFavourites(false);
		favourites.findViewById(R.id.textview2).performClick();
		assertTrue(favourites.isFinishing());
	}
}
