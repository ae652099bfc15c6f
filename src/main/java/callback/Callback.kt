/*
 * Carries one confirm hook with no arguments and no result returned.
 */
package callback

interface Callback {

    fun onConfirm()
}
