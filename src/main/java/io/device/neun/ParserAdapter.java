package io.device.neun;

import java.io.BufferedReader;
import java.io.IOException;

public final class ParserAdapter implements ResponseParser {
    @Override
    @Nullable2
    public final Object parse(TextParser parser, BufferedReader reader) throws TextParser.ParseException, IOException {
        return TextParser.readFrom(parser, reader);
    }
}
