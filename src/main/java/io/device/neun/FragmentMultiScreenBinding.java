package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Views of layout fragment_multi_screen, used by MultiScreenFragment.
 */
public final class FragmentMultiScreenBinding implements ViewBinding {
  @NonNull public final FrameLayout root;

  @NonNull public final TextView btnAdd;

  @NonNull public final StyledPlayerView playerView;

  @NonNull public final TextView textErrorMS;

  @NonNull public final TextView txtRatioPlayer;

  private FragmentMultiScreenBinding(@NonNull FrameLayout root, @NonNull TextView btnAdd, @NonNull StyledPlayerView playerView, @NonNull TextView textErrorMS, @NonNull TextView txtRatioPlayer) {
    this.root = root;
    this.btnAdd = btnAdd;
    this.playerView = playerView;
    this.textErrorMS = textErrorMS;
    this.txtRatioPlayer = txtRatioPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMultiScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.fragment_multi_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.textErrorMS;
      TextView textErrorMS = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMS == null) {
        break missingId;
      }

      id = R.id.txtRatioPlayer;
      TextView txtRatioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (txtRatioPlayer == null) {
        break missingId;
      }

      return new FragmentMultiScreenBinding((FrameLayout) rootView, btnAdd, playerView, textErrorMS, txtRatioPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
