package app.api;

import io.reactivex.disposables.Disposable;

import app.net.BaseErrorObserver;
import app.net.GatewayRequest;
import app.net.ResponseMap;
import toolkit.CouponSelectionStore;
import app.user.UserSession;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.BidUpgradeDetailsModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;
import com.zalnolia.talrarix.model.GoldCenterModel;
import com.zalnolia.talrarix.model.GoldExchangeListModel;
import com.zalnolia.talrarix.model.GoldGetDetailsListModel;
import com.zalnolia.talrarix.model.GoldMedalListModel;
import com.zalnolia.talrarix.model.GoldPendantModel;
import com.zalnolia.talrarix.model.InvoiceQueryModel;
import com.zalnolia.talrarix.model.ZaldaRixDetailsModel;
import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.model.OrderListDropDownModel;
import com.zalnolia.talrarix.model.OrderStatisticsModel;
import com.zalnolia.talrarix.model.OutsideInternetDetailsModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.SelfLoungeListModel;
import com.zalnolia.talrarix.model.SpecialServiceModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceListModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundResultModel;
import com.zalnolia.talrarix.model.common.SmsModel;
import com.zalnolia.talrarix.model.extra_package.ExtraPackageModel;
import com.zalnolia.talrarix.model.message_center.MessageParamLoungeInfo;
import com.zalnolia.talrarix.model.snapshot.SnapMessageBubblesNumModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponHistorySearchModel;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponUserModel;
import com.zalnolia.talrarix.model.toolkit.ToolkitMemberModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import org.json.JSONObject;

/**
 * APP接口类
 */
public class ServiceApi {
    /**
     * Each method names one gateway service and one operation. Those names are sent exactly as
     * written, so the spelling here ("qureryUser") is part of the request. The type is always sent
     * as "1".
     */
    public Disposable queryUser(Object tag, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCommunity", "qureryUser")
                .addStringParam("type", "1")
                .request(tag, observer);
    }

    /**
     * 查询休息室信息列表
     */
    public Disposable queryLoungeInfoList(Object tag, MessageParamLoungeInfo params,
                                     BaseErrorObserver<List<SelfLoungeListModel>> observer) {
        // The params fields are read directly, so params must not be null. The response is read
        // from loungeInfoList, so its content has to fit List<SelfLoungeListModel>.
        return GatewayRequest.create("ACCoupon", "qryLoungeInfoList")
                .addStringParam("DEPAIRPORTCODE", params.DEPAIRPORTCODE)
                .addStringParam("OC", params.OC)
                .addStringParam("CABIN", params.CABIN)
                .addStringParam("USER_LEVEL", params.USER_LEVEL)
                .setDataField("loungeInfoList")
                .request(tag, observer);
    }

    /**
     * 查询机上wifi
     */
    public Flowable<JSONObject> getOnBoardWifi(Map<String, Object> map) {
        // Methods that take a raw map hand it to callProcedure with a fixed service and operation.
        // The map's keys and values are entirely the caller's to get right.
        return callProcedure("ACMemberInfo", "getOnBoardWiFi", map);
    }

