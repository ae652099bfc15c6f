/*
 * Wraps each backend operation as a method that returns a Flowable. Most methods build a parameter
 * map, often from UserSession, and name a module, an action, a response class and sometimes a
 * success code. Every such call goes through request, which drops null-valued entries and hands a
 * RetrofitReqModel to one lazily created RetrofitServer. postToUrl uses the same client but
 * targets an explicit url instead of a module and action. Image upload works differently: it
 * compresses a picture with Luban, posts it as multipart form data through the shared OkHttp
 * client, and then passes the returned address to a credential-verification request through
 * flatMap.
 */
package app.network2

import android.text.TextUtils

import app.base.BaseApp
import app.common.JsonUtils
import app.common.UserSession
import app.error.ApiException
import app.network.RetrofitClient
import app.network.RetrofitServer
import app.util.AppUtil
import app.util.FileManager

import com.talrarix.base.model.common.HomeNoticeModel
import com.talrarix.base.model.network.RetrofitReqModel
import com.talrarix.base.model.order.TicketDetailsModel
import com.talrarix.base.model.user.UserInfo
import com.talrarix.elder.common.model.checkin.CheckInListModel
import com.talrarix.elder.common.model.checkin.CheckInQueryModel
import com.talrarix.elder.common.model.message.MessageCountModel
import com.talrarix.elder.common.model.message.MessageListModel
import com.talrarix.elder.common.model.order.OrderListDropDownModel
import com.talrarix.elder.common.model.order.TicketDetailsWrapModel
import com.talrarix.elder.common.model.passenger.PassengerEModel
import com.talrarix.elder.common.model.passenger.PassengerRespModel
import com.talrarix.elder.common.model.pay.EBankRespModel
import com.talrarix.elder.common.model.pay.EPayBankRespModel
import com.talrarix.elder.common.model.pay.EPayRespModel
import com.talrarix.elder.common.model.person_center.CommonContactsListModel
import com.talrarix.elder.common.model.person_center.CommonContactsModel
import com.talrarix.elder.common.model.person_center.CredentialInfoModel
import com.talrarix.elder.common.model.person_center.CredentialListModel
import com.talrarix.elder.common.model.person_center.CredentialUploadModel
import com.talrarix.elder.common.model.person_center.MemberBasicInfoModel
import com.talrarix.elder.common.model.person_center.PersonalModel
import com.talrarix.elder.common.model.refund.RefundRecordDetailsModel
import com.talrarix.elder.common.model.refund.RefundRecordListWrapModel
import com.talrarix.elder.common.model.ticketbook.CouponCodeGetRespModel
import com.talrarix.elder.common.model.ticketbook.CouponCodeRespModel
import com.talrarix.elder.common.model.ticketbook.ECouponRespModel
import com.talrarix.elder.common.model.ticketbook.EOppEditRespModel
import com.talrarix.elder.common.model.ticketbook.ETicketOrderRespModel
import com.talrarix.elder.common.model.ticketbook.EUsRespModel
import com.talrarix.elder.common.model.ticketbook.TicketECabinRespModel
import com.talrarix.elder.common.model.ticketbook.TicketEFlightModel
import com.talrarix.elder.common.model.ticketbook.TicketPriceRespModel
import com.talrarix.elder.common.model.travel.HomeTravelListModel
import com.talrarix.elder.common.model.travel.HomeTravelModel
import com.talrarix.elder.common.model.travel.TravelDetailsAllModel
import com.talrarix.elder.common.model.unity.ERespTipModel
import com.talrarix.elder.common.model.unity.ETravelTipModel
import com.talrarix.elder.common.model.upload.UploadRespModel

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

import order.status.OrderStatusHelper

import top.zibin.luban.Luban

import java.io.File

/**
 * Being a Kotlin object, one instance per process owns the shared client. All the
 * parameter-building methods below depend on the request override declared here.
 */
object ElderApiService : AppConfig {

    // ==================== HTTP 客户端 ====================

    private val clientLazy = lazy { RetrofitServer() }
    /**
     * lazy uses its default synchronized mode, so RetrofitServer is built once, on the first call
     * that needs it. Every later call, from any thread, reuses that instance.
     */
    private fun getClient(): RetrofitServer = clientLazy.value

    // ==================== 公共方法 ====================

    override fun <T> request(
        param: Map<String, Any?>,
        module: String,
        action: String,
        clazz: Class<T>,
        successCode: String
    ): Flowable<T> {
        // Null values are removed before the cast, so a null argument means the key is not sent at
        // all rather than sent empty. For example, newOrderDetail(null) posts only loginFlag and
        // version. Callers that leave out successCode get the default declared on AppConfig's
        // request, because a Kotlin override cannot declare defaults of its own.
        return getClient().request(
            RetrofitReqModel(
                paramMap = param.filterValues { it != null } as Map<String, Any>,
                adapter = module,
                procedure = action,
                clazz = clazz,
                successCode = successCode
            )
        )
    }

