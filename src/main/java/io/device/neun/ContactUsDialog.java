/*
 * Builds a cancelable dialog that shows the reseller contact details held in the device model from
 * PrefsStore. The constructor stores the activity, and onCreate later uses it to get the inflater
 * for the layout binding. onCreate walks from the model to its data and then to the reseller, and
 * fills in the fields only when all three are non-null. The close button is wired on every path,
 * and its listener sends each click to a static helper that dismisses the dialog.
 */
package io.device.neun;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.purpleneu.models.AppDeviceModel;
import com.galvalio.purpleneu.models.DeviceData;
import com.galvalio.purpleneu.models.Reseller;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
@SourceDebugExtension("SMAP\nContactUsDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ContactUsDialog.kt\ncom/video/tv/player/utils/dialogs/ContactUsDialog\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,48:1\n256#2,2:49\n256#2,2:51\n256#2,2:53\n256#2,2:55\n256#2,2:57\n256#2,2:59\n256#2,2:61\n*S KotlinDebug\n*F\n+ 1 ContactUsDialog.kt\ncom/video/tv/player/utils/dialogs/ContactUsDialog\n*L\n26#1:49,2\n29#1:51,2\n31#1:53,2\n33#1:55,2\n35#1:57,2\n37#1:59,2\n39#1:61,2\n*E\n")
public final class ContactUsDialog extends Dialog {

    /**
     * Used only in onCreate as the inflater source; the constructor's null check keeps it
     * non-null.
     */
    @NotNull
    public final Activity activity2;

    public ContactUsDialog(@NotNull Activity mActivity) {
        super(mActivity, AppResources.Style.DialogTheme);
        // Throws NullPointerException at construction if no activity is given, so onCreate can
        // rely on activity2.
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        this.activity2 = mActivity;
    }

    /**
     * Static target of the close button's listener; the dialog is passed in explicitly as this$0
     * and dismissed.
     */
    public static final void onCreate$lambda$7(ContactUsDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    @Override // android.app.Dialog
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates through the activity's LayoutInflater rather than the dialog's own context.
        DialogContactUsBinding binding = DialogContactUsBinding.inflate(LayoutInflater.from(this.activity2));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(mActivity))");
        setContentView(binding.root);
        // The back key can also cancel the dialog, alongside the close button.
        setCancelable(true);
        // If the model, its data or its reseller is null, no field is touched, so every view keeps
        // the visibility and text set in the layout.
        AppDeviceModel model = PrefsStore.INSTANCE.getDeviceModel();
        if (model != null) {
            DeviceData data = model.getData();
            if (data != null) {
                Reseller reseller = data.getReseller();
                if (reseller != null) {
                    View txtEmail = binding.txtEmail;
                    Intrinsics.checkNotNullExpressionValue(txtEmail, "binding.txtEmail");
                    // The email view is always set to View.GONE here, so its text is filled in
                    // but never shown.
                    txtEmail.setVisibility(View.GONE);
                    binding.txtEmail.setText(reseller.getEmail());
                    // Each contact field is shown only when ListSelector.isEmpty is false, and
                    // otherwise removed from the layout (View.GONE), so no blank rows are left.
                    if (!ListSelector.isEmpty(reseller.getWhatsup_no())) {
                        View txtNumber = binding.txtNumber;
                        Intrinsics.checkNotNullExpressionValue(txtNumber, "binding.txtNumber");
                        txtNumber.setVisibility(View.VISIBLE);
                        // Text is written only in the visible branch, so a hidden field keeps
                        // whatever text the layout gave it.
                        binding.txtNumber.setText(reseller.getWhatsup_no());
                    } else {
                        View txtNumber2 = binding.txtNumber;
                        Intrinsics.checkNotNullExpressionValue(txtNumber2, "binding.txtNumber");
                        // For example, when the reseller has no WhatsApp number, the row is hidden
                        // and the Skype and Telegram checks still run independently.
                        txtNumber2.setVisibility(View.GONE);
                    }
                    if (!ListSelector.isEmpty(reseller.getSkype_id())) {
                        View txtSkype = binding.txtSkype;
                        Intrinsics.checkNotNullExpressionValue(txtSkype, "binding.txtSkype");
                        txtSkype.setVisibility(View.VISIBLE);
                        binding.txtSkype.setText(reseller.getSkype_id());
                    } else {
                        View txtSkype2 = binding.txtSkype;
                        Intrinsics.checkNotNullExpressionValue(txtSkype2, "binding.txtSkype");
                        txtSkype2.setVisibility(View.GONE);
                    }
                    if (!ListSelector.isEmpty(reseller.getTelegram_id())) {
                        View txtTelegram = binding.txtTelegram;
                        Intrinsics.checkNotNullExpressionValue(txtTelegram, "binding.txtTelegram");
                        txtTelegram.setVisibility(View.VISIBLE);
                        binding.txtTelegram.setText(reseller.getTelegram_id());
                    } else {
                        View txtTelegram2 = binding.txtTelegram;
                        Intrinsics.checkNotNullExpressionValue(txtTelegram2, "binding.txtTelegram");
                        txtTelegram2.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Registered outside the null chain, so the dialog can be closed even when no contact data
        // exists.
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ContactUsDialog.onCreate$lambda$7(ContactUsDialog.this, view);
            }
        });
    }
}
