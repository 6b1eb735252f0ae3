/*
 * A dialog fragment that lists casting devices found by a bound search service and connects to the
 * one the user taps. Opening the view starts and binds the service. When the binding completes,
 * the service's discovery listener adds and removes entries in the shared devices list, which the
 * adapter renders. A Wi-Fi receiver restarts the search after a connect and stops and unbinds it
 * after a disconnect. Tapping a device attaches deviceListener and calls connect(); once the
 * device is ready, connectToDevice records it in CastUtils, notifies the connected listener and
 * dismisses. setConnectedListener must be called before any connect or disconnect path runs.
 */
package com.galvalio.purpleneu.utils.dialogs.casting

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.connectsdk.core.AppInfo
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.Launcher
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.capability.listeners.ResponseListener
import com.connectsdk.service.command.ServiceCommandError
import com.galvalio.purpleneu.services.CastDeviceSearchServices
import com.galvalio.purpleneu.utils.CastUtils
import com.galvalio.purpleneu.utils.MyApplication
import com.galvalio.purpleneu.utils.PathUtil

import io.device.neun.CastConnectedListener
import io.device.neun.CastingDeviceBinding
import io.device.neun.CommonDialog
import io.device.neun.PairingDialogs
import io.device.neun.R
import io.device.neun.RecyclerViewHelper
import io.device.neun.showToastRes

import java.io.File
import java.io.UnsupportedEncodingException

/**
 * fromPlayer only changes sizing in onStart: true delegates to the percent-based helper, false
 * wraps the content.
 */
class CastingDeviceDialog(private val fromPlayer: Boolean = true) : DialogFragment() {

    /**
     * Passed to connectToDevice as isReconnect; the device click listener resets it to false
     * before every new connection.
     */
    var connecting: Boolean = false
    private var mediaControl: MediaPlayer? = null
    private var deviceAdapter: CastDeviceAdapter? = null
    /**
     * Set only through setConnectedListener; reading it earlier throws
     * UninitializedPropertyAccessException, which connectToDevice swallows but onDisconnectClicked
     * does not.
     */
    private lateinit var castDeviceConnectedListener: CastConnectedListener
    private lateinit var binding: CastingDeviceBinding

    private var deviceListDialog: Dialog? = null
    /**
     * Holds the dialog built for PIN or mixed pairing, so ready, failure and reset callbacks can
     * dismiss it and disconnectOrShowPairing can show it again.
     */
    private var pairingDialog: Dialog? = null
    /**
     * Becomes true only when onServiceConnected runs, not when bindService is called; it gates
     * binding in startSearchService and unbinding in stopSearchService.
     */
    private var serviceBound = false

    private var searchService: CastDeviceSearchServices? = null

    /**
     * The adapter is built over this same list instance, so every mutation here must be followed
     * by a notifyDataSetChanged to reach the screen.
     */
    var devices = ArrayList<ConnectableDevice>()

    /**
     * A no-argument Handler uses the looper of the thread that constructs the fragment;
     * notifyDevicesChanged posts adapter updates through it.
     */
    private val handler = Handler()

