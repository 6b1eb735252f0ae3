package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout report_item, one report of ReportAdapter.
 */
public final class ReportItemBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull public final TextView txtReportDesc;

  @NonNull public final TextView txtReportIssue;

  @NonNull public final TextView txtReportStatus;

  @NonNull public final TextView txtReportTitle;

  @NonNull public final TextView txtReportType;

  private ReportItemBinding(@NonNull LinearLayout root, @NonNull TextView txtReportDesc, @NonNull TextView txtReportIssue, @NonNull TextView txtReportStatus, @NonNull TextView txtReportTitle, @NonNull TextView txtReportType) {
    this.root = root;
    this.txtReportDesc = txtReportDesc;
    this.txtReportIssue = txtReportIssue;
    this.txtReportStatus = txtReportStatus;
    this.txtReportTitle = txtReportTitle;
    this.txtReportType = txtReportType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtReportDesc;
      TextView txtReportDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtReportDesc == null) {
        break missingId;
      }

      id = R.id.txtReportIssue;
      TextView txtReportIssue = ViewBindings.findChildViewById(rootView, id);
      if (txtReportIssue == null) {
        break missingId;
      }

      id = R.id.txtReportStatus;
      TextView txtReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtReportStatus == null) {
        break missingId;
      }

      id = R.id.txtReportTitle;
      TextView txtReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReportTitle == null) {
        break missingId;
      }

      id = R.id.txtReportType;
      TextView txtReportType = ViewBindings.findChildViewById(rootView, id);
      if (txtReportType == null) {
        break missingId;
      }

      return new ReportItemBinding((LinearLayout) rootView, txtReportDesc, txtReportIssue, txtReportStatus, txtReportTitle, txtReportType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
