/*
 * Queries repayment details through queryV60RepaymentDetail and shows only the paidOrderInfos
 * array, parsed into WalletBillModel items. UnpaidBillPresenter and WalletResultPresenter call the
 * same endpoint.
 */
package wallet;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.wallet.view.WalletBillView;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.wallet.WalletBillModel;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PaidBillPresenter extends BasePresenter2<WalletBillView> {

    public void loadPaidBills(Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance().queryV60RepaymentDetail(params)
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {

                    @Override
                    public void onNext(JSONObject object) {
                        // A missing paidOrderInfos key hands JsonUtils an empty string. The parsed
                        // list goes to the view unchecked.
                        List<WalletBillModel> orderInfos = JsonUtils.parseArrayList(object.optString("paidOrderInfos"), WalletBillModel.class);
                        view.showBills(orderInfos);
                    }
                }));
    }
}
