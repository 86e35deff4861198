package app.core;

/**
 * A step run on a receiver: it returns its result, or ResumableSupport.empty() when it hands the
 * result to next later itself.
 */
public interface SuspendBlock {
    /**
     * It must not both return a result and call next, or the next step runs twice.
     */
    Object invoke(Object receiver, Resumable next);
}
