/*
 * Abstract holder of a public, mutable start and end time; nothing checks their order.
 */
package app.core;

public abstract class TimeRange {
    public long startTime ;
    public long endTime ;
}
