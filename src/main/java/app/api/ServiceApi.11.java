package app.api;

import app.net.BaseErrorObserver;
import app.upload.NetworkRequester;
import app.net.ResponseMap;
import app.user.UserSession;
import app.util.Callback;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.HuaweiWalletUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.CredentialInfoModel;
import com.zalnolia.talrarix.model.CredentialUploadModel;
import com.zalnolia.talrarix.model.HotelReservationDetailsModel;
import com.zalnolia.talrarix.model.MealClickMealDetailsModel;
import com.zalnolia.talrarix.model.MealClickServiceListModel;
import com.zalnolia.talrarix.model.MileageIncreaseModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.TransitLoungeDetailsModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.TravelServiceEnableModel;
import com.zalnolia.talrarix.model.TravelServiceListModel;
import com.zalnolia.talrarix.model.bookmark_tickets.BookmarkTicketsFeedBackDetailModel;
import com.zalnolia.talrarix.model.ecard.PrepaidDetailsRequestModel;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexDetailsModel;
import com.zalnolia.talrarix.model.mileage_bill.VelriMexModel;
import com.zalnolia.talrarix.model.refund.RefundAddReasonModel;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotEditModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeOrderDetailsModel;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import app.net.callback.Disposable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// Gateway calls: each request names a service adapter and a procedure, then adds its parameters.
public class ServiceApi {

    /**
     * Saves one credential. A model with a non-empty id updates that entry, and one with an empty
     * or null id inserts a new one. Caller params and the fixed session and credential fields are
     * added on both paths.
     */
    public Disposable saveMemberIdentity(Object tag, CredentialInfoModel model, ResponseMap params, BaseErrorObserver<Result> callback) {
        NetworkRequester request;
        // The id alone decides between update and insert, so a model reused after an insert must
        // carry the returned id, or it will insert again.
        if (StringUtils.isNotEmpty(model.getId())) {
            List<CredentialUploadModel> list = new ArrayList<>();
            // The update sends a one-element list holding only this credential, built from the
            // same ID, id and type that are also sent as flat fields below.
            list.add(new CredentialUploadModel(model.getCredentialID(), model.getId(), model.getCredentialType()));
            request = NetworkRequester.create("ACMemberInfo", "updateMemberIdentify")
                    .addStringParam("ifAuthenticated", model.getIfAuthenticated())
                    .addParam("credentialInfos", list)
                    .addStringParam("check", "1");
        } else {
            request = NetworkRequester.create("ACMemberInfo", "insertMemberIdentify");
        }
        // This runs after the branch, so the caller's params reach both procedures, added after
        // the update-only fields and before the fixed ones.
        request.addParams(params);
        // mainUserId, mId and userId all take the same value from getUserCode, and mainDeviceType
        // is always the literal "Android".
        return request.addStringParam("mainVersion", DeviceUtils.getCarrierName())
                .addStringParam("mainUserId", UserSession.getUserCode())
                .addStringParam("crmMemberId", UserSession.getStatusText())
                .addStringParam("mId", UserSession.getUserCode())
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("mainVipCard", UserSession.getRefreshToken())
                .addStringParam("mainDeviceType", "Android")
                .addStringParam("credentialTypeDesc", model.getCredentialTypeDesc())
                .addStringParam("credentialType", model.getCredentialType())
                .addStringParam("credentialID", model.getCredentialID())
                .request(tag, callback);
    }

    public Disposable cancelFirstTicketEquity(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> callback) {
        return NetworkRequester.create("ACSerOrder", "cancelFirstTicketEquityOrder")
                .addParams(params)
                .request(tag, callback);
    }

    public Disposable checkUnionpayVerify(Object tag, BaseErrorObserver<ResponseMap> callback) {
        return NetworkRequester.create("ACReset", "doCheckUnionpayVerify")
                .request(tag, callback);
    }

    public Flowable<JSONObject> unfreezeAccount(Map<String, Object> map) {
        return callProcedure("ACReset", "doAccountUnfreezing", map);
    }

    /**
     * No request is built here. The caller supplies the source flowable, and it is combined with
     * bookmarkTicketsGetFirstFeedBackData before being subscribed with tag and callback.
     */
    public Disposable postMapped(Object tag, Flowable<ResponseMap> mapFlowable, BaseErrorObserver<ResponseMap> callback) {
        return NetworkRequester.subscribeWithLifecycle(tag, mapFlowable
                .flatMap(map -> bookmarkTicketsGetFirstFeedBackData(map)), callback);
    }

