/*
 * Drives the gate-upgrade boarding pass screen. submitBoardingPass sends the pass fields to a
 * verification request and hands any returned image URL to the view. When the server's ifUpdate is
 * not "N", or the request fails, the shared timer subject is pushed, and its debounced tick asks
 * the view for a fresh QR code. loadQrBitmap renders a QR bitmap on a new thread and shows it on
 * the main thread. loadWallet posts a map and passes the parsed wallet model to the view.
 */
package app.upgrade3;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.BackpressureStrategy;

import android.graphics.Bitmap;

import app.api.ServiceApi;
import app.lifecycle.ActivityLifecycleEvent;
import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.util.QrCodeUtil;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.common.HWPassWalletModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBoardingPassModel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import upgradeorder.BoardingPassView;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import org.json.JSONObject;

/**
 * Description: 登机口升舱-显示登机牌
 */

public class BoardingPassPresenter extends BaseRequestPresenter<BoardingPassView> {

    /**
     * Refresh trigger: the emitted value is ignored and only the timing of emissions matters.
     */
    private final PublishSubject<Object> timer = PublishSubject.create();

    public BoardingPassPresenter() {
        // Debounce emits only after 10 seconds with no further push, so a burst collapses into one
        // tick; pushes at t=0 and t=4 give a single tick at t=14.
        timer
                .debounce(10, TimeUnit.SECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(this::onTimerTick);
    }

    /**
     * Skips the refresh when the view has been detached in the meantime.
     */
    private void onTimerTick(Object t) throws Exception {
        if (isViewAttached()) {
            view.requestQrCode();
        }
    }

    /**
     * Sends the caller's map unchanged as the request body.
     */
    public void loadWallet(Map<String, Object> map) {
        addSubscription(ServiceApi.getInstance().postRequestFromMap(map)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        // Parses the JSON object through its string form into the wallet model.
                        HWPassWalletModel model = JsonUtils.parseObject(response.toString(), HWPassWalletModel.class);
                        view.onWalletPassResult(model);
                    }
                }));
    }

    /**
     * A null bitmap still completes the stream, but emits nothing, so the view keeps whatever
     * image it already shows.
     */
    private static void decodeBitmap(String result, int size, FlowableEmitter<Bitmap> e) throws Exception {
        Bitmap bitmap = QrCodeUtil.createQrBitmap(result, size, size);
        if (bitmap != null) {
            e.onNext(bitmap);
        }
        e.onComplete();
    }

    /**
     * Runs on the main thread because loadQrBitmap observes on AndroidSchedulers.mainThread.
     */
    private void showBoardingPassImage(Bitmap bitmap) throws Exception {
        if (isViewAttached()) {
            view.showBarcodeImage(bitmap);
        }
    }

    /**
     * A failed verification request still arms the timer, so the view asks for a new QR code 10
     * seconds later.
     */
    private void onImageError(Throwable e) throws Exception {
        timer.onNext(1);
    }


    /**
     * Reads both fields with optString, so a missing key gives an empty string rather than an
     * exception.
     */
    private void onPassStatus(JSONObject extra) throws Exception {
        if (isViewAttached()) {
            String imgUrl = extra.optString("img_url");
            String ifUpdate = extra.optString("ifUpdate");
            if (!TextHelper.isBlankOrNull(imgUrl)) {
                view.loadVerifyCode(imgUrl);
            }

            // Any value other than exactly "N", including an absent key, schedules another
            // refresh.
            if (!"N".equals(ifUpdate)) {
                timer.onNext(1);
            }
        }
    }

    /**
     * Encoding happens on a fresh thread; with DROP, an item that arrives with no downstream
     * demand is discarded. Each call emits at most one bitmap.
     */
    public void loadQrBitmap(String content, int size) {
        addSubscription(Flowable
                .<Bitmap>create(e -> decodeBitmap(content, size, e), BackpressureStrategy.DROP)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showBoardingPassImage));
    }

    public void submitBoardingPass(UpgradeBoardingPassModel params) {
        // params and its boarding pass must be non-null, because getBoardingPass is dereferenced
        // for six of the seven fields.
        Map<String, Object> map = new HashMap<>();
        map.put("coupon", TextHelper.emptyIfBlank(params.getCoupon()));
        map.put("deptCode", TextHelper.emptyIfBlank(params.getBoardingPass().getOrg()));
        map.put("destCode", TextHelper.emptyIfBlank(params.getBoardingPass().getDst()));
        map.put("boardingNo", TextHelper.emptyIfBlank(params.getBoardingPass().getBoardingNumber()));
        map.put("flightNo", TextHelper.emptyIfBlank(params.getBoardingPass().getFlightNO()));
        map.put("tktNo", TextHelper.emptyIfBlank(params.getBoardingPass().getTkTNumber()));
        map.put("flightDate", TextHelper.emptyIfBlank(params.getBoardingPass().getFlightDate()));
        // doOnError sits before the lifecycle transformer and the empty error handler, so a
        // failure still arms the timer even though the subscriber ignores it.
        addSubscription(ServiceApi.getInstance().getVerificationSeal(map)
                .compose(RxTransformers.defaultFlowableTransformer())
                .doOnError(this::onImageError)
                .compose(BoardingPassPresenter.this.view.createCall(ActivityLifecycleEvent.DESTROY))
                .subscribe(this::onPassStatus, error -> { }));
    }
}
