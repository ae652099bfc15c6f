/*
 * Builds and sends the requests of the seat-selection booking screen: the coupon query and the
 * booking itself. queryCoupons collects member, price and route fields, plus one-entry flight and
 * passenger lists from buildFlightList and buildPassengerList. It then hands the parsed coupon and
 * benefit-card lists to the view. buildBookParams flattens the service model, contact data,
 * payment options and chosen coupon into one request map, and writes the computed total back into
 * the model's totle field. submitPayment posts such a map, sends the view to success or payment
 * depending on the register status in the reply, and records analytics events along the way.
 */
package app.seat;

import android.os.Build;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatModel;

import contract.SeatChoseBookView;

import app.network.rx.BaseRequestPresenter;
import app.network.rx.RxTransformers;
import app.net.BaseObserver;
import app.net.ResponseValidator;
import app.api.ServiceApi;
import app.observer.ApiObserver;
import app.prompt.FlightType;
import app.prompt.PromptType;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 特殊服务选座的预定
 */
public class SeatChoseBookPresenter extends BaseRequestPresenter<SeatChoseBookView> {

    /**
     * 构建选座的航班信息
     */
    private ArrayList buildFlightList(SpecialServiceInfoModel<SeatChoseBookModel> bean) {
        // The returned raw list always holds exactly one map, describing the single flight in
        // bean. queryCoupons sends it under flightList.
        ArrayList result = new ArrayList();
        Map<String, String> map = new HashMap<>();
        // The route is the two codes joined by a hyphen, e.g. departure "AAA" and arrival "BBB"
        // give "AAA-BBB".
        map.put("flightLine", bean.departure_code + "-" + bean.arrive_code);
        map.put("cabbinId", bean.cabin);
        // Date and time are joined by a single space into one start value.
        map.put("startDate", bean.departure_date + " " + bean.departure_time);
        map.put("flightNo", bean.getFlightNum());
        map.put("airline", bean.airlinecode);
        map.put("seatValueLevel", bean.special_model.seatvaluelevel);
        result.add(map);
        return result;
    }

    /**
     * 构建乘机人的信息
     */
    private List<Map<String, Object>> buildPassengerList(SpecialServiceInfoModel<SeatChoseBookModel> specialInfoModel) {
        List<Map<String, Object>> result = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        // Maps trvlType to passType: ADT gives 1, CNN gives 2 and INF gives 3. Null or any other
        // value falls back to 1, the same as an adult.
        if ("ADT".equals(specialInfoModel.special_model.trvlType)) {
            map.put("passType", "1"); //乘机人类型  1 成人乘机人 2 儿童乘机人 3 婴幼儿乘机人
        } else if ("CNN".equals(specialInfoModel.special_model.trvlType)) {
            map.put("passType", "2"); //乘机人类型  1 成人乘机人 2 儿童乘机人 3 婴幼儿乘机人
        } else if ("INF".equals(specialInfoModel.special_model.trvlType)) {
            map.put("passType", "3"); //乘机人类型  1 成人乘机人 2 儿童乘机人 3 婴幼儿乘机人
        } else {
            map.put("passType", "1"); //乘机人类型  1 成人乘机人 2 儿童乘机人 3 婴幼儿乘机人
        }
        map.put("passCrId", specialInfoModel.cert_type); //乘机人证件类型
        map.put("passCrNo", specialInfoModel.cert_num); //乘机人证件号码
        // The first name is always sent empty and trvlName fills the last name, so the whole name
        // travels in one field.
        map.put("passFirstName", ""); // 乘机人FirstName
        map.put("passLastName", specialInfoModel.special_model.trvlName); // 乘机人LastName
        result.add(map);
        return result;
    }

