package app.core;

public final class ArgumentChecks {
    /** Throws NullPointerException naming the argument when it is null. */
    public static void checkNotNull(Object argument, String name) {
        // The message is only the argument's name, for example "carrier".
        if (argument == null) throw new NullPointerException(name);
    }
}
