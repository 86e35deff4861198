package app.core;

/**
 * A reference to a property, bound to receiver (the object that get reads). Owner, name, signature
 * and flags describe the property to a reflection library, which this app has none of.
 */
public abstract class PropertyRef implements ReflectedCallable {
    protected final Object receiver;

    /**
     * Only receiver is kept; the other arguments are not stored.
     */
    public PropertyRef(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
    }

    protected abstract ReflectedCallable computeReflected();
}
