package app.core;

import kotlin.text.StringsKt;

/** Kotlin-style slicing of strings. */
public class TextSliceKt {
    public static String drop(String s, int n) {
        // An n above the length gives empty text; a negative n throws IllegalArgumentException.
        return StringsKt.drop(s, n);
    }
}