    // ==================== 认证 & 用户接口 ====================

    fun login(param: Map<String, Any?>): Flowable<JSONObject> =
        request(param, "ACLogin", "login", JSONObject::class.java, "999999999")

    /**
     * These ACCommon calls pass "0" as the success code, while login and several booking calls
     * pass "999999999" and many others pass nothing. When adding a call, copy the code used by a
     * call to the same action, not simply the one next to it.
     */
    fun updateAirplanesInfoNew(param: Map<String, Any?>): Flowable<JSONObject> =
        request(param, "ACCommon", "updateAirplanesInfoNew", JSONObject::class.java, "0")

    fun updateCredentialType(param: Map<String, Any?>): Flowable<JSONObject> =
        request(param, "ACCommon", "updateCredentialType", JSONObject::class.java, "0")

    fun updateNation(param: Map<String, Any?>): Flowable<JSONObject> =
        request(param, "ACCommon", "updateNation", JSONObject::class.java, "0")

    /**
     * The map is filled when the method is invoked, not when the Flowable is subscribed. A
     * Flowable created before a session change still carries the old member id.
     */
    fun qryMemberInfo(): Flowable<MemberBasicInfoModel> {
        val params = hashMapOf<String, Any?>("mId" to UserSession.getMId())
        return request(params, "ACMemberInfo", "qryMemberInfo", MemberBasicInfoModel::class.java)
    }

    /**
     * Takes both ids from the given UserInfo rather than from UserSession, under capitalised keys
     * MemberId and UserId.
     */
    fun qryMileageSummary(userInfo: UserInfo): Flowable<PersonalModel> {
        val params = hashMapOf<String, Any?>(
            "MemberId" to userInfo.mId,
            "UserId" to userInfo.userId
        )
        return request(params, "ACAccount", "qryMileageSummary", PersonalModel::class.java)
    }

    fun qryCredentials(): Flowable<CredentialListModel> {
        // The "mId" key carries UserSession.getUserId() here.
        val params = hashMapOf<String, Any?>("mId" to UserSession.getUserId())
        return request(params, "ACMemberInfo", "qryCredentials", CredentialListModel::class.java)
    }

    fun delCredential(id: String): Flowable<JSONObject> {
        val params = hashMapOf<String, Any?>("id" to id)
        return request(params, "ACMemberInfo", "delCredential", JSONObject::class.java)
    }

    fun saveCredential(model: CredentialInfoModel, validCode: String): Flowable<JSONObject> {
        // The session identity appears several times: mainUserId and mId both carry the user id,
        // and crmMemberId carries the member id. The model supplies only the credential type, its
        // description and its number.
        val params = hashMapOf<String, Any?>(
            "mainVersion" to AppUtil.getAppVersionCode(),
            "mainUserId" to UserSession.getUserId(),
            "crmMemberId" to UserSession.getMId(),
            "mId" to UserSession.getUserId(),
            "mainVipCard" to UserSession.getZiYinNo(),
            "mainDeviceType" to "Android",
            "credentialTypeDesc" to model.typeDesc,
            "credentialType" to model.credentialType,
            "credentialID" to model.credentialID,
            "areaCode" to UserSession.getAreaCode(),
            "phone" to UserSession.getPhone(),
            "vericode" to validCode
        )
        // A null or empty model.id selects insertMemberIdentify; any other id selects
        // updateMemberIdentify. The update branch also adds ifAuthenticated, check set to "1", and
        // credentialInfos holding exactly one CredentialUploadModel built from this model. Both
        // branches use the same success code.
        return if (model.id.isNullOrEmpty()) {
            request(params, "ACMemberInfo", "insertMemberIdentify", JSONObject::class.java, "06010028")
        } else {
            val listUploads = ArrayList<CredentialUploadModel>()
            listUploads.add(CredentialUploadModel(model.credentialID, model.id, model.credentialType))
            params["ifAuthenticated"] = model.ifAuthenticated
            params["credentialInfos"] = listUploads
            params["check"] = "1"
            request(params, "ACMemberInfo", "updateMemberIdentify", JSONObject::class.java, "06010028")
        }
    }

    fun qryContacts(): Flowable<CommonContactsListModel> {
        val params = hashMapOf<String, Any?>("mId" to UserSession.getUserId())
        return request(params, "ACContact", "qryContacts", CommonContactsListModel::class.java)
    }

    fun saveContact(model: CommonContactsModel): Flowable<JSONObject> {
        // TextUtils.isEmpty treats null and "" alike, so both choose addContact. With null,
        // request then drops the contactId key; with "", the key is sent as an empty string.
        val action = if (TextUtils.isEmpty(model.contactId)) "addContact" else "editContact"
        val params = hashMapOf<String, Any?>(
            "mId" to UserSession.getUserId(),
            "contactId" to model.contactId,
            "contactLastName" to model.contactLastName,
            "areaCode" to model.areaCode,
            "contactPhone" to model.contactPhone,
            "email" to model.email
        )
        return request(params, "ACContact", action, JSONObject::class.java)
    }

