/*
 * Runs a three-page onboarding flow inside an OnBoardingActivity. A logo animation plays first,
 * then an enter animation reveals the page indicator, title and description, and D-pad, Back and
 * click input move between pages with slide animations. Each page is identified by its string key
 * in pageKeys, and every page change rewrites the title text and toggles the per-page panels by
 * comparing that key. The logoAnimationFinished, enterAnimationFinished and currentPageIndex
 * fields are shared by the listeners, saved in onSaveInstanceState and restored in onViewCreated,
 * and paging is ignored until logoAnimationFinished is true. Subclasses supply the header,
 * content, footer and description through the abstract factory methods, which populatePage calls
 * once the view exists.
 */
package com.galvalio.purpleneu.onboarding

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.PagingIndicator
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.galvalio.purpleneu.base.BaseFragment
import io.device.neun.R
import androidx.leanback.R as UiR
import java.util.Locale

/**
 * Subclasses must supply the page content, header, footer and description factories, and may
 * override onPageChanged and onOnboardingFinished.
 */
abstract class OnboardingSupportFragment : BaseFragment(), View.OnClickListener {

    /**
     * Timing constants are in milliseconds, and the KEY_* strings name the Bundle entries written
     * in onSaveInstanceState and read back in onViewCreated.
     */
    companion object {
        const val DEBUG = false
        const val LOG_TAG = "OnboardingF"
        const val LOGO_ANIMATION_DURATION = 1333L
        const val FADE_DURATION = 417L
        const val STAGGER_DELAY = 33L
        const val SLIDE_DELAY = 500L
        const val SLIDE_DISTANCE_DP = 60

        const val KEY_CURRENT_PAGE_INDEX = "leanback.onboarding.current_page_index"
        const val KEY_LOGO_ANIMATION_FINISHED = "leanback.onboarding.logo_animation_finished"
        const val KEY_ENTER_ANIMATION_FINISHED = "leanback.onboarding.enter_animation_finished"
        val DECELERATE_INTERPOLATOR: TimeInterpolator = DecelerateInterpolator()
        val ACCELERATE_INTERPOLATOR: TimeInterpolator = AccelerateInterpolator()

        /**
         * Pixel form of SLIDE_DISTANCE_DP, filled by onCreateView while it is still zero and then
         * shared by every instance because it lives in the companion; for example, 60 dp at a
         * scaledDensity of 2.0 gives 120 px.
         */
        var SLIDE_DISTANCE = 0
    }

