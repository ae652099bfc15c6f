/*
 * View contract for equity coupons that receives a coupon list and a nested query model from
 * DrateVelNoModel.
 */
package app.coupon3;

import com.zalnolia.talrarix.model.DrateVelNoModel;
import com.zalnolia.talrarix.model.coupon.CouponModel;

import java.util.List;

import app.mvp.CommonView;

public interface EquityCouponView extends CommonView {

    void showCoupons(List<CouponModel> coupons);

    void showDrateVel(DrateVelNoModel.DrateVelQryModel drateVelQry);

}
