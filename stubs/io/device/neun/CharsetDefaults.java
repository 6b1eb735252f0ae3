package io.device.neun;

import java.nio.charset.Charset;
import org.apache.http.Consts;

/** Stand-in: the name under which the code reads HttpClient's default charset for wire logs (Consts.ASCII). */
public final class CharsetDefaults {
    private CharsetDefaults() {}

    public static final Charset DEFAULT = Consts.ASCII;
}
