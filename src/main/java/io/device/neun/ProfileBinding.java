/*
 * Holds direct references to the views of the profile layout so callers can reach them without
 * looking each one up. An instance comes either from inflate, which inflates the layout and hands
 * its root to bind, or from bind alone on a view that is already inflated. bind looks up a fixed
 * sequence of child ids one at a time and builds the binding only if every one is found. The first
 * missing id ends the search with a NullPointerException that names it. The root must be a
 * ScrollView, because it is cast and stored both as the root and as profileLayout.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final TextView accountStatusEdit;
    @NonNull
    public final TextView accountStatusLabel;
    @NonNull
    public final TextView activeConnectionEdit;
    @NonNull
    public final TextView activeConnectionLabel;
    @NonNull
    public final TextView authenticationCodeEdit;
    @NonNull
    public final TextView authenticationCodeLabel;
    @NonNull
    public final TextView createdDateEdit;
    @NonNull
    public final TextView createdDateLabel;
    @NonNull
    public final TextView expiredDateEdit;
    @NonNull
    public final TextView expiredDateLabel;
    @NonNull
    public final TextView isTrialEdit;
    @NonNull
    public final TextView isTrialLabel;
    @NonNull
    public final TextView maxConnectionEdit;
    @NonNull
    public final TextView maxConnectionLabel;
    /**
     * Always the same object as rootScrollView, since bind passes the root view for both; it is
     * not found by id.
     */
    @NonNull
    public final ScrollView profileLayout;
    @NonNull
    public final TextView profileTitle;
    /**
     * Found by id cl_root_profile, the first view bind checks.
     */
    @NonNull
    public final ConstraintLayout profileContent;
    /**
     * Returned by both getRoot and getScrollView.
     */
    @NonNull
    public final ScrollView rootScrollView;
    @NonNull
    public final TextView userNameEdit;
    @NonNull
    public final TextView userNameLabel;

    /**
     * Parameter order differs from field declaration order. bind calls this with arguments in
     * exactly this order, with the two ScrollView values in first and eleventh place.
     */
    public ProfileBinding(@NonNull ScrollView scrollView, @NonNull ConstraintLayout profileContent,
                           @NonNull TextView accountStatusEdit, @NonNull TextView activeConnectionEdit,
                           @NonNull TextView authenticationCodeEdit, @NonNull TextView createdDateEdit,
                           @NonNull TextView expiredDateEdit, @NonNull TextView isTrialEdit,
                           @NonNull TextView maxConnectionEdit, @NonNull TextView userNameEdit,
                           @NonNull ScrollView profileLayout, @NonNull TextView accountStatusLabel,
                           @NonNull TextView activeConnectionLabel, @NonNull TextView authenticationCodeLabel,
                           @NonNull TextView createdDateLabel, @NonNull TextView expiredDateLabel,
                           @NonNull TextView isTrialLabel, @NonNull TextView maxConnectionLabel,
                           @NonNull TextView profileTitle, @NonNull TextView userNameLabel) {
        this.rootScrollView = scrollView;
        this.profileContent = profileContent;
        this.accountStatusEdit = accountStatusEdit;
        this.activeConnectionEdit = activeConnectionEdit;
        this.authenticationCodeEdit = authenticationCodeEdit;
        this.createdDateEdit = createdDateEdit;
        this.expiredDateEdit = expiredDateEdit;
        this.isTrialEdit = isTrialEdit;
        this.maxConnectionEdit = maxConnectionEdit;
        this.userNameEdit = userNameEdit;
        this.profileLayout = profileLayout;
        this.accountStatusLabel = accountStatusLabel;
        this.activeConnectionLabel = activeConnectionLabel;
        this.authenticationCodeLabel = authenticationCodeLabel;
        this.createdDateLabel = createdDateLabel;
        this.expiredDateLabel = expiredDateLabel;
        this.isTrialLabel = isTrialLabel;
        this.maxConnectionLabel = maxConnectionLabel;
        this.profileTitle = profileTitle;
        this.userNameLabel = userNameLabel;
    }

    @NonNull
    public ScrollView getScrollView() {
        // Returns the same view as getRoot.
        return rootScrollView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The root is the ScrollView passed first to the constructor, which bind takes from the
        // view it was given.
        return rootScrollView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root gets no layout parameters from a container
        // and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the returned view is the layout's own root rather
        // than parent. When parent is given, it only supplies layout parameters.
        View root = inflater.inflate(R.layout.profile, parent, false);
        // With attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            // Only this branch places the root in a container. With attachToParent false the
            // caller must add the returned root itself.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // viewId always holds the id of the lookup just made. When a lookup returns null and the
        // nesting falls through, the error below names that id.
        int viewId = R.id.cl_root_profile;
        // findChildViewById looks among rootView's descendants and returns null when no view has
        // the id. Each result is cast, so a view of the wrong type throws ClassCastException
        // instead.
        ConstraintLayout profileContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (profileContent != null) {
            // Order of checks: cl_root_profile, then the eight edt_ views, then the txt_ views,
            // with the profile title checked just before the user name label.
            viewId = R.id.edt_account_status;
            TextView accountStatusEdit = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (accountStatusEdit != null) {
                viewId = R.id.edt_active_connection;
                TextView activeConnectionEdit = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (activeConnectionEdit != null) {
                    viewId = R.id.edt_authentication_code;
                    TextView authenticationCodeEdit = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (authenticationCodeEdit != null) {
                        viewId = R.id.edt_created_date;
                        TextView createdDateEdit = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                        if (createdDateEdit != null) {
                            viewId = R.id.edt_expired_date;
                            TextView expiredDateEdit = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (expiredDateEdit != null) {
                                viewId = R.id.edt_is_trial;
                                TextView isTrialEdit = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (isTrialEdit != null) {
                                    viewId = R.id.edt_max_connection;
                                    TextView maxConnectionEdit = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (maxConnectionEdit != null) {
                                        viewId = R.id.edt_user_name;
                                        TextView userNameEdit = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (userNameEdit != null) {
                                            // Not a lookup: the root itself is cast to ScrollView
                                            // here, which throws ClassCastException if the layout
                                            // root is another type.
                                            ScrollView profileLayout = (ScrollView) rootView;
                                            viewId = R.id.txt_account_status;
                                            TextView accountStatusLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (accountStatusLabel != null) {
                                                viewId = R.id.txt_active_connection;
                                                TextView activeConnectionLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (activeConnectionLabel != null) {
                                                    viewId = R.id.txt_authentication_code;
                                                    TextView authenticationCodeLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (authenticationCodeLabel != null) {
                                                        viewId = R.id.txt_created_date;
                                                        TextView createdDateLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (createdDateLabel != null) {
                                                            viewId = R.id.txt_expired_date;
                                                            TextView expiredDateLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (expiredDateLabel != null) {
                                                                viewId = R.id.txt_is_trial;
                                                                TextView isTrialLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (isTrialLabel != null) {
                                                                    viewId = R.id.txt_max_connection;
                                                                    TextView maxConnectionLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (maxConnectionLabel != null) {
                                                                        viewId = R.id.txt_profile_title;
                                                                        TextView profileTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (profileTitle != null) {
                                                                            viewId = R.id.txt_user_name;
                                                                            TextView userNameLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (userNameLabel != null) {
                                                                                // rootView is passed twice, as the root and as
                                                                                // profileLayout, which is why those two fields hold
                                                                                // the same view.
                                                                                return new ProfileBinding((ScrollView) rootView, profileContent, accountStatusEdit, activeConnectionEdit, authenticationCodeEdit, createdDateEdit, expiredDateEdit, isTrialEdit, maxConnectionEdit, userNameEdit, profileLayout, accountStatusLabel, activeConnectionLabel, authenticationCodeLabel, createdDateLabel, expiredDateLabel, isTrialLabel, maxConnectionLabel, profileTitle, userNameLabel);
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
        // Reached only when some lookup returned null. For example, if edt_is_trial is absent,
        // viewId still holds its id and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(viewId);
        // A missing view is reported by throwing rather than by returning null, so callers never
        // receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
