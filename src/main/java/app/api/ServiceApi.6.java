package app.api;

import io.reactivex.disposables.Disposable;

import app.net.BaseErrorObserver;
import app.net.GatewayRequest;
import app.net.ResponseMap;
import app.network.RetrofitClient;
import app.user.UserSession;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.AirportParkingDetailsModel;
import com.zalnolia.talrarix.model.BaggageStatusModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.LifeTimeCardModel;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.MessageCountModel;
import com.zalnolia.talrarix.model.ZaldaRixDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.StudentStandbyDetailsModel;
import com.zalnolia.talrarix.model.TransitLoungeModel;
import com.zalnolia.talrarix.model.TravelBaggageModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceApplyingModel;
import com.zalnolia.talrarix.model.TravelServiceListModel;
import com.zalnolia.talrarix.model.TwoCabinCarModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;
import com.zalnolia.talrarix.model.baggage_home.FlightItemModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioMealListDetailModel;
import com.zalnolia.talrarix.model.snapshot.SnapSysMessageItemModel;
import com.zalnolia.talrarix.model.toolkit.TookitDoToolBoxResModel;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

/**
 * The methods come in two shapes. Those that take a tag and a BaseErrorObserver build a
 * GatewayRequest from a service name and a method name, then start it with request(tag, observer).
 * Those that take a parameter map hand it to callProcedure under a service name and a method name,
 * and return the result to the caller.
 */
public class ServiceApi {

    public Disposable getValidAirports(Object tag, BaseErrorObserver<ArrayList<FlightItemModel>> observer) {
        return GatewayRequest.create("ACSerOrder", "getValidAirport")
                .setDataField("data")
                .request(tag, observer);
    }

    public Disposable queryMessageTime(Object tag, BaseErrorObserver<MessageCountModel> observer) {
        // Both values are read from UserSession when the request is built, so they follow the
        // session that is current at that moment.
        return GatewayRequest.create("ACMsgCenter", "queryMsgtimeByVariety")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("firstLogin", UserSession.getFirstLoginDate())
                .request(tag, observer);
    }

    public Disposable getLobbyInfo(Object tag, TravelModel item, BaseErrorObserver<TransitLoungeModel> observer) {
        return GatewayRequest.create("ACSerOrder", "getLobbyInfo")
                .addStringParam("passengerID", item.getCertid())
                .addStringParam("ticketNo", item.getTicketNumber())
                .addStringParam("flightNo", item.getAirlinecode() + item.getFlightnumber())
                .addStringParam("departureAirport", item.getDepartureairportname())
                .addStringParam("arrivalAirport", item.getArrivalairportname())
                .setDataField("transitCity")
                .request(tag, observer);
    }

    // 创建里程升舱申请单
    public Flowable<JSONObject> createZaldaRixOrder(Map<String, Object> params) {
        return callProcedure("ACNonVol", "mileUpgCreateOrder", params);
    }

    // 根据出发抵达地查航班
    public Flowable<JSONObject> queryFlightByDepArr(Map<String, Object> params) {
        return callProcedure("ACElveLix", "queryFlightByDeAtr", params);
    }

    // 查询停车场券
    public Disposable queryUsableParkingCoupons(Object tag, AirportParkingDetailsModel parkingDetailModel, BaseErrorObserver<ArrayList<ResponseMap>> observer) {
        // typeClass and productType are both fixed to "2", and countyCode is always sent as an
        // empty string.
        return GatewayRequest.create("ACCoupon", "queryUsableSsCpnCards")
                .addStringParam("typeClass", "2")
                .addStringParam("airportCode", parkingDetailModel.getOrderInfos().getAirportcode())
                .addStringParam("productType", "2")
                .addStringParam("countyCode", "")
                .addStringParam("parkingTime", parkingDetailModel.getOrderInfos().getParking_time())
                .addStringParam("totalPrice", parkingDetailModel.getOrderInfos().getPARKFE())
                .addStringParam("orderTime", parkingDetailModel.getOrderInfos().getACCEPT_DATE().substring(0, 10))
                .addStringParam("memLevel", UserSession.getUserName())
                .addStringParam("userId", UserSession.getUserCode())
                .setDataField("resbean")
                .request(tag, observer);
    }

