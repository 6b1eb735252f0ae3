package io.device.neun;

import java.io.BufferedReader;
import java.io.IOException;

/** Stand-in: ResponseParser of an unidentified library under its obfuscated names, which BufferedReaderParser implements. */
public interface zdd {
    Object a(sc3 parser, BufferedReader reader) throws sc3.a, IOException;
}
