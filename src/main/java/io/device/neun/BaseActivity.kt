/*
 * Base activity that screens extend to share window, loader, fragment and lifecycle handling. On
 * creation it draws behind hidden system bars, keeps the screen on, builds a Loader and picks a
 * font-size theme from stored preferences. Subclasses call its helpers for fragment transactions,
 * loader visibility, keyboard hiding and a background storage check whose result comes back on the
 * main thread. The lifecycle overrides dispose the pending Rx subscription on pause and destroy,
 * notify appData on resume depending on the tab indexes, and attach the PurpleSDK countly instance
 * from start until stop. Gamepad A and B presses are turned into center and back key events.
 */
package io.device.neun

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.galvalio.purpleneu.models.StorageInfo
import com.galvalio.purpleneu.utils.AppConstants
import com.galvalio.purpleneu.utils.AppData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

open class BaseActivity : AppCompatActivity() {
    protected var loader: Loader? = null
    lateinit var context: Context
    protected var disposable: Disposable? = null  // Pending subscription, disposed on pause and destroy
    val appData: AppData by inject()

  /**
   * Taken from the runtime class, so logs carry the subclass name rather than BaseActivity.
   */
  val simpleName: String = javaClass.simpleName

    /**
     * The hide is posted to the main looper after the delay, which is 700 ms by default, so the
     * log line after the post is written before the loader actually hides.
     */
    fun hideLoaderWithDelay(delay: Long = 700L) {
        Handler(Looper.getMainLooper()).postDelayed({
            loader?.hide()
            AppLogger.log(simpleName, "CHECK LOADER >> hideLoaderWithDelay HIDE >> ${simpleName}")
        }, delay)
        AppLogger.log(simpleName,"CHECK LOADER >> hideLoaderWithDelay >> ${simpleName}")
    }

  fun hideLoader(){
    loader?.hide()
  }

    fun reserved() {
    }


    /**
     * The fragment is tagged with its class simple name, and goes on the back stack only when the
     * flag is true; commit schedules the transaction rather than running it at once.
     */
    fun addFragment(fragment: Fragment, frameId: Int, backStackStateName: Boolean = false) {
        supportFragmentManager.beginTransaction().apply {
            add(frameId, fragment, fragment::class.java.simpleName)
            if (backStackStateName) addToBackStack(fragment::class.java.simpleName)
            commit()
        }
    }

