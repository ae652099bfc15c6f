/*
 * Turns user actions on booking, login, payment and service screens into analytics events. Most
 * methods are thin wrappers: they pair fixed event, category and action strings with a label from
 * the caller and pass them to an AnalyticsUtils helper. The longer methods walk trip, segment,
 * cabin or passenger models, look up airports through AppConfigHolder, and build "A::…_B::…" slot
 * labels. Some also build commerce bundles (add_to_cart, begin_checkout, purchase, refund) that go
 * out through sendBundleEvent. The only shared state is the static entranceFrom value. The
 * model-driven builders catch and drop any exception, so a bad model suppresses that one event
 * without crashing the screen.
 */
package com.zalnolia.talrarix.common.utils;

import android.app.Activity;
import android.os.Bundle;

import app.util.AnalyticsHelper;
import app.util.LocaleHelper;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.common.SearchItemModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.pay.PayShowBaseModel;
import com.talrarix.base.model.user.UserInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.MileageBTicketActivity;
import com.zalnolia.talrarix.find.group_book.activity.NorviTecConfirmActivity;
import com.zalnolia.talrarix.model.TwinCityCardDetailsModel;
import com.zalnolia.talrarix.model.melvotia.DoublePayShowModel;
import com.zalnolia.talrarix.model.melvotia.MelvoTiaModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraOrderDetailModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileagePriceModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceUmTravelModel;
import com.zalnolia.talrarix.model.special_serivce.delay_pack.PackageInfoModel;
import com.zalnolia.talrarix.model.ticket_book.FlyBindingModel;
import com.zalnolia.talrarix.model.ticket_book.PassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerFoodModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import com.zalnolia.talrarix.model.ticket_group.GroupFlightModel;
import com.zalnolia.talrarix.model.travel.TravelStarAllianceDynModel;
import com.zalnolia.talrarix.model.travel.TravelStarAllianceTransferModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;

import app.booking3.PayUtil;
import app.passenger.FlagChecks;
import app.ticket2.TicketBookHelper;
import app.user.SpecialServiceCache;
import app.user.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Analytics event tracking for booking, login, payment and service pages.
 */
public class AnalyticsEvents {

    /** Entrance value sent with the login page events; callers may replace it. */
    public static String entranceFrom = "entranceFrom";


    /**
     * Sends the air-rail itinerary-customisation click as a hand-built bundle, with the caller's
     * path text as the label. trackAirRailRouteDetail uses the same event name and action, so only
     * the category string tells the two pages apart in reports.
     */
    public static void trackAirRailCustomItineraryClick(String pathInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("category", "空铁联运行程定制页");
        bundle.putString("action", "RouteDetail_Click");
        bundle.putString("label", pathInfo);
        AnalyticsUtils.sendBundleEvent("AirRailDeatilPage_Click", bundle);
    }

    /**
     * Shares its event name, action and label handling with trackAirRailCustomItineraryClick. The
     * category is the only difference, so anyone splitting these clicks downstream has to filter
     * on category.
     */
    public static void trackAirRailRouteDetail(String pathInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("category", "空铁联运订单确认页");
        bundle.putString("action", "RouteDetail_Click");
        bundle.putString("label", pathInfo);
        AnalyticsUtils.sendBundleEvent("AirRailDeatilPage_Click", bundle);
    }

    /**
     * The bundle repeats the event name under an "eventName" key and marks searchFlights with the
     * fixed value "1". Mapping is by position: routeDetail becomes the label, dptDate goes under
     * DepAirport, chdNumber under ArrAirport and airPortStr under wholeIti. Callers must pass
     * their values in that order.
     */
    public static void trackAirRailRouteSearchEvent(String routeDetail, String airPortStr, String dptDate, String chdNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("eventName", "AirRail_Click");
        bundle.putString("category", "空铁联运查询页");
        bundle.putString("action", "Route_Click");
        bundle.putString("label", routeDetail);
        bundle.putString("DepAirport", dptDate);
        bundle.putString("ArrAirport", chdNumber);
        bundle.putString("wholeIti", airPortStr);
        bundle.putString("searchFlights", "1");
        AnalyticsUtils.sendBundleEvent("AirRail_Click", bundle);
    }

    /**
     * Reserve clicks on the air-rail result page. The caller's string is used unchanged as the
     * label.
     */
    public static void trackAirRailReserveClick(String eve_action) {
        Bundle bundle = new Bundle();
        bundle.putString("category", "空铁联运查询结果页");
        bundle.putString("action", "RouteReserve_Click");
        bundle.putString("label", eve_action);
        AnalyticsUtils.sendBundleEvent("AirRailReserve_Click", bundle);
    }

    /**
     * Mapping is by position: eventName is the label, routeClass goes under DepAirport, depDate
     * under ArrAirport and iti under wholeIti. The category here is a fixed English string, unlike
     * the Chinese categories of the other air-rail events. searchFlights is fixed at "1", as in
     * the search event.
     */
    public static void trackAirRailReservePopup(String eventName, String iti, String routeClass, String depDate) {
        Bundle bundle = new Bundle();
        bundle.putString("eventName", "AirRailReserve_Pop");
        bundle.putString("category", "AirRailSearchPop");
        bundle.putString("action", "Pop_View");
        bundle.putString("label", eventName);
        bundle.putString("DepAirport", routeClass);
        bundle.putString("ArrAirport", depDate);
        bundle.putString("wholeIti", iti);
        bundle.putString("searchFlights", "1");
        AnalyticsUtils.sendBundleEvent("AirRailReserve_Pop", bundle);
    }

    /**
     * The paid amount arrives as text and is sent as the label without formatting, so the caller
     * decides any currency or decimal layout.
     */
    public static void trackAirRailPaySuccessView(String pay_price) {
        Bundle bundle = new Bundle();
        bundle.putString("category", "空铁联运-预定成功");
        bundle.putString("action", "AirRailPaySuccess_View");
        bundle.putString("label", pay_price);
        AnalyticsUtils.sendBundleEvent("AirRailPaySuccessPage_View", bundle);
    }

    /**
     * trackPayServiceTypeEvent calls this for service type "56" with a fully built "A::…_J::"
     * label. Other callers must supply the same slot layout if their events are to line up in
     * reports.
     */
    public static void trackAirRailPayConfirmClick(String eveaction) {
        Bundle bundle = new Bundle();
        bundle.putString("category", "空铁联运订单确认页");
        bundle.putString("action", "AirRailPayConfirm_Click");
        bundle.putString("label", eveaction);
        AnalyticsUtils.sendBundleEvent("AirRailPayChosePage_Click", bundle);
    }

    /**
     * Both wallet-home clicks share one event name and category. Only the action string separates
     * a header click from a wallet click.
     */
    public static void trackWalletHeadClick(String eve_action) {
        AnalyticsUtils.trackEventSimple("CarrierWalletPage_Click", "本司钱包首页", "Head_Click", eve_action);
    }

    public static void trackWalletClick(String eve_action) {
        AnalyticsUtils.trackEventSimple("CarrierWalletPage_Click", "本司钱包首页", "CarrierWallet_Click", eve_action);
    }

    /**
     * View event for the wallet-opening result page. The caller supplies the result text as the
     * label.
     */
    public static void trackWalletOpenResultView(String eve_action) {
        AnalyticsUtils.trackEventSimple("CarrierWalletOpenResultPage_View", "本司钱包开通结果页", "CarrierWalletOpenResult_View", eve_action);
    }

    /**
     * The only event here whose bundle carries just an ads_name key, with no category, action or
     * label.
     */
    public static void trackAdsClickOpen(String ad_name) {
        Bundle bundle = new Bundle();
        bundle.putString("ads_name", ad_name);
        AnalyticsUtils.sendBundleEvent("click_open_ads", bundle);
    }

