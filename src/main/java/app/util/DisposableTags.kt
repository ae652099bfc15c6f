/*
 * Groups RxJava subscriptions under a tag chosen by the caller, so that disposeByTag can cancel
 * them all together.
 */
package app.util

import io.reactivex.subscribers.DisposableSubscriber

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.WeakHashMap

object DisposableTags {
    /**
     * Weak keys let a tag's entry be dropped once the tag object is no longer strongly reachable
     * anywhere else.
     */
    private val disposablesByTag = WeakHashMap<Any, CompositeDisposable>()

    @JvmStatic
    fun <T> subscribeWithTag(tag: Any, flowable: Flowable<T>, errorConsumer: DisposableSubscriber<T>?): Disposable {
        // Upstream work runs on a new thread, and results are delivered on the Android main
        // thread.
        val disposable = flowable.subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(errorConsumer) as Disposable
        return addDisposable(tag, disposable)
    }

    @JvmStatic
    fun addDisposable(tag: Any, disposable: Disposable): Disposable {
        var disposableContainer = disposablesByTag[tag]
        if (disposableContainer == null) {
            disposableContainer = CompositeDisposable()
            disposablesByTag[tag] = disposableContainer
        }

        disposableContainer.add(disposable)
        return disposable
    }

    @JvmStatic
    fun disposeByTag(tag: Any) {
        val disposableContainer = disposablesByTag[tag]
        // clear disposes every subscription under the tag but keeps the container, so later
        // subscriptions with the same tag are still collected. A tag that has no entry does
        // nothing.
        disposableContainer?.clear()
    }
}
