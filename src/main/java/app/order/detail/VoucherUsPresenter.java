/*
 * Sends cancel or refund requests for meal, in-flight Wi-Fi and network-voucher orders. Once the
 * server accepts, it opens TravelServiceUSActivity with the order and its detail. Failures are
 * left to the default handling of BaseErrorObserver. loadParcelService instead routes an already
 * loaded detail to the matching show method of the view, chosen by register type.
 */
package app.order.detail;

import android.os.Parcelable;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.order2.OrderServicePresenter;
import app.user.UserSession;

import com.zalnolia.talrarix.model.AirplaneWifiOrderDetailModel;
import com.zalnolia.talrarix.model.MealClickMealDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceUSActivity;

public class VoucherUsPresenter extends OrderServicePresenter {



    @Override
    public void loadMealServiceDetail(final OrderExtraModel orderExtra, final MealClickMealDetailsModel mealDetails) {
        ServiceApi.getInstance().cancelSelectMealOrder(this, orderExtra, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                TravelServiceUSActivity.launch(view.getActivity3(), orderExtra, mealDetails);
            }
        });
    }

    @Override
    public void loadWifiService(final OrderExtraModel orderExtra, final AirplaneWifiOrderDetailModel wifiDetail) {
        ServiceApi.getInstance().refundAirplaneWifi(this, orderExtra.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                TravelServiceUSActivity.launch(view.getActivity3(), orderExtra, wifiDetail);
            }
        });
    }

    @Override
    public void loadNetworkService(final OrderExtraModel orderExtra, final AirNetWorkVoucherDetailModel voucherDetail) {
        // The refund request is built from the voucher's register number, mileage flag, EMD fee
        // and mileage, plus the value returned by UserSession.getZiYinNo().
        ResponseMap params = ResponseMap.empty();
        params.putString("registerNumber", voucherDetail.REGISTER_NUMBER);
        params.putString("vipCard", UserSession.getZiYinNo());
        params.putString("isMileage", voucherDetail.MILEAGE_FLAG);
        params.putString("productPrice", voucherDetail.EMD_FEE);
        params.putString("productMile", voucherDetail.MILEAGE);
        ServiceApi.getInstance().refundWifiCouponOrder(this, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap result) {
                TravelServiceUSActivity.launch(view.getActivity3(), orderExtra, voucherDetail);
            }
        });
    }

    @Override
    public void loadParcelService(OrderExtraModel orderExtra, Parcelable parcelable) {
        try {
            // Register types 60, 61 and 67 each cast the Parcelable to a specific class. A
            // mismatch throws ClassCastException, the catch swallows it and nothing is shown. Any
            // other type also shows nothing.
            switch (orderExtra.getREGISTER_TYPE()) {
                case 60:
                    view.showWifiService(orderExtra, (AirplaneWifiOrderDetailModel) parcelable);
                    break;
                case 61:
                    view.showMealService(orderExtra, (MealClickMealDetailsModel) parcelable);
                    break;
                case 67:
                    view.showNetworkService(orderExtra, (AirNetWorkVoucherDetailModel) parcelable);
                    break;
            }
        } catch (Exception e) {

        }


    }
}