    /**
     * Posts a booking map, such as the one buildBookParams returns, and reacts to the reply.
     * cardNo only picks the free or paid analytics label, and only when isPayOrder is false. asVIP
     * equal to "1" adds two events: one when the request is set up and one for each reply. Before
     * the view is called, seatModel receives the new registerNumber.
     */
    public void submitPayment(Map<String, Object> param, SpecialServiceInfoModel<SeatChoseBookModel> seatModel, String cardNo, boolean isPayOrder, String asVIP) {
        // This request uses the shared default transformer instead of compose(this), together with
        // an ApiObserver for FlightType.PLANE, so the reply is handled in onNext rather than in
        // handleResult.
        addSubscription(ServiceApi.getInstance().bookSeat(param)
                .compose(RxTransformers.defaultFlowableTransformer())
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new ApiObserver<JSONObject>(view, FlightType.PLANE) {
                    @Override
                    public void onNext(JSONObject o) {
                        // Booking data is read from the "reasult" object, and its registerStatus
                        // decides the paid-order branch below.
                        JSONObject result = o.optJSONObject("reasult");
                        String stateValue = result.optString("registerStatus");
                        // When isPayOrder is false the status is ignored: any reply counts as
                        // booked and goes to onBookSuccess.
                        if (!isPayOrder) {
                            // Any exception thrown while tracking is swallowed, so the
                            // registerNumber and view steps below still run.
                            try {
                                // A blank cardNo is labelled free, and anything else is labelled
                                // paid.
                                if (TextHelper.isBlankOrNull(cardNo)) {
                                    AnalyticsUtils.trackEventWithValue("YXZW19", "免费");
                                } else {
                                    AnalyticsUtils.trackEventWithValue("YXZW19", "付费");
                                }
                            } catch (Exception ex) {
                            }
                            String number = result.optString("registerNumber");
                            seatModel.special_model.registerNumber = number;
                            view.onBookSuccess(seatModel);
                        } else {
                            // For paid orders, status "3" and status "2" both end in onBookSuccess
                            // with different labels, while "1" opens the payment screen through
                            // onShowPayment. Any other status gives the view no callback, but the
                            // asVIP event below still fires.
                            if ("3".equals(stateValue)) {
                                AnalyticsUtils.trackEventWithValue("YXZW19", "免费");
                                String number = result.optString("registerNumber");
                                seatModel.special_model.registerNumber = number;
                                view.onBookSuccess(seatModel);
                            } else if ("1".equals(stateValue)) {
                                AnalyticsUtils.trackEventWithValue("YXZW19", "付费");
                                String number = result.optString("registerNumber");
                                seatModel.special_model.registerNumber = number;
                                view.onShowPayment(seatModel);
                            } else if ("2".equals(stateValue)) {
                                AnalyticsUtils.trackEventWithValue("YXZW19", "付费白金卡");
                                String number = result.optString("registerNumber");
                                seatModel.special_model.registerNumber = number;
                                view.onBookSuccess(seatModel);
                            }
                        }
                        // This reply-time event pairs with the request-time one below. isInter "0"
                        // is labelled domestic, and any other value international.
                        if (TextHelper.contentEquals3(asVIP, "1")) {
                            AnalyticsUtils.trackEventWithValue("YZJ2", "0".equals(seatModel.isInter) ? "国内" : "国际");
                        }
                    }
                }));
        // Runs right after subscribing, before any reply arrives, so every VIP attempt is recorded
        // whatever the outcome of the request.
        if (TextHelper.contentEquals3(asVIP, "1")) {
            AnalyticsUtils.trackEventWithValue("YZJ1", "0".equals(seatModel.isInter) ? "国内" : "国际");
        }
    }

    /**
     * 构建预定接口请求参数
     */
    public HashMap<String, Object> buildBookParams(SpecialServiceInfoModel<SeatChoseBookModel> bean, String pwd, String name, String phone,
                                                   String phoneCode, boolean mUseAcBalance, String preCheckIn, String mCaptcha) {
        // Each value goes in under a fixed key, so a later put with the same key replaces an
        // earlier one.
        HashMap<String, Object> params = new HashMap<>();
        // firstNonEmpty supplies "0" as the fallback when isShared is empty.
        params.put("isShared", StringUtils.firstNonEmpty(bean.special_model.isShared, "0")); // 是否共享航班
        // Most model fields pass through emptyIfBlank. The contact, password, plane, meal,
        // check-in and travel-flag values are sent as given.
        params.put("carrFlightNo", TextHelper.emptyIfBlank(bean.getFlightNum())); // 航班号
        params.put("userId", TextHelper.emptyIfBlank(UserSession.getUserId()));
        params.put("departDate", TextHelper.emptyIfBlank(bean.departure_date)); // 起飞时间
        params.put("departureTime", TextHelper.emptyIfBlank(bean.departure_time)); // 起飞时间
        params.put("departCityCode", TextHelper.emptyIfBlank(bean.departure_code)); // 出发机场
        params.put("arriCityCode", TextHelper.emptyIfBlank(bean.arrive_code)); // 到达机场
        params.put("serviceClass", TextHelper.emptyIfBlank(bean.cabin)); // 舱等
        params.put("trvlName", TextHelper.emptyIfBlank(bean.special_model.trvlName)); // 乘机人姓名
        params.put("seatLocation", TextHelper.emptyIfBlank(bean.special_model.seatNum)); // 座位
        params.put("ticketNo", TextHelper.emptyIfBlank(bean.ticket_num)); // 票号
        params.put("connectPerson", name);
        params.put("connectPhone", phone);
        params.put("areaCode", phoneCode);
        // For a ticket-bound service that has a TicketSeatModel, its contact name, phone and area
        // code overwrite the three argument values just put. Otherwise the name, phone and
        // phoneCode arguments stay.
        if (bean.isTicketSpecial()) {
            TicketSeatModel tsm = bean.getTicketSeatModel();
            if (tsm != null) {
                params.put("connectPerson", tsm.getContactName()); // 联系人
                params.put("connectPhone", tsm.getContactPhone()); // 联系电话
                params.put("areaCode", tsm.getContactAreaCode()); // 手机区号
            }
        }
        params.put("orgTerminal", TextHelper.emptyIfBlank(bean.departure_terminal)); // 起飞航站楼
        params.put("dstTerminal", TextHelper.emptyIfBlank(bean.arrive_terminal)); // 降落航站楼
        params.put("arrivalDate", TextHelper.emptyIfBlank(bean.arrive_date)); // 到达时间
        params.put("arrivalTime", TextHelper.emptyIfBlank(bean.arrive_time)); // 到达时间
        params.put("idNo", TextHelper.emptyIfBlank(bean.cert_num)); // 证件号码
        params.put("idtype", TextHelper.emptyIfBlank(bean.cert_type)); // 证件类型
        // vipCard and vipLevel are added only when a frequent-traveller card exists. Otherwise
        // both keys are absent rather than empty.
        if (bean.special_model.frequentTraveler != null) {
            params.put("vipCard", TextHelper.emptyIfBlank(bean.special_model.frequentTraveler.cardNo));//常旅卡id
            params.put("vipLevel", TextHelper.emptyIfBlank(bean.special_model.frequentTraveler.level));//常旅卡等级
        }
        params.put("trvlType", TextHelper.emptyIfBlank(bean.special_model.trvlType)); // 乘机人类型 ADT 成人 CNN 儿童 INF 婴儿
        params.put("seatType", TextHelper.emptyIfBlank(bean.special_model.seatType)); // 座位类型
        params.put("mobileType", "Android");//手机操作系统类型
        params.put("mobileSysVer", StringUtils2.toSafeString(Build.VERSION.RELEASE));//手机操作系统版本
        params.put("version", "1"); // 客户端接口版本
        params.put("uuid", TextHelper.emptyIfBlank(bean.special_model.uuid));
        params.put("payType", mUseAcBalance ? "0" : "1"); //支付方式：0 使用余额支付；1不使用余额支付
        params.put("disMoney", TextHelper.emptyIfBlank(bean.special_model.price));
        params.put("payMileage", TextHelper.emptyIfBlank(bean.special_model.mileage));
        // The member id, card number and login phone fields come from UserSession at call time,
        // not from the model.
        params.put("mId", UserSession.getMId());
        params.put("zhiYinKa", UserSession.getZiYinNo());
        params.put("password", pwd);
        params.put("planeStyle", bean.planeStyle);
        params.put("mealCode", bean.mealCode);
        params.put("planeCompany", bean.planeCompany);
        params.put("formatTime", TextHelper.emptyIfBlank(bean.formatTime));
        params.put("planeSize", bean.planeSize);
        params.put("preCheckIn", preCheckIn);
        params.put("travelFlag", bean.travelFlag);

        //--优惠券--
        if (bean.special_model.coupon != null) {
            // With a coupon, the total depends on the route. A domestic flight (isInter "0")
            // always pays 0, with the time flag "true". An international flight also pays 0 when
            // the coupon's additionalServiceTimeFlag is set, and otherwise pays price minus
            // couponAmount.
            CouponServiceUseableModel couponModel = bean.special_model.coupon;
            params.put("ecId", TextHelper.emptyIfBlank(couponModel.couponCode)); // 优惠券code
            params.put("ecCheckCode", TextHelper.emptyIfBlank(couponModel.couponCheckcode)); // 验证码
            params.put("couponUserCrNo", TextHelper.emptyIfBlank(couponModel.couponUserCrNo)); // 证件号
            if ("0".equals(bean.isInter)) {
                params.put("total", "0"); // 国内 优惠券支付 0元
                // Every branch also stores the sent total in the model's totle field, so the model
                // ends up holding what was requested.
                bean.special_model.totle = "0";
                params.put("additionalServiceTimeFlag", "true");
            } else {
                if (bean.special_model.coupon.additionalServiceTimeFlag) {
                    params.put("additionalServiceTimeFlag", "true");
                    params.put("total", "0");
                    bean.special_model.totle = "0";
                } else {
                    params.put("additionalServiceTimeFlag", "false");
                    // For example, price "60" with couponAmount "20" sends "40". With couponAmount
                    // "80" the result of -20 is raised to "0".
                    int totalInt = TextHelper.parseIntOrZero(bean.special_model.price) - TextHelper.parseIntOrZero(couponModel.couponAmount);
                    if (totalInt < 0) {
                        totalInt = 0;
                    }
                    params.put("total", String.valueOf(totalInt)); // 防止出现负数
                    bean.special_model.totle = String.valueOf(totalInt);
                }
            }
        } else {
            // Without a coupon the coupon keys are sent empty, the time flag is "false" and the
            // total is the full price.
            params.put("ecId", "");
            params.put("ecCheckCode", ""); // 验证码
            params.put("couponUserCrNo", ""); // 证件号
            params.put("additionalServiceTimeFlag", "false");
            params.put("total", TextHelper.emptyIfBlank(bean.special_model.price));
            bean.special_model.totle = TextHelper.emptyIfBlank(bean.special_model.price);
        }
        // --优惠券------
        params.put("seatvaluelevel", TextHelper.emptyIfBlank(bean.special_model.seatvaluelevel));
        params.put("verificationCode", mCaptcha); // 验证码
        params.put("businessType", "15");
        params.put("userLoginAreaCode", UserSession.getAreaCode());
        params.put("userLoginPhone", UserSession.getPhone());
        return params;
    }

    /**
     * 获取用户可用优惠券
     *
     * @param flightInfo 航班信息
     * @param isNeedToast 没有优惠券时是否提示
     */
    public void queryCoupons(SpecialServiceInfoModel<SeatChoseBookModel> flightInfo, boolean isNeedToast) {
        // 获取用户可用优惠券
        Map<String, Object> params = new HashMap<>();
        // Member tier and credential keys are added only when isLogin. Otherwise they are
        // absent from the request.
        params.put("userId", UserSession.getUserId());
        if (UserSession.isLogin()) {
            UserInfo userInfo = UserSession.getUserInfo();
            params.put("memLevel", userInfo.getPrimaryTierName()); // 会员等级
            params.put("memCrId", userInfo.getCredentialType());   // 证件类型
            params.put("memCrNo", userInfo.getCredentialNum());    // 证件号
            params.put("mid", userInfo.getMId());                  // 统一会员账号
        }
        // The price sent here is the model's full price, not a coupon-reduced total.
        params.put("totalPrice", flightInfo.special_model.price); // 机票费用
        params.put("interFlag", flightInfo.isInter); // 国际标记
        params.put("shareFlag", StringUtils.firstNonEmpty(flightInfo.special_model.isShared, "0")); // 是否共享
        // The query always describes a single trip: isBack is "0", openJawFlag is "0" and
        // openJawList is empty.
        params.put("isBack", "0"); // 是否为往返机票
        params.put("productType", "3");
        params.put("departureCityCode", flightInfo.departure_code); //出发地机场
        params.put("arrivalCityCode", flightInfo.arrive_code); //到达地机场
        // For ticket-bound services, the ticket's default coupons are sent under removeCouponCode,
        // but only when a TicketSeatModel exists.
        if (flightInfo.isTicketSpecial()) {
            TicketSeatModel ticketSeatModel = flightInfo.getTicketSeatModel();
            if (ticketSeatModel != null) {
                params.put("removeCouponCode", ticketSeatModel.getDefaultCoupons());
            }
        }
        // Both lists hold one entry each, built from the same model.
        params.put("flightList", buildFlightList(flightInfo));
        params.put("passengerList", buildPassengerList(flightInfo));
        params.put("version", "1");//客户端接口版本
        /*** 联程参数 ***/
        params.put("openJawFlag", "0");
        params.put("openJawList", new ArrayList<>());
        addSubscription(ServiceApi.getInstance().queryUsableCoupons(params)
                .compose(this)
                .filter(new ResponseValidator<>(view))
                .subscribeWith(new BaseObserver<JSONObject>(view) {
                    @Override
                    public void handleResult(JSONObject content) {
                        if (isViewAttached()) {
                            // resbean is parsed into usable coupons and welneDorList into benefit
                            // cards. Both lists go to showCouponList even when they are empty.
                            List<CouponServiceUseableModel> list = JsonUtils.parseArrayList(content.optString("resbean"), CouponServiceUseableModel.class);
                            ArrayList<BenefitCardServiceModel> list2 = JsonUtils.parseArrayList(content.optString("welneDorList"), BenefitCardServiceModel.class);
                            // The toast appears only when isNeedToast is true and the coupon list
                            // is empty. Benefit cards do not count toward this check.
                            if (isNeedToast && list.size() == 0) {
                                view.showTipDialog(PromptType.TOAST, "没有优惠券");
                            }
                            view.showCouponList(list, list2);
                        }
                    }
                }));
    }
}