  fun clearKeepScreenOn() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
  }

  fun keepScreenOn() {
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
  }

  protected fun removeFragment(frameId: Int) {
    // Does nothing when the container holds no fragment.
    supportFragmentManager.findFragmentById(frameId)?.let(::removeFragment)
  }

  protected fun removeFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction()
      .remove(fragment)
      .commit()
  }
  /**
   * Replace removes whatever is in the container and is not added to the back stack, so Back does
   * not restore the previous fragment.
   */
  protected fun replaceFragment(fragment: Fragment, frameId: Int) {
    supportFragmentManager.beginTransaction().apply {
      replace(frameId, fragment, fragment::class.java.simpleName)
      commit()
    }
  }

    /**
     * The injection runs on the Default dispatcher because the synchronous Instrumentation call
     * blocks and cannot be made from the main thread.
     */
    protected fun sendKeyEvent(keyCode: Int) {
        lifecycleScope.launch(Dispatchers.Default) {
            Instrumentation().sendKeyDownUpSync(keyCode)
        }
    }

  fun setupWindowFlags() {
    // Any exception is printed and swallowed, so the steps before the failure stay applied.
    try {
      // Configuration for Android 9 (API 28) and above
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

        // 1. Allow content to be drawn in the Display Cutout area (notch)
        val lp = window.attributes
        CutoutHelper.setMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES)
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
          WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
      }

      // 2. Make content fill the screen behind system bars
      WindowCompat.setDecorFitsSystemWindows(window, false)

      // 3. Hide system bars using modern API
      val insetsController = androidx.core.view.WindowCompat.getInsetsController(window, window.decorView)
      insetsController.hide(WindowInsetsCompat.Type.systemBars())

      // 4. Configure behavior - show temporarily on swipe
      insetsController.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun setStatusBarColor() {
    window.statusBarColor = ContextCompat.getColor(this, R.color.app_primary_dark)
  }

  fun updateLoaderText(loaderText: String) {
    loader?.updateText(loaderText)
  }
    fun hideKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun getVersionLabel(): String {
        return String.format("V %s", "1.3.9")
    }

    fun showLoader(loaderText: String, isCancellable: Boolean = true) {
        loader?.show(loaderText, isCancellable)
    }

    /**
     * Cancelability is set before showing, because this overload passes no text or flag to show.
     */
    fun showLoader(isCancellable: Boolean = true) {
        loader?.setCancelable(isCancellable)
        loader?.show()
    }

    fun openDefaultScreen() {
        showToastRes(this, AppResources.Str.defaultScreenMessage, Toast.LENGTH_LONG)
    }

  /**
   * Gets the [StorageInfo] for [activity] in a background thread.
   * If it is unavailable, hides the loader and shows an error toast.
   * Otherwise passes it to [onStorageInfo] on the main thread.
   */
  fun checkStorageForDownload(activity: Activity, onStorageInfo: (StorageInfo) -> Unit) {
    // The storage lookup runs on IO, and the result is handled on Main because it touches the
    // loader, toasts and caller UI.
    lifecycleScope.launch(Dispatchers.IO) {
      val storageInfo = StorageInfoHelper.getStorageInfo(activity)
      withContext(Dispatchers.Main) {
        if (storageInfo == null) {
          hideLoader()
          showToastRes(this@BaseActivity, AppResources.Str.storageInfoError)
        } else {
          onStorageInfo(storageInfo)
        }
      }
    }
  }

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed to super unchanged.
        super.attachBaseContext(newBase?.let { LocaleHelper.wrap(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowFlags()
        keepScreenOn()
        // Must be set here, because reading the lateinit context before onCreate throws.
        context = this
        initLoader()
        val fontSizePref = PrefsStore.getString(PrefKeys.KEY_FONT_SIZE)
        // A missing or unrecognized preference falls back to the medium style, so for example
        // "LARGE" gives fontLarge and any other value gives fontMedium.
        val st = when (fontSizePref) {
            "SMALL" -> AppResources.Style.fontSmall
            "MEDIUM" -> AppResources.Style.fontMedium
            "LARGE" -> AppResources.Style.fontLarge
            else -> AppResources.Style.fontMedium
        }
        setTheme(st)
    }


    override fun onDestroy() {
        disposable?.let { disp ->
            disp.dispose()
            // The field is cleared so a later pause or destroy skips the already disposed
            // subscription.
            disposable = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Handle keys only on key down
        if (event?.action == KeyEvent.ACTION_DOWN) {
            // A becomes DPAD_CENTER and B becomes BACK, and both are consumed here. Other keys and
            // non-down actions go to the default handling.
            when (keyCode) {
                KeyEvent.KEYCODE_BUTTON_A -> {
                    sendKeyEvent(KeyEvent.KEYCODE_DPAD_CENTER)
                    return true
                }
                KeyEvent.KEYCODE_BUTTON_B -> {
                    sendKeyEvent(KeyEvent.KEYCODE_BACK)
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Disposes the subscription here as well as in [onDestroy].
     */
    override fun onPause() {
        disposable?.let { disp ->
            disp.dispose()
            disposable = null
        }
        super.onPause()
    }

    private fun initLoader() {
        loader = Loader(this)
    }

    override fun onResume() {
        // With currentTabIndex 2, appData is notified only if lastTabIndex is 0 or less, so
        // lastTabIndex 1 skips it. With currentTabIndex 0 or less, it is always notified.
        if (AppConstants.currentTabIndex>0){
            if (AppConstants.lastTabIndex <= 0) appData.onActivityResume(
                this
            )
        }
        else{
          appData.onActivityResume(this)
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        LocaleHelper.wrap(this)
        reserved()
        // Countly is attached while the activity is started and detached in onStop, so it tracks
        // only the visible period.
        PurpleSDK.countly.attach(this)
    }

    override fun onStop() {
        super.onStop()
        PurpleSDK.countly.detach()
    }
}
