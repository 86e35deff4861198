// Stand-in for AppLovin's AppLovinSdkConfiguration (no ad network here): the app only receives it when the SDK is set up.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
