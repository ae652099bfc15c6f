/*
 * Loads the refundable order for the given parameters and passes the parsed passenger model to the
 * person selection view.
 */
package app.refund2;

import android.content.Context;

import app.refund.MileageRefundSelectPersonView;

import app.api.ServiceApi;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;

import java.util.Map;

import org.json.JSONObject;

public class MileageRefundInfoPresenter extends BaseRequestPresenter<MileageRefundSelectPersonView> {

    public void queryRefundInfo(Map<String, Object> params) {
        // The caller supplies the whole request map; nothing is added here.
        addSubscription(ServiceApi.getInstance().queryNewRefundOrder(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject result) {
                        if (isViewAttached()) {

                            MileageRefundPersonModel result1 = JsonUtils.parseObject(result.optString("result"), MileageRefundPersonModel.class);
                            // The model is converted with the view cast to a Context before the
                            // view sees it, so the view must be a Context or this cast throws.
                            result1.convert((Context) MileageRefundInfoPresenter.this.view);
                            view.showRefundPersons(result1);
                        }
                    }
                }));
    }

}
