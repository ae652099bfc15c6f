/*
 * Flow whose collection simply runs the stored block on the wrapped collector.
 */
package app.flow

internal class BlockFlow<T>(private val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>() {
    override suspend fun collectValues(collector: FlowCollector<T>) {
        collector.block()
    }
}