    // 查询航班舱位
    public Flowable<JSONObject> queryFlightCabins(Map<String, Object> params) {
        return callProcedure("ACNonVol", "queryFlightCabins", params);
    }

    // 查询已预订服务详情
    public Disposable queryBookedServiceByTicket(Object tag, TravelModel model, BaseErrorObserver<ResponseMap> baseErrorObserver) {
        // serviceType is sent as an int taken from the model's register type. Every other field in
        // this request is a string.
        return GatewayRequest.create("ACSerOrder", "querybookedsvByTicketNo")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("ticketNo", model.getTicketNumber())
                .addStringParam("surname", model.getSurname())
                .addStringParam("givenname", model.getGivenname())
                .addStringParam("depAirportCode", model.getDepartureairportname())
                .addStringParam("arrAirportCode", model.getArrivalairportname())
                .addStringParam("flightNo", model.getAirlinecode() + model.getFlightnumber())
                .addIntParam("serviceType", model.getRegisterType())
                .addStringParam("date", model.getDeparturedate())
                .addStringParam("certid", model.getCertid())
                .request(tag, baseErrorObserver);
    }


    /**
     * currentPage and count are passed through as given, with no range check.
     */
    public Disposable queryMessagePage(Object tag, int currentPage, int count, BaseErrorObserver<ArrayList<SnapSysMessageItemModel>> baseErrorObserver) {
        return GatewayRequest.create("ACCommunity", "qureryMessage")
                .addIntParam("currentPage", currentPage)
                .addIntParam("pageSize", count)
                .setDataField("data")
                .request(tag, baseErrorObserver);
    }

    // 提交支付订单
    public Flowable<JSONObject> submitPaySeatOrder(Map<String, Object> params) {
        return callProcedure("ACCheckIn", "submitPaySeatOrder", params);
    }


    public Disposable verifyNewSms(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACMemberInfo", "doNewSmsVerify")
                .addParams(params)
                .request(tag, observer);
    }

    public Disposable bookLoungeService(Object tag, TravelModel travelModel, TransitLoungeModel loungeModel, CommonContactsModel commonContactsModel, BaseErrorObserver<TravelServiceApplyingModel> baseErrorObserver) {
        // mobileType is always "Android", and mobileSysver carries the device id.
        return GatewayRequest.create("ACSerOrder", "bookLobbyService")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("ticketNo", travelModel.getTicketNumber())
                .addStringParam("mobileType", "Android")
                .addStringParam("memo", "")
                .addStringParam("mobileSysver", DeviceUtils.getDeviceId())
                .addParam("lobbyId", loungeModel.getLobbyInfo().getLobbyId())
                .addStringParam("lobbyName", loungeModel.getLobbyInfo().getLobbyName())
                .addStringParam("lobbyAddress", loungeModel.getLobbyInfo().getLobbyAddress())
                .addStringParam("serviceDate", loungeModel.getLobbyInfo().getServiceDate())
                .addStringParam("passengerName", travelModel.getGivenname() + travelModel.getSurname())
                .addStringParam("IdentifyKind", travelModel.getCerttype())
                .addStringParam("passengerID", travelModel.getCertid())
                .addStringParam("internationalAreaCode", commonContactsModel.getAreaCode())
                .addStringParam("passengerMobilePhone", commonContactsModel.getContactPhone())
                .addStringParam("connectPerson", commonContactsModel.getContactLastName() + commonContactsModel.getContactFirstName())
                .addStringParam("mail", commonContactsModel.getEmail())
                .addParams(travelModel.toAirMap())
                .request(tag, baseErrorObserver);
    }

