/*
 * Gives typed access to the views of the dashboard layout so that callers do not have to look each
 * one up themselves. An instance comes from inflate, which inflates the dashboard layout and then
 * passes the new view to bind, or from calling bind directly on a view tree that has already been
 * inflated. bind looks up each required child by ID in a fixed order and stops at the first one
 * that is missing. It then passes every reference by position to the constructor, which only
 * stores them. The binding holds no other state, and its final fields point into the hierarchy
 * under root, so the binding stays useful only as long as that hierarchy does.
 */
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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding for the dashboard layout.
 */
public final class DashboardBinding implements ViewBinding {
    /**
     * Bound from the btn_apps ID; like every field here, its declared type must match the class
     * the layout actually uses under that ID, because bind assigns the generic lookup result
     * directly to a variable of this type and a mismatch fails with ClassCastException.
     */
    @NonNull
    public final ImageView apps;

    @NonNull
    public final ImageView changeLogs;

    /**
     * Declared as the custom ImageTextButtonVertical type, so the layout must place that class or
     * a subclass under btn_downloads; the same holds for favorite, reports, settings, tmdbRequest
     * and tvGuide.
     */
    @NonNull
    public final ImageTextButtonVertical downloads;

    @NonNull
    public final ImageTextButtonVertical favorite;

    @NonNull
    public final ImageView multiScreen;

    @NonNull
    public final ImageView notification;

    @NonNull
    public final ImageView profile;

    @NonNull
    public final ImageTextButtonVertical reports;

    /**
     * Bound from btn_search but typed as TextView, so the layout may use any TextView subclass
     * there; swapping it for a widget outside that hierarchy also requires changing this type and
     * the matching variable in bind.
     */
    @NonNull
    public final TextView search;

    @NonNull
    public final ImageTextButtonVertical settings;

    @NonNull
    public final ImageView sportGuide;

    @NonNull
    public final ImageTextButtonVertical tmdbRequest;

    @NonNull
    public final ImageTextButtonVertical tvGuide;

    /**
     * Not a looked-up child: bind casts the root view itself into this field, so homeLayout and
     * root always refer to the same object.
     */
    @NonNull
    public final ConstraintLayout homeLayout;

    /**
     * Bound from container_dashboard_new_frag; only its presence is checked here, and any fragment
     * placed into it is managed elsewhere.
     */
    @NonNull
    public final FragmentContainerView dashboardFragmentContainer;

    @NonNull
    public final ConstraintLayout catchupLayout;

    @NonNull
    public final FrameLayout liveTvLayout;

    @NonNull
    public final FrameLayout movieLayout;

    @NonNull
    public final ConstraintLayout seriesLayout;

    /**
     * The img_* views are typed AppCompatImageView, while the poster and shadow views below are
     * plain ImageView; keep each type in step with the layout, or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatImageView catchupImage;

    @NonNull
    public final AppCompatImageView liveTvImage;

    @NonNull
    public final AppCompatImageView moviesImage;

    @NonNull
    public final ImageView catchupPoster;

    @NonNull
    public final ImageView liveTvPoster;

    @NonNull
    public final ImageView moviePoster;

    @NonNull
    public final ImageView seriesPoster;

    @NonNull
    public final AppCompatImageView seriesImage;

    @NonNull
    public final ImageView catchupShadow;

    @NonNull
    public final ImageView liveTvShadow;

    @NonNull
    public final ImageView movieShadow;

    @NonNull
    public final ImageView seriesShadow;

    @NonNull
    public final TextView catchupText;

    @NonNull
    public final TextView catchupUpdateText;

    @NonNull
    public final TextView expiryDateText;

    @NonNull
    public final TextView liveTvText;

    @NonNull
    public final TextView liveTvUpdateText;

    @NonNull
    public final TextView menuNameText;

    @NonNull
    public final TextView moviesText;

    @NonNull
    public final TextView moviesUpdateText;

    @NonNull
    public final TextView notificationCountText;

    @NonNull
    public final TextView seriesText;

    @NonNull
    public final TextView seriesUpdateText;

    @NonNull
    public final TextView versionText;

    /**
     * Typed as plain View because only its existence is checked; bind fails if view_col4 is
     * absent, even though no narrower type is needed.
     */
    @NonNull
    public final View column4View;

