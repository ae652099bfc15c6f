/*
 * Abstract contract for a presenter bound to MileageIncreaseView that fetches increase data and
 * usable data for a given MileageIncreaseModel.
 */
package app.mileage;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.MileageIncreaseModel;

public abstract class MileageIncreasePresenter extends BasePresenter2<MileageIncreaseView> {

    public abstract void fetchIncrease(MileageIncreaseModel increase);

    public abstract void fetchUsable(MileageIncreaseModel increase);

}
