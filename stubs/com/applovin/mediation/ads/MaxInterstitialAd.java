// Stand-in for AppLovin MAX's MaxInterstitialAd (no ad network here): an interstitial ad that never loads; only the members this app calls.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd extends FullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }
}
