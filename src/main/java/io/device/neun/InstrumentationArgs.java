package io.device.neun;

import android.os.Bundle;

import java.lang.reflect.Method;

public class InstrumentationArgs {

    /**
     * Registry classes are tried in this order, and the first one that loads and answers
     * getArguments wins.
     */
    public static final String[] RUNNER_CLASS_NAMES = new String[]{
            "androidx.test.platform.app.InstrumentationRegistry",
            "androidx.test.InstrumentationRegistry"
    };

    /**
     * Returns the instrumentation arguments.
     *
     * <p>Tries each registry class in turn and invokes its static {@code getArguments()}
     * method, returning the result of the first one that succeeds.
     *
     * @throws IllegalStateException If no registry class can be loaded or responds
     *                               to {@code getArguments}.
     */
    public static Bundle getArguments() throws IllegalStateException {
        Exception caught = null;

        for (String className : RUNNER_CLASS_NAMES) {
            try {
                Class<?> runnerClass = Class.forName(className);

                Method getArgsMethod = runnerClass.getMethod("getArguments");

                // invoke(null) calls getArguments as a static method. A non-Bundle result throws
                // ClassCastException, which is caught, and the next class is tried.
                return (Bundle) getArgsMethod.invoke(null);
            } catch (Exception exception) {
                caught = exception;
            }
        }

        // Only the last failure becomes the cause; earlier failures are dropped.
        throw new IllegalStateException(caught);
    }

    /**
     * Loads a requested class from the classpath.
     */
    public static Class<?> loadClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }
}
