/*
 * One-argument Kotlin callback that ends a password login. It calls remember(username, password,
 * null) first when the result is a Number, and calls finish in every case.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginWithCredentials
        extends Lambda
        implements Function1 {

    public PSLoginRequest request;
    public CredentialsRequest continuation;
    public String password;
    public String username;
    
    @Override
    public final Object invoke(Object value) {
        if (value instanceof Number) {
            this.request.remember(this.username, this.password, null);
        }
        this.request.finish(value, this.continuation);
        return Unit.INSTANCE;
    }

    /**
     * Takes password before username, the reverse of LoginCredentialsCallback's constructor, so
     * arguments given in the other order would swap the saved credentials.
     */
    public LoginWithCredentials(PSLoginRequest request, CredentialsRequest continuation, String password, String username) {
        super(1);
        this.request = request;
        this.continuation = continuation;
        this.password = password;
        this.username = username;
    }

}
