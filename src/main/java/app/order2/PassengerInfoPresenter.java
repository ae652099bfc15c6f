/*
 * Abstract presenter that saves passenger information. It takes an int isInternational value, the
 * travel model, an order source Parcelable and a contacts model.
 */
package app.order2;

import android.os.Parcelable;

import app.mvp.BasePresenter2;

import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;

public abstract class PassengerInfoPresenter extends BasePresenter2<PassengerInfoView> {
    public abstract void savePassengerInfo(int isInternational, TravelModel travelModel, Parcelable orderSourceModel, CommonContactsModel commonContactsModelList);
}
