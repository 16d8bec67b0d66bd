/*
 * Checks how the model counters move by speed times the elapsed amount. IntCounter wraps around
 * its range. FloatCounter wraps when its flag is false; when it is true, it stops at an end and
 * reports finished until restart. MarginCounter stops at its end. The tests also cover swapped
 * bounds, non-zero minimums and setRange.
 */
package com.daltalin.game.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CountersTest {

	@Test
	public void intCounterWrapsInBothDirections() {
		IntCounter frames = new IntCounter(0, 3, 1);
		// 0..3 holds 4 values; 5.4 steps make 5, and 5 wraps to 1.
		frames.update(5.4f);
		assertEquals(1, frames.getValue());
		frames.setSpeed(-1);
		// Going back 2 from 1 gives -1, which wraps to 3.
		frames.update(2.4f);
		assertEquals(3, frames.getValue());
	}

	@Test
	public void floatCounterStopsAtEitherEndUntilRestarted() {
		FloatCounter slide = new FloatCounter(0, 40, 15, true);
		// At 15 per unit, one unit gives 15; two more would give 45, which stops at 40 and
		// finishes.
		slide.update(1);
		assertFalse(slide.isFinished());
		slide.update(2);
		assertTrue(slide.isFinished());
		assertEquals(40, slide.getValue(), 0);
		// A finished counter does not move.
		slide.update(1);
		assertEquals(40, slide.getValue(), 0);

		slide.restart();
		slide.setSpeed(-15);
		// After restart it goes on from 40: one unit down gives 25, and two more would give -5,
		// which stops at 0.
		slide.update(1);
		assertEquals(25, slide.getValue(), 0);
		slide.update(2);
		assertTrue(slide.isFinished());
		assertEquals(0, slide.getValue(), 0);
	}

	@Test
	public void marginCounterStopsAtItsEndUntilRestarted() {
		MarginCounter shake = new MarginCounter(0, 3, 1);
		// Two units give 2; two more would give 4, which stops at 3.
		shake.update(2);
		assertFalse(shake.isFinish());
		shake.update(2);
		assertTrue(shake.isFinish());
		assertEquals(3, shake.getValue());

		// restart(0) clears finished and puts the value back to 0.
		shake.restart(0);
		shake.update(1);
		assertFalse(shake.isFinish());
		assertEquals(1, shake.getValue());
	}

	@Test
	public void reversedBoundsAreSwappedAndCountDown() {
		// Bounds 10, 0 are swapped, so the counter starts at 10 and one step gives 9.
		FloatCounter down = new FloatCounter(10, 0, 1, true);
		down.update(1);
		assertEquals(9, down.getValue(), 0);
		IntCounter frames = new IntCounter(5, 2, 1);
		assertEquals(5, frames.getValue());
		frames.update(1);
		assertEquals(4, frames.getValue());
	}

	@Test
	public void countersWithANonZeroMinimumStopAtTheirEnds() {
		FloatCounter slide = new FloatCounter(5, 10, 2, true);
		slide.setValue(6);
		// From 6, one unit gives 8; two more would give 12, which stops at 10. Later, 10 - 6 = 4
		// stops at the minimum 5.
		slide.update(1);
		assertEquals(8, slide.getValue(), 0);
		slide.update(2);
		assertTrue(slide.isFinished());
		assertEquals(10, slide.getValue(), 0);
		slide.restart();
		slide.setSpeed(-2);
		slide.update(3);
		assertEquals(5, slide.getValue(), 0);

		MarginCounter shake = new MarginCounter(2, 5, 1);
		shake.restart(0);
		// Two units from the restart give 4, so it restarted from the minimum 2; two more would
		// give 6, which stops at 5.
		shake.update(2);
		assertEquals(4, shake.getValue());
		shake.update(2);
		assertTrue(shake.isFinish());
		assertEquals(5, shake.getValue());
	}

	@Test
	public void setRangeWrapsAtTheNewSpan() {
		FloatCounter turn = new FloatCounter(0, 10, 3, false);
		// The span is now 4: 0 + 3 = 3, then 6 wraps to 2. For the IntCounter, 0..1 holds 2
		// values, so 3 steps wrap to 1.
		turn.setRange(0, 4);
		turn.update(1);
		assertEquals(3, turn.getValue(), 0);
		turn.update(1);
		assertEquals(2, turn.getValue(), 0);
		IntCounter frames = new IntCounter(0, 3, 1);
		frames.setRange(0, 1);
		frames.update(3);
		assertEquals(1, frames.getValue());
	}
}
