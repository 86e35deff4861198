/*
 * Static forwarders to SupportMenuItem's content-description and tooltip setters. Each returns
 * whatever the setter returns, so calls can be chained.
 */
package app.core;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemHelper {

  @NonNull
  public static MenuItem setContentDescriptionCompat(SupportMenuItem menuItem,
                                                     @Nullable CharSequence description) {
    return menuItem.setContentDescription(description);
  }

  @NonNull
  public static MenuItem setTooltipTextCompat(SupportMenuItem menuItem,
                                              @Nullable CharSequence tooltipText) {
    return menuItem.setTooltipText(tooltipText);
  }
}
