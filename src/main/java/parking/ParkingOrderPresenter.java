/*
 * Handles a parking supplier order: cancelling it, modifying it with a code, refunding it and
 * reloading its details. Cancel, modify and refund each call a supplier service; on success each
 * shows a toast and then calls cancelExtra, which loads the parking details and shows them.
 * cancelExtra first uses JSON cached in the order's DATA field and then clears that field, so
 * later calls query the supplier by register number.
 */
package parking;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.special.extra.ExtraPresenter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.AirportParkingDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.Result;

/**
 * 停车
 */

public class ParkingOrderPresenter extends ExtraPresenter {

    @Override
    public void submitExtra(String orderNo, final OrderExtraModel orderExtra) {
        ServiceApi.getInstance().cancelSupplierOrder(this, orderNo, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                ToastUtils.showWhiteRightToastRes(R.string.S_CANCEL_ORDER_SUCCESS);
                cancelExtra(orderExtra);
            }
        });
    }

    @Override
    public void submitExtraWithCode(String orderNo, final OrderExtraModel orderExtra, String code) {
        ServiceApi.getInstance().modifySupplierOrder(this, orderNo, code, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                ToastUtils.showWhiteRightToastRes(R.string.S_MODIFY_ORDER_SUCCESS);
                cancelExtra(orderExtra);
            }
        });
    }

    @Override
    public void cancelExtra(final OrderExtraModel orderExtra) {
        BaseErrorObserver<AirportParkingDetailsModel> observer = new BaseErrorObserver<AirportParkingDetailsModel>(true, true) {
            @Override
            public void onSuccess(AirportParkingDetailsModel result) {
                // The register number from the loaded details is written back into the order
                // model, so the next supplier query uses the current number.
                orderExtra.setREGISTER_NUMBER(result.getOrderInfos().getRegisternumber());
                view.showParkingDetails(result);
            }
        };
        // Cached DATA is parsed, its "result" field is passed straight to the success callback
        // with no network call, and the field is then cleared so the next call goes to the
        // supplier.
        if (StringUtils.isNotEmpty(orderExtra.getDATA())) {
            observer.onSuccess(ResponseMap.fromJson(orderExtra.getDATA()).getObject("result", AirportParkingDetailsModel.class));
            orderExtra.setDATA("");
        } else
            ServiceApi.getInstance().querySupplier(this, orderExtra.getREGISTER_NUMBER(), observer);
    }

    @Override
    public void refundExtra(String orderNo, final OrderExtraModel extraModel) {
        // Refund uses the same cancel service as submitExtra; only the toast text differs.
        ServiceApi.getInstance().cancelSupplierOrder(this, orderNo, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                ToastUtils.showWhiteRightToastRes(R.string.H_apply_refund_success);
                cancelExtra(extraModel);
            }
        });
    }
}
