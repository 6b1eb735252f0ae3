/*
 * Iterates a buffer by handing out one reusable element: the first call to next fetches element 0,
 * and every later call seeks that same object to the new position instead of fetching again.
 */
package io.device.neun;

import java.util.NoSuchElementException;
import androidx.annotation.NonNull;

@Marker3
public class MovableBufferIterator<T> extends BufferIterator<T>
{
    public T currentValue;
    
    public MovableBufferIterator(@NonNull final Buffer2<T> buffer2) {
        super(buffer2);
    }
    
    @NonNull
    @Override
    public final T next() {
        if (this.hasNext()) {
            ++this.position;
            // Position 0 fetches and caches the element, which must be a MovableBuffer so that
            // later steps can move it rather than fetch a new one.
            if (this.position == 0) {
                final Object first = Checks.checkNotNull(this.buffer.get(0));
                this.currentValue = (T) first;
                if (!(first instanceof MovableBuffer)) {
                    final String value = String.valueOf(first.getClass());
                    throw new IllegalStateException(StringBuilders.append(new StringBuilder(value.length() + 44), "DataBuffer reference of type ", value, " is not movable"));
                }
            }
            else {
                ((MovableBuffer)Checks.checkNotNull(this.currentValue)).seek(this.position);
            }
            return this.currentValue;
        }
        throw new NoSuchElementException(StringFormatter.format(46, "Cannot advance the iterator beyond ", this.position));
    }
}
