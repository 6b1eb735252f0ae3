/*
 * One-argument Kotlin callback that ends a username-and-password login, remembering the
 * credentials first when the result allows it.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginCredentialsCallback
        extends Lambda
        implements Function1 {

    public PSLoginRequest request;
    public CredentialsRequest continuation;
    public String password;
    public String username;

    public LoginCredentialsCallback(PSLoginRequest request, CredentialsRequest continuation, String username, String password) {
        super(1);
        this.request = request;
        this.continuation = continuation;
        this.username = username;
        this.password = password;
    }

    @Override
    public final Object invoke(Object it) {
        // Only a Number result triggers remember, with null as the third value. For example, a
        // result of 7 saves the credentials and then finishes, while a Throwable goes straight to
        // finish.
        if (it instanceof Number) {
            this.request.remember(this.username, this.password, null);
        }
        this.request.finish(it, this.continuation);
        return Unit.INSTANCE;
    }
}
