/*
 * Predicate that accepts only a ComponentName equal to the stored one. The and, or and negate
 * combinators are built by PredicateUtils.
 */
package app.core;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate<ComponentName> {
    public final ComponentName component;

    public ComponentNamePredicate(ComponentName component) {
        this.component = component;
    }

    @Override
    public Predicate<ComponentName> and(Predicate<? super ComponentName> predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @Override
    public Predicate<ComponentName> negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    public Predicate<ComponentName> or(Predicate<? super ComponentName> predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public final boolean test(ComponentName o) {
        return component.equals(o);
    }
}
