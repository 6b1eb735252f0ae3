package io.device.neun;

import java.io.IOException;
import com.airbnb.lottie.parser.moshi.JsonReader;

/** Stand-in: Lottie's ValueParser, which the served library keeps package-private: one value read from JSON at a scale. */
public interface Parser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
