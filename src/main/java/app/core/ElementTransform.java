package app.core;

/** Turns an element into the text that is appended for it. */
public interface ElementTransform {
    /**
     * The result is appended as given; by Appendable's contract a null result appends "null".
     */
    CharSequence invoke(Object element);
}
