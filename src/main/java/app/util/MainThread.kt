/*
 * Runs a task on the main thread: inline when the caller is already on it, otherwise posted to a
 * handler bound to the main looper.
 */
package app.util

import android.os.Handler
import android.os.Looper

/**
 * Helpers for running code on the main thread.
 */
object MainThread {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    val isMainThread: Boolean
        get() = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun runOnMainThread(r: Runnable) {
        if (isMainThread) {
            r.run()
        } else {
            mainHandler.post(r)
        }
    }
}
