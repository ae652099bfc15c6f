package insurancecontract;

import com.zalnolia.talrarix.model.AirInsuranceDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

import app.mvp.BasePresenter2;

public abstract class InsuranceDetailsBasePresenter extends BasePresenter2<InsuranceDetailsView> {
    public abstract void showInsuranceDetails(OrderExtraModel orderExtraModel, AirInsuranceDetailsModel airInsuranceDetailsModel);
}
