package io.device.neun;

import android.net.Uri;
import java.util.Map;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

/** Stand-in: ExoPlayer's ExtractorsFactory as UriExtractorFactory implements it, its URI form under the name extract. */
public interface ExtractorFactory extends ExtractorsFactory {
    Extractor[] extract(Uri uri, Map map);
}
