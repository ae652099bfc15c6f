/*
 * Abstract presenter for MileageView; subclasses implement data loading and showing a mileage
 * model alongside a string value.
 */
package app.mileage4;

import com.zalnolia.talrarix.model.ZhiYinMileageModel;

import app.mvp.BasePresenter2;

public abstract class MileagePresenter extends BasePresenter2<MileageView> {
    public abstract void showMileage(String mCbcc,ZhiYinMileageModel mileage);
    public abstract void loadData();
}
