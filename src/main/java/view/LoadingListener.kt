/*
 * A single callback that lets a component switch its loading state on or off.
 */
package view

interface LoadingListener {
    fun setLoading(isLoading: Boolean)
}
