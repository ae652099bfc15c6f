/*
 * View contract for the segment step of a mileage refund, given the chosen connect info.
 */
package app.refund;

import app.mvp.CommonView;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundConnectInfo;

/**
 * 里程退票：选择航段与退票费用
 */
public interface MileageRefundSelectSengmentView extends CommonView {

    void onConnectInfoChosen(MileageRefundConnectInfo connectInfo);
}
