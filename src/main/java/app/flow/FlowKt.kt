/*
 * Builds a flow that runs the given block each time it is collected.
 */
package app.flow

fun <T> flow(block: suspend FlowCollector<T>.() -> Unit): Flow<T> {
    return BlockFlow(block)
}
