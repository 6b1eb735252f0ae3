package io.device.neun;

import com.google.android.exoplayer2.decoder.DecoderException;
import androidx.annotation.Nullable;

/**
 * Each constructor passes straight to BaseException. The cause may be null.
 */
public class WrappedException extends DecoderException {

    /**
     * Constructor taking only a message.
     * @param message error message.
     */
    public WrappedException(final String message) {
        super(message);
    }

    /**
     * Constructor taking an error cause.
     * @param cause error cause.
     */
    public WrappedException(@Nullable final Throwable cause) {
        super(cause);
    }

    /**
     * Constructor taking a message and an error cause.
     * @param message error message.
     * @param cause error cause.
     */
    public WrappedException(final String message,
        @Nullable final Throwable cause) {
        super(message, cause);
    }
}
