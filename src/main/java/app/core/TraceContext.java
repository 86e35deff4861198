package app.core;

/** The ids of a trace and of its current span. */
public final class TraceContext {
    public final String traceId;
    public final String spanId;

    /**
     * Either id may be null; nothing here checks them.
     */
    public TraceContext(String traceId, String spanId) {
        this.traceId = traceId;
        this.spanId = spanId;
    }
}