    public Flowable<JSONObject> cancelSeatService(Map<String, Object> params) {
        return callProcedure("ACPaySelSeat", "cancelservice", params);
    }

    public Flowable<JSONObject> createRewardTicketOrder(Map<String, Object> params) {
        return callProcedure("ACRewardTicket", "newcreateOrder", params);
    }


    public Disposable queryToolBox(Object tag, BaseErrorObserver<TookitDoToolBoxResModel> observer) {
        return GatewayRequest.create("ACCommunity", "doToolBox")
                .addStringParam("dealType", "4")
                .addStringParam("accountType", "0")
                .addStringParam("vipCard", UserSession.getRefreshToken())
                .setDataField("data")
                .request(tag, observer);
    }

    // 查询支付费用
    public Flowable<JSONObject> getBaggagePrice(Map<String, Object> paramsMap) {
        return callProcedure("ACPayBaggage", "getBaggagePriceByPnr", paramsMap);
    }

    /* ****** 查询行程详情 ******/
    public Flowable<JSONObject> getTripDetail(Map<String, Object> paramsMap) {
        return callProcedure("ACTrip", "getNewTripDetail", paramsMap);
    }


    public Flowable<JSONObject> getTravelParams(Map<String, Object> params) {
        return callProcedure("ACActivity", "getTravelPars", params);
    }

    public Flowable<JSONObject> pickUpMileageTrip(Map<String, Object> params) {
        return callProcedure("ACNonVol", "mileUpgPickUpTrip", params);
    }

    /* ****** 查询航班 ******/
    public Flowable<JSONObject> queryFlightByFlightNo(Map<String, Object> paramsMap) {
        return callProcedure("ACElveLix", "queryFlightByFlightNo", paramsMap);
    }

    // 查询行李详情
    public Flowable<JSONObject> queryBaggageOrderDetail(Map<String, Object> params) {
        return callProcedure("ACPayBaggage", "queryBagOrderDetail", params);
    }


    /* ****** 查询航班出行 ******/
    public Flowable<JSONObject> queryFlightDetail(Map<String, Object> paramsMap) {
        return callProcedure("ACElveLix", "queryFlightDetailVer6", paramsMap);
    }

    // 学生机票详情
    public Disposable getStudentTicketDetail(Object tag, OrderExtraModel model, BaseErrorObserver<StudentStandbyDetailsModel> baseErrorObserver) {
        return GatewayRequest.create("ACOrder", "studentTicketDetail")
                .addStringParam("orderNumber", model.getREGISTER_NUMBER())
                .setDataField("detail")
                .request(tag, baseErrorObserver);
    }

    // 查询社区用户
    public Flowable<JSONObject> queryCommunityUser(Map<String, Object> params) {
        return callProcedure("ACCommunity", "qureryUser", params);
    }

    public Disposable authenticateCompanyEmail(Object tag, String emailAddress, BaseErrorObserver<ResponseMap> observer) {
        // cipAuthenticate is called with qryType "1", "2" and "5" in three methods. Only type "1"
        // sends an email address.
        return GatewayRequest.create("ACTrip", "cipAuthenticate")
                .addStringParam("qryType", "1")
                .addStringParam("company_email", emailAddress)
                .request(tag, observer);
    }

    // 查座位图
    public Flowable<JSONObject> viewSeatMap(Map<String, Object> paramsMap) {
        return callProcedure("ACPaySelSeat", "viewSeatmapByFlight", paramsMap);
    }

