package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.n84;
import io.device.neun.pj1;
import io.device.neun.s6b;
import io.device.neun.y74;

/**
 * label is not set in the constructor, so it starts at 0. super(2, completion) matches
 * two-argument invoke. completion stays with the superclass.
 */
public final class DbRequestCoroutine extends s6b implements n84 {
    public int label;
    public PSDbRequest request;
    public y74 callback;

    @Override
    public final native Object invoke(Object response, Object second);

    @Override
    public final native pj1 create(Object response, pj1 completion);

    @Override
    public final native Object invokeSuspend(Object result);
    
    public DbRequestCoroutine(PSDbRequest request, y74 callback, pj1 completion) {
        super(2, completion);
        this.request = request;
        this.callback = callback;
    }
}