    /**
     * Outermost view of the inflated layout, returned by both getRoot and getRootConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    public DashboardBinding(@NonNull ConstraintLayout root, @NonNull ImageView apps, @NonNull ImageView changeLogs,
            @NonNull ImageTextButtonVertical downloads, @NonNull ImageTextButtonVertical favorite,
            @NonNull ImageView multiScreen, @NonNull ImageView notification, @NonNull ImageView profile,
            @NonNull ImageTextButtonVertical reports, @NonNull TextView search,
            @NonNull ImageTextButtonVertical settings, @NonNull ImageView sportGuide,
            @NonNull ImageTextButtonVertical tmdbRequest, @NonNull ImageTextButtonVertical tvGuide,
            @NonNull ConstraintLayout homeLayout,
            @NonNull FragmentContainerView dashboardFragmentContainer,
            @NonNull ConstraintLayout catchupLayout, @NonNull FrameLayout liveTvLayout,
            @NonNull FrameLayout movieLayout, @NonNull ConstraintLayout seriesLayout,
            @NonNull AppCompatImageView catchupImage, @NonNull AppCompatImageView liveTvImage,
            @NonNull AppCompatImageView moviesImage, @NonNull ImageView catchupPoster,
            @NonNull ImageView liveTvPoster, @NonNull ImageView moviePoster,
            @NonNull ImageView seriesPoster, @NonNull AppCompatImageView seriesImage,
            @NonNull ImageView catchupShadow, @NonNull ImageView liveTvShadow,
            @NonNull ImageView movieShadow, @NonNull ImageView seriesShadow,
            @NonNull TextView catchupText, @NonNull TextView catchupUpdateText,
            @NonNull TextView expiryDateText, @NonNull TextView liveTvText,
            @NonNull TextView liveTvUpdateText, @NonNull TextView menuNameText,
            @NonNull TextView moviesText, @NonNull TextView moviesUpdateText,
            @NonNull TextView notificationCountText, @NonNull TextView seriesText,
            @NonNull TextView seriesUpdateText, @NonNull TextView versionText,
            @NonNull View column4View) {
        // root is assigned separately from homeLayout even though bind passes the same view for
        // both.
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
     * Satisfies the ViewBinding contract, handing back the same object as getRootConstraintLayout
     * but typed only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout so callers can use layout-specific APIs
     * without casting.
     */
    @NonNull
    public ConstraintLayout getRootConstraintLayout() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a parent and is left
     * detached; the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with attachToParent true and a null
     * parent, the addView call throws NullPointerException.
     */
    @NonNull
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attachment is requested. A non-null
        // parent still lets LayoutInflater create fitting layout params for the root, and inflate
        // returns the layout's own root rather than the parent, which bind needs.
        View root = inflater.inflate(AppResources.Layout.dashboard, parent, false);
        // Attaches by hand only after inflation, so the view passed to bind is the dashboard root
        // and not the parent group.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing required view surfaces here as the exception thrown by bind, after the root
        // may already have been added to parent.
        return bind(root);
    }

    /**
     * Fails if the root is not a ConstraintLayout or if any required child is missing or has the
     * wrong type. Lookups use ViewBindings.findChildViewById, which searches the root's
     * descendants, so an ID set on the root itself does not count as a match.
     */
    @NonNull
    public static DashboardBinding bind(@NonNull View rootView) {
        // Records the ID of the lookup in progress; when a lookup fails, it still holds that ID,
        // which the code after the labeled block uses to build the error message.
        int id;
        // Labeled block used as a single exit for failure: every null lookup breaks out to the
        // shared error path below instead of throwing at each site.
        missingId: {
            // Setting id before each lookup is what makes the error name the right view; for
            // example, if btn_apps is absent, the block exits here and the message names btn_apps.
            id = AppResources.Id.btn_apps;
            // The generic return type is inferred from the variable type, so a view with this ID
            // but an incompatible class throws ClassCastException at this assignment rather than
            // taking the missing-ID path.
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

            // Casts the root instead of looking it up, so a root of another class throws
            // ClassCastException here. Because this comes after the button lookups, a missing
            // button is reported before a wrongly typed root.
            ConstraintLayout homeLayout = (ConstraintLayout) rootView;

            // From here on the checks run in the same order as the fields that follow homeLayout
            // in the constructor; that order only decides which missing view is reported when
            // several are absent.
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

            // Last lookup; only once it succeeds does control reach the constructor call, so a
            // binding is never built with any view missing.
            id = AppResources.Id.view_col4;
            View column4View = ViewBindings.findChildViewById(rootView, id);
            if (column4View == null) {
                break missingId;
            }

            // The root is cast again for the root parameter and passed as the same object already
            // held in homeLayout; the arguments must stay in the constructor's parameter order.
            return new DashboardBinding((ConstraintLayout) rootView, apps, changeLogs, downloads, favorite, multiScreen, notification, profile, reports, search, settings, sportGuide, tmdbRequest, tvGuide, homeLayout, dashboardFragmentContainer, catchupLayout, liveTvLayout, movieLayout, seriesLayout, catchupImage, liveTvImage, moviesImage, catchupPoster, liveTvPoster, moviePoster, seriesPoster, seriesImage, catchupShadow, liveTvShadow, movieShadow, seriesShadow, catchupText, catchupUpdateText, expiryDateText, liveTvText, liveTvUpdateText, menuNameText, moviesText, moviesUpdateText, notificationCountText, seriesText, seriesUpdateText, versionText, column4View);
        }
        // Reached only by a break from the labeled block. It turns the numeric ID into its full
        // resource name, in the form package:id/entry, so the error shows which view was missing
        // rather than just a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the failure as a NullPointerException whose message carries the resource name,
        // giving callers of inflate and bind one exception type for any absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
