package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import io.device.neun.no5;
import io.device.neun.y74;

public final class LoginCredentialsCallback
        extends no5
        implements y74 {

    public PSLoginRequest request;
    public CredentialsRequest continuation;
    public String password;
    public String username;

    /**
     * Takes username before password, the reverse of LoginWithCredentials. Swapped arguments still
     * compile, since both are String.
     */
    public LoginCredentialsCallback(PSLoginRequest request, CredentialsRequest continuation, String username, String password) {
        super(1);
        this.request = request;
        this.continuation = continuation;
        this.username = username;
        this.password = password;
    }

    @Override
    public final native Object invoke(Object it);
}
