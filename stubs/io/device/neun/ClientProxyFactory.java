package io.device.neun;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;

/**
 * Stand-in: the device-discovery SDK's factory of reflective clients of a service interface whose
 * methods carry @ServiceMethod: each call is written with MarshalHelper as ServiceProcessor2 reads
 * it, and its reply (the result under id 0, or a declared exception) is read back the same way.
 */
public final class ClientProxyFactory {
    private ClientProxyFactory() {}

    /** A reflective client, whose protocols can be set again for a new transport. */
    public interface ClientProxy extends DualSource {
        void setProxyTarget(Class<?> type, TProtocol input, TProtocol output);
    }

    public static <T> ServiceClientFactory<ClientProxy> create(Class<T> type) {
        return new ServiceClientFactory<ClientProxy>() {
            @Override
            public ClientProxy getClient(TProtocol protocol) {
                return getClient(protocol, protocol);
            }

            @Override
            public ClientProxy getClient(TProtocol input, TProtocol output) {
                Handler handler = new Handler();
                handler.setProxyTarget(type, input, output);
                return (ClientProxy) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type, ClientProxy.class}, handler);
            }
        };
    }

    private static final class Handler implements InvocationHandler {
        private z9b input;
        private z9b output;
        private int seqId;

        void setProxyTarget(Class<?> type, TProtocol input, TProtocol output) {
            this.input = z9b.of(input);
            this.output = z9b.of(output);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            switch (method.getName()) {
                case "setProxyTarget":
                    setProxyTarget((Class<?>) args[0], (TProtocol) args[1], (TProtocol) args[2]);
                    return null;
                case "getPrimary":
                    return input;
                case "getSecondary":
                    return output;
                case "toString":
                    return "ClientProxy@" + Integer.toHexString(System.identityHashCode(proxy));
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                default:
                    return call(method, args == null ? new Object[0] : args);
            }
        }

        private synchronized Object call(Method method, Object[] args) throws Throwable {
            ServiceMethod annotation = method.getAnnotation(ServiceMethod.class);
            if (annotation == null) {
                throw new TException("No @ServiceMethod on " + method.getName());
            }
            Type[] types = method.getGenericParameterTypes();
            output.writeMessageBegin(new TMessage(method.getName(), annotation.oneway() ? TMessageType.ONEWAY : TMessageType.CALL, ++seqId));
            output.writeStructBegin(new TStruct(method.getName() + "_args"));
            for (int i = 0; i < args.length; i++) {
                MarshalHelper.writeField(output, annotation.ids()[i], types[i], args[i], "arg");
            }
            output.writeFieldStop();
            output.writeStructEnd();
            output.writeMessageEnd();
            output.getTransport().flush();
            if (annotation.oneway()) {
                return null;
            }
            TMessage reply = input.readMessageBegin();
            if (reply.type == TMessageType.EXCEPTION) {
                TApplicationException error = TApplicationException.read(input);
                input.readMessageEnd();
                throw error;
            }
            Class<?>[] exceptions = method.getExceptionTypes();
            short[] ids = new short[1 + annotation.exceptionIds().length];
            Type[] replyTypes = new Type[ids.length];
            replyTypes[0] = method.getGenericReturnType();
            for (int i = 1; i < ids.length; i++) {
                ids[i] = annotation.exceptionIds()[i - 1];
                replyTypes[i] = exceptions[i - 1];
            }
            Object[] reply2 = MarshalHelper.readStructFields(input, ids, replyTypes, null);
            input.readMessageEnd();
            for (int i = 1; i < reply2.length; i++) {
                if (reply2[i] instanceof Throwable) {
                    throw (Throwable) reply2[i];
                }
            }
            return reply2[0];
        }
    }
}
