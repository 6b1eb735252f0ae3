/*
 * Shows a dialog where the user enters a four-digit password and a confirmation on an on-screen
 * keyboard, and stores the password under KEY_PARENTAL_CONTROL_PWD when both entries match. The
 * constructor calls setupViews, which inflates the binding, creates the two shared string holders
 * and the two lists of four digit views, and wires the static click handlers and a
 * DigitKeyListener to them; the constructor then shows the dialog. The handlers edit the holders
 * and redraw the digits through ListSelector.fillDigits. showSafely and dismissSafely act only
 * while the activity exists and is neither finishing nor destroyed.
 */
package io.device.neun;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.List;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

public final class PasswordDialog extends Dialog {
    /**
     * Assigned from the builder inside setupViews; the toast calls and showSafely/dismissSafely
     * skip their work while it is null.
     */
    @Nullable
    public Activity activity;
    /**
     * Assigned in setupViews; every handler reads it, so none of them may run before setupViews.
     */
    public PasswordDialogBinding2 binding;
    /**
     * Set to true only after show() returns normally, and to false just before dismiss().
     */
    public boolean shown;
    public final String tag = PasswordDialog.class.getSimpleName();

    /**
     * setupViews must run before showSafely because it assigns activity, which showSafely checks,
     * and sets the content view.
     */
    public PasswordDialog(@NotNull final Builder builder) {
        super(requireActivity(builder), AppResources.Style.dialog_style);
        this.setupViews(builder);
        this.showSafely();
    }

    // Checks the builder and its activity before the super call
    private static Activity requireActivity(final Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        final Activity activity = builder.activity;
        Intrinsics.checkNotNull(activity);
        return activity;
    }

    /**
     * Lets DigitKeyListener reach the binding; the result is null until setupViews has run.
     */
    public static final PasswordDialogBinding2 getBinding(final PasswordDialog dialog) {
        return dialog.binding;
    }

    /**
     * Dismisses before running the cancel callback, and saves nothing, so any typed digits are
     * discarded.
     */
    public static final void onCancelClick(final PasswordDialog dialog, final Builder builder, final View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(builder, "$builder");
        dialog.dismissSafely();
        final Function0<Unit> cancelListener = builder.cancelListener;
        if (cancelListener != null) {
            Intrinsics.checkNotNull(cancelListener);
            cancelListener.invoke();
        }
    }

    /**
     * The clicked view is btnTogglePwd itself. The digits are redrawn with the opposite of its
     * current selected state and only then is the state flipped, so the redraw matches the state
     * the button has after the click.
     */
    public static final void onPwdToggleClick(final List<TextView> idsPwd, final Ref.ObjectRef<String> pwd, final PasswordDialog dialog, final View view) {
        Intrinsics.checkNotNullParameter(idsPwd, "$idsPwd");
        Intrinsics.checkNotNullParameter(pwd, "$pwd");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        final String element = pwd.element;
        PasswordDialogBinding2 binding = dialog.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        ListSelector.fillDigits(idsPwd, element, !binding.btnTogglePwd.isSelected());
        view.setSelected(!view.isSelected());
    }

    /**
     * Same as the first toggle, but reads the selected state from the clicked view instead of the
     * binding.
     */
    public static final void onConfirmPwdToggleClick(final List<TextView> idsConfirmPwd, final Ref.ObjectRef<String> confirmPwd, final View view) {
        Intrinsics.checkNotNullParameter(idsConfirmPwd, "$idsConfirmPwd");
        Intrinsics.checkNotNullParameter(confirmPwd, "$confirmPwd");
        ListSelector.fillDigits(idsConfirmPwd, confirmPwd.element, !view.isSelected());
        view.setSelected(!view.isSelected());
    }

    /**
     * dropLast on an empty string returns "", so deleting with nothing entered leaves the entry
     * empty and just redraws it.
     */
    public static final void onPwdDeleteClick(final Ref.ObjectRef<String> pwd, final List<TextView> idsPwd, final PasswordDialog dialog, final View view) {
        Intrinsics.checkNotNullParameter(pwd, "$pwd");
        Intrinsics.checkNotNullParameter(idsPwd, "$idsPwd");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        final String s = StringsKt.dropLast(pwd.element, 1);
        pwd.element = s;
        PasswordDialogBinding2 binding = dialog.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        ListSelector.fillDigits(idsPwd, s, binding.btnTogglePwd.isSelected());
    }

