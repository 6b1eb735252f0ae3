/*
 * View binding for the player_episode layout, holding typed references to its views so callers
 * need not look them up by ID. inflate builds the layout from R.layout.player_episode without
 * letting the inflater attach it, adds it to the parent on request, and passes the root to bind.
 * bind looks up each child view by its R.id in a fixed order and binds the two included layouts
 * through their own binding classes. It either returns a fully filled binding or throws a
 * NullPointerException naming the first ID it could not find. The root itself must be a
 * ConstraintLayout, and it fills both rootView and clRootPlayer.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PlayerEpisodeBinding implements ViewBinding {
    /**
     * Filled from the view with ID barrier; the constructor's argument for it is named
     * barrierController.
     */
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final ImageView btnCasting;
    @NonNull
    public final ImageView btnForwardPlayer;
    @NonNull
    public final ImageView btnPlayPausePlayer;
    @NonNull
    public final ImageView btnReportPlayer;
    @NonNull
    public final ImageView btnRewindPlayer;
    @NonNull
    public final TextView btnWatchNow;
    @NonNull
    public final ConstraintLayout clController;
    @NonNull
    public final ConstraintLayout clNextEpisode;
    /**
     * Not looked up by ID: bind passes the root view itself here, so this is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout clRootPlayer;
    /**
     * Typed only as a plain View, so no cast is applied when bind finds it.
     */
    @NonNull
    public final View dummyPlayerView;
    /**
     * StyledPlayerView found under ID exoPlayer; bind casts the found view to this type.
     */
    @NonNull

    public final StyledPlayerView exoPlayer;
    /**
     * Also a plain View, found under ID exoplayerBg.
     */
    @NonNull
    public final View exoplayerBg;
    @NonNull
    public final ImageView imgEpisodePoster;
    /**
     * Holds a nested binding, not a raw view: bind finds the view with ID include_controller and
     * passes it to PlayerControllerBinding.bind.
     */
    @NonNull
    public final PlayerControllerBinding includeController;
    /**
     * Nested binding built by MovieSeriesDescBinding.bind from the view with ID
     * include_movie_series_desc.
     */
    @NonNull
    public final MovieSeriesDescBinding includeMovieSeriesDesc;
    @NonNull
    public final LinearLayout linearCasting;
    @NonNull
    public final ImageView posterImageShadow;
    @NonNull
    public final ProgressBar progressLoader;
    @NonNull
    public final TextView seekDurationExo;
    @NonNull
    public final TextView seekPositionExo;
    @NonNull
    public final AppCompatSeekBar seekerExo;
    @NonNull
    public final TextView textError;
    @NonNull
    public final TextView tvNextEpisodePlayIn;
    @NonNull
    public final TextView txtDivider;
    @NonNull
    public final TextView txtEpisodeDesc;
    @NonNull
    public final TextView txtEpisodeNo;
    @NonNull
    public final TextView txtEpisodeTitle;
    @NonNull
    public final TextView txtRatioPlayer;
    @NonNull
    public final TextView txtReport;
    /**
     * Both grids are VerticalGridView, found under IDs vgvEpisodes and vgvSeasons, and are the
     * last two lookups in bind.
     */
    @NonNull
    public final VerticalGridView vgvEpisodes;
    @NonNull
    public final VerticalGridView vgvSeasons;
    /**
     * Root of the layout, returned by both getRoot and getRootView.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stores each argument as given, with no null checks. bind passes only views whose lookup
     * succeeded, and it passes the root twice: as rootView and as clRootPlayer.
     */
    public PlayerEpisodeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierController, @NonNull TextView btnCancel, @NonNull ImageView btnCasting, @NonNull ImageView btnForwardPlayer, @NonNull ImageView btnPlayPausePlayer, @NonNull ImageView btnReportPlayer, @NonNull ImageView btnRewindPlayer, @NonNull TextView btnWatchNow, @NonNull ConstraintLayout clController, @NonNull ConstraintLayout clNextEpisode, @NonNull ConstraintLayout clRootPlayer, @NonNull View dummyPlayerView, @NonNull StyledPlayerView exoPlayer, @NonNull View exoplayerBg, @NonNull ImageView imgEpisodePoster, @NonNull PlayerControllerBinding includeController, @NonNull MovieSeriesDescBinding includeMovieSeriesDesc, @NonNull LinearLayout linearCasting, @NonNull ImageView posterImageShadow, @NonNull ProgressBar progressLoader, @NonNull TextView seekDurationExo, @NonNull TextView seekPositionExo, @NonNull AppCompatSeekBar seekerExo, @NonNull TextView textError, @NonNull TextView tvNextEpisodePlayIn, @NonNull TextView txtDivider, @NonNull TextView txtEpisodeDesc, @NonNull TextView txtEpisodeNo, @NonNull TextView txtEpisodeTitle, @NonNull TextView txtRatioPlayer, @NonNull TextView txtReport, @NonNull VerticalGridView vgvEpisodes, @NonNull VerticalGridView vgvSeasons) {
        this.rootView = rootView;
        this.barrier = barrierController;
        this.btnCancel = btnCancel;
        this.btnCasting = btnCasting;
        this.btnForwardPlayer = btnForwardPlayer;
        this.btnPlayPausePlayer = btnPlayPausePlayer;
        this.btnReportPlayer = btnReportPlayer;
        this.btnRewindPlayer = btnRewindPlayer;
        this.btnWatchNow = btnWatchNow;
        this.clController = clController;
        this.clNextEpisode = clNextEpisode;
        this.clRootPlayer = clRootPlayer;
        this.dummyPlayerView = dummyPlayerView;
        this.exoPlayer = exoPlayer;
        this.exoplayerBg = exoplayerBg;
        this.imgEpisodePoster = imgEpisodePoster;
        this.includeController = includeController;
        this.includeMovieSeriesDesc = includeMovieSeriesDesc;
        this.linearCasting = linearCasting;
        this.posterImageShadow = posterImageShadow;
        this.progressLoader = progressLoader;
        this.seekDurationExo = seekDurationExo;
        this.seekPositionExo = seekPositionExo;
        this.seekerExo = seekerExo;
        this.textError = textError;
        this.tvNextEpisodePlayIn = tvNextEpisodePlayIn;
        this.txtDivider = txtDivider;
        this.txtEpisodeDesc = txtEpisodeDesc;
        this.txtEpisodeNo = txtEpisodeNo;
        this.txtEpisodeTitle = txtEpisodeTitle;
        this.txtRatioPlayer = txtRatioPlayer;
        this.txtReport = txtReport;
        this.vgvEpisodes = vgvEpisodes;
        this.vgvSeasons = vgvSeasons;
    }

    @NonNull

    public static PlayerEpisodeBinding bind(@NonNull View rootView) {
        // Assigned inside the condition for include_controller, so that lookup can share one if
        // with the poster check.
        View includeControllerView;
        // i always holds the ID currently being looked up. When a lookup fails, i still names that
        // ID, and the throw at the end reports it.
        int i = R.id.barrier;
        // findChildViewById searches below rootView for the given ID. Each cast assumes the layout
        // gives that ID this view type; a view of another type throws ClassCastException instead
        // of the missing-view error.
        Barrier barrierController = (Barrier) ViewBindings.findChildViewById(rootView, i);
        if (barrierController != null) {
            i = R.id.btnCancel;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = R.id.btnCasting;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView != null) {
                    i = R.id.btnForwardPlayer;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (imageView2 != null) {
                        i = R.id.btnPlayPausePlayer;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (imageView3 != null) {
                            i = R.id.btnReportPlayer;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (imageView4 != null) {
                                i = R.id.btnRewindPlayer;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (imageView5 != null) {
                                    i = R.id.btnWatchNow;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (textView2 != null) {
                                        i = R.id.clController;
                                        ConstraintLayout clController2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (clController2 != null) {
                                            i = R.id.clNextEpisode;
                                            ConstraintLayout clNextEpisode2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (clNextEpisode2 != null) {
                                                // The root is cast without any lookup; a root that
                                                // is not a ConstraintLayout throws
                                                // ClassCastException here, after the first ten
                                                // lookups have already succeeded.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                i = R.id.dummyPlayerView;
                                                // No cast is needed here, since the field is a plain
                                                // View.
                                                View dummyPlayerView2 = ViewBindings.findChildViewById(rootView, i);
                                                if (dummyPlayerView2 != null) {
                                                    i = R.id.exoPlayer;
                                                    StyledPlayerView exoPlayer2 = (StyledPlayerView) ViewBindings.findChildViewById(rootView, i);
                                                    if (exoPlayer2 != null) {
                                                        i = R.id.exoplayerBg;
                                                        View exoplayerBg2 = ViewBindings.findChildViewById(rootView, i);
                                                        if (exoplayerBg2 != null) {
                                                            i = R.id.imgEpisodePoster;
                                                            ImageView imgEpisodePoster2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                            // The poster check runs first and short-circuits, so
                                                            // a missing poster leaves i at imgEpisodePoster.
                                                            // Only after it passes is i set to
                                                            // include_controller, so a missing include reports
                                                            // that ID.
                                                            if (imgEpisodePoster2 != null && (includeControllerView = ViewBindings.findChildViewById(rootView, (i = R.id.include_controller))) != null) {
                                                                // The found include root is handed to
                                                                // PlayerControllerBinding.bind, and the result is
                                                                // kept in place of the raw view.
                                                                PlayerControllerBinding includeController2 = PlayerControllerBinding.bind(includeControllerView);
                                                                i = R.id.include_movie_series_desc;
                                                                View includeMovieSeriesDesc2 = ViewBindings.findChildViewById(rootView, i);
                                                                if (includeMovieSeriesDesc2 != null) {
                                                                    // As with the controller, only the nested binding
                                                                    // built from the found view is kept.
                                                                    MovieSeriesDescBinding includeMovieSeriesDescBinding = MovieSeriesDescBinding.bind(includeMovieSeriesDesc2);
                                                                    i = R.id.linearCasting;
                                                                    LinearLayout linearCasting2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                                    if (linearCasting2 != null) {
                                                                        i = R.id.posterImageShadow;
                                                                        ImageView posterImageShadow2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (posterImageShadow2 != null) {
                                                                            i = R.id.progressLoader;
                                                                            ProgressBar progressLoader2 = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                                                                            if (progressLoader2 != null) {
                                                                                i = R.id.seekDurationExo;
                                                                                TextView seekDurationExo2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (seekDurationExo2 != null) {
                                                                                    i = R.id.seekPositionExo;
                                                                                    TextView seekPositionExo2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (seekPositionExo2 != null) {
                                                                                        i = R.id.seekerExo;
                                                                                        // Cast to AppCompatSeekBar, so the layout must
                                                                                        // declare seekerExo as that class or a subclass.
                                                                                        AppCompatSeekBar seekerExo2 = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (seekerExo2 != null) {
                                                                                            i = R.id.textError;
                                                                                            TextView textError2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (textError2 != null) {
                                                                                                i = R.id.tvNextEpisodePlayIn;
                                                                                                TextView tvNextEpisodePlayIn2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (tvNextEpisodePlayIn2 != null) {
                                                                                                    i = R.id.txtDivider;
                                                                                                    TextView txtDivider2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (txtDivider2 != null) {
                                                                                                        i = R.id.txtEpisodeDesc;
                                                                                                        TextView txtEpisodeDesc2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (txtEpisodeDesc2 != null) {
                                                                                                            i = R.id.txtEpisodeNo;
                                                                                                            TextView txtEpisodeNo2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                            if (txtEpisodeNo2 != null) {
                                                                                                                i = R.id.txtEpisodeTitle;
                                                                                                                TextView txtEpisodeTitle2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                if (txtEpisodeTitle2 != null) {
                                                                                                                    i = R.id.txtRatioPlayer;
                                                                                                                    TextView txtRatioPlayer2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                    if (txtRatioPlayer2 != null) {
                                                                                                                        i = R.id.txtReport;
                                                                                                                        TextView txtReport2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                        if (txtReport2 != null) {
                                                                                                                            i = R.id.vgvEpisodes;
                                                                                                                            VerticalGridView vgvEpisodes2 = (VerticalGridView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                            if (vgvEpisodes2 != null) {
                                                                                                                                i = R.id.vgvSeasons;
                                                                                                                                // Last lookup: once it succeeds, every field of the
                                                                                                                                // binding has a non-null value.
                                                                                                                                VerticalGridView vgvSeasons2 = (VerticalGridView) ViewBindings.findChildViewById(rootView, i);
                                                                                                                                if (vgvSeasons2 != null) {
                                                                                                                                    // Argument order must match the constructor exactly.
                                                                                                                                    // constraintLayout appears twice, in the rootView
                                                                                                                                    // and clRootPlayer positions, and the two nested
                                                                                                                                    // bindings fill the include slots.
                                                                                                                                    return new PlayerEpisodeBinding(constraintLayout, barrierController, textView, imageView, imageView2, imageView3, imageView4, imageView5, textView2, clController2, clNextEpisode2, constraintLayout, dummyPlayerView2, exoPlayer2, exoplayerBg2, imgEpisodePoster2, includeController2, includeMovieSeriesDescBinding, linearCasting2, posterImageShadow2, progressLoader2, seekDurationExo2, seekPositionExo2, seekerExo2, textError2, tvNextEpisodePlayIn2, txtDivider2, txtEpisodeDesc2, txtEpisodeNo2, txtEpisodeTitle2, txtRatioPlayer2, txtReport2, vgvEpisodes2, vgvSeasons2);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if txtReport is missing, i still
        // holds R.id.txtReport, and the message ends with that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull

    public static PlayerEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, then binds the new root.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static PlayerEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view itself, so the view returned
        // and bound is the inflated layout, not the parent. attachToParent true requires a
        // non-null parent.
        View inflate = inflater.inflate(R.layout.player_episode, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind runs after any addView, so a missing view throws while the layout is already in the
        // parent.
        return bind(inflate);
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same object as getRootView, typed as View to satisfy ViewBinding.
        return this.rootView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // Same root as getRoot, but typed as ConstraintLayout.
        return this.rootView;
    }
}
