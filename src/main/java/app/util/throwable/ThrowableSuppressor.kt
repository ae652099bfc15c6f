/*
 * Adds exception to cause's suppressed list through Throwable.addSuppressed; the class is open to
 * subclassing.
 */
package app.util.throwable

import app.util3.SuppressedExceptionHelper

open class ThrowableSuppressor : SuppressedExceptionHelper() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
