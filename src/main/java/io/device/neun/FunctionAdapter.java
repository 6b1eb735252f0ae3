/*
 * Adapts a Mapper to Function: apply ignores its argument and returns the delegate's getValue
 * result.
 */
package io.device.neun;

import java.util.function.Function;

public final class FunctionAdapter implements Function {
    public final Mapper delegate;

    public FunctionAdapter(Mapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object value) {
        return this.delegate.getValue();
    }
}
