/*
 * Static location hooks for a LocationListenerCompat. Only onLocationsChanged does any work; every
 * other method has an empty body and ignores its arguments.
 */
package app.core;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

public final class LocationListenerHelper {

  /**
   * Calls the single-location callback once per entry, in list order. A list of three locations
   * gives three calls, and an empty list gives none.
   */
  public static void onLocationsChanged(LocationListenerCompat compat,
      @NonNull List<Location> locations) {
    int count = locations.size();
    for (int i = 0; i < count; ++i) {
      compat.onLocationChanged(locations.get(i));
    }
  }

  public static void onStatusChanged(LocationListenerCompat compat, int status) {
  }

  public static void onProviderEnabled(LocationListenerCompat compat,
      @NonNull String provider) {
  }

  public static void onProviderDisabled(LocationListenerCompat compat,
      @NonNull String provider) {
  }

  public static void onStatusChangedWithExtras(LocationListenerCompat compat,
      @NonNull String provider, int status,
      @Nullable Bundle extras) {
  }
}
