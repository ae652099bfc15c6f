/*
 * Cancels an outside-internet order and then refreshes its details. onOrderSubmitted cancels by
 * the model's register number, clears DATA, shows a success toast and calls onOrderUpdated.
 * onOrderUpdated uses the JSON stored in DATA when there is any, otherwise it fetches details by
 * register number; either way one observer stores the returned register number and shows the
 * details.
 */
package app.order.extra;

import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.OutsideInternetDetailsModel;

import app.api.ServiceApi;

public class OrderExtraPresenter extends orderdetail.OrderExtraPresenter {
    @Override
    public void onOrderSubmitted(OrderExtraModel model) {
        ServiceApi.getInstance().cancelTravelCommissionOrder(this, model.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap data) {
                // Clearing DATA first makes the onOrderUpdated call below fetch fresh details
                // instead of replaying stored JSON.
                model.setDATA("");
                ToastUtils.showWhiteRightToast(OrderExtraPresenter.this.view.getActivity3().getString(R.string.outside_internet_order_cancel_success));
                onOrderUpdated(model);
            }
        });
    }

    @Override
    public void onOrderUpdated(OrderExtraModel model) {
        BaseErrorObserver<OutsideInternetDetailsModel> callback = new BaseErrorObserver<OutsideInternetDetailsModel>(true, true) {
            @Override
            public void onSuccess(OutsideInternetDetailsModel data) {
                // Keeps the model's register number in step with the response, so a later cancel
                // or fetch uses it.
                model.setREGISTER_NUMBER(data.getRegisterNumber());
                OrderExtraPresenter.this.view.showInternetDetails(data);
            }
        };
        if (StringUtils.isNotEmpty(model.getDATA())) {
            // Stored JSON is read from its "productDetail" object and passed straight to
            // onSuccess, with no network call.
            callback.onSuccess((OutsideInternetDetailsModel) ResponseMap.fromJson(model.getDATA())
                    .getObject("productDetail", OutsideInternetDetailsModel.class));
            // DATA is used once; the next update goes to getProductDetail.
            model.setDATA("");
        } else {
            ServiceApi.getInstance().getProductDetail(this, model.getREGISTER_NUMBER(), callback);
        }
    }
}
