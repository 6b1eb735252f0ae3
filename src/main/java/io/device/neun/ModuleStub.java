/*
 * Empty final class that declares no fields or methods.
 */
package io.device.neun;

public final class ModuleStub {
}
