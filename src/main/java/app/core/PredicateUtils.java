/*
 * Builds new predicates from existing ones; each returned lambda calls the given predicates again
 * every time it is tested.
 */
package app.core;

import androidx.core.util.Predicate;

/** Combines predicates. */
public final class PredicateUtils {
    public static <T> Predicate<T> and(Predicate<T> a, Predicate<? super T> b) {
        // b is tested only when a passes.
        return t -> a.test(t) && b.test(t);
    }

    public static <T> Predicate<T> or(Predicate<T> a, Predicate<? super T> b) {
        // b is tested only when a fails.
        return t -> a.test(t) || b.test(t);
    }

    public static <T> Predicate<T> negate(Predicate<T> a) {
        return t -> !a.test(t);
    }
}
