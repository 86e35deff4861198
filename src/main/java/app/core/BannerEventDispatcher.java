/*
 * Static banner event hooks that take a listener and a BannerView. Every body is empty, so each
 * call ignores its arguments, including the error, and has no effect.
 */
package app.core;

import androidx.annotation.NonNull;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

public final class BannerEventDispatcher {

  public static void onAdLoaded(BannerView.EventListener listener,
      @NonNull BannerView banner) {

  }

  public static void onAdFailed(BannerView.EventListener listener,
      @NonNull BannerView banner, @NonNull BannerError error) {
  }

  public static void onAdClicked(BannerView.EventListener listener,
      @NonNull BannerView banner) {
  }

  public static void onAdExpanded(BannerView.EventListener listener,
      @NonNull BannerView banner) {
  }

  public static void onAdCollapsed(BannerView.EventListener listener,
      @NonNull BannerView banner) {
  }
}
