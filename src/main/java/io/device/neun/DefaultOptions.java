/*
 * Final subclass of OptionsBase that declares no members of its own.
 */
package io.device.neun;

public final class DefaultOptions extends OptionsBase {}
