/*
 * Abstract presenter bound to a CommonView; a subclass supplies submitInsurance, taking the chosen
 * trips and one contacts model.
 */
package insurancecontract;

import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.List;

import app.mvp.BasePresenter2;
import app.mvp.CommonView;

/**
 * 综合险办理：为所选行程和联系人下单（页面为 InsuranceBookingView）
 */
public abstract class InsuranceBookingBasePresenter extends BasePresenter2<CommonView> {
    public abstract void submitInsurance(List<TravelModel> airTravels, CommonContactsModel commitContacts);
}
