/*
 * Shows a list of TMDB requests in a RecyclerView, with one row per entry of the requests list.
 * onCreateViewHolder inflates a ListItemTmdbDoneBinding row and wraps it in a holder.
 * onBindViewHolder passes the entry at that position to bind, which fills in the poster, title,
 * year, type, overview and a status line. The holder is an inner class that reads the adapter's
 * context, tint list and poster size. A non-null tint list keeps the title and status text
 * selected; without one, their selection follows the row's focus.
 */
package io.device.neun;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.purpleneu.models.TmdbRequestData;

import java.util.List;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

/**
 * Adapter.
 */
public final class TmdbDoneRequestAdapter
        extends RecyclerView
        .Adapter<TmdbDoneRequestAdapter
        .TmdbDoneRequestHolder> {
    /**
     * Context.
     */
    @NotNull
    public final Context context;
    /**
     * Tint list.
     */
    @Nullable
    public final ColorStateList tintList;
    /**
     * Poster size.
     */
    public final int posterSize;
    /**
     * List.
     */
    @NotNull
    public final List<TmdbRequestData> requests;

    /**
     * Constructor with a defaults mask. When the bit with value 2 is set, null replaces the given
     * tintList. For example, mask 2 yields a null tint and mask 0 keeps the argument. No other bit
     * changes anything here.
     */
    public TmdbDoneRequestAdapter(Context context,
                                  ColorStateList tintList,
                                  int poster,
                                  List list,
                                  int mask,
                                  DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : tintList, poster, list);
    }

    /**
     * These static accessors read the adapter's fields; bind calls getPosterSize and getTintList
     * on the enclosing instance.
     */
    public static final Context getContext(TmdbDoneRequestAdapter instance) {
        return instance.context;
    }

    public static final ColorStateList getTintList(TmdbDoneRequestAdapter instance) {
        return instance.tintList;
    }

    public static final int getPosterSize(TmdbDoneRequestAdapter instance) {
        return instance.posterSize;
    }

    /**
     * @param context  context.
     * @param tintList tint.
     * @param poster   poster.
     * @param list     reqs.
     */
    public TmdbDoneRequestAdapter(@NotNull Context context,
                                  @Nullable ColorStateList tintList,
                                  int poster,
                                  @NotNull List<TmdbRequestData> list) {
        super();
        // A null context or list throws here, before any field is assigned. tintList may be null,
        // and bind then attaches a focus listener instead of tinting.
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        this.tintList = tintList;
        this.posterSize = poster;
        // The list reference is stored as given, so getItemCount and onBindViewHolder always read
        // its current contents.
        this.requests = list;
    }

    @Override
    public void onBindViewHolder(@NotNull TmdbDoneRequestHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must lie in 0..size-1, as reported by getItemCount. If the list shrinks without
        // the adapter being notified, get can throw IndexOutOfBoundsException.
        holder.bind(this.requests.get(position));
    }

    /**
     * viewType is not read, so every row uses the same layout and holder type.
     */
    @Override
    @NotNull
    public TmdbDoneRequestHolder onCreateViewHolder(@NotNull ViewGroup parent,
                                                    int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves attaching to RecyclerView, which adds the row to its parent itself.
        ListItemTmdbDoneBinding binding = ListItemTmdbDoneBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new TmdbDoneRequestHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.requests.size();
    }

    /**
     * Holder.
     */
    public final class TmdbDoneRequestHolder extends RecyclerView.ViewHolder {

        /**
         * Binding.
         */
        @NotNull
        public final ListItemTmdbDoneBinding binding;

        /**
         * @param binding binding.
         */
        public TmdbDoneRequestHolder(@NotNull ListItemTmdbDoneBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(@NotNull TmdbRequestData tmdbRequest) {
            Intrinsics.checkNotNullParameter(tmdbRequest, "tmdbRequest");
            ListItemTmdbDoneBinding listItemTmdbDoneBinding = this.binding;
            // Holders are recycled, so visibility is reset on every bind. Otherwise a row could
            // keep the button or label state of an earlier entry.
            listItemTmdbDoneBinding.btnView.setVisibility(View.GONE);
            listItemTmdbDoneBinding.btnSendRequest.setVisibility(View.GONE);
            listItemTmdbDoneBinding.txtType.setVisibility(View.VISIBLE);
            listItemTmdbDoneBinding.txtCategoryName.setVisibility(View.VISIBLE);
            // The series placeholder is the default. Only a non-null type equal to
            // MediaType.MOVIE's value switches to the movie placeholder, so a null type counts as
            // a series.
            Integer num = tmdbRequest.getReport_option_type();
            int intValue = R.drawable.placeholder_series;
            int value = MediaType.MOVIE.getValue();
            if (num != null && num.intValue() == value) {
                intValue = R.drawable.placeholder_movie;
            }
            ImageView imageView = listItemTmdbDoneBinding.imgTmdbPoster;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgTmdbPoster");
            // The poster path is appended to the TMDB image base URL, and stringPlus writes a null
            // path as "null". The placeholder id is passed twice, and the size comes from the
            // adapter.
            RecyclerViewHelper.loadUrlTransformed(imageView, Intrinsics.stringPlus(
                    "https://image.tmdb.org/t/p/original",
                    tmdbRequest.getPoster_path()),
                    intValue, intValue, getPosterSize(TmdbDoneRequestAdapter.this));
            listItemTmdbDoneBinding.txtTitle.setText(tmdbRequest.getTitle());


            listItemTmdbDoneBinding.txtReleaseYear.setText(tmdbRequest.getRelease_year());
            TextView textView = binding.txtType;
            Resources resources = context.getResources();
            // Repeats the movie test for the label: a null or non-movie type shows the series
            // string.
            Integer num0 = tmdbRequest.getReport_option_type();
            int value0 = MediaType.MOVIE.getValue();
            textView.setText(resources.getString(num0 != null && num0.intValue() == value0 ? R.string.type_movie : R.string.type_series));
            listItemTmdbDoneBinding.txtOverview.setText(tmdbRequest.getOverview());
            // The status is compared with each ReportStatus title using a null-tolerant equality.
            // A null or unmatched status falls to the last branch and clears the line.
            String status = tmdbRequest.getStatus();
            if (Intrinsics.areEqual(status, ReportStatus.PENDING.getTitle())) {
                TextView textView0 = binding.txtCategoryName;
                textView0.setText(textView0
                        .getResources()
                        .getString(R.string.status_pending));
            } else if (Intrinsics.areEqual(status, ReportStatus.IN_PROGRESS.getTitle())) {
                TextView textView0 = binding.txtCategoryName;
                textView0.setText(textView0
                        .getResources()
                        .getString(R.string.status_in_progress));
            } else if (Intrinsics.areEqual(status, ReportStatus.COMPLETE.getTitle())) {
                // With an empty note, or a template without exactly one "##", the category text is
                // left empty.
                binding.txtCategoryName.setText("");
                if (!ListSelector.isEmpty(tmdbRequest.getNote())) {
                    String string = context.getResources().getString(R.string.added_under_category);
                    Intrinsics.checkNotNullExpressionValue(string, "mContext.resources.getSt\u2026ing.added_under_category)");
                    // With limit 0, split returns every part. For example, a template "Added under
                    // ## list" splits into "Added under " and " list", and the note goes between
                    // them.
                    List strs = StringsKt.split(string,
                            new String[]{"##"}, false, 0);
                    if (strs.size() == 2) {
                        TextView textView2 = binding.txtCategoryName;
                        // Text before the note, the highlighted note, then the text after it.
                        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                        // Its start is taken at length 0 and it is applied after the suffix, so
                        // the 1.1 scale covers the whole text. Nested relative sizes multiply, so
                        // the note draws at about 1.32 times normal size.
                        RelativeSizeSpan outerSize = new RelativeSizeSpan(1.1f);
                        int outerStart = spanBuilder.length();
                        ForegroundColorSpan prefixColor = new ForegroundColorSpan(
                                BaseExtKt.getColorCompat(context, R.color.text_normal));
                        int prefixStart = spanBuilder.length();
                        spanBuilder.append((CharSequence) strs.get(0));
                        spanBuilder.setSpan(prefixColor, prefixStart, spanBuilder.length(), 17);
                        RelativeSizeSpan noteSize = new RelativeSizeSpan(1.2f);
                        // The size, bold and highlight spans all start at the same offset and are
                        // applied after the note is appended, so together they cover exactly the
                        // note.
                        int noteSizeStart = spanBuilder.length();
                        StyleSpan noteStyle = new StyleSpan(Typeface.BOLD);
                        int noteStyleStart = spanBuilder.length();
                        ForegroundColorSpan noteColor = new ForegroundColorSpan(
                                BaseExtKt.getColorCompat(context, R.color.text_highlight));
                        int noteColorStart = spanBuilder.length();
                        spanBuilder.append(tmdbRequest.getNote());
                        spanBuilder.setSpan(noteColor, noteColorStart, spanBuilder.length(), 17);
                        spanBuilder.setSpan(noteStyle, noteStyleStart, spanBuilder.length(), 17);
                        spanBuilder.setSpan(noteSize, noteSizeStart, spanBuilder.length(), 17);
                        ForegroundColorSpan suffixColor = new ForegroundColorSpan(
                                BaseExtKt.getColorCompat(context, R.color.text_normal));
                        int suffixStart = spanBuilder.length();
                        spanBuilder.append((CharSequence) strs.get(1));
                        spanBuilder.setSpan(suffixColor, suffixStart, spanBuilder.length(), 17);
                        spanBuilder.setSpan(outerSize, outerStart, spanBuilder.length(), 17);
                        textView2.setText(new SpannedString(spanBuilder));
                    }
                }
            } else if (Intrinsics.areEqual(status, ReportStatus.CANT_COMPLETE.getTitle())) {
                // Shows the note as plain text; a null note leaves the line empty.
                binding.txtCategoryName.setText(tmdbRequest.getNote());
            } else {
                binding.txtCategoryName.setText("");
            }
            // tintList is final, so every row of one adapter takes this same branch. The send
            // button, though hidden, still gets the tint, and title and status are marked
            // selected. bind returns before any focus listener is attached.
            if (tintList != null) {
                listItemTmdbDoneBinding.btnSendRequest.setBackgroundTintList(getTintList(TmdbDoneRequestAdapter.this));
                listItemTmdbDoneBinding.txtTitle.setSelected(true);
                listItemTmdbDoneBinding.txtCategoryName.setSelected(true);
                return;
            }
            // Without a tint, title and status selection follow the row container's focus, and
            // each bind replaces the listener.
            listItemTmdbDoneBinding.itemContainer.setOnFocusChangeListener((view, hasFocus) -> onFocusChange(this, view, hasFocus));
        }

        /**
         * Gets the holder as an explicit argument. Both text views take the focus flag, so losing
         * focus deselects them again.
         */
        public static final void onFocusChange(TmdbDoneRequestHolder this$0, View
                view, boolean hasFocus) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.binding.txtTitle.setSelected(hasFocus);
            this$0.binding.txtCategoryName.setSelected(hasFocus);
        }
    }
}
