package io.device.neun

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvalio.purpleneu.models.NotificationModel

/**
 * The notifications inbox: a user's notifications from the panel, and deleting them all.
 */
class SubscriptionViewModel(private val repository: ApiRepository) : ViewModelBase() {

    private val _notifications = MutableLiveData<NotificationModel?>()

    /** Null when the request failed. */
    val notifications: LiveData<NotificationModel?> get() = _notifications

    private val _deleteResult = MutableLiveData<Any?>()

    /** The panel's answer as text, or the Throwable of a failed request. */
    val deleteResult: LiveData<Any?> get() = _deleteResult

    fun loadNotifications(userId: String?) {
        repository.getNotifications(userId, { _notifications.postValue(it) }, { _notifications.postValue(null) })
    }

    fun deleteNotifications(userId: String?) {
        repository.deleteAppNotification(formBody("user_id" to userId)) { _deleteResult.postValue(bodyText(it)) }
    }
}
