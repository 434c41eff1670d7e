/*
 * Pointer-to-rating arithmetic for a star rating bar. computeRating turns a touch x inside one
 * partial star into a rating rounded to the step size, and isTap tells a tap from a drag.
 */
package app.ui.rating;

import android.view.MotionEvent;

import com.galmenix.android.sdk.uikit.widget.ratingbar.HHPartialView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RatingMath {
    public static DecimalFormat formatter;

    /**
     * Example: tag 3, left 200, width 100, x 250 and step 0.5 give ratio 0.5, then 0.5 after step
     * rounding, then 3 - (1 - 0.5) = 2.5. The view's tag must be an Integer.
     */
    public static float computeRating(HHPartialView partialView, float stepSize, float x) {
        DecimalFormat formatter = getFormatter();
        float ratio = Float.parseFloat(formatter.format((x - partialView.getLeft()) / partialView.getWidth()));

        // how much did user highlighted a partial view, rounded to the step size
        float newRating = Math.round(ratio / stepSize) * stepSize;

        // add it to current star and remove unused part
        newRating = (int) partialView.getTag() - (1.0f - newRating);

        newRating = Float.parseFloat(formatter.format(newRating));

        return newRating;
    }

    public static float clampToStep(float x, int count, float stepSize) {
        // x is first clamped into the range 0 to count.
        float clampedX = x < 0 ? 0 : x;
        clampedX = clampedX > count ? count : clampedX;
        clampedX = (clampedX % stepSize == 0) ? clampedX : stepSize;
        return clampedX;
    }

    /**
     * A tap lasts at most 200 ms and drifts no more than 5 px on either axis; for example, 150 ms
     * with 3 px drift counts as a tap.
     */
    public static boolean isTap(float triggeredX, float triggeredY, MotionEvent event) {
        float xDiff = Math.abs(triggeredX - event.getX());
        float yDiff = Math.abs(triggeredY - event.getY());
        float duration = event.getEventTime() - event.getDownTime();
        if (duration > 200) return false;
        return !(xDiff > 5f) && !(yDiff > 5f);
    }

    public static DecimalFormat getFormatter() {
        if (formatter == null) {
            // A '.' separator keeps the formatted text parseable by Float.parseFloat in any
            // default locale.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
            symbols.setDecimalSeparator('.');
            formatter = new DecimalFormat("#.##", symbols);
        }
        return formatter;
    }
}