    // 包车服务
    public Disposable applyCarService(Object tag, TravelModel travelModel, TwoCabinCarModel carModel, CommonContactsModel commonContactsModel, BaseErrorObserver<TravelServiceApplyingModel> baseErrorObserver) {
        String time;
        // The car time depends on direction: when isSend equals "R" the R time is used, otherwise
        // the S time. Either way ":00" is appended, so a value of "09:30" is sent as "09:30:00"; a
        // value already carrying seconds would get a second ":00".
        if (StringUtils.contentEquals2(carModel.getProductInfo().getIsSend(), "R"))
            time = carModel.getProductInfo().getRCarTime() + ":00";
        else
            time = carModel.getProductInfo().getSCarTime() + ":00";

        // The request is kept in a local variable so the optional address keys below can be added
        // before the air map and the call.
        GatewayRequest build = GatewayRequest.create("ACSerOrder", "applyCarService")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("passengerTime", time)
                .addStringParam("mobileIp", "")
                .addStringParam("memo", carModel.getMemo())
                .addStringParam("lineID", carModel.getProductInfo().getSelectTransport() != null ? carModel.getProductInfo().getSelectTransport().getId() : "")
                .addStringParam("IdentifyKind", travelModel.getCerttype())
                .addStringParam("ticketNo", travelModel.getTicketNumber())
                .addStringParam("pcproductId", carModel.getProductInfo().getProductId())
                .addStringParam("passengerAddress", carModel.getProductInfo().getSelectedAddresssString() + carModel.getProductInfo().getDetailAddresss())
                .addStringParam("internationalAreaCode", commonContactsModel.getAreaCode())
                .addStringParam("passengerID", travelModel.getCertid())
                .addStringParam("isCarAndGuide", "0")
                .addStringParam("passengerMobilePhone", commonContactsModel.getContactPhone())
                .addStringParam("mobileType", "Android")
                .addStringParam("mobileSysver", DeviceUtils.getDeviceId())
                .addStringParam("passengerEmail", commonContactsModel.getEmail())
                .addStringParam("pcproductRuleId", carModel.getProductInfo().getProductRuleId())
                .addStringParam("personName", commonContactsModel.getContactLastName() + commonContactsModel.getContactFirstName())
                .addStringParam("pgproductRuleId", "000")
                .addStringParam("isSend", carModel.getProductInfo().getIsSend())
                .addStringParam("pgproductId", "000")
                .addStringParam("arrairport", travelModel.getArrivalairportname())
                .addStringParam("deptairport", travelModel.getDepartureairportname())
                .addStringParam("carTypeCode", carModel.getProductInfo().getSelectCarInfo().getCarTypeCode());

        // The pickup province, city and area are sent only when exactly three address levels are
        // selected, read by position as index 0, 1 and 2. A null or empty list, or one with any
        // other size, leaves these three keys out, while passengerAddress above is still sent.
        ArrayList<TwoCabinCarModel.TwoAddressBean> selectedAddresssList = carModel.getProductInfo().getSelectedAddresssList();
        if (ListUtils.isNotEmpty(selectedAddresssList)) {
            if (selectedAddresssList.size() == 3) {
                build.addStringParam("pickUpProvince", selectedAddresssList.get(0).getName());
                build.addStringParam("pickUpCity", selectedAddresssList.get(1).getName());
                build.addStringParam("pickUpArea", selectedAddresssList.get(2).getName());
            }
        }
        // Longitude, latitude and address name are added whether or not the three address levels
        // were present.
        build.addStringParam("longitude", carModel.getProductInfo().getLongitude());
        build.addStringParam("latitude", carModel.getProductInfo().getLatitude());
        build.addStringParam("addressName", carModel.getProductInfo().getAddressName());
        // travelModel.toAirMap() is added after all the explicit parameters. The same ordering is
        // used in bookLoungeService and bookMeals.
        return build
                .addParams(travelModel.toAirMap())
                .request(tag, baseErrorObserver);
    }

    public Disposable completeCarbonEcologyTask(Object tag, String orderNumber, BaseErrorObserver<ResponseMap> baseErrorObserver) {
        // TASK_ID is the same fixed value on every call; only the user and the order number vary.
        return GatewayRequest.create("ACSerOrder", "carbonEcologyCompleteTask")
                .addStringParam("TASK_ID", "10000008")
                .addStringParam("userID", UserSession.getUserCode())
                .addStringParam("REGISTER_NUMBER", orderNumber)
                .request(tag, baseErrorObserver);
    }


