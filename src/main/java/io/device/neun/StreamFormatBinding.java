/*
 * Binds the views of the stream_format layout to typed fields so callers can reach them without
 * repeated lookups. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up every required child by id in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. Only when all 35 children are found does bind cast the
 * root to ScrollView and call the constructor, which copies each view into a public final field.
 * Both root accessors return that one ScrollView.
 */
package io.device.neun;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * View binding for R.layout.stream_format
 */
public final class StreamFormatBinding implements ViewBinding {

    /**
     * The inflated layout root; bind casts it to ScrollView. getRoot() and getScrollRoot() both return
     * this same object, one typed as View and one as ScrollView.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * Holds the child found under R.id.cl_root_stream_format. The field name does not contain the
     * id, so searching the class for the id text will not lead here.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * ImageView under R.id.img_catchup_streamcreed. Like every view field, it is set once in the
     * constructor, and bind only builds a binding after this lookup has found it.
     */
    @NonNull
    public final ImageView catchupStreamcreedImage;

    /**
     * ImageView under R.id.img_catchup_xstream. Each image field drops the img_ prefix of its id
     * and adds an Image suffix.
     */
    @NonNull
    public final ImageView catchupXstreamImage;

    /**
     * ImageView under R.id.img_exo_buffer_10. It is the first of five buffer images whose ids
     * differ only in their numeric tail, _10 through _50.
     */
    @NonNull
    public final ImageView exoBuffer10Image;

    /**
     * ImageView under R.id.img_exo_buffer_20, looked up in bind directly after the _10 image.
     */
    @NonNull
    public final ImageView exoBuffer20Image;

    /**
     * ImageView under R.id.img_exo_buffer_30. It has the same type as its neighbours, so it can be
     * swapped with them in the constructor call without any compile error.
     */
    @NonNull
    public final ImageView exoBuffer30Image;

    /**
     * ImageView under R.id.img_exo_buffer_40. Like every buffer image, it has a layout field and a
     * text field with the same stem.
     */
    @NonNull
    public final ImageView exoBuffer40Image;

    /**
     * ImageView under R.id.img_exo_buffer_50, the last of the buffer images in both field order
     * and lookup order.
     */
    @NonNull
    public final ImageView exoBuffer50Image;

    /**
     * ImageView under R.id.img_exo_retry_auto_infinite. Its field keeps the full stem, unlike
     * exoRetryAutoText, which has no image.
     */
    @NonNull
    public final ImageView exoRetryAutoInfiniteImage;

    /**
     * ImageView under R.id.img_stream_m3u8, looked up after the retry image and before
     * img_stream_ts.
     */
    @NonNull
    public final ImageView streamM3u8Image;

    /**
     * ImageView under R.id.img_stream_ts, the last image lookup in bind before the FrameLayout
     * lookups begin.
     */
    @NonNull
    public final ImageView streamTsImage;

    /**
     * FrameLayout under R.id.layout_catchup_streamcreed. Layout fields drop the layout_ prefix of
     * the id and add a Layout suffix.
     */
    @NonNull
    public final FrameLayout catchupStreamcreedLayout;

    /**
     * FrameLayout under R.id.layout_catchup_xstream, paired by stem with catchupXstreamImage and
     * catchupXstreamText.
     */
    @NonNull
    public final FrameLayout catchupXstreamLayout;

    /**
     * FrameLayout under R.id.layout_exo_buffer_10. The five buffer layouts run _10 to _50, in the
     * same order as the buffer images.
     */
    @NonNull
    public final FrameLayout exoBuffer10Layout;

    /**
     * FrameLayout under R.id.layout_exo_buffer_20. If a view of another class has this id, bind
     * throws ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final FrameLayout exoBuffer20Layout;

    /**
     * FrameLayout under R.id.layout_exo_buffer_30.
     */
    @NonNull
    public final FrameLayout exoBuffer30Layout;

    /**
     * FrameLayout under R.id.layout_exo_buffer_40.
     */
    @NonNull
    public final FrameLayout exoBuffer40Layout;

