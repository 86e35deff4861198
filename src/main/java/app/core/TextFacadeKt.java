/*
 * Static facade over the text helper classes. Each method passes its arguments, in the order
 * received, to one method of TextCompareKt, TextSearchKt, TextSliceKt, TextAppendKt, TextFormatKt
 * or TextNumbersKt, and returns that result unchanged. No method here checks, converts or defaults
 * anything, so behaviour on null, empty or out-of-range input is whatever the target does. The
 * class holds no state. Many signatures end with fixedFlags and defaultMarker, which are passed
 * through untouched, so reordering parameters here changes which value the target receives.
 */
package app.core;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

public final class TextFacadeKt extends TextSliceKt {

    /**
     * Five-argument form forwarded to TextCompareKt.startsWith. startsWithFlag is the
     * three-argument form.
     */
    public static boolean startsWith(String $this$startsWith,
                                     String prefix,
                                     boolean ignoreCase,
                                     int fixedFlags,
                                     Object defaultMarker) {
        return TextCompareKt.startsWith(
                $this$startsWith,
                prefix,
                ignoreCase,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * Forwards to TextSearchKt.substringAfterChar. missingDelimiterValue is passed on as is, and
     * the target decides what is returned when the delimiter is absent.
     */
    public static String substringAfterChar(String $this$substringAfter,
                                            char delimiter,
                                            String missingDelimiterValue,
                                            int fixedFlags,
                                            Object defaultMarker) {
        return TextSearchKt.substringAfterChar(
                $this$substringAfter,
                delimiter,
                missingDelimiterValue,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * String-delimiter counterpart of substringAfterChar, forwarded to
     * TextSearchKt.substringAfterString in the same argument order.
     */
    public static String substringAfterString(String $this$substringAfter,
                                              String delimiter,
                                              String missingDelimiterValue,
                                              int fixedFlags,
                                              Object defaultMarker) {
        return TextSearchKt.substringAfterString(
                $this$substringAfter,
                delimiter,
                missingDelimiterValue,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * Single-character search forwarded to TextSearchKt.containsChar. The receiver may be any
     * CharSequence, not only a String.
     */
    public static boolean containsChar(CharSequence $this$contains,
                                       char other,
                                       boolean ignoreCase,
                                       int fixedFlags,
                                       Object defaultMarker) {
        return TextSearchKt.containsChar(
                $this$contains,
                other,
                ignoreCase,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * One-argument forward to TextSearchKt.trimEnd. It returns a CharSequence, so callers that
     * need a String must convert it.
     */
    public static CharSequence trimEnd(CharSequence $this$trim) {
        return TextSearchKt.trimEnd($this$trim);
    }

    /**
     * Sequence search forwarded to TextSearchKt.containsText with CharSequence on both sides.
     * containsWith takes Strings and a start index and goes to TextCompareKt instead.
     */
    public static boolean containsText(CharSequence $this$contains,
                                       CharSequence other,
                                       boolean ignoreCase,
                                       int fixedFlags,
                                       Object defaultMarker) {
        return TextSearchKt.containsText(
                $this$contains,
                other,
                ignoreCase,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * Hands the array of characters to strip to TextSearchKt.trimChars.
     */
    public static String trimChars(String $this$trim, char[] chars) {
        return TextSearchKt.trimChars($this$trim, chars);
    }

    /**
     * Forwards to TextSliceKt.drop on the superclass this facade extends, naming that class
     * explicitly.
     */
    public static String drop(String $this$drop, int n) {
        return TextSliceKt.drop($this$drop, n);
    }

    /**
     * Character search from startIndex, forwarded to TextSearchKt.indexOfChar, returning its int
     * result.
     */
    public static int indexOfChar(CharSequence $this$indexOf,
                                  char ch, int startIndex,
                                  boolean ignoreCase,
                                  int fixedFlags,
                                  Object defaultMarker) {
        return TextSearchKt.indexOfChar(
                $this$indexOf,
                ch,
                startIndex,
                ignoreCase,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * String search from startIndex, forwarded to TextSearchKt.indexOfString.
     */
    public static int indexOfString(CharSequence $this$indexOf,
                                    String str,
                                    int startIndex,
                                    boolean ignoreCase,
                                    int fixedFlags,
                                    Object defaultMarker) {
        return TextSearchKt.indexOfString(
                $this$indexOf,
                str,
                startIndex,
                ignoreCase,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * Backward character search forwarded to TextSearchKt.lastIndexOfChar. startIndex is passed
     * through unchanged.
     */
    public static int lastIndexOfChar(CharSequence $this$lastIndexOf,
                                      char ch,
                                      int startIndex,
                                      boolean ignoreCase,
                                      int fixedFlags,
                                      Object defaultMarker) {
        return TextSearchKt.lastIndexOfChar(
                $this$lastIndexOf,
                ch,
                startIndex,
                ignoreCase,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * Backward string search forwarded to TextSearchKt.lastIndexOfString.
     */
    public static int lastIndexOfString(CharSequence $this$lastIndexOf,
                                        String str,
                                        int startIndex,
                                        boolean ignoreCase,
                                        int fixedFlags,
                                        Object defaultMarker) {
        return TextSearchKt.lastIndexOfString(
                $this$lastIndexOf,
                str,
                startIndex,
                ignoreCase,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * Forwards to TextAppendKt.appendElement. An IOException from the Appendable passes straight
     * through to the caller.
     */
    public static void appendElement(Appendable $this$appendElement,
                                     Object element,
                                     ElementTransform transform) throws IOException {
        TextAppendKt.appendElement($this$appendElement, element, transform);
    }

    /**
     * Forwards the target length and padding character to TextSearchKt.padStart.
     */
    public static String padStart(String $this$padStart,
                                  int length, char padChar,
                                  int fixedFlags,
                                  Object defaultMarker) {
        return TextSearchKt.padStart(
                $this$padStart,
                length,
                padChar,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * Four-argument removal that goes to TextFormatKt. The two-argument removeSuffix goes to
     * TextSearchKt instead.
     */
    public static String removeSuffixText(String $this$removeSuffix,
                                          String suffix,
                                          int fixedFlags,
                                          Object defaultMarker) {
        return TextFormatKt.removeSuffixText($this$removeSuffix, suffix, fixedFlags, defaultMarker);
    }

    /**
     * Forwards to TextNumbersKt.toIntOrNull. The boxed return type allows null, and unboxing a
     * null throws, so check before using it as an int.
     */
    public static Integer toIntOrNull(String $this$toIntOrNull) {
        return TextNumbersKt.toIntOrNull($this$toIntOrNull);
    }

    /**
     * Long counterpart forwarded to TextNumbersKt.toLongOrNull, with the same boxed return type.
     */
    public static Long toLongOrNull(String $this$toLongOrNull) {
        return TextNumbersKt.toLongOrNull($this$toLongOrNull);
    }

    /**
     * Two-argument forward to TextSearchKt.removePrefix. The prefix may be any CharSequence.
     */
    public static String removePrefix(String $this$removePrefix, CharSequence prefix) {
        return TextSearchKt.removePrefix($this$removePrefix, prefix);
    }

    /**
     * Two-argument forward to TextSearchKt.removeSuffix. removeSuffixText is the flagged form.
     */
    public static String removeSuffix(String $this$removeSuffix, CharSequence suffix) {
        return TextSearchKt.removeSuffix($this$removeSuffix, suffix);
    }

    /**
     * Whole-array conversion forwarded to TextCompareKt.charsToString. charsToStringRange is the
     * form that takes bounds.
     */
    public static String charsToString(char[] $this$concatToString) {
        return TextCompareKt.charsToString($this$concatToString);
    }

    /**
     * Forwards to TextSearchKt.removeSurrounding with a single delimiter argument.
     */
    public static String removeSurrounding(String $this$removeSurrounding, CharSequence delimiter) {
        return TextSearchKt.removeSurrounding($this$removeSurrounding, delimiter);
    }

    /**
     * Ranged conversion forwarded to TextCompareKt.charsToStringRange. startIndex and endIndex are
     * not checked here.
     */
    public static String charsToStringRange(char[] $this$concatToString, int startIndex, int endIndex) {
        return TextCompareKt.charsToStringRange($this$concatToString, startIndex, endIndex);
    }

    /**
     * Three-argument startsWith without the trailing fixedFlags and defaultMarker, forwarded to
     * TextCompareKt.startsWithFlag.
     */
    public static boolean startsWithFlag(String $this$startsWith, String prefix, boolean ignoreCase) {
        return TextCompareKt.startsWithFlag($this$startsWith, prefix, ignoreCase);
    }

    /**
     * Five-argument form forwarded to TextCompareKt.endsWith.
     */
    public static boolean endsWith(String $this$endsWith,
                                   String suffix,
                                   boolean ignoreCase,
                                   int fixedFlags,
                                   Object defaultMarker) {
        return TextCompareKt.endsWith($this$endsWith, suffix, ignoreCase, fixedFlags, defaultMarker);
    }

    /**
     * Three-argument counterpart forwarded to TextCompareKt.endsWithFlag.
     */
    public static boolean endsWithFlag(String $this$endsWith, String suffix, boolean ignoreCase) {
        return TextCompareKt.endsWithFlag($this$endsWith, suffix, ignoreCase);
    }

    /**
     * Returns the raw Comparator that TextCompareKt.comparatorOf builds for the given companion,
     * so its element type is not checked at compile time.
     */
    public static Comparator comparatorOf(StringCompanion companion) {
        return TextCompareKt.comparatorOf(companion);
    }

    /**
     * Splits on the given characters through TextSearchKt.splitByChars. limit is passed through,
     * and the raw List result is returned as is.
     */
    public static List splitByChars(CharSequence $this$split,
                                    char[] delimiters,
                                    boolean ignoreCase,
                                    int limit,
                                    int fixedFlags,
                                    Object defaultMarker) {
        return TextSearchKt.splitByChars($this$split, delimiters, ignoreCase, limit, fixedFlags, defaultMarker);
    }

    /**
     * Forwards to TextCompareKt.isBlankText. Unlike PurchaseManager.isBlank, no null check is made
     * here.
     */
    public static boolean isBlankText(CharSequence $this$isBlank) {
        return TextCompareKt.isBlankText($this$isBlank);
    }

    /**
     * Eight-argument region comparison forwarded to TextCompareKt.regionMatchesAt. Both offsets
     * and the length go on unchecked.
     */
    public static boolean regionMatchesAt(String $this$regionMatches,
                                          int thisOffset,
                                          String other,
                                          int otherOffset,
                                          int length,
                                          boolean ignoreCase,
                                          int fixedFlags,
                                          Object defaultMarker) {
        return TextCompareKt.regionMatchesAt(
                $this$regionMatches,
                thisOffset,
                other,
                otherOffset,
                length,
                ignoreCase,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * Forwards to TextCompareKt.takeLast. The result is a String even though the receiver is a
     * CharSequence.
     */
    public static String takeLast(CharSequence $this$takeLast, int n) {
        return TextCompareKt.takeLast($this$takeLast, n);
    }

    /**
     * Character replacement forwarded to TextCompareKt.replaceChar, not to TextSearchKt like the
     * search methods.
     */
    public static String replaceChar(String $this$replace,
                                     char oldChar,
                                     char newChar,
                                     boolean ignoreCase,
                                     int fixedFlags,
                                     Object defaultMarker) {
        return TextCompareKt.replaceChar(
                $this$replace,
                oldChar,
                newChar,
                ignoreCase,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * String replacement forwarded to TextCompareKt.replaceText, with oldValue and newValue in
     * that order.
     */
    public static String replaceText(String $this$replace,
                                     String oldValue,
                                     String newValue,
                                     boolean ignoreCase,
                                     int fixedFlags,
                                     Object defaultMarker) {
        return TextCompareKt.replaceText(
                $this$replace,
                oldValue,
                newValue,
                ignoreCase,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * Forwards to TextSearchKt.substringBeforeChar, with the same argument layout as
     * substringAfterChar.
     */
    public static String substringBeforeChar(String $this$substringBefore,
                                             char delimiter,
                                             String missingDelimiterValue,
                                             int fixedFlags,
                                             Object defaultMarker) {
        return TextSearchKt.substringBeforeChar(
                $this$substringBefore,
                delimiter,
                missingDelimiterValue,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * Forwards to TextCompareKt.endsWithAt, which also receives an end position. No flags or
     * marker are passed.
     */
    public static boolean endsWithAt(String $this$endsWith, String suffix, int end, boolean ignoreCase) {
        return TextCompareKt.endsWithAt($this$endsWith, suffix, end, ignoreCase);
    }

    /**
     * String-delimiter counterpart of substringBeforeChar, forwarded to
     * TextSearchKt.substringBeforeString.
     */
    public static String substringBeforeString(String $this$substringBefore,
                                               String delimiter,
                                               String missingDelimiterValue,
                                               int fixedFlags,
                                               Object defaultMarker) {
        return TextSearchKt.substringBeforeString(
                $this$substringBefore,
                delimiter,
                missingDelimiterValue,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * Forwards to TextCompareKt.equalsIgnoreCaseText. ignoreCase is still passed, so the caller
     * chooses the comparison mode.
     */
    public static boolean equalsIgnoreCaseText(String $this$equals, String other, boolean ignoreCase) {
        return TextCompareKt.equalsIgnoreCaseText($this$equals, other, ignoreCase);
    }

    /**
     * String search from startIndex, forwarded to TextCompareKt.containsWith.
     */
    public static boolean containsWith(String $this$contains,
                                       String other,
                                       int startIndex,
                                       boolean ignoreCase,
                                       int fixedFlags,
                                       Object defaultMarker) {
        return TextCompareKt.containsWith(
                $this$contains,
                other,
                startIndex,
                ignoreCase,
                fixedFlags,
                defaultMarker
        );
    }

    /**
     * Forwards all five arguments unchanged to TextSearchKt.substringAfterLastChar.
     */
    public static String substringAfterLastChar(String $this$substringAfterLast,
                                                char delimiter,
                                                String missingDelimiterValue,
                                                int fixedFlags,
                                                Object defaultMarker) {
        return TextSearchKt.substringAfterLastChar(
                $this$substringAfterLast,
                delimiter,
                missingDelimiterValue,
                fixedFlags,
                defaultMarker
        );
    }
}
