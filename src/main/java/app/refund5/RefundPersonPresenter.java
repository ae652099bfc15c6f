/*
 * Overrides the two network calls of the refund4 RefundPersonPresenter. One fetches an SMS list
 * for a query map and the other fetches the passengers that can be refunded. Both hand their
 * results to the RefundPersonView, which they get by casting getView().
 */
package app.refund5;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.refund4.RefundPersonView;

import com.zalnolia.talrarix.model.common.SmsModel;
import com.zalnolia.talrarix.model.refund.RefundPersonModel;
import com.zalnolia.talrarix.model.refund.RefundTravelModel;

import java.util.ArrayList;
import java.util.HashMap;

public class RefundPersonPresenter extends app.refund4.RefundPersonPresenter {

    @Override
    public void queryPersons(HashMap<String, Object> map) {
        // The view gets back the same query map it passed in, together with the SMS list.
        ServiceApi.getInstance().refundEntranceByHand(this, map, new BaseErrorObserver<ArrayList<SmsModel>>(true,true) {
            @Override
            public void onSuccess(ArrayList<SmsModel> data) {
                ((RefundPersonView) getView()).showSmsList(map, data);
            }
        });
    }

    @Override
    public void submitPersons(HashMap<String, Object> requestParams, String phoneNo) {
        ServiceApi.getInstance().refundEntrance(this, requestParams, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap map) {
                ArrayList<RefundPersonModel> personModels = map.getObjectList("personNameList",
                        RefundPersonModel.class);
                // Before the list is shown, every ticket of every passenger gets the phoneNo
                // passed in. For example, two passengers with three tickets each lead to six
                // setPhone calls.
                for (int i = 0; i < personModels.size(); i++) {
                    ArrayList<RefundTravelModel> refundTicketList = personModels.get(i).getRefundTicketList();
                    for (int j = 0; j < refundTicketList.size(); j++) {
                        refundTicketList.get(j).setPhone(phoneNo);
                    }
                }

                ((RefundPersonView) getView()).showPersons(personModels);
            }
        });
    }
}
