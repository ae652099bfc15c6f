/*
 * Defines a callback contract with separate hooks for start and finish.
 */
package callback

interface Listener {

    fun onStart()

    fun onFinish()
}
