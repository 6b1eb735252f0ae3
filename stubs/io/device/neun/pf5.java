package io.device.neun;

import com.dslplatform.json.JsonWriter;

import java.util.Collection;

/** Stand-in: DSL-JSON's JsonWriter under another build's obfuscated names, which ByteArrayCodecs writes with: it wraps a writer and each member hands on; a is its WriteObject. */
public final class pf5 {
    public final JsonWriter writer;

    public pf5(JsonWriter writer) { this.writer = writer; }

    public void E() { writer.writeNull(); }

    public void x(String ascii) { writer.writeAscii(ascii); }

    public void B(byte[] value) { writer.writeBinary(value); }

    /** Writes the values as a JSON array, each through [write]. */
    public <T> void m(a<T> write, Collection<T> values) { writer.serialize(values, (w, value) -> write.a(this, value)); }

    public <T> void q(a<T> write, Collection<T> values) { m(write, values); }

    public interface a<T> {
        void a(pf5 writer, T value);
    }
}
