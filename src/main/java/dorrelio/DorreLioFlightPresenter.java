/*
 * Runs two requests for the group calendar view and keeps a little state between them.
 * loadFreeCalendar parses the whole reply into a GroupFreeCalendarModel and passes it to
 * showCalendar. loadFlightModel parses the product detail reply into a DorreLioFlightModel, stores
 * it, then calls showEmptyCalendar. getFlightModel returns null until that reply has arrived. The
 * calendarShown flag is set only by markCalendarShown.
 */
package dorrelio;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFreeCalendarModel;

import app.api.ServiceApi;
import app.dorrelio.GroupFreeCalendarView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import java.util.Map;

import org.json.JSONObject;

public class DorreLioFlightPresenter extends BasePresenter2<GroupFreeCalendarView> {
    /**
     * Starts false; nothing here resets it, so once markCalendarShown runs it stays true for the
     * presenter's lifetime.
     */
    private boolean calendarShown = false;
    /**
     * Remains null until the first loadFlightModel reply; each later reply replaces it.
     */
    private DorreLioFlightModel flightModel = null;

    public DorreLioFlightModel getFlightModel() {
        return flightModel;
    }

    public boolean isCalendarShown() {
        return calendarShown;
    }

    public void markCalendarShown() {
        calendarShown = true;
    }

    public void loadFreeCalendar(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .getTeamCalendar(params)
                .compose(RxTransformers.<JSONObject>responseTransformer())
                .compose(RxTransformers.<JSONObject>defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject data) {
                        GroupFreeCalendarModel calendarModel =
                                JsonUtils.parseObject(data.toString(), GroupFreeCalendarModel.class);
                        view.showCalendar(calendarModel);
                    }
                }));
    }

    public void loadFlightModel(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .getTeamProductDetail(params)
                .compose(RxTransformers.<JSONObject>responseTransformer())
                .compose(RxTransformers.<JSONObject>defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject data) {
                        // Stored before showEmptyCalendar so the view can call getFlightModel
                        // inside that callback and get the new model.
                        flightModel = JsonUtils.parseObject(data.toString(), DorreLioFlightModel.class);
                        view.showEmptyCalendar();
                    }
                }));
    }
}
