package app.api;

import io.reactivex.disposables.Disposable;

import app.net.ResponseMap;
import app.net.BaseErrorObserver;

import com.talrarix.base.model.common.CompanyModel;
import com.talrarix.base.model.network.RequestModel;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModelWithTips;
import com.zalnolia.talrarix.model.CommonMailingListModel;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.FhzyModel;
import com.zalnolia.talrarix.model.ItineraryListModel;
import com.zalnolia.talrarix.model.ItineraryModel;
import com.zalnolia.talrarix.model.KVPrimarySeatDetailsModel;
import com.zalnolia.talrarix.model.LoungeVoucherDetailModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.DradeRaDetailModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.TransfereeListModel;
import com.zalnolia.talrarix.model.TransfereeModel;
import com.zalnolia.talrarix.model.QuaviZoDetailsModel;
import com.zalnolia.talrarix.model.air_train.TrainRefundListModel;
import com.zalnolia.talrarix.model.bookmark_tickets.BookmarkTicketsDetailModel;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorFirstItemModel;
import com.zalnolia.talrarix.model.city_impression.FenvaVoResModel;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioTaskModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorFirstDetailsModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraOrderDetailModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;
import com.zalnolia.talrarix.model.toolkit.transferee.ToolkitTransfereeListModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.upload.NetworkRequester;

import io.reactivex.Flowable;
import org.json.JSONObject;

import app.user.UserSession;
import app.net.GatewayRequest;
import coupon.CouponSelectionStore;

/**
 * Two request styles live here. Methods taking a tag and a BaseErrorObserver build a
 * GatewayRequest and return its Disposable. Methods taking a plain map go through callProcedure or
 * execute and return Flowable<JSONObject>.
 */
public class ServiceApi {

    /**
     * A single requester per ServiceApi; every execute and callProcedure call goes through it.
     */
    private final NetworkRequester client = new NetworkRequester();

    public Disposable updateBagToHome(
            Object tag,
            ResponseMap params,
            BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACSerOrder", "updateBagToHome")
                .addParams(params)
                .request(tag, callback);
    }

    public Disposable ifTolerantRefund(Object tag, HashMap<String, Object> data, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACRefund", "ifTolerantRefund")
                .addParamMap(data)
                .request(tag, callback);
    }

    public Flowable<JSONObject> queryHot(Map<String, Object> data) {
        return callProcedure("ACCommon", "hot", data);
    }

    public Flowable<JSONObject> getPswdResetUrl(Map<String, Object> data) {
        return callProcedure("ACPayWallet", "getPswdResetUrl", data);
    }

    public Disposable deleteTag(Object tag, String postId, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACCommunity", "deleteTag")
                .addStringParam("postId", postId)
                .request(tag, callback);
    }

    public Disposable complainPost(Object tag, String postId, String complainType, String complainDesc, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACCommunity", "postComplainTag")
                .addStringParam("postId", postId)
                .addStringParam("complainType", complainType)
                .addStringParam("complainDesc", complainDesc)
                .request(tag, callback);
    }

    public Flowable<JSONObject> postBrowseTag(Map<String, Object> data) {
        return callProcedure("ACCommunity", "postBrowseTag", data);
    }

    public Disposable queryRefundTicketDetail(Object tag, Map<String, Object> data, BaseErrorObserver<TicketRefundBean> callback) {
        // Same procedure as fetchRefundTicketDetail below. This variant reads the "refund" field
        // into a TicketRefundBean for the callback. The other returns the raw JSON.
        return GatewayRequest.create("ACRefund", "qryRefundTicketDetail")
                .addParamMap(data)
                .setDataField("refund")
                .request(tag, callback);
    }

    public Flowable<JSONObject> fetchRefundTicketDetail(Map<String, Object> data) {
        // Raw-JSON twin of queryRefundTicketDetail. The caller must pick the "refund" field out of
        // the result itself.
        return callProcedure("ACRefund", "qryRefundTicketDetail", data);
    }

