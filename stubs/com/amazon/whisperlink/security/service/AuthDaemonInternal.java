package com.amazon.whisperlink.security.service;

import io.device.neun.DualSourceClient;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/** Stand-in: the device-discovery SDK's Thrift service of its core's auth daemon on this device (a device's serial number, type and key data by uuid), with its client; the SDK's IDL is not here, so the field ids are this stand-in's own. */
public final class AuthDaemonInternal {
    private AuthDaemonInternal() {}

    public interface Iface {
        String getDeviceSerialNumberFor(String uuid) throws TException;

        String getDeviceSerialNumberWithoutForceUpdateFor(String uuid) throws TException;

        String getDeviceTypeFor(String uuid) throws TException;

        String getKeyDataFor(String uuid) throws TException;
    }

    /** Sends each question about a device and reads the answer. */
    public static class Client extends DualSourceClient implements Iface {
        /** Makes the clients of the auth daemon. */
        public static class Factory extends DualSourceClient.Factory<Client> {
            public Factory() {
                super(Client::new);
            }
        }

        public Client(TProtocol input, TProtocol output) {
            super(input, output);
        }

        private synchronized String ask(String name, String uuid) throws TException {
            send(name, out -> writeString(out, (short) 1, uuid));
            Object answer = readReply(name);
            return answer == null ? "" : (String) answer;
        }

        @Override
        public String getDeviceSerialNumberFor(String uuid) throws TException {
            return ask("getDeviceSerialNumberFor", uuid);
        }

        @Override
        public String getDeviceSerialNumberWithoutForceUpdateFor(String uuid) throws TException {
            return ask("getDeviceSerialNumberWithoutForceUpdateFor", uuid);
        }

        @Override
        public String getDeviceTypeFor(String uuid) throws TException {
            return ask("getDeviceTypeFor", uuid);
        }

        @Override
        public String getKeyDataFor(String uuid) throws TException {
            return ask("getKeyDataFor", uuid);
        }
    }
}
