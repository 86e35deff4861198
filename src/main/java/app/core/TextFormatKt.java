package app.core;

import kotlin.text.StringsKt;

/** Kotlin-style formatting of strings. */
public final class TextFormatKt {
    /** Bit 0 of fixedFlags set: suffix takes its default, the empty string (nothing removed). */
    public static String removeSuffixText(String s, String suffix, int fixedFlags, Object defaultMarker) {
        // For example, "file.txt" with ".txt" and mask 0 gives "file".
        return StringsKt.removeSuffix(s, (fixedFlags & 1) != 0 ? "" : suffix);
    }
}