    public Disposable selectElectronicInvoiceByCode(Object tag, String code, BaseErrorObserver<CommonInvoiceTitleModelWithTips> callback) {
        // Same procedure as selectElectronicInvoice, narrowed by SUB_CODE. It sets no data field,
        // so the callback receives the whole result as CommonInvoiceTitleModelWithTips instead of
        // the "infos" list.
        return GatewayRequest.create("ACActivity", "selectElectronicInvoice")
                .addStringParam("USER_ID", UserSession.getUserCode())
                .addStringParam("isDefault", "1")
                .addStringParam("SUB_CODE", code)
                .request(tag, callback);
    }

    public Disposable checkTicketCouponStatusWithMap(Object tag, Map<String, Object> data, BaseErrorObserver<ResponseMap> callback) {
        // One of three entry points to checkTicketCouponStatus. This one takes a plain Map, the
        // next takes a ResponseMap, and queryTicketCouponStatus returns raw JSON. Any change to
        // the request shape needs to be applied to all three.
        return GatewayRequest.create("ACUpgFlt", "checkTicketCouponStatus")
                .addParamMap(data)
                .request(tag, callback);
    }

    public Flowable<JSONObject> readilyPhotographLocationPage(Map<String, Object> data) {
        return callProcedure("ACCommunity", "readilyPhotographLocationPage", data);
    }

    public Flowable<JSONObject> reissueVipCard(Map<String, Object> data) {
        return callProcedure("ACMemberInfo", "reissueVipCard", data);
    }

    public Flowable<JSONObject> getRefundHistoryDetail(Map<String, Object> data) {
        return callProcedure("ACRefund", "getRefundHistoryDetail", data);
    }

    public Flowable<JSONObject> insertMemberIdentify(Map<String, Object> data) {
        return callProcedure("ACMemberInfo", "insertMemberIdentify", data);
    }

    public Disposable checkTicketCouponStatus(Object tag, ResponseMap data, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACUpgFlt", "checkTicketCouponStatus")
                .addParams(data)
                .request(tag, callback);
    }

    public Flowable<JSONObject> queryTicketCouponStatus(Map<String, Object> data) {
        return callProcedure("ACUpgFlt", "checkTicketCouponStatus", data);
    }

    public Disposable insertActivityByType(Object tag, BaseErrorObserver<ResponseMap> callback) {
        // level is sent as an int from the tier level. The user key here is spelled USERID, unlike
        // userId or USER_ID elsewhere in this class.
        return GatewayRequest.create("ACActivity", "inserActivitieByType")
                .addIntParam("level", UserSession.getTierLevel())
                .addStringParam("USERID", UserSession.getUserCode())
                .request(tag, callback);
    }

    public Disposable completeCarbonEcologyTask(Object tag, RalviRioTaskModel task, String stepNumber, BaseErrorObserver<ResponseMap> callback) {
        // task must be non-null, because TASK_ID is read from it. stepNumber is passed through as
        // a string unchanged.
        return GatewayRequest.create("ACSerOrder", "carbonEcologyCompleteTask")
                .addStringParam("userID", UserSession.getUserCode())
                .addStringParam("TASK_ID", task.getTASK_ID())
                .addStringParam("STEP_NUMBER", stepNumber)
                .request(tag, callback);
    }

    public Flowable<JSONObject> execute(RequestModel r) {
        return client.request(r);
    }

    // Builds a request for the given adapter and procedure and sends it
    public Flowable<JSONObject> callProcedure(String adapter, String procedure, Map<String, Object> data) {
        // The map is handed over as the parameter map without being copied or checked here, so a
        // null map reaches the builder as is.
        return execute(new RequestModel.Builder()
                .adapterName(adapter)
                .procedureName(procedure)
                .paramMap(data)
                .build());
    }

    public Flowable<JSONObject> addOrCancelFavFlight(Map<String, Object> data) {
        // The procedure name string must match the server exactly as written, independent of this
        // method's name.
        return callProcedure("ACElveLix", "addOrCencelFavFlight", data);
    }

    public Flowable<JSONObject> queryNewRefundPrice(Map<String, Object> data) {
        return callProcedure("ACMileage", "newqryRefundPrice", data);
    }

    public Flowable<JSONObject> checkPCode(Map<String, Object> data) {
        return callProcedure("ACCoupon", "checkPCode", data);
    }

