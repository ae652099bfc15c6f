package app.api;

import io.reactivex.disposables.Disposable;

import androidx.annotation.Nullable;

import app.net.BaseErrorObserver;
import app.net.GatewayRequest;
import app.net.ResponseMap;
import app.user.UserSession;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.AccompanierModel;
import com.zalnolia.talrarix.model.AirInsuranceDetailsModel;
import com.zalnolia.talrarix.model.AirTransportDetailsModel;
import com.zalnolia.talrarix.model.AirTransportModel;
import com.zalnolia.talrarix.model.AirplaneWifiOrderDetailModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModelsWithStatus;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.InvoiceQueryExternalPaidLoungeResModel;
import com.zalnolia.talrarix.model.MealServiceModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.DradeRaModel;
import com.zalnolia.talrarix.model.DradeRaServiceModel;
import com.zalnolia.talrarix.model.SpecialFoodDetailsModel;
import com.zalnolia.talrarix.model.SpecialServiceDetailsModel;
import com.zalnolia.talrarix.model.QuaviZoModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceApplyingModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeMakeOrderModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotDetailsModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import coupon2.CouponUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import org.json.JSONObject;

/**
 * Wraps the gateway actions used by the service and order screens. Methods that return
 * Flowable<JSONObject> pass the caller's map unchanged to callAction with a service and action name.
 * Methods that return Disposable build a GatewayRequest and hand it the tag and observer, so the
 * observer gets the parsed result.
 */
public class ServiceApi {

    /**
     * 查询客票改期时间
     */
    public Flowable<JSONObject> queryTicketRevalidationTime(Map<String, Object> map) {
        return callAction("ACNonVol", "getTicketRevalidationTime", map);
    }

    /**
     * 提交多张客票的发票申请
     */
    public Disposable makeMultiInvoice(
            Object tag, ApplyInvoiceModel invoiceModel, ApplyInvoiceModelsWithStatus applyInvoiceModels, BaseErrorObserver<List<ResponseMap>> observer
    ) {
        // Builds one TICKETS entry per selected ticket, holding only JE and TICKET. If the list is
        // empty, an empty TICKETS array is still sent.
        List<ResponseMap> list = new ArrayList<>();
        for (ApplyInvoiceModel item : applyInvoiceModels.getApplyInvoiceModels()) {
            ResponseMap map = ResponseMap.empty();
            map.putString("JE", item.getJE());
            map.putString("TICKET", item.getTICKET());
            list.add(map);
        }
        // userId and user_id both carry the same user code and are both sent.
        return GatewayRequest.create("ACOrder", "makeMultiInvoice")
                .addStringParam("userId", UserSession.getUserCode())
                .addIntParam("sendMsgType", invoiceModel.getSendMsgType())
                .addStringParam("GMF_MC", invoiceModel.getGMF_MC())
                .addStringParam("YWBH", invoiceModel.getYWBH())
                .addStringParam("YFP_DM", invoiceModel.getYFP_DM())
                .addStringParam("YFP_HM", invoiceModel.getYFP_HM())
                .addStringParam("GMF_TEL", invoiceModel.getGMF_TEL())
                .addStringParam("user_id", UserSession.getUserCode())
                .addStringParam("GMF_NSRSBH", invoiceModel.getGMF_NSRSBH())
                .addStringParam("GMF_BANK", invoiceModel.getGMF_BANK())
                .addStringParam("SUB_CODE", invoiceModel.getSUB_CODE())
                .addIntParam("INVOICE_TYPE", invoiceModel.getINVOICE_TYPE())
                .addStringParam("GMF_YHZH", invoiceModel.getGMF_YHZH())
                .addStringParam("number1", invoiceModel.getEMAIL())
                .addStringParam("number2", invoiceModel.getMOBILE_NO())
                .addStringParam("KPLX", applyInvoiceModels.isModifyInvoice() ? "2" : "0")
                .addStringParam("GMF_ADD", invoiceModel.getGMF_ADD())
                .addStringParam("areaCode", invoiceModel.getAreaCode())
                .addStringParam("isH", invoiceModel.getIsHave())
                .addStringParam("internationFlag", invoiceModel.getInternationFlag())
                .addParam("TICKETS", list)
                .setDataField("contents")
                .request(tag, observer);
    }

