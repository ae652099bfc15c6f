/*
 * Decides where the app goes once a payment ends, and fills the payment result screens. The
 * routing and reporting methods read the current request from PaymentCache and branch on its
 * serviceType string. Within a branch they cast showObject to the model that type carries, so a
 * type code and its showObject must match. openPaySuccessPage sets the two static flags, opens the
 * success screen for the type and records the route for type "1". navigateAfterPay chooses where
 * to go after the result, falling back to the originating screen or home. The view helpers put
 * trip, passenger and e-card text into result-page views, and trackOrderPayment reports paid type
 * "1" orders to TalkingData.
 */
package cn;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.pay.PayShowBaseModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSuccessActivity;
import com.zalnolia.talrarix.checkin.activity.CheckInBigSpaceApplyActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.model.BidUpgradeDetailsModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.DradeRaDetailModel;
import com.zalnolia.talrarix.model.air_train.TrainOrderDetailsModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceSuccessModel;
import com.zalnolia.talrarix.model.ecard.EcardPayShowModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraBookSuccessModel;
import com.zalnolia.talrarix.model.pay.PaySuccessModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.model.um.OrderUmSuccessModel;
import com.zalnolia.talrarix.pay.activity.PayBookSuccessActivity;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardOrderListActivity;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardPaySuccessActivity;
import com.zalnolia.talrarix.ticketbook.viewholder.HeaderTwoViewHoler;
import com.zalnolia.talrarix.ticketbook.viewholder.OneTripViewHoler;
import com.zalnolia.talrarix.ticketbook.viewholder.PayPassengerHoler;
import com.zalnolia.talrarix.travel.activity.TravelDetailsActivity;
import com.zalnolia.talrarix.travelservice.air_train.activity.TrainChangeResultActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceApplyDetailActivity;
import com.zalnolia.talrarix.travelservice.bid_upgrade.activity.BidUpgradeSuccessActivity;
import com.zalnolia.talrarix.travelservice.jalnerex.activity.JalneRexRefulshOrderActivity;
import com.zalnolia.talrarix.travelservice.extra_package.activity.GarreTraApplyActivity;
import com.zalnolia.talrarix.travelservice.extra_package.activity.GarreTraOrderDetailActivity;
import com.zalnolia.talrarix.travelservice.more_seat.activity.MoreSeatRefulshActivity;
import com.zalnolia.talrarix.travelservice.seatchose.activity.ScanSeatChoseRefulshActivity;
import com.zalnolia.talrarix.travelservice.seatchose.activity.SeatChoseRefulshOrderActivity;
import com.zalnolia.talrarix.travelservice.umbaby.activity.UmBookSuccessActivity;
import com.zalnolia.talrarix.travelservice.upgrade.activity.UpgradeRefulshOrderActivity;
import com.zalnolia.talrarix.travelservice.upgrade_ticket.activity.DrateVelSuccessActivity;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;
import com.tendcloud.tenddata.TalkingDataOrder;
import com.tendcloud.tenddata.TalkingDataSDK;

import app.common.ActivityCounter;
import app.common.JsonUtils;
import app.common.PaymentCache;

import app.passenger.CodeTypes;
import app.passenger.TransactionType;

import callback.ActionCallback;

import java.util.List;

import app.user.UserSession;

/**
 * 支付结果页辅助工具类。
 */
public class PayResultHelper {


    /**
     * 是否成功支付过
     */
    public static boolean paySucceeded;
    /**
     * Set to true together with paySucceeded in openPaySuccessPage; nothing in this class sets
     * either flag back to false.
     */
    public static boolean payFinished;

