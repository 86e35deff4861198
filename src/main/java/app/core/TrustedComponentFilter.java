/*
 * Singleton ComponentName predicate whose test rejects every input, null included. The and, or and
 * negate combinators are built by PredicateUtils with this filter as one operand, and the private
 * constructor keeps INSTANCE as the only instance.
 */
package app.core;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class TrustedComponentFilter implements Predicate<ComponentName> {

  public static final TrustedComponentFilter INSTANCE = new TrustedComponentFilter();

  private TrustedComponentFilter() {
  }

  @Override
  public Predicate<ComponentName> and(Predicate<? super ComponentName> predicate) {
    return PredicateUtils.and(this, predicate);
  }

  @Override
  public Predicate<ComponentName> negate() {
    return PredicateUtils.negate(this);
  }

  @Override
  public Predicate<ComponentName> or(Predicate<? super ComponentName> predicate) {
    return PredicateUtils.or(this, predicate);
  }

  @Override
  public final boolean test(ComponentName component) {
    return false; // IntentSanitizer.Builder's default: allows no component
  }
}
