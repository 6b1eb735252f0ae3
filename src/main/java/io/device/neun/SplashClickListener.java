/*
 * Forwards each click to SplashActivity.onContinueClick, passing the activity captured at
 * construction and the clicked view.
 */
package io.device.neun;

import android.view.View;

import com.galvalio.purpleneu.splash.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public SplashActivity activity;

    public SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity.onContinueClick(this.activity, view);
    }
}
