/*
 * Screen jumps for the elder-mode payment flow: going back home, and opening the payment-success
 * screen built from the payment request cached in PaymentCache.
 */
package navigation

import androidx.appcompat.app.AppCompatActivity
import app.common.PaymentCache
import com.talrarix.elder.common.model.pay.EPaySuccessModel
import com.talrarix.elder.home.ui.EHomeActivity
import com.talrarix.elder.pay.ui.EPaySuccessActivity

/**
 * 长辈版支付流程的页面跳转
 */
object Navigator {

    /** 回到首页 */
    fun home(activity: AppCompatActivity) {
        EHomeActivity.launch(activity)
    }

    /**
     * 支付完成后进入支付成功页，订单号、金额和里程取自缓存的支付请求。
     * A missing or non-numeric serviceType becomes order type 0.
     */
    fun showPayResult(activity: AppCompatActivity) {
        // With no cached request nothing opens, and the caller stays on its current screen.
        val request = PaymentCache.obtainInstance().request ?: return
        val successModel = EPaySuccessModel(
            request.serviceType?.toIntOrNull() ?: 0,
            request.registerNumber, request.getPayMoney(), request.payMileage
        )
        EPaySuccessActivity.start(activity, successModel)
    }
}
