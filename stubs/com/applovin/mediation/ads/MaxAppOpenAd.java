// Stand-in for AppLovin MAX's MaxAppOpenAd (no ad network here): an app-open ad that never loads; only the members this app calls.
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends FullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId);
    }
}
