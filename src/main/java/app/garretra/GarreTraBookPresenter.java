/*
 * Builds the request bodies for booking a baggage service and for finding its usable coupons,
 * mostly from the flight segments held in SpecialServiceCache, and passes the replies to a
 * GarreTraBookView. buildBookParams combines the signed-in user's details, the price model and the
 * cached segments, and uses two helpers for the per-segment and passenger lists. A successful
 * booking stores the returned register number back into SpecialServiceCache so later steps can
 * read it from there. buildBookParams reads the first cached segment, so the cache must hold at
 * least one.
 */
package app.garretra;

import app.api.ServiceApi;
import app.mvp.BasePresenter2;
import app.network.rx.RxTransformers;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;
import app.user.SpecialServiceCache;
import app.user.UserSession;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraBookSuccessModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPkgModel;

import garretra.view.GarreTraBookView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GarreTraBookPresenter extends BasePresenter2<GarreTraBookView> {
    /**
     * Turns each segment into one map, in cache order. For example, departure_code PEK and
     * arrive_code SHA give flightLine PEK-SHA, and startDate is the date and the time joined by
     * one space. An empty input gives an empty list.
     */
    private ArrayList buildFlightList(List<SpecialServiceInfoModel> flightList) {
        ArrayList params = new ArrayList();
        for (int i = 0; i < flightList.size(); i++) {
            SpecialServiceInfoModel infoModel = flightList.get(i);
            Map<String, Object> map = new HashMap<>();
            map.put("flightLine", infoModel.departure_code + "-" + infoModel.arrive_code);
            map.put("cabbinId", infoModel.cabin);
            map.put("startDate", infoModel.departure_date + " " + infoModel.departure_time);
            map.put("flightNo", infoModel.getFlightNum());
            map.put("airline", infoModel.airlinecode);
            params.add(map);
        }
        return params;
    }

    /**
     * Always returns exactly one passenger, taken from the given segment; the whole passenger name
     * goes in passFirstName and passLastName is sent as an empty string.
     */
    private List<Map<String, Object>> buildPassengerList(SpecialServiceInfoModel infoModel) {
        List<Map<String, Object>> params = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("passCrId", infoModel.cert_type);
        map.put("passCrNo", infoModel.cert_num);
        map.put("passFirstName", infoModel.getPassengerName());
        map.put("passLastName", "");
        map.put("passType", infoModel.trvlType);
        params.add(map);
        return params;
    }

    private Map<String, Object> buildBookParams(GarreTraPriceModel priceModel) {
        Map<String, Object> map = new HashMap<>();
        UserInfo userInfo = UserSession.getUserInfo();
        // Without a signed-in user the five member keys are left out and the request is still
        // built.
        if (userInfo != null) {
            map.put("userId", UserSession.getUserId());
            map.put("memLevel", userInfo.getPrimaryTierName());
            map.put("memCrId", userInfo.getCredentialType());
            map.put("memCrNo", userInfo.getCredentialNum());
            map.put("mid", userInfo.getMId());
        }
        map.put("openJawList", new ArrayList());
        map.put("openJawFlag", "0");

        List<SpecialServiceInfoModel> flightList = SpecialServiceCache.getInstance().getServiceInfos();
        // Throws IndexOutOfBoundsException when the cache holds no segments.
        SpecialServiceInfoModel infoModel = flightList.get(0);

        map.put("totalPrice", priceModel.disMoney);
        map.put("interFlag", priceModel.interFlag);
        map.put("shareFlag", priceModel.shareFlag);
        map.put("isBack", "0");
        map.put("productType", "2");
        map.put("departureCityCode", infoModel.departure_code);
        // The origin comes from the first segment and the destination from the last, so segments
        // A-B then B-C send A and C. With a single segment, both values come from that segment.
        map.put("arrivalCityCode", flightList.get(flightList.size() - 1).arrive_code);
        map.put("airline", priceModel.airlineCode);
        // Only a ticket-special first segment with a non-null package adds removeCouponCode; the
        // cast assumes that isTicketSpecial means special_model is a TicketPkgModel.
        if (infoModel.isTicketSpecial()) {
            TicketPkgModel pkgModel = (TicketPkgModel) infoModel.special_model;
            if (pkgModel != null) {
                map.put("removeCouponCode", pkgModel.getDefaultCoupons());
            }
        }

        map.put("flightList", buildFlightList(flightList));
        // The passenger list is built from the first segment only, even when several segments are
        // cached.
        map.put("passengerList", buildPassengerList(flightList.get(0)));
        map.put("version", DeviceUtils.getAppVersionCode());
        return map;
    }

    public void bookGarreTra(final Map<String, Object> params) {
        addSubscription(ServiceApi.getInstance()
                .bookPayBaggageService(params)
                .compose(RxTransformers.transformWithAllowedCodes("04029988"))
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE, PromptType.DIALOG, "EWXLKEY8") {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        if (TextHelper.contentEquals3(jsonObject.optString("code"), "04029988")) {
                            view.showBookError(jsonObject.optString("msg"));
                        } else {
                            // Any other code parses result into the success model; the register
                            // number is cached before the view is told, so the view can already
                            // read it from the cache.
                            GarreTraBookSuccessModel successModel = JsonUtils.parseObject(jsonObject.optString("result"), GarreTraBookSuccessModel.class);
                            SpecialServiceCache.getInstance().setRegisterNumber(successModel.registerNumber);
                            // The second argument is true only when the original params held a
                            // non-blank password.
                            view.showBookSuccess(successModel, !TextHelper.isBlankOrNull(StringUtils2.toSafeString((params.get("password")))));
                        }
                    }
                }));
    }

    public void loadCouponList(GarreTraPriceModel priceModel) {
        addSubscription(ServiceApi.getInstance()
                .queryUsableCoupons(buildBookParams(priceModel))
                .compose(RxTransformers.responseTransformer())
                .compose(RxTransformers.defaultFlowableTransformer())
                .subscribeWith(new ApiObserver<JSONObject>(view) {
                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // Usable coupons come from resbean and benefit cards from welneDorList;
                        // both lists go to the view in one call.
                        ArrayList priceModels = JsonUtils.parseArrayList(jsonObject.optString("resbean"), CouponServiceUseableModel.class);
                        ArrayList cardModels = JsonUtils.parseArrayList(jsonObject.optString("welneDorList"), BenefitCardServiceModel.class);
                        view.showUsableCoupons(priceModels, cardModels);
                    }
                }));
    }
}