    /**
     * 查询会员信息
     */
    public Flowable<JSONObject> queryMemberInfo(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "qryMemberInfo", map);
    }

    public Flowable<JSONObject> checkTicketRevalidationPrice(Map<String, Object> map) {
        return callProcedure("ACNonVol", "ticketRevalidationCheckPrice", map);
    }

    public Flowable<JSONObject> fetchWindowString(Map<String, Object> map) {
        return callProcedure("ACActivity", "windowString", map);
    }

    /**
     * [绑定手机号]
     */
    public Flowable<JSONObject> bindMobile(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "bindingMobile", map);
    }

    public Flowable<JSONObject> changePersonalProtect(Map<String, Object> map) {
        return callProcedure("ACActivity", "changePersonalProtect", map);
    }

    public Flowable<JSONObject> getMileageExtensionRule(Map<String, Object> map) {
        return callProcedure("ACActivity", "mileageExtensionRule", map);
    }

    public Flowable<JSONObject> handleDealString(Map<String, Object> map) {
        return callProcedure("ACActivity", "dealString", map);
    }

    public Flowable<JSONObject> deferMileage(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "deferMileage", map);
    }

    public Disposable getEmissionsConvert(Object tag, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACActivity", "getEmissionsConvert")
                .request(tag, observer);
    }

    public Flowable<JSONObject> handleUsedPhone(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "doUsedPhone", map);
    }

    /**
     * 竞升详情
     */
    public Disposable queryContendOrderInfo(Object tag, String registerNumber, BaseErrorObserver<BidUpgradeDetailsModel> observer) {
        // The operation name "queryCotendOrderInfo" is sent as spelled. The result is taken from
        // contendOrderInfo, so it must match BidUpgradeDetailsModel.
        return GatewayRequest.create("ACUpgFlt", "queryCotendOrderInfo")
                .addStringParam("register_number", registerNumber)
                .setDataField("contendOrderInfo")
                .request(tag, observer);
    }


    public Flowable<JSONObject> getCabins(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "getCabins", map);
    }

    public Disposable decryptRegisterNumberRevertOrderInfo(Object tag, String encryptOrderId, BaseErrorObserver<ResponseMap> observer) {
        // The user id is read from UserSession each time this is called. If the session changes
        // between calls, the same encryptOrderId goes out with a different userId.
        return GatewayRequest.create("ACUpgFlt", "decryptRegisterNumberRevertOrderInfo")
                .addStringParam("encryptOrderId", encryptOrderId)
                .addStringParam("userId", UserSession.getUserCode())
                .request(tag, observer);
    }

    public Flowable<JSONObject> bookSeat(Map<String, Object> map) {
        return callProcedure("ACPaySelSeat", "bookSeat", map);
    }

    public Flowable<JSONObject> bookUmChild(Map<String, Object> map) {
        return callProcedure("ACSerOrder", "bookUMChild", map);
    }

    public Flowable<JSONObject> changeRelated(Map<String, Object> map) {
        return callProcedure("ACReset", "changeRelated", map);
    }

    public Disposable checkBusiness(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        // Every entry in params goes into the request, and nothing is added here. The caller
        // decides the whole body.
        return GatewayRequest.create("ACOrder", "checkBusiness")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryTransactionType(Map<String, Object> map) {
        return callProcedure("ACReset", "queryTransactionType", map);
    }

    public Flowable<JSONObject> getJalneRexOrderInfo(Map<String, Object> map) {
        return callProcedure("ACUpgFlt", "getJalneRexOrderInfo", map);
    }

    public Disposable queryWhiteList(Object tag, BaseErrorObserver<ArrayList<ToolkitCouponUserModel>> observer) {
        // Only deptNo varies between calls. It is read from CouponSelectionStore when this runs.
        // vipCard is always sent as an empty string.
        return GatewayRequest.create("ACCoupon", "qryWhiteList")
                .addStringParam("vipCard", "")
                .addStringParam("deptNo", CouponSelectionStore.getDeptNo())
                .setDataField("list")
                .request(tag, observer);
    }

    public Flowable<JSONObject> authUser(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doUserAuth", map);
    }

    public Flowable<JSONObject> changeTravelProtect(Map<String, Object> map) {
        return callProcedure("ACActivity", "changeTravelProtect", map);
    }

    public Flowable<JSONObject> bindUserCard(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doUserBindCard", map);
    }

    public Flowable<JSONObject> checkBankCard(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "checkBankCard", map);
    }

    public Flowable<JSONObject> verifyApiInfoMoreConn(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "doVerifyApiInfoMoreConn", map);
    }


    public Disposable changeOrder(Object tag, String registerNumber, String orderNo, String contactTel, String roomUsernameList, BaseErrorObserver<ResponseMap> observer) {
        // All four values are sent as given, with no blank check. Key names use snake_case here,
        // unlike the camelCase keys of most other ACActivity calls.
        return GatewayRequest.create("ACActivity", "changeOrder")
                .addStringParam("register_number", registerNumber)
                .addStringParam("order_no", orderNo)
                .addStringParam("contact_tel", contactTel)
                .addStringParam("room_username_list", roomUsernameList)
                .request(tag, observer);
    }

    public Disposable queryCoinDetailInfos(Object tag, String status, int pageNo, int pageSize, String recentMonth, String passMonth, BaseErrorObserver<GoldGetDetailsListModel> observer) {
        // This sends the same userId, vipCard and "GoldCoin" extra value as the other ACSignV30
        // calls in this class. Change them together. Paging is the caller's choice. With pageNo
        // counted from 1, pageNo 3 and pageSize 20 cover records 41 to 60.
        return GatewayRequest.create("ACSignV30", "qryCoinDetailInfos")
                .addStringParam("userId", UserSession.getUserCode())//用户id
                .addStringParam("vipCard", UserSession.getRefreshToken())//卡号
                .addStringParam("status", status)
                .addIntParam("pageNo", pageNo)//页号
                .addIntParam("pageSize", pageSize)//页记录数
                .addStringParam("curMonth", recentMonth)//当月
                .addStringParam("lastMonth", passMonth)//上月
                .setExtraValue("GoldCoin")
                .request(tag, observer);
    }

    public Flowable<JSONObject> getUsePcCode(Map<String, Object> map) {
        return callProcedure("ACCoupon", "getUsePcCode", map);
    }

    /**
     * 查询优惠券信息
     */
    public Disposable queryCouponInfo(Object tag, String typeCode, BaseErrorObserver<ResponseMap> observer) {
        // Same service and typeCode key as queryCouponTypeInfo, but a different operation. Keep
        // the two apart when editing.
        return GatewayRequest.create("ACCoupon", "qryCouponInfo")
                .addStringParam("typeCode", typeCode)
                .request(tag, observer);
    }


    public Flowable<JSONObject> upcreditUser(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doUserUpcredit", map);
    }

    public Flowable<JSONObject> deleteAddress(Map<String, Object> map) {
        return callProcedure("ACAddress", "delAddress", map);
    }

    public Flowable<JSONObject> queryBannerList(Map<String, Object> map) {
        return callProcedure("ACMCommon", "queryBannerList", map);
    }


    public Flowable<JSONObject> getTwoRtCalendar(Map<String, Object> map) {
        return callProcedure("ACFlight", "getTwoRtTCalendar", map);
    }

    public Flowable<JSONObject> getUserFollowList(Map<String, Object> map) {
        return callProcedure("ACCommunity", "getUserFollwList", map);
    }

    public Flowable<JSONObject> getCity(Map<String, Object> map) {
        return callProcedure("ACCommon", "getCity", map);
    }


    /**
     * Same operation as queryFreeBaggageForService. This one takes a ready-made map, while that
     * one builds the keys itself. A change to the server's expected keys affects both.
     */
    public Flowable<JSONObject> queryFreeBaggageByMap(Map<String, Object> map) {
        return callProcedure("ACPayBaggage", "queryFreeBaggage", map);
    }


    public Flowable<JSONObject> queryBigCustomerList(Map<String, Object> map) {
        return callProcedure("ACMCommon", "queryBigCustomerList", map);
    }

    public Disposable getProductDetail(Object tag, String registerNumber, BaseErrorObserver<OutsideInternetDetailsModel> observer) {
        // The key here is registerNumber in camelCase. Other calls use register_number for a
        // similar value, so copy the key from the method you are matching.
        return GatewayRequest.create("ACTravelCommision", "getProductDetail")
                .addStringParam("registerNumber", registerNumber)
                .setDataField("productDetail")
                .request(tag, observer);
    }

    /**
     * 查询订单统计量
     */
    public Disposable queryBillStatistic(Object tag, String year, String month, BaseErrorObserver<OrderStatisticsModel> observer) {
        // Year and month are sent as strings, exactly as passed. The result is read from
        // countInfo.
        return GatewayRequest.create("ACOrder", "billStatistic")
                .addStringParam("year", year)
                .addStringParam("month", month)
                .setDataField("countInfo")
                .request(tag, observer);
    }


    /**
     * 查询勋章信息
     */
    public Disposable queryMedalInfos(Object tag, BaseErrorObserver<GoldMedalListModel> observer) {
        return GatewayRequest.create("ACSignV30", "qryMedalInfos")
                .addStringParam("userId", UserSession.getUserCode())//用户id
                .addStringParam("vipCard", UserSession.getRefreshToken())//卡号
                .setExtraValue("GoldCoin")
                .request(tag, observer);
    }

    /**
     * 查询订单
     */
    public Disposable queryNewOrderList(Object tag, OrderBundleModel params, String hasThreeMonth, int pageNo, int pageSize,
                                   BaseErrorObserver<OrderListDropDownModel> observer) {
        // The three-month flag is sent under the key "ifThreeMouth". That exact key is what goes
        // out, so correcting its spelling changes the request. Every other field comes from
        // params, which must not be null.
        return GatewayRequest.create("ACOrder", "newOrderList")
                .addStringParam("registerType", params.getRegisterType())
                .addStringParam("orderStatus", params.getOrderStatus())
                .addStringParam("beginDate", params.getBeginDate())
                .addStringParam("endDate", params.getEndDate())
                .addStringParam("ifThreeMouth", hasThreeMonth)
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", pageSize)
                .request(tag, observer);
    }

    public Flowable<JSONObject> bookPayBaggageService(Map<String, Object> map) {
        return callProcedure("ACPayBaggage", "bookPayBaggageService", map);
    }

    public Flowable<JSONObject> verifyYeepayCode(Map<String, Object> map) {
        return callProcedure("ACPayByNetBank", "yeepayverifycode", map);
    }

    public Disposable selectElectronicInvoice(Object tag, BaseErrorObserver<List<CommonInvoiceTitleModel>> observer) {
        // Only the current user code is sent. The list is read from infos.
        return GatewayRequest.create("ACActivity", "selectElectronicInvoice")
                .addStringParam("USER_ID", UserSession.getUserCode())
                .setDataField("infos")
                .request(tag, observer);

    }


    public Disposable modifySupOrder(Object tag, String supNo, String flightNo,
                                String flightTime, BaseErrorObserver<Result> observer) {
        // All three values go out as given, under capitalised keys.
        return GatewayRequest.create("ACSerOrder", "modifySupOrder")
                .addStringParam("SupplierOrderNumber", supNo)
                .addStringParam("ReturnFlightNO", flightNo)
                .addStringParam("ReturnFlightTime", flightTime)
                .request(tag, observer);
    }


    public Flowable<JSONObject> queryMyNote(Map<String, Object> map) {
        return callProcedure("ACCommunity", "qryMyNote", map);
    }

    public Flowable<JSONObject> modifyEmail(Map<String, Object> map) {
        return callProcedure("ACSerOrder", "modifyEmail", map);
    }

    public Flowable<JSONObject> getUserFansList(Map<String, Object> map) {
        return callProcedure("ACCommunity", "getUserFensiList", map);
    }

    public Disposable pickUpTripByTicketNo(Object tag, int registerType, TravelModel travel, BaseErrorObserver<TravelServiceListModel> observer) {
        // travel must not be null, because five of its getters are read here. registerType is sent
        // as an int, not a string.
        return GatewayRequest.create("ACUpgFlt", "pickUpTripByTicketNo")
                .addStringParam("userId", UserSession.getUserCode())
                .addIntParam("registerType", registerType)
                .addStringParam("ticketNumber", travel.getTicketNumber())
                .addStringParam("certId", travel.getCertid())
                .addStringParam("depDate", travel.getDeparturedate())
                .addStringParam("depAirportCode", travel.getDepartureairportname())
                .addStringParam("arrAirportCode", travel.getArrivalairportname())
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryMyLike(Map<String, Object> map) {
        return callProcedure("ACCommunity", "qryMyLike", map);
    }

    /**
     * 查询免费托运行李
     */
    public Disposable queryFreeBaggageForService(MvpBaseActivity activity, SpecialServiceInfoModel param, BaseErrorObserver<ExtraPackageModel> observer) {
        // Only the certificate number and type pass through emptyIfBlank; the other fields go out
        // as they are. The request is tied to the activity rather than to a plain tag. The flight
        // number comes from a getter, while the rest are read from public fields.
        return GatewayRequest.create("ACPayBaggage", "queryFreeBaggage")
                .addStringParam("flightnumber", param.getFlightNum())
                .addStringParam("departuredate", param.departure_date)
                .addStringParam("ticketNumber", param.ticket_num)
                .addStringParam("arrivalairportname", param.arrive_code)
                .addStringParam("departureairportname", param.departure_code)
                .addStringParam("idNo", StringUtils.emptyIfBlank(param.cert_num))
                .addStringParam("idType", StringUtils.emptyIfBlank(param.cert_type))
                .request(activity, observer);
    }

    public Disposable receiveBagToHome(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "receiveBagToHome")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    public Disposable querySignIndexInfo(Object tag, BaseErrorObserver<GoldCenterModel> observer) {
        return GatewayRequest.create("ACSignV30", "qrySignIndexInfo")
                .addStringParam("userId", UserSession.getUserCode())//用户id
                .addStringParam("vipCard", UserSession.getRefreshToken())//卡号
                .setExtraValue("GoldCoin")
                .request(tag, observer);
    }

    /**
     * 查询未读泡泡数
     */
    public Disposable getUnreadBubbleNumber(Object tag, BaseErrorObserver<SnapMessageBubblesNumModel> observer) {
        // The result is read from the field named "data".
        return GatewayRequest.create("ACCommunity", "unreadBubbleNumber")
                .setDataField("data")
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryNewAlienceInfos(Map<String, Object> map) {
        return callProcedure("ACMileage", "qryNewAlieneeInfos", map);
    }


    public Disposable refundTransferOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "refundTransferOrder")
                .addStringParam("register_number", registerNumber)
                .request(tag, observer);
    }

    public Disposable refundAirplaneWifi(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "airplaneWifiRefund")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    /**
     * 创建火车票改签申请
     */
    public Disposable createChangeTrainOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACNonVol", "createChangeTrainOrder")
                .addParams(params)
                .request(tag, observer);
    }

    public Disposable queryMemberInfos(Object tag, String memberNum, BaseErrorObserver<ToolkitMemberModel> observer) {
        // type is always "memberinfo". deptNo is read from CouponSelectionStore at call time, as
        // in queryWhiteList.
        return GatewayRequest.create("ACReset", "queryMemberInfos")
                .addStringParam("memberNumber", memberNum)
                .addStringParam("deptNo", CouponSelectionStore.getDeptNo())
                .addStringParam("type", "memberinfo")
                .request(tag, observer);
    }

    public Disposable queryCouponSendMissionList(Object tag, ToolkitCouponHistorySearchModel searchModel,
                                           int pageNo, BaseErrorObserver<ResponseMap> observer) {
        // pageSize is fixed at 10, so pageNo is the only paging input. With pages counted from 1,
        // pageNo 3 covers records 21 to 30. searchModel must not be null.
        return GatewayRequest.create("ACCoupon", "qryCpnSendMissionList")
                .addStringParam("startDate", searchModel.getStartDate())
                .addStringParam("endDate", searchModel.getEndDate())
                .addStringParam("typeCode", searchModel.getTypeCode())
                .addStringParam("threeMonthAgo", searchModel.getThreeMonthAgo())
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", 10)
                .request(tag, observer);
    }


    public Disposable sendRawRequest(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("", "")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> getCheckRecord(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "neWgetCheckRecord", map);
    }

    public Flowable<JSONObject> unionTicketRevalidationEntrance(Map<String, Object> map) {
        return callProcedure("ACNonVol", "unionTicketRevalidationEntrance", map);
    }

    public Disposable queryCouponSendMissionDetail(Object tag, String missionId, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCoupon", "qryCpnSendMissionDetail")
                .addStringParam("missionId", missionId)
                .request(tag, observer);
    }

    public Flowable<JSONObject> refundEntrance(Map<String, Object> map) {
        return callProcedure("ACRefund", "refundEntrance", map);
    }

    public Disposable refundEntranceByHand(Object tag, HashMap<String, Object> map, BaseErrorObserver<ArrayList<SmsModel>> observer) {
        // The caller's map is merged as it stands. The result is read from phoneList as a list of
        // SmsModel.
        return GatewayRequest.create("ACRefund", "refundEntranceHand")
                .addParamMap(map)
                .setDataField("phoneList")
                .request(tag, observer);
    }

    public Disposable refundTrainTicketBack(Object tag, ResponseMap params, BaseErrorObserver<TrainRefundResultModel> observer) {
        // params makes up the whole body. The result is parsed as TrainRefundResultModel.
        return GatewayRequest.create("ACSerOrder", "trainTicketRefundBack")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * 关注
     */
    public Disposable followUser(Object tag, String followUserId, BaseErrorObserver<ResponseMap> observer) {
        // This uses useDataField() with no field name, unlike the calls that name their field.
        return GatewayRequest.create("ACCommunity", "toFollowUser")
                .addStringParam("followUserId", followUserId)
                .useDataField()
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryCalendar(Map<String, Object> map) {
        return callProcedure("ACOrder", "queryCalendar", map);
    }

    public Flowable<JSONObject> getOrderDetailByOrderNum(Map<String, Object> map) {
        return callProcedure("ACUpgFlt", "getOrderDetailByOrderNum", map);
    }

    /**
     * 查询升舱工单信息
     */
    public Disposable getZaldaRixOrderInfo(Object tag, String registerNumber, BaseErrorObserver<ZaldaRixDetailsModel> observer) {
        // No data field is set here, so the observer gets ZaldaRixDetailsModel straight from
        // the response.
        return GatewayRequest.create("ACNonVol", "mileUpgOrderInfo")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryLowCalendar(Map<String, Object> map) {
        return callProcedure("ACCommon", "qryLowCalendar", map);
    }

    public Disposable queryContacts(Object tag, BaseErrorObserver<List<CommonContactsModel>> observer) {
        // The user code goes out under "mId", not "userId". The list is read from
        // ConnectPersonInfos.
        return GatewayRequest.create("ACContact", "qryContacts")
                .addStringParam("mId", UserSession.getUserCode())
                .setDataField("ConnectPersonInfos")
                .request(tag, observer);
    }

    public Flowable<JSONObject> withdraw(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doWithdraw", map);
    }


    public Disposable checkSupPrice(Object tag, String registerNumber, String repalcePrice, String couponNo, String couponFee, BaseErrorObserver<ResponseMap> observer) {
        // An empty coupon number or fee becomes null, so neither is ever sent as an empty string.
        // Each is checked on its own, so one can be null while the other is set. userId is read
        // from UserSession at call time.
        return GatewayRequest.create("ACSerOrder", "checkSupPrice")
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("price", repalcePrice)
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("coupon_no", TextHelper.isNotEmpty(couponNo) ? couponNo : null)
                .addStringParam("coupon_fee", TextHelper.isNotEmpty(couponFee) ? couponFee : null)
                .request(tag, observer);
    }

    public Disposable queryMultiRepertory(Object tag, String emd_lx, List<Map<String, Object>> tickets, BaseErrorObserver<List<InvoiceQueryModel>> observer) {
        // tickets is added as one parameter holding the whole list, not spread into separate keys.
        // The result is read from contents.
        return GatewayRequest.create("ACOrder", "queryMultiRepertory")
                .addStringParam("EMD_LX", emd_lx)
                .addParam("TICKETS", tickets)
                .setDataField("contents")
                .request(tag, observer);
    }

    public Flowable<JSONObject> readAndPraise(Map<String, Object> map) {
        return callProcedure("ACActivity", "readAndPraise", map);
    }

    public Disposable toAuthCard(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "toAuthCard")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> boardPassReadOrSend(Map<String, Object> map) {
        return callProcedure("ACActivity", "boardPassReadOrSend", map);
    }

    public Flowable<JSONObject> mileageExtensionSignUp(Map<String, Object> map) {
        return callProcedure("ACActivity", "mileageExtensionSignUp", map);
    }

    public Disposable queryCouponTypeInfo(Object tag, String typeCode, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCoupon", "qryCouponTypeInfo")
                .addStringParam("typeCode", typeCode)
                .request(tag, observer);
    }

    public Disposable getBaggageOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        // params makes up the whole body of the getOrder call.
        return GatewayRequest.create("ACPayBaggage", "getOrder")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> getUpsellCount(Map<String, Object> map) {
        return callProcedure("ACFlight", "getUpsellCount", map);
    }

    public Disposable queryAwardedProductList(Object tag, BaseErrorObserver<GoldExchangeListModel> observer) {
        return GatewayRequest.create("ACSignV30", "qryAwardedProductList")
                .addStringParam("userId", UserSession.getUserCode())//用户id
                .addStringParam("vipCard", UserSession.getRefreshToken())//卡号
                .setExtraValue("GoldCoin")
                .request(tag, observer);
    }

    public Disposable refundBagToHome(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "refundBagToHome")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    public Disposable createSixSpecialOrder(Object tag, int serviceType, TravelModel travel, SpecialServiceModel service,
                                      CommonContactsModel contact, BaseErrorObserver<ResponseMap> observer) {
        // travel, service and contact are all dereferenced, so none may be null. flightNo joins
        // the airline code and the flight number with no separator: "XX" and "123" give "XX123".
        // deviceType is always "Android", and the OS version and device info come from DeviceUtils
        // at call time. The map from toAirMap is merged between the contact fields and the date
        // and time fields. If it holds any of the same keys, which value is sent depends on how
        // the builder treats repeats, so keep this order when editing.
        return GatewayRequest.create("ACSerOrder", "sixSpecialCreateOrder")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("ticketNo", travel.getTicketNumber())
                .addStringParam("flightNo", travel.getAirlinecode() + travel.getFlightnumber())
                .addIntParam("serviceType", serviceType)
                .addStringParam("serviceTypeCode", service.getServiceTypeCode())
                .addStringParam("certid", travel.getCertid())
                .addStringParam("certType", travel.getCerttype())
                .addStringParam("connectName", contact.getContactName())
                .addStringParam("countryCode", contact.getAreaCode())
                .addStringParam("connectPhone", contact.getContactPhone())
                .addStringParam("connectEmail", contact.getEmail())
                .addParams(travel.toAirMap())
                .addStringParam("depDate", travel.getDeparturedate())
                .addStringParam("depTime", travel.getDeparturetime())
                .addStringParam("arriveDate", travel.getArrivaldate())
                .addStringParam("arriveTime", travel.getArrivaltime())
                .addStringParam("mobileSysVer", DeviceUtils.getOsVersion())
                .addStringParam("deviceType", "Android")
                .addStringParam("userInfo1", DeviceUtils.getDeviceInfo())
                .addStringParam("infantWeight", service.getInfantWeight())
                .addStringParam("infantHeight", service.getInfantHeight())
                .addStringParam("peerName", service.getPeerName())
                .addStringParam("peerTicketNo", service.getPeerTicketNo())
                .addStringParam("peerId", service.getPeerId())
                .addStringParam("peerIdType", service.getPeerIdType())
                .addStringParam("peerPhone", service.getPeerPhone())
                .addStringParam("peerCountryCode", service.getPeerCountryCode())
                .addStringParam("petType", service.getPetType())
                .addStringParam("serviceDes", service.getServiceDes())
                .addStringParam("passengerAge", service.getPapassengerAge())
                .request(tag, observer);
    }

    public Flowable<JSONObject> deleteFace(Map<String, Object> map) {
        return callProcedure("ACLogin", "delFace", map);
    }

    public Disposable deleteMailItinerary(Object tag, String id, BaseErrorObserver<Result> observer) {
        // The id goes out under the upper-case key "ID". The reply is parsed as Result.
        return GatewayRequest.create("ACMemberInfo", "delMailItinerary")
                .addStringParam("ID", id)
                .request(tag, observer);
    }

    public Disposable queryPendantInfos(Object tag, BaseErrorObserver<List<GoldPendantModel>> observer) {
        // This is the only ACSignV30 call here that also sets a data field, pendantInfos, so its
        // observer receives a list rather than a wrapper model.
        return GatewayRequest.create("ACSignV30", "qryPendantInfos")
                .addStringParam("userId", UserSession.getUserCode())//用户id
                .addStringParam("vipCard", UserSession.getRefreshToken())//卡号
                .setExtraValue("GoldCoin")
                .setDataField("pendantInfos")
                .request(tag, observer);
    }
}
