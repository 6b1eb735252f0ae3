/*
 * Returns a string's length plus an offset; a null string counts as "null", so (null, 1) gives 5
 * and ("ab", 3) gives 5.
 */
package io.device.neun;

public final class TextLengths {
  public static int offsetLength(String str, int offset) {
    return String.valueOf(str).length() + offset;
  }
}
