/*
 * Builds a slide-down-out and a slide-up-in animation set for a view; both decelerate over the
 * given duration and hold their final position.
 */
package app.ui.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationFactory {
	public static AnimationSet slideOutAnimation(int duration) {
		// Offsets are fractions of the view's own size, and Y goes from 0 to 1, so the view moves
		// down by its full height.
		Animation transAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		Animation alphaAnim = new AlphaAnimation(1, 0);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(transAnim);
		animationSet.setInterpolator(new DecelerateInterpolator());
		animationSet.setDuration(duration);
		// Fill-after keeps the view drawn at its end offset once the animation stops, rather than
		// snapping back.
		animationSet.setFillAfter(true);
		return animationSet;
	}

	public static AnimationSet slideInAnimation(int duration) {
		// Reverse of the slide-out: the view starts one full height below and ends at its laid-out
		// position.
		Animation transAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		Animation alphaAnim = new AlphaAnimation(0, 1);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(transAnim);
		animationSet.setInterpolator(new DecelerateInterpolator());
		animationSet.setDuration(duration);
		animationSet.setFillAfter(true);
		return animationSet;
	}
}
