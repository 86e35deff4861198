package app.core;

import com.fasterxml.jackson.core.b;

import java.io.IOException;

/** Writes the whitespace and separators around JSON content through a generator. */
public interface PrettyPrinter {
    Separators DEFAULT_SEPARATORS = Separators.createDefault();

    void writeRootValueSeparator(b g) throws IOException;

    void writeStartObject(b g) throws IOException;

    void writeEndObject(b g, int nrOfEntries) throws IOException;

    void writeObjectEntrySeparator(b g) throws IOException;

    void writeObjectFieldValueSeparator(b g) throws IOException;

    void writeStartArray(b g) throws IOException;

    void writeEndArray(b g, int nrOfValues) throws IOException;

    void writeArrayValueSeparator(b g) throws IOException;

    void writeObjectIndent(b g) throws IOException;

    void writeArrayIndent(b g) throws IOException;
}
