package io.device.neun;

/**
 * Parses int values from a substring of a string.
 *
 * <p>Leading or trailing whitespace is not skipped. Hexadecimal values are
 * unsigned and must fit in 32 bits; decimal values must fit in an int.
 */
public class ParseResult {

  /**
   * Kept as a long so both parsers can range-check the whole value before it is narrowed to an
   * int.
   */
  public long value;
  public int endIndex;

  public ParseResult(long value, int endIndex) {
    this.value = value;
    this.endIndex = endIndex;
  }

  /**
   * Hex results above INT_MAX wrap when cast: "FFFFFFFF" parses to 4294967295 and returns -1 here.
   */
  public int intValue() {
    return (int) value;
  }

  /**
   * The index of the first character that was not parsed.
   */
  public int getEndIndex() {
    return endIndex;
  }

  /**
   * Parses an unsigned hexadecimal number in the substring.
   */
  public static ParseResult parseHex(String string, int startIndex, int endIndex) {
    if (startIndex >= endIndex) {
      return null;
    }
    int i = startIndex;
    long value = 0;
    // No sign and no "0x" prefix are accepted: "0x1F" parses "0" and ends at the 'x'.
    for (; i < endIndex; i++) {
      char digit = string.charAt(i);
      if (digit >= '0' && digit <= '9') {
        value *= 16;
        value += digit - '0';
      } else if (digit >= 'A' && digit <= 'F') {
        value *= 16;
        value += (digit - 'A') + 10;
      } else if (digit >= 'a' && digit <= 'f') {
        value *= 16;
        value += (digit - 'a') + 10;
      } else {
        break;
      }
      // Checked after every digit, so value never exceeds 4294967295 before the next multiply and
      // the long cannot overflow.
      if (value > UNSIGNED_INT_MAX) {
        return null;
      }
    }
    if (i == startIndex) {
      return null;
    }
    return new ParseResult(value, i);
  }

  private static final long UNSIGNED_INT_MAX = 4294967295L;
  private static final long ABS_INT_MIN = 2147483648L;
  private static final long INT_MAX = 2147483647L;

  /**
   * Parses a decimal number in the substring.
   */
  public static ParseResult parseDecimal(
      String string, int startIndex, int endIndex, boolean allowSign) {
    if (startIndex >= endIndex) {
      return null;
    }
    int i = startIndex;
    boolean negate = false;
    if (allowSign) {
      char first = string.charAt(startIndex);
      // A sign is skipped; at least one digit must follow it.
      switch (first) {
        case '-': {
          // Moving startIndex past the sign makes the later i == startIndex check reject a lone
          // "-" or "+".
          i = ++startIndex;
          negate = true;
          break;
        }
        case '+': {
          i = ++startIndex;
        }
      }
    }
    long value = 0;
    for (; i < endIndex; i++) {
      char digit = string.charAt(i);
      if (digit >= '0' && digit <= '9') {
        // Building the negative value downward accepts "-2147483648", while "2147483648" fails the
        // INT_MAX check.
        if (negate) {
          value *= 10;
          value -= digit - '0';
          if (value < -ABS_INT_MIN) {
            return null;
          }
        } else {
          value *= 10;
          value += digit - '0';
          if (value > INT_MAX) {
            return null;
          }
        }
      } else {
        break;
      }
    }
    if (i == startIndex) {
      return null;
    }
    return new ParseResult(value, i);
  }
}