    fun delContact(contactId: String): Flowable<JSONObject> {
        val params = hashMapOf<String, Any?>(
            "mId" to UserSession.getUserId(),
            "contactId" to contactId
        )
        return request(params, "ACContact", "delContact", JSONObject::class.java)
    }

    fun queryPassengerList(param: Map<String, Any?>): Flowable<PassengerRespModel> =
        request(param, "ACPassenger", "qryNewPassengers", PassengerRespModel::class.java)

    fun addNewPassengers(param: Map<String, Any?>): Flowable<JSONObject> =
        request(param, "ACPassenger", "addNewPassengers", JSONObject::class.java)

    fun savePassenger(model: PassengerEModel): Flowable<JSONObject> {
        // Uses the same add-or-edit rule as saveContact, keyed on personId. identityInfos and
        // cardInfos go into the map as objects, not strings. Any null model field is omitted from
        // the request.
        val action = if (TextUtils.isEmpty(model.personId)) "addNewPassengers" else "editNewPassengers"
        val params = hashMapOf<String, Any?>(
            "userId" to UserSession.getUserId(),
            "personId" to model.personId,
            "cnFirstName" to model.cnFirstName,
            "cnLastName" to model.cnLastName,
            "firstName" to model.getFirstName(),
            "lastName" to model.lastName,
            "passengerType" to model.passengerType,
            "nationalityId" to model.nationalityId,
            "nationalityName" to model.nationalityName,
            "birthday" to model.birthday,
            "gender" to model.gender,
            "passengerPhone" to model.passengerPhone,
            "areaCode" to model.areaCode,
            "isSelf" to model.isSelf,
            "identityInfos" to model.identityInfos,
            "cardInfos" to model.getCardInfos()
        )
        return request(params, "ACPassenger", action, JSONObject::class.java)
    }

    /**
     * Same action as the edit branch of savePassenger, but the caller supplies the whole map and
     * gets an EOppEditRespModel instead of a JSONObject.
     */
    fun editNewPassengers(param: Map<String, Any?>) =
        request(param, "ACPassenger", "editNewPassengers", EOppEditRespModel::class.java)

    /**
     * cardId may be null; the cardId key is then omitted while userId and personId are still sent.
     */
    fun deletePassengerCard(personId: String, cardId: String?): Flowable<JSONObject> {
        val params = hashMapOf<String, Any?>(
            "userId" to UserSession.getUserId(),
            "personId" to personId,
            "cardId" to cardId
        )
        return request(params, "ACPassenger", "deletePassengerCard", JSONObject::class.java)
    }

    fun deletePassengerIdentity(personId: String, identityId: String): Flowable<JSONObject> {
        val params = hashMapOf<String, Any?>(
            "userId" to UserSession.getUserId(),
            "personId" to personId,
            "identityId" to identityId
        )
        return request(params, "ACPassenger", "deletePassengerIdentity", JSONObject::class.java)
    }

    fun queryAddress(param: Map<String, Any?>) =
        request(param, "ACNorthAmerica", "queryAddress", EUsRespModel::class.java)

    fun deleteNewPassengers(param: Map<String, Any?>) =
        request(param, "ACPassenger", "deleteNewPassengers", JSONObject::class.java)

    /**
     * Calls the same action as deleteNewPassengers, but builds the map itself from the session
     * user and the given personId.
     */
    fun deletePassenger(personId: String): Flowable<JSONObject> {
        val params = hashMapOf<String, Any?>(
            "userId" to UserSession.getUserId(),
            "personId" to personId
        )
        return request(params, "ACPassenger", "deleteNewPassengers", JSONObject::class.java)
    }

    fun deleteAddress(param: Map<String, Any?>) =
        request(param, "ACNorthAmerica", "deleteAddress", JSONObject::class.java)

    fun hasUpgrade(param: Map<String, Any?>) =
        request(param, "ACCommon", "hasUpgrade", JSONObject::class.java, "0")

    fun queryRefundBankInfoEntryType(param: Map<String, Any?>) =
        request(param, "ACRefund", "queryRefundBankInfoEntryType", EBankRespModel::class.java)

    fun getRefundHistoryDetail(params: Map<String, Any?>) =
        request(params, "ACRefund", "getRefundHistoryDetail", RefundRecordDetailsModel::class.java)

    fun getRefundHistoryList(params: Map<String, Any?>) =
        request(params, "ACRefund", "getRefundHistoryList", RefundRecordListWrapModel::class.java)

