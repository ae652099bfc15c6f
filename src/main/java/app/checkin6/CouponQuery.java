/*
 * Builds the request for usable coupons on one check-in flight segment for one passenger, sends it
 * through ServiceApi, and passes coupons and benefit cards to a callback. queryCoupons fills the
 * top-level fields and adds the one-element flight and passenger lists built by the two private
 * helpers. Several fields are fixed constants. The callback runs only from onSuccess, so on
 * failure it is not called and only BaseErrorObserver's handling applies.
 */
package app.checkin6;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ServiceApi;
import app.net.BaseErrorObserver;
import app.net.ResponseMap;
import app.service.BiCallback;
import app.user.UserSession;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.checkin.CheckInFlightModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponQuery {
    /**
     * Returns a one-element list describing the segment; each text field passes through
     * TextHelper.emptyIfBlank.
     */
    private static ArrayList<HashMap<String, String>> buildFlightList(CheckInFlightModel segment, CheckInPersonModel pax, String seatLevel) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        // Origin and destination are joined with a hyphen into a single route field.
        map.put("flightLine", TextHelper.emptyIfBlank(segment.org) + "-" + TextHelper.emptyIfBlank(segment.dst));
        map.put("cabbinId", TextHelper.emptyIfBlank(segment.tourClass));
        // Flight date and departure time are joined with one space.
        map.put("startDate", TextHelper.emptyIfBlank(segment.flightDate) + " " + TextHelper.emptyIfBlank(segment.tourFromTime));
        map.put("airline", TextHelper.emptyIfBlank(segment.companyCode));
        map.put("carrFlightNO", TextHelper.emptyIfBlank(segment.carrFlightNO));
        map.put("flightNo", TextHelper.emptyIfBlank(segment.flightNO));
        // The caller's seatLevel is sent only when the passenger has a seat number; otherwise the
        // fixed code APP12508 is used.
        if(StringUtils.isNotEmpty(pax.seatNO)) {
            map.put("seatValueLevel", seatLevel);
        }
        else {
            map.put("seatValueLevel", "APP12508");
        }

        list.add(map);
        return list;
    }

    /**
     * Returns a one-element list describing the passenger.
     */
    private static List<Map<String, Object>> buildPassengerList(CheckInPersonModel pax) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        // Maps ADT to 1, CNN to 2 and INF to 3; any other value, including blank, also becomes 1.
        if("ADT".equals(TextHelper.emptyIfBlank(pax.passengerType))) {
            map.put("passType", "1");
        }
        else if("CNN".equals(TextHelper.emptyIfBlank(pax.passengerType))) {
            map.put("passType", "2");
        }
        else if("INF".equals(TextHelper.emptyIfBlank(pax.passengerType))) {
            map.put("passType", "3");
        }
        else {
            map.put("passType", "1");
        }

        map.put("passCrId", TextHelper.emptyIfBlank(pax.certType));
        map.put("passCrNo", TextHelper.emptyIfBlank(pax.certNO));
        // The first name is always sent empty, and the whole psrName goes in passLastName.
        map.put("passFirstName", "");
        map.put("passLastName", TextHelper.emptyIfBlank(pax.psrName));
        list.add(map);
        return list;
    }

    /**
     * isShowLoading is passed as both flags of the observer; action receives the two lists parsed
     * from the response.
     */
    public static void queryCoupons(AppCompatActivity activity, CheckInFlightModel segment, CheckInPersonModel pax, String seatLevel, boolean isShowLoading, BiCallback<List<CouponServiceUseableModel>, List<BenefitCardServiceModel>> action) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserSession.getUserId());
        // The member tier and credential fields are sent only when UserSession.isLogin().
        // Otherwise userId is the only member field in the request.
        if(UserSession.isLogin()) {
            UserInfo info = UserSession.getUserInfo();
            params.put("memLevel", info.getPrimaryTierName());
            params.put("memCrId", info.getCredentialType());
            params.put("memCrNo", info.getCredentialNum());
            params.put("mid", info.getMId());
        }

        params.put("totalPrice", TextHelper.emptyIfBlank(pax.b_price));
        // interFlag is 1 only when isInter is exactly Y; null or any other value gives 0.
        params.put("interFlag", "Y".equals(segment.isInter) ? "1" : "0");
        // shareFlag falls back to 0 when isShared is empty.
        params.put("shareFlag", StringUtils.firstNonEmpty(segment.isShared, "0"));
        // isBack, productType, version and the open-jaw fields are fixed values, the same on every
        // call.
        params.put("isBack", "0");
        params.put("productType", "3");
        params.put("departureCityCode", TextHelper.emptyIfBlank(segment.org));
        params.put("arrivalCityCode", TextHelper.emptyIfBlank(segment.dst));
        params.put("flightList", CouponQuery.buildFlightList(segment, pax, seatLevel));
        params.put("passengerList", CouponQuery.buildPassengerList(pax));
        params.put("version", "1");
        params.put("openJawFlag", "0");
        params.put("openJawList", new ArrayList<>());
        ServiceApi.getInstance().queryUsableCouponsByMap(activity, params, new BaseErrorObserver<ResponseMap>(isShowLoading, isShowLoading) {
            @Override
            public void onSuccess(ResponseMap response) {
                // Both lists come from the same response: "resbean" is read as coupons and
                // "welneDorList" as benefit cards.
                action.accept(response.getObjectList("resbean", CouponServiceUseableModel.class), response.getObjectList("welneDorList", BenefitCardServiceModel.class));
            }
        });
    }
}
