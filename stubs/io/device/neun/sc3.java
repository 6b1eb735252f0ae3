package io.device.neun;

import java.io.BufferedReader;
import java.io.IOException;

/** Stand-in: TextParser of an unidentified library under its obfuscated names (h = readFrom, a = its parse failure), which BufferedReaderParser calls. */
public abstract class sc3 implements TextParser {
    public static Object h(sc3 parser, BufferedReader reader) throws a, IOException {
        try {
            return TextParser.readFrom(parser, reader);
        } catch (TextParser.ParseException e) {
            throw e instanceof a ? (a) e : new a(e.getMessage());
        }
    }

    public static class a extends TextParser.ParseException {
        public a(String message) { super(message); }
    }
}
