/*
 * Decides when AppLovin MAX app-open, interstitial and banner ads are loaded and shown, using
 * static state that every caller shares. init must run first. It reads a remove-ads flag from
 * shared preferences and, only while that flag is false, starts the SDK. The SDK's completion
 * callback marks the SDK ready, records the start time and preloads one app-open ad and one
 * interstitial. Every show and load method checks removeAdsEnabled, directly or through the method
 * it calls, except loadInterstitial. The ad listeners reload after each hide or failed display so
 * the next request can show at once.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.renvenia.MyApplication;
import com.renvenia.english_test_pack_six.R;
import com.safedk.android.internal.special.SpecialsBridge;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AdManager {
    public static boolean adsEnabled = false ;
    /**
     * Set only inside the SDK init callback. Until then showAppOpen returns false and
     * wasInitializedRecently reports false.
     */
    private static boolean sdkInitialized = false;
    /**
     * Epoch milliseconds when SDK initialization completed; 0 means it has not completed yet.
     */
    private static long lastInitTime = 0;
    /**
     * Becomes true after an app-open ad is shown and is never reset here, so later resume calls to
     * showAppOpen return true without showing another.
     */
    private static boolean appOpenShown = false;
    /**
     * The single pending interstitial callback, shared by all callers. Each
     * showInterstitialWithCallback call replaces it, and the interstitial listener fires onClose
     * and then clears it when the ad is hidden or fails to display.
     */
    private static AdCloseCallback adCallback;
    /**
     * When true, ad methods skip loading and showing, and those that return a result return true.
     * init can set it from preferences but never clears it.
     */
    public static boolean removeAdsEnabled = false;
    /**
     * Replaced on every loadAppOpen call; the listener reloads whichever instance this field holds
     * when it fires.
     */
    private static MaxAppOpenAd appOpenAd;
    /**
     * Created by the first loadInterstitial call and reused after that; later calls only reload it
     * and ignore their ad id.
     */
    private static MaxInterstitialAd interstitialAd;


    /**
     * onAdDisplayed runs when the interstitial appears. onClose runs when it is hidden or fails to
     * display, or immediately when ads are removed.
     */
    public interface AdCloseCallback {
        void onAdDisplayed();
        void onClose();
    }

    /**
     * Invoked inside the SDK initialization callback, before the ready flag is set and before ads
     * are preloaded.
     */
    public interface InitCallback {
        void onInitialized();
    }

    /**
     * Destroys the banner found under R.id.maxadview. Does nothing if there is no such view or if
     * ads are removed.
     */
    public static void hideBanner(Activity activity) {
        if (removeAdsEnabled) return;
        MaxAdView adView=activity.findViewById(R.id.maxadview);
        if(adView != null) {
            SpecialsBridge.maxAdViewDestroy(adView);
        }
    }



    /**
     * Returns true when the ad was shown or ads are removed, in which case onClose has already
     * run. Returns false when no ad was ready; a load starts and the callback stays stored, so it
     * fires when a later interstitial is hidden or fails, unless another call replaces it first.
     */
    public static boolean showInterstitialWithCallback(Activity activity, AdCloseCallback callback) {
        if (removeAdsEnabled) {
            if (callback != null) callback.onClose();
            return true;
        }

        // Stored before the readiness check so the listener can reach it once showAd runs.
        adCallback = callback;

        if (interstitialAd  != null && interstitialAd .isReady() ) {
            interstitialAd.showAd();
            return true;
        } else {
            loadInterstitial(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID");
            return false;
        }
    }
    public static boolean showInterstitial(Activity activity) {
        return showInterstitialWithCallback(activity, null);
    }
    /**
     * The context must be an Activity, because the init callback casts it to load the
     * interstitial. The three preference reads run in order only while the flag is still false,
     * and each sits in its own try so a failed read falls through to the next.
     */
    public static void init(Context context, InitCallback callback) {

        try {
            if(removeAdsEnabled==false){
                SharedPreferences sp = context.getSharedPreferences("removeads", Context.MODE_PRIVATE);
                if(sp!=null){
                    removeAdsEnabled  = sp.getBoolean("removeads",false);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if(removeAdsEnabled==false){
                // Reads the same file and key through the application object; if getInstance
                // fails, the catch moves on to the next source.
                SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("removeads", Context.MODE_PRIVATE);
                if(sp!=null){
                    removeAdsEnabled  = sp.getBoolean("removeads",false);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if(removeAdsEnabled==false){
                // Last source: the same removeads key stored in the MyLessonsFile preferences.
                SharedPreferences sp = context.getSharedPreferences("MyLessonsFile", Context.MODE_PRIVATE);
                if(sp!=null){
                    removeAdsEnabled  = sp.getBoolean("removeads",false);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }


        // Once ads are removed the SDK is never started, and showAppOpen returns true at its first
        // check.
        if (removeAdsEnabled) return;

        AppLovinSdk.getInstance( context ).setMediationProvider( "max" );
        AppLovinPrivacySettings.setHasUserConsent(true, context);
        AppLovinSdk.initializeSdk(context, (configuration) -> {
            // This runs before sdkInitialized is set, so a showAppOpen call made from
            // onInitialized returns false.
            if (callback != null) callback.onInitialized();
            sdkInitialized = true;
            lastInitTime = new Date().getTime();
            loadAppOpen(context);
            loadInterstitial((Activity) context, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        });
    }

    /**
     * Any exception is printed and ignored, including one from a null view in either branch. When
     * adView is null and ads are on, the method falls back to R.id.maxadview.
     */
    public static void showBanner(Activity activity,MaxAdView adView) {
        try {
            if (removeAdsEnabled) {
                adView.setVisibility(View.GONE);
                adView.stopAutoRefresh();
                SpecialsBridge.maxAdViewDestroy(adView);
                return;
            }
            if(adView==null){
                adView= activity.findViewById(R.id.maxadview);
            }
            adView.setVisibility(View.VISIBLE);
            adView.setBackgroundColor(Color.DKGRAY);
            adView.loadAd();
        }catch(Throwable e) {
            e.printStackTrace();
        }
    }

    public static void showDefaultBanner(Activity activity) {
        showBanner(activity, activity.findViewById(R.id.maxadview));
    }

    /**
     * Each call builds a new app-open ad and starts loading it. The listener reloads after the ad
     * is hidden or fails to display, so one is ready for the next showAppOpen.
     */
    public static void loadAppOpen(Context context) {
        if (removeAdsEnabled) return;
        try{
            appOpenAd = new MaxAppOpenAd( "YOUR_APP_OPEN_AD_UNIT_ID", context );
            appOpenAd.setListener( new MaxAdListener() {
                @Override
                public void onAdLoaded(final MaxAd ad) { }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) { }

                @Override
                public void onAdDisplayed(final MaxAd ad) { }

                @Override
                public void onAdHidden(final MaxAd ad) {
                    appOpenAd.loadAd();
                }

                @Override
                public void onAdClicked(final MaxAd ad) { }

                @Override
                public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {appOpenAd.loadAd();}
            } );

           appOpenAd.loadAd();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns true when an ad was shown, when ads are removed, or on resume when an ad was already
     * shown. Otherwise it returns false after starting a load.
     */
    public static boolean showAppOpen(Activity activity, boolean onResume) {
        if (removeAdsEnabled) return true;
        if (!sdkInitialized) return false;
        if (onResume && appOpenShown) return true;
        // Suppresses resume ads for 5 minutes after SDK start. For example, 3 minutes after start
        // gives 180000 ms, which is under 300000, so the method returns false without loading.
        if (onResume && wasInitializedRecently(5)) return false;

        if(appOpenAd != null) {
            if (appOpenAd.isReady()) {
                appOpenAd.showAd();
                appOpenShown = true;
                return true;
            }
            // The ad exists but is not ready, so start a load and report false; the caller can try
            // again later.
            appOpenAd.loadAd();

        }
        else {
            loadAppOpen(activity);

        }
        return false;
    }

    /**
     * Skips only the resume checks; it still needs the SDK to be ready and still honors
     * removeAdsEnabled.
     */
    public static boolean showAppOpenImmediately(Activity activity) {
        return showAppOpen(activity, false);
    }



    /**
     * Compares elapsed milliseconds against minutes * 60000; for example, 5 minutes is 300000 ms.
     * Returns false until init has completed.
     */
    public static boolean wasInitializedRecently(long minutes) {
        if (lastInitTime == 0 || !sdkInitialized) return false;
        long now = new Date().getTime();
        long diff = now - lastInitTime;
        return diff < minutes * 60000;
    }
    public static void loadInterstitial(Activity activity, String adId) {
        if(interstitialAd != null) {
            interstitialAd.loadAd();
        } else {
            interstitialAd = new MaxInterstitialAd(adId, activity);
            interstitialAd.loadAd();
            interstitialAd.setListener(new MaxAdListener() {
                // Count of consecutive failed loads for this listener; it resets to 0 on any
                // successful load.
                int retryAttempt = 0;

                @Override
                public void onAdLoaded(final MaxAd ad) {
                    retryAttempt = 0;
                }

                @Override
                public void onAdDisplayFailed(final MaxAd maxAd,final MaxError maxError) {
                    try {
                        if (adCallback != null) { adCallback.onClose(); }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    interstitialAd.loadAd();

                    adCallback = null;
                }

                @Override
                public void onAdDisplayed(final MaxAd ad) {
                    try {
                        if (adCallback != null) { adCallback.onAdDisplayed(); }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked(final MaxAd ad) {

                }

                @Override
                public void onAdHidden(final MaxAd ad) {
                    try {
                        if (adCallback != null) { adCallback.onClose(); }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    interstitialAd.loadAd();

                    // Cleared after onClose so the same callback cannot fire again for a later ad.
                    adCallback = null;
                }

                @Override
                public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                    retryAttempt++;
                    // retry with exponential backoff, at most twice
                    if (retryAttempt < 3) {
                        // The delay is 2^retryAttempt seconds, so the first retry waits 2 s and
                        // the second waits 4 s.
                        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                        // A Handler built with no arguments uses the calling thread's Looper, so
                        // the reload is posted back to that thread.
                        new Handler().postDelayed(() -> reloadInterstitial(), delayMillis);
                    }
                }

                private void reloadInterstitial() {
                    interstitialAd.loadAd();
                }
            });
        }
    }
}
