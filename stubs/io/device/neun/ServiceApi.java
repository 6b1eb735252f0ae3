package io.device.neun;

/** Stand-in: Play services' Api under a renamed name: the client that an operation runs against. */
public interface ServiceApi {
    /** The API's client (Api.AnyClient). */
    interface Request {}
}
