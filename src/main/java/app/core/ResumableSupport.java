package app.core;

/** Holds the marker a SuspendBlock returns when its result comes later. */
public class ResumableSupport {
    /**
     * A private new Object, so no real result can equal it by identity.
     */
    private static final Object SUSPENDED = new Object();

    public static Object empty() {
        return SUSPENDED;
    }
}
