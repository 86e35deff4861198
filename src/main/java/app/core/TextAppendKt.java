package app.core;

import java.io.IOException;

/** Kotlin's appendElement: the transform's text when there is a transform, else the element's. */
public final class TextAppendKt {
    public static void appendElement(Appendable out, Object element, ElementTransform transform) throws IOException {
        // A null element appends "null"; when there is a transform, it gets null elements too.
        out.append(transform != null ? transform.invoke(element) : String.valueOf(element));
    }
}
