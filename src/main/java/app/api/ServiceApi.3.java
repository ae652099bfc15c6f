package app.api;

import io.reactivex.disposables.Disposable;

import io.reactivex.BackpressureStrategy;

import com.talrarix.base.model.order.TicketDetailsModel;
import com.zalnolia.talrarix.common.utils.AppUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.AirTransportDetailsModel;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;
import com.zalnolia.talrarix.model.BidUpgradeModel;
import com.zalnolia.talrarix.model.CarbonOffsetCertificateModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.WelneDorModel;
import com.zalnolia.talrarix.model.ItineraryDetailModel;
import com.zalnolia.talrarix.model.ItineraryHistoryModel;
import com.zalnolia.talrarix.model.ItineraryListModel;
import com.zalnolia.talrarix.model.MileageIncreaseUsableModel;
import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.OrderListModel;
import com.zalnolia.talrarix.model.Result;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.DrateVelListModel;
import com.zalnolia.talrarix.model.ZhiYinCardModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherProductModel;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorBannerItemModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.checkin.CheckInPersonModel;
import com.zalnolia.talrarix.model.snapshot.SnapLikeFocusItemModel;
import config.AppConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.net.BaseErrorObserver;
import app.net.GatewayRequest;
import app.net.ResponseMap;

import io.reactivex.Flowable;
import org.json.JSONObject;

import app.user.UserSession;

/**
 * Client for gateway procedures. Methods that take an observer build a GatewayRequest, start it,
 * and return what request() gives back. Methods that take a map pass it unchanged to callProcedure
 * and leave sending to the caller. Module, procedure and parameter names are literal strings, so
 * changing the spelling of one, odd spellings included, changes the request that goes out.
 */
public class ServiceApi {

    public Disposable sendOrderEmail(Object source, String orderNumber, String connectPerson, String areaCode,
                                String connectPhone, String emailAddress, BaseErrorObserver<Result> observer) {
        return GatewayRequest.create("ACOrder", "sendOrderEmail").addStringParam("orderNumber", orderNumber)
                .addStringParam("connectPerson", connectPerson).addStringParam("areaCode", areaCode)
                .addStringParam("connectPhone", connectPhone).addStringParam("emailAddress", emailAddress)
                .request(source, observer);
    }

    public Flowable<JSONObject> upgradeCouponCreateOrder(Map<String, Object> map) {
        return callProcedure("ACNonVol", "upgradeCouponCreateOrder", map);
    }

    /**
     * Flight, ticket and passenger fields come from the model, contact fields from the chosen
     * contact, and price from the bid. user_id is always the session user. flightNo joins airline
     * code and number with no separator, e.g. "XX" + "1234" gives "XX1234". departTime and
     * arriveTime are date, a space, then the hour-minute time with ":00" appended, so "08:30"
     * becomes "08:30:00". A time that already carries seconds would end up with two second fields.
     * Java string concatenation turns a null part into "null", so a missing field produces text
     * like "nullnull" instead of an error. webLang, site and channel are constants, not taken from
     * the locale.
     */
    public Disposable createCotendOrder(Object source, TravelModel model, BidUpgradeModel bidUpgrade, CommonContactsModel contact,
                                   BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACUpgFlt", "createCotendOrder").addStringParam("user_id", UserSession.getUserId())
                .addStringParam("flightNo", model.getAirlinecode() + model.getFlightnumber())
                .addStringParam("departure", model.getDepartureairportname())
                .addStringParam("destination", model.getArrivalairportname())
                .addStringParam("departTime", model.getDeparturedate() + " " + model.getDeparturetime() + ":00")
                .addStringParam("arriveTime", model.getArrivaldate() + " " + model.getArrivaltime() + ":00")
                .addStringParam("ticketNo", model.getTicketNumber()).addStringParam("pnr", model.getPnr())
                .addStringParam("passenger_name", model.getPassengerName())
                .addStringParam("areaCode", contact.getAreaCode())
                .addStringParam("travelerPhoneNum", contact.getContactPhone())
                .addStringParam("travelerEmail", contact.getEmail())
                .addStringParam("applyName", contact.getContactName())
                .addStringParam("currCode", model.getCurrencyCode())
                .addStringParam("cabin", model.getCabin()).addStringParam("price", bidUpgrade.getBidUpgradePrice())
                .addStringParam("webLang", "cn").addStringParam("site", "AP")
                .addStringParam("channel", "APP").addStringParam("version", AppUtils.getVersionName())
                .addStringParam("certificateType", model.getCerttype()).addStringParam("certificateNo", model.getCertid())
                .addStringParam("planeStyle", model.getPlaneStyle()).addStringParam("mealCode", model.getMealCode())
                .addStringParam("planeSize", model.getPlaneSize()).addStringParam("planeCompany", model.getPlaneCompany())
                .addStringParam("formatTime", model.getFormatTime())
                .addStringParam("international_flag", model.getIsInter())
                .addStringParam("orgTerminal", model.getDepartureterminal())
                .addStringParam("dstTerminal", model.getArrivalterminal())
                .addStringParam("passengerType", model.getTrvlType()).addStringParam("cabinAfter", model.getCabinAfter())
                .addStringParam("iata_no", model.getIata_no()).addStringParam("office_no", model.getOffice_no())
                .request(source, observer);
    }