    public Disposable queryFenvaVo(Object tag, ResponseMap data, BaseErrorObserver<FenvaVoResModel> callback) {
        return GatewayRequest.create("ACActivity", "queryFenvaVo")
                .addParams(data)
                .request(tag, callback);
    }

    public Flowable<JSONObject> addNewPassengers(Map<String, Object> data) {
        return callProcedure("ACPassenger", "addNewPassengers", data);
    }

    public Disposable getPhoenixHomePage(Object tag, BaseErrorObserver<FhzyModel> callback) {
        // vipCard is filled from UserSession.getRefreshToken(). Type and activityType are fixed at
        // "TOP" and "0".
        return GatewayRequest.create("ACElectronicmonthly", "getPhoenixHomePage")
                .addIntParam("level", UserSession.getTierLevel())
                .addStringParam("vipCard", UserSession.getRefreshToken())
                .addStringParam("userID", UserSession.getUserCode())
                .addStringParam("Type", "TOP")
                .addStringParam("activityType", "0")
                .request(tag, callback);
    }

    public Disposable getTrainRefundOrder(Object tag, String registerNumber, String ticketNumber, BaseErrorObserver<ResponseMap> callback) {
        // The access flag follows registerNumber alone. A non-empty registerNumber gives "1". An
        // empty one gives "2", so ticketNumber is then the key the lookup relies on. Both numbers
        // are still sent either way.
        return GatewayRequest.create("ACSerOrder", "getTrainRefundOrder")
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("ticketNumber", ticketNumber)
                .addStringParam("access", StringUtils.isNotEmpty(registerNumber) ? "1" : "2")
                .setDataField("refund")
                .request(tag, callback);
    }

    public Disposable queryTripItinerary(
            Object tag,
            ItineraryModel data,
            BaseErrorObserver<ItineraryListModel> callback) {
        return GatewayRequest.create("ACMemberInfo", "tripItinerary")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("mId", UserSession.getStatusText())
                .addIntParam("userLevel", UserSession.getTierLevel())
                .addStringParam("org", data.getOrg())
                .addStringParam("dst", data.getDst())
                .addStringParam("ticketNumber", data.getTicketNo())
                .addStringParam("flightDate", data.getFlightDate())
                .addStringParam("flightNumber", data.getFlightNumber())
                .addStringParam("userLevel", data.getUserLevel())
                .request(tag, callback);
    }

    public Flowable<JSONObject> pnrPaySubmit(Map<String, Object> map) {
        return callProcedure("ACBuyTicket", "pnrPaySubmit", map);
    }

    public Disposable queryRefundTrainHistory(Object tag, String registerNumber, String refundStatus, int pageNum, int pageSize, BaseErrorObserver<List<TrainRefundListModel>> callback) {
        // pageNum and pageSize are sent as ints unchanged. No bounds are applied here.
        return GatewayRequest.create("ACSerOrder", "getRefundTrainHistoryList")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("refundStatus", refundStatus)
                .addIntParam("pageNum", pageNum)
                .addIntParam("pageSize", pageSize)
                .setDataField("refundhHis")
                .request(tag, callback);
    }

    public Flowable<JSONObject> queryTrainSiteInfo(Map<String, Object> data) {
        return callProcedure("ACFlight", "queryTrainSiteInfo", data);
    }

    public Disposable queryNewAlieneeInfos(Object tag, BaseErrorObserver<TransfereeListModel> callback) {
        // mId carries getStatusText() and userId carries getUserCode(). The delete and update
        // transferee calls below use the same pairing.
        return GatewayRequest.create("ACMileage", "qryNewAlieneeInfos")
                .addStringParam("mId", UserSession.getStatusText())
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("qryFlag", "0")
                .addStringParam("internationalFlag", "")
                .request(tag, callback);
    }

    public Flowable<JSONObject> updateClickedInfo(Map<String, Object> map) {
        return callProcedure("ACActivity", "updateClickedInfo", map);
    }

    public Disposable cancelService(Object tag, OrderExtraModel model, BaseErrorObserver<PelraViaDetailsModel> callback) {
        // Only the order's register number is sent. The "orderDetail" field of the result is what
        // the callback receives.
        return GatewayRequest.create("ACPayBaggage", "cancelService")
                .addStringParam("registerNumber", model.getREGISTER_NUMBER())
                .setDataField("orderDetail")
                .request(tag, callback);
    }

