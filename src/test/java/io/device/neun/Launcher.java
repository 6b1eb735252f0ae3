package io.device.neun;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import java.io.File;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.StandIns;

/**
 * The app's start (`mvn -B test-compile exec:exec@start`): starts the stand-in servers on
 * 127.0.0.1 (their URLs go to the settings that the app reads; purpleneu.logs.url sends the debug
 * logs to the panel's /logs/), then runs the app under
 * Robolectric (through JUnitCore, since Robolectric only boots its sandbox from its test runner):
 * the Application and the launcher activity (SplashActivity) from the manifest, and each screen
 * that leads to, until one settles; prints that screen's view tree and saves a screenshot
 * (-Dneun.png=..., default target/start.png). Not matched by surefire's includes, so `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class Launcher {
    public static void main(String[] args) throws Exception {
        StandIns standIns = StandIns.start();
        System.setProperty("purpleneu.logs.url", standIns.panelUrl() + "/logs");
        System.out.println("stand-ins: panel " + standIns.panelUrl() + ", iptv " + standIns.iptvUrl() + ", tmdb " + standIns.tmdbUrl());
        Result r = new JUnitCore().run(Launcher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        standIns.stop();
        System.out.println("Launcher: " + (r.wasSuccessful() ? "started OK" : "FAILED") + " in " + r.getRunTime() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Screens.online(app);
        Activity screen = Screens.follow(Screens.launcher(app), 60_000).get();
        System.out.println("screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        System.out.print(Screens.tree(root));
        File png = Screens.save(root, new File(System.getProperty("neun.png", "target/start.png")));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