    /**
     * 查询回复列表
     */
    public Flowable<JSONObject> queryFeedReplyList(Map<String, Object> map) {
        return callAction("ACFeedback", "qryFeedReplyList", map);
    }

    /**
     * 查询保险订单详情
     */
    public Disposable getNewInsuranceOrderDetail(Object tag, OrderExtraModel model, BaseErrorObserver<AirInsuranceDetailsModel> observer) {
        // channel is "1" only for orders opened from a trip. Otherwise null is passed to
        // addStringParam.
        return GatewayRequest.create("ACOrder", "getNewInsuranceOrderDetail")
                .addStringParam("orderNumber", model.getREGISTER_NUMBER())
                .addStringParam("passengerInsuranceId", model.getInsuranceId())
                .addStringParam("channel", model.isSourceTravel() ? "1" : null)
                .setDataField("msg")
                .request(tag, observer);
    }

    /**
     * serialNo may be null. The caller builds the TICKETS entries, so their shape must match what
     * queryMultiRepertory expects.
     */
    public Disposable queryMultiRepertory(Object tag, String emdLx, List<ResponseMap> tickets, @Nullable String serialNo,String registerNo, BaseErrorObserver<InvoiceQueryExternalPaidLoungeResModel> observer) {
        return GatewayRequest.create("ACOrder", "queryMultiRepertory")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("EMD_LX", emdLx)
                .addParam("TICKETS", tickets)
                .addStringParam("SERIAL_NO", serialNo)
                .addStringParam("register_Number",registerNo)

                .request(tag, observer);
    }

    /**
     * 随手拍帖子详情
     */
    public Disposable getSnapshotDetails(Object tag, String postId, BaseErrorObserver<SnapshotDetailsModel> observer) {
        return GatewayRequest.create("ACCommunity", "readilyPhotographContentDetails")
                .addStringParam("postId", postId)
                .useDataField()
                .request(tag, observer);
    }

    /**
     * 快速查询舱位
     */
    public Flowable<JSONObject> quickQueryCabins(Map<String, Object> map) {
        return callAction("ACNonVol", "quickQueryCabins", map);
    }

    /**
     * 提交机票订单
     */
    public Flowable<JSONObject> subTicketOrder(Map<String, Object> map) {
        return callAction("ACBuyTicket", "subTicketOrder", map);
    }

    /**
     * 校验同行人信息
     */
    public Disposable validateAccompanierInfo(Object tag, TravelModel travelModel, String accompanierTicketNo, String accompanierCertificateNo,
                                         BaseErrorObserver<AccompanierModel> observer) {
        // The main ticket comes from the travel model. The accompanier is identified only by the
        // ticket and certificate numbers given here.
        return GatewayRequest.create("ACSerOrder", "validateAccompanierInfo")
                .addStringParam("masterTicketNo", travelModel.getTicketNumber())
                .addStringParam("accompanierTicketNo", accompanierTicketNo)
                .addStringParam("accompanierCertificateNo", accompanierCertificateNo)
                .addStringParam("takeOffDate", travelModel.getDeparturedate() + " " + travelModel.getDeparturetime() + ":00")
                .addStringParam("departAirport", travelModel.getDepartureairportname())
                .addStringParam("arriveAirport", travelModel.getArrivalairportname())
                .addStringParam("IdentifyNo", travelModel.getCertid())
                .addStringParam("segNo", travelModel.getCouponnumber())
                .request(tag, observer);
    }

