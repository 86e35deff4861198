package app.core;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

public final class TrackSelectionHelper {
    public static void disableSelection(ExoTrackSelection exoTrackSelection) {
    }

    public static void enableSelection(ExoTrackSelection exoTrackSelection) {
    }

    public static boolean shouldCancelLoad(ExoTrackSelection exoTrackSelection, long j, Chunk chunk, List list) {
        return false;
    }

    public static void setSelectionActive(ExoTrackSelection exoTrackSelection, boolean z) {
    }
}
