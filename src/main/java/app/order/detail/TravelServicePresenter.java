/*
 * Submits a travel-service application chosen by a numeric type and sends the user to a success or
 * failure screen. savePassengerInfo builds one shared observer, then picks the API call for the
 * type and casts the Parcelable to the model that call expects. For type 61, success does not
 * finish at once. It checks the meal order through queryMealOrder, loadSelectMealOrder and
 * scheduleQuery, and waits on an Rx timer between rounds. Polling stops when the order reports a
 * status other than 2, or when the view is detached.
 */
package app.order.detail;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import android.os.Parcelable;

import app.api.ServiceApi;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.network.rx.RxTransformers;
import app.order2.PassengerInfoPresenter;

import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.AirBusTransportModel;
import com.zalnolia.talrarix.model.AirRailTransportModel;
import com.zalnolia.talrarix.model.AirTransportModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.MealClickMealDetailsModel;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TransitLoungeModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceApplyingModel;
import com.zalnolia.talrarix.model.TwoCabinCarModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceFailureActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceSuccessActivity;

import java.util.concurrent.TimeUnit;

import travelservice.ServiceTrackEvents;

public class TravelServicePresenter extends PassengerInfoPresenter {


    /**
     * Timer callback for scheduleQuery, and the tick value is not used. The isViewAttached check
     * ends the poll loop once the view is detached, because no new query is sent and so no further
     * timer is scheduled.
     */
    private void onScheduledTick(OrderExtraModel orderExtra, TravelModel travelModel, Parcelable parcelable, int delay, Long optional) throws Exception {
        if (isViewAttached()) {
            queryMealOrder(orderExtra, travelModel, parcelable, delay);
        }
    }

    /**
     * 提交服务申请信息
     */
    @Override
    public void savePassengerInfo(int type, TravelModel travelModel, Parcelable parcelable, CommonContactsModel contactsModel) {
        // One observer serves every case of the switch below. Where the handling differs, its
        // callbacks branch on type.
        BaseErrorObserver<TravelServiceApplyingModel> serviceObserver = new BaseErrorObserver<TravelServiceApplyingModel>(false, false) {
            @Override
            public void onSuccess(TravelServiceApplyingModel result) {
                // The order record combines the server's register number and order number with the
                // ticket number and certificate id of the submitted trip. It is passed on to the
                // success screen or to the poll loop.
                OrderExtraModel orderExtraModel = new OrderExtraModel(type, result.getRegisterNumber(),
                        result.getOrderNo(), travelModel.getTicketNumber(), travelModel.getCertid());
                orderExtraModel.setTransportType(result.getTransportType());
                orderExtraModel.setTravelDetailsModel(travelModel.toTravelDetailsModel());
                // 接送服务如果是预填的酒店信息，返回赋值
                if (type == 7) {
                    // For type 7 the switch sent a QuaviZoModel, so this cast matches the request.
                    // If the user picked no hotel, the hotel name from the response is stored, so
                    // the following screens receive it.
                    QuaviZoModel quaviZoModel = (QuaviZoModel) parcelable;
                    if (quaviZoModel.getSelectHotel() == null) {
                        QuaviZoModel.HotelModel hotelModel = new QuaviZoModel.HotelModel();
                        hotelModel.setHotelName(result.getHotelName());
                        quaviZoModel.setSelectHotel(hotelModel);
                    }
                }
                if (type == 24 || type == 5) {
                    AnalyticsUtils.trackEventAsync("CSYDKEY6"); //去支付成功
                }
                // Type 61 is confirmed by polling instead of going straight to success.
                // queryMealOrder sends the first status query at once, and each retry waits 10
                // seconds after the previous answer.
                if (type == 61) {
                    queryMealOrder(orderExtraModel, travelModel, parcelable, 10);
                } else {
                    // The success screen is started before the current activity finishes, and the
                    // same order is used on the failure path.
                    TravelServiceSuccessActivity.launch(view.getActivity3(), orderExtraModel, travelModel, parcelable, true);
                    view.getActivity3().finish();
                }
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                // Every type is tracked as an apply failure after the base handling. Types 24 and
                // 5 also send the payment-failure event.
                super.onFailure(gatewayException);
                ServiceTrackEvents.trackApplyFailView(type, travelModel, parcelable, gatewayException.getMessage());
                if (type == 24 || type == 5) {
                    AnalyticsUtils.trackEventWithValue("CSYDKEY8", gatewayException.getMessage()); //去支付失败
                }
                // The failure screen shows the message only for ApiErrorException; every other
                // failure passes an empty string.
                if (gatewayException instanceof ApiErrorException) {
                    TravelServiceFailureActivity.start(view.getActivity3(), type, gatewayException.getMessage());
                } else {
                    TravelServiceFailureActivity.start(view.getActivity3(), type, "");
                }
                view.getActivity3().finish();
            }
        };


        // Each case must receive the Parcelable class its API call expects. A mismatched object
        // throws ClassCastException here, before any request is sent. A type with no case sends
        // nothing, and the observer is never called. Types 15 and 35 use the same API call.
        switch (type) {
            case 15:
                ServiceApi.getInstance().applyBusAndTrainAndAirTrans(this, travelModel, (AirTransportModel) parcelable, contactsModel, serviceObserver);
                break;
            case 30:
                // 申请巴士日程
                ServiceApi.getInstance().applyBusService(this, travelModel, (AirBusTransportModel) parcelable, contactsModel, serviceObserver);
                break;
            case 31:
                //铁路日程提交
                ServiceApi.getInstance().applyRailService(this, travelModel, (AirRailTransportModel) parcelable, contactsModel, serviceObserver);
                break;
            case 35:
                // 协议交通
                ServiceApi.getInstance().applyBusAndTrainAndAirTrans(this, travelModel, (AirTransportModel) parcelable, contactsModel, serviceObserver);
                break;
            case 24:
                // 特殊餐
                ServiceApi.getInstance().makeSpecialMeal(this, travelModel, (MealServiceModel) parcelable, contactsModel, serviceObserver);
                break;
            case 7:
                //接送申请
                ServiceApi.getInstance().applyHotelWithAccompanier(this, travelModel, (QuaviZoModel) parcelable, contactsModel, serviceObserver);
                break;
            case 8:
                //贵宾厅申请
                ServiceApi.getInstance().bookLoungeService(this, travelModel, (TransitLoungeModel) parcelable, contactsModel, serviceObserver);
                break;
            case 6:
                //包车服务申请
                ServiceApi.getInstance().applyCarService(this, travelModel, (TwoCabinCarModel) parcelable, contactsModel, serviceObserver);
                break;
            case 5:
                // 餐食预定
                ServiceApi.getInstance().bookMeals(this, travelModel, (MealServiceModel) parcelable, contactsModel, serviceObserver);
                break;
            case 61:
                //餐食预定（点击下单）
                ServiceApi.getInstance().createSelectMealOrder(this, travelModel, (MealClickServiceListModel.MealClickServiceHelpModel) parcelable, contactsModel, serviceObserver);
                break;
        }
    }