    public Disposable queryBagOrderDetail(Object tag, String registerNumber, BaseErrorObserver<GarreTraOrderDetailModel> callback) {
        return GatewayRequest.create("ACPayBaggage", "queryBagOrderDetail")
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("userId", UserSession.getUserCode())
                .setDataField("result")
                .request(tag, callback);
    }

    public Disposable querySeatChoseBill(Object tag, String registerNumber, BaseErrorObserver<SeatChoseDetailsModel> callback) {
        return GatewayRequest.create("ACPaySelSeat", "qryBill")
                .addStringParam("registerNumber", registerNumber)
                .setDataField("reasult")
                .request(tag, callback);
    }

    public Disposable queryFirstTicketEquityOrderDetail(Object tag, String regNo, BaseErrorObserver<WelneDorFirstDetailsModel> callback) {
        // The order is looked up by register number alone, and the callback gets the "data" field.
        return GatewayRequest.create("ACSerOrder", "firstTicketEquityOrderDetail")
                .addStringParam("registerNumber", regNo)
                .setDataField("data")
                .request(tag, callback);
    }

    public Flowable<JSONObject> getRefundHistoryList(Map<String, Object> data) {
        return callProcedure("ACRefund", "getRefundHistoryList", data);
    }

    public Flowable<JSONObject> getQrCode(Map<String, Object> data) {
        // The whole map is serialized to JSON and appended as the req query value. For example, a
        // map holding id=7 yields "?req={"id":"7"}" when the value is a string. The same map is
        // also passed as the param map.
        String param = "?req=" + JsonUtils.toJsonString(data);
        return execute(new RequestModel.Builder()
                .requestType("GET")
                .url("https://m.carrier.example/pass/eidcode/getQRCde" + param)
                .paramMap(data)
                .build());
    }

    public Flowable<JSONObject> queryNewRefundOrder(Map<String, Object> data) {
        return callProcedure("ACMileage", "newgetRefundOrder", data);
    }

    public Disposable cancelEquityProductOrder(Object tag, String regNum, BaseErrorObserver<ResponseMap> callback) {
        // The key here is register_number with an underscore, unlike registerNumber in the
        // neighbouring order calls.
        return GatewayRequest.create("ACSerOrder", "cancelEquityProductOrder")
                .addStringParam("register_number", regNum)
                .request(tag, callback);
    }

    public Disposable firstTicketConfirmOrder(Object tag, String regNo, BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACSerOrder", "firstTicketConfirmOrder")
                .addStringParam("registerNumber", regNo)
                .request(tag, callback);
    }

    public Disposable getFirstTicketDetail(Object tag, String registerNumber, BaseErrorObserver<BookmarkTicketsDetailModel> callback) {
        return GatewayRequest.create("ACSerOrder", "getFirstTicketDetail")
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("userId", UserSession.getUserCode())
                .request(tag, callback);
    }

    public Disposable cancelSaleOrder(Object tag, String regNo, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACPayWallet", "cancelSaleOrderInfo")
                .addStringParam("registerNumber", regNo)
                .addStringParam("userId", UserSession.getUserCode())
                .request(tag, callback);
    }

    public Flowable<JSONObject> queryRelatedHistory(Map<String, Object> data) { // 关联历史
        return callProcedure("ACReset", "relatedHis", data);
    }

    public Flowable<JSONObject> queryLogistics(Map<String, Object> data) {
        return callProcedure("ACTemeplateActivity", "queryLogistics", data);
    }

    // Unencrypted GET of the given URL; the response is returned as is
    public Flowable<JSONObject> getUrl(String url) {
        // The request is unencrypted, and isDirectReturnResp hands the response back without
        // further handling. An empty map is passed because there are no parameters; callers get
        // only what the URL itself carries.
        return execute(new RequestModel.Builder().isEncrypted(false)
                .url(url)
                .requestType("GET")
                .isDirectReturnResp(true)
                .paramMap(new HashMap<>())
                .build());
    }

