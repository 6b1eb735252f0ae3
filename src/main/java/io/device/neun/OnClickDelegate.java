/*
 * Click listener that forwards each clicked view to the target's handleClick.
 */
package io.device.neun;

import android.view.View;

public final class OnClickDelegate implements View.OnClickListener {

  public final ClickTarget target;

  public OnClickDelegate(ClickTarget target) {
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    target.handleClick(v);
  }
}
