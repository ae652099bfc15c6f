/*
 * View contract receiving the lounge service model with its usable coupons and benefit cards, and
 * later the number of a placed order.
 */
package app.dradera.contract;

import com.zalnolia.talrarix.model.DradeRaServiceModel;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import java.util.List;

import app.mvp.CommonView;

public interface DradeRaServiceView extends CommonView {

    void showCouponsAndCards(DradeRaServiceModel dradeRa, List<CouponServiceUseableModel> coupons, List<BenefitCardServiceModel> cards);

    /**
     * 下单成功，registerNumber 为新订单号
     */
    void showRegisterNumber(String registerNumber);
}
