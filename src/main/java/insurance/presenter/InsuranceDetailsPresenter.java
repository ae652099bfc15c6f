package insurance.presenter;

import com.zalnolia.talrarix.model.AirInsuranceDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

import contract.InsuranceDetailsContract;

public class InsuranceDetailsPresenter extends InsuranceDetailsContract {
    /**
     * Both arguments are unused; this only asks the view to open the next screen.
     */
    @Override
    public void showInsuranceDetails(OrderExtraModel orderExtraModel, AirInsuranceDetailsModel airInsuranceDetailsModel) {
        view.openTravelServiceUS();
    }
}
