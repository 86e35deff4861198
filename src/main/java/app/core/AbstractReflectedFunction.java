/*
 * Makes a property reference callable. invoke returns get(), computeReflected passes this
 * reference to Reflections.reflectProperty, and the constructor hands all five arguments to
 * PropertyRef unchanged.
 */
package app.core;

public abstract class AbstractReflectedFunction extends PropertyRef implements ReadableProperty {
    @Override
    public Object invoke() {
        return get();
    }

    public AbstractReflectedFunction(Object receiver, Class owner, String name, String signature, int flag) {
        super(receiver, owner, name, signature, flag);
    }

    @Override
    protected ReflectedCallable computeReflected() {
        return Reflections.reflectProperty(this);
    }

}
