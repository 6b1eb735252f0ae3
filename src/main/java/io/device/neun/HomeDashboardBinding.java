/*
 * Holds typed references to the views of the home dashboard layout, so callers need no id lookups.
 * Either inflate method inflates the layout and hands its root to bind. Bind finds each required
 * child by id in a fixed order, binds the two included sub-layouts through their own binding
 * classes, and builds the instance only when all of them are present. A missing view stops binding
 * with an exception naming that view's resource. Every field is final and set once by the
 * constructor, so a binding keeps pointing at the views of the tree it was built from.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

/**
 * View binding for the home dashboard layout.
 */
public final class HomeDashboardBinding implements ViewBinding {
    /**
     * The root layout of the bound tree; bind passes the same object here and to clHome, so both
     * fields refer to one view.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView bgHeaderPlayerHome;
    @NonNull
    public final ImageView btnApps;
    @NonNull
    public final ImageView btnMultiScreen;
    @NonNull
    public final ImageView btnNotification;
    @NonNull
    public final ImageView btnSportGuide;
    @NonNull
    public final ConstraintLayout clHome;
    @NonNull
    public final StyledPlayerView exoPlayerDashboard;
    @NonNull
    public final FrameLayout flPreview;
    @NonNull
    public final Guideline guidelineHor;
    @NonNull
    public final Guideline guidelineHor2;
    @NonNull
    public final Guideline guidelineHorContent;
    /**
     * Nested bindings for the two included layouts, built from the include roots, so their
     * children are reached through these objects rather than as fields here.
     */
    @NonNull
    public final LiveTvDescBinding includeLiveTvDesc;
    @NonNull
    public final MovieSeriesDescBinding includeMovieSeriesDesc;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final RecyclerView rvmHome;
    @NonNull
    public final TextView txtDateTime;
    @NonNull
    public final TextView txtExpiryDate;
    @NonNull
    public final TextView txtMenuName;
    @NonNull
    public final TextView txtNoDataMsg;
    @NonNull
    public final TextView txtNotificationCount;
    @NonNull
    public final VerticalGridView vgvHome;

