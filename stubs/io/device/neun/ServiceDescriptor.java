package io.device.neun;

/** Stand-in: the device-discovery SDK's view of a service description's flags that its router checks: symmetric discovery, local-only access, a secure transport. */
public class ServiceDescriptor {
    public final Description description;

    public ServiceDescriptor(Description description) {
        this.description = description;
    }

    public String getSid() {
        return description.sid;
    }

    public String getName() {
        return description.friendlyName != null ? description.friendlyName : description.sid;
    }

    public int getFlags() {
        return description.flags;
    }

    public boolean requiresSymmetricDiscovery() {
        return BitMask.hasFlag(description.security, ServiceTypeFlags.SYMMETRIC);
    }

    public boolean isLocalOnly() {
        return ObjectUtils.isEqual(description.accessLevel, AccessLevel.LOCAL);
    }

    public boolean isSecure() {
        return WhisperLinkUtil.requiresSecureTransport(description.security);
    }
}
