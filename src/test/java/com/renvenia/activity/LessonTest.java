/*
 * Exercises Lesson, which lists the lessons of one pack, and its hand-off to TakeTest, using an
 * intent for pack 1 of group 1 named "Tenses". Each test starts from a cleared
 * PurchaseManager.database and removeAdsEnabled, builds the activity and idles the main looper so
 * the list fills. The tests read rows of the RecyclerView and follow the intent a row tap starts.
 * They also feed a score back through shared preferences and check that both activities save and
 * restore the static state they depend on.
 */
package com.renvenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.english_test_pack_six.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.AdManager;
import app.core.PurchaseManager;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {
    private final Intent intent = new Intent(RuntimeEnvironment.getApplication(), Lesson.class)
            .putExtra("PackGroupID", 1).putExtra("PackID", 1).putExtra("PackName", "Tenses");
    private ActivityController<Lesson> controller;

    @Before
    public void open() {
        // Both are static and outlive a single test, so they are reset before the activity is
        // built.
        PurchaseManager.database = null;
        AdManager.removeAdsEnabled = false;
        controller = Robolectric.buildActivity(Lesson.class, intent).setup();
        // Runs pending main-thread work so the RecyclerView has laid out its rows before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a TextView of the row at a child index. The index matches the adapter position only
     * while the list shows its top rows.
     */
    private String row(int position, int view) {
        RecyclerView list = controller.get().findViewById(R.id.rec_list);
        return ((TextView) list.getChildAt(position).findViewById(view)).getText().toString();
    }

    @Test
    public void lessonsAreTitledByThemeOrNumber() {
        assertEquals("Tenses", ((TextView) controller.get().findViewById(R.id.textview_title)).getText().toString());
        assertEquals("Present simple", row(0, R.id.textview_lesson_title));
        // The first lesson has a title of its own; the second falls back to "Lesson" plus its
        // 1-based number.
        assertEquals("Lesson 2", row(1, R.id.textview_lesson_title));
        // Empty while no score is stored for the lesson.
        assertEquals("", row(0, R.id.textview_lesson_score));
    }

    @Test
    public void tapStartsTheTestAndTheRowShowsItsScoreOnReturn() {
        RecyclerView list = controller.get().findViewById(R.id.rec_list);
        list.getChildAt(1).performClick();
        Intent test = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TakeTest.class.getName(), test.getComponent().getClassName());
        // The row at position 1 opens item 2, and the pack, the group and the lesson title are
        // passed along.
        assertEquals(2, test.getIntExtra("ItemID", 0));
        assertEquals(1, test.getIntExtra("PackID", 0));
        assertEquals(1, test.getIntExtra("PackGroupID", 0));
        assertEquals("Lesson 2", test.getStringExtra("TitleLesson"));
        // The score is written while the activity is paused, so it shows only if resume refreshes
        // the rows.
        controller.pause();
        controller.get().getSharedPreferences("MyLessonsFile", Context.MODE_PRIVATE).edit()
                .putFloat(test.getStringExtra("LessonScore"), 2.5f).commit();
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // A stored 2.5 prints as "Score: 2.5/5".
        assertEquals("Score: 2.5/5", row(1, R.id.textview_lesson_score));
    }

    @Test
    public void backButtonLeaves() {
        controller.get().findViewById(R.id.imagebutton_other_back).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void lessonAndTestKeepTheirStateAndReopenTheDatabase() {
        Intent test = new Intent(intent).setClass(RuntimeEnvironment.getApplication(), TakeTest.class).putExtra("ItemID", 1);
        // Runs the same check on the Lesson from setup and on a TakeTest for item 1 of the same
        // pack.
        for (ActivityController<? extends Activity> activity : new ActivityController[]{controller,
                Robolectric.buildActivity(TakeTest.class, test).setup()}) {
            PurchaseManager.audioPath = "/data/lessons";
            AdManager.removeAdsEnabled = true;
            Bundle state = new Bundle();
            // Saves while the statics hold the values to restore, then clears them so that only
            // the bundle can bring them back.
            activity.saveInstanceState(state);
            PurchaseManager.audioPath = "";
            AdManager.removeAdsEnabled = false;
            PurchaseManager.database = null;
            // A new instance of the same class, set up with the saved bundle, must restore both
            // statics and open the database again.
            Robolectric.buildActivity(activity.get().getClass(), activity.getIntent()).setup(state);
            assertEquals("/data/lessons", PurchaseManager.audioPath);
            assertTrue(AdManager.removeAdsEnabled);
            assertNotNull(PurchaseManager.database);
        }
    }
}
