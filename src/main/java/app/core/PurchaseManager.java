/*
 * Groups app-wide helpers around one shared instance: in-app billing for the single remove-ads
 * product, a background announcement check, HTML printing through a WebView made just for
 * printing, the saved screen orientation and link opening. initBilling sets up a client that
 * caches product details and re-applies purchases already owned. connectBilling replaces that
 * client with one that starts the purchase flow once connected. Both routes end in handlePurchase,
 * which saves the unlock in preferences and acknowledges it. handlePurchase needs the
 * billingClient field, so it does nothing after initBilling's disconnect callback clears that
 * field.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.renvenia.MyApplication;
import com.safedk.android.utils.Logger;

import com.renvenia.english_test_pack_six.R;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.apache.commons.io.IOUtils;

public class PurchaseManager {
	/**
	 * Used as the product id in billing queries, as the preferences file name, and as the boolean
	 * key inside that file that records the unlock.
	 */
	public static final String REMOVE_ADS = "removeads";
	/**
	 * Created on the first getInstance call and shared after that.
	 */
	private static PurchaseManager instance;
	public static String audioPath = "";
	/**
	 * Replaced by initBilling and connectBilling, and cleared by initBilling's disconnect
	 * callback. handlePurchase checks it before doing anything.
	 */
	private BillingClient billingClient;
	/**
	 * Filled by the product-details query in initBilling. It stays null until that callback runs.
	 */
	public List<SkuDetails> skuDetails;
	public static SQLiteDatabase database;
	private static WebView printWebView;

	/**
	 * Purchase listener for clients built by connectBilling. An OK code with a non-null list
	 * applies each purchase and shows the success dialog, even when the list is empty. A user
	 * cancel shows nothing, and every other code shows the failure dialog.
	 */
	private void showPurchaseResult(final Activity activity, BillingResult result, final List purchases) {
		if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
			for (Object purchase1 : purchases) {
				Purchase purchase = (Purchase) purchase1;
				handlePurchase(purchase);
			}

			final AlertDialog successDialog = new AlertDialog.Builder(activity).create();
			successDialog.setMessage("You have bought the \"RemoveAds\". Excellent choice!");
			successDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Ok",
					(d, w) -> d.dismiss());
			successDialog.show();
		} else if (result.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
			// cancelled by the user: nothing to show
		} else {
			final AlertDialog failureDialog = new AlertDialog.Builder(activity).create();
			failureDialog.setMessage("Failed to purchase the \"RemoveAds\".");
			failureDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Close",
					(d, w) -> d.dismiss());
			failureDialog.show();
		}
	}

	/**
	 * Stores the orientation in the same preferences file and key that getScreenOrientation reads.
	 * apply writes to disk asynchronously.
	 */
	public static void saveScreenOrientation(Context activity, int orientation) {
		SharedPreferences sharedPreferences = activity.getSharedPreferences("MyLessonsFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("Screen-Orientation", orientation);
		editor.apply();
	}

	/**
	 * Turns a dotted version into one number by splitting at the last dot and giving each later
	 * part two decimal places. For example, "1.2.3" becomes (1*100+2)*100+3 = 10203. A non-numeric
	 * part makes Long.valueOf throw, and fetchAnnouncement catches that.
	 */
	private static long parseVersion(String version) {
		version = version.trim();
		if (version.contains(".")) {
			final int index = version.lastIndexOf(".");
			return parseVersion(version.substring(0, index)) * 100 + parseVersion(version.substring(index + 1));
		} else {
			return Long.valueOf(version);
		}
	}

	/**
	 * Sends the page in webView to the system print service as an A5 job named after the app. The
	 * status is read right after print returns, so a job still in progress shows no toast. Any
	 * exception shows the failure toast.
	 */
	public static void printView(final WebView webView, Activity activity) {
		if (webView == null) {
			Toast.makeText(activity.getApplicationContext(), "print failed", Toast.LENGTH_LONG).show();
			return;
		}
		try {
			// Get a PrintManager instance
			final PrintManager printManager = (PrintManager) activity
					.getSystemService(Context.PRINT_SERVICE);

			final String jobName = activity.getString(R.string.app_name) + " Document";

			// Get a print adapter instance
			final PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
			final PrintAttributes.Builder builder = new PrintAttributes.Builder();
			builder.setMediaSize(PrintAttributes.MediaSize.ISO_A5);
			// Create a print job with name and adapter instance
			final PrintJob printJob = printManager.print(jobName, printAdapter, builder.build());

			// Check the job status
			if (printJob.isCompleted()) {
				Toast.makeText(activity.getApplicationContext(), "print complete", Toast.LENGTH_LONG).show();
			} else if (printJob.isFailed()) {
				Toast.makeText(activity.getApplicationContext(), "print failed", Toast.LENGTH_LONG).show();
			}
		} catch (Exception ignored) {
			Toast.makeText(activity.getApplicationContext(), "print failed", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Loads html into a new WebView with the asset Data folder as the base, so relative references
	 * resolve there. Printing happens from onPageFinished once loading ends. AppState.printStarted
	 * is set before the page has loaded.
	 */
	public static void printHtml(Activity activity, String html) {
		final WebView webView = new WebView(activity);
		// The adapter is made once the page has loaded; the field keeps the view alive until then.
		printWebView = webView;
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				printView(view, activity);
				// Drops the reference once printView has made the adapter from the loaded page.
				printWebView = null;
			}
		});
		webView.loadDataWithBaseURL("file:///android_asset/Data/", html, "text/HTML", "UTF-8", null);
		AppState.printStarted = true;
	}

	/**
	 * Creates the shared instance on the first call and returns the same one afterwards.
	 */
	public static PurchaseManager getInstance() {
		if (instance == null)
			instance = new PurchaseManager();
		return instance;
	}

	/**
	 * Returns the value stored by saveScreenOrientation, or SCREEN_ORIENTATION_SENSOR when none
	 * has been saved.
	 */
	public static int getScreenOrientation(Context activity) {
		final SharedPreferences sharedPreferences = activity.getSharedPreferences("MyLessonsFile", Context.MODE_PRIVATE);
		return sharedPreferences.getInt("Screen-Orientation", ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}

	/**
	 * Purchase listener for the client from initBilling. It applies each purchase on an OK result
	 * without any dialog and drops every other result.
	 */
	private void handlePurchaseUpdate(BillingResult result, List purchases) {
		if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
			for (Object purchase1 : purchases) {
				Purchase purchase = (Purchase) purchase1;
				handlePurchase(purchase);
			}
		}
	}

	/**
	 * Unlocks ad removal only for a purchase that lists the remove-ads product and is in PURCHASED
	 * state, so pending purchases are left alone. The flag is set in memory and saved under
	 * REMOVE_ADS. The purchase is then acknowledged if it has not been, with onAcknowledged as the
	 * callback.
	 */
	private void handlePurchase(Purchase purchase) {
		// The client is needed for acknowledgement, and without one even the unlock is skipped.
		if (billingClient == null) return;
		if (purchase.getSkus().contains(REMOVE_ADS) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
			AdManager.removeAdsEnabled = true;
			SharedPreferences removedAds = MyApplication.getAppContext().getSharedPreferences(REMOVE_ADS, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = removedAds.edit();
			editor.putBoolean(REMOVE_ADS, true);
			editor.apply();
			if (!purchase.isAcknowledged()) {
				AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
						.setPurchaseToken(purchase.getPurchaseToken()).build();
				PurchaseManager.this.billingClient.acknowledgePurchase(params, PurchaseManager::onAcknowledged);
			}
		}
	}

	/**
	 * Returns true only when an active network exists and reports connected. No active network
	 * gives false.
	 */
	public static boolean isNetworkConnected(Context context) {
		final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni != null && ni.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Null, empty and whitespace-only strings count as blank, so "  " gives true.
	 */
	public static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}

	/**
	 * A link that does not start with "http" is treated as a package id and opened in the store
	 * app. If no activity handles the market scheme, it falls back to the store web page. Other
	 * links open in a browser.
	 */
	private static void openLink(String link, Activity activity, DialogInterface dialog, int which) {
		if (!link.startsWith("http")) {
			try {
				startActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
			} catch (ActivityNotFoundException anfe) {
				startActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link)));
			}
		} else {
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			startActivity(activity, browserIntent);
		}
	}

	/**
	 * Yes opens the link through openLink, and No just dismisses the dialog.
	 */
	private static void showUpdateDialog(Activity activity, String message, String link) {
		androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(activity).create();
		dialog.setMessage(message);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes",
				(d, w) -> {
					openLink(link, activity, d, w);
				});
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No",
				(d, w) -> d.dismiss());
		dialog.show();
	}

	/**
	 * Reads a text file from the server, named after the package. The first line is the message,
	 * the second the link, and an optional third line the minimum version. With fewer than two
	 * lines nothing is shown. The dialog is skipped when the installed version is at least the
	 * minimum, for example installed 2.1 (201) against 2.0 (200). Errors are printed, and a
	 * message read before an error is still shown.
	 */
	private static void fetchAnnouncement(Activity activity) {
		String message = "", link = "";
		try {
			final String url = "https://apps.example/Data/Education/" + activity.getPackageName() + ".msg";
			// Blocking network read, which runs on the background thread started by
			// checkAnnouncementAsync.
			String[] lines = IOUtils.toString(new URL(url), "UTF-8").split("\n");
			if (lines.length > 1) {
				message = lines[0];
				link = lines[1];
			}
			if (lines.length > 2) {
				final String requiredVersion = lines[2];
				final PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
				if (parseVersion(packageInfo.versionName) >= parseVersion(requiredVersion)) return;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (!message.isEmpty()) {
			String finalMessage = message;
			String finalLink = link;
			// Android views must be built on the UI thread, so the dialog is posted there from the
			// background thread.
			activity.runOnUiThread(() -> showUpdateDialog(activity, finalMessage, finalLink));
		}
	}

	/**
	 * Starts a new low-priority thread on each call, so the network read stays off the calling
	 * thread.
	 */
	public void checkAnnouncementAsync(final Activity activity) {
		Thread t = new Thread(() -> {
			fetchAnnouncement(activity);
		});
		t.setPriority(Thread.MIN_PRIORITY);
		t.start();
	}

	/**
	 * Ends any previous client and builds a new one whose purchase results go to
	 * showPurchaseResult. On a successful connection it asks for the remove-ads product details
	 * and launches the purchase flow with them.
	 */
	public void connectBilling(final Activity activity) {
		final PurchasesUpdatedListener purchasesUpdatedListener = (result, purchases) -> showPurchaseResult(activity, result, purchases);
		// Closes the old client's connection before the field is overwritten, since nothing else
		// would end it afterwards.
		if (billingClient != null) billingClient.endConnection();
		billingClient = BillingClient.newBuilder(activity).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingServiceDisconnected() {
				try {
					// The connection-loss dialog is shown only while the activity is still alive.
					// Errors while showing it are printed.
					if (activity == null) return;
					if (activity.isFinishing()) return;
					AlertDialog dialog = new AlertDialog.Builder(activity).create();
					dialog.setMessage("Can't connect to Google Play service. Please check your internet & try again!");
					dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Close", (d, e) -> d.dismiss());
					dialog.show();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			// Uses only the first entry of the details list, and a null or empty list ends without
			// a purchase flow. The result code is not checked.
			private void launchFlow(Activity activity, BillingResult result, final List skuDetailsList) {
				if (skuDetailsList == null || skuDetailsList.size() == 0) return;
				Object skuDetails = skuDetailsList.get(0);
				BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails((SkuDetails) skuDetails).build();
				billingClient.launchBillingFlow(activity, flowParams);
			}

			@Override
			public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					final List<String> skuList = new ArrayList<>();
					skuList.add(REMOVE_ADS);
					final SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
					params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
					billingClient.querySkuDetailsAsync(params.build(),
							(billingResult1, skuDetailsList) -> launchFlow(activity, billingResult1, skuDetailsList));
				}
			}
		});
	}

	/**
	 * Builds the startup client. On a successful connection it caches the remove-ads details in
	 * skuDetails and re-applies purchases the account already owns. Exceptions during setup are
	 * printed.
	 */
	public void initBilling(Context context) {
		try {
			billingClient = BillingClient.newBuilder(context).setListener((result, purchases) -> handlePurchaseUpdate(result, purchases)).enablePendingPurchases().build();
			billingClient.startConnection(new BillingClientStateListener() {
				@Override
				public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
						final List<String> skuList = new ArrayList<>();
						skuList.add(REMOVE_ADS);
						final SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
						params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
						billingClient.querySkuDetailsAsync(params.build(),
								(billingResult1, skuDetailsList) -> skuDetails = skuDetailsList);
						// Each owned purchase goes through handlePurchase, which also acknowledges
						// any that are still unacknowledged.
						billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult1, purchases) -> {
							for (Object purchase1 : purchases) {
								Purchase purchase = (Purchase) purchase1;
								handlePurchase(purchase);
							}
						});
					}
				}

				@Override
				public void onBillingServiceDisconnected() {
					// Clearing the field turns later handlePurchase calls into no-ops until a new
					// client is built.
					PurchaseManager.this.billingClient = null;
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// Logs the call, then starts the activity if there is an intent
	public static void startActivity(Activity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}

	private static void onAcknowledged(BillingResult result) {
		// nothing to do once the purchase is acknowledged
	}
}
