package io.device.neun;

import android.graphics.Color;
import java.io.IOException;
import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Stand-in: Lottie's JsonUtils.jsonToColor, which the served library keeps package-private: a
 * colour written as an array of red, green, blue (and alpha), each 0 to 1 (or 0 to 255).
 */
public final class ColorParser {
    private ColorParser() {}

    public static int parseColor(JsonReader reader) throws IOException {
        reader.beginArray();
        double r = reader.nextDouble();
        double g = reader.nextDouble();
        double b = reader.nextDouble();
        double a = reader.hasNext() ? reader.nextDouble() : 1;
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        if (r <= 1 && g <= 1 && b <= 1) {
            r *= 255;
            g *= 255;
            b *= 255;
            if (a <= 1) {
                a *= 255;
            }
        }
        return Color.argb((int) a, (int) r, (int) g, (int) b);
    }
}
