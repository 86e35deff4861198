/*
 * Static callback hooks, each taking an an.b object followed by event data such as reasons, flags,
 * errors or states. Every body is empty, so a call reads none of its arguments, forwards nothing
 * and has no effect, and null arguments cause no error whether or not they are marked @Nullable.
 * Four of the hooks carry @Deprecated.
 */
package app.core;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.ad;

public final class PlayerEventDispatcher {

  /**
   * The first parameter is named player here and in onPlayWhenReadyChanged, yet it has the same
   * an.b type as every other hook's listener.
   */
  public static void onMediaItemTransition(an.b player, @Nullable ab mediaItem, int reason) {
  }

  public static void onPlaybackParametersChanged(
      an.b listener, ac playbackParameters) {

  }

  public static void onPlayerError(an.b listener, ak error) {
  }

  public static void onTrackSelectionChanged(
      an.b listener, am trackSelectionParameters) {

  }

  public static void onAvailableCommandsChanged(
      an.b listener, an.a availableCommands) {

  }

  public static void onPositionDiscontinuity(
      an.b listener,
      an.e oldPosition,
      an.e newPosition,
      int reason) {

  }

  public static void onTimelineChanged(
      an.b listener,
      an player,
      an.c events) {
  }

  public static void onVideoSizeChanged(
      an.b listener, com.applovin.exoplayer2.ba videoSize, int reason) {

  }

  public static void onTracksChanged(
      an.b listener, ad trackGroups, com.applovin.exoplayer2.j.h trackSelections) {

  }

  @Deprecated
  public static void onPlayerStateChanged(
      an.b listener, boolean playWhenReady, int playbackState) {
  }

  @Deprecated
  public static void onSeekProcessed(an.b listener) {
  }

  public static void onRepeatModeChanged(an.b listener, int repeatMode) {

  }

  /**
   * The error may be null according to its annotation; onPlayerError takes the same type without
   * that annotation.
   */
  public static void onPlayerErrorChanged(
      an.b listener, @Nullable ak error) {

  }

  public static void onPlayWhenReadyChanged(
      an.b player, boolean playWhenReady, int reason) {

  }

  public static void onIsPlayingChanged(an.b listener, boolean isPlaying) {

  }

  public static void onPlaybackStateChanged(an.b listener, int playbackState) {
  }

  @Deprecated
  public static void onLoadingChanged(an.b listener, boolean isLoading) {
  }

  public static void onShuffleModeChanged(an.b listener, int shuffleModeEnabled) {

  }

  public static void onSkipSilenceChanged(an.b listener, boolean skipSilenceEnabled) {
  }
  @Deprecated
  public static void onDeviceVolumeChanged(an.b listener, int volume) {
  }

  public static void onDeviceMutedChanged(an.b listener, boolean muted) {
  }
}
