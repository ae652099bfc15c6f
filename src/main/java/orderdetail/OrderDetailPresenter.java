/*
 * Shows and acts on the detail of service orders of many kinds: showOrderExtraInfo switches on the
 * order's REGISTER_TYPE to one private query method per kind, and each query hands its result to
 * the inherited view. Most query methods first check the order's DATA string; when it holds JSON
 * they parse it locally, pass it to the same observer a network reply would reach, and then clear
 * DATA so the next load goes to ServiceApi. The public cancel, refund and resend methods each send
 * one ServiceApi request and, on success, usually reload through showOrderExtraInfo, sometimes
 * after a dialog, a result screen or analytics calls. Several query callbacks write the server's
 * register and ticket numbers back into the shared OrderExtraModel, and later cancel and refund
 * calls read those numbers. One countdown subscription, kept in a field, drives a per-second
 * message and is disposed whenever queryAirplaneWifi, queryNetWorkVoucher or queryWelneDorFirst
 * runs.
 */
package orderdetail;

import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import io.reactivex.disposables.Disposable;
import app.error.ApiErrorException;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.observer.ApiObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import app.network.rx.RxTransformers;
import app.user.UserSession;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ResUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.TrackUtils;
import com.zalnolia.talrarix.model.AirBabyDetailsModel;
import com.zalnolia.talrarix.model.AirInsuranceDetailsModel;
import com.zalnolia.talrarix.model.AirTransportDetailsModel;
import com.zalnolia.talrarix.model.AirplaneWifiOrderDetailModel;
import com.zalnolia.talrarix.model.BidUpgradeDetailsModel;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.ChargeGuideDetailsModel;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.KVPrimarySeatDetailsModel;
import com.zalnolia.talrarix.model.LoungeVoucherDetailModel;
import com.zalnolia.talrarix.model.MealClickMealDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.DradeRaDetailModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.SpecialFoodDetailsModel;
import com.zalnolia.talrarix.model.SpecialServiceDetailsModel;
import com.zalnolia.talrarix.model.StudentStandbyDetailsModel;
import com.zalnolia.talrarix.model.QuaviZoDetailsModel;
import com.zalnolia.talrarix.model.TransitLoungeDetailsModel;
import com.zalnolia.talrarix.model.TwinCityCardDetailsModel;
import com.zalnolia.talrarix.model.TwoCabinCarDetailsModel;
import com.zalnolia.talrarix.model.TwoCabinMealsDetailsModel;
import com.zalnolia.talrarix.model.DravofenDetailsModel;
import com.zalnolia.talrarix.model.DrateVelDetailsModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherQueryModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeOrderDetailModel;
import com.zalnolia.talrarix.model.bookmark_tickets.BookmarkTicketsDetailModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorDetailsModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorFirstDetailsModel;
import com.zalnolia.talrarix.personcenter.order.activity.OrderQueryActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceUSActivity;
import com.zalnolia.talrarix.travelservice.enjoy_flying.activity.RalviRioCenterActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import travelservice.ServiceTrackEvents;

/**
 * Each public method overrides a hook of the base order-detail presenter, and every ServiceApi
 * call passes this presenter first together with a BaseErrorObserver. Where an observer here
 * overrides onFailure, it calls super.onFailure before its own work, except in the
 * ApiErrorException branch of loadParcelDetail; queryDravofen instead overrides showErrorDialog.
 */
public class OrderDetailPresenter extends app.order2.OrderDetailPresenter {
    /**
     * Holds the latest countdown started by loadOrderExtraByCode and stays null until a countdown
     * with time left is started. cancelPendingRequest disposes it, and queryAirplaneWifi,
     * queryWelneDorFirst and queryNetWorkVoucher call that before loading, so their reloads stop
     * the ticking message.
     */
    private Disposable countdownDisposable = null;

