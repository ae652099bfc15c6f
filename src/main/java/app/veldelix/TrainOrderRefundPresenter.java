/*
 * Handles train order cancellation, the refundability check and the reload of order details. A
 * successful cancel sets the static PayResultHelper.paySucceeded flag, reloads the details through
 * saveOrderExtra and shows a success dialog. saveOrderExtra stores nothing: it fetches the details
 * by register number and shows them.
 */
package app.veldelix;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.train.TrainOrderExtraPresenter;
import app.util.ListUtils;

import cn.PayResultHelper;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.air_train.TrainOrderDetailsModel;
import com.zalnolia.talrarix.model.air_train.TrainOrderPassengerModel;

import java.util.List;

public class TrainOrderRefundPresenter extends TrainOrderExtraPresenter {

    @Override
    public void loadOrderExtra(OrderExtraModel orderExtra) {
        ServiceApi.getInstance().cancelChangeAppOrder(this, orderExtra.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                // This is a static flag shared with any code that reads PayResultHelper, and it is
                // set before the detail reload starts.
                PayResultHelper.paySucceeded = true;
                saveOrderExtra(orderExtra);
                // The dialog listener is empty, so closing the dialog triggers nothing more.
                DialogUtils.showSimpleDialogWithListener(view.getActivity3(), view.getActivity3().getString(R.string.txt_cancel_order_success), dialog -> {

                });
            }
        });
    }

    /**
     * Either rule is enough on its own. Example: IFREFUND "1" returns true without checking
     * passengers; IFREFUND "0" with passenger statuses 2 and 6 returns true; IFREFUND "0" with an
     * empty passenger list returns false.
     */
    @Override
    public boolean isOrderRefundable(TrainOrderDetailsModel details) {
        // 1. 如果有明确标识，判断是否能退票
        if (StringUtils.contentEquals2(details.getIFREFUND(), "1")) {
            return true;
        }
        // 2. 判断乘客出行状态
        List<TrainOrderPassengerModel> passengers = details.getCusInfo();
        if (!ListUtils.hasItems(passengers)) {
            return false;
        }
        for (TrainOrderPassengerModel passenger : passengers) {
            // A single passenger with status 6 makes the whole order refundable.
            if (passenger.getTRAVEL_STATUS() == 6) return true;
        }
        return false;
    }

    @Override
    public void saveOrderExtra(OrderExtraModel orderExtra) {
        ServiceApi.getInstance().getTrainOrderDetail(this, orderExtra.getREGISTER_NUMBER(), new BaseErrorObserver<TrainOrderDetailsModel>(true, true) {
            @Override
            public void onSuccess(TrainOrderDetailsModel model) {
                view.showOrderDetails(model);
            }
        });
    }
}
