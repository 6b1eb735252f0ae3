package io.device.neun;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds only the two view constructors; the one-argument form passes null attributes.
 */
@Deprecated
public class LegacyCardView extends kw0 {
  public LegacyCardView(Context context) {
    super(context, null);
  }

  public LegacyCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
