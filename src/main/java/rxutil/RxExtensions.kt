/*
 * Connects a Flowable to a page. Upstream work is subscribed on the io scheduler and observed on
 * the main thread, and the subscription is auto-disposed at the page's ON_DESTROY. A
 * BaseRxObserver built from an RxModel handles loading and errors, while the caller's lambda
 * handles each item.
 */
package rxutil

import io.reactivex.schedulers.Schedulers

import io.reactivex.android.schedulers.AndroidSchedulers

import org.reactivestreams.Publisher

import io.reactivex.FlowableTransformer

import io.reactivex.Flowable

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.talrarix.elder.common.model.rx.RxModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import mvp.BaseView

/**
 * Observable subscribe 扩展，自动添加 dispose
 *
 * @param arguments 页面Activity或者Fragment
 * @param model RxModel,当arguments为空时，model.mView不能为空
 */
fun <T> Flowable<T>.subscribeWithAutoDispose(arguments: BaseView? = null, model: RxModel? = null, next: (T) -> Unit) {

    // arguments takes priority over model.mView. If both are null the !! throws, and if the
    // resolved view is null nothing is subscribed at all.
    val mView: BaseView? = arguments ?: model!!.mView
    // Without a model, a default RxModel is built from arguments.
    val rxModel = model ?: RxModel(arguments)

    mView?.let {
        compose(rxIoToMain())
            .`as`(AutoDispose.autoDisposable(lifecycleProvider(it)))
            .subscribe(object : BaseRxObserver<T>(rxModel) {
                override fun onNext(t: T) {
                    try {
                        next(t)
                    } catch (e: Exception) {
                        // An exception from next is sent to onError, so it gets the same error
                        // display and hideLoading as an upstream failure.
                        onError(e)
                    }
                }
            })
    }

}

/**
 * Rx 线程调度
 */
fun <T> rxIoToMain(): FlowableTransformer<T, T> {
    return FlowableTransformer<T, T> { flowable ->
        ioToMainObservable(
            flowable
        )
    }
}

/**
 * 在 io线程调用，在主线程返回
 */
@SuppressLint("RxLeakedSubscription")
private fun <T> ioToMainObservable(observable: Flowable<T>): Publisher<T> {
    return observable.subscribeOn(Schedulers.io()).observeOn(
        AndroidSchedulers.mainThread()
    )
}

/**
 * 获取绑定生命周期的 Lifecycle.Event.ON_DESTROY
 *
 * @param arguments 页面Activity或者Fragment
 * @return 生命周期作用域
 */
private fun lifecycleProvider(arguments: BaseView): ScopeProvider {
    // Same precondition as the observer: a view that is not a Fragment must be an
    // AppCompatActivity, or the cast throws.
    val lifecycleOwner:LifecycleOwner =  if (arguments is Fragment) {
        arguments
    } else {
        (arguments as AppCompatActivity)
    }

    return AndroidLifecycleScopeProvider.from(
        lifecycleOwner,
        Lifecycle.Event.ON_DESTROY
    )
}
