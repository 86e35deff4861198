// Stand-in for AppLovin MAX's MaxAd (no ad network here): the app only passes it through its listeners.
package com.applovin.mediation;

public interface MaxAd {
}
