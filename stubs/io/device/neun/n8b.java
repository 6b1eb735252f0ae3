package io.device.neun;

import java.util.List;
import org.apache.thrift.TBaseHelper;

/** Stand-in: the obfuscated name of libthrift's TBaseHelper in the device-discovery SDK (o, e, i and k = compareTo); hands on. */
public final class n8b {
    private n8b() {}

    public static int o(boolean a, boolean b) { return TBaseHelper.compareTo(a, b); }

    public static int e(long a, long b) { return TBaseHelper.compareTo(a, b); }

    public static int i(Comparable a, Comparable b) { return TBaseHelper.compareTo(a, b); }

    public static int k(List a, List b) { return TBaseHelper.compareTo(a, b); }
}
