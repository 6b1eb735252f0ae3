package io.device.neun;

import java.util.List;
import org.apache.thrift.TException;

/** Stand-in: the device-discovery SDK's hosted service, which registers its description with the registrar on the channels that its server listens on. */
public interface ServiceProcessor extends CallbackHandlerApi {
    void registerService(DiscoveryRpc.ServiceInterface registrar, List<String> channels) throws TException;
}
