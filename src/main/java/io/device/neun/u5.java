/*
 * Abstract class with only abstract members: no-argument hooks d, e, f and h, g taking a Thread, c
 * taking a request object and a nanosecond timestamp, i returning a Runnable for a given one, and
 * a and b returning longs.
 */
package io.device.neun;

import org.jetbrains.annotations.NotNull;

public abstract class u5 {
    public abstract void d();
    public abstract void e();
    public abstract void f();

    public abstract void g(@NotNull Thread thread);
    public abstract void h();

    public abstract void c(@NotNull Object request, long timestampNanos);

    @NotNull
    public abstract Runnable i(@NotNull Runnable command);

    public abstract long a();
    public abstract long b();

}
