package io.device.neun;

import java.util.ArrayList;

// Suspend lambda that passes the size of the list to the callback.
public final class ListSizeReporter extends s6b implements n84 {
    public final y74 callback;
    public final ArrayList list;

    public ListSizeReporter(ArrayList arrayList, pj1 c, y74 callback) {
        super(2, c);
        this.list = arrayList;
        this.callback = callback;
    }

    @Override
    public final pj1 create(Object value, pj1 c) {
        // Each run gets a new instance holding the same list and callback plus the new
        // continuation.
        return new ListSizeReporter(this.list, c, this.callback);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ListSizeReporter) create((lm1) coroutineScope, (pj1) continuation)).invokeSuspend(j3c.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        nm1 coroutineSingletons = nm1.COROUTINE_SUSPENDED;
        vl9.n(obj);
        k24.a(this.list.size(), this.callback);
        return j3c.a;
    }
}
