/*
 * Maps an Event to its value; other inputs throw ClassCastException.
 */
package io.device.neun;

import java.util.function.Function;

public final class ValueExtractor2 implements Function {
    @Override
    public final Object apply(final Object o) {
        return ((Event)o).value;
    }
}