    /**
     * Shared by pagingIndicator, titleView and actionButton. On the last page it returns RESULT_OK
     * to the activity, finishes it and then calls onOnboardingFinished; on any earlier page it
     * advances one page. Clicks are dropped while the logo animation is still running.
     */
    private val onNextClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            if (!logoAnimationFinished) {
                return
            }
            if (currentPageIndex == pageCount - 1) {
                val intent = Intent()
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
                onOnboardingFinished()
            } else {
                moveNext()
            }
        }
    }

    /**
     * Until the logo animation ends, this consumes every key except Back, so Back can still leave
     * the screen. Afterwards it ignores ACTION_DOWN and acts on the key-up, mapping left and right
     * through layoutLtr so that DPAD_LEFT advances in a right-to-left layout.
     */
    private val onKeyListener = object : View.OnKeyListener {
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            if (!logoAnimationFinished) {
                return keyCode != KeyEvent.KEYCODE_BACK
            }
            if (event.action == KeyEvent.ACTION_DOWN) {
                return false
            }
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (layoutLtr) {
                        movePrevious()
                    } else {
                        moveNext()
                    }
                    return true
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (layoutLtr) {
                        moveNext()
                    } else {
                        movePrevious()
                    }
                    return true
                }
                // Back on the first page returns false so the key falls through to default
                // handling; on later pages it steps back one page and is consumed.
                KeyEvent.KEYCODE_BACK -> {
                    if (currentPageIndex == 0) {
                        return false
                    }
                    movePrevious()
                    return true
                }
            }
            return false
        }
    }

    /**
     * Set in onCreate; the cast requires the hosting activity to be an OnBoardingActivity.
     */
    private var activity: OnBoardingActivity? = null

    /**
     * Built by initThemeWrapper and left null when no onboarding theme resolves, in which case
     * cloneWithTheme hands back the inflater unchanged.
     */
    private var themeWrapper: ContextThemeWrapper? = null
    var pagingIndicator: PagingIndicator? = null
    var titleView: View? = null
    var actionButton: View? = null
    private var logoImage: ImageView? = null
    private var contentContainer: FrameLayout? = null
    private var headerTextView: TextView? = null
    private var footerTextView: TextView? = null
    private var decorImage: ImageView? = null
    private var iconImage: ImageView? = null
    var pageTitleView: TextView? = null
    var deviceTypeView: View? = null
    var languageView: View? = null
    var privacyView: View? = null
    var allSetView: View? = null
    var pageDescriptionView: TextView? = null
    var descriptionView: View? = null
    var checkAnimationView: LottieAnimationView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Read from the configuration in onCreateView and used only by the key listener;
     * createSlideAnimator reads the root view's own layout direction instead.
     */
    var layoutLtr: Boolean = false
    /**
     * Holds the running page-change or enter animation, so that animatePageChange can end it
     * before starting the next one.
     */
    private var currentAnimator: AnimatorSet? = null
    var logoResId: Int = 0
    /**
     * Zero means no icon. When iconImage already exists the setter shows the icon at once;
     * otherwise populatePage applies it later.
     */
    var iconResId: Int = 0
        set(value) {
            field = value
            if (iconImage != null) {
                iconImage!!.setImageResource(value)
                iconImage!!.visibility = View.VISIBLE
            }
        }
    /**
     * Gates all paging. It is set by LogoAnimationListener, by the fallbacks in onViewCreated, or
     * restored from saved state.
     */
    var logoAnimationFinished: Boolean = false
    /**
     * Becomes true when the enter AnimatorSet ends; once true, later playEnterAnimation calls only
     * repopulate the page.
     */
    var enterAnimationFinished: Boolean = false
    var skipAnimations: Boolean = false

    var currentPageIndex: Int = 0
    private var titleTextSet: Boolean = false
    /**
     * Each styling property has a matching *Set flag, so a value assigned before onCreateView is
     * re-applied there to the freshly inflated views.
     */
    var titleTextColor: Int = 0
        set(value) {
            field = value
            titleTextColorSet = true
            pageTitleView?.setTextColor(value)
        }
    var descriptionTextColor: Int = 0
        set(value) {
            field = value
            descriptionTextColorSet = true
        }
    private var descriptionTextColorSet: Boolean = false
    /**
     * The setter writes straight to titleView, which must be a TextView for the cast to succeed.
     */
    var titleText: CharSequence? = null
        set(value) {
            field = value
            titleTextSet = true
            titleView?.let {
                (it as TextView).text = value
            }
        }
    private var titleTextColorSet: Boolean = false
    private var arrowBackgroundColorSet: Boolean = false
    private var dotBackgroundColorSet: Boolean = false
    var arrowColor: Int = 0
        @SuppressLint("RestrictedApi")
        set(value) {
            field = value
            arrowColorSet = true
            pagingIndicator?.setArrowColor(value)
        }
    var dotBackgroundColor: Int = 0
        @SuppressLint("RestrictedApi")
        set(value) {
            field = value
            dotBackgroundColorSet = true
            pagingIndicator?.setDotBackgroundColor(value)
        }
    private var arrowColorSet: Boolean = false
    var arrowBackgroundColor: Int = 0
        @SuppressLint("RestrictedApi")
        set(value) {
            field = value
            arrowBackgroundColorSet = true
            pagingIndicator?.setArrowBackgroundColor(value)
        }

    /**
     * Called from populatePage with the current page key; a non-null result is added to
     * R.id.content_container, and that container is made visible.
     */
    protected abstract fun createPageContent(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        pageTitle: CharSequence?
    ): View?

    protected fun createTitleAnimator(): Animator {
        // Enter animators are inflated fresh on each call because startEnterAnimation sets its own
        // target on each returned instance.
        return AnimatorInflater.loadAnimator(context, UiR.animator.lb_onboarding_title_enter)
    }

    protected fun createDescriptionAnimator(): Animator {
        return AnimatorInflater.loadAnimator(context, UiR.animator.lb_onboarding_description_enter)
    }

    /**
     * Returning null here makes startLogoAnimation report false when no logoResId is set, so
     * callers mark the logo as finished and go straight to the enter animation.
     */
    protected fun createLogoAnimator(): Animator? {
        return null
    }

    /**
     * A null extra animator is simply left out of the enter AnimatorSet.
     */
    protected fun createExtraAnimator(): Animator? {
        return null
    }

    /**
     * -1 tells initThemeWrapper to look up the onboardingTheme attribute from the current theme
     * instead of using a fixed style.
     */
    protected fun getThemeResId(): Int {
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = requireActivity() as OnBoardingActivity
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The theme wrapper must exist before inflation so that cloneWithTheme can apply it to the
        // onboarding layout.
        initThemeWrapper()

        val themedInflater = cloneWithTheme(inflater)
        val root = themedInflater.inflate(R.layout.onboarding, container, false) as ViewGroup

        layoutLtr = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR

        // Initialize views
        pagingIndicator = root.findViewById<View>(R.id.page_indicator) as PagingIndicator
        // The skip button finishes the activity with RESULT_OK from any page and, unlike
        // onNextClickListener, does not wait for the logo animation.
        val finishButton: TextView? = root.findViewById(R.id.btn_skip)
        finishButton?.setOnClickListener {
            val intent = Intent()
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
            onOnboardingFinished()
        }
        // The indicator, title and action button share the same click and key listeners, so input
        // behaves the same wherever focus sits.
        pagingIndicator?.setOnClickListener(onNextClickListener)
        pagingIndicator?.setOnKeyListener(onKeyListener)

        titleView = root.findViewById(R.id.button_start)
        actionButton = root.findViewById(R.id.btn_next)

        titleView?.setOnClickListener(onNextClickListener)
        actionButton?.setOnClickListener(onNextClickListener)
        titleView?.setOnKeyListener(onKeyListener)
        actionButton?.setOnKeyListener(onKeyListener)

        iconImage = root.findViewById<View>(R.id.main_icon) as ImageView
        logoImage = root.findViewById<View>(R.id.logo) as ImageView

        pageTitleView = root.findViewById<View>(R.id.title) as TextView
        pageDescriptionView = root.findViewById<View>(R.id.description) as TextView
        // This TextView stays hidden and only receives text from getPageDescription;
        // descriptionView is the view that the animations move.
        pageDescriptionView?.visibility = View.GONE

        descriptionView = root.findViewById(R.id.ll_animated_view)
        deviceTypeView = root.findViewById(R.id.ll_page1)
        languageView = root.findViewById(R.id.ll_page2)
        privacyView = root.findViewById(R.id.ll_page3)
        allSetView = root.findViewById(R.id.ll_all_set)
        checkAnimationView = root.findViewById(R.id.animation_view)

        contentContainer = root.findViewById(R.id.ll_explore)

        // Setup default pages
        setupPages()

        // Re-applies styling that was assigned before the views existed, as recorded by the *Set
        // flags.
        if (titleTextColorSet) {
            pageTitleView?.setTextColor(titleTextColor)
        }
        if (descriptionTextColorSet) {
            pageDescriptionView?.setTextColor(descriptionTextColor)
        }
        if (dotBackgroundColorSet) {
            pagingIndicator?.setDotBackgroundColor(dotBackgroundColor)
        }
        if (arrowColorSet) {
            pagingIndicator?.setArrowColor(arrowColor)
        }
        if (arrowBackgroundColorSet) {
            pagingIndicator?.setArrowBackgroundColor(arrowBackgroundColor)
        }
        if (titleTextSet) {
            (titleView as TextView?)!!.setText(titleText)
        }

        val ctx = context
        // Computed only while SLIDE_DISTANCE is still zero, so later instances reuse the first
        // result.
        if (SLIDE_DISTANCE == 0) {
            SLIDE_DISTANCE =
                (SLIDE_DISTANCE_DP * ctx!!.resources.displayMetrics.scaledDensity).toInt()
        }

        return root
    }

    /**
     * The order of these keys defines page order and pageCount. Each key is also the title shown
     * and the string the update*Visibility methods match against.
     */
    private fun setupPages() {
        pageKeys.clear()
        pageKeys.add("Device Type")
        pageKeys.add("Select Language")
        pageKeys.add("Privacy Consent")
    }

    protected abstract fun getPageDescription(pageIndex: Int): CharSequence?

    private fun initThemeWrapper() {
        // Uses getThemeResId when it is not -1; otherwise it resolves the onboardingTheme
        // attribute and leaves themeWrapper null if that attribute is absent.
        val context = context
        val themeResId = getThemeResId()
        if (themeResId == -1) {
            val tv = TypedValue()
            if (context!!.theme.resolveAttribute(UiR.attr.onboardingTheme, tv, true)) {
                themeWrapper = ContextThemeWrapper(context, tv.resourceId)
            }
        } else {
            themeWrapper = ContextThemeWrapper(context, themeResId)
        }
    }

    fun cloneWithTheme(inflater: LayoutInflater): LayoutInflater {
        val localThemeWrapper = themeWrapper
        return if (localThemeWrapper == null)
            inflater
        else
            inflater.cloneInContext(localThemeWrapper as Context)
    }

    /**
     * Each update*Visibility method lower-cases both strings and compares them ignoring case,
     * showing its panel only when the page key matches its label; for example, the key Select
     * Language shows languageView and hides the device-type and privacy panels.
     */
    private fun updateAllSetVisibility(str: CharSequence) {
        if ("All set!".lowercase(Locale.ROOT).equals(
                str.toString().lowercase(Locale.ROOT),
                true
            )
        ) {
            // The check animation plays only while the all-set panel is shown and is cancelled
            // when it is hidden.
            allSetView!!.visibility = View.VISIBLE
            checkAnimationView?.playAnimation()
        } else {
            allSetView!!.visibility = View.GONE
            checkAnimationView?.cancelAnimation()
        }
    }

    private fun updateDeviceTypeVisibility(str: CharSequence) {
        if ("Device Type".lowercase(Locale.ROOT).equals(
                str.toString().lowercase(Locale.ROOT),
                true
            )
        ) {
            deviceTypeView!!.visibility = View.VISIBLE
        } else {
            deviceTypeView!!.visibility = View.GONE
        }
    }

    private fun updateLanguageVisibility(str: CharSequence) {
        if ("Select Language".lowercase(Locale.ROOT).equals(
                str.toString().lowercase(Locale.ROOT),
                true
            )
        ) {
            languageView!!.visibility = View.VISIBLE
        } else {
            languageView!!.visibility = View.GONE
        }
    }

    private fun updatePrivacyVisibility(str: CharSequence) {
        if ("Privacy Consent".lowercase(Locale.ROOT).equals(
                str.toString().lowercase(Locale.ROOT),
                true
            )
        ) {
            privacyView!!.visibility = View.VISIBLE
            // Reaching the privacy page moves focus back to the page indicator, where the key and
            // click listeners are attached.
            pagingIndicator?.requestFocus()
        } else {
            privacyView!!.visibility = View.GONE
        }
    }

    /**
     * Saves only the page index and the two animation flags, which onViewCreated uses to decide
     * which animation to resume.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_CURRENT_PAGE_INDEX, currentPageIndex)
        outState.putBoolean(KEY_LOGO_ANIMATION_FINISHED, logoAnimationFinished)
        outState.putBoolean(KEY_ENTER_ANIMATION_FINISHED, enterAnimationFinished)
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On a fresh start the state is reset, and the logo animation waits for a pre-draw pass so
        // the views are laid out. The listener removes itself first so it runs only once.
        if (savedInstanceState == null) {
            currentPageIndex = 0
            logoAnimationFinished = false
            enterAnimationFinished = false
            pagingIndicator?.onPageSelected(0, false)
            view.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        requireView().viewTreeObserver.removeOnPreDrawListener(this)
                        // When no logo animation could start, the logo is treated as done and the
                        // enter animation plays directly.
                        if (!startLogoAnimation()) {
                            logoAnimationFinished = true
                            playEnterAnimation()
                        }
                        return true
                    }
                }
            )
        } else {
            // On restore, an unfinished logo animation is started again. Otherwise
            // playEnterAnimation repopulates the page and animates only if the enter animation had
            // not finished.
            currentPageIndex = savedInstanceState.getInt(KEY_CURRENT_PAGE_INDEX)
            logoAnimationFinished = savedInstanceState.getBoolean(KEY_LOGO_ANIMATION_FINISHED)
            enterAnimationFinished = savedInstanceState.getBoolean(KEY_ENTER_ANIMATION_FINISHED)
            if (!logoAnimationFinished) {
                if (!startLogoAnimation()) {
                    logoAnimationFinished = true
                    playEnterAnimation()
                }
            } else {
                playEnterAnimation()
            }
        }

        loadOnboardingState()

        // Focus goes to the indicator so that D-pad keys reach onKeyListener.
        pagingIndicator?.requestFocus()
    }

    /**
     * Filled by setupPages during onCreateView, before onViewCreated triggers any getPageKey call.
     */
    private val pageKeys = ArrayList<String>()

    private fun loadOnboardingState() {
        // The flag is read, but its value is not used
        val onboardingEnabled = appData.onboardingEnabled
    }

    protected abstract fun createHeaderView(inflater: LayoutInflater?, container: ViewGroup?): View?

    protected abstract fun createFooterView(inflater: LayoutInflater?, container: ViewGroup?): View?

    protected open fun onOnboardingFinished() {
        // Override in subclass if needed
    }

    /**
     * Builds a fade plus horizontal slide lasting FADE_DURATION. towardsEnd picks the sign of the
     * offset: incoming views start at that offset and slide to 0, and outgoing views slide from 0
     * to it. For example, in a left-to-right layout Gravity.END gives +SLIDE_DISTANCE, so the view
     * enters from the right; Gravity.RIGHT counts as toward the end in either direction.
     */
    private fun createSlideAnimator(
        view: View?,
        isIn: Boolean,
        gravity: Int,
        delay: Long
    ): Animator {
        val localLayoutDirection = requireView().layoutDirection
        val isLtrDirection = localLayoutDirection == View.LAYOUT_DIRECTION_LTR

        val towardsEnd = (isLtrDirection && gravity == Gravity.END) ||
            (!isLtrDirection && gravity == Gravity.START) ||
            gravity == Gravity.RIGHT

        // Entering uses the decelerate interpolator and leaving uses the accelerate one; a delay
        // of zero leaves the set's default start delay.
        if (isIn) {
            val fadeInAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
            val slideAnimator = ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_X,
                (if (towardsEnd) SLIDE_DISTANCE else -SLIDE_DISTANCE).toFloat(),
                0f
            )
            val animator = AnimatorSet()
            fadeInAnimator.interpolator = DECELERATE_INTERPOLATOR
            slideAnimator.interpolator = DECELERATE_INTERPOLATOR
            fadeInAnimator.target = view
            fadeInAnimator.duration = FADE_DURATION
            slideAnimator.target = view
            slideAnimator.duration = FADE_DURATION
            animator.playTogether(fadeInAnimator, slideAnimator)
            if (delay > 0) {
                animator.startDelay = delay
            }
            return animator
        } else {
            val fadeOutAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f)
            val slideOutAnimator = ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_X,
                0f,
                (if (towardsEnd) SLIDE_DISTANCE else -SLIDE_DISTANCE).toFloat()
            )
            val animator = AnimatorSet()
            fadeOutAnimator.interpolator = ACCELERATE_INTERPOLATOR
            slideOutAnimator.interpolator = ACCELERATE_INTERPOLATOR
            fadeOutAnimator.target = view
            fadeOutAnimator.duration = FADE_DURATION
            slideOutAnimator.target = view
            slideOutAnimator.duration = FADE_DURATION
            animator.playTogether(fadeOutAnimator, slideOutAnimator)
            if (delay > 0) {
                animator.startDelay = delay
            }
            return animator
        }
    }

    /**
     * Expects currentPageIndex to be updated already and receives the old index. Ending
     * currentAnimator first jumps any running transition to its final values and fires its end
     * listeners, so an earlier content swap still happens before the new transition starts.
     */
    @SuppressLint("RestrictedApi")
    private fun animatePageChange(previousPageIndex: Int) {
        currentAnimator?.end()

        pagingIndicator?.onPageSelected(currentPageIndex, true)

        val animators = ArrayList<Animator>()

        val descOut: Animator
        // Moving forward slides the old content toward the start and brings the new content in
        // from the end; moving backward mirrors this. With these constants, title out runs 0–417
        // ms, description out 33–450 ms, title in 500–917 ms and description in 533–950 ms.
        if (previousPageIndex < currentPageIndex) {
            // Moving forward
            val titleOut = createSlideAnimator(
                pageTitleView,
                false,
                Gravity.START,
                0
            )
            animators.add(titleOut)

            descOut = createSlideAnimator(
                descriptionView,
                false,
                Gravity.START,
                STAGGER_DELAY
            )
            animators.add(descOut)

            val titleIn = createSlideAnimator(
                pageTitleView,
                true,
                Gravity.END,
                SLIDE_DELAY
            )
            animators.add(titleIn)

            val descIn = createSlideAnimator(
                descriptionView,
                true,
                Gravity.END,
                SLIDE_DELAY + STAGGER_DELAY
            )
            animators.add(descIn)
        } else {
            // Moving backward
            val titleOut = createSlideAnimator(
                pageTitleView,
                false,
                Gravity.END,
                0
            )
            animators.add(titleOut)

            descOut = createSlideAnimator(
                descriptionView,
                false,
                Gravity.END,
                STAGGER_DELAY
            )
            animators.add(descOut)

            val titleIn = createSlideAnimator(
                pageTitleView,
                true,
                Gravity.START,
                SLIDE_DELAY
            )
            animators.add(titleIn)

            val descIn = createSlideAnimator(
                descriptionView,
                true,
                Gravity.START,
                SLIDE_DELAY + STAGGER_DELAY
            )
            animators.add(descIn)
        }

        // The page content is swapped once the outgoing description has finished
        val newPageIndex = currentPageIndex
        // Because the index is captured in newPageIndex, the swap at about 450 ms shows the page
        // chosen here even if currentPageIndex changes during the animation.
        descOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                pageTitleView!!.text = getPageKey(newPageIndex)
                updateDeviceTypeVisibility(getPageKey(newPageIndex))
                updateLanguageVisibility(getPageKey(newPageIndex))
                updatePrivacyVisibility(getPageKey(newPageIndex))
                updateAllSetVisibility(getPageKey(newPageIndex))
                pageDescriptionView!!.text = getPageDescription(newPageIndex)
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }
        })

        // Animate transition to next page for all cases
        val context = context

        currentAnimator = AnimatorSet().apply {
            playTogether(animators)
        }
        currentAnimator?.start()
        // onPageChanged runs right after the transition starts, not when it ends.
        onPageChanged(currentPageIndex, previousPageIndex)
    }

    /**
     * Returns true only when an animator was started; LogoAnimationListener then later sets
     * logoAnimationFinished and plays the enter animation. A false result leaves that work to the
     * caller.
     */
    fun startLogoAnimation(): Boolean {
        val ctx = context ?: return false

        // A logo resource fades in, stays for LOGO_ANIMATION_DURATION and fades out; without one,
        // the subclass's logo animator (or none) is used.
        val anim = if (logoResId != 0) {
            logoImage!!.visibility = View.VISIBLE
            logoImage!!.setImageResource(logoResId)
            val logoOut = AnimatorInflater.loadAnimator(ctx, UiR.animator.lb_onboarding_logo_exit)
            logoOut.startDelay = LOGO_ANIMATION_DURATION
            AnimatorSet().apply {
                playSequentially(AnimatorInflater.loadAnimator(ctx, UiR.animator.lb_onboarding_logo_enter), logoOut)
                // setTarget on the set applies logoImage to both inflated child animators.
                setTarget(logoImage)
            }
        } else {
            createLogoAnimator()
        }

        if (anim != null) {
            anim.addListener(LogoAnimationListener(ctx, this))
            anim.start()
            return true
        }

        return false
    }

    /**
     * The page content is populated on every call, but the animation runs only if the enter
     * animation has not finished yet or isInitial is true. The page indicator animates when there
     * is more than one page; otherwise the action button does.
     */
    private fun startEnterAnimation(isInitial: Boolean) {
        if (context == null) {
            return
        }

        populatePage()

        if (enterAnimationFinished && !isInitial) {
            return
        }

        val animList = ArrayList<Animator>()
        val buttonAnimator = AnimatorInflater.loadAnimator(context, UiR.animator.lb_onboarding_page_indicator_enter).apply {
            setTarget(if (pageCount > 1) pagingIndicator else actionButton)
        }
        animList.add(buttonAnimator)

        val titleAnimator = createTitleAnimator()
        titleAnimator.apply {
            setTarget(pageTitleView)
            animList.add(this)
        }

        val descAnimator = createDescriptionAnimator()
        descAnimator.apply {
            setTarget(descriptionView)
            animList.add(this)
        }

        val extraAnimator = createExtraAnimator()
        extraAnimator?.apply {
            animList.add(this)
        }

        if (animList.isEmpty()) {
            return
        }

        // enterAnimationFinished becomes true only when this set ends; the listener is attached
        // after start but still receives the end callback.
        currentAnimator = AnimatorSet().apply {
            playTogether(animList)
        }
        currentAnimator?.start()
        currentAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                enterAnimationFinished = true
            }
        })
        pagingIndicator?.requestFocus()
    }

    /**
     * Always passes isInitial as false, so a finished enter animation is never replayed.
     */
    fun playEnterAnimation() {
        startEnterAnimation(false)
    }

    protected open fun onPageChanged(newPage: Int, previousPage: Int) {
        // Override in subclass if needed
    }

    /**
     * Hides the logo, shows the icon if one is set, and asks the subclass for header, content and
     * footer views, adding each non-null one to its container and making that container visible.
     * It then sets up the indicator and writes the current page's title, panels and description
     * without animation.
     */
    @SuppressLint("RestrictedApi")
    private fun populatePage() {
        logoImage!!.visibility = View.GONE
        if (iconResId != 0) {
            iconImage!!.setImageResource(iconResId)
            iconImage!!.visibility = View.VISIBLE
        }

        val localRoot = view
        val inflater = LayoutInflater.from(context)
        val cloneInflater = cloneWithTheme(inflater)

        val headerContainer = localRoot!!.findViewById<View>(R.id.background_container) as ViewGroup
        val headerView = createHeaderView(cloneInflater, headerContainer)
        if (headerView != null) {
            headerContainer.visibility = View.VISIBLE
            headerContainer.addView(headerView)
        }

        val contentContainer = localRoot.findViewById<View>(R.id.content_container) as ViewGroup
        val contentView = createPageContent(cloneInflater, contentContainer, getPageKey(currentPageIndex))
        if (contentView != null) {
            contentContainer.visibility = View.VISIBLE
            contentContainer.addView(contentView)
        }

        val footerContainer = localRoot.findViewById<View>(R.id.foreground_container) as ViewGroup
        val footerView = createFooterView(cloneInflater, footerContainer)
        if (footerView != null) {
            footerContainer.visibility = View.VISIBLE
            footerContainer.addView(footerView)
        }

        localRoot.findViewById<View>(R.id.content_container).visibility = View.VISIBLE
        // With the three default keys, the indicator gets three dots and selects the current one
        // without animation; for a single page this code does not set the indicator's count.
        if (pageCount > 1) {
            pagingIndicator?.setPageCount(pageCount)
            pagingIndicator?.onPageSelected(currentPageIndex, false)
        }

        pagingIndicator?.visibility = View.VISIBLE
        pageTitleView!!.text = getPageKey(currentPageIndex)
        updateDeviceTypeVisibility(getPageKey(currentPageIndex))
        updateLanguageVisibility(getPageKey(currentPageIndex))
        updatePrivacyVisibility(getPageKey(currentPageIndex))
        updateAllSetVisibility(getPageKey(currentPageIndex))
        pageDescriptionView!!.text = getPageDescription(currentPageIndex)
    }

    /**
     * Ignored until the logo animation ends, and ignored on the last page. The index is bumped
     * before the call so animatePageChange gets the old one: moving on from page 1 gives
     * currentPageIndex 2 and previous 1, which takes the forward branch.
     */
    fun moveNext() {
        if (!logoAnimationFinished) {
            return
        }
        if (currentPageIndex >= pageCount - 1) {
            return
        }
        currentPageIndex++
        animatePageChange(currentPageIndex - 1)
    }

    /**
     * Mirrors moveNext: nothing happens on page 0 or before the logo finishes, and stepping from
     * page 2 to page 1 passes 2 as previous, which selects the backward slide.
     */
    fun movePrevious() {
        if (!logoAnimationFinished) {
            return
        }
        if (currentPageIndex <= 0) {
            return
        }
        currentPageIndex--
        animatePageChange(currentPageIndex + 1)
    }

    /**
     * position must be in 0 until pageCount; otherwise ArrayList throws IndexOutOfBoundsException.
     */
    fun getPageKey(position: Int): String {
        return pageKeys[position]
    }

    /**
     * Derived from pageKeys, so it stays 0 until setupPages has run in onCreateView.
     */
    val pageCount: Int
        get() = pageKeys.size

    /**
     * Empty implementation of View.OnClickListener that subclasses may override.
     */
    override fun onClick(v: View) {
        // Override in subclass if needed
    }
}
