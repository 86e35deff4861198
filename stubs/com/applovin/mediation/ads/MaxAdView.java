// Stand-in for AppLovin MAX's MaxAdView (no ad network here): a plain view that layouts can hold and that never shows an ad; only the members this app calls.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public MaxAdView(Context context) {
        super(context);
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No ad network: nothing loads, and no listener waits on this view.
    public void loadAd() {
    }

    // Nothing loaded, so nothing refreshes.
    public void stopAutoRefresh() {
    }

    // No ad holds resources to free.
    public void destroy() {
    }
}
