/*
 * Checks the home screen Main against its own database. After launch, PurchaseManager.database is
 * the handle Main opened, and the tests query it directly to count groups and lessons. One test
 * writes extra rows through a second connection to the same file and relaunches Main. The others
 * follow the settings button and the back-press timing.
 */
package com.renvenia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.renvenia.english_test_pack_six.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.PurchaseManager;
import core.PackGroup;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private Main main;

    @Before
    public void launch() {
        // Cleared so that Main opens the database itself; the queries below then use that same
        // handle.
        PurchaseManager.database = null;
        main = Robolectric.buildActivity(Main.class).setup().get();
    }

    @Test
    public void homeShowsEveryGroupExpandedWithItsPacksAndLessonCounts() {
        ExpandableListView list = main.findViewById(R.id.expandablelistview_main_quiz_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        Cursor groups = PurchaseManager.database.rawQuery("SELECT PackGroupName FROM tblPackageGroup", null);
        // One list group per row of tblPackageGroup.
        assertEquals(groups.getCount(), adapter.getGroupCount());
        groups.close();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            assertTrue(list.isGroupExpanded(g));
            PackGroup group = (PackGroup) adapter.getGroup(g);
            for (PackGroup.Pack pack : group.packs) {
                Cursor lessons = PurchaseManager.database.rawQuery("SELECT COUNT(DISTINCT ItemID) FROM Question"
                        + " WHERE PackGroupID = ? AND PackID = ?", new String[]{"" + group.id, "" + pack.id});
                lessons.moveToFirst();
                // Expected format: 12 distinct items give "( 12 lessons )".
                assertEquals("( " + lessons.getInt(0) + " lessons )", pack.lessonCount);
                lessons.close();
            }
        }
    }

    @Test
    public void groupWithoutQuestionsIsShownWithNoPacks() {
        // Column 2 of database_list is the file path of the open database, which lets a second
        // read-write connection work on the same file.
        Cursor file = PurchaseManager.database.rawQuery("PRAGMA database_list", null);
        file.moveToFirst();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getString(2), null, SQLiteDatabase.OPEN_READWRITE);
        file.close();
        // Adds a group with one pack but no rows in Question.
        db.execSQL("INSERT INTO tblPackageGroup VALUES (3, 'Reading')");
        db.execSQL("INSERT INTO tblPackage VALUES (3, 1, 'Short Stories')");
        db.close();
        // Relaunched so the adapter is built from the changed tables.
        main = Robolectric.buildActivity(Main.class).setup().get();
        ExpandableListAdapter adapter = ((ExpandableListView) main.findViewById(R.id.expandablelistview_main_quiz_list)).getExpandableListAdapter();
        // The new group appears at index 2 and has no children, since its pack has no questions.
        assertEquals("Reading", ((PackGroup) adapter.getGroup(2)).name);
        assertEquals(0, adapter.getChildrenCount(2));
    }

    @Test
    public void settingsButtonOpensSettings() {
        main.findViewById(R.id.imagebutton_main_settings).performClick();
        assertEquals(Setting.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnceWarnsAndTwiceWithinThreeSecondsLeaves() {
        // Moves the clock ten seconds on before the first press, so that press falls outside any
        // three-second window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        main.onBackPressed();
        assertEquals("Press once again to exit!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Two seconds is inside the three-second window, so this second press finishes the
        // activity.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
