/*
 * Backs a TicketMailingView with two calls. sendMailing posts params to the deleteAddress endpoint
 * and, once responseTransformer lets the reply through, shows the caller's own address model.
 * queryItinerary fetches addresses and parses the whole reply into a TicketItineraryModel.
 */
package app.ticket.presenter;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;

import app.api.ServiceApi;
import app.input.TicketMailingView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import java.util.Map;

import org.json.JSONObject;

public class ItineraryPresenter extends BasePresenter2<TicketMailingView> {

    @SuppressWarnings("unchecked")
    public void sendMailing(Map<String, Object> params, final CommonMailingModel addr) {

        // The reply body is ignored. The view gets the addr passed in, so it is shown only after
        // the server call passes responseTransformer.
        addSubscription(ServiceApi.getInstance().deleteAddress(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject object) {
                        view.showMailing(addr);
                    }
                }));
    }

    @SuppressWarnings("unchecked")
    public void queryItinerary(Map<String, Object> params) {
        // Same endpoint and allowed code ("00000002") as TicketBookPresenter.queryItinerary. Here
        // the observer keeps its default prompt settings, whatever the login state.
        addSubscription(ServiceApi.getInstance().queryAddresses(params)
                .compose(RxTransformers.transformWithAllowedCodes("00000002"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject object) {
                        // The whole reply, not a sub-field, is serialized and parsed into the
                        // itinerary model.
                        String json = object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(object) : object.toString();
                        TicketItineraryModel itineraryModel = JsonUtils.parseObject(json, TicketItineraryModel.class);
                        view.showMailItinerary(itineraryModel);
                    }
                }));
    }
}
