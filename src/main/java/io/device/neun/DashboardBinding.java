package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.galvalio.purpleneu.dashboard.views.ImageTextButtonVertical;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the dashboard layout.
 */
public final class DashboardBinding implements ViewBinding {
    @NonNull4
    public final ImageView apps;

    @NonNull4
    public final ImageView changeLogs;

    @NonNull4
    public final ImageTextButtonVertical downloads;

    @NonNull4
    public final ImageTextButtonVertical favorite;

    @NonNull4
    public final ImageView multiScreen;

    @NonNull4
    public final ImageView notification;

    @NonNull4
    public final ImageView profile;

    @NonNull4
    public final ImageTextButtonVertical reports;

    @NonNull4
    public final TextView search;

    @NonNull4
    public final ImageTextButtonVertical settings;

    @NonNull4
    public final ImageView sportGuide;

    @NonNull4
    public final ImageTextButtonVertical tmdbRequest;

    @NonNull4
    public final ImageTextButtonVertical tvGuide;

    @NonNull4
    public final ConstraintLayout homeLayout;

    @NonNull4
    public final FragmentContainerView dashboardFragmentContainer;

    @NonNull4
    public final ConstraintLayout catchupLayout;

    @NonNull4
    public final FrameLayout liveTvLayout;

    @NonNull4
    public final FrameLayout movieLayout;

    @NonNull4
    public final ConstraintLayout seriesLayout;

    @NonNull4
    public final AppCompatImageView catchupImage;

    @NonNull4
    public final AppCompatImageView liveTvImage;

    @NonNull4
    public final AppCompatImageView moviesImage;

    @NonNull4
    public final ImageView catchupPoster;

    @NonNull4
    public final ImageView liveTvPoster;

    @NonNull4
    public final ImageView moviePoster;

    @NonNull4
    public final ImageView seriesPoster;

    @NonNull4
    public final AppCompatImageView seriesImage;

    @NonNull4
    public final ImageView catchupShadow;

    @NonNull4
    public final ImageView liveTvShadow;

    @NonNull4
    public final ImageView movieShadow;

    @NonNull4
    public final ImageView seriesShadow;

    @NonNull4
    public final TextView catchupText;

    @NonNull4
    public final TextView catchupUpdateText;

    @NonNull4
    public final TextView expiryDateText;

    @NonNull4
    public final TextView liveTvText;

    @NonNull4
    public final TextView liveTvUpdateText;

    @NonNull4
    public final TextView menuNameText;

    @NonNull4
    public final TextView moviesText;

    @NonNull4
    public final TextView moviesUpdateText;

    @NonNull4
    public final TextView notificationCountText;

    @NonNull4
    public final TextView seriesText;

    @NonNull4
    public final TextView seriesUpdateText;

    @NonNull4
    public final TextView versionText;

    @NonNull4
    public final View column4View;

    /**
     * Same object as homeLayout; bind passes rootView for both.
     */
    @NonNull4
    public final ConstraintLayout root;

