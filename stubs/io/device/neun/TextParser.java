package io.device.neun;

import java.io.BufferedReader;
import java.io.IOException;

/** Stand-in: the text parser of an unidentified library that ParserAdapter hands a reader to: readFrom reads the whole text and parses it. */
public interface TextParser {
    Object parse(String text) throws ParseException;

    static Object readFrom(TextParser parser, BufferedReader reader) throws ParseException, IOException {
        StringBuilder text = new StringBuilder();
        char[] chunk = new char[8192];
        for (int n; (n = reader.read(chunk)) != -1; ) text.append(chunk, 0, n);
        return parser.parse(text.toString());
    }

    class ParseException extends Exception {
        public ParseException(String message) { super(message); }
    }
}
