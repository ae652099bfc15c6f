/*
 * Fetches round-trip calendar entries from getRtCalendar and shows them on a LowerCalendarView as
 * a list of TicketLowerCalendarModel.
 */
package app.ticket.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ticket_book.TicketLowerCalendarModel;

import app.api.ServiceApi;
import app.input.LowerCalendarView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class LowerCalendarPresenter extends BasePresenter2<LowerCalendarView> {

    @SuppressWarnings("unchecked")
    public void queryLowerCalendar(Map<String, Object> params) {

        // responseTransformer deals with the reply code. Only the "RT" array is parsed, and the
        // list goes to the view as returned, with no empty check here.
        addSubscription(ServiceApi.getInstance().getRtCalendar(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject object) {
                        ArrayList<TicketLowerCalendarModel> models = JsonUtils.parseArrayList(
                                object.optString("RT"), TicketLowerCalendarModel.class);
                        view.showLowerCalendar(models);
                    }
                }));
    }
}
