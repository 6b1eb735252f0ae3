package com.dorvobex.purplesdk.sdkrequest;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument invoke, hence super(1). request and continuation are stored unchecked; the
 * no-argument invoke (Function0) reads the same two under loginRequest and credentialsRequest.
 */
public final class LoginTask
        extends Lambda
        implements Function1, Function0 {

    public PSLoginRequest request;
    public CredentialsRequest continuation;
    public PSLoginRequest loginRequest;
    public CredentialsRequest credentialsRequest;
    
    @Override
    public final Object invoke(Object value) {
        this.request.finish(value, this.continuation);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Nothing to log in with: a server, user name or password is missing.
        this.credentialsRequest.error(new PSError(CredentialsRequest.ERROR_LOGIN_REFUSED, "Do not forget to pass required credential"));
        return Unit.INSTANCE;
    }

    public LoginTask(PSLoginRequest request, CredentialsRequest continuation) {
        super(1);
        this.request = request;
        this.continuation = continuation;
        // Both requests must be supplied up front because invoke takes no arguments.
        this.loginRequest = request;
        this.credentialsRequest = continuation;
    }

}
