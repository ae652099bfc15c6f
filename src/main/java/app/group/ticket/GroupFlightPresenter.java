/*
 * Loads a group flight list and a free calendar through ServiceApi. Each request is piped through
 * the response and default flowable transformers and subscribed with an ApiObserver tied to the
 * view. Each onNext turns the JSONObject back into its string form and parses it into a model for
 * the view. A loaded flag is kept separately and is set only by markLoaded.
 */
package app.group.ticket;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFreeCalendarModel;

import app.api.ServiceApi;
import app.fenvara.GroupCalendarView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import java.util.Map;

import org.json.JSONObject;

public class GroupFlightPresenter extends BasePresenter2<GroupCalendarView> {
    /**
     * Starts false and only markLoaded sets it. Neither load method touches it, so callers decide
     * when loading counts as done and can check isLoaded to skip a repeat.
     */
    private boolean loaded = false;

    public void loadGroupFlight(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .getGroupProductTravelList(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // A JSONObject is turned into a string with the instrumentation toString;
                        // the parsed GroupFlightModel goes straight to the view.
                        GroupFlightModel groupFlightModel = JsonUtils.parseObject(!(jsonObject instanceof JSONObject) ? jsonObject.toString()
                                : NBSJSONObjectInstrumentation.toString(jsonObject), GroupFlightModel.class);
                        view.showGroupFlight(groupFlightModel);
                    }
                }));
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Same pipeline as loadGroupFlight, but it uses the calendar query and produces a
     * GroupFreeCalendarModel.
     */
    public void loadFreeCalendar(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .queryCalendar(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        GroupFreeCalendarModel groupFreeCalendarModel = JsonUtils.parseObject(!(jsonObject instanceof JSONObject) ? jsonObject.toString()
                                : NBSJSONObjectInstrumentation.toString(jsonObject), GroupFreeCalendarModel.class);
                        view.showFreeCalendar(groupFreeCalendarModel);
                    }
                }));

    }

    public void markLoaded() {
        loaded = true;
    }
}
