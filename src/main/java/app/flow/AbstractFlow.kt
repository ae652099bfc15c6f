/*
 * Base flow whose collect wraps the collector with the caller's coroutine context, hands it to the
 * subclass's collectValues, and always calls releaseIntercepted in finally, even when collection
 * throws or is cancelled.
 */
package app.flow

import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T> : Flow<T> {
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = j50.c_2(collector, coroutineContext)
        try {
            collectValues(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    abstract suspend fun collectValues(collector: FlowCollector<T>)
}
