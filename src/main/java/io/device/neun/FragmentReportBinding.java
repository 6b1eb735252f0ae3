package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout fragment_report, used by ReportFragment.
 */
public final class FragmentReportBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView txtFilter;

  @NonNull public final TextView txtNoDataMsg;

  @NonNull public final VerticalGridView vgvReport;

  private FragmentReportBinding(@NonNull ConstraintLayout root, @NonNull TextView txtFilter, @NonNull TextView txtNoDataMsg, @NonNull VerticalGridView vgvReport) {
    this.root = root;
    this.txtFilter = txtFilter;
    this.txtNoDataMsg = txtNoDataMsg;
    this.vgvReport = vgvReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtFilter;
      TextView txtFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtFilter == null) {
        break missingId;
      }

      id = R.id.txtNoDataMsg;
      TextView txtNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataMsg == null) {
        break missingId;
      }

      id = R.id.vgvReport;
      VerticalGridView vgvReport = ViewBindings.findChildViewById(rootView, id);
      if (vgvReport == null) {
        break missingId;
      }

      return new FragmentReportBinding((ConstraintLayout) rootView, txtFilter, txtNoDataMsg, vgvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
