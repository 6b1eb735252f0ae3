/*
 * Base for fragments that passes loader calls to a hosting BaseActivity, swaps or adds child
 * fragments through childFragmentManager, and hides the soft keyboard. Each loader method casts
 * activity to BaseActivity. When the fragment is detached or hosted by another activity, the call
 * is skipped, but the log line is still written. Subclasses add Rx work to disposables, which is
 * disposed in onDestroy.
 */
package com.galvalio.purpleneu.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.galvalio.purpleneu.utils.AppData
import io.device.neun.AppLogger
import io.device.neun.BackPressHandler
import io.device.neun.BaseActivity
import io.device.neun.R
import io.device.neun.showToastRes
import io.reactivex.rxjava3.disposables.CompositeDisposable
import org.koin.android.ext.android.get

open class BaseFragment : Fragment(), BackPressHandler {

    /**
     * Taken from the runtime class, so each subclass logs and tags fragments under its own name.
     */
    val simpleName: String = this.javaClass.simpleName
    /**
     * Returns false, so back presses pass through unless a subclass overrides this.
     */
    override fun handleBackPress(): Boolean = false

    /**
     * Resolved from Koin on first access, not when the fragment is constructed.
     */
    val appData: AppData by lazy { get<AppData>() }
    fun hideLoader() {
        val activity = activity
        var currentActivity = activity as? BaseActivity
        currentActivity?.hideLoader()
        AppLogger.log(simpleName, "CHECK LOADER >> hideLoader >> $simpleName" + "  :::   " + "$activity")
    }

    fun hideLoaderWithDelay(
        delay:Long=700L,
    ) {
        val activity = activity
        var currentActivity = activity as? BaseActivity
        currentActivity?.hideLoaderWithDelay(delay)
        AppLogger.log(simpleName, "CHECK LOADER >> hideLoaderWithDelay >> $simpleName" + "  :::   " + "$activity")
    }
    fun showLoader(
        isCancelable:Boolean=true,
    ) {
        val activity = activity
        var currentActivity = activity as? BaseActivity
        currentActivity?.showLoader()
        AppLogger.log(simpleName, "CHECK LOADER >> showLoader boolean >> $simpleName" + "  :::   " + "$activity")
     }

    fun showLoaderWithText(
        text:String,
    ) {
        val activity = activity
        var currentActivity = activity as? BaseActivity
        currentActivity?.showLoader(text)
        AppLogger.log(simpleName, "CHECK LOADER >> showLoader text >> $simpleName" + "  :::   " + "$activity")
    }

    /**
     * Passes text to the activity's updateLoaderText, while showLoaderWithText opens the loader
     * with the text instead.
     */
    fun addLoaderText(
        text:String,
    ) {
        val activity = activity
        var currentActivity = activity as? BaseActivity
        currentActivity?.updateLoaderText(text)
        AppLogger.log(simpleName, "CHECK LOADER >> addLoaderText >> $simpleName" + "  :::   " + "$activity")
    }



    /**
     * requireActivity throws when the fragment is detached. That exception and any other from the
     * toast are caught and dropped, so the call then does nothing.
     */
    fun showToast() {
        try {
            showToastRes(
                context = requireActivity(),
                messageRes = R.string.toast_message,
                duration = 1
            )
        } catch (e: Exception) {
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The composite stays disposed after this, and RxJava disposes anything added to it later
        // at once.
        disposables.dispose()
    }

     /**
      * Replaces whatever sits in layoutId within this fragment's children and tags the new
      * fragment with its simple class name.
      */
     fun replaceFragment(fragment: Fragment, layoutId: Int) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(layoutId, fragment, fragment.javaClass.simpleName)
        // A row can take the focus (which opens its page on TV) as its screen closes, after the
        // state is saved: such a change need not outlive the screen, so it may be lost with it.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Adds on top of the container's current content. With addToBackStack, the entry is named by
     * the class name, so a back press pops it.
     */
    fun addFragment(fragment: Fragment, layoutId: Int, addToBackStack: Boolean = false) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(layoutId, fragment, fragment.javaClass.simpleName)
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.exit_to_left, R.anim.pop_enter_from_right, R.anim.pop_exit_to_left)
        if (addToBackStack) {
            transaction.addToBackStack(fragment.javaClass.simpleName)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Hides the soft keyboard for the window that view belongs to, found through its window token.
     */
    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Holds subscriptions whose lifetime ends with the fragment's onDestroy.
     */
    val disposables = CompositeDisposable()
}
