/*
 * Indents pretty-printed JSON with a line break and two spaces per nesting level; it holds no
 * state, so one shared instance can serve every printer.
 */
package app.core;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.Serializable;

/** A new line, then two spaces per nesting level. */
public class DefaultIndenter implements DefaultPrettyPrinter.Indenter, Serializable {
    public static final DefaultIndenter INSTANCE = new DefaultIndenter();

    @Override
    public void writeIndent(JsonGenerator g, int level) throws IOException {
        // Level 2 writes a newline and four spaces, and level 0 writes only the newline.
        g.writeRaw("\n" + "  ".repeat(level));
    }

    @Override
    public boolean isInline() {
        return false;
    }
}
