/*
 * Runs a two-request upgrade flow and then opens the matching screen. Either public entry point
 * builds a request map for startUpgradeBooking, which fetches trip data and copies the first trip
 * into a SpecialServiceInfoModel. It then calls fetchUpgradeCoupons, whose reply is merged into
 * that model's couponMap before showUpgradeResult picks a screen. One info object is shared and
 * changed across both async callbacks. When a callback is supplied, request failures and an empty
 * trip list run it instead of the default error handling.
 */
package app.upgrade.util;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.service.Action;
import app.text.OrderHelper;
import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.SafeStringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.GateUpgradePushModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeQueryModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpgradeHelper {

    private static void fetchUpgradeCoupons(MvpBaseActivity activity, UpgradeQueryModel queryModel, SpecialServiceInfoModel<UpgradeBookModel> info, Action callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("ticketNumber", queryModel.getTicketNumber());
        // Every "CA" substring is removed after TextHelper.nonNull, so "CA981" is sent as "981".
        param.put("flightNumber", TextHelper.nonNull(queryModel.getFlightNumber()).replace("CA", ""));
        param.put("departureAirport", queryModel.getDepartureAirportCode());
        param.put("arrivalAirport", queryModel.getArrivalAirportCode());
        // Every hyphen is stripped from the departure date, so a dash-separated date is sent as an
        // unbroken run of digits.
        param.put("flightDate", queryModel.getDepartureDate().replaceAll("-", ""));
        ServiceApi.getInstance().checkTicketCouponStatusWithMap(activity, param, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap data) {
                // Merges the reply's "msg" map into the couponMap created in startUpgradeBooking.
                // Keys with the same name, such as cabinType, are overwritten, and
                // showUpgradeResult then reads orderNumber and registerNumber from the merged map.
                info.special_model.couponMap.putAll(data.getMap("msg"));
                showUpgradeResult(activity, info);
            }

            @Override
            public void onFailure(GatewayException exception) {
                // With a callback present, the caller handles the failure and the base observer's
                // handling is skipped.
                if (callback != null) callback.run();
                else super.onFailure(exception);
            }
        });
    }

    /**
     * Sends only the push model's id and forwards the callback, so failures and empty results
     * reach it.
     */
    public static void submitGateUpgrade(MvpBaseActivity activity, GateUpgradePushModel model, Action callback) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", model.getId());
        startUpgradeBooking(activity, param, callback);
    }

    /**
     * The mobile number is sent under both "phone" and "mobileNumber". The callback is null here,
     * so failures fall back to the observer's handling and an empty trip list ends the flow
     * without any screen.
     */
    public static void queryUpgradeByCert(MvpBaseActivity activity, String certNumber, String areaCode, String mobile, String flightNumber) {
        Map<String, Object> param = new HashMap<>();
        param.put("certNumber", certNumber);
        param.put("areaCode", areaCode);
        param.put("phone", mobile);
        param.put("mobileNumber", mobile);
        param.put("flightNumber", flightNumber);
        startUpgradeBooking(activity, param, null);
    }

    private static void startUpgradeBooking(MvpBaseActivity activity, Map<String, Object> params, Action callback) {
        // The info model starts with register type "3", the session's area code and phone, and an
        // empty couponMap that later steps fill and read.
        SpecialServiceInfoModel<UpgradeBookModel> info = new SpecialServiceInfoModel<>();
        info.register_type = "3";
        info.special_model = new UpgradeBookModel();
        info.special_model.areaCode = UserSession.getAreaCode();
        info.special_model.phone = UserSession.getPhone();
        info.special_model.couponMap = new HashMap<>();
        ServiceApi.getInstance().upgradeEntranceForH5(activity, params, new BaseErrorObserver<ResponseMap>(true, true) {
            @Override
            public void onSuccess(ResponseMap response) {
                List<UpgradeQueryModel> models = JsonUtils.parseArrayList(response.getString("msg"), UpgradeQueryModel.class);
                // With no trips, the callback runs if present and the method returns, so no coupon
                // request is made.
                if (models == null || models.isEmpty()) {
                    if (callback != null) callback.run();
                    return;
                }
                // Only the first returned trip is used, and any further entries are ignored.
                final UpgradeQueryModel travelModel = models.get(0);
                info.convertUpgradeTravel(travelModel, travelModel.getCertId());
                info.special_model.couponMap.put("cabinType", travelModel.getOldCabin());
                // Strips every "CA" substring, matching the flight number later sent in
                // fetchUpgradeCoupons.
                info.special_model.flightnumber = travelModel.getFlightNumber().replace("CA", "");
                info.special_model.airlinecode = travelModel.getCarrierAirlineCode();
                info.special_model.certid = travelModel.getCertId();
                info.special_model.certtype = travelModel.getCertType();
                info.special_model.org = travelModel.getDepartureAirportCode();
                info.special_model.dst = travelModel.getArrivalAirportCode();
                info.special_model.departuredate = travelModel.getDepartureDate();
                info.special_model.arrivaldate = travelModel.getArrivalDate();
                info.special_model.departuretime = travelModel.getDepartureTime();
                info.special_model.arrivaltime = travelModel.getArrivalTime();
                info.special_model.passageName = travelModel.getPassengerName();
                info.special_model.ticketNo = travelModel.getTicketNumber();
                String orgType = AppConfigHolder.getAppConfig().getAirportType(travelModel.getDepartureAirportCode());
                String dstType = AppConfigHolder.getAppConfig().getAirportType(travelModel.getArrivalAirportCode());
                String isInt;
                // 任一机场类型为 "1" 时视为国际
                if ("1".equals(orgType) || "1".equals(dstType)) isInt = "1";
                else isInt = "0";
                info.isInter = isInt;
                // The coupon request is chained only after info is fully filled, because its
                // success path passes that same info to showUpgradeResult.
                fetchUpgradeCoupons(activity, travelModel, info, callback);
            }

            @Override
            public void onFailure(GatewayException exception) {
                if (callback != null) callback.run();
                else super.onFailure(exception);
            }
        });
    }

    public static void showUpgradeResult(AppCompatActivity activity, SpecialServiceInfoModel<UpgradeBookModel> info) {
        String orderNumber = SafeStringUtils.toSafeString(info.special_model.couponMap.get("orderNumber"));
        // Any orderNumber other than the exact string "0" opens order detail for registerNumber.
        // "0" instead opens a web page built from a fixed base address plus
        // LocaleUtils.getCountry(), and that page is handed the info model.
        if (!"0".equals(orderNumber)) {
            String registerNumber = SafeStringUtils.toSafeString(info.special_model.couponMap.get("registerNumber"));
            OrderHelper.startOrderDetail(activity, new OrderExtraModel(3, registerNumber, true));
        } else {
            WebViewModel model = new WebViewModel("https://m.carrier.example/ac/c/invoke/scjs@pg" + LocaleUtils.getCountry(),
                    activity.getString(R.string.amend_service_14), "seatRule", info);
            model.titleFromWeb = true;
            WebViewActivity.start(activity, model);
        }
    }

}
