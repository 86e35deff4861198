package app.core;

/** What an ELF file's header says about its byte order and a table of fixed-size entries. */
public class HeaderInfo {
    public final boolean bigEndian;
    public final long tableOffset;
    public final int entrySize;

    /**
     * The three values are stored exactly as they are passed in.
     */
    public HeaderInfo(boolean bigEndian, long tableOffset, int entrySize) {
        this.bigEndian = bigEndian;
        this.tableOffset = tableOffset;
        this.entrySize = entrySize;
    }
}
