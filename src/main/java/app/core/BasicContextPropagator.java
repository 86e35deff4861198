package app.core;

/** Writes the trace and span ids into a carrier as B3 headers. */
public class BasicContextPropagator extends ContextPropagator {
    @Override
    public <C> void inject(TraceContext spanContext, C carrier, Setter<C> setter) {
        // Trace id goes first, then span id; nothing here checks either for null.
        setter.set(carrier, "X-B3-TraceId", spanContext.traceId);
        setter.set(carrier, "X-B3-SpanId", spanContext.spanId);
    }
}
