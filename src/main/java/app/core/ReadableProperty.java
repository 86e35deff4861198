package app.core;

/** A property without parameters: get reads it, invoke does the same as a function. */
public interface ReadableProperty {
    Object get();

    /**
     * Either method may be used; both read the same value.
     */
    Object invoke();
}