    fun qryBankCards(param: Map<String, Any?>) =
        request(param, "ACPayByNetBank", "qryBankCards", EPayBankRespModel::class.java)

    fun queryPriceTotal(param: Map<String, Any?>) =
        request(param, "ACFlight", "qryPriceTotal", TicketPriceRespModel::class.java, "999999999")

    /**
     * firstLogin is read from UserSession and sent with every message-centre request in this
     * group.
     */
    fun queryMsgtimeByVariety(): Flowable<MessageCountModel> {
        val params = hashMapOf<String, Any?>(
            "userId" to UserSession.getUserId(),
            "firstLogin" to UserSession.getFirstLogin()
        )
        return request(params, "ACMsgCenter", "queryMsgtimeByVariety", MessageCountModel::class.java)
    }

    /**
     * Paging and variety numbers are converted to strings, and type is fixed to "new". For
     * example, pageNo 2, pageSize 20 and msgVariety 3 go out as "2", "20" and "3".
     */
    fun queryMessageListByVarietyNew(pageNo: Int, pageSize: Int, msgVariety: Int): Flowable<MessageListModel> {
        val params = hashMapOf<String, Any?>(
            "userId" to UserSession.getUserId(),
            "pageno" to pageNo.toString(),
            "pagesize" to pageSize.toString(),
            "msgVariety" to msgVariety.toString(),
            "type" to "new",
            "firstLogin" to UserSession.getFirstLogin()
        )
        return request(params, "ACMsgCenter", "queryMessageListByVarietyNew", MessageListModel::class.java)
    }

    /**
     * msgidList goes into the map as a List, so the ids are sent together in one request, not one
     * request per id.
     */
    fun deleteMessageByVariety(msgidList: List<String>, deleteFlag: String, msgVariety: Int): Flowable<JSONObject> {
        val params = hashMapOf<String, Any?>(
            "userId" to UserSession.getUserId(),
            "msgidList" to msgidList,
            "deleteFlag" to deleteFlag,
            "msgVariety" to msgVariety.toString(),
            "type" to "new",
            "firstLogin" to UserSession.getFirstLogin()
        )
        return request(params, "ACMsgCenter", "deleteMessageByVariety", JSONObject::class.java)
    }

    fun queryMessageSkipParam(msgId: String, msgVariety: Int, skipType: String): Flowable<JSONObject> {
        val params = hashMapOf<String, Any?>(
            "userId" to UserSession.getUserId(),
            "msgId" to msgId,
            "msgVariety" to msgVariety,
            "skipType" to skipType
        )
        return request(params, "ACMsgCenter", "queryMessageSkipParam", JSONObject::class.java)
    }

    fun queryMessageList(params: Map<String, Any?>) =
        request(params, "ACTrip", "queryMessageList", JSONObject::class.java)

    /**
     * Only compressAndUploadImage calls this, and only after the image upload has produced
     * imageUrl.
     */
    private fun doNewCredentialsVerify(
        userName: String, cardType: String, cardNo: String, phoneEmail: String,
        type: Int, oldCardType: String, oldCardNo: String, imageUrl: String
    ): Flowable<JSONObject> {
        val params = hashMapOf<String, Any?>(
            "userName" to userName,
            "cardType" to cardType,
            "cardNo" to cardNo,
            "phoneOrEmail" to phoneEmail,
            "imgUrl" to imageUrl,
            "vipCard" to UserSession.getZiYinNo(),
            "userId" to UserSession.getUserId()
        )
        // type chooses the type value that is sent. 6 sends "6", 2 sends "4", and 3 sends "3" plus
        // oldCardType and oldCardNo. Any other value, such as 1, adds no type key at all. The
        // old-card arguments are ignored unless type is 3.
        when (type) {
            6 -> params["type"] = "6"
            2 -> params["type"] = "4"
            3 -> {
                params["type"] = "3"
                params["oldCardType"] = oldCardType
                params["oldCardNo"] = oldCardNo
            }
        }
        return request(params, "ACReset", "doNewCredentialsVerify", JSONObject::class.java)
    }

    // ==================== 机票接口 ====================

    fun subTicketOrder(param: Map<String, Any?>): Flowable<ETicketOrderRespModel> =
        request(param, "ACBuyTicket", "subTicketOrder", ETicketOrderRespModel::class.java, "999999999")

    fun pendingOrder() =
        request(hashMapOf<String, Any?>(), "ACOrder", "pendingOrder", JSONObject::class.java)

    fun newOrderList(params: Map<String, Any?>) =
        request(params, "ACOrder", "newOrderList", OrderListDropDownModel::class.java)

    /**
     * orderId may be null, in which case request drops orderNumber. loginFlag "1" and version "3"
     * are always sent.
     */
    fun newOrderDetail(orderId: String?): Flowable<TicketDetailsWrapModel> {
        val param = hashMapOf<String, Any?>(
            "orderNumber" to orderId,
            "loginFlag" to "1",
            "version" to "3"
        )
        return request(param, "ACOrder", "newOrderDetail", TicketDetailsWrapModel::class.java)
    }

