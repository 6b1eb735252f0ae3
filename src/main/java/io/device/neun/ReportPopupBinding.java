/*
 * Binds the report popup layout's views to fields. inflate loads the report_popup layout and
 * passes its root to bind, and bind finds the title TextView and the divider View by ID, throwing
 * if either one is missing. The root must be a FrameLayout, and it fills both rootView and
 * layoutPopupReport. getRoot returns that root to ViewBinding callers.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

/**
 * ViewBinding 实现类。
 */
public final class ReportPopupBinding implements ViewBinding {

    /** 根 FrameLayout 容器。 */
    @NonNullValue
    public final FrameLayout rootView;

    /** 报告弹窗容器 FrameLayout，同 rootView。 */
    @NonNullValue
    public final FrameLayout layoutPopupReport;

    /** 报告标题文本。 */
    @NonNullValue
    public final TextView txtRowReportTitle;

    /** 分隔线 View。 */
    @NonNullValue
    public final View viewDividerLine;

    public ReportPopupBinding(
            @NonNullValue FrameLayout rootView,
            @NonNullValue FrameLayout layoutPopupReport,
            @NonNullValue TextView txtRowReportTitle,
            @NonNullValue View viewDividerLine
    ) {
        this.rootView = rootView;
        this.layoutPopupReport = layoutPopupReport;
        this.txtRowReportTitle = txtRowReportTitle;
        this.viewDividerLine = viewDividerLine;
    }

    /**
     * 从已有的根视图绑定布局。
     *
     * @param root 根视图。
     * @return 返回与视图绑定的 viewBinding 实例。
     */
    @NonNullValue
    public static ReportPopupBinding bind(@NonNullValue View root) {
        // Throws ClassCastException if the root is not a FrameLayout.
        FrameLayout _rootView = (FrameLayout) root;
        // id tracks the lookup being tried, so the error names the view that failed. If the title
        // is found but the divider is not, id holds view_divider_line when the exception is built.
        int id = AppResources.Id.txt_row_report_title;
        TextView txtRowReportTitle = (TextView) ViewBindings.findChildViewById(root, id);
        if (txtRowReportTitle != null) {
            id = AppResources.Id.view_divider_line;
            View viewDividerLine = ViewBindings.findChildViewById(root, id);
            if (viewDividerLine != null) {
                return new ReportPopupBinding(
                        _rootView, _rootView, txtRowReportTitle, viewDividerLine);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 从 xml 加载布局并绑定。
     *
     * @param inflater 用于加载布局的 LayoutInflater。
     * @return 返回绑定实例。
     */
    @NonNullValue
    public static ReportPopupBinding inflate(@NonNullValue LayoutInflater inflater) {
        // With a null parent, the layout_* attributes on the layout's root are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    /**
     * 从 xml 加载布局并绑定。
     *
     * @param inflater 用于加载布局的 LayoutInflater。
     * @param root     父容器，可为 null。
     * @param attachToRoot 为 true 时将加载出的视图添加到 root。
     * @return 返回绑定实例。
     */
    @NonNullValue
    public static ReportPopupBinding inflate(
            @NonNullValue LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        // Passing false makes inflate return the new view itself rather than root, and the view is
        // added by hand afterwards. When attachToRoot is true, root must be non-null because
        // addView is called on it.
        View root2 = inflater.inflate(AppResources.Layout.report_popup, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    @NonNullValue
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
