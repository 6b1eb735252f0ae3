/*
 * Carries two remote calls, servicesUpdate and refreshComplete, between a caller and an
 * EndpointService implementation. EndpointServiceClient writes a type 1 header with a fresh
 * sequence id and the matching Args object, then blocks to read the reply. Processor reads that
 * header and dispatches on its method name. It decodes the Args, calls its handler, and answers
 * under the same id with a type 2 header and a Result whose success field has an isset flag. It
 * answers with a type 3 header and a j8b instead when the name is unknown or an aab is caught.
 * Both sides rely on the field ids and type codes declared in the g9b constants.
 */
package io.device.neun;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EndpointServiceRpc {

    /**
     * Server side. Its only state is the handler, so one instance can serve message after message,
     * each time reading one request from in and writing one reply to out.
     */
    public static class Processor<I extends EndpointService> implements w9b {

        public EndpointService handler;

        public Processor(EndpointService handler) {
            this.handler = handler;
        }

        @Override
        public boolean a(z9b in, z9b out) throws c9b {
            return processMessage(in, out, null);
        }

        /**
         * A caller that has already read the header can pass it as msg so it is not read twice.
         * Returns true once a reply is written, including the unknown-method error, and false only
         * when an aab is caught.
         */
        public boolean processMessage(z9b in, z9b out, u9b msg) throws c9b {
            if (msg == null) {
                msg = in.o();
            }
            // Echoed in the reply so the client's sequence check pairs it with its call.
            int seqid = msg.c;
            try {
                if (msg.a.equals("servicesUpdate")) {
                    ServicesUpdateArgs args = new ServicesUpdateArgs();
                    args.read(in);
                    in.p();
                    ServicesUpdateResult result = new ServicesUpdateResult();
                    result.success = this.handler.servicesUpdate(args.filter, args.serviceEndpointList);
                    // Set even when the handler returns false. Without it, write would drop
                    // success and the client would throw "unknown result" instead of returning
                    // false.
                    ServicesUpdateResult.getIssetVector(result)[0] = true;
                    out.P(new u9b("servicesUpdate", (byte) 2, seqid));
                    result.write(out);
                    out.Q();
                    out.a().c();
                } else if (msg.a.equals("refreshComplete")) {
                    RefreshCompleteArgs args = new RefreshCompleteArgs();
                    args.read(in);
                    in.p();
                    RefreshCompleteResult result = new RefreshCompleteResult();
                    result.success = this.handler.refreshComplete(args.filter);
                    RefreshCompleteResult.getIssetVector(result)[0] = true;
                    out.P(new u9b("refreshComplete", (byte) 2, seqid));
                    result.write(out);
                    out.Q();
                    out.a().c();
                } else {
                    // Unknown method
                    dab.b(in, (byte) 12);
                    in.p();
                    // Code 1 names the bad method. The type 3 header sends the client into its
                    // msg.b == 3 branch, which reads this j8b and throws it.
                    j8b x = new j8b(1, "Invalid method name: '" + msg.a + "'");
                    out.P(new u9b(msg.a, (byte) 3, msg.c));
                    x.c(out);
                    out.Q();
                    out.a().c();
                }
                return true;
            } catch (aab e) {
                in.p();
                // The aab becomes a code 7 j8b carrying its message, sent as a type 3 reply under
                // the original name and sequence id.
                j8b x = new j8b(7, e.getMessage());
                ExceptionResponder.respond(out, new u9b(msg.a, (byte) 3, seqid), x, out);
                return false;
            }
        }

    }

    /**
     * Client side, where each method is a blocking round trip. sequenceId is unsynchronized shared
     * state, so calls on one instance must not overlap: a second call would bump the id and break
     * the first call's sequence check.
     */
    public static class EndpointServiceClient implements nab, EndpointService {

        public static class ClientFactory implements oab<EndpointServiceClient> {
            @Override
            public EndpointServiceClient a(z9b prot) {
                // One protocol object serves both for writing calls and for reading replies.
                return new EndpointServiceClient(prot, prot);
            }

            @Override
            public EndpointServiceClient b(z9b iprot, z9b oprot) {
                return new EndpointServiceClient(iprot, oprot);
            }
        }

        public z9b inputProtocol;
        public z9b outputProtocol;

        /**
         * Pre-incremented per call, so the first call uses 1. Past Integer.MAX_VALUE it wraps
         * negative and still matches, since the reply echoes the same int.
         */
        public int sequenceId;

        public EndpointServiceClient(z9b inputProtocol, z9b outputProtocol) {
            this.inputProtocol = inputProtocol;
            this.outputProtocol = outputProtocol;
        }

        @Override
        public boolean servicesUpdate(Map<String, String> filter, List<RegistrarService> serviceEndpointList) throws c9b {
            this.outputProtocol.P(new u9b("servicesUpdate", (byte) 1, ++this.sequenceId));
            ServicesUpdateArgs args = new ServicesUpdateArgs();
            args.filter = filter;
            args.serviceEndpointList = serviceEndpointList;
            args.write(this.outputProtocol);
            this.outputProtocol.Q();
            this.outputProtocol.a().c();
            u9b msg = this.inputProtocol.o();
            // Type 3 is what Processor writes before a j8b, so that error is read and thrown
            // before any sequence check.
            if (msg.b == 3) {
                j8b x = j8b.b(this.inputProtocol);
                this.inputProtocol.p();
                throw x;
            }
            // A reply carrying 6 when this call sent 7 is rejected with code 4, without its body
            // being read.
            if (msg.c != this.sequenceId) {
                throw new j8b(4, "servicesUpdate failed: out of sequence response");
            }
            ServicesUpdateResult result = new ServicesUpdateResult();
            result.read(this.inputProtocol);
            this.inputProtocol.p();
            // success is trusted only if the reply really held field 0. An empty result struct
            // ends in the code 5 error below.
            if (ServicesUpdateResult.getIssetVector(result)[0]) {
                return result.success;
            }
            throw new j8b(5, "servicesUpdate failed: unknown result");
        }

        @Override
        public boolean refreshComplete(Map<String, String> filter) throws c9b {
            this.outputProtocol.P(new u9b("refreshComplete", (byte) 1, ++this.sequenceId));
            RefreshCompleteArgs args = new RefreshCompleteArgs();
            args.filter = filter;
            args.write(this.outputProtocol);
            this.outputProtocol.Q();
            this.outputProtocol.a().c();
            u9b msg = this.inputProtocol.o();
            if (msg.b == 3) {
                j8b x = j8b.b(this.inputProtocol);
                this.inputProtocol.p();
                throw x;
            }
            if (msg.c != this.sequenceId) {
                throw new j8b(4, "refreshComplete failed: out of sequence response");
            }
            RefreshCompleteResult result = new RefreshCompleteResult();
            result.read(this.inputProtocol);
            this.inputProtocol.p();
            if (RefreshCompleteResult.getIssetVector(result)[0]) {
                return result.success;
            }
            throw new j8b(5, "refreshComplete failed: unknown result");
        }

        @Override
        public z9b j() {
            return inputProtocol;
        }

        @Override
        public z9b t() {
            return outputProtocol;
        }
    }

    /**
     * Reply body for refreshComplete. __isset_vector[0] tells a received false apart from a
     * missing field, which the bare boolean cannot.
     */
    public static final class RefreshCompleteResult implements Serializable {
        public static final int SUCCESS_FIELD_ID = 0;
        public static final g9b SUCCESS_FIELD = new g9b("success", (byte) 2, (short) 0);
        private boolean[] __isset_vector = new boolean[1];
        public boolean success;

        public RefreshCompleteResult() {
        }

        public RefreshCompleteResult(boolean success) {
            this.success = success;
            this.__isset_vector[0] = true;
        }

        /**
         * Hands out the live array rather than a copy, so Processor can mark the field set through
         * it.
         */
        public static boolean[] getIssetVector(RefreshCompleteResult that) {
            return that.__isset_vector;
        }

        /**
         * Loops until a field header whose type code b is 0 ends the struct. Field 0 is stored
         * only with code 2, as in SUCCESS_FIELD. Any other id or code goes to dab.b and leaves
         * success unset.
         */
        public void read(z9b iprot) throws c9b {
            iprot.t();
            while (true) {
                g9b field = iprot.f();
                if (field.b == 0) {
                    iprot.u();
                    return;
                }
                switch (field.c) {
                    case SUCCESS_FIELD_ID:
                        if (field.b == 2) {
                            this.success = iprot.c();
                            this.__isset_vector[0] = true;
                            break;
                        } else {
                            dab.b(iprot, field.b);
                            break;
                        }
                    default:
                        dab.b(iprot, field.b);
                        break;
                }
                iprot.g();
            }
        }

        /**
         * An unset result writes an empty struct, which the client turns into the code 5 error.
         */
        public void write(z9b oprot) throws c9b {
            CommandUtil.sendCommand("refreshComplete_result", oprot);
            if (this.__isset_vector[0]) {
                oprot.C(SUCCESS_FIELD);
                oprot.x(this.success);
                oprot.D();
            }
            oprot.E();
            oprot.V();
        }
    }

    /**
     * Request body for refreshComplete: the filter map at id 1, type code 13.
     */
    public static final class RefreshCompleteArgs implements Serializable {
        public static final g9b FILTER_FIELD = new g9b("filter", (byte) 13, (short) 1);
        public Map<String, String> filter;

        public RefreshCompleteArgs() {
        }

        public RefreshCompleteArgs(Map<String, String> filter) {
            this.filter = filter;
        }

        public void read(z9b iprot) throws c9b {
            iprot.t();
            while (true) {
                g9b field = iprot.f();
                if (field.b == 0) {
                    iprot.u();
                    return;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == 13) {
                            s9b map = iprot.m();
                            // Double the count keeps the map from rehashing at the default load
                            // factor: 6 entries ask for 12, rounded up to 16 buckets with a
                            // threshold of 12.
                            this.filter = new HashMap<String, String>(2 * map.c);
                            for (int i = 0; i < map.c; i++) {
                                // Key then value, pair after pair. A repeated key keeps its later
                                // value.
                                String key = iprot.s();
                                String value = iprot.s();
                                this.filter.put(key, value);
                            }
                            iprot.n();
                            break;
                        } else {
                            dab.b(iprot, field.b);
                            break;
                        }
                    default:
                        dab.b(iprot, field.b);
                        break;
                }
                iprot.g();
            }
        }

        public void write(z9b oprot) throws c9b {
            CommandUtil.sendCommand("refreshComplete_args", oprot);
            // A null filter writes no field, so the reader's filter stays null. An empty map is
            // written with count 0 and read back empty.
            if (this.filter != null) {
                oprot.C(FILTER_FIELD);
                // The count comes from size() before the entries, and the reader loops exactly
                // that many times, so the map must not change while being written.
                oprot.N(new s9b((byte) 11, (byte) 11, this.filter.size()));
                for (Map.Entry<String, String> entry : this.filter.entrySet()) {
                    oprot.T(entry.getKey());
                    oprot.T(entry.getValue());
                }
                oprot.O();
                oprot.D();
            }
            oprot.E();
            oprot.V();
        }

    }

    /**
     * Same layout and rules as RefreshCompleteResult, for the servicesUpdate reply.
     */
    public static final class ServicesUpdateResult implements Serializable {
        public static final int SUCCESS_FIELD_ID = 0;
        public static final g9b SUCCESS_FIELD = new g9b("success", (byte) 2, (short) 0);
        private boolean[] __isset_vector = new boolean[1];
        public boolean success;

        public ServicesUpdateResult() {
        }

        public ServicesUpdateResult(boolean success) {
            this.success = success;
            this.__isset_vector[0] = true;
        }

        public static boolean[] getIssetVector(ServicesUpdateResult that) {
            return that.__isset_vector;
        }

        public void read(z9b iprot) throws c9b {
            iprot.t();
            while (true) {
                g9b field = iprot.f();
                if (field.b == 0) {
                    iprot.u();
                    return;
                }
                switch (field.c) {
                    case SUCCESS_FIELD_ID:
                        if (field.b == 2) {
                            this.success = iprot.c();
                            this.__isset_vector[0] = true;
                            break;
                        } else {
                            dab.b(iprot, field.b);
                            break;
                        }
                    default:
                        dab.b(iprot, field.b);
                        break;
                }
                iprot.g();
            }
        }

        public void write(z9b oprot) throws c9b {
            CommandUtil.sendCommand("servicesUpdate_result", oprot);
            if (this.__isset_vector[0]) {
                oprot.C(SUCCESS_FIELD);
                oprot.x(this.success);
                oprot.D();
            }
            oprot.E();
            oprot.V();
        }
    }

    /**
     * Request body for servicesUpdate: filter at id 1 and serviceEndpointList at id 2. read
     * dispatches on id, so the fields may arrive in either order.
     */
    public static final class ServicesUpdateArgs implements Serializable {
        public static final g9b FILTER_FIELD = new g9b("filter", (byte) 13, (short) 1);
        public static final g9b SERVICE_ENDPOINT_LIST_FIELD = new g9b("serviceEndpointList", (byte) 15, (short) 2);
        public Map<String, String> filter;
        public List<RegistrarService> serviceEndpointList;

        public ServicesUpdateArgs() {
        }

        public ServicesUpdateArgs(Map<String, String> filter, List<RegistrarService> serviceEndpointList) {
            this.filter = filter;
            this.serviceEndpointList = serviceEndpointList;
        }

        public void read(z9b iprot) throws c9b {
            iprot.t();
            while (true) {
                g9b field = iprot.f();
                if (field.b == 0) {
                    iprot.u();
                    return;
                }
                switch (field.c) {
                    case 1:
                        if (field.b == 13) {
                            s9b map = iprot.m();
                            this.filter = new HashMap<String, String>(2 * map.c);
                            for (int i = 0; i < map.c; i++) {
                                String key = iprot.s();
                                String value = iprot.s();
                                this.filter.put(key, value);
                            }
                            iprot.n();
                            break;
                        } else {
                            dab.b(iprot, field.b);
                            break;
                        }
                    case 2:
                        if (field.b == 15) {
                            r9b list = iprot.k();
                            // list.b is the element count from the header. Each new
                            // RegistrarService reads its own struct.
                            this.serviceEndpointList = new ArrayList<RegistrarService>(list.b);
                            for (int i = 0; i < list.b; i++) {
                                RegistrarService element = new RegistrarService();
                                element.read(iprot);
                                this.serviceEndpointList.add(element);
                            }
                            iprot.l();
                            break;
                        } else {
                            dab.b(iprot, field.b);
                            break;
                        }
                    default:
                        dab.b(iprot, field.b);
                        break;
                }
                iprot.g();
            }
        }

        public void write(z9b oprot) throws c9b {
            CommandUtil.sendCommand("servicesUpdate_args", oprot);
            if (this.filter != null) {
                oprot.C(FILTER_FIELD);
                oprot.N(new s9b((byte) 11, (byte) 11, this.filter.size()));
                for (Map.Entry<String, String> entry : this.filter.entrySet()) {
                    oprot.T(entry.getKey());
                    oprot.T(entry.getValue());
                }
                oprot.O();
                oprot.D();
            }
            // Like filter, a null list is omitted and read back as null.
            if (this.serviceEndpointList != null) {
                oprot.C(SERVICE_ENDPOINT_LIST_FIELD);
                oprot.L(new r9b((byte) 12, this.serviceEndpointList.size()));
                for (RegistrarService element : this.serviceEndpointList) {
                    element.write(oprot);
                }
                oprot.M();
                oprot.D();
            }
            oprot.E();
            oprot.V();
        }

    }

    /**
     * Implemented by EndpointServiceClient and required of Processor's handler. Each boolean
     * travels back as the Result's success field.
     */
    public interface EndpointService {
        boolean servicesUpdate(Map<String, String> filter, List<RegistrarService> serviceEndpointList) throws c9b;

        boolean refreshComplete(Map<String, String> filter) throws c9b;

    }

}
