package io.device.neun;

/**
 * Stand-in: App Center's crypto helper (CryptoUtils, whose factory the served library keeps
 * package-private), under the name that KeystoreCipher uses. Only its nested type is named, as the
 * factory handed to each call.
 */
public final class KeyStoreCrypto {
    private KeyStoreCrypto() {}

    /** The factory of keystore and cipher objects (CryptoUtils.ICryptoFactory); no member is called. */
    public interface Params {}
}
