/*
 * Wraps an output stream so that every byte written through it is also fed to a Guava Hasher, so
 * callers can read a digest of exactly the bytes passed downstream. Each write updates the hasher
 * first and then forwards the same bytes to the wrapped stream.
 */
package io.device.neun;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hasher;
import com.google.common.annotations.Beta;
import com.google.common.hash.HashCode;

@Beta
@NonNullByDefault
public final class HashingOutputStream extends FilterOutputStream
{
    public final Hasher hasher;
    
    public HashingOutputStream(final HashFunction hashFunction, final OutputStream outputStream) {
        super(Objects.requireNonNull(outputStream));
        this.hasher = Objects.requireNonNull(hashFunction.newHasher());
    }
    
    public HashCode getDigest() {
        return this.hasher.hash();
    }
    
    @Override
    public void close() throws IOException {
        this.out.close();
    }
    
    @Override
    public void write(final int n) throws IOException {
        // Only the low eight bits of n are hashed, which matches what OutputStream.write(int)
        // forwards.
        this.hasher.putByte((byte)n);
        this.out.write(n);
    }
    
    @Override
    public void write(final byte[] array, final int n, final int n2) throws IOException {
        // Overriding the range write hashes and forwards the slice in one call, instead of
        // FilterOutputStream's default of one write(int) per byte.
        this.hasher.putBytes(array, n, n2);
        this.out.write(array, n, n2);
    }
}