    public Disposable cancelOrderSq(Object source, String registerNumber, String reason, String commitBefore,
                               BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "cancelOrderSQ").addStringParam("registerNumber", registerNumber)
                .addStringParam("reason", reason).addStringParam("commitBefore", commitBefore)
                .request(source, observer);
    }

    public Flowable<JSONObject> confirmReceipt(Map<String, Object> map) {
        return callProcedure("ACTemeplateActivity", "confirmReceipt", map);
    }

    /**
     * 修改资料短信邮件开关 【ACMemberInfo】【doModifyProSmsorEmail】
     */
    public Disposable modifyProfileSmsOrEmail(Object source, String noSms, String noEmail, String langDesc,
                                         BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACMemberInfo", "doModifyProSmsorEmail")
                .addStringParam("noSms", noSms)
                .addStringParam("noEmail", noEmail)
                .addStringParam("langDesc", langDesc)
                .request(source, observer);
    }

    public Disposable queryTrace(Object source, String supplierOrderNumber, String traceType,
                            BaseErrorObserver<ResponseMap> observer) {
        // Only traceType "1" is sent as "parking". Every other value goes out as "returning", so a
        // new trace type needs a branch here.
        return GatewayRequest.create("ACSerOrder", "queryTrace").addStringParam("supplierOrderNumber", supplierOrderNumber)
                .addStringParam("traceType", StringUtils.contentEquals2(traceType, "1") ? "parking" : "returning")
                .request(source, observer);
    }

    public Flowable<JSONObject> getLowPriceDetails(Map<String, Object> map) {
        return callProcedure("ACLowRemind", "getLowPriceDetails", map);
    }

    public Disposable getLikeMessageList(Object source, int page, BaseErrorObserver<List<SnapLikeFocusItemModel>> observer) {
        return GatewayRequest.create("ACCommunity", "likeMessageList").addIntParam("page", page).listResult()
                .request(source, observer);
    }

    public Disposable getChangeDatePassengerList(Object source, ResponseMap params,
                                            BaseErrorObserver<ArrayList<ChangeDateTravelModel>> observer) {
        return GatewayRequest.create("ACNonVol", "getPassengerList").setParams(params).setDataField("passengerList")
                .request(source, observer);
    }

    public Flowable<JSONObject> queryUserCredit(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryUserCredit", map);
    }

    public Disposable getCarbonEcologyUserMedal(Object source, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "carbonEcologyUserMedal").addStringParam("userID", UserSession.getUserId())
                .setDataField("content").request(source, observer);
    }

    /**
     * 【ACPhoenix】【queryPhoenixBanner】
     */
    public Flowable<JSONObject> queryPhoenixBanner(Map<String, Object> map) {
        return callProcedure("ACPhoenix", "queryPhoenixBanner", map);
    }

    public Disposable validUpgradeCoupon(Object source, BaseErrorObserver<DrateVelListModel> observer) {
        return GatewayRequest.create("ACSerOrder", "validUpgradecoupon").objectResult().request(source, observer);
    }

    /**
     * 发送业务验证码 【ACVeriCode】businessType为空时：【sendSMSVeriCode】，否则【sendNewSMSVeriCode】
     */
    public Flowable<JSONObject> sendBusinessVeriCode(Map<String, Object> map) {
        String type = ObjectUtils.toSafeString(map.get("businessType"));
        // A null or empty businessType selects sendSMSVeriCode, and anything else selects
        // sendNewSMSVeriCode. The map goes through unchanged, so businessType stays in it either
        // way.
        String pro = StringUtils.isEmptyOrNull(type) || StringUtils.contentEquals2(type, "") ? "sendSMSVeriCode" : "sendNewSMSVeriCode";
        return callProcedure("ACVeriCode", pro, map);
    }

    public Disposable upgradeEntranceForH5(Object source, Map<String, Object> map, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACUpgFlt", "upgradeEntranceForH5").addParamMap(map).request(source, observer);
    }

    public Disposable insertActivityByCitic(Object source, String province, String city, BaseErrorObserver<ResponseMap> observer) {
        // Card number, name and mobile come from the session, and only province and city come from
        // the caller. GENDER is a constant, not read from the profile.
        return GatewayRequest.create("ACActivity", "inserActivitieByCITIC").addStringParam("USER_ID", UserSession.getUserId())
                .addStringParam("VIP_CARD", UserSession.getCardNo())
                .addStringParam("NAME", UserSession.getUserName()).addStringParam("GENDER", "2")
                .addStringParam("MOBILE_NO", UserSession.getMobile()).addStringParam("PROVINCE", province)
                .addStringParam("CITY", city)
                .request(source, observer);
    }

    public Disposable cipAuthenticate(Object source, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACTrip", "cipAuthenticate").addStringParam("qryType", "4").request(source, observer);
    }

    public Flowable<JSONObject> newConfirmTPrice(Map<String, Object> map) {
        return callProcedure("ACRewardTicket", "newconfirmTPrice", map);
    }

    public Flowable<JSONObject> doNewUnionpayVerify(Map<String, Object> map) {
        return callProcedure("ACReset", "doNewUnionpayVerify", map);
    }

    public Flowable<JSONObject> getAllSecondsKill(Map<String, Object> map) {
        return callProcedure("ACFlight", "getAllSecondskill", map);
    }

    public Flowable<JSONObject> getLowPriceReminder(Map<String, Object> map) {
        return callProcedure("ACLowRemind", "getLowPriceReminder", map);
    }

    public Disposable getAirTransUrl(Object source, AirTransportDetailsModel model, BaseErrorObserver<ResponseMap> observer) {
        // Despite its key, airlineCode carries origin and destination joined, e.g. "AAA" + "BBB"
        // gives "AAABBB". getFltInfo() and getOrderInfo() are dereferenced without checks, so both
        // must be non-null.
        return GatewayRequest.create("ACSerOrder", "getAirTransUrl").addStringParam("ticketNo", model.getFltInfo().getTicketNo())
                .addStringParam("airlineCode", model.getFltInfo().getOrg() + model.getFltInfo().getDst())
                .addStringParam("serviceDate", model.getOrderInfo().getTakeAirTransDate())
                .addStringParam("flightNo", model.getFltInfo().getFlightNo())
                .addStringParam("transportType", model.getOrderInfo().getTransportType()).request(source, observer);
    }

    /**
     * 【ACAMR】【qryChangePrice】
     */
    public Flowable<JSONObject> queryChangePrice(Map<String, Object> map) {
        return callProcedure("ACAMR", "qryChangePrice", map);
    }

    public Flowable<JSONObject> queryV60RepaymentDetail(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryV60RepaymentDetail", map);
    }

    public Disposable queryEquityBanner(Object source, BaseErrorObserver<List<BuyWelneDorBannerItemModel>> observer) {
        // Every identity field is read from the session at call time, so calling this before login
        // sends whatever the session then holds. entranceType is fixed at "1".
        return GatewayRequest.create("ACActivity", "queryEquityBanner").addStringParam("vipCard", UserSession.getCardNo())
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("mobileNo", UserSession.getMobile())
                .addStringParam("primaryTierName", UserSession.getPrimaryTierName())
                .addStringParam("entranceType", "1").addStringParam("mId", UserSession.getMId())
                .setDataField("messages").request(source, observer);
    }

    public Flowable<JSONObject> queryRefundBankInfoEntryType(Map<String, Object> map) {
        return callProcedure("ACRefund", "queryRefundBankInfoEntryType", map);
    }

    public Disposable getPoints(Object source, BaseErrorObserver<MileageIncreaseUsableModel> observer) {
        return GatewayRequest.create("ACReset", "getpoints").request(source, observer);
    }

    public Disposable sendSmsVeriCode(Object source, String phone, String areaCode, String businessType,
                                 BaseErrorObserver<Result> observer) {
        // Same selection rule as sendBusinessVeriCode: only a non-empty businessType picks
        // sendNewSMSVeriCode. addStringParam("businessType", ...) is called in both branches, so
        // the older procedure is handed the value as well. The card number comes from the session,
        // not from the caller.
        return (!StringUtils.isEmptyOrNull(businessType) && !StringUtils.contentEquals2(businessType, "")
                ? GatewayRequest.create("ACVeriCode", "sendNewSMSVeriCode")
                : GatewayRequest.create("ACVeriCode", "sendSMSVeriCode")).addStringParam("businessType", businessType)
                .addStringParam("phone", phone).addStringParam("areaCode", areaCode)
                .addStringParam("zhiyinNo", UserSession.getCardNo()).addStringParam("lang", LocaleUtils.getLanguage())
                .request(source, observer);
    }

    public Disposable refundUpgradeOrder(Object source, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACUpgFlt", "refundUpgOrder").addStringParam("registerNumber", registerNumber)
                .setDataField("refundInfo").request(source, observer);
    }

    public Disposable makeElecInvoice(Object source, ApplyInvoiceModel model, boolean invoiceTypeFlag,
                                 BaseErrorObserver<ResponseMap> observer) {
        // The session user id goes out twice, as user_id and as userID. KPLX is "2" when
        // invoiceTypeFlag is set and "0" otherwise. number1 carries the email address and number2
        // the mobile number. INVOICE_TYPE and sendMsgType are sent as ints, and type is always
        // "0".
        return GatewayRequest.create("ACOrder", "makeElecInvoice").addStringParam("user_id", UserSession.getUserId())
                .addStringParam("userID", UserSession.getUserId())
                .addStringParam("KPLX", invoiceTypeFlag ? "2" : "0")
                .addStringParam("REGISTER_TYPE", model.getREGISTER_TYPE())
                .addStringParam("SUB_CODE", model.getSUB_CODE()).addIntParam("INVOICE_TYPE", model.getINVOICE_TYPE())
                .addStringParam("GMF_MC", model.getGMF_MC()).addStringParam("JE", model.getJE())
                .addStringParam("YWBH", model.getYWBH())
                .addStringParam("YWLX", model.getYWLX()).addStringParam("SPMC", model.getSPMC())
                .addStringParam("isH", model.getIsHave())
                .addStringParam("YFP_DM", model.getYFP_DM()).addStringParam("YFP_HM", model.getYFP_HM())
                .addStringParam("GMF_ADD", model.getGMF_ADD())
                .addStringParam("GMF_TEL", model.getGMF_TEL()).addStringParam("GMF_NSRSBH", model.getGMF_NSRSBH())
                .addStringParam("GMF_YHZH", model.getGMF_YHZH()).addStringParam("GMF_BANK", model.getGMF_BANK())
                .addIntParam("sendMsgType", model.getSendMsgType()).addStringParam("number1", model.getEMAIL())
                .addStringParam("number2", model.getMOBILE_NO()).addStringParam("areaCode", model.getAreaCode())
                .addStringParam("internationFlag", model.getInternationFlag()).addStringParam("type", "0")
                .addStringParam("lang", LocaleUtils.getLanguage()).request(source, observer);
    }

    /**
     * Picks the module and procedure from the order type, adds moreServicePage when present, then
     * sends orderId. getOrderType() is unboxed to an int, so a null order type throws before any
     * request is built.
     */
    public Disposable cancelTicketOrder(Object source, TicketDetailsModel model, BaseErrorObserver<Result> observer) {
        // The order type decides which module and procedure cancel the order
        int orderType = model.getOrderType();
        String module = "ACBuyTicket";
        String procedure;
        // && binds tighter than ||, so this reads as (type 1 with print flag "3") or type 13. Type
        // 13 takes mileageCancel whatever its print flag is, and both cases keep the ACBuyTicket
        // default module.
        if (orderType == 1 && StringUtils.contentEquals2(model.getPrintTicketFlag(), "3") || model.getOrderType().intValue() == 13) {
            procedure = "mileageCancel";
        } else if (model.getOrderType().intValue() == 27) {
            // Types 27 and 2 switch the module as well as the procedure. Every other branch stays
            // on ACBuyTicket.
            module = "ACOrder";
            procedure = "groupBuyCancel";
        } else if (model.getOrderType().intValue() == 2) {
            // Under ACVoluntaryChg the procedure is spelled "cancleOrder", not the "cancelOrder"
            // used by the fallback branch. Each string goes out literally, so keep both as they
            // are.
            module = "ACVoluntaryChg";
            procedure = "cancleOrder";
        } else {
            // Every remaining type lands here, including type 1 whose print flag is not "3".
            procedure = "cancelOrder";
        }
        GatewayRequest request = GatewayRequest.create(module, procedure);
        // moreServicePage is added only when non-empty, so an empty value leaves the key out
        // instead of sending it blank.
        if (!TextHelper.isEmpty(model.getMoreServicePage())) {
            request.addStringParam("moreServicePage", model.getMoreServicePage());
        }
        return request.addStringParam("orderId", model.getOrderNumber()).request(source, observer);
    }

    public Disposable connectAddFellowTraveler(Object source, Map<String, Object> map, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACCheckIn", "connectAddFellowTraveler").addParamMap(map).request(source, observer);
    }

    public Flowable<JSONObject> doPswdVerifyUrl(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doPswdVerifyUrl", map);
    }

    public Flowable<JSONObject> getAmericanStatesInfo(Map<String, Object> map) {
        return callProcedure("ACNorthAmerica", "getAmericanStatesInfo", map);
    }

    public Disposable getMailItineraryHisDetail(Object source, String id, BaseErrorObserver<ItineraryDetailModel> observer) {
        return GatewayRequest.create("ACMemberInfo", "getMailItineraryHisDetaile").addStringParam("userID", UserSession.getUserId())
                .addStringParam("ID", id).request(source, observer);
    }

    public Flowable<JSONObject> getSurveyH5UrlNew(Map<String, Object> map) {
        return callProcedure("ACActivity", "getSurveyH5UrlNew", map);
    }

    public Flowable<JSONObject> queryPaySelSeatClasses(Map<String, Object> map) {
        return callProcedure("ACPaySelSeat", "qryClasses", map);
    }

    public Flowable<JSONObject> queryWalletAccountInfos(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryWalletAccountInfos", map);
    }

    public Disposable getWelneDorDetail(Object source, WelneDorModel model, BaseErrorObserver<?> observer) {
        // Shares the getWelneDorDetail procedure with getWelneDorTicketDetail, and qryType
        // "coupon" is what separates the two. REGISTER_NUMBER is sent twice, as registerNumber and
        // as cardRegisterNumber. userId is the session user, while cardOwnerId and authUserId come
        // from the card.
        return GatewayRequest.create("ACCoupon", "getWelneDorDetail").addIntParam("cardType", model.getCARD_TYPE())
                .addStringParam("coupon_no", model.getCOUPON_NO())
                .addStringParam("registerNumber", model.getREGISTER_NUMBER())
                .addStringParam("service_item", model.getSERVICE_ITEM()).addStringParam("qryType", "coupon")
                .addStringParam("userId", UserSession.getUserId())
                .addStringParam("cardOwnerId", model.getCARD_OWNER_ID())
                .addStringParam("authUserId", model.getAUTH_USER_ID())
                .addStringParam("cardRegisterNumber", model.getREGISTER_NUMBER()).setDataField("msg")
                .request(source, observer);
    }

    public Flowable<JSONObject> queryServiceRefundMiles(Map<String, Object> map) {
        return callProcedure("ACSerOrder", "queryRefundMiles", map);
    }

    public Flowable<JSONObject> queryUsableSsCpnCards(Map<String, Object> map) {
        return callProcedure("ACCoupon", "queryUsableSsCpnCards", map);
    }

    public Disposable sendServiceSms(Object source, String userId, String speSvSeq, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "sendSms").addStringParam("userId", userId)
                .addStringParam("speSvSeq", speSvSeq).request(source, observer);
    }

    /**
     * Runs the chained request helper inside a buffered flowable and delivers its result to the observer.
     */
    public Disposable runChainedRequest(Object source, int numberValue, String first, String second, String third,
                                   String fourth, String fifth, String sixth, String seventh, String eighth,
                                   String ninth, BaseErrorObserver<ResponseMap> observer) {
        // The arguments are reordered on the way to executeChainedRequest: seventh goes first,
        // then first through sixth, then numberValue, eighth and ninth. Keep this order in step
        // with that method's parameter list. Nothing checks it, because all the values except
        // numberValue are Strings. BUFFER is the backpressure mode passed for the emitter.
        return GatewayRequest.subscribe(source, Flowable.create(emitter -> executeChainedRequest(seventh, first, second, third,
                fourth, fifth, sixth, numberValue, eighth, ninth, emitter), BackpressureStrategy.BUFFER), observer);
    }

    public Flowable<JSONObject> applyOrCancelTransferred(Map<String, Object> map) {
        return callProcedure("ACActivity", "applyOrCancelTransferred", map);
    }

    public Disposable cancelChangeAppOrder(Object source, String registerNumber, BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACNonVol", "cancelChangeAppOrder").addStringParam("registerNumber", registerNumber)
                .request(source, observer);
    }

    public Disposable connectGetDefaultFellowTraveler(Object source, Map<String, Object> map,
                                                 BaseErrorObserver<ArrayList<ArrayList<CheckInPersonModel>>> observer) {
        return GatewayRequest.create("ACCheckIn", "connectGetDefaultFellowTraveler").addParamMap(map)
                .setDataField("passengerInfos").request(source, observer);
    }

    public Flowable<JSONObject> queryMileageNew(Map<String, Object> map) {
        return callProcedure("ACMileage", "doQueryNew", map);
    }

    public Flowable<JSONObject> getApiQueryInfoConn(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "getApiQueryInfoConn", map);
    }

    /**
     * pageNo and pageSize are forwarded as given, with no range check here. The user id always
     * comes from the session.
     */
    public Disposable getMailItineraryHisList(Object source, String queryDate, int pageNo, int pageSize,
                                         BaseErrorObserver<ArrayList<ItineraryHistoryModel>> observer) {
        return GatewayRequest.create("ACMemberInfo", "getMailItineraryHisList").addStringParam("userID", UserSession.getUserId())
                .addStringParam("queryDate", queryDate)
                .addIntParam("pageNo", pageNo).addIntParam("pageSize", pageSize).setDataField("orders")
                .request(source, observer);
    }

    public Flowable<JSONObject> getTeamCalendar(Map<String, Object> map) {
        return callProcedure("ACOrder", "getTeamCalendar", map);
    }

    public Flowable<JSONObject> queryCreditRepaymentBank(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryCreditRepaymentBank", map);
    }

    public Disposable queryWifiProductList(Object source, ResponseMap params,
                                      BaseErrorObserver<ArrayList<AirNetWorkVoucherProductModel>> observer) {
        return GatewayRequest.create("ACSerOrder", "qryWifiProductList").setParams(params).setDataField("data")
                .request(source, observer);
    }

    public Disposable getWelneDorTicketDetail(Object source, OrderBundleModel model,
                                           BaseErrorObserver<ArrayList<OrderListModel>> observer) {
        // getWelneDorModel() is dereferenced for every field, so the bundle must carry a card
        // model.
        WelneDorModel welneDorModel = model.getWelneDorModel();
        // qryType "ticket" selects the order-list view of the same procedure. Unlike the coupon
        // variant, this one sends useType together with the order status and date range from the
        // bundle, and it sends no cardRegisterNumber.
        return GatewayRequest.create("ACCoupon", "getWelneDorDetail").addIntParam("cardType", welneDorModel.getCARD_TYPE())
                .addStringParam("useType", welneDorModel.getUSE_TYPE())
                .addStringParam("coupon_no", welneDorModel.getCOUPON_NO())
                .addStringParam("registerNumber", welneDorModel.getREGISTER_NUMBER())
                .addStringParam("service_item", welneDorModel.getSERVICE_ITEM())
                .addStringParam("cardOwnerId", welneDorModel.getCARD_OWNER_ID())
                .addStringParam("authUserId", welneDorModel.getAUTH_USER_ID())
                .addStringParam("qryType", "ticket").addStringParam("userId", UserSession.getUserId())
                .addStringParam("orderStatus", model.getOrderStatus())
                .addStringParam("beginDate", model.getBeginDate()).addStringParam("endDate", model.getEndDate())
                .setDataField("msg").request(source, observer);
    }

    public Flowable<JSONObject> querySelSeatRefundMiles(Map<String, Object> map) {
        return callProcedure("ACPaySelSeat", "queryRefundMiles", map);
    }

    public Disposable getUserCarbonCertificate(Object source, BaseErrorObserver<ArrayList<CarbonOffsetCertificateModel>> observer) {
        return GatewayRequest.create("ACSerOrder", "userCarbonCertificate").setDataField("certificate")
                .request(source, observer);
    }

    public Flowable<JSONObject> sendTripDetailEmail(Map<String, Object> map) {
        return callProcedure("ACTrip", "sendTripDetailEmail", map);
    }

    public Flowable<JSONObject> uploadItineraries(Map<String, Object> map) {
        return callProcedure("ACMileage", "uploadItineraries", map);
    }

    public Disposable sendPremium(Object source, TicketDetailsModel model, TicketDetailsModel.PremiumModel premium,
                             BaseErrorObserver<ResponseMap> observer) {
        // Only the premium's register number and ticket number vary. sendType, the empty
        // sendOperator and superUser "0" are fixed. The key is spelled "tikcetNo" and goes out
        // exactly so.
        return GatewayRequest.create("ACCoupon", "sendPremium").addStringParam("sendType", "2")
                .addStringParam("sendOperator", "").addStringParam("superUser", "0")
                .addStringParam("registerNumber", premium.getREGISTER_NUMBER())
                .addStringParam("tikcetNo", premium.getTIKCET_NO()).request(source, observer);
    }

    public Disposable cancelServiceOrder(Object source, OrderExtraModel model, BaseErrorObserver<Result> observer) {
        // serviceType is taken from REGISTER_TYPE and sent as an int. guiceOrCarType is always
        // "PC".
        return GatewayRequest.create("ACSerOrder", "cancelOrder").addStringParam("ticketNo", model.getTICKET_NO())
                .addIntParam("serviceType", model.getREGISTER_TYPE()).addStringParam("orderNo", model.getORDER_ID())
                .addStringParam("transportType", model.getTransportType()).addStringParam("guiceOrCarType", "PC")
                .request(source, observer);
    }

    public Flowable<JSONObject> connectTravelDetailCheckIn(Map<String, Object> map) {
        return callProcedure("ACCheckIn", "connectTravelDetailCheckIn", map);
    }

    public Flowable<JSONObject> doRecharge(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "doRecharge", map);
    }

    /**
     * 【ACCommon】【getAreaInfos】
     */
    public Flowable<JSONObject> getAreaInfos(Map<String, Object> map) {
        return callProcedure("ACCommon", "getAreaInfos", map);
    }

    public Disposable getMailItineraryList(Object source, int pageNo, int pageSize,
                                      BaseErrorObserver<ArrayList<ItineraryListModel>> observer) {
        return GatewayRequest.create("ACMemberInfo", "getMailItineraryList").addStringParam("userID", UserSession.getUserId())
                .addIntParam("pageNo", pageNo).addIntParam("pageSize", pageSize)
                .setDataField("orders").request(source, observer);
    }

    public Flowable<JSONObject> getTeamProduct(Map<String, Object> map) {
        return callProcedure("ACOrder", "getTeamProduct", map);
    }

    public Flowable<JSONObject> queryDeductInfo(Map<String, Object> map) {
        return callProcedure("ACPayWallet", "qryDeductInfo", map);
    }

    public Disposable queryZhiYinCard(Object source, String password, BaseErrorObserver<ZhiYinCardModel> observer) {
        // The card number comes from the session and only the password from the caller. loginType
        // is fixed at "NUMBER".
        return GatewayRequest.create("ACMemberInfo", "qryZiYinCard").addStringParam("ziYinCardNO", UserSession.getCardNo())
                .addStringParam("loginType", "NUMBER")
                .addStringParam("password", password).request(source, observer);
    }

    public Disposable queryEquityProductInventory(Object source, String productType, String productId, String whereFrom,
                                             BaseErrorObserver<ResponseMap> observer) {
        return GatewayRequest.create("ACSerOrder", "queryEquityProductInventory").addStringParam("product_type", productType)
                .addStringParam("product_id", productId)
                .addStringParam("wherefrom", whereFrom).request(source, observer);
    }

    public Flowable<JSONObject> queryReissuedCardStatus(Map<String, Object> map) {
        return callProcedure("ACMemberInfo", "queryReissuedCardStatus", map);
    }

    public Disposable queryWhiteList(Object source, String memberNumber, String type, BaseErrorObserver<ResponseMap> observer) {
        // deptNo is read from AppConfig, not passed by the caller.
        return GatewayRequest.create("ACReset", "queryWhiteList").addStringParam("memberNumber", memberNumber)
                .addStringParam("deptNo", AppConfig.getDeptNo()).addStringParam("type", type).request(source, observer);
    }
}