    /**
     * FrameLayout under R.id.layout_exo_buffer_50, the last of the buffer layouts.
     */
    @NonNull
    public final FrameLayout exoBuffer50Layout;

    /**
     * FrameLayout under R.id.layout_exo_retry_auto_infinite.
     */
    @NonNull
    public final FrameLayout exoRetryAutoInfiniteLayout;

    /**
     * FrameLayout under R.id.layout_stream_m3u8.
     */
    @NonNull
    public final FrameLayout streamM3u8Layout;

    /**
     * FrameLayout under R.id.layout_stream_ts, the last FrameLayout lookup before the TextView
     * lookups.
     */
    @NonNull
    public final FrameLayout streamTsLayout;

    /**
     * TextView under R.id.txt_catchup_stream_format. It is one of four text fields that have no
     * image or layout with the same stem.
     */
    @NonNull
    public final TextView catchupStreamFormatText;

    /**
     * TextView under R.id.txt_catchup_streamcreed. Do not confuse it with catchupStreamFormatText,
     * whose id is txt_catchup_stream_format.
     */
    @NonNull
    public final TextView catchupStreamcreedText;

    /**
     * TextView under R.id.txt_catchup_xstream, the text member of the catchup_xstream image,
     * layout and text triple.
     */
    @NonNull
    public final TextView catchupXstreamText;

    /**
     * TextView under R.id.txt_exo_buffer_10. The five buffer texts follow the same _10 to _50
     * order as the buffer images and layouts.
     */
    @NonNull
    public final TextView exoBuffer10Text;

    /**
     * TextView under R.id.txt_exo_buffer_20.
     */
    @NonNull
    public final TextView exoBuffer20Text;

    /**
     * TextView under R.id.txt_exo_buffer_30.
     */
    @NonNull
    public final TextView exoBuffer30Text;

    /**
     * TextView under R.id.txt_exo_buffer_40.
     */
    @NonNull
    public final TextView exoBuffer40Text;

    /**
     * TextView under R.id.txt_exo_buffer_50, the last text of the buffer group.
     */
    @NonNull
    public final TextView exoBuffer50Text;

    /**
     * TextView under R.id.txt_exo_pre_buffer, with no image or layout counterpart.
     */
    @NonNull
    public final TextView exoPreBufferText;

    /**
     * TextView under R.id.txt_exo_retry_auto, also without counterparts. It is a separate view
     * from exoRetryAutoInfiniteText below.
     */
    @NonNull
    public final TextView exoRetryAutoText;

    /**
     * TextView under R.id.txt_exo_retry_auto_infinite, paired with the image and layout of the
     * same stem.
     */
    @NonNull
    public final TextView exoRetryAutoInfiniteText;

    /**
     * TextView under R.id.txt_stream_format_title, the fourth text field without an image or
     * layout of its own.
     */
    @NonNull
    public final TextView streamFormatTitleText;

    /**
     * TextView under R.id.txt_stream_m3u8.
     */
    @NonNull
    public final TextView streamM3u8Text;

    /**
     * TextView under R.id.txt_stream_ts. It is the last view bind looks up, so its presence is
     * checked just before the constructor runs.
     */
    @NonNull
    public final TextView streamTsText;

