package app.api;

import app.common.CommonParams;
import app.net.BaseErrorObserver;
import app.net.GatewayRequest;
import app.net.ResponseMap;
import app.user.UserSession;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.model.AirBabyDetailsModel;
import com.zalnolia.talrarix.model.AirBusTransportModel;
import com.zalnolia.talrarix.model.AirRailTransportModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.GoldExchangeRecordModel;
import com.zalnolia.talrarix.model.GoldWinningRecordModel;
import com.zalnolia.talrarix.model.MealServiceRequestModel;
import com.zalnolia.talrarix.model.MealServiceResModel;
import com.zalnolia.talrarix.model.MemberEquityModel;
import com.zalnolia.talrarix.model.MessageListModel;
import com.zalnolia.talrarix.model.MileageCalculatorModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceApplyingModel;
import com.zalnolia.talrarix.model.DrateVelModel;
import com.zalnolia.talrarix.model.WrongTicketModel;
import com.zalnolia.talrarix.model.ZhiYinMileageModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeOrderDetailModel;
import com.zalnolia.talrarix.model.compensate.CompensateInfoModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorDetailsModel;
import com.zalnolia.talrarix.model.refund.RefundReasonModel;
import java.util.List;
import java.util.Map;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import org.json.JSONObject;

import app.net.callback.b;

// Request builders for order, invoice, passenger, baggage and activity gateway calls.
public class ServiceApi {

    /**
     * Two request styles share this class. Methods returning b build the body here and bind it to
     * tag and observer. Methods returning Flowable<JSONObject> pass a caller-built map to callProcedure
     * unchanged, so the caller owns every key in it.
     */
    public b sendRegisterCheckCode(Object tag, String phoneNumber, BaseErrorObserver<ResponseMap> observer) {
        // The lang value comes from LocaleUtils.getRegion() at call time. A locale change only
        // affects requests built after it.
        return GatewayRequest.create("ACSerOrder", "sendCheckCode")
                .addStringParam("registerNumber", phoneNumber)
                .addStringParam("lang", LocaleUtils.getRegion())
                .request(tag, observer);
    }

    public b uploadRefundReason(Object tag, String orderNo, String ticketNo, RefundReasonModel model, BaseErrorObserver<ResponseMap> observer) {
        // uploadRefundMaterial takes the model first, then orderNo and ticketNo. That is not the
        // order of this method's own parameters, so keep the two orders straight when editing
        // either signature.
        return GatewayRequest.subscribeWithLifecycle(tag, Flowable.create(emitter -> uploadRefundMaterial(model, orderNo, ticketNo, emitter), BackpressureStrategy.BUFFER), observer);
    }

    public b postInvoiceTravel(Object tag, CommonInvoiceTitleModel invoiceTitleModel, String postAge, String orderID, String productName, String cellPhone, String remark, String email, BaseErrorObserver<ResponseMap> observer) {
        // invoiceTitleModel must be non-null. Seven of its getters are dereferenced directly, so a
        // null model throws NullPointerException before any request is built.
        return GatewayRequest.create("ACSerOrder", "postInvoiceTravel")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("invoiceTitle", invoiceTitleModel.getINVOICE_RISE())
                .addIntParam("invoiceTitleType", invoiceTitleModel.getINVOICE_TYPE())
                .addStringParam("invoiceContent", postAge)
                .addStringParam("orderNo", orderID)
                .addStringParam("invoiceEmail", email)
                .addStringParam("perAmount", productName)
                .addStringParam("taxIDNumber", invoiceTitleModel.getTAXPALAER_INVOICE())
                .addStringParam("registAddress", invoiceTitleModel.getADDRESS())
                .addStringParam("registPhone", invoiceTitleModel.getPHONE_NO())
                .addStringParam("openBank", invoiceTitleModel.getOPENING_BANK())
                .addStringParam("bankAccount", invoiceTitleModel.getBANK_CARD())
                .addStringParam("phone", cellPhone)
                .request(tag, observer);
    }

    public b cancelDoubleCityOrder(Object tag, String orderNo, BaseErrorObserver<ResponseMap> observer) {
        // This procedure takes the order number under the snake_case key register_number. Other
        // calls in this class use registerNumber, so copy the key from the matching procedure, not
        // from a neighbour.
        return GatewayRequest.create("ACSerOrder", "cancelDoubleCityOrder")
                .addStringParam("register_number", orderNo)
                .request(tag, observer);
    }

