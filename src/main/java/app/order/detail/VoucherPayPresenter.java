/*
 * Polls the payment status of a voucher-type order until it is settled, then opens the matching
 * success or failure screen. loadOrderExtra is the entry point. It ignores calls while a query is
 * running, cancels any waiting poll timer and dispatches on the register type to one of four
 * loaders. When its answer arrives, each loader clears the in-flight flag and calls
 * showEmptyOrderExtra. It then opens a success screen on status 3, polls again after the interval
 * on status 1 or 2 or on any request failure, and opens the failure screen otherwise.
 */
package app.order.detail;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.network.rx.RxTransformers;
import app.order2.OrderExtraPresenter;

import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.LoungeVoucherDetailModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.DradeRaDetailModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;
import com.zalnolia.talrarix.model.pay.PaySuccessModel;
import com.zalnolia.talrarix.pay.activity.PayBookSuccessActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceFailureActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceSuccessActivity;
import com.zalnolia.talrarix.unility.airnetwork.AirNetworkVoucherPaySuccessActivity;

import java.util.concurrent.TimeUnit;

public class VoucherPayPresenter extends OrderExtraPresenter {


    /**
     * Timer of the waiting poll round, or null when there is none. schedulePoll overwrites it, and
     * loadOrderExtra disposes it, so at most one round waits at a time.
     */
    private Disposable pollDisposable;
    // 是否正在请求
    private boolean requesting;

    /**
     * Timer callback for schedulePoll, and the tick value is not used. Once the view is detached,
     * no query is sent and polling stops.
     */
    private void onPollTick(OrderExtraModel model, int interval, Long optional) throws Exception {
        if (isViewAttached()) {
            loadOrderExtra(model, interval);
        }
    }

    public VoucherPayPresenter() {
        pollDisposable = null;
        requesting = false;
    }

    @Override
    public void loadOrderExtra(OrderExtraModel model, int interval) {
        // Re-entry guard: while a query is outstanding, any further call, such as a timer tick or
        // a manual refresh, returns without sending a second request.
        if (requesting) {
            return;
        }
        requesting = true;
        // A manual call cancels a waiting round, so polling cannot split into two loops. When the
        // call comes from onPollTick, the timer has already fired and only the field is cleared.
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
        // Register types 66, 67, 63 and 53 each map to a loader, and other types send no request.
        switch (model.getREGISTER_TYPE()) {
            case 66:
                loadLoungeVoucher(model, interval);
                break;
            case 67:
                loadAirNetworkVoucher(model, interval);
                break;
            case 63:
                loadPelraVia(model, interval);
                break;
            case 53:
                loadDradeRa(model, interval);
                break;
        }
    }

    /**
     * 加载贵宾厅支付详情
     */
    private void loadDradeRa(OrderExtraModel extraModel, int delay) {
        ServiceApi.getInstance().getLoungeOrderInfo(this, extraModel.getREGISTER_NUMBER(), new BaseErrorObserver<DradeRaDetailModel>(false, true) {
            @Override
            public void onSuccess(DradeRaDetailModel result) {
                // requesting is cleared before schedulePoll is called. Otherwise the guard in
                // loadOrderExtra would reject the next tick.
                requesting = false;
                view.showEmptyOrderExtra();
                // getOrderInfo() is dereferenced here and again below without a null check.
                String orderStatus = result.getOrderInfo().getOrderStatus();
                if (TextHelper.contentEquals3(orderStatus, "3")) {
                    // The success screen needs a TravelModel. It is built from the flight info and
                    // completed with the passenger's id number and id type from the order info,
                    // and the response itself is passed as the Parcelable.
                    TravelModel travelModel = result.getFltInfo().toTravelModelForSuccess();
                    travelModel.setCertid(result.getOrderInfo().getPassengerIdNumber());
                    travelModel.setCerttype(result.getOrderInfo().getPassengerIdType());
                    TravelServiceSuccessActivity.launch(getView().getActivity3(), extraModel, travelModel, result, true);
                } else if (StringUtils.equalsAny(orderStatus, "1", "2")) {
                    schedulePoll(extraModel, delay);
                } else {
                    // Any status other than 1, 2 or 3 opens the failure screen with type 53 and a
                    // two-space message.
                    TravelServiceFailureActivity.start(getView().getActivity3(), 53, "  ");
                }
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                requesting = false;
                view.showEmptyOrderExtra();
                // A failed request retries with the same delay, so polling continues through
                // errors.
                schedulePoll(extraModel, delay);
            }
        });

    }

