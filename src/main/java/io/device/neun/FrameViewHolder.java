/*
 * Provides a RecyclerView holder whose item view is a plain FrameLayout built in code to fill its
 * parent. Callers get the frame through getFrameLayout and place their own content in it.
 */
package io.device.neun;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import androidx.annotation.NonNull;

public final class FrameViewHolder extends RecyclerView.ViewHolder {

  public FrameViewHolder(@NonNull FrameLayout frameLayout) {
    super(frameLayout);
  }

  @NonNull
  public FrameLayout getFrameLayout() {
    // This cast holds because the only constructor accepts a FrameLayout as the item view.
    return (FrameLayout) itemView;
  }

  @NonNull
  public static FrameViewHolder create(@NonNull ViewGroup parent) {
    FrameLayout frameLayout = new FrameLayout(parent.getContext());
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    frameLayout.setLayoutParams(params);
    // Each created frame gets its own ID from View.generateViewId.
    frameLayout.setId(View.generateViewId());
    // Turns off saving and restoring of this frame's own view state.
    frameLayout.setSaveEnabled(false);
    return new FrameViewHolder(frameLayout);
  }

}
