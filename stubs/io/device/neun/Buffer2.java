package io.device.neun;

/** Stand-in: Play services' DataBuffer under a renamed name: items by position. */
public interface Buffer2<T> {
    T get(int position);

    int getCount();
}
