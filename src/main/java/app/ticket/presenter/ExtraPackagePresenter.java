/*
 * Sends extra-service requests for a ticket order. One is an order request built from an order
 * number. Another is a baggage price query whose price list or error message goes to the view. The
 * last is an order submission whose raw JSON goes to the view. The price and submission chains are
 * registered through addSubscription.
 */
package app.ticket.presenter;

import com.talrarix.base.model.order.TicketDetailsModel;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.input.ExtraPackageView;
import app.mvp.BasePresenter2;
import app.net.BaseErrorObserver;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class ExtraPackagePresenter extends BasePresenter2<ExtraPackageView> {

    public void loadTicketDetails(String order) {
        // The request model carries the order number, the service page flag "1" and order type 1.
        TicketDetailsModel model = new TicketDetailsModel();
        model.setOrderNumber(order);
        model.setMoreServicePage("1");
        model.setOrderType(1);
        // This call uses the callback form of ServiceApi and passes getView(), rather than
        // building an Rx chain.
        ServiceApi.getInstance().cancelTicketOrder(getView(), model, new BaseErrorObserver<Result>(false, false) {
            @Override
            public void onSuccess(Result result) {

            }
        });
    }

    public void loadGarreTraPrices(Map<String, Object> bodyMap) {
        addSubscription(ServiceApi.getInstance().getBaggagePrice(bodyMap)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject json) {
                        // No responseTransformer is applied, so the response code is checked here.
                        // A success code parses priceList into models; any other code sends the
                        // server msg to showExtraError.
                        String code = json.optString("code");
                        if (ResponseUtils.isSuccessCode(code)) {
                            ArrayList<GarreTraPriceModel> models = JsonUtils.parseArrayList(json.optString("priceList"), GarreTraPriceModel.class);
                            view.showExtraPrices(models);
                        } else {
                            view.showExtraError(json.optString("msg"));
                        }
                    }
                }));
    }

    public void loadPaymentInfo(Map<String, Object> bodyMap) {
        addSubscription(ServiceApi.getInstance().subTicketOrder(bodyMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE, "JPYDKEY38A") {
                    @Override
                    public void onNext(JSONObject json) {
                        // The submission response is passed to the view whole, without parsing.
                        view.showExtraJson(json);
                    }
                }));
    }
}
