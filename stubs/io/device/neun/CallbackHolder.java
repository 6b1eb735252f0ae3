package io.device.neun;

import java.util.List;
import java.util.Map;
import org.apache.thrift.TException;

/** Stand-in: the device-discovery SDK's callback of its discovery manager, which a server hosts and the registrar's endpoint calls with the services that match a filter and the end of a refresh; it hands both to the manager. */
public class CallbackHolder extends DataSourceBase implements CallbackProcessor, EndpointServiceRpc.EndpointService {
    public final DiscoveryManagerImpl manager;
    private final Description description = new Description(null, "DiscoveryManagerImpl callback", AccessLevel.LOCAL.getValue(), 0, 0, (short) 1);
    private volatile DataExporter callback;

    public CallbackHolder(DiscoveryManagerImpl manager) {
        this.manager = manager;
    }

    /** The callback as the registrar registered it. */
    public DataExporter getCallbackConnection() {
        return callback;
    }

    @Override
    public String getCallbackSuffix() {
        return "discovery";
    }

    @Override
    public DataExporter getCallback() {
        return callback;
    }

    @Override
    public void setCallback(DataExporter callback) {
        this.callback = callback;
    }

    @Override
    public w9b getSchema() {
        return new EndpointServiceRpc.Processor<>(this);
    }

    @Override
    public Description getDescription() {
        return description;
    }

    @Override
    public boolean servicesUpdate(Map<String, String> filter, List<RegistrarService> services) throws c9b {
        try {
            manager.onServicesUpdated(filter, services);
        } catch (TException e) {
            throw z9b.wrap(e);
        }
        return true;
    }

    @Override
    public boolean refreshComplete(Map<String, String> filter) throws c9b {
        try {
            manager.completeRefresh(filter);
        } catch (TException e) {
            throw z9b.wrap(e);
        }
        return true;
    }
}