    public Disposable queryUpgradeOrderDetail(Object tag, String orderNum, BaseErrorObserver<UpgradeOrderDetailsModel> callback) {
        return NetworkRequester.create("ACUpgFlt", "qryOrderDetailByNO")
                .addStringParam("orderNum", orderNum)
                .setDataField("msg")
                .request(tag, callback);
    }

    public Disposable queryMileageRefundOrder(Object tag, Map<String, Object> map, BaseErrorObserver<MileageRefundPersonModel> callback) {
        return NetworkRequester.create("ACMileage", "newgetRefundOrder")
                .addParamMap(map)
                .setDataField("result")
                .request(tag, callback);
    }

    public Flowable<JSONObject> insertCommunityUser(Map<String, Object> map) {
        return callProcedure("ACCommunity", "insertUser", map);
    }

    public Disposable submitSnapshotEdit(Object tag, SnapshotEditModel model, Callback<Integer> progressCallback, BaseErrorObserver<ResponseMap> callback) {
        // Flowable.create is cold: the lambda runs, and the snapshot is sent again, on every
        // subscription. BUFFER keeps every emission until it is consumed, so progress updates pile
        // up rather than being dropped when the subscriber is slow.
        Flowable<ResponseMap> flowable = Flowable.create(
                emitter -> sendSnapshotModel(progressCallback, model, emitter), BackpressureStrategy.BUFFER);
        return NetworkRequester.subscribeWithLifecycle(tag, flowable, callback);
    }

    public Flowable<JSONObject> queryWalletRegisterUser(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryRegistUserInfo", map);
    }

    public Flowable<JSONObject> queryDelayBaggage(Map<String, Object> map) {
        return callProcedure("ACPayBaggage", "queryDelayBaggage", map);
    }

    /**
     * The user id is read from the session when the request is built, so a call made before login
     * sends whatever getUserCode returns at that point.
     */
    public Disposable queryMemberAutoIdentFlag(Object tag, BaseErrorObserver<ResponseMap> callback) {
        return NetworkRequester.create("ACMemberInfo", "queryMemberAutoIdentFlg")
                .addStringParam("userId", UserSession.getUserCode())
                .request(tag, callback);
    }

    public Disposable getLobbyOrderDetail(Object tag, OrderExtraModel orderExtraModel, BaseErrorObserver<TransitLoungeDetailsModel> callback) {
        // registerNumber, orderNo and ticketNo come from the same OrderExtraModel, and they are
        // sent for every order whether or not it is simplified.
        NetworkRequester request = NetworkRequester.create("ACSerOrder", "getLobbyOrderDetail")
                .addStringParam("registerNumber", orderExtraModel.getREGISTER_NUMBER())
                .addStringParam("orderNo", orderExtraModel.getORDER_ID())
                .addStringParam("ticketNo", orderExtraModel.getTICKET_NO());
        // certid is added only for simplified orders. On that path getTravelModel() is
        // dereferenced, so it must not be null when isSIMPLIFY() is true.
        if (orderExtraModel.isSIMPLIFY()) {
            request.addStringParam("certid", orderExtraModel.getTravelModel().getCertid());
        }
        return request.request(tag, callback);
    }

    public Flowable<JSONObject> resetByPhoneCheck(Map<String, Object> map) {
        return callProcedure("ACReset", "resetByPhoneCheck", map);
    }

    public Flowable<JSONObject> updateDynamicIslandData(Map<String, Object> map) {
        return callProcedure("ACTrip", "updateDynamicIslandData", map);
    }

