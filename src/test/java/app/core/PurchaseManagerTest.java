/*
 * Drives PurchaseManager's announcement check and its billing flow inside an activity. https
 * requests are answered from a system property, and BillingClient is steered through its test
 * hooks. announce serves a file, waits for the threads the check starts and returns the dialog
 * text. yes presses the dialog's positive button and returns the link of the activity it started.
 * reset clears billing and ad state before each test.
 */
package app.core;

import static com.renvenia.activity.SettingTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.io.*;
import java.net.*;

@RunWith(RobolectricTestRunner.class)
public class PurchaseManagerTest {
    // One factory per JVM for all sandboxes: https serves the property's text, never the network.
    static void serveOrRefuse() {
        try {
            URL.setURLStreamHandlerFactory(p -> !p.equals("https") ? null : new URLStreamHandler() {
                protected URLConnection openConnection(URL u) throws IOException {
                    // Read on every connection, so each test can serve different text without
                    // replacing the factory.
                    String text = System.getProperty("served");
                    if (text == null) throw new IOException("offline: " + u);
                    return new URLConnection(u) {
                        public void connect() { }
                        public InputStream getInputStream() { return new ByteArrayInputStream(text.getBytes()); }
                    };
                }
            });
        } catch (Error factoryAlreadyDefined) { }
    }

    private final Activity activity = Robolectric.setupActivity(AppCompatActivity.class);
    private final PurchaseManager manager = PurchaseManager.getInstance();

    @Before
    public void reset() {
        serveOrRefuse();
        BillingClient.resetForTest();
        AdManager.removeAdsEnabled = false;
    }

    // Serves the file, runs the check, waits for its thread; answers the dialog's text.
    private String announce(String file) throws Exception {
        System.setProperty("served", file);
        ThreadGroup group = new ThreadGroup("fetch");
        // A thread started by caller joins the "fetch" group by default, which lets enumerate
        // below find the background fetch. The same array receives enumerate's result, so at most
        // one such thread is joined.
        Thread caller = new Thread(group, () -> manager.checkAnnouncementAsync(activity)), fetch[] = {caller};
        caller.start();
        caller.join();
        if (group.enumerate(fetch) > 0) fetch[0].join();
        // Cleared so that later https requests fail with IOException instead of seeing this text.
        System.clearProperty("served");
        idle();
        return dialogText();
    }

    private String yes() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void announcementOffersUpdateToOlderAppAndYesOpensLink() throws Exception {
        assertNull(announce("Old\nx\n1.2.0"));
        assertEquals("Update", announce("Update\ncom.next\n1.10.0"));
        assertEquals("market://details?id=com.next", yes());
        assertEquals("News", announce("News\nhttps://x.org"));
        assertEquals("https://x.org", yes());
    }

    @Test
    public void cancelledBuyShowsNothingInitBillingRestoresOwned() {
        // With the user cancelling, connectBilling must show no dialog and leave removeAdsEnabled
        // off. A later initBilling that finds "removeads" owned must turn it on.
        BillingClient.setUserCanceledForTest(true);
        manager.connectBilling(activity);
        idle();
        assertNull(dialogText());
        assertFalse(AdManager.removeAdsEnabled);
        BillingClient.setOwnedForTest("removeads");
        manager.initBilling(activity);
        idle();
        assertTrue(AdManager.removeAdsEnabled);
    }
}
