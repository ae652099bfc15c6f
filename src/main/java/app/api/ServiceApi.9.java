package app.api;

import io.reactivex.disposables.Disposable;

import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.model.ChargeGuideDetailsModel;
import com.zalnolia.talrarix.model.CheckInChoseSeatTravelListModel;
import com.zalnolia.talrarix.model.CheckInChoseSeatTravelQueryModel;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.WelneDorModel;
import com.zalnolia.talrarix.model.GoldExchangeModel;
import com.zalnolia.talrarix.model.InvoiceItineraryTicketModel;
import com.zalnolia.talrarix.model.InvoiceTypeModel;
import com.zalnolia.talrarix.model.InvoiceTypeQueryPASSENGERReqModel;
import com.zalnolia.talrarix.model.InvoiceTypeQueryPASSENGERResModel;
import com.zalnolia.talrarix.model.ItineraryListModel;
import com.zalnolia.talrarix.model.ItineraryModel;
import com.zalnolia.talrarix.model.ItineraryTicketModel;
import com.zalnolia.talrarix.model.PersonalModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.air_train.TrainOrderDetailsModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundDetailsModel;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceDetails;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioTaskModel;
import com.zalnolia.talrarix.model.excess_baggage.PelraViaCalculatorResModel;
import com.zalnolia.talrarix.model.special_serivce.TalviRixModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import login.LoginInfo;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import app.net.BaseErrorObserver;
import app.net.GatewayRequest;
import app.net.ResponseMap;

import order.OrderTypeUtils;

import org.json.JSONObject;

import user.UserSession;

/**
 * Calls come in two shapes. Methods that take a tag and a callback build a GatewayRequest from a
 * service name and a method name, and pass both on to request(). Methods that take a plain map
 * hand that map to callProcedure, together with the service and method names. Parameter keys
 * differ in case and spelling from one endpoint to the next ("userId", "userID",
 * "register_number", "registerNumber"), so each key must be kept exactly as written.
 */
public class ServiceApi {

