package app.velrimex;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;

import com.zalnolia.talrarix.model.mileage_bill.VelriMexDetailsModel;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexModel;

import java.util.List;

import vallalio.view.VelriMexDetailsView;
import vallalio.view.VelriMexPresenter;

public class VelriMexDetailPresenter extends VelriMexPresenter {
    /**
     * 加载里程明细
     */
    public void loadBillDetails(VelriMexModel billModel) {
        // The success callback casts view to VelriMexDetailsView, so this presenter must only
        // be attached to a view of that type.
        ServiceApi.getInstance().queryStatementTxn(this, billModel, new BaseErrorObserver<List<VelriMexDetailsModel>>(true, true) {
            @Override
            public void onSuccess(List<VelriMexDetailsModel> data) {
                view.showBillDetails(data);
            }
        });
    }
}
