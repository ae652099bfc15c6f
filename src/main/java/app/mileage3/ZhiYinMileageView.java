/*
 * Declares a view that, on top of CommonView, receives a lifetime card model and a mileage model
 * together.
 */
package app.mileage3;

import com.zalnolia.talrarix.model.LifeTimeCardModel;
import com.zalnolia.talrarix.model.ZhiYinMileageModel;

import app.mvp.CommonView;

public interface ZhiYinMileageView extends CommonView {
    void showLifeTimeMileage(LifeTimeCardModel mileageInfo, ZhiYinMileageModel mileageInfoV2) ;
}
