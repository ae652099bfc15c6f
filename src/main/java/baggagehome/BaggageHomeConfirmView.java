package baggagehome;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeMakeOrderModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * 行李到家确认页
 */
public interface BaggageHomeConfirmView extends CommonView {

    /**
     * 下单信息（柜台、保险、地址）
     */
    void onMakeOrderLoaded(BaggageHomeMakeOrderModel makeOrderModel);

    /**
     * 订单已创建，去支付
     */
    void onPaymentRequired(String orderNo, BigDecimal paymentAmount);

    /**
     * 可用优惠券，查询失败时为空列表
     */
    void onCouponsLoaded(List<CouponServiceUseableModel> modelList);
}
