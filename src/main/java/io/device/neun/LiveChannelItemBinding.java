package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the live_channel_item layout, a channel of the live TV grid and the home rows. Its
 * root is the focusable item container.
 */
public final class LiveChannelItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final TextView tvName;

  private LiveChannelItemBinding(@NonNull LinearLayout root) {
    this.root = root;
    this.itemContainer = root;
    this.imgBg = BindingViews.require(root, AppResources.Id.imgBg);
    this.llLock = BindingViews.require(root, AppResources.Id.llLock);
    this.tvName = BindingViews.require(root, AppResources.Id.tvName);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.live_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelItemBinding bind(@NonNull View rootView) {
    return new LiveChannelItemBinding((LinearLayout) rootView);
  }
}
