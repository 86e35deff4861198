package app.core;

/** Text that a generator writes as it is. */
public interface SerializableText {
    String getValue();
}
