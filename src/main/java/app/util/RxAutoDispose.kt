/*
 * Subscribes a Flowable on the IO scheduler and delivers its results on the Android main thread.
 * The subscription is disposed when the loading listener's Fragment or activity reaches
 * ON_DESTROY. Each item goes to a caller lambda through NextObserver, which hands exceptions from
 * the lambda to BaseObserver's error handling under an ObserverConfig. RxAutoDispose exposes the
 * same entry point to Java callers.
 */
package app.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import observer.BaseObserver
import observer.ObserverConfig
import org.reactivestreams.Publisher
import view.LoadingListener

/**
 * SubscribeWithLoading
 * 如果 loadingListener 为空, 使用 fragmentConfig 中的
 */
fun <T> Flowable<T>.subscribeWithAutoDispose(
    loadingListener: LoadingListener? = null,
    fragmentConfig: ObserverConfig? = null,
    next: (T) -> Unit,
) {

    // The listener falls back to the config's listener; with both arguments null this throws, and
    // when the chosen listener is null nothing is subscribed.
    val x = loadingListener ?: fragmentConfig!!.loadingListener

    // A config that is passed in wins over one built from the listener.
    val y: ObserverConfig = fragmentConfig ?: ObserverConfig(loadingListener)

    y.let { config ->
        x?.run {
            this@subscribeWithAutoDispose.compose(rxIoToMain<T>())
                .`as`(AutoDispose.autoDisposable<T>(createLifecycleProvider(this)))
                .subscribe(NextObserver(next, config))
        }
    }
}

/**
 * Java-style entry: subscribes [flowable] bound to [loadingListener]'s lifecycle.
 */
object RxAutoDispose {
    @JvmStatic
    fun <T> subscribe(flowable: Flowable<T>, loadingListener: LoadingListener, next: (T) -> Unit) {
        flowable.subscribeWithAutoDispose(loadingListener, next = next)
    }
}

/**
 * 观察者执行 [next]
 * 异常调用 err 回调
 *
 */
class NextObserver<T>(
    private val next: (T) -> Unit,
    fragmentConfig: ObserverConfig,
) : BaseObserver(fragmentConfig) {

    override fun onNext(value: Any?) {
        try {
            // Exceptions thrown by next, including a failed cast of the item, go to onError
            // instead of escaping onNext.
            next(value as T)
        } catch (e: Exception) {
            onError(e)
        }
    }
}

/**
 * 统一线程
 */
fun <T> rxIoToMain(): FlowableTransformer<T, T> {
    return FlowableTransformer { observeOnMainThread(it) }
}

/**
 * 在 IO 线程订阅，主线程观察
 */
private fun <T> observeOnMainThread(obs: Flowable<T>): Publisher<T> {
    return obs.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/**
 * 绑定到 ON_DESTROY 的生命周期作用域
 */
private fun createLifecycleProvider(loadingListener: LoadingListener): ScopeProvider {
    // The listener must be a Fragment or an AppCompatActivity; any other type fails the cast with
    // a ClassCastException.
    return when (loadingListener) {
        is Fragment -> AndroidLifecycleScopeProvider.from(
            loadingListener,
            Lifecycle.Event.ON_DESTROY
        )
        else -> AndroidLifecycleScopeProvider.from(
            loadingListener as AppCompatActivity,
            Lifecycle.Event.ON_DESTROY
        )
    }
}
