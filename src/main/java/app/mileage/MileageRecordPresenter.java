/*
 * Abstract presenter contract for a MileageRecordView: refresh the record list, fetch records for
 * a model, and fetch the detail of one record.
 */
package app.mileage;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.MileageIncreaseModel;

public abstract class MileageRecordPresenter extends BasePresenter2<MileageRecordView> {

    public abstract void refreshRecords();

    public abstract void fetchRecords(MileageIncreaseModel increase);

    public abstract void fetchRecordDetail(MileageIncreaseModel vPnr);

}
