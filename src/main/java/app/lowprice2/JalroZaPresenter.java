/*
 * Presenter for a route calendar screen. It sends origin, destination and date queries to the
 * service and hands the parsed result maps to the view's showSubmitResult. It also dismisses a
 * dialog once calls to triggerRefresh go quiet. The constructor wires refreshSubject once, so
 * triggerRefresh only pushes values into a pipeline that already exists. Network calls go through
 * addSubscription and the default Flowable transformer, and only responses that reach
 * ApiObserver.onNext update the view.
 */
package app.lowprice2;

import io.reactivex.subjects.PublishSubject;

import app.api.ServiceApi;
import app.constants.RetryConfig;
import app.jalroza.view.JalroZaInfoView;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.jalroza.JalroZaSearchModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class JalroZaPresenter extends BaseRequestPresenter<JalroZaInfoView> {

    /**
     * Emits one value per triggerRefresh call, and the debounced subscription below turns a burst
     * of these into a single onRefreshTick.
     */
    private PublishSubject<Object> refreshSubject = PublishSubject.create();

    public JalroZaPresenter() {
        // The debounce window is RetryConfig.retryCount seconds. Two triggers closer together than
        // the window give one tick, fired one window after the later trigger.
        refreshSubject.debounce(RetryConfig.retryCount, TimeUnit.SECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(o -> onRefreshTick(o));
    }

    private void onRefreshTick(Object o) throws Exception {
        // The tick can arrive after the view detaches, so the dialog is dismissed only while a
        // view is attached.
        if (isViewAttached()) {
            view.dismissDialog3();
        }
    }

    public void queryReminder(JalroZaSearchModel searchModel, String date) {
        // The departure code, arrival code and date must all be non-blank; otherwise no request is
        // made and the view gets no callback.
        if (!TextHelper.isBlankOrNull(searchModel.getDep_code()) && !TextHelper.isBlankOrNull(searchModel.getArr_code()) && !TextHelper.isBlankOrNull(date)) {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("org", searchModel.getDep_code());
            paramsMap.put("dst", searchModel.getArr_code());
            paramsMap.put("date", date);
            // This method always sends rtType as "1".
            paramsMap.put("rtType", "1");

            addSubscription(ServiceApi.getInstance().getTwoRtCalendar(paramsMap)
                    .compose(RxTransformers.defaultFlowableTransformer())
                    .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                        @Override
                        public void onNext(JSONObject s) {
                            // Only the "RT" field is parsed into the map, whereas
                            // queryReminderByParams parses the whole response.
                            Map<String, Object> resMap = JsonUtils.parseMap(s.optString("RT"));
                            view.showSubmitResult(resMap);
                        }
                    }));
        }
    }

    /**
     * Sends the caller's map unchanged, so the caller chooses and names every parameter.
     */
    public void queryReminderByParams(Map<String, Object> paramsMap) {
        addSubscription(ServiceApi.getInstance().queryLowCalendar(paramsMap)
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE) {
                    @Override
                    public void onNext(JSONObject s) {
                        Map<String, Object> resMap = JsonUtils.parseMap(s.toString());
                        view.showSubmitResult(resMap);
                    }
                }));
    }

    public void triggerRefresh() {
        refreshSubject.onNext(1);
    }
}