    /**
     * Header clicks on the child-service application page, grouped under the ticket-booking click
     * event.
     */
    public static void trackApplicationPageHeadClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "ApplicationPage", "Head_Click", eveAction);
    }

    /**
     * Sent when the extra child option is chosen together with the application. The label is
     * fixed, so no argument is needed.
     */
    public static void trackAirBabyClick() {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "ApplicationPage", "CarrierBaby_Click", "同时办理航空宝贝");
    }

    /**
     * The extras after the label are key/value pairs. entranceFrom and actualPrice are fixed, with
     * actualPrice always "0". departure_arrival goes under wholeIti, extraPackage under wholeclass
     * and category under routeClass.
     */
    public static void trackApplicationConfirmProgress(String original, String departure_arrival, String extraPackage, String category) {
        AnalyticsUtils.trackEventWithExtras("TicketBook_Progress", "ApplicationPage", "TicketBook_4.3_ConfirmApply", original, "entranceFrom", "乘机信息页", "wholeIti", departure_arrival, "wholeclass", extraPackage, "routeClass", category, "actualPrice", "0");
    }

    /**
     * The label is "A::" + flightNo + "_B::" + a fixed text. For example, flight F1 gives
     * "A::F1_B::" followed by that fixed text.
     */
    public static void trackDelayLuggageGetTripClick(String flightNo) {
        AnalyticsUtils.trackEventSimple("DelayLuggageGetTripPage_Click", "延误行李查询页", "DelayLuggageGetTrip_Click", "A::" + flightNo + "_B::获取行程");
    }

    /**
     * Back or header clicks on the delayed-luggage query page. The caller's origin/destination
     * text is passed through as the label.
     */
    public static void trackDelayLuggageGetTripBackClick(String orgin_dst) {
        AnalyticsUtils.trackEventSimple("DelayLuggagesGetTripPage_Click", "延误行李查询页", "Head_Click", orgin_dst);
    }

    /**
     * The five prefixes are joined with nothing between them, so the label is always
     * "A::_B::_C::_D::_E::" followed by confrim_label, and slots A to D stay empty. The try/catch
     * matches the other label builders, though plain string joins cannot throw here.
     */
    public static void trackDelayLuggageFailureDetail(String confrim_label) {
        try {
            String a = "A::";
            String b = "_B::";
            String c = "_C::";
            String d = "_D::";
            String e = "_E::";

            String str = a + b + c + d + e + confrim_label;
            trackDelayLuggageFailView(str);
        } catch (Exception e) {
        }
    }

    /**
     * Shared sink for the failure view. trackDelayLuggageFailureDetail passes its assembled label
     * here.
     */
    public static void trackDelayLuggageFailView(String pagedDuration) {
        AnalyticsUtils.trackEventSimple("DelayLuggageFailPage_View", "延误行李查询失败", "DelayLuggageFail_View", pagedDuration);
    }

    /**
     * Joins each baggage entry's flight number, flight date and status into three "/"-separated
     * lists, in list order. With a null or empty baggage list all three stay empty and the event
     * is still sent. A null model throws and the catch drops the event.
     */
    public static void trackDelayLuggageSuccessSummary(PackageInfoModel baggageInfoModel) {
        try {
            String a = "A::";
            String b = "_B::";
            String c = "_C::";
            String d = "_D::";
            String e = "_E::";

            StringBuilder action = new StringBuilder();
            StringBuilder departurePlan = new StringBuilder();
            StringBuilder arrivalPlan = new StringBuilder();

            if (ListUtils.isNotEmpty(baggageInfoModel.baggages)) {
                for (int i = 0; i < baggageInfoModel.baggages.size(); i++) {
                    PackageInfoModel.BaggageInfo info = baggageInfoModel.baggages.get(i);
                    // The separator goes before every element except the first, so n entries give
                    // n-1 slashes in each list.
                    if (i != 0) {
                        action.append("/");
                        departurePlan.append("/");
                        arrivalPlan.append("/");
                    }
                    action.append(info.flightNo);
                    departurePlan.append(info.flightDate);
                    arrivalPlan.append(info.baggageStatus);
                }
            }

            // The _C:: slot is left empty and the statuses follow _D::. For example, two bags with
            // flights F1,F2, dates d1,d2 and statuses s1,s2 give
            // "A::F1/F2_B::d1/d2_C::_D::s1/s2_E::" followed by the fixed success text.
            String str = a + action + b + departurePlan + c + d + arrivalPlan + e + "延误行李查询成功";
            trackDelayLuggageSuccessView(str);
        } catch (Exception e) {
        }
    }

    /**
     * Shared sink for the success view. trackDelayLuggageSuccessSummary passes its assembled label
     * here.
     */
    public static void trackDelayLuggageSuccessView(String pagedDuration) {
        AnalyticsUtils.trackEventSimple("DelayLuggageSuccessPage_View", "延误行李查询成功", "DelayLuggageSuccess_View", pagedDuration);
    }

    /**
     * Uses the single-extra helper to attach pageDuration next to the fixed confirm label.
     */
    public static void trackDangerGoodsConfirmClick(String duration) {
        AnalyticsUtils.trackEventWithExtra("TicketBook_Popup", "FlightInformationPage", "DangerGoods_Click", "确认", "pageDuration", duration);
    }

    /**
     * The label is a fixed address string with LocaleHelper.getCountryCode() appended, so its
     * value changes with the device locale.
     */
    public static void trackDangerGoodsView() {
        AnalyticsUtils.trackEventSimple("TicketBook_Popup", "FlightInformationPage", "DangerGoods_View", "https://m.carrier.example/ac/c/invoke/warn@pg" + LocaleHelper.getCountryCode());
    }

    /**
     * All bank-card-detail events, views included, go out under the same event name. Only the
     * action separates confirm clicks, views and conversion clicks.
     */
    public static void trackDeleteCardConfirmClick(String pageLabel) {
        AnalyticsUtils.trackEventSimple("DeleteCardPage_Click", "银行卡详情页", "DeleteCardConfirm_Click", pageLabel);
    }

    /**
     * The no-argument overload sends a fixed popup label. The String overload below lets the
     * caller choose the label for the same action.
     */
    public static void trackDeleteCardConfirmView() {
        AnalyticsUtils.trackEventSimple("DeleteCardPage_Click", "银行卡详情页", "DeleteCard_View", "删除卡确认弹窗");
    }

    /**
     * Same event and action as the no-argument version, with a caller-supplied label.
     */
    public static void trackDeleteCardConfirmView(String label) {
        AnalyticsUtils.trackEventSimple("DeleteCardPage_Click", "银行卡详情页", "DeleteCard_View", label);
    }

    public static void trackDeleteCardConversionClick(String duration) {
        AnalyticsUtils.trackEventSimple("DeleteCardPage_Click", "银行卡详情页", "Conversion_Click", duration);
    }

    /**
     * Result-page click and view share one event name. Only the action differs.
     */
    public static void trackDeleteCardResultClick(String done) {
        AnalyticsUtils.trackEventSimple("DeleteCardResultPage_Click", "删除卡结果页", "DeleteCardResult_Click", done);
    }

    public static void trackDeleteCardResultView(String pageLabel) {
        AnalyticsUtils.trackEventSimple("DeleteCardResultPage_Click", "删除卡结果页", "DeleteCardResult_View", pageLabel);
    }

    public static void trackDiscountedTicketBackClick() {
        AnalyticsUtils.trackEventSimple("DiscountedTicketPage_Click", "特价机票页", "Head_Click", "返回");
    }

    /**
     * Besides the label, two extras are sent: departure_arrival under dep_arrCountry and category
     * under routeClass.
     */
    public static void trackDiscountedTicketClick(String discountedDeparture, String departure_arrival, String category) {
        AnalyticsUtils.trackEventWithExtras("DiscountedTicketPage_Click", "特价机票页", "DiscountedTicket_Click", discountedDeparture, "dep_arrCountry", departure_arrival, "routeClass", category);
    }

    public static void trackDiscountsForDestinationClick(String discountsForDepInterface_departure) {
        AnalyticsUtils.trackEventSimple("DiscountsForDestination_Click", "DiscountsForDestination", "DiscountsForDestination_Click", discountsForDepInterface_departure);
    }

    /**
     * Back button on the disabled-veteran/police discount search page. The label is fixed.
     */
    public static void trackDspFlightSearchBackClick() {
        AnalyticsUtils.trackEventSimple("DSP_DPOFlightSearchPage_Click", "伤残军人/警察优惠购票搜索页", "Head_Click", "返回");
    }

    /**
     * Mapping is by position: eventName is the label, price_price goes under dep_arrCountry,
     * chinese_people_chilren under routeClass and original under nbrTotal.
     */
    public static void trackDspFlightSearchBundleClick(String eventName, String price_price, String chinese_people_chilren, String original) {
        Bundle bundle = new Bundle();
        bundle.putString("category", "伤残军人/警察优惠购票搜索页");
        bundle.putString("action", "DSP&DPOFlightSearch_Click");
        bundle.putString("label", eventName);
        bundle.putString("dep_arrCountry", price_price);
        bundle.putString("routeClass", chinese_people_chilren);
        bundle.putString("nbrTotal", original);
        AnalyticsUtils.sendBundleEvent("DSP_DPOFlightSearchPage_Click", bundle);
    }

    /**
     * A plain search-page click for the same page as the bundle variant above, without the route
     * extras.
     */
    public static void trackDspFlightSearchClick(String setReselect) {
        AnalyticsUtils.trackEventSimple("DSP_DPOFlightSearchPage_Click", "伤残军人/警察优惠购票搜索页", "DSP&DPOFlightSearch_Click", setReselect);
    }

    /**
     * Home and group-buying pages send the same action under different event names and categories.
     * The event name is what separates the entry point.
     */
    public static void trackHomeGroupBuyingClick(String pageLabelPromotion) {
        AnalyticsUtils.trackEventSimple("HomePage_Click", "首页", "GroupBuying_Click", pageLabelPromotion);
    }

    public static void trackGroupBuyingClick(String pageLabelPromotion) {
        AnalyticsUtils.trackEventSimple("GroupBuyingPage_Click", "团购首页", "GroupBuying_Click", pageLabelPromotion);
    }

    public static void trackGroupBuyingPayBackClick() {
        AnalyticsUtils.trackEventSimple("GroupBuyingPayPage_Click", "团购机票购买页", "Head_Click", "返回");
    }

    /**
     * Purchase clicks on the group-buying ticket page. The caller supplies the label.
     */
    public static void trackGroupBuyingPayClick(String duration) {
        AnalyticsUtils.trackEventSimple("GroupBuyingPayPage_Click", "团购机票购买页", "GroupBuyingPay_Click", duration);
    }

    public static void trackGroupBuyingBackClick() {
        AnalyticsUtils.trackEventSimple("GroupBuyingPage_Click", "团购首页", "Head_Click", "返回");
    }

    /**
     * Header clicks on the phone-based password recovery page.
     */
    public static void trackFindPasswordHeadClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("FindPasswordPage_Click", "忘记密码-手机号找回", "head_Click", eveAction);
    }

    public static void trackFindPasswordPhoneClick(String duration) {
        AnalyticsUtils.trackEventSimple("FindPasswordPage_Click", "忘记密码-手机号找回", "FindPassword-Phone_Click", duration);
    }

    public static void trackFreePhotoPublishClick() {
        AnalyticsUtils.trackEventSimple("FreePhoto", "活动发布页", "FreePhoto_Click", "发布");
    }

    public static void trackFreePhotoView() {
        AnalyticsUtils.trackEventSimple("FreePhoto", "活动发布页", "FreePhoto_View", "随手拍活动广场");
    }

    public static void trackElderlyCareOpenClick() {
        AnalyticsUtils.trackEventSimple("ElderlyCare_Click", "开启长辈版", "ElderlyCare_Click", "开启长辈版");
    }

    public static void trackElderlyCareView() {
        AnalyticsUtils.trackEventSimple("ElderlyCare_View", "开启长辈版功能页", "ElderlyCare_View", "开启长辈版功能页");
    }

    /**
     * Reads the static entranceFrom at call time, so the event carries whatever value a caller
     * last assigned. The home view, start, success and dynamic-password events all share that one
     * field.
     */
    public static void trackLoginHomeView() {
        AnalyticsUtils.trackEventWithExtra("Login_View", "LoginHomePage", "Login_1_LoginHomePage", "1_登录首页", "entranceFrom", entranceFrom);
    }

    public static void trackLoginHomeOtherClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("Login_Click", "LoginHomePage", "Other_Click", eveAction);
    }

    /**
     * Start-of-login progress step. It uses the same shared entranceFrom as the home view.
     */
    public static void trackLoginStartProgress() {
        AnalyticsUtils.trackEventWithExtra("Login_Progress", "LoginHomePage", "Login_1_StartClick", "登录", "entranceFrom", entranceFrom);
    }

    /**
     * The final login step. Its category is a Chinese label, while the earlier steps use English
     * categories.
     */
    public static void trackLoginSuccessProgress() {
        AnalyticsUtils.trackEventWithExtra("Login_Progress", "登录首页", "Login_4_Success", "成功", "entranceFrom", entranceFrom);
    }

    public static void trackPrivacyRuleView(String closeItemPopup) {
        AnalyticsUtils.trackEventSimple("Login_Popup", "LoginHomePage", "PrivacyRule_View", closeItemPopup);
    }

    public static void trackPrivacyRuleClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("Login_Popup", "LoginHomePage", "PrivacyRule_Click", eveAction);
    }

    /**
     * The category comes from the first argument, not a fixed page name, so one method serves
     * customer-service clicks from several popups.
     */
    public static void trackLoginCustomerServiceClick(String popupCustomerService, String eeveCustomerService2) {
        AnalyticsUtils.trackEventSimple("Login_Popup", popupCustomerService, "CustomerService_Click", eeveCustomerService2);
    }

    /**
     * Login error popup. The caller's text, such as an error message, becomes the label.
     */
    public static void trackLoginErrorPopup(String popupHomeLogin) {
        AnalyticsUtils.trackEventSimple("Login_Popup", "登录首页", "Login_Error", popupHomeLogin);
    }

    public static void trackLoginFirstClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("LoginPage_Click", "动态密码登录页", "Login-Phone_Click", eveAction);
    }

    public static void trackUsernameLoginClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("LoginPage_Click", "用户名登录页", "Login-Usernamer_Click", eveAction);
    }

    /**
     * The registration funnel numbers its steps 1 to 4 in the action names. Unlike the login
     * events, its entranceFrom extras are fixed strings and do not read the static field.
     */
    public static void trackRegisterHomeView() {
        AnalyticsUtils.trackEventWithExtra("Register_View", "RegisterHomePage", "Register_1_RegisterHomePage", "1_注册常旅客会员首页", "entranceFrom", "登录首页");
    }

    public static void trackRegisterHomeOtherClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("Register_Click", "RegisterHomePage", "Other_Click", eveAction);
    }

    public static void trackRegisterHomeStartProgress() {
        AnalyticsUtils.trackEventWithExtra("Register_Progress", "RegisterHomePage", "Register_1_StartClick", "下一步", "entranceFrom", "登录首页");
    }

    public static void trackRegisterInfoView() {
        AnalyticsUtils.trackEventSimple("Register_View", "RegisterInfoPage", "Register_2_RegisterInfoPage", "2_信息填写页");
    }

    /**
     * Progress step 2 of registration, sent when the info form is completed.
     */
    public static void trackRegisterInfoCompleteProgress() {
        AnalyticsUtils.trackEventWithExtra("Register_Progress", "RegisterInfoPage", "Register_2_InfoComplete", "下一步", "entranceFrom", "登录首页");
    }

    public static void trackRegisterInfoOtherClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("Register_Click", "RegisterInfoPage", "Other_Click", eveAction);
    }

    public static void trackRegisterPasswordView() {
        AnalyticsUtils.trackEventSimple("Register_View", "RegisterPswdPage", "Register_3_RegisterPswdPage", "3_设置密码页");
    }

    /**
     * Unlike the other registration progress steps, this one is sent without an entranceFrom
     * extra.
     */
    public static void trackRegisterPasswordCompleteProgress() {
        AnalyticsUtils.trackEventSimple("Register_Progress", "RegisterPswdPage", "Register_3_PswdComplete", "注册");
    }

    public static void trackRegisterPasswordOtherClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("Register_Click", "RegisterPswdPage", "Other_Click", eveAction);
    }

    /**
     * The last registration step records the password page as its entrance.
     */
    public static void trackRegisterSuccessProgress() {
        AnalyticsUtils.trackEventWithExtra("Register_Progress", "注册成功页", "Register_4_Success", "成功注册", "entranceFrom", "设置密码页");
    }

    /**
     * The facial-recognition steps 3.1 and 3.1.1 all record the forgot-password page as their
     * fixed entrance.
     */
    public static void trackFacialLoginView() {
        AnalyticsUtils.trackEventWithExtra("Login_View", "LoginFacialPage", "Login_3.1_LoginFacialPage", "3.1_人脸识别认证页", "entranceFrom", "忘记登录密码页");
    }

    public static void trackFacialLoginRecognitionProgress() {
        AnalyticsUtils.trackEventWithExtra("Login_Progress", "LoginFacialPage", "Login_3.1_RecogClick", "开始认证", "entranceFrom", "忘记登录密码页");
    }

    public static void trackFacialLoginOtherClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("Login_Click", "LoginFacialPage", "Other_Click", eveAction);
    }

    /**
     * Sub-step 3.1.1 of the recovery funnel: the next-step click after facial verification.
     */
    public static void trackFacialVerifyNextProgress() {
        AnalyticsUtils.trackEventWithExtra("Login_Progress", "FacialVerifyPage", "Login_3.1.1_Next_Click", "下一步", "entranceFrom", "忘记登录密码页");
    }

    public static void trackFacialVerifyPageView() {
        AnalyticsUtils.trackEventWithExtra("Login_View", "FacialVerifyPage", "Login_3.1.1_FacialVerifyPage", "3.1.1_人脸识别认证身份确认页", "entranceFrom", "忘记登录密码页");
    }

    public static void trackFacialVerifyOtherClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("Login_Click", "FacialVerifyPage", "Other_Click", eveAction);
    }

    public static void trackForgotPasswordOtherClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("Login_Click", "ForgotPswdPage", "Other_Click", eveAction);
    }

    /**
     * Recovery step 3 is entered from the login home page, so its entrance is fixed to that page
     * rather than to the recovery page.
     */
    public static void trackForgotPasswordNextProgress() {
        AnalyticsUtils.trackEventWithExtra("Login_Progress", "ForgotPswdPage", "Login_3_StartClick", "下一步", "entranceFrom", "登录首页");
    }

    public static void trackForgotPasswordPageView() {
        AnalyticsUtils.trackEventWithExtra("Login_View", "ForgotPswdPage", "Login_3_ForgotPswdPage", "3_忘记登录密码页", "entranceFrom", "登录首页");
    }

    public static void trackForgotPasswordMethodClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("Login_Popup", "ForgotPswdPage", "ForgotPswdMethod_Click", eveAction);
    }

    /**
     * The popup shown when the phone number cannot be used for recovery. The label is fixed.
     */
    public static void trackForgotPasswordMethodPopupView() {
        AnalyticsUtils.trackEventSimple("Login_Popup", "ForgotPswdPage", "ForgotPswdMethod_View", "无法使用手机号码弹窗页");
    }

    /**
     * Dynamic-password login progress and view both read the shared static entranceFrom.
     */
    public static void trackDynamicPasswordLoginProgress() {
        AnalyticsUtils.trackEventWithExtra("Login_Progress", "DynamicPswdPage", "Login_2_StartClick", "登录", "entranceFrom", entranceFrom);
    }

    public static void trackDynamicPasswordLoginView() {
        AnalyticsUtils.trackEventWithExtra("Login_View", "DynamicPswdPage", "Login_2_DynamicPswdPage", "2_动态密码登录页", "entranceFrom", entranceFrom);
    }

    public static void trackDynamicPasswordOtherClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("Login_Click", "DynamicPswdPage", "Other_Click", eveAction);
    }

    /**
     * This header click goes under the LoginPage_Click event rather than Login_Click.
     */
    public static void trackDynamicPasswordLoginHeadClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("LoginPage_Click", "动态密码登录页", "head_Click", eveAction);
    }

    /**
     * Bank-card verification step 3.2.1 of the recovery funnel.
     */
    public static void trackBankCardCompleteProgress() {
        AnalyticsUtils.trackEventWithExtra("Login_Progress", "LoginCardVerifyPage", "Login_3.2.1_BankCompleteClick", "下一步", "entranceFrom", "忘记登录密码页");
    }

    public static void trackBankCardLoginOtherClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("Login_Click", "LoginCardVerifyPage", "Other_Click", eveAction);
    }

    public static void trackBankCardVerifyView() {
        AnalyticsUtils.trackEventWithExtra("Login_View", "LoginCardVerifyPage", "Login_3.2.1_LoginCardVerifyPage", "3.2.1_银行卡验证页", "entranceFrom", "忘记登录密码页");
    }

    /**
     * Bank identity step 3.2, the agree click that leads into card verification.
     */
    public static void trackBankLoginAgreeProgress() {
        AnalyticsUtils.trackEventWithExtra("Login_Progress", "LoginBankPage", "Login_3.2_AgreeClick", "下一步", "entranceFrom", "忘记登录密码页");
    }

    public static void trackBankLoginOtherClick() {
        AnalyticsUtils.trackEventSimple("Login_Click", "LoginBankPage", "Other_Click", "返回");
    }

    public static void trackBankLoginView() {
        AnalyticsUtils.trackEventSimple("Login_View", "LoginBankPage", "Login_3.2_LoginBankPage", "3.2_银行身份验证页");
    }

    public static void trackResetPasswordBackClick() {
        AnalyticsUtils.trackEventSimple("Login_Click", "ResetPswdPage", "Other_Click", "返回");
    }

    /**
     * Reset-password steps 3.4 and 3.5 record the forgot-password page as their fixed entrance.
     */
    public static void trackResetPasswordConfirmProgress() {
        AnalyticsUtils.trackEventWithExtra("Login_Progress", "ResetPswdPage", "Login_3.4_Confirm_Click", "确定", "entranceFrom", "忘记登录密码页");
    }

    public static void trackResetPasswordOtherClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("Login_Click", "ResetPswdPage", "Other_Click", eveAction);
    }

    public static void trackResetPasswordPageView() {
        AnalyticsUtils.trackEventWithExtra("Login_View", "ResetPswdPage", "Login_3.4_ResetPswdPage", "3.4_重置密码页", "entranceFrom", "忘记登录密码页");
    }

    public static void trackResetPasswordSuccessBackProgress() {
        AnalyticsUtils.trackEventWithExtra("Login_Progress", "ResetPswdSuccessPage", "Login_3.5_BackToHome_Click", "返回首页", "entranceFrom", "忘记登录密码页");
    }

    public static void trackResetPasswordSuccessView() {
        AnalyticsUtils.trackEventWithExtra("Login_View", "ResetPswdSuccessPage", "Login_3.5_ResetPswdSuccessPage", "3.5_重置密码成功页", "entranceFrom", "忘记登录密码页");
    }

    /**
     * For each trip it builds a nationality pair ("X-Y") and a concatenated city-event string,
     * joined by "/". It then sends the reward-flight pay-success view, which encodes the register
     * number. If showObject is not a TicketPayShowModel both strings stay empty and the event is
     * still sent. If an airport lookup yields null, the dereference throws and the catch drops the
     * event.
     */
    public static void trackTicketPayRegistration(PayRequestModel registration_page) {
        try {
            StringBuilder sb_routeDetail = new StringBuilder();
            StringBuilder sb_routeClass = new StringBuilder();

            Object tripInfo = registration_page.showObject;
            if (tripInfo instanceof TicketPayShowModel) {
                List<PayShowBaseModel.TripModel> tripModelList = ((TicketPayShowModel) tripInfo).tripInfoList;
                for (int i = 0; i < tripModelList.size(); i++) {
                    if (i != 0) {
                        sb_routeDetail.append("/");
                        sb_routeClass.append("/");
                    }
                    PayShowBaseModel.TripModel currentTripModel = tripModelList.get(i);

                    AirPortModel departModel = AppConfigHolder.getAppConfig().getAirPortByCode(currentTripModel.departCity);
                    AirPortModel arriveModel = AppConfigHolder.getAppConfig().getAirPortByCode(currentTripModel.arriveCity);
                    // For example, two trips whose airports have nationality ids X, Y and then Y,
                    // X give a route detail of "X-Y/Y-X".
                    sb_routeDetail.append(departModel.nationalityId + "-" + arriveModel.nationalityId);
                    sb_routeClass.append(departModel.getCityEvent() + arriveModel.getCityEvent());
                }
            }
            // Calls the three-argument overload near the end of the class, which adds "_" plus a
            // fixed success text after the encoded register number.
            trackRewardFlightPaySuccessView(registration_page.registerNumber, sb_routeDetail.toString(), sb_routeClass.toString());
        } catch (Exception ignore) {
            /* empty */
        }
    }

    public static void trackIdVerifyOtherClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("Login_Click", "IDVerifyPage", "Other_Click", eveAction);
    }

    /**
     * Step 3.3.1: the back-to-home click after the ID photo has been submitted.
     */
    public static void trackIdVerifySubmitBackProgress() {
        AnalyticsUtils.trackEventWithExtra("Login_Progress", "IDVerifySubmitPage", "Login_3.3.1_BackToHome", "返回首页", "entranceFrom", "忘记登录密码页");
    }

    public static void trackIdVerifySubmitOtherClick() {
        AnalyticsUtils.trackEventSimple("Login_Click", "IDVerifySubmitPage", "Other_Click", "返回");
    }

    /**
     * Step 3.3: the submit click on the ID-photo upload page.
     */
    public static void trackIdVerifySubmitProgress() {
        AnalyticsUtils.trackEventWithExtra("Login_Progress", "IDVerifyPage", "Login_3.3_IDCompleteClick", "提交验证", "entranceFrom", "忘记登录密码页");
    }

    public static void trackIdVerifyUploadView() {
        AnalyticsUtils.trackEventWithExtra("Login_View", "IDVerifyPage", "Login_3.3_IDVerifyPage", "3.3_上传证件照验证页", "entranceFrom", "忘记登录密码页");
    }

    public static void trackIdVerifySubmitView() {
        AnalyticsUtils.trackEventWithExtra("Login_View", "IDVerifySubmitPage", "Login_3.3.1_IDVerifySubmitPage", "3.3.1_上传证件照提交成功页", "entranceFrom", "忘记登录密码页");
    }

    public static void trackServiceCompensationBackClick() {
        AnalyticsUtils.trackEventSimple("ServiceCompensationPage_Click", "服务补偿页", "Head_Click", "返回");
    }

    public static void trackServiceCompensationClick(String eevnet) {
        AnalyticsUtils.trackEventSimple("ServiceCompensationPage_Click", "服务补偿页", "ServiceCompensation_Click", eevnet);
    }

    /**
     * The category comes from the caller, so the same customer-service list view can be credited
     * to different popups.
     */
    public static void trackCustomerServiceListView(String popupForgotPassword) {
        AnalyticsUtils.trackEventSimple("Login_Popup", popupForgotPassword, "CustomerService_View", "客服列表弹窗页");
    }

    /**
     * The label is an empty string. Only event, category and action identify this click.
     */
    public static void trackLoginSuccessClick() {
        AnalyticsUtils.trackEventSimple("LoginSuccessPage_Click", "登录成功", "LoginSuccess_Click", "");
    }

    public static void trackLogoutSuccessClick() {
        AnalyticsUtils.trackEventSimple("LogOutSuccessPage_Click", "登出", "LogOutSuccess", "退出登录");
    }

    public static void trackPersonalPageClick(String eveAction) {
        AnalyticsUtils.trackEventSimple("PersonalPage", "个人主页按钮点击", "PersonalPage_Click", eveAction);
    }

    public static void trackPersonalPageView() {
        AnalyticsUtils.trackEventSimple("PersonalPage", "个人主页加载", "PersonalPage_View", "个人主页");
    }

    /**
     * Registration-side versions of the customer-service popup events. The category again comes
     * from the caller.
     */
    public static void trackRegisterCustomerServiceClick(String popupForgotPassword, String eveAction) {
        AnalyticsUtils.trackEventSimple("Register_Popup", popupForgotPassword, "CustomerService_Click", eveAction);
    }

    public static void trackRegisterCustomerServiceListView(String popupForgotPassword) {
        AnalyticsUtils.trackEventSimple("Register_Popup", popupForgotPassword, "CustomerService_View", "客服列表弹窗页");
    }

    /**
     * The category is the caller's error context and the label is the error number.
     */
    public static void trackRegisterError(String registerError, String errNo) {
        AnalyticsUtils.trackEventSimple("Register_Popup", registerError, "Register_Error", errNo);
    }

    /**
     * Sends the pay-choice click that matches the order's service type: "56" air-rail, "1" flight,
     * "99" reward flight, "14" extra luggage, "21" dravofen child. Other types send nothing.
     * The first three branches cast showObject to TicketPayShowModel, and any other model throws
     * into the catch.
     */
    public static void trackPayServiceTypeEvent(String original, PayRequestModel pay_type, boolean rewardFlight) {
        // One try block covers every branch. A showObject that is not a TicketPayShowModel, an
        // empty trip list, or a missing train or flight leg throws, and the catch drops the event.
        try {
            if (StringUtils.contentEquals2(pay_type.serviceType, "56")) {
                StringBuilder nbrTotal = new StringBuilder();
                List<PayShowBaseModel.TripModel> mileage_Ticket = ((TicketPayShowModel) pay_type.showObject).tripInfoList;
                PayShowBaseModel.TripModel originModel = null;
                PayShowBaseModel.TripModel dstModel = null;
                // true when the first segment is the flight and the train follows
                boolean flightFirst = false;
                // Each train leg overwrites originModel and each flight leg overwrites dstModel,
                // so with several legs of one kind the last one wins. flightFirst becomes true
                // only when index 0 is a flight.
                if (ListUtils.isNotEmpty(mileage_Ticket)) {
                    for (int i = 0; i < mileage_Ticket.size(); i++) {
                        PayShowBaseModel.TripModel trip = mileage_Ticket.get(i);
                        if (trip.isTrain) {
                            originModel = trip;
                        } else {
                            if (i == 0) flightFirst = true;
                            dstModel = trip;
                        }
                    }
                }
                // For example, a train T (AAA to BBB) followed by a flight F gives flightFirst
                // false. T is then labelled leg "1" in the _D:: slot and F leg "2" in the _H::
                // slot. If the flight comes first, the numbers swap. A null originModel or
                // dstModel throws here.
                nbrTotal.append("A::").append(originModel.flightNo)
                        .append("_B::").append(originModel.departCity).append("-").append(originModel.arriveCity)
                        .append("_C::").append(originModel.departDate)
                        .append("_D::").append("第").append(flightFirst ? "2" : "1").append("程")

                        .append("_E::").append(dstModel.flightNo)
                        .append("_F::").append(dstModel.departCity).append("-").append(dstModel.arriveCity)
                        .append("_G::").append(dstModel.departDate)
                        .append("_H::").append("第").append(flightFirst ? "1" : "2").append("程")

                        .append("_I::").append(original)
                        .append("_J::").append("确认支付");


                trackAirRailPayConfirmClick(nbrTotal.toString());

            } else if (StringUtils.contentEquals2(pay_type.serviceType, "1")
                    || StringUtils.contentEquals2(pay_type.serviceType, "99")) {
                // Service types "1" and "99" build the same flight label. They differ only in
                // which event receives it.
                List<PayShowBaseModel.TripModel> tripModelList = ((TicketPayShowModel) pay_type.showObject).tripInfoList;

                StringBuilder flightNo = new StringBuilder();
                StringBuilder airlineCode = new StringBuilder();
                StringBuilder aircraftModel = new StringBuilder();
                StringBuilder classCode = new StringBuilder();
                StringBuilder depAirport = new StringBuilder();
                StringBuilder depDate = new StringBuilder();
                StringBuilder routeClass = new StringBuilder();
                StringBuilder dst_dep_airline = new StringBuilder();

                // Trip type 1 maps to OW and 3 to RT. Every other value, including 2, stays MT.
                int tripTp = ((TicketPayShowModel) pay_type.showObject).getTripType();
                String type_nbr = "MT";
                if (tripTp == 1) type_nbr = "OW";
                else if (tripTp == 3) type_nbr = "RT";


                for (int i = 0; i < tripModelList.size(); i++) {
                    PayShowBaseModel.TripModel trip = tripModelList.get(i);
                    // A "/" goes before every value except the first in each parallel list, so
                    // slot n of every list describes the same trip.
                    if (i != 0) {
                        depAirport.append("/");
                        flightNo.append("/");
                        airlineCode.append("/");

                        aircraftModel.append("/");
                        classCode.append("/");
                        depDate.append("/");
                        routeClass.append("/");
                        dst_dep_airline.append("/");
                    }
                    depAirport.append(trip.departCity).append("-").append(trip.arriveCity);
                    flightNo.append(trip.flightNo);
                    airlineCode.append(trip.flightCompany);

                    aircraftModel.append(trip.planStyle);
                    classCode.append(trip.cabinId);
                    depDate.append(trip.departDate);
                    // These lookups feed only routeClass and dst_dep_airline, and only the
                    // reward-flight detail branch below uses them.
                    AirPortModel departAirport = AppConfigHolder.getAppConfig().getAirPortByCode(trip.departCity);
                    AirPortModel arrivalAirport = AppConfigHolder.getAppConfig().getAirPortByCode(trip.arriveCity);
                    routeClass.append(departAirport.nationalityId + "-" + arrivalAirport.nationalityId);
                    dst_dep_airline.append(departAirport.getCityEvent() + arrivalAirport.getCityEvent());
                    String departLocation = trip.departCity + "-" + trip.arriveCity;
                }

                // For example, one trip F1 on carrier C1, aircraft M1, AAA to BBB, date d1, cabin
                // Y gives "A::F1_B::C1_C::M1_D::AAA-BBB_E::d1_F::Y_G::" followed by the caller's
                // original text.
                StringBuilder sb_nbrTotal = new StringBuilder();
                sb_nbrTotal.append("A::").append(flightNo);
                sb_nbrTotal.append("_B::").append(airlineCode);
                sb_nbrTotal.append("_C::").append(aircraftModel);
                sb_nbrTotal.append("_D::").append(depAirport);
                sb_nbrTotal.append("_E::").append(depDate);
                sb_nbrTotal.append("_F::").append(classCode);
                sb_nbrTotal.append("_G::").append(original);
                // Type "1" goes to the flight pay-choice click. For "99", rewardFlight picks
                // between the reward pay click and the reward detail click, and only the detail
                // click also receives the route extras.
                if (StringUtils.contentEquals2(pay_type.serviceType, "1")) {
                    trackFlightPayChose(type_nbr, sb_nbrTotal.toString());
                } else if (StringUtils.contentEquals2(pay_type.serviceType, "99")) {
                    if (rewardFlight) {
                        trackRewardFlightPayClick(type_nbr, sb_nbrTotal.toString());
                    } else {
                        trackRewardFlightDetailClick(type_nbr, sb_nbrTotal.toString(), routeClass.toString(), dst_dep_airline.toString());
                    }
                }

            } else if (StringUtils.contentEquals2(pay_type.serviceType, "14")) {

                // Extra-luggage orders ("14") keep only flight number, date and route per trip.
                TicketPayShowModel tripInfo = (TicketPayShowModel) pay_type.showObject;

                List<PayShowBaseModel.TripModel> tripModelList = tripInfo.tripInfoList;
                StringBuilder org_dst_flightNo = new StringBuilder();
                StringBuilder flightNo = new StringBuilder();
                StringBuilder depDate = new StringBuilder();

                for (int i = 0; i < tripModelList.size(); i++) {
                    PayShowBaseModel.TripModel trip = tripModelList.get(i);
                    if (i != 0) {
                        org_dst_flightNo.append("/");
                        flightNo.append("/");
                        depDate.append("/");
                    }
                    org_dst_flightNo.append(trip.departCity).append("-").append(trip.arriveCity);
                    flightNo.append(trip.flightNo);
                    depDate.append(trip.departDate);
                }

                String mile_flightNo = "A::" + flightNo;
                final String mile_depDate = "_B::" + depDate;
                final String org_dst_flight = "_D::" + org_dst_flightNo;

                String put_original = "_G::" + original;

                // Slots C, E and F stay empty. For example, one trip gives
                // "A::F1_B::d1_C::_D::AAA-BBB_E::_F::_G::" followed by the original text.
                String nbrTotal = mile_flightNo + mile_depDate + "_C::" + org_dst_flight + "_E::" + "_F::" + put_original;

                // Passes the raw register number. trackLuggagePayChoice encodes it before it goes
                // into the bundle.
                trackLuggagePayChoice(nbrTotal, pay_type.registerNumber, tripInfo.getTicketNo());
            } else if (StringUtils.contentEquals2(pay_type.serviceType, "21")) {
                // The dravofen-child type ("21") needs no model data and sends only the caller's
                // original text.
                AnalyticsUtils.trackEventSimple("DravofenChildrenPayPage_Click",
                        "支付页",
                        "DravofenChildrenSelectPayment_Click", original);
            }
        } catch (Exception ignore) {
            /* empty */
        }
    }

    /**
     * The route type becomes a prefix of the action. For example, "OW" gives
     * "OW_FFPFlightPay-4_Click".
     */
    public static void trackRewardFlightPayClick(String type_nbr, String routeDetail) {
        AnalyticsUtils.trackEventSimple("FFPFlightDetailPage_Click", "奖励客票航班支付页", type_nbr + "_FFPFlightPay-4_Click", routeDetail);
    }

    /**
     * Same prefixing scheme as the reward pay click. For example, "RT" gives
     * "RT_FlightPayChose-4_Click".
     */
    public static void trackFlightPayChose(String type_nbr, String original) {
        AnalyticsUtils.trackEventSimple("FlightPayChosePage_Click", "机票支付选择页", type_nbr + "_FlightPayChose-4_Click", original);
    }

    /**
     * orderID is run through TicketUtils.encodeId. The ticket number goes in as given, and
     * serviceTicketNbr is always an empty string.
     */
    public static void trackLuggagePayChoice(String original, String registrationNbr, String ticketNbr) {
        Bundle bundle = new Bundle();
        bundle.putString("category", "额外行李支付选择页");
        bundle.putString("action", "PayLuggagePayChose-4_Click");
        bundle.putString("label", original);

        bundle.putString("orderID", TicketUtils.encodeId(registrationNbr));

        bundle.putString("ticketNbr", ticketNbr);
        bundle.putString("serviceTicketNbr", "");
        AnalyticsUtils.sendBundleEvent("PayLuggagePayChosePage_Click", bundle);
    }

    /**
     * The first flight supplies the departure airport and date, the last flight supplies the
     * arrival airport, and the count is the number of flights with a non-empty notSupportmsg. With
     * a single flight it is both first and last. With a null or empty list, empty strings and a
     * count of "0" are sent.
     */
    public static void trackAllServicesPageView(String eventName, String category, String action, List<SpecialServiceUmTravelModel> flightList, String label) {

        try {

            String dep_airport_str = "";
            String dst_airport_str = "";
            String dep_date_str = "";
            int has_not_support = 0;

            if (ListUtils.isNotEmpty(flightList)) {
                for (int i = 0; i < flightList.size(); i++) {
                    SpecialServiceUmTravelModel currentFlight = flightList.get(i);
                    if (i == 0) {
                        dep_airport_str = currentFlight.departureairportname;
                        dep_date_str = currentFlight.departuredate;
                    }
                    if (i == flightList.size() - 1) {
                        dst_airport_str = currentFlight.arrivalairportname;
                    }
                    // For example, three flights where only the second has a message give a count
                    // of "1", sent as text.
                    if (StringUtils.isNotEmpty(currentFlight.notSupportmsg)) {
                        has_not_support += 1;
                    }
                }
            }

            // The entrance builder carries the airports and date. The count and the caller's label
            // follow as the final two parts.
            AnalyticsUtils.trackEventWithParts(eventName,
                    category,
                    action,
                    AnalyticsUtils.newEntranceEvent("全部服务页")
                            .withDepartureAirport(dep_airport_str)
                            .withArrivalAirport(dst_airport_str)
                            .withDepartureDate(dep_date_str),
                    String.valueOf(has_not_support), label);
        } catch (Exception ignore) {
            /* empty */
        }
    }

    /**
     * The action is prefixed by the route type from getNbrTotalEvent. For example, a one-way
     * booking gives "OW_FlightDetail-Preferential-1_Click".
     */
    public static void trackFlightDetailPreferentialClick(Activity mWeakReference, String type_nbr) {
        AnalyticsUtils.trackEventSimple("FlightDetailPage_Click", "添加乘机信息页", getNbrTotalEvent(mWeakReference) + "_FlightDetail-Preferential-1_Click", type_nbr);
    }

    /**
     * Reads the "tripType" intent extra: "1" gives OW, "2" or "3" gives RT, and anything else,
     * including a missing value, stays MT. The activity's intent must carry extras, because null
     * extras make getString throw and none of the callers catch it.
     */
    private static String getNbrTotalEvent(Activity mWeakReference) {
        String event_str = "MT";
        String tripType = mWeakReference.getIntent().getExtras().getString("tripType");
        if (TextHelper.contentEquals3(tripType, "1")) {
            event_str = "OW";
        } else if (TextHelper.contentEquals3(tripType, "2") || TextHelper.contentEquals3(tripType, "3")) {
            event_str = "RT";
        }
        return event_str;
    }

    /**
     * The Result, Result2, Result3 and Result4 variants differ only in their action suffix. Each
     * takes the same route-type prefix.
     */
    public static void trackFlightDetailPreferentialResult2Click(Activity mWeakReference, String type_nbr) {
        AnalyticsUtils.trackEventSimple("FlightDetailPage_Click", "添加乘机信息页", getNbrTotalEvent(mWeakReference) + "_FlightDetail-Preferential-Result2_Click", type_nbr);
    }

    public static void trackFlightDetailPreferentialResult3Click(Activity mWeakReference, String type_nbr) {
        AnalyticsUtils.trackEventSimple("FlightDetailPage_Click", "添加乘机信息页", getNbrTotalEvent(mWeakReference) + "_FlightDetail-Preferential-Result3_Click", type_nbr);
    }

    public static void trackFlightDetailPreferentialResult4Click(Activity mWeakReference, String type_nbr) {
        AnalyticsUtils.trackEventSimple("FlightDetailPage_Click", "添加乘机信息页", getNbrTotalEvent(mWeakReference) + "_FlightDetail-Preferential-Result4_Click", type_nbr);
    }

    public static void trackFlightDetailPreferentialResultClick(Activity mWeakReference, String type_nbr) {
        AnalyticsUtils.trackEventSimple("FlightDetailPage_Click", "添加乘机信息页", getNbrTotalEvent(mWeakReference) + "_FlightDetail-Preferential-Result_Click", type_nbr);
    }

    public static void trackFlightDetailTermsClick() {
        AnalyticsUtils.trackEventSimple("FlightDetailPage_Click", "机票详情页", "FlightDetail_Click", "使用条件");
    }

    /**
     * The route type is a prefix of the action. trackMileageFlightDetailEvent uses this with its
     * assembled label.
     */
    public static void trackFlightDetailStep3Click(String type_nbr, String label) {
        AnalyticsUtils.trackEventSimple("FlightDetailPage_Click", "机票详情页", type_nbr + "_FlightDetail-3_Click", label);
    }

    /**
     * Slots A to D come from the trip segment (flight, marketing airline, origin-destination,
     * date). E lists the selected special meals and F is a fixed confirm text.
     */
    public static void trackMealReservationConfirm(TicketPassengerFoodModel ticket_food) {
        try {
            TicketBookTripSegModel tripSeg = ticket_food.ticketBookTripSegModel;
            StringBuilder sb_nbrTotal = new StringBuilder();
            sb_nbrTotal.append("A::").append(tripSeg.flightNumber);
            sb_nbrTotal.append("_B::").append(tripSeg.marketingAirline);
            sb_nbrTotal.append("_C::").append(tripSeg.originCode).append("-").append(tripSeg.destinationCode);
            sb_nbrTotal.append("_D::").append(tripSeg.departureDate);
            // 乘客列表
            List<PassengerFoodModel> foodModels = ticket_food.getPassengerFoodList();
            StringBuilder sb_foodClass = new StringBuilder();
            // Null entries and passengers without a selected special meal are skipped. Each meal
            // name is followed by a space, so two meals give "M1 M2 " with a trailing space.
            for (PassengerFoodModel model : foodModels) {
                if (model != null && model.isSelectedSpecial()) {
                    sb_foodClass.append(model.getsFood().getMEAL_NAME() + " ");
                }
            }
            sb_nbrTotal.append("_E::").append(sb_foodClass);
            sb_nbrTotal.append("_F::确定");

            sendMealReservationConfirmClick(sb_nbrTotal.toString());
        } catch (Exception e) {
        }
    }

    /**
     * Private sink for the meal label, kept separate so the builder above only assembles text.
     */
    private static void sendMealReservationConfirmClick(String label) {
        AnalyticsUtils.trackEventSimple("MealReservationConfirmPage_Click", "餐食预订", "MealReservationConfirm_Click", label);
    }

    public static void trackFlightInformationHeadClick(String head_click) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightInformationPage", "Head_Click", head_click);
    }

    /**
     * Passenger-section clicks on the flight information page. The caller's text, such as a
     * duration, is the label.
     */
    public static void trackPassengerInfoClick(String contact_info_duration) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightInformationPage", "Passenger_Click", contact_info_duration);
    }

    public static void trackTermsAgreementClick() {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightInformationPage", "Terms_click", "同意条款");
    }

    public static void trackFlightPromotionClick(String popupPromotion) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightInformationPage", "FlightPromotion_Click", popupPromotion);
    }

    public static void trackFlightDetailClick(String head_click) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightInformationPage", "FlightDetail_Click", head_click);
    }

    public static void trackUpgradeClick(String pick_your_seat) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightInformationPage", "Upgrade_Click", pick_your_seat);
    }

    public static void trackOrderDetailClick() {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightInformationPage", "OrderDeatil_Click", "查看详情");
    }

    public static void trackAdditionalServiceEntryClick() {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightInformationPage", "AdditionalService_Click", "服务预订");
    }

    /**
     * Guardian-consent popup click. The caller's choice text is the label.
     */
    public static void trackParentalConsentClick(String parentpop_bookingtickets) {
        AnalyticsUtils.trackEventSimple("TicketBook_Popup", "FlightInformationPage", "ParentalConsent_Click", parentpop_bookingtickets);
    }

    /**
     * The popup view sends the full question text as a fixed label.
     */
    public static void trackParentalConsentView() {
        AnalyticsUtils.trackEventSimple("TicketBook_Popup", "FlightInformationPage", "ParentalConsent_View", "在为不满14周岁的未成年人购票时，在填写其个人信息前，请确认是否已征得监护人同意？");
    }

    /**
     * Step 4.3 view of the child application page. Its entrance is fixed to the flight information
     * page.
     */
    public static void trackUnaccompChildApplicationView() {
        AnalyticsUtils.trackEventWithExtra("TicketBook_View", "ApplicationPage", "TicketBook_4.3_ApplicationPage", "4.3_无成人陪伴儿童申请书页", "entranceFrom", "乘机信息页");
    }

    /**
     * The get-trip click for the dravofen-children service. The caller supplies the label.
     */
    public static void trackUnaccompChildGetTripClick(String eevnet) {
        AnalyticsUtils.trackEventSimple("DravofenChildrenGetTripPage_Click", "无成人陪伴儿童获取行程页", "DravofenChildrenGetTrip_Click", eevnet);
    }

    public static void trackUnaccompChildGetTripBackClick() {
        AnalyticsUtils.trackEventSimple("UnaccompChildService_Click", "ItineraryListPage", "Head_Click", "返回");
    }

    public static void trackAdditionalServiceBackClick() {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "AdditionalServicePage", "Head_Click", "返回");
    }

    public static void trackAdditionalServiceBookingBackClick() {
        AnalyticsUtils.trackEventSimple("AdditionalServiceBookingPage_Click", "附加服务预订页", "Head_Click", "返回");
    }

    /**
     * Step 4.1 view. The caller's reselect text is the entrance.
     */
    public static void trackAdditionalServicePageView(String reselect) {
        AnalyticsUtils.trackEventWithExtra("TicketBook_View", "AdditionalServicePage", "TicketBook_4.1_AdditionalServicePage", "4.1_附加服务预订页", "entranceFrom", reselect);
    }

    public static void trackAdditionalServiceAddClick(String setReselect) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "AdditionalServicePage", "AddAdditionalService_Click", setReselect);
    }

    /**
     * Walks the activity's flight segments into parallel "/"-joined lists and sends an "A::…_H::"
     * label whose G and H slots are the caller's mileage info and total. An empty segment list
     * still sends a label with empty A to F slots.
     */
    public static void trackAdditionalServiceBookingOpen(TicketBookConfirmActivity mWeakActivity, String mileage_info, String total) {
        try {
            List<TicketFlightSegModel> flightSegmentSubs = mWeakActivity.getFlightSegments();

            StringBuilder nbrTotal = new StringBuilder();
            StringBuffer flightNo = new StringBuffer();
            StringBuffer airlineCode = new StringBuffer();
            StringBuffer aircraftModel = new StringBuffer();
            StringBuffer classCode = new StringBuffer();
            StringBuffer depAirport = new StringBuffer();
            StringBuffer depDate = new StringBuffer();
            StringBuffer routeClass = new StringBuffer();
            StringBuffer dst_dep_airline = new StringBuffer();

            for (int i = 0; i < flightSegmentSubs.size(); i++) {
                TicketFlightSegModel trip = flightSegmentSubs.get(i);
                if (i != 0) {
                    airlineCode.append("/");
                    flightNo.append("/");
                    aircraftModel.append("/");
                    classCode.append("/");
                    depDate.append("/");
                    depAirport.append("/");

                    routeClass.append("/");
                    dst_dep_airline.append("/");
                }

                // Fill order per segment: flight number, operating airline, aircraft, planned
                // date, cabin name and "dep-arr" code pair. These fill slots A, B, C, E, F and D.
                flightNo.append(trip.flightNo);
                airlineCode.append(trip.operatingAirline);
                aircraftModel.append(trip.flightModel);
                depDate.append(trip.flightDepdatePlan);
                classCode.append(trip.getCabinIdName());
                depAirport.append(trip.flightDep).append("-").append(trip.flightArr);

                // Every segment's departure and arrival airports are looked up. A null result
                // throws and the catch drops the event.
                AirPortModel departAirport = AppConfigHolder.getAppConfig().getAirPortByCode(trip.flightDep);
                AirPortModel arrivalAirport = AppConfigHolder.getAppConfig().getAirPortByCode(trip.flightArr);
                routeClass.append(departAirport.nationalityId + "-" + arrivalAirport.nationalityId);
                dst_dep_airline.append(departAirport.getCityEvent() + arrivalAirport.getCityEvent());
            }

            nbrTotal.append("A::").append(flightNo)
                    .append("_B::").append(airlineCode)
                    .append("_C::").append(aircraftModel)
                    .append("_D::").append(depAirport)
                    .append("_E::").append(depDate)
                    .append("_F::").append(classCode)
                    .append("_G::").append(mileage_info)
                    .append("_H::").append(total);

            AnalyticsUtils.trackEventSimple("AdditionalServiceBookingPage_Click", "附加服务预订页", "AdditionalServiceBooking_Open", nbrTotal.toString());
        } catch (Exception ignore) {
            /* empty */
        }
    }

    /**
     * Same segment walk as trackAdditionalServiceBookingOpen, but slot H is a fixed
     * confirm-and-pay text. The route strings and the caller's strings are then forwarded to the
     * submit event.
     */
    public static void trackAdditionalServiceBookingOpenBundle(TicketBookConfirmActivity mWeakActivity, String addServiceFlight, String luggage, String ticket, String m, String seat, String category, String reselect) {
        try {
            List<TicketFlightSegModel> flightSegmentSubs = mWeakActivity.getFlightSegments();

            StringBuilder nbrTotal = new StringBuilder();
            StringBuffer flightNo = new StringBuffer();
            StringBuffer airlineCode = new StringBuffer();
            StringBuffer aircraftModel = new StringBuffer();
            StringBuffer classCode = new StringBuffer();
            StringBuffer depAirport = new StringBuffer();
            StringBuffer depDate = new StringBuffer();
            StringBuffer routeClass = new StringBuffer();
            StringBuffer dst_dep_airline = new StringBuffer();

            for (int i = 0; i < flightSegmentSubs.size(); i++) {
                TicketFlightSegModel trip = flightSegmentSubs.get(i);
                if (i != 0) {
                    airlineCode.append("/");
                    flightNo.append("/");
                    aircraftModel.append("/");
                    classCode.append("/");
                    depDate.append("/");
                    depAirport.append("/");

                    routeClass.append("/");
                    dst_dep_airline.append("/");
                }

                flightNo.append(trip.flightNo);
                airlineCode.append(trip.operatingAirline);
                aircraftModel.append(trip.flightModel);
                depDate.append(trip.flightDepdatePlan);
                classCode.append(trip.getCabinIdName());
                depAirport.append(trip.flightDep).append("-").append(trip.flightArr);

                AirPortModel departAirport = AppConfigHolder.getAppConfig().getAirPortByCode(trip.flightDep);
                AirPortModel arrivalAirport = AppConfigHolder.getAppConfig().getAirPortByCode(trip.flightArr);
                routeClass.append(departAirport.nationalityId + "-" + arrivalAirport.nationalityId);
                dst_dep_airline.append(departAirport.getCityEvent() + arrivalAirport.getCityEvent());
            }

            nbrTotal.append("A::").append(flightNo)
                    .append("_B::").append(airlineCode)
                    .append("_C::").append(aircraftModel)
                    .append("_D::").append(depAirport)
                    .append("_E::").append(depDate)
                    .append("_F::").append(classCode)
                    .append("_G::").append(addServiceFlight)
                    .append("_H::").append("确认并支付");

            // Mapping is by position into trackAdditionalServiceBookingSubmit. routeClass goes
            // under dep_arrCountry, dst_dep_airline under routeClass, luggage under mileage,
            // ticket under seatInfo, m under luggageInfo, seat under meatInfo, category under
            // routeType and reselect under accessorialService.
            trackAdditionalServiceBookingSubmit(nbrTotal.toString(), routeClass.toString(), dst_dep_airline.toString(), luggage, ticket, m, seat, category, reselect);
        } catch (Exception ignore) {
            /* empty */
        }
    }

    public static void trackAdditionalServiceBookingSubmit(String misoData, String location, String routeClass, String adultChange, String childChange, String routeDetail, String setReselect, String confirm_reservation, String label) {
        // The extras are key/value pairs after the label and are sent in the order the parameters
        // are declared.
        AnalyticsUtils.trackEventWithExtras("AdditionalServiceBookingPage_Click", "附加服务预订页", "AdditionalServiceBooking_Click", misoData, "dep_arrCountry", location, "routeClass", routeClass, "mileage", adultChange, "seatInfo", childChange, "luggageInfo", routeDetail, "meatInfo", setReselect, "routeType", confirm_reservation, "accessorialService", label);
    }

    /**
     * The label runs from A to G: flight number, airline code, "dep-arr", date, the caller's
     * choice, the caller's original text, and a fixed handling text. A null model throws and the
     * catch drops the event.
     */
    public static void trackPickYourSeatSubmitClick(SpecialServiceInfoModel model, String original, String choice) {
        try {
            String a = "A::";
            String b = "_B::";
            String c = "_C::";
            String d = "_D::";
            String e = "_E::";
            String f = "_F::";
            String g = "_G::";


            String flightnum = a + model.flightNum;
            String airlinecode = b + model.airlinecode;
            String departcode = c + model.departure_code + "-" + model.arrive_code;
            String datecode = d + model.departure_date;
            String choicecode = e + choice;
            String timecode = f + original;
            String flight_reservation = g + "办理";

            AnalyticsUtils.trackEventSimple("FlightPaySeatChosePage_Click", "预选座位", "FlightPaySeatChose_Click", flightnum + airlinecode + departcode +
                    datecode + choicecode + timecode + flight_reservation);
        } catch (Exception ignore) {
            /* empty */
        }

    }

    public static void trackPickYourSeatBackClick(String head_back) {
        AnalyticsUtils.trackEventSimple("FlightPaySeatChosePage_Click", "预选座位", "Head_Click", head_back);
    }

    public static void trackSeatConfirmBackClick() {
        AnalyticsUtils.trackEventSimple("FlightPaySeatConfirmPage_Click", "预选座位", "Head_Click", "返回");
    }

    /**
     * Mapping is by position: depAirport goes under firstdepDate and arrAirport under wholeIti.
     */
    public static void trackRetainPopupView(String orderDetails, String depAirport, String arrAirport) {
        AnalyticsUtils.trackEventWithExtras("TicketBook_Popup", "FlightInformationPage", "RetainPop_View", orderDetails, "firstdepDate", depAirport, "wholeIti", arrAirport);
    }

    /**
     * Same extra mapping as the retain-popup view, with the user's choice as the label.
     */
    public static void trackRetainPopupClick(String yesgoppbacktofill, String depAirport, String arrAirport) {
        AnalyticsUtils.trackEventWithExtras("TicketBook_Popup", "FlightInformationPage", "RetainPop_Click", yesgoppbacktofill, "firstdepDate", depAirport, "wholeIti", arrAirport);
    }

    public static void trackReadServicePopupView(String userservicecontract) {
        AnalyticsUtils.trackEventSimple("TicketBook_Popup", "FlightSearchPage", "ReadService_View", userservicecontract);
    }

    public static void trackAdultAccompOptionsView(String clickoptionswindow) {
        AnalyticsUtils.trackEventSimple("TicketBook_Popup", "FlightSearchPage", "AdultAccompOptions_View", clickoptionswindow);
    }

    /**
     * The caller supplies the action, so one method covers several flight-search popup events that
     * all carry wholeIti and wholeclass.
     */
    public static void trackFlightSearchPopupEvent(String label, String action, String wholeIti, String wholeClass) {
        AnalyticsUtils.trackEventWithExtras("TicketBook_Popup", "FlightSearchPage", action, label, "wholeIti", wholeIti, "wholeclass", wholeClass);
    }

    public static void trackSpecialOfferBackClick(String head_back) {
        AnalyticsUtils.trackEventSimple("SpecialOfferPage_Click", "特价秒杀页", "Head_Click", head_back);
    }

    /**
     * Sent for the empty-state tip on the flash-sale page. The label is the fixed tip text.
     */
    public static void trackSpecialOfferEmptyTipView() {
        AnalyticsUtils.trackEventSimple("SpecialOfferPage_Click", "特价秒杀页", "SpecialOffer_Click", "暂时没有秒杀，去机票预订看看");
    }

    /**
     * The label joins the inbound and outbound flight numbers around a fixed transfer word.
     * Connection station, connection time, inbound arrival and outbound departure follow as
     * separate parts. A null transferModel throws and the catch drops the event.
     */
    public static void trackStarAllianceTransferView(TravelStarAllianceTransferModel transferModel, TravelStarAllianceDynModel dynModel) {
        try {
            String eventName = "TransferInformation_View";
            AnalyticsUtils.trackEventWithPartsSimple("TransferInformationPage_View", "星盟中转信息页", eventName,
                    transferModel.getInboundFlightNumber() + "中转" + transferModel.getOutboundFlightNumber(),
                    transferModel.getConnectionStation(), transferModel.getAvailableConnectionTime(), transferModel.getInboundFlightArrivalTime(), transferModel.getOutboundFlightDepartureTime());
        } catch (Exception ignore) {
            /* empty */
        }
    }

    /**
     * The home-page clicks below share one event name and category. The action tells which block
     * was tapped.
     */
    public static void trackCommodityRecommendationClick(String mainPageBanner) {
        AnalyticsUtils.trackEventSimple("HomePage_Click", "首页", "CommodityRecommendation_Click", mainPageBanner);
    }

    public static void trackHomeBannerClick() {
        AnalyticsUtils.trackEventSimple("HomePage_Click", "首页", "HomePage_Click", "首页Banner");
    }

    public static void trackActivityClick(String mainPageBanner) {
        AnalyticsUtils.trackEventSimple("HomePage_Click", "首页", "Activity_Click", mainPageBanner);
    }

    public static void trackGuessYouLikeClick(String mainPageBanner) {
        AnalyticsUtils.trackEventSimple("HomePage_Click", "首页", "GuessYouLike_Click", mainPageBanner);
    }

    public static void trackInTheHotClick(String mainPageBanner) {
        AnalyticsUtils.trackEventSimple("HomePage_Click", "首页", "InTheHot_Click", mainPageBanner);
    }

    public static void trackSelectedTravelServicesClick(String mainPageBannerClick) {
        AnalyticsUtils.trackEventSimple("HomePage_Click", "首页", "SelectedTravelServices_Click", mainPageBannerClick);
    }

    public static void trackHealthInformationClick(String mainPageBannerClick) {
        AnalyticsUtils.trackEventSimple("HomePage_Click", "首页", "HealthInformation_Click", mainPageBannerClick);
    }

    public static void trackServiceClick(String mainPageBannerClick) {
        AnalyticsUtils.trackEventSimple("HomePage_Click", "首页", "Service_Click", mainPageBannerClick);
    }

    public static void trackHomePopUpView(String mainPageBannerClick) {
        AnalyticsUtils.trackEventSimple("HomePage_Click", "首页_PopUp", "PopUp_View", "弹窗通知");
    }

    public static void trackHomePopUpClick(String mainPageBannerClick) {
        AnalyticsUtils.trackEventSimple("HomePage_Click", "首页_PopUp", "PopUp_Click", mainPageBannerClick);
    }

    public static void trackHomeDiscountedTicketClick(String mainPageBanner) {
        AnalyticsUtils.trackEventSimple("HomePage_Click", "首页", "DiscountedTicket_Click", mainPageBanner);
    }

    public static void trackHomeHeadClick(String mainPageBanner) {
        AnalyticsUtils.trackEventSimple("HomePage_Click", "首页", "Head_Click", mainPageBanner);
    }

    /**
     * Bottom navigation bar taps. The caller's tab name is the label.
     */
    public static void trackNavigationBottomClick(String mileageQuery) {
        AnalyticsUtils.trackEventSimple("Navigation_Click", "Navigation", "Bottom_Click", mileageQuery);
    }

    /**
     * The label is the search item's title. A null title is appended by StringBuilder as the text
     * "null".
     */
    public static void trackSearchResultClick(SearchItemModel model) {
        StringBuilder pageLabel = new StringBuilder();
        try {
            pageLabel.append(model.getSearch_item_title());
            Bundle bundle = new Bundle();
            bundle.putString("category", "搜索");
            bundle.putString("action", "searchresults_click");
            bundle.putString("label", pageLabel.toString());
            AnalyticsUtils.sendBundleEvent("HomePage_Click", bundle);
        } catch (Exception ignore) {
            /* empty */
        }
    }

    /**
     * Mileage back-fill popup and page clicks. The caller's text is the label.
     */
    public static void trackMileageFillPopUpClick(String popupHomeLogin) {
        AnalyticsUtils.trackEventSimple("FFPMileageFillPagePopUp_Click", "里程补登页", "FFPMileageFillPopUp_Click", popupHomeLogin);
    }

    public static void trackMileageFillClick(String head_back) {
        AnalyticsUtils.trackEventSimple("FFPMileageFillPage_Click", "里程补登页", "FFPMileageFill_Click", head_back);
    }

    public static void trackMileageFillHeadClick(String head_back) {
        AnalyticsUtils.trackEventSimple("FFPMileageFillPage_Click", "里程补登页", "Head_Click", head_back);
    }

    /**
     * Back button on the photo back-fill page. The label is fixed.
     */
    public static void trackPhotoMileageFillBackClick() {
        AnalyticsUtils.trackEventSimple("FFPMileageFillForPhotoPage_Click", "照片上传补登页", "Head_Click", "返回");
    }

    public static void trackPhotoMileageFillClick(String head_back) {
        AnalyticsUtils.trackEventSimple("FFPMileageFillForPhotoPage_Click", "照片上传补登页", "FFPMileageFillForPhoto_Click", head_back);
    }

    /**
     * The caller's submission result text is sent as the label of the result popup view.
     */
    public static void trackRegisterFfpResultView(String inWhetherTheMemberRegistersTheMileageUploadSubmitted) {
        AnalyticsUtils.trackEventSimple("RegisterFFPResult_View", "注册结果弹窗", "RegisterFFPResult_View", inWhetherTheMemberRegistersTheMileageUploadSubmitted);
    }

    /**
     * Appends "_C::" plus a fixed confirm text to the caller's string, so the caller supplies the
     * A and B slots.
     */
    public static void trackRegisterFfpResultClick(String click) {
        AnalyticsUtils.trackEventSimple("RegisterFFPResult_Click", "注册结果弹窗", "RegisterFFPResult_Click", click + "_C::确定");
    }

    public static void trackRegisterFfpStep1HeadClick(String head_back) {
        AnalyticsUtils.trackEventSimple("RegisterFFPPage_1_Click", "注册页-第一步", "Head_Click", head_back);
    }

    public static void trackRegisterFfpStep2HeadClick(String head_back) {
        AnalyticsUtils.trackEventSimple("RegisterFFPPage_2_Click", "注册页-第二步", "Head_Click", head_back);
    }

    /**
     * Step 3 sends action Register-2_Click, the same action as step 2. Only the event name and
     * category tell them apart.
     */
    public static void trackRegisterFfpStep3SecondClick(String topicRank) {
        AnalyticsUtils.trackEventSimple("RegisterFFPPage_3_Click", "注册页-第三步", "Register-2_Click", topicRank);
    }

    public static void trackRegisterFfpStep1Click(String topicRank) {
        AnalyticsUtils.trackEventSimple("RegisterFFPPage_1_Click", "注册页-第一步", "Register-1_Click", topicRank);
    }

    public static void trackRegisterFfpStep2Click(String topicRank) {
        AnalyticsUtils.trackEventSimple("RegisterFFPPage_2_Click", "注册页-第二步", "Register-2_Click", topicRank);
    }

    public static void trackRegisterFfpStep3Click(String phonenumberufanything) {
        AnalyticsUtils.trackEventSimple("RegisterFFPPage_3_Click", "注册页-第三步", "Register-3_Click", phonenumberufanything);
    }

    public static void trackPickYourSeatReservationClick(String orderDetails) {
        AnalyticsUtils.trackEventSimple("PaySeatReservationPage_Click", "预选座位办理页", "PaySeatReservation", orderDetails);
    }

    public static void trackRewardFlightListView() {
        AnalyticsUtils.trackEventSimple("FFPFlightListPage_View", "奖励客票航班列表页", "FFPFlightList_View", "机票列表页");
    }

    /**
     * The first argument becomes the route-type prefix of the action. routeClass goes under
     * dep_arrCountry and date under routeClass. trackBriroZaRouteClick is one caller.
     */
    public static void trackRewardFlightListRouteClick(String test, String routeDetail, String routeClass, String date) {
        AnalyticsUtils.trackEventWithExtras("FFPFlightListPage_Click", "奖励客票航班列表页", test + "_FFPFlightListt-1_Click", routeDetail, "dep_arrCountry", routeClass, "routeClass", date);
    }

    public static void trackRewardFlightDetailHeadClick(String head_back) {
        AnalyticsUtils.trackEventSimple("FFPFlightDetailPage_Click", "奖励客票航班支付页", "Head_Click", head_back);
    }

    /**
     * trackPayServiceTypeEvent calls this for service type "99" when rewardFlight is false.
     * routeClass goes under dep_arrCountry and category under routeClass.
     */
    public static void trackRewardFlightDetailClick(String test, String routeDetail, String routeClass, String category) {
        AnalyticsUtils.trackEventWithExtras("FFPFlightDetailPage_Click", "奖励客票航班支付页", test + "_FFPFlightDetail-3_Click", routeDetail, "dep_arrCountry", routeClass, "routeClass", category);
    }

    public static void trackRewardFlightPayHeadClick(String head_back) {
        AnalyticsUtils.trackEventSimple("FFPFlightPayPage_Click", "奖励客票航班确认支付页", "Head_Click", head_back);
    }

    public static void trackRewardFlightListBackClick() {
        AnalyticsUtils.trackEventSimple("FFPFlightListPage_Click", "奖励客票航班列表页", "Head_Click", "返回");
    }

    public static void trackRewardFlightSearchClick(String recentSearches) {
        AnalyticsUtils.trackEventSimple("FFPFlightSearchPage_Click", "奖励客票搜索页", "FFPFlightSearch_Click", recentSearches);
    }

    /**
     * Besides the searched label, three extras are sent: dep_arrCountry, routeClass and nbrTotal,
     * in the order given.
     */
    public static void trackRewardFlightSearchRouteClick(String searched, String dep_arrCountry, String routeClass, String category) {
        AnalyticsUtils.trackEventWithExtras("FFPFlightSearchPage_Click", "奖励客票搜索页", "FFPFlightSearch_Click", searched, "dep_arrCountry", dep_arrCountry, "routeClass", routeClass, "nbrTotal", category);
    }

    /**
     * trackBriroZaFlightClick calls this with a route-type prefix and its assembled "A::…_H::"
     * label.
     */
    public static void trackRewardFlightReserveRouteClick(String test, String routeDetail, String routeClass, String category) {
        AnalyticsUtils.trackEventWithExtras("FFPFlightReservePage_Click", "奖励客票航班预定页", test + "_FFPFlightReserve-2_Click", routeDetail, "dep_arrCountry", routeClass, "routeClass", category);
    }

    public static void trackRewardFlightReserveBackClick() {
        AnalyticsUtils.trackEventSimple("FFPFlightReservePage_Click", "奖励客票航班预定页", "Head_Click", "返回");
    }

    public static void trackRewardFlightSearchBackClick() {
        AnalyticsUtils.trackEventSimple("FFPFlightSearchPage_Click", "奖励客票搜索页", "Head_Click", "返回");
    }

    public static void trackRewardFlightPaySuccessClick(String head_back) {
        AnalyticsUtils.trackEventSimple("FFPFlightPaySuccessPage_Click", "奖励客票航班支付成功页", "FFPFlightPaySuccess_Click", head_back);
    }

    /**
     * Step 6 view. The caller supplies the entrance, which is taken from the pay model's event
     * source.
     */
    public static void trackFlightPaySuccessPageView(String from) {
        AnalyticsUtils.trackEventWithExtra("TicketBook_View", "FlightPaySuccessPage", "TicketBook_6_FlightPaySuccessPage", "6_预订结果页", "entranceFrom", from);
    }

    /**
     * Sends a pair of key events, a page view if the model allows it, and the pay-success view
     * with route extras. One try block covers all of it, so a failure partway through keeps
     * whatever was already sent.
     */
    public static void trackFlightPaySuccessViewEvents(PayRequestModel item) {
        try {
            // Which pair of key events fires depends only on whether the user is logged in.
            if (UserSession.isLogin()) {
                // Which pair of key events fires depends only on the login state.
                AnalyticsUtils.trackEventAsync("JPYDKEY42");
                AnalyticsUtils.trackEventAsync("JPYDKEY43");
            } else {
                AnalyticsUtils.trackEventAsync("JPYDKEY79");
                AnalyticsUtils.trackEventAsync("JPYDKEY80");
            }

            StringBuilder sb_routeDetail = new StringBuilder();
            StringBuilder sb_routeClass = new StringBuilder();

            // Route detail and route class are built the same way as in
            // trackTicketPayRegistration. For any other showObject type they stay empty.
            Object tripInfo = item.showObject;
            if (tripInfo instanceof TicketPayShowModel) {
                TicketPayShowModel tripShowModel = (TicketPayShowModel) tripInfo;
                List<PayShowBaseModel.TripModel> tripModelList = tripShowModel.tripInfoList;
                for (int i = 0; i < tripModelList.size(); i++) {
                    if (i != 0) {
                        sb_routeDetail.append("/");
                        sb_routeClass.append("/");
                    }
                    PayShowBaseModel.TripModel currentTripModel = tripModelList.get(i);

                    AirPortModel departModel = AppConfigHolder.getAppConfig().getAirPortByCode(currentTripModel.departCity);
                    AirPortModel arriveModel = AppConfigHolder.getAppConfig().getAirPortByCode(currentTripModel.arriveCity);
                    sb_routeDetail.append(departModel.nationalityId + "-" + arriveModel.nationalityId);
                    sb_routeClass.append(departModel.getCityEvent() + arriveModel.getCityEvent());
                }

                // The step-6 page view is sent only for TicketPayShowModel orders, using that
                // model's event source as the entrance.
                String from = tripShowModel.getEventFrom();
                trackFlightPaySuccessPageView(from);
            }
            String A = "A::";
            String B = "_B::";
            String C = "_C::";
            // For example, pay money 500 gives "A::<encoded register number>_B::500_C::" followed
            // by a fixed success text.
            String reprint_code = A + TicketUtils.encodeId(item.registerNumber) +
                    B + item.getPayMoney() + C + "支付成功";

            trackFlightPaySuccessViewEvent(reprint_code, sb_routeDetail.toString(), sb_routeClass.toString());
        } catch (Exception ignore) {
            /* empty */
        }
    }

    public static void trackFlightPaySuccessViewEvent(String nbrTotal, String routeDetail, String routeClass) {
        AnalyticsUtils.trackEventWithExtras("FlightPaySuccessPage_View", "机票支付成功页", "FlightPaySuccess-5_View", nbrTotal, "dep_arrCountry", routeDetail, "routeClass", routeClass);
    }

    public static void trackFlightPaySuccessClick(String click) {
        AnalyticsUtils.trackEventSimple("FlightPaySuccessPage_Click", "机票支付成功页", "FlightPaySuccess_Click", click);
    }

    /**
     * A click on the booking-funnel version of the pay-success page. It is distinct from the
     * page-specific event above.
     */
    public static void trackFlightPaySuccessPageClick(String click) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightPaySuccessPage", "FlightPaySuccessPage_Click", click);
    }

    public static void trackTicketBookServiceUseClick() {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightPaySuccessPage", "TicketBookService_Click", "去使用");
    }

    /**
     * Step 5 view of the pay page, with the entrance supplied by the caller.
     */
    public static void trackFlightPayPageView(String from) {
        AnalyticsUtils.trackEventWithExtra("TicketBook_View", "FlightPayPage", "TicketBook_5_FlightPayPage", "5_支付页", "entranceFrom", from);
    }

    public static void trackFlightPayHeadClick(String head_back) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightPayPage", "Head_Click", head_back);
    }

    /**
     * Step 1 view. The entrance is fixed to the search page itself.
     */
    public static void trackFlightSearchPageView() {
        AnalyticsUtils.trackEventWithExtra("TicketBook_View", "FlightSearchPage", "TicketBook_1_FlightSearchPage", "1_航班搜索页", "entranceFrom", "航班搜索页");
    }

    public static void trackFlightSearchBannerClick(String banner) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightSearchPage", "Banner_Click", banner);
    }

    public static void trackFlightSearchHeadClick(String head_back) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightSearchPage", "Head_Click", head_back);
    }

    public static void trackFlightSearchPageClick(String click) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightSearchPage", "FlightSearchPage_Click", click);
    }

    /**
     * Writes category, action and label into the caller's bundle, replacing any values already
     * under those keys, then sends it. A null bundle throws, and nothing here catches it.
     */
    public static void trackFlightQueryEvent(String label, Bundle option) {
        option.putString("category", "FlightSearchPage");
        option.putString("action", "TicketBook_1_QryFlight");
        option.putString("label", label);
        AnalyticsUtils.sendBundleEvent("TicketBook_Progress", option);
    }

    public static void trackFlightReserveClick(String duration) {
        AnalyticsUtils.trackEventSimple("FlightReservePage_Click", "机票预订页", "FlightReserve_Click", duration);
    }

    public static void trackFlightReservePageClick(String duration) {
        AnalyticsUtils.trackEventSimple("FlightReservePage_Click", "机票预订页", "FlightReservePage_Click", duration);
    }

    public static void trackFlightReserveConfirmClick(String label) {
        AnalyticsUtils.trackEventSimple("FlightReservePage_Click", "机票预订页", "FlightReserveConfirm_Click", label);
    }

    /**
     * A click with no page of its own: the label is sent as the event.
     */
    public static void trackClick(String label) {
        AnalyticsTracker.trackEventAsync(label);
    }

    /**
     * Step 2 view. Despite the parameter name, the argument is sent as the entrance value.
     */
    public static void trackFlightListPageView(String flightNbr) {
        AnalyticsUtils.trackEventWithExtra("TicketBook_View", "FlightSearchPage", "TicketBook_2_FlightListPage", "2_机票列表页", "entranceFrom", flightNbr);
    }

    /**
     * Same pattern as trackFlightQueryEvent: the caller's bundle is overwritten and sent. This one
     * goes to the popup event.
     */
    public static void trackFlightQueryErrorEvent(String flightno, Bundle option) {
        option.putString("category", "FlightListPage");
        option.putString("action", "QryFlight_Error");
        option.putString("label", flightno);
        AnalyticsUtils.sendBundleEvent("TicketBook_Popup", option);
    }

    /**
     * Sets category and action but not label, so any label already in the caller's bundle is sent
     * as it is.
     */
    public static void trackFlightListChoosingEvent(Bundle option) {
        option.putString("category", "FlightListPage");
        option.putString("action", "TicketBook_2_ChoosingFlight");
        AnalyticsUtils.sendBundleEvent("TicketBook_Progress", option);
    }

    /**
     * Like the choosing event, this leaves the label to whatever the caller's bundle already
     * holds.
     */
    public static void trackFlightListOtherOptionClick(Bundle option) {
        option.putString("category", "FlightListPage");
        option.putString("action", "QryFlight_OtherOptionClick");
        AnalyticsUtils.sendBundleEvent("TicketBook_Click", option);
    }

    /**
     * The flight-list filters and date strip each have their own action under the same event and
     * category.
     */
    public static void trackFlightListBottomFilterClick(String click) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightListPage", "BottomFilter_Click", click);
    }

    public static void trackFlightListDateClick(String click) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightListPage", "Date_Click", click);
    }

    public static void trackFlightListHeadClick(String head_back) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightListPage", "Head_Click", head_back);
    }

    public static void trackFlightListTopFilterClick(String click) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightListPage", "TopFlightFilter_Click", click);
    }

    public static void trackFlightListFilterClick(String click) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightListPage", "FlightFilter_Click", click);
    }

    public static void trackFlightCabinHeadClick(String head_back) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightCabinPage", "Head_Click", head_back);
    }

    /**
     * Shared sink for cabin-page popups. trackCabinPromoPopup builds the extras and passes them
     * in.
     */
    public static void trackCabinPopupEvent(String model, String booking_eventName, Bundle option) {
        option.putString("category", "FlightCabinPage");
        option.putString("action", booking_eventName);
        option.putString("label", model);
        AnalyticsUtils.sendBundleEvent("TicketBook_Popup", option);
    }

    /**
     * Reads the trip layout from the activity's intent extras, joins the cabin's promotion names
     * into prefixed slots, and sends a cabin popup event. Missing extras, a wrong element type or
     * running out of prefixes throws, and the catch drops the event.
     */
    public static void trackCabinPromoPopup(Activity activity, String action, String label, String additionalPromo, PelraVelModel model) {
        try {
            StringBuilder sb_wholeIti = new StringBuilder();
            Bundle extras = activity.getIntent().getExtras();
            String tripType = extras.getString("tripType");
            String departCityCode = extras.getString("departCityCode");
            String arriveCityCode = extras.getString("arriveCityCode");
            boolean isOneWay = "1".equals(tripType);
            int i = 0;
            // One-way ("1") sends "dep-arr". Round trip ("2" or "3") sends "dep-arr/arr-dep". For
            // example, AAA and BBB give "AAA-BBB/BBB-AAA".
            if (isOneWay) {
                sb_wholeIti.append(departCityCode + "-" + arriveCityCode);
            } else if (!"2".equals(tripType) && !"3".equals(tripType)) {
                // Other trip types rebuild the itinerary from the serialized query list, joining
                // trips with "-/-". For example, two trips give "AAA-BBB-/-CCC-DDD".
                List qryTrips = (List) extras.getSerializable("flightqryTrips");
                if (ListUtils.isNotEmpty(qryTrips)) {
                    for (int i2 = 0; i2 < qryTrips.size(); i2++) {
                        TicketQryFlightModel qryModel = (TicketQryFlightModel) qryTrips.get(i2);
                        if (i2 != 0) {
                            sb_wholeIti.append("-/-");
                        }
                        sb_wholeIti.append(qryModel.startCity + "-" + qryModel.endCity);
                    }
                }
            } else {
                sb_wholeIti.append(departCityCode + "-" + arriveCityCode + "/" + arriveCityCode + "-" + departCityCode);
            }
            // Collection order is fixed: a flash-sale marker when msMap has an id, then
            // doubleSeatName, groupName, fastChannel, twotankfood, lTName, each activity name, and
            // pcName.
            List promoList = new ArrayList<>();
            StringBuilder sb_promo = new StringBuilder();
            PelraVelModel.KillModel msMap = model.msMap;
            if (msMap != null && !TextHelper.isBlankOrNull(msMap.id)) {
                promoList.add("秒杀");
            }
            if (!TextHelper.isBlankOrNull(model.doubleSeatName)) {
                promoList.add(model.doubleSeatName);
            }
            if (!TextHelper.isBlankOrNull(model.groupName)) {
                promoList.add(model.groupName);
            }
            if (!TextHelper.isBlankOrNull(model.fastChannel)) {
                promoList.add(model.fastChannel);
            }
            if (!TextHelper.isBlankOrNull(model.twotankfood)) {
                promoList.add(model.twotankfood);
            }
            if (!TextHelper.isBlankOrNull(model.lTName)) {
                promoList.add(model.lTName);
            }
            if (ListUtils.isNotEmpty(model.acivityNameListLeft)) {
                for (PelraVelModel.ActivityNameModel activityName : model.acivityNameListLeft) {
                    promoList.add(TextHelper.emptyIfBlank(activityName.acivity_Name));
                }
            }
            if (!TextHelper.isBlankOrNull(model.pcName)) {
                promoList.add(model.pcName);
            }
            if (ListUtils.isNotEmpty(promoList)) {
                // Prefixes are picked by position in promoList, so a blank entry is skipped but
                // still uses up its prefix. For example, entries ["x", "", "z"] give prefix[0]+"x"
                // followed by prefix[2]+"z". A list longer than LABEL_PREFIXES throws.
                for (; i < promoList.size(); i++) {
                    String promo = (String) promoList.get(i);
                    if (!TextHelper.isBlankOrNull(promo)) {
                        sb_promo.append(AnalyticsUtils.LABEL_PREFIXES[i] + promo);
                    }
                }
            } else {
                // When nothing was collected, "none" is sent instead of an empty string.
                sb_promo.append("none");
            }
            Bundle bundle = new Bundle();
            bundle.putString("wholeIti", sb_wholeIti.toString());
            bundle.putString("promoInfo", sb_promo.toString());
            bundle.putString("additionalPromo", additionalPromo);
            // The label argument goes in as the popup label and the action argument as the popup
            // action.
            trackCabinPopupEvent(label, action, bundle);
        } catch (Exception e) {
        }
    }

    public static void trackCabinFlightSearchClick(String test) {
        AnalyticsUtils.trackEventSimple("TicketBook_Click", "FlightCabinPage", "FlightSearchPage_Click", test);
    }

    /**
     * Overwrites category, action and label in the caller's bundle before sending step 3 of the
     * booking funnel.
     */
    public static void trackCabinChoosingEvent(String test, Bundle option) {
        option.putString("category", "FlightCabinPage");
        option.putString("action", "TicketBook_3_ChoosingCabin");
        option.putString("label", test);

        AnalyticsUtils.sendBundleEvent("TicketBook_Progress", option);
    }

    /**
     * Bookings flagged isUMBook "1" count as step 4.2 and all others as step 4. Both use the
     * caller's entrance.
     */
    public static void trackFlightInformationView(Bundle extras, String from) {
        if (TextHelper.contentEquals3(extras.getString("isUMBook"), "1")) {
            AnalyticsUtils.trackEventWithExtra("TicketBook_View", "FlightInformationPage", "TicketBook_4.2_FlightInformationPage", "4.2_乘机信息页", "entranceFrom", from);
        } else {
            AnalyticsUtils.trackEventWithExtra("TicketBook_View", "FlightInformationPage", "TicketBook_4_FlightInformationPage", "4_乘机信息页", "entranceFrom", from);
        }
    }

    /**
     * Collects segment, cabin and promotion data from the confirm activity into one
     * booking-progress bundle. The caller supplies action and category and may pass a bundle to
     * extend. Any failure, such as missing extras, an empty segment list or a short time string,
     * throws and the catch drops the event.
     */
    public static void trackTicketBookProgress(TicketBookConfirmActivity activity, boolean skipActualPrice, String action, String category, Bundle bundle) {
        try {
            Bundle extras = activity.getIntent().getExtras();
            String tripType = extras.getString("tripType");
            List flightCabins = (List) extras.getSerializable("flightCabins");
            String routeType = "MT";
            String split;
            // Trip type "1" gives OW with "/", "2" or "3" gives RT with "/", and anything else
            // gives MT with "-/-". The separator is used only for the itinerary, flight-number and
            // aircraft lists.
            if (TextHelper.contentEquals3(tripType, "1")) {
                routeType = "OW";
                split = "/";
            } else if (!TextHelper.contentEquals3(tripType, "2") && !TextHelper.contentEquals3(tripType, "3")) {
                split = "-/-";
            } else {
                routeType = "RT";
                split = "/";
            }
            // A passed bundle is reused, so its existing keys survive unless a key set below
            // overwrites them.
            Bundle outputBundle = bundle == null ? new Bundle() : bundle;
            StringBuffer sb_wholeIti = new StringBuffer();
            StringBuffer sb_wholeFltNbr = new StringBuffer();
            StringBuffer sb_aircraft = new StringBuffer();
            StringBuffer sb_cabin = new StringBuffer();
            StringBuffer sb_flightNo = new StringBuffer();
            StringBuffer sb_depTerminal = new StringBuffer();
            StringBuffer sb_arrTerminal = new StringBuffer();
            StringBuffer sb_time = new StringBuffer();
            StringBuffer sb_routeClass = new StringBuffer();
            StringBuilder sb_promo = new StringBuilder();
            List promoList = new ArrayList<>();
            StringBuilder sb_flightTag = new StringBuilder();
            List<TicketFlightSegModel> segments = activity.getFlightSegments();
            String foodType = "";
            int i = 0;
            while (i < segments.size()) {
                TicketFlightSegModel segment = segments.get(i);
                if (i != 0) {
                    sb_flightNo.append("/");
                    sb_depTerminal.append("/");
                    sb_arrTerminal.append("/");
                    sb_time.append("/");
                    sb_routeClass.append("/");
                    sb_flightTag.append("/");
                    // Only the three whole-trip lists use the route-type separator. Flight
                    // numbers, terminals, times, route classes and tags always use "/".
                    sb_wholeIti.append(split);
                    sb_wholeFltNbr.append(split);
                    sb_aircraft.append(split);
                }
                sb_flightNo.append(segment.flightNo);
                sb_wholeFltNbr.append(segment.flightNo);
                sb_depTerminal.append(segment.flightDep + "-" + segment.flightTerminal);
                sb_arrTerminal.append(segment.flightArr + "-" + segment.flightHTerminal);
                // Keeps the first five characters of each planned time. For example, "08:30:00"
                // and "10:45:00" give "08:30-10:45". A time shorter than five characters throws.
                sb_time.append(segment.flightDeptimePlan.substring(0, 5) + "-" + segment.flightArrtimePlan.substring(0, 5));
                AirPortModel departAirport = AppConfigHolder.getAppConfig().getAirPortByCode(segment.flightDep);
                AirPortModel arriveAirport = AppConfigHolder.getAppConfig().getAirPortByCode(segment.flightArr);
                sb_routeClass.append(departAirport.getCityEvent() + arriveAirport.getCityEvent());
                sb_wholeIti.append(segment.flightDep + "-" + segment.flightArr);
                sb_aircraft.append(segment.flightModel + segment.flightModelType);
                // The counter is incremented before the tag is written, so leg numbers start at 1.
                i++;
                sb_flightTag.append("第" + i + "程-A::");
                // Each leg's tag has slot A for the express-route flag, B for Wi-Fi when
                // getWifiDrawableId is not negative, and C for the food type. For example, two
                // legs give "第1程-A::…_B::…_C::…/第2程-A::…".
                if (segment.isExpressFlight()) {
                    sb_flightTag.append("本司快线");
                }
                sb_flightTag.append("_B::");
                if (segment.getWifiDrawableId() >= 0) {
                    sb_flightTag.append("机上Wi-Fi");
                }
                sb_flightTag.append("_C::");
                if (!TextHelper.isBlankOrNull(segment.foodType)) {
                    sb_flightTag.append(segment.foodType);
                    // foodType keeps the last non-blank value across legs. It is used only in the
                    // dravofen-minor label.
                    foodType = segment.foodType;
                }
            }
            // Cabin ids from every cabin are joined with ",". Promotions are collected from the
            // last cabin only.
            if (ListUtils.isNotEmpty(flightCabins)) {
                for (int i2 = 0; i2 < flightCabins.size(); i2++) {
                    PelraVelModel cabin = (PelraVelModel) flightCabins.get(i2);
                    if (i2 != 0) {
                        sb_cabin.append(",");
                    }
                    sb_cabin.append(cabin.newFFCabinId);
                    // promotions are taken from the last cabin only
                    if (flightCabins.size() - 1 == i2) {
                        PelraVelModel.KillModel msMap = cabin.msMap;
                        if (msMap != null && !TextHelper.isBlankOrNull(msMap.id)) {
                            promoList.add("秒杀");
                        }
                        if (!TextHelper.isBlankOrNull(cabin.doubleSeatName)) {
                            promoList.add(cabin.doubleSeatName);
                        }
                        if (!TextHelper.isBlankOrNull(cabin.groupName)) {
                            promoList.add(cabin.groupName);
                        }
                        if (!TextHelper.isBlankOrNull(cabin.fastChannel)) {
                            promoList.add(cabin.fastChannel);
                        }
                        if (!TextHelper.isBlankOrNull(cabin.twotankfood)) {
                            promoList.add(cabin.twotankfood);
                        }
                        if (!TextHelper.isBlankOrNull(cabin.lTName)) {
                            promoList.add(cabin.lTName);
                        }
                        if (ListUtils.isNotEmpty(cabin.acivityNameListLeft)) {
                            for (PelraVelModel.ActivityNameModel activityName : cabin.acivityNameListLeft) {
                                promoList.add(TextHelper.emptyIfBlank(activityName.acivity_Name));
                            }
                        }
                        if (!TextHelper.isBlankOrNull(cabin.pcName)) {
                            promoList.add(cabin.pcName);
                        }
                        if (ListUtils.isNotEmpty(promoList)) {
                            for (int i3 = 0; i3 < promoList.size(); i3++) {
                                String promo = (String) promoList.get(i3);
                                if (!TextHelper.isBlankOrNull(promo)) {
                                    // The prefix indexing is the same as in trackCabinPromoPopup:
                                    // the position in promoList picks the prefix, even for skipped
                                    // blank entries.
                                    sb_promo.append(AnalyticsUtils.LABEL_PREFIXES[i3] + promo);
                                }
                            }
                        } else {
                            sb_promo.append("none");
                        }
                    }
                }
                // For a fly-booking last cabin, additionalPromo is the activity title or a fixed
                // one-character fallback when the title is blank, then "-", then the activity
                // name. For example, a blank title and name N give the fallback followed by "-N".
                PelraVelModel lastCabin = (PelraVelModel) flightCabins.get(flightCabins.size() - 1);
                if (lastCabin.isFlyBooking()) {
                    FlyBindingModel flySelectModel = lastCabin.getFlySelectModel();
                    String title = TextHelper.emptyIfBlank(flySelectModel.acivityTitle);
                    outputBundle.putString("additionalPromo",
                            (!TextHelper.isBlankOrNull(title) ? title : "享") + "-" + TextHelper.emptyIfBlank(flySelectModel.acivity_Name));
                }
            }
            boolean isUmBook = TextHelper.contentEquals3(extras.getString("isUMBook"), "1");
            StringBuilder sb_label = new StringBuilder();
            // Dravofen-minor bookings send food, application status and the go-to-pay step.
            // Other bookings send flights, terminals, times and the total price.
            if (isUmBook) {
                // The dravofen-minor label records the food type, whether the application is
                // filled in (based on getUmPassengerInfo being non-null), and the go-to-pay step.
                sb_label.append("A::" + foodType);
                sb_label.append("_B::是_C::");
                sb_label.append(activity.getUmPassengerInfo() != null ? "已填写" : "未填写");
                sb_label.append("_D::去支付");
            } else {
                // Other bookings record flight numbers, departure and arrival terminals, times,
                // and the priced total from getPriceResp.
                sb_label.append("A::" + sb_flightNo);
                sb_label.append("_B::" + sb_depTerminal);
                sb_label.append("_C::" + sb_arrTerminal);
                sb_label.append("_D::" + sb_time);
                sb_label.append("_E::" + activity.getPriceResp().getTotalPriceAmount());
            }
            // An empty segment list throws here, so every booking-progress event needs at least
            // one segment.
            TicketFlightSegModel firstSegment = segments.get(0);
            TicketFlightSegModel lastSegment = segments.get(segments.size() - 1);
            outputBundle.putString("routeType", routeType);
            outputBundle.putString("routeClass", sb_routeClass.toString());
            outputBundle.putString("firstdepDate", firstSegment.flightDepdatePlan);
            outputBundle.putString("DepAirport", firstSegment.flightDep);
            outputBundle.putString("ArrAirport", lastSegment.flightArr);
            outputBundle.putString("wholeIti", sb_wholeIti.toString());
            outputBundle.putString("wholefltNbr", sb_wholeFltNbr.toString());
            outputBundle.putString("wholeaircftTp", sb_aircraft.toString());
            outputBundle.putString("wholeclass", sb_cabin.toString());
            outputBundle.putString("promoInfo", sb_promo.toString());
            outputBundle.putString("flightTag", sb_flightTag.toString());
            outputBundle.putString("upgradeInfo", activity.getEventInfo());
            // Callers that pass skipActualPrice true leave actualPrice unset, so any value already
            // in their bundle is kept.
            if (!skipActualPrice) {
                outputBundle.putString("actualPrice", "" + activity.getPayableTotal());
            }
            outputBundle.putString("orderDiscount", activity.getCouponText());
            // When the intent has no entranceFrom extra, the search page is sent as the entrance.
            outputBundle.putString("entranceFrom", extras.getString("entranceFrom", "航班搜索页"));
            outputBundle.putString("category", category);
            outputBundle.putString("action", action);
            outputBundle.putString("label", sb_label.toString());
            AnalyticsUtils.sendBundleEvent("TicketBook_Progress", outputBundle);
        } catch (Exception e) {
        }
    }

    /**
     * Builds an add_to_cart bundle with one item per booked trip, using intent extras and the
     * priced segments. Parsing non-numeric passenger counts, missing lists, or fewer trips or
     * priced segments than cabins throws, and the catch drops the event.
     */
    public static void trackTicketBookAddToCart(TicketBookConfirmActivity activity, TicketPriceRespModel priceModel) {
        try {
            Bundle extras = activity.getIntent().getExtras();
            // Missing counts default to "0". For example, adults 2, children 1 and infants 0 give
            // totalNbr 3, which becomes each item's quantity.
            int adultNbr = Integer.parseInt(extras.getString("adtNumber", "0"));
            int chdNbr = Integer.parseInt(extras.getString("childNumber", "0"));
            int infNbr = Integer.parseInt(extras.getString("infNumber", "0"));
            String pwdMwdType = extras.getString("pwdMwdType");
            String category_party = "个人";
            if (TicketBookHelper.isPwmdType(pwdMwdType)) {
                category_party = "残疾军人、警察";
            }
            int totalNbr = adultNbr + chdNbr + infNbr;
            String isInterNational = extras.getString("isInterNational", "");
            List flightTrips = (List) extras.getSerializable("flightTrips");
            List flightCabins = (List) extras.getSerializable("flightCabins");
            StringBuilder sb_num = new StringBuilder();
            StringBuilder sb_flightClass = new StringBuilder();
            StringBuilder sb_nbrTotal = new StringBuilder();
            StringBuilder sb_variant = new StringBuilder();
            StringBuilder sb_category = new StringBuilder();
            StringBuilder sb_tripFlightNo = new StringBuilder();
            StringBuilder sb_tripRoute = new StringBuilder();
            String tripType = extras.getString("tripType", "");
            // Trip type "1" is single, "3" is round trip, and everything else, including "2", is
            // multi-trip.
            String type_nbr = TextHelper.contentEquals3(tripType, "1") ? "单程" : TextHelper.contentEquals3(tripType, "3") ? "往返" : "多程";
            ArrayList<Bundle> items = new ArrayList<>();
            int segmentIndex = 0;
            // Trips are indexed by cabin position, so flightTrips must have at least as many
            // entries as flightCabins.
            for (int i3 = 0; i3 < flightCabins.size(); i3++) {
                List<TicketFlightSegModel> flightSegmentList = ((TicketFlightInfoModel) flightTrips.get(i3)).flightSegmentList;
                TicketFlightSegModel firstSegment = null;
                int i4 = 0;
                while (i4 < flightSegmentList.size()) {
                    TicketFlightSegModel segment = flightSegmentList.get(i4);
                    PelraVelModel cabin = (PelraVelModel) flightCabins.get(i3);
                    // The first segment of each trip resets the per-trip flight-number and route
                    // builders, which later segments extend with "-" or "/-".
                    if (i4 == 0) {
                        sb_tripFlightNo = new StringBuilder();
                        sb_tripRoute = new StringBuilder();
                        sb_tripFlightNo.append(segment.flightNo);
                        firstSegment = segment;
                    } else {
                        sb_num.append("/");
                        sb_flightClass.append("/");
                        sb_variant.append("/");
                        sb_category.append("/");
                        sb_tripRoute.append("/");
                        sb_tripFlightNo.append("-" + segment.flightNo);
                        sb_tripRoute.append("-");
                    }
                    sb_num.append(segment.flightDep + "-" + segment.flightArr);
                    sb_flightClass.append(segment.flightNo);
                    sb_variant.append(segment.flightModel);
                    sb_category.append(cabin.newFFCabinId);
                    sb_tripRoute.append(segment.flightDep + "-" + segment.flightArr);
                    // An item is emitted only at a trip's last segment, so a connection of two
                    // segments becomes one item whose route runs from the first departure to the
                    // last arrival.
                    if (i4 == flightSegmentList.size() - 1) {
                        StringBuilder itemId = new StringBuilder().append("A::" + sb_tripFlightNo).append("_B::")
                                .append("_C::" + i3).append("_D::" + firstSegment.flightDepdatePlan)
                                .append("_E::" + firstSegment.flightDep + "-" + segment.flightArr)
                                .append("_F::" + firstSegment.flightDeptimePlan).append("_G::" + type_nbr)
                                .append("_H::" + firstSegment.flightDep + "-" + segment.flightArr);
                        // segmentIndex counts segments across all trips, not within one. For
                        // example, trips of 2 and 1 segments emit items using tripSegmentList
                        // indexes 1 and 2.
                        TicketBookTripSegModel tripSeg = priceModel.tripSegmentList.get(segmentIndex);
                        StringBuilder itemVariant = new StringBuilder().append("A::" + segment.flightModel)
                                .append("_B::" + segment.flightNo).append("_C::" + cabin.newFFCabinId)
                                .append("_D::" + tripSeg.bookingClass).append("_E::" + category_party);
                        StringBuilder itemCategory = new StringBuilder()
                                .append(TextHelper.contentEquals3(isInterNational, "1") ? "国际航班" : "国内航班");
                        AirPortModel departAirport = AppConfigHolder.getAppConfig().getAirPortByCode(firstSegment.flightDep);
                        AirPortModel arriveAirport = AppConfigHolder.getAppConfig().getAirPortByCode(segment.flightArr);
                        itemCategory.append("/" + departAirport.nationalityId + "-" + arriveAirport.nationalityId)
                                .append("/" + firstSegment.flightDep + "-" + segment.flightArr);
                        Bundle itemBundle = new Bundle();
                        itemBundle.putString("item_id", itemId.toString());
                        itemBundle.putString("item_name", sb_tripRoute.toString());
                        itemBundle.putString("item_category", itemCategory.toString());
                        itemBundle.putString("item_variant", itemVariant.toString());
                        itemBundle.putString("item_brand", segment.flightCompany);
                        // Every item carries the same getFallbackFareAmount price and the total
                        // passenger count.
                        itemBundle.putDouble("price", activity.getFallbackFareAmount());
                        itemBundle.putString("currency", "CNY");
                        itemBundle.putLong("quantity", totalNbr);
                        items.add(itemBundle);
                    }
                    i4++;
                    segmentIndex++;
                }
            }
            Bundle bundle = new Bundle();
            // Only the adult, child and infant counts vary. The remaining slots are fixed at zero.
            sb_nbrTotal.append("A::adt-" + adultNbr).append("_B::chd-" + chdNbr)
                    .append("_C::inf-" + infNbr).append("_D::dsp-0").append("_E::dpo-0").append("_F::stu-0")
                    .append("_G::b15-0");
            bundle.putParcelableArrayList("items", items);
            bundle.putString("wholeIti", sb_num.toString());
            bundle.putString("wholefltNbr", sb_flightClass.toString());
            bundle.putString("nbrTotal", sb_nbrTotal.toString());
            bundle.putString("wholeaircftTp", sb_variant.toString());
            bundle.putString("mileage", "0");
            bundle.putString("wholeclass", sb_category.toString());
            bundle.putString("orderType", "销售客票");
            AnalyticsUtils.sendBundleEvent("add_to_cart", bundle);
        } catch (Exception e) {
        }
    }

    /**
     * Reads the selected product entry and its first sub-entry. An out-of-range selection or an
     * empty sub-list throws and the catch drops the event.
     */
    public static void trackTwoCityPayNowClick(MelvoTiaModel model) {
        try {
            String A = "A::";
            String B = "_B::";
            String C = "_C::";
            String D = "_D::";
            String F = "_F::";

            MelvoTiaModel.LISTBean bean = (MelvoTiaModel.LISTBean) model.getLIST().get(model.getSelectIndex());
            String routeDetail = A + model.getDEPARTURE_AIRPORT() + "-" + model.getARRIVAL_AIRPORT();
            String dateLocation = B + model.getTRAVEL_START() + "-" + model.getTRAVEL_END();
            // A non-numeric product price becomes 0 through parseIntOrZero, not an exception.
            String embeddingLocation = C + TextHelper.parseIntOrZero(bean.getPRODUCT_PRICE());
            MelvoTiaModel.LISTBean.SUBINFOLISTBean subBean = (MelvoTiaModel.LISTBean.SUBINFOLISTBean) bean.getSUB_INFO_LIST().get(0);
            // The _D:: prefix appears twice. For example, amount 10 and count 5 give
            // "_D::10_D::5".
            String titleDuration = D + subBean.getAMOUNT() + D + subBean.getNUM();
            String reprintNbr = routeDetail + dateLocation + embeddingLocation + titleDuration + F + "立即支付";

            AnalyticsUtils.trackEventSimple("TwoCityPayNowPage_Click", "双城次卡立即购买页", "TwoCityPayNow_Click", reprintNbr);
        } catch (Exception ignore) {
            /* empty */
        }
    }

    /**
     * Builds an add_to_cart bundle for an extra-luggage order from the cached service list,
     * sending exactly one item for one adult. An empty cache returns without sending anything.
     */
    public static void trackSpecialServiceBookingCheck(String price, String mileage) {
        try {
            List<SpecialServiceInfoModel> paramsInfo = SpecialServiceCache.getInstance().getServiceInfos();
            if (!ListUtils.isNotEmpty(paramsInfo)) {
                return;
            }
            SpecialServiceInfoModel firstMode = paramsInfo.get(0);
            SpecialServiceInfoModel lastMode = paramsInfo.get(paramsInfo.size() - 1);
            String isInTer = firstMode.isInter;


            StringBuilder sb_flightClass = new StringBuilder();
            StringBuilder sb_num = new StringBuilder();
            StringBuilder sb_category = new StringBuilder();
            StringBuilder sb_variant = new StringBuilder();

            // The whole-trip lists hold the first and last entries only. With a single entry both
            // come from it, giving "X-Y/X-Y".
            sb_num.append(firstMode.departure_code).append("-").append(firstMode.arrive_code);
            sb_flightClass.append(firstMode.getFlightNum());
            sb_variant.append(firstMode.planeStyle);
            sb_category.append(firstMode.cabin);

            if (ListUtils.isNotEmpty(paramsInfo)) {
                sb_num.append("/").append(lastMode.departure_code).append("-").append(lastMode.arrive_code);
                sb_flightClass.append("/").append(lastMode.getFlightNum());
                sb_variant.append("/").append(lastMode.planeStyle);
                sb_category.append("/").append(lastMode.cabin);
            }

            // item_id(机票)第一个行程的信息
            StringBuilder sb_item_id = new StringBuilder();
            String depDate = firstMode.departure_date;
            sb_item_id.append("A::").append(depDate).append("_B::");
            sb_item_id.append(firstMode.departure_code).append("-").append(lastMode.arrive_code);
            sb_item_id.append("_C::").append(firstMode.departure_time);
            String isChinaOnly = "国内航班";
            // Only an isInter of exactly "0" counts as domestic. Null or any other value is
            // treated as international.
            if (!TextHelper.contentEquals3("0", isInTer)) {
                isChinaOnly = "国际航班";
            }
            sb_item_id.append("_D::").append(isChinaOnly);
            sb_item_id.append("_E::").append(firstMode.departure_code).append("-").append(lastMode.arrive_code);

            AirPortModel fmAirPort = AppConfigHolder.getAppConfig().getAirPortByCode(firstMode.departure_code);
            AirPortModel lmAirPort = AppConfigHolder.getAppConfig().getAirPortByCode(lastMode.arrive_code);

            sb_item_id.append("_F::").append(fmAirPort.nationalityId).append("-").append(lmAirPort.nationalityId);
            sb_item_id.append("_G:::").append("额外行李");

            // item_name
            StringBuilder sb_item_name = new StringBuilder();
            sb_item_name.append("A::").append(firstMode.getFlightNum());
            // The ticket number is encoded before it goes into item_name.
            sb_item_name.append("_B::").append(TicketUtils.encodeId(firstMode.ticket_num));

            // item_variant
            StringBuilder sb_item_variant = new StringBuilder();
            sb_item_variant.append("A::").append(firstMode.planeStyle);
            sb_item_variant.append("_B::").append(firstMode.getFlightNum());

            sb_item_variant.append("_C::").append(firstMode.cabinName);
            sb_item_variant.append("_D::").append(firstMode.cabin);
            sb_item_variant.append("_E::");
            sb_item_variant.append("_F::");
            sb_item_variant.append("_G::");


            StringBuilder sb_item_category = new StringBuilder();
            sb_item_category.append(isChinaOnly);
            sb_item_category.append("/").append(fmAirPort.nationalityId).append("-").append(lmAirPort.nationalityId);
            sb_item_category.append("/").append(firstMode.departure_code).append("-").append(lastMode.arrive_code);

            Bundle singArticleBundle = new Bundle();

            singArticleBundle.putString("item_id", sb_item_id.toString());
            singArticleBundle.putString("item_name", sb_item_name.toString());
            singArticleBundle.putString("item_category", sb_item_category.toString());
            singArticleBundle.putString("item_variant", sb_item_variant.toString());

            singArticleBundle.putString("item_brand", firstMode.airlinecode);
            // A price that does not parse as a double throws and the catch drops the event.
            double original_price = Double.parseDouble(price);
            singArticleBundle.putDouble("price", original_price);
            singArticleBundle.putString("currency", "CNY");
            singArticleBundle.putLong("quantity", 1);

            // The passenger slots are fixed to one adult with every other count zero.
            StringBuilder sb_nbrTotal = new StringBuilder();
            String isAdult = "A::adt-1";
            sb_nbrTotal.append(isAdult).append("_B::").append("chd-0").append("_C::").append("inf-0")
                    .append("_D::").append("dsp-0").append("_E::").append("dpo-0").append("_F::")
                    .append("stu-0").append("_G::").append("b15-0");

            Bundle singleBundle = new Bundle();
            ArrayList<Bundle> items = new ArrayList<>();
            items.add(singArticleBundle);
            singleBundle.putParcelableArrayList("items", items);
            singleBundle.putString("wholeIti", sb_num.toString());
            singleBundle.putString("wholefltNbr", sb_flightClass.toString());
            singleBundle.putString("nbrTotal", sb_nbrTotal.toString());
            singleBundle.putString("wholeaircftTp", sb_variant.toString());
            singleBundle.putString("mileage", mileage);
            singleBundle.putString("wholeclass", sb_category.toString());
            singleBundle.putString("orderType", "额外行李");

            AnalyticsUtils.sendBundleEvent("add_to_cart", singleBundle);

        } catch (Exception e) {
        }
    }

    /**
     * Builds the reward-flight reserve click for one selected flight, with an "A::…_H::" label and
     * nationality and city-event extras. A null cabin or airport throws and the catch drops the
     * event.
     */
    public static void trackBriroZaFlightClick(BriroZaModel ticketModel, MileageFlightModel mileageFlightModel) {
        try {
            String A = "A::";
            String B = "_B::";
            String C = "_C::";
            String D = "_D::";
            String E = "_E::";
            String F = "_F::";
            String G = "_G::";
            String H = "_H::";

            String flightNo = A + mileageFlightModel.flightNo;
            String carrier = B + mileageFlightModel.carrier;
            String airCraft = C + mileageFlightModel.airCraft;
            String routeClass = D + mileageFlightModel.orgAirport + "-" + mileageFlightModel.dstAirport;
            String dstRoute = E + mileageFlightModel.depTime;
            MileageFlightModel.CabinsEntity selectCabin = mileageFlightModel.getSelectCabin();
            String category_quickly = F + selectCabin.classCode;

            // Single trip gives OW, go-and-back gives RT, and every other layout stays MT.
            String routeType = "MT";/*多程*/
            if (ticketModel.isSingleTrip()) {
                routeType = "OW"; //单程
            } else if (ticketModel.isGoBackTrip()) {
                routeType = "RT";//往返
            }
            String itemCategory = G + ticketModel.getSelectFlightSize();
            String location = H + "订";
            // For example, F1 on carrier C, aircraft M, AAA to BBB, time t, class Y and 2 selected
            // flights give "A::F1_B::C_C::M_D::AAA-BBB_E::t_F::Y_G::2_H::" followed by a fixed
            // reserve text.
            String nbrClass = flightNo + carrier + airCraft + routeClass + dstRoute + category_quickly + itemCategory + location;
            AirPortModel airPortModel1 = AppConfigHolder.getAppConfig().getAirPortByCode(mileageFlightModel.orgAirport);
            AirPortModel airPortModel2 = AppConfigHolder.getAppConfig().getAirPortByCode(mileageFlightModel.dstAirport);
            String routeDetail = airPortModel1.nationalityId + "-" + airPortModel2.nationalityId;
            String firstDepInterface = airPortModel1.getCityEvent() + airPortModel2.getCityEvent();
            trackRewardFlightReserveRouteClick(routeType, nbrClass, routeDetail, firstDepInterface);
        } catch (Exception e) {
        }
    }

    /**
     * Adds the adult and child mileage fares times their passenger counts, skipping any fare that
     * is null, and returns 0 for a null model. For example, adult fare 10000 × 2 plus child fare
     * 7500 × 1 gives 27500. The arithmetic is plain int.
     */
    public static int calculateMileageTotal(MileagePriceModel priceModel, int adtNumber, int chdNumber) {
        int mileageCost = 0;
        if (priceModel != null) {
            MileagePriceModel.FareBean adultFires = priceModel.adultFare;
            MileagePriceModel.FareBean childFires = priceModel.childFare;
            if (adultFires != null) {
                mileageCost = adultFires.mileageFare * adtNumber;
            }
            if (childFires != null) {
                mileageCost += childFires.mileageFare * chdNumber;
            }
        }
        return mileageCost;
    }

    /**
     * Builds one reward-ticket commerce item. The trip is one-way when dstModel is null, and that
     * choice sets slot C ("1" or "2") and slot G. Price is always 0.00 and quantity is the
     * passenger total.
     */
    private static Bundle buildMileageItemBundle(MileageFlightModel originModel, MileageFlightModel dstModel, int totalQuantity, String isInter) {
        boolean isOneWay = dstModel == null;

        StringBuilder sb_item_id = new StringBuilder();
        sb_item_id.append("A::").append(originModel.carrier).append(originModel.flightNo);
        sb_item_id.append("_B::");
        sb_item_id.append("_C::").append(isOneWay ? "1" : "2");
        sb_item_id.append("_D::").append(originModel.depDate);
        sb_item_id.append("_E::").append(originModel.orgAirport).append("-").append(originModel.dstAirport);
        sb_item_id.append("_F::").append(originModel.depTime);
        sb_item_id.append("_G::").append(isOneWay ? "单程" : "往返");
        sb_item_id.append("_H::").append(originModel.orgAirport).append("-").append(originModel.dstAirport);

        StringBuilder sb_item_name = new StringBuilder();
        sb_item_name.append(originModel.orgAirport).append("-").append(originModel.dstAirport);
        // Only item_name uses dstModel's airports. Every other field comes from originModel.
        if (dstModel != null) {
            sb_item_name.append("/").append(dstModel.orgAirport).append("-").append(dstModel.dstAirport);
        }

        StringBuilder sb_item_variant = new StringBuilder();
        sb_item_variant.append("A::").append(originModel.airCraft);
        sb_item_variant.append("_B::").append(originModel.flightNo);
        MileageFlightModel.CabinsEntity cabins = originModel.getSelectCabin();
        sb_item_variant.append("_C::").append(cabins.classCodeFull);
        sb_item_variant.append("_D::").append(cabins.classCode);
        sb_item_variant.append("_E::").append("奖励客票");

        StringBuilder sb_item_category = new StringBuilder();
        boolean isDomestic = TextHelper.contentEquals3("0", isInter);
        sb_item_category.append(isDomestic ? "国内航班" : "国际航班");
        AirPortModel oAirport = AppConfigHolder.getAppConfig().getAirPortByCode(originModel.orgAirport);
        AirPortModel dAirport = AppConfigHolder.getAppConfig().getAirPortByCode(originModel.dstAirport);
        sb_item_category.append("/").append(oAirport.nationalityId).append("-").append(dAirport.nationalityId);
        sb_item_category.append("/").append(originModel.orgAirport).append("-").append(originModel.dstAirport);

        Bundle singleItemsBundle = new Bundle();
        singleItemsBundle.putString("item_id", sb_item_id.toString());
        singleItemsBundle.putString("item_name", sb_item_name.toString());
        singleItemsBundle.putString("item_category", sb_item_category.toString());
        singleItemsBundle.putString("item_variant", sb_item_variant.toString());

        singleItemsBundle.putString("item_brand", originModel.carrier);
        double origin_price = 0.00;
        singleItemsBundle.putDouble("price", origin_price);
        singleItemsBundle.putString("currency", "CNY");
        long quantity = totalQuantity;
        singleItemsBundle.putLong("quantity", quantity);
        return singleItemsBundle;
    }


    /**
     * Reads the booked reward trip from the intent and sends add_to_cart with one or two items,
     * depending on how many flights were selected. Non-numeric passenger counts or missing models
     * throw and the catch drops the event.
     */
    public static void trackMileageAddToCart(MileageBTicketActivity mWeakActivity, MileagePriceModel priceModel) {
        try {
            Bundle extras = mWeakActivity.getIntent().getExtras();
            BriroZaModel ticketModel = (BriroZaModel) extras.getSerializable("bookFlightInfo");
            String eventName = "add_to_cart";

            String isInter = ticketModel.getIsInternational();
            int adultNbr = Integer.parseInt(ticketModel.getAdtNumber());
            int chdNbr = Integer.parseInt(ticketModel.getChdNumber());
            int totalNbr = adultNbr + chdNbr;

            MileageFlightModel originModel = (MileageFlightModel) ticketModel.getSelectFlightModels().get(0);
            MileageFlightModel dstModel = null;
            // A second item and a second leg in every list are added only when at least two
            // flights are selected.
            if (ticketModel.getSelectFlightSize() >= 2) {
                dstModel = (MileageFlightModel) ticketModel.getSelectFlightModels().get(1);
            }
            MileageFlightModel.CabinsEntity cabins = originModel.getSelectCabin();

            StringBuilder sb_nbrTotal = new StringBuilder();
            StringBuilder sb_num = new StringBuilder();
            StringBuilder sb_flightClass = new StringBuilder();
            StringBuilder sb_variant = new StringBuilder();
            StringBuilder sb_category = new StringBuilder();

            String num = originModel.orgAirport + "-" + originModel.dstAirport;
            sb_num.append(num);
            String flightClass = originModel.carrier + originModel.flightNo;
            sb_flightClass.append(flightClass);
            sb_variant.append(originModel.airCraft);
            sb_category.append(cabins.classCode);

            Bundle singleMileageBundle = new Bundle();
            ArrayList<Bundle> items = new ArrayList<>();
            Bundle originBundle = buildMileageItemBundle(originModel, dstModel, totalNbr, isInter);
            items.add(originBundle);
            if (dstModel != null) {
                MileageFlightModel.CabinsEntity dstCabins = dstModel.getSelectCabin();
                sb_num.append("/").append(dstModel.orgAirport).append("-").append(dstModel.dstAirport);
                sb_flightClass.append("/").append(dstModel.carrier).append(dstModel.flightNo);
                sb_variant.append("/").append(dstModel.airCraft);
                sb_category.append("/").append(dstCabins.classCode);
                Bundle dstBundle = buildMileageItemBundle(dstModel, dstModel, totalNbr, isInter);
                items.add(dstBundle);
            }

            sb_nbrTotal.append("A::adt-").append(adultNbr).append("_B::chd-").append(chdNbr)
                    .append("_C::inf-0")
                    .append("_D::").append("dsp-0").append("_E::").append("dpo-0").append("_F::")
                    .append("stu-0").append("_G::").append("b15-0");

            // The mileage extra is the total from calculateMileageTotal, sent as text.
            int total = calculateMileageTotal(priceModel, adultNbr, chdNbr);


            singleMileageBundle.putParcelableArrayList("items", items);
            singleMileageBundle.putString("wholeIti", sb_num.toString());
            singleMileageBundle.putString("wholefltNbr", sb_flightClass.toString());
            singleMileageBundle.putString("nbrTotal", sb_nbrTotal.toString());
            singleMileageBundle.putString("wholeaircftTp", sb_variant.toString());
            singleMileageBundle.putString("mileage", String.valueOf(total));
            singleMileageBundle.putString("wholeclass", sb_category.toString());
            singleMileageBundle.putString("orderType","奖励客票");

            AnalyticsUtils.sendBundleEvent(eventName, singleMileageBundle);

        } catch (Exception e) {
        }
    }

    /**
     * Builds a group-buying add_to_cart with one item per flight. An empty or null list still
     * sends the event, with no items and empty lists.
     */
    public static void trackNorviTecAddToCart(List<GroupFlightModel.FfListBean.FlightListBean> flightModelList, NorviTecConfirmActivity mWeekActivity) {
        try {
            String eventName = "add_to_cart";
            Bundle singleItemsBundle = new Bundle();
            ArrayList<Bundle> bundles = new ArrayList<>();

            StringBuilder sb_num = new StringBuilder();
            StringBuilder sb_flightClass = new StringBuilder();
            StringBuilder sb_variant = new StringBuilder();
            StringBuilder sb_category = new StringBuilder();

            if (ListUtils.isNotEmpty(flightModelList)) {


                String tripType = mWeekActivity.getIntent().getExtras().getString("tripType", "");
                String business_type_punch = "往返";
                // Here "1" means single, "2" means multi-trip, and any other value, including a
                // missing one, means round trip.
                if (TextHelper.contentEquals3(tripType, "1"))
                    business_type_punch = "单程";
                else if (TextHelper.contentEquals3(tripType, "2"))
                    business_type_punch = "多程";

                GroupFlightModel.FfListBean.FlightListBean originBean = flightModelList.get(0);
                GroupFlightModel.FfListBean.FlightListBean lastBean = flightModelList.get(flightModelList.size() - 1);

                GroupFlightModel.FfListBean.FlightListBean currentBean;
                for (int i = 0; i < flightModelList.size(); i++) {
                    currentBean = flightModelList.get(i);
                    if (i != 0) {
                        sb_num.append("/");
                        sb_flightClass.append("/");
                        sb_variant.append("/");
                        sb_category.append("/");
                    }
                    sb_num.append(currentBean.org).append("-").append(currentBean.dst);
                    sb_flightClass.append(currentBean.flightNo);
                    sb_variant.append(currentBean.flightModel);
                    sb_category.append(currentBean.seatClass);

                    StringBuilder itemVariantStrBuilder = new StringBuilder();
                    itemVariantStrBuilder.append("A::").append(currentBean.flightModel);
                    itemVariantStrBuilder.append("_B::").append(currentBean.flightNo);
                    itemVariantStrBuilder.append("_C::").append(currentBean.seatClass);
                    itemVariantStrBuilder.append("_D::").append(currentBean.lowClassName);
                    itemVariantStrBuilder.append("_E::").append("团购客票");

                    StringBuilder itemCategoryStrBuilder = new StringBuilder();
                    AirPortModel departCity = AppConfigHolder.getAppConfig().getAirPortByCode(currentBean.org);
                    AirPortModel arriveCity = AppConfigHolder.getAppConfig().getAirPortByCode(currentBean.dst);

                    // A flight is domestic only when neither airport has cityType "1".
                    if (!TextHelper.contentEquals3(departCity.cityType, "1") && !TextHelper.contentEquals3(arriveCity.cityType, "1"))
                        itemCategoryStrBuilder.append("国内航班");
                    else itemCategoryStrBuilder.append("国际航班");

                    itemCategoryStrBuilder.append("/").append(departCity.nationalityId).append("-").append(arriveCity.nationalityId);
                    itemCategoryStrBuilder.append("/").append(departCity.cityName).append("-").append(arriveCity.cityName);


                    Bundle singleBundle = new Bundle();

                    StringBuilder itemId = new StringBuilder();
                    itemId.append("A::");
                    itemId.append(currentBean.flightNo);

                    itemId.append("_B::");

                    itemId.append("_C::").append(i);

                    itemId.append("_D::").append(currentBean.departureDate);

                    itemId.append("_E::").append(currentBean.org).append("-").append(currentBean.dst);
                    itemId.append("_F::").append(currentBean.departureTime);
                    itemId.append("_G::").append(business_type_punch);
                    itemId.append("_H::").append(currentBean.org).append("-").append(currentBean.dst);

                    singleBundle.putString("item_id", itemId.toString());

                    // Every item gets the same name: the first flight's origin to the last
                    // flight's destination.
                    singleBundle.putString("item_name", originBean.org + "-" + lastBean.dst);
                    singleBundle.putString("item_category", itemCategoryStrBuilder.toString());
                    singleBundle.putString("item_variant", itemVariantStrBuilder.toString());

                    singleBundle.putString("item_brand", "CA");
                    // Each item carries the full calcTotalPrice and the full passenger count, not
                    // a per-flight share.
                    double priceTotalStr = mWeekActivity.calcTotalPrice();
                    singleBundle.putDouble("price", priceTotalStr);
                    singleBundle.putString("currency", "CNY");
                    long quantity = mWeekActivity.getPassengerSize();
                    singleBundle.putLong("quantity", quantity);
                    bundles.add(singleBundle);
                }
            }
            // This passenger string has six slots and no trailing _G:: slot.
            String nbrTotal = "A::adt-" + mWeekActivity.getAdultCount() + "_B::chd-" + mWeekActivity.getChildCount()
                    + "_C::inf-0_D::dsp-0_E::dpo-0_F::stu-0";

            long mileage = 0;
            singleItemsBundle.putParcelableArrayList("items", bundles);
            singleItemsBundle.putString("wholeIti", sb_num.toString());
            singleItemsBundle.putString("wholefltNbr", sb_flightClass.toString());
            singleItemsBundle.putString("nbrTotal", nbrTotal);
            singleItemsBundle.putString("mileage", mileage + "");
            singleItemsBundle.putString("wholeaircftTp", sb_variant.toString());
            singleItemsBundle.putString("wholeclass", sb_category.toString());
            singleItemsBundle.putString("orderType", "团购客票");

            AnalyticsUtils.sendBundleEvent(eventName, singleItemsBundle);

        } catch (Exception e) {
        }
    }

    /**
     * Maps a card type to a display name by checking the PayUtil predicates in order, so the first
     * match wins. A type that matches none of them returns an empty string.
     */
    public static String resolveCardTypeName(String cardType) {
        String cardTypeName = "";
        if (PayUtil.isCybsType(cardType)) {
            cardTypeName = "境外卡";
        } else if (PayUtil.isMPayType(cardType) || PayUtil.isYpthType(cardType)) {
            cardTypeName = "境内卡";
        } else if (PayUtil.isJPayType(cardType)) {
            cardTypeName = "借记卡";
        } else if (PayUtil.isAlipayType(cardType)) {
            cardTypeName = "支付宝";
        } else if (PayUtil.isXPayType(cardType)) {
            cardTypeName = "微信";
        } else if (PayUtil.isUnionPayType(cardType)) {
            cardTypeName = "云闪付";
        } else if (PayUtil.isQPayType(cardType)) {
            cardTypeName = "本司钱包";
        }
        return cardTypeName;
    }

    /**
     * Builds the booking-progress bundle for the pay page from the pay model. It sends step 6 when
     * paySucceeded is true and step 5 otherwise. A non-ticket model or an empty trip list throws
     * and the catch drops the event.
     */
    public static void trackTicketPayProgress(PayRequestModel payRequestModel, String paymentInfo, String payDuration, boolean paySucceeded) {
        try {
            TicketPayShowModel showObjectModel = (TicketPayShowModel) payRequestModel.showObject;
            List<PayShowBaseModel.TripModel> tripInfoList = showObjectModel.tripInfoList;
            int tripType = showObjectModel.getTripType();

            String routeType;
            String split;
            // Trip type 1 gives OW with "/", 3 gives RT with "/", and every other value gives MT
            // with "-/-". This matches the separator rule in trackTicketBookProgress.
            if (tripType == 1) {
                routeType = "OW";
                split = "/";
            } else if (tripType != 3) {
                routeType = "MT";
                split = "-/-";
            } else {
                routeType = "RT";
                split = "/";
            }
            StringBuilder sb_routeClass = new StringBuilder();
            StringBuilder sb_wholeIti = new StringBuilder();
            StringBuilder sb_wholeFltNbr = new StringBuilder();
            StringBuilder sb_flightNo = new StringBuilder();
            StringBuilder sb_depTerminal = new StringBuilder();
            StringBuilder sb_arrTerminal = new StringBuilder();
            StringBuilder sb_time = new StringBuilder();
            StringBuilder sb_aircraft = new StringBuilder();
            StringBuilder sb_cabin = new StringBuilder();

            PayShowBaseModel.TripModel originFirstTripModel = tripInfoList.get(0);
            PayShowBaseModel.TripModel originLastTripModel = tripInfoList.get(tripInfoList.size() - 1);

            for (int i = 0; i < tripInfoList.size(); i++) {
                if (i != 0) {
                    sb_flightNo.append("/");
                    sb_depTerminal.append("/");
                    sb_arrTerminal.append("/");
                    sb_time.append("/");
                    sb_routeClass.append("/");
                    sb_wholeIti.append(split);
                    sb_wholeFltNbr.append(split);
                    sb_aircraft.append(split);
                    // Cabin ids are joined with ",", as in trackTicketBookProgress, while the
                    // other per-trip lists use "/" or the route separator.
                    sb_cabin.append(",");
                }

                PayShowBaseModel.TripModel currentTripModel = tripInfoList.get(i);
                AirPortModel departModel = AppConfigHolder.getAppConfig().getAirPortByCode(currentTripModel.departCity);
                AirPortModel arriveModel = AppConfigHolder.getAppConfig().getAirPortByCode(currentTripModel.arriveCity);

                sb_routeClass.append(departModel.getCityEvent() + arriveModel.getCityEvent());
                sb_wholeIti.append(currentTripModel.departCity + "-" + currentTripModel.arriveCity);
                sb_depTerminal.append(currentTripModel.departCity + "-" + currentTripModel.flightTerminal);
                sb_arrTerminal.append(currentTripModel.arriveCity + "-" + currentTripModel.flightHTerminal);
                sb_time.append(currentTripModel.departTime + "-" + currentTripModel.arriveTime);
                sb_wholeFltNbr.append(currentTripModel.flightNo);
                sb_flightNo.append(currentTripModel.flightNo);
                // The aircraft entry is the flight model followed by the plan style, which
                // FlightTextUtils.wrapInParentheses wraps.
                sb_aircraft.append(currentTripModel.flightModel + FlightTextUtils.wrapInParentheses(currentTripModel.planStyle));
                sb_cabin.append(currentTripModel.cabinId);
            }
            StringBuilder sb_label = new StringBuilder().append("A::" + sb_flightNo).append("_B::" + sb_depTerminal)
                    .append("_C::" + sb_arrTerminal).append("_D::" + sb_time).append("_E::" + payRequestModel.getPayMoney());

            Bundle bundle = new Bundle();
            bundle.putString("routeType", routeType);
            bundle.putString("routeClass", sb_routeClass.toString());
            bundle.putString("firstdepDate", originFirstTripModel.departDate);
            bundle.putString("DepAirport", originFirstTripModel.departCity);
            bundle.putString("ArrAirport", originLastTripModel.arriveCity);
            bundle.putString("wholeIti", sb_wholeIti.toString());
            bundle.putString("wholefltNbr", sb_wholeFltNbr.toString());
            bundle.putString("wholeaircftTp", sb_aircraft.toString());
            bundle.putString("wholeclass", sb_cabin.toString());
            // Promo, tag and upgrade info are fixed at "none" here and the discount is empty,
            // since the pay model carries none of them.
            bundle.putString("promoInfo", "none");
            bundle.putString("flightTag", "none");
            bundle.putString("upgradeInfo", "none");
            bundle.putString("actualPrice", payRequestModel.getPayMoney());
            bundle.putString("orderDiscount", "");
            bundle.putString("payDuration", payDuration);
            bundle.putString("paymentInfo", paymentInfo);
            bundle.putString("entranceFrom", showObjectModel.getEventFrom());
            bundle.putString("category", "FlightPayPage");
            if (paySucceeded) {
                bundle.putString("action", "TicketBook_6_Success");
            } else {
                bundle.putString("action", "TicketBook_5_PayOrder");
            }
            bundle.putString("label", sb_label.toString());
            AnalyticsUtils.sendBundleEvent("TicketBook_Progress", bundle);
        } catch (Exception ignore) {
            /* empty */
        }
    }


    /**
     * Dispatches by showObject type: ticket orders go to the flight commerce events and
     * double-city-card orders to their own. Other types send nothing.
     */
    public static void dispatchPayEvent(PayRequestModel payRequestModel, String airCardType) {
        try {
            Object showObject = payRequestModel.showObject;
            if (showObject instanceof TicketPayShowModel) {
                sendFlightPayEvents(payRequestModel, airCardType);
            } else if (showObject instanceof DoublePayShowModel) {
                sendDoubleCardPurchaseEvent(payRequestModel, airCardType);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Builds a single-item double-city-card bundle. It becomes begin_checkout when airCardType is
     * blank and purchase otherwise. A non-numeric pay amount throws here, and the catch in
     * dispatchPayEvent drops the event.
     */
    private static void sendDoubleCardPurchaseEvent(PayRequestModel mOrderInfo, String airCardType) {
        DoublePayShowModel showObjectModel = (DoublePayShowModel) mOrderInfo.showObject;

        Bundle subSingleArticleBundle = new Bundle();

        String util_depin_stead = "-";
        StringBuilder sb_category = new StringBuilder();
        sb_category.append("A::").append(showObjectModel.startCity).append(util_depin_stead).append(showObjectModel.endCity);

        StringBuilder sb_category_useful = new StringBuilder();
        sb_category_useful.append("_B::").append("双城次卡").append(showObjectModel.startCity).append(util_depin_stead).append(showObjectModel.endCity);
        sb_category.append(sb_category_useful);

        subSingleArticleBundle.putString("item_id", sb_category.toString());
        subSingleArticleBundle.putString("item_name", showObjectModel.travelDate);
        StringBuilder category_string = new StringBuilder();
        // item_category is "amount/totalNumber". For example, 3 and 10 give "3/10".
        String category_string_length = showObjectModel.amount + "/" + showObjectModel.totalNumber;
        category_string.append(category_string_length);

        subSingleArticleBundle.putString("item_category", category_string.toString());
        subSingleArticleBundle.putString("item_variant", "双城次卡");
        subSingleArticleBundle.putString("item_brand", "");
        subSingleArticleBundle.putDouble("price", Double.parseDouble(mOrderInfo.getPayMoney()));
        subSingleArticleBundle.putString("currency", "CNY");
        subSingleArticleBundle.putLong("quantity", 1);
        Bundle outputBundle = new Bundle();
        // The item is stored as a nested Bundle with putBundle, not as a list.
        outputBundle.putBundle("items", subSingleArticleBundle);
        if (TextHelper.isBlankOrNull(airCardType)) {
            outputBundle.putString("transaction_id", TicketUtils.encodeId(mOrderInfo.registerNumber));
            AnalyticsUtils.sendBundleEvent("begin_checkout", outputBundle);
        } else {
            String order_pay_type = "Google Store - Online";
            outputBundle.putString("transaction_id", TicketUtils.encodeId(mOrderInfo.registerNumber));
            outputBundle.putString("affiliation", order_pay_type);
            outputBundle.putDouble("value", Double.parseDouble(mOrderInfo.getPayMoney()));
            outputBundle.putDouble("tax", 0.00);
            outputBundle.putDouble("shipping", 0.00);
            outputBundle.putString("currency", "CNY");
            outputBundle.putString("coupon", "");
            AnalyticsUtils.sendBundleEvent("purchase", outputBundle);
        }

    }

    /**
     * Builds one commerce item per trip of a ticket order from the pay model, then sends
     * begin_checkout when airCardType is blank or purchase otherwise. Any parse or lookup failure
     * throws and the catch drops the event.
     */
    private static void sendFlightPayEvents(PayRequestModel mOrderInfo, String airCardType) {
        try {
            TicketPayShowModel showObjectModel = (TicketPayShowModel) mOrderInfo.showObject;
            List<PayShowBaseModel.TripModel> tripInfoList = showObjectModel.tripInfoList;
            List<PayShowBaseModel.PassengerModel> passengerInfoList = showObjectModel.passengerList;

            boolean isInterNational = showObjectModel.isInterLine();

            int adultNbr = 0; //成人数
            int chdNbr = 0; //儿童数
            // Every passenger who is not an adult is counted as a child. Infants are always
            // reported as 0 below.
            for (PayShowBaseModel.PassengerModel pass : passengerInfoList) {
                if (FlagChecks.isAdult(pass.passengerType)) {
                    adultNbr++;
                } else {
                    chdNbr++;
                }
            }
            // A reward order ("99") takes priority, then a group channel. Otherwise the first
            // passenger with a pwmdNo decides: "MWD" gives the police label and any other type the
            // military label. With no such passenger the default personal label stays.
            String category_party = "个人";
            if (TextHelper.contentEquals3(mOrderInfo.serviceType, "99")) {
                category_party = "奖励客票";
            } else if (showObjectModel.isGroupChannel()) {
                category_party = "团购";
            } else { //dsp/dpo
                if (ListUtils.isNotEmpty(showObjectModel.passengerList)) {
                    for (PayShowBaseModel.PassengerModel model : showObjectModel.passengerList) {
                        if (!TextHelper.isBlankOrNull(model.pwmdNo)) {
                            if (TextHelper.contentEquals3("MWD", model.pwmdType)) {
                                category_party = "残疾警察";
                            } else category_party = "残疾军人";
                            break;
                        }
                    }
                }
            }

            ArrayList<Bundle> subSingleArticleBundleList = new ArrayList<>();
            StringBuilder sb_airline = new StringBuilder();
            StringBuilder sb_flightNo = new StringBuilder();
            StringBuilder sb_lug = new StringBuilder();
            StringBuilder sb_planStyle = new StringBuilder();
            StringBuilder sb_craft = new StringBuilder();

            boolean isLuggage = TextHelper.contentEquals3(mOrderInfo.serviceType, "14");
            int typeNbr = showObjectModel.getTripType();
            String type_nbr = typeNbr == 1 ? "单程"
                    : typeNbr == 3 ? "往返"
                    : "多程";
            StringBuilder sb_tripFlightNo = new StringBuilder();
            StringBuilder sb_pay_page = new StringBuilder();
            // For luggage orders the flight-number list starts with "A::", and a "_B::" slot with
            // the encoded ticket number is appended after the loop.
            if (isLuggage) {
                sb_flightNo.append("A::");
            }

            PayShowBaseModel.TripModel originTripModel = null;
            int tripNbr = 0;

            for (int i = 0; i < tripInfoList.size(); i++) {
                PayShowBaseModel.TripModel currentTripModel = tripInfoList.get(i);

                if (i != 0) {
                    sb_airline.append("/");
                    sb_flightNo.append("/");
                    sb_planStyle.append("/");
                    sb_craft.append("/");
                }
                sb_airline.append(currentTripModel.departCity + "-" + currentTripModel.arriveCity);
                sb_flightNo.append(currentTripModel.flightNo);
                sb_planStyle.append(currentTripModel.planStyle);
                sb_craft.append(currentTripModel.cabinId);

                // position flag: "x-segmentIndex-segmentCount"
                String[] segmentPositionInfoArray = currentTripModel.getTripPositionFlag().split("-");
                boolean isTripDst;
                boolean isTripOrigin;
                if (segmentPositionInfoArray.length >= 3) {
                    isTripOrigin = TextHelper.contentEquals3(segmentPositionInfoArray[1], "1");
                    isTripDst = TextHelper.contentEquals3(segmentPositionInfoArray[1], segmentPositionInfoArray[2]);
                } else {
                    isTripOrigin = false;
                    isTripDst = false;
                }
                // A trip start resets the per-trip builders and remembers the origin segment.
                // Trips after the first get a leading "/" in the item name.
                if (isTripOrigin) { //行程起点
                    tripNbr++;
                    sb_tripFlightNo = new StringBuilder();
                    sb_pay_page = new StringBuilder();
                    sb_tripFlightNo.append(currentTripModel.flightNo);
                    if (tripNbr != 1) {
                        sb_pay_page.append("/");
                    }
                    originTripModel = currentTripModel;
                } else {
                    sb_tripFlightNo.append("-" + currentTripModel.flightNo);
                    sb_pay_page.append("-");
                }
                sb_pay_page.append(currentTripModel.departCity + "-" + currentTripModel.arriveCity);
                // At a trip's end one item is emitted, covering the origin segment's departure
                // through this segment's arrival.
                if (isTripDst) { //行程终点
                    StringBuilder stringBuilder1 = new StringBuilder();
                    StringBuilder stringBuilder2 = new StringBuilder();
                    StringBuilder stringBuilder4 = new StringBuilder();

                    // Luggage items use a dated "A::…_G::" id with a fixed extra-luggage suffix
                    // and empty F and G variant slots. Ticket items use the trip's flight numbers,
                    // its number and the route type.
                    if (isLuggage) {
                        stringBuilder1.append("A::" + originTripModel.departDate);
                        stringBuilder1.append("_B::" + originTripModel.departCity + "-" + currentTripModel.arriveCity);
                        stringBuilder1.append("_C::" + originTripModel.departTime);
                        stringBuilder1.append("_D::" + (isInterNational ? "国际航班" : "国内航班"));
                        stringBuilder1.append("_E::" + originTripModel.departCity + "-" + currentTripModel.arriveCity);
                        AirPortModel departCity = AppConfigHolder.getAppConfig().getAirPortByCode(originTripModel.departCity);
                        AirPortModel arriveCity = AppConfigHolder.getAppConfig().getAirPortByCode(currentTripModel.arriveCity);
                        stringBuilder1.append("_F::" + departCity.nationalityId + "-" + arriveCity.nationalityId);
                        stringBuilder1.append("_G:::额外行李");

                        stringBuilder2.append("A::" + currentTripModel.planStyle);
                        stringBuilder2.append("_B::" + currentTripModel.flightNo);
                        stringBuilder2.append("_C::" + currentTripModel.cabinName);
                        stringBuilder2.append("_D::" + currentTripModel.cabinId);
                        stringBuilder2.append("_E::" + category_party);
                        stringBuilder2.append("_F::");
                        stringBuilder2.append("_G::");
                    } else {
                        stringBuilder1.append("A::" + sb_tripFlightNo);
                        stringBuilder1.append("_B::");
                        stringBuilder1.append("_C::" + tripNbr);
                        stringBuilder1.append("_D::" + currentTripModel.departDate);
                        stringBuilder1.append("_E::" + originTripModel.departCity + "-" + currentTripModel.arriveCity);
                        stringBuilder1.append("_F::" + originTripModel.departTime);
                        stringBuilder1.append("_G::" + type_nbr);
                        stringBuilder1.append("_H::" + originTripModel.departCity + "-" + currentTripModel.arriveCity);

                        stringBuilder2.append("A::" + currentTripModel.planStyle);
                        stringBuilder2.append("_B::" + currentTripModel.flightNo);
                        stringBuilder2.append("_C::" + currentTripModel.cabinName);
                        stringBuilder2.append("_D::" + currentTripModel.cabinId);
                        stringBuilder2.append("_E::" + category_party);
                    }

                    stringBuilder4.append(isInterNational ? "国际航班" : "国内航班");
                    AirPortModel departCity = AppConfigHolder.getAppConfig().getAirPortByCode(originTripModel.departCity);
                    AirPortModel arriveCity = AppConfigHolder.getAppConfig().getAirPortByCode(currentTripModel.arriveCity);
                    stringBuilder4.append("/" + departCity.nationalityId + "-" + arriveCity.nationalityId)
                            .append("/" + originTripModel.departCity + "-" + currentTripModel.arriveCity);

                    Bundle singleArticleBundle = new Bundle();
                    singleArticleBundle.putString("item_id", stringBuilder1.toString());
                    singleArticleBundle.putString("item_name", sb_pay_page.toString());
                    singleArticleBundle.putString("item_category", stringBuilder4.toString());
                    singleArticleBundle.putString("item_variant", stringBuilder2.toString());

                    singleArticleBundle.putString("item_brand", currentTripModel.flightCompany);
                    // Every item carries the whole order's pay amount as its price and the total
                    // passenger count as its quantity.
                    singleArticleBundle.putDouble("price", Double.parseDouble(mOrderInfo.getPayMoney()));
                    singleArticleBundle.putString("currency", "CNY");
                    long sizePay = passengerInfoList.size();
                    singleArticleBundle.putLong("quantity", sizePay);
                    subSingleArticleBundleList.add(singleArticleBundle);
                }
            }
            Bundle bundle = new Bundle();
            sb_lug.append("A::adt-" + adultNbr).append("_B::chd-" + chdNbr).append("_C::inf-0")
                    .append("_D::dsp-0").append("_E::dpo-0").append("_F::stu-0").append("_G::b15-0");
            if (isLuggage) {
                sb_flightNo.append("_B::" + TicketUtils.encodeId(showObjectModel.getTicketNo()));
                bundle.putString("orderType", "额外行李");
            } else if (TextHelper.contentEquals3(mOrderInfo.serviceType, "99")) {
                bundle.putString("orderType", "奖励客票");
            } else if (showObjectModel.isGroupChannel()) {
                bundle.putString("orderType", "团购客票");
            } else bundle.putString("orderType", "销售客票");

            bundle.putParcelableArrayList("items", subSingleArticleBundleList);
            bundle.putString("wholeIti", sb_airline.toString());
            bundle.putString("wholefltNbr", sb_flightNo.toString());
            bundle.putString("nbrTotal", sb_lug.toString());
            bundle.putString("wholeaircftTp", sb_planStyle.toString());
            bundle.putString("mileage", "" + mOrderInfo.payMileage);
            bundle.putString("wholeclass", sb_craft.toString());
            // begin_checkout gets the encoded register number with "_B::_C::" appended and returns
            // early, skipping the purchase-only fields.
            if (TextHelper.isBlankOrNull(airCardType)) {
                bundle.putString("transaction_id", TicketUtils.encodeId(mOrderInfo.registerNumber) + "_B::_C::");
                AnalyticsUtils.sendBundleEvent("begin_checkout", bundle);
                return;
            }

            bundle.putString("transaction_id", TicketUtils.encodeId(mOrderInfo.registerNumber));
            bundle.putString("affiliation", "Google Store - Online");
            bundle.putDouble("value", Double.parseDouble(mOrderInfo.getPayMoney()));
            bundle.putDouble("tax", 0.00);
            bundle.putDouble("shipping", 0.00);
            bundle.putString("currency", "CNY");

            String couponPutStr = showObjectModel.getCouponInfo();
            StringBuilder sb_coupon = new StringBuilder();
            // The coupon text is split on "-", and only the first two parts are kept in A and B
            // slots. Fewer than two parts, or blank text, sends an empty coupon.
            if (!TextHelper.isBlankOrNull(couponPutStr)) {
                String[] couponPutArray = couponPutStr.split("-");
                if (couponPutArray.length >= 2) {
                    sb_coupon.append("A::" + couponPutArray[0]);
                    sb_coupon.append("B::" + couponPutArray[1]);
                }
            }
            bundle.putString("coupon", sb_coupon.toString());
            AnalyticsUtils.sendBundleEvent("purchase", bundle);
        } catch (Exception e) {
        }
    }

    /**
     * Sets the Firebase user id and user properties from the signed-in profile. Each call takes
     * effect at once, so if a later step throws, the properties set before it stay in place.
     */
    public static void setAnalyticsUserProperties(UserInfo userInfo) {
        try {
            String A = "A::";
            String B = "_B::";

            // Builds a gender/birthday slot string that no call below sends.
            String gendor_str = A + userInfo.getGender() + B + userInfo.getBirthday();

            FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.INSTANCE.getFirebaseAnalytics();

            firebaseAnalytics.setUserId(userInfo.getUserId());

            firebaseAnalytics.setUserProperty("platform_type", "android");
            firebaseAnalytics.setUserProperty("site_id", "app");
            firebaseAnalytics.setUserProperty("site_language", LocaleUtils.getCountry());
            firebaseAnalytics.setUserProperty("ffp_Level", "" + userInfo.getLevelNumber());
            String encryptionZiYinNo = TicketUtils.encodeId("carrier-" + userInfo.getZiYinNo());
            // ffp_Nbr keeps the first 36 characters of the encoded number. A shorter result makes
            // substring throw, so user_id and the second setUserId are then skipped.
            firebaseAnalytics.setUserProperty("ffp_Nbr", encryptionZiYinNo.substring(0, 36));
            firebaseAnalytics.setUserProperty("user_id", encryptionZiYinNo);
            firebaseAnalytics.setUserId(userInfo.getUserId());

        } catch (Exception ignore) {
            /* empty */
        }
    }

    /**
     * The one-argument overload sends the encoded register number with the success suffix and no
     * route extras.
     */
    public static void trackRewardFlightPaySuccessView(String registerNumber) {
        AnalyticsUtils.trackEventSimple("FFPFlightPaySuccessPage_View", "奖励客票航班支付成功页", "FFPFlightPaySuccess-5_View", TicketUtils.encodeId(registerNumber) + "_机票支付成功");
    }

    /**
     * trackTicketPayRegistration calls this overload. It adds the nationality route under
     * dep_arrCountry and the city events under routeClass.
     */
    public static void trackRewardFlightPaySuccessView(String registerNumber, String beforeRouteDetail, String beforeRouteClass) {
        AnalyticsUtils.trackEventWithExtras("FFPFlightPaySuccessPage_View", "奖励客票航班支付成功页", "FFPFlightPaySuccess-5_View", TicketUtils.encodeId(registerNumber) + "_机票支付成功", "dep_arrCountry", beforeRouteDetail, "routeClass", beforeRouteClass);
    }

    public static void trackHomeTwoCityBackClick() {
        AnalyticsUtils.trackEventSimple("TwoCityHomePage_Click", "双城次卡首页", "Head_Click", "返回");
    }

    public static void trackTwoCityPaySuccessBackClick() {
        AnalyticsUtils.trackEventSimple("TwoCityPaySuccessPage_Click", "双城次卡购买成功页", "Head_Click", "返回");
    }

    /**
     * The caller's value is encoded before it becomes the label, like the register numbers
     * elsewhere.
     */
    public static void trackTwoCityPaySuccessView(String bonus_dis) {
        AnalyticsUtils.trackEventSimple("TwoCityPaySuccessPage_Click", "双城次卡购买成功页", "TwoCityPaySuccessP_View", TicketUtils.encodeId(bonus_dis));
    }

    /**
     * Sends a single-item refund for a double-city card. The value is the parsed product price, so
     * a non-numeric price throws and the catch drops the refund.
     */
    public static void trackTwoCityCardRefund(TwinCityCardDetailsModel model) {
        try {
            Bundle outputBundle = new Bundle();
            outputBundle.putString("transaction_id", TicketUtils.encodeId(model.getREGISTER_NUMBER()));
            outputBundle.putDouble("value", Double.parseDouble(model.getPRODUCT_PRICE()));
            Bundle itemBundle = new Bundle();
            String routeDetail = "A::" + model.getDEPNAME() + "-" + model.getARRNAME();
            String cardDetail = "_B::双城次卡" + model.getDEPNAME() + "-" + model.getARRNAME();
            itemBundle.putString("item_id", routeDetail + cardDetail);
            itemBundle.putLong("quantity", 1L);
            outputBundle.putString("currency", "CNY");
            ArrayList<Bundle> items = new ArrayList<>();
            items.add(itemBundle);
            outputBundle.putParcelableArrayList("items", items);
            outputBundle.putString("refundType", "双城次卡");
            AnalyticsUtils.sendBundleEvent("refund", outputBundle);
        } catch (Exception e) {
        }
    }

    public static void trackOnlineServicePhoneClick() {
        AnalyticsUtils.trackEventSimple("OnlineServicePage_Click", "在线客服页", "OnlineService_Click", "电话");
    }

    /**
     * Sends a single-item extra-luggage refund, using the cached service list for the route and
     * the order's fee as the value. An empty cache returns without sending anything, and a
     * non-numeric fee drops the event.
     */
    public static void trackGarreTraRefund(GarreTraOrderDetailModel payModel) {
        try {
            List<SpecialServiceInfoModel> paramsInfo = SpecialServiceCache.getInstance().getServiceInfos();
            if (!ListUtils.isNotEmpty(paramsInfo)) {
                return;
            }
            SpecialServiceInfoModel firstMode = paramsInfo.get(0);
            SpecialServiceInfoModel lastMode = paramsInfo.get(paramsInfo.size() - 1);

            String isInter = firstMode.isInter;
            String eventName = "refund";


            Bundle outputBundle = new Bundle();
            outputBundle.putString("transaction_id", TicketUtils.encodeId(payModel.registerNumber));
            outputBundle.putDouble("value", Double.parseDouble(payModel.emdFee));

            Bundle singArticleBundle = new Bundle();
            StringBuilder sb_item_id = new StringBuilder();
            sb_item_id.append("A::").append(firstMode.departure_date);
            sb_item_id.append("_B::").append(firstMode.departure_code).append("-").append(lastMode.arrive_code);
            sb_item_id.append("_C::").append(firstMode.departure_time);
            String isChinaOnly = "国内航班";
            // Same domestic rule as the luggage add_to_cart: only an isInter of exactly "0" counts
            // as domestic.
            if (!TextHelper.contentEquals3("0", isInter)) {
                isChinaOnly = "国际航班";
            }
            sb_item_id.append("_D::").append(isChinaOnly);
            sb_item_id.append("_E::").append(firstMode.departure_code).append("-").append(lastMode.arrive_code);

            AirPortModel fmAirPort = AppConfigHolder.getAppConfig().getAirPortByCode(firstMode.departure_code);
            AirPortModel lmAirPort = AppConfigHolder.getAppConfig().getAirPortByCode(lastMode.arrive_code);

            sb_item_id.append("_F::").append(fmAirPort.nationalityId).append("-").append(lmAirPort.nationalityId);

            sb_item_id.append("_G:::").append("额外行李");

            singArticleBundle.putString("item_id", sb_item_id.toString());

            long sizePay = 1;
            singArticleBundle.putLong("quantity", sizePay);
            ArrayList<Bundle> subSingArticleBundleList = new ArrayList<>();
            subSingArticleBundleList.add(singArticleBundle);

            outputBundle.putString("currency", "CNY");
            outputBundle.putParcelableArrayList("items", subSingArticleBundleList);
            outputBundle.putString("refundType", "额外行李");

            AnalyticsUtils.sendBundleEvent(eventName, outputBundle);
        } catch (Exception e) {
        }
    }

    /**
     * Builds an add_to_cart for the selected double-city product. Its item_category lists each
     * sub-entry, and the item goes in as a nested Bundle.
     */
    public static void trackDoubleCardAddToCart(MelvoTiaModel melvoTiaModel) {
        try {

            String eventName = "add_to_cart";
            Bundle singleItemsBundle = new Bundle();

            String A = "A::";
            String B = "_B::";

            String locationStr = B + "双城次卡" + melvoTiaModel.getDEPARTURE_AIRPORT() + "-" + melvoTiaModel.getARRIVAL_AIRPORT();
            String routeDetailStr = A + melvoTiaModel.getDEPARTURE_AIRPORT() + "-" + melvoTiaModel.getARRIVAL_AIRPORT();
            String materialStr = melvoTiaModel.getTRAVEL_START() + "-" + melvoTiaModel.getTRAVEL_END();
            String travelStr = routeDetailStr + locationStr;
            singleItemsBundle.putString("item_id", travelStr);
            singleItemsBundle.putString("item_name", materialStr);

            StringBuffer sbf_quantity = new StringBuffer();
            String unit_git = "-";
            String up_down_git = "/";

            MelvoTiaModel.LISTBean currentModel_parent = (MelvoTiaModel.LISTBean) melvoTiaModel.getLIST().get(melvoTiaModel.getSelectIndex());

            // Each sub-entry becomes "amount-num", joined with "/". For example, (10,5) and (20,8)
            // give "10-5/20-8".
            for (int i = 0; i < currentModel_parent.getSUB_INFO_LIST().size(); i++) {
                MelvoTiaModel.LISTBean.SUBINFOLISTBean childModel = (MelvoTiaModel.LISTBean.SUBINFOLISTBean) currentModel_parent.getSUB_INFO_LIST().get(i);
                if (i != 0) sbf_quantity.append(up_down_git);
                sbf_quantity.append(childModel.getAMOUNT()).append(unit_git).append(childModel.getNUM());
            }

            singleItemsBundle.putString("item_category", sbf_quantity.toString());

            String itemVariant = "双城次卡";
            singleItemsBundle.putString("item_variant", itemVariant);
            singleItemsBundle.putString("item_brand", "");
            // The price goes through parseIntOrZero, so a fractional or non-numeric price is sent
            // as its integer parse or as 0.
            singleItemsBundle.putDouble("price", TextHelper.parseIntOrZero(currentModel_parent.getPRODUCT_PRICE()));

            singleItemsBundle.putString("currency", "CNY");
            long sizePay = 1;
            singleItemsBundle.putLong("quantity", sizePay);
            Bundle outputBundle = new Bundle();
            outputBundle.putBundle("items", singleItemsBundle);

            outputBundle.putString("orderType", "双城次卡");

            AnalyticsUtils.sendBundleEvent(eventName, outputBundle);
        } catch (Exception e) {
        }
    }

    public static void trackSettingAddressClick(String head_back) {
        AnalyticsUtils.trackEventSimple("SettingPage_Click", "设置页", "Address_Click", head_back);
    }

    public static void trackSettingBackClick() {
        AnalyticsUtils.trackEventSimple("SettingPage_Click", "设置页", "Head_Click", "返回");
    }

    public static void trackUnaccompChildApplicationBack() {
        AnalyticsUtils.trackEventSimple("UnaccompChildService_Click", "OderApplyPage", "Head_Click", "返回");
    }

    /**
     * Step 1 of the child-service funnel, with the all-services page fixed as the entrance.
     */
    public static void trackUnaccompChildServiceStart() {
        AnalyticsUtils.trackEventWithBuilder("UnaccompChildService_Progress", "ProductIntroPage", "UnaccompChildService_1_TransactStart", AnalyticsUtils.newEntranceEvent("全部服务页"), "办理");
    }

    public static void trackProductIntroBackClick() {
        AnalyticsUtils.trackEventSimple("UnaccompChildService_Click", "ProductIntroPage", "Head_Click", "返回");
    }

    /**
     * Sends the failure view only when registration_nbr is non-blank. A missing TICKET_NO key
     * throws on toString and the catch drops the event.
     */
    public static void trackUnaccompChildServiceTicketFailure(Map<String, Object> travelNbrModel, String registration_nbr) {
        try {
            if (!TextHelper.isBlankOrNull(registration_nbr)) {
                String a = "A::";
                String b = "_B::";
                String c = "_C::";

                String agentcode = a + travelNbrModel.get("TICKET_NO").toString();
                String reservationcode = b + registration_nbr;
                // The label is "A::" + ticket + "_B::" + registration + "_C::" + a fixed failure
                // text. The raw ticket number is passed separately and encoded by the receiver.
                trackUnaccompChildFailView(agentcode + reservationcode + c + "办理失败", travelNbrModel.get("TICKET_NO").toString());
            }
        } catch (Exception ignore) { /* empty */ }
    }

    /**
     * The ticket number is encoded before it goes into the ticketNbr key.
     */
    public static void trackUnaccompChildFailView(String provincecode, String ticketNbr) {
        Bundle bundle = new Bundle();
        bundle.putString("category", "办理失败");
        bundle.putString("action", "DravofenChildrenFail_View");
        bundle.putString("label", provincecode);
        bundle.putString("ticketNbr", TicketUtils.encodeId(ticketNbr));
        AnalyticsUtils.sendBundleEvent("DravofenChildrenFailPage_View", bundle);
    }

    /**
     * Sends step 5 of the child-service funnel from the map's flight number and date, then the
     * extra-option click when airBaby is "1". If the first send throws on a missing key, the
     * second is never reached.
     */
    public static void trackUnaccompChildTransactStart(Map<String, Object> e, String originOrderId, String ticketNbr) {
        try {
            AnalyticsUtils.trackEventWithParts("UnaccompChildService_Progress",
                    "OderApplyPage",
                    "UnaccompChildService_5_TransactStart",
                    AnalyticsUtils.newEntranceEvent("全部服务页")
                            .withOrderId(originOrderId)
                            .withFlightNo(e.get("FLIGHT_NO").toString())
                            .withTicketNo(ticketNbr),
                    e.get("DEPARTURE_DATE").toString(),
                    "办理");

            if (StringUtils.isEqual(e.get("airBaby").toString(), "1")) {
                AnalyticsUtils.trackEventWithPartsSimple("UnaccompChildService_Click", "OderApplyPage", "CarrierBaby_Click", "同时办理航空宝贝");
            }
        } catch (Exception ignore) {
            /* empty */
        }
    }

    public static void trackSeatReservationClick(SpecialServiceInfoModel specialServiceModel, String original, String info, String payMethod) {
        try {
            // An amount that parses to zero, or does not parse at all, is replaced by a fixed free
            // label. Otherwise mileage payment adds a mileage suffix. For example, "120" paid in
            // mileage gives "120里程".
            if (TextHelper.parseDoubleOrZero(original).doubleValue() == 0.0) {
                original = "免费";
            } else if (StringUtils.contentEquals2(payMethod, "里程支付")) {
                original = original + "里程";
            }

            AnalyticsUtils.trackEventWithBuilderParts("PaySeatReservationPage_Click",
                    "预选座位办理页",
                    "PaySeatReservation-2_Click",
                    AnalyticsUtils.newTicketNbrEvent(TicketUtils.encodeId(specialServiceModel.ticket_num)),
                    "办理",
                    specialServiceModel.getFlightNum(),
                    specialServiceModel.departure_date,
                    specialServiceModel.departure_code + "-" + specialServiceModel.arrive_code,
                    info, payMethod, original);
        } catch (Exception ignore) {
            /* empty */
        }
    }

    /**
     * Builds the reward flight-list route click from one flight, with a five-slot "A::…_E::"
     * label, and shares the route-type rule with trackBriroZaFlightClick.
     */
    public static void trackBriroZaRouteClick(BriroZaModel ticketModel, MileageFlightModel mileageFlightModel) {
        try {
            String a = "A::";
            String b = "_B::";
            String c = "_C::";
            String d = "_D::";
            String e = "_E::";

            String flightNo = a + mileageFlightModel.flightNo;
            String carrier = b + mileageFlightModel.carrier;
            String airCraft = c + mileageFlightModel.airCraft;
            String routeClass = d + mileageFlightModel.orgAirport + "-" + mileageFlightModel.dstAirport;
            String dstRoute = e + mileageFlightModel.depTime;

            String routeType = "MT";/*多程*/
            if (ticketModel.isSingleTrip()) {
                routeType = "OW"; //单程
            } else if (ticketModel.isGoBackTrip()) {
                routeType = "RT";//往返
            }
            AirPortModel airPortModel1 = AppConfigHolder.getAppConfig().getAirPortByCode(mileageFlightModel.orgAirport);
            AirPortModel airPortModel2 = AppConfigHolder.getAppConfig().getAirPortByCode(mileageFlightModel.dstAirport);
            String routeDetail = airPortModel1.nationalityId + "-" + airPortModel2.nationalityId;
            String firstDepInterface = airPortModel1.getCityEvent() + airPortModel2.getCityEvent();
            // For example, F1, carrier C, aircraft M, AAA to BBB and time t give
            // "A::F1_B::C_C::M_D::AAA-BBB_E::t".
            String nbrClass = flightNo + carrier + airCraft + routeClass + dstRoute;
            trackRewardFlightListRouteClick(routeType, nbrClass, routeDetail, firstDepInterface);
        } catch (Exception ignore) {
            /* empty */
        }
    }

    /**
     * Builds the reward detail label from the outbound flight and an optional return flight, then
     * sends it through trackFlightDetailStep3Click with the given route type.
     */
    public static void trackMileageFlightDetailEvent(String routeType, MileageFlightModel mileageFlightModel, MileageFlightModel returnFlightModel, boolean flag, int mileage) {
        try {
            StringBuilder sb_label = new StringBuilder();
            StringBuffer sb_flightNo = new StringBuffer();
            StringBuffer sb_carrier = new StringBuffer();
            StringBuffer sb_airCraft = new StringBuffer();
            StringBuffer sb_route = new StringBuffer();
            StringBuffer sb_depDate = new StringBuffer();
            StringBuffer sb_classCode = new StringBuffer();
            List<MileageFlightModel> flightModelList = new ArrayList<>();
            flightModelList.add(mileageFlightModel);
            if (returnFlightModel != null) {
                flightModelList.add(returnFlightModel);
            }

            for (int i = 0; i < flightModelList.size(); i++) {
                MileageFlightModel flightModel = flightModelList.get(i);
                if (i != 0) {
                    sb_flightNo.append("/");
                    sb_carrier.append("/");
                    sb_airCraft.append("/");
                    sb_route.append("/");
                    sb_depDate.append("/");
                    sb_classCode.append("/");
                }
                sb_flightNo.append(flightModel.flightNo);
                sb_carrier.append(flightModel.carrier);
                sb_airCraft.append(flightModel.airCraft);
                sb_route.append(flightModel.orgAirport + "-" + flightModel.dstAirport);
                sb_depDate.append(flightModel.depDate);
                sb_classCode.append(flightModel.getSelectCabin().classCode);
            }

            trackFlightDetailStep3Click(routeType, sb_label.append("A::" + sb_flightNo).append("_B::" + sb_carrier)
                    .append("_C::" + sb_airCraft).append("_D::" + sb_route).append("_E::" + sb_depDate)
                    .append("_F::" + sb_classCode).append("_G::")
                    .append("_H::" + (flag ? "是" : "否"))
                    .append("_I::" + mileage + "里程").append("_J::去支付").toString());
        } catch (Exception ignore) {
            /* empty */
        }
    }

    /**
     * Every map key is read with toString, so any missing key throws and the catch drops the
     * event. The event name comes from cabin_view.
     */
    public static void trackFlightTicketInfoEvent(String cabin_view, Map<String, Object> ticketSerNum, String cabin_click) {
        try {
            String a = "A::";
            String b = "_B::";
            String c = "_C::";
            String d = "_D::";
            String e = "_E::";
            String f = "_F::";
            String g = "_G::";
            String h = "_H::";

            String agentcode = a + ticketSerNum.get("AirlineCode").toString();
            String reservationcode = b + ticketSerNum.get("Origin").toString();
            String behavior = c + ticketSerNum.get("Destination").toString();
            String flightag = d + ticketSerNum.get("FlightNum").toString();
            String promotioninfo = e + ticketSerNum.get("DepartureDate").toString();
            String upgradeinfo = f + ticketSerNum.get("BookingClass").toString();
            String is_OPEN_int = g + ticketSerNum.get("SeatNum").toString();
            String mileage = h + cabin_click;

            // The label runs A to H in a fixed order: airline, origin, destination, flight, date,
            // booking class, seat and the caller's click text.
            String put_orderComplete = agentcode + reservationcode + behavior + flightag + promotioninfo + upgradeinfo + is_OPEN_int + mileage;

            sendMileageFillMessageEvent(cabin_view, put_orderComplete, ticketSerNum.get("TicketNumber").toString());
        } catch (Exception ignore) {
            /* empty */
        }
    }

    /**
     * The caller picks the event name. ticketNbr is added, encoded, only when it is non-blank.
     */
    public static void sendMileageFillMessageEvent(String view, String put_orderComplete, String ticketNbr) {
        Bundle bundle = new Bundle();
        bundle.putString("category", "手动录入信息补登页");
        bundle.putString("action", "FFPMileageFillMessage_Click");
        bundle.putString("label", put_orderComplete);
        if (!TextHelper.isBlankOrNull(ticketNbr))
            bundle.putString("ticketNbr", TicketUtils.encodeId(ticketNbr));
        AnalyticsUtils.sendBundleEvent(view, bundle);
    }

}