    /**
     * Redraws with the confirmation toggle's state, not the first one's, so each row keeps its own
     * display mode.
     */
    public static final void onConfirmPwdDeleteClick(final Ref.ObjectRef<String> confirmPwd, final List<TextView> idsConfirmPwd, final PasswordDialog dialog, final View view) {
        Intrinsics.checkNotNullParameter(confirmPwd, "$confirmPwd");
        Intrinsics.checkNotNullParameter(idsConfirmPwd, "$idsConfirmPwd");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        final String s = StringsKt.dropLast(confirmPwd.element, 1);
        confirmPwd.element = s;
        PasswordDialogBinding2 binding = dialog.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        ListSelector.fillDigits(idsConfirmPwd, s, binding.btnToggleConfirmPwd.isSelected());
    }

    /**
     * Checks in this order: first entry empty, confirmation empty, mismatch, then save. Example:
     * "1234" and "1243" show pwd_mismatch and keep the dialog open, while "1234" and "1234" are
     * saved. Lengths are not checked here, so matching entries of one to three digits are also
     * saved.
     */
    public static final void onConfirmClick(final Ref.ObjectRef<String> pwd, final PasswordDialog dialog, final Ref.ObjectRef<String> confirmPwd, final Builder builder, final View view) {
        Intrinsics.checkNotNullParameter(pwd, "$pwd");
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(confirmPwd, "$confirmPwd");
        Intrinsics.checkNotNullParameter(builder, "$builder");
        if (pwd.element.length() == 0) {
            final Activity activity = dialog.activity;
            if (activity != null) {
                BaseExtKt.showToastRes(activity, AppResources.Str.pwd_empty, 0, 2, null);
            }
        }
        else if (confirmPwd.element.length() == 0) {
            final Activity activity = dialog.activity;
            if (activity != null) {
                BaseExtKt.showToastRes(activity, AppResources.Str.pwd_empty, 0, 2, null);
            }
        }
        else if (!Intrinsics.areEqual(pwd.element, confirmPwd.element)) {
            final Activity activity = dialog.activity;
            if (activity != null) {
                BaseExtKt.showToastRes(activity, AppResources.Str.pwd_mismatch, 0, 2, null);
            }
        }
        else {
            final Activity activity = dialog.activity;
            if (activity != null) {
                BaseExtKt.showToastRes(activity, AppResources.Str.pwd_saved, 0, 2, null);
            }
            // The password is stored before the dialog closes and before the confirm callback
            // runs, so the callback can already read the new value.
            PrefsStore.INSTANCE.put(PrefKeys.KEY_PARENTAL_CONTROL_PWD, pwd.element);
            dialog.dismissSafely();
            final Function0<Unit> confirmListener = builder.confirmListener;
            if (confirmListener != null) {
                Intrinsics.checkNotNull(confirmListener);
                confirmListener.invoke();
            }
        }
    }

