/*
 * A Transformer that serializes a message into a byte array sized by the message's zzq, writing it
 * through a zzol over that array. A single shared INSTANCE is provided.
 */
package io.device.neun;

import com.google.android.gms.internal.cast.zzku;
import com.google.android.gms.internal.cast.zzol;
import com.google.android.gms.internal.cast.zzqe;

import java.io.IOException;

public final class SerializeFunction implements Transformer {
  public static final SerializeFunction INSTANCE = new SerializeFunction();

  @Override
  public final Object apply(Object obj) {
    // Any input that is not a zzku fails here with a ClassCastException.
    zzqe message = (zzku) obj;
    try {
      byte[] bytes = new byte[message.zzq()];
      zzol output = zzol.zzC(bytes);
      message.zzB(output);
      output.zzD();
      return bytes;
    } catch (IOException e) {
      String name = message.getClass().getName();
      // The 72 extra characters are exactly the length of the fixed text around the class name.
      // The IOException is wrapped in an unchecked RuntimeException.
      StringBuilder sb = new StringBuilder(name.length() + 72);
      String text = StringBuilderUtil.concat(sb, "Serializing ", name,
          " to a byte array threw an IOException (should never happen).");
      throw new RuntimeException(text, e);
    }
  }
}
