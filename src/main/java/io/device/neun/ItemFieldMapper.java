/*
 * Function that casts its argument to nt2 and returns that object's i field.
 */
package io.device.neun;

import java.util.function.Function;

public final class ItemFieldMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((nt2) obj).i;
    }
}
