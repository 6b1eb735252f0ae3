package io.device.neun;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolDecorator;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Stand-in: the obfuscated name of libthrift's TProtocol in the device-discovery SDK, with the
 * renamed members that its generated code calls; it wraps a real protocol (so it is one too, for the
 * structs that read and write with the real names) and each member hands on.
 */
public class z9b extends TProtocolDecorator {
    /** The obfuscated transport of a protocol, of which the code calls only c = flush. */
    public static final class Transport {
        private final TProtocol protocol;

        Transport(TProtocol protocol) {
            this.protocol = protocol;
        }

        public void c() throws c9b {
            try {
                protocol.getTransport().flush();
            } catch (TException e) {
                throw wrap(e);
            }
        }
    }

    private interface Call<T> {
        T run() throws TException;
    }

    public final TProtocol protocol;

    public z9b(TProtocol protocol) {
        super(protocol);
        this.protocol = protocol;
    }

    /** The protocol as this name: itself when it is one already, else wrapped. */
    public static z9b of(TProtocol protocol) {
        return protocol instanceof z9b ? (z9b) protocol : new z9b(protocol);
    }

    static c9b wrap(TException e) {
        if (e instanceof c9b) {
            return (c9b) e;
        }
        if (e.getCause() instanceof c9b) {
            // A failure of the SDK's own transport, passed through libthrift.
            return (c9b) e.getCause();
        }
        return e instanceof TProtocolException ? new aab(e) : new c9b(e.getMessage(), e);
    }

    private static <T> T call(Call<T> call) throws c9b {
        try {
            return call.run();
        } catch (TException e) {
            throw wrap(e);
        }
    }

    public Transport a() { return new Transport(protocol); }

    public byte[] b() throws c9b {
        java.nio.ByteBuffer buffer = call(protocol::readBinary);
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    public boolean c() throws c9b { return call(protocol::readBool); }

    public byte d() throws c9b { return call(protocol::readByte); }

    public double e() throws c9b { return call(protocol::readDouble); }

    public g9b f() throws c9b {
        TField field = call(protocol::readFieldBegin);
        return new g9b(field.name, field.type, field.id);
    }

    public void g() throws c9b { call(() -> { protocol.readFieldEnd(); return null; }); }

    public short h() throws c9b { return call(protocol::readI16); }

    public int i() throws c9b { return call(protocol::readI32); }

    public long j() throws c9b { return call(protocol::readI64); }

    public r9b k() throws c9b {
        TList list = call(protocol::readListBegin);
        return new r9b(list.elemType, list.size);
    }

    public void l() throws c9b { call(() -> { protocol.readListEnd(); return null; }); }

    public s9b m() throws c9b {
        TMap map = call(protocol::readMapBegin);
        return new s9b(map.keyType, map.valueType, map.size);
    }

    public void n() throws c9b { call(() -> { protocol.readMapEnd(); return null; }); }

    public u9b o() throws c9b {
        TMessage message = call(protocol::readMessageBegin);
        return new u9b(message.name, message.type, message.seqid);
    }

    public void p() throws c9b { call(() -> { protocol.readMessageEnd(); return null; }); }

    public TSet q() throws c9b {
        org.apache.thrift.protocol.TSet set = call(protocol::readSetBegin);
        return new TSet(set.elemType, set.size);
    }

    public void r() throws c9b { call(() -> { protocol.readSetEnd(); return null; }); }

    public String s() throws c9b { return call(protocol::readString); }

    public void t() throws c9b { call(() -> { protocol.readStructBegin(); return null; }); }

    public void u() throws c9b { call(() -> { protocol.readStructEnd(); return null; }); }

    public void v(byte[] value) throws c9b { call(() -> { protocol.writeBinary(java.nio.ByteBuffer.wrap(value)); return null; }); }

    public void w(boolean value) throws c9b { x(value); }

    public void x(boolean value) throws c9b { call(() -> { protocol.writeBool(value); return null; }); }

    public void z(byte value) throws c9b { call(() -> { protocol.writeByte(value); return null; }); }

    public void A(double value) throws c9b { call(() -> { protocol.writeDouble(value); return null; }); }

    public void B(double value) throws c9b { A(value); }

    public void C(g9b field) throws c9b { call(() -> { protocol.writeFieldBegin(field); return null; }); }

    public void D() throws c9b { call(() -> { protocol.writeFieldEnd(); return null; }); }

    public void E() throws c9b { call(() -> { protocol.writeFieldStop(); return null; }); }

    public void F(short value) throws c9b { call(() -> { protocol.writeI16(value); return null; }); }

    public void H(int value) throws c9b { call(() -> { protocol.writeI32(value); return null; }); }

    public void I(int value) throws c9b { H(value); }

    public void J(long value) throws c9b { call(() -> { protocol.writeI64(value); return null; }); }

    public void K(long value) throws c9b { J(value); }

    public void L(r9b list) throws c9b { call(() -> { protocol.writeListBegin(list.real()); return null; }); }

    public void M() throws c9b { call(() -> { protocol.writeListEnd(); return null; }); }

    public void N(s9b map) throws c9b { call(() -> { protocol.writeMapBegin(map.real()); return null; }); }

    public void O() throws c9b { call(() -> { protocol.writeMapEnd(); return null; }); }

    public void P(u9b message) throws c9b { call(() -> { protocol.writeMessageBegin(message.real()); return null; }); }

    public void Q() throws c9b { call(() -> { protocol.writeMessageEnd(); return null; }); }

    public void R(TSet set) throws c9b { call(() -> { protocol.writeSetBegin(set.real()); return null; }); }

    public void S() throws c9b { call(() -> { protocol.writeSetEnd(); return null; }); }

    public void T(String value) throws c9b { call(() -> { protocol.writeString(value); return null; }); }

    public void U(tab struct) throws c9b { call(() -> { protocol.writeStructBegin(struct.real()); return null; }); }

    public void V() throws c9b { call(() -> { protocol.writeStructEnd(); return null; }); }
}
