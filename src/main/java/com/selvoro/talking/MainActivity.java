/*
 * Launcher activity that fills the screen with one ImageView and hands it to a FrameAnimation over
 * the main frame pool, loading that pool behind a progress dialog. Once the loaded callback
 * arrives, the wait animation loops for good. StartTest reads and stops the package-visible
 * frameAnimation field.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * The launcher: shows the frames of the main pool and plays the wait animation once it is loaded.
 */
public class MainActivity extends Activity implements
		FrameAnimation.OnFrameAnimationListener {
	FrameAnimation frameAnimation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView imageView = new ImageView(this);
		setContentView(imageView);
		frameAnimation = new FrameAnimation(this, imageView, "main");
		// The listener is set before loading starts, because the loaded callback is what starts
		// playback.
		frameAnimation.setOnFrameAnimationListener(this);
		frameAnimation.loadResourceBackground();
	}

	public void onResourceLoaded() {
		frameAnimation.play(Animations.ANIMATION_WAIT, FrameAnimation.LOOP);
	}

	public void onAnimationFinish(int animation) {
	}

	public void onSlide(int frame) {
	}
}
