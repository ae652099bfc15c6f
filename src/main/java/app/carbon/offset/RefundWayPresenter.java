/*
 * Asks refundCarbonOrder for an order's refund way by its register number, stores the answer on
 * the caller's details model and then signals the view.
 */
package app.carbon.offset;

import app.api.ServiceApi;
import app.carbon.view.CarbonOffsetExtraPresenter;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;

import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

public class RefundWayPresenter extends CarbonOffsetExtraPresenter {
    @Override
    public void loadRefundWay(OrderExtraModel extraModel, CarbonOffsetDetailsModel detailsModel) {
        ServiceApi.getInstance().refundCarbonOrder(this, extraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap data) {
                // showExtraResult takes no arguments, so the view must read the new refund way
                // from the same detailsModel it passed in.
                detailsModel.setRefundWay(data.getString("refundWay"));
                view.showExtraResult();
            }
        });

    }
}