    public HomeDashboardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bgHeaderPlayerHome,
            @NonNull ImageView btnApps,
            @NonNull ImageView btnMultiScreen,
            @NonNull ImageView btnNotification,
            @NonNull ImageView btnSportGuide,
            @NonNull ConstraintLayout clHome,
            @NonNull StyledPlayerView exoPlayerDashboard,
            @NonNull FrameLayout flPreview,
            @NonNull Guideline guidelineHor,
            @NonNull Guideline guidelineHor2,
            @NonNull Guideline guidelineHorContent,
            @NonNull LiveTvDescBinding includeLiveTvDesc,
            @NonNull MovieSeriesDescBinding includeMovieSeriesDesc,
            @NonNull ImageView previewImage,
            @NonNull RecyclerView rvmHome,
            @NonNull TextView txtDateTime,
            @NonNull TextView txtExpiryDate,
            @NonNull TextView txtMenuName,
            @NonNull TextView txtNoDataMsg,
            @NonNull TextView txtNotificationCount,
            @NonNull VerticalGridView vgvHome) {
        this.rootView = rootView;
        this.bgHeaderPlayerHome = bgHeaderPlayerHome;
        this.btnApps = btnApps;
        this.btnMultiScreen = btnMultiScreen;
        this.btnNotification = btnNotification;
        this.btnSportGuide = btnSportGuide;
        this.clHome = clHome;
        this.exoPlayerDashboard = exoPlayerDashboard;
        this.flPreview = flPreview;
        this.guidelineHor = guidelineHor;
        this.guidelineHor2 = guidelineHor2;
        this.guidelineHorContent = guidelineHorContent;
        this.includeLiveTvDesc = includeLiveTvDesc;
        this.includeMovieSeriesDesc = includeMovieSeriesDesc;
        this.previewImage = previewImage;
        this.rvmHome = rvmHome;
        this.txtDateTime = txtDateTime;
        this.txtExpiryDate = txtExpiryDate;
        this.txtMenuName = txtMenuName;
        this.txtNoDataMsg = txtNoDataMsg;
        this.txtNotificationCount = txtNotificationCount;
        this.vgvHome = vgvHome;
    }

    /**
     * Satisfies ViewBinding by returning the root layout, typed as a plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot, but typed as ConstraintLayout so callers can use
     * layout-specific methods without a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no container to resolve its
     * layout params against.
     */
    @NonNull
    public static HomeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach. When attachToParent is true, the root is added
     * afterwards with addView, so parent must then be non-null or addView throws a
     * NullPointerException. Passing parent to inflate still lets it supply layout params for the
     * root.
     */
    @NonNull
    public static HomeDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout.home_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeDashboardBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; i then holds that view's id.
        int i;
        // Each step assigns the id to i before its lookup, so after any break i holds exactly the
        // id that failed. For example, if bg_header_player_home is found but btn_apps is absent,
        // the second break fires and the exception names btn_apps.
        missing_block: {
            i = AppResources.Id.bg_header_player_home;
            // The casts are not checked against the layout: a child found under this id but of
            // another view class makes the cast throw ClassCastException instead of the
            // missing-view error.
            ImageView bgHeaderPlayerHome = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (bgHeaderPlayerHome == null) {
                break missing_block;
            }
            i = AppResources.Id.btn_apps;
            ImageView btnApps = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (btnApps == null) {
                break missing_block;
            }
            i = AppResources.Id.btn_multi_screen;
            ImageView btnMultiScreen = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (btnMultiScreen == null) {
                break missing_block;
            }
            i = AppResources.Id.btn_notification;
            ImageView btnNotification = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (btnNotification == null) {
                break missing_block;
            }
            i = AppResources.Id.btn_sport_guide;
            ImageView btnSportGuide = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (btnSportGuide == null) {
                break missing_block;
            }
            // The root view is itself the ConstraintLayout stored as clHome, so it is cast rather
            // than looked up; a root of any other class throws ClassCastException here.
            ConstraintLayout clHome = (ConstraintLayout) rootView;
            i = AppResources.Id.exo_player_dashboard;
            StyledPlayerView exoPlayerDashboard = (StyledPlayerView) ViewBindings.findChildViewById(rootView, i);
            if (exoPlayerDashboard == null) {
                break missing_block;
            }
            i = AppResources.Id.fl_preview;
            FrameLayout flPreview = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
            if (flPreview == null) {
                break missing_block;
            }
            i = AppResources.Id.guideline_hor;
            Guideline guidelineHor = (Guideline) ViewBindings.findChildViewById(rootView, i);
            if (guidelineHor == null) {
                break missing_block;
            }
            i = AppResources.Id.guideline_hor2;
            Guideline guidelineHor2 = (Guideline) ViewBindings.findChildViewById(rootView, i);
            if (guidelineHor2 == null) {
                break missing_block;
            }
            i = AppResources.Id.guideline_hor_content;
            Guideline guidelineHorContent = (Guideline) ViewBindings.findChildViewById(rootView, i);
            if (guidelineHorContent == null) {
                break missing_block;
            }
            i = AppResources.Id.include_live_tv_desc;
            View includeLiveTvDesc = ViewBindings.findChildViewById(rootView, i);
            if (includeLiveTvDesc == null) {
                break missing_block;
            }
            // Any failure inside the nested bind surfaces here, before the later children of this
            // layout are checked.
            LiveTvDescBinding liveTvDescBinding = LiveTvDescBinding.bind(includeLiveTvDesc);
            i = AppResources.Id.include_movie_series_desc;
            View includeMovieSeriesDesc = ViewBindings.findChildViewById(rootView, i);
            if (includeMovieSeriesDesc == null) {
                break missing_block;
            }
            MovieSeriesDescBinding movieSeriesDescBinding = MovieSeriesDescBinding.bind(includeMovieSeriesDesc);
            i = AppResources.Id.preview_image;
            ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (previewImage == null) {
                break missing_block;
            }
            // The field is declared as RecyclerView, so any RecyclerView subclass in the layout
            // passes this cast.
            i = AppResources.Id.rvm_home;
            RecyclerView rvmHome = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (rvmHome == null) {
                break missing_block;
            }
            i = AppResources.Id.txt_date_time;
            TextView txtDateTime = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (txtDateTime == null) {
                break missing_block;
            }
            i = AppResources.Id.txt_expiry_date;
            TextView txtExpiryDate = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (txtExpiryDate == null) {
                break missing_block;
            }
            i = AppResources.Id.txt_menu_name;
            TextView txtMenuName = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (txtMenuName == null) {
                break missing_block;
            }
            i = AppResources.Id.txt_no_data_msg;
            TextView txtNoDataMsg = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (txtNoDataMsg == null) {
                break missing_block;
            }
            i = AppResources.Id.txt_notification_count;
            TextView txtNotificationCount = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (txtNotificationCount == null) {
                break missing_block;
            }
            i = AppResources.Id.vgv_home;
            // The vertical grid is the last required lookup; once it is found no break can occur,
            // and the constructor call below always runs.
            VerticalGridView vgvHome = (VerticalGridView) ViewBindings.findChildViewById(rootView, i);
            if (vgvHome == null) {
                break missing_block;
            }
            // clHome is passed twice, once as rootView and once as clHome, because both name the
            // root layout.
            return new HomeDashboardBinding(clHome, bgHeaderPlayerHome, btnApps, btnMultiScreen, btnNotification, btnSportGuide, clHome, exoPlayerDashboard, flPreview, guidelineHor, guidelineHor2, guidelineHorContent, liveTvDescBinding, movieSeriesDescBinding, previewImage, rvmHome, txtDateTime, txtExpiryDate, txtMenuName, txtNoDataMsg, txtNotificationCount, vgvHome);
        }
        // Reached only through a break; getResourceName turns the numeric id in i into its full
        // resource name, of the form package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
