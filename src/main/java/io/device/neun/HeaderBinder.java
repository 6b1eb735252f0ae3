/*
 * Static helpers fill two kinds of detail header view bindings: a live channel header and a shared
 * header used for both series and movies. bindLiveChannel, bindSeries and bindVod first reset
 * their fields, hiding optional views and blanking texts, and only then return early on a null
 * model, so a null still clears stale content from a previous item. bindSeries and bindVod fill
 * the same binding in the same order and differ only in which model getters they read.
 * bindMediaInfo then adds genre, year and either a season count or a duration without resetting
 * anything, so fields it skips keep what an earlier call left. When a logo URL is present, the
 * title text is not set directly but handed to a callback given to the logo loader.
 */
package io.device.neun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel;
import com.dorvobex.purplesdk.sdkmodels.SeriesInfoModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import kotlin.Unit;
import androidx.annotation.Nullable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills the detail headers for live channels, series, movies and extra media info.
 */
@SourceDebugExtension("SMAP\nBaseActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BaseActivity.kt\ncom/video/tv/player/base/BaseActivityKt\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,383:1\n256#2,2:384\n256#2,2:386\n256#2,2:388\n256#2,2:390\n256#2,2:392\n256#2,2:394\n256#2,2:396\n256#2,2:398\n256#2,2:400\n256#2,2:402\n256#2,2:404\n256#2,2:406\n256#2,2:408\n256#2,2:410\n256#2,2:412\n256#2,2:414\n256#2,2:416\n256#2,2:418\n256#2,2:420\n256#2,2:422\n256#2,2:424\n256#2,2:426\n256#2,2:428\n256#2,2:430\n256#2,2:432\n256#2,2:434\n256#2,2:436\n256#2,2:438\n256#2,2:440\n256#2,2:442\n256#2,2:444\n*S KotlinDebug\n*F\n+ 1 BaseActivity.kt\ncom/video/tv/player/base/BaseActivityKt\n*L\n278#1:384,2\n285#1:386,2\n286#1:388,2\n287#1:390,2\n295#1:392,2\n296#1:394,2\n297#1:396,2\n301#1:398,2\n302#1:400,2\n303#1:402,2\n304#1:404,2\n305#1:406,2\n309#1:408,2\n312#1:410,2\n313#1:412,2\n314#1:414,2\n323#1:416,2\n329#1:418,2\n330#1:420,2\n331#1:422,2\n335#1:424,2\n336#1:426,2\n337#1:428,2\n338#1:430,2\n339#1:432,2\n343#1:434,2\n346#1:436,2\n347#1:438,2\n348#1:440,2\n359#1:442,2\n371#1:444,2\n*E\n")
public final class HeaderBinder {
    public static final void bindLiveChannel(@NotNull LiveTvDescBinding liveTvDescBinding, @Nullable LiveChannelModel liveChannelModel) {
        // The binding must be non-null; Intrinsics throws at once if it is null, before any view
        // is touched.
        Intrinsics.checkNotNullParameter(liveTvDescBinding, "<this>");
        View ivLiveTag = liveTvDescBinding.ivLiveTag;
        Intrinsics.checkNotNullExpressionValue(ivLiveTag, "ivLiveTag");
        // The live tag is hidden on every call, and nothing later in this method shows it again.
        ivLiveTag.setVisibility(View.GONE);
        // Program texts are blanked before the null check, so they are cleared even when no
        // channel is given; this method never fills them again.
        liveTvDescBinding.txtProgramTitle.setText("");
        liveTvDescBinding.txtProgramTime.setText("");
        liveTvDescBinding.txtProgramDescription.setText("");
        // A null channel returns here with only the resets applied; root visibility is left as it
        // was.
        if (liveChannelModel == null) {
            return;
        }
        View root = liveTvDescBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // Root is made visible only when there is a channel to show.
        root.setVisibility(View.VISIBLE);
        View btnFavorite = liveTvDescBinding.btnFavorite;
        Intrinsics.checkNotNullExpressionValue(btnFavorite, "btnFavorite");
        // Favourite and parental icons mirror the model's flags: true shows the view, false
        // removes it from layout with GONE.
        btnFavorite.setVisibility(liveChannelModel.getFavourite() ? View.VISIBLE : View.GONE);
        View btnParentalControl = liveTvDescBinding.btnParentalControl;
        Intrinsics.checkNotNullExpressionValue(btnParentalControl, "btnParentalControl");
        btnParentalControl.setVisibility(liveChannelModel.getParental_control() ? View.VISIBLE : View.GONE);
        // Selected state is set because an Android TextView with marquee ellipsizing scrolls only
        // while selected or focused.
        liveTvDescBinding.txtChannelName.setSelected(true);
        // Example: number 12 and name "News" give "12 | News".
        liveTvDescBinding.txtChannelName.setText(liveChannelModel.getNum() + " | " + liveChannelModel.getName());
        ImageView imgChannel = liveTvDescBinding.imgChannel;
        Intrinsics.checkNotNullExpressionValue(imgChannel, "imgChannel");
        // Loads the stream icon into imgChannel, passing the channel placeholder drawable along
        // with it.
        RecyclerViewHelper.loadImage$default(imgChannel, liveChannelModel.getStream_icon(), 0, AppResources.Drawable2.channel_placeholder, 2, null);
    }

