/*
 * Runs three requests for a mileage itinerary page on a MileageItineraryView. Addresses are parsed
 * into a TicketItineraryModel, and a price confirmation into a MileagePriceModel. Order creation
 * returns a registration number or, for one code, an alert that leads to login. The BriroZaModel
 * field is only stored and returned here.
 */
package briroza;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.mileage_ticket.MileagePriceModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import org.json.JSONObject;

import java.util.Map;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import ticket.view.MileageItineraryView;

public class MileageItineraryPresenter extends BasePresenter2<MileageItineraryView> {

    private BriroZaModel briroZa;

    public BriroZaModel getBriroZa() {
        return briroZa;
    }

    public void loadItinerary(Map<String, Object> params) {
        // 00000002 is passed to transformWithAllowedCodes. The whole reply is then serialized and
        // parsed, so TicketItineraryModel reads fields from the top level.
        addSubscription(ServiceApi.getInstance()
                .queryAddresses(params)
                .compose(RxTransformers.transformWithAllowedCodes("00000002"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        TicketItineraryModel itineraryModel = JsonUtils.parseObject(NBSJSONObjectInstrumentation.toString(jsonObject), TicketItineraryModel.class);
                        view.showItinerary(itineraryModel);
                    }
                }));
    }

    public void loadMileagePrice(Map<String, Object> params) {

        addSubscription(ServiceApi.getInstance().newConfirmTPrice(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject o) {
                        // The reply is serialized with the instrumentation toString helper and
                        // parsed into MileagePriceModel from its top-level fields.
                        MileagePriceModel jsonObject = JsonUtils.parseObject(!(o instanceof JSONObject) ? o.toString() : NBSJSONObjectInstrumentation.toString(o), MileagePriceModel.class);
                        view.showMileagePrice(jsonObject);
                    }
                }));
    }

    public void checkRegisterNumber(Map<String, Object> params) {
        // 04029988 is given to transformWithAllowedCodes and tested again in onNext, so that code
        // gets its own handling there.
        addSubscription(ServiceApi.getInstance().createRewardTicketOrder(params)
                .compose(RxTransformers.transformWithAllowedCodes("04029988"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    // Wraps startLoginClearTask so the alert callback below can call it with the
                    // captured activity.
                    private static void openLogin(Activity activity) {
                        LoginActivity.startLoginClearTask(activity);
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // For 04029988 the view is cast to Activity and then AppCompatActivity, so
                        // it must be an AppCompatActivity. The server msg is shown in an alert
                        // whose callback opens login. Any other code shows registerNumber, which
                        // is empty if absent.
                        if (TextHelper.contentEquals("04029988", jsonObject.optString("code"))) {
                            Activity activity = (Activity) view;
                            DialogUtils.showAlertMessageWithCallback((AppCompatActivity) activity,
                                    jsonObject.optString("msg"), () -> openLogin(activity));
                        } else {
                            view.showMessage(jsonObject.optString("registerNumber"));
                        }
                    }
                }));
    }

    public void setBriroZa(BriroZaModel data) {
        this.briroZa = data;
    }
}