    /**
     * Arguments are positional and many share a type, so swapping two still compiles but binds the
     * wrong views. Keep this order in step with the constructor call in bind.
     */
    public DashboardBinding(@NonNull4 ConstraintLayout root, @NonNull4 ImageView apps, @NonNull4 ImageView changeLogs,
            @NonNull4 ImageTextButtonVertical downloads, @NonNull4 ImageTextButtonVertical favorite,
            @NonNull4 ImageView multiScreen, @NonNull4 ImageView notification, @NonNull4 ImageView profile,
            @NonNull4 ImageTextButtonVertical reports, @NonNull4 TextView search,
            @NonNull4 ImageTextButtonVertical settings, @NonNull4 ImageView sportGuide,
            @NonNull4 ImageTextButtonVertical tmdbRequest, @NonNull4 ImageTextButtonVertical tvGuide,
            @NonNull4 ConstraintLayout homeLayout,
            @NonNull4 FragmentContainerView dashboardFragmentContainer,
            @NonNull4 ConstraintLayout catchupLayout, @NonNull4 FrameLayout liveTvLayout,
            @NonNull4 FrameLayout movieLayout, @NonNull4 ConstraintLayout seriesLayout,
            @NonNull4 AppCompatImageView catchupImage, @NonNull4 AppCompatImageView liveTvImage,
            @NonNull4 AppCompatImageView moviesImage, @NonNull4 ImageView catchupPoster,
            @NonNull4 ImageView liveTvPoster, @NonNull4 ImageView moviePoster,
            @NonNull4 ImageView seriesPoster, @NonNull4 AppCompatImageView seriesImage,
            @NonNull4 ImageView catchupShadow, @NonNull4 ImageView liveTvShadow,
            @NonNull4 ImageView movieShadow, @NonNull4 ImageView seriesShadow,
            @NonNull4 TextView catchupText, @NonNull4 TextView catchupUpdateText,
            @NonNull4 TextView expiryDateText, @NonNull4 TextView liveTvText,
            @NonNull4 TextView liveTvUpdateText, @NonNull4 TextView menuNameText,
            @NonNull4 TextView moviesText, @NonNull4 TextView moviesUpdateText,
            @NonNull4 TextView notificationCountText, @NonNull4 TextView seriesText,
            @NonNull4 TextView seriesUpdateText, @NonNull4 TextView versionText,
            @NonNull4 View column4View) {
        this.root = root;
        this.apps = apps;
        this.changeLogs = changeLogs;
        this.downloads = downloads;
        this.favorite = favorite;
        this.multiScreen = multiScreen;
        this.notification = notification;
        this.profile = profile;
        this.reports = reports;
        this.search = search;
        this.settings = settings;
        this.sportGuide = sportGuide;
        this.tmdbRequest = tmdbRequest;
        this.tvGuide = tvGuide;
        this.homeLayout = homeLayout;
        this.dashboardFragmentContainer = dashboardFragmentContainer;
        this.catchupLayout = catchupLayout;
        this.liveTvLayout = liveTvLayout;
        this.movieLayout = movieLayout;
        this.seriesLayout = seriesLayout;
        this.catchupImage = catchupImage;
        this.liveTvImage = liveTvImage;
        this.moviesImage = moviesImage;
        this.catchupPoster = catchupPoster;
        this.liveTvPoster = liveTvPoster;
        this.moviePoster = moviePoster;
        this.seriesPoster = seriesPoster;
        this.seriesImage = seriesImage;
        this.catchupShadow = catchupShadow;
        this.liveTvShadow = liveTvShadow;
        this.movieShadow = movieShadow;
        this.seriesShadow = seriesShadow;
        this.catchupText = catchupText;
        this.catchupUpdateText = catchupUpdateText;
        this.expiryDateText = expiryDateText;
        this.liveTvText = liveTvText;
        this.liveTvUpdateText = liveTvUpdateText;
        this.menuNameText = menuNameText;
        this.moviesText = moviesText;
        this.moviesUpdateText = moviesUpdateText;
        this.notificationCountText = notificationCountText;
        this.seriesText = seriesText;
        this.seriesUpdateText = seriesUpdateText;
        this.versionText = versionText;
        this.column4View = column4View;
    }

    /**
     * Returns the same ConstraintLayout as getRootConstraintLayout, typed as View for the
     * interface.
     */
    @Override
    @NonNull4
    public View getRoot() {
        return root;
    }

    @NonNull4
    public ConstraintLayout getRootConstraintLayout() {
        return root;
    }

