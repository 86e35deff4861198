// Stand-in for Jackson's JsonGenerator under its obfuscated name (not available here): writes raw text to a Writer; only the members this app calls.
package com.fasterxml.jackson.core;

import app.core.SerializableText;

import java.io.IOException;
import java.io.Writer;

public class b {
    private final Writer out;

    public b(Writer out) {
        this.out = out;
    }

    public void q(char c) throws IOException {
        out.write(c);
    }

    public void r(String text) throws IOException {
        out.write(text);
    }

    public void s(SerializableText text) throws IOException {
        out.write(text.getValue());
    }
}
