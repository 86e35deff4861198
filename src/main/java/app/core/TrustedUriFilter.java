/*
 * Singleton Uri predicate whose test rejects every input, null included. The and, or and negate
 * combinators are built by PredicateUtils around this filter, and the private constructor keeps
 * INSTANCE as the only instance.
 */
package app.core;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class TrustedUriFilter implements Predicate<Uri> {

  public static final TrustedUriFilter INSTANCE = new TrustedUriFilter();

  private TrustedUriFilter() {
  }

  @Override
  public Predicate<Uri> and(Predicate<? super Uri> predicate) {
    return PredicateUtils.and(this, predicate);
  }

  @Override
  public Predicate<Uri> negate() {
    return PredicateUtils.negate(this);
  }

  @Override
  public Predicate<Uri> or(Predicate<? super Uri> predicate) {
    return PredicateUtils.or(this, predicate);
  }

  @Override
  public final boolean test(Uri uri) {
    return false; // IntentSanitizer.Builder's default: allows no Uri
  }
}
