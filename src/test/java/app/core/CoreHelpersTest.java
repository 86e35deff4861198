/*
 * Plain JUnit checks for small helpers: Kotlin-style string wrappers and their default masks, the
 * JSON pretty printer's whitespace, reading a 32-bit word from a file in either byte order, jsoup
 * visitors, property references, chained resumables and trace context propagation. Each test
 * builds its input inline, and the file test writes its bytes into a temporary folder that the
 * rule removes afterwards.
 */
package app.core;

import static org.junit.Assert.*;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.EOFException;
import java.io.File;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.util.*;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CoreHelpersTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void kotlinStyleStringCallsTakeTheirDefaultsWhereTheMaskSaysSo() throws Exception {
        assertTrue(TextFacadeKt.startsWith("Hello", "he", true, 0, null));
        // Mask 2 drops ignoreCase to its default false, so "Hello" no longer starts with "he".
        assertFalse(TextFacadeKt.startsWith("Hello", "he", true, 2, null));
        assertEquals("none", TextFacadeKt.substringAfterChar("abc", '.', "none", 0, null));
        assertEquals("abc", TextFacadeKt.substringAfterChar("abc", '.', null, 2, null));
        // Mask 2 ignores startIndex 0 and searches back from the last index, finding the 'c' at 4.
        assertEquals(4, TextFacadeKt.lastIndexOfChar("c.b.c", 'c', 0, false, 2, null));
        // Mask 4 replaces limit 1 with no limit, so the trailing ';' yields a final empty string.
        assertEquals(List.of("a", "b", ""), TextFacadeKt.splitByChars("a,b;", new char[]{',', ';'}, false, 1, 4, null));
        // Mask 2 replaces '0' with the default space.
        assertEquals("  7", TextFacadeKt.padStart("7", 3, '0', 2, null));
        // "port" ends at index 6 of "report.txt".
        assertTrue(TextFacadeKt.endsWithAt("report.txt", "port", 6, false));
        StringBuilder sb = new StringBuilder();
        TextFacadeKt.appendElement(sb, 5, null);
        // The null transform appends "5"; the lambda's "#5" follows.
        TextFacadeKt.appendElement(sb, 5, e -> "#" + e);
        assertEquals("5#5", sb.toString());
    }

    @Test
    public void prettyPrintsObjectsAndArraysEmptyAndNot() throws Exception {
        StringWriter w = new StringWriter();
        JsonGenerator g = new JsonFactory().createGenerator(w);
        DefaultPrettyPrinter pp = new DefaultPrettyPrinter();
        // Calls the hooks in the order a generator would for an object with an array under "a" and
        // an empty object under "e", then a second root value, an empty array; the test writes
        // names and numbers raw and the printer writes the rest.
        pp.writeStartObject(g);
        pp.writeObjectIndent(g);
        g.writeRaw("\"a\"");
        pp.writeObjectFieldValueSeparator(g);
        pp.writeStartArray(g);
        pp.writeArrayIndent(g);
        g.writeRaw("1");
        pp.writeArrayValueSeparator(g);
        g.writeRaw("2");
        pp.writeEndArray(g, 2);
        pp.writeObjectEntrySeparator(g);
        g.writeRaw("\"e\"");
        pp.writeObjectFieldValueSeparator(g);
        pp.writeStartObject(g);
        pp.writeEndObject(g, 0);
        pp.writeEndObject(g, 2);
        pp.writeRootValueSeparator(g);
        pp.writeStartArray(g);
        pp.writeEndArray(g, 0);
        g.flush();
        // Object entries go on indented new lines, arrays stay inline with spaces, empty
        // containers print as "{ }" and "[ ]", and the root separator is a single space.
        assertEquals("{\n  \"a\" : [ 1, 2 ],\n  \"e\" : { }\n} [ ]", w.toString());
    }

    @Test
    public void readsASectionHeadersInfoWordInEitherByteOrder() throws Exception {
        File f = tmp.newFile();
        byte[] bytes = new byte[224];
        // The file is 224 bytes, zero except FE FF FF FF in its last four.
        Arrays.fill(bytes, 220, 224, (byte) 0xFF);
        bytes[220] = (byte) 0xFE;
        Files.write(f.toPath(), bytes);
        try (FileChannel ch = FileChannel.open(f.toPath())) {
            HeaderReader in = new HeaderReader(ch);
            // Entry 2 reaches the last four bytes: little-endian reads them as 0xFFFFFFFE,
            // big-endian as 0xFEFFFFFF.
            assertEquals(0xFFFFFFFEL, new PositionedReader(in, new HeaderInfo(false, 64, 56), 2).value);
            assertEquals(0xFEFFFFFFL, new PositionedReader(in, new HeaderInfo(true, 64, 56), 2).value);
            // Entry 3 lies past the end of the file, so the read hits end of stream.
            assertThrows(EOFException.class, () -> new PositionedReader(in, new HeaderInfo(true, 64, 56), 3));
        }
    }

    @Test
    public void elementVisitorSeesOnlyElementsNodeVisitorSeesAll() {
        Element body = Jsoup.parse("<p>hi<b>x</b></p>").body();
        List<String> tags = new ArrayList<>();
        List<Node> nodes = new ArrayList<>();
        body.traverse(new ElementConsumerVisitor(e -> tags.add(e.tagName())));
        body.traverse(new NodeConsumerVisitor(nodes::add));
        // The element visitor sees body, p and b in document order; the node visitor also sees the
        // text nodes "hi" and "x", five in all.
        assertEquals(List.of("body", "p", "b"), tags);
        assertEquals(5, nodes.size());
    }

    @Test
    public void propertyReferenceInvokeReadsTheBoundProperty() {
        AbstractReflectedFunction length = new AbstractReflectedFunction("abc", String.class, "length", "length()I", 0) {
            @Override
            public Object get() {
                return ((String) receiver).length();
            }
        };
        // invoke returns what get returns, the length 3 of the bound receiver "abc".
        assertEquals(3, length.invoke());
    }

    @Test
    public void chainPassesAnImmediateResultOnAndWaitsOnASuspendedOne() {
        List<Object> got = new ArrayList<>();
        // The block returns "hi!" at once, so the copied Resumable passes it on to got.
        ChainHelper.copy(ChainHelper.create((r, next) -> r + "!", "hi", got::add)).resumeWith(null);
        // Returning the empty marker means the result comes later, so nothing is added.
        ChainHelper.create((r, next) -> ChainHelper.empty(), "x", got::add).resumeWith(null);
        assertEquals(List.of("hi!"), got);
    }

    @Test
    public void propagatorWritesIdsIntoTheCarrierAndNoopRefusesNulls() throws Exception {
        ContextPropagator.Setter<Map<String, String>> setter = new ContextPropagator.Setter<>() {
            @Override
            public void set(Map<String, String> carrier, String key, String value) {
                carrier.put(key, value);
            }
        };
        Map<String, String> carrier = new HashMap<>();
        TraceContext ctx = new TraceContext("t1", "s1");
        PropagatorFactory.createDefault().inject(ctx, carrier, setter);
        // The default propagator writes both ids under their B3 header names.
        assertEquals(Map.of("X-B3-TraceId", "t1", "X-B3-SpanId", "s1"), carrier);
        // NOOP is read by reflection.
        Field noop = ContextPropagator.class.getDeclaredField("NOOP");
        noop.setAccessible(true);
        ContextPropagator p = (ContextPropagator) noop.get(null);
        p.inject(ctx, carrier, setter);
        // The no-op propagator writes nothing, so the two entries stay.
        assertEquals(2, carrier.size());
        // A null carrier still fails, with the message naming the argument.
        assertEquals("carrier", assertThrows(NullPointerException.class, () -> p.inject(ctx, null, setter)).getMessage());
    }
}
