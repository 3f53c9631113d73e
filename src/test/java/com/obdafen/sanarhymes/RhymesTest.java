/*
 * Robolectric tests of the path from the menu to a rhyme list to a rhyme screen. Robolectric only
 * records startActivity calls, so next() builds each requested activity from its recorded intent.
 * That chains the screens as the app would show them. The expected titles and words are the app's
 * data for each category.
 */
package com.obdafen.sanarhymes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RhymesTest {

	private final MainActivity menu = Robolectric.setupActivity(MainActivity.class);

	/** Starts the activity that from asked for last, with its intent, as Android would. */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		// This consumes the recorded intent. If nothing was started, intent is null and the next
		// line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The intent becomes the new activity's getIntent(), and setup() runs it to resumed.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private RhymeListActivity openList(int menuButtonId) {
		menu.findViewById(menuButtonId).performClick();
		RhymeListActivity list = next(menu, RhymeListActivity.class);
		// No real layout pass happens here. populateItems lays out the adapter's rows, and without
		// it the list would have no children to inspect.
		shadowOf(list.list).populateItems();
		return list;
	}

	private static RhymeActivity openRhyme(RhymeListActivity list, int row) {
		// Fires the list's item click listener for that position, as a tap would.
		shadowOf(list.list).performItemClick(row);
		return next(list, RhymeActivity.class);
	}

	private static String text(View view, int id) {
		return ((TextView)view.findViewById(id)).getText().toString();
	}

	@Test
	public void listShowsItsTitlesInOrderWithTheIcon() {
		RhymeListActivity list = openList(R.id.button1);
		String[] titles = {"Twinkle Twinkle Little Star", "Rain Rain Go Away"};
		// Checking the count shows that the "pg" list holds exactly these two rhymes.
		assertEquals(titles.length, list.list.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			View row = list.list.getChildAt(i);
			assertEquals(titles[i], text(row, R.id.txt));
			ImageView icon = (ImageView)row.findViewById(R.id.img);
			assertEquals(R.drawable.list_pointer, shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void tapOpensTheRhymeWithTitleStdAndIndex() {
		// button2 opens the "nur" list, and row 1 is its second rhyme. The index travels as the
		// string "1", not as an int.
		Intent intent = openRhyme(openList(R.id.button2), 1).getIntent();
		assertEquals("Baa Baa Black Sheep", intent.getStringExtra("title"));
		assertEquals("nur", intent.getStringExtra("std"));
		assertEquals("1", intent.getStringExtra("index"));
	}

	@Test
	public void rhymeShowsItsTitleAndWordsOnTheDefaultBackground() {
		// The rhyme's views are checked inside the first child of the container view.
		View screen = ((ViewGroup)openRhyme(openList(R.id.button5), 0).findViewById(R.id.container)).getChildAt(0);
		assertEquals("Machli Jal Ki Rani Hai", text(screen, R.id.textView1));
		// startsWith fixes only the opening lines of the words.
		assertTrue(text(screen, R.id.textView2).startsWith("Machli jal ki rani hai,\nJeevan uska paani hai."));
		assertEquals(R.drawable.bg_rhyme, shadowOf(screen.getBackground()).getCreatedFromResId());
	}

	@Test
	public void rhymeWithoutWordsShowsNone() {
		// An index of "9" has no words in "pg". The screen must show empty text instead of
		// failing.
		Intent intent = new Intent(menu, RhymeActivity.class)
				.putExtra("title", "Twinkle Twinkle Little Star").putExtra("std", "pg").putExtra("index", "9");
		RhymeActivity rhyme = Robolectric.buildActivity(RhymeActivity.class, intent).setup().get();
		assertEquals("", text(rhyme.getWindow().getDecorView(), R.id.textView2));
	}

	@Test
	public void menuButtonReturnsToTheMenu() {
		RhymeActivity rhyme = openRhyme(openList(R.id.button1), 0);
		// This is the rhyme layout's own button1, not the menu button with the same name.
		rhyme.findViewById(R.id.button1).performClick();
		// next asserts the started class, so this passes only if MainActivity is started.
		next(rhyme, MainActivity.class);
	}

	@Test
	public void eachListKeepsItsOwnCategory() {
		// Creating a second list with std "nur" must not change what the first list sends when
		// tapped.
		RhymeListActivity first = openList(R.id.button1);
		openList(R.id.button2);
		RhymeActivity rhyme = openRhyme(first, 0);
		assertEquals("pg", rhyme.getIntent().getStringExtra("std"));
		assertTrue(text(rhyme.getWindow().getDecorView(), R.id.textView2).startsWith("Twinkle, twinkle"));
	}
}
