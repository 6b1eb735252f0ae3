package io.device.neun;

/** Stand-in: Play services' DataBufferIterator (fields shrunk in the served library) under a renamed name: walks a buffer by position, from -1. */
public class BufferIterator<T> implements java.util.Iterator<T> {
    public final Buffer2<T> buffer;
    public int position = -1;

    public BufferIterator(Buffer2<T> buffer) {
        this.buffer = buffer;
    }

    @Override
    public boolean hasNext() {
        return position < buffer.getCount() - 1;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException("Cannot advance the iterator beyond " + position);
        }
        return buffer.get(++position);
    }
}
