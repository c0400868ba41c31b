/*
 * Checks the game's Utils helpers: the level calls must not throw once a GameActivity exists, and
 * the date getters must match today's Calendar fields, with getDate equal to the day of month.
 */
package com.fenvetor.chess;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	@Test
	public void levelsReachUmeng() {
		Robolectric.buildActivity(GameActivity.class).setup();
		Utils.startLevel(12);
		Utils.failLevel(12);
		Utils.filishLevel(12);
	}

	@Test
	public void datesAreToday() {
		Calendar now = Calendar.getInstance();
		assertEquals(now.get(Calendar.DAY_OF_MONTH), Utils.getDayOfMonth());
		assertEquals(Utils.getDayOfMonth(), Utils.getDate());
		// Calendar.MONTH counts from zero, so getMonth must also give 0 for January.
		assertEquals(now.get(Calendar.MONTH), Utils.getMonth());
		assertEquals(now.get(Calendar.YEAR), Utils.getYear());
	}
}
