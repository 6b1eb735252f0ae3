/*
 * Supplies ExoPlayer extractors: createExtractors returns DefaultExtractors.create(), and extract
 * hands this factory, the URI and the map to ExtractorsFactoryDefaults.
 */
package io.device.neun;

import android.net.Uri;

import java.util.Map;
import com.google.android.exoplayer2.extractor.Extractor;

public final class UriExtractorFactory implements ExtractorFactory {
    @Override
    public final Extractor[] createExtractors() {
        return DefaultExtractors.create();
    }

    @Override
    public Extractor[] extract(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.extract(this, uri, map);
    }
}
