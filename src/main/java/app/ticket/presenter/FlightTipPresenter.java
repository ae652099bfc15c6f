/*
 * Sends a baggage price request and, on success, tells the ticket index view which index to show.
 */
package app.ticket.presenter;

import app.api.ServiceApi;
import app.input.TicketIndexView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;

import java.util.Map;

import org.json.JSONObject;

public class FlightTipPresenter extends BasePresenter2<TicketIndexView> {
    public void loadDialogTip(Map<String, Object> bodyMap, int index) {
        addSubscription(ServiceApi.getInstance().getBaggagePrice(bodyMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE, PromptType.DIALOG) {
                    @Override
                    public void onNext(JSONObject json) {
                        // The response body is not read; success alone triggers showTicketIndex.
                        // The index is captured from the call, so each response switches to the
                        // index its own request was made for.
                        view.showTicketIndex(index);
                    }
                }));
    }
}
