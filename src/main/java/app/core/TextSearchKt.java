/*
 * Forwards substring, search, trim, pad and split calls to Kotlin's StringsKt after filling in
 * defaulted parameters from fixedFlags, while defaultMarker is accepted unread. Each masked
 * parameter takes Kotlin's default: s itself for the missing-delimiter result, 0 or the last index
 * for a start position, false for ignoreCase, a space for padding and 0 for a split limit.
 */
package app.core;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin-style searching and trimming of strings. In fixedFlags a set bit means "use that
 * parameter's default" (bit 0 is the first parameter after the receiver).
 */
public final class TextSearchKt {
    public static String substringAfterChar(String s, char delimiter, String missing, int fixedFlags, Object defaultMarker) {
        // Bit 1 covers missing, whose default is s itself: substringAfterChar("abc", '.', null, 2,
        // null) returns "abc", while mask 0 with "none" returns "none".
        return StringsKt.substringAfter(s, delimiter, (fixedFlags & 2) != 0 ? s : missing);
    }

    public static String substringAfterString(String s, String delimiter, String missing, int fixedFlags, Object defaultMarker) {
        // Same rule with a string delimiter; the text after its first occurrence is returned.
        return StringsKt.substringAfter(s, delimiter, (fixedFlags & 2) != 0 ? s : missing);
    }

    public static String substringAfterLastChar(String s, char delimiter, String missing, int fixedFlags, Object defaultMarker) {
        // Takes what follows the last delimiter: "a.b.c" with '.' gives "c".
        return StringsKt.substringAfterLast(s, delimiter, (fixedFlags & 2) != 0 ? s : missing);
    }

    public static String substringBeforeChar(String s, char delimiter, String missing, int fixedFlags, Object defaultMarker) {
        // Text before the first delimiter, or the missing value when there is none.
        return StringsKt.substringBefore(s, delimiter, (fixedFlags & 2) != 0 ? s : missing);
    }

    public static String substringBeforeString(String s, String delimiter, String missing, int fixedFlags, Object defaultMarker) {
        // With a string delimiter, "key=val=x" and "=" give "key".
        return StringsKt.substringBefore(s, delimiter, (fixedFlags & 2) != 0 ? s : missing);
    }

    public static boolean containsChar(CharSequence s, char c, boolean ignoreCase, int fixedFlags, Object defaultMarker) {
        // Bit 1 is ignoreCase here, as c takes bit 0.
        return StringsKt.contains(s, c, (fixedFlags & 2) == 0 && ignoreCase);
    }

    public static boolean containsText(CharSequence s, CharSequence other, boolean ignoreCase, int fixedFlags, Object defaultMarker) {
        return StringsKt.contains(s, other, (fixedFlags & 2) == 0 && ignoreCase);
    }

    public static int indexOfChar(CharSequence s, char c, int startIndex, boolean ignoreCase, int fixedFlags, Object defaultMarker) {
        // Mask 2 starts the search at 0; mask 4 makes it case-sensitive.
        return StringsKt.indexOf(s, c, (fixedFlags & 2) != 0 ? 0 : startIndex, (fixedFlags & 4) == 0 && ignoreCase);
    }

    public static int indexOfString(CharSequence s, String str, int startIndex, boolean ignoreCase, int fixedFlags, Object defaultMarker) {
        return StringsKt.indexOf(s, str, (fixedFlags & 2) != 0 ? 0 : startIndex, (fixedFlags & 4) == 0 && ignoreCase);
    }

    public static int lastIndexOfChar(CharSequence s, char c, int startIndex, boolean ignoreCase, int fixedFlags, Object defaultMarker) {
        // The backward search defaults to the last index: for "c.b.c", 'c', startIndex 0 and mask
        // 2 it starts at 4 and returns 4, while without the mask it starts at 0 and returns 0.
        return StringsKt.lastIndexOf(s, c, (fixedFlags & 2) != 0 ? s.length() - 1 : startIndex, (fixedFlags & 4) == 0 && ignoreCase);
    }

    public static int lastIndexOfString(CharSequence s, String str, int startIndex, boolean ignoreCase, int fixedFlags, Object defaultMarker) {
        // Same default start, s.length() - 1, for a string needle.
        return StringsKt.lastIndexOf(s, str, (fixedFlags & 2) != 0 ? s.length() - 1 : startIndex, (fixedFlags & 4) == 0 && ignoreCase);
    }

    public static CharSequence trimEnd(CharSequence s) {
        // Drops trailing whitespace only.
        return StringsKt.trimEnd(s);
    }

    public static String trimChars(String s, char[] chars) {
        // Strips the listed characters from both ends, not the middle: "xxaxbxx" trimmed of 'x'
        // gives "axb".
        return StringsKt.trim(s, chars);
    }

    public static String padStart(String s, int length, char padChar, int fixedFlags, Object defaultMarker) {
        // Bit 1 is padChar, defaulting to a space: padStart("7", 3, '0', 2, null) gives two spaces
        // then 7; a string already as long as length comes back unchanged.
        return StringsKt.padStart(s, length, (fixedFlags & 2) != 0 ? ' ' : padChar);
    }

    public static String removePrefix(String s, CharSequence prefix) {
        // Returns s unchanged when it does not start with prefix.
        return StringsKt.removePrefix(s, prefix);
    }

    public static String removeSuffix(String s, CharSequence suffix) {
        return StringsKt.removeSuffix(s, suffix);
    }

    public static String removeSurrounding(String s, CharSequence delimiter) {
        // Removes delimiter only when it is both at the start and the end and s holds at least two
        // copies' worth of characters: a quoted x loses both quotes, while an x with only a
        // leading quote is kept as is.
        return StringsKt.removeSurrounding(s, delimiter);
    }

    public static List splitByChars(CharSequence s, char[] delimiters, boolean ignoreCase, int limit, int fixedFlags, Object defaultMarker) {
        // Bit 1 is ignoreCase and bit 2 limit, whose default 0 means no limit: "a,b;" split at ','
        // and ';' with mask 4 gives "a", "b" and a trailing empty string even though limit 1 was
        // passed.
        return StringsKt.split(s, delimiters, (fixedFlags & 2) == 0 && ignoreCase, (fixedFlags & 4) != 0 ? 0 : limit);
    }
}
