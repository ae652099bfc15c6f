/*
 * Submits a PNR payment request and shows the whole response body parsed as a TicketPnrModel.
 */
package app.ticket.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ticket_book.TicketPnrModel;

import app.api.ServiceApi;
import app.input.TicketPnrView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import java.util.Map;

import org.json.JSONObject;

public class TicketPnrPresenter extends BasePresenter2<TicketPnrView> {
    public void loadTicketPnr(Map<String, Object> bodyMap) {
        addSubscription(ServiceApi.getInstance().pnrPaySubmit(bodyMap)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject json) {
                        // The response passes through responseTransformer first, and then its
                        // entire body, not a nested field, is parsed into the model.
                        TicketPnrModel pnr = JsonUtils.parseObject(json.toString(), TicketPnrModel.class);
                        view.showPnr(pnr);
                    }
                }));
    }
}
