/*
 * Adapts TextParser to the ResponseParser interface by passing the parser and the reader to
 * TextParser.readFrom and returning its result unchanged.
 */
package io.device.neun;

import java.io.BufferedReader;
import java.io.IOException;
import androidx.annotation.Nullable;

public final class ParserAdapter implements ResponseParser {
    @Override
    @Nullable
    public final Object parse(TextParser parser, BufferedReader reader) throws TextParser.ParseException, IOException {
        return TextParser.readFrom(parser, reader);
    }
}
