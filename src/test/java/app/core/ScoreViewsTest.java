/*
 * Checks CircularScoreView and ScoreAnimation without a device. The animation sets the view's
 * score in proportion to the interpolated time, drawing limits the score to 100, and the setting
 * layout's segment children carry left, middle and right backgrounds in that order.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Transformation;

import com.renvenia.customize.CircularScoreView;
import com.renvenia.english_test_pack_six.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void scoreAnimationRisesLinearlyFromZero() {
        CircularScoreView view = new CircularScoreView(activity, null);
        ScoreAnimation animation = new ScoreAnimation(view, 80);
        // Halfway through, with a target of 80, gives 0.5 × 80 = 40.
        animation.applyTransformation(0.5f, new Transformation());
        assertEquals(40, view.getScore());
        // 0.99 × 80 = 79.2, which reads back as the whole number 79.
        animation.applyTransformation(0.99f, new Transformation());
        assertEquals(79, view.getScore());
    }

    @Test
    public void drawingCapsTheScoreAt100() {
        CircularScoreView view = new CircularScoreView(activity, null);
        // Gives the view a 200 by 200 size, so draw has bounds to paint into.
        view.layout(0, 0, 200, 200);
        view.setScore(150);
        view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        // Read after draw: a score set to 150 comes back as 100.
        assertEquals(100, view.getScore());
    }

    @Test
    public void segmentsGetLeftMiddleAndRightBackgrounds() {
        ViewGroup row = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.adt_setting, null);
        ViewGroup group = row.findViewById(R.id.segment_text);
        int[] expected = {R.drawable.segment_bg_left, R.drawable.segment_bg_middle, R.drawable.segment_bg_right};
        for (int i = 0; i < expected.length; i++) {
            // getCreatedFromResId is the resource the drawable was loaded from, so the check holds
            // by id and not by pixels. Child 0 must be left, child 1 middle and child 2 right.
            assertEquals(expected[i], shadowOf(group.getChildAt(i).getBackground()).getCreatedFromResId());
        }
    }
}
