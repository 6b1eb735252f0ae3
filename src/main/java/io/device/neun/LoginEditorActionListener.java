/*
 * Adapts a text field's editor-action callback to a static LoginActivity handler, passing the
 * stored activity, the view, the action code and the key event, and returning the handler's result
 * unchanged.
 */
package io.device.neun;

import android.view.KeyEvent;
import android.widget.TextView;

import com.galvalio.purpleneu.login.LoginActivity;

/**
 * Forwards editor actions of a text field to the login activity.
 */
public final class LoginEditorActionListener implements TextView.OnEditorActionListener {

    public LoginActivity activity;

    public LoginEditorActionListener(LoginActivity activity){
        this.activity = activity;
    }


    @Override
    public final boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
        return LoginActivity.handleEditorAction(this.activity, textView, action, keyEvent);
    }
}
