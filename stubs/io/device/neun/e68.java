package io.device.neun;

import kotlin.jvm.functions.Function1;

/** Stand-in: the shrunk name of kotlin-reflect's PackageFragmentProviderOptimized: the package fragments by qualified name (F = the subpackages' names, a = collect, b = list, c = none there). */
public interface e68 {
    java.util.Collection<h24> F(h24 fqName, Function1<? super yg7, Boolean> nameFilter);

    void a(h24 fqName, java.util.Collection<z58> packageFragments);

    java.util.List<z58> b(h24 fqName);

    boolean c(h24 fqName);
}