    /**
     * Sends the trip list as one analytics event, but only for serviceType "1"; any other type,
     * "99" and "56" included, leaves this method without doing anything.
     */
    public static void saveTripRoute(PayRequestModel payRequestModel) {
        if (TextHelper.contentEquals3(payRequestModel.serviceType, "1")) {
            // The cast holds only while type "1" carries a TicketPayShowModel; any other
            // showObject throws ClassCastException here, with no catch in this method.
            List<PayShowBaseModel.TripModel> tripInfoList = ((TicketPayShowModel) payRequestModel.showObject).tripInfoList;
            StringBuffer concatRoute = new StringBuffer();
            for (int i = 0; i < tripInfoList.size(); i++) {
                PayShowBaseModel.TripModel trip = tripInfoList.get(i);
                // The separator goes before every item except the first, so there is no leading or
                // trailing pipe.
                if (i != 0)
                    concatRoute.append("|");
                // For trips X to Y and then Y to Z the value becomes "X-Y|Y-Z".
                concatRoute.append(trip.departCity + "-" + trip.arriveCity);

            }
            // The event key depends only on whether the user is logged in. The route value
            // is the same in both cases.
            if (UserSession.isLogin()) {
                AnalyticsUtils.trackEventWithValue("JPYDKEY43A", concatRoute.toString());
            } else {
                AnalyticsUtils.trackEventWithValue("JPYDKEY47A", concatRoute.toString());
            }
        }
    }

    /**
     * True only for "1" and "99"; "56", which openPaySuccessPage routes like "1", is not included.
     */
    public static boolean isTicketServiceType(String type) {
        return TextHelper.contentEquals3(type, "1") || TextHelper.contentEquals3(type, "99");
    }

