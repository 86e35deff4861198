/*
 * Writes JSON structural characters through a JsonGenerator, using writeRaw for braces, brackets
 * and separators. Spacing is handed to two Indenters, one for arrays and one for objects. _nesting
 * counts open containers, but only for an indenter that is not inline, and it is the level passed
 * to every writeIndent call. Separator characters come from a Separators object, and the
 * field-value separator is padded with spaces while _spacesInObjectEntries is true. Nesting is
 * instance state, so each start call must be matched by its end call.
 */
package app.core;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.SerializableString;
import com.fasterxml.jackson.core.io.SerializedString;

import java.io.IOException;
import java.io.Serializable;

public class DefaultPrettyPrinter
    implements PrettyPrinter, Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Writes nothing and reports itself inline, so containers that use it leave _nesting
     * unchanged.
     */
    public static class NopIndenter
        implements Indenter, Serializable
    {
        public static final NopIndenter INSTANCE = new NopIndenter();

        public NopIndenter() { }

        @Override
        public void writeIndent(JsonGenerator g, int level) throws IOException { }

        @Override
        public boolean isInline() { return true; }
    }

    /**
     * Writes exactly one space at any level; being inline, it also leaves _nesting unchanged.
     */
    public static class FixedSpaceIndenter extends NopIndenter
    {
        public final static FixedSpaceIndenter INSTANCE = new FixedSpaceIndenter();

        @Override
        public void writeIndent(JsonGenerator g, int level) throws IOException {
            g.writeRaw(' ');
        }

        @Override
        public boolean isInline() {
            return true;
        }
    }

    protected Separators _separators;
    /**
     * Arrays default to single spaces, so array values stay on one line.
     */
    protected Indenter _arrayIndenter = FixedSpaceIndenter.INSTANCE;
    protected Indenter _objectIndenter = DefaultIndenter.INSTANCE;
    /**
     * Written between root-level values; when null, nothing is written there.
     */
    protected final SerializableString _rootSeparator;
    /**
     * Cached by withSeparators so that each field-value write needs no string building; with ':'
     * it holds " : ".
     */
    protected String _objectFieldValueSeparatorWithSpaces;
    /**
     * Transient, so a deserialized printer starts at depth 0.
     */
    protected transient int _nesting;
    protected boolean _spacesInObjectEntries = true;

    public DefaultPrettyPrinter() {
        this(DEFAULT_ROOT_SEPARATOR);
    }

    public static final SerializedString DEFAULT_ROOT_SEPARATOR = new SerializedString(" ");

    public DefaultPrettyPrinter(SerializableString rootSeparator) {
        _rootSeparator = rootSeparator;
        // Runs in every constructor path, so _separators and the padded string are set before any
        // write.
        withSeparators(PrettyPrinter.DEFAULT_SEPARATORS);
    }


    /**
     * Mutates and returns this printer rather than a copy.
     */
    public DefaultPrettyPrinter withSeparators(Separators separators) {
        _separators = separators;
        _objectFieldValueSeparatorWithSpaces = " " + separators.getObjectFieldValueSeparator() + " ";
        return this;
    }

    @Override
    public void writeRootValueSeparator(JsonGenerator jg) throws IOException
    {
        if (_rootSeparator != null) {
            jg.writeRaw(_rootSeparator);
        }
    }

    @Override
    public void writeStartObject(JsonGenerator jg) throws IOException
    {
        jg.writeRaw('{');
        if (!_objectIndenter.isInline()) {
            ++_nesting;
        }
    }

    @Override
    public void writeObjectEntrySeparator(JsonGenerator jg)
            throws IOException
    {
        jg.writeRaw(_separators.getObjectEntrySeparator());
        _objectIndenter.writeIndent(jg, _nesting);
    }

    @Override
    public void writeObjectFieldValueSeparator(JsonGenerator jg)
            throws IOException
    {
        if (_spacesInObjectEntries) {
            jg.writeRaw(_objectFieldValueSeparatorWithSpaces);
        } else {
            jg.writeRaw(_separators.getObjectFieldValueSeparator());
        }
    }

    @Override
    public void writeEndObject(JsonGenerator jg, int nrOfEntries)
            throws IOException
    {
        // Depth drops before the closing indent so that indent uses the enclosing level. An empty
        // object gets " }", which prints as "{ }".
        if (!_objectIndenter.isInline()) {
            --_nesting;
        }
        if (nrOfEntries > 0) {
            _objectIndenter.writeIndent(jg, _nesting);
        } else {
            jg.writeRaw(' ');
        }
        jg.writeRaw('}');
    }

    @Override
    public void writeStartArray(JsonGenerator jg) throws IOException
    {
        // Depth rises before the bracket here, but after the brace for objects; either way it
        // rises before any value is written.
        if (!_arrayIndenter.isInline()) {
            ++_nesting;
        }
        jg.writeRaw('[');
    }

    @Override
    public void writeArrayValueSeparator(JsonGenerator jg) throws IOException
    {
        jg.writeRaw(_separators.getArrayValueSeparator());
        _arrayIndenter.writeIndent(jg, _nesting);
    }

    @Override
    public void writeEndArray(JsonGenerator jg, int nrOfValues) throws IOException
    {
        if (!_arrayIndenter.isInline()) {
            --_nesting;
        }
        // With the default FixedSpaceIndenter both branches write one space, so an empty array
        // prints as "[ ]".
        if (nrOfValues > 0) {
            _arrayIndenter.writeIndent(jg, _nesting);
        } else {
            jg.writeRaw(' ');
        }
        jg.writeRaw(']');
    }

    @Override
    public void writeObjectIndent(JsonGenerator g) throws IOException {
        _objectIndenter.writeIndent(g, _nesting);
    }

    @Override
    public void writeArrayIndent(JsonGenerator g) throws IOException {
        _arrayIndenter.writeIndent(g, _nesting);
    }

    public interface Indenter {
        void writeIndent(JsonGenerator g, int level) throws IOException;

        boolean isInline();
    }

}
