package app.api;

import io.reactivex.disposables.Disposable;
import androidx.annotation.Nullable;

import app.net.BaseErrorObserver;
import app.net.GatewayRequest;
import app.net.ResponseMap;
import app.user.UserSession;
import com.talrarix.base.model.user.UserInfo;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.CarbonOffsetAchievementModel;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.CarbonOffsetQueryResultModel;
import com.zalnolia.talrarix.model.ClubCardModel;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;
import com.zalnolia.talrarix.model.CommonMailingListModel;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.CommonPassengerListModel;
import com.zalnolia.talrarix.model.CredentialListModel;
import com.zalnolia.talrarix.model.GoldCenterModel;
import com.zalnolia.talrarix.model.GoldExecuteTaskModel;
import com.zalnolia.talrarix.model.VelvoLinModel;
import com.zalnolia.talrarix.model.HotelReservationDetailsModel;
import com.zalnolia.talrarix.model.InvoiceDradeRaSelectDialogItemModel;
import com.zalnolia.talrarix.model.InvoiceQueryExternalPaidLoungeResModel;
import com.zalnolia.talrarix.model.InvoiceQueryModel;
import com.zalnolia.talrarix.model.MemberBasicInfoModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.OutsideInternetDetailsModel;
import com.zalnolia.talrarix.model.DradeRaServiceModel;
import com.zalnolia.talrarix.model.PersonalWalletModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.SpecialServiceDetailsModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.air_train.TrainChangeModel;
import com.zalnolia.talrarix.model.city_impression.XiechengCityModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotTopicModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import org.json.JSONObject;

/**
 * Facade over the gateway. Each method names a service and an operation, and those strings are the
 * identifiers sent on the wire, so keep their spelling exactly as it stands. Builder-style methods
 * return Disposable and report to the observer. Methods that take a raw Map pass it unchanged to
 * callProcedure and return Flowable<JSONObject>, so the caller must supply every field.
 */
public class ServiceApi {

    /**
     * userId and vipCard come from UserSession on every call, so they follow whoever is signed in
     * at the time of the call. vipCard carries the value of getRefreshToken(). All three ACSignV30
     * operations send this same pair.
     */
    public Disposable signInGold(Object tag, BaseErrorObserver<GoldCenterModel> observer) {
        return GatewayRequest.create("ACSignV30", "doSign")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("vipCard", UserSession.getRefreshToken())
                .setExtraValue("GoldCoin")
                .request(tag, observer);
    }

    /**
     * velvoLinModel must be non-null because it is dereferenced for both taskId and taskCode.
     */
    public Disposable performTask(Object tag, VelvoLinModel velvoLinModel, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSignV30", "doGetTask")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("vipCard", UserSession.getRefreshToken())
                .addStringParam("taskId", velvoLinModel.getTaskId())
                .addStringParam("taskCode", velvoLinModel.getTaskCode())
                .request(tag, observer);
    }

    /**
     * Every raw-map method like this one adds nothing to params. Required keys, including user
     * identity, are the caller's job.
     */
    public Flowable<JSONObject> bookMeal(Map<String, Object> params) {
        return callProcedure("ACCheckIn", "bookingMealRQ", params);
    }

    public Flowable<JSONObject> checkCredentialNumber(Map<String, Object> params) {
        return callProcedure("ACReset", "checkCredentialNum", params);
    }

    public Flowable<JSONObject> deleteNorthAmericaAddress(Map<String, Object> params) {
        return callProcedure("ACNorthAmerica", "deleteAddress", params);
    }

