/*
 * Shows a list of problem reports in a RecyclerView, one row per ReportData entry. The adapter
 * keeps the list and the Context. onCreateViewHolder inflates a ReportItemBinding row, and
 * onBindViewHolder passes the report at the row's position to ReportHolder.bind, which fills the
 * type, title, issue, optional comment and status views. ReportHolder is an inner class, so it
 * reads the adapter's context for string and colour resources. A pending status is shown as plain
 * text, the other three known statuses as coloured and bold spans, and any other status as blank.
 */
package io.device.neun;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvalio.purpleneu.models.ReportData;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

public final class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportHolder> {
    /**
     * Source of the string resources and colours read during every bind.
     */
    public final @NotNull
    Context context;
    /**
     * The adapter keeps this reference and reads it by position, so it must not shrink without the
     * adapter being notified.
     */
    public final @NotNull
    List<ReportData> reports;

    public ReportAdapter(@NotNull Context context, @NotNull List<ReportData> reports) {
        // Each check throws at once if its parameter is null, so neither field can hold null.
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(reports, "list");
        this.context = context;
        this.reports = reports;
    }

    @Override
    public void onBindViewHolder(@NotNull ReportAdapter.ReportHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView supplies a position from 0 to getItemCount()-1; get throws
        // IndexOutOfBoundsException if the list has shrunk below that.
        holder.bind(reports.get(position));

    }

