/*
 * Converts between single hex digits and their values for percent-encoding: encoding gives
 * uppercase letters and decoding rejects non-hex bytes.
 */
package io.device.neun;

import org.apache.commons.codec.DecoderException;

public class PercentCodec {
    public static final int HEX_RADIX = 16;

    public static char encodeHexDigit(int i) {
        // Only the low four bits are used, so 26 (0x1A) encodes as 'A'.
        return Character.toUpperCase(Character.forDigit(i & 15, HEX_RADIX));
    }

    public static int decodeHexDigit(byte b) throws DecoderException {
        // Character.digit returns -1 for any character that is not a hex digit.
        int digit = Character.digit((char) b, HEX_RADIX);
        if (digit != -1) {
            return digit;
        }
        throw new DecoderException(StringUtils3.concatWithIndex("Invalid URL encoding: not a valid digit (radix 16): ", b));
    }
}
