// Stand-in for ExoPlayer's Chunk (not available here): only the type this app names.
package com.google.android.exoplayer2.source.chunk;

public class Chunk {
}