    /**
     * 支付完成，页面跳转
     */
    public static void navigateAfterPay(Activity activity) {
        // Reads the same cached request as openPaySuccessPage. Any exception inside the try skips
        // the type-specific routing and falls through to the default at the end. Examples are a
        // null request, a showObject of the wrong class or a null travelFlag.
        PayRequestModel payRequestModel = PaymentCache.obtainInstance().getRequest();
        try {
            /** 特殊服务跳转 */
            String serviceType = payRequestModel.serviceType;
            // For these special services showObject is a SpecialServiceInfoModel, and the
            // destination depends only on its travelFlag.
            if (TextHelper.contentEquals3(serviceType, "4")
                    || TextHelper.contentEquals3(serviceType, "29")
                    || TextHelper.contentEquals3(serviceType, "23")
                    || TextHelper.contentEquals3(serviceType, "3")
            ) {
                SpecialServiceInfoModel specialServiceInfoModel = ((SpecialServiceInfoModel) payRequestModel.showObject);
                String specialServiceType = specialServiceInfoModel.travelFlag;
                // c starts at 65535, a value no case below matches, so any travelFlag other than
                // "1" ends in goHome.
                char c = 65535;
                // 49 is the hashCode of the one-character string "1". The equals check confirms
                // the match, since other strings can share that hash.
                switch (specialServiceType.hashCode()) {
                    case 49:
                        if (specialServiceType.equals("1")) {
                            c = 0;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        IntentUtils2.startActivityAndFinish(activity, TravelDetailsActivity.class);
                        return;
                }
                IntentUtils2.goHome(activity);
                return;
            }

            if (TextHelper.contentEquals3(serviceType, "44")) {
                EcardPayShowModel ecardPayShowModel = (EcardPayShowModel) payRequestModel.showObject;
                // With no recorded origin class the result page just closes. Otherwise the
                // account's e-card order list opens and receives that class name.
                if (TextHelper.isBlankOrNull(ecardPayShowModel.getFromClassName())) {
                    activity.finish();
                } else {
                    ECardOrderListActivity.startWithClassName(activity, ecardPayShowModel.getAccountId(), ecardPayShowModel.getFromClassName());
                }
                return;
            }

            if (TextHelper.contentEquals3(serviceType, "14")) { // 额外行李：未指定来源页时回到首页并打开订单详情
                if (TextHelper.isBlankOrNull(payRequestModel.getComeFromActivity())) {
                    // Home is started first and the order detail second, so the detail is the
                    // screen shown above home. When an origin screen is set, control leaves the
                    // try and reaches the default routing below.
                    HomeActivity.startHome(activity, false);
                    GarreTraOrderDetailActivity.start(activity, new OrderExtraModel(14, payRequestModel.registerNumber, false));
                    activity.finish();
                    return;
                }
            }

        } catch (Exception e) {
            // 出错时按默认方式返回
        }

        // Default route, also reached after any exception above: the recorded originating activity
        // by name, else the home screen. The null check matters because the request may have been
        // missing inside the try.
        if (payRequestModel != null && !TextHelper.isBlankOrNull(payRequestModel.getComeFromActivity()))
            IntentUtils2.startActivityByName(activity, payRequestModel.getComeFromActivity());
        else
            HomeActivity.start(activity);
    }

    /**
     * 初始化 进入支付结果页面
     */
    public static void openPaySuccessPage(Activity activity) {
        // Both flags are set before anything else, so they stay true even if a lookup or cast
        // below throws. Precondition: PaymentCache must already hold a request, since serviceType
        // is read without a null check.
        paySucceeded = true;
        payFinished = true;

        PayRequestModel payRequestModel = PaymentCache.obtainInstance().getRequest();

        String serviceType = payRequestModel.serviceType;
        if (TextHelper.contentEquals3(serviceType, "44")) {
            ECardPaySuccessActivity.start(activity);
            return;
        }

        /** 额外行李的成功页面调用函数区别指定 **/
        if (payRequestModel.showObject instanceof TicketPayShowModel
                && TextHelper.contentEquals3(serviceType, "14")) {
            // Type "14" comes here only when showObject is a TicketPayShowModel, whose requestData
            // must then be a GarreTraBookSuccessModel. Otherwise "14" reaches the generic success
            // page at the end.
            GarreTraApplyActivity.open(activity, (GarreTraBookSuccessModel) ((TicketPayShowModel) payRequestModel.showObject).requestData);
            return;
        }

        if (TextHelper.contentEquals3(serviceType, "1") || TextHelper.contentEquals3(serviceType, "56")) {/** 跳转成功页 **/
            // Type 1 is passed as the model type for both "1" and "56". The service list is copied
            // only when showObject is a ticket model.
            PaySuccessModel successModel = new PaySuccessModel(1, payRequestModel.registerNumber
                    , payRequestModel.getPayMoney());
            if (payRequestModel.showObject instanceof TicketPayShowModel) {
                successModel.setServiceList(((TicketPayShowModel) payRequestModel.showObject).getServiceList());
            }
            PayBookSuccessActivity.start(activity, successModel);
            // Runs after the success page is started. It records a route only for "1"; for "56"
            // saveTripRoute sends nothing.
            saveTripRoute(payRequestModel);
        } else if (TextHelper.contentEquals3(serviceType, "99")) {
            // Type "99" also reports type 1 but adds the paid mileage. Its saveTripRoute call
            // records nothing, because that method checks for "1".
            PayBookSuccessActivity.start(activity, new PaySuccessModel(1, payRequestModel.registerNumber, payRequestModel.getPayMoney())
                    .setPayMileage(payRequestModel.getPayMileage()));
            saveTripRoute(payRequestModel);
        } else if (TextHelper.contentEquals3(serviceType, "4")) {/** 常规选座 */
            SeatChoseRefulshOrderActivity.start(activity, (SpecialServiceInfoModel) payRequestModel.showObject);
        } else if (TextHelper.contentEquals3(serviceType, "18")) {//预约大件托运 18
            CheckInBigSpaceApplyActivity.start(activity, (CheckInBigSpaceSuccessModel) payRequestModel.showObject);
        } else if (TextHelper.contentEquals3(serviceType, "2")) {/** 改签 */
            ChangeDateSuccessActivity.start(activity, ((ChangeDateCheckPriceModel) payRequestModel.showObject));
        } else if (TextHelper.contentEquals3(serviceType, "29")) {/** 扫码选座 */
            ScanSeatChoseRefulshActivity.start(activity, (SpecialServiceInfoModel) payRequestModel.showObject);
        } else if (TextHelper.contentEquals3(serviceType, "23")) {
            JalneRexRefulshOrderActivity.launch(activity, (SpecialServiceInfoModel) payRequestModel.showObject);
        } else if (TextHelper.contentEquals3(serviceType, "3")) {
            UpgradeRefulshOrderActivity.start(activity, (SpecialServiceInfoModel) payRequestModel.showObject);
        } else if (TextHelper.contentEquals3(serviceType, "36")) {
            // parseIntOrZero on "36" yields 36, so the page receives the number of this same
            // branch.
            BidUpgradeSuccessActivity.start(activity, TextHelper.parseIntOrZero(payRequestModel.serviceType), (BidUpgradeDetailsModel) payRequestModel.showObject);
        } else if (TextHelper.contentEquals3(serviceType, "46")) {
            DrateVelSuccessActivity.start(activity, payRequestModel.registerNumber);
        } else if (TextHelper.contentEquals3(serviceType, "47")) {/** 加座 */
            MoreSeatRefulshActivity.launch(activity, (SpecialServiceInfoModel) payRequestModel.showObject);
        } else if (TextHelper.contentEquals3(serviceType, "21")) {
            UmBookSuccessActivity.start(activity, ((OrderUmSuccessModel) payRequestModel.showObject));
        } else if (TextHelper.contentEquals3(serviceType, "57")) {
            // showObject is turned into a string and parsed as JSON into a TrainOrderDetailsModel;
            // only its register number is passed on.
            TrainChangeResultActivity.start(activity,
                    JsonUtils.fromJson(StringUtils2.toSafeString(payRequestModel.showObject), TrainOrderDetailsModel.class).getREGISTER_NUMBER());
        } else if (TextHelper.contentEquals3(serviceType, "53")) {//休息厅
            // For "53" the page gets an OrderExtraModel built from 53 and the register number, the
            // detail model, and 30. "66", "67" and "63" pass showObject as a String with 5, 30 and
            // 10 instead.
            TravelServiceApplyDetailActivity.start(activity, OrderExtraModel.createByRegisterNumber(TextHelper.parseIntOrZero(payRequestModel.serviceType), payRequestModel.registerNumber), (DradeRaDetailModel) payRequestModel.showObject, 30);
        } else if (TextHelper.contentEquals3(serviceType, "66")) {
            TravelServiceApplyDetailActivity.start(activity, OrderExtraModel.createByRegisterNumber(TextHelper.parseIntOrZero(payRequestModel.serviceType), payRequestModel.registerNumber), (String) payRequestModel.showObject, 5);
        } else if (TextHelper.contentEquals3(serviceType, "67")) {
            TravelServiceApplyDetailActivity.start(activity, OrderExtraModel.createByRegisterNumber(TextHelper.parseIntOrZero(payRequestModel.serviceType), payRequestModel.registerNumber), (String) payRequestModel.showObject, 30);
        } else if (TextHelper.contentEquals3(serviceType, "63")) {
            TravelServiceApplyDetailActivity.start(activity, OrderExtraModel.createByRegisterNumber(TextHelper.parseIntOrZero(payRequestModel.serviceType), payRequestModel.registerNumber), (String) payRequestModel.showObject, 10);
        } else {/** 其他服务：通用成功页 **/
            // Every other type uses the generic page, including "14" without a ticket model. Its
            // type string is converted through parseIntOrZero.
            PaySuccessModel successModel = new PaySuccessModel(TextHelper.parseIntOrZero(payRequestModel.serviceType), payRequestModel.registerNumber,
                    payRequestModel.getPayMoney());
            // Mileage is copied only when it is at least 1, so a zero value leaves whatever
            // PaySuccessModel holds by default.
            if (payRequestModel.getPayMileage() >= 1) {
                successModel.setPayMileage(payRequestModel.getPayMileage());
            }
            PayBookSuccessActivity.start(activity, successModel);
        }
    }


    /**
     * The top label depends on whether the recharge type counts as a buy, and the bottom label on
     * the card type. The sizes are then fixed at 14 and 15 scaled pixels, the unit
     * TextView.setTextSize(float) uses.
     */
    public static void setEcardTexts(TextView topTv, TextView bottomTv, EcardPayShowModel ecardPayShowModel, Context context) {
        String topValue = TransactionType.isBuy(ecardPayShowModel.getRechargeType()) ? context.getString(R.string.ecard_balance_buy) : context.getString(R.string.ecard_balance_recharge);
        String bottomValue = CodeTypes.isCode0E(ecardPayShowModel.getCardType()) ? context.getString(R.string.ecard_number_ekt) : context.getString(R.string.ecard_number_talrarix);
        topTv.setText(topValue);
        bottomTv.setText(bottomValue);
        topTv.setTextSize(14);
        bottomTv.setTextSize(15);
    }

    /**
     * Marks the cached payment as in progress only when ActivityCounter's check passes and the
     * account id is non-zero. Otherwise onCancel runs, so accountId 0 always cancels, and onCancel
     * must not be null on that path.
     */
    public static void handleNetworkResult(long accountId, ActionCallback onCancel) {
        if (ActivityCounter.Companion.getStartedCount() && accountId != 0) {
            PaymentCache.obtainInstance().setInProgress(true);
        } else {
            onCancel.onAction();
        }
    }

    /**
     * 填充程、行程信息等ui
     */
    public static void fillTripViews(Object showObject, TextView oneTripStartTimeTv, TextView oneTripDetailTv, LinearLayout multiTripLayout, Activity activity) {
        // Walks the ticket trips once. The first shown segment goes into the two fixed TextViews,
        // and each further one appends a row inflated from item_online_one_trip to
        // multiTripLayout. Inflating with the parent but attachToRoot false gives the row the
        // parent's layout params; addView then attaches it.
        TicketPayShowModel ticketPayShowModel = (TicketPayShowModel) showObject;
        List<PayShowBaseModel.TripModel> tripList = ticketPayShowModel.tripInfoList;
        int tripType = ticketPayShowModel.getTripType();
        PayShowBaseModel.TripModel mainTrip = null;
        // ListUtils.isNotEmpty decides whether the loop runs at all; with no trips none of the
        // views change.
        boolean isEmpty = !ListUtils.isNotEmpty(tripList);
        if (!isEmpty) {
            // In this channel every segment is shown with its own endpoints and a train or air
            // title, whatever its position flag says.
            boolean isComboTrip = ticketPayShowModel.isVeldeLixChannel();
            for (int i = 0; i < tripList.size(); i++) {
                String posFlag = "";
                boolean isMainTrip = false;
                boolean isLastTrip = false;
                PayShowBaseModel.TripModel tripModel = tripList.get(i);
                String shotPosFlag = tripModel.getTripPositionFlag();
                // The first part becomes posFlag. A second part of "1" marks the main segment, and
                // a second part equal to the third marks the last. For "2-1-2" posFlag is "2" and
                // the segment is both main and last. With fewer than three parts both flags stay
                // false.
                String[] positionArray = shotPosFlag.split("-");
                int arrLen = positionArray.length;
                if (arrLen >= 3) {
                    posFlag = positionArray[0];
                    isMainTrip = TextHelper.contentEquals3(positionArray[1], "1");
                    isLastTrip = TextHelper.contentEquals3(positionArray[1], positionArray[2]);
                }
                // mainTrip keeps the latest main segment, and each last segment reuses it. A main
                // segment must therefore come at or before its last one, or bindFlightRouteText
                // receives null.
                if (isMainTrip) {
                    mainTrip = tripModel;
                }
                if (isComboTrip) {
                    // The first segment fills the fixed views, and continue skips the row
                    // inflation below.
                    if (i == 0) {
                        if (tripModel.isTrain) {
                            oneTripStartTimeTv.setText(R.string.pay_result_train_stopover_train_title);
                        } else {
                            oneTripStartTimeTv.setText(R.string.pay_result_air_stopover_train_title);
                        }
                        String trainAirTxt = getTrainFlightTxt(tripModel);
                        oneTripDetailTv.setText(trainAirTxt);
                        continue;
                    }
                    View v = activity.getLayoutInflater().inflate(R.layout.item_online_one_trip, multiTripLayout, false);
                    TextView onlineStartTv = (TextView) v.findViewById(R.id.text_name);
                    TextView onlineDetailTv = (TextView) v.findViewById(R.id.text_value);
                    if (tripModel.isTrain) {
                        onlineStartTv.setText(R.string.pay_result_train_stopover_train_title);
                    } else {
                        onlineStartTv.setText(R.string.pay_result_air_stopover_train_title);
                    }
                    String trainAirTxt = getTrainFlightTxt(tripModel);
                    onlineDetailTv.setText(trainAirTxt);
                    multiTripLayout.addView(v);

                } else if (isLastTrip) {
                    if (tripType == 1) {//单程
                        oneTripStartTimeTv.setText(R.string.one_way_trip_detail_title);
                        bindFlightRouteText(mainTrip, tripModel, oneTripDetailTv);
                    } else if (tripType == 3) {//缺口程
                        // In a gap trip the segment with posFlag "1" uses the fixed views; any
                        // other gets its own row with a different title.
                        if (TextHelper.contentEquals3(posFlag, "1")) {
                            oneTripStartTimeTv.setText(R.string.pay_result_null_detail_1_1);
                            bindFlightRouteText(mainTrip, tripModel, oneTripDetailTv);
                        } else {
                            View tv = activity.getLayoutInflater().inflate(R.layout.item_online_one_trip, multiTripLayout, false);
                            TextView tvOne = (TextView) tv.findViewById(R.id.text_name);
                            TextView tvTwo = (TextView) tv.findViewById(R.id.text_value);
                            tvOne.setText(R.string.pay_result_null_detail_n_1);
                            bindFlightRouteText(mainTrip, tripModel, tvTwo);
                            multiTripLayout.addView(tv);

                        }
                    } else {//往返 多程
                        if (TextHelper.contentEquals3(posFlag, "1")) {
                            // The title is a format string filled with posFlag; for posFlag "1" it
                            // is filled with 1.
                            oneTripStartTimeTv.setText(activity.getString(R.string.max_trip_detail_title, posFlag));
                            bindFlightRouteText(mainTrip, tripModel, oneTripDetailTv);
                        } else {
                            View v = activity.getLayoutInflater().inflate(R.layout.item_online_one_trip, multiTripLayout, false);
                            TextView onlineStartTv = (TextView) v.findViewById(R.id.text_name);
                            TextView onlineDetailTv = (TextView) v.findViewById(R.id.text_value);
                            // Same format as the fixed title, so for posFlag "2" the row title
                            // carries 2.
                            onlineStartTv.setText(activity.getString(R.string.max_trip_detail_title, posFlag));

                            bindFlightRouteText(mainTrip, tripModel, onlineDetailTv);
                            multiTripLayout.addView(v);
                        }
                    }
                }
            }
        }
    }

    /**
     * 生成成行程和乘机人TextView
     */
    public static void addTripAndPassengerViews(AppCompatActivity context, PayRequestModel payRequestModel, LinearLayout airTripLayout) {
        // Adds one view per trip and then one per passenger to airTripLayout, so trips always come
        // before passengers. Each holder is built with its inflated view and not kept; only the
        // view stays in the layout.
        TicketPayShowModel ticketPayShowModel = (TicketPayShowModel) payRequestModel.showObject;
        int tripType = ticketPayShowModel.getTripType();
        List<PayShowBaseModel.TripModel> tripList = ticketPayShowModel.tripInfoList;
        // A single trip uses the compact layout only when it is one-way with a blank stopStation.
        // Otherwise case 1 has no break and falls through to default. Default also handles two or
        // more trips, and an empty list, for which its loop adds nothing.
        switch (tripList.size()) {
            case 1:
                if (tripType == 1 && TextHelper.isBlankOrNull(tripList.get(0).stopStation)) {//单程直飞
                    PayShowBaseModel.TripModel trip = tripList.get(0);
                    View oneTripView;
                    oneTripView = View.inflate(context, R.layout.item_book_one_trip, null);
                    airTripLayout.addView(oneTripView);
                    new OneTripViewHoler(context, oneTripView, trip, payRequestModel.serviceType, ticketPayShowModel.requestData);
                    break;
                }
            default:
                for (int i = 0; i < tripList.size(); i++) {
                    View headerTwoView;
                    headerTwoView = View.inflate(context, R.layout.item_book_header, null);
                    airTripLayout.addView(headerTwoView);
                    // Each header holder gets the full list and its index i, not just its own
                    // trip.
                    new HeaderTwoViewHoler(context, headerTwoView, tripList, tripType, i, payRequestModel.serviceType, ticketPayShowModel);
                }
                break;
        }
        // When ListUtils.isNotEmpty reports no passengers, no passenger rows are added.
        if (ListUtils.isNotEmpty(ticketPayShowModel.passengerList)) {
            for (PayShowBaseModel.PassengerModel passengerModel : ticketPayShowModel.passengerList) {
                View payPassengerView = View.inflate(context, R.layout.item_pay_result_passenger, null);
                airTripLayout.addView(payPassengerView);
                new PayPassengerHoler(payPassengerView, passengerModel);
            }
        }
    }

    /**
     * Flight number, date, time, cabin and departure city come from main; only the arrival city
     * comes from branch. The result reads "flightNo from-to | MM-dd time | cabin", with departDate
     * reformatted from the default date format to month-day.
     */
    private static void bindFlightRouteText(PayShowBaseModel.TripModel main, PayShowBaseModel.TripModel branch, TextView tv) {
        String fromCity = AppConfigHolder.getAppConfig().getCityName(main.departCity);
        String toCity = AppConfigHolder.getAppConfig().getCityName(branch.arriveCity);
        String departDate = DateUtils.formatDate(main.departDate, DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"));
        String info = main.flightNo + " " + fromCity + "-" + toCity + " | " + departDate + " " + main.departTime + " | " + main.cabinName;
        tv.setText(info);
    }

    /**
     * Same text shape as bindFlightRouteText but from one segment. Names come from getPlaceName
     * with isTrain, so train and air segments can resolve their codes differently.
     */
    private static String getTrainFlightTxt(PayShowBaseModel.TripModel trip) {
        String fromCity = AppConfigHolder.getAppConfig().getPlaceName(trip.departCity, trip.isTrain);
        String toCity = AppConfigHolder.getAppConfig().getPlaceName(trip.arriveCity, trip.isTrain);
        String departDate = DateUtils.formatDate(trip.departDate, DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"));
        return trip.flightNo + " " + fromCity + "-" + toCity + " | " + departDate + " " + trip.departTime + " | " + trip.cabinName;
    }

    /**
     * Reports only type "1" orders as paid. Any exception ends the method silently, for example no
     * cached request or a money value Double.valueOf cannot convert.
     */
    public static void trackOrderPayment(String gateway) {
        try{
            PayRequestModel payRequestModel = PaymentCache.obtainInstance().getRequest();
            // Worked amount: 12.34 times 100 gives 1234. Rounding instead of truncating matters,
            // because 0.29 times 100 is 28.999999999999996 in double arithmetic and rounds to 29.
            if (TextHelper.contentEquals3(payRequestModel.serviceType, "1")) {
                // 金额以分为单位上报
                TalkingDataOrder data = TalkingDataOrder.createOrder(payRequestModel.registerNumber,
                        (int) Math.round(Double.valueOf(payRequestModel.getPayMoney()) * 100), "CNY");
                // The order goes out with the gateway string and the current user id.
                TalkingDataSDK.onOrderPaySucc(data, gateway, UserSession.getUserId());
            }
        }catch (Exception e){
            // 统计失败不影响支付流程
        }

    }
}
