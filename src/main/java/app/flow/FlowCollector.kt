/*
 * Receiver of values emitted by a flow, one suspending call each.
 */
package app.flow

interface FlowCollector<in T> {
    suspend fun emit(value: T)
}
