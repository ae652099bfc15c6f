/*
 * Submits a ticket order for the given travels and contact through ServiceApi. On success it opens
 * the home screen and then the detail page for the returned registration number.
 */
package insurance.presenter;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import insurancecontract.InsuranceBookingBasePresenter;
import insurancecontract.InsuranceBookingView;

import java.util.List;

import app.text.OrderHelper;

public class InsuranceBookingPresenter extends InsuranceBookingBasePresenter {

    @Override
    public void submitInsurance(List<TravelModel> airTravels, CommonContactsModel commitContacts) {
        ServiceApi.getInstance().submitTicketOrder(this, airTravels, commitContacts, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                // Home is started before the order detail, so the detail page opens on top of it.
                // The OrderExtraModel pairs 50 with the new registration number.
                HomeActivity.start(((InsuranceBookingView) view).getActivity3());
                OrderHelper.startOrderDetail(((InsuranceBookingView) view).getActivity3(), new OrderExtraModel(50,
                        responseMap.getString("registerNumber")));
            }
        });
    }
}
