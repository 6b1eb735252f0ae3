package io.device.neun;

/** Stand-in: Play services' DataBufferRef under a renamed name: an item that moves to another row of its buffer. */
public interface MovableBuffer {
    void seek(int position);
}
