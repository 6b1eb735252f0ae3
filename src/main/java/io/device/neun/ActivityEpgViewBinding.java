package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

/**
 * Typed references to the views of the TV guide screen (layout activity_epg_view): the banner shown
 * while the guide is being updated and its refresh button.
 */
public final class ActivityEpgViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button epgButton;

  @NonNull
  public final LinearLayout linearUpdateEpg;

  private ActivityEpgViewBinding(@NonNull FrameLayout rootView, @NonNull Button epgButton,
      @NonNull LinearLayout linearUpdateEpg) {
    this.rootView = rootView;
    this.epgButton = epgButton;
    this.linearUpdateEpg = linearUpdateEpg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.activity_epg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpgViewBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which the exception names.
    int id;
    missingId: {
      id = AppResources.Id.epgButton;
      Button epgButton = ViewBindings.findChildViewById(rootView, id);
      if (epgButton == null) {
        break missingId;
      }

      id = AppResources.Id.linearUpdateEpg;
      LinearLayout linearUpdateEpg = ViewBindings.findChildViewById(rootView, id);
      if (linearUpdateEpg == null) {
        break missingId;
      }

      return new ActivityEpgViewBinding((FrameLayout) rootView, epgButton, linearUpdateEpg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
