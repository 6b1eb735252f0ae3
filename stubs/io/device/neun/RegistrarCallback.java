package io.device.neun;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift callback service of the registrar (services added and removed, discovery and discoverability complete), with its client and the client factory that the registrar keys its callbacks with; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public final class RegistrarCallback {
    private RegistrarCallback() {}

    public interface Callback {
        void onServiceAdded(Device device, Description description, String explorerId) throws TException;

        void onServiceRemoved(Device device, Description description, String explorerId) throws TException;

        void onDiscoveryComplete(String explorerId) throws TException;

        void onDiscoverableComplete(String explorerId) throws TException;
    }

    /** Sends each callback and waits for its reply. */
    public static class Client extends DualSourceClient implements Callback {
        public Client(TProtocol input, TProtocol output) {
            super(input, output);
        }

        @Override
        public void onServiceAdded(Device device, Description description, String explorerId) throws TException {
            call("serviceAdded", device, description, explorerId);
        }

        @Override
        public void onServiceRemoved(Device device, Description description, String explorerId) throws TException {
            call("serviceRemoved", device, description, explorerId);
        }

        @Override
        public void onDiscoveryComplete(String explorerId) throws TException {
            call("discoveryComplete", null, null, explorerId);
        }

        @Override
        public void onDiscoverableComplete(String explorerId) throws TException {
            call("discoverableComplete", null, null, explorerId);
        }

        private synchronized void call(String name, Device device, Description description, String explorerId) throws TException {
            send(name, out -> {
                if (device != null) {
                    out.writeFieldBegin(new TField("device", TType.STRUCT, (short) 1));
                    device.write(out);
                    out.writeFieldEnd();
                }
                if (description != null) {
                    out.writeFieldBegin(new TField("description", TType.STRUCT, (short) 2));
                    description.write(out);
                    out.writeFieldEnd();
                }
                writeString(out, (short) 3, explorerId);
            });
            readReply(name);
        }
    }

    public static final class Holder {
        private Holder() {}

        /** The client factory of registrar callbacks, under which the registrar keeps them. */
        public static class Key extends DualSourceClient.Factory<Client> implements TServiceClientFactory<Client> {
            public Key() {
                super(Client::new);
            }
        }
    }
}
