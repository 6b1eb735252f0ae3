/*
 * Adds to RangeListener one callback taking two coordinate pairs, optional offsets, a mode and a
 * result array.
 */
package io.device.neun;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RangeCallback extends RangeListener {
   void onRange(int startX, int startY, int endX, int endY, @Nullable int[] offsets, int mode, @NonNull int[] result);
}