    // 我的行程 - 获取碳平衡历史行程单
    public Disposable queryCarbonHistoryTrip(Object tag, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "getCarbonHisTrip")
                .request(tag, callback);
    }

    // 查询电子票本详情
    public Disposable queryElecRepertoryContents(Object tag, String EMD_LX, String EMD_BH,
                                            String JE, BaseErrorObserver<ArrayList<ResponseMap>> callback) {
        // This uses the same endpoint and parameters as queryElecTicket. The only difference is
        // that here the "contents" field of the response is read into a list, while
        // queryElecTicket hands over the whole response map.
        return GatewayRequest.create("ACOrder", "queryElecRepertory")
                .addStringParam("EMD_BH", EMD_BH)
                .addStringParam("JE", JE)
                .addStringParam("EMD_LX", EMD_LX)
                .addStringParam("ticketNo", EMD_BH)
                .setDataField("contents")
                .request(tag, callback);

    }

    // 换开车次信息查询
    public Disposable queryChangeTrainPrice(Object tag, ResponseMap requestData, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACNonVol", "queryChangeTrainPrice")
                .addParams(requestData)
                .request(tag, callback);
    }

    // 旅客退票
    public Flowable<JSONObject> refundTicket(Map<String, Object> requestData) {
        // Ticket refund goes through the ACPaySelSeat service, the same one used by
        // cancelBookSeat.
        return callProcedure("ACPaySelSeat", "refundTicket", requestData);
    }

    public Disposable refundUpgradeCouponOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "refundUpgradeCouponOrder")
                .addStringParam("register_number", registerNumber)
                .request(tag, callback);
    }

    //第一次购票专属权益订单退票
    public Disposable refundFirstTicketEquity(Object tag, ResponseMap requestMap, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "FirstTicketEquityRefund")
                .addParams(requestMap)
                .request(tag, callback);
    }

    // 取消三方预订订单
    public Disposable cancelSupplierOrder(Object tag, String supplierOrderNumber, BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACSerOrder", "cancelSupOrder")
                .addStringParam("supplierOrderNumber", supplierOrderNumber)
                .request(tag, callback);
    }

    // 获取选座值机图
    public Flowable<JSONObject> getEdiConnSeatChart(Map<String, Object> requestData) {
        // getEdiConnSeatChart and querySeatChart share a comment but call different endpoints on
        // ACCheckIn.
        return callProcedure("ACCheckIn", "getEdiConnSeatChart", requestData);
    }

    // 消息中心脚本
    public Disposable deleteMessageByVariety(Object tag, List<String> msgidList, String deleteFlag, int msgVariety, BaseErrorObserver<Result> callback) {
        // The user ID and first-login date are read from the session each time, not passed in.
        // "type" is always "new".
        return GatewayRequest.create("ACMsgCenter", "deleteMessageByVariety")
                .addStringParam("userId", UserSession.getUserCode())
                .addParam("msgidList", msgidList)
                .addStringParam("deleteFlag", deleteFlag)
                .addIntParam("msgVariety", msgVariety)
                .addStringParam("type", "new")
                .addStringParam("firstLogin", UserSession.getFirstLoginDate())
                .request(tag, callback);
    }

    // 我要修改密码
    public Flowable<JSONObject> editPassword(Map<String, Object> requestData) {
        return callProcedure("ACMemberInfo", "editPassword", requestData);
    }

    public Flowable<JSONObject> getEidStatePass(Map<String, Object> requestData) {
        String url = "https://m.carrier.example/pass/eidcode/getEidStatePass";
        // This request goes to a fixed URL built by buildHuaweiRequest and run by execute, not
        // through a gateway service name like the other calls.
        return execute(buildHuaweiRequest(requestData, url));
    }

    // 里程汇总查询
    public Disposable queryMileageSummary(final Object tag, UserInfo userInfo, final BaseErrorObserver<PersonalModel> callback) {
        return GatewayRequest.create("ACAccount", "qryMileageSummary")
                .addStringParam("MemberId", userInfo.getMId())
                .addStringParam("UserId", userInfo.getUserId())
                .request(tag, callback);
    }

    // 开启/关闭提醒
    public Disposable remindUser(Object tag, String payWay, String flightCode, BaseErrorObserver<ResponseMap> callback) {
        // operType and remindTime are filled from parameters named payWay and flightCode. The
        // names do not match, so callers must pass the values this endpoint expects under those
        // keys.
        return GatewayRequest.create("ACSignV30", "doRemindUser")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("vipCard", UserSession.getRefreshToken())
                .addStringParam("operType", payWay)
                .addStringParam("remindTime", flightCode)
                .setExtraValue("GoldCoin")
                .request(tag, callback);
    }

    public Flowable<JSONObject> orderDetailRevalidation(Map<String, Object> requestData) {
        return callProcedure("ACOrder", "orderDetailRevalidationEntrance", requestData);
    }

    // 电子钱包  新用户开卡查询
    public Flowable<JSONObject> qryPreActivateCardInfo(Map<String, Object> requestData) {
        return callProcedure("ACPayWallet", "qryPreActivateCardInfo", requestData);
    }

    public Flowable<JSONObject> queryCardInfoNew(Map<String, Object> requestData) {
        // The endpoint name is "queryCardInfonew", with a lower-case "new".
        return callProcedure("ACReset", "queryCardInfonew", requestData);
    }

    // 发票类型接口
    public Disposable queryEMDClass(Object tag, BaseErrorObserver<ArrayList<InvoiceTypeModel>> callback) {
        return GatewayRequest.create("ACOrder", "queryEMDClass")
                .setDataField("content")
                .request(tag, callback);
    }

    // 换开机票航班查询
    public Disposable queryChangeTrainFlight(Object tag, ResponseMap requestMap, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACNonVol", "queryChangeTrainFlight")
                .addParams(requestMap)
                .request(tag, callback);
    }

    public Disposable refundUMService(Object tag, String billNo, String peopleId, ResponseMap requestMap, BaseErrorObserver<ResponseMap> callback) {
        // The ticket number and people ID go out under adult-ticket keys. The request map is added
        // after them.
        return GatewayRequest.create("ACSerOrder", "refundUMService")
                .addStringParam("adtName", peopleId)
                .addStringParam("adtTicketNo", billNo)
                .addParams(requestMap)
                .request(tag, callback);
    }

    // 上传文件
    public Disposable postFile(Object tag, File file, BaseErrorObserver<ResponseMap> callback) {
        // The upload runs inside the emitter built here and is tied to the tag's lifecycle, like
        // the GatewayRequest calls.
        return GatewayRequest.subscribeWithLifecycle(tag,
                Flowable.create(emitter -> uploadMemberHead(file, emitter), BackpressureStrategy.BUFFER),
                callback);
    }

    // 添加银行卡
    public Flowable<JSONObject> addBankCard(Map<String, Object> requestData) {
        return callProcedure("ACPayByNetBank", "addBankCard", requestData);
    }

    public Disposable cancelCotendOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACUpgFlt", "cancelCotendOrder")
                .addStringParam("register_number", registerNumber)
                .request(tag, callback);
    }

    // 获取选座值机图
    public Flowable<JSONObject> querySeatChart(Map<String, Object> requestData) {
        return callProcedure("ACCheckIn", "querySeatChart", requestData);
    }

    // 删除订单
    public Disposable deleteOrderOrService(Object tag, String registerNumber, int type, BaseErrorObserver<ResponseMap> callback) {
        // The initial null is always replaced, because both branches assign a request.
        Disposable disposable = null;
        // Ticket orders and service orders are deleted on different services. Both branches send
        // the same userId and regNo keys, so only the service and method names differ.
        if (OrderTypeUtils.isTicketType(type)) {
            disposable = GatewayRequest.create("ACOrder", "deleteOrder")
                    .addStringParam("userId", UserSession.getUserCode())
                    .addStringParam("regNo", registerNumber)
                    .request(tag, callback);
        } else {
            disposable = GatewayRequest.create("ACSerOrder", "deleteServiceOrder")
                    .addStringParam("userId", UserSession.getUserCode())
                    .addStringParam("regNo", registerNumber)
                    .request(tag, callback);
        }
        return disposable;
    }

    public Flowable<JSONObject> emailStudentCertification(Map<String, Object> requestData) {
        // The endpoint name "emailIStudentCertification" differs from the method name and must
        // stay as written.
        return callProcedure("ACActivity", "emailIStudentCertification", requestData);
    }

    public Flowable<JSONObject> getEIDState(Map<String, Object> requestData) {
        return callProcedure("ACReset", "getEIDState", requestData);
    }

    public Disposable getJalneRexOrderInfo(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACUpgFlt", "getJalneRexOrderInfo")
                .addStringParam("register_number", registerNumber)
                .addStringParam("userId", UserSession.getUserCode())
                .request(tag, callback);
    }

    // 兑换礼品
    public Disposable redeemProduct(Object tag, GoldExchangeModel exchangeModel, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSignV30", "doRedeemProduct")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("vipCard", UserSession.getRefreshToken())
                .addStringParam("id", exchangeModel.getId())
                .addStringParam("totalPrice", exchangeModel.getProductPrice())
                .addStringParam("productNum", "1")
                .setExtraValue("GoldCoin")
                .request(tag, callback);
    }

    // 超重行李计算
    public Disposable calculateOverweightBaggage(Object tag, ResponseMap requestData, BaseErrorObserver<PelraViaCalculatorResModel> callback) {
        // The "overWeightInfo" field of the response is the part read into the calculator result
        // model.
        return GatewayRequest.create("ACPayBaggage", "overweightBaggageCalculator")
                .addParams(requestData)
                .setDataField("overWeightInfo")
                .request(tag, callback);
    }

    public Flowable<JSONObject> qryPrepaidcardHomeInfo(Map<String, Object> requestData) {
        return callProcedure("ACPayWallet", "qryPrepaidcardHomeInfo", requestData);
    }

    public Disposable queryTransferOrder(Object tag, String registerNumber, BaseErrorObserver<ChargeGuideDetailsModel> callback) {
        // The "orderInfo" field is read into ChargeGuideDetailsModel.
        return GatewayRequest.create("ACSerOrder", "queryTransferOrder")
                .addStringParam("register_number", registerNumber)
                .setDataField("orderInfo")
                .request(tag, callback);
    }

    public Disposable queryElecTicket(Object tag, String EMD_LX, String EMD_BH, String JE, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACOrder", "queryElecRepertory")
                .addStringParam("EMD_BH", EMD_BH)
                .addStringParam("JE", JE)
                .addStringParam("EMD_LX", EMD_LX)
                .addStringParam("ticketNo", EMD_BH)
                .request(tag, callback);
    }

    //获取高铁订单详情
    public Disposable getTrainOrderDetail(Object tag, String registerNumber, BaseErrorObserver<TrainOrderDetailsModel> callback) {
        // The "orderDetail" field is read into the train order model.
        return GatewayRequest.create("ACOrder", "getTrainOrderDetail")
                .addStringParam("registerNumber", registerNumber)
                .setDataField("orderDetail")
                .request(tag, callback);
    }

    // 退WIFI订单
    public Disposable refundWifiCouponOrder(Object tag, ResponseMap requestData, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "refundWifiCouOrder")
                .addParams(requestData)
                .request(tag, callback);
    }

    /**
     * 下载文件
     *
     * @param outFile  存储到文件
     * @param fileName 文件名
     */
    @Deprecated
    public Flowable<String> downloadFile(final File outFile, final String fileName) {
        // Nothing runs until the returned value is subscribed to. The work is done by uploadFile
        // with outFile and fileName.
        return Flowable.create(emitter -> uploadFile(outFile, fileName, emitter), BackpressureStrategy.DROP);
    }

    // 兑换优惠卡
    public Disposable getCoupon(Object tag, String couponId, BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACCoupon", "getCoupon")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("invitationCode", couponId)
                .request(tag, callback);
    }

    public Flowable<JSONObject> cancelBookSeat(Map<String, Object> requestData) {
        return callProcedure("ACPaySelSeat", "cancelBookSeat", requestData);
    }

    public Disposable checkKvOrderTrip(Object tag, Map<String, Object> requestData, BaseErrorObserver<TalviRixModel> callback) {
        // The map goes through addParamMap, while the ResponseMap calls use addParams. The
        // "orderDetail" field is read into TalviRixModel.
        return GatewayRequest.create("ACSerOrder", "checkKVOrderTrip")
                .addParamMap(requestData)
                .setDataField("orderDetail")
                .request(tag, callback);
    }

    // 删除常用旅客（乘机人）
    public Disposable deleteNewPassengers(Object tag, String personId, BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACPassenger", "deleteNewPassengers")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("personId", personId)
                .request(tag, callback);
    }

    public Disposable carbonEcologyDonation(Object tag, String getTaskId, String getDonationNum, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "carbonEcologyDonation")
                .addStringParam("userID", UserSession.getUserCode())
                .addStringParam("TASK_ID", getTaskId)
                .addStringParam("DONATION_NUM", getDonationNum)
                .request(tag, callback);
    }

    // 获取优惠卡（权益卡）信息
    public Disposable getWelneDorList(Object tag, Map param, BaseErrorObserver<ArrayList<WelneDorModel>> callback) {
        // The caller's map is added first and userId after it. getWelneDorListByStatus calls the
        // same endpoint with only a card status.
        return GatewayRequest.create("ACCoupon", "getWelneDorList")
                .addParamMap(param)
                .addStringParam("userId", UserSession.getUserCode())
                .setDataField("msg")
                .request(tag, callback);
    }

    public Flowable<JSONObject> getMonthsAvailable(Map<String, Object> requestData) {
        return callProcedure("ACElectronicmonthly", "getMonthsAvailable", requestData);
    }

    public Flowable<JSONObject> groupBuyAceProductList(Map<String, Object> requestData) {
        return callProcedure("ACOrder", "groupBuyAceProductList", requestData);
    }

    // 网银支付
    public Flowable<JSONObject> payByNetBank(Map<String, Object> requestData) {
        return callProcedure("ACPayByNetBank", "payByNetBank", requestData);
    }

    // 获取预付卡明细
    public Flowable<JSONObject> qryPrepaidcardInfos(Map<String, Object> requestData) {
        return callProcedure("ACPayWallet", "qryPrepaidcardInfos", requestData);
    }

    // 查询办理记录
    public Disposable queryHandlingRecords(Object tag, ResponseMap requestMap, BaseErrorObserver<List<ResponseMap>> callback) {
        // Only the "checkSeatList" field of the response reaches the callback, as a list of maps.
        return GatewayRequest.create("ACPaySelSeat", "handlingRecords")
                .addParams(requestMap)
                .setDataField("checkSeatList")
                .request(tag, callback);
    }

    public Disposable queryInvoiceTicket(Object tag, String registerNumber, BaseErrorObserver<ArrayList<InvoiceItineraryTicketModel>> callback) {
        // The register number is sent under the upper-case key REGISTERNUMBER, and "content" is
        // read into the ticket list.
        return GatewayRequest.create("ACOrder", "queryInvoiceTicket")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("REGISTERNUMBER", registerNumber)
                .setDataField("content")
                .request(tag, callback);
    }

    //查看退款明细
    public Disposable getRefundTrainHistoryDetail(Object tag, String registerNumber, String TKFlowNo, BaseErrorObserver<TrainRefundDetailsModel> callback) {
        // The parameter TKFlowNo is sent as "applyFlowNo".
        return GatewayRequest.create("ACSerOrder", "getRefundTrainHistoryDetail")
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("applyFlowNo", TKFlowNo)
                .request(tag, callback);
    }

    // 新用户注册
    public Flowable<JSONObject> register(Map<String, Object> requestData) {
        return callProcedure("ACRegister", "register", requestData);
    }

    // 更新勋标,勋章信息
    public Disposable updatePendantInfo(Object tag, String pendantWay, String pendantId, String medalId, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSignV30", "updPendantInfo")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("vipCard", UserSession.getRefreshToken())
                .addStringParam("pendantId", pendantId)
                .addStringParam("medalId", medalId)
                .addStringParam("operType", pendantWay)
                .setExtraValue("GoldCoin")
                .request(tag, callback);
    }

    // 低价提醒 增加航线
    public Flowable<JSONObject> addLowPriceReminder(Map<String, Object> requestData) {
        return callProcedure("ACLowRemind", "addLowPriceReminder", requestData);
    }

    // 取消碳订单
    public Disposable cancelCarbonOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "carbonOrderCancel")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("registerNumber", registerNumber)
                .request(tag, callback);
    }

    // 会员查询
    public Flowable<JSONObject> checkMember(Map<String, Object> requestData) {
        return callProcedure("ACMemberInfo", "checkMember", requestData);
    }

    // 删除常用旅客 证件信息
    public Disposable deletePassengerCard(Object tag, String personId, String cardId, BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACPassenger", "deletePassengerCard")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("personId", personId)
                .addStringParam("cardId", cardId)
                .request(tag, callback);
    }

    //领取任务
    public Disposable receiveCarbonEcologyTask(Object tag, RalviRioTaskModel ralviRioTaskModel, BaseErrorObserver<ResponseMap> callback) {
        // Only the task ID is taken from the model. Everything else in it is ignored here.
        return GatewayRequest.create("ACSerOrder", "carbonEcologyReceiveTask")
                .addStringParam("userID", UserSession.getUserCode())
                .addStringParam("TASK_ID", ralviRioTaskModel.getTASK_ID())
                .request(tag, callback);
    }

    /**
     * 获取权益卡信息
     *
     * @param tag      标志
     * @param cardType cardStatus
     * @param callback 回调
     */
    public Disposable getWelneDorListByStatus(Object tag, int cardType, BaseErrorObserver<ArrayList<WelneDorModel>> callback) {
        // cardType is sent under the key "cardStatus". It is a status filter for the same endpoint
        // that getWelneDorList calls.
        return GatewayRequest.create("ACCoupon", "getWelneDorList")
                .addIntParam("cardStatus", cardType)
                .addStringParam("userId", UserSession.getUserCode())
                .setDataField("msg")
                .request(tag, callback);
    }

    public Flowable<JSONObject> getPriceRange(Map<String, Object> requestData) {
        return callProcedure("ACLowRemind", "getPriceRange", requestData);
    }

    public Flowable<JSONObject> groupBuyBook(Map<String, Object> requestData) {
        return callProcedure("ACOrder", "groupBuyBook", requestData);
    }

    public Flowable<JSONObject> payPreorder(Map<String, Object> requestData) {
        // The endpoint name is "paypreorder", all lower case.
        return callProcedure("ACPayByNetBank", "paypreorder", requestData);
    }

    //获取机票订单票价
    public Flowable<JSONObject> qryPriceTotal(Map<String, Object> requestData) {
        return callProcedure("ACFlight", "qryPriceTotal", requestData);
    }

    // 网上值机处理接口
    public Disposable queryUnionPaySeatTravel(Object tag, CheckInChoseSeatTravelQueryModel model, BaseErrorObserver<CheckInChoseSeatTravelListModel> callback) {
        // The endpoint is picked from the login state at the moment of the call. The parameters
        // sent are the same in both cases.
        String methodName = LoginInfo.isLoggedIn() ? "checkinUnionPaySeatGetTravelLogin" : "checkinUnionPaySeatGetTravelUnLogin";
        return GatewayRequest.create("ACCheckIn", methodName)
                .addStringParam("passengerName", model.getPassengerName())
                .addStringParam("CertNO", model.getCertNO())
                .addStringParam("flightNum", model.getFlightNum())
                .addStringParam("areaCode", model.getAreaCode())
                .addStringParam("mobileNO", model.getMobileNO())
                .addStringParam("validateCode", model.getValidateCode())
                .addStringParam("businessType", "5")
                .addStringParam("version", DeviceUtils.getDeviceId())
                .addStringParam("lang", LocaleUtils.getRegion())
                .request(tag, callback);
    }

    // 获取机票开票可选发票类型
    public Disposable queryInvoiceType(Object tag, List<InvoiceTypeQueryPASSENGERReqModel> reqModels, BaseErrorObserver<InvoiceTypeQueryPASSENGERResModel> callback) {
        // The passenger list goes through addParam as a list object, not as a joined string.
        // "content" is read into the result model.
        return GatewayRequest.create("ACOrder", "queryInvoiceType")
                .addStringParam("userId", UserSession.getUserCode())
                .addParam("PASSENGERS", reqModels)
                .setDataField("content")
                .request(tag, callback);
    }

    public Disposable trainTicketRefundFee(Object tag, ResponseMap requestData, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "trainTicketRefundFee")
                .addParams(requestData)
                .request(tag, callback);
    }

    // 照片卡重发
    public Flowable<JSONObject> reissuePhotoCard(Map<String, Object> requestData) {
        return callProcedure("ACMemberInfo", "reissuePhotoCard", requestData);
    }

    // 更改 在北美用户地址
    public Flowable<JSONObject> updateAddress(Map<String, Object> requestData) {
        return callProcedure("ACNorthAmerica", "updateAddress", requestData);
    }

    //添加邮寄行程单
    public Disposable addMailItinerary(Object tag, ItineraryModel itineraryModel, CommonMailingModel mailingModel, BaseErrorObserver<ResponseMap> callback) {
        // Builds the comma-joined fields for the mailing request from every itinerary in
        // itineraryModel. getListModels() must not be null, because size() is called on it without
        // a check.
        StringBuilder regNumber = new StringBuilder();
        StringBuilder lastDepartureDate = new StringBuilder();
        StringBuilder acceptDate = new StringBuilder();
        StringBuilder expressType = new StringBuilder();
        // When the list is empty, the ticket number, employee value and every joined field stay
        // empty and are sent that way.
        String ticketNo = "";
        String Emoloyees = "";
        int size = itineraryModel.getListModels().size();
        if (size > 0) {
            // The ticket numbers and the employee value come from the first itinerary only, and
            // the employee value from its first order only. Other itineraries add only to the
            // joined fields below.
            ticketNo = itineraryModel.getListModels().get(0).getTicketNumberList();
            if (ListUtils.isNotEmpty(itineraryModel.getListModels().get(0).getOrderList())) {
                Emoloyees = itineraryModel.getListModels().get(0).getOrderList().get(0).getEmoloyees();
            }
            // Every field gets a trailing comma for each itinerary, and the last one is trimmed
            // after the loop. For example, register numbers "A" and "B" become "A,B".
            for (ItineraryListModel itineraryListModel : itineraryModel.getListModels()) {
                regNumber.append(itineraryListModel.getRegister_NUMBER());
                regNumber.append(",");

                // This uses the last order of each itinerary. An empty order list makes get(-1)
                // throw, and a null list throws as well. The catch then skips that itinerary's
                // date. In that case lastDepartureDate has fewer entries than regNumber and no
                // longer lines up with it by position.
                try {
                    ItineraryTicketModel itineraryTicketModel = itineraryListModel.getOrderList().get(itineraryListModel.getOrderList().size() - 1);
                    // Each entry is the date and time joined by a space, so date d1 with time t1
                    // gives "d1 t1,".
                    lastDepartureDate.append(itineraryTicketModel.getDEPARTURE_DATE());
                    lastDepartureDate.append(" ");
                    lastDepartureDate.append(itineraryTicketModel.getDEPARTURE_TIME());
                    lastDepartureDate.append(",");
                } catch (Exception ignored) {
                }

                acceptDate.append(itineraryListModel.getAccept_DATE());
                acceptDate.append(",");

                expressType.append(itineraryListModel.getExpress_TYPE());
                expressType.append(",");
            }
            // This trim cannot fail. With size > 0, at least one number and comma were appended
            // above.
            regNumber = new StringBuilder(regNumber.substring(0, regNumber.length() - 1));
            // 订单列表均为空时没有出发时间可去尾逗号
            if (lastDepartureDate.length() > 0) {
                lastDepartureDate = new StringBuilder(lastDepartureDate.substring(0, lastDepartureDate.length() - 1));
            }
            // acceptDate and expressType are appended for every itinerary with no try, so they are
            // never empty here and need no length guard.
            acceptDate = new StringBuilder(acceptDate.substring(0, acceptDate.length() - 1));
            expressType = new StringBuilder(expressType.substring(0, expressType.length() - 1));
        }

        // This map goes out alongside the flat rec_* fields. It carries the same contact under the
        // mailing model's codes for province, city and region, where the flat fields use names.
        // "default" is always "0", while "isDefault" comes from the model.
        ResponseMap addressInfoMap = ResponseMap.empty()
                .putString("mId", UserSession.getUserCode())
                .putString("contactLastName", mailingModel.getContactLastName())
                .putString("areaCode", mailingModel.getAreaCode())
                .putString("contactPhone", mailingModel.getContactPhone())
                .putString("addressZipCode", mailingModel.getAddressZipCode())
                .putString("addressDetial", mailingModel.getAddressDetial())
                .putString("default", "0")
                .putString("province", mailingModel.getProvinceCode())
                .putString("city", mailingModel.getCityCode())
                .putString("region", mailingModel.getRegionCode())
                .putString("isDefault", mailingModel.getIsDefault())
                .putString("addressId", mailingModel.getAddressId());
        // orderNumberList is passed as the StringBuilder itself, while the other joined fields are
        // sent through toString().
        return GatewayRequest.create("ACMemberInfo", "addMailItinerary")
                .addStringParam("userID", UserSession.getUserCode())
                .addParam("orderNumberList", regNumber)
                .addStringParam("ticketNumberList", ticketNo)
                .addStringParam("emoloyees", Emoloyees)
                .addStringParam("rec_name", mailingModel.getContactLastName())
                .addStringParam("rec_addr", mailingModel.getProvince()
                        + mailingModel.getCity()
                        + mailingModel.getRegion()
                        + mailingModel.getAddressDetial())
                .addStringParam("rec_phone", mailingModel.getContactPhone())
                .addStringParam("areaCode", mailingModel.getAreaCode())
                .addStringParam("postalCode", mailingModel.getAddressZipCode())
                .addStringParam("lastDepartureDate", lastDepartureDate.toString())
                .addStringParam("acceptDates", acceptDate.toString())
                .addStringParam("express_types", expressType.toString())
                .addParam("addressInfo", addressInfoMap)
                .addStringParam("PASSENGER_NAME", itineraryModel.getPassengerName())
                .addStringParam("FFCARD_NO", itineraryModel.getZhiYinNo())
                .addStringParam("VIP_CARD_GRADE", itineraryModel.getUserLevel())
                .addStringParam("flightDate", itineraryModel.getFlightDate())
                .addStringParam("flightNumber", itineraryModel.getFlightNumber())
                .addStringParam("ticketNo", itineraryModel.getTicketNo())
                .addStringParam("org", itineraryModel.getOrg())
                .addStringParam("dst", itineraryModel.getDst())
                .addStringParam("sourceFlg", itineraryModel.getSourceFlg())
                .request(tag, callback);
    }

    public Disposable cancelTransferOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "cancelTransferOrder")
                .addStringParam("register_number", registerNumber)
                .request(tag, callback);
    }

    // 会员查询
    public Flowable<JSONObject> checkResetMember(Map<String, Object> requestData) {
        // This is the same checkMember name as checkMember() uses, but on ACReset instead of
        // ACMemberInfo.
        return callProcedure("ACReset", "checkMember", requestData);
    }

    // 删除常用旅客 身份信息
    public Disposable deletePassengerIdentity(Object tag, String personId, String identityId, BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACPassenger", "deletePassengerIdentity")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("personId", personId)
                .addStringParam("identityId", identityId)
                .request(tag, callback);
    }

    public Disposable receiveCarbonEcologyReward(Object tag, RalviRioModel.ReceiveListModel receiveListModel, BaseErrorObserver<ResponseMap> callback) {
        // The reward is named by both its task ID and its own ID from the receive-list entry.
        return GatewayRequest.create("ACSerOrder", "carbonEcologyReceiveReward")
                .addStringParam("userID", UserSession.getUserCode())
                .addStringParam("TASK_ID", receiveListModel.getTASK_ID())
                .addStringParam("ID", receiveListModel.getID())
                .request(tag, callback);
    }

    public Disposable getEvaluateTrip(Object tag, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACTrip", "getEvaluateTrip")
                .request(tag, callback);
    }

    /**
     * The parameter register_number is sent under the key "registerNumber".
     */
    public Disposable queryDetailByRegiNo(Object tag, String register_number, BaseErrorObserver<CheckInBigSpaceDetails> callback) {
        return GatewayRequest.create("ACCheckIn", "queryDetailByRegiNo")
                .addStringParam("registerNumber", register_number)
                .request(tag, callback);
    }

    //查询航班是否有升级信息
    public Flowable<JSONObject> hasUpgrade(Map<String, Object> requestData) {
        return callProcedure("ACCommon", "hasUpgrade", requestData);
    }

    // 更新三方订单状态
    public Disposable modifySupplierOrder(Object tag, String supplierOrderNumber, BaseErrorObserver<Result> callback) {
        // IsUrgency is always sent empty. The supplier order number uses a capitalised key, unlike
        // cancelSupplierOrder.
        return GatewayRequest.create("ACSerOrder", "modifySupOrder")
                .addStringParam("SupplierOrderNumber", supplierOrderNumber)
                .addStringParam("IsUrgency", "")
                .request(tag, callback);
    }

    public Flowable<JSONObject> qryPsrFltInfoByCert(Map<String, Object> requestData) {
        return callProcedure("ACUpgFlt", "qryPsrFltInfoByCert", requestData);
    }

    //银联在线值机服务入口
    public Disposable checkinUnionPaySeatTravel(Object tag, BaseErrorObserver<CheckInChoseSeatTravelListModel> callback) {
        // No passenger details are passed in. The name comes from LoginInfo, so this call depends
        // on that login data being present.
        return GatewayRequest.create("ACCheckIn", "checkinUnionPaySeatGetTravel")
                .addStringParam("NI", LoginInfo.getCombinedName())
                .addStringParam("version", DeviceUtils.getDeviceId())
                .addStringParam("lang", LocaleUtils.getRegion())
                .request(tag, callback);
    }
}
