package app.upgrade3;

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

import checkin.view.BoardingPassView;

import k40.b;

import n30.f_2;
import n30.h_2;

import org.json.JSONObject;

/**
 * Description: 登机口升舱-显示登机牌
 */

public class BoardingPassPresenter extends BaseRequestPresenter<BoardingPassView> {

    /**
     * timer is wired to onTimerTick, which asks the view to refresh. onImageError and onPassStatus
     * push into it.
     */
    private final b<Object> timer = b.c0();

    public BoardingPassPresenter() {
        timer
                .r(10, TimeUnit.SECONDS)
                .n(RxTransformers.defaultObservableTransformer())
                .b(this::onTimerTick);
    }

    private void onTimerTick(Object t) throws Exception {
        if (isViewAttached()) {
            view.refreshPass();
        }
    }

    public void loadWallet(Map<String, Object> map) {
        addSubscription(ServiceApi.getInstance().postRequestFromMap(map)
                .h(RxTransformers.responseTransformer())
                .h(RxTransformers.defaultSingleTransformer())
                .c(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        HWPassWalletModel model = JsonUtils.parseObject(response.toString(), HWPassWalletModel.class);
                        view.showWallet(model);
                    }
                }));
    }

    /**
     * A null bitmap is skipped, but the stream still completes, so subscribers may see completion
     * with no image. Width and height both use size, so the code is square.
     */
    private static void decodeBitmap(String result, int size, h_2<Bitmap> e) throws Exception {
        Bitmap bitmap = QrCodeUtil.createQrBitmap(result, size, size);
        if (bitmap != null) {
            e.onNext(bitmap);
        }
        e.onComplete();
    }

    private void showBoardingPassImage(Bitmap bitmap) throws Exception {
        if (isViewAttached()) {
            view.showQrImage(bitmap);
        }
    }

    /**
     * A failed seal request shows nothing to the user. It only pushes into timer so the pass is
     * refreshed again.
     */
    private void onImageError(Throwable e) throws Exception {
        timer.onNext(1);
    }


    /**
     * A blank img_url leaves the current image in place. Any ifUpdate other than "N", including a
     * missing one that reads as "", pushes into timer.
     */
    private void onPassStatus(JSONObject extra) throws Exception {
        if (isViewAttached()) {
            String imgUrl = extra.optString("img_url");
            String ifUpdate = extra.optString("ifUpdate");
            if (!TextHelper.isBlankOrNull(imgUrl)) {
                view.showImageUrl(imgUrl);
            }

            if (!"N".equals(ifUpdate)) {
                timer.onNext(1);
            }
        }
    }

    /**
     * Only an attached view receives the bitmap, and nothing arrives when QR creation returns
     * null.
     */
    public void loadQrBitmap(String content, int size) {
        addSubscription(f_2
                .<Bitmap>i(e -> decodeBitmap(content, size, e), n30.a_2.DROP)
                .W(j40.a_2.c())
                .I(p30.a_2.a())
                .b(this::showBoardingPassImage));
    }

    /**
     * Every field passes through emptyIfBlank. getBoardingPass() must be non-null because it is
     * read six times.
     */
    public void submitBoardingPass(UpgradeBoardingPassModel params) {
        Map<String, Object> map = new HashMap<>();
        map.put("coupon", TextHelper.emptyIfBlank(params.getCoupon()));
        map.put("deptCode", TextHelper.emptyIfBlank(params.getBoardingPass().getOrg()));
        map.put("destCode", TextHelper.emptyIfBlank(params.getBoardingPass().getDst()));
        map.put("boardingNo", TextHelper.emptyIfBlank(params.getBoardingPass().getBoardingNumber()));
        map.put("flightNo", TextHelper.emptyIfBlank(params.getBoardingPass().getFlightNO()));
        map.put("tktNo", TextHelper.emptyIfBlank(params.getBoardingPass().getTkTNumber()));
        map.put("flightDate", TextHelper.emptyIfBlank(params.getBoardingPass().getFlightDate()));
        addSubscription(ServiceApi.getInstance().getVerificationSeal(map)
                .h(RxTransformers.defaultSingleTransformer())
                .s(this::onImageError)
                .h(BoardingPassPresenter.this.view.createCall(ActivityLifecycleEvent.DESTROY))
                .b(this::onPassStatus));
    }
}
