/*
 * Loads a flight's seat map and turns it into either an optional-service offer or a seat grid with
 * legends for the view. A PublishSubject subscribed in the constructor debounces refreshSeatMap
 * calls into a single showSeatLoading. loadSeatMap runs the request with view hooks on subscribe
 * and on finish, composed with the view's DESTROY lifecycle transformer.
 */
package app.ticket.presenter;

import io.reactivex.subjects.PublishSubject;

import com.talrarix.base.model.seat.SeatLegendModel;
import com.talrarix.base.model.seat.SeatWrapModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.OptionalServiceBean;

import app.api.ServiceApi;
import app.input.SeatChoseView;
import app.lifecycle.ActivityLifecycleEvent;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SeatChoosePresenter extends BaseRequestPresenter<SeatChoseView> {
    private final PublishSubject<Object> refreshTrigger = PublishSubject.create();//用于显示loading

    public SeatChoosePresenter() {
        // debounce waits for 250 ms of quiet. Calls at 0, 100 and 200 ms produce one
        // showSeatLoading about 450 ms in, and the attached check skips it if the view is gone by
        // then.
        refreshTrigger.debounce(250, TimeUnit.MILLISECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(o -> {
                    if (isViewAttached()) {
                        view.showSeatLoading();
                    }
                });
    }

    public void loadSeatMap(Map<String, Object> bodyMap) {
        // The seat loader is started (hideSeatLoading) and stopped (showSeatError) around this
        // request in the chain; the screen holds them under those names.
        addSubscription(ServiceApi.getInstance().viewSeatMap(bodyMap)
                                .compose(RxTransformers.responseTransformer())
                                .compose(RxTransformers.defaultFlowableTransformer())
                                .doOnSubscribe(o -> view.hideSeatLoading())
                                .compose(view.createCall(ActivityLifecycleEvent.DESTROY))
                                .doFinally(() -> view.showSeatError())
                                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                            @Override
                            public void onNext(JSONObject json) {
                                JSONObject resultMap = json.optJSONObject("resultMap");
                                // An ifPlaneType of "N" yields an optional service built from the
                                // whole resultMap. Any other value, including a missing one,
                                // yields the seat grid. A preCheckFlag of "1" becomes true in both
                                // branches.
                                if ("N".equals(resultMap.optString("ifPlaneType"))) {
                                    OptionalServiceBean seat = JsonUtils.parseObject(resultMap.toString(), OptionalServiceBean.class);
                                    view.showOptionalService(seat, "1".equals(json.optString("preCheckFlag")));
                                } else {
                                    ArrayList<SeatWrapModel> models = JsonUtils.parseArrayList(resultMap.optString("seatList"), SeatWrapModel.class);
                                    // Five legends are added in a fixed order, each a localized
                                    // label with a state tag; only the last carries its own color.
                                    List<SeatLegendModel> seatLegends = new ArrayList<>();
                                    seatLegends.add(new SeatLegendModel(view.getActivity3().getString(R.string.passenger_seat_chose00000015), "CURRENT_SELECT"));
                                    seatLegends.add(new SeatLegendModel(view.getActivity3().getString(R.string.passenger_seat_chose00000009), "UN_FREE_SELECT"));
                                    seatLegends.add(new SeatLegendModel(view.getActivity3().getString(R.string.passenger_transit_002), "HAS_BEEN_SELECT"));
                                    seatLegends.add(new SeatLegendModel(view.getActivity3().getString(R.string.passenger_seat_chose00000014), "NOT_SELECT"));
                                    seatLegends.add(new SeatLegendModel(view.getActivity3().getString(R.string.passenger_seat_chose00000034), "UN_PAY_SELECT", "#FF4D4F"));
                                    view.showSeatMap(models, seatLegends, "1".equals(json.optString("preCheckFlag")));
                                }
                            }
                        })
        );
    }

    public void refreshSeatMap() {
        // Each call only feeds the debounced subject; the loader appears once the calls pause for
        // 250 ms.
        refreshTrigger.onNext(1);
    }
}
