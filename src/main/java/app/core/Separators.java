/*
 * Immutable set of three separator characters for JSON output: one between a field name and its
 * value, one between object entries, and one between array values.
 */
package app.core;

import java.io.Serializable;

public class Separators implements Serializable
{
    private static final long serialVersionUID = 1L;

    public Separators()
    {
        // Defaults to ':' between a field and its value, and ',' between object entries and
        // between array values.
        this(':', ',', ',');
    }

    /**
     * Arguments are stored in this order: field-value, object entry, array value. All three are
     * chars, so swapping two of them still compiles but changes the output.
     */
    public Separators(char objectFieldValueSeparator, char objectEntrySeparator, char arrayValueSeparator)
    {
        _objectFieldValueSeparator = objectFieldValueSeparator;
        _objectEntrySeparator = objectEntrySeparator;
        _arrayValueSeparator = arrayValueSeparator;
    }

    /**
     * Static factory method for creating instance with default settings.
     */
    public static Separators createDefault() {
        return new Separators();
    }

    public char getArrayValueSeparator() { return _arrayValueSeparator; }
    public char getObjectEntrySeparator() { return _objectEntrySeparator; }
    public char getObjectFieldValueSeparator() { return _objectFieldValueSeparator; }

    private final char _objectFieldValueSeparator;
    private final char _objectEntrySeparator;
    private final char _arrayValueSeparator;
}