    fun cancelOrder(detailsModel: TicketDetailsModel): Flowable<JSONObject> {
        // 按订单类型选择取消所用的模块与接口
        var module = "ACBuyTicket"
        var action: String
        // The first check wins: orderType 1 with printTicketFlag "3" uses
        // ACBuyTicket/mileageCancel. Otherwise, 13 also gives mileageCancel, 2 gives
        // ACVoluntaryChg/cancleOrder, and 27 gives ACOrder/groupBuyCancel. Anything else,
        // including type 1 with another flag, gives ACBuyTicket/cancelOrder.
        if (detailsModel.orderType == 1 && detailsModel.printTicketFlag == "3") {
            action = "mileageCancel"
        } else {
            when (detailsModel.orderType) {
                13 -> { module = "ACBuyTicket"; action = "mileageCancel" }
                2 -> { module = "ACVoluntaryChg"; action = "cancleOrder" }
                27 -> { module = "ACOrder"; action = "groupBuyCancel" }
                else -> { module = "ACBuyTicket"; action = "cancelOrder" }
            }
        }
        // The order number is sent under the key orderId, whichever module and action were chosen
        // above.
        val param = hashMapOf<String, Any?>("orderId" to detailsModel.orderNumber)
        return request(param, module, action, JSONObject::class.java)
    }

    fun getECouponList(param: Map<String, Any?>) =
        request(param, "ACCoupon", "qryUsableCoupons", ECouponRespModel::class.java, "999999999")

    fun checkCouponCode(param: Map<String, Any?>) =
        request(param, "ACCoupon", "checkPCode", CouponCodeRespModel::class.java, "999999999")

    fun getUseCouponCode(param: Map<String, Any?>) =
        request(param, "ACCoupon", "getUsePcCode", CouponCodeGetRespModel::class.java, "999999999")

    /**
     * All four coupon arguments are non-null Strings, so every key is always sent; only the
     * session user id could be dropped if it were null.
     */
    fun veriCoupon(couponCode: String, qrCodeFlag: String, ifUpgradeCoupon: String, upgradeLevel: String): Flowable<JSONObject> {
        val params = hashMapOf<String, Any?>(
            "userId" to UserSession.getUserId(),
            "couponCode" to couponCode,
            "qrCodeFlag" to qrCodeFlag,
            "ifUpgradeCoupon" to ifUpgradeCoupon,
            "upgradeLevel" to upgradeLevel
        )
        return request(params, "ACCoupon", "veriCoupon", JSONObject::class.java)
    }

    fun getAmericanStatesInfo() =
        request(hashMapOf<String, Any?>(), "ACNorthAmerica", "getAmericanStatesInfo", JSONObject::class.java)

    fun saveAddress(param: Map<String, Any?>) =
        request(param, "ACNorthAmerica", "saveAddress", JSONObject::class.java)

    fun updateAddress(param: Map<String, Any?>) =
        request(param, "ACNorthAmerica", "updateAddress", JSONObject::class.java)

    /**
     * The information calls here pass "999999999", while the matching seat calls rely on the
     * default success code.
     */
    fun getECabinInfo(param: Map<String, Any?>) =
        request(param, "ACFlight", "getACEInfomationTwo", TicketEFlightModel::class.java, "999999999")

    fun getECabinSeat(param: Map<String, Any?>) =
        request(param, "ACFlight", "getACEFlightSpaceTwo", TicketECabinRespModel::class.java)

    fun getECabinGapInfo(param: Map<String, Any?>) =
        request(param, "ACFlight", "getACEGapInfomationTwo", TicketEFlightModel::class.java, "999999999")

    fun getECabinGapSeat(param: Map<String, Any?>) =
        request(param, "ACFlight", "getACEGapFlightSpaceTwo", TicketECabinRespModel::class.java)

    fun getTwoRtTCalendar(param: Map<String, Any?>):Flowable<JSONObject> {
        return request(param, "ACFlight", "getTwoRtTCalendar", JSONObject::class.java, "999999999")
    }

    fun queryImportantList(param: Map<String, Any?>) =
        request(param, "ACCommon", "queryImportantList", HomeNoticeModel::class.java)

    fun queryOpenScreenAd(param: Map<String, Any?>) =
        request(param, "ACCommon", "queryOpenScreenAd", JSONObject::class.java, "999999999")

    // ==================== 出行及其他接口 ====================

    fun getNewTripList(): Flowable<HomeTravelListModel> {
        // Both values come from UserSession; if either is null, that key is simply not sent.
        val params = hashMapOf<String, Any?>(
            "userId" to UserSession.getUserId(),
            "vipCard" to UserSession.getZiYinNo()
        )
        return request(params, "ACTrip", "getNewTripList", HomeTravelListModel::class.java)
    }

