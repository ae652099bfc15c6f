/*
 * Fetches a price breakdown from the getUpsellCount endpoint and shows it on a TicketPriceView.
 */
package app.ticket.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;

import app.api.ServiceApi;
import app.input.TicketPriceView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import java.util.Map;

import org.json.JSONObject;

public class PricePresenter extends BasePresenter2<TicketPriceView> {

    @SuppressWarnings("unchecked")
    public void queryCountPrice(Map<String, Object> params) {

        addSubscription(ServiceApi.getInstance().getUpsellCount(params)
            .compose(RxTransformers.responseTransformer())
            .compose(RxTransformers.defaultFlowableTransformer())
            .subscribeWith(new ApiObserver<JSONObject>(view) {
                @Override
                public void onNext(JSONObject object) {
                    // The price sits in the "CountPrice" field.
                    // TicketBookPresenter.handlePriceResult reads the same field, but here
                    // responseTransformer handles the code, so there is no explicit success check.
                    String priceJson = object.optString("CountPrice");
                    TicketPriceRespModel model = JsonUtils.parseObject(priceJson, TicketPriceRespModel.class);
                    view.showPrice(model);
                }
            }));
    }
}
