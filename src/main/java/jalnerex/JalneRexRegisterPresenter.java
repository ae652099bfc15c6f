/*
 * Polls the status of a gate-upgrade registration. startRegister stores the register number, shows
 * the view's empty state and queries order info. Status "3" reports an error with the EMD number,
 * "4" reports success, and any other status pushes the timer, which queries again after 30 quiet
 * seconds. A request failure becomes a synthetic error response, so it passes through the
 * validator instead of ending the stream. The constructor also adds a fixed entry to the inherited
 * headers map.
 */
package jalnerex;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.content.Context;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.special_serivce.jalnerex.JalneRexDetailsModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.PublishSubject;
import org.json.JSONObject;

import upgrade.JalneRexView;

/**
 * Description: 登机口升舱申请
 */

public class JalneRexRegisterPresenter extends BaseRequestPresenter<JalneRexView> {

    /**
     * Must be set through startRegister before loadRegisterStatus runs; otherwise the request
     * carries null.
     */
    protected String registerNumber;
    public PublishSubject<Object> timer = PublishSubject.create();

    public JalneRexRegisterPresenter() {
        // Status checks are spaced at least 30 seconds apart, because each push restarts the
        // window.
        timer.debounce(30, TimeUnit.SECONDS).
                compose(RxTransformers.defaultObservableTransformer()).
                subscribe(this::onRegisterTick);
        // Added once per presenter, so every request that uses the inherited headers carries it.
        headers.put("02010111", "02010111");
    }

    private void onRegisterTick(Object result) throws Exception {
        if (isViewAttached()) {
            loadRegisterStatus();
        }
    }


    public void loadRegisterStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("register_number", registerNumber);
        addSubscription(ServiceApi.getInstance().getJalneRexOrderInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn((throwable) -> onRegisterError(throwable))
                .compose(JalneRexRegisterPresenter.this.view.createCall(ActivityLifecycleEvent.DESTROY))
                .filter(new ResponseValidator<>(JalneRexRegisterPresenter.this.view))
                .subscribeWith(new BaseObserver<JSONObject>(JalneRexRegisterPresenter.this.view, false) {
                    @Override
                    public void handleResult(JSONObject response) {
                        if (isViewAttached()) {
                            // The response must contain a "dataMap" object, or toString throws on
                            // null.
                            JSONObject dataMap = response.optJSONObject("dataMap");
                            JalneRexDetailsModel model
                                    = JsonUtils.parseObject(dataMap.toString(), JalneRexDetailsModel.class);

                            // Status "3" ends polling and passes the EMD number to onRequestError.
                            if ("3".equals(model.getREGISTER_STATUS())) {
                                view.hideLoading();
                                view.onRequestError(model.getEMD_NO());
                            } else if ("4".equals(model.getREGISTER_STATUS())) {
                                view.hideLoading();
                                view.onRequestSuccess("");
                            } else {
                                // Any other status, including an empty one, keeps polling.
                                timer.onNext(1);
                            }
                        }
                    }
                }));
    }

    /**
     * Stores the number before the first query, because loadRegisterStatus and every later tick
     * read it.
     */
    public void startRegister(String registerNumber) {
        this.registerNumber = registerNumber;
        if (isViewAttached()) {
            view.showEmpty();
        }
        loadRegisterStatus();
    }

    /**
     * The view must be a Context, for example an Activity, or this cast throws ClassCastException.
     */
    private JSONObject onRegisterError(Throwable throwable) throws Exception {
        JSONObject response = new JSONObject();
        response.put("code", "11111111");
        response.put("msg", ((Context) view).getString(R.string.error_system_tip));
        return response;
    }

}
