/*
 * Reads two cache metadata entries: the redirect URI under exo_redir and the content length under
 * exo_len.
 */
package app.core;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

public final class ContentMetadataUtils {

  @Nullable
  public static Uri getRedirectUri(ContentMetadata metadata) {
    // Returns null when no redirect is stored, instead of parsing a missing value.
    String value = metadata.get("exo_redir", (String) null);
    return value != null ? Uri.parse(value) : null;
  }

  public static long getContentLength(ContentMetadata metadata) {
    // Returns -1 when no length has been stored.
    return metadata.get("exo_len", (long) -1);
  }
}
