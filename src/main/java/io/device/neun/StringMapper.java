/*
 * Coil mapper that turns a String image source into a Uri with Uri.parse, so plain URL strings
 * reach Coil as Uri data.
 */
package io.device.neun;

import android.net.Uri;
import coil.map.Mapper;
import coil.request.Options;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nStringMapper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 StringMapper.kt\ncoil/map/StringMapper\n+ 2 Uri.kt\nandroidx/core/net/UriKt\n*L\n1#1,11:1\n29#2:12\n*S KotlinDebug\n*F\n+ 1 StringMapper.kt\ncoil/map/StringMapper\n*L\n9#1:12\n*E\n")
public final class StringMapper implements Mapper<String, Uri> {
    @Override
    @NotNull
    public Uri map(@NotNull String data, @NotNull Options options) {
        // Uri.parse does not validate its input, so malformed text still yields a Uri.
        return Uri.parse(data);
    }
}
