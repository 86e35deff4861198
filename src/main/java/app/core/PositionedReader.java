package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PositionedReader extends HeaderEntry {
  public PositionedReader(HeaderReader in, HeaderInfo header, int position) throws IOException {
    // Eight bytes are read in the header's byte order. For example, entry 2 of size 56 in a table
    // at 64 reads from 220.
    ByteBuffer buffer = ByteBuffer.allocate(8);
    buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // the value sits 44 bytes into the entry at the given position
    value = in.readValue(buffer, header.tableOffset + position * header.entrySize + 44L);
  }
}