    /**
     * Creates a new instance of StreamFormatBinding
     *
     * @param rootView                      Root view
     * @param clRootStreamFormat            View with id: cl_root_stream_format
     * @param imgCatchupStreamcreed         View with id: img_catchup_streamcreed
     * @param imgCatchupXstream             View with id: img_catchup_xstream
     * @param imgExoBuffer10                View with id: img_exo_buffer_10
     * @param imgExoBuffer20                View with id: img_exo_buffer_20
     * @param imgExoBuffer30                View with id: img_exo_buffer_30
     * @param imgExoBuffer40                View with id: img_exo_buffer_40
     * @param imgExoBuffer50                View with id: img_exo_buffer_50
     * @param imgExoRetryAutoInfinite       View with id: img_exo_retry_auto_infinite
     * @param imgStreamM3u8                 View with id: img_stream_m3u8
     * @param imgStreamTs                   View with id: img_stream_ts
     * @param layoutCatchupStreamcreed      View with id: layout_catchup_streamcreed
     * @param layoutCatchupXstream          View with id: layout_catchup_xstream
     * @param layoutExoBuffer10             View with id: layout_exo_buffer_10
     * @param layoutExoBuffer20             View with id: layout_exo_buffer_20
     * @param layoutExoBuffer30             View with id: layout_exo_buffer_30
     * @param layoutExoBuffer40             View with id: layout_exo_buffer_40
     * @param layoutExoBuffer50             View with id: layout_exo_buffer_50
     * @param layoutExoRetryAutoInfinite    View with id: layout_exo_retry_auto_infinite
     * @param layoutStreamM3u8              View with id: layout_stream_m3u8
     * @param layoutStreamTs                View with id: layout_stream_ts
     * @param txtCatchupStreamFormat        View with id: txt_catchup_stream_format
     * @param txtCatchupStreamcreed         View with id: txt_catchup_streamcreed
     * @param txtCatchupXstream             View with id: txt_catchup_xstream
     * @param txtExoBuffer10                View with id: txt_exo_buffer_10
     * @param txtExoBuffer20                View with id: txt_exo_buffer_20
     * @param txtExoBuffer30                View with id: txt_exo_buffer_30
     * @param txtExoBuffer40                View with id: txt_exo_buffer_40
     * @param txtExoBuffer50                View with id: txt_exo_buffer_50
     * @param txtExoPreBuffer               View with id: txt_exo_pre_buffer
     * @param txtExoRetryAuto               View with id: txt_exo_retry_auto
     * @param txtExoRetryAutoInfinite       View with id: txt_exo_retry_auto_infinite
     * @param txtStreamFormatTitle          View with id: txt_stream_format_title
     * @param txtStreamM3u8                 View with id: txt_stream_m3u8
     * @param txtStreamTs                   View with id: txt_stream_ts
     */
    public StreamFormatBinding(
        @NonNull ScrollView rootView,
        @NonNull ConstraintLayout clRootStreamFormat,
        @NonNull ImageView imgCatchupStreamcreed,
        @NonNull ImageView imgCatchupXstream,
        @NonNull ImageView imgExoBuffer10,
        @NonNull ImageView imgExoBuffer20,
        @NonNull ImageView imgExoBuffer30,
        @NonNull ImageView imgExoBuffer40,
        @NonNull ImageView imgExoBuffer50,
        @NonNull ImageView imgExoRetryAutoInfinite,
        @NonNull ImageView imgStreamM3u8,
        @NonNull ImageView imgStreamTs,
        @NonNull FrameLayout layoutCatchupStreamcreed,
        @NonNull FrameLayout layoutCatchupXstream,
        @NonNull FrameLayout layoutExoBuffer10,
        @NonNull FrameLayout layoutExoBuffer20,
        @NonNull FrameLayout layoutExoBuffer30,
        @NonNull FrameLayout layoutExoBuffer40,
        @NonNull FrameLayout layoutExoBuffer50,
        @NonNull FrameLayout layoutExoRetryAutoInfinite,
        @NonNull FrameLayout layoutStreamM3u8,
        @NonNull FrameLayout layoutStreamTs,
        @NonNull TextView txtCatchupStreamFormat,
        @NonNull TextView txtCatchupStreamcreed,
        @NonNull TextView txtCatchupXstream,
        @NonNull TextView txtExoBuffer10,
        @NonNull TextView txtExoBuffer20,
        @NonNull TextView txtExoBuffer30,
        @NonNull TextView txtExoBuffer40,
        @NonNull TextView txtExoBuffer50,
        @NonNull TextView txtExoPreBuffer,
        @NonNull TextView txtExoRetryAuto,
        @NonNull TextView txtExoRetryAutoInfinite,
        @NonNull TextView txtStreamFormatTitle,
        @NonNull TextView txtStreamM3u8,
        @NonNull TextView txtStreamTs
    ) {
        // Stores each argument in its field and does no checks of its own. The non-null guarantee
        // comes from bind, which calls this only after every lookup succeeds. Most parameters
        // share a type with their neighbours, so arguments passed in the wrong order still compile
        // and bind the wrong view. The parameter list, these assignments and bind's call must
        // therefore stay aligned.
        this.rootView = rootView;
        // The ConstraintLayout argument goes into rootLayout, not rootView. rootView is the outer
        // ScrollView passed first.
        this.rootLayout = clRootStreamFormat;
        // Image fields come next, in the same order as the img_ parameters and as bind looks them
        // up.
        this.catchupStreamcreedImage = imgCatchupStreamcreed;
        this.catchupXstreamImage = imgCatchupXstream;
        // The five buffer images are assigned in ascending order, _10 to _50, matching the lookup
        // order in bind.
        this.exoBuffer10Image = imgExoBuffer10;
        this.exoBuffer20Image = imgExoBuffer20;
        this.exoBuffer30Image = imgExoBuffer30;
        this.exoBuffer40Image = imgExoBuffer40;
        this.exoBuffer50Image = imgExoBuffer50;
        this.exoRetryAutoInfiniteImage = imgExoRetryAutoInfinite;
        this.streamM3u8Image = imgStreamM3u8;
        this.streamTsImage = imgStreamTs;
        // FrameLayout fields start here. Each layout_ parameter maps to the field with the same
        // stem and a Layout suffix, for example layoutStreamTs to streamTsLayout.
        this.catchupStreamcreedLayout = layoutCatchupStreamcreed;
        this.catchupXstreamLayout = layoutCatchupXstream;
        // The buffer layouts repeat the ascending _10 to _50 order used for the images.
        this.exoBuffer10Layout = layoutExoBuffer10;
        this.exoBuffer20Layout = layoutExoBuffer20;
        this.exoBuffer30Layout = layoutExoBuffer30;
        this.exoBuffer40Layout = layoutExoBuffer40;
        this.exoBuffer50Layout = layoutExoBuffer50;
        this.exoRetryAutoInfiniteLayout = layoutExoRetryAutoInfinite;
        this.streamM3u8Layout = layoutStreamM3u8;
        this.streamTsLayout = layoutStreamTs;
        // Text fields begin. Four of them, catchupStreamFormatText, exoPreBufferText,
        // exoRetryAutoText and streamFormatTitleText, have no image or layout with the same stem.
        // The other ten pair one to one with an image and a layout.
        this.catchupStreamFormatText = txtCatchupStreamFormat;
        this.catchupStreamcreedText = txtCatchupStreamcreed;
        this.catchupXstreamText = txtCatchupXstream;
        this.exoBuffer10Text = txtExoBuffer10;
        this.exoBuffer20Text = txtExoBuffer20;
        this.exoBuffer30Text = txtExoBuffer30;
        this.exoBuffer40Text = txtExoBuffer40;
        this.exoBuffer50Text = txtExoBuffer50;
        // exoPreBufferText and exoRetryAutoText are assigned between the buffer and retry-infinite
        // triples but belong to neither.
        this.exoPreBufferText = txtExoPreBuffer;
        this.exoRetryAutoText = txtExoRetryAuto;
        this.exoRetryAutoInfiniteText = txtExoRetryAutoInfinite;
        this.streamFormatTitleText = txtStreamFormatTitle;
        this.streamM3u8Text = txtStreamM3u8;
        // This is the last assignment, matching the last parameter and the last lookup in bind.
        this.streamTsText = txtStreamTs;
    }

