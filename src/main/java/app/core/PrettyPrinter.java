/*
 * Declares the hooks a JSON pretty printer implements: the generator calls one method at each
 * structural point, such as the opening of an object, the gap between entries or the end of an
 * array, and the printer writes the matching whitespace and punctuation.
 */
package app.core;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

/** Writes the whitespace and separators around JSON content through a generator. */
public interface PrettyPrinter {
    Separators DEFAULT_SEPARATORS = Separators.createDefault();

    void writeRootValueSeparator(JsonGenerator g) throws IOException;

    void writeStartObject(JsonGenerator g) throws IOException;

    /**
     * nrOfEntries is the count of entries just written, so an empty object can be closed
     * differently from a full one.
     */
    void writeEndObject(JsonGenerator g, int nrOfEntries) throws IOException;

    void writeObjectEntrySeparator(JsonGenerator g) throws IOException;

    void writeObjectFieldValueSeparator(JsonGenerator g) throws IOException;

    void writeStartArray(JsonGenerator g) throws IOException;

    void writeEndArray(JsonGenerator g, int nrOfValues) throws IOException;

    void writeArrayValueSeparator(JsonGenerator g) throws IOException;

    void writeObjectIndent(JsonGenerator g) throws IOException;

    void writeArrayIndent(JsonGenerator g) throws IOException;
}
