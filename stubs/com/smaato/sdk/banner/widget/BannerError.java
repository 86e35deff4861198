// Stand-in for Smaato's BannerError (not available here): only the type this app names.
package com.smaato.sdk.banner.widget;

public final class BannerError {
}
