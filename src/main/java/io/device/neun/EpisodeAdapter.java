/*
 * Binds a list of EpisodeWithDownload entries into RecyclerView rows that show a poster, episode
 * number, title, description and download button. A row is filled from getEpisode() when that is
 * set, otherwise from the extras of its stored Download. updateDownload finds the affected row by
 * season and then by download id or episode number, stores or clears the Download on that entry,
 * and posts payload 30 so that only updateDownloadState reruns. Clicks report the adapter position
 * at event time through onClick and onDownload. The adapter keeps the caller's list object and
 * changes its entries in place.
 */
package io.device.neun;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.purpleneu.models.EpisodeWithDownload;
import com.dorvobex.purplesdk.sdkmodels.Episodes;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.Extras;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nEpisodeAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 EpisodeAdapter.kt\ncom/video/tv/player/details/adapters/EpisodeAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,226:1\n350#2,7:227\n350#2,7:234\n1855#2,2:241\n*S KotlinDebug\n*F\n+ 1 EpisodeAdapter.kt\ncom/video/tv/player/details/adapters/EpisodeAdapter\n*L\n46#1:227,7\n47#1:234,7\n79#1:241,2\n*E\n"})
public final class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeHolder> {
    // Target size handed to both poster loaders in bind, for URL images and for local file images.
    public final int posterSize;
    @NotNull
    public final List<EpisodeWithDownload> episodes;
    // When true, a full bind hides llDownload and skips updateDownloadState; a payload-30 refresh
    // still calls updateDownloadState directly.
    public final boolean hideDownload;
    // Selects how updateDownload picks the row: true compares Download ids, false compares the
    // EPISODE_NO extra with each episode's number.
    public final boolean matchByDownloadId;
    @NotNull
    public final Function2<Integer, EpisodeWithDownload, Unit> onClick;
    @NotNull
    public final Function3<View, Integer, EpisodeWithDownload, Unit> onDownload;

    // Falls back to false for hideDownload and matchByDownloadId when their mask bits are set
    public EpisodeAdapter(int posterSize, List episodes, boolean hideDownload, boolean matchByDownloadId, Function2 onClick, Function3 onDownload, int mask, DefaultConstructorMarker marker) {
        // Bit 4 controls hideDownload and bit 8 controls matchByDownloadId, and no other bit is
        // read; for example, mask 12 forces both to false whatever values were passed.
        this(posterSize, (List) episodes, (mask & 4) != 0 ? false : hideDownload, (mask & 8) != 0 ? false : matchByDownloadId, onClick, onDownload);
    }

