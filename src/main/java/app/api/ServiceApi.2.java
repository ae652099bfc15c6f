package app.api;

import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.AirBusTransportExtraModel;
import com.zalnolia.talrarix.model.AirRailTransportExtraModel;
import com.zalnolia.talrarix.model.AirTransportExtraModel;
import com.zalnolia.talrarix.model.AirportParkingDetailsModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.HotelReservationEvaluationDetailsModel;
import com.zalnolia.talrarix.model.InvoiceHisListModel;
import com.zalnolia.talrarix.model.InvoiceListModel;
import com.zalnolia.talrarix.model.MileageIncreaseModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.ElvonixTransferDriverModel;
import com.zalnolia.talrarix.model.ElvonixTransferInvoiceDetailsModel;
import com.zalnolia.talrarix.model.ElvonixTransferInvoiceHistoryModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TwoCabinMealsDetailsModel;
import com.zalnolia.talrarix.model.DravofenDetailsModel;
import com.zalnolia.talrarix.model.DrateVelDetailsModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsListModel;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioAccountDetailsModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioCharityModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioFootprintModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioModel;
import com.zalnolia.talrarix.model.snapshot.SnapLikeFocusItemModel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import app.net.BaseErrorObserver;
import app.net.GatewayRequest;
import app.net.ResponseMap;

import org.json.JSONObject;

import app.net.callback.b;

import app.user.UserSession;

/**
 * 服务相关接口
 */
public class ServiceApi {

    /**
     * 获取列车大巴行程详情列表
     */
    public b queryBusLineInfo(Object initiator, TravelModel travel, BaseErrorObserver<AirBusTransportExtraModel> crossObserver) {
        // The flight number is plain concatenation: "CA" and "1234" give "CA1234", and a null part
        // becomes the text "null". This call and queryTrainLineInfo both send serviceType 30. They
        // differ in transportType ("BUS" here) and in the ctuUrl flag, which only the train call
        // sends.
        return GatewayRequest.create("ACSerOrder", "findBusLineInfoList")
                .addStringParam("takeOffTime", travel.getDeparturedate())
                .addIntParam("serviceType", 30)
                .addStringParam("passengerID", travel.getCertid())
                .addStringParam("ticketNo", travel.getTicketNumber())
                .addStringParam("flightNo", travel.getAirlinecode() + travel.getFlightnumber())
                .addStringParam("landOnCity", travel.getArrivalairportname())
                .addStringParam("takeOffCity", travel.getDepartureairportname())
                .addStringParam("transportType", "BUS")
                .request(initiator, crossObserver);
    }

    /**
     * 点评 -- 评价详情
     */
    public b getFeedbackContent(Object initiator, String registerNumber, BaseErrorObserver<HotelReservationEvaluationDetailsModel> crossObserver) {
        return GatewayRequest.create("ACActivity", "getFeedBackContent")
                .addStringParam("register_number", registerNumber)
                .request(initiator, crossObserver);
    }

    /**
     * 预估司机到达
     */
    public b estimateDriverArrive(Object initiator, String registerNumber, String orderNo, String orderStatus, BaseErrorObserver<ElvonixTransferDriverModel> crossObserver) {
        // serviceType is fixed at 28 here, while the line lookups use 30 and 15.
        return GatewayRequest.create("ACSerOrder", "newEstimateDriverArrive")
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("orderNo", orderNo)
                .addStringParam("orderStatus", orderStatus)
                .addIntParam("serviceType", 28)
                .setDataField("dataMap")
                .request(initiator, crossObserver);
    }

    /**
     * 查询卡交易记录
     */
    public Flowable<JSONObject> getCardHistory(Map<String, Object> params) {
        // Plain-map calls like this one hand params to callProcedure as they are and return its
        // Flowable result. They add no fixed fields of their own.
        return callProcedure("ACPayWallet", "qryCardHistoryInfos", params);
    }

    /**
     * 银联在线支付方式
     */
    public Flowable<JSONObject> getUnionPaymentModes(Map<String, Object> params) {
        return callProcedure("ACPayWallet", "qryUnionPaymentModeInfos", params);
    }

