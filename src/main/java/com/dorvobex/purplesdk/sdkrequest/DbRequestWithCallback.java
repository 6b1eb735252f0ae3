/*
 * Suspend-lambda body that saves a username, password and token through the request and then runs
 * callback. Invoke builds a fresh instance with the same five values on the given Continuation and
 * runs it at once.
 */
package com.dorvobex.purplesdk.sdkrequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class DbRequestWithCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public String password;
    public String username;
    public String token;
    public Function0 callback;
    public PSDbRequest request;

    @Override
    public final Continuation create(Object response, Continuation completion) {
        // The first argument is dropped; the constructor takes username before password, unlike
        // the field order above.
        DbRequestWithCallback job = new DbRequestWithCallback(this.request, this.username, this.password, this.token, this.callback, completion);
        return job;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((DbRequestWithCallback) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Saving comes first: if saveCredentials throws, callback never runs, and callback's
        // return value becomes the lambda's result.
        this.request.saveCredentials(this.username, this.password, this.token);
        return this.callback.invoke();
    }

    public DbRequestWithCallback(PSDbRequest request, String username, String password, String token, Function0 callback, Continuation completion) {
        super(2, completion);
        this.request = request;
        this.username = username;
        this.password = password;
        this.token = token;
        this.callback = callback;
    }
}