    /**
     * Only register type 61 has a status query. For any other register type this method does
     * nothing, so no poll round follows.
     */
    public void queryMealOrder(OrderExtraModel orderExtra, TravelModel travelModel, Parcelable parcelable, int delay) {
        switch (orderExtra.getREGISTER_TYPE()) {
            case 61:
                loadSelectMealOrder(orderExtra, travelModel, parcelable, delay);
                break;
        }
    }

    /**
     * 点击预定
     */
    private void loadSelectMealOrder(OrderExtraModel orderExtra, TravelModel travelModel, Parcelable parcelable, int delay) {
        // Status 3 opens the success screen, and status 2 schedules another round with the same
        // delay. Any other status opens the failure screen for type 61 with a two-space message. A
        // failed request also reschedules, so errors alone never end the loop.
        ServiceApi.getInstance().querySelectMealOrderInfo(this, orderExtra, new BaseErrorObserver<MealClickMealDetailsModel>(false, false) {
            @Override
            public void onSuccess(MealClickMealDetailsModel result) {
                String orderStatus = result.getOrderStatus();
                if (TextHelper.contentEquals3(orderStatus, "3")) {
                    //订单成功
                    TravelServiceSuccessActivity.launch(getView().getActivity3(), orderExtra, travelModel, parcelable, true);
                    view.getActivity3().finish();

                } else if (StringUtils.contentEquals2(orderStatus, "2")) { //支付中
                    scheduleQuery(orderExtra, travelModel, parcelable, delay);
                } else {
                    TravelServiceFailureActivity.start(getView().getActivity3(), 61, "  ");
                    view.getActivity3().finish();
                }
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                scheduleQuery(orderExtra, travelModel, parcelable, delay);
            }
        });
    }

    /**
     * Waits delay seconds on an Rx timer and then calls onScheduledTick. For example, with delay
     * 10 the next status query starts about 10 seconds after the last answer. The disposable is
     * registered through addSubscription.
     */
    public void scheduleQuery(OrderExtraModel orderExtra, TravelModel travelModel, Parcelable parcelable, int delay) {
        Disposable disposable = Observable.timer(delay, TimeUnit.SECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(o -> onScheduledTick(orderExtra, travelModel, parcelable, delay, o));
        addSubscription(disposable);

    }
}