    /**
     * 退款申请进度查询
     */
    public b getRefundInfos(Object initiator, PrepaidDetailsRequestModel querRequest, BaseErrorObserver<List<PrepaidDetailsListModel>> crossObserver) {
        // userId comes from the session. Every other field is copied from querRequest as given.
        return GatewayRequest.create("ACPayWallet", "qryRefundInfos")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("registerNumber", querRequest.getRegisterNumber())
                .addStringParam("accountId", querRequest.getAccountId())
                .addStringParam("requestNo", querRequest.getRequestNo())
                .addStringParam("ifGift", querRequest.getIfGift())
                .addStringParam("cardType", querRequest.getCardType())
                .setDataField("applyInfosList")
                .request(initiator, crossObserver);
    }

    /**
     * 查询开屏广告
     */
    public Flowable<JSONObject> queryOpenScreenAd(Map<String, Object> params) {
        return callProcedure("ACCommon", "queryOpenScreenAd", params);
    }

    /**
     * 查询两舱餐食详情
     */
    public b getNewMealByOrder(Object initiator, OrderExtraModel order, BaseErrorObserver<TwoCabinMealsDetailsModel> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "getNewMealByOrderNO")
                .addStringParam("ticketNo", order.getTICKET_NO())
                .addStringParam("passengerID", order.getIDENTITY_NO())
                .addStringParam("orderNo", order.getORDER_ID())
                .addStringParam("registerNumber", order.getREGISTER_NUMBER())
                .request(initiator, crossObserver);
    }

    /**
     * 查询奖励机票低价列表
     */
    public Flowable<JSONObject> searchRewardLowPriceList(Map<String, Object> params) {
        return callProcedure("ACRewardTicket", "searchRTlowPriceList", params);
    }

    /**
     * 社区修改用户信息接口
     */
    public Flowable<JSONObject> updateCommunityUser(Map<String, Object> params) {
        return callProcedure("ACCommunity", "updateUser", params);
    }

    /**
     * 里程支付
     */
    public b payMileage(Object initiator, ResponseMap mapParams, BaseErrorObserver<ResponseMap> crossObserver) {
        // The caller's map is the whole request body; nothing is added here, not even the session
        // user.
        return GatewayRequest.create("ACSerOrder", "payMileage")
                .addParams(mapParams)
                .request(initiator, crossObserver);
    }

    /**
     * 取消付费休息室订单
     */
    public b cancelPaidLounge(Object initiator, String registerNumber, BaseErrorObserver<ResponseMap> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "paidLoungeCancel")
                .addStringParam("registerNumber", registerNumber)
                .request(initiator, crossObserver);
    }

    /**
     * 非活动会员激活
     */
    public b inactivateMember(Object initiator, MileageIncreaseModel model, BaseErrorObserver<ResponseMap> crossObserver) {
        // The member id sent is whatever UserSession.getStatusText() returns. confirmMemberProcess
        // and transferPoints send the same value, so inactivate, confirm and transfer all refer to
        // one member. RelationNum comes from the model in all three.
        return GatewayRequest.create("ACReset", "inactiveProcess")
                .addStringParam("crmMemberId", UserSession.getStatusText())
                .addStringParam("RelationNum", model.getRelationNumber())
                .request(initiator, crossObserver);
    }

    /**
     * 行程页添加服务评价
     */
    public Flowable<JSONObject> doTripEvaluation(Map<String, Object> paramsMap) {
        return callProcedure("ACTrip", "doEvaluation", paramsMap);
    }

    /**
     * 获取机+车航段行程详情
     */
    public b queryTrainLineInfo(Object initiator, TravelModel travel, BaseErrorObserver<AirRailTransportExtraModel> crossObserver) {
        // The same request as queryBusLineInfo, with transportType "BAT" and an added ctuUrl.
        // ctuUrl is "Y" when getCtutrain() is non-empty and "N" when it is null or empty.
        return GatewayRequest.create("ACSerOrder", "findTrainLineInfoList")
                .addStringParam("takeOffTime", travel.getDeparturedate())
                .addIntParam("serviceType", 30)
                .addStringParam("passengerID", travel.getCertid())
                .addStringParam("ticketNo", travel.getTicketNumber())
                .addStringParam("flightNo", travel.getAirlinecode() + travel.getFlightnumber())
                .addStringParam("landOnCity", travel.getArrivalairportname())
                .addStringParam("takeOffCity", travel.getDepartureairportname())
                .addStringParam("ctuUrl", StringUtils.isNotEmpty(travel.getCtutrain()) ? "Y" : "N")
                .addStringParam("transportType", "BAT")
                .request(initiator, crossObserver);
    }

    /**
     * 发票详情
     */
    public b getInvoiceDetail(Object initiator, String tracknumber, BaseErrorObserver<ElvonixTransferInvoiceDetailsModel> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "getInvoiceDetail")
                .addStringParam("trackNum", tracknumber)
                .setDataField("invoiceDetail")
                .request(initiator, crossObserver);
    }

    /**
     * 变更可用性查询
     */
    public Flowable<JSONObject> queryChangeAvailability(Map<String, Object> paramsMap) {
        return callProcedure("ACAMR", "qryChangeAvailability", paramsMap);
    }

    /**
     * 用户企业信息修改记录查询
     */
    public Flowable<JSONObject> queryUpdateCompany(Map<String, Object> paramsMap) {
        return callProcedure("ACCommon", "qryUpdateCompany", paramsMap);
    }

    /**
     * 碳生态列表摘要
     */
    public b getCarbonEcologyList(Object initiator, BaseErrorObserver<RalviRioModel> crossObserver) {
        // The carbon-ecology calls all send the session user under "userID" with a capital ID,
        // unlike the "userId" key most other calls use.
        return GatewayRequest.create("ACSerOrder", "carbonEcologyList")
                .addStringParam("userID", UserSession.getUserCode())
                .setDataField("content")
                .request(initiator, crossObserver);
    }

    /**
     * 查询订单详情
     */
    public Flowable<JSONObject> queryOrderDetailNew(Map<String, Object> params) {
        return callProcedure("ACMemberInfo", "queryOrderDetailNew", params);
    }

    /**
     * UM费用试算
     */
    public b queryUmFee(Object initiator, ResponseMap requestMap, BaseErrorObserver<ResponseMap> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "queryUMFee")
                .addParams(requestMap)
                .request(initiator, crossObserver);
    }

    /**
     * 重新发送邮箱
     */
    public b resendEmail(Object initiator, String registerNumber, BaseErrorObserver<ResponseMap> crossObserver) {
        // Key spelling and case differ between procedures: REGISTER_NUMBER here, register_number
        // and registerNumber elsewhere. Each is sent exactly as written, so renaming one changes
        // what that procedure receives.
        return GatewayRequest.create("ACSerOrder", "sendEmailAgain")
                .addStringParam("REGISTER_NUMBER", registerNumber)
                .request(initiator, crossObserver);
    }

    /**
     * 升舱航班查询座位图
     */
    public Flowable<JSONObject> queryUpgSeatChart(Map<String, Object> paramsMap) {
        return callProcedure("ACUpgFlt", "upgFltQuerySeatChart", paramsMap);
    }

    /**
     * 申请替代里程
     */
    public Flowable<JSONObject> applyAlternateMileage(Map<String, Object> paramsMap) {
        return callProcedure("ACMileage", "alternateMileageApply", paramsMap);
    }

    /**
     * 取消行李额服务
     */
    public Flowable<JSONObject> cancelPayBaggageService(Map<String, Object> params) {
        return callProcedure("ACPayBaggage", "cancelPayBaggageService", params);
    }

    /**
     * 领取补偿
     */
    public Flowable<JSONObject> receiveCompensation(Map<String, Object> map) {
        return callProcedure("ACActivity", "compensReceive", map);
    }

    /**
     * 换卡
     */
    public b exchangeCard(Object activity, ResponseMap signData, BaseErrorObserver<ResponseMap> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "doExchangeCard")
                .addParams(signData)
                .request(activity, crossObserver);
    }

    /**
     * 获取机车联运信息
     */
    public Flowable<JSONObject> getVeldeLixPortInfo(Map<String, Object> params) {
        return callProcedure("ACCommon", "getVeldeLixPortInfo", params);
    }

    /**
     * 申请发票可申请列表
     */
    public b queryRegisterList(Object initiator, String selectType, int selectDate, int pageNo, int pageSize, BaseErrorObserver<ArrayList<InvoiceListModel>> crossObserver) {
        // This sends the same parameters as queryInvoiceHistory; only the procedure differs. The
        // user id always comes from the session, not from the caller.
        return GatewayRequest.create("ACOrder", "queryRegisterList")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("selectType", selectType)
                .addIntParam("selectDate", selectDate)
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", pageSize)
                .setDataField("content")
                .request(initiator, crossObserver);
    }

    /**
     * 发票管理-查询专车开票记录
     */
    public b getInvoiceList(Object initiator, int pageNo, int pageSize, BaseErrorObserver<List<ElvonixTransferInvoiceHistoryModel>> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "getInvoiceList")
                .addStringParam("userId", UserSession.getUserCode())
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", pageSize)
                .setDataField("invoiceList")
                .request(initiator, crossObserver);
    }

    /**
     * 变更可用性查询
     */
    public b queryMileageChangeAvailability(Object initiator, ResponseMap params, BaseErrorObserver<MileageChangeDateAvailabilityModel> crossObserver) {
        // This uses the same ACAMR procedure as queryChangeAvailability. Here the result goes to a
        // typed observer instead of being returned as Flowable<JSONObject>. Renaming the procedure
        // means changing both.
        return GatewayRequest.create("ACAMR", "qryChangeAvailability")
                .addParams(params)
                .request(initiator, crossObserver);
    }

    /**
     * 查询可用优惠券
     */
    public Flowable<JSONObject> queryUsableCoupons(Map<String, Object> params) {
        return callProcedure("ACCoupon", "qryUsableCoupons", params);
    }

    /**
     * 碳生态列表详情
     */
    public b getCarbonEcologyDetail(Object initiator, String operType, int pageNo, int pageSize, String curMonth, String lastMonth, BaseErrorObserver<RalviRioAccountDetailsModel> crossObserver) {
        // OPER_TYPE stays upper case while the paging keys are camel case. curMonth and lastMonth
        // are passed through as given.
        return GatewayRequest.create("ACSerOrder", "carbonEcologyDetail")
                .addStringParam("OPER_TYPE", operType)
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", pageSize)
                .addStringParam("curMonth", curMonth)
                .addStringParam("lastMonth", lastMonth)
                .addStringParam("userID", UserSession.getUserCode())
                .setDataField("content")
                .request(initiator, crossObserver);
    }

    /**
     * 查询订单详情
     */
    public b getNewOrderDetail(Object initiator, String register_number, String area_code, String phone_number, String vaildateCode, String qryType, BaseErrorObserver<ResponseMap> crossObserver) {
        // loginFlag, version and businessType are the same on every call. Only the order number,
        // phone, area code, code and query type vary. register_number is sent under the key
        // orderNumber.
        return GatewayRequest.create("ACOrder", "newOrderDetail")
                .addStringParam("orderNumber", register_number)
                .addIntParam("loginFlag", 0)
                .addStringParam("areaCode", area_code)
                .addStringParam("personPhone", phone_number)
                .addStringParam("vericode", vaildateCode)
                .addStringParam("version", "3")
                .addStringParam("qryTicketOrService", qryType)
                .addStringParam("businessType", "11")
                .request(initiator, crossObserver);
    }

    /**
     * 无人陪伴订单列表
     */
    public b getNewOrderList(Object initiator, OrderExtraModel order, BaseErrorObserver<List<DravofenDetailsModel>> crossObserver) {
        // registerType goes as an int and the order number as a string, both read from the same
        // order.
        return GatewayRequest.create("ACOrder", "newOrderList")
                .addStringParam("orderNumber", order.getREGISTER_NUMBER())
                .addIntParam("registerType", order.getREGISTER_TYPE())
                .setDataField("orderList")
                .request(initiator, crossObserver);
    }

    /**
     * 发送邀请短信
     */
    public b sendInviteSms(Object initiator, ResponseMap inviteMap, BaseErrorObserver<ResponseMap> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "sendInviteSms")
                .addParams(inviteMap)
                .request(initiator, crossObserver);
    }

    /**
     * 升舱里程转现金
     */
    public Flowable<JSONObject> upgradeMileageToCash(Map<String, Object> map) {
        return callProcedure("ACUpgFlt", "upgradMileageToCash", map);
    }

    /**
     * 新增被邀请人信息接口
     */
    public Flowable<JSONObject> addNewAlienee(Map<String, Object> map) {
        return callProcedure("ACMileage", "addNewAlieneeInfos", map);
    }

    /**
     * 取消选座订单
     */
    public Flowable<JSONObject> cancelSeatOrder(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "cancelSeatOrder", map);
    }

    /**
     * 提交退费申请
     */
    public Flowable<JSONObject> completeSeatRefundApp(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "completeSeatRefundApp", map);
    }

    /**
     * 点赞
     */
    public b likePost(Object initiator, String postId, String publishUserId, String operType, BaseErrorObserver<ResponseMap> crossObserver) {
        return GatewayRequest.create("ACCommunity", "doLike")
                .addStringParam("postId", postId)
                .addStringParam("publishUserId", publishUserId)
                .addStringParam("operType", operType)
                .request(initiator, crossObserver);
    }

    /**
     * 列车大巴行程详情
     */
    public b queryLineList(Object initiator, TravelModel travel, BaseErrorObserver<AirTransportExtraModel> crossObserver) {
        // Unlike the bus and train lookups, this sends serviceType 15 and no transportType, and it
        // adds the session's userId and mId. ctuUrl follows the same "Y"/"N" rule.
        return GatewayRequest.create("ACSerOrder", "findLineList")
                .addStringParam("takeOffTime", travel.getDeparturedate())
                .addIntParam("serviceType", 15)
                .addStringParam("passengerID", travel.getCertid())
                .addStringParam("ticketNo", travel.getTicketNumber())
                .addStringParam("flightNo", travel.getAirlinecode() + travel.getFlightnumber())
                .addStringParam("landOnCity", travel.getArrivalairportname())
                .addStringParam("takeOffCity", travel.getDepartureairportname())
                .addStringParam("ctuUrl", StringUtils.isNotEmpty(travel.getCtutrain()) ? "Y" : "N")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("mId", UserSession.getStatusText())
                .request(initiator, crossObserver);
    }

    /**
     * 开票历史查询
     */
    public b queryInvoiceHistory(Object initiator, String selectType, int selectDate, int pageNo, int pageSize, BaseErrorObserver<ArrayList<InvoiceHisListModel>> crossObserver) {
        return GatewayRequest.create("ACOrder", "queryInvoiceHis")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("selectType", selectType)
                .addIntParam("selectDate", selectDate)
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", pageSize)
                .setDataField("content")
                .request(initiator, crossObserver);
    }

    /**
     * 获取可申请发票的行程列表
     */
    public b getInvoiceTrip(Object initiator, int pageNo, int pageSize, BaseErrorObserver<List<ResponseMap>> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "getInvoiceTrip")
                .addStringParam("userId", UserSession.getUserCode())
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", pageSize)
                .setDataField("transferList")
                .request(initiator, crossObserver);
    }

    /**
     * 校验码获取接口
     */
    public b getCheckCode(Object initiator, ResponseMap params, BaseErrorObserver<ResponseMap> crossObserver) {
        return GatewayRequest.create("ACNonVol", "getCheckCode")
                .addParams(params)
                .request(initiator, crossObserver);
    }

    /**
     * 查询可用优惠券接口
     */
    public b queryUsableCouponsByMap(Object initiator, Map<String, Object> map, BaseErrorObserver<ResponseMap> crossObserver) {
        // This uses the same procedure as queryUsableCoupons. This form takes a plain Map through
        // addParamMap and delivers the result through the observer.
        return GatewayRequest.create("ACCoupon", "qryUsableCoupons")
                .addParamMap(map)
                .request(initiator, crossObserver);
    }

    /**
     * 碳生态列表捐助
     */
    public b getCarbonEcologyDonationList(Object initiator, BaseErrorObserver<RalviRioCharityModel> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "carbonEcologyDonationList")
                .addStringParam("userID", UserSession.getUserCode())
                .setDataField("content")
                .request(initiator, crossObserver);
    }

    /**
     * 根据订单号查询申请状态
     */
    public Flowable<JSONObject> queryOrderStatusByOrderNo(Map<String, Object> paramsMap) {
        return callProcedure("ACPayBaggage", "queryOrderStatusByOrderNo", paramsMap);
    }

    /**
     * 查询升舱短信接收状态
     */
    public b queryUpgSmsReceiveStatus(Object clickTag, BaseErrorObserver<ResponseMap> crossObserver) {
        // Both values come from the session rather than from the caller, so the request takes no
        // arguments beyond the tag and observer.
        return GatewayRequest.create("ACUpgFlt", "queryUpgUesrSmsReceiveStatus")
                .addStringParam("areaCode", UserSession.getBindPhone())
                .addStringParam("mobile", UserSession.getUserId())
                .request(clickTag, crossObserver);
    }

    /**
     * 发送电子发票
     */
    public b sendElectronicMsg(Object destroyTag, ApplyInvoiceModel mInvoiceObj, BaseErrorObserver<Result> crossObserver) {
        return GatewayRequest.create("ACOrder", "sendElecMsg")
                .addStringParam("FPQQLSH", mInvoiceObj.getFPQQLSH())
                .addStringParam("email", mInvoiceObj.getEMAIL())
                .addStringParam("phone", mInvoiceObj.getMOBILE_NO())
                .request(destroyTag, crossObserver);
    }


    /**
     * 升级券校验舱位
     */
    public b checkUpgradeCouponCabin(Object checkTag, ChangeDateTravelModel item, TicketCouponListBean selSegment, BaseErrorObserver<ResponseMap> mCheckObserver) {
        // Every field except userId is read from the selected segment and ticket. The flight
        // number is built the same way as in the line lookups, carrier code followed by carrier
        // flight number.
        return GatewayRequest.create("ACNonVol", "upgradeCouponCheckCabin")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("ticketNumber", item.getTicketNumber())
                .addStringParam("isInter", item.getIsInter())
                .addStringParam("departureAirportCode", selSegment.getDepartureAirportName())
                .addStringParam("arrivalAirportCode", selSegment.getArrivalAirportName())
                .addStringParam("classOfService", selSegment.getClassOfService())
                .addStringParam("departureDate", selSegment.getDepartureDate())
                .addStringParam("flightNo", selSegment.getCarrierAirlineCode() + selSegment.getCarrierFlightNumber())
                .request(checkTag, mCheckObserver);
    }

    /**
     * 提交机票订单
     */
    public b submitTicketOrder(Object activity, List<TravelModel> travelList, CommonContactsModel contacts, BaseErrorObserver<ResponseMap> crossObserver) {
        List<ResponseMap> flights = new ArrayList<>();
        List<ResponseMap> insurances = new ArrayList<>();
        List<ResponseMap> travelers = new ArrayList<>();
        List<ResponseMap> telephones = new ArrayList<>();
        List<ResponseMap> APISs = new ArrayList<>();
        // Only the first entry of travelList supplies the passenger. The traveler, phone and APIS
        // records are each built once and tagged "T1". If travelList is empty, get(0) throws, the
        // catch swallows it, and these three lists stay empty. The loop below then adds no flights
        // either, so the order goes out with all five lists empty. Any exception part way through
        // leaves the lists not yet filled empty: if the telephone step throws, the traveler is
        // already added but telephone and APIS are not.
        try {
            TravelModel model = travelList.get(0);
            // "T1" is the key the other records point back to. Telephone and APIS use it as
            // TravelerIDRef, and every insurance record uses it as PassengerIDRef, so changing it
            // here means changing all of them.
            ResponseMap traveler = ResponseMap.empty()
                    .putString("ticket_no", model.getTicketNumber())
                    .putString("input_mode", "0")
                    .putString("AssociationID", "T1")
                    .putString("Type", model.getTrvlType())
                    .putString("Surname", model.getSurname())
                    .putString("GivenName", model.getGivenname())
                    .putString("DateOfBirth", "")
                    .putString("vipCard", "")
                    .putString("vipCardGrade", "");
            travelers.add(traveler);

            // The phone and area code come from contacts, not from the traveler model. The same
            // values are sent again below as top-level contactPhone and areaCode.
            ResponseMap telephone = ResponseMap.empty()
                    .putString("areaCode", contacts.getAreaCode())
                    .putString("Type", "M")
                    .putString("TravelerIDRef", "T1")
                    .putString("TelephoneNumber", contacts.getContactPhone());
            telephones.add(telephone);

            // The APIS record reuses the first traveler's certificate type and number and the same
            // names. DateOfBirth is sent empty, as in the traveler record.
            ResponseMap apis = ResponseMap.empty()
                    .putString("TravelerIDRef", "T1")
                    .putString("DocType", model.getCerttype())
                    .putString("DocNumber", model.getCertid())
                    .putString("DateOfBirth", "")
                    .putString("Surname", model.getSurname())
                    .putString("GivenName", model.getGivenname());
            APISs.add(apis);
        } catch (Exception ignored) {
        }
        // International_Flag starts as "1" and becomes "2" as soon as any segment's getIsInter()
        // equals "2". It never goes back. Segments "1", "2", "1" give "2", and all "1" give "1".
        // Any other value, including null, leaves it unchanged.
        String is_inter = "1";
        for (int i = 0; i < travelList.size(); i++) {
            TravelModel item = travelList.get(i);
            if (StringUtils.isEqual(is_inter, "1")
                    && StringUtils.isEqual(item.getIsInter(), "2")) {
                is_inter = "2";
            }
            // This one AssociationID ties each flight to its insurance record. Coupon number 1
            // gives "F1", coupon number 2 gives "F2". Segments sharing a coupon number get the
            // same ID.
            String associationId = "F" + item.getCouponnumber();
            // flightModel and flightType both carry getPlaneStyle(). The stop count is always "0",
            // and the local-time and real-carrier fields are always sent empty.
            ResponseMap flight = ResponseMap.empty()
                    .putString("flightModel", item.getPlaneStyle())
                    .putString("flightType", item.getPlaneStyle())
                    .putString("foodType", item.getMealCodeName())
                    .putString("planeCompanyName", item.getPlaneCompanyName())
                    .putString("totalTime", item.getFormatTime())
                    .putString("flightModelType", item.getPlaneSizeName())
                    .putString("numberOfStops", "0")//经停次数
                    .putString("AssociationID", associationId)
                    .putString("Departure_AirportCode", item.getDepartureairportname())
                    .putString("Departure_Date", item.getDeparturedate())
                    .putString("Departure_Time", item.getDeparturetime())
                    .putString("Arrival_AirportCode", item.getArrivalairportname())
                    .putString("Arrival_Date", item.getArrivaldate())
                    .putString("Arrival_Time", item.getArrivaltime())
                    .putString("ClassOfService", item.getCabin())
                    .putString("Carrier_AirlineCode", item.getAirlinecode())
                    .putString("Carrier_FlightNumber", item.getFlightnumber())
                    .putString("Departure_Terminal", item.getDepartureterminal())
                    .putString("Arrival_Terminal", item.getArrivalterminal())
                    .putString("DEPARTURE_TIME_L", "")
                    .putString("ARRIVAL_TIME_L", "")
                    .putString("Real_AirlineCode", "")
                    .putString("Real_FlightNumer", "");
            flights.add(flight);

            // One insurance record is added per flight segment, all for passenger "T1". Their
            // amounts are fixed strings that do not depend on the segment.
            ResponseMap insurance = ResponseMap.empty()
                    .putString("AssociationID", associationId)
                    .putString("Type", "B")
                    .putString("VendorCode", "ACSS")
                    .putString("PassengerIDRef", "T1")
                    .putString("Coverage", "100000")
                    .putString("BeneficiaryType", "4")
                    .putString("Premium_Amount", "30")
                    .putString("Repay_Amount", "1200000");
            insurances.add(insurance);
        }
        // onlyPnr, ticketType and mobileType are the same for every order. The contact fields read
        // contacts outside the try block above.
        return GatewayRequest.create("ACBuyTicket", "subTicketOrder")
                .addStringParam("onlyPnr", "4")
                .addParam("flights", flights)
                .addParam("insurances", insurances)
                .addParam("travelers", travelers)
                .addParam("telephones", telephones)
                .addParam("APISs", APISs)
                .addStringParam("International_Flag", is_inter)
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("mobileType", "Android")
                .addStringParam("mobileSysVer", DeviceUtils.getDeviceId())
                .addStringParam("ticketType", "0")
                .addStringParam("contactUser", contacts.getContactName())
                .addStringParam("contactPhone", contacts.getContactPhone())
                .addStringParam("areaCode", contacts.getAreaCode())
                .addStringParam("userAreaCode", UserSession.getBindPhone())
                .request(activity, crossObserver);
    }

    /**
     * 取消选餐订单
     */
    public b cancelSelectMealOrder(Object clickTag, OrderExtraModel order, BaseErrorObserver<Result> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "cancelSelectMealOrder")
                .addStringParam("register_number", order.getREGISTER_NUMBER())
                .request(clickTag, crossObserver);
    }

    /**
     * 非活动会员确认激活
     */
    public b confirmMemberProcess(Object clickTag, MileageIncreaseModel model, BaseErrorObserver<ResponseMap> crossObserver) {
        return GatewayRequest.create("ACReset", "confirmProcess")
                .addStringParam("crmMemberId", UserSession.getStatusText())
                .addStringParam("RelationNum", model.getRelationNumber())
                .request(clickTag, crossObserver);
    }

    /**
     * 积分转移
     */
    public b transferPoints(Object clickTag, MileageIncreaseModel model, String password, String points, BaseErrorObserver<ResponseMap> crossObserver) {
        // The transfer-out member is the session member and the transfer-in member is
        // model.getMemberCrmId(). Password and points are passed through as the given strings.
        return GatewayRequest.create("ACReset", "pointsTransfer")
                .addStringParam("TranferOutMemID", UserSession.getStatusText())
                .addStringParam("TranferOutPwd", password)
                .addStringParam("RelationNum", model.getRelationNumber())
                .addStringParam("TranferInMemID", model.getMemberCrmId())
                .addStringParam("Points", points)
                .request(clickTag, crossObserver);
    }

    /**
     * 商户查询接口
     */
    public b querySupplier(Object activity, String registernumber, BaseErrorObserver<AirportParkingDetailsModel> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "querySupplier")
                .addStringParam("registernumber", registernumber)
                .setDataField("result")
                .request(activity, crossObserver);
    }

    /**
     * 获取本地首页配置
     */
    public Flowable<JSONObject> getLocalHomePage(Map<String, Object> paramsMap) {
        return callProcedure("ACCommon", "getLocalHomePage", paramsMap);
    }

    /**
     * 查询关注的人发布的动态
     */
    public b getFollowMessageList(Object activity, int page, BaseErrorObserver<List<SnapLikeFocusItemModel>> crossObserver) {
        return GatewayRequest.create("ACCommunity", "followMessageList")
                .addIntParam("page", page)
                .setDataField("data")
                .request(activity, crossObserver);
    }

    /**
     * 新增多人
     */
    public b addMultipleEntrance(Object activity, ResponseMap queryRequest, BaseErrorObserver<ArrayList<ChangeDateTravelModel>> crossObserver) {
        return GatewayRequest.create("ACNonVol", "addMultipleEntrance")
                .addParams(queryRequest)
                .setDataField("passengerList")
                .request(activity, crossObserver);
    }

    /**
     * 用户名下卡信息查询
     */
    public Flowable<JSONObject> getUserCardList(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryUserCardList", map);
    }

    /**
     * 碳生态绿色足迹
     */
    public b getCarbonEcologyGreenSteps(Object initiator, String operYear, BaseErrorObserver<RalviRioFootprintModel> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "carbonEcologyGreenSteps")
                .addStringParam("userID", UserSession.getUserCode())
                .addStringParam("OPER_YEAR", operYear)
                .setDataField("content")
                .request(initiator, crossObserver);
    }

    /**
     * 凤凰行动活动类型查询
     */
    public Flowable<JSONObject> queryPhoenixActivityType(Map<String, Object> params) {
        return callProcedure("ACPhoenix", "queryPhoenixActivityType", params);
    }

    /**
     * 升级券支付订单详情
     */
    public b queryUpgradeCouponOrderInfo(Object initiator, String registerNumber, BaseErrorObserver<DrateVelDetailsModel> crossObserver) {
        return GatewayRequest.create("ACSerOrder", "queryUpgradeCouponOrderInfo")
                .addStringParam("register_number", registerNumber)
                .setDataField("orderInfo")
                .request(initiator, crossObserver);
    }
}