    public b connectTravelDetailCheckIn(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCheckIn", "connectTravelDetailCheckIn")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> refundCreateOrder(Map<String, Object> bodyParams) {
        // The procedure name carries a prefix that the Java method name drops. The gateway matches
        // the string as written.
        return callProcedure("ACMileage", "newdoRefundCreateOrder", bodyParams);
    }

    public Flowable<JSONObject> getAvailableServiceByQuery(Map<String, Object> bodyParams) {
        // Same procedure as getAvailableServiceByBody, reached through callProcedure with a plain
        // map instead of the builder. Both must send the keys the procedure expects.
        return callProcedure("ACPaySelSeat", "getAvailableService", bodyParams);
    }

    public b queryNewMealInfo(Object tag, int logFlag, TravelModel travelModel, String mealTypeSn, MealServiceRequestModel serviceModel, BaseErrorObserver<MealServiceResModel> observer) {
        // serviceModel and travelModel must both be non-null, since getters on each are called
        // unconditionally.
        return GatewayRequest.create("ACSerOrder", "queryNewMealInfo")
                .addStringParam("flightTime", serviceModel.getFlightTime())
                .addIntParam("registerType", logFlag)
                .addStringParam("passengerType", serviceModel.getPassengerType())
                .addParam("avMealList", JsonUtils.parseMapList(serviceModel.getAvMealList()))
                .addStringParam("orgCity", travelModel.getDepartureairportname())
                .addStringParam("mealType", "A")
                .addStringParam("fltno", travelModel.getFlightNo())
                .addStringParam("depcode", travelModel.getArrivalairportname())
                .addStringParam("cabin", travelModel.getCabin())
                .addStringParam("mealTypeSn", mealTypeSn)
                .request(tag, observer);
    }

    public Flowable<JSONObject> getTeamProductDetail(Map<String, Object> bodyParams) {
        return callProcedure("ACOrder", "getTeamProductDetail", bodyParams);
    }

    public Flowable<JSONObject> qryEvCompensation(Map<String, Object> bodyParams) {
        return callProcedure("ACActivity", "qryEvCompensation", bodyParams);
    }

    public Flowable<JSONObject> queryNewAccountDetail(Map<String, Object> bodyParams) {
        return callProcedure("ACPayWallet", "queryNewAccountDetail", bodyParams);
    }

    public b queryEquityProductOrderInfo(Object tag, String orderNo, BaseErrorObserver<WelneDorDetailsModel> observer) {
        return GatewayRequest.create("ACSerOrder", "queryEquityProductOrderInfo")
                .addStringParam("register_number", orderNo)
                .setDataField("orderInfo")
                .request(tag, observer);
    }

    public Flowable<JSONObject> querySeatImgByPnr(Map<String, Object> bodyParams) {
        return callProcedure("ACPaySelSeat", "querySeatImgByPnr", bodyParams);
    }

    public b qryLuckyList(Object tag, BaseErrorObserver<List<GoldWinningRecordModel>> observer) {
        // The coin-related calls here both add the extra value "GoldCoin" and read a named field
        // from the response. Keep them paired if one of them changes.
        return GatewayRequest.create("ACSignV30", "qryLuckyList")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("vipCard", UserSession.getRefreshToken())
                .setExtraValue("GoldCoin")
                .setDataField("prizeMapList")
                .request(tag, observer);
    }

    public b postBufferedWithDefaults(Object tag, BaseErrorObserver<ResponseMap> observer) {
        // The map starts empty and receives the login parameters once, here, when the method is
        // called. Login state that changes afterwards is not reflected in this request.
        ResponseMap params = ResponseMap.empty();
        params.putAll(CommonParams.getLoginParams());
        // params is captured by the lambda. Anything added to it after this line but before
        // emitRequest runs would also be sent.
        Flowable<ResponseMap> flowable = Flowable.create(emitter -> emitRequest(params, emitter), BackpressureStrategy.BUFFER);
        return GatewayRequest.subscribeWithLifecycle(tag, flowable, observer);
    }

    public Flowable<JSONObject> userCancelCheck(Map<String, Object> bodyParams) {
        return callProcedure("ACAccount", "userCancelCheck", bodyParams);
    }