    public Flowable<JSONObject> queryRechargeAmountInfos(Map<String, Object> data) {
        return callProcedure("ACPayWallet", "qryRechargeAmountInfos", data);
    }

    public Disposable queryAlieneeInfos(Object tag, String pageFlag, int pageNo, int pageSize, BaseErrorObserver<ArrayList<ToolkitTransfereeListModel>> callback) {
        // USER_ID comes from CouponSelectionStore here, not from UserSession as in the other
        // calls. Both sources must agree for the same user.
        return GatewayRequest.create("ACReset", "queryAlieneeInfos")
                .addStringParam("USER_ID", CouponSelectionStore.getUserId())
                .addStringParam("qryFlg", pageFlag)
                .addIntParam("pageNo", pageNo)
                .addIntParam("pageSize", pageSize)
                .setDataField("alieneeInfosHis")
                .request(tag, callback);
    }

    /**
     * This only builds the model and does not send it. The caller has to pass the result to
     * execute. Adapter and procedure are both set to the same fixed name, and the url is taken as
     * given.
     */
    public RequestModel buildHuaweiRequest(Map<String, Object> data, String url) {
        return new RequestModel.Builder()
                .adapterName("huawei")
                .procedureName("huawei")
                .url(url)
                .paramMap(data).build();
    }

    public Disposable cancelCheckIn(Object tag, ResponseMap data, BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACCheckIn", "cacelCheckIn")
                .addParams(data)
                .request(tag, callback);
    }

    public Flowable<JSONObject> deleteLowPriceReminder(Map<String, Object> data) {
        return callProcedure("ACLowRemind", "deteleLowPriceReminder", data);
    }

    public Flowable<JSONObject> queryPointPlatformAll(Map<String, Object> data) {
        return callProcedure("ACMemberInfo", "pointPlatformNewQueryAll", data);
    }


    public Flowable<JSONObject> updateAndAddAlieneeInfos(Map<String, Object> data) {
        return callProcedure("ACMileage", "updateAndAddAlieneeInfos", data);
    }

    public Flowable<JSONObject> queryKvTrip(Map<String, Object> map) {
        return callProcedure("ACSerOrder", "queryKVTrip", map);
    }

    public Disposable getHotelOrderWithAccompanier(Object tag, OrderExtraModel orderModel, BaseErrorObserver<QuaviZoDetailsModel> callback) {//getHotelOrderWithAccompanierByOrderNO
        GatewayRequest builder = GatewayRequest.create("ACSerOrder", "getHotelOrderWithAccompanierByOrderNO")
                .addStringParam("orderNo", orderModel.getORDER_ID())
                .addStringParam("ticketNo", orderModel.getTICKET_NO())
                .addStringParam("registerNumber", orderModel.getREGISTER_NUMBER());
        // certid is added only for simplified orders. In that case getTravelModel() must be
        // non-null, because it is dereferenced directly.
        if (orderModel.isSIMPLIFY()) {
            builder.addStringParam("certid", orderModel.getTravelModel().getCertid());
        }
        return builder.request(tag, callback);
    }

    public Disposable queryKVOrderDetail(Object tag, OrderExtraModel orderModel, BaseErrorObserver<KVPrimarySeatDetailsModel> callback) {
        return GatewayRequest.create("ACSerOrder", "queryKVOrderDetail")
                .addStringParam("registerNumber", orderModel.getREGISTER_NUMBER())
                .setDataField("orderDetail")
                .request(tag, callback);
    }

    public Flowable<JSONObject> getExternalHomePage(Map<String, Object> data) {//getExternalHomePage
        return callProcedure("ACCommon", "getExternalHomePage", data);
    }

