/*
 * Abstract presenter of the insurance details page, typed to InsuranceDetailsView.
 */
package contract;

import app.mvp.BasePresenter2;
import com.zalnolia.talrarix.model.AirInsuranceDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

/**
 * 美国航空险详情页的 presenter
 */
public abstract class InsuranceDetailsContract extends BasePresenter2<InsuranceDetailsView> {

    /**
     * Takes both the order extra model and the insurance details model.
     */
    public abstract void showInsuranceDetails(OrderExtraModel orderExtraModel, AirInsuranceDetailsModel airInsuranceDetailsModel);
}
