/*
 * Generic abstract base that passes its value straight to BaseValue's constructor.
 */
package io.device.neun;

public abstract class ValueHolder<T> extends BaseValue<T> {

    public ValueHolder(T value) {
        super(value);
    }
}
