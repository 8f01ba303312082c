/*
 * Pins the bounds of Animations' classifiers. Index 11 counts as listen and 12 as talk, with
 * neither counting as the other, and piano runs from 13 to 26 inclusive, with each edge tested
 * from both sides.
 */
package com.selvoro.talking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnimationsTest {
	@Test
	public void classifiesWaitListenAndTalk() {
		assertTrue(Animations.isWaitAnimation(Animations.ANIMATION_WAIT));
		assertFalse(Animations.isWaitAnimation(1));
		assertTrue(Animations.isListenAnimation(11));
		assertFalse(Animations.isListenAnimation(12));
		assertTrue(Animations.isTalkAnimation(12));
		assertFalse(Animations.isTalkAnimation(11));
	}

	@Test
	public void pianoSpansThirteenToTwentySix() {
		assertFalse(Animations.isPianoAnimation(12));
		assertTrue(Animations.isPianoAnimation(13));
		assertTrue(Animations.isPianoAnimation(26));
		assertFalse(Animations.isPianoAnimation(27));
	}
}
