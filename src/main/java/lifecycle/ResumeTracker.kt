package lifecycle

import app.common.PaymentCache
import app.network.rx.ServiceFactory
import com.talrarix.base.model.pay.PayRequestBusModel

/**
 * 支付页回到前台时，支付仍在进行中则发出 PayRequestBusModel，由支付流程去查询结果
 */
object ResumeTracker {

    fun onResumed() {
        if (PaymentCache.obtainInstance().inProgress) {
            ServiceFactory.getService().post(PayRequestBusModel())
        }
    }
}
