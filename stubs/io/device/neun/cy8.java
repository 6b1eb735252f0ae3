package io.device.neun;

import java.util.Collection;
import org.apache.http.conn.util.PublicSuffixMatcher;

/** Stand-in: the shrunk name under which the code passes HttpClient's PublicSuffixMatcher (final, so it is held). */
public final class cy8 {
    public final PublicSuffixMatcher matcher;

    public cy8(Collection<String> rules, Collection<String> exceptions) {
        matcher = new PublicSuffixMatcher(rules, exceptions);
    }
}
