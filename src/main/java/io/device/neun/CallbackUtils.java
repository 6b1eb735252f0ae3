/*
 * Boxes a long position into a Long and passes it to a one-argument Kotlin callback.
 */
package io.device.neun;

import kotlin.jvm.functions.Function1;

public final class CallbackUtils {
  public static void invokeWithLong(long position, Function1 callback) {
    callback.invoke(new Long(position));
  }
}
