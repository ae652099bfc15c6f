/*
 * Sends three itinerary requests. The first is a register number lookup whose number goes to the
 * view. The second is an address query parsed whole into a TicketItineraryModel. The third is a
 * tip text request whose paired content and format lists become DialogTipModel items.
 */
package app.ticket.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ticket_book.DialogTipModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;

import app.api.ServiceApi;
import app.input.ItineraryView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TicketItineraryPresenter extends BasePresenter2<ItineraryView> {
    public void loadRegisterNumber(Map<String, Object> bodyMap) {
        addSubscription(ServiceApi.getInstance().pnrPayChangeInfo(bodyMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject json) {
                        // Only the registerNumber field is read, and it is handed to
                        // showItineraryError; a missing field arrives as an empty string.
                        view.showItineraryError(json.optString("registerNumber"));
                    }
                }));
    }

    public void loadItinerary(Map<String, Object> bodyMap) {
        addSubscription(ServiceApi.getInstance().queryAddresses(bodyMap)
                .compose(RxTransformers.transformWithAllowedCodes("00000002"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject json) {
                        // The whole body, not a nested field, is mapped onto the itinerary model.
                        TicketItineraryModel itinerary = JsonUtils.parseObject(json.toString(), TicketItineraryModel.class);
                        view.showItineraryDetail(itinerary);
                    }
                }));
    }

    public void loadDialogTips(Map<String, Object> bodyMap) {
        addSubscription(ServiceApi.getInstance().handleDealString(bodyMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        // content and format are two parallel string lists, and entry i of each
                        // becomes one DialogTipModel. The loop length follows content, so with
                        // content [a, b] and format [x, y] the view gets (a, x) and (b, y).
                        List<String> dialogTips1 = JsonUtils.parseStringItems(json.optString("content"));
                        List<String> dialogTips2 = JsonUtils.parseStringItems(json.optString("format"));
                        List<DialogTipModel> dialogTips = new ArrayList<>();
                        for (int i = 0; i < dialogTips1.size(); i++) {
                            dialogTips.add(new DialogTipModel(dialogTips1.get(i), dialogTips2.get(i)));
                        }
                        view.showItineraryTips(dialogTips);
                    }
                }));
    }
}
