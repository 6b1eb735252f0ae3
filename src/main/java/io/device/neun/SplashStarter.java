package io.device.neun;

import com.galvalio.purpleneu.splash.Splash;
import com.galvalio.purpleneu.splash.SplashActivity;

/**
 * Runnable that passes the splash activity and its result to the activity's handler.
 */
public final class SplashStarter implements Runnable {
    public SplashActivity activity;
    public Splash listener;

    @Override
    public final void run() {
        // The fields are public and mutable, so they are read when run executes and may differ
        // from the constructor arguments.
        SplashActivity.ResultHandler.handleResultStatic(this.activity, this.listener);
    }

    public SplashStarter(SplashActivity activity, Splash listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
