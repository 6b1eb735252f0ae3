/*
 * Reads a long for a ReadRequest; declares -1 and -2 sentinels.
 */
package io.device.neun;

public interface LongReader {
    final static int NOT_FOUND = -1;
    final static int ERROR = -2;

    long readLong(ReadRequest readRequest) throws ReadException;
}
