/*
 * Receives the results of the baggage delivery order page: the order data, the usable coupons and,
 * once the order is created, its register number and the total fee.
 */
package baggagecontract;

import com.zalnolia.talrarix.model.baggage_home.BaggageHomeMakeOrderModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import java.math.BigDecimal;
import java.util.List;

import app.mvp.CommonView;

public interface BaggageHomeConfirmView extends CommonView {

    /**
     * 订单已创建，按 totalFee 去支付
     */
    void onOrderCreated(String registerNumber, BigDecimal totalFee);

    void showCoupons(List<CouponServiceUseableModel> coupons);

    void showOrderInfo(BaggageHomeMakeOrderModel makeOrderModel);
}