    @Override
    public void loadWelneDorDetail(final OrderExtraModel orderExtraModel, WelneDorFirstDetailsModel welneDorFirstDetailsModel) {
        // The request body is a fresh map with one entry, registerNumber, read from the
        // WelneDorFirstDetailsModel rather than from the order; the order is only used afterwards
        // to reload the detail by its REGISTER_TYPE.
        ResponseMap responseMapEmpty = ResponseMap.empty();
        responseMapEmpty.putString("registerNumber", welneDorFirstDetailsModel.REGISTER_NUMBER);
        ServiceApi.getInstance().refundFirstTicketEquity(this, responseMapEmpty, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                // The reload goes through the REGISTER_TYPE dispatch, so for type 68 it reaches
                // queryWelneDorFirst, which also disposes any running countdown before fetching.
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
            }
        });
    }

    @Override
    public void loadAirNetworkVoucher(final OrderExtraModel orderExtraModel, AirNetWorkVoucherDetailModel airNetWorkVoucherDetailModel) {
        // As in loadWelneDorDetail, the one-entry body takes registerNumber from the detail model
        // passed in, here the network voucher model, not from the order.
        ResponseMap responseMapEmpty = ResponseMap.empty();
        responseMapEmpty.putString("registerNumber", airNetWorkVoucherDetailModel.REGISTER_NUMBER);
        ServiceApi.getInstance().cancelWifiCouponOrder(this, responseMapEmpty, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                // When logged in, the detail simply reloads. Otherwise, the app opens the
                // order query screen with the register number instead of reloading here.
                if (UserSession.isLogin()) {
                    OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
                } else {
                    // On this path the query screen gets the order's own REGISTER_NUMBER, with the
                    // literal "2" and true as its other arguments, and the current detail is not
                    // reloaded.
                    OrderQueryActivity.startWithFlags(OrderDetailPresenter.this.view.getActivity3(), "2", orderExtraModel.getREGISTER_NUMBER(), true);
                }
            }
        });
    }

    @Override
    public void loadWifiOrderDetail(final OrderExtraModel orderExtraModel, AirplaneWifiOrderDetailModel airplaneWifiOrderDetailModel) {
        // This cancel sends only the order's REGISTER_NUMBER string. On success it calls
        // queryAirplaneWifi directly instead of going through showOrderExtraInfo, which reaches
        // that query only for type 60, so the Wi-Fi detail is reloaded whatever type the order
        // carries; that query also disposes any running countdown.
        ServiceApi.getInstance().cancelAirplaneWifiOrder(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                OrderDetailPresenter.this.queryAirplaneWifi(orderExtraModel);
            }
        });
    }

    @Override
    public void showSeatSelection(final OrderExtraModel orderExtraModel) {
        // The cancel request uses only the order's REGISTER_NUMBER. The order is reloaded only
        // from the dialog's listener, so nothing refreshes until the dialog calls back.
        ServiceApi.getInstance().cancelCotendOrder(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                DialogUtils.showSimpleDialogWithListener(OrderDetailPresenter.this.view.getActivity3(), OrderDetailPresenter.this.view.getActivity3().getString(R.string.em_14000035_t), dialog -> refreshAfterDialog(orderExtraModel, dialog));
            }

            // Target of the dialog callback; the AlertDialog argument is ignored and the captured
            // order is reloaded through the REGISTER_TYPE dispatch. The same helper shape recurs
            // in the other dialog-then-reload cancels below.
            private void refreshAfterDialog(OrderExtraModel orderExtraModel2, AlertDialog alertDialog) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel2);
            }
        });
    }

    @Override
    public void loadCarbonOffsetDetail(final OrderExtraModel orderExtraModel, CarbonOffsetDetailsModel carbonOffsetDetailsModel) {
        // Same flow as showSeatSelection but through cancelCarbonOrder and with the em_24000032_t
        // message; a type 54 order then reloads through queryCarbonOffset, which always asks the
        // server.
        ServiceApi.getInstance().cancelCarbonOrder(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                DialogUtils.showSimpleDialogWithListener(OrderDetailPresenter.this.view.getActivity3(), OrderDetailPresenter.this.view.getActivity3().getString(R.string.em_24000032_t), dialog -> refreshAfterDialog(orderExtraModel, dialog));
            }

            private void refreshAfterDialog(OrderExtraModel orderExtraModel2, AlertDialog alertDialog) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel2);
            }
        });
    }

    @Override
    public void loadChargeGuide(final OrderExtraModel orderExtraModel, ChargeGuideDetailsModel chargeGuideDetailsModel) {
        ServiceApi.getInstance().cancelTransferOrder(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
            }

            // This override adds nothing beyond the base handling; a failure here triggers no
            // reload and no analytics, unlike loadChargeGuideRule, which tracks its failures.
            @Override
            public void onFailure(GatewayException gatewayException) {
                super.onFailure(gatewayException);
            }
        });
    }

    @Override
    public void showNoticeDialog(final OrderExtraModel orderExtraModel) {
        // Cancels through cancelEquityProductOrder with the order's REGISTER_NUMBER, then shows
        // the same em_24000032_t message as the carbon cancel and reloads only when the dialog
        // calls back.
        ServiceApi.getInstance().cancelEquityProductOrder(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                DialogUtils.showSimpleDialogWithListener(OrderDetailPresenter.this.view.getActivity3(), OrderDetailPresenter.this.view.getActivity3().getString(R.string.em_24000032_t), dialog -> refreshAfterDialog(orderExtraModel, dialog));
            }

            private void refreshAfterDialog(OrderExtraModel orderExtraModel2, AlertDialog alertDialog) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel2);
            }
        });
    }

    @Override
    public void loadPelraViaDetail(OrderExtraModel orderExtraModel, PelraViaDetailsModel pelraViaDetailsModel) {
        // Unlike the other cancels, this passes the whole order model and a (true, false) observer
        // typed to PelraViaDetailsModel: the cancel reply itself is treated as the updated detail
        // and shown directly, so showOrderExtraInfo is not called.
        ServiceApi.getInstance().cancelService(this, orderExtraModel, new BaseErrorObserver<PelraViaDetailsModel>(true, false) {
            @Override
            public void onSuccess(PelraViaDetailsModel pelraViaDetailsModel2) {
                OrderDetailPresenter.this.view.showPelraViaDetail(pelraViaDetailsModel2);
            }
        });
    }

    @Override
    public void loadBookmarkTicketsDetail(final OrderExtraModel orderExtraModel, BookmarkTicketsDetailModel bookmarkTicketsDetailModel) {
        // The register number comes from the bookmark model's data object, so data must be
        // non-null or this throws before any request; loadBookmarkRefund below sends the identical
        // cancelFirstTicket request and reload.
        ServiceApi.getInstance().cancelFirstTicket(this, bookmarkTicketsDetailModel.data.REGISTER_NUMBER, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
            }
        });
    }

    @Override
    public void showInvoiceInfo(final OrderExtraModel orderExtraModel) {
        ResponseMap responseMapEmpty = ResponseMap.empty();
        responseMapEmpty.putString("registerNumber", orderExtraModel.getREGISTER_NUMBER());
        // cancelFirstTicketEquity gets a one-entry map built from the order's REGISTER_NUMBER, the
        // same body shape that loadWelneDorDetail sends to refundFirstTicketEquity.
        ServiceApi.getInstance().cancelFirstTicketEquity(this, responseMapEmpty, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
            }
        });
    }

    @Override
    public void loadStudentStandbyDetail(final OrderExtraModel orderExtraModel, final StudentStandbyDetailsModel studentStandbyDetailsModel, final boolean showDialog) {
        // showDialog selects both the success path and whether failures are tracked. Example: with
        // showDialog false, a success opens TravelServiceUSActivity and reloads at once, and a
        // failure goes through the base observer and is then logged with trackCancelFailView; with
        // true, a success waits for the dialog and a failure is handled only by the base observer.
        ServiceApi.getInstance().cancelEquityOrder(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                if (showDialog) {
                    DialogUtils.showSimpleDialogWithListener(OrderDetailPresenter.this.view.getActivity3(), OrderDetailPresenter.this.view.getActivity3().getString(R.string.em_24000032_t), dialog -> refreshAfterDialog(orderExtraModel, dialog));
                } else {
                    TravelServiceUSActivity.launch(OrderDetailPresenter.this.view.getActivity3(), orderExtraModel, studentStandbyDetailsModel);
                    OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
                }
            }

            private void refreshAfterDialog(OrderExtraModel orderExtraModel2, AlertDialog alertDialog) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel2);
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                super.onFailure(gatewayException);
                // Returning early keeps dialog-mode failures out of analytics; super.onFailure has
                // already run in both modes.
                if (showDialog) {
                    return;
                }
                ServiceTrackEvents.trackCancelFailView(orderExtraModel, studentStandbyDetailsModel, gatewayException.getMessage());
            }
        });
    }

    @Override
    public void loadDradeRaDetail(final OrderExtraModel orderExtraModel, DradeRaDetailModel dradeRaDetailModel) {
        // cancelPaidLounge uses the order's REGISTER_NUMBER; type 53 reloads through queryDradeRa,
        // which has no DATA branch and so always asks the server.
        ServiceApi.getInstance().cancelPaidLounge(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
            }
        });
    }

    @Override
    public void loadMealDetail(final OrderExtraModel orderExtraModel, final MealClickMealDetailsModel mealClickMealDetailsModel) {
        // The whole order model goes to cancelSelectMealOrder with a (true, false) observer. The
        // reload is requested before the result screen opens, and TravelServiceUSActivity receives
        // the meal model passed in, not a freshly fetched one.
        ServiceApi.getInstance().cancelSelectMealOrder(this, orderExtraModel, new BaseErrorObserver<Result>(true, false) {
            @Override
            public void onSuccess(Result result) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
                TravelServiceUSActivity.launch(OrderDetailPresenter.this.view.getActivity3(), orderExtraModel, mealClickMealDetailsModel);
            }
        });
    }

    @Override
    public void loadParcelDetail(final OrderExtraModel orderExtraModel, final Parcelable parcelable) {
        // Shared by several service types: cancelServiceOrder takes the whole order, and both
        // success and failure branch into analytics keyed on REGISTER_TYPE. After success the
        // result screen opens and this activity finishes, so the detail is not reloaded.
        ServiceApi.getInstance().cancelServiceOrder(this, orderExtraModel, new BaseErrorObserver<Result>(true, false) {
            @Override
            public void onSuccess(Result result) {
                // Type-specific success events exist only for types 30, 31 and 8, and type 31
                // records two keys; each call passes the same escaped value string, which differs
                // from the one used in onFailure. Other types, including 6 and 7, get only the
                // generic trackCancelSuccessView below.
                if (orderExtraModel.getREGISTER_TYPE() == 30) {
                    AnalyticsTracker.trackEventWithValue("KBKEY11", "\u6210\u529f");
                } else if (orderExtraModel.getREGISTER_TYPE() == 31) {
                    AnalyticsTracker.trackEventWithValue("KTLYKEY11", "\u6210\u529f");
                    AnalyticsTracker.trackEventWithValue("KTLYKEY13", "\u6210\u529f");
                } else if (orderExtraModel.getREGISTER_TYPE() == 8) {
                    AnalyticsTracker.trackEventWithValue("XXSKEY9", "\u6210\u529f");
                }
                ServiceTrackEvents.trackCancelSuccessView(orderExtraModel, parcelable);
                TravelServiceUSActivity.launch(OrderDetailPresenter.this.view.getActivity3(), orderExtraModel, parcelable);
                // Finishing right after the launch closes this detail screen instead of reloading
                // it.
                OrderDetailPresenter.this.view.getActivity3().finish();
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                // An ApiErrorException replaces the base error display with a titled dialog
                // showing its message, whose button records a per-type event through
                // trackDialogConfirm; any other failure uses the base handling. In both cases the
                // analytics below still run.
                if (gatewayException instanceof ApiErrorException) {
                    DialogUtils.showTitledDialogWithButton(OrderDetailPresenter.this.view.getActivity3(), OrderDetailPresenter.this.view.getActivity3().getString(R.string.em_26000002_t), gatewayException.getMessage(), OrderDetailPresenter.this.view.getActivity3().getString(R.string.em_25000033_p), dialog -> trackDialogConfirm(orderExtraModel, dialog));
                } else {
                    super.onFailure(gatewayException);
                }
                // Unlike the other failure handlers here, this passes the order's REGISTER_NUMBER
                // string as the second argument rather than a detail model.
                ServiceTrackEvents.trackCancelFailView(orderExtraModel, orderExtraModel.getREGISTER_NUMBER(), gatewayException.getMessage());
                // Types 30, 31 and 7 call onPageBegin and onPageEnd back to back for a named page;
                // 30 and 31 then send a valued event, 6 and 8 send only a valued event, and 7
                // sends an async event. Any other type adds nothing beyond trackCancelFailView.
                if (orderExtraModel.getREGISTER_TYPE() == 30) {
                    AnalyticsTracker.onPageBegin("KB13");
                    AnalyticsTracker.onPageEnd("KB13");
                    AnalyticsTracker.trackEventWithValue("KBKEY11", "\u5931\u8d25");
                } else if (orderExtraModel.getREGISTER_TYPE() == 31) {
                    AnalyticsTracker.onPageBegin("KTLY13");
                    AnalyticsTracker.onPageEnd("KTLY13");
                    AnalyticsTracker.trackEventWithValue("KTLYKEY11", "\u5931\u8d25");
                } else if (orderExtraModel.getREGISTER_TYPE() == 6) {
                    AnalyticsTracker.trackEventWithValue("LCZCKEY13", "\u5931\u8d25");
                } else if (orderExtraModel.getREGISTER_TYPE() == 8) {
                    AnalyticsTracker.trackEventWithValue("XXSKEY9", "\u5931\u8d25");
                } else if (orderExtraModel.getREGISTER_TYPE() == 7) {
                    AnalyticsTracker.onPageBegin("XXXS16");
                    AnalyticsTracker.onPageEnd("XXXS16");
                    AnalyticsTracker.trackEventAsync("ZZZSKEY10");
                }
            }

            // Runs from the error dialog's listener and maps types 30, 31, 6, 8 and 7 to one async
            // event each; other types record nothing, and the dialog argument is ignored.
            private void trackDialogConfirm(OrderExtraModel orderExtraModel2, AlertDialog alertDialog) {
                if (orderExtraModel2.getREGISTER_TYPE() == 30) {
                    AnalyticsTracker.trackEventAsync("KB31");
                } else if (orderExtraModel2.getREGISTER_TYPE() == 31) {
                    AnalyticsTracker.trackEventAsync("KTLY31");
                } else if (orderExtraModel2.getREGISTER_TYPE() == 6) {
                    AnalyticsTracker.trackEventAsync("LCZC31");
                } else if (orderExtraModel2.getREGISTER_TYPE() == 8) {
                    AnalyticsTracker.trackEventAsync("XXS29");
                } else if (orderExtraModel2.getREGISTER_TYPE() == 7) {
                    AnalyticsTracker.trackEventAsync("ZZZS49");
                }
            }
        });
    }

    @Override
    public void showServiceTerms(final OrderExtraModel orderExtraModel) {
        // Same dialog-then-reload flow as the equity and carbon cancels, here through
        // cancelDoubleCityOrder; a type 32 order reloads through queryTwinCityCard.
        ServiceApi.getInstance().cancelDoubleCityOrder(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                DialogUtils.showSimpleDialogWithListener(OrderDetailPresenter.this.view.getActivity3(), OrderDetailPresenter.this.view.getActivity3().getString(R.string.em_24000032_t), dialog -> refreshAfterDialog(orderExtraModel, dialog));
            }

            private void refreshAfterDialog(OrderExtraModel orderExtraModel2, AlertDialog alertDialog) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel2);
            }
        });
    }

    @Override
    public void loadDrateVelDetail(final OrderExtraModel orderExtraModel, DrateVelDetailsModel drateVelDetailsModel) {
        // cancelUpgradeCouponOrder, then the shared em_24000032_t dialog; the type 46 reload goes
        // to queryDrateVel, which uses cached DATA only if it was set again since the last load,
        // and otherwise fetches.
        ServiceApi.getInstance().cancelUpgradeCouponOrder(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                DialogUtils.showSimpleDialogWithListener(OrderDetailPresenter.this.view.getActivity3(), OrderDetailPresenter.this.view.getActivity3().getString(R.string.em_24000032_t), dialog -> refreshAfterDialog(orderExtraModel, dialog));
            }

            private void refreshAfterDialog(OrderExtraModel orderExtraModel2, AlertDialog alertDialog) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel2);
            }
        });
    }

    @Override
    public void loadLoungeVoucherList(final OrderExtraModel orderExtraModel, List<LoungeVoucherDetailModel.VoucherInfoListDTO> list, final LoungeVoucherDetailModel loungeVoucherDetailModel) {
        // The body carries registerNumber plus voucherIdList, one voucherId per entry of list in
        // list order; duplicates are kept and an empty list sends an empty voucherIdList.
        ResponseMap responseMapEmpty = ResponseMap.empty();
        responseMapEmpty.putString("registerNumber", orderExtraModel.getREGISTER_NUMBER());
        // The list is final so the success callback can hand the same ids on to the result screen.
        final ArrayList arrayList = new ArrayList();
        for (LoungeVoucherDetailModel.VoucherInfoListDTO voucherInfoListDTO : list) {
            arrayList.add(voucherInfoListDTO.voucherId);
        }
        responseMapEmpty.put("voucherIdList", arrayList);
        ServiceApi.getInstance().cancelVoucherOrder(this, responseMapEmpty, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
                // The model's vouchers field is overwritten with the ids that were just sent,
                // after the reload request is made, so the result screen receives those ids rather
                // than the model's earlier list.
                loungeVoucherDetailModel.vouchers = arrayList;
                TravelServiceUSActivity.launch(OrderDetailPresenter.this.view.getActivity3(), orderExtraModel, loungeVoucherDetailModel);
            }
        });
    }

    @Override
    public void cancelLoungeVoucher(final OrderExtraModel orderExtraModel, LoungeVoucherDetailModel loungeVoucherDetailModel) {
        // Unlike loadLoungeVoucherList, this sends the whole order model and no voucher ids, then
        // reloads through the type dispatch on success.
        ServiceApi.getInstance().cancelLoungeVoucherOrder(this, orderExtraModel, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
            }
        });
    }

    @Override
    public void showCancelDialog(final OrderExtraModel orderExtraModel) {
        // cancelpayUMEMD takes only the order's REGISTER_NUMBER; the reply body is not read, and
        // success just reloads the detail.
        ServiceApi.getInstance().cancelpayUMEMD(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
            }
        });
    }

    @Override
    public void showMealTips(MealClickMealDetailsModel mealClickMealDetailsModel) {
        // Sends completeCarbonEcologyTask with the meal model's register number, then shows the
        // server's msg field in a confirm dialog with the em_6000007_t label and the text_blue_sky
        // colour on its confirm button.
        ServiceApi.getInstance().completeCarbonEcologyTask(this, mealClickMealDetailsModel.getRegister_number(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                DialogInfoModel dialogInfoModel = new DialogInfoModel(responseMap.getString("msg"));
                dialogInfoModel.confirmString = OrderDetailPresenter.this.view.getActivity3().getString(R.string.em_6000007_t);
                dialogInfoModel.confirmColorId = R.color.text_blue_sky;
                DialogUtils.showConfirm(OrderDetailPresenter.this.getView().getActivity3(), dialogInfoModel, new DialogConfirmFragment.ConfirmListener() {
                    private void openRalviRioCenter() {
                        RalviRioCenterActivity.start(OrderDetailPresenter.this.view.getActivity3());
                    }

                    @Override
                    public void onConfirm() {
                        // Confirm goes through AirRouter.launchWithSuccess, and
                        // RalviRioCenterActivity starts only from that success callback; cancel
                        // closes the dialog with no further action.
                        AirRouter.launchWithSuccess(OrderDetailPresenter.this.view.getActivity3(), () -> openRalviRioCenter());
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        });
    }

    @Override
    public void loadBookmarkRefund(final OrderExtraModel orderExtraModel, BookmarkTicketsDetailModel bookmarkTicketsDetailModel) {
        // Same request and reload as loadBookmarkTicketsDetail: cancelFirstTicket with
        // data.REGISTER_NUMBER, which must be non-null.
        ServiceApi.getInstance().cancelFirstTicket(this, bookmarkTicketsDetailModel.data.REGISTER_NUMBER, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
            }
        });
    }

    @Override
    public void loadBookmarkChange(final OrderExtraModel orderExtraModel, BookmarkTicketsDetailModel bookmarkTicketsDetailModel) {
        // Calls firstTicketRefund instead of cancelFirstTicket, with the same register number
        // source and the same reload of type 64 through queryBookmarkTickets.
        ServiceApi.getInstance().firstTicketRefund(this, bookmarkTicketsDetailModel.data.REGISTER_NUMBER, new BaseErrorObserver<Result>(true, true) {
            @Override
            public void onSuccess(Result result) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
            }
        });
    }

    @Override
    public WebViewModel buildBabyWebView(AirBabyDetailsModel airBabyDetailsModel) {
        // Four flight values are concatenated in order: ticket number from the passenger map, then
        // flight number, origin and destination from the flight info; both the passenger map and
        // the flight info must be non-null or this throws.
        String str = "https://m.carrier.example/ac/assets/html/babyQuestionnaire/babyQuestionnaire.html?ticketNo=" + airBabyDetailsModel.getPassengerMap().getTICKET_NO() + "&flightNo=" + airBabyDetailsModel.getFltInfo().getFlightNo() + "&departureAirport=" + airBabyDetailsModel.getFltInfo().getOrg() + "&arrivalAirport=" + airBabyDetailsModel.getFltInfo().getDst();
        UserInfo userInfo = UserSession.getUserInfo();
        // With no user info from UserSession, the URL keeps only the four flight fields; otherwise
        // four more parameters are appended, the last being the country from LocaleUtils.
        if (userInfo != null) {
            str = str + "&vipCard=" + userInfo.getZiYinNo() + "&infoID=" + userInfo.getInfoId() + "&userId=" + userInfo.getUserId() + "&lang=" + LocaleUtils.getCountry();
        }
        // Nothing is opened here; the caller receives the model with the em_16000026_t title and a
        // fixed tag string as its third argument.
        return new WebViewModel(str, getView().getActivity3().getString(R.string.em_16000026_t), "AIR_BABY_SERVICE_COMMENT");
    }

    @Override
    public void loadAirTransportDetail(AirTransportDetailsModel airTransportDetailsModel) {
        // getAirTransUrl returns a map whose url entry is opened in a web view after a qrcodeWidth
        // parameter is set to this device's computed width.
        ServiceApi.getInstance().getAirTransUrl(this, airTransportDetailsModel, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                String string = responseMap.getString("url");
                // The QR code width is the screen width divided by the screen width in centimetres,
                // times 3.5, truncated to an int. For example, 2400 / 6.0 * 3.5 = 1400.
                int qrcodeWidth = (int) ((DeviceUtils.getRealScreenWidth(OrderDetailPresenter.this.getView().getActivity3()) / DeviceUtils.getScreenWidthCm()) * 3.5d);
                // When the URL has no qrcodeWidth text at all, the parameter is appended with '&',
                // which requires the URL to already have a query part.
                if (!StringUtils.containsText(string, "qrcodeWidth")) {
                    string = string + "&qrcodeWidth=" + qrcodeWidth;
                } else {
                    // When qrcodeWidth is already present, the query after the first '?' (char
                    // code 63) is parsed, qrcodeWidth is replaced and the URL is rebuilt. Example:
                    // base?a=1&qrcodeWidth=200 becomes base? plus the re-serialised map holding
                    // qrcodeWidth=1400. With no '?', or if parsing throws, the string is assigned
                    // only at the end, so the URL opens unchanged.
                    try {
                        if (string.indexOf(63) != -1) {
                            String baseUrl = string.substring(0, string.indexOf(63));
                            ResponseMap responseMapFromQueryString = ResponseMap.fromQueryString(string.substring(string.indexOf(63) + 1));
                            responseMapFromQueryString.putInt("qrcodeWidth", qrcodeWidth);
                            string = baseUrl + "?" + responseMapFromQueryString.toQueryString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                WebViewActivity.startWithTitle(OrderDetailPresenter.this.getView().getActivity3(), string, OrderDetailPresenter.this.getView().getActivity3().getString(R.string.em_21000026_t));
            }
        });
    }

    @Override
    public void loadCarbonOffsetWithParams(Map<String, Object> map, CarbonOffsetDetailsModel carbonOffsetDetailsModel) {
        // Unlike the other requests, this builds an Rx chain directly: the raw observable from
        // queryServiceRefundMiles passes the response and default transformers, and the
        // ApiObserver subscription is handed to addSubscription.
        addSubscription(ServiceApi.getInstance().queryServiceRefundMiles(map).compose(RxTransformers.responseTransformer()).compose(RxTransformers.defaultFlowableTransformer()).subscribeWith(new ApiObserver<JSONObject>(this.view) {
            @Override
            public void onNext(JSONObject jSONObject) {
                // optString returns an empty string for a missing key, so the view may receive ""
                // for either mile value; the detail model passed in is forwarded unchanged.
                OrderDetailPresenter.this.view.showCarbonOffsetDetail(carbonOffsetDetailsModel, jSONObject.optString("shouldRefundMiles"), jSONObject.optString("expiredMiles"));
            }
        }));
    }

    // Loads the detail that matches the order's service type.
    @Override
    public void showOrderExtraInfo(OrderExtraModel orderExtraModel) {
        // Types 45, 48 and 52 share queryWelneDor; 37 to 42, 51, 58 and 59 share
        // querySpecialService; 15, 30, 31 and 35 share queryAirTransport; 21 and 25 share
        // queryDravofen. Example: after refundWelneDor succeeds on a type 48 order, this call
        // refetches through queryWelneDor.
        switch (orderExtraModel.getREGISTER_TYPE()) {
            case 5:
                queryTwoCabinMeals(orderExtraModel);
                return;
            case 6:
                queryTwoCabinCar(orderExtraModel);
                return;
            case 7:
                queryQuaviZo(orderExtraModel);
                return;
            case 8:
                queryTransitLounge(orderExtraModel);
                return;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
            case 22:
            case 23:
            case 26:
            case 27:
            case 28:
            case 29:
            case 43:
            case 44:
            case 47:
            case 55:
            case 56:
            case 57:
            case 65:
            // The listed types and any unlisted value all land here and load nothing, so for them
            // every reload after a cancel or refund does nothing.
            default:
                return;
            case 15:
            case 30:
            case 31:
            case 35:
                queryAirTransport(orderExtraModel);
                return;
            case 20:
                queryAirBaby(orderExtraModel);
                return;
            case 21:
            case 25:
                queryDravofen(orderExtraModel);
                return;
            case 24:
                querySpecialFood(orderExtraModel);
                return;
            case 32:
                queryTwinCityCard(orderExtraModel);
                return;
            case 33:
                queryStudentStandby(orderExtraModel);
                return;
            case 34:
                queryKvPrimarySeat(orderExtraModel);
                return;
            case 36:
                queryBidUpgrade(orderExtraModel);
                return;
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
                querySpecialService(orderExtraModel);
                return;
            case 45:
                queryWelneDor(orderExtraModel);
                return;
            case 46:
                queryDrateVel(orderExtraModel);
                return;
            case 48:
                queryWelneDor(orderExtraModel);
                return;
            case 49:
                queryChargeGuide(orderExtraModel);
                return;
            case 50:
                queryInsurance(orderExtraModel);
                return;
            case 51:
                querySpecialService(orderExtraModel);
                return;
            case 52:
                queryWelneDor(orderExtraModel);
                return;
            case 53:
                queryDradeRa(orderExtraModel);
                return;
            case 54:
                queryCarbonOffset(orderExtraModel);
                return;
            case 58:
            case 59:
                querySpecialService(orderExtraModel);
                return;
            case 60:
                queryAirplaneWifi(orderExtraModel);
                return;
            case 61:
                queryMealClickMeal(orderExtraModel);
                return;
            case 62:
                queryBaggageHome(orderExtraModel);
                return;
            case 63:
                queryPelraVia(orderExtraModel);
                return;
            case 64:
                queryBookmarkTickets(orderExtraModel);
                return;
            case 66:
                queryLoungeVoucher(orderExtraModel);
                return;
            case 67:
                queryNetWorkVoucher(orderExtraModel);
                return;
            case 68:
                queryWelneDorFirst(orderExtraModel);
                return;
        }
    }

    @Override
    public void cancelBaggageHomeOrder(final OrderExtraModel orderExtraModel, BaggageHomeOrderDetailModel baggageHomeOrderDetailModel) {
        // cancelBaggageHomeOrder and refundBaggageHomeOrder send the same refundBagToHome request,
        // and both reload by calling queryBaggageHome directly, which always fetches from the
        // server.
        ServiceApi.getInstance().refundBagToHome(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                OrderDetailPresenter.this.queryBaggageHome(orderExtraModel);
            }
        });
    }

    // The app holds no request for signing for a baggage-to-home delivery, so this reports a failed request.
    public void loadBaggageHomeDetail(OrderExtraModel orderExtraModel, BaggageHomeOrderDetailModel baggageHomeOrderDetailModel) {
        // No request is made and the order is not reloaded; the prompt_30 dialog is the only
        // effect.
        DialogUtils.showSimpleDialog(getView().getActivity3(), ResUtils.getString(R.string.prompt_30));
    }

    // The app holds no request for agreeing to a first-ticket product, so this reports a failed request.
    public void agreeBookmarkProduce(OrderExtraModel orderExtraModel, BookmarkTicketsDetailModel bookmarkTicketsDetailModel) {
        // Same dialog-only behaviour as loadBaggageHomeDetail, with no request and no reload.
        DialogUtils.showSimpleDialog(getView().getActivity3(), ResUtils.getString(R.string.prompt_30));
    }

    @Override
    public void refundBaggageHomeOrder(final OrderExtraModel orderExtraModel, BaggageHomeOrderDetailModel baggageHomeOrderDetailModel) {
        ServiceApi.getInstance().refundBagToHome(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                OrderDetailPresenter.this.queryBaggageHome(orderExtraModel);
            }
        });
    }

    @Override
    public void refundWelneDor(final OrderExtraModel orderExtraModel, WelneDorDetailsModel welneDorDetailsModel) {
        // refundEquityProduct takes the order's REGISTER_NUMBER; the reload sends types 45, 48 and
        // 52 back to queryWelneDor.
        ServiceApi.getInstance().refundEquityProduct(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
            }
        });
    }

    /**
     * Loads a list for type 24. The DATA branch reads the resbean array from the cached JSON;
     * otherwise querySpecialMealOrder is sent with the whole order, and both feed the same
     * observer.
     */
    private void querySpecialFood(final OrderExtraModel orderExtraModel) {
        BaseErrorObserver<List<SpecialFoodDetailsModel>> observer = new BaseErrorObserver<List<SpecialFoodDetailsModel>>(true, true) {
            @Override
            public void onSuccess(List<SpecialFoodDetailsModel> list) {
                // A null or empty list shows nothing. Only a single-entry list is merged with the
                // order: a missing flight info is filled from the order's travel details,
                // otherwise the order adopts that entry's register and ticket numbers; longer
                // lists are shown untouched.
                if (list != null && list.size() > 0) {
                    if (list.size() == 1) {
                        if (list.get(0).getFltInfo() == null) {
                            list.get(0).setFltInfo(orderExtraModel.getTravelDetailsModel());
                        } else {
                            orderExtraModel.setREGISTER_NUMBER(list.get(0).getOrderDetail().getRegister_number());
                            orderExtraModel.setTICKET_NO(list.get(0).getFltInfo().getTicketNo());
                        }
                    }
                    OrderDetailPresenter.this.view.showSpecialFoodList(list);
                }
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            observer.onSuccess(ResponseMap.fromJson(orderExtraModel.getDATA()).getObjectList("resbean", SpecialFoodDetailsModel.class));
            // DATA is cleared only after the cached JSON has been passed to the observer, so the
            // next reload, for example after a cancel, fetches fresh data instead of replaying it;
            // every query method with a DATA branch repeats this step.
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().querySpecialMealOrder(this, orderExtraModel, observer);
        }
    }

    private void queryAirBaby(final OrderExtraModel orderExtraModel) {
        BaseErrorObserver<List<AirBabyDetailsModel>> observer = new BaseErrorObserver<List<AirBabyDetailsModel>>(true, true) {
            @Override
            public void onSuccess(List<AirBabyDetailsModel> list) {
                if (list == null || list.size() <= 0) {
                    return;
                }
                // Unlike querySpecialFood, any non-empty list is merged, and only the first entry
                // is shown; further entries are ignored.
                if (list.get(0).getFltInfo() == null) {
                    list.get(0).setFltInfo(orderExtraModel.getTravelDetailsModel());
                } else {
                    orderExtraModel.setREGISTER_NUMBER(list.get(0).getOrderDetail().getRegister_number());
                    orderExtraModel.setTICKET_NO(list.get(0).getFltInfo().getTicketNo());
                }
                OrderDetailPresenter.this.view.showAirBabyDetail(list.get(0));
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            observer.onSuccess(ResponseMap.fromJson(orderExtraModel.getDATA()).getObjectList("resbean", AirBabyDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().queryNewOrderList(this, orderExtraModel, observer);
        }
    }

    private void queryQuaviZo(final OrderExtraModel orderExtraModel) {
        BaseErrorObserver<QuaviZoDetailsModel> observer = new BaseErrorObserver<QuaviZoDetailsModel>(true, true) {
            @Override
            public void onSuccess(QuaviZoDetailsModel quaviZoDetailsModel) {
                // Here the choice depends on the order, not the result: travel details on the
                // order overwrite the result's flight info; without them the order adopts the
                // result's register and ticket numbers, which later cancel calls then send.
                if (orderExtraModel.getTravelDetailsModel() != null) {
                    quaviZoDetailsModel.setFltInfo(orderExtraModel.getTravelDetailsModel());
                } else {
                    orderExtraModel.setREGISTER_NUMBER(quaviZoDetailsModel.getOrderDetail().getRegisterNumber());
                    orderExtraModel.setTICKET_NO(quaviZoDetailsModel.getFltInfo().getTicketNo());
                }
                OrderDetailPresenter.this.view.showQuaviZoDetail(quaviZoDetailsModel);
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            // The cached DATA is the detail object itself, parsed with JsonUtils rather than read
            // from a wrapper key.
            observer.onSuccess(JsonUtils.fromJson(orderExtraModel.getDATA(), QuaviZoDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().getHotelOrderWithAccompanier(this, orderExtraModel, observer);
        }
    }

    private void queryTwinCityCard(final OrderExtraModel orderExtraModel) {
        BaseErrorObserver<TwinCityCardDetailsModel> observer = new BaseErrorObserver<TwinCityCardDetailsModel>(true, true) {
            @Override
            public void onSuccess(TwinCityCardDetailsModel twinCityCardDetailsModel) {
                // The order's REGISTER_NUMBER is always replaced by the result's, so later
                // refundDoubleCityOrder and cancelDoubleCityOrder calls send the server's value.
                orderExtraModel.setREGISTER_NUMBER(twinCityCardDetailsModel.getREGISTER_NUMBER());
                OrderDetailPresenter.this.view.showTwinCityCardDetail(twinCityCardDetailsModel);
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            // Cached DATA for this type nests the detail under orderInfo.
            observer.onSuccess(ResponseMap.fromJson(orderExtraModel.getDATA()).getObject("orderInfo", TwinCityCardDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().queryDoubleCityOrderInfo(this, orderExtraModel, observer);
        }
    }

    private void queryTransitLounge(final OrderExtraModel orderExtraModel) {
        BaseErrorObserver<TransitLoungeDetailsModel> observer = new BaseErrorObserver<TransitLoungeDetailsModel>(true, true) {
            @Override
            public void onSuccess(TransitLoungeDetailsModel transitLoungeDetailsModel) {
                // Same merge rule as queryQuaviZo, except that the register number comes from the
                // result's orderInfo rather than orderDetail.
                if (orderExtraModel.getTravelDetailsModel() != null) {
                    transitLoungeDetailsModel.setFltInfo(orderExtraModel.getTravelDetailsModel());
                } else {
                    orderExtraModel.setREGISTER_NUMBER(transitLoungeDetailsModel.getOrderInfo().getRegisterNumber());
                    orderExtraModel.setTICKET_NO(transitLoungeDetailsModel.getFltInfo().getTicketNo());
                }
                OrderDetailPresenter.this.view.showTransitLoungeDetail(transitLoungeDetailsModel);
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            observer.onSuccess(JsonUtils.fromJson(orderExtraModel.getDATA(), TransitLoungeDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().getLobbyOrderDetail(this, orderExtraModel, observer);
        }
    }

    private void queryAirTransport(final OrderExtraModel orderExtraModel) {
        BaseErrorObserver<AirTransportDetailsModel> observer = new BaseErrorObserver<AirTransportDetailsModel>(true, true) {
            @Override
            public void onSuccess(AirTransportDetailsModel airTransportDetailsModel) {
                if (orderExtraModel.getTravelDetailsModel() != null) {
                    airTransportDetailsModel.setFltInfo(orderExtraModel.getTravelDetailsModel());
                } else {
                    orderExtraModel.setREGISTER_NUMBER(airTransportDetailsModel.getOrderDetail().getRegisterNumber());
                    orderExtraModel.setTICKET_NO(airTransportDetailsModel.getFltInfo().getTicketNo());
                }
                // pickType is derived only when the server left it empty or null: the flight's
                // arrival date and time is compared with the bus or train ride time, both read
                // with the yyyy-MM-dd HH:mm pattern.
                if (StringUtils.isEmptyOrNull(airTransportDetailsModel.getOrderInfo().getPickType())) {
                    String str = airTransportDetailsModel.getFltInfo().getDstDate() + " " + airTransportDetailsModel.getFltInfo().getDstTime();
                    // str2 stays empty when the order is neither bus, rail nor bus-and-rail; the
                    // outcome of comparing against it is then whatever DateUtils.compareDates
                    // returns for an empty string.
                    String str2 = "";
                    if (airTransportDetailsModel.getOrderInfo().isBus()) {
                        str2 = airTransportDetailsModel.getOrderInfo().getTakeBusDate() + " " + airTransportDetailsModel.getOrderInfo().getSendTime();
                    } else if (airTransportDetailsModel.getOrderInfo().isRail() || airTransportDetailsModel.getOrderInfo().isBusAndRail()) {
                        str2 = airTransportDetailsModel.getOrderInfo().getTakeTrainDate() + " " + airTransportDetailsModel.getOrderInfo().getTrainSendTime();
                    }
                    // A positive compareDates result sets "S", and zero or negative sets "R"; the
                    // value is written into the result's orderInfo before the view shows it.
                    if (DateUtils.compareDates(str, str2, DateUtils.createFormat("yyyy-MM-dd HH:mm")) > 0) {
                        airTransportDetailsModel.getOrderInfo().setPickType("S");
                    } else {
                        airTransportDetailsModel.getOrderInfo().setPickType("R");
                    }
                }
                OrderDetailPresenter.this.view.showAirTransportDetail(airTransportDetailsModel);
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            observer.onSuccess(JsonUtils.fromJson(orderExtraModel.getDATA(), AirTransportDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().queryAirTransportOrderDetail(this, orderExtraModel, observer);
        }
    }

    private void querySpecialService(final OrderExtraModel orderExtraModel) {
        BaseErrorObserver<SpecialServiceDetailsModel> observer = new BaseErrorObserver<SpecialServiceDetailsModel>(true, true) {
            @Override
            public void onSuccess(SpecialServiceDetailsModel specialServiceDetailsModel) {
                // Both register and ticket number are always copied from the result, whatever the
                // order held before; the cached DATA is the detail object itself.
                orderExtraModel.setREGISTER_NUMBER(specialServiceDetailsModel.getREGISTER_NUMBER());
                orderExtraModel.setTICKET_NO(specialServiceDetailsModel.getTICKETNO());
                OrderDetailPresenter.this.view.showSpecialServiceDetail(specialServiceDetailsModel);
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            observer.onSuccess(JsonUtils.fromJson(orderExtraModel.getDATA(), SpecialServiceDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().querybookedsvBySpeSvSeq(this, orderExtraModel, observer);
        }
    }

    private void queryStudentStandby(final OrderExtraModel orderExtraModel) {
        BaseErrorObserver<StudentStandbyDetailsModel> observer = new BaseErrorObserver<StudentStandbyDetailsModel>(true, true) {
            @Override
            public void onSuccess(StudentStandbyDetailsModel studentStandbyDetailsModel) {
                // Only the register number is copied; cached DATA nests this detail under detail.
                orderExtraModel.setREGISTER_NUMBER(studentStandbyDetailsModel.getREGISTER_NUMBER());
                OrderDetailPresenter.this.view.showStudentStandbyDetail(studentStandbyDetailsModel);
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            observer.onSuccess(ResponseMap.fromJson(orderExtraModel.getDATA()).getObject("detail", StudentStandbyDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().getStudentTicketDetail(this, orderExtraModel, observer);
        }
    }

    private void queryCarbonOffset(OrderExtraModel orderExtraModel) {
        // Type 54 has no DATA branch, so every load, including the reload after cancelCarbonOrder,
        // queries by register number.
        ServiceApi.getInstance().queryCarbonOrder(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<CarbonOffsetDetailsModel>(true, true) {
            @Override
            public void onSuccess(CarbonOffsetDetailsModel carbonOffsetDetailsModel) {
                OrderDetailPresenter.this.view.showCarbonOffsetInfo(carbonOffsetDetailsModel);
            }
        });
    }

    private void queryDravofen(final OrderExtraModel orderExtraModel) {
        BaseErrorObserver<List<DravofenDetailsModel>> observer = new BaseErrorObserver<List<DravofenDetailsModel>>(true, true) {
            // Closes the screen by casting the view to AppCompatActivity, so this observer
            // requires the view to be that activity.
            private void finishActivity(AlertDialog alertDialog) {
                ((AppCompatActivity) OrderDetailPresenter.this.view).finish();
            }

            @Override
            protected void showErrorDialog(GatewayException gatewayException) {
                if (gatewayException instanceof ApiErrorException) {
                    new AlertDialog().setContent(gatewayException.getMessage()).setRightButtonListener(dialog -> finishActivity(dialog)).show(((AppCompatActivity) OrderDetailPresenter.this.view).getSupportFragmentManager(), AlertDialog.class.getSimpleName());
                } else {
                    ToastUtils.showTextToast(gatewayException.getMessage());
                }
            }

            @Override
            public void onSuccess(List<DravofenDetailsModel> list) {
                // Same first-entry handling as queryAirBaby; fetched through getNewOrderList when
                // DATA is empty.
                if (list == null || list.size() <= 0) {
                    return;
                }
                if (list.get(0).getFltInfo() == null) {
                    list.get(0).setFltInfo(orderExtraModel.getTravelDetailsModel());
                } else {
                    orderExtraModel.setREGISTER_NUMBER(list.get(0).getOrderDetail().getRegister_number());
                    orderExtraModel.setTICKET_NO(list.get(0).getFltInfo().getTicketNo());
                }
                OrderDetailPresenter.this.view.showDravofenDetail(list.get(0));
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            observer.onSuccess(ResponseMap.fromJson(orderExtraModel.getDATA()).getObjectList("resbean", DravofenDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().getNewOrderList(this, orderExtraModel, observer);
        }
    }

    private void queryDrateVel(OrderExtraModel orderExtraModel) {
        BaseErrorObserver<DrateVelDetailsModel> observer = new BaseErrorObserver<DrateVelDetailsModel>(true, true) {
            @Override
            public void onSuccess(DrateVelDetailsModel drateVelDetailsModel) {
                OrderDetailPresenter.this.view.showDrateVelDetail(drateVelDetailsModel);
            }
        };
        // No merge step: the order's numbers stay as they are. Cached DATA nests the detail under
        // orderInfo, and the network path sends only the register number.
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            observer.onSuccess(ResponseMap.fromJson(orderExtraModel.getDATA()).getObject("orderInfo", DrateVelDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().queryUpgradeCouponOrderInfo(this, orderExtraModel.getREGISTER_NUMBER(), observer);
        }
    }

    private void queryChargeGuide(OrderExtraModel orderExtraModel) {
        BaseErrorObserver<ChargeGuideDetailsModel> observer = new BaseErrorObserver<ChargeGuideDetailsModel>(true, true) {
            @Override
            public void onSuccess(ChargeGuideDetailsModel chargeGuideDetailsModel) {
                OrderDetailPresenter.this.view.showChargeGuideDetail(chargeGuideDetailsModel);
            }
        };
        // Same shape as queryDrateVel, with queryTransferOrder as the network call.
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            observer.onSuccess(ResponseMap.fromJson(orderExtraModel.getDATA()).getObject("orderInfo", ChargeGuideDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().queryTransferOrder(this, orderExtraModel.getREGISTER_NUMBER(), observer);
        }
    }

    private void queryLoungeVoucher(OrderExtraModel orderExtraModel) {
        // Always fetched from the server. hideLoading runs on success and, after the base error
        // handling, on failure, so the loading indicator clears either way.
        ServiceApi.getInstance().queryLoungeVoucherOrderInfo(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<LoungeVoucherDetailModel>(true, true) {
            @Override
            public void onSuccess(LoungeVoucherDetailModel loungeVoucherDetailModel) {
                OrderDetailPresenter.this.view.hideLoading();
                OrderDetailPresenter.this.view.showLoungeVoucherDetail(loungeVoucherDetailModel);
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                super.onFailure(gatewayException);
                OrderDetailPresenter.this.view.hideLoading();
            }
        });
    }

    private void queryWelneDorFirst(OrderExtraModel orderExtraModel) {
        // Disposes any countdown started by loadOrderExtraByCode before loading, so its per-second
        // message stops updating once the type 68 detail is reloaded.
        cancelPendingRequest();
        BaseErrorObserver<WelneDorFirstDetailsModel> observer = new BaseErrorObserver<WelneDorFirstDetailsModel>(true, true) {
            @Override
            public void onSuccess(WelneDorFirstDetailsModel welneDorFirstDetailsModel) {
                OrderDetailPresenter.this.view.showWelneDorFirstDetail(welneDorFirstDetailsModel);
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            // Cached DATA nests this detail under data.
            observer.onSuccess(ResponseMap.fromJson(orderExtraModel.getDATA()).getObject("data", WelneDorFirstDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().queryFirstTicketEquityOrderDetail(this, orderExtraModel.getREGISTER_NUMBER(), observer);
        }
    }

    private void queryBookmarkTickets(OrderExtraModel orderExtraModel) {
        // Always fetched by register number; this is what type 64 reloads after
        // loadBookmarkTicketsDetail, loadBookmarkRefund or loadBookmarkChange succeeds.
        ServiceApi.getInstance().getFirstTicketDetail(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<BookmarkTicketsDetailModel>(true, true) {
            @Override
            public void onSuccess(BookmarkTicketsDetailModel bookmarkTicketsDetailModel) {
                OrderDetailPresenter.this.view.showBookmarkTicketsDetail(bookmarkTicketsDetailModel);
            }
        });
    }

    private void queryBidUpgrade(OrderExtraModel orderExtraModel) {
        BaseErrorObserver<BidUpgradeDetailsModel> observer = new BaseErrorObserver<BidUpgradeDetailsModel>(true, true) {
            @Override
            public void onSuccess(BidUpgradeDetailsModel bidUpgradeDetailsModel) {
                OrderDetailPresenter.this.view.showBidUpgradeDetail(bidUpgradeDetailsModel);
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            // Cached DATA nests the detail under contendOrderInfo; otherwise queryContendOrderInfo
            // is sent with the register number.
            observer.onSuccess(ResponseMap.fromJson(orderExtraModel.getDATA()).getObject("contendOrderInfo", BidUpgradeDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().queryContendOrderInfo(this, orderExtraModel.getREGISTER_NUMBER(), observer);
        }
    }

    private void queryBaggageHome(OrderExtraModel orderExtraModel) {
        // Always fetched from the server by register number, with no merge into the order.
        ServiceApi.getInstance().getBagToHomeDetail(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<BaggageHomeOrderDetailModel>(true, true) {
            @Override
            public void onSuccess(BaggageHomeOrderDetailModel baggageHomeOrderDetailModel) {
                OrderDetailPresenter.this.view.showBaggageHomeDetail(baggageHomeOrderDetailModel);
            }
        });
    }

    private void queryNetWorkVoucher(OrderExtraModel orderExtraModel) {
        // Any running countdown is stopped first, for the same reason as in queryWelneDorFirst.
        cancelPendingRequest();
        // This is the only observer in this class whose first constructor flag is false; all the
        // others pass true.
        BaseErrorObserver<AirNetWorkVoucherDetailModel> observer = new BaseErrorObserver<AirNetWorkVoucherDetailModel>(false, true) {
            @Override
            public void onSuccess(AirNetWorkVoucherDetailModel airNetWorkVoucherDetailModel) {
                OrderDetailPresenter.this.view.showNetworkVoucherDetail(airNetWorkVoucherDetailModel);
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            // Cached DATA is an AirNetWorkVoucherQueryModel, and only its orderMap is passed on as
            // the detail.
            observer.onSuccess(((AirNetWorkVoucherQueryModel) JsonUtils.fromJson(orderExtraModel.getDATA(), AirNetWorkVoucherQueryModel.class)).orderMap);
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().queryWifiOrderDetail(this, orderExtraModel.getREGISTER_NUMBER(), observer);
        }
    }

    private void queryWelneDor(OrderExtraModel orderExtraModel) {
        BaseErrorObserver<WelneDorDetailsModel> observer = new BaseErrorObserver<WelneDorDetailsModel>(true, true) {
            @Override
            public void onSuccess(WelneDorDetailsModel welneDorDetailsModel) {
                OrderDetailPresenter.this.view.showWelneDorDetail(welneDorDetailsModel);
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            // Types 45, 48 and 52 share this loader; cached DATA nests the detail under orderInfo.
            observer.onSuccess(ResponseMap.fromJson(orderExtraModel.getDATA()).getObject("orderInfo", WelneDorDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().queryEquityProductOrderInfo(this, orderExtraModel.getREGISTER_NUMBER(), observer);
        }
    }

    private void queryAirplaneWifi(OrderExtraModel orderExtraModel) {
        // Also disposes the countdown before loading. Type 60 has no DATA branch, and the request
        // sends the order's person phone along with the register number.
        cancelPendingRequest();
        ServiceApi.getInstance().queryAirplaneWifiOrderDetail(this, orderExtraModel.getREGISTER_NUMBER(), orderExtraModel.getPersonPhone(), new BaseErrorObserver<AirplaneWifiOrderDetailModel>(true, true) {
            @Override
            public void onSuccess(AirplaneWifiOrderDetailModel airplaneWifiOrderDetailModel) {
                OrderDetailPresenter.this.view.showWifiOrderDetail(airplaneWifiOrderDetailModel);
            }
        });
    }

    private void queryMealClickMeal(final OrderExtraModel orderExtraModel) {
        BaseErrorObserver<MealClickMealDetailsModel> observer = new BaseErrorObserver<MealClickMealDetailsModel>(true, true) {
            @Override
            public void onSuccess(MealClickMealDetailsModel mealClickMealDetailsModel) {
                // Same merge rule as queryQuaviZo, except that only the register number is
                // adopted; TICKET_NO keeps its earlier value.
                if (orderExtraModel.getTravelDetailsModel() != null) {
                    mealClickMealDetailsModel.setFltInfo(orderExtraModel.getTravelDetailsModel());
                } else {
                    orderExtraModel.setREGISTER_NUMBER(mealClickMealDetailsModel.getRegister_number());
                }
                OrderDetailPresenter.this.view.showMealDetail(mealClickMealDetailsModel);
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            observer.onSuccess(JsonUtils.fromJson(orderExtraModel.getDATA(), MealClickMealDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().querySelectMealOrderInfo(this, orderExtraModel, observer);
        }
    }

    private void queryDradeRa(OrderExtraModel orderExtraModel) {
        ServiceApi.getInstance().getLoungeOrderInfo(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<DradeRaDetailModel>(true, true) {
            @Override
            public void onSuccess(DradeRaDetailModel dradeRaDetailModel) {
                OrderDetailPresenter.this.view.showDradeRaDetail(dradeRaDetailModel);
            }
        });
    }

    public void cancelPendingRequest() {
        // Does nothing when no countdown has been started or it is already disposed; otherwise
        // disposing it stops further ticks and keeps its onComplete from reloading the order.
        if (this.countdownDisposable == null || this.countdownDisposable.isDisposed()) {
            return;
        }
        this.countdownDisposable.dispose();
    }

    private void queryTwoCabinCar(final OrderExtraModel orderExtraModel) {
        BaseErrorObserver<TwoCabinCarDetailsModel> observer = new BaseErrorObserver<TwoCabinCarDetailsModel>(true, true) {
            @Override
            public void onSuccess(TwoCabinCarDetailsModel twoCabinCarDetailsModel) {
                // Same merge rule as queryQuaviZo with the register number taken from orderInfo;
                // fetched through getCarserviceByOrderNo with the whole order.
                if (orderExtraModel.getTravelDetailsModel() != null) {
                    twoCabinCarDetailsModel.setFltInfo(orderExtraModel.getTravelDetailsModel());
                } else {
                    orderExtraModel.setREGISTER_NUMBER(twoCabinCarDetailsModel.getOrderInfo().getRegisterNumber());
                    orderExtraModel.setTICKET_NO(twoCabinCarDetailsModel.getFltInfo().getTicketNo());
                }
                OrderDetailPresenter.this.view.showTwoCabinCarDetail(twoCabinCarDetailsModel);
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            observer.onSuccess(JsonUtils.fromJson(orderExtraModel.getDATA(), TwoCabinCarDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().getCarserviceByOrderNo(this, orderExtraModel, observer);
        }
    }

    private void queryTwoCabinMeals(final OrderExtraModel orderExtraModel) {
        BaseErrorObserver<TwoCabinMealsDetailsModel> observer = new BaseErrorObserver<TwoCabinMealsDetailsModel>(true, true) {
            @Override
            public void onSuccess(TwoCabinMealsDetailsModel twoCabinMealsDetailsModel) {
                // Same merge rule again, taking the register number from orderDetail.
                if (orderExtraModel.getTravelDetailsModel() != null) {
                    twoCabinMealsDetailsModel.setFltInfo(orderExtraModel.getTravelDetailsModel());
                } else {
                    orderExtraModel.setREGISTER_NUMBER(twoCabinMealsDetailsModel.getOrderDetail().getRegisterNumber());
                    orderExtraModel.setTICKET_NO(twoCabinMealsDetailsModel.getFltInfo().getTicketNo());
                }
                OrderDetailPresenter.this.view.showTwoCabinMealsDetail(twoCabinMealsDetailsModel);
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            observer.onSuccess(JsonUtils.fromJson(orderExtraModel.getDATA(), TwoCabinMealsDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().getNewMealByOrder(this, orderExtraModel, observer);
        }
    }

    private void queryInsurance(final OrderExtraModel orderExtraModel) {
        BaseErrorObserver<AirInsuranceDetailsModel> observer = new BaseErrorObserver<AirInsuranceDetailsModel>(true, true) {
            @Override
            public void onSuccess(AirInsuranceDetailsModel airInsuranceDetailsModel) {
                OrderDetailPresenter.this.view.showAirInsuranceDetail(airInsuranceDetailsModel);
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            // Cached DATA nests the insurance detail under msg; no order fields are updated on
            // either path.
            observer.onSuccess(ResponseMap.fromJson(orderExtraModel.getDATA()).getObject("msg", AirInsuranceDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().getNewInsuranceOrderDetail(this, orderExtraModel, observer);
        }
    }

    private void queryKvPrimarySeat(final OrderExtraModel orderExtraModel) {
        BaseErrorObserver<KVPrimarySeatDetailsModel> observer = new BaseErrorObserver<KVPrimarySeatDetailsModel>(true, true) {
            @Override
            public void onSuccess(KVPrimarySeatDetailsModel kVPrimarySeatDetailsModel) {
                // The register number comes from the result's kvOrderMap and always replaces the
                // order's; cached DATA nests the detail under orderDetail.
                orderExtraModel.setREGISTER_NUMBER(kVPrimarySeatDetailsModel.getKvOrderMap().getRegisterNumber());
                OrderDetailPresenter.this.view.showPrimarySeatDetail(kVPrimarySeatDetailsModel);
            }
        };
        if (StringUtils.isNotEmpty(orderExtraModel.getDATA())) {
            observer.onSuccess(ResponseMap.fromJson(orderExtraModel.getDATA()).getObject("orderDetail", KVPrimarySeatDetailsModel.class));
            orderExtraModel.setDATA("");
        } else {
            ServiceApi.getInstance().queryKVOrderDetail(this, orderExtraModel, observer);
        }
    }

    @Override
    public void loadChargeGuideRule(final OrderExtraModel orderExtraModel, final ChargeGuideDetailsModel chargeGuideDetailsModel) {
        // Unlike loadChargeGuide, which calls cancelTransferOrder, this calls refundTransferOrder:
        // success tracks, opens the result screen and then reloads, and failure is tracked after
        // the base handling.
        ServiceApi.getInstance().refundTransferOrder(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                ServiceTrackEvents.trackCancelSuccessView(orderExtraModel, chargeGuideDetailsModel);
                TravelServiceUSActivity.launch(OrderDetailPresenter.this.view.getActivity3(), orderExtraModel, chargeGuideDetailsModel);
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                super.onFailure(gatewayException);
                ServiceTrackEvents.trackCancelFailView(orderExtraModel, chargeGuideDetailsModel, gatewayException.getMessage());
            }
        });
    }

    private void queryPelraVia(OrderExtraModel orderExtraModel) {
        // Always fetched through queryOverWeightBagOrderDetail by register number;
        // loadPelraViaDetail shows its own cancel reply instead of coming back here.
        ServiceApi.getInstance().queryOverWeightBagOrderDetail(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<PelraViaDetailsModel>(true, true) {
            @Override
            public void onSuccess(PelraViaDetailsModel pelraViaDetailsModel) {
                OrderDetailPresenter.this.view.showPelraViaDetail(pelraViaDetailsModel);
            }
        });
    }

    @Override
    public void loadDravofenDetail(OrderExtraModel orderExtraModel, final DravofenDetailsModel dravofenDetailsModel, ResponseMap responseMap) {
        // The two empty strings and the caller-built ResponseMap go to refundUMService as given,
        // and the order's register number is not added here. Success opens the result screen
        // without reloading the detail.
        ServiceApi.getInstance().refundUMService(this, "", "", responseMap, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap2) {
                TravelServiceUSActivity.launch(OrderDetailPresenter.this.view.getActivity3(), orderExtraModel, dravofenDetailsModel);
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                super.onFailure(gatewayException);
                // The formatted ticket number is computed twice, once inside the ticket event and
                // once as its own argument, alongside the gateway message; the passenger map must
                // be non-null or this handler throws.
                AnalyticsTracker.trackEventWithParts("DravofenChildrenCancelFailPage_View", "\u9000\u8ba2\u5931\u8d25", "DravofenChildrenCancelFail_View", AnalyticsTracker.newTicketNbrEvent(TicketUtils.formatTicketNo(dravofenDetailsModel.getPassengerMap().getTICKET_NO())), TicketUtils.formatTicketNo(dravofenDetailsModel.getPassengerMap().getTICKET_NO()), gatewayException.getMessage(), "\u9000\u8ba2\u5931\u8d25");
            }
        });
    }

    @Override
    public void loadDravofenByIndex(int i, final DravofenDetailsModel dravofenDetailsModel) {
        // The resend is keyed by the detail's orderDetail register number; the response's SEND_NUM
        // is stored on the model before the msg dialog appears.
        ServiceApi.getInstance().resendEmail(this, dravofenDetailsModel.getOrderDetail().getRegister_number(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                dravofenDetailsModel.setSEND_NUM(responseMap.getString("SEND_NUM"));
                DialogUtils.showSimpleDialogWithListener(OrderDetailPresenter.this.view.getActivity3(), responseMap.getString("msg"), dialog -> checkSendNum(dravofenDetailsModel, dialog));
            }

            private void checkSendNum(DravofenDetailsModel dravofenDetailsModel2, AlertDialog alertDialog) {
                // When the stored count reads as zero at the time the dialog calls back, the
                // view's detail loading state is shown; any other count leaves the screen as it
                // is.
                if (dravofenDetailsModel2.getSEND_NUM() == 0) {
                    OrderDetailPresenter.this.view.showDetailLoading();
                }
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                super.onFailure(gatewayException);
                // Failure analytics carry only the gateway message, and the model's send count
                // keeps its earlier value.
                AnalyticsTracker.trackEventWithPartsSimple("UnaccompChildService_Popup", "OrderDetailPage", "Error_View", gatewayException.getMessage());
            }
        });
    }

    private static Long remainingSeconds(long total, Long elapsed) throws Exception {
        // Maps the elapsed tick count to seconds left. Example: total 3 gives ticks 0, 1, 2 and 3
        // and results 3, 2, 1 and 0. The throws clause lets it serve as an RxJava map function.
        return Long.valueOf(total - elapsed.longValue());
    }

    @Override
    public void loadSpecialServiceDetail(final SpecialServiceDetailsModel specialServiceDetailsModel) {
        // Sends the SMS with the detail's USER_ID and SPESVSEQ. On success the returned SEND_NUM
        // and TOTAL_SEND are written into the same model, which is shown again without a server
        // reload before the em_14000030_t dialog.
        ServiceApi.getInstance().sendServiceSms(this, specialServiceDetailsModel.getUSER_ID(), specialServiceDetailsModel.getSPESVSEQ(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                specialServiceDetailsModel.setSEND_NUM(responseMap.getString("SEND_NUM"));
                specialServiceDetailsModel.setTOTAL_SEND(responseMap.getString("TOTAL_SEND"));
                OrderDetailPresenter.this.view.showSpecialServiceDetail(specialServiceDetailsModel);
                DialogUtils.showSimpleDialog(OrderDetailPresenter.this.getView().getActivity3(), OrderDetailPresenter.this.getView().getActivity3().getString(R.string.em_14000030_t));
            }
        });
    }

    @Override
    public void showServiceMessage(String str) {
        // The string is passed straight to sendRegisterCheckCode; success only switches the view
        // to its empty state and does not reload the order.
        ServiceApi.getInstance().sendRegisterCheckCode(this, str, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                OrderDetailPresenter.this.view.showEmptyState();
            }
        });
    }

    // Counts down to the given time once per second, then reloads the order detail.
    @Override
    public void loadOrderExtraByCode(final OrderExtraModel orderExtraModel, String str) {
        long timestamp;
        try {
            // Seconds left until str, read with yyyy-MM-dd HH:mm:ss and truncated toward zero by
            // long division. Example: a target 90,500 ms ahead gives 90. A time already past gives
            // zero or less, and a parse failure falls back to zero.
            timestamp = (DateUtils.parseDate(str, DateUtils.createFormat("yyyy-MM-dd HH:mm:ss")).getTime() - DateUtils.getNowTimestamp()) / 1000;
        } catch (Exception ignored) {
            timestamp = 0;
        }
        // Only a positive remainder starts a countdown; otherwise the zero message below is shown
        // once and no reload is scheduled.
        if (timestamp > 0) {
            final long seconds = timestamp;
            // intervalRange emits timestamp + 1 ticks, 0 to timestamp, one second apart starting
            // at once, and the map turns each into seconds left, ending at 0. Example: 90 seconds
            // shows 90 down to 0, then onComplete runs. The disposable is stored in
            // countdownDisposable for cancelPendingRequest and is also handed to addSubscription.
            addSubscription(this.countdownDisposable = Observable.intervalRange(0L, timestamp + 1, 0L, 1L, TimeUnit.SECONDS).map(elapsed -> remainingSeconds(seconds, elapsed)).compose(RxTransformers.defaultObservableTransformer()).subscribeWith(new DisposableObserver<Long>() {
                @Override
                public void onNext(Long remaining) {
                    // Each tick replaces the view's error message with the em_12000253_h prefix, a
                    // space and the remaining time formatted by DateUtils.formatTimeHms.
                    OrderDetailPresenter.this.view.showErrorMessage(OrderDetailPresenter.this.getView().getActivity3().getString(R.string.em_12000253_h) + " " + DateUtils.formatTimeHms(remaining.longValue()));
                }

                // An error ends the countdown with no message change and no reload.
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                    // Type 67 reloads at the end of the countdown only when logged in.
                    // Every other type always reloads here.
                    if (UserSession.isLogin() || orderExtraModel.getREGISTER_TYPE() != 67) {
                        OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
                    }
                }
            }));
            return;
        }
        // With no time left, the prefix is shown with a literal zero time, and the order is not
        // reloaded.
        this.view.showErrorMessage(getView().getActivity3().getString(R.string.em_12000253_h) + " 00:00:00");
    }

    @Override
    public void loadPrimarySeatDetail(final OrderExtraModel orderExtraModel, final KVPrimarySeatDetailsModel kVPrimarySeatDetailsModel) {
        // Cancels through cancelKVProduct: success tracks, opens the result screen and reloads
        // type 34 through queryKvPrimarySeat, and failure is tracked after the base handling.
        ServiceApi.getInstance().cancelKVProduct(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                ServiceTrackEvents.trackCancelSuccessView(orderExtraModel, kVPrimarySeatDetailsModel);
                TravelServiceUSActivity.launch(OrderDetailPresenter.this.view.getActivity3(), orderExtraModel, kVPrimarySeatDetailsModel);
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                super.onFailure(gatewayException);
                ServiceTrackEvents.trackCancelFailView(orderExtraModel, kVPrimarySeatDetailsModel, gatewayException.getMessage());
            }
        });
    }

    @Override
    public void loadTwinCityCardDetail(final OrderExtraModel orderExtraModel, final TwinCityCardDetailsModel twinCityCardDetailsModel) {
        // refundDoubleCityOrder: success opens the result screen, reloads, then records TrackUtils
        // refund analytics with the detail model passed in rather than the refetched one.
        ServiceApi.getInstance().refundDoubleCityOrder(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                TravelServiceUSActivity.launch(OrderDetailPresenter.this.view.getActivity3(), orderExtraModel, twinCityCardDetailsModel);
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
                TrackUtils.trackTwinCityCardRefund(twinCityCardDetailsModel);
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                super.onFailure(gatewayException);
                ServiceTrackEvents.trackCancelFailView(orderExtraModel, twinCityCardDetailsModel, gatewayException.getMessage());
            }
        });
    }

    @Override
    public void loadDrateVelRule(final OrderExtraModel orderExtraModel, final DrateVelDetailsModel drateVelDetailsModel) {
        // Unlike the other refunds that receive a result model, success here only tracks and
        // reloads; no result screen opens.
        ServiceApi.getInstance().refundUpgradeCouponOrder(this, orderExtraModel.getREGISTER_NUMBER(), new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap responseMap) {
                ServiceTrackEvents.trackCancelSuccessView(orderExtraModel, drateVelDetailsModel);
                OrderDetailPresenter.this.showOrderExtraInfo(orderExtraModel);
            }

            @Override
            public void onFailure(GatewayException gatewayException) {
                super.onFailure(gatewayException);
                ServiceTrackEvents.trackCancelFailView(orderExtraModel, drateVelDetailsModel, gatewayException.getMessage());
            }
        });
    }
}
