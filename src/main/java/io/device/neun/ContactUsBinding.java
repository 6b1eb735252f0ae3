/*
 * Holds direct references to the views of the contact-us layout, so callers can reach the email,
 * number, Skype and Telegram rows without repeated lookups. inflate creates the layout and hands
 * it to bind, which finds each required child by ID and builds the holder, throwing if any child
 * is absent. The root is a ConstraintLayout and is stored twice, as rootView and as contactUsRoot.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactUsBinding implements ViewBinding {
    /**
     * Returned by both getRoot and getRootLayout; it is the same object as contactUsRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contactUsRoot;

    @NonNull
    public final ImageView emailIcon;

    @NonNull
    public final ImageView numberIcon;

    @NonNull
    public final ImageView skypeIcon;

    @NonNull
    public final ImageView telegramIcon;

    @NonNull
    public final FrameLayout emailLayout;

    @NonNull
    public final FrameLayout numberLayout;

    @NonNull
    public final FrameLayout skypeLayout;

    @NonNull
    public final FrameLayout telegramLayout;

    @NonNull
    public final TextView contactUsTitle;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView numberText;

    @NonNull
    public final TextView skypeText;

    @NonNull
    public final TextView telegramText;

    /**
     * Takes every view already resolved; bind passes the root for both of the first two
     * parameters.
     */
    public ContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRootContactUs, @NonNull ImageView imgEmail,
            @NonNull ImageView imgNumber, @NonNull ImageView imgSkype, @NonNull ImageView imgTelegram,
                             @NonNull FrameLayout layoutEmail, @NonNull FrameLayout layoutNumber, @NonNull FrameLayout layoutSkype,
                             @NonNull FrameLayout layoutTelegram, @NonNull TextView txtContactUsTitle, @NonNull TextView txtEmail,
                             @NonNull TextView txtNumber, @NonNull TextView txtSkype, @NonNull TextView txtTelegram) {
        this.rootView = rootView;
        this.contactUsRoot = clRootContactUs;
        this.emailIcon = imgEmail;
        this.numberIcon = imgNumber;
        this.skypeIcon = imgSkype;
        this.telegramIcon = imgTelegram;
        this.emailLayout = layoutEmail;
        this.numberLayout = layoutNumber;
        this.skypeLayout = layoutSkype;
        this.telegramLayout = layoutTelegram;
        this.contactUsTitle = txtContactUsTitle;
        this.emailText = txtEmail;
        this.numberText = txtNumber;
        this.skypeText = txtSkype;
        this.telegramText = txtTelegram;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root by hand when asked. parent may be
     * null only when attachToParent is false; when given, it still supplies the inflated root's
     * layout parameters.
     */
    @NonNull
    public static ContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout.contactUs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ContactUsBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout)rootView;
        // id is updated before each lookup, so on failure it holds the ID of the first view not
        // found. The thirteen lookups run in a fixed order: the four images, then the four frames,
        // then the five text views.
        int id = AppResources.Id.imgEmail;
        ImageView imgEmail = (ImageView)ViewBindings.findChildViewById(rootView, id);
        if (imgEmail != null) {
            id = AppResources.Id.imgNumber;
            ImageView imgNumber = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (imgNumber != null) {
                id = AppResources.Id.imgSkype;
                ImageView imgSkype = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (imgSkype != null) {
                    id = AppResources.Id.imgTelegram;
                    ImageView imgTelegram = (ImageView)ViewBindings.findChildViewById(rootView, id);
                    if (imgTelegram != null) {
                        id = AppResources.Id.layoutEmail;
                        FrameLayout layoutEmail = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                        if (layoutEmail != null) {
                            id = AppResources.Id.layoutNumber;
                            FrameLayout layoutNumber = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                            if (layoutNumber != null) {
                                id = AppResources.Id.layoutSkype;
                                FrameLayout layoutSkype = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                                if (layoutSkype != null) {
                                    id = AppResources.Id.layoutTelegram;
                                    FrameLayout layoutTelegram = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (layoutTelegram != null) {
                                        id = AppResources.Id.txtContactUsTitle;
                                        TextView txtContactUsTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (txtContactUsTitle != null) {
                                            id = AppResources.Id.txtEmail;
                                            TextView txtEmail = (TextView)ViewBindings.findChildViewById(rootView, id);
                                            if (txtEmail != null) {
                                                id = AppResources.Id.txtNumber;
                                                TextView txtNumber = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (txtNumber != null) {
                                                    id = AppResources.Id.txtSkype;
                                                    TextView txtSkype = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                    if (txtSkype != null) {
                                                        id = AppResources.Id.txtTelegram;
                                                        TextView txtTelegram = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                        if (txtTelegram != null) {
                                                            return new ContactUsBinding(root, root, imgEmail, imgNumber, imgSkype, imgTelegram, layoutEmail,
                                                                    layoutNumber, layoutSkype, layoutTelegram, txtContactUsTitle, txtEmail, txtNumber, txtSkype, txtTelegram);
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

        // Reached only when a lookup returned null. The message names that view's resource; for
        // example, if only txtSkype is absent, it carries the resource name of txtSkype's ID.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
