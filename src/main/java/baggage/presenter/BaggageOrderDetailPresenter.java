/*
 * Presenter for the baggage order detail screen. It loads order-creation info for the order's
 * arrival airport and flight number, and submits an edited order map to updateBagToHome. Both
 * calls cast the shared view to BaggageHomeOrderDetailView, so the attached view must implement
 * that interface.
 */
package baggage.presenter;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.util.ToastUtils;

import baggagecontract.BaggageHomeOrderDetailPresenter;
import baggagecontract.BaggageHomeOrderDetailView;

import com.zalnolia.talrarix.model.baggage_home.BaggageHomeMakeOrderModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeOrderDetailModel;

import cn.PayResultHelper;

public class BaggageOrderDetailPresenter extends BaggageHomeOrderDetailPresenter {

    @Override
    public void loadBaggageOrder(BaggageHomeOrderDetailModel baggageHomeOrderDetailModel) {

        ResponseMap responseMap = ResponseMap.empty();
        responseMap.putString("airportCode", baggageHomeOrderDetailModel.ARRIVAL_AIRPORT);
        responseMap.putString("flightNo", baggageHomeOrderDetailModel.FLIGHT_NO);
        ServiceApi.getInstance().getCreateOrderInfo(this, responseMap, new BaseErrorObserver<BaggageHomeMakeOrderModel>(true, true) {
            @Override
            public void onSuccess(BaggageHomeMakeOrderModel responseMap) {
                ((BaggageHomeOrderDetailView) view).showMakeOrderInfo(responseMap);

            }
        });

    }

    @Override
    public void modifyBaggageOrder(ResponseMap responseMap) {
        ServiceApi.getInstance().updateBagToHome(this, responseMap, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                // After a successful update it shows a toast from a string resource and sets the
                // static PayResultHelper.payFinished flag. Only then does it finish the activity,
                // so the flag is already set when the screen closes.
                ToastUtils.showWhiteRightToastRes(2131821913);
                PayResultHelper.payFinished = true;
                ((BaggageHomeOrderDetailView) view).getActivity3().finish();
            }
        });
    }
}
