/*
 * Static transfer event hooks taking a com.applovin.exoplayer2.b.h.c object; all four bodies are
 * empty, so every call does nothing.
 */
package app.core;

public final class TransferEventDispatcher {

  public static void onTransferProgress(
      com.applovin.exoplayer2.b.h.c listener, long bytesTransferred) {

  }

  public static void onTransferError(com.applovin.exoplayer2.b.h.c listener, Exception error) {

  }

  public static void onTransferEnd(com.applovin.exoplayer2.b.h.c data) {

  }

  public static void onTransferStart(
      com.applovin.exoplayer2.b.h.c listener, long dataLength) {

  }
}
