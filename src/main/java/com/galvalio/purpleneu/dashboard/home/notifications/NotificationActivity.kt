/*
 * Shows the stored device's notifications, counts those created since the last visit, and lets the
 * user delete them all. onCreate attaches the observers, hides every result view, then asks the
 * view model to load the list for the stored user_id. The notifications observer fills the grid
 * and moves the stored "last seen" time forward. The delete button starts the loader and calls the
 * view model. deleteResult then hides the loader and, on success, resets the screen to the same
 * state as an empty list.
 */
package com.galvalio.purpleneu.dashboard.home.notifications

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import io.device.neun.ActivityNotificationBinding
import io.device.neun.AppResources
import io.device.neun.BaseActivity
import io.device.neun.DateUtils
import io.device.neun.AppLogger
import io.device.neun.NotificationAdapter
import io.device.neun.PrefKeys
import io.device.neun.PrefsStore
import io.device.neun.SubscriptionViewModel
import io.device.neun.configureVerticalGrid
import io.device.neun.showToastRes
import io.device.neun.showToastText
import org.json.JSONObject
import org.koin.android.ext.android.getKoin

class NotificationActivity : BaseActivity() {
    /**
     * Resolved from Koin on first access, which happens in setObserver.
     */
    private val viewModel: SubscriptionViewModel by lazy { getKoin().get() }
    lateinit var binding: ActivityNotificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The observers are attached before the load is requested, so its result reaches them.
        setObserver()
        setupViews()

        val deviceModel = PrefsStore.getDeviceModel()
        // If no device model is stored, deviceId is null and is passed on as it is.
        val deviceId = deviceModel?.data?.user_id

        viewModel.loadNotifications(deviceId)
    }

    private fun setupViews() {
        binding.txtMessageCount.text = "0 Messages"
        binding.txtNoData.isVisible = false
        binding.vgvNotification.isVisible = false
        binding.btnDeleteNotification.isVisible = false

        binding.btnDeleteNotification.setOnClickListener { this.onDeleteClick(it) }
    }

    private fun setObserver() {

        viewModel.notifications.observe(this) { model ->
            val list = model?.data

            // A missing or empty list shows the no-data text and leaves the stored timestamp
            // unchanged.
            if (list.isNullOrEmpty()) {
                binding.txtMessageCount.text = "0 Messages"
                binding.btnDeleteNotification.isVisible = false
                binding.txtNoData.isVisible = true
                return@observe
            }

            binding.btnDeleteNotification.isVisible = true

            // ✅ counter for new messages
            var newCount = 0

            // The count does not depend on the order, which only affects the log lines; the
            // adapter below gets the list in its original order.
            list.sortedWith(NotificationIdComparator()).forEach { notification ->
                AppLogger.log(simpleName, "setObserver >> id=${notification.id}   ${DateUtils.parseToMillis(notification.created_at)} > ${PrefsStore.getLong(PrefKeys.KEY_NOTIFICATION_MILLISECOND)}")

                // This is a strict comparison: with a stored 1000, a created_at that parses to
                // 1500 counts as new, while 1000 or 900 does not.
                if (DateUtils.parseToMillis(notification.created_at) > PrefsStore.getLong(PrefKeys.KEY_NOTIFICATION_MILLISECOND)) {
                    newCount++
                }
            }
            // The timestamp is written after counting, so the next load only counts notifications
            // created after this moment.
            PrefsStore.put(PrefKeys.KEY_NOTIFICATION_MILLISECOND, System.currentTimeMillis())

            // ✅ Show count
            binding.txtMessageCount.text = "$newCount New Messages | ${list.size} Messages"

            binding.vgvNotification.isVisible = true
            binding.vgvNotification.configureVerticalGrid()
            binding.vgvNotification.adapter = NotificationAdapter(list)


        }

        viewModel.deleteResult.observe(this) { res ->
            this@NotificationActivity.onDeleteResult(res)
        }
    }



    private fun onDeleteClick(v: View) {
        showLoader()

        val deviceId = PrefsStore.getDeviceModel()?.data?.user_id
        viewModel.deleteNotifications(deviceId)
    }

    private fun onDeleteResult(res: Any?) {
        hideLoader()

        if (res is Throwable) {
            showToastRes(this, AppResources.Str.error_generic)
            return
        }

        try {
            // If the text is not a JSON object, this throws and the catch below shows the generic
            // error.
            val json = JSONObject(res.toString())

            if (json.has("errors")) {
                showToastRes(this, AppResources.Str.error_generic)
            } else {
                val msg = json.optString("message")
                showToastText(this, msg, AppResources.Str.delete_success)

                // ✅ Clear notification list from UI
                binding.vgvNotification.adapter = null
                binding.vgvNotification.isVisible = false
                binding.txtMessageCount.text = "0 Messages"
                binding.btnDeleteNotification.isVisible = false
                // Matches the empty-list branch of the notifications observer.
                binding.txtNoData.isVisible = true
            }

        } catch (e: Exception) {
            e.printStackTrace()
            showToastRes(this, AppResources.Str.error_generic)
        }
    }
}
