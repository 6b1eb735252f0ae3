/*
 * Function that casts its input to Event and returns its value.
 */
package io.device.neun;

import java.util.function.Function;

public final class ValueExtractor implements Function {

    @Override
    public final Object apply(Object obj) {
        return ((Event) obj).value;
    }
}