    public Disposable savePassenger(Object tag, PassengerModel passengerModel, BaseErrorObserver<Result> callback) {
        // A null or empty personId means a new passenger, and anything else edits that person.
        // personId is sent in both cases, so an add carries it empty or null.
        String serviceName = StringUtils.isEmptyOrNull(passengerModel.getPersonId()) ? "addNewPassengers" : "editNewPassengers";
        return NetworkRequester.create("ACPassenger", serviceName)
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("personId", passengerModel.getPersonId())
                .addStringParam("cnFirstName", passengerModel.getCnFirstName())
                .addStringParam("cnLastName", passengerModel.getCnLastName())
                .addStringParam("firstName", passengerModel.getFirstName())
                .addStringParam("lastName", passengerModel.getLastName())
                .addStringParam("passengerType", passengerModel.getPassengerType())
                .addStringParam("nationalityId", passengerModel.getNationalityId())
                .addStringParam("nationalityName", passengerModel.getNationalityName())
                .addStringParam("birthday", passengerModel.getBirthday())
                .addStringParam("gender", passengerModel.getGender())
                .addStringParam("passengerPhone", passengerModel.getPassengerPhone())
                .addStringParam("areaCode", passengerModel.getAreaCode())
                .addStringParam("isSelf", passengerModel.getIsSelf())
                .addParam("identityInfos", passengerModel.getIdentityInfos())
                .addParam("cardInfos", passengerModel.getCardInfos())
                .request(tag, callback);
    }

    /**
     * useDataField is applied here, unlike the map-based variant of the same procedure.
     */
    public Disposable cancelFollowUser(Object tag, String followUserId, BaseErrorObserver<ResponseMap> callback) {
        return NetworkRequester.create("ACCommunity", "cancelFollowUser")
                .addStringParam("followUserId", followUserId)
                .useDataField()
                .request(tag, callback);
    }

    /**
     * Both identifiers are required to match a refund flow and are sent exactly as passed in.
     */
    public Disposable checkRefundUpdate(Object tag, String registerNumber, String applyFlowNo, BaseErrorObserver<RefundAddReasonModel> callback) {
        return NetworkRequester.create("ACRefund", "checkUpdata")
                .addStringParam("registerNumber", registerNumber)
                .addStringParam("applyFlowNo", applyFlowNo)
                .request(tag, callback);
    }

    public Flowable<JSONObject> activateWalletCard(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doActivateCard", map);
    }

    /**
     * The order number goes out under the key registerNumber, not orderNo.
     */
    public Disposable getFirstTicketFeedbackDetail(Object tag, String orderNo, BaseErrorObserver<BookmarkTicketsFeedBackDetailModel> callback) {
        return NetworkRequester.create("ACSerOrder", "firstTicketFeedbackDetail")
                .addStringParam("registerNumber", orderNo)
                .request(tag, callback);
    }

    public Flowable<JSONObject> getGroupAceTax(Map<String, Object> map) {
        return callProcedure("ACOrder", "getGroupAceTax", map);
    }

    public Flowable<JSONObject> getRevaCode(Map<String, Object> map) {
        return callProcedure("ACNonVol", "getRevaCode", map);
    }

