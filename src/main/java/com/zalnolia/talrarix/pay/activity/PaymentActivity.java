/*
 * Builds the payment page for many kinds of bookable services and renders one or more summary rows
 * describing what is being paid for. showPayment is given a service code string and a payload
 * object. It first branches on the payload's runtime class, then on the code, and casts the
 * payload to the model that branch expects. Back presses, payment success and error prompts go
 * through the result, dialog and analytics helpers. The inherited payRequestModel and serviceIcon
 * fields are shared with the base pay activity. Each lifecycle callback is wrapped in NBS
 * instrumentation calls placed before and after the super call.
 */
package com.zalnolia.talrarix.pay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.SpannedTextFactory;

import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.pay.PayShowBaseModel;
import androidx.appcompat.app.AppCompatActivity;
import com.talrarix.base.ui.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.ErrorDialogHelper;
import com.zalnolia.talrarix.common.dialogfragment.pay.DialogTripPassengerFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.ErrorPopupUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.AirportParkingDetailsModel;
import com.zalnolia.talrarix.model.BidUpgradeDetailsModel;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;
import com.zalnolia.talrarix.model.ChargeGuideDetailsModel;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.HotelReservationDetailsModel;
import com.zalnolia.talrarix.model.OrderListModel;
import com.zalnolia.talrarix.model.OutsideInternetDetailsModel;
import com.zalnolia.talrarix.model.ElvonixTransferDetailsModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.model.air_train.TrainOrderDetailsModel;
import com.zalnolia.talrarix.model.buy_equity_card.BuyEquityPayShowModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDatePayFlight;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceSuccessModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.melvotia.DoublePayShowModel;
import com.zalnolia.talrarix.model.ecard.EcardPayShowModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorFirstDetailsModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraBookSuccessModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraPriceModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.jalnerex.JalneRexDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatOrderDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;

import app.common.JsonUtils;

import app.prompt.PromptType;

import cn.PayResultHelper;

import java.util.List;

import order.status.OrderStatusHelper;

import app.lifecycle.ActivityLifecycleEvent;
import app.lifecycle.StateLiveData;

/**
 * The NBSInstrumented marker goes with the manual NBS calls in the lifecycle overrides at the end
 * of the class; both are kept so the page is traced.
 */
@NBSInstrumented
public class PaymentActivity extends BasePayActivity {

    /**
     * Entry point for a new payment. The request travels as a Serializable extra under the key
     * "payRequestModel", so PayRequestModel and everything it references must be serializable, or
     * the launch fails.
     */
    public static void startPayment(Context context, PayRequestModel payRequestModel) {
        // The extra key here must match the key the base activity reads back. Renaming one side
        // only would leave the page without its request.
        IntentUtils2.startActivityWithSerializable(context, PaymentActivity.class, "payRequestModel", payRequestModel);
    }

