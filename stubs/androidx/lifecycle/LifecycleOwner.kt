// Stand-in for the lifecycleScope extension of androidx.lifecycle's lifecycle-runtime-ktx: one coroutine scope
// per lifecycle, on the main thread, cancelled when the lifecycle is destroyed.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.WeakHashMap

private val scopes = WeakHashMap<Lifecycle, CoroutineScope>()

val LifecycleOwner.lifecycleScope: CoroutineScope
    get() = synchronized(scopes) {
        scopes.getOrPut(lifecycle) {
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                scope.cancel()
            } else {
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.lifecycle.removeObserver(this)
                            scope.cancel()
                        }
                    }
                })
            }
            scope
        }
    }
