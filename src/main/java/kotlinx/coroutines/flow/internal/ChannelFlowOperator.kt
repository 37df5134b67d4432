package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.d
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Operator over the upstream flow d. It collects d in place when the target context allows it, and
 * otherwise falls back to ChannelFlow's own collection.
 */
public abstract class ChannelFlowOperator<S, T>(
    @JvmField public val d: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    // Collects the upstream flow into the given collector
    public abstract suspend fun r(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        // Only with capacity -3 may the upstream be collected without a channel
        if (b == -3) {
            // Captured once so that both context checks below compare against the same collecting
            // context.
            val collectContext = coroutineContext
            val newContext = collectContext.d(a)
            // Same context: collect the upstream right here
            if (newContext == collectContext) {
                return r(collector)
            }
            // Same dispatcher: switch the context without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                return q(collector, newContext)
            }
        }
        // Otherwise use the default collection of ChannelFlow
        super.collect(collector)
    }

    /**
     * Channel-based path: the upstream runs in the producer scope, and every value r emits is
     * passed to the scope.
     */
    override suspend fun i(scope: ProducerScope<T>) {
        r(SendingCollector(scope))
    }

    // Collects the upstream in the given context without dispatching
    public suspend fun q(collector: FlowCollector<T>, context: CoroutineContext) {
        d(context, collector.a(coroutineContext)) { r(it) }
    }

    /**
     * Renders as the upstream's description, then the channel settings of this operator.
     */
    override fun toString(): String = "$d -> ${super.toString()}"
}
