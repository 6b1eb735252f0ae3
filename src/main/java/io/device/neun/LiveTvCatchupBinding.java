/*
 * View binding for a live-TV catch-up screen: a player, a guideline, a nested description binding,
 * a no-data text and two vertical grids. bind looks each required child up by id in a fixed order
 * and builds the binding only if all are found, otherwise throwing with the first missing id. Both
 * inflate overloads inflate the layout and then go through bind. getRoot and getRootLayout return
 * the same root, typed as View and as ConstraintLayout.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;

public final class LiveTvCatchupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final StyledPlayerView exoPlayer;

    @NonNull
    public final Guideline guidelineHor;

    /**
     * Binding of the included description layout, built by its own bind on the include view.
     */
    @NonNull
    public final LiveTvDescBinding includeLiveTvDesc;

    @NonNull
    public final TextView txtNoData;

    @NonNull
    public final VerticalGridView vgvCatchupDate;

    @NonNull
    public final VerticalGridView vgvCatchupProgram;

    public LiveTvCatchupBinding(@NonNull ConstraintLayout constraintLayout, @NonNull StyledPlayerView styledPlayerView, @NonNull Guideline guideline, @NonNull LiveTvDescBinding liveTvDescBinding, @NonNull TextView textView, @NonNull VerticalGridView verticalGridView, @NonNull VerticalGridView verticalGridView2) {
        this.rootView = constraintLayout;
        this.exoPlayer = styledPlayerView;
        this.guidelineHor = guideline;
        this.includeLiveTvDesc = liveTvDescBinding;
        this.txtNoData = textView;
        this.vgvCatchupDate = verticalGridView;
        this.vgvCatchupProgram = verticalGridView2;
    }

    @NonNull
    public static LiveTvCatchupBinding bind(@NonNull View view) {
        // id is reassigned before each lookup, so when a lookup fails it still holds that view's
        // id for the exception message.
        int id = AppResources.Id.U1;
        StyledPlayerView styledPlayerView = (StyledPlayerView) ViewBindings.findChildViewById(view, id);
        if (styledPlayerView != null) {
            id = AppResources.Id.D2;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
            if (guideline != null) {
                id = AppResources.Id.g4;
                View includeView = ViewBindings.findChildViewById(view, id);
                if (includeView != null) {
                    // The nested bind can itself throw if the included layout lacks one of its own
                    // children.
                    LiveTvDescBinding liveTvDescBinding = LiveTvDescBinding.bind(includeView);
                    id = AppResources.Id.ba;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = AppResources.Id.Cb;
                        VerticalGridView verticalGridView = (VerticalGridView) ViewBindings.findChildViewById(view, id);
                        if (verticalGridView != null) {
                            id = AppResources.Id.Db;
                            VerticalGridView verticalGridView2 = (VerticalGridView) ViewBindings.findChildViewById(view, id);
                            if (verticalGridView2 != null) {
                                // The root view is cast to ConstraintLayout; a root of another
                                // type gives a ClassCastException.
                                return new LiveTvCatchupBinding((ConstraintLayout) view, styledPlayerView, guideline, liveTvDescBinding, textView, verticalGridView, verticalGridView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric id into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LiveTvCatchupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LiveTvCatchupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching is done separately below, so
        // a true attachToParent with a null viewGroup ends in a NullPointerException.
        View view = layoutInflater.inflate(AppResources.Layout.c, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }
}
