/*
 * Supplies content text to show; the nullable return permits null.
 */
package app.ui

interface ShowContentProvider {
    fun getShowContent(): String?
}
