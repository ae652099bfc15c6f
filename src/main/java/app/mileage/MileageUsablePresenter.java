/*
 * Abstract presenter contract for MileageUsableView: reload, or fetch usable data from a declare
 * model together with depart and arrive times.
 */
package app.mileage;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.MileageIncreaseModel;

public abstract class MileageUsablePresenter extends BasePresenter2<MileageUsableView> {

    public abstract void reloadUsable();

    public abstract void fetchUsable(MileageIncreaseModel declare, String departHHmm, String arriveHHmm);

}
