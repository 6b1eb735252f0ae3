/*
 * Supplies ExoPlayer extractors. The no-argument form returns the DefaultExtractors set. The form
 * taking a Uri and a map passes this factory to ExtractorsFactoryDefaults, which then decides the
 * result.
 */
package io.device.neun;

import android.net.Uri;

import java.util.Map;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class MediaExtractorsFactory implements ExtractorsFactory {

    /**
     * Uses the default implementation of the interface.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return DefaultExtractors.createExtractors();
    }
}
