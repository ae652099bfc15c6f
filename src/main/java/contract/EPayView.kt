/*
 * View contract of the elder cashier: payment types, bank payments, the payment response and
 * errors.
 */
package contract

import com.talrarix.elder.common.model.pay.EPayBankRespModel
import com.talrarix.base.model.pay.PayTypeModel
import mvp.BaseView
import org.json.JSONObject

/**
 * 长辈版收银台
 */
interface EPayView : BaseView {
    /** 支付进行中回到前台时（PayRequestBusModel）重新加载支付方式 */
    fun onPayRequest()

    /** 下单支付的返回，banktype 已写入 */
    fun showPaymentInfo(result: JSONObject)

    /**
     * Gets the bank response model with its bank type.
     */
    fun showBankPayments(payBankRespModel: EPayBankRespModel, bankType: String)

    /**
     * The message is non-null, unlike the nullable values on other views.
     */
    fun showError(message: String)

    /**
     * The payment type model is non-null.
     */
    fun showPayTypes(payTypeModel: PayTypeModel)
}
