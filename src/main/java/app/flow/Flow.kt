/*
 * Cold stream of values, delivered to a collector through collect.
 */
package app.flow

interface Flow<out T> {
    suspend fun collect(collector: FlowCollector<T>)
}
