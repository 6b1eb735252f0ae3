package io.device.neun;

import java.util.Map;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;

/** Stand-in: the device-discovery SDK's Thrift service of service filters at the registrar's endpoint (add, remove or refresh a filter whose matches go to a callback), with its client; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public final class RegistrarApi {
    private RegistrarApi() {}

    public interface RegistrarApiIface {
        void addFilter(Map<String, String> filter, DataExporter callback) throws TException;

        void removeFilter(Map<String, String> filter, DataExporter callback) throws TException;

        boolean refreshFilter(Map<String, String> filter, DataExporter callback) throws TException;
    }

    /** Sends each filter call and reads its reply. */
    public static class RegistrarApiClient extends DualSourceClient implements RegistrarApiIface {
        /** Makes the clients of the registrar's endpoint. */
        public static class ClientFactory extends DualSourceClient.Factory<RegistrarApiClient> {
            public ClientFactory() {
                super(RegistrarApiClient::new);
            }
        }

        public RegistrarApiClient(TProtocol input, TProtocol output) {
            super(input, output);
        }

        private synchronized Object call(String name, Map<String, String> filter, DataExporter callback) throws TException {
            send(name, out -> {
                out.writeFieldBegin(new TField("filter", TType.MAP, (short) 1));
                out.writeMapBegin(new TMap(TType.STRING, TType.STRING, filter.size()));
                for (Map.Entry<String, String> entry : filter.entrySet()) {
                    out.writeString(entry.getKey());
                    out.writeString(entry.getValue());
                }
                out.writeMapEnd();
                out.writeFieldEnd();
                out.writeFieldBegin(new TField("callback", TType.STRUCT, (short) 2));
                callback.write(out);
                out.writeFieldEnd();
            });
            return readReply(name);
        }

        @Override
        public void addFilter(Map<String, String> filter, DataExporter callback) throws TException {
            call("addFilter", filter, callback);
        }

        @Override
        public void removeFilter(Map<String, String> filter, DataExporter callback) throws TException {
            call("removeFilter", filter, callback);
        }

        @Override
        public boolean refreshFilter(Map<String, String> filter, DataExporter callback) throws TException {
            return Boolean.TRUE.equals(call("refreshFilter", filter, callback));
        }
    }
}