    // 创建餐食订单
    public Disposable createSelectMealOrder(Object tag, TravelModel travelModel, MealClickServiceListModel.MealClickServiceHelpModel item, CommonContactsModel commonContactsModel, BaseErrorObserver<TravelServiceApplyingModel> baseErrorObserver) {
        // Each meal food becomes one extMeal entry, and the passenger name and certificate fields
        // are repeated in every entry. A null or empty mealFoods list still sends extMeal, but as
        // an empty list.
        List<ResponseMap> extMeal = new ArrayList<>();
        if (ListUtils.isNotEmpty(item.mealFoods)) {
            for (MealClickServiceListModel.MealClickServiceModel mealSubItem : item.mealFoods) {
                ResponseMap responseMap = ResponseMap.empty();
                responseMap.putString("passengerName", travelModel.getPassengerName());
                responseMap.putString("certificateType", travelModel.getCerttype());
                responseMap.putString("certificateNo", travelModel.getCertid());

                responseMap.putString("bigMealType", mealSubItem.bigMealType);
                responseMap.putString("mealType", mealSubItem.mealType);
                responseMap.putString("mealTypeSn", mealSubItem.mealTypeSn);
                responseMap.putString("heatFoodNameZhCN", mealSubItem.heatFoodNameZhCN);
                responseMap.putString("heatFoodNameEn", mealSubItem.heatFoodNameEn);
                responseMap.putString("serviceType", mealSubItem.serviceType);
                responseMap.putString("mealMenuCode", mealSubItem.mealMenuCode);
                responseMap.putString("heatFoodCode", mealSubItem.heatFoodCode);
                responseMap.put("imageUrlList", mealSubItem.imageUrlList);

                extMeal.add(responseMap);
            }
        }

        return GatewayRequest.create("ACSerOrder", "createSelectMealOrder")
                .addStringParam("flightDate", travelModel.getDeparturedate())
                .addStringParam("flightNumber", travelModel.getAirlinecode() + travelModel.getFlightnumber())
                .addStringParam("areaCode", commonContactsModel.getAreaCode())
                .addStringParam("contactPhone", commonContactsModel.getContactPhone())
                .addStringParam("contactPerson", commonContactsModel.getContactLastName() + commonContactsModel.getContactFirstName())
                .addStringParam("depAirport", travelModel.getDepartureairportname())
                .addStringParam("arrAirport", travelModel.getArrivalairportname())
                .addStringParam("cabinCode", travelModel.getCabin())
                .addStringParam("pnrNo", travelModel.getPnr())
                .addStringParam("checkVipCard", item.checkVipCard)
                .addStringParam("ticketNo", travelModel.getTicketNumber())
                .addStringParam("orderChannel", "app")
                .addStringParam("orderWay", "outside")
                .addStringParam("cancelReminder", item.tslMealReceiveChange ? "1" : "0")
                .addParam("extMeal", extMeal)
                .request(tag, baseErrorObserver);
    }

    // 解绑卡
    public Flowable<JSONObject> unbindCard(Map<String, Object> paramsMap) {
        return callProcedure("ACPayWallet", "doUnbindCard", paramsMap);
    }

    // 行李
    public Disposable queryBagList(Object tag, int serviceType, BaseErrorObserver<TravelServiceListModel> baseErrorObserver) {
        return GatewayRequest.create("ACTrip", "qryBagList")
                .request(tag, baseErrorObserver);
    }

    // 根据参数查询行程详情
    public Disposable getTripDetailByParams(Object tag, Map<String, Object> params, BaseErrorObserver<TravelDetailsModel> observer) {
        // Same service method as getTripDetail, but delivered through a tag and observer, with the
        // caller's map added as is.
        return GatewayRequest.create("ACTrip", "getNewTripDetail")
                .addParamMap(params)
                .request(tag, observer);
    }