    // Finds the episode the download belongs to and refreshes its download state
    public final void updateDownload(@NotNull Download download, boolean removeDownload) {
        Intrinsics.checkNotNullParameter(download, "download");
        // Returning on an empty list keeps first() below from throwing.
        if (!((Collection)episodes).isEmpty()) {
            // The whole list is checked against the first entry's season only. A download whose
            // SEASON_NO extra differs, or is absent and so reads as an empty string, leaves every
            // row unchanged.
            Object seasonNo = CollectionsKt.first(this.episodes).getSeasonNo();
            if (Intrinsics.areEqual(seasonNo, download.getExtras().getString("SEASON_NO", ""))) {
                // Stays -1 when neither loop finds a match, and nothing is then updated.
                int index = -1;
                if (matchByDownloadId) {
                    int x=0;
                    for (EpisodeWithDownload episode: this.episodes) {
                        Download download2 = episode.getDownload();
                        // Entries without a download are skipped, and the first entry with the
                        // same id wins.
                        boolean matches = download2 != null && download2.getId() == download.getId();
                        if (matches) {
                            index = x;
                            break;
                        }
                        x++;
                    }
                } else {
                    int x = 0;
                    for (EpisodeWithDownload episode : this.episodes) {
                        Episodes episodeNum = episode.getEpisode();
                        // An entry with no episode compares null with the extra string and never
                        // matches; an absent EPISODE_NO extra reads as an empty string.
                        boolean matches = Intrinsics.areEqual((episodeNum != null ? episodeNum.getEpisode_num() : null), download.getExtras().getString("EPISODE_NO", ""));
                        if (matches) {
                            index = x;
                            break;
                        }
                        x++;
                    }
                }
                if (index != -1 && this.episodes.size() > index) {
                    EpisodeWithDownload episodeWithDownload = this.episodes.get(index);
                    // With removeDownload true the entry's download is cleared, so the row falls
                    // back to the plain download icon. With false the new Download object replaces
                    // whatever the entry held before.
                    episodeWithDownload.setDownload(!removeDownload ? download : null);
                    // Payload 30 makes the three-argument onBindViewHolder call only
                    // updateDownloadState, so the text and poster are not reloaded.
                    notifyItemChanged(index, 30);
                }

            }
        }
    }
    @Override
    public void onBindViewHolder(@NotNull EpisodeHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Full bind, used for new rows and whenever no payload accompanies the change.
        holder.bind(position,episodes.get(position));
    }
    // Payloads: 10 requests focus, 20 marks a started download, 30 refreshes the download state
    @Override
    public void onBindViewHolder(@NotNull EpisodeHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // RecyclerView passes an empty payload list when it wants a full rebind, so that case goes
        // to bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Payloads are applied one after another in list order, and any value other than 10,
            // 20 or 30 is ignored.
            for (Object payload: payloads) {
                // The match needs a boxed Integer; a Long or a String with the same digits does
                // not equal it.
                if (Intrinsics.areEqual(payload, 10))
                    holder.requestInitialFocus(position);
                else if (Intrinsics.areEqual(payload, 20))
                    holder.showDownloadStarted();
                else if (Intrinsics.areEqual(payload, 30))
                    holder.updateDownloadState(position, episodes.get(position).getDownload());
            }
        }
    }
    @Override
    @NotNull
    public EpisodeHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        ItemEpisodeBinding binding = ItemEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
        return new EpisodeHolder(binding);
    }
    @Override
    public int getItemCount() {
        // The count reads the live list, so any change to episodes has to be followed by a notify
        // call before the next layout.
        return episodes.size();
    }


    // The list reference is stored as given, so setDownload calls in updateDownload and
    // updateDownloadState change the caller's entries too.
    public EpisodeAdapter(int posterSize, @NotNull List<EpisodeWithDownload> episodeList, boolean hideDownload, boolean matchByDownloadId, @NotNull Function2<? super Integer, ? super EpisodeWithDownload, Unit> onClick, @NotNull Function3<? super View, ? super Integer, ? super EpisodeWithDownload, Unit> onDownload) {
        super();
        Intrinsics.checkNotNullParameter(episodeList, "episodeList");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onDownload, "onDownload");
        this.posterSize = posterSize;
        this.episodes = episodeList;
        this.hideDownload = hideDownload;
        this.matchByDownloadId = matchByDownloadId;
        this.onClick = (Function2<Integer, EpisodeWithDownload, Unit>) onClick;
        this.onDownload = (Function3<View, Integer, EpisodeWithDownload, Unit>) onDownload;
    }

    // Holds one row's views. bind sets every part of the row, while requestInitialFocus,
    // showDownloadStarted and updateDownloadState each change only a part for a payload.
    @SourceDebugExtension({"SMAP\nEpisodeAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 EpisodeAdapter.kt\ncom/video/tv/player/details/adapters/EpisodeAdapter$EpisodeHolder\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,226:1\n1#2:227\n256#3,2:228\n256#3,2:230\n256#3,2:232\n256#3,2:234\n256#3,2:236\n256#3,2:238\n*S KotlinDebug\n*F\n+ 1 EpisodeAdapter.kt\ncom/video/tv/player/details/adapters/EpisodeAdapter$EpisodeHolder\n*L\n141#1:228,2\n143#1:230,2\n169#1:232,2\n177#1:234,2\n184#1:236,2\n209#1:238,2\n*E\n"})
    public final class EpisodeHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ItemEpisodeBinding binding;

        public EpisodeHolder(ItemEpisodeBinding binding) {
            // super has to run first and reads binding.root, so a null binding fails there with a
            // NullPointerException before the Kotlin parameter check runs.
            super(binding.root);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public static final void onItemClick(EpisodeHolder holder, EpisodeAdapter this$0, View it) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(this$0, "this$1");
            // Reads the position at click time rather than the one passed to bind, since rows can
            // move after they are bound.
            int adapterPosition = holder.getAdapterPosition();
            // NO_POSITION is reported while the row is being removed or before the next layout
            // pass, and the click is dropped then.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            this$0.onClick.invoke(adapterPosition, this$0.episodes.get(adapterPosition));
        }

        public static final void onDownloadClick(EpisodeHolder holder, EpisodeAdapter this$0, View it) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(this$0, "this$1");
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Function3 callback = this$0.onDownload;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // it is llDownload, because bind installs this handler on that view.
            callback.invoke(it, adapterPosition, this$0.episodes.get(adapterPosition));

        }
        public static final void onPosterFocusChange(EpisodeHolder holder, View view, boolean hasFocus) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            holder.binding.txtEpisode.setSelected(hasFocus);
        }

        // Has the same effect as onPosterFocusChange, so the title's selected state follows
        // whichever of the two views last reported a focus change.
        public static final void onDownloadFocusChange(EpisodeHolder holder, View view, boolean hasFocus) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            holder.binding.txtEpisode.setSelected(hasFocus);
        }
        public final void requestInitialFocus(int position) {
            // Handles payload 10 by moving focus to this row's layoutEpisode view.
            binding.layoutEpisode.requestFocus();
        }
        // Handles payload 20 by showing the queued look at once: the progress bar is hidden and
        // the drawables match the QUEUED case of updateDownloadState. The entry's download is left
        // as it is, so the next full bind or payload 30 redraws from the stored Download.
        public final void showDownloadStarted() {
            AppLogger.INSTANCE.log("TAG",  "setDownloadResource >> downloadStart");
            View downloadProgress = binding.downloadProgress;
            Intrinsics.checkNotNullExpressionValue(downloadProgress, "binding.downloadProgress");
            downloadProgress.setVisibility(View.GONE);
            FrameLayout llDownload = binding.llDownload;
            Intrinsics.checkNotNullExpressionValue(llDownload, "binding.llDownload");
            RecyclerViewHelper.setBackgroundRes(llDownload, AppResources.Drawable2.bg_download_queued);
            TextView btnDownload = binding.btnDownload;
            Intrinsics.checkNotNullExpressionValue(btnDownload, "binding.btnDownload");
            RecyclerViewHelper.setBackgroundRes(btnDownload, AppResources.Drawable2.ic_download_queued);
            return;
        }
        // If the entry has neither an episode nor a download, the poster and text keep whatever
        // the recycled view last showed, and only the download area and listeners are reset.
        public final void bind(int position, @NotNull EpisodeWithDownload episodeWithDownload) {
            Intrinsics.checkNotNullParameter(episodeWithDownload, "episodeWithDownload");
            String filename;
            Objects.toString(episodeWithDownload);
            Episodes episode = episodeWithDownload.getEpisode();
            if (episode!=null) {
                EpisodeAdapter this$0 = EpisodeAdapter.this;
                ItemEpisodeBinding binding = this.binding;
                ImageView imgEpisodePoster = binding.imgEpisodePoster;
                Intrinsics.checkNotNullExpressionValue(imgEpisodePoster, "binding.imgEpisodePoster");
                filename = episode.getMovie_image();
                RecyclerViewHelper.loadUrlTransformed$default(imgEpisodePoster, filename, 0, AppResources.Drawable2.ic_episode_placeholder, this$0.posterSize, 2, null);
                TextView textView = binding.txtEpisodeNo;
                // This branch passes the raw episode number, while the download branch parses
                // EPISODE_NO to an int and calls formatEpisodeNumber.
                filename = FormatUtils.formatEpisodeNo(episode.getEpisode_num());
                textView.setText(filename);
                TextView textView2 = binding.txtEpisode;
                Locale locale = Locale.ENGLISH;
                Object[] argObject = new Object[3];
                argObject[0] = episode.getSeason();
                argObject[1] = episode.getEpisode_num();

                // Falls back to the series name when the episode has no title
                filename = StringsKt.trim(ListSelector.normalize(episode.getEpisodeNameTitle())).toString();
                // Trimming makes a whitespace-only title count as empty, so the series name is
                // used for it; the series name is normalized but not trimmed.
                argObject[2] = filename.length()==0 ?  ListSelector.normalize(episode.getSeriesName()) : filename;
                // For example, season 1, episode 3 and title Pilot give S1E3 - Pilot, and a null
                // season or number prints as the text null.
                filename = String.format(locale, "S%sE%s - %s", Arrays.copyOf(argObject, argObject.length));
                Intrinsics.checkNotNullExpressionValue(filename, "format(locale, format, *args)");
                textView2.setText(filename);
                binding.txtEpisodeDesc.setText(ListSelector.normalize(episode.getPlot()));
            }else {
                EpisodeAdapter this$0 = EpisodeAdapter.this;
                ItemEpisodeBinding binding = this.binding;
                Download download = episodeWithDownload.getDownload();

                if (download!= null) {
                    Extras extras = download.getExtras();

                    ImageView imgEpisodePoster = binding.imgEpisodePoster;
                    Intrinsics.checkNotNullExpressionValue(imgEpisodePoster, "binding.imgEpisodePoster");
                    // The poster path comes from EPISODE_POSTER_PATH, then STREAM_POSTER_PATH,
                    // then an empty string when neither is set.
                    RecyclerViewHelper.loadFile$default(imgEpisodePoster, new File(download.getExtras().getString("EPISODE_POSTER_PATH", extras.getString("STREAM_POSTER_PATH", ""))), 0, AppResources.Drawable2.ic_episode_placeholder, this$0.posterSize, 2, null);

                    TextView txtEpisodeNo = binding.txtEpisodeNo;
                    filename = FormatUtils.formatEpisodeNumber(FormatUtils.parseInt(extras.getString("EPISODE_NO", "")));
                    txtEpisodeNo.setText(filename);

                    TextView txtEpisode= binding.txtEpisode;
                    Locale  locale= Locale.ENGLISH;
                    Object[] args = new Object[3];
                    // Season and episode are used as raw extra strings, so when both are absent
                    // the line reads SE - followed by the title.
                    args[0] =  extras.getString("SEASON_NO", "");
                    args[1] =  extras.getString("EPISODE_NO", "");
                    // Falls back to the stream title when the episode has no title
                    filename =  ListSelector.normalize(extras.getString("EPISODE_TITLE", ""));
                    // Unlike the episode branch, this title is not trimmed, so a whitespace-only
                    // EPISODE_TITLE is shown as it is.
                    args[2] = filename.length() == 0 ? ListSelector.normalize(extras.getString("STREAM_TITLE", "")) : filename;
                    filename = String.format(locale, "S%sE%s - %s", Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(filename, "format(locale, format, *args)");
                    txtEpisode.setText(filename);

                    TextView txtEpisodeDesc = binding.txtEpisodeDesc;
                    Object[] argx = new Object[2];
                    argx[0] =  ListSelector.formatDuration(extras.getString("DURATION", ""));
                    // The same getTotal() value is the divisor of the progress percentage in
                    // updateDownloadState.
                    long size = download.getTotal();
                    Context context = binding.txtEpisodeDesc.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "binding.txtEpisodeDesc.context");
                    argx[1] = FormatUtils.formatSize(size, context);
                    // Two blank lines separate duration from size, and this format uses the
                    // default locale, unlike the title line.
                    filename =  String.format("%s \n\n%s", Arrays.copyOf(argx, argx.length));
                    Intrinsics.checkNotNullExpressionValue(filename, "format(format, *args)");
                    txtEpisodeDesc.setText(filename);
                }
            }

            // Visibility is set on both paths because holders are reused; if only the hide path
            // set it, a reused row could keep a hidden download area.
            if (hideDownload) {
                View llDownload = binding.llDownload;
                Intrinsics.checkNotNullExpressionValue(llDownload, "binding.llDownload");
                llDownload.setVisibility(View.GONE);
            }else {
                View llDownload = binding.llDownload;
                Intrinsics.checkNotNullExpressionValue(llDownload, "binding.llDownload");
                llDownload.setVisibility(View.VISIBLE);
                // The position is passed along so that the default status case can clear the entry
                // at this index.
                updateDownloadState(position, episodeWithDownload.getDownload());
            }

            // Listeners are installed again on every bind and read the adapter position when the
            // event fires, so they never act on a stale bind position.
            binding.layoutPoster.setOnClickListener((view) -> {
                EpisodeAdapter.EpisodeHolder.onItemClick(EpisodeAdapter.EpisodeHolder.this, EpisodeAdapter.this, view);
            });
            binding.llDownload.setOnClickListener((view) -> {
                EpisodeAdapter.EpisodeHolder.onDownloadClick(EpisodeAdapter.EpisodeHolder.this, EpisodeAdapter.this, view);
            });
            binding.layoutPoster.setOnFocusChangeListener((view, hasFocus) -> {
                onPosterFocusChange(EpisodeAdapter.EpisodeHolder.this, view, hasFocus);
            });
            binding.llDownload.setOnFocusChangeListener((view, hasFocus) -> {
                onDownloadFocusChange( EpisodeAdapter.EpisodeHolder.this, view, hasFocus);
            });
        }

        // Picks the button look from the Download. Null gives the plain icon, 100 percent or
        // COMPLETED gives the done icon, DOWNLOADING shows the bar and the percentage, FAILED and
        // QUEUED get their own icons, and every other status resets to plain. Every path first
        // clears the text and hides the bar, so a reused row does not keep old progress.
        public final void updateDownloadState(int position, @Nullable Download download) {
            if (download==null) {
                binding.btnDownload.setText((CharSequence)"");
                View downloadProgress = binding.downloadProgress;
                Intrinsics.checkNotNullExpressionValue(downloadProgress, "binding.downloadProgress");
                downloadProgress.setVisibility(View.GONE);
                FrameLayout llDownload = binding.llDownload;
                Intrinsics.checkNotNullExpressionValue(llDownload, "binding.llDownload");
                RecyclerViewHelper.setBackgroundRes(llDownload, AppResources.Drawable2.bg_download);

                TextView btnDownload = binding.btnDownload;
                Intrinsics.checkNotNullExpressionValue(btnDownload, "binding.btnDownload");
                RecyclerViewHelper.setBackgroundRes(btnDownload, AppResources.Drawable2.ic_download);
            }
            else {
                // The percentage is getDownloaded() times 100 divided by getTotal(), computed in
                // long before the cast. 250 of 1000 gives 25, and the division rounds down, so 999
                // of 1000 gives 99. A getTotal() of zero gives 0.
                int progress = download.getTotal() == 0 ? 0 : (int)(download.getDownloaded() * (long)100 / download.getTotal());
                binding.btnDownload.setText((CharSequence)"");
                View downloadProgress = binding.downloadProgress;
                Intrinsics.checkNotNullExpressionValue(downloadProgress, "binding.downloadProgress");
                downloadProgress.setVisibility(View.GONE);
                download.toString();
                // Only exactly 100 takes the done look without looking at the status; 1000 of 1000
                // qualifies, while 1500 of 1000 gives 150 and goes on to the status switch.
                if (progress==100) {
                    FrameLayout llDownload = binding.llDownload;
                    Intrinsics.checkNotNullExpressionValue(llDownload, "binding.llDownload");
                    RecyclerViewHelper.setBackgroundRes(llDownload, AppResources.Drawable2.bg_download);

                    TextView btnDownload = binding.btnDownload;
                    Intrinsics.checkNotNullExpressionValue(btnDownload, "binding.btnDownload");
                    RecyclerViewHelper.setBackgroundRes(btnDownload, AppResources.Drawable2.ic_download_done);
                }else {
                    switch (download.getStatus()) {
                        case COMPLETED:
                            FrameLayout llDownload = binding.llDownload;
                            Intrinsics.checkNotNullExpressionValue(llDownload, "binding.llDownload");
                            RecyclerViewHelper.setBackgroundRes(llDownload, AppResources.Drawable2.bg_download);

                            TextView btnDownload = binding.btnDownload;
                            Intrinsics.checkNotNullExpressionValue(btnDownload, "binding.btnDownload");
                            RecyclerViewHelper.setBackgroundRes(btnDownload, AppResources.Drawable2.ic_download_done);
                            break;
                        case DOWNLOADING:
                            FrameLayout llDownload2 = binding.llDownload;
                            Intrinsics.checkNotNullExpressionValue(llDownload2, "binding.llDownload");
                            RecyclerViewHelper.setBackgroundRes(llDownload2, AppResources.Drawable2.bg_download);

                            TextView btnDownload2 = binding.btnDownload;
                            Intrinsics.checkNotNullExpressionValue(btnDownload2, "binding.btnDownload");
                            RecyclerViewHelper.setBackgroundRes(btnDownload2, AppResources.Drawable2.ic_downloading);
                            View progressBar = binding.downloadProgress;
                            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.downloadProgress");
                            progressBar.setVisibility(View.VISIBLE);
                            // Bar and label show the same number; for example, 25 sets progress 25
                            // and the text 25%.
                            binding.downloadProgress.setProgress(progress);
                            binding.btnDownload.setText(progress + "%");
                            break;
                        case FAILED:
                            FrameLayout llDownload3 = binding.llDownload;
                            Intrinsics.checkNotNullExpressionValue(llDownload3, "binding.llDownload");
                            RecyclerViewHelper.setBackgroundRes(llDownload3, AppResources.Drawable2.bg_download);
                            TextView btnDownload3  = binding.btnDownload;
                            Intrinsics.checkNotNullExpressionValue(btnDownload3, "binding.btnDownload");
                            RecyclerViewHelper.setBackgroundRes(btnDownload3, AppResources.Drawable2.ic_download_failed);
                            break;
                        case QUEUED:
                            FrameLayout llDownload4 = binding.llDownload;
                            Intrinsics.checkNotNullExpressionValue(llDownload4, "binding.llDownload");
                            RecyclerViewHelper.setBackgroundRes(llDownload4, AppResources.Drawable2.bg_download_queued);

                            TextView btnDownload4 = binding.btnDownload;
                            Intrinsics.checkNotNullExpressionValue(btnDownload4, "binding.btnDownload");
                            RecyclerViewHelper.setBackgroundRes(btnDownload4, AppResources.Drawable2.ic_download_queued);
                            break;
                        default:
                            // Any other state drops the stored download
                            episodes.get(position).setDownload(null);
                            FrameLayout llDownload5 = binding.llDownload;
                            Intrinsics.checkNotNullExpressionValue(llDownload5, "binding.llDownload");
                            RecyclerViewHelper.setBackgroundRes(llDownload5, AppResources.Drawable2.bg_download);
                            TextView btnDownload5 = binding.btnDownload;
                            Intrinsics.checkNotNullExpressionValue(btnDownload5, "binding.btnDownload");
                            RecyclerViewHelper.setBackgroundRes(btnDownload5, AppResources.Drawable2.ic_download);
                            break;
                    }
                }

            }
        }
    }
}