    /**
     * Inflates with no parent and does not attach. Layout params that a parent would supply are
     * therefore not applied to the root.
     */
    @NonNull4
    public static DashboardBinding inflate(@NonNull4 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the inflated root is added to
     * it with addView.
     */
    @NonNull4
    public static DashboardBinding inflate(@NonNull4 LayoutInflater inflater, @Nullable2 ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so the call returns the layout's own root
        // rather than parent. The view is then added by hand, which keeps bind receiving the
        // ConstraintLayout root in both cases.
        View root = inflater.inflate(AppResources.Layout.dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds every required child under rootView. rootView must itself be a ConstraintLayout, or
     * the casts throw ClassCastException. The first child not found stops the search, and no
     * binding is returned.
     */
    @NonNull4
    public static DashboardBinding bind(@NonNull4 View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // A break from this labeled block skips the return and falls through to the throw. A
        // normal run always returns inside the block, so it never reaches the throw.
        missingId: {
            // Lookups run in this fixed order. When several views are absent, only the first one
            // in this order is reported.
            id = AppResources.Id.btn_apps;
            ImageView apps = ViewBindings.findChildViewById(rootView, id);
            if (apps == null) {
                break missingId;
            }

            id = AppResources.Id.btn_change_logs;
            ImageView changeLogs = ViewBindings.findChildViewById(rootView, id);
            if (changeLogs == null) {
                break missingId;
            }

            id = AppResources.Id.btn_downloads;
            ImageTextButtonVertical downloads = ViewBindings.findChildViewById(rootView, id);
            if (downloads == null) {
                break missingId;
            }

            id = AppResources.Id.btn_favorite;
            ImageTextButtonVertical favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) {
                break missingId;
            }

            id = AppResources.Id.btn_multi_screen;
            ImageView multiScreen = ViewBindings.findChildViewById(rootView, id);
            if (multiScreen == null) {
                break missingId;
            }

            id = AppResources.Id.btn_notification;
            ImageView notification = ViewBindings.findChildViewById(rootView, id);
            if (notification == null) {
                break missingId;
            }

            id = AppResources.Id.btn_profile;
            ImageView profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = AppResources.Id.btn_reports;
            ImageTextButtonVertical reports = ViewBindings.findChildViewById(rootView, id);
            if (reports == null) {
                break missingId;
            }

            id = AppResources.Id.btn_search;
            TextView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = AppResources.Id.btn_settings;
            ImageTextButtonVertical settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = AppResources.Id.btn_sport_guide;
            ImageView sportGuide = ViewBindings.findChildViewById(rootView, id);
            if (sportGuide == null) {
                break missingId;
            }

            id = AppResources.Id.btn_tmdb_request;
            ImageTextButtonVertical tmdbRequest = ViewBindings.findChildViewById(rootView, id);
            if (tmdbRequest == null) {
                break missingId;
            }

            id = AppResources.Id.btn_tv_guide;
            ImageTextButtonVertical tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            // The root is used directly as homeLayout, so there is no lookup and no null check
            // here.
            ConstraintLayout homeLayout = (ConstraintLayout) rootView;

            id = AppResources.Id.container_dashboard_new_frag;
            FragmentContainerView dashboardFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (dashboardFragmentContainer == null) {
                break missingId;
            }

            id = AppResources.Id.fl_catchup;
            ConstraintLayout catchupLayout = ViewBindings.findChildViewById(rootView, id);
            if (catchupLayout == null) {
                break missingId;
            }

            id = AppResources.Id.fl_live_tv;
            FrameLayout liveTvLayout = ViewBindings.findChildViewById(rootView, id);
            if (liveTvLayout == null) {
                break missingId;
            }

            id = AppResources.Id.fl_movie;
            FrameLayout movieLayout = ViewBindings.findChildViewById(rootView, id);
            if (movieLayout == null) {
                break missingId;
            }

            id = AppResources.Id.fl_series;
            ConstraintLayout seriesLayout = ViewBindings.findChildViewById(rootView, id);
            if (seriesLayout == null) {
                break missingId;
            }

            id = AppResources.Id.img_catchup;
            AppCompatImageView catchupImage = ViewBindings.findChildViewById(rootView, id);
            if (catchupImage == null) {
                break missingId;
            }

            id = AppResources.Id.img_live_tv;
            AppCompatImageView liveTvImage = ViewBindings.findChildViewById(rootView, id);
            if (liveTvImage == null) {
                break missingId;
            }

            id = AppResources.Id.img_movies;
            AppCompatImageView moviesImage = ViewBindings.findChildViewById(rootView, id);
            if (moviesImage == null) {
                break missingId;
            }

            id = AppResources.Id.img_poster_catchup;
            ImageView catchupPoster = ViewBindings.findChildViewById(rootView, id);
            if (catchupPoster == null) {
                break missingId;
            }

            id = AppResources.Id.img_poster_live_tv;
            ImageView liveTvPoster = ViewBindings.findChildViewById(rootView, id);
            if (liveTvPoster == null) {
                break missingId;
            }

            id = AppResources.Id.img_poster_movie;
            ImageView moviePoster = ViewBindings.findChildViewById(rootView, id);
            if (moviePoster == null) {
                break missingId;
            }

            id = AppResources.Id.img_poster_series;
            ImageView seriesPoster = ViewBindings.findChildViewById(rootView, id);
            if (seriesPoster == null) {
                break missingId;
            }

            id = AppResources.Id.img_series;
            AppCompatImageView seriesImage = ViewBindings.findChildViewById(rootView, id);
            if (seriesImage == null) {
                break missingId;
            }

            id = AppResources.Id.img_shadow_catchup;
            ImageView catchupShadow = ViewBindings.findChildViewById(rootView, id);
            if (catchupShadow == null) {
                break missingId;
            }

            id = AppResources.Id.img_shadow_live_tv;
            ImageView liveTvShadow = ViewBindings.findChildViewById(rootView, id);
            if (liveTvShadow == null) {
                break missingId;
            }

            id = AppResources.Id.img_shadow_movie;
            ImageView movieShadow = ViewBindings.findChildViewById(rootView, id);
            if (movieShadow == null) {
                break missingId;
            }

            id = AppResources.Id.img_shadow_series;
            ImageView seriesShadow = ViewBindings.findChildViewById(rootView, id);
            if (seriesShadow == null) {
                break missingId;
            }

            id = AppResources.Id.txt_catchup;
            TextView catchupText = ViewBindings.findChildViewById(rootView, id);
            if (catchupText == null) {
                break missingId;
            }

            id = AppResources.Id.txt_catchup_update;
            TextView catchupUpdateText = ViewBindings.findChildViewById(rootView, id);
            if (catchupUpdateText == null) {
                break missingId;
            }

            id = AppResources.Id.txt_expiry_date;
            TextView expiryDateText = ViewBindings.findChildViewById(rootView, id);
            if (expiryDateText == null) {
                break missingId;
            }

            id = AppResources.Id.txt_live_tv;
            TextView liveTvText = ViewBindings.findChildViewById(rootView, id);
            if (liveTvText == null) {
                break missingId;
            }

            id = AppResources.Id.txt_live_tv_update;
            TextView liveTvUpdateText = ViewBindings.findChildViewById(rootView, id);
            if (liveTvUpdateText == null) {
                break missingId;
            }

            id = AppResources.Id.txt_menu_name;
            TextView menuNameText = ViewBindings.findChildViewById(rootView, id);
            if (menuNameText == null) {
                break missingId;
            }

            id = AppResources.Id.txt_movies;
            TextView moviesText = ViewBindings.findChildViewById(rootView, id);
            if (moviesText == null) {
                break missingId;
            }

            id = AppResources.Id.txt_movies_update;
            TextView moviesUpdateText = ViewBindings.findChildViewById(rootView, id);
            if (moviesUpdateText == null) {
                break missingId;
            }

            id = AppResources.Id.txt_notification_count;
            TextView notificationCountText = ViewBindings.findChildViewById(rootView, id);
            if (notificationCountText == null) {
                break missingId;
            }

            id = AppResources.Id.txt_series;
            TextView seriesText = ViewBindings.findChildViewById(rootView, id);
            if (seriesText == null) {
                break missingId;
            }

            id = AppResources.Id.txt_series_update;
            TextView seriesUpdateText = ViewBindings.findChildViewById(rootView, id);
            if (seriesUpdateText == null) {
                break missingId;
            }

            id = AppResources.Id.txt_version;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = AppResources.Id.view_col4;
            View column4View = ViewBindings.findChildViewById(rootView, id);
            if (column4View == null) {
                break missingId;
            }

            // Argument order must match the constructor exactly. rootView appears twice: as root
            // and again as homeLayout.
            return new DashboardBinding((ConstraintLayout) rootView, apps, changeLogs, downloads, favorite, multiScreen, notification, profile, reports, search, settings, sportGuide, tmdbRequest, tvGuide, homeLayout, dashboardFragmentContainer, catchupLayout, liveTvLayout, movieLayout, seriesLayout, catchupImage, liveTvImage, moviesImage, catchupPoster, liveTvPoster, moviePoster, seriesPoster, seriesImage, catchupShadow, liveTvShadow, movieShadow, seriesShadow, catchupText, catchupUpdateText, expiryDateText, liveTvText, liveTvUpdateText, menuNameText, moviesText, moviesUpdateText, notificationCountText, seriesText, seriesUpdateText, versionText, column4View);
        }
        // Turns the integer id into its full resource name (package:type/entry) so the message is
        // readable. Resources.getResourceName throws NotFoundException if the id is not a known
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always ends in this exception, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
