package app.core;

/** Kotlin's String companion object, the receiver of String.CASE_INSENSITIVE_ORDER. */
public final class StringCompanion {
    /**
     * The only instance; comparatorOf does not look at which companion it gets.
     */
    public static final StringCompanion INSTANCE = new StringCompanion();
}
