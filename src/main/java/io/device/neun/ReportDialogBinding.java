package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout report_dialog, used by ReportDialog.
 */
public final class ReportDialogBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView btnCancel;
  @NonNull public final TextView btnSubmit;
  @NonNull public final EditText edtDetails;
  @NonNull public final TextView txtReportOption;
  @NonNull public final TextView txtReportTitle;

  private ReportDialogBinding(@NonNull View rootView) {
    this.rootView = (LinearLayout) rootView;
    btnCancel = MovieSeriesDescBinding.find(rootView, R.id.btnCancel);
    btnSubmit = MovieSeriesDescBinding.find(rootView, R.id.btnSubmit);
    edtDetails = MovieSeriesDescBinding.find(rootView, R.id.edtDetails);
    txtReportOption = MovieSeriesDescBinding.find(rootView, R.id.txtReportOption);
    txtReportTitle = MovieSeriesDescBinding.find(rootView, R.id.txtReportTitle);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout.report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ReportDialogBinding(root);
  }
}
