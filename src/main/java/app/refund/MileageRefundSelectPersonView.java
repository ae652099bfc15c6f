/*
 * View contract for the passenger step of a mileage refund, fed one person model.
 */
package app.refund;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;

/**
 * 里程退票：选择乘客
 */
public interface MileageRefundSelectPersonView extends CommonView {

    void showRefundPersons(MileageRefundPersonModel personModel);
}
