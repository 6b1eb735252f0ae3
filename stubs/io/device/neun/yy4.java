package io.device.neun;

/** Stand-in: the shrunk name of Coil's ImageResult (a sealed class), as the result of a view's last request: it holds the real one. */
public final class yy4 {
    public final coil.request.ImageResult result;

    public yy4(coil.request.ImageResult result) {
        this.result = result;
    }
}
