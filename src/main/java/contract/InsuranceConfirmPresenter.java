package contract;

import app.mvp.BasePresenter2;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;

import java.util.List;

/**
 * 航空险确认页的 presenter
 */
public abstract class InsuranceConfirmPresenter extends BasePresenter2<InsuranceConfirmView> {

    /**
     * 提交保险订单，附乘机人与联系人
     */
    public abstract void submitInsurance(List<TravelModel> airTravels, CommonContactsModel commitContacts);
}