    public Disposable queryLoungeVoucherOrderInfo(Object tag, String registerNumber, BaseErrorObserver<LoungeVoucherDetailModel> callback) {
        return GatewayRequest.create("ACSerOrder", "qryLoungeVoucherOrderInfo")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, callback);
    }

    public Flowable<JSONObject> pnrPayChangeInfo(Map<String, Object> data) {
        return callProcedure("ACBuyTicket", "pnrPayChangeInfo", data);
    }

    public Flowable<JSONObject> disabledWindowString(Map<String, Object> map) {
        return callProcedure("ACActivity", "disabledWindowString", map);
    }

    public Disposable getLoungeOrderInfo(Object tag, String registerNumber, BaseErrorObserver<DradeRaDetailModel> callback) {
        return GatewayRequest.create("ACSerOrder", "getLoungeOrderInfo")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("registerNumber", registerNumber)
                .request(tag, callback);
    }

    public Flowable<JSONObject> updateBankInfo(Map<String, Object> map) {
        return callProcedure("ACActivity", "updateBankInfo", map);
    }

    public Flowable<JSONObject> updateCredentialType(Map<String, Object> map) {
        return callProcedure("ACCommon", "updateCredentialType", map);
    }

    public Disposable deleteAlieneeInfos(
            Object tag,
            TransfereeModel data,
            BaseErrorObserver<ResponseMap> callback) {
        List<TransfereeModel.CredentialInfo> credentialInfos = data.getCredentialInfos();
        // Only the first credential is used. A null or empty list sends an empty credentialId
        // rather than leaving the key out.
        String credentialId = credentialInfos != null && credentialInfos.size() > 0
                ? credentialInfos.get(0).getCredentialId() : "";

        // The transferee is identified by alieneeId together with the first credential's id chosen
        // above.
        return GatewayRequest.create("ACMileage", "delNewAlieneeInfos")
                .addStringParam("mId", UserSession.getStatusText())
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("alieneeId", data.getAlieneeId())
                .addStringParam("credentialId", credentialId)
                .request(tag, callback);
    }


    public Disposable queryFirstTicketEquityDetail(
            Object tag,
            ResponseMap data,
            BaseErrorObserver<BuyWelneDorFirstItemModel> callback) {
        // The request map is sent as is, and the "data" field of the result is read as
        // BuyWelneDorFirstItemModel.
        return GatewayRequest.create("ACSerOrder", "FirstTicketEquityDetail")
                .addParams(data)
                .setDataField("data")
                .request(tag, callback);

    }

    public Disposable deleteAlieneeCredential(Object tag, String alieneeId, String recordId, TransfereeModel.CredentialInfo credential, BaseErrorObserver<Result> callback) {
        // Despite the name, this calls the update procedure. The delete is expressed through
        // credentialOperation "DEL" plus the credential's id, kind and number. credential must be
        // non-null.
        return GatewayRequest.create("ACMileage", "updNewAlieneeInfos")
                .addStringParam("mId", UserSession.getStatusText())
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("alieneeId", alieneeId)
                .addStringParam("credentialOperation", "DEL")
                .addStringParam("credentialId", credential.getCredentialId())
                .addStringParam("certificateKind", credential.getCredentialType())
                .addStringParam("certificateNo", credential.getCredentialNumber())
                .addStringParam("recordId", recordId)
                .request(tag, callback);
    }

    public Disposable cancelFirstTicket(
            Object tag,
            String registerNumber,
            BaseErrorObserver<Result> callback) {
        return GatewayRequest.create("ACSerOrder", "cancelFirstTicket")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, callback);
    }


    /**
     * Lists the default invoice titles for the current user; the callback gets the "infos" array.
     */
    public Disposable selectElectronicInvoice(Object tag, BaseErrorObserver<List<CommonInvoiceTitleModel>> callback) {
        //查询发票抬头
        return GatewayRequest.create("ACActivity", "selectElectronicInvoice")
                .addStringParam("USER_ID", UserSession.getUserCode())
                .addStringParam("isDefault", "1")
                .setDataField("infos")
                .request(tag, callback);
    }

    public Flowable<JSONObject> updateAirplanesInfo(Map<String, Object> data) {
        return callProcedure("ACCommon", "updateAirplanesInfoNew", data);
    }

    public Flowable<JSONObject> faceRecognition(Map<String, Object> data) {
        return callProcedure("ACLogin", "FaceRecognition", data);
    }

    public Flowable<JSONObject> queryTransferred(Map<String, Object> data) {//queryTransferred
        return callProcedure("ACActivity", "queryTransferred", data);
    }

    public Disposable ifXieCheng(
            Object tag,
            BaseErrorObserver<ResponseMap> callback) {
        return GatewayRequest.create("ACNonVol", "ifXieCheng")
                .addStringParam("phone", UserSession.getPhone())
                .request(tag, callback);
    }

    public Disposable queryAddresses2(
            Object tag,
            BaseErrorObserver<CommonMailingListModel> callback) {
        // mId is filled from getUserCode() for addresses. The transferee calls fill mId from
        // getStatusText(), so the two are not interchangeable.
        return GatewayRequest.create("ACAddress", "qryAddresss")
                .addStringParam("mId", UserSession.getUserCode())
                .addStringParam("isDefault", "1")
                .request(tag, callback);
    }

    public Disposable saveElectronicInvoice(Object tag, CommonInvoiceTitleModel data, BaseErrorObserver<Result> callback) {
        // The procedure depends on whether the model has an ID. An empty or null ID selects
        // addElectronicInvoice, and anything else selects uppElectronicInvoice. The ID key is sent
        // in both cases, so a new title goes out with an empty ID.
        return GatewayRequest.create("ACActivity", StringUtils.isEmptyOrNull(data.getID()) ? "addElectronicInvoice" : "uppElectronicInvoice")
                .addStringParam("USER_ID", UserSession.getUserCode())
                .addStringParam("ID", data.getID())
                .addIntParam("INVOICE_TYPE", data.getINVOICE_TYPE())
                .addStringParam("INVOICE_RISE", data.getINVOICE_RISE())
                .addStringParam("TAXPALAER_INVOICE", data.getTAXPALAER_INVOICE())
                .addStringParam("ADDRESS", data.getADDRESS())
                .addStringParam("PHONE_NO", data.getPHONE_NO())
                .addStringParam("OPENING_BANK", data.getOPENING_BANK())
                .addStringParam("BANK_CARD", data.getBANK_CARD())
                .addStringParam("IF_DEFAULT", data.getIF_DEFAULT())
                .request(tag, callback);
    }

    public Disposable queryMileageSupplementCompanies(Object tag, String type, BaseErrorObserver<List<CompanyModel>> callback) {
        // The type is passed through unchanged, and the "companys" field of the result is read as
        // the list.
        return GatewayRequest.create("ACCommon", "mileageSupplementqueryCompanys")
                .addStringParam("type", type)
                .setDataField("companys")
                .request(tag, callback);
    }

    public Disposable saveAddress(Object tag, CommonMailingModel data, BaseErrorObserver<ResponseMap> callback) {
        // Same add-or-edit rule as the invoice title. An empty or null addressId calls addAddress,
        // otherwise editAddress. Both "default" (always "0") and "isDefault" (from the model) are
        // sent.
        return GatewayRequest.create("ACAddress", StringUtils.isEmptyOrNull(data.getAddressId()) ? "addAddress" : "editAddress")
                .addStringParam("mId", UserSession.getUserCode())
                .addStringParam("contactLastName", data.getContactLastName())
                .addStringParam("areaCode", data.getAreaCode())
                .addStringParam("contactPhone", data.getContactPhone())
                .addStringParam("addressZipCode", data.getAddressZipCode())
                .addStringParam("addressDetial", data.getAddressDetial())
                .addStringParam("default", "0")
                .addStringParam("province", data.getProvinceCode())
                .addStringParam("city", data.getCityCode())
                .addStringParam("region", data.getRegionCode())
                .addStringParam("isDefault", data.getIsDefault())
                .addStringParam("addressId", data.getAddressId())
                .request(tag, callback);
    }

    public Disposable saveContact(Object tag, CommonContactsModel data, BaseErrorObserver<Result> callback) {

        // An empty or null contactId means addContact, otherwise editContact. contactId is sent in
        // both cases.
        return GatewayRequest.create("ACContact", StringUtils.isEmptyOrNull(data.getContactId()) ? "addContact" : "editContact")
                .addStringParam("mId", UserSession.getUserCode())
                .addStringParam("contactId", data.getContactId())
                .addStringParam("contactLastName", data.getContactLastName())
                .addStringParam("areaCode", data.getAreaCode())
                .addStringParam("contactPhone", data.getContactPhone())
                .addStringParam("email", data.getEmail())
                .request(tag, callback);
    }

}
