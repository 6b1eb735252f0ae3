package io.device.neun;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in: the shrunk name of kotlinx-coroutines' StackFrameContinuation (package-private in the
 * served library): a continuation that resumes the one it wraps but reports another context.
 */
public final class aua<T> implements pj1<T> {
    public final Continuation<? super T> uCont;
    public final CoroutineContext context;

    public aua(Continuation<? super T> uCont, CoroutineContext context) {
        this.uCont = uCont;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        uCont.resumeWith(result);
    }
}
