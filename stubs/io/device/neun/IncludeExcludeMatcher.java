package io.device.neun;

import java.util.Collection;

/**
 * Stand-in: an unidentified server library's path matcher: a path matches when one of the exclude
 * patterns covers it and none of the include patterns does. A pattern ending in "*" covers every
 * path that starts with the rest of it; any other pattern covers only itself. Null lists are empty.
 */
public final class IncludeExcludeMatcher {
    public final Collection<String> excludes;
    public final Collection<String> includes;

    public IncludeExcludeMatcher(Collection<String> excludes, Collection<String> includes) {
        this.excludes = excludes;
        this.includes = includes;
    }

    /** Only the path is matched; ExclusionFilter passes no second key. */
    public boolean matches(String path, String key) {
        return covers(excludes, path) && !covers(includes, path);
    }

    private static boolean covers(Collection<String> patterns, String path) {
        if (patterns == null || path == null) {
            return false;
        }
        for (String pattern : patterns) {
            if (pattern.endsWith("*") ? path.startsWith(pattern.substring(0, pattern.length() - 1)) : pattern.equals(path)) {
                return true;
            }
        }
        return false;
    }
}