    /**
     * This is the ViewBinding override. It returns the same root as getScrollRoot, so both always
     * point to one view.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the stored field rather than doing a new lookup, so the result is the same view
        // object bind received.
        return rootView;
    }

    /**
     * This gives the same root as getRoot(), typed as ScrollView so callers can use scroll methods
     * without a cast.
     */
    @NonNull
    public ScrollView getScrollRoot() {
        // The ScrollView return type is why bind casts the root before construction. A root of
        // another type fails at that cast in bind, not here.
        return rootView;
    }

    /**
     * Inflate for R.layout.stream_format
     *
     * @param inflater Inflater
     */
    @NonNull
    public static StreamFormatBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false. The inflated root therefore gets no
        // layout params from a parent and is not added anywhere, so the caller must add it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate for R.layout.stream_format
     *
     * @param inflater Inflater
     * @param parent   Parent view group
     * @param attach   Whether to attach to parent
     */
    @NonNull
    public static StreamFormatBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attach
    ) {
        // Always inflates with attachToRoot false, even when attach is true, so the inflater
        // returns the layout's own root rather than parent. When a parent is given, it still
        // supplies layout params for that root. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.stream_format, parent, false);
        // Precondition: when attach is true, parent must be non-null, or the addView call below
        // throws NullPointerException.
        if (attach) {
            // Adds the root as the last child of parent. This happens before bind, so the view
            // stays attached even if bind then throws for a missing child.
            parent.addView(root);
        }
        // Both paths bind the returned root, so a layout that lacks any required id fails here
        // with the exception built at the end of bind.
        return bind(root);
    }

    /**
     * Bind for R.layout.stream_format
     *
     * @param rootView Root view
     */
    @NonNull
    public static StreamFormatBinding bind(@NonNull View rootView) {
        // viewId is reassigned just before each lookup. When a lookup returns null and control
        // falls out of the nested ifs, viewId still holds the id that failed, and the error
        // message reports that id. The lookup order below therefore decides which id is named when
        // several are missing.
        int viewId = R.id.cl_root_stream_format;
        // findChildViewById returns null when nothing under rootView has the id. Its generic
        // result is cast to ConstraintLayout on assignment, so a view of another type under this
        // id throws ClassCastException instead of reaching the null branch.
        ConstraintLayout clRootStreamFormat = ViewBindings.findChildViewById(rootView, viewId);
        // Each nested if continues only on success. A null here skips everything down to the
        // throw, with viewId still set to R.id.cl_root_stream_format.
        if (clRootStreamFormat != null) {
            // Image lookups follow in this order: img_catchup_streamcreed, img_catchup_xstream,
            // then the buffer, retry and stream images.
            viewId = R.id.img_catchup_streamcreed;
            ImageView imgCatchupStreamcreed = ViewBindings.findChildViewById(rootView, viewId);
            if (imgCatchupStreamcreed != null) {
                viewId = R.id.img_catchup_xstream;
                ImageView imgCatchupXstream = ViewBindings.findChildViewById(rootView, viewId);
                if (imgCatchupXstream != null) {
                    // Worked case: if img_exo_buffer_10 is absent, this lookup returns null and
                    // viewId stays R.id.img_exo_buffer_10. The thrown message names that id even
                    // when later ids are also missing.
                    viewId = R.id.img_exo_buffer_10;
                    ImageView imgExoBuffer10 = ViewBindings.findChildViewById(rootView, viewId);
                    if (imgExoBuffer10 != null) {
                        viewId = R.id.img_exo_buffer_20;
                        ImageView imgExoBuffer20 = ViewBindings.findChildViewById(rootView, viewId);
                        if (imgExoBuffer20 != null) {
                            viewId = R.id.img_exo_buffer_30;
                            ImageView imgExoBuffer30 = ViewBindings.findChildViewById(rootView, viewId);
                            if (imgExoBuffer30 != null) {
                                viewId = R.id.img_exo_buffer_40;
                                ImageView imgExoBuffer40 = ViewBindings.findChildViewById(rootView, viewId);
                                if (imgExoBuffer40 != null) {
                                    viewId = R.id.img_exo_buffer_50;
                                    ImageView imgExoBuffer50 = ViewBindings.findChildViewById(rootView, viewId);
                                    if (imgExoBuffer50 != null) {
                                        // The retry image is checked only after all five buffer
                                        // images have been found.
                                        viewId = R.id.img_exo_retry_auto_infinite;
                                        ImageView imgExoRetryAutoInfinite = ViewBindings.findChildViewById(rootView, viewId);
                                        if (imgExoRetryAutoInfinite != null) {
                                            viewId = R.id.img_stream_m3u8;
                                            ImageView imgStreamM3u8 = ViewBindings.findChildViewById(rootView, viewId);
                                            if (imgStreamM3u8 != null) {
                                                viewId = R.id.img_stream_ts;
                                                ImageView imgStreamTs = ViewBindings.findChildViewById(rootView, viewId);
                                                if (imgStreamTs != null) {
                                                    // FrameLayout lookups start here, after all ten
                                                    // images. Each result is cast to FrameLayout on
                                                    // assignment, with the same ClassCastException
                                                    // outcome when a view of another type has the id.
                                                    viewId = R.id.layout_catchup_streamcreed;
                                                    FrameLayout layoutCatchupStreamcreed = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (layoutCatchupStreamcreed != null) {
                                                        viewId = R.id.layout_catchup_xstream;
                                                        FrameLayout layoutCatchupXstream = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (layoutCatchupXstream != null) {
                                                            // The buffer layouts are looked up in ascending
                                                            // order, _10 to _50, like the images above.
                                                            viewId = R.id.layout_exo_buffer_10;
                                                            FrameLayout layoutExoBuffer10 = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (layoutExoBuffer10 != null) {
                                                                viewId = R.id.layout_exo_buffer_20;
                                                                FrameLayout layoutExoBuffer20 = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (layoutExoBuffer20 != null) {
                                                                    viewId = R.id.layout_exo_buffer_30;
                                                                    FrameLayout layoutExoBuffer30 = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (layoutExoBuffer30 != null) {
                                                                        viewId = R.id.layout_exo_buffer_40;
                                                                        FrameLayout layoutExoBuffer40 = ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (layoutExoBuffer40 != null) {
                                                                            viewId = R.id.layout_exo_buffer_50;
                                                                            FrameLayout layoutExoBuffer50 = ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (layoutExoBuffer50 != null) {
                                                                                // The retry-infinite layout comes after all buffer
                                                                                // layouts, matching the field order.
                                                                                viewId = R.id.layout_exo_retry_auto_infinite;
                                                                                FrameLayout layoutExoRetryAutoInfinite = ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (layoutExoRetryAutoInfinite != null) {
                                                                                    viewId = R.id.layout_stream_m3u8;
                                                                                    FrameLayout layoutStreamM3u8 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (layoutStreamM3u8 != null) {
                                                                                        viewId = R.id.layout_stream_ts;
                                                                                        FrameLayout layoutStreamTs = ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (layoutStreamTs != null) {
                                                                                            // TextView lookups begin. Every text id is required,
                                                                                            // so a layout that lacks any one of them, even a
                                                                                            // single label, fails the whole bind.
                                                                                            viewId = R.id.txt_catchup_stream_format;
                                                                                            TextView txtCatchupStreamFormat = ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (txtCatchupStreamFormat != null) {
                                                                                                viewId = R.id.txt_catchup_streamcreed;
                                                                                                TextView txtCatchupStreamcreed = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (txtCatchupStreamcreed != null) {
                                                                                                    viewId = R.id.txt_catchup_xstream;
                                                                                                    TextView txtCatchupXstream = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    if (txtCatchupXstream != null) {
                                                                                                        // The buffer texts follow the catchup texts, again
                                                                                                        // _10 to _50.
                                                                                                        viewId = R.id.txt_exo_buffer_10;
                                                                                                        TextView txtExoBuffer10 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                        if (txtExoBuffer10 != null) {
                                                                                                            viewId = R.id.txt_exo_buffer_20;
                                                                                                            TextView txtExoBuffer20 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (txtExoBuffer20 != null) {
                                                                                                                viewId = R.id.txt_exo_buffer_30;
                                                                                                                TextView txtExoBuffer30 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                if (txtExoBuffer30 != null) {
                                                                                                                    viewId = R.id.txt_exo_buffer_40;
                                                                                                                    TextView txtExoBuffer40 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                    if (txtExoBuffer40 != null) {
                                                                                                                        viewId = R.id.txt_exo_buffer_50;
                                                                                                                        TextView txtExoBuffer50 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                        if (txtExoBuffer50 != null) {
                                                                                                                            // The two texts without counterparts,
                                                                                                                            // txt_exo_pre_buffer and txt_exo_retry_auto, are
                                                                                                                            // checked between the buffer texts and the
                                                                                                                            // retry-infinite text.
                                                                                                                            viewId = R.id.txt_exo_pre_buffer;
                                                                                                                            TextView txtExoPreBuffer = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                            if (txtExoPreBuffer != null) {
                                                                                                                                viewId = R.id.txt_exo_retry_auto;
                                                                                                                                TextView txtExoRetryAuto = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                if (txtExoRetryAuto != null) {
                                                                                                                                    viewId = R.id.txt_exo_retry_auto_infinite;
                                                                                                                                    TextView txtExoRetryAutoInfinite = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                    if (txtExoRetryAutoInfinite != null) {
                                                                                                                                        // The title text is checked late in the chain, so a
                                                                                                                                        // layout missing only its title still runs every
                                                                                                                                        // earlier lookup before failing.
                                                                                                                                        viewId = R.id.txt_stream_format_title;
                                                                                                                                        TextView txtStreamFormatTitle = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                        if (txtStreamFormatTitle != null) {
                                                                                                                                            viewId = R.id.txt_stream_m3u8;
                                                                                                                                            TextView txtStreamM3u8 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                            if (txtStreamM3u8 != null) {
                                                                                                                                                // This is the final lookup. If it fails, the message
                                                                                                                                                // names R.id.txt_stream_ts.
                                                                                                                                                viewId = R.id.txt_stream_ts;
                                                                                                                                                TextView txtStreamTs = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                // Only this innermost success path returns. Every
                                                                                                                                                // other path falls through the closing braces to the
                                                                                                                                                // throw.
                                                                                                                                                if (txtStreamTs != null) {
                                                                                                                                                    // The root is cast to ScrollView only here, after
                                                                                                                                                    // all children are found, so a root of another type
                                                                                                                                                    // passes every lookup and then throws
                                                                                                                                                    // ClassCastException. The arguments must match the
                                                                                                                                                    // constructor's parameter list one for one.
                                                                                                                                                    return new StreamFormatBinding(
                                                                                                                                                        (ScrollView) rootView,
                                                                                                                                                        clRootStreamFormat,
                                                                                                                                                        imgCatchupStreamcreed,
                                                                                                                                                        imgCatchupXstream,
                                                                                                                                                        imgExoBuffer10,
                                                                                                                                                        imgExoBuffer20,
                                                                                                                                                        imgExoBuffer30,
                                                                                                                                                        imgExoBuffer40,
                                                                                                                                                        imgExoBuffer50,
                                                                                                                                                        imgExoRetryAutoInfinite,
                                                                                                                                                        imgStreamM3u8,
                                                                                                                                                        imgStreamTs,
                                                                                                                                                        layoutCatchupStreamcreed,
                                                                                                                                                        layoutCatchupXstream,
                                                                                                                                                        layoutExoBuffer10,
                                                                                                                                                        layoutExoBuffer20,
                                                                                                                                                        layoutExoBuffer30,
                                                                                                                                                        layoutExoBuffer40,
                                                                                                                                                        layoutExoBuffer50,
                                                                                                                                                        layoutExoRetryAutoInfinite,
                                                                                                                                                        layoutStreamM3u8,
                                                                                                                                                        layoutStreamTs,
                                                                                                                                                        txtCatchupStreamFormat,
                                                                                                                                                        txtCatchupStreamcreed,
                                                                                                                                                        txtCatchupXstream,
                                                                                                                                                        txtExoBuffer10,
                                                                                                                                                        txtExoBuffer20,
                                                                                                                                                        txtExoBuffer30,
                                                                                                                                                        txtExoBuffer40,
                                                                                                                                                        txtExoBuffer50,
                                                                                                                                                        txtExoPreBuffer,
                                                                                                                                                        txtExoRetryAuto,
                                                                                                                                                        txtExoRetryAutoInfinite,
                                                                                                                                                        txtStreamFormatTitle,
                                                                                                                                                        txtStreamM3u8,
                                                                                                                                                        txtStreamTs
                                                                                                                                                    );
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
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the integer id into its full
        // resource name in package:type/entry form, so the message shows the id's name rather than
        // a raw number.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Throws NullPointerException rather than returning null, so inflate and bind never return
        // a binding with missing views. Callers that want to recover must catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
