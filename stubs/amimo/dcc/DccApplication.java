package amimo.dcc;

/**
 * Stand-in for the native-code loader that the app starts before anything else (its library is not
 * here, and no registry serves it). The SDK's native bodies are written out in Kotlin and Java, so
 * there is nothing to load.
 */
public final class DccApplication {
    private DccApplication() {}

    public static void initDcc() {}
}
