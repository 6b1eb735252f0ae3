/*
 * Handles each inner flow emitted by the outer flow. emit first checks that the producer job is
 * still active. It then suspends until a semaphore permit is free and launches a child coroutine
 * in the producer scope that forwards the inner flow's values into the channel. The permit is
 * released when that coroutine ends, even on failure or cancellation, so the outer flow waits
 * while all permits are held.
 */
package io.device.neun

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

@OptIn(InternalCoroutinesApi::class)
internal class FlowMergeCollector<T>(
    private val job: Job?,
    private val semaphore: Semaphore,
    private val channel: ProducerScope<T>,
    private val collector: SendingCollector<T>
) : FlowCollector<Flow<T>> {
    override suspend fun emit(value: Flow<T>) {
        job?.ensureActive()
        semaphore.acquire()
        channel.launch {
            try {
                value.collect(collector)
            } finally {
                semaphore.release()
            }
        }
    }
}