    public b createUpgradeCouponOrder(Object tag, DrateVelModel model, CommonContactsModel contactsModel, BaseErrorObserver<ResponseMap> observer) {
        // The procedure string is spelled "createUpgradecouponOrder", with a lower-case c. It must
        // match the gateway exactly, so do not align it with the method name.
        return GatewayRequest.create("ACSerOrder", "createUpgradecouponOrder")
                .addStringParam("person_id", UserSession.getUserCode())
                .addStringParam("mId", UserSession.getStatusText())
                .addStringParam("vip_card", UserSession.getRefreshToken())
                .addStringParam("contact_person", contactsModel.getContactName())
                .addStringParam("contact_phone", contactsModel.getContactPhone())
                .addStringParam("area_code", contactsModel.getAreaCode())
                .addStringParam("product_code", model.getPRODUCT_CODE())
                .addStringParam("is_self", model.getIsSelf())
                .addStringParam("batch_code", model.getBATCH_CODE())
                .addStringParam("password", model.getPassword())
                .addStringParam("verificationCode", model.getVerificationCode())
                .addStringParam("businessType", "15")
                .addStringParam("userLoginPhone", model.getUserLoginPhone())
                .addStringParam("userLoginAreaCode", model.getUserLoginAreaCode())
                .addStringParam("couponCode", model.getCouponCode())
                .addStringParam("payFlag", model.getPayFlag())
                .request(tag, observer);
    }

    public Flowable<JSONObject> cancelUpgFltOrder(Map<String, Object> bodyParams) {
        return callProcedure("ACUpgFlt", "cancelUpgFltOrder", bodyParams);
    }

    public Flowable<JSONObject> createKVProduct(Map<String, Object> bodyParams) {
        // The gateway name is "creatKVProduct", which differs from the method name. Keep the
        // string as written.
        return callProcedure("ACSerOrder", "creatKVProduct", bodyParams);
    }

    public Flowable<JSONObject> doRefundPrepaidCard(Map<String, Object> bodyParams) {
        // The gateway name ends in "Prepaidcard" with a lower-case c. Keep the string as written.
        return callProcedure("ACPayWallet", "doRefundPrepaidcard", bodyParams);
    }

    public b getAvailableServiceByBody(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        // Builder counterpart of getAvailableServiceByQuery. It sends the caller's ResponseMap as
        // the body, with nothing added.
        return GatewayRequest.create("ACPaySelSeat", "getAvailableService")
                .addParams(params)
                .request(tag, observer);
    }

    public b memberRightsQuery(Object tag, BaseErrorObserver<List<MemberEquityModel>> observer) {
        return GatewayRequest.create("ACMemberInfo", "memberRightsQuery").setDataField("infos").request(tag, observer);
    }

    public Flowable<JSONObject> getTeamTax(Map<String, Object> bodyParams) {
        return callProcedure("ACOrder", "getTeamTax", bodyParams);
    }

    public Flowable<JSONObject> login(Map<String, Object> bodyParams) {
        return callProcedure("ACLogin", "login", bodyParams);
    }

    public Flowable<JSONObject> qryEvCompensationAndBalancesInfo(Map<String, Object> bodyParams) {
        return callProcedure("ACActivity", "qryEvCompensationAndBalancesInfo", bodyParams);
    }

    public Flowable<JSONObject> queryActivityList(Map<String, Object> bodyParams) {
        return callProcedure("ACPhoenix", "queryActivityList", bodyParams);
    }

    public b queryOverWeightBagOrderDetail(Object tag, String registerNumber, BaseErrorObserver<PelraViaDetailsModel> observer) {
        return GatewayRequest.create("ACPayBaggage", "queryOverWeightBagOrderDetail").addStringParam("registerNumber", registerNumber).setDataField("result").request(tag, observer);
    }

    public b getSurveyOldTkt(Object tag, BaseErrorObserver<ResponseMap> observer) {
        // The procedure string ends in upper-case "TKT", unlike the method name.
        return GatewayRequest.create("ACActivity", "getSurveyOldTKT")
                .addStringParam("vipCard", UserSession.getRefreshToken())
                .addStringParam("userId", UserSession.getUserCode())
                .request(tag, observer);
    }

