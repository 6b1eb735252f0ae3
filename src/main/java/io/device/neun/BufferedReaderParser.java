/*
 * Implements zdd by passing the request and reader straight to sc3.h and returning its possibly
 * null result.
 */
package io.device.neun;

import java.io.BufferedReader;
import java.io.IOException;
import androidx.annotation.Nullable;

/**
 * Hands the reader to sc3 for parsing.
 */
public final class BufferedReaderParser implements zdd {
    @Override
    @Nullable
    public final Object a(sc3 request, BufferedReader input) throws sc3.a, IOException {

        return sc3.h(request, input);
    }
}
