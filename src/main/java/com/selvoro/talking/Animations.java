/*
 * Maps animation numbers to the frame image names of the main folder and sorts numbers into wait,
 * listen, talk and piano groups. A number is a position in the frame-list pool that dumpAnimsMain
 * fills, so each constant here only means something against the order of its add calls.
 * FrameAnimation.loadResource calls dumpAnimsMain for the main folder instead of listing assets,
 * and play then opens each named frame from the asset subfolder named by the animation number.
 */
package com.selvoro.talking;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Animations {
	// declare animations
	public static final int ANIMATION_WAIT = 0;
	// animations start index
	public static final int ANIMATION_START = 2;

	public final static String ANIMATION_ID = "a";
	public static final String EXTRA_ANIMATION = "Animation";

	/*-------------- ANIMATION INTERVAL (higher the value slower the animation) ----------------*/
	public static final int ANIMATION_INTERVAL = 150;
	/*---------------------------------------------------*/

	// special animations
	public static final int ANIMATION_LISTEN[] = { 11 };
	/**
	 * Talk uses pool entry 12, the a12 list of 21 frames, as listen uses entry 11; isTalkAnimation
	 * tests membership in this array, so more ids can be added here without changing the method.
	 */
	public static final int ANIMATION_TALK[] = { 12 };
	/**
	 * Marks that nothing plays: FrameAnimation starts with it and stop() resets to it, and it lies
	 * outside every pool index.
	 */
	public static final int NO_ANIMATION = -1;
	/**
	 * Entries 1 to 10 of the pool; it includes 2, the ANIMATION_START value, but not 0 (wait), 11
	 * (listen) or 12 (talk).
	 */
	public static final int[] ANIMATION_RANDOM = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
	/**
	 * Index 13 is the a13 list, the first of the three-frame lists, and isPianoAnimation treats 13
	 * through 26 as piano.
	 */
	public static final int ANIMATION_PIANO_START = 13;

	/*--------------------- DUMP ---------------------*/
	static void dumpAnimsMain(ArrayList<List<String>> imagePool) {
		// Each add appends one frame list, so its position in imagePool, not the a-number in the
		// file names, is the animation number; the lists run a0 to a31 in order, giving 32 entries
		// with indexes 0 to 31. Names must match the files in anims/main/<index>/, because
		// FrameAnimation.play opens path/animation/name. Entry 0, with 14 frames, is
		// ANIMATION_WAIT: at the 150 ms interval one pass takes 14 × 150 = 2100 ms.
		imagePool.add(Arrays.asList(new String[] { "a0_00.png", "a0_01.png",
				"a0_02.png", "a0_03.png", "a0_04.png", "a0_05.png",
				"a0_06.png", "a0_07.png", "a0_08.png", "a0_09.png",
				"a0_10.png", "a0_11.png", "a0_12.png", "a0_13.png" }));
		imagePool.add(Arrays.asList(new String[] { "a1_00.png", "a1_01.png",
				"a1_02.png", "a1_03.png", "a1_04.png", "a1_05.png",
				"a1_06.png", "a1_07.png", "a1_08.png", "a1_09.png",
				"a1_10.png", "a1_11.png", "a1_12.png", "a1_13.png",
				"a1_14.png", "a1_15.png", "a1_16.png", "a1_17.png",
				"a1_18.png", "a1_19.png", "a1_20.png" }));
		imagePool.add(Arrays.asList(new String[] { "a2_00.png", "a2_01.png",
				"a2_02.png", "a2_03.png", "a2_04.png", "a2_05.png",
				"a2_06.png", "a2_07.png", "a2_08.png", "a2_09.png",
				"a2_10.png", "a2_11.png", "a2_12.png", "a2_13.png",
				"a2_14.png", "a2_15.png", "a2_16.png", "a2_17.png",
				"a2_18.png", "a2_19.png", "a2_20.png" }));
		imagePool.add(Arrays.asList(new String[] { "a3_00.png", "a3_01.png",
				"a3_02.png", "a3_03.png", "a3_04.png", "a3_05.png",
				"a3_06.png", "a3_07.png", "a3_08.png", "a3_09.png",
				"a3_10.png", "a3_11.png", "a3_12.png", "a3_13.png",
				"a3_14.png", "a3_15.png", "a3_16.png", "a3_17.png",
				"a3_18.png" }));
		// Entry 4 is the longest list, 47 frames, so one pass takes 47 × 150 = 7050 ms.
		imagePool.add(Arrays.asList(new String[] { "a4_00.png", "a4_01.png",
				"a4_02.png", "a4_03.png", "a4_04.png", "a4_05.png",
				"a4_06.png", "a4_07.png", "a4_08.png", "a4_09.png",
				"a4_10.png", "a4_11.png", "a4_12.png", "a4_13.png",
				"a4_14.png", "a4_15.png", "a4_16.png", "a4_17.png",
				"a4_18.png", "a4_19.png", "a4_20.png", "a4_21.png",
				"a4_22.png", "a4_23.png", "a4_24.png", "a4_25.png",
				"a4_26.png", "a4_27.png", "a4_28.png", "a4_29.png",
				"a4_30.png", "a4_31.png", "a4_32.png", "a4_33.png",
				"a4_34.png", "a4_35.png", "a4_36.png", "a4_37.png",
				"a4_38.png", "a4_39.png", "a4_40.png", "a4_41.png",
				"a4_42.png", "a4_43.png", "a4_44.png", "a4_45.png",
				"a4_46.png" }));
		imagePool.add(Arrays.asList(new String[] { "a5_00.png", "a5_01.png",
				"a5_02.png", "a5_03.png", "a5_04.png", "a5_05.png",
				"a5_06.png", "a5_07.png", "a5_08.png", "a5_09.png",
				"a5_10.png", "a5_11.png", "a5_12.png", "a5_13.png" }));
		imagePool.add(Arrays.asList(new String[] { "a6_00.png", "a6_01.png",
				"a6_02.png", "a6_03.png", "a6_04.png", "a6_05.png",
				"a6_06.png", "a6_07.png", "a6_08.png", "a6_09.png",
				"a6_10.png", "a6_11.png", "a6_12.png", "a6_13.png",
				"a6_14.png", "a6_15.png", "a6_16.png", "a6_17.png",
				"a6_18.png", "a6_19.png", "a6_20.png" }));
		imagePool.add(Arrays.asList(new String[] { "a7_00.png", "a7_01.png",
				"a7_02.png", "a7_03.png", "a7_04.png", "a7_05.png",
				"a7_06.png", "a7_07.png", "a7_08.png", "a7_09.png",
				"a7_10.png", "a7_11.png", "a7_12.png", "a7_13.png",
				"a7_14.png", "a7_15.png", "a7_16.png", "a7_17.png",
				"a7_18.png", "a7_19.png", "a7_20.png", "a7_21.png",
				"a7_22.png", "a7_23.png", "a7_24.png", "a7_25.png",
				"a7_26.png", "a7_27.png" }));
		imagePool.add(Arrays.asList(new String[] { "a8_00.png", "a8_01.png",
				"a8_02.png", "a8_03.png", "a8_04.png", "a8_05.png",
				"a8_06.png", "a8_07.png", "a8_08.png", "a8_09.png",
				"a8_10.png", "a8_11.png", "a8_12.png", "a8_13.png",
				"a8_14.png", "a8_15.png", "a8_16.png", "a8_17.png",
				"a8_18.png", "a8_19.png", "a8_20.png" }));
		imagePool.add(Arrays.asList(new String[] { "a9_00.png", "a9_01.png",
				"a9_02.png", "a9_03.png", "a9_04.png", "a9_05.png",
				"a9_06.png", "a9_07.png", "a9_08.png", "a9_09.png",
				"a9_10.png", "a9_11.png", "a9_12.png", "a9_13.png",
				"a9_14.png", "a9_15.png", "a9_16.png", "a9_17.png",
				"a9_18.png", "a9_19.png", "a9_20.png" }));
		imagePool.add(Arrays.asList(new String[] { "a10_00.png", "a10_01.png",
				"a10_02.png", "a10_03.png", "a10_04.png", "a10_05.png",
				"a10_06.png", "a10_07.png", "a10_08.png", "a10_09.png",
				"a10_10.png", "a10_11.png", "a10_12.png", "a10_13.png",
				"a10_14.png", "a10_15.png", "a10_16.png", "a10_17.png",
				"a10_18.png", "a10_19.png", "a10_20.png", "a10_21.png",
				"a10_22.png", "a10_23.png", "a10_24.png", "a10_25.png",
				"a10_26.png", "a10_27.png", "a10_28.png", "a10_29.png",
				"a10_30.png", "a10_31.png", "a10_32.png", "a10_33.png",
				"a10_34.png" }));
		// Entry 11, the listen animation: 11 frames, a11_00 to a11_10.
		imagePool.add(Arrays.asList(new String[] { "a11_00.png", "a11_01.png",
				"a11_02.png", "a11_03.png", "a11_04.png", "a11_05.png",
				"a11_06.png", "a11_07.png", "a11_08.png", "a11_09.png",
				"a11_10.png" }));
		// Entry 12, the talk animation: 21 frames, 3150 ms per pass at 150 ms.
		imagePool.add(Arrays.asList(new String[] { "a12_00.png", "a12_01.png",
				"a12_02.png", "a12_03.png", "a12_04.png", "a12_05.png",
				"a12_06.png", "a12_07.png", "a12_08.png", "a12_09.png",
				"a12_10.png", "a12_11.png", "a12_12.png", "a12_13.png",
				"a12_14.png", "a12_15.png", "a12_16.png", "a12_17.png",
				"a12_18.png", "a12_19.png", "a12_20.png" }));
		// Entries 13 to 26 hold three frames each with unpadded numbers such as a13_0.png; played
		// with LOOP, one of them cycles 0,1,2 every 450 ms.
		imagePool.add(Arrays.asList(new String[] { "a13_0.png", "a13_1.png",
				"a13_2.png" }));
		imagePool.add(Arrays.asList(new String[] { "a14_0.png", "a14_1.png",
				"a14_2.png" }));
		imagePool.add(Arrays.asList(new String[] { "a15_0.png", "a15_1.png",
				"a15_2.png" }));
		imagePool.add(Arrays.asList(new String[] { "a16_0.png", "a16_1.png",
				"a16_2.png" }));
		imagePool.add(Arrays.asList(new String[] { "a17_0.png", "a17_1.png",
				"a17_2.png" }));
		imagePool.add(Arrays.asList(new String[] { "a18_0.png", "a18_1.png",
				"a18_2.png" }));
		imagePool.add(Arrays.asList(new String[] { "a19_0.png", "a19_1.png",
				"a19_2.png" }));
		imagePool.add(Arrays.asList(new String[] { "a20_0.png", "a20_1.png",
				"a20_2.png" }));
		imagePool.add(Arrays.asList(new String[] { "a21_0.png", "a21_1.png",
				"a21_2.png" }));
		imagePool.add(Arrays.asList(new String[] { "a22_0.png", "a22_1.png",
				"a22_2.png" }));
		imagePool.add(Arrays.asList(new String[] { "a23_0.png", "a23_1.png",
				"a23_2.png" }));
		imagePool.add(Arrays.asList(new String[] { "a24_0.png", "a24_1.png",
				"a24_2.png" }));
		imagePool.add(Arrays.asList(new String[] { "a25_0.png", "a25_1.png",
				"a25_2.png" }));
		imagePool.add(Arrays.asList(new String[] { "a26_0.png", "a26_1.png",
				"a26_2.png" }));
		// Entry 27 is the first after the piano range, so isPianoAnimation(27) is false.
		imagePool.add(Arrays.asList(new String[] { "a27_00.png", "a27_01.png",
				"a27_02.png", "a27_03.png", "a27_04.png", "a27_05.png",
				"a27_06.png", "a27_07.png", "a27_08.png", "a27_09.png",
				"a27_10.png", "a27_11.png", "a27_12.png", "a27_13.png",
				"a27_14.png", "a27_15.png", "a27_16.png", "a27_17.png",
				"a27_18.png", "a27_19.png", "a27_20.png", "a27_21.png",
				"a27_22.png", "a27_23.png" }));
		imagePool.add(Arrays.asList(new String[] { "a28_00.png", "a28_01.png",
				"a28_02.png", "a28_03.png", "a28_04.png", "a28_05.png",
				"a28_06.png", "a28_07.png", "a28_08.png", "a28_09.png",
				"a28_10.png", "a28_11.png", "a28_12.png", "a28_13.png",
				"a28_14.png", "a28_15.png", "a28_16.png", "a28_17.png",
				"a28_18.png", "a28_19.png", "a28_20.png" }));
		imagePool.add(Arrays.asList(new String[] { "a29_00.png", "a29_01.png",
				"a29_02.png", "a29_03.png", "a29_04.png", "a29_05.png",
				"a29_06.png", "a29_07.png", "a29_08.png", "a29_09.png",
				"a29_10.png", "a29_11.png", "a29_12.png", "a29_13.png",
				"a29_14.png", "a29_15.png", "a29_16.png", "a29_17.png",
				"a29_18.png", "a29_19.png", "a29_20.png", "a29_21.png",
				"a29_22.png", "a29_23.png", "a29_24.png" }));
		imagePool.add(Arrays.asList(new String[] { "a30_00.png", "a30_01.png",
				"a30_02.png", "a30_03.png", "a30_04.png", "a30_05.png",
				"a30_06.png", "a30_07.png", "a30_08.png", "a30_09.png",
				"a30_10.png", "a30_11.png", "a30_12.png", "a30_13.png" }));
		// Entry 31 is the last, so imagePool.size() is 32 and FrameAnimation.play reports any
		// number of 32 or more as finished at once.
		imagePool.add(Arrays.asList(new String[] { "a31_00.png", "a31_01.png",
				"a31_02.png", "a31_03.png", "a31_04.png", "a31_05.png",
				"a31_06.png", "a31_07.png", "a31_08.png", "a31_09.png",
				"a31_10.png", "a31_11.png", "a31_12.png", "a31_13.png",
				"a31_14.png", "a31_15.png", "a31_16.png", "a31_17.png",
				"a31_18.png", "a31_19.png", "a31_20.png" }));
	}
	/*--------------------------------------------------*/

	static boolean isWaitAnimation(int animation) {
		// Only 0 counts as the wait animation.
		return animation == ANIMATION_WAIT;
	}

	/**
	 * Linear scan of ANIMATION_LISTEN; with its single id 11, only 11 returns true, and an empty
	 * array would make every call false.
	 */
	static boolean isListenAnimation(int animation) {
		boolean find = false;
		for (int id : ANIMATION_LISTEN) {
			if (id == animation) {
				find = true;
				break;
			}
		}
		return find;
	}

	/**
	 * Same scan over ANIMATION_TALK, so only 12 returns true as the array stands.
	 */
	static boolean isTalkAnimation(int animation) {
		boolean find = false;
		for (int id : ANIMATION_TALK) {
			if (id == animation) {
				find = true;
				break;
			}
		}
		return find;
	}

	/**
	 * The bounds cover the fourteen three-frame lists a13 to a26, so the upper bound 26 must change
	 * too if piano entries are added or moved.
	 */
	static boolean isPianoAnimation(int animation) {
		// Both ends are inclusive: 13 and 26 return true, 12 and 27 return false.
		return animation >= ANIMATION_PIANO_START && animation <= 26;
	}
}