    /**
     * Does nothing when activity is null, finishing or destroyed, or when the dialog is not
     * showing; an exception from dismiss() is printed, not rethrown.
     */
    public final void dismissSafely() {
        if (this.activity != null) {
            final Activity activity = this.activity;
            Intrinsics.checkNotNull(activity);
            if (!activity.isFinishing()) {
                final Activity activity2 = this.activity;
                Intrinsics.checkNotNull(activity2);
                if (!activity2.isDestroyed() && this.isShowing()) {
                    try {
                        this.shown = false;
                        this.dismiss();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public final void setupViews(final Builder builder) {
        // Also assigns this.activity, which the toasts and showSafely rely on.
        PasswordDialogBinding2 binding = PasswordDialogBinding2.inflate(LayoutInflater.from(this.activity = builder.activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(activity))");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        this.setContentView(binding.root);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        binding.btnCancel.setOnClickListener(view -> onCancelClick(this, builder, view));
        // The two holders start empty and are captured by every handler and by the
        // DigitKeyListener, so all of them see each other's edits.
        final Ref.ObjectRef<String> pwd = new Ref.ObjectRef<>();
        pwd.element = "";
        final Ref.ObjectRef<String> confirmPwd = new Ref.ObjectRef<>();
        confirmPwd.element = "";
        // The four views are listed in order tvPwd1 to tvPwd4, and this order is the one
        // fillDigits receives.
        final TextView[] pwdViews = new TextView[4];
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        pwdViews[0] = binding.tvPwd1;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        pwdViews[1] = binding.tvPwd2;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        pwdViews[2] = binding.tvPwd3;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        pwdViews[3] = binding.tvPwd4;
        final List<TextView> idsPwd = CollectionsKt.listOf(pwdViews);
        final TextView[] confirmPwdViews = new TextView[4];
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        confirmPwdViews[0] = binding.tvConfirmPwd1;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        confirmPwdViews[1] = binding.tvConfirmPwd2;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        confirmPwdViews[2] = binding.tvConfirmPwd3;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        confirmPwdViews[3] = binding.tvConfirmPwd4;
        final List<TextView> idsConfirmPwd = CollectionsKt.listOf(confirmPwdViews);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        // Both toggles start selected; that state is the value passed as fillDigits' third
        // argument until a toggle is clicked.
        binding.btnTogglePwd.setSelected(true);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        binding.btnToggleConfirmPwd.setSelected(true);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        binding.keyboard.requestFocus();
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        binding.btnTogglePwd.setOnClickListener(view -> onPwdToggleClick(idsPwd, pwd, this, view));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        binding.btnToggleConfirmPwd.setOnClickListener(view -> onConfirmPwdToggleClick(idsConfirmPwd, confirmPwd, view));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        // One listener serves both rows: it fills the first entry, then the confirmation.
        binding.keyboard.setKeyboardInputListener(new DigitKeyListener(pwd, idsPwd, this, confirmPwd, idsConfirmPwd));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        binding.btnDeletePwd.setOnClickListener(view -> onPwdDeleteClick(pwd, idsPwd, this, view));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        binding.btnDeleteConfirmPwd.setOnClickListener(view -> onConfirmPwdDeleteClick(confirmPwd, idsConfirmPwd, this, view));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
            binding = null;
        }
        // The handlers capture the builder and read its listeners at click time, so listeners
        // changed on the builder after build still take effect.
        binding.btnConfirm.setOnClickListener(view -> onConfirmClick(pwd, this, confirmPwd, builder, view));
    }

    /**
     * Skips when activity is null, finishing or destroyed, or when the dialog is already showing;
     * shown becomes true only if show() does not throw.
     */
    public final void showSafely() {
        if (this.activity != null) {
            final Activity activity = this.activity;
            Intrinsics.checkNotNull(activity);
            if (!activity.isFinishing()) {
                final Activity activity2 = this.activity;
                Intrinsics.checkNotNull(activity2);
                if (!activity2.isDestroyed() && !this.isShowing()) {
                    try {
                        this.show();
                        this.shown = true;
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Collects the activity and optional cancel and confirm callbacks; build stores the activity
     * and constructs the dialog, which shows itself at once.
     */
    public static final class Builder
    {
        @Nullable
        public Activity activity;
        @Nullable
        public Function0<Unit> cancelListener;
        @Nullable
        public Function0<Unit> confirmListener;

        @NotNull
        public final PasswordDialog build(@NotNull final Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activity = activity;
            return new PasswordDialog(this);
        }

        @Nullable
        public final Activity getActivity() {
            return this.activity;
        }

        @Nullable
        public final Function0<Unit> getCancelListener() {
            return this.cancelListener;
        }

        @Nullable
        public final Function0<Unit> getConfirmListener() {
            return this.confirmListener;
        }

        public final void setActivity(@Nullable final Activity activity) {
            this.activity = activity;
        }

        /**
         * Returns the builder so the calls can be chained before build.
         */
        @NotNull
        public final Builder withCancelListener(@NotNull final Function0<Unit> cancelListener) {
            Intrinsics.checkNotNullParameter(cancelListener, "onClickListener");
            this.cancelListener = cancelListener;
            return this;
        }

        public final void setCancelListener(@Nullable final Function0<Unit> cancelListener) {
            this.cancelListener = cancelListener;
        }

        public final void setConfirmListener(@Nullable final Function0<Unit> confirmListener) {
            this.confirmListener = confirmListener;
        }

        @NotNull
        public final Builder withConfirmListener(@NotNull final Function0<Unit> confirmListener) {
            Intrinsics.checkNotNullParameter(confirmListener, "onClickListener");
            this.confirmListener = confirmListener;
            return this;
        }
    }
}
