/*
 * Merges a flow of flows into a single flow of values, collecting at most `concurrency` inner
 * flows at the same time. When collected, produceImpl starts a producer coroutine that runs
 * collectTo. collectTo hands each inner flow from the outer flow to a FlowMergeCollector. That
 * collector collects the inner flow in a child coroutine of the producer and sends its values into
 * the producer's channel. The outer flow and the concurrency value are fixed, while context,
 * capacity and overflow can be replaced through create.
 */
package io.device.neun

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.sync.Semaphore

@OptIn(InternalCoroutinesApi::class)
internal class FlowMerge<T>(
    private val flow: Flow<Flow<T>>,
    private val concurrency: Int,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    /**
     * Adds the concurrency limit to the description that ChannelFlow builds for toString.
     */
    override fun additionalToStringProps(): String = "concurrency=$concurrency"

    /**
     * Fusion operators such as buffer or flowOn call this. The copy keeps the same source flow and
     * limit and takes only the new channel settings.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ) = FlowMerge(flow, concurrency, context, capacity, onBufferOverflow)

    /**
     * A new semaphore is made for each collection, so separate collectors do not share permits. A
     * concurrency below 1 makes Semaphore throw.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        // Limits how many inner flows are collected at the same time
        val sem = Semaphore(concurrency)
        // The producer's Job lets the collector stop taking inner flows once collection is
        // cancelled. SendingCollector forwards every inner value into the same channel.
        flow.collect(FlowMergeCollector(coroutineContext[Job], sem, scope, SendingCollector(scope)))
    }

    /**
     * Inner coroutines are launched as children of this producer, so the producer completes only
     * after every inner flow has finished.
     */
    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> {
        return scope.produce(
            context, capacity,
            block = { collectTo(this) }
        )
    }
}
