/*
 * Builds a coroutine dispatcher on the main looper and prefers an asynchronous Handler, whose
 * messages are not held back by sync barriers. createHandler picks how to build that handler from
 * the API level. mainDispatcher is null if any step throws.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlerProvider {
    /**
     * runCatching turns any failure here, including reflection errors from createHandler, into
     * null, so object initialization does not fail.
     */
    val mainDispatcher: HandlerDispatcher? =
        kotlin.runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
        }.getOrNull()

    @VisibleForTesting
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and above, the static Handler.createAsync is called through
                // reflection, with null as its receiver.
                return Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }

            try {
                // Below API 28, the hidden (Looper, Callback, boolean) constructor is tried, and
                // true makes the handler async.
                val constructor = Handler::class.java
                    .getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                return constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
            }

        }
        // This line runs when async is false, when the API level is below 16, or when the hidden
        // constructor is absent.
        return Handler(looper)
    }
}
