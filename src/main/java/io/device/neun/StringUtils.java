/*
 * Static string helpers: a placeholder pattern, empty-to-null conversion and a blank test.
 */
package io.device.neun;

import android.text.TextUtils;

import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;
import androidx.annotation.Nullable;

@InternalApi
@NullSafe
public class StringUtils {
    /**
     * Captures the shortest text between "${" and the next "}"; for example, "${a}${b}" yields a,
     * then b.
     */
    public static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\$\\{(.*?)\\}");

    @NullSafe
    @Nullable
    public static String nullIfEmpty(@Nullable String string) {
        return TextUtils.isEmpty(string) ? null : string;
    }

    @EnsuresNonNullIf(expression = "#1", result = false)
    @NullSafe
    public static boolean isBlank(@Nullable String string) {
        // Null, empty, or whitespace-only after trim counts as blank.
        return string == null || string.trim().isEmpty();
    }
}
