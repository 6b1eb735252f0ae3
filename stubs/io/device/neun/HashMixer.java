package io.device.neun;

/** Stand-in: the hash helper of an unidentified library that MemberSignature calls: mixes a value's hash into a running one, as its own next step does. */
public final class HashMixer {
    private HashMixer() {}

    public static int mix(Object value, int hash, int multiplier) {
        return multiplier * (hash + (value == null ? 0 : value.hashCode()));
    }
}
