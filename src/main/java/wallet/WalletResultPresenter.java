/*
 * Two repayment requests for a bill detail view. doRepayment yields a redirect URL.
 * queryV60RepaymentDetail yields a list of bill results, of which at most the first is shown.
 */
package wallet;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.wallet.view.WalletBillDetailView;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.wallet.WalletBillModel;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WalletResultPresenter extends BasePresenter2<WalletBillDetailView> {


    /**
     * The redirectUrl, or an empty string when it is absent, is delivered through
     * showBillDetailError.
     */
    public void loadResultRedirect(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().doRepayment(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        view.showBillDetailError(object.optString("redirectUrl"));
                    }
                }));

    }

    /**
     * Reads the resultInfos array. The paid and unpaid bill presenters read other arrays from the
     * same endpoint.
     */
    public void loadResultInfo(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryV60RepaymentDetail(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        List<WalletBillModel> billModels = JsonUtils.parseArrayList(object.optString("resultInfos"), WalletBillModel.class);
                        // When isNotEmpty is false the view is not called at all. For example,
                        // three parsed results show only the first and drop the other two.
                        if (ListUtils.isNotEmpty(billModels)) {
                            view.showBillDetail(billModels.get(0));
                        }
                    }
                }));

    }
}
