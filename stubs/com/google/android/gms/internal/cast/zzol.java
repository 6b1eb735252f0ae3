package com.google.android.gms.internal.cast;

/**
 * Stand-in: the Cast framework's shaded protobuf CodedOutputStream over a byte array (not served):
 * zzC = one over the array, write = append bytes, zzD = check that the array was filled exactly.
 */
public final class zzol {
    private final byte[] buffer;
    private int position;

    private zzol(byte[] buffer) {
        this.buffer = buffer;
    }

    public static zzol zzC(byte[] buffer) {
        return new zzol(buffer);
    }

    public void write(byte[] bytes) {
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    public void zzD() {
        if (position != buffer.length) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
    }
}
