/*
 * Shows a device code from ProfileViewModel and opens the dashboard once activationState reports
 * activation. On create, it wires the views, starts observing state and requests a first code.
 * Each request shows the loader until the view model's callback runs on the UI thread. A missing
 * or empty code counts as a failed try: the retry count goes up, its label is rewritten and a new
 * code is requested. Coming back from the login screen with data starts over from a count of zero.
 */
package com.galvalio.purpleneu.login

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.galvalio.purpleneu.R
import com.galvalio.purpleneu.dashboard.DashboardActivity
import io.device.neun.BaseActivity
import io.device.neun.Loader
import io.device.neun.ProfileViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivateDeviceActivity : BaseActivity() {

    /**
     * Supplies both the device code requests and the activationState LiveData this screen reacts
     * to.
     */
    private val viewModel by viewModel<ProfileViewModel>()

    lateinit var loadingDialog: Loader

    /**
     * Counts failed or manual tries since the last reset; it is shown in the tvRetry label and set
     * back to zero by resetFlow.
     */
    private var retryCount = 0

    private var deviceCode: String = ""

    // Starts the device code flow again when the launched screen returns data
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data != null) resetFlow()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activate_device)
        loadingDialog = Loader(this, false)
        initViews()
        observeState()
        resetFlow()

        // On API 23 and later, storage access is requested only when write access is missing; the
        // result reaches onRequestPermissionsResult, which just passes it to the superclass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 132
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun initViews() {
        findViewById<TextView>(R.id.btnLoggedIn).setOnClickListener {
            resultLauncher.launch(Intent(this, LoginActivity::class.java))
        }

        // Done on the retry field counts as one more try and requests a fresh code; returning true
        // consumes the action, and other actions stay with the field.
        findViewById<TextView>(R.id.tvRetry).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                updateRetry(retryCount + 1)
                true
            } else {
                false
            }
        }
    }

    private fun resetFlow() {
        retryCount = 0
        loadDeviceCode()
    }

    private fun loadDeviceCode() {
        loadingDialog.show()
        viewModel.generateDeviceCode { result ->
            runOnUiThread {
                loadingDialog.hide()
                val code = result.code
                // Starting from 0, two empty replies in a row leave the label at Retry Count: 2
                // with a third request already sent.
                if (code.isNullOrEmpty()) {
                    updateRetry(retryCount + 1)
                } else {
                    showDeviceCode(code)
                }
            }
        }
    }

    private fun showDeviceCode(deviceCodeData: String) {
        deviceCode = deviceCodeData
        findViewById<TextView>(R.id.tvDeviceCode).text = deviceCode
    }

    private fun updateRetry(act: Int) {
        retryCount = act
        findViewById<TextView>(R.id.tvRetry).text = "Retry Count: $retryCount"
        loadDeviceCode()
    }

    /* Opens the dashboard once the device is activated */
    private fun observeState() {
        viewModel.activationState.observe(this) { state ->
            loadingDialog.hide()
            // Any emission hides the loader, but only a non-null state leaves the screen.
            if (state != null) finishFlow()
        }
    }

    private fun finishFlow() {
        startActivity(Intent(this, DashboardActivity::class.java))
        // Finishing removes this screen, so Back from the dashboard does not return to it.
        finish()
    }
}
