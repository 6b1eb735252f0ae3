/*
 * Coroutine body with no suspension points: when run, it first rethrows a failed resume result,
 * then calls the callback once with the list's current size and completes with Unit.
 */
package io.device.neun;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Suspend lambda that passes the size of the list to the callback.
public final class ListSizeReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final ArrayList list;

    public ListSizeReporter(ArrayList arrayList, Continuation c, Function1 callback) {
        super(2, c);
        this.list = arrayList;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation c) {
        // Each start gets a fresh instance sharing the same list and callback; the scope argument
        // is not kept.
        return new ListSizeReporter(this.list, c, this.callback);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ListSizeReporter) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        ResultKt.throwOnFailure(obj);
        // The size is read when the body runs, not when the lambda is built, so a list of 3 that
        // gains one item in between reports 4.
        this.callback.invoke(this.list.size());
        return Unit.INSTANCE;
    }
}
