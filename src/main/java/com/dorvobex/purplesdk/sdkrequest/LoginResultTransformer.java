/*
 * Reads a String answer as JSON and reports its "code" field, parsed as an int, through the
 * credentials request's success method. Any exception ends the login with finish and a null value.
 */
package com.dorvobex.purplesdk.sdkrequest;

import io.device.neun.CredentialsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class LoginResultTransformer extends Lambda implements Function1 {
    public PSLoginRequest loginRequest;
    public CredentialsRequest credentialsRequest;

    public LoginResultTransformer(PSLoginRequest loginRequest, CredentialsRequest credentialsRequest) {
        super(1);
        this.loginRequest = loginRequest;
        this.credentialsRequest = credentialsRequest;
    }

    @Override
    public final Object invoke(Object value) {
        // The panel's answer carries the device's code, which the app shows for registration.
        try {
            // For {"code":"4821"}, success receives 4821. A non-String value, bad JSON, a missing
            // code field or a code such as "48a1" throws instead.
            this.credentialsRequest.success(Integer.parseInt(new JSONObject((String) value).getString("code")));
        } catch (Exception e) {
            // The try also covers success itself, so an exception thrown there ends the login here
            // as well.
            this.loginRequest.finish(null, this.credentialsRequest);
        }
        return Unit.INSTANCE;
    }
}
