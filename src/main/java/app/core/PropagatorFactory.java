/*
 * Returns a new BasicContextPropagator on every call; no instance is shared.
 */
package app.core;

public class PropagatorFactory {

    public static ContextPropagator createDefault() {
        return new BasicContextPropagator();
    }
}