    @NotNull
    @Override
    public ReportHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        ReportItemBinding binding = ReportItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ReportHolder(binding);
    }


    @Override
    public int getItemCount() {
        // Read again on each layout pass, so it reports the list's size at that moment.
        return reports.size();
    }

    /**
     * Holds one inflated row and fills it from a report; as an inner class it uses the enclosing
     * adapter's context.
     */
    @SourceDebugExtension("SMAP\nReportAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ReportAdapter.kt\ncom/video/tv/player/dashboard/reports/ReportAdapter$ReportHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n+ 3 SpannableStringBuilder.kt\nandroidx/core/text/SpannableStringBuilderKt\n*L\n1#1,92:1\n256#2,2:93\n256#2,2:95\n41#3,2:97\n115#3:99\n74#3,4:100\n87#3:104\n74#3,2:105\n115#3:107\n74#3,4:108\n115#3:112\n74#3,4:113\n43#3:117\n41#3,2:118\n115#3:120\n74#3,4:121\n87#3:125\n74#3,2:126\n115#3:128\n74#3,4:129\n115#3:133\n74#3,4:134\n43#3:138\n41#3,2:139\n115#3:141\n74#3,4:142\n87#3:146\n74#3,2:147\n115#3:149\n74#3,4:150\n115#3:154\n74#3,4:155\n43#3:159\n*S KotlinDebug\n*F\n+ 1 ReportAdapter.kt\ncom/video/tv/player/dashboard/reports/ReportAdapter$ReportHolder\n*L\n53#1:93,2\n55#1:95,2\n64#1:97,2\n65#1:99\n65#1:100,4\n66#1:104\n66#1:105,2\n66#1:107\n66#1:108,4\n67#1:112\n67#1:113,4\n64#1:117\n72#1:118,2\n73#1:120\n73#1:121,4\n74#1:125\n74#1:126,2\n74#1:128\n74#1:129,4\n75#1:133\n75#1:134,4\n72#1:138\n80#1:139,2\n81#1:141\n81#1:142,4\n82#1:146\n82#1:147,2\n82#1:149\n82#1:150,4\n83#1:154\n83#1:155,4\n80#1:159\n*E\n")
    public final class ReportHolder extends RecyclerView.ViewHolder {
        public final @NotNull
        ReportItemBinding binding;

        public ReportHolder(ReportItemBinding Binding) {
            // The binding's root view becomes the item view that RecyclerView recycles.
            super(Binding.root);
            Intrinsics.checkNotNullParameter(Binding, "binding");
            this.binding = Binding;
        }

        /**
         * Every view is set on each call, including hiding the description and clearing the
         * status, because a recycled holder would otherwise keep showing the previous report's
         * content.
         */
        public final void bind(@NotNull ReportData report) {
            Intrinsics.checkNotNullParameter(report, "report");
            TextView type = this.binding.txtReportType;

            String typeText;
            Integer report_option_type = report.getReport_option_type();

            // A null option type takes the live TV label, and the null test comes first; any value
            // that matches none of the five MediaType values also reaches the final else, which
            // shows the same label.
            if (report_option_type == null || report_option_type == MediaType.LIVE_TV.getValue()) {
                typeText = context.getResources().getString(AppResources.Str.live_tv);
            } else if (report_option_type == MediaType.MOVIE.getValue()) {
                typeText = context.getResources().getString(AppResources.Str.movies);
            } else if (report_option_type == MediaType.SERIES.getValue()) {
                typeText = context.getResources().getString(AppResources.Str.series);
            } else if (report_option_type == MediaType.EPISODE.getValue()) {
                typeText = context.getResources().getString(AppResources.Str.episode);
            } else if (report_option_type == MediaType.CATCH_UP.getValue()) {
                typeText = context.getResources().getString(AppResources.Str.catch_up);
            }else {
                typeText =  context.getResources().getString(AppResources.Str.live_tv);
            }

            type.setText(typeText);
            binding.txtReportTitle.setText(report.getTitle());
            TextView issue = binding.txtReportIssue;
            // The issue line is the report_issue label, a space, then the issue; a null issue is
            // printed by String.format as the text null.
            String format = String.format("%s %s", context.getResources().getString(AppResources.Str.report_issue), report.getIssue());
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            issue.setText(format);
            // The description is shown only when ListSelector.isEmpty reports a non-empty comment,
            // and is set to GONE otherwise so that it takes no space.
            if (!ListSelector.isEmpty(report.getComment())) {
                View txtReportDesc = binding.txtReportDesc;
                Intrinsics.checkNotNullExpressionValue(txtReportDesc, "binding.txtReportDesc");
                txtReportDesc.setVisibility(View.VISIBLE);
                TextView desc = binding.txtReportDesc;
                String format2 = String.format("%s %s", context.getResources().getString(AppResources.Str.report_comment), report.getComment());
                Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                desc.setText(format2);
            } else {
                View txtReportDesc2 = binding.txtReportDesc;
                Intrinsics.checkNotNullExpressionValue(txtReportDesc2, "binding.txtReportDesc");
                txtReportDesc2.setVisibility(View.GONE);
            }
            String status = report.getStatus();
            // areEqual does not throw on a null status; a status that matches none of the four
            // titles ends in the blank text at the end.
            if (Intrinsics.areEqual(status, ReportStatus.PENDING.getTitle())) {
                TextView txtReportStatus = binding.txtReportStatus;
                String format3 = String.format("%s %s", context.getResources().getString(AppResources.Str.report_status), report.getStatus());
                Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
                txtReportStatus.setText(format3);
                if (!ListSelector.isEmpty(report.getNote())) {
                    // The pending line is unstyled; when a note exists it is appended in
                    // parentheses after the label and the status.
                    binding.txtReportStatus.append(" (" + report.getNote() + ')');
                }
            } else if (Intrinsics.areEqual(status, ReportStatus.IN_PROGRESS.getTitle())) {
                TextView txtReportStatus2 = binding.txtReportStatus;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(BaseExtKt.getColorCompat(context,
                        AppResources.Color.report_label));
                int l = spannableStringBuilder.length();
                spannableStringBuilder.append(context.getResources().getString(AppResources.Str.report_status));
                // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; the label colour covers exactly the
                // characters just appended, from l to the new length.
                spannableStringBuilder.setSpan(foregroundColorSpan, l, spannableStringBuilder.length(), 17);

                // StyleSpan(1) is bold. l2 and l3 are taken at the same length because nothing is
                // appended between them, so the bold span and the status colour span start at the
                // same place.
                StyleSpan styleSpan = new StyleSpan(1);
                int l2 = spannableStringBuilder.length();

                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(BaseExtKt.getColorCompat(context,
                        AppResources.Color.status_in_progress));
                int l3 = spannableStringBuilder.length();
                spannableStringBuilder.append(" " + report.getStatus());
                spannableStringBuilder.setSpan(foregroundColorSpan2, l3, spannableStringBuilder.length(), 17);

                // Bold is set after the status and before the note, so it covers the space and the
                // status only; with a 7-character label and the status In Progress, for example,
                // bold runs from 7 to 19 and a note appended later stays regular.
                spannableStringBuilder.setSpan(styleSpan, l2, spannableStringBuilder.length(), 17);
                if (!ListSelector.isEmpty(report.getNote())) {

                    ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(BaseExtKt.getColorCompat(context,
                            AppResources.Color.report_label));
                    int l4 = spannableStringBuilder.length();
                    spannableStringBuilder.append(" (" + report.getNote() + ")");
                    // The note takes the label colour again; the earlier spans have an exclusive
                    // end, so appending here does not stretch them over the note.
                    spannableStringBuilder.setSpan(foregroundColorSpan3, l4, spannableStringBuilder.length(), 17);
                }
                // The builder is wrapped in a SpannedString before the view gets it.
                txtReportStatus2.setText(new SpannedString(spannableStringBuilder));
            } else if (Intrinsics.areEqual(status, ReportStatus.COMPLETE.getTitle())) {
                TextView txtReportStatus3 = binding.txtReportStatus;
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();

                ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(BaseExtKt.getColorCompat(context,
                        AppResources.Color.report_label));
                int l5 = spannableStringBuilder2.length();
                spannableStringBuilder2.append(context.getResources().getString(AppResources.Str.report_status));
                spannableStringBuilder2.setSpan(foregroundColorSpan4, l5, spannableStringBuilder2.length(), 17);

                StyleSpan styleSpan2 = new StyleSpan(1);
                int l6 = spannableStringBuilder2.length();

                ForegroundColorSpan foregroundColorSpan5 = new ForegroundColorSpan(BaseExtKt.getColorCompat(context,
                        AppResources.Color.status_complete));
                int l7 = spannableStringBuilder2.length();
                spannableStringBuilder2.append(" " + report.getStatus());
                spannableStringBuilder2.setSpan(foregroundColorSpan5, l7, spannableStringBuilder2.length(), 17);

                spannableStringBuilder2.setSpan(styleSpan2, l6, spannableStringBuilder2.length(), 17);
                if (!ListSelector.isEmpty(report.getNote())) {

                    ForegroundColorSpan foregroundColorSpan6 = new ForegroundColorSpan(BaseExtKt.getColorCompat(context,
                            AppResources.Color.report_label));
                    int l8 = spannableStringBuilder2.length();
                    spannableStringBuilder2.append(" (" + report.getNote() + ")");
                    spannableStringBuilder2.setSpan(foregroundColorSpan6, l8, spannableStringBuilder2.length(), 17);
                }
                txtReportStatus3.setText(new SpannedString(spannableStringBuilder2));
            } else if (Intrinsics.areEqual(status, ReportStatus.CANT_COMPLETE.getTitle())) {
                TextView txtReportStatus4 = binding.txtReportStatus;
                SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder();

                ForegroundColorSpan foregroundColorSpan7 = new ForegroundColorSpan(BaseExtKt.getColorCompat(context,
                        AppResources.Color.report_label));
                int l9 = spannableStringBuilder3.length();
                spannableStringBuilder3.append(context.getResources().getString(AppResources.Str.report_status));
                spannableStringBuilder3.setSpan(foregroundColorSpan7, l9, spannableStringBuilder3.length(), 17);

                StyleSpan styleSpan3 = new StyleSpan(1);
                int l10 = spannableStringBuilder3.length();

                ForegroundColorSpan foregroundColorSpan8 = new ForegroundColorSpan(BaseExtKt.getColorCompat(context,
                        AppResources.Color.status_cant_complete));
                int l11 = spannableStringBuilder3.length();
                spannableStringBuilder3.append(" " + report.getStatus());
                spannableStringBuilder3.setSpan(foregroundColorSpan8, l11, spannableStringBuilder3.length(), 17);

                spannableStringBuilder3.setSpan(styleSpan3, l10, spannableStringBuilder3.length(), 17);
                if (!ListSelector.isEmpty(report.getNote())) {

                    ForegroundColorSpan foregroundColorSpan9 = new ForegroundColorSpan(BaseExtKt.getColorCompat(context,
                            AppResources.Color.report_label));
                    int l12 = spannableStringBuilder3.length();
                    spannableStringBuilder3.append(" (" + report.getNote() + ")");
                    spannableStringBuilder3.setSpan(foregroundColorSpan9, l12, spannableStringBuilder3.length(), 17);
                }
                txtReportStatus4.setText(new SpannedString(spannableStringBuilder3));
            } else {
                // Clears the text so that a recycled row does not keep an earlier report's status.
                binding.txtReportStatus.setText("");
            }
        }
    }
}
