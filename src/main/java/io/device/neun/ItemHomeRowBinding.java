package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout item_home_row, used by HomeAdapter.
 */
public final class ItemHomeRowBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final HorizontalGridView hgvHomeRow;

  @NonNull public final RecyclerView rvmHomeRow;

  @NonNull public final TextView title;

  private ItemHomeRowBinding(@NonNull LinearLayout root, @NonNull HorizontalGridView hgvHomeRow,
      @NonNull RecyclerView rvmHomeRow, @NonNull TextView title) {
    this.root = root;
    this.hgvHomeRow = hgvHomeRow;
    this.rvmHomeRow = rvmHomeRow;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.item_home_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hgvHomeRow;
      HorizontalGridView hgvHomeRow = ViewBindings.findChildViewById(rootView, id);
      if (hgvHomeRow == null) {
        break missingId;
      }

      id = R.id.rvmHomeRow;
      RecyclerView rvmHomeRow = ViewBindings.findChildViewById(rootView, id);
      if (rvmHomeRow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHomeRowBinding((LinearLayout) rootView, hgvHomeRow, rvmHomeRow, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
