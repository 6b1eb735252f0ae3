package io.device.neun;

import java.io.BufferedReader;
import java.io.IOException;

/** Stand-in: the response parser interface of an unidentified library that ParserAdapter implements. */
public interface ResponseParser {
    Object parse(TextParser parser, BufferedReader reader) throws TextParser.ParseException, IOException;
}
