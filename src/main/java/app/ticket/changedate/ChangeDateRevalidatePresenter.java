/*
 * Revalidates a trip for a date change and signals the view when loading should be treated as
 * done. Each revalidateChangeDate call feeds a debounced subject and sends the revalidation
 * request. The parsed result goes to onRevalidationLoaded, while onLoadFinished comes from the
 * debounce timer rather than from the response.
 */
package app.ticket.changedate;

import io.reactivex.subjects.PublishSubject;

import app.api.ServiceApi;
import app.constants.RetryConfig;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.changedate.ChangeDateRevalidationModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import contract.ChangeDateRevalidateView;

public class ChangeDateRevalidatePresenter extends BaseRequestPresenter<ChangeDateRevalidateView> {
    /**
     * Debounce source: onLoadFinished fires once RetryConfig.retryCount seconds pass with no new
     * emission. Example: with 3, calls at t=0 s and t=2 s give a single tick at t=5 s.
     */
    private PublishSubject timerSubject = PublishSubject.create();

    /**
     * Subscribed in the constructor, so the timer exists for the presenter's whole life and before
     * any request is made.
     */
    public ChangeDateRevalidatePresenter() {
        timerSubject.debounce(RetryConfig.retryCount, TimeUnit.SECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(v -> onTimerTick(v));
    }

    private void onTimerTick(Object v) throws Exception {
        if (isViewAttached()) view.onLoadFinished();
    }

    public void revalidateChangeDate(ChangeDateTravelModel changeDateTravelModel, int currentTrip) {
        // Emitted before the request is built, so the timer restarts on every call whatever the
        // response does.
        timerSubject.onNext(currentTrip);
        HashMap<String, Object> map = new HashMap<>();
        map.put("ticketImageBean", changeDateTravelModel.getTicketImageBean(currentTrip, false));
        map.put("ifUPG", TextHelper.emptyIfBlank(changeDateTravelModel.getIfUPG()));
        // getFlightInfo entries are added last and win over ticketImageBean or ifUPG on a key
        // clash.
        map.putAll(changeDateTravelModel.getFlightInfo(currentTrip));
        addSubscription(ServiceApi.getInstance().queryTicketRevalidationTime(map)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject jsonObject) {
                        if (isViewAttached()) {
                            ChangeDateRevalidationModel changeDateRevalidationModel = JsonUtils.parseObject(jsonObject.optString("msg"), ChangeDateRevalidationModel.class);
                            view.onRevalidationLoaded(changeDateRevalidationModel);
                        }
                    }
                }));
    }
}
