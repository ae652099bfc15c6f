/*
 * Drives the more-seat flow built around a scan result, plus related order lookups.
 * loadTravelDetails fetches the trip behind a scan result. checkScanResult then asks getMoreSeat
 * with ifOnlyQuery Y whether a registration exists and, if none does, chains into
 * submitMoreSeatOrder with the same models plus the passenger info from that response.
 * queryRegisterStatus looks up an available service order for a flight. queryPelraVia opens either
 * a web page or an order detail screen, depending on whether a register number came back. Every
 * request is added with addSubscription, and the four JSON handlers act only while the view is
 * attached.
 */
package app.seat.more;

import app.api.ServiceApi;
import app.constants.WebUrls;
import app.net.BaseErrorObserver;
import app.net.BaseObserver;
import app.net.ResponseMap;
import app.net.ResponseValidator;
import app.network.rx.BaseRequestPresenter;
import app.specialservice.view.SpecialServiceView;
import app.text.OrderHelper;
import app.user.UserSession;
import app.util.LocaleHelper;

import com.talrarix.base.model.common.CustomWebAppParams;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatInfoModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatScanResultModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatTravelDetailsModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MoreSeatScanPresenter extends BaseRequestPresenter<SpecialServiceView> {

    /**
     * Only onSuccess is overridden, so getBaggageOrder failures are left to BaseErrorObserver.
     */
    public void queryPelraVia(ResponseMap param) {
        addSubscription(ServiceApi.getInstance().getBaggageOrder(this, param, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap data) {
                ResponseMap orderInfo = data.getMap("orderInfo");
                // registerNumber is read with an empty default, so the check below sees either a
                // number or an empty string.
                String registerNumber = orderInfo.getString("registerNumber", "");
                orderInfo.getString("buyFlag", "");
                // With an empty registerNumber, the whole response is serialized to JSON and
                // handed under the name paramsPelraVia to a web page at pelraViaUrl plus the
                // locale suffix.
                if (StringUtils.isEmptyOrNull(registerNumber)) {
                    WebViewModel webViewModel = new WebViewModel(WebUrls.pelraViaUrl + LocaleHelper.getUrlSuffix(), true);
                    webViewModel.setWebAppParams(new CustomWebAppParams("paramsPelraVia", JsonUtils.toJsonString(data)));
                    WebViewActivity.start(getView().getActivity3(), webViewModel);
                    return;
                }
                // A non-empty registerNumber opens the order detail screen instead, with 63 as the
                // OrderExtraModel's first argument.
                OrderHelper.startOrderDetail(getView().getActivity3(), new OrderExtraModel(63, registerNumber));
            }
        }));
    }

    /**
     * 确认可用的更多选座订单
     */
    public void queryRegisterStatus(final SpecialServiceInfoModel serviceInfoModel, final CommonContactsModel contactsModel) {
        // Every field comes straight from serviceInfoModel and contactsModel with no blank
        // handling, plus the current user id, so both models must be non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("carrFlightNo", serviceInfoModel.getFlightNum());
        params.put("departCityCode", serviceInfoModel.departure_code);
        params.put("arriCityCode", serviceInfoModel.arrive_code);
        params.put("departDate", serviceInfoModel.departure_date);
        params.put("departTime", serviceInfoModel.departure_time);
        params.put("ticketNo", serviceInfoModel.ticket_num);
        params.put("planeStyle", serviceInfoModel.planeStyle);
        params.put("mealCode", serviceInfoModel.mealCode);
        params.put("planeSize", serviceInfoModel.planeSize);
        params.put("planeCompany", serviceInfoModel.planeCompany);
        params.put("formatTime", serviceInfoModel.formatTime);
        params.put("cabin", serviceInfoModel.cabin);
        params.put("user_id", UserSession.getUserId());
        params.put("connectPerson", contactsModel.getContactName());
        params.put("mobile_no", contactsModel.getContactPhone());
        params.put("country_code", contactsModel.getAreaCode());
        // Responses rejected by ResponseValidator never reach handleResult.
        addSubscription(ServiceApi.getInstance().getAvailableServiceByQuery(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject data) {
                        if (isViewAttached()) {
                            // The two branches read different keys. orderType 2 passes registerNum
                            // and registerStatus to showServiceResult; otherwise registerNumber
                            // chooses between showServiceInfo when blank and
                            // showServiceInfoWithCode when set.
                            if ("2".equals(data.optString("orderType"))) {
                                view.showServiceResult(data.optString("registerNum"), data.optString("registerStatus"), serviceInfoModel);
                            } else {
                                String registerNumber = data.optString("registerNumber");
                                if (TextHelper.isBlankOrNull(registerNumber)) {
                                    view.showServiceInfo(serviceInfoModel);
                                } else {
                                    view.showServiceInfoWithCode(registerNumber, serviceInfoModel);
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * 确认选座订单状态
     */
    public void checkScanResult(final MoreSeatScanResultModel moreSeatScanResultModel, final MoreSeatTravelDetailsModel moreSeatTravelDetailsModel, final CommonContactsModel contactsModel) {
        // ifOnlyQuery is Y here and N in submitMoreSeatOrder. Both call getMoreSeat with the same
        // ticket, flight and contact fields.
        Map<String, Object> params = new HashMap<>();
        params.put("ifOnlyQuery", "Y");
        params.put("ticketNo", TextHelper.emptyIfBlank(moreSeatScanResultModel.getTicketNo()));
        params.put("flightNo", TextHelper.emptyIfBlank(moreSeatScanResultModel.getFlightNo()));
        params.put("connectPerson", contactsModel.getContactName());
        params.put("mobile_no", contactsModel.getContactPhone());
        params.put("country_code", contactsModel.getAreaCode());
        addSubscription(ServiceApi.getInstance().getMoreSeat(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject data) {
                        if (isViewAttached()) {
                            String registerNumber = data.optString("registerNum");
                            // A blank registerNum chains into submitMoreSeatOrder, using the
                            // peOrderRS part of this response as the passenger info. A non-blank
                            // one is handed to showErrorMessage and nothing is submitted.
                            if (TextHelper.isBlankOrNull(registerNumber)) {
                                MoreSeatInfoModel moreSeatInfoModel = JsonUtils.parseObject(data.optString("peOrderRS"), MoreSeatInfoModel.class);
                                submitMoreSeatOrder(moreSeatScanResultModel, moreSeatTravelDetailsModel, moreSeatInfoModel, contactsModel);
                            } else {
                                view.showErrorMessage(registerNumber);
                            }
                        }
                    }
                }));
    }

    /**
     * 提交选座订单
     */
    public void submitMoreSeatOrder(final MoreSeatScanResultModel moreSeatScanResultModel, final MoreSeatTravelDetailsModel moreSeatTravelDetailsModel, MoreSeatInfoModel moreSeatInfoModel, final CommonContactsModel contactsModel) {
        // moreSeatTravelDetailsModel must return a non-null getTripDetailInfo, since terminals,
        // duration, plane data and meal code are all read from it. moreSeatInfoModel must be
        // non-null for passengerType.
        Map<String, Object> params = new HashMap<>();
        params.put("ifOnlyQuery", "N");
        params.put("user_id", UserSession.getUserId());
        params.put("ticketNo", TextHelper.emptyIfBlank(moreSeatScanResultModel.getTicketNo()));
        params.put("flightNo", TextHelper.emptyIfBlank(moreSeatScanResultModel.getFlightNo()));
        params.put("entrance", "APP");
        params.put("org_terminal", TextHelper.emptyIfBlank(moreSeatTravelDetailsModel.getTripDetailInfo().getDepTerminal()));
        params.put("dst_terminal", TextHelper.emptyIfBlank(moreSeatTravelDetailsModel.getTripDetailInfo().getArrTerminal()));
        params.put("connectPerson", contactsModel.getContactName());
        params.put("mobile_no", contactsModel.getContactPhone());
        params.put("country_code", contactsModel.getAreaCode());
        // international_flag is 1 when either the origin or the destination is an international
        // airport in the app config, otherwise 0. For example, an international origin with a
        // domestic destination gives 1.
        params.put("international_flag", AppConfigHolder.getAppConfig().isInternationalAirport(moreSeatScanResultModel.getOrg()) || AppConfigHolder.getAppConfig().isInternationalAirport(moreSeatScanResultModel.getDst()) ? "1" : "0");
        params.put("formatTime", TextHelper.emptyIfBlank(moreSeatTravelDetailsModel.getTripDetailInfo().getFltDuration()));
        params.put("planeStyle", TextHelper.emptyIfBlank(moreSeatTravelDetailsModel.getTripDetailInfo().getPlaneStyle()));
        params.put("planeCompany", TextHelper.emptyIfBlank(moreSeatTravelDetailsModel.getTripDetailInfo().getPlaneCompany()));
        params.put("planeSize", TextHelper.emptyIfBlank(moreSeatTravelDetailsModel.getTripDetailInfo().getPlaneSize()));
        params.put("mealCode", TextHelper.emptyIfBlank(moreSeatTravelDetailsModel.getTripDetailInfo().getIsMeal()));
        params.put("passengerType", TextHelper.emptyIfBlank(moreSeatInfoModel.getPassengerType()));
        addSubscription(ServiceApi.getInstance().getMoreSeat(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject data) {
                        if (isViewAttached()) {
                            // Only a non-blank registerNum reaches the view, through
                            // showErrorMessage. A blank one ends the flow without any view call.
                            String registerNumber = data.optString("registerNum");
                            if (!TextHelper.isBlankOrNull(registerNumber)) {
                                view.showErrorMessage(registerNumber);
                            }
                        }
                    }
                }));
    }

    /**
     * 查询扫码结果对应的行程详情
     */
    public void loadTravelDetails(MoreSeatScanResultModel scanResultModel) {
        // Ticket, flight, both city codes and the departure date all come from the scan result.
        Map<String, Object> params = new HashMap<>();
        params.put("ticketNumber", TextHelper.emptyIfBlank(scanResultModel.getTicketNo()));
        params.put("flightNo", TextHelper.emptyIfBlank(scanResultModel.getFlightNo()));
        params.put("departureCityCode", TextHelper.emptyIfBlank(scanResultModel.getOrg()));
        params.put("arrivalCityCode", TextHelper.emptyIfBlank(scanResultModel.getDst()));
        params.put("deptDateStr", TextHelper.emptyIfBlank(scanResultModel.getDeptDate()));
        addSubscription(ServiceApi.getInstance().getScanTicketInfo(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject data) {
                        if (isViewAttached()) {
                            // The whole response body becomes a MoreSeatTravelDetailsModel, the
                            // type checkScanResult and submitMoreSeatOrder take as input.
                            view.showTravelDetails(JsonUtils.parseObject(data.toString(), MoreSeatTravelDetailsModel.class));
                        }
                    }
                }));
    }
}
