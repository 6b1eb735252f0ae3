/*
 * Builds and shows a styled dialog from a fluent Builder. The builder collects a title, a message,
 * up to two button labels with click callbacks, an optional do-not-show-again link and cancel
 * behavior, and build() passes all of it to the constructor. The constructor inflates the layout,
 * copies the builder's settings onto the views and shows the dialog at once, so callers get a
 * dialog that is already visible. Click handlers keep a reference to the builder and read its
 * cancelable flag and listeners at click time, not at build time. Showing and dismissing go
 * through guards that skip the call while the host activity is finishing or destroyed, and they
 * swallow window exceptions.
 */
package io.device.neun;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.SpannedString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.StringRes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nCommonDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommonDialog.kt\ncom/video/tv/player/utils/dialogs/CommonDialog\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,199:1\n256#2,2:200\n256#2,2:202\n256#2,2:204\n256#2,2:206\n256#2,2:208\n*S KotlinDebug\n*F\n+ 1 CommonDialog.kt\ncom/video/tv/player/utils/dialogs/CommonDialog\n*L\n45#1:200,2\n55#1:202,2\n58#1:204,2\n64#1:206,2\n67#1:208,2\n*E\n"})
public final class CommonDialog
        extends Dialog {

    public final String tag = CommonDialog.class.getSimpleName();

    // Copied from the builder in applyBuilder; showSafely and dismissSafely do nothing while it is
    // null.
    @Nullable
    public Activity activity;

    // Set once in applyBuilder from the inflated layout, and every view access in applyBuilder
    // goes through it.
    public DialogBinding dialogBinding;
    // Set true just before show() in showSafely and false just before dismiss() in dismissSafely.
    public boolean suppressDismiss;

    // Builds the dialog and shows it immediately. The builder's activity must be non-null;
    // requireActivity checks this before the superclass constructor runs. That activity becomes
    // both the dialog's context and the activity checked by the show and dismiss guards.
    public CommonDialog(@NotNull Builder builder) {
        // requireActivity is static because Java allows no use of this before super returns.
        super(requireActivity(builder), AppResources.Style.commonDialog);
        applyBuilder(builder);
        // Because of this call, Builder.build() returns a dialog that is already on screen, or one
        // that quietly stays hidden if the activity is finishing or destroyed or show() threw.
        showSafely();
    }

    // Registered as the cancel listener, so the builder's dismissListener runs when the dialog is
    // cancelled, for example with the back key when cancelable. dismissSafely calls dismiss(),
    // which does not fire a cancel listener, so button taps never reach this callback.
    public static final void onCancelled$lambda$0(Builder builder, DialogInterface dialogInterface) {
        Function0 function0 = builder.dismissListener;
        if (function0 != null) {
            Intrinsics.checkNotNull(function0);
            function0.invoke();
        }
    }

    // Handles a tap on the first button. When the builder is cancelable the dialog is dismissed
    // first, then button1Listener runs if set; with cancelable false the dialog stays up and only
    // the callback runs.
    public static final void onButton1Click$lambda$1(Builder builder, CommonDialog dialog, View view) {
        if (builder.getCancelable()) {
            dialog.dismissSafely();
        }
        Function0 function0 = builder.getButton1Listener();
        if (function0 != null) {
            Intrinsics.checkNotNull(function0);
            function0.invoke();
        }
    }

    // Follows the same order as the first button: dismiss when cancelable, then call
    // button2Listener if present.
    public static final void onButton2Click$lambda$2(Builder builder, CommonDialog dialog,
                                                     View view) {
        if (builder.getCancelable()) {
            dialog.dismissSafely();
        }
        Function0 function0 = builder.getButton2Listener();
        if (function0 != null) {
            Intrinsics.checkNotNull(function0);
            function0.invoke();
        }
    }

    // Dismisses when the builder's do-not-show-again flag is set, then runs doNotShowListener.
    // That listener defaults to NoOpAction, so it is non-null unless a caller explicitly set it to
    // null.
    public static final void onDoNotShowClick$lambda$3(Builder builder, CommonDialog dialog,
                                                       View view) {
        if (builder.isDoNotShowAgain()) {
            dialog.dismissSafely();
        }
        Function0 function0 = builder.getDoNotShowListener();
        if (function0 != null) {
            Intrinsics.checkNotNull(function0);
            function0.invoke();
        }
    }

    // Runs as the argument to super(...), so it throws on a null builder or a null activity before
    // any dialog state exists.
    private static final Activity requireActivity(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        Activity activity = builder.getActivity();
        Intrinsics.checkNotNull(activity);
        return activity;
    }

    // Copies the builder onto the inflated views in a fixed order: content view and cancel
    // behavior first, then message, title, the two buttons and the do-not-show link. Listeners
    // capture the builder itself, so edits made to it after build change what the clicks do.
    public final void applyBuilder(Builder builder) {
        this.activity = builder.getActivity();
        DialogBinding inflated =
                DialogBinding.inflate(LayoutInflater.from(this.activity));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(activity))");
        this.dialogBinding = inflated;
        DialogBinding binding = this.dialogBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }

        this.setContentView(binding.rootView);
        // With cancelable false the back key cannot cancel, so dismissListener is not reached that
        // way.
        this.setCancelable(builder.getCancelable());
        this.setOnCancelListener(dialogInterface -> onCancelled$lambda$0(builder, dialogInterface));
        DialogBinding dialogBinding;
        // A spanned message wins over plain text: if both are set, only the spanned one is shown.
        // When neither is set, the default empty string leaves the message blank.
        if (builder.getSpannedMessage() != null) {
            dialogBinding = this.dialogBinding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogBinding = null;
            }

            dialogBinding.txtMessage.setText((CharSequence) builder.getSpannedMessage());
        } else {
            dialogBinding = this.dialogBinding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogBinding = null;
            }

            dialogBinding.txtMessage.setText((CharSequence) builder.getMessageText());
        }

        dialogBinding = this.dialogBinding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            dialogBinding = null;
        }

        // The title is set unconditionally; a null or empty title leaves the text view blank but
        // still visible.
        dialogBinding.txtTitle.setText((CharSequence) builder.getTitle());
        // A button shows only when its label is non-null and not empty. Labels default to "", so a
        // dialog built without setButton1 or setButton1Res hides the button. For example,
        // setButton1("OK", cb) makes it visible with the text OK and wires cb to it.
        if (builder.getButton1Text() != null && !Intrinsics.areEqual(builder.getButton1Text(), "")) {
            dialogBinding = this.dialogBinding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogBinding = null;
            }

            View button1View = (View) dialogBinding.txtDialogBtn1;
            Intrinsics.checkNotNullExpressionValue(button1View, "dialogBinding.txtDialogBtn1");
            button1View.setVisibility(View.VISIBLE);
            dialogBinding = this.dialogBinding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogBinding = null;
            }

            dialogBinding.txtDialogBtn1.setText((CharSequence) builder.getButton1Text());
            dialogBinding = this.dialogBinding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogBinding = null;
            }

            dialogBinding.txtDialogBtn1.setOnClickListener(view -> onButton1Click$lambda$1(builder, this, view));
            // On mobile devices the first button gets its own background tint
            if (Intrinsics.areEqual(
                    PrefsStore.INSTANCE.getString(PrefKeys.KEY_DEVICE_TYPE, ""), "MOBILE") && this.activity != null) {
                dialogBinding = this.dialogBinding;
                if (dialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                    dialogBinding = null;
                }

                View tintedButton = (View) dialogBinding.txtDialogBtn1;
                Activity activity = this.activity;
                Intrinsics.checkNotNull(activity);
                // Only the first button is tinted; the second keeps the background its layout
                // gives it.
                tintedButton.setBackgroundTintList(BaseExtKt.getColorStateListCompat(activity,
                        AppResources.Color.mobileButtonTint));
            }
        } else {
            dialogBinding = this.dialogBinding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogBinding = null;
            }

            View button1View = (View) dialogBinding.txtDialogBtn1;
            Intrinsics.checkNotNullExpressionValue(button1View, "dialogBinding.txtDialogBtn1");
            // GONE rather than INVISIBLE, so a hidden button takes up no layout space.
            button1View.setVisibility(View.GONE);
        }

        // Uses the same rule as the first button: hidden when the label is null or empty,
        // otherwise labelled and wired.
        if (builder.getButton2Text() != null && !Intrinsics.areEqual(builder.getButton2Text(), "")) {
            dialogBinding = this.dialogBinding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogBinding = null;
            }

            View button2View = (View) dialogBinding.txtDialogBtn2;
            Intrinsics.checkNotNullExpressionValue(button2View, "dialogBinding.txtDialogBtn2");
            button2View.setVisibility(View.VISIBLE);
            dialogBinding = this.dialogBinding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogBinding = null;
            }

            dialogBinding.txtDialogBtn2.setText((CharSequence) builder.getButton2Text());
            dialogBinding = this.dialogBinding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogBinding = null;
            }

            dialogBinding.txtDialogBtn2.setOnClickListener(view -> onButton2Click$lambda$2(builder, this, view));
        } else {
            dialogBinding = this.dialogBinding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogBinding = null;
            }

            View button2View = (View) dialogBinding.txtDialogBtn2;
            Intrinsics.checkNotNullExpressionValue(button2View, "dialogBinding.txtDialogBtn2");
            button2View.setVisibility(View.GONE);
        }

        // The link is made visible and wired only when the flag is set at build time; otherwise it
        // is left as the layout defines it.
        if (builder.isDoNotShowAgain()) {
            dialogBinding = this.dialogBinding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogBinding = null;
            }

            View doNotShowView = (View) dialogBinding.txtDoNotShowAgain;
            Intrinsics.checkNotNullExpressionValue(doNotShowView, "dialogBinding.txtDoNotShowAgain");
            doNotShowView.setVisibility(View.VISIBLE);
            dialogBinding = this.dialogBinding;
            if (dialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                dialogBinding = null;
            }

            dialogBinding.txtDoNotShowAgain.setOnClickListener(view -> onDoNotShowClick$lambda$3(builder, this, view));
        }

    }

    // Shows the dialog only while the activity is alive and the dialog is not already showing, so
    // repeated calls do not stack windows. Any exception from show() is printed and swallowed,
    // leaving the dialog hidden.
    public final void showSafely() {
        // The window stays non-focusable (flag 8) until it has been shown
        Window window = this.getWindow();
        if (window != null) {
            window.setFlags(8, 8);
        }

        Activity activity = this.activity;
        if (activity != null) {
            Intrinsics.checkNotNull(activity);
            if (!activity.isFinishing()) {
                activity = this.activity;
                Intrinsics.checkNotNull(activity);
                if (!activity.isDestroyed() && !this.isShowing()) {
                    try {
                        this.suppressDismiss = true;
                        this.show();
                        window = this.getWindow();
                        if (window != null) {
                            // The flag is cleared only after a successful show(); if show()
                            // throws, it stays set on the window.
                            window.clearFlags(8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

            }
        }
    }

    // Dismisses only while the activity is neither finishing nor destroyed and the dialog is
    // showing; otherwise it does nothing, so a dialog whose activity is already finishing is not
    // dismissed here. Exceptions from dismiss() are printed and swallowed.
    public final void dismissSafely() {
        Activity activity = this.activity;
        if (activity != null) {
            Intrinsics.checkNotNull(activity);
            if (!activity.isFinishing()) {
                activity = this.activity;
                Intrinsics.checkNotNull(activity);
                if (!activity.isDestroyed() && this.isShowing()) {
                    try {
                        this.suppressDismiss = false;
                        this.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

            }
        }
    }

    // Collects the dialog settings. The with..., set...Res, setButton1 and setButton2 methods
    // return this for chaining, and the plain property setters return nothing. Nothing is checked
    // until build(), which constructs and shows the dialog.
    public static final class Builder {

        @NotNull
        public final Activity activity;

        @Nullable
        public String messageText;

        /**
         * Takes precedence over messageText whenever it is non-null.
         */
        @Nullable
        public SpannedString messageSpanned;

        @Nullable
        public String title;

        @Nullable
        public String button1Text;

        /**
         * Invoked from the cancel listener only, not when a button tap dismisses the dialog.
         */
        @Nullable
        public Function0<Unit> dismissListener;

        @Nullable
        public Function0<Unit> button1Listener;

        @Nullable
        public Function0<Unit> doNotShowListener;

        @Nullable
        public String button2Text;

        @Nullable
        public Function0<Unit> button2Listener;
        /**
         * Decides both whether the do-not-show link appears and whether tapping it dismisses the
         * dialog.
         */
        public boolean showDoNotShowAgain;
        /**
         * Defaults to true. It decides cancel-by-back-key and also whether button taps dismiss the
         * dialog.
         */
        public boolean cancelable;

        /**
         * Starts with cancelable true and with an empty title, message and button labels, so both
         * buttons stay hidden until labels are given. The do-not-show listener starts as a no-op.
         */
        public Builder(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            this.cancelable = true;
            this.title = "";
            this.messageText = "";
            this.button1Text = "";
            this.button2Text = "";
            this.doNotShowListener = NoOpAction.INSTANCE;
        }

        @NotNull
        public final Activity getActivity() {
            return this.activity;
        }

        public final boolean getCancelable() {
            return this.cancelable;
        }

        public final void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        @Nullable
        public final String getMessageText() {
            return this.messageText;
        }

        public final void setMessageText(@Nullable String messageText) {
            this.messageText = messageText;
        }

        @Nullable
        public final SpannedString getSpannedMessage() {
            return this.messageSpanned;
        }

        public final void setSpannedMessage(@Nullable SpannedString messageSpanned) {
            this.messageSpanned = messageSpanned;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        @Nullable
        public final String getButton1Text() {
            return this.button1Text;
        }

        public final void setButton1Text(@Nullable String button1Text) {
            this.button1Text = button1Text;
        }

        @Nullable
        public final Function0<Unit> getDismissListener() {
            return this.dismissListener;
        }

        public final void setDismissListener(@Nullable Function0<Unit> dismissListener) {
            this.dismissListener = dismissListener;
        }

        @Nullable
        public final Function0<Unit> getButton1Listener() {
            return this.button1Listener;
        }

        public final void setButton1Listener(@Nullable Function0<Unit> button1Listener) {
            this.button1Listener = button1Listener;
        }

        @Nullable
        public final Function0<Unit> getDoNotShowListener() {
            return this.doNotShowListener;
        }

        public final void setDoNotShowListener(@Nullable Function0<Unit> doNotShowListener) {
            this.doNotShowListener = doNotShowListener;
        }

        public final boolean isDoNotShowAgain() {
            return this.showDoNotShowAgain;
        }

        public final void setDoNotShowAgain(boolean showDoNotShowAgain) {
            this.showDoNotShowAgain = showDoNotShowAgain;
        }

        @Nullable
        public final String getButton2Text() {
            return this.button2Text;
        }

        public final void setButton2Text(@Nullable String button2Text) {
            this.button2Text = button2Text;
        }

        @Nullable
        public final Function0<Unit> getButton2Listener() {
            return this.button2Listener;
        }

        public final void setButton2Listener(@Nullable Function0<Unit> button2Listener) {
            this.button2Listener = button2Listener;
        }

        /**
         * Resolves the string from the activity's resources right away, so the text is fixed at
         * this call rather than at build time.
         */
        @NotNull
        public final Builder setMessageRes(@StringRes int res) {
            String text = this.activity.getResources().getString(res);
            this.messageText = text;
            return this;
        }

        @NotNull
        public final Builder setTitleRes(@StringRes int res) {
            String text = this.activity.getResources().getString(res);
            this.title = text;
            return this;
        }

        /**
         * Sets the label and the listener together. The listener must be non-null, but an empty
         * resource string would still hide the button.
         */
        @NotNull
        public final Builder setButton1Res(@StringRes int res,
                                           @NotNull Function0<Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            String text = this.activity.getResources().getString(res);
            this.button1Text = text;
            this.button1Listener = onClickListener;
            return this;
        }

        @NotNull
        public final Builder setButton2Res(@StringRes int res,
                                           @NotNull Function0<Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            String text = this.activity.getResources().getString(res);
            this.button2Text = text;
            this.button2Listener = onClickListener;
            return this;
        }

        /**
         * Null is allowed and clears the text, but a spanned message set earlier still takes
         * precedence.
         */
        @NotNull
        public final Builder withMessage(@Nullable String msg) {
            this.messageText = msg;
            return this;
        }

        @NotNull
        public final Builder withMessageSpanned(@NotNull SpannedString message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.messageSpanned = message;
            return this;
        }

        @NotNull
        public final Builder withTitle(@Nullable String msg) {
            this.title = msg;
            return this;
        }

        @NotNull
        public final Builder withCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * A null or empty label stores the listener but keeps the button hidden, so that listener
         * never runs.
         */
        @NotNull
        public final Builder setButton1(@Nullable String msg,
                                        @NotNull Function0<Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.button1Text = msg;
            this.button1Listener = onClickListener;
            return this;
        }

        @NotNull
        public final Builder setButton2(@Nullable String msg,
                                        @NotNull Function0<Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.button2Text = msg;
            this.button2Listener = onClickListener;
            return this;
        }

        /**
         * Runs only when the dialog is cancelled; button dismissals do not invoke it.
         */
        @NotNull
        public final Builder withDismissListener(@NotNull Function0<Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.dismissListener = onClickListener;
            return this;
        }

        @NotNull
        public final Builder withDoNotShowListener(@NotNull Function0<Unit> onClickListener) {
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.doNotShowListener = onClickListener;
            return this;
        }

        @NotNull
        public final Builder withDoNotShowAgain(boolean showDoNotShowAgain) {
            this.showDoNotShowAgain = showDoNotShowAgain;
            return this;
        }

        /**
         * Constructs the dialog, which shows it immediately; each call creates and shows a new
         * dialog from the same builder.
         */
        @NotNull
        public final CommonDialog build() {
            return new CommonDialog(this);
        }
    }
}