    public static final void bindSeries(@NotNull MovieSeriesDescBinding movieSeriesDescBinding, @Nullable SeriesModel seriesModel) {
        Intrinsics.checkNotNullParameter(movieSeriesDescBinding, "<this>");
        View btnFavorite = movieSeriesDescBinding.btnFavorite;
        Intrinsics.checkNotNullExpressionValue(btnFavorite, "btnFavorite");
        // Reset phase: optional views are hidden and genre, year and duration are blanked, so a
        // reused binding does not keep values from the previous item.
        btnFavorite.setVisibility(View.GONE);
        View btnParentalControl = movieSeriesDescBinding.btnParentalControl;
        Intrinsics.checkNotNullExpressionValue(btnParentalControl, "btnParentalControl");
        btnParentalControl.setVisibility(View.GONE);
        View logoImage = movieSeriesDescBinding.logoImage;
        Intrinsics.checkNotNullExpressionValue(logoImage, "logoImage");
        logoImage.setVisibility(View.GONE);
        movieSeriesDescBinding.txtGenre.setText("");
        movieSeriesDescBinding.txtYear.setText("");
        movieSeriesDescBinding.txtDuration.setText("");
        View txtRating = movieSeriesDescBinding.txtRating;
        Intrinsics.checkNotNullExpressionValue(txtRating, "txtRating");
        txtRating.setVisibility(View.GONE);
        View txtSeason = movieSeriesDescBinding.txtSeason;
        Intrinsics.checkNotNullExpressionValue(txtSeason, "txtSeason");
        txtSeason.setVisibility(View.GONE);
        View txtDuration = movieSeriesDescBinding.txtDuration;
        Intrinsics.checkNotNullExpressionValue(txtDuration, "txtDuration");
        // Duration and season are hidden here but never filled by this method; only bindMediaInfo
        // writes them.
        txtDuration.setVisibility(View.GONE);
        View txtYear = movieSeriesDescBinding.txtYear;
        Intrinsics.checkNotNullExpressionValue(txtYear, "txtYear");
        txtYear.setVisibility(View.GONE);
        View txtPlayingEpisode = movieSeriesDescBinding.txtPlayingEpisode;
        Intrinsics.checkNotNullExpressionValue(txtPlayingEpisode, "txtPlayingEpisode");
        txtPlayingEpisode.setVisibility(View.GONE);
        // A null series leaves everything in the reset state and returns; root visibility is not
        // changed.
        if (seriesModel == null) {
            return;
        }
        View logoImage2 = movieSeriesDescBinding.logoImage;
        Intrinsics.checkNotNullExpressionValue(logoImage2, "logoImage");
        // Hidden again so that the logo shows only when a logo URL is found further down.
        logoImage2.setVisibility(View.GONE);
        movieSeriesDescBinding.txtTitle.setSelected(true);
        // The title starts blank. It gets the name either directly at the end of the method or
        // later from the logo loader's callback.
        movieSeriesDescBinding.txtTitle.setText("");
        View btnFavorite2 = movieSeriesDescBinding.btnFavorite;
        Intrinsics.checkNotNullExpressionValue(btnFavorite2, "btnFavorite");
        btnFavorite2.setVisibility(seriesModel.getFavourite() ? View.VISIBLE : View.GONE);
        View btnParentalControl2 = movieSeriesDescBinding.btnParentalControl;
        Intrinsics.checkNotNullExpressionValue(btnParentalControl2, "btnParentalControl");
        btnParentalControl2.setVisibility(seriesModel.getParental_control() ? View.VISIBLE : View.GONE);
        View root = movieSeriesDescBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // Root is shown only once a series is known to be present.
        root.setVisibility(View.VISIBLE);
        movieSeriesDescBinding.txtName.setText(seriesModel.getName());
        movieSeriesDescBinding.txtYear.setText(seriesModel.getReleaseDate());
        movieSeriesDescBinding.txtGenre.setText(seriesModel.getGenre());
        // The rating is shown through ListSelector.formatRating. Rating, year and genre are then
        // each passed to hideIfEmpty only after their text has been set, so that helper sees the
        // final values.
        movieSeriesDescBinding.txtRating.setText(ListSelector.formatRating(seriesModel.getRating()));
        TextView txtRating2 = movieSeriesDescBinding.txtRating;
        Intrinsics.checkNotNullExpressionValue(txtRating2, "txtRating");
        RecyclerViewHelper.hideIfEmpty(txtRating2);
        TextView txtYear2 = movieSeriesDescBinding.txtYear;
        Intrinsics.checkNotNullExpressionValue(txtYear2, "txtYear");
        RecyclerViewHelper.hideIfEmpty(txtYear2);
        TextView txtGenre = movieSeriesDescBinding.txtGenre;
        Intrinsics.checkNotNullExpressionValue(txtGenre, "txtGenre");
        RecyclerViewHelper.hideIfEmpty(txtGenre);
        // With a non-empty logo URL the logo view is shown and the title stays blank here;
        // otherwise the name goes straight into the title at the end.
        if (!ListSelector.isEmpty(seriesModel.getTmdb_logo())) {
            View logoImage3 = movieSeriesDescBinding.logoImage;
            Intrinsics.checkNotNullExpressionValue(logoImage3, "logoImage");
            logoImage3.setVisibility(View.VISIBLE);
            ImageView logoImage4 = movieSeriesDescBinding.logoImage;
            Intrinsics.checkNotNullExpressionValue(logoImage4, "logoImage");

            // Callback for the logo loader: writes the series name into the title text.
            final class SeriesNameSetter extends Lambda implements Function0 {
                /**
                 * Binding and series are kept as fields so that invoke can reach them whenever the
                 * loader calls it, even after bindSeries has returned.
                 */
                private final MovieSeriesDescBinding binding;
                private final SeriesModel series;

                SeriesNameSetter(MovieSeriesDescBinding binding, SeriesModel series) {
                    // Arity 0 matches Function0, whose invoke takes no arguments.
                    super(0);
                    this.binding = binding;
                    this.series = series;
                }

                @Override
                public Object invoke() {
                    binding.txtTitle.setText(series.getName());
                    // Function0 must return an object; Unit.INSTANCE stands for no result.
                    return Unit.INSTANCE;
                }
            }

            // The return skips the direct title assignment below, so with a logo the title text
            // depends entirely on this callback, and when it runs is up to loadUrlHideOnError.
            RecyclerViewHelper.loadUrlHideOnError(logoImage4, seriesModel.getTmdb_logo(), new SeriesNameSetter(movieSeriesDescBinding, seriesModel));
            return;
        }
        // No logo URL: the plain series name becomes the title at once.
        movieSeriesDescBinding.txtTitle.setText(seriesModel.getName());
    }