    /**
     * Unlike most calls here, this one sends no session identity, only the supplier order number
     * and phone given.
     */
    public Disposable modifySupplierOrder(Object tag, String supplierOrderNumber, String userPhone, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "modifySupOrder")
                .addStringParam("UserPhone", userPhone)
                .addStringParam("SupplierOrderNumber", supplierOrderNumber)
                .request(tag, observer);
    }

    /**
     * mId here is filled from getUserCode(). The ACMemberInfo member calls fill mId from
     * getStatusText() instead, so keep each call's source as it is.
     */
    public Disposable queryAddresses(Object tag, BaseErrorObserver<CommonMailingListModel> observer) {
        return GatewayRequest.create("ACAddress", "qryAddresss")
                .addStringParam("mId", UserSession.getUserCode())
                .request(tag, observer);
    }

    /**
     * flightNo is built from airline code plus flight number with no separator, e.g. "XX" + "123"
     * gives "XX123". If a getter returns null, Java string concatenation inserts the text "null".
     * The observer type has to match the "loungeInfo" data field, so change them together.
     */
    public Disposable getPaidLounge(Object tag, TravelModel travelModel, BaseErrorObserver<DradeRaServiceModel> observer) {
        return GatewayRequest.create("ACSerOrder", "getPaidLounge")
                .addStringParam("flightNo", travelModel.getAirlinecode() + travelModel.getFlightnumber())
                .addStringParam("ticketNumber", travelModel.getTicketNumber())
                .addStringParam("departureAirport", travelModel.getDepartureairportname())
                .addStringParam("arrivalAirport", travelModel.getArrivalairportname())
                .setDataField("loungeInfo")
                .request(tag, observer);
    }

    public Flowable<JSONObject> getVerificationSeal(Map<String, Object> params) {
        return callProcedure("ACCheckIn", "getVerificationSeal", params);
    }

    public Flowable<JSONObject> confirmNewTicketPayment(Map<String, Object> params) {
        return callProcedure("ACNonVol", "newTicketConfirmPayment", params);
    }

    public Flowable<JSONObject> queryNewPassengers(Map<String, Object> params) {
        return callProcedure("ACPassenger", "qryNewPassengers", params);
    }

    /**
     * The departure date goes out under both DEPARTUREDATE and DEPART_DATE. The arrival date goes
     * out under both ARRIVAL_DATE and ARRIVE_DATE. Both keys of each pair always carry the same
     * value. INTF_VERSION is the fixed text "1". registerType is the only integer field, and it is
     * sent as a number, not a string.
     */
    public Disposable checkThcaService(Object tag, int registerType, TravelModel travelModel, BaseErrorObserver<?> observer) {
        return GatewayRequest.create("ACSerOrder", "ifBookThcaService")
                .addStringParam("ARRIVAL_AIRPORT", travelModel.getArrivalairportname())
                .addStringParam("DEPARTURE_AIRPORT", travelModel.getDepartureairportname())
                .addStringParam("DEPARTUREDATE", travelModel.getDeparturedate())
                .addStringParam("ARRIVAL_DATE", travelModel.getArrivaldate())
                .addStringParam("DEPART_DATE", travelModel.getDeparturedate())
                .addStringParam("DEPART_TIME", travelModel.getDeparturetime())
                .addStringParam("ARRIVE_DATE", travelModel.getArrivaldate())
                .addStringParam("ARRIVE_TIME", travelModel.getArrivaltime())
                .addStringParam("IS_INTER", travelModel.getIsInter())
                .addStringParam("IDENTITY_KIND", travelModel.getCerttype())
                .addStringParam("FLIGHT_NO", travelModel.getAirlinecode()+travelModel.getFlightnumber())
                .addStringParam("SEGNO", travelModel.getCouponnumber())
                .addStringParam("IDENTITY_NO", travelModel.getCertid())
                .addStringParam("TICKET_NO", travelModel.getTicketNumber())
                .addStringParam("PNR", travelModel.getPnr())
                .addStringParam("INTF_VERSION", "1")
                .addStringParam("CABINTYPE", travelModel.getCabin())
                .addIntParam("REGISTER_TYPE", registerType)
                .request(tag, observer);
    }

    /**
     * Same identity pair as signInGold. The observer type has to match the "taskInfo" data field.
     */
    public Disposable queryTaskInfo(Object tag, String taskCode, BaseErrorObserver<GoldExecuteTaskModel> observer) {
        return GatewayRequest.create("ACSignV30", "qryTaskInfo")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("vipCard", UserSession.getRefreshToken())
                .addStringParam("taskCode", taskCode)
                .setDataField("taskInfo")
                .request(tag, observer);
    }

    /**
     * This call sends no parameters of its own. The observer receives a list tied to the "data"
     * field.
     */
    public Disposable queryValidTopics(Object tag, BaseErrorObserver<List<SnapshotTopicModel>> observer) {
        return GatewayRequest.create("ACCommunity", "qryValidTopics")
                .setDataField("data")
                .request(tag, observer);
    }

    /**
     * paramsMap is forwarded as a whole, so its keys are exactly the keys this operation receives.
     */
    public Disposable refundEntrance(Object tag, HashMap<String, Object> paramsMap, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACRefund", "refundEntranceNew")
                .addParamMap(paramsMap)
                .request(tag, observer);
    }

    public Flowable<JSONObject> upgradeCouponPickUpTrip(Map<String, Object> params) {
        return callProcedure("ACNonVol", "upgradeCouponPickUpTrip", params);
    }

    /**
     * params is copied in with addParams. The caller decides every key.
     */
    public Disposable checkButtonGrayness(Object tag, ResponseMap params, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACSerOrder", "buttonIfGrayness")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * The observer type has to match the "contents" data field.
     */
    public Disposable checkExternalPaidLounge(Object tag, ResponseMap params, BaseErrorObserver<ArrayList<InvoiceDradeRaSelectDialogItemModel>> observer) {
        return GatewayRequest.create("ACOrder", "checkExternalPaidLounge")
                .addParams(params)
                .setDataField("contents")
                .request(tag, observer);
    }

    public Disposable deleteContact(Object tag, String contactId, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACContact", "delContact")
                .addStringParam("mId", UserSession.getUserCode())
                .addStringParam("contactId", contactId)
                .request(tag, observer);
    }

    public Flowable<JSONObject> editBankCard(Map<String, Object> params) {
        return callProcedure("ACPayByNetBank", "editBankCard", params);
    }

    /**
     * All three flags are passed as strings exactly as given. No defaults are applied here.
     */
    public Disposable verifyCoupon(Object tag, String couponCode, String qrCodeFlag, String ifUpgradeCoupon, String upgradeLevel, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCoupon", "veriCoupon")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("couponCode", couponCode)
                .addStringParam("qrCodeFlag", qrCodeFlag)
                .addStringParam("ifUpgradeCoupon", ifUpgradeCoupon)
                .addStringParam("upgradeLevel", upgradeLevel)
                .request(tag, observer);
    }

    /**
     * emdBh and je go out under the keys EMD_BH and JE.
     */
    public Disposable getPaidLoungeList(Object tag, String emdBh, String je, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACOrder", "getPaidLoungeList")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("EMD_BH", emdBh)
                .addStringParam("JE", je)
                .request(tag, observer);
    }

    public Flowable<JSONObject> getOrSetPassword(Map<String, Object> params) {
        return callProcedure("ACReset", "getorSetPass", params);
    }

    public Flowable<JSONObject> obtainTransitInformation(Map<String, Object> params) {
        return callProcedure("ACSerOrder", "obtainTransitInformation", params);
    }

    /**
     * MemberId is filled from getStatusText(), not getUserCode().
     */
    public Disposable queryNextLevel(Object tag, String primaryTierName, BaseErrorObserver<ClubCardModel> observer) {
        return GatewayRequest.create("ACAccount", "qryNextLevel")
                .addStringParam("primaryTierName", primaryTierName)
                .addStringParam("MemberId", UserSession.getStatusText())
                .request(tag, observer);
    }

    public Disposable calculateOffset(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACActivity", "offsetCalculator")
                .addParams(params)
                .request(tag, observer);
    }

    /**
     * This call uses the same invoiceInformation operation as queryInvoiceInformation and
     * queryInvoiceList. It is the only one of the three that sets no data field and sends userId.
     * serialNo may be null and is passed through as is. tickets goes out as a structured value
     * through addParam, not as a string.
     */
    public Disposable queryInvoiceExternalPaidLounge(Object tag, String emdLx, List<ResponseMap> tickets, @Nullable String serialNo, String registerNumber, BaseErrorObserver<InvoiceQueryExternalPaidLoungeResModel> observer) {
        return GatewayRequest.create("ACOrder", "invoiceInformation")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("EMD_LX", emdLx)
                .addParam("TICKETS", tickets)
                .addStringParam("SERIAL_NO", serialNo)
                .addStringParam("register_Number", registerNumber)
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryTrainAndFlightMessage(Map<String, Object> params) {
        return callProcedure("ACFlight", "queryTrainAndFlightMsg", params);
    }

    /**
     * The key spelling register_number (with underscore) is what this operation receives. Other
     * refund and cancel calls use registerNumber.
     */
    public Disposable refundEquityProduct(Object tag, String register_number, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "refundEquityProductOrder")
                .addStringParam("register_number", register_number)
                .request(tag, observer);
    }

    public Disposable refundCarbonOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "carbonOrderRefund")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    /**
     * The observer type has to match the "list" data field.
     */
    public Disposable queryCtripCityList(Object tag, BaseErrorObserver<ArrayList<XiechengCityModel>> observer) {
        return GatewayRequest.create("ACCommon", "CTripCityList")
                .setDataField("list")
                .request(tag, observer);
    }

    public Flowable<JSONObject> checkMibeRio(Map<String, Object> params) {
        return callProcedure("ACFlight", "newCheckMibeRio", params);
    }

    /**
     * invoiceTitleModel must be non-null. Only its ID is sent.
     */
    public Disposable deleteElectronicInvoice(Object tag, CommonInvoiceTitleModel invoiceTitleModel, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACActivity", "delElectronicInvoice")
                .addStringParam("USER_ID", UserSession.getUserCode())
                .addStringParam("ID", invoiceTitleModel.getID())
                .request(tag, observer);
    }

    /**
     * This call sends mId from getStatusText() and userId from getUserCode(). type is fixed to
     * "2". phoneupdate is added only when it is non-empty, so a blank value leaves the key out
     * rather than sending an empty field. updatePhoneOrEmail targets the same operation with
     * caller-built params.
     */
    public Disposable updateMemberContact(Object tag, MemberBasicInfoModel memberBasicInfoModel, String email, BaseErrorObserver<Result> observer) {
        GatewayRequest gatewayRequest = GatewayRequest.create("ACMemberInfo", "updatePhoneOrMail")
                .addStringParam("mId", UserSession.getStatusText())
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("type", "2")
                .addStringParam("emailId", memberBasicInfoModel.getEmailId())
                .addStringParam("email", email);
        // TextHelper.isEmpty decides whether the key is present at all.
        if (!TextHelper.isEmpty(memberBasicInfoModel.getPhoneupdate())) {
            gatewayRequest.addStringParam("phoneupdate", memberBasicInfoModel.getPhoneupdate());
        }
        return gatewayRequest.request(tag, observer);
    }

    /**
     * A missing UserInfo does not stop the call. Every identity field is then sent as an empty
     * string and opr is still sent. This is the only method here that guards against a null
     * session user.
     */
    public Disposable queryMyCoupons(Object tag, int opr, BaseErrorObserver<ResponseMap> observer) {
        UserInfo userInfo = UserSession.getUserInfo();
        return GatewayRequest.create("ACCoupon", "qryMyCoupons")
                .addStringParam("userId", userInfo == null ? "" : userInfo.getUserId())
                .addStringParam("crmMemberId", userInfo == null ? "" :  userInfo.getMId())
                .addStringParam("primaryTierName", userInfo == null ? "" : userInfo.getPrimaryTierName())
                .addStringParam("memberNumber", userInfo == null ? "" : userInfo.getZiYinNo())
                .addStringParam("lifetimePlatinumLevel", userInfo == null ? "" : userInfo.getLifetimePlatinumLevel())
                .addIntParam("opr", opr)
                .request(tag, observer);
    }

    public Flowable<JSONObject> getParamValue(Map<String, Object> params) {
        return callProcedure("ACCommon", "getParamValue", params);
    }

    public Disposable giveUpGroup(Object tag, String orderId, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACBuyTicket", "giveUpGroup")
                .addStringParam("orderId", orderId)
                .request(tag, observer);
    }

    public Flowable<JSONObject> chooseSeatOnce(Map<String, Object> params) {
        return callProcedure("ACCheckIn", "onceChooseSeat", params);
    }

    public Flowable<JSONObject> queryWalletOrderDetail(Map<String, Object> params) {
        return callProcedure("ACPayWallet", "qryOrderDetail", params);
    }

    /**
     * This call sends no parameters of its own.
     */
    public Disposable getUserCarbonInfo(Object tag, BaseErrorObserver<CarbonOffsetAchievementModel> observer) {
        return GatewayRequest.create("ACSerOrder", "userCarbonInfo")
                .request(tag, observer);
    }

    /**
     * emdBh is sent twice, as EMD_BH and as ticketNo. Both keys always carry the same value. The
     * observer type has to match the "contents" data field.
     */
    public Disposable queryInvoiceInformation(Object tag, String emdLx, String emdBh, String je, BaseErrorObserver<ArrayList<ResponseMap>> observer) {
        return GatewayRequest.create("ACOrder", "invoiceInformation")
                .addStringParam("EMD_BH", emdBh)
                .addStringParam("JE", je)
                .addStringParam("EMD_LX", emdLx)
                .addStringParam("ticketNo", emdBh)
                .setDataField("contents")
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryTrainCalendar(Map<String, Object> params) {
        return callProcedure("ACFlight", "queryTrainCalendar", params);
    }

    public Flowable<JSONObject> refundFailureWriteBankInfo(Map<String, Object> params) {
        return callProcedure("ACRefund", "refundFailureWriteBankInfo", params);
    }

    /**
     * The service is ACPayBaggage even though the method name is generic. Only registerNumber is
     * sent.
     */
    public Disposable refundTicket(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACPayBaggage", "refundTicket")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    public Flowable<JSONObject> cancelCheckIn(Map<String, Object> params) {
        return callProcedure("ACCheckIn", "cacelCheckIn", params);
    }

    /**
     * getDataMap() must return non-null because it is dereferenced for every field. All values go
     * out as strings, including money and room_count.
     */
    public Disposable checkHotelPrice(Object tag, HotelReservationDetailsModel hotelReservationDetailsModel, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACActivity", "checkPrice")
                .addStringParam("user_id", UserSession.getUserCode())
                .addStringParam("register_number", hotelReservationDetailsModel.getDataMap().getREGISTER_NUMBER())
                .addStringParam("money", hotelReservationDetailsModel.getDataMap().getTOTAL_MONEY())
                .addStringParam("order_no", hotelReservationDetailsModel.getDataMap().getORDER_NO())
                .addStringParam("city_id", hotelReservationDetailsModel.getDataMap().getCITY_ID())
                .addStringParam("hotel_id", hotelReservationDetailsModel.getDataMap().getHOTEL_ID())
                .addStringParam("hotel_name", hotelReservationDetailsModel.getDataMap().getHOTEL_NAME())
                .addStringParam("check_in", hotelReservationDetailsModel.getDataMap().getCHECK_IN())
                .addStringParam("check_out", hotelReservationDetailsModel.getDataMap().getCHECK_OUT())
                .addStringParam("rate_code", hotelReservationDetailsModel.getDataMap().getRATE_CODE())
                .addStringParam("room_count", hotelReservationDetailsModel.getDataMap().getROOM_COUNT())
                .request(tag, observer);
    }

    /**
     * commonMailingModel must be non-null. Only its address id is sent, paired with mId from
     * getUserCode().
     */
    public Disposable deleteMailingAddress(Object tag, CommonMailingModel commonMailingModel, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACAddress", "delAddress")
                .addStringParam("mId", UserSession.getUserCode())
                .addStringParam("addressId", commonMailingModel.getAddressId())
                .request(tag, observer);
    }

    /**
     * head is always sent as an empty string. mId comes from getStatusText(). Every other field is
     * copied from memberBasicInfoModel as is.
     */
    public Disposable updateContactInfo(Object tag, MemberBasicInfoModel memberBasicInfoModel, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACMemberInfo", "compContactInfo")
                .addStringParam("head", "")
                .addStringParam("mId", UserSession.getStatusText())
                .addStringParam("phone", memberBasicInfoModel.getPhone())
                .addStringParam("phoneId", memberBasicInfoModel.getPhoneId())
                .addStringParam("emailId", memberBasicInfoModel.getEmailId())
                .addStringParam("email", memberBasicInfoModel.getEmail())
                .addStringParam("country", memberBasicInfoModel.getCountry())
                .addStringParam("province", memberBasicInfoModel.getProvince())
                .addStringParam("city", memberBasicInfoModel.getCity())
                .addStringParam("zip", memberBasicInfoModel.getZip())
                .addStringParam("address", memberBasicInfoModel.getAddress())
                .request(tag, observer);
    }

    public Disposable queryCredentials(Object tag, BaseErrorObserver<CredentialListModel> observer) {
        return GatewayRequest.create("ACMemberInfo", "qryCredentials")
                .addStringParam("mId", UserSession.getUserCode())
                .request(tag, observer);
    }

    /**
     * This call targets the same qryNewPassengers operation as queryNewPassengers, but builds the
     * paging fields itself as integers. currentPage and pageSize are sent unchecked.
     */
    public Disposable queryPassengerPage(Object tag, int isDisabledJP, final int currentPage, final int pageSize, BaseErrorObserver<CommonPassengerListModel> observer) {
        return GatewayRequest.create("ACPassenger", "qryNewPassengers")
                .addIntParam("isDisabledJP", isDisabledJP)
                .addIntParam("currentPage", currentPage)
                .addIntParam("pageSize", pageSize)
                .request(tag, observer);
    }

    /**
     * cardPassword is passed through as given, beside userId from the session.
     */
    public Disposable activateCard(Object tag, String cardNo, String cardPassword, String accountId, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACPayWallet", "doActivateCard")
                .addStringParam("cardNo", cardNo)
                .addStringParam("cardPassword", cardPassword)
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("accountId", accountId)
                .request(tag, observer);
    }

    public Flowable<JSONObject> findOnlineInfo(Map<String, Object> params) {
        return callProcedure("ACOnlineService", "onlineFindInfo", params);
    }

    public Flowable<JSONObject> queryUpgradeOrderDetail(Map<String, Object> params) {
        return callProcedure("ACUpgFlt", "qryOrderDetailByNO", params);
    }

    /**
     * voiceText is sent under the key voiceStr.
     */
    public Disposable convertVoiceToText(Object tag, String voiceText, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACOnlineService", "onlineVoiceToText")
                .addStringParam("voiceStr", voiceText)
                .request(tag, observer);
    }

    /**
     * The observer type has to match the "result" data field.
     */
    public Disposable queryCarbonOrder(Object tag, String registerNumber, BaseErrorObserver<CarbonOffsetDetailsModel> observer) {
        return GatewayRequest.create("ACSerOrder", "queryCarbonOrder")
                .addStringParam("registerNumber", registerNumber)
                .setDataField("result")
                .request(tag, observer);
    }

    /**
     * tickets is a list of maps sent as a structured value. The observer type has to match the
     * "contents" data field.
     */
    public Disposable queryInvoiceList(Object tag, String emdLx, List<Map<String, Object>> tickets, BaseErrorObserver<List<InvoiceQueryModel>> observer) {
        return GatewayRequest.create("ACOrder", "invoiceInformation")
                .addStringParam("EMD_LX", emdLx)
                .addParam("TICKETS", tickets)
                .setDataField("contents")
                .request(tag, observer);
    }

    /**
     * getOriginalTrainModel() must return non-null. Only its departure date and time are sent.
     */
    public Disposable queryChangeTrainDate(Object tag, TrainChangeModel trainChangeModel, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACNonVol", "queryChangeTrainDate")
                .addStringParam("trainDate", trainChangeModel.getOriginalTrainModel().getDEPARTURE_DATE())
                .addStringParam("startTime", trainChangeModel.getOriginalTrainModel().getDEPARTURE_TIME())
                .request(tag, observer);
    }

    /**
     * Every fee and status goes out as a string. priceList is the only structured field and goes
     * through addParam.
     */
    public Disposable refundProduct(Object tag, OutsideInternetDetailsModel outsideInternetDetailsModel, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACTravelCommision", "productRefund")
                .addStringParam("registerNumber", outsideInternetDetailsModel.getRegisterNumber())
                .addStringParam("totalRefundFee", outsideInternetDetailsModel.getTotalRefundFee())
                .addStringParam("orderStatus", outsideInternetDetailsModel.getOrderStatus())
                .addStringParam("productType", outsideInternetDetailsModel.getProductType())
                .addStringParam("productShouldRefundFee", outsideInternetDetailsModel.getProductShouldRefundFee())
                .addStringParam("cardShouldRefundFee", outsideInternetDetailsModel.getCardShouldRefundFee())
                .addStringParam("registerStatus", outsideInternetDetailsModel.getRegisterStatus())
                .addStringParam("connectPhone", outsideInternetDetailsModel.getConnectPhone())
                .addStringParam("totalPrice", outsideInternetDetailsModel.getTotalPrice())
                .addParam("priceList", outsideInternetDetailsModel.getPriceList())
                .request(tag, observer);
    }

    /**
     * serviceType is the integer REGISTER_TYPE from orderExtraModel. serviceTypeCode is the string
     * SERVICETYPE from specialServiceDetailsModel. Contact fields are sent under connect* keys.
     */
    public Disposable cancelSpecialService(Object tag, OrderExtraModel orderExtraModel, SpecialServiceDetailsModel specialServiceDetailsModel, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "cancelsv")
                .addIntParam("serviceType", orderExtraModel.getREGISTER_TYPE())
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("serviceTypeCode", specialServiceDetailsModel.getSERVICETYPE())
                .addStringParam("speSvSeq", specialServiceDetailsModel.getSPESVSEQ())
                .addStringParam("ticketNo", specialServiceDetailsModel.getTICKETNO())
                .addStringParam("flightNo", specialServiceDetailsModel.getFLIGHTNO())
                .addStringParam("connectName", specialServiceDetailsModel.getCONTACTNAME())
                .addStringParam("countryCode", specialServiceDetailsModel.getCOUNTRY_CODE())
                .addStringParam("connectPhone", specialServiceDetailsModel.getCONTACTPHONE())
                .addStringParam("connectEmail", specialServiceDetailsModel.getCONTACTEMAIL())
                .addStringParam("departAirport", specialServiceDetailsModel.getDEPARTAIRPORT())
                .addStringParam("arriveAirport", specialServiceDetailsModel.getARRIVEAIRPORT())
                .request(tag, observer);
    }

    /**
     * This call sends no parameters of its own.
     */
    public Disposable markAllMessagesRead(Object tag, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCommunity", "messageAllRead")
                .request(tag, observer);
    }

    public Flowable<JSONObject> checkStudentCertification(Map<String, Object> params) {
        return callProcedure("ACActivity", "checIStudentCertification", params);
    }

    public Disposable deleteCredential(Object tag, String credentialId, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACMemberInfo", "delCredential")
                .addStringParam("id", credentialId)
                .request(tag, observer);
    }

    /**
     * This call targets the same updatePhoneOrMail operation as updateMemberContact, but sends
     * only what params holds.
     */
    public Disposable updatePhoneOrEmail(Object tag, ResponseMap params, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACMemberInfo", "updatePhoneOrMail")
                .addParams(params)
                .request(tag, observer);
    }

    public Flowable<JSONObject> getDeferrableMileage(Map<String, Object> params) {
        return callProcedure("ACMemberInfo", "getDeferrableMileage", params);
    }

    /**
     * This call sends no parameters of its own.
     */
    public Disposable getPendingOrder(Object tag, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACOrder", "pendingOrder")
                .request(tag, observer);
    }

    public Flowable<JSONObject> sendOnlineInfo(Map<String, Object> params) {
        return callProcedure("ACOnlineService", "onlineSendInfo", params);
    }

    public Flowable<JSONObject> queryOtherNotifications(Map<String, Object> params) {
        return callProcedure("ACCommunity", "qryOtherNot", params);
    }

    /**
     * The observer type has to match the "content" data field, which differs from the "contents"
     * field used by the invoice calls.
     */
    public Disposable calculateOffsetSecond(Object tag, ResponseMap params, BaseErrorObserver<ArrayList<CarbonOffsetQueryResultModel>> observer) {
        return GatewayRequest.create("ACActivity", "offsetCalculatorSecond")
                .addParams(params)
                .setDataField("content")
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryImportantList(Map<String, Object> params) {
        return callProcedure("ACCommon", "queryImportantList", params);
    }

    /**
     * Only the old register number from trainChangeModel is sent.
     */
    public Disposable queryChangeOrderPassengers(Object tag, TrainChangeModel trainChangeModel, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACNonVol", "queryOrderPassengers")
                .addStringParam("registerNumber", trainChangeModel.getOldRegisterNumber())
                .request(tag, observer);
    }

    public Disposable cancelLoungeOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "cancelLoungeOrder")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    /**
     * Uses the register_number key spelling, like refundEquityProduct.
     */
    public Disposable refundDoubleCityOrder(Object tag, String register_number, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "refundDoubleCityOrder")
                .addStringParam("register_number", register_number)
                .request(tag, observer);
    }

    public Disposable cancelAirplaneWifiOrder(Object tag, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "cancelAirplaneWifiOrder")
                .addStringParam("registerNumber", registerNumber)
                .request(tag, observer);
    }

    /**
     * Only userId from the session is sent.
     */
    public Disposable checkWalletOpened(Object tag, BaseErrorObserver<PersonalWalletModel> observer) {
        return GatewayRequest.create("ACPayWallet", "checkIfOpenWallet")
                .addStringParam("userId", UserSession.getUserCode())
                .request(tag, observer);
    }

    public Flowable<JSONObject> deletePassengers(Map<String, Object> params) {
        return callProcedure("ACPassenger", "deleteNewPassengers", params);
    }

    public Flowable<JSONObject> editPassengers(Map<String, Object> params) {
        return callProcedure("ACPassenger", "editNewPassengers", params);
    }

    public Flowable<JSONObject> getDoubleCityList(Map<String, Object> params) {
        return callProcedure("ACSerOrder", "getDoubleCityList", params);
    }

    /**
     * mId comes from getStatusText(), matching updateContactInfo and updateMemberContact.
     */
    public Disposable queryMemberInfo(Object tag, BaseErrorObserver<MemberBasicInfoModel> observer) {
        return GatewayRequest.create("ACMemberInfo", "qryMemberInfo")
                .addStringParam("mId", UserSession.getStatusText())
                .request(tag, observer);
    }

    public Flowable<JSONObject> queryPaymentModeInfos(Map<String, Object> params) {
        return callProcedure("ACPayWallet", "qryPaymentModeInfos", params);
    }

}
