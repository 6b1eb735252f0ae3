/*
 * View binding for the movie details layout. inflate creates the view tree, and bind looks up
 * every required child by ID. bind then builds an instance holding typed references, plus a nested
 * binding for the included description section. Lookups run in a fixed order and stop at the first
 * missing ID, which is reported by resource name in a NullPointerException. Once construction
 * succeeds, every field is final and non-null, so callers can use them without checks.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.galvalio.purpleneu.dashboard.views.ImageTextButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class MovieDetailsBinding implements ViewBinding {
    /**
     * The layout root. bind casts the given view to ConstraintLayout, so a root of any other type
     * fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Bound from R.id.download_button. The layout must declare it as a TextView or subclass.
     */
    @NonNull
    public final TextView btnDownload;
    /**
     * Bound from R.id.favorite_button as an ImageView.
     */
    @NonNull
    public final ImageView btnFavoriteDetails;
    /**
     * Bound from R.id.season_button.
     */
    @NonNull
    public final TextView btnSeason;
    /**
     * Bound from R.id.trailer_button.
     */
    @NonNull
    public final TextView btnTrailer;
    /**
     * Bound from R.id.watch_now_button. It must be the app's ImageTextButton view, not a plain
     * button.
     */
    @NonNull
    public final ImageTextButton btnWatchNow;
    /**
     * Bound from R.id.details_info_layout.
     */
    @NonNull
    public final ConstraintLayout clInfoLayout;
    /**
     * Bound from R.id.download_progress as a Material circular indicator.
     */
    @NonNull
    public final CircularProgressIndicator downloadProgress;
    /**
     * Bound from R.id.download_container, a FragmentContainerView that can host a fragment.
     */
    @NonNull
    public final FragmentContainerView fragmentDownloadContainer;
    /**
     * Bound from R.id.continue_watch_layout.
     */
    @NonNull
    public final ConstraintLayout frmContinueWatch;
    /**
     * Bound from R.id.horizontal_guideline. It is a layout guide for ConstraintLayout rather than
     * a visible view.
     */
    @NonNull
    public final Guideline guidelineHor;
    /**
     * Bound from R.id.poster_image.
     */
    @NonNull
    public final ImageView imgPoster;
    /**
     * Binding for the included layout at R.id.include_movie_series_desc, built by
     * MovieSeriesDescBinding.bind, not a raw view.
     */
    @NonNull
    public final MovieSeriesDescBinding includeMovieSeriesDesc;
    /**
     * Bound from R.id.download_layout. It is a FrameLayout despite the ll prefix in its name.
     */
    @NonNull
    public final FrameLayout llDownload;
    /**
     * Bound from R.id.preview_image.
     */
    @NonNull
    public final ImageView previewImage;
    /**
     * Bound from R.id.seek_bar.
     */
    @NonNull
    public final AppCompatSeekBar seekerProgress;
    /**
     * Bound from R.id.cast_text.
     */
    @NonNull
    public final TextView txtCast;
    /**
     * Bound from R.id.continue_watch_text.
     */
    @NonNull
    public final TextView txtContinueWatch;
    /**
     * Bound from R.id.description_text.
     */
    @NonNull
    public final TextView txtDesc;
    /**
     * Bound from R.id.director_text.
     */
    @NonNull
    public final TextView txtDirector;
    /**
     * Bound from R.id.name_text.
     */
    @NonNull
    public final TextView txtName;
    /**
     * Bound from R.id.episodes_grid, a Leanback vertical grid.
     */
    @NonNull
    public final VerticalGridView vgvEpisodes;
    /**
     * Bound from R.id.seasons_grid, a Leanback vertical grid. It is the last view bind looks up.
     */
    @NonNull
    public final VerticalGridView vgvSeasons;

    /**
     * Only stores the references given. All lookup and checking happen in bind, which is the usual
     * way to build an instance.
     */
    public MovieDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDownload, @NonNull ImageView btnFavoriteDetails, @NonNull TextView btnSeason, @NonNull TextView btnTrailer, @NonNull ImageTextButton btnWatchNow, @NonNull ConstraintLayout clInfoLayout, @NonNull CircularProgressIndicator downloadProgress, @NonNull FragmentContainerView fragmentDownloadContainer, @NonNull ConstraintLayout frmContinueWatch, @NonNull Guideline guidelineHor, @NonNull ImageView imgPoster, @NonNull MovieSeriesDescBinding includeMovieSeriesDesc, @NonNull FrameLayout llDownload, @NonNull ImageView previewImage, @NonNull AppCompatSeekBar seekerProgress, @NonNull TextView txtCast, @NonNull TextView txtContinueWatch, @NonNull TextView txtDesc, @NonNull TextView txtDirector, @NonNull TextView txtName, @NonNull VerticalGridView vgvEpisodes, @NonNull VerticalGridView vgvSeasons) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.btnFavoriteDetails = btnFavoriteDetails;
        this.btnSeason = btnSeason;
        this.btnTrailer = btnTrailer;
        this.btnWatchNow = btnWatchNow;
        this.clInfoLayout = clInfoLayout;
        this.downloadProgress = downloadProgress;
        this.fragmentDownloadContainer = fragmentDownloadContainer;
        this.frmContinueWatch = frmContinueWatch;
        this.guidelineHor = guidelineHor;
        this.imgPoster = imgPoster;
        this.includeMovieSeriesDesc = includeMovieSeriesDesc;
        this.llDownload = llDownload;
        this.previewImage = previewImage;
        this.seekerProgress = seekerProgress;
        this.txtCast = txtCast;
        this.txtContinueWatch = txtContinueWatch;
        this.txtDesc = txtDesc;
        this.txtDirector = txtDirector;
        this.txtName = txtName;
        this.vgvEpisodes = vgvEpisodes;
        this.vgvSeasons = vgvSeasons;
    }

    /**
     * Satisfies the ViewBinding contract and returns the same object as getRootLayout, typed as
     * View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, but keeps the ConstraintLayout type for layout-specific calls.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent LayoutParams and is not attached
     * anywhere.
     */
    @NonNull
    public static MovieDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MovieDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater never attaches the view. The parent is only used to
        // produce LayoutParams, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.layout_movie_details, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        // Binding happens after any attach, so if a view is missing the exception is thrown with
        // the root already added to parent.
        return bind(root);
    }

    /**
     * Finds each required child under rootView in a fixed order and builds the binding only when
     * all of them exist. When several are missing, the first one in this order is the one
     * reported.
     */
    @NonNull
    public static MovieDetailsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a lookup returns null it still holds that view's ID for
        // the error message.
        int id;
        // Labeled block: any failed lookup falls out of the nested ifs to the error path below
        // instead of returning.
        missingId:
        {
            id = R.id.download_button;
            // Each cast assumes the layout declares that ID with a compatible view class. A
            // mismatch throws ClassCastException rather than the missing-view error.
            TextView btnDownload = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnDownload != null) {
                id = R.id.favorite_button;
                ImageView btnFavoriteDetails = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (btnFavoriteDetails != null) {
                    id = R.id.season_button;
                    TextView btnSeason = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (btnSeason != null) {
                        id = R.id.trailer_button;
                        TextView btnTrailer = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (btnTrailer != null) {
                            id = R.id.watch_now_button;
                            ImageTextButton btnWatchNow = (ImageTextButton) ViewBindings.findChildViewById(rootView, id);
                            if (btnWatchNow != null) {
                                id = R.id.details_info_layout;
                                ConstraintLayout clInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (clInfoLayout != null) {
                                    id = R.id.download_progress;
                                    CircularProgressIndicator downloadProgress = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
                                    if (downloadProgress != null) {
                                        id = R.id.download_container;
                                        FragmentContainerView fragmentDownloadContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
                                        if (fragmentDownloadContainer != null) {
                                            id = R.id.continue_watch_layout;
                                            ConstraintLayout frmContinueWatch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (frmContinueWatch != null) {
                                                id = R.id.horizontal_guideline;
                                                Guideline guidelineHor = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                                if (guidelineHor != null) {
                                                    id = R.id.poster_image;
                                                    ImageView imgPoster = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                    if (imgPoster != null) {
                                                        id = R.id.include_movie_series_desc;
                                                        // Fetched as a plain View because it is the root of
                                                        // an included layout, which gets its own binding
                                                        // next.
                                                        View includeMovieSeriesDesc = ViewBindings.findChildViewById(rootView, id);
                                                        if (includeMovieSeriesDesc != null) {
                                                            // The nested binding is built at once, before the
                                                            // remaining lookups below run.
                                                            MovieSeriesDescBinding binding_includeMovieSeriesDesc = MovieSeriesDescBinding.bind(includeMovieSeriesDesc);
                                                            id = R.id.download_layout;
                                                            FrameLayout llDownload = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (llDownload != null) {
                                                                id = R.id.preview_image;
                                                                ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (previewImage != null) {
                                                                    id = R.id.seek_bar;
                                                                    AppCompatSeekBar seekerProgress = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
                                                                    if (seekerProgress != null) {
                                                                        id = R.id.cast_text;
                                                                        TextView txtCast = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (txtCast != null) {
                                                                            id = R.id.continue_watch_text;
                                                                            TextView txtContinueWatch = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (txtContinueWatch != null) {
                                                                                id = R.id.description_text;
                                                                                TextView txtDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (txtDesc != null) {
                                                                                    id = R.id.director_text;
                                                                                    TextView txtDirector = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (txtDirector != null) {
                                                                                        id = R.id.name_text;
                                                                                        TextView txtName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (txtName != null) {
                                                                                            id = R.id.episodes_grid;
                                                                                            VerticalGridView vgvEpisodes = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (vgvEpisodes != null) {
                                                                                                id = R.id.seasons_grid;
                                                                                                VerticalGridView vgvSeasons = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (vgvSeasons != null) {
                                                                                                    // Reached only when all lookups succeeded. The
                                                                                                    // argument order must match the constructor's
                                                                                                    // parameter order exactly.
                                                                                                    return new MovieDetailsBinding((ConstraintLayout) rootView, btnDownload, btnFavoriteDetails, btnSeason, btnTrailer, btnWatchNow, clInfoLayout, downloadProgress, fragmentDownloadContainer, frmContinueWatch, guidelineHor, imgPoster, binding_includeMovieSeriesDesc, llDownload, previewImage, seekerProgress, txtCast, txtContinueWatch, txtDesc, txtDirector, txtName, vgvEpisodes, vgvSeasons);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed null check ends here, with id left at the ID of the missing view.
            break missingId;
        }
        // Example: if seek_bar is absent, every lookup through preview_image succeeds, id becomes
        // R.id.seek_bar, and the null result lands here. getResourceName then gives that ID's full
        // name in package:id/seek_bar form.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported as NullPointerException carrying the resource name, not the
        // raw integer ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
