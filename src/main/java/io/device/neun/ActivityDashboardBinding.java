package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galvalio.purpleneu.leftmenu.LeftMenuView;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

/**
 * Typed references to the views of the dashboard shell (layout activity_dashboard): the left menu
 * and the loader over the content, whose container the fragments fill.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LeftMenuView leftMenu;

  @NonNull
  public final ProgressBar progressView;

  private ActivityDashboardBinding(@NonNull RelativeLayout rootView, @NonNull LeftMenuView leftMenu,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.leftMenu = leftMenu;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which the exception names.
    int id;
    missingId: {
      id = AppResources.Id.leftMenu;
      LeftMenuView leftMenu = ViewBindings.findChildViewById(rootView, id);
      if (leftMenu == null) {
        break missingId;
      }

      id = AppResources.Id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      return new ActivityDashboardBinding((RelativeLayout) rootView, leftMenu, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
