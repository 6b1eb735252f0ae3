/*
 * Appends each typed digit to the password holder until it has four characters, then to the
 * confirmation holder until that has four, and redraws the matching four digit views through
 * ListSelector.fillDigits. The third argument to fillDigits is the selected state of the matching
 * toggle button. Both holders are Ref.ObjectRef cells shared with the PasswordDialog click
 * handlers, so deletes made there and appends made here change the same string.
 */
package io.device.neun;

import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DigitKeyListener implements MessageListener
{
    /**
     * Shared with the delete, toggle and confirm handlers built in PasswordDialog.setupViews, so
     * its content is the current state of the first entry.
     */
    public final Ref.ObjectRef<String> pwd;
    public final List<TextView> pwdIds;
    public final PasswordDialog dialog;
    public final Ref.ObjectRef<String> confirmPwd;
    public final List<TextView> confirmIds;

    public DigitKeyListener(final Ref.ObjectRef<String> pwd, final List<? extends TextView> pwdIds, final PasswordDialog dialog, final Ref.ObjectRef<String> confirmPwd, final List<? extends TextView> confirmIds) {
        super();
        this.pwd = pwd;
        this.pwdIds = (List<TextView>) pwdIds;
        this.dialog = dialog;
        this.confirmPwd = confirmPwd;
        this.confirmIds = (List<TextView>) confirmIds;
    }

    @Override
    public void onMessage(@NonNullParam String s) {
        Intrinsics.checkNotNullParameter(s, "digit");
        // The confirmation receives digits only once the first entry holds four characters, and
        // digits are ignored when both are full. Example: pwd "1234", confirmPwd "5" and digit "6"
        // give confirmPwd "56".
        if (this.pwd.element.length() < 4) {
            this.pwd.element = new StringBuilder().append(this.pwd.element).append(s).toString();
            s = this.pwd.element;
            PasswordDialogBinding2 binding = PasswordDialog.getBinding(this.dialog);
            // binding is set in setupViews before this listener is attached, so this branch throws
            // only if a key event arrives before that.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                binding = null;
            }
            ListSelector.fillDigits(this.pwdIds, s, binding.btnTogglePwd.isSelected());
        }
        else if (this.confirmPwd.element.length() < 4) {
            this.confirmPwd.element = new StringBuilder().append(this.confirmPwd.element).append(s).toString();
            s = this.confirmPwd.element;
            PasswordDialogBinding2 binding = PasswordDialog.getBinding(this.dialog);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
                binding = null;
            }
            ListSelector.fillDigits(this.confirmIds, s, binding.btnToggleConfirmPwd.isSelected());
        }
    }
}