    // Service connection object
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as CastDeviceSearchServices.LocalBinder
            searchService = binder.getService()
            // The list is rebuilt per binding and seeded with the current device, so that device
            // stays listed even if discovery does not report it again.
            devices.clear()
            val current = CastUtils.mCurrentDevice
            if (current != null && devices.isEmpty()) {
                devices.add(current)
                notifyDevicesChanged()
            }
            binding.progressBar.visibility = View.VISIBLE
            searchService?.setDiscoveryListener(discoveryListener)
            searchService?.startDiscovery()
            // After ten seconds the view is refreshed; if nothing was found by then,
            // updateDeviceListView hides the spinner and shows the empty text.
            Handler().postDelayed({
                refreshDeviceList()
            }, 10_000)
            serviceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            serviceBound = false
            searchService = null
        }
    }

    // Discovery listener
    private val discoveryListener = object : DiscoveryManagerListener {
        @SuppressLint("NotifyDataSetChanged")
        override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) {
            addDevice(device)
            refreshDeviceList()
        }

        override fun onDeviceRemoved(manager: DiscoveryManager, device: ConnectableDevice) {
            // Removal relies on ConnectableDevice equality, whereas addDevice deduplicates by
            // friendly name.
            devices.remove(device)
            refreshDeviceList()
        }

        override fun onDeviceUpdated(manager: DiscoveryManager, device: ConnectableDevice) {
        }

        @SuppressLint("LongLogTag")
        override fun onDiscoveryFailed(manager: DiscoveryManager, error: ServiceCommandError) {
            // A failed discovery empties the list and refreshes only the adapter, leaving the
            // spinner and empty-state text as they were.
            devices.clear()
            notifyDevicesChanged()
        }
    }

    // Wi-Fi state receiver
    private val wifiStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                // The non-null assertion throws if the broadcast carries no network info extra.
                val networkInfo = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)!!
                when (networkInfo.state) {
                    NetworkInfo.State.CONNECTED -> {
                        binding.txtNoWifi.visibility = View.GONE
                        // The search restarts one second after Wi-Fi reports CONNECTED; a
                        // DISCONNECTED state stops it immediately and clears the list.
                        Handler().postDelayed({
                            startSearchService()
                        }, 1000)

                    }
                    NetworkInfo.State.DISCONNECTED -> {
                        binding.txtNoWifi.visibility = View.VISIBLE
                        stopSearchService()
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        showsDialog = true
        if (fromPlayer) {
            RecyclerViewHelper.setDialogSizePercent(this, 50, 80)
        } else {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Half dim behind the window; the transparent background lets the inflated layout's own
        // background show.
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setGravity(Gravity.CENTER)

    }

    override fun onStop() {
        super.onStop()
        // Discovery is released on stop, but the binding stays until Wi-Fi drops, the service
        // disconnects or the dialog is destroyed.
        searchService?.releaseDiscovery()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CastingDeviceBinding.inflate(inflater)
        // In a DialogFragment the dialog already exists by onCreateView, so outside touches can be
        // configured here.
        dialog?.setCanceledOnTouchOutside(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize adapter
        deviceAdapter = CastDeviceAdapter(context, 0, devices)
        binding.rvDevices.adapter = deviceAdapter
        binding.rvDevices.layoutManager = LinearLayoutManager(binding.rvDevices.context, LinearLayoutManager.VERTICAL, false)
        deviceAdapter?.setOnDeviceClickListener(adapterClickListener)

        // Start searching immediately
        startSearchService()
        // Register Wi-Fi state receiver
        val filter = IntentFilter()
        // This action string is the value of WifiManager.NETWORK_STATE_CHANGED_ACTION, which the
        // receiver checks for.
        filter.addAction("android.net.wifi.STATE_CHANGE")
        // Check SDK version before registering receiver
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                // From API 33 a runtime-registered receiver must declare its export flag;
                // NOT_EXPORTED limits delivery to system and own-app broadcasts.
                context?.registerReceiver(wifiStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                context?.registerReceiver(wifiStateReceiver, filter)
            }
        } else {
            context?.registerReceiver(wifiStateReceiver, filter)
        }

        val currentDevice = CastUtils.mCurrentDevice
        // The disconnect option appears only when a current device exists and reports it is
        // connected.
        if (currentDevice != null && currentDevice.isConnected) {
            binding.txtDisconnect.visibility = View.VISIBLE
        }

        // UI click listeners
        binding.txtDisconnect.setOnClickListener { onDisconnectClicked(it) }
        binding.btnCancel.setOnClickListener { onCancelClicked(it) }
    }

    /**
     * Any connected current device is disconnected before the tapped device is connected; the
     * position argument is not used.
     */
    private val adapterClickListener = CastDeviceAdapter.OnDeviceClickListener { device, position ->
        val current = CastUtils.mCurrentDevice
        if (current != null && current.isConnected) {
            CastUtils.mCurrentDevice!!.disconnect()
        }
        connecting = false
        if (device != null) {
            startConnection(device)
        }
    }

    // --------------------------
    // Dialog Listeners
    // --------------------------
    private val deviceListener: ConnectableDeviceListener = object : ConnectableDeviceListener {
        override fun onDeviceReady(device: ConnectableDevice) {
            val dialog = deviceListDialog
            if (dialog != null) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            if (pairingDialog != null) {
                if (pairingDialog!!.isShowing) {
                    pairingDialog!!.dismiss()
                }
            }
            if (device.launcher != null) {
                device.launcher.getAppList(object : Launcher.AppListListener {
                    override fun onSuccess(list: List<AppInfo>) {
                        // The app list arrives asynchronously and replaces the shared CastUtils
                        // list, possibly after this dialog has been dismissed.
                        if (!CastUtils.appInfoArrayList.isEmpty()) {
                            CastUtils.appInfoArrayList.clear()
                        }
                        CastUtils.appInfoArrayList.addAll(list)
                    }

                    override fun onError(error: ServiceCommandError) {
                    }

                })
            }
            // connectToDevice catches every exception internally, so this wrapper only converts
            // the declared checked exception into an unchecked one.
            try {
                connectToDevice(device, connecting)
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e)
            }
        }

        override fun onCapabilityUpdated(device: ConnectableDevice, added: List<String>, removed: List<String>) {

        }

        override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError) {
            // The listener is removed first so that no further callbacks from the failed device
            // reach this dialog; global state is released only when it is the current device.
            device.removeListener(deviceListener)
            if (device === CastUtils.mCurrentDevice) {
                dismissDialogsAndRelease(device)
            } else {
                deviceListDialog?.takeIf { it.isShowing }?.dismiss()
                pairingDialog?.takeIf { it.isShowing }?.dismiss()
            }
        }

        override fun onDeviceDisconnected(device: ConnectableDevice) {
            if (device.webAppLauncher != null && CastUtils.launchSession != null) {
                // The launch session stored when the splash image was displayed is closed, and it
                // is cleared only if the close succeeds; resetCastSession then runs regardless.
                device.webAppLauncher.closeWebApp(CastUtils.launchSession, object : ResponseListener<Any> {
                    override fun onSuccess(`object`: Any?) {
                        CastUtils.launchSession = null
                    }

                    override fun onError(error: ServiceCommandError) {}

                })
            }
            resetCastSession(device)
        }

        override fun onPairingRequired(device: ConnectableDevice, service: DeviceService, pairingType: DeviceService.PairingType) {
            when (pairingType) {
                // First-screen pairing asks for confirmation; Cancel does nothing and OK goes
                // through disconnectOrShowPairing.
                DeviceService.PairingType.FIRST_SCREEN -> {
                    if (context == null) return
                    CommonDialog.Builder(requireActivity()).apply {
                        setCancelable(false)
                        setTitle(getString(R.string.pairing_title))
                        setMessageText(getString(R.string.pairing_message))
                        setButton1Res(R.string.cancel){

                        }
                        setButton2Res(R.string.ok) { disconnectOrShowPairing() }
                    }.build()
                }
                DeviceService.PairingType.PIN_CODE, DeviceService.PairingType.MIXED -> {
                    if (context == null) return
                    // Unlike the first-screen case, the created dialog is kept in pairingDialog so
                    // later callbacks can dismiss or re-show it.
                    pairingDialog = PairingDialogs.createPairingDialog(context!!, device){
                        disconnectOrShowPairing()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Unlike dismissDialogsAndRelease, this also clears the app list and deletes the app-named
     * path under the first external files directory. It does nothing to the device state when no
     * current device is set.
     */
    fun resetCastSession(device: ConnectableDevice?) {
        if (deviceListDialog != null) {
            if (deviceListDialog!!.isShowing) {
                deviceListDialog!!.dismiss()
            }
        }
        if (pairingDialog != null) {
            if (pairingDialog!!.isShowing) {
                pairingDialog!!.dismiss()
            }
        }
        CastUtils.appInfoArrayList?.clear()
        if (CastUtils.mCurrentDevice != null) {
            CastUtils.modelPlay = null
            CastUtils.mCurrentDevice!!.removeListener(deviceListener)
            CastUtils.mCurrentDevice = null
            context?.let {
                val f = ContextCompat.getExternalFilesDirs(it, null)
                // The deleted path is the first external files directory plus the app name, for
                // example "<files dir>/<app name>".
                val path = f[0].absolutePath + File.separator + resources.getString(R.string.app_name)
                val pathUtil = PathUtil(it)
                pathUtil.deleteFileFromExternal(path)
            }
        }
    }

    /**
     * Dismisses any showing dialogs and, if a current device is set, detaches deviceListener
     * before clearing the device and modelPlay from CastUtils.
     */
    @SuppressLint("LongLogTag")
    fun dismissDialogsAndRelease(device: ConnectableDevice?) {
        if (deviceListDialog != null) {
            if (deviceListDialog!!.isShowing) {
                deviceListDialog!!.dismiss()
            }
        }
        if (pairingDialog != null) {
            if (pairingDialog!!.isShowing) {
                pairingDialog!!.dismiss()
            }
        }
        if (CastUtils.mCurrentDevice != null) {
            CastUtils.modelPlay = null
            CastUtils.mCurrentDevice!!.removeListener(deviceListener)
            CastUtils.mCurrentDevice = null
        }
    }

    /**
     * Does nothing while the fragment is being removed. A connected current device is
     * disconnected, which leads to onDeviceDisconnected and resetCastSession. With no current
     * device, the stored pairing dialog is shown again.
     */
    fun disconnectOrShowPairing() {
        if (!isRemoving) {
            if (CastUtils.mCurrentDevice != null) {
                if (CastUtils.mCurrentDevice!!.isConnected) {
                    CastUtils.mCurrentDevice!!.disconnect()
                }
            } else {
                if (pairingDialog != null) {
                    pairingDialog!!.show()
                }
            }
        }
    }

    fun setConnectedListener(listener: CastConnectedListener) {
        castDeviceConnectedListener = listener
    }

    // --------------------------
    // Helpers
    // --------------------------
    fun refreshDeviceList() {
        // Discovery callbacks can arrive off the main thread, so view updates are marshalled onto
        // it; nothing happens once the fragment has no activity.
        activity?.runOnUiThread { updateDeviceListView() }
    }

    private fun updateDeviceListView() {
        // An empty list hides the spinner and shows the empty text; a non-empty list shows the
        // list but leaves the spinner to addDevice's delayed hide.
        if (devices.isEmpty()) {
            binding.progressBar.visibility = View.GONE
            binding.txtNoDevices.visibility = View.VISIBLE
        } else {
            binding.txtNoDevices.visibility = View.GONE
            binding.rvDevices.visibility = View.VISIBLE
        }
        deviceAdapter?.notifyDataSetChanged()
    }

    fun notifyDevicesChanged() {
        // Posting defers the notify to the handler's looper instead of running it inside the
        // calling callback.
        handler.post { deviceAdapter?.notifyDataSetChanged() }
    }

    private fun startSearchService() {
        // startService keeps the service alive apart from the binding; the bind uses flag 0, which
        // does not create the service, so this order matters. Building the Intent with a null
        // context throws the NullPointerException caught below.
        try {
            val intent = Intent(context, CastDeviceSearchServices::class.java)
            context?.startService(intent)
            if (!serviceBound) {
                context?.bindService(intent, serviceConnection, 0)
            }
        } catch (e: NullPointerException) {
        }
    }

    private fun stopSearchService() {
        // The list is cleared even when no service is bound; unbinding and stopping happen only
        // while bound.
        devices.clear()
        if (searchService != null && serviceBound) {
            refreshDeviceList()
            searchService!!.releaseDiscovery()
            try {
                context?.unbindService(serviceConnection)
            } catch (e: Exception) {
            } finally {
                // The flag is reset even when unbind throws, for example because the connection
                // was not registered.
                serviceBound = false
            }
            val intent = Intent(context, CastDeviceSearchServices::class.java)
            context?.stopService(intent)
        }
    }

    @Throws(UnsupportedEncodingException::class)
    fun connectToDevice(mCurrentDevice: ConnectableDevice, isReconnect: Boolean) {
        try {
            // The device becomes the global current device before its capabilities are used, so
            // later disconnect and reset paths can find it.
            CastUtils.mCurrentDevice = mCurrentDevice

            val title = resources.getString(R.string.app_name)
            val mediaInfoBuilder = MediaInfo.Builder("https://images.example/uploads/Activate%20Device.jpg", "image/jpeg")
            mediaInfoBuilder.setTitle(title)
            val mediaInfo = mediaInfoBuilder.build()
            mediaControl = mCurrentDevice.getCapability(
                MediaPlayer::class.java
            )
            // Devices whose friendly name contains the lowercase text "roku" skip the splash
            // image.
            val roku = mCurrentDevice.friendlyName
            // Roku devices get no splash image
            if (!roku.contains("roku")) {
                mediaControl?.displayImage(
                    mediaInfo,
                    object : MediaPlayer.LaunchListener {
                        override fun onSuccess(`object`: MediaPlayer.MediaLaunchObject) {
                            // The session is kept so onDeviceDisconnected can close the web app
                            // later.
                            CastUtils.launchSession = `object`.launchSession
                        }

                        override fun onError(error: ServiceCommandError) {
                        }
                    })
            }
            // If anything above throws, including an unset listener, the catch below swallows it,
            // and the toast and dismiss are skipped.
            castDeviceConnectedListener.onConnected(mCurrentDevice)
            if (!isReconnect) {
                requireActivity().showToastRes(R.string.device_connected)
            } else {
                requireActivity().showToastRes(R.string.device_connected)
            }

            dismiss()
        } catch (e: Exception) {
        }
    }

    private fun startConnection(device: ConnectableDevice) {
        // The listener is attached before connect() so ready, pairing and failure callbacks are
        // not missed.
        device.addListener(deviceListener)
        device.connect()
    }

    fun onDisconnectClicked(view: View) {
        // Only the listener is told to disconnect; this method does not itself disconnect any
        // device.
        castDeviceConnectedListener.onDisconnected()
        dismiss()
    }

    fun onCancelClicked(view: View) {
        dismiss()
    }

    fun addDevice(device: ConnectableDevice?) {
        // Devices with no connected service names, whether null or empty, are ignored. Duplicates
        // are judged by friendly name: of two devices both named "Living Room", only the first is
        // kept.
        if (device != null && !TextUtils.isEmpty(device.connectedServiceNames)) {
            if (devices.none { it.friendlyName == device.friendlyName }) {
                devices.add(device)
            }
            // The application-wide list is replaced with this dialog's list after every accepted
            // device.
            MyApplication.setDeviceList(devices)
            val currentDevice = CastUtils.mCurrentDevice
            if (currentDevice != null) {
                // The current device is appended only when neither equality nor a friendly-name
                // match finds it. If the application list is null, the fallback to true treats it
                // as present and skips the add.
                if (!MyApplication.getDeviceList()!!.contains(currentDevice)) {
                    val hasCurrentDevice = MyApplication.getDeviceList()?.any {
                        it.friendlyName == CastUtils.mCurrentDevice!!.friendlyName
                    } ?: true
                    if (!hasCurrentDevice) MyApplication.getDeviceList()?.add(currentDevice)
                }
            }
            notifyDevicesChanged()
            // Each accepted device schedules its own eight-second timer that hides the spinner and
            // refreshes the list view.
            Handler().postDelayed({
                binding.progressBar.visibility = View.GONE
                refreshDeviceList()
            }, 8_000)
        }
    }

    override fun onDestroy() {
        // The receiver registered in onViewCreated is removed. Unbinding is wrapped because it
        // throws if the connection was never bound or was already unbound by stopSearchService.
        context?.unregisterReceiver(wifiStateReceiver)
        try {
            context?.unbindService(serviceConnection)
        } catch (e: Exception) {
        }
        serviceBound = false
        super.onDestroy()
    }
}
