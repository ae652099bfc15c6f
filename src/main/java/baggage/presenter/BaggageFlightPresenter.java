/*
 * Presenter for the baggage-to-home flight step. It sends a flight number and date to ServiceApi
 * to fetch an arrival date, loads the list of flight items, and checks an ID card number before
 * opening the confirm page. Each request reports back through BaseErrorObserver callbacks, which
 * push results into the shared view. The confirm activity is started only after the card check
 * succeeds.
 */
package baggage.presenter;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import contract.BaggageHomePresenter;

import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeQueryModel;
import com.zalnolia.talrarix.model.baggage_home.FlightItemModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.travelservice.baggage_home.activity.BaggageHomeConfirmActivity;

import java.util.ArrayList;

public class BaggageFlightPresenter extends BaggageHomePresenter {

    @Override
    public void queryArrivalDate(String flightNumber, String flightDate) {
        ResponseMap map = ResponseMap.empty();
        map.putString("flightNo", flightNumber);
        map.putString("deptDate", flightDate);

        // On failure the default handling runs first, then the arrival time is set to an empty
        // string, so the view does not keep a value from an earlier query. On success, a missing
        // arrDate also yields an empty string.
        ServiceApi.getInstance().getBagToHomeArrDate(this, map, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onFailure(GatewayException gatewayException) {
                super.onFailure(gatewayException);
                view.showFlightArriveTime("");
            }

            @Override
            public void onSuccess(ResponseMap responseMap) {
                view.showFlightArriveTime(responseMap.getString("arrDate", ""));
            }
        });

    }

    @Override
    public void loadFlights() {
        addSubscription(ServiceApi.getInstance().getValidAirports(this, new BaseErrorObserver<ArrayList<FlightItemModel>>(true, true) {
            private void finishPage() {
                BaggageFlightPresenter.this.getView().getActivity3().finish();
            }

            @Override
            public void onFailure(final GatewayException e) {
                // An ApiErrorException whose title equals the code "00000005" shows its message in
                // an alert whose callback finishes the activity. It returns before
                // super.onFailure, so the default error handling is skipped for that code. Every
                // other failure falls through to the default.
                if (e instanceof ApiErrorException) {
                    final ApiErrorException apiErrorException = (ApiErrorException) e;
                    // 该错误码弹窗提示，确认后关闭页面
                    if (StringUtils.contentEquals2(apiErrorException.getTitle(), "00000005")) {
                        DialogUtils.showAlertWithCallback(BaggageFlightPresenter.this.getView().getActivity3(), new DialogInfoModel(apiErrorException.getMessage(), false, false), () -> finishPage());
                        return;
                    }
                }
                super.onFailure(e);
            }

            @Override
            public void onSuccess(ArrayList<FlightItemModel> flightItemModel) {
                view.setFlightItems(flightItemModel);
            }
        }));
    }

    @Override
    public void openConfirmPage(BaggageHomeQueryModel queryModel) {
        // Only a successful card check opens BaggageHomeConfirmActivity with the same query model.
        // A failed check is left to BaseErrorObserver's default handling, and nothing else happens
        // here.
        ServiceApi.getInstance().validCardBagToHome(this, queryModel.idCardNumber, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                BaggageHomeConfirmActivity.start(view.getActivity3(), queryModel);
            }
        });
    }
}
