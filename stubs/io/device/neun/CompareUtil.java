package io.device.neun;

import java.util.List;
import java.util.Map;
import org.apache.thrift.TBaseHelper;

/** Stand-in: the renamed names under which the device-discovery SDK's structs call libthrift's TBaseHelper.compareTo; each member hands on. */
public final class CompareUtil {
    private CompareUtil() {}

    public static int compareBooleans(boolean a, boolean b) { return TBaseHelper.compareTo(a, b); }

    public static int compareBoolean(boolean a, boolean b) { return TBaseHelper.compareTo(a, b); }

    public static int o(boolean a, boolean b) { return TBaseHelper.compareTo(a, b); }

    public static int compareShorts(short a, short b) { return TBaseHelper.compareTo(a, b); }

    public static int n(short a, short b) { return TBaseHelper.compareTo(a, b); }

    public static int compareInts(int a, int b) { return TBaseHelper.compareTo(a, b); }

    public static int compareLong(long a, long b) { return TBaseHelper.compareTo(a, b); }

    public static int compareLongs(long a, long b) { return TBaseHelper.compareTo(a, b); }

    public static int compareObject(Comparable a, Comparable b) { return TBaseHelper.compareTo(a, b); }

    public static int compareValues(Comparable a, Comparable b) { return TBaseHelper.compareTo(a, b); }

    public static int compareLists(List a, List b) { return TBaseHelper.compareTo(a, b); }

    public static int k(List a, List b) { return TBaseHelper.compareTo(a, b); }

    public static int l(Map a, Map b) { return TBaseHelper.compareTo(a, b); }
}
