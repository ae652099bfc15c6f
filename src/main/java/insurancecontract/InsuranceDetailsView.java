package insurancecontract;

import app.mvp.CommonView;

public interface InsuranceDetailsView extends CommonView {

    void refreshInsuranceDetails();
}
