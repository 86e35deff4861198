/*
 * Robolectric tests of AdManager's static state and timing: each test starts from cleared static
 * fields and an idle main looper, then drives scheduled work with the shadow looper's virtual
 * clock. The calls array counts callbacks, slot 0 for onAdDisplayed and the init callback, slot 1
 * for onClose, so one assertion checks which callbacks ran.
 */
package app.core;

import static app.core.AdManager.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.*;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.renvenia.activity.*;
import com.renvenia.english_test_pack_six.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private final int[] calls = new int[2];
    private final AdCloseCallback callback = new AdCloseCallback() {
        public void onAdDisplayed() { calls[0]++; }
        public void onClose() { calls[1]++; }
    };
    /**
     * JUnit builds a new test instance per test, so each test gets a fresh activity and zeroed
     * counters.
     */
    private final Activity activity = Robolectric.setupActivity(AppCompatActivity.class);

    @Before
    public void reset() throws Exception {
        PurchaseManagerTest.serveOrRefuse();
        // Clears every static field of AdManager by reflection: long fields get 0L, other
        // primitives false and references null, so no earlier test's state leaks in.
        for (Field f : AdManager.class.getDeclaredFields()) {
            f.setAccessible(true);
            f.set(null, f.getType() == long.class ? (Object) 0L : f.getType().isPrimitive() ? false : null);
        }
        // Runs tasks already posted so none fires during the test.
        looper.idle();
    }

    private long nextTaskIn() {
        // Milliseconds from now until the next task queued on the main looper.
        return looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }

    @Test
    public void homeAndLessonsShowTheBannerOnResume() {
        assertEquals(VISIBLE, Robolectric.setupActivity(Main.class).findViewById(R.id.maxadview).getVisibility());
        Intent pack = new Intent(activity, Lesson.class).putExtra("PackGroupID", 1).putExtra("PackID", 1);
        assertEquals(VISIBLE, Robolectric.buildActivity(Lesson.class, pack).setup().get().findViewById(R.id.maxadview).getVisibility());
    }

    @Test
    public void initSetsUpSdkAndFailedInterstitialRetriesAfter2And4s() {
        // Init's completion callback bumps calls[0], sharing the slot with onAdDisplayed.
        init(activity, () -> calls[0]++);
        looper.idle();
        assertEquals(1, calls[0]);
        // A failed interstitial load retries after 2000 ms, then 4000 ms; after the second retry
        // nothing more is queued, which the shadow looper reports as Duration.ZERO.
        assertEquals(2000, nextTaskIn());
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(4000, nextTaskIn());
        looper.idleFor(Duration.ofSeconds(4));
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
        // With no loaded ad both show calls return false and run no callback, leaving only the
        // init count.
        assertFalse(showAppOpen(activity, false));
        assertFalse(showInterstitialWithCallback(activity, callback));
        looper.idle();
        assertArrayEquals(new int[]{1, 0}, calls);
    }

    @Test
    public void removedAdsStopInitAndShowsAnswerAtOnce() {
        // commit rather than apply, so the flag is stored before init reads it.
        activity.getSharedPreferences("MyLessonsFile", 0).edit().putBoolean("removeads", true).commit();
        init(activity, () -> calls[0]++);
        looper.idle();
        assertTrue(removeAdsEnabled);
        assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
        // With ads removed both show calls report success at once and the interstitial fires only
        // onClose, so calls ends as {0, 1}.
        assertTrue(showAppOpen(activity, true));
        assertTrue(showInterstitialWithCallback(activity, callback));
        assertArrayEquals(new int[]{0, 1}, calls);
        MaxAdView banner = new MaxAdView(activity);
        showBanner(activity, banner);
        // The banner is hidden rather than shown.
        assertEquals(GONE, banner.getVisibility());
    }
}
