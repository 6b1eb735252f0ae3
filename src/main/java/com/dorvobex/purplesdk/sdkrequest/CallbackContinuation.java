package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.n84;
import io.device.neun.pj1;
import io.device.neun.s6b;
import io.device.neun.y74;

/**
 * All three overrides are native. super(2, completion) matches the two-argument invoke. completion
 * goes to the superclass and is not kept here.
 */
public final class CallbackContinuation extends s6b implements n84 {
    public y74 callback;

    @Override
    public final native pj1 create(Object response, pj1 completion);

    @Override
    public final native Object invoke(Object first, Object second);

    @Override
    public final native Object invokeSuspend(Object result);

    public CallbackContinuation(y74 callback, pj1 completion) {
        super(2, completion);
        this.callback = callback;
    }
}
