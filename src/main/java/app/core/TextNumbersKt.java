package app.core;

import kotlin.text.StringsKt;

/** Kotlin-style number parsing: null instead of an exception. */
public final class TextNumbersKt {
    public static Integer toIntOrNull(String s) {
        // Returns null for text that is not a number, for empty text, and for values out of range.
        return StringsKt.toIntOrNull(s);
    }

    public static Long toLongOrNull(String s) {
        return StringsKt.toLongOrNull(s);
    }
}
