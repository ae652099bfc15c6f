package app.ecard.presenter;

import app.api.ServiceApi;
import app.ecard.PrepaidDetailsPresenter;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.ecard.PrepaidDetailsModel;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardActivationSuccessActivity;

import java.util.ArrayList;

/**
 * Reuses the prepaid-details presenter contract for card activation. The list query is redirected
 * to an activation call, and the detail query loads card and gift lists for non-refund requests
 * only.
 */
public class ECardActivationPresenter extends PrepaidDetailsPresenter {

    @Override
    public void queryPrepaidList(String accountNo, String cardType, String cardNo) {
        ServiceApi.getInstance().activateCard(this, accountNo, cardType, cardNo, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap resp) {
                ECardActivationSuccessActivity.start(view.getActivity3());
            }
        });
    }

    @Override
    public void queryPrepaidDetail(PrepaidDetailsRequestModel request) {
        // Refund requests make no call at all, so the view receives nothing for them.
        if (!request.isRefund()) {
            ServiceApi.getInstance().qryPrepaidcardDetail(this, request,
                    new BaseErrorObserver<ResponseMap>(true, true) {
                        @Override
                        public void onSuccess(ResponseMap resp) {
                            // The response carries two separate arrays, "cardList" and "giftList".
                            // Both are handed to the view together in that order.
                            ArrayList<PrepaidDetailsModel> list0D = resp.getObjectList("cardList", PrepaidDetailsModel.class);
                            ArrayList<PrepaidDetailsModel> listEE = resp.getObjectList("giftList", PrepaidDetailsModel.class);
                            view.showPrepaidDetails(list0D, listEE);
                        }
                    });
        }
    }
}
