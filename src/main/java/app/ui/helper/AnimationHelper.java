/*
 * Builds short view animations: a horizontal shake, a one-turn spin, an endlessly repeating
 * loading spin and a pair of opposite 0 to 180 degree flips. shakeView, rotateForward and
 * rotateBackward start an ObjectAnimator on the given view at once. The two create methods only
 * return a RotateAnimation, which the caller attaches with View.startAnimation. The class has no
 * instance fields, so the shared instance from getInstance carries nothing between calls.
 */
package app.ui.helper;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class AnimationHelper {
    public static AnimationHelper instance;

    /**
     * Double-checked lazy creation: the second null test inside the lock stops two threads that
     * both saw null from each making an instance.
     */
    public static AnimationHelper getInstance() {
        if (instance == null) {
            synchronized (AnimationHelper.class) {
                if (instance == null) {
                    instance = new AnimationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 震动动画
     * 
     * 视图会左右震动2次
     */
    public void shakeView(View view) {
        // CycleInterpolator(2) turns the 0 to 8 pixel tween into two sine cycles over 300 ms, so
        // the view swings between +8 and -8 twice and ends back at offset 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X.getName(), 0, 8);
        animator.setDuration(300);
        animator.setInterpolator(new CycleInterpolator(2));
        animator.start();
    }

    /**
     * 创建旋转动画
     * 
     * 以视图自身中心为轴旋转一周，时长500毫秒
     */
    public Animation createRotateAnimation() {
        // Pivot values of 0.5 RELATIVE_TO_SELF put the axis at the view's own center, whatever its
        // size.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(500);
        return rotateAnimation;
    }

    /**
     * 创建加载动画
     * 
     * 无限重复的旋转动画
     * 使用线性插值器从开始到结束都保持相同的速度
     */
    public Animation createLoadingAnimation() {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        // INFINITE repeat keeps the spin going until the caller clears or cancels it; linear
        // interpolation keeps the speed even across the seams between turns.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        return rotateAnimation;
    }

    /**
     * 正向旋转
     * 
     * 从0度旋转到180度
     */
    public void rotateForward(View targetView) {
        // Animates the absolute ROTATION property, so the view jumps to 0 first even if it is
        // already rotated; rotateBackward starts from 180 for the same reason.
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, View.ROTATION.getName(), 0, 180);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 反向旋转
     * 
     * 从180度旋转回0度
     */
    public void rotateBackward(View targetView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, View.ROTATION.getName(), 180, 0);
        animator.setDuration(300);
        animator.start();
    }
}
