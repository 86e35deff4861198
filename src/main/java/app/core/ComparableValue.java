/*
 * Empty base for values comparable with one another, annotated immutable.
 */
package app.core;

import javax.annotation.concurrent.Immutable;

@Immutable
public abstract class ComparableValue implements Comparable<ComparableValue> {
}