    public b getTicketDetailed(Object tag, ResponseMap params, BaseErrorObserver<WrongTicketModel> observer) {
        return GatewayRequest.create("ACFlight", "getTicketDetailed")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> querySpecialTicket(Map<String, Object> bodyParams) {
        return callProcedure("ACMCommon", "specialticket", bodyParams);
    }

    public b userCancelCheckPassword(Object tag, String password, BaseErrorObserver<ResponseMap> observer) {
        // The gateway name has an upper-case W in "PassWord". Keep the string as written.
        return GatewayRequest.create("ACMemberInfo", "userCancelCheckPassWord")
                .addStringParam("password", password)
                .request(tag, observer);
    }

    public b changeTicketName(Object tag, WrongTicketModel model, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACFlight", "changeTicketName")
                .addStringParam("surname", model.getSurname())
                .addStringParam("givenName", model.getGivenname())
                .addStringParam("surnameNew", model.getSurnameNew())
                .addStringParam("givenNameNew", model.getGivenNameNew())
                .addStringParam("ticketNo", model.getTicketNumbers())
                .addStringParam("pnr", model.getPnr())
                .request(tag, observer);
    }

    public Flowable<JSONObject> cancelUpgradeOrder(Map<String, Object> bodyParams) {
        return callProcedure("ACUpgFlt", "cancelUpgradeOrder", bodyParams);
    }

    public Flowable<JSONObject> createBagToHomeOrder(Map<String, Object> bodyParams) {
        return callProcedure("ACSerOrder", "createBagToHomeOrder", bodyParams);
    }

    public Flowable<JSONObject> doRegisterCredit(Map<String, Object> bodyParams) {
        return callProcedure("ACPayWallet", "doRegisterCredit", bodyParams);
    }

    public b getAvailableUnavailableMileage(Object tag, BaseErrorObserver<ZhiYinMileageModel> observer) {
        // rulename is always "1".
        return GatewayRequest.create("ACElectronicmonthly", "getAvailableUnavailableMileage")
                .addStringParam("rulename", "1")
                .addStringParam("memberNumber", UserSession.getRefreshToken())
                .request(tag, observer);
    }

    public b queryMessageListByVarietyNew(Object tag, int index, int count, int variety, BaseErrorObserver<MessageListModel> observer) {
        // index and count are sent unchanged as pageno and pagesize. Paging is entirely up to the
        // caller, and no bounds are checked here.
        return GatewayRequest.create("ACMsgCenter", "queryMessageListByVarietyNew")
                .addStringParam("userId", UserSession.getUserCode())
                .addIntParam("pageno", index)
                .addIntParam("pagesize", count)
                .addIntParam("msgVariety", variety)
                .addStringParam("type", "new")
                .addStringParam("firstLogin", UserSession.getFirstLoginDate())
                .request(tag, observer);
    }

    public Flowable<JSONObject> getTicketImageOtherService(Map<String, Object> bodyParams) {
        // The gateway name has a "New" suffix that the method name drops.
        return callProcedure("ACTrip", "getTicketImageOtherServiceNew", bodyParams);
    }

    public Flowable<JSONObject> getConnectTravelTwo(Map<String, Object> bodyParams) {
        // The gateway name has the mixed-case prefix "neW". Keep the string as written.
        return callProcedure("ACCheckIn", "neWgetConnectTravelTwo", bodyParams);
    }

    public Flowable<JSONObject> qryEvCompensationDetailInfo(Map<String, Object> bodyParams) {
        return callProcedure("ACActivity", "qryEvCompensationDetailInfo", bodyParams);
    }

    public Flowable<JSONObject> queryAddress(Map<String, Object> bodyParams) {
        return callProcedure("ACNorthAmerica", "queryAddress", bodyParams);
    }

    public b qryExchangeInfos(Object tag, BaseErrorObserver<List<GoldExchangeRecordModel>> observer) {
        return GatewayRequest.create("ACSignV30", "qryExchangeInfos")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("vipCard", UserSession.getRefreshToken())
                .setExtraValue("GoldCoin")
                .setDataField("exchangeInfos")
                .request(tag, observer);
    }

    public b getSurveyH5UrlToAllSer(Object tag, String ticketNo, String segmentSeq, String flightNo, BaseErrorObserver<ResponseMap> observer) {
        // segmentSeq is sent under the key "oc", and the user code under "userID" with an
        // upper-case D. That differs from the "userId" key used elsewhere in this class.
        return GatewayRequest.create("ACActivity", "getSurveyH5UrlToAllSer")
                .addStringParam("ticketNo", ticketNo)
                .addStringParam("oc", segmentSeq)
                .addStringParam("flightNo", flightNo)
                .addStringParam("userID", UserSession.getUserCode())
                .request(tag, observer);
    }

    public b quickCheckZone(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACNonVol", "quickCheckZone")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryStarLeagueTransitByFlight(Map<String, Object> bodyParams) {
        return callProcedure("ACActivity", "queryStarLeagueTransitByFlight", bodyParams);
    }

    public Flowable<JSONObject> userCancelSubmit(Map<String, Object> bodyParams) {
        return callProcedure("ACAccount", "userCancelSubmit", bodyParams);
    }

    public b applyBusService(Object tag,
                             TravelModel model,
                             AirBusTransportModel airBusTransportModel,
                             CommonContactsModel contactsModel,
                             BaseErrorObserver<TravelServiceApplyingModel> observer) {
        // Bus requests share the applyBusAndTrainService procedure with applyRailService. This
        // method marks them with transportType "BUS" and serviceType 30, where rail uses 31.
        // Changing either value changes how the request is classified.
        return GatewayRequest.create("ACSerOrder", "applyBusAndTrainService")
                .addStringParam("pickType", airBusTransportModel.getPickType())
                .addStringParam("ticketNo", model.getTicketNumber())
                .addStringParam("passagerName", model.getPassengerName())
                .addStringParam("depTime", model.getDeparturetime())
                .addStringParam("airlineCode", model.getDepartureairportname() + model.getArrivalairportname())
                .addStringParam("requestFrom", "CAAPP")
                .addStringParam("IdentifyNo", model.getCertid())
                .addStringParam("busOriCity", airBusTransportModel.getOriCity())
                .addStringParam("busDesCity", airBusTransportModel.getDesCity())
                .addStringParam("busNumber", airBusTransportModel.getSelectModel().getTransportNo())
                .addStringParam("takeBusDate", airBusTransportModel.getSelectModel().getSendDate())
                .addStringParam("busSendTime", airBusTransportModel.getSelectModel().getSendTime())
                .addStringParam("busArriveTime", airBusTransportModel.getSelectModel().getArrivedTime())
                .addStringParam("takeBusMinutes", airBusTransportModel.getSelectModel().getTakeMinutes())
                .addStringParam("busPrice", airBusTransportModel.getSelectModel().getPayPrice())
                .addStringParam("busProviderContact", airBusTransportModel.getProviderContact())
                .addStringParam("user_id", UserSession.getUserCode())
                .addStringParam("mobilePhone", contactsModel.getContactPhone())
                .addStringParam("contactName", contactsModel.getContactLastName() + contactsModel.getContactFirstName())
                .addStringParam("areaCode", contactsModel.getAreaCode())
                .addStringParam("mail", contactsModel.getEmail())
                .addStringParam("mobile_type", "Android")
                .addStringParam("mobile_sys_ver", DeviceUtils.getDeviceId())
                .addStringParam("transportType", "BUS")
                .addIntParam("serviceType", 30)
                .addStringParam("depDate", model.getDeparturedate() + " " + model.getDeparturetime())
                .addStringParam("arriveDate", model.getArrivaldate() + " " + model.getArrivaltime())
                .addStringParam("accept_way", "1")
                .addStringParam("ffpType", "N")
                .addStringParam("clazz", model.getCabin())
                .addStringParam("oriCity", model.getDepartureairportname())
                .addStringParam("desCity", model.getArrivalairportname())
                .addStringParam("serviceDate", null)
                .addParams(model.toAirMap())
                .request(tag, observer);
    }

    public b cancelUpgradeCouponOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        // Like cancelDoubleCityOrder, this call uses the snake_case key register_number.
        return GatewayRequest.create("ACSerOrder", "cancelUpgradeCouponOrder")
                .addStringParam("register_number", registerNumber)
                .request(tag, observer);
    }

