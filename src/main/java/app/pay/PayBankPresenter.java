/*
 * Presenter for a bank-card list screen. One request loads the available banks and hands them to
 * PayBankView; the other submits card details and, on success, tells the view which list row was
 * chosen. Both build the same chain: a ServiceApi call, the response and thread transformers, then
 * an ApiObserver whose onNext is the only success handling here.
 */
package app.pay;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.pay.view.PayBankView;

import com.talrarix.base.model.pay.PayBankModel;
import com.zalnolia.talrarix.common.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class PayBankPresenter extends BasePresenter2<PayBankView> {

    /**
     * 获得银行验证码
     */
    public void requestPayCode(Map<String, Object> params, int position) {
        addSubscription(ServiceApi
                .getInstance()
                .editBankCard(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        // position is not sent to the server; it is captured from the caller and
                        // echoed back, so the view can mark the row that started the request.
                        view.showBankSelected(position);
                    }
                })
        );
    }

    /**
     * 加载银行列表
     */
    public void loadPayBanks(Map<String, Object> params) {
        addSubscription(ServiceApi
                .getInstance()
                .qryBankCards(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject response) {
                        // The banks arrive as a JSON string in the "banks" field and are parsed
                        // into PayBankModel items before reaching the view.
                        ArrayList<PayBankModel> models
                                = JsonUtils.parseArrayList(response.optString("banks"), PayBankModel.class);
                        view.showBanks(models);
                    }
                })
        );
    }
}
