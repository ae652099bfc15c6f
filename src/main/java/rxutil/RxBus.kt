package rxutil

import io.reactivex.Flowable

import com.talrarix.base.model.pay.PayRequestBusModel
import app.common.PaymentCache

/**
 * Rx 事件总线
 */
object RxBus {
    /**
     * Created on first use and shared by every post and toObservable call.
     */
    private val mBus: i40.a_2<Any> by lazy {
        i40.b.g0<Any>().e0()
    }

    fun post(obj: Any) {
        mBus.onNext(obj)
    }

    //申请支付
    fun postPayRequestIfLoggedIn() {
        // Posts only while PaymentCache reports a payment in progress.
        if (PaymentCache.getInstance().isInProgress) {
            post(PayRequestBusModel())
        }
    }

    fun <T> toObservable(tClass: Class<T>): Flowable<T> {
        return mBus.K(tClass)
    }
}
