/*
 * Robolectric tests of FrameAnimation against the main pool's placeholder frames, recording every
 * listener callback in lists. Three-frame piano animations make the playback order visible: each
 * frame's red bar width tells which frame the ImageView really shows, not just which index was
 * reported. Reflection reads the private image pool, flips the private DUMP flag and counts the
 * asset manager's open references. Helpers sleep and then drain the main looper, so the background
 * loader and the timed frame posts can run before the asserts.
 */
package com.selvoro.talking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.selvoro.talking.baum.TalkingLuisLion.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FrameAnimationTest {
	// a13 to a26 have three frames; their placeholder's bar is 32, 64 or 96 pixels wide
	private static final int PIANO = 13;

	private Activity activity;
	private ImageView imageView;
	private FrameAnimation frameAnimation;
	/**
	 * Frame indices passed to onSlide, in order.
	 */
	private final List<Integer> slides = new ArrayList<Integer>();
	// the frame of a three-frame animation read off the ImageView at each slide
	private final List<Integer> shown = new ArrayList<Integer>();
	/**
	 * Animations passed to onAnimationFinish; a non-empty list also ends playUntil early.
	 */
	private final List<Integer> finished = new ArrayList<Integer>();
	/**
	 * One entry per onResourceLoaded call, true when it ran on the main looper.
	 */
	private final List<Boolean> loadedOnMainThread = new ArrayList<Boolean>();

	@Before
	public void setUp() {
		activity = Robolectric.setupActivity(Activity.class);
		frameAnimation = newFrameAnimation(activity);
	}

	@After
	public void tearDown() {
		// Stops any running playback so its posts do not reach the next test.
		frameAnimation.stop();
	}

	/**
	 * Also replaces the imageView field, so after a second call the field refers to the newest
	 * view, not to the one the first FrameAnimation draws into.
	 */
	private FrameAnimation newFrameAnimation(Activity activity) {
		imageView = new ImageView(activity);
		FrameAnimation frameAnimation = new FrameAnimation(activity, imageView, "main");
		frameAnimation.setOnFrameAnimationListener(new FrameAnimation.OnFrameAnimationListener() {
			public void onAnimationFinish(int animation) {
				finished.add(animation);
			}

			public void onSlide(int frame) {
				slides.add(frame);
				// Turns a bar width into a frame index, for example 64 / 32 - 1 = 1. With no
				// drawable, -1 / 32 - 1 gives -1.
				shown.add(barWidth(imageView) / 32 - 1);
			}

			public void onResourceLoaded() {
				loadedOnMainThread.add(Looper.myLooper() == Looper.getMainLooper());
			}
		});
		return frameAnimation;
	}

	/** Width of the bar on the frame the ImageView shows, or -1 when it shows none. */
	static int barWidth(ImageView imageView) {
		BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
		if (drawable == null) {
			return -1;
		}
		Bitmap bitmap = drawable.getBitmap();
		int width = 0;
		// Scans row 48 from the left until the first white pixel. A row with no white pixel yields
		// the full bitmap width.
		while (width < bitmap.getWidth() && bitmap.getPixel(width, 48) != Color.WHITE) {
			width++;
		}
		return width;
	}

	/** Runs the main looper until done, for four seconds at the most. */
	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// 200 rounds of 20 ms cap the wait at four seconds. The sleep lets the loader thread and
		// the frame timing advance before each idle.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private void idleFor(int millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		idleUntil(() -> System.currentTimeMillis() >= end);
	}

	private void playUntil(int animation, int repeats, int slideCount) throws InterruptedException {
		frameAnimation.play(animation, repeats);
		// Returns once enough slides have arrived or any animation has finished, whichever comes
		// first.
		idleUntil(() -> slides.size() >= slideCount || !finished.isEmpty());
	}

	@SuppressWarnings("unchecked")
	private List<List<String>> pool() throws Exception {
		Field field = FrameAnimation.class.getDeclaredField("imagePool");
		field.setAccessible(true);
		return (List<List<String>>) field.get(frameAnimation);
	}

	/** Streams the asset manager holds open, with one more for the manager itself. */
	private int openAssets() throws Exception {
		// Robolectric's real AssetManager counts one reference per open asset plus one for itself.
		Field field = AssetManager.class.getDeclaredField("mNumRefs");
		field.setAccessible(true);
		return field.getInt(activity.getAssets());
	}

	private static List<List<String>> mainPool() {
		ArrayList<List<String>> pool = new ArrayList<List<String>>();
		Animations.dumpAnimsMain(pool);
		return pool;
	}

	@Test
	public void loadResourceTakesTheMainPoolOnce() throws Exception {
		frameAnimation.loadResource();
		// A second load must not add to the pool, so the pool equals dumpAnimsMain's exactly once.
		frameAnimation.loadResource();
		assertEquals(mainPool(), pool());
	}

	@Test
	public void listingSortsNumberedFoldersAsNumbers() throws Exception {
		// With DUMP on, loadResource builds the pool by listing asset folders. The result must
		// still match dumpAnimsMain's order, which needs folder 10 after 9 and not after 1.
		Field dump = FrameAnimation.class.getDeclaredField("DUMP");
		dump.setAccessible(true);
		dump.set(null, true);
		try {
			frameAnimation.loadResource();
		} finally {
			// DUMP is static, so it is reset even when loading throws; otherwise later tests would
			// list folders too.
			dump.set(null, false);
		}
		assertEquals(mainPool(), pool());
	}

	@Test
	public void loadResourceBackgroundShowsDialogAndCallsBackOnMainThread() throws Exception {
		frameAnimation.loadResourceBackground();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.frameanimation_loading),
				shadowOf((ProgressDialog) dialog).getMessage().toString());
		// The callback must not run inside loadResourceBackground itself; it arrives only after
		// the main looper runs.
		assertTrue(loadedOnMainThread.isEmpty());

		idleUntil(() -> !loadedOnMainThread.isEmpty());
		assertEquals(Arrays.asList(true), loadedOnMainThread);
		assertFalse(dialog.isShowing());
		assertEquals(mainPool(), pool());
	}

	@Test
	public void loadResourceBackgroundCallsBackAtOnceWhenLoadedAndNeverWhenFinishing() throws Exception {
		frameAnimation.loadResource();
		frameAnimation.loadResourceBackground();
		// With the pool already loaded, the callback fires at once without any dialog.
		assertEquals(Arrays.asList(true), loadedOnMainThread);
		assertNull(ShadowDialog.getLatestDialog());

		activity.finish();
		// This FrameAnimation belongs to a finishing activity, so the 300 ms wait must bring no
		// second callback.
		newFrameAnimation(activity).loadResourceBackground();
		idleFor(300);
		assertEquals(Arrays.asList(true), loadedOnMainThread);
	}

	@Test
	public void playShowsEachFrameForTheGivenPassesThenFinishesAndClosesThem() throws Exception {
		frameAnimation.loadResource();
		// finalizes the streams that earlier work dropped, so that only the play's are counted
		System.gc();
		System.runFinalization();
		int openAssets = openAssets();
		playUntil(PIANO, 2, 6);
		// Not exceeding the earlier count shows that every frame stream the play opened was closed
		// again.
		assertTrue(openAssets() <= openAssets);
		// Repeats 2 means two full forward passes, then one finish for the played animation.
		assertEquals(Arrays.asList(0, 1, 2, 0, 1, 2), slides);
		assertEquals(Arrays.asList(0, 1, 2, 0, 1, 2), shown);
		assertEquals(Arrays.asList(PIANO), finished);
	}

	@Test
	public void loopAndPingpongNeverFinish() throws Exception {
		frameAnimation.loadResource();
		playUntil(PIANO, FrameAnimation.LOOP, 7);
		// Seven slides take LOOP past its wrap, from frame 2 back to 0, with no finish.
		assertEquals(Arrays.asList(0, 1, 2, 0, 1, 2, 0), shown.subList(0, 7));
		assertTrue(finished.isEmpty());

		slides.clear();
		shown.clear();
		playUntil(PIANO, FrameAnimation.PINGPONG, 7);
		// PINGPONG turns at each end without showing the end frame twice, so the sequence goes 2,
		// 1, 0, 1.
		assertEquals(Arrays.asList(0, 1, 2, 1, 0, 1, 2), shown.subList(0, 7));
		assertTrue(finished.isEmpty());
	}

	@Test
	public void reverseShowsTheLastFrameFirstOnce() throws Exception {
		frameAnimation.loadResource();
		playUntil(PIANO, FrameAnimation.REVERSE, 3);
		assertEquals(Arrays.asList(2, 1, 0), shown);
		assertEquals(Arrays.asList(PIANO), finished);
	}

	@Test
	public void zeroRepeatsOrIndexPastThePoolFinishAtOnceAndDrawNothing() throws Exception {
		frameAnimation.loadResource();
		// Zero repeats finishes synchronously, since finished is checked without idling.
		frameAnimation.play(PIANO, 0);
		// An index equal to the pool size is one past the last animation.
		frameAnimation.play(mainPool().size(), FrameAnimation.ONE_TIME);
		assertEquals(Arrays.asList(PIANO, mainPool().size()), finished);
		idleFor(300);
		assertTrue(slides.isEmpty());
		assertNull(imageView.getDrawable());
	}

	@Test
	public void newPlayReplacesTheRunningOne() throws Exception {
		frameAnimation.loadResource();
		playUntil(Animations.ANIMATION_WAIT, FrameAnimation.LOOP, 1);
		// MAX_VALUE means only the finish ends the wait, so the whole single pass is recorded.
		playUntil(PIANO, FrameAnimation.ONE_TIME, Integer.MAX_VALUE);
		int count = slides.size();
		idleFor(500);
		assertEquals(count, slides.size());
		// The last three slides are PIANO's frames 0 to 2, with no wait frame drawn after the
		// switch.
		assertEquals(Arrays.asList(0, 1, 2), shown.subList(count - 3, count));
		assertEquals(Arrays.asList(PIANO), finished);
		assertEquals(PIANO, frameAnimation.currentAnimation());
	}

	@Test
	public void stopEndsPlaybackAndTheViewIsSteered() throws Exception {
		frameAnimation.loadResource();
		assertEquals(Animations.NO_ANIMATION, frameAnimation.currentAnimation());
		playUntil(PIANO, FrameAnimation.LOOP, 1);
		assertEquals(PIANO, frameAnimation.currentAnimation());
		frameAnimation.stop();
		assertEquals(Animations.NO_ANIMATION, frameAnimation.currentAnimation());
		// The short idle lets an already queued slide land before the count is taken.
		idleFor(20);
		int count = slides.size();
		idleFor(400);
		assertEquals(count, slides.size());

		frameAnimation.setVisibility(View.GONE);
		frameAnimation.setScaleType(ImageView.ScaleType.CENTER);
		assertEquals(View.GONE, imageView.getVisibility());
		assertEquals(ImageView.ScaleType.CENTER, imageView.getScaleType());
	}
}
