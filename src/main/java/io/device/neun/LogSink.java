/*
 * Abstract sink for one log entry; a subclass receives the message, tag, optional throwable,
 * timestamp, level, thread name, process name and extra text, and returns a string.
 */
package io.device.neun;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LogSink {
    @NotNull
    public abstract String log(
            @NotNull String message,
            @NotNull String tag,
            @Nullable Throwable throwable,
            long timestamp,
            @NotNull Logger.LogLevel level,
            @NotNull String threadName,
            @NotNull String processName,
            @NotNull String extra
    );
}
