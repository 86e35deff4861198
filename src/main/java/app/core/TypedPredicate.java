/*
 * Wraps a predicate so it only sees elements of one class. test returns false for other types and
 * for null, and otherwise casts the element and delegates.
 */
package app.core;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class TypedPredicate implements Predicate {
    public final Class type;
    public final Predicate predicate;

    public TypedPredicate(Class type, Predicate predicate) {
        this.type = type;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object element) {
        return this.type.isInstance(element) && this.predicate.test(this.type.cast(element));
    }
}
