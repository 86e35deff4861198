package app.core;

/** Makes Resumables that chain a SuspendBlock to the step after it. */
public final class ResumableFactory {
    /** Resuming it runs block on receiver and passes a result it returns at once on to next. */
    public static Resumable create(SuspendBlock block, Object receiver, Resumable next) {
        // The value passed to resume is ignored; block runs on receiver.
        return ignored -> {
            Object result = block.invoke(receiver, next);
            // The marker means block calls next itself, so calling next here as well would pass
            // the result on twice.
            if (result != ResumableSupport.empty()) next.resumeWith(result);
        };
    }

    /** A new Resumable that goes on as con does. */
    public static Resumable copy(Resumable con) {
        // A distinct object, but every resume reaches con unchanged.
        return con::resumeWith;
    }
}