    fun addTravel(type: String, certId: String): Flowable<JSONObject> {
        val params = hashMapOf<String, Any?>(
            "type" to type,
            "certId" to certId,
            "userId" to UserSession.getUserId()
        )
        return request(params, "ACTrip", "addTravel", JSONObject::class.java)
    }

    fun getNewTripDetail(travelModel: HomeTravelModel): Flowable<TravelDetailsAllModel> {
        // Travel-model fields are renamed on the way out: departurecode goes as departName,
        // airportcode as arrivalName, and couponstatus as copunStatus. pushFlag falls back to "0",
        // so it is always present, unlike the other nullable fields.
        val params = hashMapOf<String, Any?>(
            "ticketNumber" to travelModel.ticketnumber,
            "copunStatus" to travelModel.couponstatus,
            "departName" to travelModel.departurecode,
            "arrivalName" to travelModel.airportcode,
            "departDate" to travelModel.departuredate,
            "flightNumber" to travelModel.flightnumber,
            "certType" to travelModel.certtype,
            "certId" to travelModel.certid,
            "seatNo" to travelModel.seatno,
            "gate" to travelModel.gate,
            "version" to "6",
            "couponNumber" to travelModel.couponnumber,
            "userLevel" to UserSession.getPrimaryTierName(),
            "pushFlag" to (travelModel.pushFlag ?: "0"),
            "userLabel" to UserSession.getUserLabel(),
            "airlineCode" to travelModel.airlinecode
        )
        // The KV flags are added only for a logged-in session; for guests, both keys are absent.
        if (UserSession.isLoggedIn()) {
            params["ifKV"] = UserSession.getIfKV()
            params["ifKVAGENT"] = UserSession.getIfKVAgent()
        }
        return request(params, "ACTrip", "getNewTripDetail", TravelDetailsAllModel::class.java)
    }

    fun qryHisTrips(params: Map<String, Any?>) =
        request(params, "ACTrip", "qryHisTrips", JSONObject::class.java)

    fun addRemind(params: Map<String, Any?>) =
        request(params, "ACTrip", "addRemind", JSONObject::class.java)

    fun airportFavorableInfos(map: Map<String, Any?>) =
        request(map, "ACElveLix", "airportFavorableInfos", JSONObject::class.java)

    fun queryFlightFifoVer6(map: Map<String, Any?>) =
        request(map, "ACElveLix", "queryFlightFifoVer6", JSONObject::class.java)

    fun cancelCheckIn(params: Map<String, Any?>) =
        request(params, "ACCheckIn", "cacelCheckIn", JSONObject::class.java)

    fun queryFlightByFlightNo(map: Map<String, Any?>) =
        request(map, "ACElveLix", "queryFlightByFlightNo", JSONObject::class.java)

    fun queryFavFlightDetail(map: Map<String, Any?>) =
        request(map, "ACElveLix", "queryFavFlightDetailVer6", JSONObject::class.java)

    fun getCity(param: Map<String, Any?>) =
        request(param, "ACCommon", "getCity", JSONObject::class.java)

    fun getLocalHomePage(param: Map<String, Any?>) =
        request(param, "ACCommon", "getLocalHomePage", JSONObject::class.java)

    fun queryFlightByDeAtr(map: Map<String, Any?>) =
        request(map, "ACElveLix", "queryFlightByDeAtr", JSONObject::class.java)

    fun queryFlightDetailVer6(map: Map<String, Any?>) =
        request(map, "ACElveLix", "queryFlightDetailVer6", JSONObject::class.java)

    fun queryFltStatusTracking(map: Map<String, Any?>) =
        request(map, "ACElveLix", "queryFltStatusTracking", JSONObject::class.java)

    fun doSYPR(params: Map<String, Any?>) = request(params, "ACCheckIn", "doSYPR", JSONObject::class.java)

    /**
     * Same action as queryPassengerList, but it takes explicit paging strings, returns a raw
     * JSONObject and passes "999999999" as the success code.
     */
    fun qryNewPassengers(isDisabledJP: String, currentPage: String, pageSize: String): Flowable<JSONObject> {
        val params = hashMapOf<String, Any?>(
            "isDisabledJP" to isDisabledJP,
            "currentPage" to currentPage,
            "pageSize" to pageSize
        )
        return request(params, "ACPassenger", "qryNewPassengers", JSONObject::class.java, "999999999")
    }

    fun qryUpdateCompany(param: Map<String, Any?>) =
        request(param, "ACCommon", "qryUpdateCompany", JSONObject::class.java, "0")

    fun qryLowCalendar(param: Map<String, Any?>) =
        request(param, "ACCommon", "qryLowCalendar", JSONObject::class.java, "999999999")

    fun getParamValue(param: Map<String, Any?>) =
        request(param, "ACCommon", "getParamValue", JSONObject::class.java)

