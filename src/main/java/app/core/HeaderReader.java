package app.core;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/** Reads words of an ELF file at given offsets. */
public class HeaderReader {
    private final FileChannel channel;

    public HeaderReader(FileChannel channel) {
        this.channel = channel;
    }

    /** The unsigned 32-bit word at offset, in the buffer's byte order. */
    public long readValue(ByteBuffer buffer, long offset) throws IOException {
        // Resets the position so a reused buffer reads exactly 4 bytes; its capacity must be at
        // least 4.
        buffer.clear().limit(4);
        while (buffer.hasRemaining()) {
            // A positional read leaves the channel's own position alone. It loops because one read
            // may return fewer than 4 bytes, and it throws EOFException if the file ends first.
            if (channel.read(buffer, offset + buffer.position()) < 0) throw new EOFException();
        }
        // Masks off sign extension: FE FF FF FF read little endian gives 4294967294, not -2.
        return buffer.getInt(0) & 0xFFFFFFFFL;
    }
}
