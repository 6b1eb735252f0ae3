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
     * The buffer is never reset. Each call returns everything this instance has serialized so far,
     * not only the object passed in; a second call on the same instance returns the first object's
     * bytes followed by the second's. A null object throws NullPointerException at getClass().
     */
    public byte[] serialize(T object) throws ConnectionException {
        MarshalHelper.writeValue(writer, object.getClass(), object);
        return buffer.toByteArray();
    }
}
