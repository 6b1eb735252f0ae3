/*
 * Reads one JSON object into a TextDocument by matching each field name against the fixed KEYS
 * list and storing the value in a local that starts at a default. The index returned by selectName
 * picks the case. Unknown names are skipped along with their values, and absent names keep their
 * defaults. Because parse keeps no state between calls, the shared INSTANCE can be reused.
 */
package io.device.neun;

import android.graphics.PointF;

import java.io.IOException;
import com.airbnb.lottie.parser.moshi.JsonReader;

public class TextDocumentParser implements Parser<TextDocument> {
    public static final TextDocumentParser INSTANCE;
    /**
     * The position of each name in this list is the case number handled in parse, so reordering it
     * changes which field each value lands in.
     */
    public static final JsonReader.Options KEYS;
    
    static {
        INSTANCE = new TextDocumentParser();
        KEYS = JsonReader.Options.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");
    }
    
    @Override
    public TextDocument parse(final JsonReader jsonReader, final float n) throws IOException {
        // CENTER is both the default justification and the fallback for out-of-range indices.
        final TextDocument.Justification left = TextDocument.Justification.CENTER;
        jsonReader.beginObject();
        String nextString = null;
        String nextString2 = null;
        float n2 = 0.0f;
        TextDocument.Justification justification = left;
        int intValue = 0;
        float n3 = 0.0f;
        float n4 = 0.0f;
        int intValue2 = 0;
        int intValue3 = 0;
        // Defaults when a key is absent: null strings and points, zero numbers and colors, CENTER
        // justification, and true for the "of" flag.
        float n5 = 0.0f;
        boolean b = true;
        PointF pointF = null;
        PointF pointF2 = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(TextDocumentParser.KEYS)) {
                // selectName gives -1 for a name not in KEYS, so that name and its whole value are
                // consumed here to keep the reader in position for the next name.
                default: {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                }
                case 0: {
                    nextString = jsonReader.nextString();
                    continue;
                }
                case 1: {
                    nextString2 = jsonReader.nextString();
                    continue;
                }
                case 2: {
                    n2 = (float)jsonReader.nextDouble();
                    continue;
                }
                case 3: {
                    final int nextInt = jsonReader.nextInt();
                    TextDocument.Justification justification2 = left;
                    // An index from zero up to CENTER's ordinal selects that constant; an index
                    // above it or below zero leaves CENTER.
                    if (nextInt <= left.ordinal()) {
                        justification2 = left;
                        if (nextInt >= 0) {
                            justification2 = TextDocument.Justification.values()[nextInt];
                        }
                    }
                    justification = justification2;
                    continue;
                }
                case 4: {
                    intValue = jsonReader.nextInt();
                    continue;
                }
                case 5: {
                    // Locals are not numbered by key: "lh" fills n5 and "ls" fills n3, matching
                    // the constructor's sixth and seventh arguments, while "sw" fills n4 as the
                    // tenth.
                    n5 = (float)jsonReader.nextDouble();
                    continue;
                }
                case 6: {
                    n3 = (float)jsonReader.nextDouble();
                    continue;
                }
                case 7: {
                    intValue2 = ColorParser.parseColor(jsonReader);
                    continue;
                }
                case 8: {
                    intValue3 = ColorParser.parseColor(jsonReader);
                    continue;
                }
                case 9: {
                    n4 = (float)jsonReader.nextDouble();
                    continue;
                }
                case 10: {
                    b = jsonReader.nextBoolean();
                    continue;
                }
                case 11: {
                    jsonReader.beginArray();
                    // Reads exactly two numbers and multiplies each by the scale n; for example,
                    // [10, 20] with n = 2 gives PointF(20, 40).
                    pointF = new PointF((float)jsonReader.nextDouble() * n, (float)jsonReader.nextDouble() * n);
                    jsonReader.endArray();
                    continue;
                }
                case 12: {
                    jsonReader.beginArray();
                    pointF2 = new PointF((float)jsonReader.nextDouble() * n, (float)jsonReader.nextDouble() * n);
                    jsonReader.endArray();
                    continue;
                }
            }
        }
        jsonReader.endObject();
        return new TextDocument(nextString, nextString2, n2, justification, intValue, n5, n3, intValue2, intValue3, n4, b, pointF, pointF2);
    }
}