    /**
     * Returns to a PaymentActivity already in the task instead of starting a fresh one, then
     * closes the calling screen.
     */
    public static void reopenPayment(Activity activity) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        // CLEAR_TOP removes every activity stacked above the existing payment page. SINGLE_TOP
        // delivers the intent to that instance rather than recreating it. Without these flags a
        // second payment page would be pushed on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // The caller is finished after the start call, so pressing back from the payment page does
        // not land on it again.
        activity.finish();
    }

    /**
     * Mileage prompts are shown through the shared error popup; the cash amount is passed through
     * unchanged.
     */
    @Override
    public void showMileageDialog(PromptType promptType, int mileageCash) {
        ErrorPopupUtils.showErrorByResId(PaymentActivity.this, promptType, mileageCash);
    }

    /**
     * The lint suppression covers the many rows built by concatenating string resources with raw
     * model values.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showPayment(String baseType, LinearLayout root, Object o) {
        // Every call adds a new row to root, so calling showPayment twice for the same payload
        // shows duplicate rows. Some branches add a second row for a second flight or segment.
        View child = addInflatedView(root, R.layout.item_pay_show);
        TextView text1 = child.findViewById(R.id.text1);
        TextView text2 = child.findViewById(R.id.text2);
        // The payload's class is checked before the code. An EcardPayShowModel is handled the same
        // way whatever baseType says.
        if (o instanceof EcardPayShowModel) {
            EcardPayShowModel item = (EcardPayShowModel) o;
            PayResultHelper.setEcardTexts(text1, text2, item, PaymentActivity.this);
        } else if (o instanceof OrderListModel) {
            // OrderListModel payloads carry flat upper-case order fields. The branches below
            // choose which of those fields fill the two lines. Only the first code that matches is
            // used, and a code with no branch leaves the row with its layout defaults.
            OrderListModel orderListModel = (OrderListModel) o;
            // Code "14" is checked first here, in the same place as in the non-order branch
            // further down, which delegates that code to bindGarreTraRow.
            if (TextHelper.contentEquals3(baseType, "14")) {
                text1.setText(getString(R.string.order_extra_pack_name));
                text2.setText(orderListModel.getFLIGHT_INFO_PAY());
            } else if (TextHelper.contentEquals3(baseType, "4")
                    || TextHelper.contentEquals3(baseType, "18")
                    || TextHelper.contentEquals3(baseType, "29")) {
                // Codes "4", "18" and "29" share one format: the order_hydrogen_door label
                // followed directly by NEW_SEAT, with no separator. A NEW_SEAT of "12C" is
                // appended right after the label text.
                text1.setText(getString(R.string.order_hydrogen_door) + orderListModel.getNEW_SEAT());
                text2.setText(orderListModel.getFLIGHT_INFO_PAY());
            } else if (TextHelper.contentEquals3(baseType, "3")
                    || TextHelper.contentEquals3(baseType, "23")) {
                // For codes "3" and "23" the seat class text comes first, immediately followed by
                // the new seat.
                text1.setText(orderListModel.getSEAT_CLASS() + orderListModel.getNEW_SEAT());
                text2.setText(orderListModel.getFLIGHT_INFO_PAY());
            } else if (TextHelper.contentEquals3(baseType, "32")) {
                // The title comes from OrderStatusHelper using the raw code string. The route line
                // is departure name, " - ", arrival name.
                text1.setText(OrderStatusHelper.getServiceTextFromString(self(), baseType));
                if (orderListModel.getAMOUNTANDNUM() != null && orderListModel.getAMOUNTANDNUM().size() > 0) {
                    text2.setText(orderListModel.getDEPNAME() + " - " + orderListModel.getARRNAME());
                } else {
                    text2.setText(orderListModel.getDEPNAME() + " - " + orderListModel.getARRNAME());
                }
            } else if (StringUtils.contentEquals2(baseType, "16")) {
                // text2 ends with " x" and the card count. PRODUCT_DETAIL "P" with CARDNUM 2 gives
                // "P x2".
                text1.setText(OrderStatusHelper.getServiceTextFromString(self(), baseType));

                // ORDER_TYPE "1" adds the cost_card_service label and " + " in front of the
                // product text.
                if (StringUtils.contentEquals2(orderListModel.getORDER_TYPE(), "1")) {
                    text2.setText(getString(R.string.cost_card_service) + " + " + orderListModel.getPRODUCT_DETAIL() + " x" + orderListModel.getCARDNUM());
                } else {
                    text2.setText(orderListModel.getPRODUCT_DETAIL() + " x" + orderListModel.getCARDNUM());
                }
            } else if (StringUtils.contentEquals2(baseType, "19")) {
                text1.setText(OrderStatusHelper.getServiceTextFromString(self(), baseType));
                // The hotel line is built as name, "|", check-in value, the order_check_in label,
                // stay days, then the order_check label. There are no spaces apart from any inside
                // the resources.
                text2.setText(orderListModel.getHOTEL_NAME() + "|" + orderListModel.getCHECK_IN() + getString(R.string.order_check_in) + orderListModel.getSTAY_DAYS() + getString(R.string.order_check));
            } else if (StringUtils.contentEquals2(baseType, "17")) {
                text1.setText(OrderStatusHelper.getServiceTextFromString(self(), baseType));
                // The parking line is built as terminal, a space, the booking_park_type label,
                // then the number of parking days.
                text2.setText(orderListModel.getLEAVE_TERMINAL() + " " + getString(R.string.booking_park_type) + orderListModel.getPARKING_DAYS());
            } else if (StringUtils.contentEquals2(baseType, "28")) {
                // SERVICE_TYPE "3" shows flight number and addresses under the order_type_transfer
                // title. Any other value shows the departure date in place of the flight number,
                // under service_transfer.
                if (StringUtils.contentEquals2(orderListModel.getSERVICE_TYPE(), "3")) {
                    text1.setText(getString(R.string.order_type_transfer));
                    text2.setText(orderListModel.getFLIGHT_NO() + " | " + orderListModel.getSTART_ADDR() + " - " + orderListModel.getEND_ADDR());
                } else {
                    text1.setText(getString(R.string.service_transfer));
                    text2.setText(orderListModel.getDEPARTURE_DATE() + " | " + orderListModel.getSTART_ADDR() + " - " + orderListModel.getEND_ADDR());
                }
            } else if (StringUtils.contentEquals2(baseType, "33")) {
                text1.setText(OrderStatusHelper.getServiceTextFromString(self(), baseType));
                // The excess_baggage label, the service item and the order_pick_slot label are
                // joined with no separators.
                text2.setText(getString(R.string.excess_baggage) + orderListModel.getSERVICE_ITEM() + getString(R.string.order_pick_slot));
            } else if (StringUtils.contentEquals2(baseType, "46")) {
                // From here on the title is looked up by an int code rather than by the baseType
                // string.
                text1.setText(OrderStatusHelper.getServiceText(self(), 46));
                text2.setText(orderListModel.getSERVICE_DES());
            } else if (StringUtils.equalsAny(baseType, "48", "52", "45", "68")) {
                // Codes "48", "52", "45" and "68" show only the product type name, and text2 is
                // removed from layout with GONE.
                text1.setText(orderListModel.getPRODUCT_TYPE_NAME());
                text2.setVisibility(View.GONE);
            } else if (StringUtils.contentEquals2(baseType, "49")) {
                //充电指南
                text1.setText(OrderStatusHelper.getServiceText(self(), 49));
                // The product name and start time are joined by " | ".
                text2.setText(orderListModel.getPRODUCT_NAME() + " | " + orderListModel.getSERVICE_START_TIME());
            } else if (StringUtils.contentEquals2(baseType, "21")) {
                // Codes "21", "60", "62", "64" and "66" each show only their service title. text2
                // is removed with GONE so the row collapses to one line.
                text1.setText(OrderStatusHelper.getServiceText(self(), 21));
                text2.setVisibility(View.GONE);
            } else if (StringUtils.contentEquals2(baseType, "60")) {
                text1.setText(OrderStatusHelper.getServiceText(self(), 60));
                text2.setVisibility(View.GONE);
            } else if (StringUtils.contentEquals2(baseType, "62")) {
                text1.setText(OrderStatusHelper.getServiceText(self(), 62));
                text2.setVisibility(View.GONE);
            } else if (StringUtils.contentEquals2(baseType, "64")) {
                text1.setText(OrderStatusHelper.getServiceText(self(), 64));
                text2.setVisibility(View.GONE);
            } else if (StringUtils.contentEquals2(baseType, "66")) {
                text1.setText(OrderStatusHelper.getServiceText(self(), 66));
                text2.setVisibility(View.GONE);
            } else if (StringUtils.contentEquals2(baseType, "67")) {
                // Code "67" puts the service text for 60 in the title and the text for 67 in the
                // second line.
                text1.setText(OrderStatusHelper.getServiceText(self(), 60));
                text2.setText(OrderStatusHelper.getServiceText(self(), 67));
            }
        } else {
            // Non-order payloads are booking-time models. Each branch casts o to the class that
            // code expects, so a payload of the wrong class throws ClassCastException here.
            if (TextHelper.contentEquals3(baseType, "14")) {
                // The extra-baggage row needs a TicketPayShowModel and may add a second trip row
                // inside root.
                bindGarreTraRow(o, text1, text2, root);
            } else if (TextHelper.contentEquals3(baseType, "32")) {
                // Code "32" expects a DoublePayShowModel, and its second line is start city, " -
                // ", end city.
                text1.setText(getString(R.string.buy_double_card_pay_success));
                DoublePayShowModel doublePayShowModel = (DoublePayShowModel) o;
                text2.setText(doublePayShowModel.startCity + " - " + doublePayShowModel.endCity);
            } else if (TextHelper.contentEquals3(baseType, "1")
                    || TextHelper.contentEquals3(baseType, "99")
                    || TextHelper.contentEquals3(baseType, "56")
                    || TextHelper.contentEquals3(baseType, "27")) {
                // For codes "1", "99", "56" and "27" an analytics event is sent asynchronously
                // before PayResultHelper fills the trip views. Every render of the row sends the
                // event again.
                AnalyticsUtils.trackEventAsync("JPYD39");
                PayResultHelper.fillTripViews(o, text1, text2, root, this);
            } else if (TextHelper.contentEquals3(baseType, "4")) {
                // The city names come from the app config by city code. The date is reparsed from
                // the default date format to "MM-dd".
                SpecialServiceInfoModel specialServiceInfoModel = (SpecialServiceInfoModel) o;
                // Each special-service baseType expects its own subtype in special_model:
                // SeatChoseBookModel here, UpgradeBookModel for "3", SeatChoseDetailsModel for
                // "29", MoreSeatOrderDetailsModel for "47" and JalneRexDetailsModel for "23".
                text1.setText(getString(R.string.order_c_seat) + ((SeatChoseBookModel) specialServiceInfoModel.special_model).seatNum);
                // The departure date must parse with the default date format so the "MM-dd" text
                // can be produced.
                String nowDay = DateUtils.parseString(specialServiceInfoModel.departure_date, DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"));
                text2.setText(specialServiceInfoModel.getFlightNum() + " " + AppConfigHolder.getAppConfig().getCityName(specialServiceInfoModel.departure_code)
                        + "-" + AppConfigHolder.getAppConfig().getCityName(specialServiceInfoModel.arrive_code) + " | " + nowDay + " " + specialServiceInfoModel.departure_time);
            } else if (TextHelper.contentEquals3(baseType, "2") || TextHelper.contentEquals3(baseType, "26")) {
                // Codes "2" and "26" record an analytics event, then expect a
                // ChangeDateCheckPriceModel.
                AnalyticsUtils.trackEventAsync("GQ23");
                ChangeDateCheckPriceModel changeDateCheckPriceModel = (ChangeDateCheckPriceModel) o;
                // The flight list must hold at least one entry, because get(0) is read with no
                // check.
                List<ChangeDatePayFlight> flightList = changeDateCheckPriceModel.getFlightList();
                // This title stands only for a single flight. It is replaced below when a second
                // flight is present.
                text1.setText(getString(R.string.booking_change_date_no_same));
                ChangeDatePayFlight changeDatePayFlight1 = flightList.get(0);
                // Blank airline code, flight number and cabin text go through emptyIfBlank, so
                // they are added as empty text. City and time values are added as they are.
                text2.setText(TextHelper.emptyIfBlank(changeDatePayFlight1.getRealAirLineCode())
                        + TextHelper.emptyIfBlank(changeDatePayFlight1.getFlightNo()) + " "
                        + AppConfigHolder.getAppConfig().getCityName(changeDatePayFlight1.getFromCity())
                        + "-" + AppConfigHolder.getAppConfig().getCityName(changeDatePayFlight1.getToCity())
                        + " | " + DateUtils.parseString(changeDatePayFlight1.getFlightDete(), DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"))
                        + " " + changeDatePayFlight1.getFromTime() + " | " + TextHelper.emptyIfBlank(changeDatePayFlight1.getPayCabinString()));
                // Only the first two flights are rendered. With three flights the third is not
                // shown.
                int size = flightList.size();
                if (size > 1) {
                    // With two or more flights the first row's title changes to change_date_title.
                    // A second row, titled change_date_pay_success_new_flight_info, then shows
                    // flight index 1 in the same format as the first.
                    text1.setText(getString(R.string.change_date_title));
                    View rootNext = addInflatedView(root, R.layout.item_pay_show);
                    TextView text1Next = rootNext.findViewById(R.id.text1);
                    TextView text2Next = rootNext.findViewById(R.id.text2);
                    text1Next.setText(getString(R.string.change_date_pay_success_new_flight_info));
                    // The local variable is reused for the second flight, so the first flight's
                    // object is no longer referenced after this line.
                    changeDatePayFlight1 = flightList.get(1);
                    text2Next.setText(TextHelper.emptyIfBlank(changeDatePayFlight1.getRealAirLineCode())
                            + TextHelper.emptyIfBlank(changeDatePayFlight1.getFlightNo()) + " "
                            + AppConfigHolder.getAppConfig().getCityName(changeDatePayFlight1.getFromCity())
                            + "-" + AppConfigHolder.getAppConfig().getCityName(changeDatePayFlight1.getToCity())
                            + " | " + DateUtils.parseString(changeDatePayFlight1.getFlightDete(), DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"))
                            + " " + changeDatePayFlight1.getFromTime() + " | " + TextHelper.emptyIfBlank(changeDatePayFlight1.getPayCabinString()));
                }
            } else if (TextHelper.contentEquals3(baseType, "3")) {
                // Code "3" expects an UpgradeBookModel in special_model.
                SpecialServiceInfoModel specialServiceInfoModel = (SpecialServiceInfoModel) o;
                UpgradeBookModel upgradeBookModel = (UpgradeBookModel) specialServiceInfoModel.special_model;
                // The first available cabin's target cabin name is joined to the seat number. The
                // available cabin list must therefore be non-empty.
                text1.setText(TextHelper.emptyIfBlank(upgradeBookModel.upgradeInfoModel.getAvailableCabins().get(0).getToCabinName()) + TextHelper.emptyIfBlank(upgradeBookModel.seatNum));
                // Unlike the "4" branch, the departure date and time are passed through
                // emptyIfBlank before formatting.
                String flightDate = DateUtils.parseString(TextHelper.emptyIfBlank(specialServiceInfoModel.departure_date), DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"));
                text2.setText(specialServiceInfoModel.getFlightNum() + " " + AppConfigHolder.getAppConfig().getCityName(specialServiceInfoModel.departure_code) + "-" + AppConfigHolder.getAppConfig().getCityName(specialServiceInfoModel.arrive_code) + " | " + flightDate + " " + TextHelper.emptyIfBlank(specialServiceInfoModel.departure_time));
            } else if (TextHelper.contentEquals3(baseType, "29")) {
                SpecialServiceInfoModel specialServiceInfoModel = (SpecialServiceInfoModel) o;
                // Code "29" reads newSeat from a SeatChoseDetailsModel and puts it after the
                // order_c_residual_soul label.
                text1.setText(getString(R.string.order_c_residual_soul) + ((SeatChoseDetailsModel) specialServiceInfoModel.special_model).newSeat);
                String nowDay = DateUtils.parseString(specialServiceInfoModel.departure_date, DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"));
                text2.setText(specialServiceInfoModel.getFlightNum() + " " + AppConfigHolder.getAppConfig().getCityName(specialServiceInfoModel.departure_code)
                        + "-" + AppConfigHolder.getAppConfig().getCityName(specialServiceInfoModel.arrive_code) + " | " + nowDay + " " + specialServiceInfoModel.departure_time);
            } else if (TextHelper.contentEquals3(baseType, "47")) {
                SpecialServiceInfoModel specialServiceInfoModel = (SpecialServiceInfoModel) o;
                text1.setText(getString(R.string.order_more_pack_name));
                // The title is the order_more_pack_name label followed by the new seat from
                // MoreSeatOrderDetailsModel.
                text1.setText(getString(R.string.order_more_pack_name) + ((MoreSeatOrderDetailsModel) specialServiceInfoModel.special_model).getNewSeat());
                String flightDate = DateUtils.parseString(specialServiceInfoModel.departure_date, DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"));
                text2.setText(specialServiceInfoModel.getFlightNum() + " " + AppConfigHolder.getAppConfig().getCityName(specialServiceInfoModel.departure_code) +
                        "-" + AppConfigHolder.getAppConfig().getCityName(specialServiceInfoModel.arrive_code) + " | " + flightDate + " " + specialServiceInfoModel.departure_time);
            } else if (TextHelper.contentEquals3(baseType, "18")) {
                // Code "18" takes a CheckInBigSpaceSuccessModel directly rather than a
                // SpecialServiceInfoModel. Its tour date goes through the same "MM-dd"
                // reformatting.
                CheckInBigSpaceSuccessModel checkInBigSpaceModel = (CheckInBigSpaceSuccessModel) o;
                text1.setText(getString(R.string.order_hydrogen_door) + checkInBigSpaceModel.getSeatNum());
                String time = DateUtils.parseString(checkInBigSpaceModel.getTourDate(), DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"));
                text2.setText(checkInBigSpaceModel.getFlightNumber() + " " + AppConfigHolder.getAppConfig().getCityName(checkInBigSpaceModel.getFromCity()) + "-" + AppConfigHolder.getAppConfig().getCityName(checkInBigSpaceModel.getToCity()) + " | " + time + " " + checkInBigSpaceModel.getDepartureTime());
            } else if (TextHelper.contentEquals3(baseType, "23")) {
                SpecialServiceInfoModel specialServiceInfoModel = (SpecialServiceInfoModel) o;
                // The tour class string comes first, followed directly by NEW_SEAT from the
                // JalneRexDetailsModel.
                text1.setText(specialServiceInfoModel.tour_class_string + ((JalneRexDetailsModel) specialServiceInfoModel.special_model).getNEW_SEAT());
                String flightDate = DateUtils.parseString(TextHelper.emptyIfBlank(specialServiceInfoModel.departure_date), DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"));
                text2.setText(specialServiceInfoModel.getFlightNum() + " " + AppConfigHolder.getAppConfig().getCityName(specialServiceInfoModel.departure_code) + "-" + AppConfigHolder.getAppConfig().getCityName(specialServiceInfoModel.arrive_code) + " | " + flightDate + " " + specialServiceInfoModel.departure_time);
            } else if (StringUtils.contentEquals2(baseType, "16")) {
                //出境上网
                text1.setText(OrderStatusHelper.getServiceTextFromString(self(), baseType));
                // Code "16" here expects an OutsideInternetDetailsModel. getPriceList must not be
                // null, because its card price is read with no check.
                OutsideInternetDetailsModel outsideInternetDetailsModel = (OutsideInternetDetailsModel) o;
                // A non-empty card price adds the cost_card_service prefix, in the same way
                // ORDER_TYPE "1" does in the order-list branch.
                if (StringUtils.isNotEmpty(outsideInternetDetailsModel.getPriceList().getCardPrice())) {
                    text2.setText(getString(R.string.cost_card_service) + " + " + outsideInternetDetailsModel.getProductTitle() + " x" + outsideInternetDetailsModel.getCardnum());
                } else {
                    text2.setText(outsideInternetDetailsModel.getProductTitle() + " x" + outsideInternetDetailsModel.getCardnum());
                }
            } else if (StringUtils.contentEquals2(baseType, "19")) {
                // The hotel fields are read through getDataMap, in the same layout as the
                // order-list hotel row.
                HotelReservationDetailsModel reservationDetailsModel = (HotelReservationDetailsModel) o;
                text1.setText(OrderStatusHelper.getServiceTextFromString(self(), baseType));
                text2.setText(reservationDetailsModel.getDataMap().getHOTEL_NAME() + "|" + reservationDetailsModel.getDataMap().getCHECK_IN() + getString(R.string.order_check_in) + reservationDetailsModel.getDataMap().getSTAY_DAYS() + getString(R.string.order_check));
            } else if (StringUtils.contentEquals2(baseType, "17")) {
                // The parking terminal and day count are read from getOrderInfos.
                AirportParkingDetailsModel airportParkingDetailsModel = (AirportParkingDetailsModel) o;
                text1.setText(OrderStatusHelper.getServiceTextFromString(self(), baseType));
                text2.setText(airportParkingDetailsModel.getOrderInfos().getLeave_Terminal() + " " + getString(R.string.booking_park_type) + airportParkingDetailsModel.getOrderInfos().getParking_Days());
            } else if (StringUtils.contentEquals2(baseType, "28")) {
                // The transfer details come from getServiceMap, which must be non-null.
                ElvonixTransferDetailsModel elvonixTransferDetailsModel = (ElvonixTransferDetailsModel) o;
                // Service type "3" shows the flight number. Otherwise the service date and time
                // are joined with a space.
                if (StringUtils.contentEquals2(elvonixTransferDetailsModel.getServiceMap().getService_type(), "3")) {
                    text1.setText(getString(R.string.order_type_transfer));
                    text2.setText(elvonixTransferDetailsModel.getServiceMap().getFlightNo() + " | "
                            + elvonixTransferDetailsModel.getServiceMap().getStartAddr() + " - " +
                            elvonixTransferDetailsModel.getServiceMap().getEndAddr());
                } else {
                    text1.setText(getString(R.string.service_transfer));
                    text2.setText(elvonixTransferDetailsModel.getServiceMap().getServiceDate()
                            + " " + elvonixTransferDetailsModel.getServiceMap().getServiceTime()
                            + " | " + elvonixTransferDetailsModel.getServiceMap().getStartAddr() +
                            " - " + elvonixTransferDetailsModel.getServiceMap().getEndAddr());
                }
            } else if (StringUtils.contentEquals2(baseType, "36")) {
                //竞价
                BidUpgradeDetailsModel bidDetailsModel = (BidUpgradeDetailsModel) o;
                // The bid upgrade row shows a pre-built display string from the model in text2.
                text1.setText(OrderStatusHelper.getServiceText(self(), 36));
                text2.setText(bidDetailsModel.getPayShowInfo());
            } else if (StringUtils.equalsAny(baseType, "45", "48", "52")) {
                // Codes "45", "48" and "52" expect a BuyEquityPayShowModel. Only its product type
                // name is shown.
                BuyEquityPayShowModel showModel = (BuyEquityPayShowModel) o;
                text1.setText(showModel.getPRODUCT_TYPE_NAME());
                text2.setVisibility(View.GONE);
            } else if (StringUtils.contentEquals2(baseType, "68")) {
                // The payload is turned into a string and parsed as JSON into
                // WelneDorFirstDetailsModel, so o must be a string, or an object whose string form
                // is JSON, that matches that model.
                WelneDorFirstDetailsModel detailsModel = JsonUtils.fromJson3(ObjectUtils.toSafeString(o), WelneDorFirstDetailsModel.class);
                text1.setText(detailsModel.PRODUCT_TYPE_NAME);
                text2.setVisibility(View.GONE);
            } else if (StringUtils.contentEquals2(baseType, "46")) {
                // Code "46" expects o to be a String, which is used as the second line directly.
                text1.setText(OrderStatusHelper.getServiceText(self(), 46));
                text2.setText((String) o);
            } else if (StringUtils.contentEquals2(baseType, "46")) {
                text1.setText(OrderStatusHelper.getServiceText(self(), 46));
                text2.setText((String) o);
            } else if (StringUtils.contentEquals2(baseType, "49")) {
                // The charging row joins product name and start time with " | ", the same format
                // as its order-list row.
                ChargeGuideDetailsModel detailsModel = (ChargeGuideDetailsModel) o;
                text1.setText(OrderStatusHelper.getServiceText(self(), 49));
                text2.setText(detailsModel.getPRODUCTNAME() + " | " + detailsModel.getSERVICE_START_TIME());
            } else if (StringUtils.contentEquals2(baseType, "53")) {
                // The title is the only text, and text2 is removed with GONE.
                text1.setText(OrderStatusHelper.getServiceText(self(), 53));
                text2.setVisibility(View.GONE);
                // This is the only branch that also hides the base activity's toolbar service icon;
                // it stays hidden for the rest of the page.
                serviceIcon.setVisibility(View.GONE);
            } else if (StringUtils.contentEquals2(baseType, "21")) {
                text1.setText(OrderStatusHelper.getServiceText(self(), 21));
                text2.setVisibility(View.GONE);
            } else if (StringUtils.contentEquals2(baseType, "60")) {
                text1.setText(OrderStatusHelper.getServiceText(self(), 60));
                text2.setVisibility(View.GONE);
            } else if (StringUtils.contentEquals2(baseType, "67")) {
                text1.setText(OrderStatusHelper.getServiceText(self(), 60));
                text2.setText(OrderStatusHelper.getServiceText(self(), 67));
            } else if (StringUtils.contentEquals2(baseType, "62")) {
                text1.setText(OrderStatusHelper.getServiceText(self(), 62));
                text2.setVisibility(View.GONE);
            } else if (StringUtils.contentEquals2(baseType, "64")) {
                text1.setText(OrderStatusHelper.getServiceText(self(), 64));
                text2.setVisibility(View.GONE);
            } else if (StringUtils.contentEquals2(baseType, "66")) {
                text1.setText(OrderStatusHelper.getServiceText(self(), 66));
                text2.setVisibility(View.GONE);
            } else if (StringUtils.contentEquals2(baseType, "63")) {
                // Code "63" parses the payload as JSON into PelraViaDetailsModel.
                PelraViaDetailsModel model = JsonUtils.fromJson3(ObjectUtils.toSafeString(o), PelraViaDetailsModel.class);
                // The title is the service text followed directly by packNum.
                text1.setText(OrderStatusHelper.getServiceText(self(), 63) + model.packNum);
                // An empty or missing segment list leaves only the title and hides text2.
                if (ListUtils.isNotEmpty(model.segmentList)) {
                    PelraViaDetailsModel.SegmentListBean segmentListBean = model.segmentList.get(0);
                    text2.setText(segmentListBean.carrFlightNo + " " + AppConfigHolder.getAppConfig().getCityName(segmentListBean.departCityCode) + "-"
                            + AppConfigHolder.getAppConfig().getCityName(segmentListBean.arriCityCode) + " | " + segmentListBean.departDate + " " + segmentListBean.departureTime);

                    // A second segment gets its own row with the same title copied from text1.
                    // Segments after the second are not shown.
                    if (model.segmentList.size() > 1) {
                        View rootNext = addInflatedView(root, R.layout.item_pay_show);
                        TextView text1Next = rootNext.findViewById(R.id.text1);
                        TextView text2Next = rootNext.findViewById(R.id.text2);
                        // Reading the title back from text1 keeps both rows in step if the title
                        // format changes.
                        text1Next.setText(text1.getText());
                        PelraViaDetailsModel.SegmentListBean segmentListBean2 = model.segmentList.get(1);
                        text2Next.setText(segmentListBean2.carrFlightNo + " " + AppConfigHolder.getAppConfig().getCityName(segmentListBean2.departCityCode) + "-"
                                + AppConfigHolder.getAppConfig().getCityName(segmentListBean2.arriCityCode) + " | " + segmentListBean2.departDate + " " + segmentListBean2.departureTime);
                    }
                } else {
                    text2.setVisibility(View.GONE);
                }
            } else if (StringUtils.contentEquals2(baseType, "54")) {
                // Code "54" parses the payload as JSON into CarbonOffsetDetailsModel.
                CarbonOffsetDetailsModel model = JsonUtils.fromJson3(ObjectUtils.toSafeString(o), CarbonOffsetDetailsModel.class);
                // The voluntary create type shows no text at all.
                if (StringUtils.contentEquals2(model.getCreateType(), CarbonOffsetServiceModel.VOLUNTARY)) {
                    // 志愿减碳
                    text2.setVisibility(View.GONE);
                    // INVISIBLE keeps text1's space while hiding it, whereas text2 is removed with
                    // GONE, so the row stays one line tall.
                    text1.setVisibility(View.INVISIBLE);

                } else {
                    text1.setText(OrderStatusHelper.getServiceText(self(), 54));
                    String text = "";
                    // Every segment is appended to a single string, one after another with no
                    // separator. Two segments produce their two "flight city-city | MM-dd" parts
                    // back to back.
                    for (TravelModel item : model.getSegmentList()) {
                        text += item.getFlightNo() + " " + AppConfigHolder.getAppConfig().getCityName(item.getDepartureairportname()) + "-"
                                + AppConfigHolder.getAppConfig().getCityName(item.getArrivalairportname()) + " | " +
                                DateUtils.parseString(item.getDeparturedate(), DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"));
                    }
                    // Every segment ends up in text2, with no extra rows.
                    text2.setText(text);
                }

            } else if (StringUtils.contentEquals2(baseType, "54")) {
                CarbonOffsetDetailsModel model = JsonUtils.fromJson3(ObjectUtils.toSafeString(o), CarbonOffsetDetailsModel.class);
                if (StringUtils.contentEquals2(model.getCreateType(), CarbonOffsetServiceModel.VOLUNTARY)) {
                    text2.setVisibility(View.GONE);
                    text1.setVisibility(View.INVISIBLE);
                } else {
                    text1.setText(OrderStatusHelper.getServiceText(self(), 54));
                    String text = "";
                    for (TravelModel item : model.getSegmentList()) {
                        text += item.getFlightNo() + " " + AppConfigHolder.getAppConfig().getCityName(item.getDepartureairportname()) + "-"
                                + AppConfigHolder.getAppConfig().getCityName(item.getArrivalairportname()) + " | " +
                                DateUtils.parseString(item.getDeparturedate(), DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"));
                    }
                    text2.setText(text);
                }
            } else if (StringUtils.contentEquals2(baseType, "57")) {
                // 高铁
                TrainOrderDetailsModel model = JsonUtils.fromJson3(ObjectUtils.toSafeString(o), TrainOrderDetailsModel.class);
                // Code "57" parses a TrainOrderDetailsModel from JSON and shows a fixed
                // train_service_type title.
                text1.setText(R.string.train_service_type);
                // The departure date and time are joined with a space and must together match
                // "yyyy-MM-dd HH:mm:ss". They are then reformatted to "MM-dd HH:mm".
                String date = app.util.DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss", "MM-dd HH:mm",
                        model.getDEPARTURE_DATE() + " " + model.getDEPARTURE_TIME());
                // The span builder starts with carrier code plus flight number and a trailing
                // space. The airport name, " | ", the date, " | " and the seat class are then
                // appended in that order.
                SpannedTextFactory.SpanBuilder2 trainInfo = SpannedTextFactory.create(model.getCARRIER_CODE() + model.getFLIGHT_NO() + " ")
                        .setText(model.getDEPARTURE_ARRIVAL_AIRPORT_NAME())
                        .setText(" | ")
                        .setText(date)
                        .setText(" | ")
                        .setText(model.getSEAT_CLASS());
                // build produces the final text set on text2.
                text2.setText(trainInfo.build());
            }
        }
    }

    /**
     * This builds the row for baseType "14" when o is not an OrderListModel. o must be a
     * TicketPayShowModel whose requestData is an GarreTraBookSuccessModel, and tripInfoList must
     * hold at least one trip.
     */
    private void bindGarreTraRow(Object o, TextView text1, TextView text2, LinearLayout root) {
        // Only the first trip and, when present, the second are read. Later trips in the list are
        // not shown.
        TicketPayShowModel ticketPayShowModel = (TicketPayShowModel) o;
        PayShowBaseModel.TripModel firstInfo = ticketPayShowModel.tripInfoList.get(0);
        GarreTraBookSuccessModel garreTraBookSuccessModel = (GarreTraBookSuccessModel) ticketPayShowModel.requestData;
        // The KG baggage type shows the service title for 14 followed by the model's description.
        // Any other type shows the plain order_extra_pack_name label.
        if (StringUtils.contentEquals2(garreTraBookSuccessModel.baggageType, GarreTraPriceModel.KG)) {
            text1.setText(OrderStatusHelper.getServiceText(self(), 14) + garreTraBookSuccessModel.description);
        } else {
            text1.setText(getString(R.string.order_extra_pack_name));
        }
        String startCityName = AppConfigHolder.getAppConfig().getCityName(firstInfo.departCity);
        String endCityName = AppConfigHolder.getAppConfig().getCityName(firstInfo.arriveCity);
        // The first trip's date is reformatted from the default format to "MM-dd", as in the other
        // flight rows.
        String nowDay = DateUtils.parseString(firstInfo.departDate, DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"));
        text2.setText(firstInfo.flightNo + " " + startCityName + "-" + endCityName + " | " + nowDay + " " + firstInfo.departTime);
        // A second trip is drawn inside a multi_trip_info container. That id must exist in the
        // view tree under root, or the lookup finds nothing and the inflate has no parent.
        if (ticketPayShowModel.tripInfoList.size() > 1) {
            //行程有多个
            LinearLayout rootNext = root.findViewById(R.id.multi_trip_info);
            // The extra row uses item_pay_show_extra_pack_row rather than item_pay_show. It has no
            // title, and only its text2 is filled.
            View rowView = addInflatedView(rootNext, R.layout.item_pay_show_extra_pack_row);
            TextView textNext1 = rowView.findViewById(R.id.text2);
            PayShowBaseModel.TripModel nextTrip = ticketPayShowModel.tripInfoList.get(1);
            String nextStart = AppConfigHolder.getAppConfig().getCityName(nextTrip.departCity);
            String nextEnd = AppConfigHolder.getAppConfig().getCityName(nextTrip.arriveCity);
            String nextDate = DateUtils.parseString(nextTrip.departDate, DateUtils.createDefaultDateFormat(), DateUtils.createFormat("MM-dd"));
            // The second trip line has the same layout as the first trip line: flight number,
            // cities, date and time.
            textNext1.setText(nextTrip.flightNo + " " + nextStart + "-" + nextEnd + " | " + nextDate + " " + nextTrip.departTime);
        }
    }

    /**
     * Binding a request opens the trip passenger dialog for it and does not change this page's
     * rows.
     */
    @Override
    public void bindPayRequest(PayRequestModel payRequestModel) {
        DialogTripPassengerFragment.show(PaymentActivity.this, payRequestModel);
    }

    /**
     * Tip dialogs go through the shared error popup with the given message.
     */
    @Override
    public void showTipDialog(PromptType promptType, String errorMsg) {
        ErrorPopupUtils.showErrorMessage(PaymentActivity.this, promptType, errorMsg);
    }

    /**
     * super.onBackPressed is never called, so back never closes the page directly. It always goes
     * through the confirm dialog.
     */
    @Override
    public void onBackPressed() {
        // The back click is tracked before the dialog appears, so it is counted even if the user
        // then cancels.
        trackBackClick();

        // The dialog's title, confirm text and cancel text come from the payment_confirm_back
        // resources.
        DialogUtils.showConfirm(self(), new DialogInfoModel(
                        getString(R.string.payment_confirm_back_title),
                        getString(R.string.payment_confirm_back_confirm),
                        getString(R.string.payment_confirm_back_cancel)),
                new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming hands navigation to PayResultHelper, which decides where the
                        // user goes after leaving payment.
                        PayResultHelper.navigateAfterPay(PaymentActivity.this);
                    }

                    // Cancel is left empty, so the dialog closes and the user stays on the payment
                    // page.
                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * The success page is opened first, then the order payment and the pay timeout are recorded
     * for the same pay type.
     */
    @Override
    public void onPaySuccess(String payType) {
        PayResultHelper.openPaySuccessPage(PaymentActivity.this);
        PayResultHelper.trackOrderPayment(payType);
        trackPayTimeout(payType);
    }

    /**
     * Chooses the analytics call for the back button from the inherited payRequestModel.
     * payRequestModel must be non-null when back is pressed, because serviceType is read from it
     * directly.
     */
    private void trackBackClick() {
        // Service types "1", "99", "32" and "21" each have their own tracking call. Any other type
        // records nothing.
        if (StringUtils.contentEquals2(payRequestModel.serviceType, "1")) {
            AnalyticsEvents.trackFlightPayHeadClick("返回");
        } else if (StringUtils.contentEquals2(payRequestModel.serviceType, "99")) {
            AnalyticsEvents.trackRewardFlightPayHeadClick("返回");
        } else if (StringUtils.contentEquals2(payRequestModel.serviceType, "32")) {
            AnalyticsEvents.trackTwoCityPaySuccessBackClick();
        } else if (StringUtils.contentEquals2(payRequestModel.serviceType, "21")) {
            // 无成人陪伴儿童
            AnalyticsUtils.trackEventSimple("UnaccompChildService_Click", "PaymentPage", "Head_Click", "返回");
        }
    }

    /**
     * This page does nothing for loading and empty-state callbacks, so no spinner or empty view
     * appears.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Always returns false.
     */
    public boolean getImmersionEnabled() {
        return false;
    }

    /**
     * Returns this activity for helpers that take a BaseActivity, such as OrderStatusHelper and
     * DialogUtils.
     */
    @Override
    public BaseActivity self() {
        return this;
    }

    /**
     * Returns the same instance as self, typed as an AppCompatActivity.
     */
    @Override
    public AppCompatActivity getActivity3() {
        return self();
    }

    /**
     * Resource-based purchase prompts go through ErrorDialogHelper, with the theme and message
     * resource id passed through.
     */
    @Override
    public void showPurchaseDialog(PromptType promptType, int theme, int msgId) {
        ErrorDialogHelper.showErrorResource(this, promptType, theme, msgId);
    }

    /**
     * The confirm listener is passed through, so the caller's listener receives the dialog's
     * result.
     */
    @Override
    public void showConfirmDialog(String confirmStr, int dialogId, DialogConfirmFragment.ConfirmListener listener) {
        ErrorDialogHelper.showErrorDialog(this, confirmStr, dialogId, listener);
    }

    /**
     * Text-based messages go through ErrorDialogHelper with the given theme.
     */
    @Override
    public void showMessageDialog(PromptType promptType, int theme, String msg) {
        ErrorDialogHelper.showErrorMessageWithCode(this, promptType, theme, msg);
    }

    /**
     * Closes the whole activity rather than one dialog.
     */
    @Override
    public void dismissDialog() {
        finish();
    }

    @Override
    public <T> StateLiveData<T> createCall(ActivityLifecycleEvent createEvent) {
        return null;
    }

    /**
     * Tracing starts before super.onCreate, so the base class's setup, which includes building the
     * rows, falls inside the traced span. The end marker follows after super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key action is recorded before the normal key handling runs, and the super result is
        // returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The NBS begin and end calls bracket super.onRestart so only the restart itself is timed.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * The NBS calls bracket super.onResume in the same way, timing the resume.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * The state monitor is told the activity started before super.onStart runs. The start end
     * marker follows after it.
     */
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * The stop is reported to the monitor before super.onStop. There is no end marker, unlike the
     * other callbacks.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
