/*
 * Static hooks for enabling, disabling and activating a track selection and for deciding whether
 * to cancel a load. The void hooks do nothing, and shouldCancelLoad always returns false, so no
 * load is cancelled here.
 */
package app.core;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

public final class TrackSelectionHelper {
    public static void disableSelection(ExoTrackSelection exoTrackSelection) {
    }

    public static void enableSelection(ExoTrackSelection exoTrackSelection) {
    }

    public static boolean shouldCancelLoad(ExoTrackSelection exoTrackSelection, long playbackPositionUs, Chunk loadingChunk, List queue) {
        return false;
    }

    public static void setSelectionActive(ExoTrackSelection exoTrackSelection, boolean playWhenReady) {
    }
}
