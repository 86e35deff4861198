/*
 * Abstract hook that writes a trace context into a carrier through a Setter. The private subclass
 * held in NOOP passes each argument to ArgumentChecks.checkNotNull and writes nothing.
 */
package app.core;

public abstract class ContextPropagator {
    private static final NoopPropagator NOOP = new NoopPropagator();

    public abstract <C> void inject(TraceContext spanContext, C carrier, Setter<C> setter);

    private static final class NoopPropagator extends ContextPropagator {
        @Override
        public <C> void inject(TraceContext spanContext, C carrier, Setter<C> setter) {
            ArgumentChecks.checkNotNull(spanContext, "spanContext");
            ArgumentChecks.checkNotNull(carrier, "carrier");
            ArgumentChecks.checkNotNull(setter, "setter");
        }
    }

    public abstract static class Setter<C> {
        public abstract void set(C carrier, String key, String value);
    }
}
