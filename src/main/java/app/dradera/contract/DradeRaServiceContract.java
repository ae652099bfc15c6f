/*
 * Presenter contract driving DradeRaServiceView; each call takes the trip's TravelModel, and the
 * last two also take a DradeRaServiceModel.
 */
package app.dradera.contract;

import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.DradeRaServiceModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import app.mvp.MvpView;

/**
 * 付费休息室办理：查询休息室、优惠券和权益卡，提交订单
 */
public interface DradeRaServiceContract extends MvpView<DradeRaServiceView> {

    void loadLounges(TravelModel travel);

    void loadCouponsAndCards(TravelModel travel, DradeRaServiceModel dradeRa);

    /**
     * Takes the coupon both as an int id and as a CouponServiceUseableModel.
     */
    void submitDradeRa(int couponId, TravelModel travel, DradeRaServiceModel dradeRa, CommonContactsModel contact, CouponServiceUseableModel coupon);
}
