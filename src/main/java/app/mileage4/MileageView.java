/*
 * View contract that shows a mileage model and a club card model together in one call.
 */
package app.mileage4;

import com.zalnolia.talrarix.model.ClubCardModel;
import com.zalnolia.talrarix.model.ZhiYinMileageModel;

import app.mvp.CommonView;

public interface MileageView extends CommonView {
    void showMileageAndCard(ZhiYinMileageModel mileageBean, ClubCardModel clubCardModel);
}
