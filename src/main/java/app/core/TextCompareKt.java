/*
 * Passes string comparisons, replacements and searches to Kotlin's StringsKt, first resolving each
 * defaulted parameter from the fixedFlags mask; defaultMarker is accepted but never read. Where a
 * flag is set, the passed value is ignored and the Kotlin default stands in: false for ignoreCase
 * and 0 for startIndex.
 */
package app.core;

import java.util.Comparator;

import kotlin.text.StringsKt;

/**
 * Kotlin-style comparisons of strings. In fixedFlags a set bit means "use that parameter's
 * default" (bit 0 is the first parameter after the receiver).
 */
public final class TextCompareKt {
    public static boolean startsWith(String s, String prefix, boolean ignoreCase, int fixedFlags, Object defaultMarker) {
        // Mask 2 is bit 1, ignoreCase: when it is set the comparison is case-sensitive whatever
        // ignoreCase says, so startsWith("Hello", "he", true, 2, null) is false.
        return StringsKt.startsWith(s, prefix, (fixedFlags & 2) == 0 && ignoreCase);
    }

    /**
     * Takes ignoreCase as given, with no mask.
     */
    public static boolean startsWithFlag(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase, int fixedFlags, Object defaultMarker) {
        // Same mask rule as startsWith: bit 1 defaults ignoreCase to false.
        return StringsKt.endsWith(s, suffix, (fixedFlags & 2) == 0 && ignoreCase);
    }

    public static boolean endsWithFlag(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    /** Whether suffix ends at index end of s. */
    public static boolean endsWithAt(String s, String suffix, int end, boolean ignoreCase) {
        // The region starts suffix.length() before end; for "report.txt", "port" and end 6 it
        // compares from index 2, so it matches, and a start below zero gives no match.
        return StringsKt.regionMatches(s, end - suffix.length(), suffix, 0, suffix.length(), ignoreCase);
    }

    public static String charsToString(char[] chars) {
        return new String(chars);
    }

    public static String charsToStringRange(char[] chars, int startIndex, int endIndex) {
        // endIndex is exclusive: chars {a, b, c, d} with 1 and 3 give "bc", since the length
        // passed on is endIndex minus startIndex.
        return new String(chars, startIndex, endIndex - startIndex);
    }

    /** String.CASE_INSENSITIVE_ORDER, Kotlin's extension of String's companion. */
    public static Comparator comparatorOf(StringCompanion companion) {
        // The companion argument is not read; every call returns the same JDK comparator, which
        // orders "apple" before "Banana".
        return String.CASE_INSENSITIVE_ORDER;
    }

    public static boolean isBlankText(CharSequence s) {
        // True for empty text or text of whitespace only.
        return StringsKt.isBlank(s);
    }

    public static boolean regionMatchesAt(String s, int thisOffset, String other, int otherOffset, int length,
                                          boolean ignoreCase, int fixedFlags, Object defaultMarker) {
        // ignoreCase is parameter five after the receiver, so its flag is bit 4, mask 16; the
        // offsets and length are always taken as passed.
        return StringsKt.regionMatches(s, thisOffset, other, otherOffset, length, (fixedFlags & 16) == 0 && ignoreCase);
    }

    public static String takeLast(CharSequence s, int n) {
        // Returns the last n characters, or all of s when it is shorter; Kotlin rejects a negative
        // n with IllegalArgumentException.
        return StringsKt.takeLast(s, n).toString();
    }

    public static String replaceChar(String s, char oldChar, char newChar, boolean ignoreCase, int fixedFlags, Object defaultMarker) {
        // Mask 4 is bit 2, ignoreCase, since oldChar and newChar take bits 0 and 1.
        return StringsKt.replace(s, oldChar, newChar, (fixedFlags & 4) == 0 && ignoreCase);
    }

    public static String replaceText(String s, String oldValue, String newValue, boolean ignoreCase, int fixedFlags, Object defaultMarker) {
        // Same bit 2 for ignoreCase as the char version.
        return StringsKt.replace(s, oldValue, newValue, (fixedFlags & 4) == 0 && ignoreCase);
    }

    public static boolean equalsIgnoreCaseText(String s, String other, boolean ignoreCase) {
        // Passes ignoreCase as given; Kotlin's equals counts two nulls as equal.
        return StringsKt.equals(s, other, ignoreCase);
    }

    /** Whether other occurs in s at or after startIndex. */
    public static boolean containsWith(String s, String other, int startIndex, boolean ignoreCase, int fixedFlags, Object defaultMarker) {
        // Mask 2 resets startIndex to 0 and mask 4 resets ignoreCase to false; a found index of 0
        // or more means other is present.
        return StringsKt.indexOf(s, other, (fixedFlags & 2) != 0 ? 0 : startIndex, (fixedFlags & 4) == 0 && ignoreCase) >= 0;
    }
}
