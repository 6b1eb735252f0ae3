/*
 * Validates the two fields, prepares the SDK side and then submits the credentials through
 * RecordingViewModel, whose loginResult LiveData drives the rest. The preparation step depends on
 * how the screen was opened: after a logout the stored data is cleared first, otherwise the
 * connection is loaded. In either case the login call runs only in that step's success callback.
 * Once saveSession calls back, the connection info and logout flag are stored, the dashboard opens
 * and this screen finishes. Editor actions and observed values go through static companion helpers
 * that take the activity as an argument.
 */
package com.galvalio.purpleneu.login

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.galvalio.purpleneu.R
import com.galvalio.purpleneu.dashboard.DashboardActivity
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import io.device.neun.BaseActivity
import io.device.neun.Loader
import io.device.neun.LoginEditorActionListener
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.RecordingViewModel
import io.device.neun.showToastRes
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Signs in with user name and password and opens the dashboard once the login succeeds.
 */
class LoginActivity : BaseActivity() {

    private val recordingViewModel by viewModel<RecordingViewModel>()

    lateinit var dialogHelper: Loader

    // Set when this screen was opened after a logout
    private val fromLogout by lazy {
        // Reads the extra with a false default, and falls back to false when the intent or its
        // extras are null; it is evaluated once, on first use in login.
        intent?.extras?.getBoolean("FROM_LOGOUT", false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        dialogHelper = Loader(this)
        initViews()
        observeState()
    }

    private fun initViews() {
        findViewById<TextView>(R.id.btnLogin).setOnClickListener { login() }

        findViewById<EditText>(R.id.etUserName).setOnEditorActionListener(LoginEditorActionListener(this))
        findViewById<EditText>(R.id.etPassword).setOnEditorActionListener(LoginEditorActionListener(this))
    }

    private fun validateInput(): Boolean {
        // Checks run in order and stop at the first failure, so with both fields blank only the
        // user name message shows; whitespace-only input counts as blank.
        return if (findViewById<EditText>(R.id.etUserName).text.isNullOrBlank()) {
            showToastRes(this, R.string.model_login_invalid_email_password, Toast.LENGTH_SHORT)
            false
        } else if (findViewById<EditText>(R.id.etPassword).text.isNullOrBlank()) {
            showToastRes(this, R.string.model_login_invalid_password, Toast.LENGTH_SHORT)
            false
        } else {
            true
        }
    }

    private fun login() {
        if (!validateInput()) return
        // Values are trimmed only after validation, so " bob " is sent as "bob".
        val userName = findViewById<EditText>(R.id.etUserName).text.toString().trim()
        val password = findViewById<EditText>(R.id.etPassword).text.toString().trim()

        // An error in either preparation step hides the loader and shows the generic login error
        // instead of sending the credentials.
        if (fromLogout) {
            recordingViewModel.clearData(
                onSuccess = { _: Int ->
                    recordingViewModel.login(userName, password)
                },
                onError = { _: PSError ->
                    hideLoader()
                    showToastRes(this, R.string.login_error, Toast.LENGTH_LONG)
                }
            )
        } else {
            recordingViewModel.loadConnection(
                onSuccess = { _: Int ->
                    recordingViewModel.login(userName, password)
                },
                onError = { _: PSError ->
                    hideLoader()
                    showToastRes(this, R.string.login_error, Toast.LENGTH_LONG)
                }
            )
        }
    }

    private fun observeState() {
        recordingViewModel.loginResult.observe(this) { result -> handleObservedValue(this, result) }
    }

    private fun redirectToScreen() {
        recordingViewModel.saveSession {
            // Stores the SDK's current connection, or an empty ConnectionInfoModel when that
            // returns null, and clears the logout flag before opening the dashboard.
            appData.saveConnectionInfo(PurpleSDK.getConnection() ?: ConnectionInfoModel())
            PrefsStore.put(PrefKeys.KEY_IS_LOGOUT, false)
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
        }
    }

    companion object {
        // User name: Next moves to the password; password: Done signs in. Other actions are
        // left to the field.
        @JvmStatic
        fun handleEditorAction(activity: LoginActivity, view: TextView, actionId: Int, event: KeyEvent?): Boolean =
            when {
                // The companion is nested in the class, so it can call the private login and
                // redirectToScreen of the activity passed in.
                view.id == R.id.etUserName && actionId == EditorInfo.IME_ACTION_NEXT -> {
                    activity.findViewById<EditText>(R.id.etPassword).requestFocus()
                    true
                }
                view.id == R.id.etPassword && actionId == EditorInfo.IME_ACTION_DONE -> {
                    activity.login()
                    true
                }
                else -> false
            }

        @JvmStatic
        fun handleObservedValue(activity: LoginActivity, result: Any?) {
            activity.hideLoader()
            // The loader is hidden for every value, null included; only a non-null result moves
            // on.
            if (result != null) activity.redirectToScreen()
        }
    }
}
