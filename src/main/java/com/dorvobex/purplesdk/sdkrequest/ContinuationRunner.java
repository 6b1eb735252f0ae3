package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.n84;
import io.device.neun.pj1;
import io.device.neun.s6b;
import io.device.neun.v74;

/**
 * All three overrides are native. super(2, completion) matches two-argument invoke. task is the
 * only state kept here.
 */
public final class ContinuationRunner extends s6b implements n84 {
    public v74 task;

    @Override
    public final native Object invoke(Object response, Object second);

    @Override
    public final native pj1 create(Object response, pj1 completion);

    @Override
    public final native Object invokeSuspend(Object result);

    public ContinuationRunner(v74 task, pj1 completion) {
        super(2, completion);
        this.task = task;
    }
}
