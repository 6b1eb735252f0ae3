package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout fragment_category_with_channel, used by CategoryWithChannelFragment.
 */
public final class FragmentCategoryWithChannelBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final RecyclerView rvmChannel;

  @NonNull public final TextView txtNoDataMsg;

  @NonNull public final VerticalGridView vgvCategory;

  @NonNull public final VerticalGridView vgvChannel;

  @NonNull public final VerticalGridView vgvCountries;

  private FragmentCategoryWithChannelBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvmChannel, @NonNull TextView txtNoDataMsg, @NonNull VerticalGridView vgvCategory, @NonNull VerticalGridView vgvChannel, @NonNull VerticalGridView vgvCountries) {
    this.root = root;
    this.rvmChannel = rvmChannel;
    this.txtNoDataMsg = txtNoDataMsg;
    this.vgvCategory = vgvCategory;
    this.vgvChannel = vgvChannel;
    this.vgvCountries = vgvCountries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCategoryWithChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(AppResources.Layout.fragment_category_with_channel, null, false));
  }

  @NonNull
  public static FragmentCategoryWithChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvmChannel;
      RecyclerView rvmChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvmChannel == null) {
        break missingId;
      }

      id = R.id.txtNoDataMsg;
      TextView txtNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataMsg == null) {
        break missingId;
      }

      id = R.id.vgvCategory;
      VerticalGridView vgvCategory = ViewBindings.findChildViewById(rootView, id);
      if (vgvCategory == null) {
        break missingId;
      }

      id = R.id.vgvChannel;
      VerticalGridView vgvChannel = ViewBindings.findChildViewById(rootView, id);
      if (vgvChannel == null) {
        break missingId;
      }

      id = R.id.vgvCountries;
      VerticalGridView vgvCountries = ViewBindings.findChildViewById(rootView, id);
      if (vgvCountries == null) {
        break missingId;
      }

      return new FragmentCategoryWithChannelBinding((LinearLayout) rootView, rvmChannel, txtNoDataMsg, vgvCategory, vgvChannel, vgvCountries);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
