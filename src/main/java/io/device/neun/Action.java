/*
 * A single operation with no arguments and no result, run by callers.
 */
package io.device.neun;

public interface Action {
	void run();
}