    // 送机接机
    public Disposable queryPickUpTrip(Object tag, int serviceType, BaseErrorObserver<TravelServiceListModel> observer) {
        // serviceType 50 goes to pickUpTrip and every other value goes to geOpenTrip. Both
        // requests carry the same three parameters, and registerType repeats serviceType
        // unchanged.
        return (
                serviceType == 50 ? GatewayRequest.create("ACSerOrder", "pickUpTrip") : GatewayRequest.create("ACSerOrder", "geOpenTrip")
        )
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("vipCard", UserSession.getRefreshToken())
                .addIntParam("registerType", serviceType)
                .request(tag, observer);
    }

    /* ****** 申请里程升舱 ******/
    public Disposable requestZaldaRixDetails(Object tag, ZaldaRixDetailsModel item, ArrayList<String> mileModel, BaseErrorObserver<ResponseMap> observer) {
        // Unlike the other methods, this one is not a single GatewayRequest call. The emitter is
        // handed to applyZaldaRixRefund with mileModel and item, and the resulting stream is
        // subscribed through GatewayRequest.subscribeWithLifecycle under the given tag. The order
        // of the two model arguments is swapped relative to this method's signature.
        return GatewayRequest.subscribeWithLifecycle(tag, Flowable.create(emitter -> applyZaldaRixRefund(mileModel, item, emitter), BackpressureStrategy.BUFFER), observer);
    }

    // 查询历史行程
    public Flowable<JSONObject> queryHistoryTrips(Map<String, Object> params) {
        return callProcedure("ACTrip", "qryHisTrips", params);
    }

    /* ****** 行李查询 ******/
    public Disposable queryBaggageStatus(Object tag, TravelBaggageModel model, String couponNo, BaseErrorObserver<BaggageStatusModel> baseErrorObserver) {
        return GatewayRequest.create("ACTrip", "qryBagStatus")
                .addStringParam("ticketNumber", model.getTicketNumber())
                .addStringParam("couponNumber", model.getCouponNumber())
                .addStringParam("airlineCode", model.getAirlineCode())
                .addStringParam("flightNumber", model.getFlightNum())
                .addStringParam("departureCode", model.getDepartName())
                .addStringParam("depDate", model.getDepartDate())
                .addStringParam("airportCode", model.getArrivalName())
                .addStringParam("bagTag", couponNo)
                .request(tag, baseErrorObserver);
    }

    // 查航班
    public Flowable<JSONObject> queryFlights(Map<String, Object> paramsMap) {
        return callProcedure("ACNonVol", "queryFlights", paramsMap);
    }

    // cip用户认证
    public Disposable authenticateCipTypeTwo(Object tag, BaseErrorObserver<ResponseMap> observer) {
        // Same endpoint as authenticateCompanyEmail, but with qryType "2" and no other parameters.
        return GatewayRequest.create("ACTrip", "cipAuthenticate")
                .addStringParam("qryType", "2")
                .request(tag, observer);
    }

    // 根据nickName查询用户
    public Flowable<JSONObject> queryUserByNickName(Map<String, Object> params) {
        return callProcedure("ACCommunity", "qureryUserByNickName", params);
    }

    // 去退票.
    public Flowable<JSONObject> refundTicketBack(Map<String, Object> params) {
        return callProcedure("ACRefund", "ticketRefundBack", params);
    }

    // 查询钱包
    public Flowable<JSONObject> queryWallet(Map<String, Object> params) {
        return callProcedure("ACMemberInfo", "walletQuery", params);
    }