    fun getConnectTime(params: Map<String, Any?>) =
        request(params, "ACCheckIn", "getApiQueryInfoConn", JSONObject::class.java)

    fun getHotDynamic(params: Map<String, Any?>) =
        request(params, "ACOnlineService", "onlineFindInfo", JSONObject::class.java)

    fun getQuestionChatSend(params: Map<String, Any?>) =
        request(params, "ACOnlineService", "onlineSendInfo", JSONObject::class.java)

    fun getVoiceToText(params: Map<String, Any?>) =
        request(params, "ACOnlineService", "onlineVoiceToText", JSONObject::class.java)

    fun payByNetBank(param: Map<String, Any?>) =
        request(param, "ACPayByNetBank", "payByNetBank", JSONObject::class.java)

    fun deleteOrder(status: Int?, regNo: String?): Flowable<JSONObject> {
        // A null regNo becomes "", so the regNo key is always sent.
        val params = hashMapOf<String, Any?>(
            "userId" to UserSession.getUserId(),
            "regNo" to (regNo ?: "")
        )
        // OrderStatusHelper.isPending(status) chooses between ACOrder/deleteOrder and
        // ACSerOrder/deleteServiceOrder. status is passed to it as given, null included.
        return if (OrderStatusHelper.isPending(status)) {
            request(params, "ACOrder", "deleteOrder", JSONObject::class.java)
        } else {
            request(params, "ACSerOrder", "deleteServiceOrder", JSONObject::class.java)
        }
    }

    /**
     * Builds the map inline with apply; all three values are non-null, so all three keys are sent.
     */
    fun veriSmsCode(phone: String, areaCode: String, vericode: String) =
        request(hashMapOf<String, Any?>().apply {
            put("phone", phone)
            put("areaCode", areaCode)
            put("vericode", vericode)
        }, "ACMemberInfo", "veriSmsCode", JSONObject::class.java)

    fun qryPaymentModeInfos(param: Map<String, Any?>) =
        request(param, "ACPayWallet", "qryPaymentModeInfos", EPayRespModel::class.java)

    fun addBankCard(param: Map<String, Any?>) =
        request(param, "ACPayByNetBank", "addBankCard", JSONObject::class.java)

    /**
     * Sends the caller's map unchanged to the editBankCard action; this method adds no keys of its
     * own.
     */
    fun deleteBankCard(param: Map<String, Any?>) =
        request(param, "ACPayByNetBank", "editBankCard", JSONObject::class.java)

    fun sendSMSVeriCode(param: Map<String, Any?>) =
        request(param, "ACVeriCode", "sendSMSVeriCode", JSONObject::class.java, "0")

    fun dealString(param: Map<String, Any?>) =
        request(param, "ACActivity", "dealString", ERespTipModel::class.java)

    /**
     * This call passes its own success code, which differs from both "0" and "999999999" used
     * elsewhere.
     */
    fun windowString(param: Map<String, Any?>) =
        request(param, "ACActivity", "windowString", ETravelTipModel::class.java, "00000007")

    fun yeepayVerifyCode(param: Map<String, Any?>) =
        request(param, "ACPayByNetBank", "yeepayverifycode", JSONObject::class.java)

    /**
     * Bypasses module and action. The map goes through the same null filtering, then to the given
     * url with a fixed requestType and a JSONObject result; no successCode is set here.
     */
    fun postToUrl(param: Map<String, Any?>, url: String) =
        getClient().request(
            RetrofitReqModel(
                paramMap = param.filterValues { it != null } as Map<String, Any>,
                url = url,
                requestType = "HUAWEI",
                clazz = JSONObject::class.java
            )
        )

    fun getVerificationSeal(params: Map<String, Any?>) =
        request(params, "ACCheckIn", "getVerificationSeal", JSONObject::class.java)

    // ==================== 值机接口 ====================

    fun doConnectCheckIn(paramMap: Map<String, Any?>) =
        request(paramMap, "ACCheckIn", "doConnectCheckIn", JSONObject::class.java)

    fun neWgetConnectTravelTwo(params: Map<String, Any?>) =
        request(params, "ACCheckIn", "neWgetConnectTravelTwo", CheckInListModel::class.java)

    fun onceChooseSeat(params: Map<String, Any?>) =
        request(params, "ACCheckIn", "onceChooseSeat", JSONObject::class.java)

    fun rePrintBoardPass(params: Map<String, Any?>) =
        request(params, "ACCheckIn", "rePrintBoardPass", JSONObject::class.java)

    /**
     * The two seat-chart calls take their success code from the caller instead of fixing one here.
     */
    fun getEdiConnSeatChart(params: Map<String, Any?>, successCode: String) =
        request(params, "ACCheckIn", "getEdiConnSeatChart", JSONObject::class.java, successCode)

