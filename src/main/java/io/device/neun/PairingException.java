/*
 * IOException subtype with only the implicit no-argument constructor, so instances carry no
 * message.
 */
package io.device.neun;

import java.io.IOException;

public final class PairingException extends IOException {}
