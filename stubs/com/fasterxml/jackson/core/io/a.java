// Stand-in for Jackson's SerializedString under its obfuscated name (not available here): a SerializableText holding a string.
package com.fasterxml.jackson.core.io;

import app.core.SerializableText;

public class a implements SerializableText, java.io.Serializable {
    private final String value;

    public a(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
