/*
 * View contract for booking. It reports a successful booking together with a flag for whether to
 * navigate to the order, a booking error text, and the usable coupons and benefit cards as two
 * lists.
 */
package garretra.view;

import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraBookSuccessModel;

import java.util.List;

import app.mvp.CommonView;

public interface GarreTraBookView extends CommonView {
    void showBookSuccess(GarreTraBookSuccessModel model, boolean navigateToOrder);
    void showBookError(String error);
    void showUsableCoupons(List<CouponServiceUseableModel> coupons, List<BenefitCardServiceModel> benefitCards);
}
