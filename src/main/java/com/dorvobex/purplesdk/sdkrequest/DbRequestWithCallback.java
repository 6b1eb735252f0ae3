package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.n84;
import io.device.neun.pj1;
import io.device.neun.s6b;
import io.device.neun.v74;

/**
 * label is not set in the constructor, so it starts at 0. Arguments come in the order request,
 * username, password, token, callback, then completion, which only the superclass keeps.
 */
public final class DbRequestWithCallback extends s6b implements n84 {
    public int label;
    public String password;
    public String username;
    public String token;
    public v74 callback;
    public PSDbRequest request;

    @Override
    public final native pj1 create(Object response, pj1 completion);

    @Override
    public final native Object invoke(Object first, Object second);

    @Override
    public final native Object invokeSuspend(Object result);

    public DbRequestWithCallback(PSDbRequest request, String username, String password, String token, v74 callback, pj1 completion) {
        super(2, completion);
        this.request = request;
        this.username = username;
        this.password = password;
        this.token = token;
        this.callback = callback;
    }
}
