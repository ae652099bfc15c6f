/*
 * Process-wide event bus. post pushes any object into one serialized PublishProcessor, and
 * toObservable filters that stream by class, so subscribers see only events posted after they
 * subscribe.
 */
package rxutil

import io.reactivex.processors.FlowableProcessor
import io.reactivex.processors.PublishProcessor

import io.reactivex.Flowable

import com.talrarix.base.model.pay.PayRequestBusModel
import app.common.PaymentCache

/**
 * Rx 事件总线
 */
object RxBus {
    private val mBus: FlowableProcessor<Any> by lazy {
        PublishProcessor.create<Any>().toSerialized()
    }

    fun post(obj: Any) {
        mBus.onNext(obj)
    }

    //申请支付
    fun postPayRequestIfLoggedIn() {
        // A pay request is posted only while a payment is in progress.
        if (PaymentCache.obtainInstance().inProgress) {
            post(PayRequestBusModel())
        }
    }

    fun <T> toObservable(tClass: Class<T>): Flowable<T> {
        return mBus.ofType(tClass)
    }
}
