package io.device.neun;

import com.dslplatform.json.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

/** Stand-in: DSL-JSON's JsonReader under another build's obfuscated names, which ByteArrayCodecs reads with: it wraps a reader and each member hands on; g is its ReadObject. */
public final class if5 {
    public final JsonReader<?> reader;

    public if5(JsonReader<?> reader) { this.reader = reader; }

    public boolean E0() throws IOException { return reader.wasNull(); }

    public byte[] f0() throws IOException { return reader.readBase64(); }

    public <T> ArrayList<T> n(g<T> read) throws IOException { return reader.deserializeCollection(readObject(read)); }

    public <T> ArrayList<T> r(g<T> read) throws IOException { return reader.deserializeNullableCollection(readObject(read)); }

    public <T> void m(g<T> read, Collection<T> into) throws IOException { reader.deserializeCollection(readObject(read), into); }

    public <T> void q(g<T> read, Collection<T> into) throws IOException { reader.deserializeNullableCollection(readObject(read), into); }

    private <T> JsonReader.ReadObject<T> readObject(g<T> read) { return ignored -> read.a(this); }

    public interface g<T> {
        T a(if5 reader) throws IOException;
    }
}