    fun querySeatChart(params: Map<String, Any?>, successCode: String) =
        request(params, "ACCheckIn", "querySeatChart", JSONObject::class.java, successCode)

    fun queryCheckInList(queryModel: CheckInQueryModel): Flowable<CheckInListModel> {
        val params = hashMapOf<String, Any?>(
            "version" to "1",
            "mobileNO" to queryModel.mobileNO,
            "passengerName" to queryModel.passengerName,
            "areaCode" to queryModel.areaCode,
            "CertNO" to queryModel.CertNO,
            "flightNum" to queryModel.flightNum
        )
        // Logged-in users query neWgetConnectTravelloginTwo without a validateCode. Guests go to
        // neWgetConnectTravelUnloginTwo, and validateCode is added only on that branch. Both
        // branches return a CheckInListModel.
        return if (UserSession.isLoggedIn()) {
            request(params, "ACCheckIn", "neWgetConnectTravelloginTwo", CheckInListModel::class.java)
        } else {
            params["validateCode"] = queryModel.validateCode
            request(params, "ACCheckIn", "neWgetConnectTravelUnloginTwo", CheckInListModel::class.java)
        }
    }

    fun connectTravelDetailCheckIn(params: Map<String, Any?>) =
        request(params, "ACCheckIn", "connectTravelDetailCheckIn", JSONObject::class.java)

    fun getCheckRecord(params: Map<String, Any?>) =
        request(params, "ACCheckIn", "neWgetCheckRecord", JSONObject::class.java)

    // ==================== 图片 & 文件上传 ====================

    private fun uploadFileBlocking(type: String, file: File, emitter: FlowableEmitter<String>) {
        // Builds a form with the upload type and the file under the part name files. asRequestBody
        // streams the file from disk when the request body is written.
        val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("type", type)
            .addFormDataPart("files", file.name, file.asRequestBody("multipart/form-data".toMediaType()))
        // The User-Agent header is replaced with the app's own value from AppUtil, so the upload
        // identifies itself like other app traffic.
        val request = Request.Builder()
            .url("https://m.airline.example:9061/up/up/fu.json")
            .removeHeader("User-Agent")
            .addHeader("User-Agent", AppUtil.getUserAgent())
            .post(multipartBuilder.build())
            .build()
        // execute() blocks, so this must not run on the Android main thread; upload2 leaves the
        // choice of thread to the subscriber. An exception thrown by execute escapes this method,
        // and Flowable.create then delivers it through onError.
        val response = RetrofitClient.okHttpClient.newCall(request).execute()
        if (response.isSuccessful) {
            // Only a successful HTTP status with a non-empty fs list counts as success. The first
            // entry of fs is emitted as the image address, and the stream completes.
            val json = response.body!!.string()
            val uploadRespModel = JsonUtils.fromJson(json, UploadRespModel::class.java)
            if (uploadRespModel?.fs?.isNotEmpty() == true) {
                emitter.onNext(uploadRespModel.fs!![0])
                emitter.onComplete()
                return
            }
        }
        // Any other outcome reaches this point: a failed status, a body that does not parse, or a
        // missing or empty fs. The response is closed, and ApiException("resp_network_error") is
        // signalled.
        response.close()
        emitter.onError(ApiException("resp_network_error"))
    }

    fun upload2(file: File, type: String): Flowable<String> {
        // Nothing is sent until subscription, and each new subscription uploads the file again.
        // With DROP, the single address is discarded if the subscriber has not yet requested an
        // item when it arrives.
        return Flowable.create({ emitter -> uploadFileBlocking(type, file, emitter) }, BackpressureStrategy.DROP)
    }

    /**
     * Compression runs immediately on the calling thread when this method is invoked, because
     * Luban's get() is synchronous. Only the upload and the verification wait for subscription.
     * ignoreBy(500) leaves images under 500 KB uncompressed, and the first file of the result is
     * the one uploaded.
     */
    fun compressAndUploadImage(
        type: Int,
        userName: String,
        cardType: String,
        cardNo: String,
        phoneEmail: String,
        imagePath: String,
        oldCardType: String,
        oldCardNo: String
    ): Flowable<JSONObject> {
        // 先压缩图片并上传，再用返回的图片地址提交证件核验
        val compressedFile = Luban.with(BaseApp.instance)
            .ignoreBy(500)
            .setTargetDir(FileManager.getLubanImageDir())
            .load(imagePath)
            .get()[0]
        // The uploaded address becomes imageUrl for doNewCredentialsVerify, so verification starts
        // only after the upload emits. An upload error skips verification and reaches the
        // subscriber directly.
        return upload2(compressedFile, "headIdentity")
            .flatMap { imageUrl ->
                doNewCredentialsVerify(userName, cardType, cardNo, phoneEmail, type, oldCardType, oldCardNo, imageUrl)
            }
    }
}