    // 主餐预定
    public Disposable bookMeals(Object tag, TravelModel travelModel, MealServiceModel serviceModel, CommonContactsModel commonContactsModel, BaseErrorObserver<TravelServiceApplyingModel> baseErrorObserver) {
        return GatewayRequest.create("ACSerOrder", "bookMeals")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("mobileSysver", DeviceUtils.getDeviceId())
                .addStringParam("passengerID", travelModel.getCertid())
                .addStringParam("IdentifyKind", travelModel.getCerttype())
                .addStringParam("mobileType", "Android")
                .addStringParam("arrivalAirport", travelModel.getArrivalairportname())
                .addStringParam("departureAirport", travelModel.getDepartureairportname())
                .addStringParam("ticketNo", travelModel.getTicketNumber())
                .addStringParam("firstMealCode", serviceModel.getMEAL_ID())
                .addStringParam("mealClass", serviceModel.getMEAL_CATAGORY_NAME())
                .addStringParam("contactFirstName", commonContactsModel.getContactLastName() + commonContactsModel.getContactFirstName())
                .addStringParam("areaCode", commonContactsModel.getAreaCode())
                .addStringParam("passengerMobilePhone", commonContactsModel.getContactPhone())
                .addStringParam("mail", commonContactsModel.getEmail())
                .addParams(travelModel.toAirMap())
                .request(tag, baseErrorObserver);
    }

    public Disposable getCarbonEcologyExtMeal(Object tag, String ticketNo, String certificateNo, BaseErrorObserver<RalviRioMealListDetailModel> observer) {
        return GatewayRequest.create("ACSerOrder", "carbonEcologyGetExtMeal")
                .addStringParam("userID", UserSession.getUserCode())
                .addStringParam("cardNumber", UserSession.getRefreshToken())
                .addStringParam("ticketNo", ticketNo)
                .addStringParam("certNo", certificateNo)
                .request(tag, observer);
    }

