/*
 * Robolectric tests drive the Setting screen. They cover its row list, the orientation choice, the
 * rate, share, more-apps and email links and the back button. They also cover the Remove Ads row's
 * price or check mark, the purchase flow behind that row, and where CenteredRadioImageButton puts
 * its icon. The billing stub's store, AdManager.removeAdsEnabled and the cached sku details are
 * static. reset clears them before each test so no purchase or price carries over. Billing answers
 * and dialogs arrive through main-looper posts, so the helpers idle the looper before anything is
 * read.
 */
package com.renvenia.activity;

import static android.content.Intent.*;
import static android.content.pm.ActivityInfo.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.*;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.android.billingclient.api.BillingClient;
import com.renvenia.english_test_pack_six.R;
import com.renvenia.segmented.CenteredRadioImageButton;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.core.*;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    @Before
    public void reset() {
        BillingClient.resetForTest();
        AdManager.removeAdsEnabled = false;
        PurchaseManager.getInstance().skuDetails = null;
    }

    public static void idle() {
        // The main looper is paused under Robolectric, so posted runnables, such as every billing
        // stub answer, run only when it is idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String dialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // This returns null when no dialog has been shown yet. It reads the standard message view,
        // so it only suits dialogs that have one.
        return d == null ? null : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Each row whose title matches is clicked, with its index as both position and id. The method
     * then idles and returns the next started activity's intent, or null if none was started.
     */
    private Intent tap(Setting s, String title) {
        for (int i = 0; i < s.items.size(); i++)
            if (s.items.get(i).title.equals(title)) s.menuList.performItemClick(null, i, i);
        idle();
        return shadowOf(s).getNextStartedActivity();
    }

    private String adsRow() {
        // A fresh activity is built on each call, so the row reflects the static state at that
        // moment. Index 2 is the Remove Ads row, matching the row order asserted in
        // rowsOrientationLinksAndBack.
        return Robolectric.setupActivity(Setting.class).items.get(2).value;
    }

    @Test
    public void rowsOrientationLinksAndBack() {
        Setting s = Robolectric.setupActivity(Setting.class);
        String rows = "";
        for (Setting.MenuItem m : s.items) rows += m.title + m.value + "|";
        // Each item adds title + value + "|". Items with an empty title and value sit between
        // groups, which puts Remove Ads at index 2.
        assertEquals("Screen orientation||Remove Ads$4.5||Rate/review app|Share app|More apps ...||Email support|Version1.2.0|", rows);
        // Before any choice the screen follows the sensor, and the Auto radio button is checked.
        assertEquals(SCREEN_ORIENTATION_SENSOR, s.getRequestedOrientation());
        View row = s.menuList.getAdapter().getView(0, null, s.menuList);
        assertTrue(((RadioButton) row.findViewById(R.id.rb_auto)).isChecked());
        row.findViewById(R.id.rb_portrait).performClick();
        // Picking portrait is both stored through PurchaseManager and applied to the running
        // activity.
        assertEquals(SCREEN_ORIENTATION_SENSOR_PORTRAIT, PurchaseManager.getScreenOrientation(s));
        assertEquals(SCREEN_ORIENTATION_SENSOR_PORTRAIT, s.getRequestedOrientation());

        String id = s.getPackageName(), store = "https://play.google.com/store/apps/details?id=" + id;
        assertEquals("market://details?id=" + id, tap(s, "Rate/review app").getDataString());
        // Share starts a chooser. EXTRA_INTENT holds the inner intent, whose text is the web store
        // link.
        assertEquals(store, tap(s, "Share app").<Intent>getParcelableExtra(EXTRA_INTENT).getStringExtra(EXTRA_TEXT));
        assertEquals("https://publisher.example/get_moreapp.php?package=" + id, tap(s, "More apps ...").getDataString());
        // Email also goes through a chooser. The inner intent's data Uri carries the address as
        // its scheme-specific part.
        assertEquals("support@publisher.example", tap(s, "Email support").<Intent>getParcelableExtra(EXTRA_INTENT).getData().getSchemeSpecificPart());
        // No store app: Rate opens the web page.
        shadowOf(s.getApplication()).checkActivities(true);
        // With checkActivities on, only intents that something resolves can start. The market link
        // has no handler, so Rate falls back to the web store link registered here.
        shadowOf(s.getPackageManager()).addResolveInfoForIntent(new Intent(ACTION_VIEW, Uri.parse(store)), new ResolveInfo());
        assertEquals(store, tap(s, "Rate/review app").getDataString());

        s.findViewById(R.id.imagebutton_other_back).performClick();
        assertTrue(s.isFinishing());
    }

    @Test
    public void adsRowShowsBillingPriceElseCachedElseCheckMark() {
        // initBilling connects to the stub and queries details. After idling, the row shows the
        // stub's price of $4.99.
        PurchaseManager.getInstance().initBilling(RuntimeEnvironment.getApplication());
        idle();
        assertEquals("$4.99", adsRow());
        PurchaseManager.getInstance().skuDetails = null;
        // The row still shows $4.99 after the cached details are cleared, so the price is kept
        // elsewhere from the earlier query.
        assertEquals("$4.99", adsRow());
        AdManager.removeAdsEnabled = true;
        // Once ads are removed, the check mark replaces any price.
        assertEquals("\u2714", adsRow());
    }

    @Test
    public void adsTapFailsUnpaidBuysOwnedAndMarksOnResume() {
        // The controller is kept so the test can pause and resume the activity later.
        ActivityController<Setting> c = Robolectric.buildActivity(Setting.class).setup();
        Setting s = c.get();
        // Nothing is owned in the stub, so the billing flow returns ITEM_UNAVAILABLE and a failure
        // dialog appears.
        tap(s, "Remove Ads");
        assertTrue(dialogText().startsWith("Failed to purchase"));

        // Once the product is owned, the flow succeeds. The purchase is recorded in AdManager and
        // in the "removeads" preferences.
        BillingClient.setOwnedForTest("removeads");
        tap(s, "Remove Ads");
        assertTrue(dialogText().startsWith("You have bought"));
        assertTrue(AdManager.removeAdsEnabled);
        assertTrue(s.getSharedPreferences("removeads", 0).getBoolean("removeads", false));
        boolean[] acked = {false};
        // This asks the stub's store whether the app acknowledged the purchase. p.get(0) is the
        // only owned product.
        BillingClient.newBuilder(s).build().queryPurchasesAsync("inapp", (r, p) -> acked[0] = p.get(0).isAcknowledged());
        idle();
        assertTrue(acked[0]);
        // The row is checked after a pause and resume cycle. This test does not assert whether it
        // changes earlier.
        c.pause().resume();
        assertEquals("\u2714", s.items.get(2).value);
    }

    @Test
    public void segmentIconIsScaledAndCentred() throws Exception {
        CenteredRadioImageButton b = new CenteredRadioImageButton(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.centeredIcon, "@drawable/ic_rate").build());
        // The view is 24 wide and 96 tall. The expected bounds are a 24x24 square centred
        // vertically: top = (96 − 24) / 2 = 36 and bottom = 36 + 24 = 60.
        b.layout(0, 0, 24, 96);
        b.draw(new Canvas());
        // The private field icon is read by reflection, so renaming it breaks this test.
        Field icon = b.getClass().getDeclaredField("icon");
        icon.setAccessible(true);
        assertEquals(new Rect(0, 36, 24, 60), ((android.graphics.drawable.Drawable) icon.get(b)).getBounds());
    }
}
