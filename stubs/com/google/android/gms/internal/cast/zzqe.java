package com.google.android.gms.internal.cast;

import java.io.IOException;

/** Stand-in: the Cast framework's shaded protobuf MessageLite (not served): zzq = its serialized size, zzB = write it. */
public interface zzqe {
    int zzq();

    void zzB(zzol output) throws IOException;
}
