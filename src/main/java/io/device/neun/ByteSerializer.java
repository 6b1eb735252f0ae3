package io.device.neun;

import java.io.ByteArrayOutputStream;

public class ByteSerializer<T> {

    public final ByteArrayOutputStream buffer;
    public final StreamTransport output;
    public z9b writer;

    public ByteSerializer() {
        this(new BinaryProtocol.Factory());
    }

    public ByteSerializer(ProtocolFactory protocolFactory) {
        buffer = new ByteArrayOutputStream();
        output = new StreamTransport(buffer);
        writer = protocolFactory.create(output);
    }

    /**
     * The buffer is reset on each call, so the result holds only the bytes of the object passed in.
     * A null object throws NullPointerException at getClass().
     */
    public byte[] serialize(T object) throws ConnectionException {
        buffer.reset();
        MarshalHelper.writeValue(writer, object.getClass(), object);
        return buffer.toByteArray();
    }
}
