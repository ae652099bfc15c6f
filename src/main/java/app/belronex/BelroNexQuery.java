/*
 * Builds a coupon-query request for one seat-selection booking and sends it to the usable-coupon
 * service. The request holds member fields, price and route, one flight segment and one passenger.
 * The response is split into ordinary coupons and benefit cards, which go to the caller's
 * two-argument callback. All of this happens in one static method, and the class keeps no state
 * between calls.
 */
package app.belronex;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.service.BiCallback;
import app.user.UserSession;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BelroNexQuery {

    /**
     * showLoading is passed to both arguments of the observer constructor. The callback is invoked
     * only from onSuccess, so the shown code never calls it when the request fails.
     */
    public static void queryCoupons(AppCompatActivity activity, SpecialServiceInfoModel<SeatChoseBookModel> seatInfoModel, boolean showLoading
            , BiCallback<List<CouponServiceUseableModel>, List<BenefitCardServiceModel>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        // Member tier and credential fields are added only when the session is logged in.
        // Otherwise the member is identified by userId alone.
        if (UserSession.isLogin()) {
            UserInfo userInfo = UserSession.getUserInfo();
            params.put("memLevel", userInfo.getPrimaryTierName());
            params.put("memCrId", userInfo.getCredentialType());
            params.put("memCrNo", userInfo.getCredentialNum());
            params.put("mid", userInfo.getMId());
        }
        params.put("totalPrice", TextHelper.emptyIfBlank(seatInfoModel.special_model.price));
        params.put("interFlag", seatInfoModel.isInter);
        // A missing sharing flag on the special model is sent as "0" rather than left empty.
        params.put("shareFlag", StringUtils.firstNonEmpty(seatInfoModel.special_model.isShared, "0"));
        params.put("isBack", "0");
        params.put("productType", "3");
        params.put("departureCityCode", seatInfoModel.departure_code);
        params.put("arrivalCityCode", seatInfoModel.arrive_code);

        // Default coupons of the ticket seat are sent for removal only when the booking is a
        // ticket special; other bookings omit the key.
        if (seatInfoModel.isTicketSpecial()) {
            params.put("removeCouponCode", seatInfoModel.getTicketSeatModel().getDefaultCoupons());
        }

        //航段信息
        List<Map<String, String>> flightList = new ArrayList<>();
        Map<String, String> maps = new HashMap<>();
        // With departure code "AAA" and arrival code "BBB" the line becomes "AAA-BBB". startDate
        // joins date and time with a single space, for example "date time".
        maps.put("flightLine", String.format("%s-%s", seatInfoModel.departure_code, seatInfoModel.arrive_code));
        maps.put("cabbinId", seatInfoModel.cabin);
        maps.put("startDate", String.format("%s %s", seatInfoModel.departure_date, seatInfoModel.departure_time));
        maps.put("flightNo", seatInfoModel.getFlightNum());
        maps.put("airline", seatInfoModel.airlinecode);
        //座椅等级，无座位号时默认 APP12508
        if (StringUtils.isNotEmpty(seatInfoModel.special_model.seatNum)) {
            // A seat number is present here, so its own value level is sent.
            maps.put("seatValueLevel", TextHelper.emptyIfBlank(seatInfoModel.special_model.seatvaluelevel));
        } else {
            maps.put("seatValueLevel", "APP12508");
        }
        flightList.add(maps);
        params.put("flightList", flightList);
//乘机人信息
        List<Map<String, String>> passengerList = new ArrayList<>();
        Map<String, String> maps1 = new HashMap<>();
        // Mapping trvlType: "ADT" gives 1, "CNN" gives 2, "INF" gives 3, and any other value gives
        // 1. Comparing from the literal side means a null trvlType also falls through to 1 instead
        // of throwing.
        if ("ADT".equals(seatInfoModel.special_model.trvlType)) {
            maps1.put("passType", "1");
        } else if ("CNN".equals(seatInfoModel.special_model.trvlType)) {
            maps1.put("passType", "2");
        } else if ("INF".equals(seatInfoModel.special_model.trvlType)) {
            maps1.put("passType", "3");
        } else {
            maps1.put("passType", "1");
        }
        maps1.put("passCrId", seatInfoModel.cert_type);
        maps1.put("passCrNo", seatInfoModel.cert_num);
        // The first name is always empty, and the whole traveller name goes into the last-name
        // field.
        maps1.put("passFirstName", "");
        maps1.put("passLastName", seatInfoModel.special_model.trvlName);
        passengerList.add(maps1);
        params.put("passengerList", passengerList);
        params.put("version", "1");
        params.put("openJawFlag", "0");//表示是否为开口程
        // An empty list is sent alongside openJawFlag "0", so the key is present even when there
        // are no open-jaw segments.
        params.put("openJawList", new ArrayList<Map<String, String>>());
        ServiceApi.getInstance().queryUsableCouponsByMap(activity, params, new BaseErrorObserver<ResponseMap>(showLoading, showLoading) {
            @Override
            public void onSuccess(ResponseMap map) {
                // Ordinary coupons are read from "resbean" and benefit cards from "welneDorList".
                // Both lists go to the callback in that order.
                List<CouponServiceUseableModel> normalCouponList = map.getObjectList("resbean", CouponServiceUseableModel.class);
                List<BenefitCardServiceModel> benefitCardList = map.getObjectList("welneDorList", BenefitCardServiceModel.class);
                callback.accept(normalCouponList, benefitCardList);
            }
        });

    }

}
