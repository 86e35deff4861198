package app.core;

/** Goes on with the result of a step. */
public interface Resumable {
    /**
     * Called once a step's result is ready, with that result.
     */
    void resumeWith(Object result);
}