    /**
     * 空铁联运接口
     */
    public Disposable applyBusAndTrainAndAirTrans(Object tag, TravelModel travelModel, AirTransportModel model, CommonContactsModel contactsModel, BaseErrorObserver<TravelServiceApplyingModel> observer) {
        // toAirMap and getApplyParams are added first and the explicit fields after them. Keys
        // that appear in both end up with whatever the builder keeps for repeated keys.
        return GatewayRequest.create("ACSerOrder", "applyBusAndTrainAndAirTrans")
                .addParams(travelModel.toAirMap())
                .addParams(model.getApplyParams())
                .addStringParam("pickType", model.getPickType())
                .addStringParam("oriCity", travelModel.getDepartureairportname())
                .addStringParam("desCity", travelModel.getArrivalairportname())
                .addStringParam("depTime", travelModel.getDeparturetime())
                .addStringParam("airlineCode", travelModel.getDepartureairportname() + travelModel.getArrivalairportname())
                .addStringParam("IdentifyKind", travelModel.getCerttype())
                .addStringParam("IdentifyNo", travelModel.getCertid())
                .addStringParam("mId", UserSession.getStatusText())
                .addStringParam("areaCode",contactsModel.getAreaCode())
                .addStringParam("mobilePhone", contactsModel.getContactPhone())
                .addStringParam("mail", contactsModel.getEmail())
                .addStringParam("contactName", contactsModel.getContactLastName() + contactsModel.getContactFirstName())
                .addStringParam("requestFrom", "CAAPP")
                .addStringParam("accept_way", "1")
                .addStringParam("user_id", UserSession.getUserCode())
                .addStringParam("passagerName", travelModel.getPassengerName())
                .addStringParam("mobile_type", "Android")
                .addStringParam("mobile_sys_ver", DeviceUtils.getDeviceId())
                .addStringParam("ffpType","N")
                .addStringParam("terminal", model.getTerminal())

                .request(tag, observer);
    }

