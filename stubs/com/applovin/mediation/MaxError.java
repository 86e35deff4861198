// Stand-in for AppLovin MAX's MaxError (no ad network here): the app only receives it in its listeners.
package com.applovin.mediation;

public interface MaxError {
}
