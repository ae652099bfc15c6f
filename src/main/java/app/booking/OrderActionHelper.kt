/*
 * Helpers for order screens: buildOrderTags turns list fields into tag strings, handleOrderExtra
 * opens details for pending orders, and startPayFlow drives payment. startPayFlow checks login,
 * builds a PayRequestModel and gets a TicketDetailsModel, either from its last argument or from
 * ElderApiService. It then fills in price, service type, mileage and display data, and
 * routeAfterPay picks the cashier or the success page. startPayFlowDefault forwards to
 * startPayFlow with zero mileage.
 */
package app.booking

import android.app.Activity
import android.content.Context
import app.common.UserSession
import app.network2.ElderApiService
import mvp.BaseView
import app.util.PriceFormatter
import app.util.TicketFeeCalculator
import com.talrarix.base.air.AirRouter
import com.talrarix.base.model.order.OrderExtraModel
import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.base.model.pay.PayRequestModel
import com.talrarix.base.model.pay.PayShowBaseModel
import com.talrarix.base.ui.BaseActivity
import com.talrarix.elder.R
import com.talrarix.elder.common.model.order.OrderListModel
import com.talrarix.elder.common.model.pay.EPaySuccessModel
import com.talrarix.elder.pay.ui.EPayActivity
import com.talrarix.elder.pay.ui.EPaySuccessActivity
import com.talrarix.elder.unility.web.ui.EWebViewActivity
import order.OrderDetailLauncher
import order.status.OrderStatusHelper
import rxutil.subscribeWithAutoDispose

/**
 * 订单操作辅助工具
 */
object OrderActionHelper {

    /**
     * 需支付金额大于 0 时进入收银台，否则直接进入支付成功页
     */
    private fun routeAfterPay(activity: Activity, model: PayRequestModel, z: Boolean) {
        // The cashier is used only when z is true and the parsed pay money is above zero; "0" or
        // "0.00" goes straight to the success page.
        if (z && PriceFormatter.parseDoubleSafe(model.getPayMoney()) > 0) {
            EPayActivity.start(activity, model)
        } else {
            // serviceType is converted to an Int, and null or non-numeric text gives 0.
            val successModel = EPaySuccessModel(
                model.serviceType?.toIntOrNull() ?: 0,
                model.registerNumber, model.getPayMoney()
            )
            if (model.showObject is PayShowBaseModel) {
                val payShowModel = model.showObject as PayShowBaseModel
            }
            EPaySuccessActivity.start(activity, successModel)
        }
    }

    /**
     * 根据订单列表数据构建标签文本列表
     */
    fun buildOrderTags(context: Context, model: OrderListModel): List<String> {
        val list = ArrayList<String>()
        // When present, the premium tag is always first in the list.
        if ("1" == model.PREMIUM_ORDER_FLAG) {
            list.add(context.getString(R.string.premium_add))
        }
        when (model.REGISTER_TYPE) {
            1 -> {
                // A print flag of 2 or 4 yields the mileage-exchange tag and skips SUB_TYPE
                // entirely.
                if (model.PRINT_TICKET_FLAG == 2 || model.PRINT_TICKET_FLAG == 4) {
                    list.add(context.getString(R.string.mileage_exchange_ticket))
                } else {
                    if (!model.SUB_TYPE.isNullOrEmpty()) {
                        // SUB_TYPE is a comma-separated list, and each known code adds its tag in
                        // list order. So "2,6" gives one-price-two-seats and then student standby,
                        // repeated codes repeat tags, and a code with spaces such as " 6" matches
                        // nothing.
                        for (split in model.SUB_TYPE!!.split(Regex(",")).toTypedArray()) {
                            when (split) {
                                "6" -> list.add(context.getString(R.string.student_standby))
                                "13" -> list.add(context.getString(R.string.security_officer_standby))
                                "2" -> list.add(context.getString(R.string.one_price_two_seats))
                            }
                        }
                    }
                }
            }
            2 -> {
                if (!model.SUB_TYPE.isNullOrEmpty()) {
                    for (split in model.SUB_TYPE!!.split(Regex(",")).toTypedArray()) {
                        if (split == "27") {
                            list.add(context.getString(R.string.book_ticket_group))
                        }
                    }
                }
                // Type 2 always ends with the change tag, after any group tags added for code
                // "27".
                list.add(context.getString(R.string.change))
            }
            26 -> list.add(context.getString(R.string.mileage_exchange_ticket))
            27 -> list.add(context.getString(R.string.book_ticket_group))
            else -> {}
        }
        return list
    }

    /**
     * 处理订单附加信息（满足订单状态时跳转详情）
     */
    fun handleOrderExtra(airActivity: BaseActivity, model: OrderExtraModel) {
        // Only pending order types open the detail screen; other types do nothing.
        if (OrderStatusHelper.isPending(model.orderType)) {
            OrderDetailLauncher.open(airActivity, model)
        }
    }

    /**
     * 统一支付流程入口
     */
    fun startPayFlow(
        airActivity: BaseActivity,
        integer: Int?,
        s: String?,
        s1: String?,
        payMileage: Int,
        o: Any?
    ) {
        // Service types 1 and 45 skip the login check. For any other type, a logged-out user goes
        // to AirRouter.launchWithSuccessAction with an empty action, and payment does not start.
        if (integer != 1 && integer != 45 && !UserSession.isLoggedIn()) {
            AirRouter.launchWithSuccessAction(airActivity, {})
            return
        }
        val model = PayRequestModel(s, PriceFormatter.toPlainStringSafe(s1), integer.toString(), o)
        // comeFromActivity records the caller's class name, except for the web view screen, where
        // it is not set.
        if (airActivity !is EWebViewActivity) {
            model.comeFromActivity = airActivity.javaClass.name
        }
        model.payMileage = payMileage
        // Everything after this point runs only for pending types; for other types the model is
        // built and then dropped.
        if (OrderStatusHelper.isPending(integer)) {
            val payAfterDetails: (TicketDetailsModel) -> Unit = { detailsModel ->
                model.setPayMoney(PriceFormatter.toPlainString2(detailsModel.orderPrices))
                if (integer != null && integer == 0) {
                    // Service type 0 is sent as "1"; other types keep their existing serviceType.
                    model.serviceType = "1"
                }
                if (!(detailsModel.orderType == 2 || detailsModel.orderType == 26)) {
                    model.setPayMileage(TicketFeeCalculator.buildTicketFeeModel(airActivity, detailsModel).getTotalMileages())
                    model.showObject = OrderPayMapper.toPayShowModel(detailsModel)
                    routeAfterPay(airActivity, model, true)
                }
            }
            // Passing a TicketDetailsModel avoids the network call. Otherwise details are fetched
            // by s, the activity must implement BaseView for the cast, and a null resbean ends the
            // flow.
            if (o is TicketDetailsModel) {
                payAfterDetails(o)
            } else {
                ElderApiService.newOrderDetail(s).subscribeWithAutoDispose(airActivity as BaseView) { wrapped ->
                    wrapped.resbean?.let { payAfterDetails(it) }
                }
            }
        }
    }

    /**
     * startPayFlow 的简化版（默认 payMileage=0）
     */
    fun startPayFlowDefault(
        activity: BaseActivity,
        integer: Int?,
        s: String?,
        s1: String?,
        o: Any?
    ) {
        // Zero is only the starting mileage; for orders other than types 2 and 26 it is replaced
        // by the computed total before routing.
        startPayFlow(activity, integer, s, s1, 0, o)
    }
}
