package app.core;

/** An entry of an ELF file's table, with the word it was read for. */
public abstract class HeaderEntry {
    /**
     * A long, so an unsigned 32-bit word fits without turning negative.
     */
    public long value;
}
