/*
 * Checks a single coupon code and fetches the list of usable codes for a CouponCodeView. Both
 * calls use simpleResponseTransformer and check the reply code themselves in onNext. On success
 * the payload is parsed and shown; otherwise the server's "msg" goes to showCouponError.
 */
package app.ticket.presenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponCodeModel;

import app.api.ResponseUtils;
import app.api.ServiceApi;
import app.input.CouponCodeView;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CouponCodePresenter extends BasePresenter2<CouponCodeView> {

    @SuppressWarnings("unchecked")
    public void queryCouponCode(Map<String, Object> params) {

        // With this transformer a failure code still reaches onNext, which is why the success test
        // below is needed to choose between the result and the error message.
        addSubscription(ServiceApi.getInstance().checkPCode(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, "JPYD30C") {
                    @Override
                    public void onNext(JSONObject object) {
                        if (ResponseUtils.isSuccessCode(object.optString("code"))) {
                            // The coupon model is read from the "resbean" field of the reply.
                            TicketCouponCodeModel model = JsonUtils.parseObject(object.optString("resbean"), TicketCouponCodeModel.class);
                            view.showCouponCode(model);
                        } else {
                            view.showCouponError(object.optString("msg"));
                        }
                    }
                }));
    }

    @SuppressWarnings("unchecked")
    public void queryPcCodeList(Map<String, Object> params) {

        addSubscription(ServiceApi.getInstance().getUsePcCode(params)
                .compose(RxTransformers.simpleResponseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, "JPYD30A") {
                    @Override
                    public void onNext(JSONObject object) {
                        if (ResponseUtils.isSuccessCode(object.optString("code"))) {
                            List<TicketCouponCodeModel> models = JsonUtils.parseArrayList(object.optString("PcCodeList"), TicketCouponCodeModel.class);
                            // Only the first entry of "PcCodeList" is shown. An empty list
                            // produces no view call at all, neither a result nor an error.
                            if (ListUtils.isNotEmpty(models)) {
                                TicketCouponCodeModel model = models.get(0);
                                view.showCouponResult(model);
                            }
                        } else {
                            view.showCouponError(object.optString("msg"));
                        }
                    }
                }));
    }
}
