/*
 * Loads banner content for a TravelBannerView and relays banner positions to it through a
 * throttled stream. The constructor subscribes to an Observable whose emitter is kept in a field,
 * so emitValue can push indices that throttleFirst thins to one per 300 ms window before
 * showBannerIndex receives them on the main thread. queryBanners, queryUmDesc and queryTravelTips
 * each send one ServiceApi request, register it with addSubscription, and pass fields parsed from
 * the JSON reply to a view method. queryBanners also caches a non-empty banner list in
 * preferences.
 */
package app.ticket.presenter;

import androidx.annotation.NonNull;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.PreferenceUtils2;
import com.zalnolia.talrarix.model.ticket_book.BannerModel;
import com.zalnolia.talrarix.model.ticket_book.TravelTipModel;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.input.TravelBannerView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;
import app.user.UserSession;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class BannerPresenter extends BasePresenter2<TravelBannerView> {


    /**
     * Captured by setEmitter when the constructor subscribes. It is null before that point, which
     * is why emitValue checks it.
     */
    private ObservableEmitter<Integer> emitter;

    public BannerPresenter() {
        // Observable.create runs setEmitter as soon as subscribeWith subscribes, so the emitter is
        // ready once the constructor returns. throttleFirst passes the first value and drops the
        // rest of its 300 ms window: indices sent at 0, 100 and 350 ms deliver the ones at 0 and
        // 350.
        addSubscription(Observable.create(this::setEmitter)

            .throttleFirst(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableObserver<Integer>() {
                @Override
                public void onNext(@NonNull Integer integer) {
                    // Runs on the main thread because of the observeOn above, so the view can be
                    // touched directly.
                    getView().showBannerIndex(integer);
                }

                // Errors are ignored here. In RxJava an error or completion ends the stream, so
                // later emitValue calls would reach no observer.
                @Override
                public void onError(@NonNull Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            }));
    }

    /**
     * Request body for queryBanners. The flag is fixed at "1", and the user id and phone are read
     * from UserSession each time it is called, so a changed login is reflected in the next
     * request.
     */
    private Map<String, Object> buildBannerParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("flag", "1");
        params.put("userId", UserSession.getUserId());
        params.put("mobileNo", UserSession.getPhone());
        return params;
    }

    private void setEmitter(ObservableEmitter<Integer> emitter) throws Exception {
        this.emitter = emitter;
    }

    /**
     * responseTransformer handles the reply code before onNext. The two fields are read with
     * optString, which yields an empty string when a key is absent. isShowDialog is passed to the
     * view unchanged.
     */
    public void queryUmDesc(Map<String, Object> params, final boolean isShowDialog) {
        addSubscription(ServiceApi.getInstance().isSupportUm(params)
            .compose(RxTransformers.responseTransformer())
            .compose(RxTransformers.defaultFlowableTransformer())
            .subscribeWith(new ApiObserver<JSONObject>(view, PromptType.DIALOG) {
                @Override
                public void onNext(JSONObject object) {
                    view.showBannerLink(object.optString("isSupportUm"), object.optString("umDesc"), isShowDialog);
                }
            }));
    }

    public void queryBanners() {
        addSubscription(ServiceApi.getInstance().queryBannerList(buildBannerParams())
            .compose(RxTransformers.defaultFlowableTransformer())
            .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.NONE, PromptType.NONE) {
                @Override
                public void onNext(JSONObject object) {
                    // Only a success code reaches the view. Any other code ends here with no view
                    // call, since this observer is built with no prompt.
                    if (ResponseUtils.isSuccessCode(object.optString("code"))) {
                        String json = object.optString("messages");
                        ArrayList<BannerModel> bannerList = JsonUtils.parseArrayList(json, BannerModel.class);
                        // A non-empty list replaces the cached "bannerTicketList" JSON. Otherwise
                        // the cache is left as it was, and the view gets a new empty list rather
                        // than the parse result.
                        if (ListUtils.isNotEmpty(bannerList)) {
                            PreferenceUtils2.putString("bannerTicketList", json);
                        } else {
                            bannerList = new ArrayList<>();
                        }
                        view.showBanners(bannerList);
                    }
                }
            }));
    }

    @SuppressWarnings("unchecked")
    public void queryTravelTips(Map<String, Object> params, final boolean isAir) {

        // The allowed-codes transformer is given "00000007". isAir is sent back with the models so
        // the view can tell which tip set arrived.
        addSubscription(ServiceApi.getInstance().fetchWindowString(params)
            .compose(RxTransformers.transformWithAllowedCodes("00000007"))
            .compose(RxTransformers.defaultFlowableTransformer())
            .subscribeWith(new ApiObserver<JSONObject>(view) {
                @Override
                public void onNext(JSONObject object) {
                    ArrayList<TravelTipModel> models = JsonUtils.parseArrayList(object.optString("urlList"), TravelTipModel.class);
                    view.showBannerTravelTips(models, isAir);
                }
            }));
    }

    /**
     * Does nothing until the constructor's subscription has stored the emitter. Each value then
     * passes through the 300 ms throttle before showBannerIndex.
     */
    public void emitValue(int value) {
        if (emitter != null) {
            emitter.onNext(value);
        }
    }
}
