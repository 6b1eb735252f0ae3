/*
 * Subclasses CardView with only the two common view constructors; the one-argument form passes
 * null attributes.
 */
package io.device.neun;

import android.content.Context;
import android.util.AttributeSet;
import androidx.cardview.widget.CardView;

@Deprecated
public class LegacyCardView extends CardView {
  public LegacyCardView(Context context) {
    super(context, null);
  }

  public LegacyCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