    // Wifi预定
    public Disposable createWifiOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "createWifiOrder").addParams(params)
                .request(tag, observer);
    }

    // 银联验证号码。
    public Disposable verifyUnionpayNew(Object tag, String phone, String areaCode, String veriCode, String name, String cid, String cardNo, String swithcFlag, BaseErrorObserver<ResponseMap> observer) {
        // mId comes from UserSession.getStatusText(), and the switch flag is sent under the key
        // "type".
        return GatewayRequest.create("ACReset", "doNewUnionpayVerify")
                .addStringParam("mId", UserSession.getStatusText())
                .addStringParam("vipCard", UserSession.getRefreshToken())
                .addStringParam("phone", phone)
                .addStringParam("areaCode", areaCode)
                .addStringParam("veriCode", veriCode)
                .addStringParam("name", name)
                .addStringParam("cid", cid)
                .addStringParam("cardNo", cardNo)
                .addStringParam("type", swithcFlag)
                .request(tag, observer);
    }

    // 查询当前可购买的行李额信息
    public Flowable<JSONObject> getBaggageStepPrice(Map<String, Object> params) {
        return callProcedure("ACPayBaggage", "getBaggageStepPrice", params);
    }

    // 查询个人预约行程列表
    public Flowable<JSONObject> getNewTripList(Map<String, Object> params) {
        return callProcedure("ACTrip", "getNewTripList", params);
    }

    // 查询行程
    public Flowable<JSONObject> getTripDetailLamp(Map<String, Object> params) {
        return callProcedure("ACTrip", "getTripDetailLamp", params);
    }

    // 里程升舱订单退票校验
    public Disposable refundZaldaRixValidity(Object tag, String regisNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACNonVol", "mileUpgRefundValidity")
                .addStringParam("registerNumber", regisNumber)
                .request(tag, observer);
    }

    // 查询终身卡
    public Disposable queryLifeTimeCard(Object tag, BaseErrorObserver<LifeTimeCardModel> observer) {
        // memberNumber and crmMemberId are both taken from UserSession at call time.
        return GatewayRequest.create("ACMemberInfo", "accQuery")
                .addStringParam("memberNumber", UserSession.getRefreshToken())
                .addStringParam("crmMemberId", UserSession.getStatusText())
                .setDataField("infos")
                .request(tag, observer);
    }

    // 查询银行信息
    public Flowable<JSONObject> queryBankInfo(Map<String, Object> paramsMap) {
        return callProcedure("ACActivity", "queryBankInfo", paramsMap);
    }

    // 查航班状态
    public Flowable<JSONObject> queryFltStatusTracking(Map<String, Object> paramsMap) {
        return callProcedure("ACElveLix", "queryFltStatusTracking", paramsMap);
    }

    // cip用户认证
    public Disposable authenticateCipTypeFive(Object tag, BaseErrorObserver<ResponseMap> observer) {
        // Same endpoint as authenticateCompanyEmail, but with qryType "5" and no other parameters.
        return GatewayRequest.create("ACTrip", "cipAuthenticate")
                .addStringParam("qryType", "5")
                .request(tag, observer);
    }

    // 重打登机牌
    public Disposable reprintBoardingPass(Object tag, Map<String, Object> paramsMap, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCheckIn", "rePrintBoardPassSpeed")
                .addParamMap(paramsMap)
                .request(tag, observer);
    }

    // 机票退票费查询
    public Flowable<JSONObject> queryTicketRefundFee(Map<String, Object> paramsMap) {
        return callProcedure("ACRefund", "ticketRefundFee", paramsMap);
    }

    public Disposable queryWifiOrderDetail(Object tag, String orderNumber, BaseErrorObserver<AirNetWorkVoucherDetailModel> observer) {
        // The order number is wrapped in a fresh ResponseMap under the key registerNumber before
        // it is added.
        return GatewayRequest.create("ACSerOrder", "wifiOrderDetail")
                .addParams(ResponseMap.empty().putString("registerNumber", orderNumber))
                .setDataField("orderMap")
                .request(tag, observer);
    }

    // 行李取消
    public Flowable<JSONObject> refundBaggageService(Map<String, Object> params) {
        return callProcedure("ACPayBaggage", "bagRefundService", params);
    }

    // 证件切换
    public Flowable<JSONObject> switchCertificate(Map<String, Object> params) {
        return callProcedure("ACMemberInfo", "CertificateSwitch", params);
    }

    public Flowable<JSONObject> queryCreditRate(Map<String, Object> params) {
        return callProcedure("ACPersonalCenter", "creditRateQuery", params);
    }

    // 上传身份证
    public Flowable<JSONObject> uploadIdentityUser(Map<String, Object> params) {
        return callProcedure("ACMileage", "doUploadIdtUserIdentit", params);
    }

    // 查询升舱行程
    public Disposable pickUpUpgradeTrip(Object tag, int OrderType, BaseErrorObserver<TravelServiceListModel> baseErrorObserver) {
        // The parameters match queryPickUpTrip, but the service is ACUpgFlt and there is no branch
        // on the order type.
        return GatewayRequest.create("ACUpgFlt", "pickUpTrip")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("vipCard", UserSession.getRefreshToken())
                .addIntParam("registerType", OrderType)
                .request(tag, baseErrorObserver);
    }

    public OkHttpClient getHttpClient() {
        // Returns whatever client RetrofitClient.INSTANCE holds, so callers share it rather than
        // getting a new one.
        return RetrofitClient.INSTANCE.getOkHttpClient();
    }

    public Disposable getTicketImage(Object tag, Map<String, Object> find2OneStayParams, BaseErrorObserver<TicketImageBean> observer) {
        // Same service method as getTripDetailLamp, but read into a TicketImageBean through a tag
        // and observer.
        return GatewayRequest.create("ACTrip", "getTripDetailLamp")
                .addParamMap(find2OneStayParams)
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryMileageExtensionHisSignup(Map<String, Object> paramsMap) {
        return callProcedure("ACActivity", "mileageExtensionHisSignupQuery", paramsMap);
    }
}
