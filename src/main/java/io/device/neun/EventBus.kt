package io.device.neun

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's event bus: an event that one screen posts reaches every current listener of its
 * type.
 */
class EventBus private constructor() {
    private val events = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = events.onNext(event)

    fun <T : Any> listen(type: Class<T>): Observable<T> = events.ofType(type)

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = instance
    }
}