    public Flowable<JSONObject> inspectionUpgrade(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "inspectionUpgrade", map);
    }

    public Disposable preAuthorizeWatch(Object tag, ResponseMap responseMap, BaseErrorObserver<Result> callback) {
        return NetworkRequester.create("ACLogin", "preAuthWatchBoend")
                .addParams(responseMap)
                .request(tag, callback);
    }

    public Disposable submitSypr(Object tag, Map<String, Object> map, BaseErrorObserver<ResponseMap> callback) {
        return NetworkRequester.create("ACCheckIn", "doSYPR")
                .addParamMap(map)
                .request(tag, callback);
    }

    public Flowable<JSONObject> queryDengJiPaiList(Map<String, Object> map) {
        return callProcedure("ACActivity", "queryDengJiPaiList", map);
    }

    public Flowable<JSONObject> queryMessageList(Map<String, Object> map) {
        return callProcedure("ACTrip", "queryMessageList", map);
    }

    public Flowable queryTransitTravel(Map<String, Object> map) {
        return callProcedure("ACSerOrder", "queryTransitTravel", map);
    }

    public Flowable<JSONObject> resetPass(Map<String, Object> map) {
        return callProcedure("ACReset", "resetPass", map);
    }

    public Flowable<JSONObject> updateExtAddressInfo(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "updateExtAddressInfo", map);
    }

    public Flowable<JSONObject> addRemind(Map<String, Object> map) {
        return callProcedure("ACTrip", "addRemind", map);
    }

    public Disposable cancelHotelOrder(Object tag, HotelReservationDetailsModel model, String cancelConfirm, BaseErrorObserver<ResponseMap> callback) {
        // getDataMap() is called three times and must not be null. remark is always sent empty,
        // and flag is always "0".
        return NetworkRequester.create("ACActivity", "cancelOrder")
                .addStringParam("register_number", model.getDataMap().getREGISTER_NUMBER())
                .addStringParam("order_no", model.getDataMap().getORDER_NO())
                .addStringParam("cancel_confirm", cancelConfirm)
                .addStringParam("remark", "")
                .addStringParam("flag", "0")
                .addStringParam("total_money", model.getDataMap().getTOTAL_MONEY())
                .request(tag, callback);
    }

    public Flowable<JSONObject> checkUser(Map<String, Object> map) {
        return callProcedure("ACReset", "checkUser", map);
    }

    public Flowable<JSONObject> doChangeCreateOrder(Map<String, Object> map) {
        return callProcedure("ACAMR", "doChangeCreateOrder", map);
    }

    public Disposable firstTicketRefund(Object tag, String register, BaseErrorObserver<Result> callback) {
        return NetworkRequester.create("ACSerOrder", "firstTicketRefund")
                .addStringParam("registerNumber", register)
                .request(tag, callback);
    }

    public Flowable<JSONObject> getGroupProductTravelList(Map<String, Object> map) {
        return callProcedure("ACOrder", "getGroupProductTravelList", map);
    }

    public Flowable<JSONObject> getRtCalendar(Map<String, Object> map) {
        return callProcedure("ACFlight", "getRtCalendar", map);
    }

    public Flowable<JSONObject> insuranceBook(Map<String, Object> map) {
        return callProcedure("ACBackS", "insuranceBook", map);
    }

    public Flowable<JSONObject> queryAddresses(Map<String, Object> map) {
        return callProcedure("ACAddress", "qryAddresss", map);
    }

    public Disposable querySelectMealMenu(Object tag, Map<String, Object> map, BaseErrorObserver<List<MealClickServiceListModel>> callback) {
        return NetworkRequester.create("ACSerOrder", "qrySelectMealMenu")
                .addParamMap(map)
                .setDataField("data")
                .request(tag, callback);
    }

    public Flowable<JSONObject> queryDengJiPaiType(Map<String, Object> map) {
        return callProcedure("ACActivity", "queryDengJiPaiType", map);
    }

    public Flowable<JSONObject> queryStatementTxnType(Map<String, Object> map) {
        return callProcedure("ACReset", "queryStatementTxnType", map);
    }

    public Flowable<JSONObject> queryPersonalProtect(Map<String, Object> map) {
        return callProcedure("ACActivity", "queryPersonalProtect", map);
    }

    public Flowable<JSONObject> saveAddress(Map<String, Object> map) {
        return callProcedure("ACNorthAmerica", "saveAddress", map);
    }

    /**
     * The flag is sent as text: true becomes "1" and false becomes "0".
     */
    public Disposable doModifyAutoIdentFlag(Object tag, boolean isIdent, BaseErrorObserver<ResponseMap> callback) {
        return NetworkRequester.create("ACMemberInfo", "doModifyAutoIdentFlg")
                .addStringParam("autoIdentFlg", isIdent ? "1" : "0")
                .request(tag, callback);
    }

    public Flowable<JSONObject> addSeckillPush(Map<String, Object> map) {
        return callProcedure("ACFlight", "addSeckillPush", map);
    }

    /**
     * This is the same ACCommunity procedure as cancelFollowUser above, but the caller supplies
     * the whole parameter map, and the result comes back as a raw Flowable with no data-field
     * selection.
     */
    public Flowable<JSONObject> cancelCommunityFollowUser(Map<String, Object> map) {
        return callProcedure("ACCommunity", "cancelFollowUser", map);
    }

    public Flowable<JSONObject> checkVerificationQualification(Map<String, Object> map) {
        return callProcedure("ACMileage", "checkVerificationQualification", map);
    }

    public Flowable<JSONObject> doChangeSearchFlight(Map<String, Object> map) {
        return callProcedure("ACAMR", "doChangeSearchFlight", map);
    }

    public Flowable<JSONObject> queryOpenTrip(Map<String, Object> map) {
        return callProcedure("ACSerOrder", "geOpenTrip", map);
    }

    /**
     * This does not go through a gateway adapter and procedure. The same tokens map feeds both the
     * URL built by buildPassUrl and the request body, so anything added to it after this call
     * affects neither.
     */
    public Flowable<JSONObject> postRequestFromMap(Map<String, Object> tokens) {
        return execute(buildHuaweiRequest(tokens, HuaweiWalletUtils.buildPassUrl(tokens)));
    }

    public Disposable getScanSelectSeatOrderInfo(Object tag, String registerNumber, BaseErrorObserver<SeatChoseDetailsModel> callback) {
        return NetworkRequester.create("ACPaySelSeat", "getScanSelectSeatOrderInfo")
                .addStringParam("register_number", registerNumber)
                .setDataField("orderInfo")
                .request(tag, callback);
    }

    /**
     * crmMemberId comes from the session, while both membership numbers come from the model as
     * given, with no check that they are non-empty.
     */
    public Disposable requestProcess(Object tag, MileageIncreaseModel model, BaseErrorObserver<ResponseMap> callback) {
        return NetworkRequester.create("ACReset", "requestProcess")
                .addStringParam("crmMemberId", UserSession.getStatusText())
                .addStringParam("ConfirmMemNum", model.getMemberCard())
                .addStringParam("RelationNum", model.getRelationNumber())
                .request(tag, callback);
    }

    public Flowable<JSONObject> qryAppOrderNo(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryAppOrderNo", map);
    }

    /**
     * Only the register number from the order is sent. Other fields on OrderExtraModel are ignored
     * here.
     */
    public Disposable querySelectMealOrderInfo(Object mTag, OrderExtraModel orderExtraModel, BaseErrorObserver<MealClickMealDetailsModel> callback) {
        return NetworkRequester.create("ACSerOrder", "qrySelectMealOrderInfo")
                .addStringParam("register_number", orderExtraModel.getREGISTER_NUMBER())
                .setDataField("data")
                .request(mTag, callback);
    }

    public Flowable<JSONObject> queryDetailByRegiNo(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "queryDetailByRegiNo", map);
    }

    /**
     * All ten statement fields are copied from the model under capitalized keys, and null fields
     * are passed on as they are.
     */
    public Disposable queryStatementTxn(Object tag, VelriMexModel model, BaseErrorObserver<List<VelriMexDetailsModel>> callback) {
        return NetworkRequester.create("ACReset", "queryStatementTxn")
                .addStringParam("MathFlag", model.getMathFlag())
                .addStringParam("ConsumptionPoints", model.getConsumptionPoints())
                .addStringParam("Type", model.getType())
                .addStringParam("SubType", model.getSubType())
                .addStringParam("Desc", model.getDesc())
                .addStringParam("TxnDate", model.getTxnDate())
                .addStringParam("RegularPoints", model.getRegularPoints())
                .addStringParam("RegularSegs", model.getRegularSegs())
                .addStringParam("ExpirationDate", model.getExpirationDate())
                .addStringParam("TxnId", model.getTxnId())
                .setDataField("descMapList")
                .request(tag, callback);
    }

    public Disposable pickUpTripByTicketNo(Object mTag, int registerType, String ticketNo, String certificateNo, BaseErrorObserver<TravelServiceListModel> callback) {
        NetworkRequester request;
        // Only 36 and 50 pick a dedicated adapter. Any other registerType, including 0 or negative
        // values, falls through to the ACTrip procedure.
        if (registerType == 36) {
            request = NetworkRequester.create("ACUpgFlt", "pickUpTripByTicketNo");
        } else if (registerType == 50) {
            request = NetworkRequester.create("ACSerOrder", "pickUpTripByTicketNo");
        } else {
            request = NetworkRequester.create("ACTrip", "getTicketImageOtherServiceNew");
        }
        // Every branch sends the same four parameters, and registerType goes along as an int even
        // though it already chose the procedure.
        return request.addStringParam("userId", UserSession.getUserCode())
                .addIntParam("registerType", registerType)
                .addStringParam("ticketNumber", ticketNo)
                .addStringParam("certId", certificateNo)
                .request(mTag, callback);
    }

    public Flowable<JSONObject> saveTokenMessage(Map<String, Object> map) {
        return callProcedure("ACMsgCenter", "saveTokenMessage", map);
    }

    public Flowable<JSONObject> updateNation(Map<String, Object> map) {
        // This writes into the caller's map, so the map must be mutable (an immutable map throws
        // here). Any "version" the caller set is replaced with "1", and the entry stays in the map
        // after the call.
        map.put("version", "1");
        return callProcedure("ACCommon", "updateNation", map);
    }

    public Disposable addAlieneeInfos(Object tag, ResponseMap params, BaseErrorObserver<ResponseMap> callback) {
        return NetworkRequester.create("ACReset", "addAlieneeInfos")
                .addParams(params)
                .request(tag, callback);
    }

    public Flowable<JSONObject> cancelMoreSeatOrder(Map<String, Object> map) {
        return callProcedure("ACPaySelSeat", "cancelMoreSeatOrder", map);
    }

    public Flowable<JSONObject> queryConnectTravelLogin(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "neWgetConnectTravelloginTwo", map);
    }

    public Flowable<JSONObject> doCodeLogin(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "doCodeLogin", map);
    }

    public Flowable<JSONObject> getFlightSpace(Map<String, Object> map) {
        return callProcedure("ACFlight", "getACEFlightSpaceTwo", map);
    }

    public Flowable<JSONObject> getHisTripEvaluate(Map<String, Object> map) {
        return callProcedure("ACTrip", "getHisTripEvaluate", map);
    }

    /**
     * This is the same procedure as getScanSelectSeatOrderInfo. Here the caller builds the map and
     * reads the raw JSON instead of a parsed SeatChoseDetailsModel.
     */
    public Flowable<JSONObject> queryScanSelectSeatOrder(Map<String, Object> map) {
        return callProcedure("ACPaySelSeat", "getScanSelectSeatOrderInfo", map);
    }

    public Flowable<JSONObject> irregularFlightIndemnify(Map<String, Object> map) {
        return callProcedure("ACElveLix", "irregularFlightIndemnify", map);
    }

    public Flowable<JSONObject> qryAreaInfos(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "qryAreaInfos", map);
    }

    public Flowable<JSONObject> readilyPhotographFollowPage(Map<String, Object> map) {
        return callProcedure("ACCommunity", "readilyPhotographFollowPage", map);
    }

    /**
     * The user id comes from the session, and the register number and account id come from the
     * request model.
     */
    public Disposable qryPrepaidcardDetail(Object tag, PrepaidDetailsRequestModel model, BaseErrorObserver<ResponseMap> callback) {
        return NetworkRequester.create("ACPayWallet", "qryPrepaidcardDetail")
                .addStringParam("userId", UserSession.getUserCode())
                .addStringParam("registerNumber", model.getRegisterNumber())
                .addStringParam("accountId", model.getAccountId())
                .request(tag, callback);
    }

    public Disposable bankPSJointCard(Object tag, BaseErrorObserver<ResponseMap> callback) {
        return NetworkRequester.create("ACReset", "bankPSJointCard")
                .request(tag, callback);
    }

    public Disposable newInfoDetail(Object tag, TravelModel model, BaseErrorObserver<List<TravelServiceEnableModel>> callback) {
        // FLIGHT_NO joins the two parts with no separator, so airline code "XY" and flight number
        // "123" give "XY123". A null part becomes the text "null", as Java string concatenation
        // does.
        return NetworkRequester.create("ACSerOrder", "newInfoDetail")
                .addStringParam("IS_INTER", model.getIsInter())
                .addStringParam("IDENTITY_KIND", model.getCerttype())
                .addStringParam("INTF_VERSION", "1")
                .addStringParam("DEPARTURE_AIRPORT", model.getDepartureairportname())
                .addStringParam("FLIGHT_NO", model.getAirlinecode() + model.getFlightnumber())
                .addStringParam("ARRIVAL_AIRPORT", model.getArrivalairportname())
                .addStringParam("TICKET_NO", model.getTicketNumber())
                .addStringParam("IDENTITY_NO", model.getCertid())
                .setDataField("serviceList")
                .request(tag, callback);
    }

    public Disposable saveCpnSendMission(Object tag, ResponseMap responseMap, BaseErrorObserver<ResponseMap> callback) {
        return NetworkRequester.create("ACCoupon", "saveCpnSendMission")
                .addParams(responseMap)
                .request(tag, callback);
    }

    /**
     * responseMapPY is added after both pins and before userId, so it sits between the password
     * fields and the session user id in the request.
     */
    public Disposable editPassword(Object tag, String oldPin, String newPin, ResponseMap responseMapPY, BaseErrorObserver<Result> callback) {
        return NetworkRequester.create("ACMemberInfo", "editPassword")
                .addStringParam("ziYinNo", UserSession.getRefreshToken())
                .addStringParam("oldPin", oldPin)
                .addStringParam("newPin", newPin)
                .addParams(responseMapPY)
                .addStringParam("userId", UserSession.getUserCode())
                .request(tag, callback);
    }

}
