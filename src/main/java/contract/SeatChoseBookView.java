/*
 * View contract for the paid seat order page. Booking ends either as already registered or as a
 * payment step, and both carry the new registration number; usable coupons and benefit cards
 * arrive through a separate call.
 */
package contract;

import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;

import java.util.List;

import app.mvp.CommonView;

/**
 * 付费选座下单页：下单结果（已登记或待支付）和可用优惠券、权益卡
 */
public interface SeatChoseBookView extends CommonView {

    /**
     * 已登记（免费或白金卡），seatModel 带新的登记号
     */
    void onBookSuccess(SpecialServiceInfoModel<SeatChoseBookModel> seatModel);

    /**
     * 需要支付，seatModel 带新的登记号
     */
    void onShowPayment(SpecialServiceInfoModel<SeatChoseBookModel> seatModel);

    /**
     * Coupons and benefit cards come as two separate lists in a single call.
     */
    void showCouponList(List<CouponServiceUseableModel> coupons, List<BenefitCardServiceModel> benefitCards);
}
