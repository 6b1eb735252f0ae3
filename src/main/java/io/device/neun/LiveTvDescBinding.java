package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the live_tv_desc layout, the selected channel's header. The screens name the
 * programme's views in several ways; each name is a field on the same view.
 */
public final class LiveTvDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The same view as rootView. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgChannel;

  @NonNull
  public final TextView txtChannelName;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnParentalControl;

  @NonNull
  public final TextView ivLiveTag;

  @NonNull
  public final TextView txtProgramTitle;

  @NonNull
  public final TextView txtProgrammeTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtProgramTime;

  @NonNull
  public final TextView txtProgrammeTime;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtProgramDescription;

  @NonNull
  public final TextView txtProgramDesc;

  @NonNull
  public final TextView txtProgrammeDesc;

  @NonNull
  public final TextView txtDesc;

  private LiveTvDescBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.root = rootView;
    this.guideline = BindingViews.require(rootView, AppResources.Id.guideline);
    this.imgChannel = BindingViews.require(rootView, AppResources.Id.imgChannel);
    this.txtChannelName = BindingViews.require(rootView, AppResources.Id.txtChannelName);
    this.btnFavorite = BindingViews.require(rootView, AppResources.Id.btnFavorite);
    this.btnParentalControl = BindingViews.require(rootView, AppResources.Id.btnParentalControl);
    this.ivLiveTag = BindingViews.require(rootView, AppResources.Id.ivLiveTag);
    this.txtProgramTitle = BindingViews.require(rootView, AppResources.Id.txtProgramTitle);
    this.txtProgrammeTitle = txtProgramTitle;
    this.txtTitle = txtProgramTitle;
    this.txtProgramTime = BindingViews.require(rootView, AppResources.Id.txtProgramTime);
    this.txtProgrammeTime = txtProgramTime;
    this.txtTime = txtProgramTime;
    this.txtProgramDescription = BindingViews.require(rootView, AppResources.Id.txtProgramDesc);
    this.txtProgramDesc = txtProgramDescription;
    this.txtProgrammeDesc = txtProgramDescription;
    this.txtDesc = txtProgramDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTvDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.live_tv_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The root of an included live_tv_desc, as the screens' bindings hand it in. */
  @NonNull
  public static LiveTvDescBinding bind(@NonNull View rootView) {
    return new LiveTvDescBinding((ConstraintLayout) rootView);
  }
}
