/*
 * Unchecked exception whose three constructors hand RuntimeException either nothing, a message, or
 * a message with its cause.
 */
package io.device.neun;

public class AppRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 319558534317118022L;

	public AppRuntimeException() {
        super();
    }

    public AppRuntimeException(String message) {
        super(message);
    }

    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
