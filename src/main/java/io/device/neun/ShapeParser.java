/*
 * Builds a MergePaths from one Lottie JSON object. The name comes from "nm", the mode from integer
 * "mm" via MergePathsMode.forId, and the hidden flag from "hd".
 */
package io.device.neun;

import java.io.IOException;
import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.parser.moshi.JsonReader;

public class ShapeParser {

    public static final JsonReader.Options NAME_FIELDS = JsonReader.Options.of("nm", "mm", "hd");


    public static MergePaths parse(JsonReader reader) throws IOException {
        String name = null;
        MergePaths.MergePathsMode type = null;
        boolean hidden = false;

        // Loops only over the current object's members, so the caller must already have entered
        // the object and must leave it afterwards. Absent keys leave the name and mode null and
        // the hidden flag false.
        while (reader.hasNext()) {
            switch (reader.selectName(NAME_FIELDS)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    type = MergePaths.MergePathsMode.forId(reader.nextInt());
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        return new MergePaths(name, type, hidden);
    }
}
