// Stand-in for AppLovin's AppLovinPrivacySettings: only the members this app calls.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    // No ad network here to hear the consent.
    public static void setHasUserConsent(boolean consent, Context context) {
    }
}
