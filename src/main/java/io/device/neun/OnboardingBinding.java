/*
 * Holds typed references to the views of the onboarding layout, so callers reach them without
 * repeated id lookups. The inflate methods build the layout and pass its root to bind. bind looks
 * up every required child by id and constructs the binding only when all of them are found;
 * otherwise it throws, naming the first missing id. The constructor just stores what bind found.
 * getRoot and getRootView both return the root RelativeLayout, which is also stored as
 * onboardingFragmentRoot. All references are final, so a binding describes one inflated view tree
 * for its whole life.
 */
package io.device.neun;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.PagingIndicator;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final FrameLayout backgroundContainer;
    @NonNull
    public final ImageView btnNext;
    @NonNull
    public final TextView btnSkip;
    @NonNull
    public final TextView buttonStart;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final TextView description;
    @NonNull
    public final FrameLayout foregroundContainer;
    @NonNull
    public final LinearLayout llAllSet;
    @NonNull
    public final LinearLayout llAnimatedView;
    /**
     * Typed FrameLayout despite the ll prefix it shares with the LinearLayout fields; bind casts
     * to FrameLayout, so the layout's view with this id must be one.
     */
    @NonNull
    public final FrameLayout llExplore;
    @NonNull
    public final LinearLayout llPage1;
    @NonNull
    public final LinearLayout llPage2;
    @NonNull
    public final LinearLayout llPage3;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ImageView mainIcon;
    @NonNull
    public final FrameLayout navigatorContainer;
    /**
     * Same object as rootView: bind casts the root itself to RelativeLayout and passes it into
     * both constructor slots.
     */
    @NonNull
    public final RelativeLayout onboardingFragmentRoot;
    @NonNull
    public final LinearLayout pageContainer;
    @NonNull
    public final PagingIndicator pageIndicator;
    @NonNull
    public final TextView title;
    /**
     * Returned by both getRoot and getRootView.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Stores the arguments as given, with no checks. Only bind guarantees that each one was
     * actually found in the layout.
     */
    public OnboardingBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView animationView, @NonNull FrameLayout backgroundContainer, @NonNull ImageView btnNext, @NonNull TextView btnSkip, @NonNull TextView buttonStart, @NonNull FrameLayout contentContainer, @NonNull TextView description, @NonNull FrameLayout foregroundContainer, @NonNull LinearLayout llAllSet, @NonNull LinearLayout llAnimatedView, @NonNull FrameLayout llExplore, @NonNull LinearLayout llPage1, @NonNull LinearLayout llPage2, @NonNull LinearLayout llPage3, @NonNull ImageView logo, @NonNull ImageView mainIcon, @NonNull FrameLayout navigatorContainer, @NonNull RelativeLayout onboardingFragmentRoot, @NonNull LinearLayout pageContainer, @NonNull PagingIndicator pageIndicator, @NonNull TextView title) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.backgroundContainer = backgroundContainer;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.buttonStart = buttonStart;
        this.contentContainer = contentContainer;
        this.description = description;
        this.foregroundContainer = foregroundContainer;
        this.llAllSet = llAllSet;
        this.llAnimatedView = llAnimatedView;
        this.llExplore = llExplore;
        this.llPage1 = llPage1;
        this.llPage2 = llPage2;
        this.llPage3 = llPage3;
        this.logo = logo;
        this.mainIcon = mainIcon;
        this.navigatorContainer = navigatorContainer;
        this.onboardingFragmentRoot = onboardingFragmentRoot;
        this.pageContainer = pageContainer;
        this.pageIndicator = pageIndicator;
        this.title = title;
    }

    /**
     * Looks the views up one at a time in a fixed order, nesting each lookup inside the null check
     * of the previous one. It reassigns id before every lookup, so when a lookup returns null, id
     * still holds that view's id as control falls out of the nest. Each result is cast to its
     * field type, so a view with the right id but another class throws ClassCastException instead.
     */
    @NonNull
    public static OnboardingBinding bind(@NonNull View rootView) {
        int id = R.id.animation_view;
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (animationView != null) {
            id = R.id.background_container;
            FrameLayout backgroundContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (backgroundContainer != null) {
                id = R.id.btn_next;
                ImageView btnNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (btnNext != null) {
                    id = R.id.btn_skip;
                    TextView btnSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (btnSkip != null) {
                        id = R.id.button_start;
                        TextView buttonStart = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (buttonStart != null) {
                            id = R.id.content_container;
                            FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (contentContainer != null) {
                                id = R.id.description;
                                TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (description != null) {
                                    id = R.id.foreground_container;
                                    FrameLayout foregroundContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (foregroundContainer != null) {
                                        id = R.id.ll_all_set;
                                        LinearLayout llAllSet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (llAllSet != null) {
                                            id = R.id.ll_animated_view;
                                            LinearLayout llAnimatedView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (llAnimatedView != null) {
                                                id = R.id.ll_explore;
                                                FrameLayout llExplore = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (llExplore != null) {
                                                    id = R.id.ll_page1;
                                                    LinearLayout llPage1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (llPage1 != null) {
                                                        id = R.id.ll_page2;
                                                        LinearLayout llPage2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (llPage2 != null) {
                                                            id = R.id.ll_page3;
                                                            LinearLayout llPage3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (llPage3 != null) {
                                                                id = R.id.logo;
                                                                ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (logo != null) {
                                                                    id = R.id.main_icon;
                                                                    ImageView mainIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (mainIcon != null) {
                                                                        id = R.id.navigator_container;
                                                                        FrameLayout navigatorContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (navigatorContainer != null) {
                                                                            // The root is cast directly rather than looked up,
                                                                            // so bind needs a RelativeLayout root; any other
                                                                            // root class fails here with ClassCastException
                                                                            // after all earlier lookups succeeded.
                                                                            RelativeLayout onboardingFragmentRoot = (RelativeLayout) rootView;
                                                                            id = R.id.page_container;
                                                                            LinearLayout pageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (pageContainer != null) {
                                                                                id = R.id.page_indicator;
                                                                                PagingIndicator pageIndicator = (PagingIndicator) ViewBindings.findChildViewById(rootView, id);
                                                                                if (pageIndicator != null) {
                                                                                    id = R.id.title;
                                                                                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (title != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null; the root is passed twice, as rootView
                                                                                        // and as onboardingFragmentRoot.
                                                                                        return new OnboardingBinding(onboardingFragmentRoot, animationView, backgroundContainer, btnNext, btnSkip, buttonStart, contentContainer, description, foregroundContainer, llAllSet, llAnimatedView, llExplore, llPage1, llPage2, llPage3, logo, mainIcon, navigatorContainer, onboardingFragmentRoot, pageContainer, pageIndicator, title);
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
        // Example: if every view up to ll_page1 is found but ll_page2 is not, id equals
        // R.id.ll_page2 here. The message then ends with getResourceName's package:type/entry form
        // for it, ending in id/ll_page2.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return OnboardingBinding.inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Always inflates with attachToParent false, then adds the view by hand when asked; parent
     * still supplies layout params during inflation. Passing true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @MaybeNull ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.onboarding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs on the freshly inflated root, so a layout missing any required id fails right
        // here.
        return OnboardingBinding.bind(view);
    }

    /**
     * Both getters return the same root; getRoot is typed View to satisfy ViewBinding, while
     * getRootView keeps the RelativeLayout type.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return this.rootView;
    }
}