    /**
     * 取消wifi券订单
     */
    public Disposable cancelWifiCouponOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        // The gateway action name is cancelWifiCouOrder, not the method name. The params map is
        // forwarded as is.
        return GatewayRequest.create("ACSerOrder", "cancelWifiCouOrder")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * 创建权益产品订单
     */
    public Disposable createEquityProductOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "createEquityProductOrder")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * 保存意见反馈
     */
    public Flowable<JSONObject> doSaveNew(Map<String, Object> map) {
        return callAction("ACFeedback", "doSaveNew", map);
    }

    /**
     * 查询可用行李额
     */
    public Flowable<JSONObject> getBaggageAvailable(Map<String, Object> map) {
        return callAction("ACPayBaggage", "getBaggageAvailable", map);
    }

    /**
     * 获取追加选座价格信息
     */
    public Flowable<JSONObject> getMoreSeat(Map<String, Object> map) {
        return callAction("ACPaySelSeat", "getMoreSeat", map);
    }

    /**
     * 查询客票改期时间
     */
    public Disposable getTicketRevalidationTime(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        // Calls the same service and action as queryTicketRevalidationTime, but delivers a typed
        // result through the observer instead of returning an Flowable.
        return GatewayRequest.create("ACNonVol", "getTicketRevalidationTime")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * 提交发票申请
     */
    public Disposable makeSingleInvoice(
            Object tag, ApplyInvoiceModel invoiceModel, ApplyInvoiceModelsWithStatus applyInvoiceModels, BaseErrorObserver<List<ResponseMap>> observer
    ) {
        // Uses the same makeMultiInvoice action as the multi-ticket path, but each TICKETS entry
        // carries JE, YWBH, isH and internationFlag instead of JE and TICKET.
        List<ResponseMap> list = new ArrayList<>();
        for (ApplyInvoiceModel item : applyInvoiceModels.getApplyInvoiceModels()) {
            ResponseMap map = ResponseMap.empty();
            map.putString("JE", item.getJE());
            map.putString("YWBH", item.getYWBH());
            map.putString("isH", item.getIsHave());
            map.putString("internationFlag", item.getInternationFlag());
            list.add(map);
        }
        return GatewayRequest.create("ACOrder", "makeMultiInvoice")
                .addStringParam("user_id", UserSession.getUserCode())
                .addStringParam("userID", UserSession.getUserCode())
                .addStringParam("KPLX", applyInvoiceModels.isModifyInvoice() ? "2" : "0")
                .addStringParam("REGISTER_TYPE", invoiceModel.getREGISTER_TYPE())
                .addStringParam("SUB_CODE", invoiceModel.getSUB_CODE())
                .addIntParam("INVOICE_TYPE", invoiceModel.getINVOICE_TYPE())
                .addStringParam("GMF_MC", invoiceModel.getGMF_MC())
                .addStringParam("YWLX", invoiceModel.getYWLX())
                .addStringParam("SPMC", invoiceModel.getSPMC())
                .addStringParam("YFP_DM", invoiceModel.getYFP_DM())
                .addStringParam("YFP_HM", invoiceModel.getYFP_HM())
                .addStringParam("GMF_ADD", invoiceModel.getGMF_ADD())
                .addStringParam("GMF_TEL", invoiceModel.getGMF_TEL())
                .addStringParam("GMF_NSRSBH", invoiceModel.getGMF_NSRSBH())
                .addStringParam("GMF_YHZH", invoiceModel.getGMF_YHZH())
                .addStringParam("GMF_BANK", invoiceModel.getGMF_BANK())
                .addIntParam("sendMsgType",invoiceModel.getSendMsgType())
                .addStringParam("number1", invoiceModel.getEMAIL())
                .addStringParam("number2", invoiceModel.getMOBILE_NO())
                .addStringParam("areaCode",invoiceModel.getAreaCode())
                .addParam("TICKETS", list)
                .addStringParam("type", "0")
                .addStringParam("lang", LocaleUtils.getRegion())
                .setDataField("contents")
                .request(tag, observer);
    }

    /**
     * 查询意见反馈单列表
     */
    public Flowable<JSONObject> qryFeedReqList(Map<String, Object> map) {
        return callAction("ACFeedback", "qryFeedReqList", map);
    }

    /**
     * 查询空铁联运订单详情
     */
    public Disposable queryAirTransportOrderDetail(Object tag, OrderExtraModel model, BaseErrorObserver<AirTransportDetailsModel> observer) {
        // If no travel model is attached, an empty certid is sent, so the request never
        // dereferences a null travel model.
        String certid = model.getTravelModel() != null ? model.getTravelModel().getCertid() : "";
        return GatewayRequest.create("ACSerOrder", "queryOrderDetail")
                .addStringParam("transportType", model.getTransportType())
                .addStringParam("ticketNo", model.getTICKET_NO())
                .addIntParam("serviceType", model.getREGISTER_TYPE())
                .addStringParam("orderNo", model.getORDER_ID())
                .addStringParam("certid", certid)
                .addStringParam("registerNumber", model.getREGISTER_NUMBER())
                .request(tag, observer);
    }

    /**
     * 查询关注航班详情
     */
    public Flowable<JSONObject> queryFavFlightDetailVer6(Map<String, Object> map) {
        return callAction("ACElveLix", "queryFavFlightDetailVer6", map);
    }

    /**
     * 查询特殊餐食订单
     */
    public Disposable querySpecialMealOrder(Object tag, OrderExtraModel model, BaseErrorObserver<List<SpecialFoodDetailsModel>> observer) {
        // The list result is read from the "content" field, singular, unlike the invoice calls.
        return GatewayRequest.create("ACSerOrder", "qrySpMealOrder")
                .addStringParam("register_number", model.getREGISTER_NUMBER())
                .setDataField("content")
                .request(tag, observer);
    }

    /**
     * 快速查询个人航班信息
     */
    public Flowable<JSONObject> quickQueryFlights(Map<String, Object> map) {
        return callAction("ACNonVol", "quickQueryFlights", map);
    }

    public Disposable doCollectData(Object tag, String taskCode, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSignV30", "doCollectData")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("vipCard", UserSession.getRefreshToken())
                .addStringParam("taskCode", taskCode)
                .request(tag, observer);
    }

    /**
     * 获取网银验证码
     */
    public Flowable<JSONObject> verifycodeget(Map<String, Object> map) {
        return callAction("ACPayByNetBank", "verifycodeget", map);
    }

    /**
     * 预订特殊餐食
     */
    public Disposable makeSpecialMeal(Object tag, TravelModel travelModel, MealServiceModel mealModel, CommonContactsModel contactsModel,
                                 BaseErrorObserver<TravelServiceApplyingModel> observer) {
        return GatewayRequest.create("ACSerOrder", "makeSpMeal")
                .addStringParam("user_id", UserSession.getUserCode())
                .addStringParam("serverCode", mealModel.getMEAL_TYPE())
                .addStringParam("passenger_name", travelModel.getPassengerName())
                .addStringParam("fltno", travelModel.getFlightnumber())
                .addStringParam("classTypes", travelModel.getCabin())
                .addStringParam("carrier_code", travelModel.getAirlinecode())
                .addStringParam("ticketNo", travelModel.getTicketNumber())
                .addStringParam("departure_date", travelModel.getDeparturedate())
                .addStringParam("org_terminal", travelModel.getDepartureterminal())
                .addStringParam("departure_time", travelModel.getDeparturetime())
                .addStringParam("arrival_date", travelModel.getArrivaldate())
                .addStringParam("dst_terminal", travelModel.getArrivalterminal())
                .addStringParam("international_flag", travelModel.getIsInter())
                .addStringParam("dst", travelModel.getArrivalairportname())
                .addStringParam("org", travelModel.getDepartureairportname())
                .addStringParam("arrival_time", travelModel.getArrivaltime())
                .addStringParam("connName", contactsModel.getContactLastName() + contactsModel.getContactFirstName())
                .addStringParam("areaCode", contactsModel.getAreaCode())
                .addStringParam("connPhone", contactsModel.getContactPhone())
                .addStringParam("connEmail", contactsModel.getEmail())
                .addParams(travelModel.toAirMap())
                .request(tag, observer);
    }

    /**
     * 取消休息室券订单
     */
    public Disposable cancelLoungeVoucherOrder(Object tag, OrderExtraModel model, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "cancellationLoungeVoucherOrder")
                .addStringParam("registerNumber", model.getREGISTER_NUMBER())
                .request(tag, observer);
    }

    /**
     * 创建首张客票权益订单
     */
    public Disposable createFirstTicketEquityOrder(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "createFirstTicketEquityOrder")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * 自动充值编辑提交
     */
    public Flowable<JSONObject> doSetAutoRepayment(Map<String, Object> map) {
        return callAction("ACPayWallet", "doSetAutoRepayment", map);
    }

    /**
     * 获取行李到家下单信息
     */
    public Disposable getCreateOrderInfo(Object tag, ResponseMap params, BaseErrorObserver<BaggageHomeMakeOrderModel> observer) {
        return GatewayRequest.create("ACSerOrder", "getCreateOrderInfo")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * 获取待支付追加选座的订单信息
     */
    public Flowable<JSONObject> getMoreSeatOrderInfo(Map<String, Object> map) {
        return callAction("ACPaySelSeat", "getMoreSeatOrderInfo", map);
    }

    /**
     * 查询中转酒店列表
     */
    public Disposable findAllGradesHotelInfoList(Object tag, TravelModel travelModel, QuaviZoModel hotelModel,
                                            BaseErrorObserver<List<QuaviZoModel.HotelModel>> observer) {
        List<ResponseMap> accompaniers = new ArrayList<>();
        for (AccompanierModel accompanier : hotelModel.getAccompaniers()) {
            // Each accompanier becomes a map with ticketNo and certificateNo. With no
            // accompaniers, an empty list is sent.
            accompaniers.add(ResponseMap.empty().putString("ticketNo", accompanier.getAccompanierTicketNo())
                    .putString("certificateNo", accompanier.getAccompanierCertNo()));
        }
        return GatewayRequest.create("ACSerOrder", "findAllGradesHotelInfoList")
                .addStringParam("masterTicketNo", travelModel.getTicketNumber())
                .addStringParam("masterIdentifyNo", travelModel.getCertid())
                .addStringParam("departAirport", travelModel.getDepartureairportname())
                .addStringParam("arriveAirport", travelModel.getArrivalairportname())
                .addIntParam("serviceType", travelModel.getRegisterType())
                .addStringParam("ifFindHotel", hotelModel.getIfFindHotel())
                .addStringParam("segNo", travelModel.getCouponnumber())
                .addStringParam("takeOffDate", travelModel.getDeparturedate() + " " + travelModel.getDeparturetime() + ":00")
                .addParam("accompaniers", accompaniers)
                .setDataField("hotelList")
                .request(tag, observer);
    }

    /**
     * 里程升舱舱位查询
     */
    public Flowable<JSONObject> mileUpgCabins(Map<String, Object> map) {
        return callAction("ACNonVol", "mileUpgCabins", map);
    }

    /**
     * 查询航班动态
     */
    public Flowable<JSONObject> queryFlightFifoVer6(Map<String, Object> map) {
        return callAction("ACElveLix", "queryFlightFifoVer6", map);
    }

    /**
     * 查询机上wifi订单详情，未登录时需带上手机号
     */
    public Disposable queryAirplaneWifiOrderDetail(Object tag, String registerNumber, String personPhone,
                                              BaseErrorObserver<AirplaneWifiOrderDetailModel> observer) {
        // registerNumber is always sent.
        GatewayRequest request = GatewayRequest.create("ACSerOrder", "queryAirplaneWifiOrderDetail")
                .addStringParam("registerNumber", registerNumber);
        // personPhone is added only for a user who is not logged in. A logged-in user is
        // identified by the session instead.
        if (!UserSession.isLoggedIn()) {
            request.addStringParam("personPhone", personPhone);
        }
        return request.request(tag, observer);
    }

    /**
     * 查询意见反馈类型
     */
    public Flowable<JSONObject> queryFeedTypeList(Map<String, Object> map) {
        return callAction("ACFeedback", "queryFeedTypeList", map);
    }

    /**
     * action=querybookedsvBySpeSvSeq
     * flag 来源标志，为空时传"1"
     * speSvSeq  请求流水号
     * registerNumber 专项服务订单号
     * simplify 为true时附带证件号
     */
    public Disposable querybookedsvBySpeSvSeq(Object tag, OrderExtraModel model,
                                          BaseErrorObserver<SpecialServiceDetailsModel> observer) {
        // An empty or null SOURCE_FLAG is replaced with "1", so flag is never sent empty.
        String flag = model.getSOURCE_FLAG();
        if (StringUtils.isEmptyOrNull(flag)) {
            flag = "1";
        }

        GatewayRequest gatewayRequest = GatewayRequest.create("ACSerOrder", "querybookedsvBySpeSvSeq")
                .addStringParam("speSvSeq", model.getORDER_ID())
                .addIntParam("serviceType", model.getREGISTER_TYPE())
                .addStringParam("registerNumber", model.getREGISTER_NUMBER())
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("flag", flag);

        // certid is sent only for SIMPLIFY orders. In that case getTravelModel() must be non-null,
        // because it is dereferenced here without a check.
        if (model.isSIMPLIFY()) {
            gatewayRequest.addStringParam("certid", model.getTravelModel().getCertid());
        }

        return gatewayRequest.request(tag, observer);
    }

    /**
     * 查询背景图
     */
    public Flowable<JSONObject> qureryBackgroundimage(Map<String, Object> map) {
        return callAction("ACCommunity", "qureryBackgroundimage", map);
    }

    /**
     * 上传附件
     */
    public Disposable uploadFiles(Object tag, ResponseMap params, List<File> files, BaseErrorObserver<ResponseMap> observerNew) {
        // The upload runs inside the emitter: submitFeedback gets the files first and then the
        // params. subscribeWithLifecycle ties the subscription to tag and delivers the result to
        // observerNew.
        return GatewayRequest.subscribeWithLifecycle(tag, Flowable.create(emitter -> submitFeedback(files, params, emitter), BackpressureStrategy.BUFFER), observerNew);
    }

    /**
     * 网银验证码支付
     */
    public Flowable<JSONObject> verifycodesale(Map<String, Object> map) {
        return callAction("ACPayByNetBank", "verifycodesale", map);
    }

    /**
     * 申请中转酒店（含同行人）
     */
    public Disposable applyHotelWithAccompanier(Object tag, TravelModel travelModel, QuaviZoModel hotelModel, CommonContactsModel contactsModel,
                                           BaseErrorObserver<TravelServiceApplyingModel> observer) {
        List<ResponseMap> accompaniers = new ArrayList<>();
        // Builds the accompanier list the same way as findAllGradesHotelInfoList, so both requests
        // describe accompaniers with identical keys.
        for (AccompanierModel accompanier : hotelModel.getAccompaniers()) {
            accompaniers.add(ResponseMap.empty().putString("ticketNo", accompanier.getAccompanierTicketNo())
                    .putString("certificateNo", accompanier.getAccompanierCertNo()));
        }
        return GatewayRequest.create("ACSerOrder", "applyHotelWithAccompanier")
                .addIntParam("serviceType", 7)
                .addStringParam("serviceDate", hotelModel.getServiceDate())
                .addStringParam("IdentifyKind", travelModel.getCerttype())
                .addStringParam("IdentifyNo", travelModel.getCertid())
                .addStringParam("passagerName", travelModel.getPassengerName())
                .addStringParam("pnrCode", travelModel.getPnr())
                .addStringParam("airlineCode", travelModel.getDepartureairportname() + travelModel.getArrivalairportname())
                .addStringParam("accept_way", "1")
                .addStringParam("roomType",
                        hotelModel.getSelectHotel() == null ? "" : hotelModel.getSelectHotel().getSelectRoom().getRoomType())
                .addStringParam("contactName", contactsModel.getContactLastName() + contactsModel.getContactFirstName())
                .addStringParam("mobilePhone", contactsModel.getContactPhone())
                .addStringParam("areaCode", contactsModel.getAreaCode())
                .addStringParam("email", contactsModel.getEmail())
                .addStringParam("hotelCode", hotelModel.getSelectHotel() != null ? hotelModel.getSelectHotel().getHotelCode() : "")
                .addParam("accompaniers", accompaniers)
                .addStringParam("productId", hotelModel.getProductId())
                .addStringParam("mobile_type", "Android")
                .addStringParam("mobile_sys_ver", DeviceUtils.getDeviceId())
                .addParams(travelModel.toAirMap())
                .request(tag, observer);
    }

    /**
     * 取消支付EMD订单
     */
    public Disposable cancelpayUMEMD(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "cancelpayUMEMD")
                .addStringParam("register_number", registerNumber)
                .request(tag, observer);
    }

    /**
     * 创建付费休息室订单，使用优惠券时按券后价格支付
     */
    public Disposable createLoungeOrder(Object tag, TravelModel travelModel, DradeRaServiceModel loungeServiceModel,
                                   CommonContactsModel contactsModel, CouponServiceUseableModel coupon,
                                   BaseErrorObserver<ResponseMap> observer) {
        GatewayRequest request = GatewayRequest.create("ACSerOrder", "createLoungeOrder");
        // certid prefers the travel model's value and falls back to the lounge model's passenger
        // ID. If both are empty, certid is not sent at all.
        if (!TextHelper.isEmpty(travelModel.getCertid())) {
            request.addStringParam("certid", travelModel.getCertid());
        } else if (!TextHelper.isEmpty(loungeServiceModel.getPassengerIdNumber())) {
            request.addStringParam("certid", loungeServiceModel.getPassengerIdNumber());
        }
        // passengerName follows the same rule: travel model first, then lounge model, and omitted
        // when both are empty.
        if (!TextHelper.isEmpty(travelModel.getPassengerName())) {
            request.addStringParam("passengerName", travelModel.getPassengerName());
        } else if (!TextHelper.isEmpty(loungeServiceModel.getPassengerName())) {
            request.addStringParam("passengerName", loungeServiceModel.getPassengerName());
        }
        // A lounge must already be selected; selectedDradeRa is dereferenced without a null
        // check.
        DradeRaModel selectedDradeRa = loungeServiceModel.getSelectedDradeRa();
        // Without a coupon, the full actualPayPrice is paid and payFlag is "0".
        if (coupon == null) {
            request.addStringParam("payPrice", selectedDradeRa.actualPayPrice);
            request.addStringParam("payFlag", "0");
        } else {
            // With a coupon, payPrice is the price after the coupon, computed by CouponUtils from
            // actualPayPrice. payFlag becomes "2" and the coupon code is sent.
            request.addStringParam("payPrice", CouponUtils.getPayPrice(coupon, selectedDradeRa.actualPayPrice));
            request.addStringParam("payFlag", "2");
            request.addStringParam("couponCode", coupon.couponCode);
        }
        // The contact phone is sent as both connectPhone and passengerPhone.
        return request.addStringParam("connectPerson", contactsModel.getContactName())
                .addStringParam("connectPhone", contactsModel.getContactPhone())
                .addStringParam("connectEmail", contactsModel.getEmail())
                .addStringParam("passengerPhone", contactsModel.getContactPhone())
                .addStringParam("countryCode", contactsModel.getAreaCode())
                .addStringParam("mId", UserSession.getStatusText())
                .addStringParam("isBack", loungeServiceModel.getIsBack())
                .addStringParam("shareFlag", loungeServiceModel.getShareFlag())
                .addStringParam("interFlag", loungeServiceModel.getInterFlag())
                .addStringParam("trvlType", travelModel.getTrvlType())
                .addStringParam("ticketNumber", travelModel.getTicketNumber())
                .addStringParam("flightNo", travelModel.getAirlinecode() + travelModel.getFlightnumber())
                .addStringParam("cabin", travelModel.getCabin())
                .addStringParam("certtype", travelModel.getCerttype())
                .addStringParam("departureairportname", travelModel.getDepartureairportname())
                .addStringParam("arrivalairportname", travelModel.getArrivalairportname())
                .addStringParam("departureterminal", travelModel.getDepartureterminal())
                .addStringParam("arrivalterminal", travelModel.getArrivalterminal())
                .addStringParam("departuredate", travelModel.getDeparturedate())
                .addStringParam("departuretime", travelModel.getDeparturetime())
                .addStringParam("arrivaldate", travelModel.getArrivaldate())
                .addStringParam("arrivaltime", travelModel.getArrivaltime())
                .addStringParam("planeSize", travelModel.getPlaneSize())
                .addStringParam("mealCodeName", travelModel.getMealCodeName())
                .addStringParam("mealCode", travelModel.getMealCode())
                .addStringParam("planeStyleName", travelModel.getPlaneStyle())
                .addStringParam("planeCompany", travelModel.getPlaneCompany())
                .addStringParam("formatTime", travelModel.getFormatTime())
                .addStringParam("loungeName", selectedDradeRa.loungeName)
                .addStringParam("specificLocation", selectedDradeRa.specificLocation)
                .addStringParam("loungeId", selectedDradeRa.loungeId)
                .addStringParam("weekPriceInfoId", selectedDradeRa.weekPriceInfoId)
                .addStringParam("actualPayPrice", selectedDradeRa.actualPayPrice)
                .addStringParam("loungeRegisterType", selectedDradeRa.loungeRegisterType)
                .addStringParam("openTime", selectedDradeRa.openTime)
                .request(tag, observer);
    }

    /**
     * 设置免密
     */
    public Flowable<JSONObject> doSetStatus(Map<String, Object> map) {
        return callAction("ACPayWallet", "doSetStatus", map);
    }
}
