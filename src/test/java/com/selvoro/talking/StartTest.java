/*
 * Boots the launcher resolved from the package's launch intent, as a device would, then follows it
 * until playback. The test checks the loading dialog's message and waits up to four seconds for
 * three growing bar widths. It then requires the red a0 placeholder, the wait animation as current
 * and the dialog gone. It reaches into MainActivity's frameAnimation field to check and stop
 * playback.
 */
package com.selvoro.talking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvoro.talking.baum.TalkingLuisLion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app from the launch intent that its manifest declares, as Android does. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherLoadsThenPlaysTheWaitAnimation() throws Exception {
		Application application = RuntimeEnvironment.getApplication();
		Intent intent = application.getPackageManager().getLaunchIntentForPackage(
				application.getPackageName());
		// The class name comes from the manifest, so the cast at the next line fails if the
		// launcher is ever anything other than MainActivity.
		Class<? extends Activity> launcher = Class.forName(
				intent.getComponent().getClassName()).asSubclass(Activity.class);
		MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();

		// the loader may finish while the activity starts, so the dialog may already be cancelled
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.frameanimation_loading),
				shadowOf((ProgressDialog) dialog).getMessage().toString());

		// the a0 placeholders: a red bar that widens frame by frame
		ImageView imageView = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content))
				.getChildAt(0);
		List<Integer> widths = new ArrayList<Integer>();
		// Records a width only when it is positive and differs from the last one recorded, so each
		// frame change counts once. Polling stops at three widths or after four seconds.
		FrameAnimationTest.idleUntil(() -> {
			int width = FrameAnimationTest.barWidth(imageView);
			if (width > 0 && (widths.isEmpty() || widths.get(widths.size() - 1) != width)) {
				widths.add(width);
			}
			return widths.size() >= 3;
		});
		assertEquals(3, widths.size());
		assertTrue(widths.get(0) < widths.get(1) && widths.get(1) < widths.get(2));
		// Pixel (0, 48) is the bar's left end on the frame now shown.
		int pixel = ((BitmapDrawable) imageView.getDrawable()).getBitmap().getPixel(0, 48);
		assertTrue(Color.red(pixel) > 150 && Color.green(pixel) < 50 && Color.blue(pixel) < 50);
		assertEquals(Animations.ANIMATION_WAIT, activity.frameAnimation.currentAnimation());
		assertFalse(dialog.isShowing());
		// The wait animation loops forever, so it is stopped before the test ends.
		activity.frameAnimation.stop();
	}
}
