package app.core;

/** Without a full reflection library, a property reference is its own reflected form. */
public final class Reflections {
    public static ReflectedCallable reflectProperty(PropertyRef property) {
        // Returns the same object, so no separate reflected copy exists.
        return property;
    }
}
