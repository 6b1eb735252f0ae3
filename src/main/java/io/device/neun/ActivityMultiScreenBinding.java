package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout activity_multi_screen, used by MultiScreenActivity.
 */
public final class ActivityMultiScreenBinding implements ViewBinding {
  @NonNull public final FrameLayout root;

  @NonNull public final MultiScreenLayout containerLayout;

  @NonNull public final FrameLayout fragmentChannelListContainer;

  private ActivityMultiScreenBinding(@NonNull FrameLayout root, @NonNull MultiScreenLayout containerLayout, @NonNull FrameLayout fragmentChannelListContainer) {
    this.root = root;
    this.containerLayout = containerLayout;
    this.fragmentChannelListContainer = fragmentChannelListContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMultiScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(AppResources.Layout.activity_multi_screen, null, false));
  }

  @NonNull
  public static ActivityMultiScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.containerLayout;
      MultiScreenLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.fragment_channel_list_container;
      FrameLayout fragmentChannelListContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChannelListContainer == null) {
        break missingId;
      }

      return new ActivityMultiScreenBinding((FrameLayout) rootView, containerLayout, fragmentChannelListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
