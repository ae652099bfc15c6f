/*
 * Single-method cancel callback; as a fun interface, it accepts lambda implementations.
 */
package app.ui

fun interface CancelListener {
    fun onCancel()
}
