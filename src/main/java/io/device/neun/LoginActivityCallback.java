/*
 * Forwards each object it receives to a static handler on the login activity given at
 * construction, passing that activity as the first argument.
 */
package io.device.neun;

import com.galvalio.purpleneu.login.LoginActivity;

public final class LoginActivityCallback implements ObjectConsumer {
    public LoginActivity activity;

    @Override // io.device.neun.ObjectConsumer
    public final void accept(Object event) {
        LoginActivity.handleObservedValue(this.activity, event);
    }

    public LoginActivityCallback(LoginActivity activity) {
        this.activity = activity;
    }
}
