/*
 * Static accessor that returns the owner's Lifecycle; the owner must not be null because
 * getLifecycle is called on it.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleHelper {
  @NonNull
  public static Lifecycle lifecycleOf(LifecycleRegistryOwner owner) {
    return owner.getLifecycle();
  }
}
