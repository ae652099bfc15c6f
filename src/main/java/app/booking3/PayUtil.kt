/*
 * Recognises payment channel codes, builds the parameter maps for bank, Alipay, UnionPay and
 * balance payments, and hands off to the WeChat, UnionPay and Alipay SDKs. The builders read the
 * order number and amount from PayRequestModel, and the bank builder leaves code mapping to
 * PaymentTypeResolver. Results come back in different ways. payWithWeChat only reports whether the
 * request could be sent. payWithUnionPay leaves the outcome to the calling activity's
 * onActivityResult. payZfbInfo calls onPaySuccess or onPayFailed on the activity.
 */
package app.booking3

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.common.JsonUtils
import app.common.UserSession
import com.talrarix.base.R
import com.talrarix.base.model.pay.PayRequestModel
import com.talrarix.base.model.pay.PayResultModel
import com.talrarix.base.pay.ui.PayBaseActivity
import com.alipay.sdk.app.PayTask
import com.valbedor.mobilepayment.activity.MainActivity
import com.valbedor.mobilepayment.utils.Utils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PayUtil {
    /**
     * Each type check compares the code exactly and case-sensitively, and null never matches.
     */
    @JvmStatic
    fun isAlipayType(payType: String?): Boolean {
        return "APAY" == payType
    }

    @JvmStatic
    fun isMPayType(payType: String?): Boolean {
        return "MPAY" == payType
    }

    @JvmStatic
    fun isJPayType(payType: String?): Boolean {
        return "JPAY" == payType
    }

    @JvmStatic
    fun isQPayType(payType: String?): Boolean {
        return "QPAY" == payType
    }

    @JvmStatic
    fun isUnionPayType(payType: String?): Boolean {
        return "CPAY" == payType
    }

    @JvmStatic
    fun isCybsType(payType: String?): Boolean {
        return "CYBS" == payType
    }

    @JvmStatic
    fun isYpthType(payType: String?): Boolean {
        return "YPTH" == payType
    }

    @JvmStatic
    fun isXPayType(payType: String?): Boolean {
        return "XPAY" == payType
    }

    // Assumes the benefit payment's PAY_ID is "BENEFIT"; no other code in the app names it.
    @JvmStatic
    fun isBenefitType(payType: String?): Boolean {
        return "BENEFIT" == payType
    }

    @JvmStatic
    fun createBankParams(bankType: String): HashMap<String?, Any?> {
        val bankParams = HashMap<String?, Any?>()
        bankParams["userId"] = UserSession.getUserId()
        bankParams["bankType"] = PaymentTypeResolver.getBankType(bankType)
        bankParams["creditCardType"] = PaymentTypeResolver.getCreditCardType(bankType)
        bankParams["ifDefault"] = "1"
        return bankParams
    }

    @JvmStatic
    fun createAlipayParams(payRequestModel: PayRequestModel): HashMap<String?, Any?> {
        val alipayParams = HashMap<String?, Any?>()
        alipayParams["orderId"] = payRequestModel.registerNumber
        // The amount is passed on as returned, unlike the UnionPay builder, which truncates it.
        alipayParams["orderAmount"] = payRequestModel.getPayMoney()
        alipayParams["bankcode"] = "app"
        alipayParams["banktype"] = "APAY"
        alipayParams["subject"] = "机票款" //描述
        alipayParams["body"] = "body" //描述
        return alipayParams
    }

    @JvmStatic
    fun createUnionPayParams(payRequestModel: PayRequestModel): HashMap<String?, Any?> {
        val unionPayParams = HashMap<String?, Any?>()
        unionPayParams["orderId"] = payRequestModel.registerNumber
        // The amount is truncated toward zero, not rounded: a pay money of 123.45 becomes 123.0,
        // then 123, and is sent as the text 123.
        unionPayParams["orderAmount"] = payRequestModel.getPayMoney().toDouble().toInt().toString()
        unionPayParams["bankcode"] = "yinlian"
        unionPayParams["banktype"] = "CPAY"
        unionPayParams["subject"] = "机票款" //描述
        unionPayParams["body"] = "body" //描述
        return unionPayParams
    }

    @JvmStatic
    fun createBalancePayParams(payRequestModel: PayRequestModel): HashMap<String?, Any?> {
        val balancePayParams = HashMap<String?, Any?>()
        balancePayParams["orderId"] = payRequestModel.registerNumber
        balancePayParams["orderAmount"] = payRequestModel.getPayMoney()
        balancePayParams["bankcode"] = "yue"
        balancePayParams["banktype"] = "XPAY"
        balancePayParams["appReturnUrl"] = ""
        balancePayParams["deviceIP"] = ""
        return balancePayParams
    }

    /**
     * 通过微信支付
     */
    fun payWithWeChat(activity: AppCompatActivity, payInfo: String): String {
        var errorMessage = ""
        val wxAPI: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        val hasWeChat = wxAPI.isWXAppInstalled
        if (hasWeChat) {
            wxAPI.sendReq(createWeChatPayReq(payInfo))
        } else {
            errorMessage = activity.getString(com.talrarix.base.R.string.no_anzhuang_weixin)
        }
        return errorMessage
    }

    private fun createWeChatPayReq(orderParam: String?): PayReq {
        // The order JSON must carry partnerid, prepayId, package, noncestr, timestamp and sign;
        // prepayId is the only camel-case key read.
        val packageArray = JsonUtils.parseMap(orderParam)
        val req = PayReq()
        req.appId = "YOUR_WECHAT_APP_ID"
        req.partnerId = packageArray["partnerid"].toString()
        req.prepayId = packageArray["prepayId"].toString()
        req.packageValue = packageArray["package"].toString()
        req.nonceStr = packageArray["noncestr"].toString()
        req.timeStamp = packageArray["timestamp"].toString()
        req.sign = packageArray["sign"].toString()
        return req
    }

    fun payWithUnionPay(context: Activity, serverOrder: String?) {
        Utils.setPackageName(context.getPackageName())
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("orderInfo", serverOrder)
        intent.putExtra("mode", "00")
        // The result is delivered to the calling activity's onActivityResult with request code
        // 100, so that code must match there.
        context.startActivityForResult(intent, 100)
    }

    fun payZfbInfo(activity: PayBaseActivity, orderInfo: String?) {
        // payV2 blocks until Alipay finishes, so it runs on the IO dispatcher. The activity
        // callbacks are therefore invoked off the main thread, and the job is cancelled with the
        // activity's lifecycle.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            val payResult = PayResultModel(result)
            val resultStatus = payResult.resultStatus
            // 判断resultStatus 为"9000"则代表支付成功
            if (resultStatus == "9000") {
                // 支付成功
                activity.onPaySuccess("APAY")
            } else {
                // Only status 8000 reports a failure; any other non-9000 status ends without
                // calling the activity.
                if (resultStatus == "8000") {
                    activity.onPayFailed(payResult.result)
                }
            }
        }
    }
}