    private void loadLoungeVoucher(OrderExtraModel model, int interval) {
        ServiceApi.getInstance().queryLoungeVoucherOrderInfo(this, model.getREGISTER_NUMBER(), new BaseErrorObserver<LoungeVoucherDetailModel>(false, true) {
            @Override
            public void onSuccess(LoungeVoucherDetailModel result) {
                requesting = false;
                view.showEmptyOrderExtra();
                // The status comes from loungeOrderInfo.registerStatus. On status 3, a
                // PaySuccessModel is built from the register type, the register number and
                // payPrice and is passed to PayBookSuccessActivity.
                String registerStatus = result.loungeOrderInfo.registerStatus;
                if (TextHelper.contentEquals3(registerStatus, "3")) {
                    PaySuccessModel successModel = new PaySuccessModel(model.getREGISTER_TYPE(),
                            result.loungeOrderInfo.registerNumber,
                            result.loungeOrderInfo.payPrice);
                    PayBookSuccessActivity.start(getView().getActivity3(), successModel);

                } else if (StringUtils.equalsAny(registerStatus, "1", "2")) {
                    schedulePoll(model, interval);

                } else {
                    TravelServiceFailureActivity.start(getView().getActivity3(), 66, "  ");
                }
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                requesting = false;
                view.showEmptyOrderExtra();
                schedulePoll(model, interval);
            }
        });
    }

    private void loadAirNetworkVoucher(OrderExtraModel model, int delay) {
        ServiceApi.getInstance().queryWifiOrderDetail(this, model.getREGISTER_NUMBER(), new BaseErrorObserver<AirNetWorkVoucherDetailModel>(false, true) {
            @Override
            public void onSuccess(AirNetWorkVoucherDetailModel result) {
                requesting = false;
                view.showEmptyOrderExtra();
                // On status 3, the whole response is passed to AirNetworkVoucherPaySuccessActivity
                // without any extra model.
                String registerStatus = result.REGISTER_STATUS;
                if (TextHelper.contentEquals3(registerStatus, "3")) {
                    AirNetworkVoucherPaySuccessActivity.start(getView().getActivity3(), result);

                } else if (StringUtils.equalsAny(registerStatus, "1", "2")) {
                    schedulePoll(model, delay);

                } else {
                    TravelServiceFailureActivity.start(getView().getActivity3(), 67, "  ");
                }
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                requesting = false;
                view.showEmptyOrderExtra();
                schedulePoll(model, delay);
            }
        });
    }

    private void loadPelraVia(OrderExtraModel orderExtra, int interval) {
        ServiceApi.getInstance().queryOverWeightBagOrderDetail(this, orderExtra.getREGISTER_NUMBER(),
                new BaseErrorObserver<PelraViaDetailsModel>(false, true) {
                    @Override
                    public void onSuccess(PelraViaDetailsModel result) {
                        requesting = false;
                        view.showEmptyOrderExtra();
                        String registerStatus = result.registerStatus;
                        if (TextHelper.contentEquals3(registerStatus, "3")) {
                            // The amount comes from emdFee. The whole response is also serialized
                            // to JSON with setShowObject, so the success screen receives every
                            // field.
                            PaySuccessModel successModel = new PaySuccessModel(orderExtra.getREGISTER_TYPE(),
                                    result.registerNumber,
                                    result.emdFee);
                            successModel.setShowObject(JsonUtils.toJsonString(result));
                            PayBookSuccessActivity.start(getView().getActivity3(), successModel);

                        } else if (StringUtils.equalsAny(registerStatus, "1", "2")) {
                            schedulePoll(orderExtra, interval);

                        } else {
                            TravelServiceFailureActivity.start(getView().getActivity3(), 63, "  ");
                        }
                    }

                    @Override
                    public void onFailure(GatewayException gatewayException) {
                        requesting = false;
                        view.showEmptyOrderExtra();
                        schedulePoll(orderExtra, interval);
                    }
                });
    }

    /**
     * Schedules one round: after interval seconds, onPollTick calls loadOrderExtra again. For
     * example, with interval 5 each status query starts about 5 seconds after the previous answer.
     * The disposable is kept in pollDisposable and is also passed to addSubscription.
     */
    public void schedulePoll(OrderExtraModel orderExtra, int interval) {
        pollDisposable = Observable.timer(interval, TimeUnit.SECONDS)
                .compose(RxTransformers.defaultObservableTransformer())
                .subscribe(o -> onPollTick(orderExtra, interval, o));
        addSubscription(pollDisposable);
    }
}
