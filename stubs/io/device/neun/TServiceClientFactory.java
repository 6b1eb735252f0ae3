package io.device.neun;

/** Stand-in: the name under which the device-discovery SDK's registrar takes its client factories (libthrift's TServiceClientFactory in its Thrift fork); the same as ServiceClientFactory. */
public interface TServiceClientFactory<T extends DualSource> extends ServiceClientFactory<T> {
}