    public static final void bindVod(@NotNull MovieSeriesDescBinding movieSeriesDescBinding, @Nullable VodModel vodModel) {
        Intrinsics.checkNotNullParameter(movieSeriesDescBinding, "<this>");
        // Same reset as bindSeries: optional views are hidden and genre, year and duration are
        // blanked, so a reused binding starts clean.
        View btnFavorite = movieSeriesDescBinding.btnFavorite;
        Intrinsics.checkNotNullExpressionValue(btnFavorite, "btnFavorite");
        btnFavorite.setVisibility(View.GONE);
        View btnParentalControl = movieSeriesDescBinding.btnParentalControl;
        Intrinsics.checkNotNullExpressionValue(btnParentalControl, "btnParentalControl");
        btnParentalControl.setVisibility(View.GONE);
        View logoImage = movieSeriesDescBinding.logoImage;
        Intrinsics.checkNotNullExpressionValue(logoImage, "logoImage");
        logoImage.setVisibility(View.GONE);
        movieSeriesDescBinding.txtGenre.setText("");
        movieSeriesDescBinding.txtYear.setText("");
        movieSeriesDescBinding.txtDuration.setText("");
        View txtRating = movieSeriesDescBinding.txtRating;
        Intrinsics.checkNotNullExpressionValue(txtRating, "txtRating");
        txtRating.setVisibility(View.GONE);
        View txtSeason = movieSeriesDescBinding.txtSeason;
        Intrinsics.checkNotNullExpressionValue(txtSeason, "txtSeason");
        txtSeason.setVisibility(View.GONE);
        View txtDuration = movieSeriesDescBinding.txtDuration;
        Intrinsics.checkNotNullExpressionValue(txtDuration, "txtDuration");
        txtDuration.setVisibility(View.GONE);
        View txtYear = movieSeriesDescBinding.txtYear;
        Intrinsics.checkNotNullExpressionValue(txtYear, "txtYear");
        txtYear.setVisibility(View.GONE);
        View txtPlayingEpisode = movieSeriesDescBinding.txtPlayingEpisode;
        Intrinsics.checkNotNullExpressionValue(txtPlayingEpisode, "txtPlayingEpisode");
        txtPlayingEpisode.setVisibility(View.GONE);
        // A null movie returns with only the reset applied.
        if (vodModel == null) {
            return;
        }
        View logoImage2 = movieSeriesDescBinding.logoImage;
        Intrinsics.checkNotNullExpressionValue(logoImage2, "logoImage");
        logoImage2.setVisibility(View.GONE);
        movieSeriesDescBinding.txtTitle.setSelected(true);
        movieSeriesDescBinding.txtTitle.setText("");
        View btnFavorite2 = movieSeriesDescBinding.btnFavorite;
        Intrinsics.checkNotNullExpressionValue(btnFavorite2, "btnFavorite");
        btnFavorite2.setVisibility(vodModel.getFavourite() ? View.VISIBLE : View.GONE);
        View btnParentalControl2 = movieSeriesDescBinding.btnParentalControl;
        Intrinsics.checkNotNullExpressionValue(btnParentalControl2, "btnParentalControl");
        btnParentalControl2.setVisibility(vodModel.getParental_control() ? View.VISIBLE : View.GONE);
        View root = movieSeriesDescBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "root");
        root.setVisibility(View.VISIBLE);
        movieSeriesDescBinding.txtName.setText(vodModel.getName());
        // Year comes from getYear here, where bindSeries uses getReleaseDate.
        movieSeriesDescBinding.txtYear.setText(vodModel.getYear());
        movieSeriesDescBinding.txtRating.setText(ListSelector.formatRating(vodModel.getRating()));
        TextView txtRating2 = movieSeriesDescBinding.txtRating;
        Intrinsics.checkNotNullExpressionValue(txtRating2, "txtRating");
        RecyclerViewHelper.hideIfEmpty(txtRating2);
        TextView txtYear2 = movieSeriesDescBinding.txtYear;
        Intrinsics.checkNotNullExpressionValue(txtYear2, "txtYear");
        RecyclerViewHelper.hideIfEmpty(txtYear2);
        // Genre is not set in this method, so it still holds the empty string from the reset when
        // hideIfEmpty receives it; for a movie, bindMediaInfo is what fills genre.
        TextView txtGenre = movieSeriesDescBinding.txtGenre;
        Intrinsics.checkNotNullExpressionValue(txtGenre, "txtGenre");
        RecyclerViewHelper.hideIfEmpty(txtGenre);
        // A logo URL defers the title to VodNameSetter; without one, the name is set directly at
        // the end.
        if (!ListSelector.isEmpty(vodModel.getTmdb_logo())) {
            View logoImage3 = movieSeriesDescBinding.logoImage;
            Intrinsics.checkNotNullExpressionValue(logoImage3, "logoImage");
            logoImage3.setVisibility(View.VISIBLE);
            ImageView logoImage4 = movieSeriesDescBinding.logoImage;
            Intrinsics.checkNotNullExpressionValue(logoImage4, "logoImage");

            // Callback for the logo loader: writes the movie name into the title text.
            final class VodNameSetter extends Lambda implements Function0 {
                /**
                 * Held so that invoke can write the movie name into the title after bindVod has
                 * returned.
                 */
                private final MovieSeriesDescBinding binding;
                private final VodModel vod;

                VodNameSetter(MovieSeriesDescBinding binding, VodModel vod) {
                    // Arity 0, as required for a Function0 with a no-argument invoke.
                    super(0);
                    this.binding = binding;
                    this.vod = vod;
                }

                @Override
                public Object invoke() {
                    binding.txtTitle.setText(vod.getName());
                    return Unit.INSTANCE;
                }
            }

            // Returning here keeps the direct name assignment below from running when a logo is
            // being loaded.
            RecyclerViewHelper.loadUrlHideOnError(logoImage4, vodModel.getTmdb_logo(), new VodNameSetter(movieSeriesDescBinding, vodModel));
            return;
        }
        movieSeriesDescBinding.txtTitle.setText(vodModel.getName());
    }

    public static final void bindMediaInfo(@NotNull MovieSeriesDescBinding movieSeriesDescBinding, @Nullable MediaInfoModel mediaInfoModel) {
        Intrinsics.checkNotNullParameter(movieSeriesDescBinding, "<this>");
        // Null info returns without touching any view, so the header keeps what was shown before.
        if (mediaInfoModel == null) {
            return;
        }
        // Nothing is reset first: genre and year are overwritten, but fields this method skips
        // keep their earlier contents.
        movieSeriesDescBinding.txtGenre.setText(mediaInfoModel.getGenre());
        movieSeriesDescBinding.txtYear.setText(mediaInfoModel.getRelease_date());
        TextView txtYear = movieSeriesDescBinding.txtYear;
        Intrinsics.checkNotNullExpressionValue(txtYear, "txtYear");
        RecyclerViewHelper.hideIfEmpty(txtYear);
        TextView txtGenre = movieSeriesDescBinding.txtGenre;
        Intrinsics.checkNotNullExpressionValue(txtGenre, "txtGenre");
        RecyclerViewHelper.hideIfEmpty(txtGenre);
        // Series info that has a season list selects the season path. No series info, or a null
        // season list, selects the duration path.
        if (mediaInfoModel.getSeriesInfoModel() != null) {
            SeriesInfoModel seriesInfoModel = mediaInfoModel.getSeriesInfoModel();
            // The getter is called again here, and a null result would throw rather than return
            // quietly.
            Intrinsics.checkNotNull(seriesInfoModel);
            if (seriesInfoModel.getSeasonList() != null) {
                View txtSeason = movieSeriesDescBinding.txtSeason;
                Intrinsics.checkNotNullExpressionValue(txtSeason, "txtSeason");
                txtSeason.setVisibility(View.VISIBLE);
                TextView textView = movieSeriesDescBinding.txtSeason;
                // Builds the count followed by the plural form chosen for that count; for example,
                // 3 seasons gives "3 " plus the seasons quantity string for 3, and an empty but
                // non-null list gives "0 " plus the form for 0. String.format uses the default
                // locale for the digits.
                String format = String.format("%d %s", Integer.valueOf(mediaInfoModel.getSeriesInfoModel().getSeasonList().size()), movieSeriesDescBinding.txtSeason.getResources().getQuantityString(AppResources.Raw.seasons, mediaInfoModel.getSeriesInfoModel().getSeasonList().size()));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
            } else {
                // Duration path: ListSelector.formatDuration turns the model's duration into
                // display text, and txtSeason is left untouched.
                movieSeriesDescBinding.txtDuration.setText(ListSelector.formatDuration(mediaInfoModel.getDuration()));
            }
        } else {
            movieSeriesDescBinding.txtDuration.setText(ListSelector.formatDuration(mediaInfoModel.getDuration()));
        }
        // Runs on both paths. On the season path txtDuration is not written in this method, so it
        // holds whatever an earlier call left, such as the empty string from the reset in
        // bindSeries.
        TextView txtDuration = movieSeriesDescBinding.txtDuration;
        Intrinsics.checkNotNullExpressionValue(txtDuration, "txtDuration");
        RecyclerViewHelper.hideIfEmpty(txtDuration);
    }
}