    public b createCarbonOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "createCarbonOrder")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> doRepayment(Map<String, Object> bodyParams) {
        return callProcedure("ACPayWallet", "doRepayment", bodyParams);
    }

    public b getBagToHomeArrDate(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "getBagToHomeArrDate")
                .addParams(params)
                .request(tag, observer);
    }

    public b queryMessageSkipParam(Object tag, String msgId, int flag, String channelCode, BaseErrorObserver<?> observer) {
        return GatewayRequest.create("ACMsgCenter", "queryMessageSkipParam")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("msgId", msgId)
                .addIntParam("msgVariety", flag)
                .addStringParam("skipType", channelCode)
                .request(tag, observer);
    }

    public b queryNewOrderDetail(Object tag, ResponseMap params, BaseErrorObserver<TicketDetailsModel> observer) {
        // The caller's params come first. loginFlag "1", version "3" and the resbean data field
        // are then always added by this method.
        return GatewayRequest.create("ACOrder", "newOrderDetail")
                .addParams(params)
                .addStringParam("loginFlag", "1")
                .addStringParam("version", "3")
                .setDataField("resbean")
                .request(tag, observer);
    }

    public Flowable<JSONObject> logout(Map<String, Object> bodyParams) {
        return callProcedure("ACLogin", "logout", bodyParams);
    }

    public Flowable<JSONObject> queryFavFlightListVer6(Map<String, Object> bodyParams) {
        return callProcedure("ACElveLix", "queryFavFlightListVer6", bodyParams);
    }

    public b queryNewOrderList(Object tag, OrderExtraModel extraModel, BaseErrorObserver<List<AirBabyDetailsModel>> observer) {
        // REGISTER_TYPE is sent as an int and REGISTER_NUMBER as a string. extraModel must be
        // non-null.
        return GatewayRequest.create("ACOrder", "newOrderList")
                .addStringParam("orderNumber", extraModel.getREGISTER_NUMBER())
                .addIntParam("registerType", extraModel.getREGISTER_TYPE())
                .setDataField("orderList")
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryExtAddressInfo(Map<String, Object> bodyParams) {
        return callProcedure("ACMemberInfo", "queryExtAddressInfo", bodyParams);
    }

    /**
     * Apart from the five arguments, every value is read from UserSession at build time. Session
     * fields that are not loaded go out as whatever their getters return.
     */
    public b getEvReceiveActivateInfo(Object tag, String flightDate, String flightCode, String ticketNo, String segmentSeq, String activityType, BaseErrorObserver<CompensateInfoModel> observer) {
        return GatewayRequest.create("ACActivity", "getEvReceiveActivateInfo")
                .addStringParam("firstNameCN", UserSession.getCardNumber())
                .addStringParam("lastNameCN", UserSession.getLoginName())
                .addStringParam("firstName", UserSession.getLoginChannel())
                .addStringParam("lastName", UserSession.getMileageBalance())
                .addStringParam("gerder", UserSession.getAvatarUrl())
                .addStringParam("email", UserSession.getNationality())
                .addStringParam("areaCode", UserSession.getBindPhone())
                .addStringParam("phoneNumber", UserSession.getUserId())
                .addStringParam("memberNumber", UserSession.getRefreshToken())
                .addStringParam("flightDate", flightDate)
                .addStringParam("flightCode", flightCode)
                .addStringParam("ticketCode", ticketNo)
                .addStringParam("seatNumber", segmentSeq)
                .addStringParam("isTripRequest", activityType)
                .request(tag, observer);
    }

    public Flowable<JSONObject> quickCreateOrder(Map<String, Object> bodyParams) {
        return callProcedure("ACNonVol", "quickCreateOrder", bodyParams);
    }

    public Flowable<JSONObject> queryStarLeagueTransit(Map<String, Object> bodyParams) {
        return callProcedure("ACActivity", "queryStarLeagueTransit", bodyParams);
    }

    public b validCardBagToHome(Object tag, String card, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "validCardBagToHome")
                .addStringParam("idCard", card)
                .request(tag, observer);
    }

    public b applyRailService(Object tag,
                              TravelModel model,
                              AirRailTransportModel airRailTransportModel,
                              CommonContactsModel contactsModel,
                              BaseErrorObserver<TravelServiceApplyingModel> observer) {
        // Rail requests use the same procedure as applyBusService, but with serviceType 31.
        // transportType comes from getSerType() rather than a fixed string.
        return GatewayRequest.create("ACSerOrder", "applyBusAndTrainService")
                .addStringParam("pickType", airRailTransportModel.getSelectModel().getPickType())
                .addStringParam("ticketNo", model.getTicketNumber())
                .addStringParam("passagerName", model.getPassengerName())
                .addStringParam("depTime", model.getDeparturetime())
                .addStringParam("airlineCode", model.getDepartureairportname() + model.getArrivalairportname())
                .addStringParam("requestFrom", "CAAPP")
                .addStringParam("IdentifyNo", model.getCertid())
                .addStringParam("busOriCity", airRailTransportModel.getSelectModel().getBusOriCityCode())
                .addStringParam("busDesCity", airRailTransportModel.getSelectModel().getBusDesCityCode())
                .addStringParam("busNumber", airRailTransportModel.getSelectModel().getBusBumber())
                .addStringParam("takeBusDate", airRailTransportModel.getSelectModel().getTakeBusDate())
                .addStringParam("busSendTime", airRailTransportModel.getSelectModel().getBusSendTime())
                .addStringParam("busArriveTime", airRailTransportModel.getSelectModel().getBusArriveTime())
                .addStringParam("takeBusMinutes", airRailTransportModel.getSelectModel().getTakeBusMinutes())
                .addStringParam("busPrice", airRailTransportModel.getSelectModel().getBusPrice())
                .addStringParam("busProviderContact", airRailTransportModel.getSelectModel().getBusProviderContact())
                .addStringParam("trainOriCity", airRailTransportModel.getSelectModel().getTrainOriCityCode())
                .addStringParam("trainDesCity", airRailTransportModel.getSelectModel().getTrainDesCityCode())
                .addStringParam("trainNumber", airRailTransportModel.getSelectModel().getTrainNo())
                .addStringParam("takeTrainDate", airRailTransportModel.getSelectModel().getTakeTrainDate())
                .addStringParam("trainSendTime", airRailTransportModel.getSelectModel().getTrainSendTime())
                .addStringParam("trainArriveTime", airRailTransportModel.getSelectModel().getTrainArriveTime())
                .addStringParam("takeTrainMinutes", airRailTransportModel.getSelectModel().getTakeTrainMinutes())
                .addStringParam("trainPrice", airRailTransportModel.getSelectModel().getTrainPrice())
                .addStringParam("trainProviderContact", airRailTransportModel.getSelectModel().getTrainProviderContact())
                .addStringParam("user_id", UserSession.getUserCode())
                .addStringParam("mobilePhone", contactsModel.getContactPhone())
                .addStringParam("contactName", contactsModel.getContactLastName() + contactsModel.getContactFirstName())
                .addStringParam("areaCode", contactsModel.getAreaCode())
                .addStringParam("mail", contactsModel.getEmail())
                .addStringParam("mobile_type", "Android")
                .addStringParam("mobile_sys_ver", DeviceUtils.getDeviceId())
                .addStringParam("transportType", airRailTransportModel.getSerType())
                .addIntParam("serviceType", 31)
                .addStringParam("depDate", model.getDeparturedate() + " " + model.getDeparturetime())
                .addStringParam("arriveDate", model.getArrivaldate() + " " + model.getArrivaltime())
                .addStringParam("accept_way", "1")
                .addStringParam("ffpType", "N")
                .addStringParam("clazz", model.getCabin())
                .addStringParam("oriCity", model.getDepartureairportname())
                .addStringParam("desCity", model.getArrivalairportname())
                .addStringParam("serviceDate", null)
                .addStringParam("transportNo", airRailTransportModel.getSelectModel().getTrainNo())
                .addParams(model.toAirMap())
                .request(tag, observer);
    }

    public b cancelVoucherOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "cancelVoucherOrder")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> createDoubleCityOrder(Map<String, Object> bodyParams) {
        return callProcedure("ACSerOrder", "createDoubleCityOrder", bodyParams);
    }

    public Flowable<JSONObject> doReplyFeed(Map<String, Object> bodyParams) {
        return callProcedure("ACFeedback", "doReplyFeed", bodyParams);
    }

    public b getBagToHomeDetail(Object tag, String orderNo, BaseErrorObserver<BaggageHomeOrderDetailModel> observer) {
        // The response body is read from the "data" field for BaggageHomeOrderDetailModel. Change
        // the field name and the observer type together.
        return GatewayRequest.create("ACSerOrder", "getBagToHomeDetail").addStringParam("registerNumber", orderNo).setDataField("data").request(tag, observer);
    }

    public b appreciationCalculator(Object tag, BaseErrorObserver<List<MileageCalculatorModel>> observer) {
        // key is sent as a fixed string literal on every call.
        return GatewayRequest.create("ACActivity", "appreciationCalculator")
                .addStringParam("key", "YOUR_CALCULATOR_KEY")
                .setDataField("list")
                .request(tag, observer);
    }

}
