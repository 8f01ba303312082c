/*
 * Plays numbered frame sequences from the app's assets into one ImageView, decoding one image per
 * timer tick. loadResource, directly or through loadResourceBackground on a worker thread, must
 * run first to fill imagePool with one frame-name list per animation number; play on an empty pool
 * just reports finish. play schedules a Timer whose ticks post to the handler, so images, counters
 * and callbacks run on the constructing thread, and it calls stop first so only one timer runs.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.selvoro.talking.baum.TalkingLuisLion.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FrameAnimation {
	/**
	 * Callbacks fire only while the activity is not finishing and a listener is set; onSlide gets
	 * the position within the current direction's list, not the frame's index in forward order.
	 */
	public interface OnFrameAnimationListener {
		void onAnimationFinish(int animation);

		void onSlide(int frame);

		void onResourceLoaded();
	}

	private final static String MAIN_FOLDER = "anims";
	/**
	 * When true, the main folder is listed from assets like any other, and each list is logged as
	 * an imagePool.add statement in the form dumpAnimsMain uses.
	 */
	private static boolean DUMP = false;
	public final static int FRAME_BASE = 30;

	public final static int ONE_TIME = 1;
	public final static int LOOP = -1;
	/**
	 * Ping-pong never reaches onAnimationFinish: at each end the direction flips and playback
	 * restarts at position 1, so with 3 frames it shows 0,1,2,1,0,1,2,1,0 and so on.
	 */
	public final static int PINGPONG = -2;
	public final static int REVERSE = -3;

	private Timer timer;
	private ArrayList<List<String>> imagePool = new ArrayList<List<String>>();
	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so the object must be
	 * built on a thread that has one, such as the main thread.
	 */
	private final Handler handler = new Handler();
	private OnFrameAnimationListener onFrameAnimationListener;
	private int animationPlaying = Animations.NO_ANIMATION;
	private Activity activity;
	private ImageView imageView;
	private Context context;
	private String path = "";
	private boolean resourceLoaded = false;
	private BitmapFactory.Options bitmapFactoryOptions;

	public FrameAnimation(Activity activity, ImageView imageView,
			String folder) {
		this.activity = activity;
		this.imageView = imageView;
		// For folder "main/" the path becomes "anims/main/" and the trailing separator is cut,
		// which lets loadResource match it against "anims/main".
		path = MAIN_FOLDER + File.separator + folder;
		if (path.endsWith(File.separator)) {
			path = path.substring(0, path.length() - 1);
		}

		context = this.imageView.getContext();

		bitmapFactoryOptions = new BitmapFactory.Options();
		bitmapFactoryOptions.inScaled = false;
		bitmapFactoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;
	}

	public void loadResource() {
		if (!resourceLoaded) {
			resourceLoaded = true;
			if (path.equals(MAIN_FOLDER + "/main") && !DUMP) {
				Animations.dumpAnimsMain(imagePool);
			} else {
				String[] assetList = null;
				try {
					assetList = context.getAssets().list(path);
				} catch (IOException e) {
				}
				List<String> assetListSort = Arrays.asList(assetList);
				// Folder names are compared as integers, so each must parse as an int, and "0",
				// "10", "2" sort to 0, 2, 10; a pool position equals its folder number only when
				// the numbers run from 0 without gaps.
				Collections.sort(assetListSort, new Comparator<String>() {
					@Override
					public int compare(String n1, String n2) {
						return Integer.valueOf(n1).compareTo(
								Integer.valueOf(n2));
					}
				});
				for (String animation : assetListSort) {
					try {
						imagePool.add(Arrays.asList(context
								.getAssets().list(
										path + File.separator + animation)));
					} catch (IOException e) {
					}
				}

				// ---------------- DUMP --------------------------
				if (DUMP) {
					for (List<String> imagePoolAnimation : imagePool) {
						StringBuilder s = new StringBuilder();
						s.append("imagePool.add(Arrays.asList(new String[]{");
						Iterator<String> it = imagePoolAnimation.iterator();
						while (it.hasNext()) {
							String name = it.next();
							if (it.hasNext()) {
								s.append("\"" + name + "\",");
							} else {
								s.append("\"" + name + "\"");
							}
						}
						s.append("}));");
						Log.v("test", s.toString());
					}
				}
				// ---------------------------------------
			}
		}
	}

	public void loadResourceBackground() {
		if (!resourceLoaded) {
			// The dialog is shown on the calling thread and loading runs on a new thread; the post
			// back to the handler cancels the dialog and notifies there.
			final ProgressDialog progressDialog = ProgressDialog.show(context,
					"", context.getString(R.string.frameanimation_loading));
			new Thread(new Runnable() {
				public void run() {
					loadResource();
					handler.post(new Runnable() {
						public void run() {
							progressDialog.cancel();
							if (!activity.isFinishing() && onFrameAnimationListener != null) {
								onFrameAnimationListener.onResourceLoaded();
							}
						}
					});
				}
			}).start();
		} else {
			if (!activity.isFinishing() && onFrameAnimationListener != null) {
				onFrameAnimationListener.onResourceLoaded();
			}
		}
	}

	public void play(final int animation, final int repeats) {
		// An out-of-range number or zero repeats reports finish right away and leaves any running
		// animation playing.
		if (animation >= imagePool.size() || repeats == 0) {
			if (!activity.isFinishing() && onFrameAnimationListener != null) {
				onFrameAnimationListener.onAnimationFinish(animation);
			}
			return;
		}
		final int sizeAnimation = imagePool.get(animation).size();
		// Index 0 holds the frames in order and index 1 holds them reversed; direction picks one.
		final ArrayList<ArrayList<String>> animationPool = new ArrayList<ArrayList<String>>();
		final ArrayList<String> forwardFrames = new ArrayList<String>(
				sizeAnimation);
		final ArrayList<String> reversedFrames = new ArrayList<String>(
				sizeAnimation);
		for (String item : imagePool.get(animation)) {
			forwardFrames.add(item);
			reversedFrames.add(item);
		}
		animationPool.add(forwardFrames);
		Collections.reverse(reversedFrames);
		animationPool.add(reversedFrames);

		// Cancels any running timer first so only one sequence posts frames. animationPlaying is
		// set afterwards because stop() resets it to NO_ANIMATION.
		stop();
		animationPlaying = animation;
		timer = new Timer();
		timer.schedule(new TimerTask() {
			// Per-run state, changed only inside the posted runnables; counter counts passes
			// begun, starting at 1.
			private int direction = 0;
			private int framePosition = 0;
			private int counter = 1;

			public void run() {
				handler.post(new Runnable() {
					public void run() {
						// Position -1 marks a finished run; the timer keeps ticking, but each post
						// does nothing until stop cancels it.
						if (framePosition > -1) {
							// reverse playback always uses the reversed frame list
							if (repeats == REVERSE) {
								direction = 1;
							}
							try (InputStream frame = context.getAssets().open(path
									+ File.separator + animation
									+ File.separator
									+ animationPool.get(direction).get(
											framePosition))) {
								imageView.setImageBitmap(BitmapFactory.decodeStream(frame, null, bitmapFactoryOptions));
							} catch (IOException e) {
							}

							if (!activity.isFinishing() && onFrameAnimationListener != null) {
								onFrameAnimationListener.onSlide(framePosition);
							}
							framePosition++;
							// With repeats 2 and 3 frames: 0,1,2, then counter 1 < 2 resets the
							// position to 0 and counter becomes 2; 0,1,2 again, then 2 < 2 fails
							// and the run finishes after six ticks.
							if (framePosition >= sizeAnimation) {
								if (repeats == LOOP
										|| counter < repeats) {
									framePosition = 0;
									if (repeats != LOOP) {
										counter++;
									}
								} else {
									if (repeats == PINGPONG) {
										framePosition = 1;
										// toggle direction
										direction = direction == 0 ? 1 : 0;
									} else {
										framePosition = -1;
										if (!activity.isFinishing() && onFrameAnimationListener != null) {
											onFrameAnimationListener
													.onAnimationFinish(animation);
										}
									}
								}
							}
						}
					}
				});
			}
		}, 0, Animations.ANIMATION_INTERVAL);
	}

	public void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		animationPlaying = Animations.NO_ANIMATION;
		System.gc();
	}

	/**
	 * Stays at the last played number after a counted run finishes, since only stop() resets it to
	 * NO_ANIMATION.
	 */
	public int currentAnimation() {
		return animationPlaying;
	}

	public void setVisibility(int visibility) {
		imageView.setVisibility(visibility);
	}

	public void setScaleType(ImageView.ScaleType scaleType) {
		imageView.setScaleType(scaleType);
	}

	public void setOnFrameAnimationListener(
			OnFrameAnimationListener onFrameAnimationListener) {
		this.onFrameAnimationListener = onFrameAnimationListener;
	}
}
