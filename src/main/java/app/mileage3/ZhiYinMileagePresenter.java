/*
 * Declares an abstract presenter bound to ZhiYinMileageView; subclasses implement loading data and
 * showing a ZhiYinMileageModel.
 */
package app.mileage3;

import com.zalnolia.talrarix.model.ZhiYinMileageModel;

import app.mvp.BasePresenter2;

public abstract class ZhiYinMileagePresenter extends BasePresenter2<ZhiYinMileageView> {
    public abstract void loadData();

    public abstract void showMileage(ZhiYinMileageModel modeV2);

}
