/*
 * Works out how an order is shown and where it goes next, from an integer register type plus
 * string status codes. buildOrderStatus passes both codes through TextHelper.trimTrailingZeros and
 * then picks, by register type, one of many private builders. Each builder fills an
 * OrderStatusModel with a resource string, drawable and color, plus flags such as toPay, success
 * or returned; a code it does not match leaves the model as constructed. startPayment checks
 * login, builds one PayRequestModel, gets or fetches the detail model for the type, sets amount
 * and display object, and ends in openPayResult. The remaining helpers build tags, tabs, dialogs
 * and detail intents from the same register type codes.
 */
package app.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import app.util.PriceFormatter;
import app.util.TicketFeeCalculator;

import app.net.BaseErrorObserver;
import app.net.ResponseCallback;
import app.net.ResponseMap;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.pay.PayShowBaseModel;
import com.zalnolia.talrarix.checkin.activity.CheckinBigSpaceDetailsActivity;
import com.zalnolia.talrarix.common.adapter.FragmentAdapter;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogPhoneValidFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.model.AirPortParkingPayFragModel;
import com.zalnolia.talrarix.model.AirplaneWifiOrderDetailModel;
import com.zalnolia.talrarix.model.AirportParkingDetailsModel;
import com.zalnolia.talrarix.model.BidUpgradeDetailsModel;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.ChargeGuideDetailsModel;
import com.zalnolia.talrarix.model.PelraViaDetailsModel;
import com.zalnolia.talrarix.model.HotelReservationDetailsModel;
import com.zalnolia.talrarix.model.LoungeVoucherDetailModel;
import com.zalnolia.talrarix.model.OrderBundleModel;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.OrderStatusModel;
import com.zalnolia.talrarix.model.OutsideInternetDetailsModel;
import com.zalnolia.talrarix.model.DradeRaDetailModel;
import com.zalnolia.talrarix.model.DravofenDetailsModel;
import com.zalnolia.talrarix.model.air_network.AirNetWorkVoucherDetailModel;
import com.zalnolia.talrarix.model.air_train.TrainOrderDetailsModel;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeOrderDetailModel;
import com.zalnolia.talrarix.model.bookmark_tickets.BookmarkTicketsDetailModel;
import com.zalnolia.talrarix.model.buy_equity_card.BuyEquityPayShowModel;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceDetails;
import com.zalnolia.talrarix.model.checkin.CheckInBigSpaceSuccessModel;
import com.zalnolia.talrarix.model.coupon.CouponModel;
import com.zalnolia.talrarix.model.ecard.EcardPayShowModel;
import com.zalnolia.talrarix.model.ecard.PrepaidOrderModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorDetailsModel;
import com.zalnolia.talrarix.model.welnedor.WelneDorFirstDetailsModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraBookSuccessModel;
import com.zalnolia.talrarix.model.extra_package.GarreTraOrderDetailModel;
import com.zalnolia.talrarix.model.pay.PaySuccessModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.special_serivce.jalnerex.JalneRexDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.more_seat.MoreSeatOrderDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseBookModel;
import com.zalnolia.talrarix.model.special_serivce.seat_chose.SeatChoseDetailsModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeBookModel;
import com.zalnolia.talrarix.model.special_serivce.upgrade.UpgradeOrderDetailsModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.model.um.OrderUmSuccessModel;
import com.zalnolia.talrarix.pay.activity.PayBookSuccessActivity;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardOrderDetailsActivity;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.personcenter.order.activity.ServiceOrderActivity;
import com.zalnolia.talrarix.personcenter.order.activity.TicketOrderDetailsActivity;
import com.zalnolia.talrarix.personcenter.order.fragment.OrderFragment;
import com.zalnolia.talrarix.travelservice.air_train.activity.TrainChangeConfirmActivity;
import com.zalnolia.talrarix.travelservice.air_train.activity.TrainChangeResultActivity;
import com.zalnolia.talrarix.travelservice.air_train.activity.TrainOrderDetailsActivity;
import com.zalnolia.talrarix.travelservice.airport_parking.activity.AirportParkingDetailsActivity;
import com.zalnolia.talrarix.travelservice.airport_parking.fragment.AirportParkingPayFragment;
import com.zalnolia.talrarix.travelservice.baggage_home.activity.BaggageHomeConfirmActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceApplyDetailActivity;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceDetailsActivity;
import com.zalnolia.talrarix.travelservice.jalnerex.activity.JalneRexDetailsActvity;
import com.zalnolia.talrarix.travelservice.carbon_offset.activity.CarbonOffsetConfirmActivity;
import com.zalnolia.talrarix.travelservice.extra_package.activity.GarreTraOrderDetailActivity;
import com.zalnolia.talrarix.travelservice.hotel_reservation.activity.HotelReservationDetailsActivity;
import com.zalnolia.talrarix.travelservice.mileage_upgrade.activity.ZaldaRixDetailsActivity;
import com.zalnolia.talrarix.travelservice.more_seat.activity.MoreSeatOrderDetailsActivity;
import com.zalnolia.talrarix.travelservice.outside_internet.activity.OutsideInternetDetailsActivity;
import com.zalnolia.talrarix.travelservice.pay_lounge.activity.DradeRaActivity;
import com.zalnolia.talrarix.travelservice.seatchose.activity.ScanSeatChoseOrderActivity;
import com.zalnolia.talrarix.travelservice.seatchose.activity.SeatChoseOrderDetailsActivity;
import com.zalnolia.talrarix.travelservice.elvonix_transfer.activity.ElvonixTransferDetailsActivity;
import com.zalnolia.talrarix.travelservice.upgrade.activity.UpgradeOrderDetailActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.common.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.user.SpecialServiceCache;
import app.user.UserSession;

import app.viewpager.indicator.NavigatorTitleAdapter;

import app.api.ServiceApi;

import order.status.OrderStatusHelper;

import navigator.CommonNavigator;

/**
 * Holds only static methods and declares no fields. The only state it touches outside its
 * arguments is UserSession, read for login and user fields, and SpecialServiceCache, which
 * convertGarreTraToPayShow overwrites.
 */
public final class OrderHelper {

    /**
     * Status for register type 28. A non-empty orderStatus decides alone and subOrderStatus is
     * then ignored; only an empty orderStatus falls back to the sub-code table. Example:
     * orderStatus "" with subOrderStatus "14" takes the branch shared by 12, 13, 14, 15 and 20,
     * while orderStatus "7" matches no branch and returns the model holding only its constructor
     * fields. Both codes are stored in the model either way.
     */
    private static OrderStatusModel buildTicketStatus(int registerType, Context context, String orderStatus, String subOrderStatus, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, subOrderStatus);
        if (StringUtils.isNotEmpty(orderStatus)) {
            // Branches are tested in order and the first hit wins. Code 1 is the to-pay state: it
            // formats createTime into the description as given, without the 16-character cut some
            // other builders apply.
            if (StringUtils.contentEquals2(orderStatus, "1")) {
                model.setStatusName(context.getString(2131825758));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
                model.setStatusColor(ContextCompat.getColor(context, 2131100243));
                model.setStatusDesc(context.getString(2131823359, createTime));
                model.setToPay(true);
            } else if (StringUtils.contentEquals2(orderStatus, "2") || StringUtils.contentEquals2(orderStatus, "12")) {
                model.setStatusName(context.getString(2131822370));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                model.setStatusDesc("");
            } else if (StringUtils.contentEquals2(orderStatus, "3") || StringUtils.contentEquals2(orderStatus, "13")) {
                model.setStatusName(context.getString(2131821564));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                model.setStatusDesc("");
                model.setSuccess(true);
            } else if (StringUtils.contentEquals2(orderStatus, "4")) {
                model.setStatusName(context.getString(2131822392));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                model.setReturned(true);
            } else if (StringUtils.contentEquals2(orderStatus, "5")) {
                model.setStatusName(context.getString(2131821208));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
                model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            } else if (StringUtils.contentEquals2(orderStatus, "6")) {
                model.setStatusName(context.getString(2131825897));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100238));
                model.setReturned(true);
            }
        } else {
            // Sub code 0 repeats the order-code 1 branch exactly: same name, icon, color,
            // createTime description and toPay flag.
            if (StringUtils.contentEquals2(subOrderStatus, "0")) {
                model.setStatusName(context.getString(2131825758));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
                model.setStatusColor(ContextCompat.getColor(context, 2131100243));
                model.setStatusDesc(context.getString(2131823359, createTime));
                model.setToPay(true);
            } else if (StringUtils.contentEquals2(subOrderStatus, "1")) {
                model.setStatusName(context.getString(2131826173));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                model.setStatusDesc(context.getString(2131826197));
            } else if (StringUtils.contentEquals2(subOrderStatus, "2")) {
                model.setStatusName(context.getString(2131823905));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                model.setStatusDesc(context.getString(2131821886));
            } else if (StringUtils.contentEquals2(subOrderStatus, "3")) {
                model.setStatusName(context.getString(2131823871));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100238));
                model.setStatusDesc(context.getString(2131826198));
            } else if (StringUtils.contentEquals2(subOrderStatus, "4")) {
                model.setStatusName(context.getString(2131820892));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100238));
                model.setStatusDesc(context.getString(2131824398));
            } else if (StringUtils.contentEquals2(subOrderStatus, "5")) {
                model.setStatusName(context.getString(2131820951));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100238));
                model.setStatusDesc(context.getString(2131824399));
            } else if (StringUtils.contentEquals2(subOrderStatus, "6")) {
                model.setStatusName(context.getString(2131824313));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                model.setStatusDesc(context.getString(2131824301));
            } else if (StringUtils.contentEquals2(subOrderStatus, "10")) {
                model.setStatusName(context.getString(2131821564));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                model.setStatusDesc(context.getString(2131824301));
                model.setSuccess(true);
            } else if (StringUtils.contentEquals2(subOrderStatus, "12") || StringUtils.contentEquals2(subOrderStatus, "13") ||
                    StringUtils.contentEquals2(subOrderStatus, "14") || StringUtils.contentEquals2(subOrderStatus, "15") ||
                    StringUtils.contentEquals2(subOrderStatus, "20")) {
                model.setStatusName(context.getString(2131821208));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
                model.setStatusColor(ContextCompat.getColor(context, 2131100238));
                model.setStatusDesc("");
            } else if (StringUtils.contentEquals2(subOrderStatus, "25")) {
                model.setStatusName(context.getString(2131822392));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                model.setStatusDesc("");
            } else {
                model.setStatusName("");
                model.setStatusIcon(null);
                model.setStatusColor(ContextCompat.getColor(context, 2131100238));
                model.setStatusDesc("");
            }
        }

        return model;
    }

    /**
     * Serves the register types listed in isGroupFourType. Codes 1, 2 and 3 all count as success
     * with one shared look; 5 and 6 count as returned. subOrderStatus is never taken, so the
     * model's third constructor field is always empty. Any other code, such as 4, returns the bare
     * model.
     */
    private static OrderStatusModel buildSimpleStatus(int registerType, Context context, String orderStatus) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, "");
        if (StringUtils.equalsAny(orderStatus, "1", "2", "3")) {
            model.setStatusName(context.getString(2131825829));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc(context.getString(2131824454));
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(orderStatus, "5") || StringUtils.contentEquals2(orderStatus, "6")) {
            model.setStatusName(context.getString(2131825900));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131825899));
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register type 33. Codes 1 to 6 each have a branch; 4 and 6 share a name and the returned
     * flag, but 6 adds a description and a different color. createTime appears only in the to-pay
     * description.
     */
    private static OrderStatusModel buildApplyStatus(int registerType, Context context, String orderStatus, String subOrderStatus, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, subOrderStatus);
        if (StringUtils.contentEquals2(orderStatus, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc(context.getString(2131823359, createTime));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(orderStatus, "2")) {
            model.setStatusName(context.getString(2131823490));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc(context.getString(2131823775));
        } else if (StringUtils.contentEquals2(orderStatus, "3")) {
            model.setStatusName(context.getString(2131821564));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc(context.getString(2131825571));
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(orderStatus, "4")) {
            model.setStatusName(context.getString(2131822392));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setReturned(true);
        } else if (StringUtils.contentEquals2(orderStatus, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131823347));
        } else if (StringUtils.contentEquals2(orderStatus, "6")) {
            model.setStatusName(context.getString(2131822392));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131823807));
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Used for the isTicketType set. The switch is on the string itself, so orderStatus must not
     * be null or a NullPointerException is thrown before any branch runs. subOrderStatus refines
     * codes 2, 13, 4 and 7 but is not stored, because the model gets an empty third field. ext is
     * optional; only its first element is read, and only for order 2 with sub 46.
     */
    private static OrderStatusModel buildFlightOrderStatus(int registerType, Context context, String orderStatus, String subOrderStatus, String createTime, String... ext) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, "");
        switch (orderStatus) {
            // Code 0 is the only branch that clears the icon to null; it sets no flag.
            case "0":
                model.setStatusName(context.getString(2131823268));
                model.setStatusIcon(null);
                model.setStatusDesc("");
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                break;
            case "1":
                model.setStatusName(context.getString(2131825758));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
                model.setStatusDesc(context.getString(2131823359, createTime));
                model.setStatusColor(ContextCompat.getColor(context, 2131100243));
                model.setToPay(true);
                break;
            // Order 2 with sub 46 picks one of two names from ext[0] and does not set
            // waitingTicket; order 13 with sub 21 has its own name, also without waitingTicket.
            // Every other 2 or 13 gets the general waiting name with waitingTicket. Example: order
            // 13 with sub 46 fails the first test, which needs order 2, and fails the second, so
            // it gets the general name with waitingTicket set.
            case "2":
            case "13":
                if (StringUtils.contentEquals2(orderStatus, "2") && StringUtils.contentEquals2(subOrderStatus, "46")) {
                    // The length check keeps an absent or empty ext from being indexed; with no
                    // ext the general waiting name is used but the flag stays unset.
                    if (ext != null && ext.length > 0 && StringUtils.contentEquals2(ext[0], "1")) {
                        model.setStatusName(context.getString(2131820823));
                    } else {
                        model.setStatusName(context.getString(2131826174));
                    }
                } else if (StringUtils.contentEquals2(orderStatus, "13") && StringUtils.contentEquals2(subOrderStatus, "21")) {
                    model.setStatusName(context.getString(2131820893));
                } else {
                    model.setStatusName(context.getString(2131826174));
                    model.setWaitingTicket(true);
                }
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusDesc("");
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                break;
            case "3":
                model.setStatusName(context.getString(2131821564));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusDesc("");
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                model.setSuccess(true);
                break;
            case "4":
                // The name depends on sub 21 and the color and description on sub 46, tested
                // separately. Example: order 4 with sub 46 gets the general returned name but the
                // alternate color and description; returned is set in every case.
                if (StringUtils.contentEquals2(subOrderStatus, "21")) {
                    model.setStatusName(context.getString(2131820894));
                } else {
                    model.setStatusName(context.getString(2131822392));
                }
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                if (StringUtils.contentEquals2(subOrderStatus, "46")) {
                    model.setStatusColor(ContextCompat.getColor(context, 2131100243));
                    model.setStatusDesc(context.getString(2131823807));
                } else {
                    model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                    model.setStatusDesc("");
                }
                model.setReturned(true);
                break;
            case "5":
                model.setStatusName(context.getString(2131821208));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
                model.setStatusDesc("");
                model.setStatusColor(ContextCompat.getColor(context, 2131100238));
                break;
            // Code 7 shares its icon and color with code 5 and only gains a description when the
            // sub code is 46.
            case "7":
                model.setStatusName(context.getString(2131822282));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
                if (StringUtils.contentEquals2(subOrderStatus, "46")) {
                    model.setStatusDesc(context.getString(2131823807));
                } else {
                    model.setStatusDesc("");
                }
                model.setStatusColor(ContextCompat.getColor(context, 2131100238));
                break;
            case "12":
                model.setStatusName(context.getString(2131823818));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
                model.setStatusDesc("");
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                break;
            // Codes with no case, such as 6, 8 or 9, return the model with only its constructor
            // fields.
            default:
                break;
        }
        return model;
    }

    /**
     * Converts a GarreTra order into the TicketPayShowModel the pay screens read, and as a side
     * effect replaces the SpecialServiceCache contents with one SpecialServiceInfoModel per
     * segment. The segment list needs at least one entry: element 0 receives the register number
     * and supplies the ticket number, so an empty list throws IndexOutOfBoundsException at that
     * step, before the cache is touched.
     */
    public static TicketPayShowModel convertGarreTraToPayShow(GarreTraOrderDetailModel detailModel) {
        List<SpecialServiceInfoModel> serviceInfoList = new ArrayList<>();
        for (int i = 0; i < detailModel.getSegmentList().size(); i++) {
            // Each element is cast to SegmentListBean; an element of another type throws
            // ClassCastException.
            GarreTraOrderDetailModel.SegmentListBean segmentListBean = (GarreTraOrderDetailModel.SegmentListBean) detailModel.getSegmentList().get(i);
            SpecialServiceInfoModel infoModel = SpecialServiceInfoModel.convertSpecialInfoModel(detailModel, segmentListBean);
            serviceInfoList.add(infoModel);
        }
        // Only the first entry gets the register number written here, and it is written before the
        // cache is replaced, so the cached first entry carries it.
        serviceInfoList.get(0).registerNumber = detailModel.registerNumber;
        SpecialServiceCache.getInstance().replaceServiceInfos(serviceInfoList);

        TicketPayShowModel tikPayShowModel = new TicketPayShowModel();
        List<PayShowBaseModel.TripModel> tripList = new ArrayList<>();
        // One segment gives trip type "1", two or more give "5".
        tikPayShowModel.setTripType(serviceInfoList.size() == 1 ? "1" : "5");
        for (int j = 0; j < serviceInfoList.size(); j++) {
            int tripCount = j + 1;
            SpecialServiceInfoModel infoModel = serviceInfoList.get(j);
            // The first two constructor arguments are both j + 1 and the third is the total, so
            // two segments give (1, 1, 2) and then (2, 2, 2).
            PayShowBaseModel.TripModel tripModel = new PayShowBaseModel.TripModel(tripCount, j + 1, serviceInfoList.size());
            // operatingAirline and flightCompany are both filled from airlinecode; the airline
            // name goes separately into planeCompanyName.
            tripModel.operatingAirline = infoModel.airlinecode;
            tripModel.totalTime = infoModel.formatTime;
            tripModel.departDate = infoModel.departure_date;
            tripModel.arriveDate = infoModel.arrive_date;
            tripModel.departTime = infoModel.departure_time;
            tripModel.arriveTime = infoModel.arrive_time;
            tripModel.departCity = infoModel.departure_code;
            tripModel.arriveCity = infoModel.arrive_code;
            tripModel.flightTerminal = infoModel.departure_terminal;
            tripModel.flightHTerminal = infoModel.arrive_terminal;
            tripModel.flightCompany = infoModel.airlinecode;
            tripModel.flightNo = infoModel.getFlightNum();
            tripModel.cabinName = infoModel.tour_class_string;
            tripModel.cabinId = infoModel.getCabinClass();

            tripModel.isInter = infoModel.isInter;
            tripModel.planStyle = infoModel.planeStyle;
            tripModel.planSize = infoModel.planeSize;
            tripModel.planeCompanyName = infoModel.planeCompanyName;
            tripModel.setBaggLimit(infoModel.getBaggageAllowance());
            // flightNoType combines the flight number with other fields of the same info model
            // through FlightTextUtils.
            tripModel.flightNoType = FlightTextUtils.buildFlightDescString(infoModel.getFlightNum(), infoModel);
            tripList.add(tripModel);
        }
        tikPayShowModel.tripInfoList = tripList;
        // Exactly one passenger is built, from the order-level traveller fields, whatever the
        // number of segments.
        List<PayShowBaseModel.PassengerModel> passengerList = new ArrayList<>();
        PayShowBaseModel.PassengerModel passengerModel = new PayShowBaseModel.PassengerModel();
        passengerModel.name = detailModel.trvlName;
        passengerModel.passengerType = detailModel.trvlType;
        passengerModel.crdentityType = detailModel.identityKind;
        passengerModel.crdentityNo = detailModel.identityNo;
        passengerList.add(passengerModel);
        tikPayShowModel.passengerList = passengerList;
        // The request data starts from register number and emdFee; coupon fee, baggage type, pack
        // number and the first segment's ticket number are added after construction.
        GarreTraBookSuccessModel packBookSuccessModel = new GarreTraBookSuccessModel(detailModel.registerNumber, detailModel.emdFee);
        packBookSuccessModel.couponAmount = detailModel.couponFee;
        packBookSuccessModel.baggageType = detailModel.baggageType;
        packBookSuccessModel.description = detailModel.packNum;
        packBookSuccessModel.ticketNo = serviceInfoList.get(0).ticket_num;
        tikPayShowModel.requestData = packBookSuccessModel;
        return tikPayShowModel;
    }

    /**
     * Builds the labels shown on an order, in insertion order; the list may be empty. A new-order
     * tag comes first when isNewOrder is "1". Then register type decides: 1 reads tourClass and
     * serviceCode, 2 reads serviceCode and always adds one more tag, 26 and 27 add one fixed tag
     * each, and any other type adds nothing more.
     */
    public static List<CharSequence> buildServiceTags(Context context, int registerType, String tourClass, String serviceCode, String isNewOrder) {
        List<CharSequence> tagList = new ArrayList<>();
        if (StringUtils.contentEquals2(isNewOrder, "1")) {
            tagList.add(context.getString(2131823792));
        }
        if (1 == registerType) {
            // For type 1, tourClass 2 or 4 adds one tag and serviceCode is skipped entirely, even
            // if it lists codes. Type 26 below uses the same string resource as this branch.
            if (StringUtils.contentEquals2(tourClass, "2") || StringUtils.contentEquals2(tourClass, "4")) {
                tagList.add(context.getString(2131824099));
            } else if (StringUtils.isNotEmpty(serviceCode)) {
                // Codes are split on commas and matched one at a time, so a repeated code yields a
                // repeated tag. Example: "46,2,99" gives the 46 tag and then the 2 tag; 99 matches
                // no branch and adds nothing.
                String[] codeArray = serviceCode.split(",");
                for (String code : codeArray) {
                    if (StringUtils.contentEquals2(code, "2")) {
                        tagList.add(context.getString(2131823286));
                    } else if (StringUtils.contentEquals2(code, "6")) {
                        tagList.add(context.getString(2131825553));
                    } else if (StringUtils.contentEquals2(code, "13")) {
                        tagList.add(context.getString(2131824193));
                    } else if (StringUtils.contentEquals2(code, "30") || StringUtils.contentEquals2(code, "32")) {
                        // these codes get no tag
                    } else if (StringUtils.contentEquals2(code, "46")) {
                        tagList.add(context.getString(2131822340));
                    }
                }
            }
        } else if (2 == registerType) {
            // Code 27 adds a tag once per occurrence; it is the same string resource type 27 uses
            // below.
            if (StringUtils.isNotEmpty(serviceCode)) {
                String[] codeArray = serviceCode.split(",");
                for (String code : codeArray) {
                    if (StringUtils.contentEquals2(code, String.valueOf(27))) {
                        tagList.add(context.getString(2131821136));
                    }
                }
            }
            // Added for type 2 after any code tags, even when serviceCode is empty, so type 2
            // always yields at least one tag.
            tagList.add(context.getString(2131823358));
        } else if (26 == registerType) {
            tagList.add(context.getString(2131824099));
        } else if (27 == registerType) {
            tagList.add(context.getString(2131821136));
        }
        return tagList;
    }

    /**
     * Register type 32. Matches buildApplyStatus branch for branch except that the to-pay
     * description is a fixed string rather than one formatted with createTime, and the success
     * description uses a different resource. Unmatched codes return the bare model; the sub code
     * is kept in the model.
     */
    private static OrderStatusModel buildPaidStatus(int registerType, Context context, String status, String showExt, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, status, showExt);
        if (StringUtils.contentEquals2(status, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc(context.getString(2131823715));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(status, "2")) {
            model.setStatusName(context.getString(2131823490));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc(context.getString(2131823775));
        } else if (StringUtils.contentEquals2(status, "3")) {
            model.setStatusName(context.getString(2131821564));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc(context.getString(2131825572));
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(status, "4")) {
            model.setStatusName(context.getString(2131822392));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setReturned(true);
        } else if (StringUtils.contentEquals2(status, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131823347));
        } else if (StringUtils.contentEquals2(status, "6")) {
            model.setStatusName(context.getString(2131822392));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131823807));
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register type 21. ext supplies the return description only when it has exactly one element;
     * null, empty or two or more elements leave statusDesc empty.
     */
    private static OrderStatusModel buildAmountStatus(int registerType, Context context, String orderStatus, String subOrderStatus, String createTime, String[] ext) {
        String statusDesc;
        if (ext != null && ext.length == 1) {
            statusDesc = ext[0];
        } else {
            statusDesc = "";
        }
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, subOrderStatus);
        if (StringUtils.contentEquals2(orderStatus, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            // A createTime longer than 16 characters is cut to indexes 11 to 15: a 19-character
            // value laid out as yyyy-MM-dd HH:mm:ss becomes HH:mm. A value of 16 characters or
            // fewer, or an empty one, is used whole.
            String shortTime = StringUtils.isNotEmpty(createTime) && createTime.length() > 16 ? createTime.substring(11, 16) : createTime;
            model.setStatusDesc(context.getString(2131823359, shortTime));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(orderStatus, "2") || StringUtils.contentEquals2(orderStatus, "12")) {
            model.setStatusName(context.getString(2131826174));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            // The waiting description is skipped for types 47, 29, 4 and 18, so for them it stays
            // unset.
            if (registerType != 47 && registerType != 29 && registerType != 4 && registerType != 18) {
                model.setStatusDesc(context.getString(2131824449));
            }
        } else if (StringUtils.contentEquals2(orderStatus, "3") || StringUtils.contentEquals2(orderStatus, "13")) {
            model.setStatusName(context.getString(2131825827));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            // The success description embeds the service name OrderStatusHelper returns for this
            // register type.
            model.setStatusDesc(context.getString(2131825574, OrderStatusHelper.getServiceText(context, Integer.valueOf(registerType))));
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(orderStatus, "4")) {
            // Code 4 has its own icon and color and sets no flag and no description.
            model.setStatusName(context.getString(2131821144));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233017));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
        } else if (StringUtils.contentEquals2(orderStatus, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131823347));
        } else if (StringUtils.contentEquals2(orderStatus, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            // A blank statusDesc gives the fixed return description; otherwise statusDesc is
            // formatted into the other resource. Example: ext {"X"} yields the formatted text
            // containing X.
            if (TextHelper.isBlankOrNull(statusDesc)) {
                model.setStatusDesc(context.getString(2131825898));
            } else {
                model.setStatusDesc(context.getString(2131825901, statusDesc));
            }
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register type 46. There is no branch for 4, so that code returns the bare model; the sub
     * code is not stored. Only 1, 3 and 6 set flags.
     */
    private static OrderStatusModel buildPendingStatus(int registerType, Context context, String orderStatus, String showExt, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, "");
        if (StringUtils.contentEquals2(orderStatus, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc(context.getString(2131823359, createTime));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(orderStatus, "2")) {
            model.setStatusName(context.getString(2131823490));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "3")) {
            model.setStatusName(context.getString(2131821564));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc("");
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(orderStatus, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc("");
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Final step of most startPayment routes. The tests run in order: a paying request with a
     * positive amount always goes to PaymentActivity first, whatever the service type; only
     * otherwise do types 57 and 53 get their own screens, and every other type opens
     * PayBookSuccessActivity. Example: isPay true with money "0" and service type 57 skips payment
     * and opens the train change result.
     */
    static void openPayResult(Activity activity, PayRequestModel payRequest, boolean isPay) {
        // The service type is parsed here with PriceFormatter; the branches below parse it again
        // with TextHelper.
        int serviceType = PriceFormatter.parseIntFromString(payRequest.serviceType);
        // Mileage routes in startPayment call this with isPay false, so they reach the result
        // screens without payment regardless of the amount.
        if (isPay && TextHelper.parseFloatOrZero(payRequest.getPayMoney()) > 0.0F) {
            PaymentActivity.startPayment(activity, payRequest);
        } else if (57 == serviceType) {
            // Type 57 only gets here when no positive amount is due or isPay is false.
            TrainChangeResultActivity.start(activity, payRequest.registerNumber);
        } else if (53 == serviceType) {
            OrderExtraModel orderExtraModel = OrderExtraModel.createByRegisterNumber(TextHelper.parseIntOrZero(payRequest.serviceType), payRequest.registerNumber);
            // For service type 53, showObject must be a DradeRaDetailModel, because the cast
            // throws ClassCastException otherwise.
            TravelServiceApplyDetailActivity.start(activity, orderExtraModel, (DradeRaDetailModel) payRequest.showObject, 30);
        } else {
            // The success model gets type, register number, amount and the request's mileage;
            // extra fields follow only for certain show objects or types.
            PaySuccessModel paySuccessModel = new PaySuccessModel(TextHelper.parseIntOrZero(payRequest.serviceType), payRequest.registerNumber, payRequest.getPayMoney());
            paySuccessModel.setPayMileage(payRequest.getPayMileage());
            // Only a TicketPayShowModel carries a service list for the success model.
            if (payRequest.showObject instanceof TicketPayShowModel) {
                paySuccessModel.setServiceList(((TicketPayShowModel) payRequest.showObject).getServiceList());
            }
            // Type 67 is the only type whose show object reaches the success screen; startPayment
            // stores the result of JsonUtils.toJson there for that type.
            if (StringUtils.equalsSequence(payRequest.serviceType, "67")) {
                paySuccessModel.setShowObject(payRequest.showObject);
            }
            PayBookSuccessActivity.start(activity, paySuccessModel);
        }
    }

    /**
     * Type 44 path: wraps card type, order type and account id from the prepaid order into the
     * show object and always requests payment, keeping the amount formatted from the caller's
     * registerMoney. A null model or null product info throws NullPointerException.
     */
    private static void payForEcard(PayRequestModel payRequest, AppCompatActivity activity, PrepaidOrderModel model) {
        payRequest.showObject = new EcardPayShowModel(ObjectUtils.toSafeString(model.getProductInfo().getCardType()),
                ObjectUtils.toSafeString(model.getOrderType()), model.getAccountId(), null);
        openPayResult(activity, payRequest, true);
    }

    /**
     * Same as showLoginConfirmDialogWithTitle with withTitle false, so the login redirect applies
     * here as well.
     */
    public static void showLoginConfirmDialog(AppCompatActivity activity, AlertDialog.AlertButtonListener confirmCancelListener, AlertDialog.AlertButtonListener rejectListener) {
        showLoginConfirmDialogWithTitle(activity, false, confirmCancelListener, rejectListener);
    }

    /**
     * If not logged in, login opens for request code 100 and no dialog is shown, so the
     * caller must handle that result. withTitle only adds the title; message and buttons stay the
     * same.
     */
    public static void showLoginConfirmDialogWithTitle(AppCompatActivity activity, boolean withTitle, AlertDialog.AlertButtonListener confirmCancelListener, AlertDialog.AlertButtonListener rejectListener) {
        if (!UserSession.isLogin()) {
            LoginActivity.startLoginForResult(activity, 100);
        } else {
            // The left button uses rejectListener and the right button confirmListener; every
            // dialog in this class is shown with the AlertDialog simple name as fragment tag.
            new AlertDialog().setTitle(withTitle ? activity.getString(2131825450) : "").setContent(activity.getString(2131821198)).setLeftButtonWithColor(activity.getText(2131821202), ResourceUtils.getColor2(2131100215), rejectListener).setRightButtonWithColor(activity.getText(2131820781), ResourceUtils.getColor2(2131100204), confirmCancelListener).show(activity.getSupportFragmentManager(), AlertDialog.class.getSimpleName());
        }
    }

    /**
     * No login check here, unlike showLoginConfirmDialogWithTitle.
     */
    public static void showConfirmDialog(AppCompatActivity activity, AlertDialog.AlertButtonListener confirmCancelListener, AlertDialog.AlertButtonListener rejectListener) {
        // Builds the same dialog as the untitled branch above: empty title, same content, left
        // reject and right confirm.
        new AlertDialog().setTitle("").setContent(activity.getString(2131821198)).setLeftButtonWithColor(activity.getText(2131821202), ResourceUtils.getColor2(2131100215), rejectListener).setRightButtonWithColor(activity.getText(2131820781), ResourceUtils.getColor2(2131100204), confirmCancelListener).show(activity.getSupportFragmentManager(), AlertDialog.class.getSimpleName());
    }

    /**
     * No login check. The positive button text differs from showConfirmDialog.
     */
    public static void showMessageDialog(AppCompatActivity activity, String message, AlertDialog.AlertButtonListener confirmListener,
                                         AlertDialog.AlertButtonListener rejectListener) {
        // The caller's message replaces the fixed content string; left rejects, right confirms.
        new AlertDialog().setContent(message).setLeftButtonWithColor(activity.getText(2131821202), ResourceUtils.getColor2(2131100215), rejectListener)
                .setRightButtonWithColor(activity.getText(2131821838), ResourceUtils.getColor2(2131100204), confirmListener)
                .show(activity.getSupportFragmentManager(), AlertDialog.class.getSimpleName());
    }

    /**
     * Builds one tab per status filter for an order list. Titles and fragments are filled in
     * parallel, so page i shows title i; the pager, navigator and indicator are then wired and
     * checkIndex selected. bundleModel.getRegisterType() picks the tab set: "TICKET" and types 28,
     * 19, 17, 23, 36, 16 and 33 have their own, and every other type shares the last set. Sets
     * hold two to four tabs.
     */
    public static void setupOrderTabs(AppCompatActivity activity, MagicIndicator indicator, int checkIndex, ViewPager viewPager, final OrderBundleModel bundleModel, ViewPager.SimpleOnPageChangeListener listener) {
        List<String> titleList = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        if (StringUtils.contentEquals2(bundleModel.getRegisterType(), "TICKET")) { //机票
            titleList.add(activity.getString(2131820860));
            titleList.add(activity.getString(2131825758));
            titleList.add(activity.getString(2131826174));
            titleList.add(activity.getString(2131821564));
            // Each fragment receives the clone() result with its own status filter code set on it,
            // rather than bundleModel itself.
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("QB")));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("DZF")));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("DCP")));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("YWC")));
        } else if (StringUtils.contentEquals2(bundleModel.getRegisterType(), String.valueOf(28)) ||
                StringUtils.contentEquals2(bundleModel.getRegisterType(), String.valueOf(19))) {
            titleList.add(activity.getString(2131820860));
            titleList.add(activity.getString(2131822370));
            titleList.add(activity.getString(2131821564));
            titleList.add(activity.getString(2131825897));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("QB")));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("YYD")));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("BLCG")));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("YTD")));
        } else if (StringUtils.contentEquals2(bundleModel.getRegisterType(), String.valueOf(17))) {
            titleList.add(activity.getString(2131820860));
            titleList.add(activity.getString(2131823817));
            titleList.add(activity.getString(2131821564));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("QB")));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("JXZ")));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("BLCG")));
        } else if (StringUtils.contentEquals2(bundleModel.getRegisterType(), String.valueOf(23))) {
            titleList.add(activity.getString(2131820860));
            titleList.add(activity.getString(2131825827));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("QB")));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("BLCG")));
        } else if (StringUtils.equalsAny(bundleModel.getRegisterType(), String.valueOf(36), String.valueOf(16))) {
            titleList.add(activity.getString(2131820860));
            titleList.add(activity.getString(2131821564));
            titleList.add(activity.getString(2131825897));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("QB")));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("BLCG")));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("YTD")));
        } else if (StringUtils.contentEquals2(bundleModel.getRegisterType(), String.valueOf(33))) {
            titleList.add(activity.getString(2131820860));
            titleList.add(activity.getString(2131825827));
            titleList.add(activity.getString(2131823936));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("QB")));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("BLCG")));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("YTK")));
        } else {
            titleList.add(activity.getString(2131820860));
            titleList.add(activity.getString(2131825827));
            titleList.add(activity.getString(2131825897));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("QB")));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("BLCG")));
            fragments.add(OrderFragment.newInstance(bundleModel.clone().setOrderStatus("YTD")));
        }
        // An offscreen page limit of 4 is at least the largest tab count, so once laid out every
        // tab's page is kept alive instead of being recreated on swipes.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(activity.getSupportFragmentManager(), fragments, titleList);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOffscreenPageLimit(4);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdjustMode(true);
        NavigatorTitleAdapter titleAdapter = new NavigatorTitleAdapter(viewPager);
        // Title clicks only feed analytics, and only for register type 50, which falls to the
        // default three-tab set. Positions 0, 1 and 2 each send a different label; any other
        // position sends nothing.
        titleAdapter.setTitleClickListener(new NavigatorTitleAdapter.TitleClickListener() {

            @Override
            public void onTitleClicked(ScaleTransitionPagerTitleView titleView, int position) {
                if (position == 0) {
                    if (TextHelper.contentEquals3(bundleModel.getRegisterType(), String.valueOf(50))) {
                        AnalyticsUtils.trackEventSimple("AllRisksOrder_Click", "综合险订单页", "AllRisksOrder_Click2", "全部");
                    }
                } else if (position == 1) {
                    if (TextHelper.contentEquals3(bundleModel.getRegisterType(), String.valueOf(50))) {
                        AnalyticsUtils.trackEventSimple("AllRisksOrder_Click", "综合险订单页", "AllRisksOrder_Click2", "办理成功");
                    }
                } else if (position == 2) {
                    if (TextHelper.contentEquals3(bundleModel.getRegisterType(), String.valueOf(50))) {
                        AnalyticsUtils.trackEventSimple("AllRisksOrder_Click", "综合险订单页", "AllRisksOrder_Click2", "已退订");
                    }
                }
            }
        });
        commonNavigator.setAdapter(titleAdapter);
        indicator.setNavigator(commonNavigator);

        // The indicator is bound to the pager before the first selection so it follows page
        // changes; navigator and pager are both moved to checkIndex, and the caller's listener is
        // added last, after that initial selection.
        ViewPagerHelper.bind(indicator, viewPager);
        commonNavigator.onPageSelected(checkIndex);
        viewPager.setCurrentItem(checkIndex);
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * Convenience entry: builds a fresh bundle with the given register type and type 10001, then
     * delegates; the tab set follows the same register type rules.
     */
    public static void setupOrderTabsByType(AppCompatActivity activity, MagicIndicator indicator, int selectIndex, ViewPager viewPager, String registerType, ViewPager.SimpleOnPageChangeListener listener) {
        OrderBundleModel bundleModel = new OrderBundleModel();
        bundleModel.setRegisterType(registerType).setType(10001);
        setupOrderTabs(activity, indicator, selectIndex, viewPager, bundleModel, listener);
    }

    /**
     * If not logged in this opens login for request code 100 and returns. Only the positive
     * button text differs from showDialogWithSecondaryButton.
     */
    public static void showDialogWithPrimaryButton(AppCompatActivity activity, String message, AlertDialog.AlertButtonListener confirmListener, AlertDialog.AlertButtonListener rejectListener) {
        if (!UserSession.isLogin()) {
            LoginActivity.startLoginForResult(activity, 100);
            return;
        }
        new AlertDialog().setContent(message).setLeftButtonWithColor(activity.getText(2131821202), ResourceUtils.getColor2(2131100215), rejectListener)
                .setRightButtonWithColor(activity.getText(2131821838), ResourceUtils.getColor2(2131100204), confirmListener)
                .show(activity.getSupportFragmentManager(), AlertDialog.class.getSimpleName());
    }

    /**
     * Same login redirect and button layout as showDialogWithPrimaryButton; only the right
     * button's text resource differs.
     */
    public static void showDialogWithSecondaryButton(AppCompatActivity activity, String message, AlertDialog.AlertButtonListener confirmListener, AlertDialog.AlertButtonListener rejectListener) {
        if (!UserSession.isLogin()) {
            LoginActivity.startLoginForResult(activity, 100);
            return;
        }
        new AlertDialog().setContent(message).setLeftButtonWithColor(activity.getText(2131821202), ResourceUtils.getColor2(2131100215), rejectListener)
                .setRightButtonWithColor(activity.getText(2131821590), ResourceUtils.getColor2(2131100204), confirmListener)
                .show(activity.getSupportFragmentManager(), AlertDialog.class.getSimpleName());
    }

    /**
     * Marks the extra model as coming from ServiceOrderActivity, then starts whatever
     * createDetailIntent returns. For a register type with no detail screen that is null and
     * nothing starts.
     */
    public static void startOrderDetail(Context context, OrderExtraModel orderExtraModel) {
        if (orderExtraModel != null) {
            orderExtraModel.setComeFromActivity(ServiceOrderActivity.class.getName());
        }
        Intent intent = createDetailIntent(context, orderExtraModel);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Entry point for paying an order by register type. registerMoney is formatted once into
     * payMoney, which most types later replace with an amount read from the detail model. When
     * showObject already is the detail model a branch expects, that branch's callback runs at once
     * on the calling thread; otherwise it runs when ServiceApi delivers the fetched detail. Most
     * routes end in openPayResult.
     */
    public static void startPayment(final AppCompatActivity activity, final int registerType, final String registerNumber, String registerMoney, int registerMiles, Object showObject) {
        final String payMoney = PriceFormatter.toPlainStringSafe(registerMoney);
        PayRequestModel payModel;
        // If not logged in, every type except 1, 45, 60, 63, 66 and 67 stops here and opens
        // login with request code 100. The caller's onActivityResult has to handle that code.
        // Nothing is fetched or paid on this path.
        if (!UserSession.isLogin() && registerType != 1 && registerType != 45
                && registerType != 60 && registerType != 67
                && registerType != 66 && registerType != 63) {
            LoginActivity.startLoginForResult(activity, 100);
            return;
        }
        // Both branches build the same request; only a caller that is not a WebViewActivity
        // records its class name as comeFromActivity.
        if (activity instanceof WebViewActivity) {
            payModel = new PayRequestModel(registerNumber, payMoney, String.valueOf(registerType), showObject);
        } else {
            payModel = new PayRequestModel(registerNumber, payMoney, String.valueOf(registerType), showObject);
            payModel.comeFromActivity = activity.getClass().getName();
        }
        // These four confirm screens clear comeFromActivity after it was set above, so for them
        // the field ends up empty.
        if (activity instanceof CarbonOffsetConfirmActivity) {
            payModel.comeFromActivity = "";
        } else if (activity instanceof DradeRaActivity) {
            payModel.comeFromActivity = "";
        } else if (activity instanceof BaggageHomeConfirmActivity) { // 拎运行李
            payModel.comeFromActivity = "";
        } else if (activity instanceof TrainChangeConfirmActivity) {
            payModel.comeFromActivity = "";
        }
        // The caller's mileage is set first; several routes later overwrite it, with 0 for the
        // cash routes of the JSON-based types or with a figure read from the detail.
        payModel.setPayMileage(registerMiles);
        // All callbacks below read and change this one request object, so whatever a callback sets
        // is what openPayResult sees.
        final PayRequestModel payRequest = payModel;
        // Ticket types take both amount and display object from the detail model, never from
        // registerMoney.
        if (isTicketType(registerType)) {
            //机票
            BaseErrorObserver<TicketDetailsModel> errorObserver = new BaseErrorObserver<TicketDetailsModel>(true, true) {

                @Override
                public void onSuccess(TicketDetailsModel detailsModel) {
                    // getOrderPrices is formatted as the new amount before any type-specific work.
                    payRequest.setPayMoney(PriceFormatter.toPlainString2(detailsModel.getOrderPrices()));
                    // Type 0 is paid under service type "1"; the train check below can still
                    // replace that.
                    if (registerType == 0) {
                        payRequest.serviceType = "1";
                    }
                    // Order types 2 and 26 get the change-date price object and keep the caller's
                    // mileage; other order types recompute mileage through TicketFeeCalculator and
                    // get the ticket show object.
                    if (detailsModel.getOrderType() == 2 || detailsModel.getOrderType() == 26) {
                        payRequest.showObject = TicketDetailsConverter.toChangeDateCheckPrice(detailsModel);
                    } else {
                        int orderMilesFee = TicketFeeCalculator.buildTicketFeeModel(activity, detailsModel).getTotalMileages();
                        payRequest.setPayMileage(orderMilesFee);
                        payRequest.showObject = TicketDetailsConverter.toTicketPayShow(detailsModel);
                        AnalyticsTracker.log(payRequest.serviceType);
                    }
                    // A non-empty train list sets service type 56 last, after the analytics log
                    // already used the earlier value.
                    if (ListUtils.isNotEmpty(detailsModel.getTrainList())) {
                        payRequest.serviceType = String.valueOf(56);
                    }
                    openPayResult(activity, payRequest, true);
                }
            };
            // A caller already holding the TicketDetailsModel skips the network query; the
            // callback runs directly.
            if (showObject instanceof TicketDetailsModel) {
                errorObserver.onSuccess((TicketDetailsModel) showObject);
            } else {
                // The detail query is keyed by orderNumber, filled from the register number.
                ResponseMap responseMap = ResponseMap.empty();
                responseMap.putString("orderNumber", payRequest.registerNumber);
                ServiceApi.getInstance().queryNewOrderDetail(activity, responseMap, errorObserver);
            }
        } else if (registerType == 19) {
            //酒店预订
            PayDetailCallback dataCallback = new PayDetailCallback(true, true, payRequest, activity);
            // Type 19 hands request and activity to a PayDetailCallback, fed either the caller's
            // HotelReservationDetailsModel or the result of getOrderInfo; what happens after that
            // is up to PayDetailCallback.
            if (showObject instanceof HotelReservationDetailsModel) {
                dataCallback.onSuccess((HotelReservationDetailsModel) showObject);
            } else {
                ServiceApi.getInstance().getOrderInfo(activity, payRequest.registerNumber, dataCallback);
            }
        } else if (registerType == 17) {
            //机场停车
            BaseErrorObserver<AirportParkingDetailsModel> errorObserver = new BaseErrorObserver<AirportParkingDetailsModel>(true, true) {

                // Last step of the parking mileage route: sends register number, order miles,
                // supplier order number, the typed password, the verification code and the user's
                // mid, area code and phone to payMileage. On success the money is cleared, mileage
                // is parsed from the order miles with 0 as fallback, and openPayResult runs with
                // isPay false, so the success screen opens.
                private void submitPayment(AirportParkingDetailsModel model, String sendValidCode, AppCompatActivity activity, PayRequestModel payRequest, String password) {
                    ResponseMap requestMap = ResponseMap.empty();
                    requestMap.putString("register_number", model.getOrderInfos().getRegisternumber());
                    requestMap.putString("orderMilesFee", model.getOrderInfos().getOrderMiles());
                    requestMap.putString("supplier_order_number", model.getOrderInfos().getOrder_number());
                    requestMap.putString("password", password);
                    requestMap.putString("verificationCode", sendValidCode);
                    requestMap.putString("mid", UserSession.getMId());
                    requestMap.putString("areaCode", UserSession.getAreaCode());
                    requestMap.putString("phone", UserSession.getPhone());
                    ServiceApi.getInstance().payMileage(activity, requestMap, new BaseErrorObserver<ResponseMap>(true, true) {
                        @Override
                        public void onSuccess(ResponseMap result) {
                            payRequest.setPayMoney("");
                            payRequest.setPayMileage(TextHelper.parseIntOrDefault(model.getOrderInfos().getOrderMiles(), 0));
                            openPayResult(activity, payRequest, false);
                        }
                    });
                }

                // Middle step of the mileage route: once the phone code arrives, asks for a
                // password and passes code and password on to submitPayment.
                private void verifyCode(final AppCompatActivity activity, final AirportParkingDetailsModel model, final PayRequestModel payRequest, String sendValidCode) {
                    DialogPwdFragment.show(activity, activity.getString(2131823673), "", "", password -> submitPayment(model, sendValidCode, activity, payRequest, password));
                }

                // Branch point after the parking pay sheet. A mileage choice goes phone code, then
                // password, then submitPayment. Otherwise the chosen price and optional coupon are
                // checked by checkSupPrice; with no coupon, empty code and amount are sent.
                private void showPhoneValid(AppCompatActivity activity, AirportParkingDetailsModel model, PayRequestModel payRequest, AirPortParkingPayFragModel parkingPayModel) {
                    if (parkingPayModel.isMileage) {
                        DialogPhoneValidFragment.showWithValidCodeListener(activity, "15", sendValidCode -> verifyCode(activity, model, payRequest, sendValidCode));
                    } else {
                        CouponModel couponCark = parkingPayModel.couponModel;
                        String couponCardCode = couponCark == null ? "" : couponCark.getCouponCardCode();
                        String couponCardAmount = couponCark == null ? "" : couponCark.getCouponCardAmount();
                        String realPriceString = parkingPayModel.realPriceString;
                        ServiceApi.getInstance().checkSupPrice(activity, model.getOrderInfos().getRegisternumber(),
                                realPriceString, couponCardCode, couponCardAmount,
                                new BaseErrorObserver<ResponseMap>(true, true) {
                                    @Override
                                    public void onSuccess(ResponseMap result) {
                                        payRequest.setPayMoney(realPriceString);
                                        payRequest.showObject = model;
                                        // The server's isToPay decides: "0" opens the result
                                        // without payment, any other value requests payment of
                                        // realPriceString. Example: "0" leads openPayResult to
                                        // PayBookSuccessActivity; "1" with a positive price leads
                                        // to PaymentActivity.
                                        openPayResult(activity, payRequest, !StringUtils.contentEquals2(result.getString("isToPay"), "0"));
                                    }
                                });
                    }
                }

                // Entry of the parking flow: shows AirportParkingPayFragment for the detail and
                // continues in showPhoneValid with the user's choice.
                @Override
                public void onSuccess(final AirportParkingDetailsModel detailsModel) {
                    AppCompatActivity activity2 = activity;
                    AirportParkingPayFragment.show(activity2, detailsModel, parkingPayModel -> showPhoneValid(activity2, detailsModel, payRequest, parkingPayModel));
                }
            };
            // A passed AirportParkingDetailsModel skips querySupplier and opens the pay sheet at
            // once.
            if (showObject instanceof AirportParkingDetailsModel) {
                errorObserver.onSuccess((AirportParkingDetailsModel) showObject);
            } else {
                ServiceApi.getInstance().querySupplier(activity, payRequest.registerNumber, errorObserver);
            }

        } else if (4 == registerType) {
            //选座
            ServiceApi.getInstance().querySeatChoseBill(activity, payRequest.registerNumber, new BaseErrorObserver<SeatChoseDetailsModel>(true, true) {
                @Override
                public void onSuccess(SeatChoseDetailsModel detailsModel) {
                    // Type 4 always fetches. The show object is a SpecialServiceInfoModel
                    // converted from the seat bill with a SeatChoseBookModel attached, and the
                    // amount is the bill's emdFee.
                    SpecialServiceInfoModel specialModel = new SpecialServiceInfoModel<>();
                    specialModel.converSeatChoseOrder(detailsModel);
                    specialModel.special_model = new SeatChoseBookModel(detailsModel);
                    payRequest.showObject = specialModel;
                    payRequest.setPayMoney(detailsModel.emdFee);
                    openPayResult(activity, payRequest, true);
                }
            });
        } else if (3 == registerType) {
            //升舱
            ServiceApi.getInstance().queryUpgradeOrderDetail(activity, payRequest.registerNumber, new BaseErrorObserver<UpgradeOrderDetailsModel>(true, true) {
                @Override
                public void onSuccess(UpgradeOrderDetailsModel detailsModel) {
                    // Type 3 also always fetches; UpgradeBookModel gets the outer registerNumber,
                    // and the amount is getUpPrice of the detail.
                    SpecialServiceInfoModel specialModel = new SpecialServiceInfoModel<>(detailsModel);
                    specialModel.special_model = new UpgradeBookModel(detailsModel, registerNumber);
                    payRequest.showObject = specialModel;
                    payRequest.setPayMoney(detailsModel.getUpPrice());
                    openPayResult(activity, payRequest, true);
                }
            });
        } else if (23 == registerType) { // 登机口升舱
            ServiceApi.getInstance().getJalneRexOrderInfo(activity, payRequest.registerNumber, new BaseErrorObserver<ResponseMap>(true, true) {
                @Override
                public void onSuccess(ResponseMap result) {
                    // Type 23 reads its detail from the dataMap key of the raw response, converts
                    // it like the other special services and charges its EMD fee.
                    JalneRexDetailsModel jalneRexModel = result.getObject("dataMap", JalneRexDetailsModel.class);
                    SpecialServiceInfoModel specialModel = new SpecialServiceInfoModel<>();
                    specialModel.converJalneRex(jalneRexModel);
                    specialModel.special_model = jalneRexModel;
                    payRequest.showObject = specialModel;
                    payRequest.setPayMoney(jalneRexModel.getEMD_FEE());
                    openPayResult(activity, payRequest, true);
                }
            });
        } else if (29 == registerType) { // 扫码选座
            ServiceApi.getInstance().getScanSelectSeatOrderInfo(activity, payRequest.registerNumber, new BaseErrorObserver<SeatChoseDetailsModel>(true, true) {
                @Override
                public void onSuccess(SeatChoseDetailsModel detailsModel) {
                    // Type 29 converts like type 4 but attaches the fetched detail itself as
                    // special_model rather than a SeatChoseBookModel.
                    SpecialServiceInfoModel specialModel = new SpecialServiceInfoModel<>();
                    specialModel.converSeatChoseOrder(detailsModel);
                    specialModel.special_model = detailsModel;
                    payRequest.showObject = specialModel;
                    payRequest.setPayMoney(detailsModel.emdFee);
                    openPayResult(activity, payRequest, true);
                }
            });
        } else if (18 == registerType) {
            ServiceApi.getInstance().queryDetailByRegiNo(activity, payRequest.registerNumber, new BaseErrorObserver<CheckInBigSpaceDetails>(true, true) {
                @Override
                public void onSuccess(CheckInBigSpaceDetails detailsModel) {
                    // Type 18 always fetches and wraps the detail in CheckInBigSpaceSuccessModel
                    // before charging its emdFee.
                    payRequest.showObject = new CheckInBigSpaceSuccessModel(detailsModel);
                    payRequest.setPayMoney(detailsModel.getEmdFee());
                    openPayResult(activity, payRequest, true);
                }
            });


        } else if (14 == registerType) {
            // 加购行李包
            BaseErrorObserver<GarreTraOrderDetailModel> errorObserver = new BaseErrorObserver<GarreTraOrderDetailModel>(true, true) {

                @Override
                public void onSuccess(GarreTraOrderDetailModel data) {
                    // convertGarreTraToPayShow also replaces the SpecialServiceCache contents.
                    payRequest.showObject = convertGarreTraToPayShow(data);
                    payRequest.setPayMoney(data.emdFee);
                    openPayResult(activity, payRequest, true);
                }
            };
            // A passed GarreTra detail skips queryBagOrderDetail; either way the same conversion
            // and cache replacement run.
            if (showObject instanceof GarreTraOrderDetailModel) {
                errorObserver.onSuccess((GarreTraOrderDetailModel) showObject);
            } else {
                ServiceApi.getInstance().queryBagOrderDetail(activity, payRequest.registerNumber, errorObserver);
            }
        } else if (36 == registerType) {
            // 竞价升舱
            BaseErrorObserver<BidUpgradeDetailsModel> errorObserver = new BaseErrorObserver<BidUpgradeDetailsModel>(true, true) {

                @Override
                public void onSuccess(BidUpgradeDetailsModel data) {
                    // Type 36 uses the detail itself as show object and charges its emdFee.
                    payRequest.showObject = data;
                    payRequest.setPayMoney(data.getEmdFee());
                    openPayResult(activity, payRequest, true);
                }
            };
            if (showObject instanceof BidUpgradeDetailsModel) {
                errorObserver.onSuccess((BidUpgradeDetailsModel) showObject);
            } else {
                ServiceApi.getInstance().queryContendOrderInfo(activity, payRequest.registerNumber, errorObserver);
            }
        } else if (45 == registerType
                || 48 == registerType
                || 52 == registerType) {
            // 购买权益卡
            BaseErrorObserver<WelneDorDetailsModel> errorObserver = new BaseErrorObserver<WelneDorDetailsModel>(true, true) {

                @Override
                public void onSuccess(WelneDorDetailsModel data) {
                    // Types 45, 48 and 52 share one route: only the product type name is kept for
                    // display and PAY_AMOUNT is charged. Of the three, only 45 passes the login
                    // check without a session.
                    payRequest.showObject = new BuyEquityPayShowModel(data.getPRODUCT_TYPE_NAME());
                    payRequest.setPayMoney(data.getPAY_AMOUNT());
                    openPayResult(activity, payRequest, true);
                }
            };
            if (showObject instanceof WelneDorDetailsModel) {
                errorObserver.onSuccess((WelneDorDetailsModel) showObject);
            } else {
                ServiceApi.getInstance().queryEquityProductOrderInfo(activity, payRequest.registerNumber, errorObserver);
            }
        } else if (68 == registerType) {
            BaseErrorObserver<WelneDorFirstDetailsModel> errorObserver = new BaseErrorObserver<WelneDorFirstDetailsModel>(true, true) {
                @Override
                public void onSuccess(WelneDorFirstDetailsModel data) {
                    // Type 68 stores the result of JsonUtils.toJson as the show object rather than
                    // the detail; openPayResult forwards the show object to the success screen
                    // only for type 67.
                    payRequest.showObject = JsonUtils.toJson(data);
                    payRequest.setPayMoney(data.EMD_FEE);
                    openPayResult(activity, payRequest, true);
                }
            };
            if (showObject instanceof WelneDorFirstDetailsModel) {
                errorObserver.onSuccess((WelneDorFirstDetailsModel) showObject);
            } else {
                ServiceApi.getInstance().queryFirstTicketEquityOrderDetail(activity, payRequest.registerNumber, errorObserver);
            }
        } else if (33 == registerType) {
            // Type 33 fetches nothing: it pays the caller's amount with the caller's show object.
            openPayResult(activity, payRequest, true);
        } else if (47 == registerType) {
            BaseErrorObserver<MoreSeatOrderDetailsModel> errorObserver = new BaseErrorObserver<MoreSeatOrderDetailsModel>(true, true) {
                @Override
                public void onSuccess(MoreSeatOrderDetailsModel data) {
                    SpecialServiceInfoModel specialModel = new SpecialServiceInfoModel<>();
                    // Type 47 converts through convertMoreSeat, keeps the detail as special_model
                    // and charges its emdFee.
                    specialModel.convertMoreSeat(data);
                    specialModel.special_model = data;
                    payRequest.showObject = specialModel;
                    payRequest.setPayMoney(data.getEmdFee());
                    openPayResult(activity, payRequest, true);
                }
            };
            if (showObject instanceof MoreSeatOrderDetailsModel) {
                errorObserver.onSuccess((MoreSeatOrderDetailsModel) showObject);
            } else {
                ServiceApi.getInstance().getMoreSeatOrderInfo(activity, payRequest.registerNumber, errorObserver);
            }
        } else if (49 == registerType) {
            BaseErrorObserver<ChargeGuideDetailsModel> errorObserver = new BaseErrorObserver<ChargeGuideDetailsModel>(true, true) {
                @Override
                public void onSuccess(ChargeGuideDetailsModel data) {
                    // Type 49 replaces only the show object; the amount stays the one formatted
                    // from registerMoney.
                    payRequest.showObject = data;
                    openPayResult(activity, payRequest, true);
                }
            };
            if (showObject instanceof ChargeGuideDetailsModel) {
                errorObserver.onSuccess((ChargeGuideDetailsModel) showObject);
            } else {
                ServiceApi.getInstance().queryTransferOrder(activity, payRequest.registerNumber, errorObserver);
            }
        } else if (53 == registerType) { // 贵宾厅申请
            BaseErrorObserver<DradeRaDetailModel> errorObserver = new BaseErrorObserver<DradeRaDetailModel>(true, true) {
                @Override
                public void onSuccess(DradeRaDetailModel data) {
                    // Type 53 charges paymentAmount of the order info. If that amount is not
                    // positive, openPayResult casts this show object to DradeRaDetailModel for the
                    // apply detail screen, so it must stay that type.
                    payRequest.showObject = data;
                    payRequest.setPayMoney(data.getOrderInfo().paymentAmount);
                    openPayResult(activity, payRequest, true);
                }
            };
            if (showObject instanceof DradeRaDetailModel) {
                errorObserver.onSuccess((DradeRaDetailModel) showObject);
            } else {
                ServiceApi.getInstance().getLoungeOrderInfo(activity, payRequest.registerNumber, errorObserver);
            }
        } else if (66 == registerType) { // 贵宾厅凭证
            BaseErrorObserver<LoungeVoucherDetailModel> errorObserver = new BaseErrorObserver<LoungeVoucherDetailModel>(true, true) {
                @Override
                public void onSuccess(LoungeVoucherDetailModel data) {
                    // Type 66 charges payPrice of the lounge order info and stores the result of
                    // JsonUtils.toJson as show object.
                    payRequest.showObject = JsonUtils.toJson(data);
                    payRequest.setPayMoney(data.loungeOrderInfo.payPrice);
                    openPayResult(activity, payRequest, true);
                }
            };
            if (showObject instanceof LoungeVoucherDetailModel) {
                errorObserver.onSuccess((LoungeVoucherDetailModel) showObject);
            } else {
                ServiceApi.getInstance().queryLoungeVoucherOrderInfo(activity, payRequest.registerNumber, errorObserver);
            }
        } else if (21 == registerType) { // UM
            BaseErrorObserver<List<DravofenDetailsModel>> errorObserver = new BaseErrorObserver<List<DravofenDetailsModel>>(true, true) {
                @Override
                public void onSuccess(List<DravofenDetailsModel> data) {
                    // Only the first dravofen record is used. A null or empty list opens no
                    // screen.
                    if (data != null && data.size() > 0) {
                        DravofenDetailsModel umModel = data.get(0);
                        // The success model takes the outer registerNumber and the first
                        // passenger's ticket number; the EMD fee of that first record is charged.
                        payRequest.showObject = new OrderUmSuccessModel(registerNumber, umModel.getPassengerMap().getTICKET_NO());
                        payRequest.setPayMoney(umModel.getEMD_FEE());
                        openPayResult(activity, payRequest, true);
                    }
                }
            };
            if (showObject instanceof DravofenDetailsModel) {
                // A single passed record is wrapped in a one-element list so it takes the same
                // path as a fetched list.
                errorObserver.onSuccess(new ArrayList<>(Collections.singleton((DravofenDetailsModel) showObject)));
            } else {
                // The fetch reuses the order list query, filtered by type 21 and this register
                // number.
                ServiceApi.getInstance().getNewOrderList(activity, new OrderExtraModel(21, registerNumber), errorObserver);
            }
        } else if (54 == registerType) { // 碳补偿
            // Positive registerMiles means the order is paid in mileage: money is cleared and the
            // result screen opens without fetching. startPaymentDefault passes 0 miles, so through
            // it type 54 always takes the cash branch below.
            if (registerMiles > 0) {
                payRequest.setPayMoney("");
                openPayResult(activity, payRequest, false);
            } else {
                // The cash branch charges the detail's emdFee and resets payMileage to 0,
                // replacing the caller's miles.
                BaseErrorObserver<CarbonOffsetDetailsModel> errorObserver = new BaseErrorObserver<CarbonOffsetDetailsModel>(true, true) {
                    @Override
                    public void onSuccess(CarbonOffsetDetailsModel data) {
                        payRequest.showObject = JsonUtils.toJson(data);
                        payRequest.setPayMoney(data.getEmdFee());
                        payRequest.payMileage = 0;
                        openPayResult(activity, payRequest, true);
                    }
                };
                if (showObject instanceof CarbonOffsetDetailsModel) {
                    errorObserver.onSuccess((CarbonOffsetDetailsModel) showObject);
                } else {
                    ServiceApi.getInstance().queryCarbonOrder(activity, payRequest.registerNumber, errorObserver);
                }
            }
        } else if (44 == registerType) { // 预付卡
            // Type 44 wraps payForEcard in a ResponseCallback so passed and fetched orders share
            // it; a fetched order is read from the orderInfo key.
            ResponseCallback<PrepaidOrderModel> prepaidCallback = model -> payForEcard(payRequest, activity, model);
            if (showObject instanceof PrepaidOrderModel) {
                prepaidCallback.onResult((PrepaidOrderModel) showObject);
            } else {
                ServiceApi.getInstance().qryPrepaidcardOrderDetail(activity, payRequest.registerNumber, new BaseErrorObserver<ResponseMap>(true, true) {
                    @Override
                    public void onSuccess(ResponseMap result) {
                        PrepaidOrderModel prepaidOrderModel = result.getObject("orderInfo", PrepaidOrderModel.class);
                        prepaidCallback.onResult(prepaidOrderModel);
                    }
                });
            }
        } else if (57 == registerType) {
            BaseErrorObserver<TrainOrderDetailsModel> errorObserver = new BaseErrorObserver<TrainOrderDetailsModel>(true, true) {
                @Override
                public void onSuccess(TrainOrderDetailsModel data) {
                    payRequest.showObject = JsonUtils.toJson(data);
                    // Type 57 charges TOTALPRICE and resets mileage; if that amount is not
                    // positive, openPayResult opens TrainChangeResultActivity instead of payment.
                    payRequest.setPayMoney(data.getTOTALPRICE());
                    payRequest.payMileage = 0;
                    openPayResult(activity, payRequest, true);
                }
            };
            if (showObject instanceof TrainOrderDetailsModel) {
                errorObserver.onSuccess((TrainOrderDetailsModel) showObject);
            } else {
                ServiceApi.getInstance().getTrainOrderDetail(activity, payRequest.registerNumber, errorObserver);
            }
        } else if (60 == registerType) { // 机供WIFI
            BaseErrorObserver<AirplaneWifiOrderDetailModel> errorObserver = new BaseErrorObserver<AirplaneWifiOrderDetailModel>(true, true) {
                @Override
                public void onSuccess(AirplaneWifiOrderDetailModel data) {
                    payRequest.showObject = JsonUtils.toJson(data);
                    // Type 60 charges TOTALPRICE of the nested order info; its fetch passes an
                    // empty string as the extra argument.
                    payRequest.setPayMoney(data.orderInfo.TOTALPRICE);
                    payRequest.payMileage = 0;
                    openPayResult(activity, payRequest, true);
                }
            };
            if (showObject instanceof AirplaneWifiOrderDetailModel) {
                errorObserver.onSuccess((AirplaneWifiOrderDetailModel) showObject);
            } else {
                ServiceApi.getInstance().queryAirplaneWifiOrderDetail(activity, payRequest.registerNumber, "", errorObserver);
            }
        } else if (67 == registerType) { // 随航流量包
            BaseErrorObserver<AirNetWorkVoucherDetailModel> errorObserver = new BaseErrorObserver<AirNetWorkVoucherDetailModel>(true, true) {
                @Override
                public void onSuccess(AirNetWorkVoucherDetailModel data) {
                    payRequest.showObject = JsonUtils.toJson(data);
                    // MILEAGE_FLAG "1" marks a mileage order: MILEAGE becomes payMileage, money is
                    // cleared and the result screen opens without payment. Example: MILEAGE "500"
                    // sets payMileage to 500; "5a" throws NumberFormatException before the
                    // assignment, so the request is unchanged and nothing opens. Any other flag
                    // charges EMD_FEE in cash.
                    if (StringUtils.equalsSequence(data.MILEAGE_FLAG, "1")) {
                        try {
                            payRequest.payMileage = Integer.parseInt(data.MILEAGE);
                            payRequest.setPayMoney("");
                            openPayResult(activity, payRequest, false);
                        } catch (NumberFormatException e) {
                            // an unparsable mileage leaves the order unpaid
                        }
                    } else {
                        payRequest.setPayMoney(data.EMD_FEE);
                        payRequest.payMileage = 0;
                        openPayResult(activity, payRequest, true);
                    }
                }
            };
            if (showObject instanceof AirNetWorkVoucherDetailModel) {
                errorObserver.onSuccess((AirNetWorkVoucherDetailModel) showObject);
            } else {
                ServiceApi.getInstance().queryWifiOrderDetail(activity, payRequest.registerNumber, errorObserver);
            }
        } else if (62 == registerType) { // 拎运行李
            BaseErrorObserver<BaggageHomeOrderDetailModel> errorObserver = new BaseErrorObserver<BaggageHomeOrderDetailModel>(true, true) {
                @Override
                public void onSuccess(BaggageHomeOrderDetailModel data) {
                    // Type 62 charges EMD_FEE with mileage reset to 0.
                    payRequest.showObject = JsonUtils.toJson(data);
                    payRequest.setPayMoney(data.EMD_FEE);
                    payRequest.payMileage = 0;
                    openPayResult(activity, payRequest, true);
                }
            };
            if (showObject instanceof BaggageHomeOrderDetailModel) {
                errorObserver.onSuccess((BaggageHomeOrderDetailModel) showObject);
            } else {
                ServiceApi.getInstance().getBagToHomeDetail(activity, payRequest.registerNumber, errorObserver);
            }
        } else if (64 == registerType) {
            BaseErrorObserver<BookmarkTicketsDetailModel> errorObserver = new BaseErrorObserver<BookmarkTicketsDetailModel>(true, true) {
                @Override
                public void onSuccess(BookmarkTicketsDetailModel data) {
                    payRequest.showObject = JsonUtils.toJson(data);
                    // Type 64 reads EMD_FEE from the nested data object of the detail.
                    payRequest.setPayMoney(data.data.EMD_FEE);
                    payRequest.payMileage = 0;
                    openPayResult(activity, payRequest, true);
                }
            };
            if (showObject instanceof BookmarkTicketsDetailModel) {
                errorObserver.onSuccess((BookmarkTicketsDetailModel) showObject);
            } else {
                ServiceApi.getInstance().getFirstTicketDetail(activity, payRequest.registerNumber, errorObserver);
            }
        } else if (63 == registerType) { // 超重行李
            BaseErrorObserver<PelraViaDetailsModel> errorObserver = new BaseErrorObserver<PelraViaDetailsModel>(true, true) {
                @Override
                public void onSuccess(PelraViaDetailsModel data) {
                    // Type 63 charges emdFee with mileage reset; it is one of the types allowed
                    // through without login.
                    payRequest.showObject = JsonUtils.toJson(data);
                    payRequest.setPayMoney(data.emdFee);
                    payRequest.payMileage = 0;
                    openPayResult(activity, payRequest, true);
                }
            };
            if (showObject instanceof PelraViaDetailsModel) {
                errorObserver.onSuccess((PelraViaDetailsModel) showObject);
            } else {
                ServiceApi.getInstance().queryOverWeightBagOrderDetail(activity, payRequest.registerNumber, errorObserver);
            }
        } else if (16 == registerType) {
            BaseErrorObserver<OutsideInternetDetailsModel> errorObserver = new BaseErrorObserver<OutsideInternetDetailsModel>(true, true) {
                @Override
                public void onSuccess(OutsideInternetDetailsModel data) {
                    payRequest.showObject = data;
                    // A mileage order skips openPayResult and opens PayBookSuccessActivity
                    // directly with type 16, empty money and the parsed mileage; an unparsable
                    // mileage still opens the screen, only without mileage. Cash orders charge
                    // getTotalPrice through openPayResult.
                    if (StringUtils.equalsSequence(data.getMILEAGE_FLAG(), "1")) {
                        PaySuccessModel paySuccessModel = new PaySuccessModel(16, payRequest.registerNumber, "");
                        try {
                            paySuccessModel.setPayMileage(Integer.valueOf(data.getMileage()));
                        } catch (Exception e) {
                            // mileage stays unset when it cannot be parsed
                        }
                        PayBookSuccessActivity.start(activity, paySuccessModel);
                    } else {
                        payRequest.setPayMoney(data.getTotalPrice());
                        payRequest.payMileage = 0;
                        openPayResult(activity, payRequest, true);
                    }
                }
            };
            if (showObject instanceof OutsideInternetDetailsModel) {
                errorObserver.onSuccess((OutsideInternetDetailsModel) showObject);
            } else {
                ServiceApi.getInstance().getProductDetail(activity, payRequest.registerNumber, errorObserver);
            }
        } else {
            // Any other type pays the caller's amount and show object as given, once past the
            // login check.
            openPayResult(activity, payRequest, true);
        }
    }

    /**
     * Same as startPayment with zero miles; for type 54 that means the cash route.
     */
    public static void startPaymentDefault(AppCompatActivity activity, int registerType, String orderNumber, String money, Object showObject) {
        startPayment(activity, registerType, orderNumber, money, 0, showObject);
    }

    /**
     * Register type 50. Codes 1, 2 and 3 follow the usual to-pay, in-progress and success pattern
     * with their own texts. Code 4 has no branch and returns the model unchanged.
     */
    private static OrderStatusModel buildCancelStatus(int registerType, Context context, String orderStatus, String subOrderStatus, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, subOrderStatus);
        if (StringUtils.contentEquals2(orderStatus, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc(context.getString(2131823359, createTime));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(orderStatus, "2")) {
            model.setStatusName(context.getString(2131822627));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "3")) {
            model.setStatusName(context.getString(2131821564));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc(context.getString(2131822628));
            model.setSuccess(true);
        } else if (StringUtils.equalsAny(orderStatus, "5", "6")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc("");
        }
        return model;
    }

    /**
     * Register types 60 and 67, keeping the sub code in the model. The to-pay branch leaves the
     * description empty rather than formatting createTime.
     */
    private static OrderStatusModel buildReturnStatus(int registerType, Context context, String orderStatus, String showExt, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, showExt);
        if (StringUtils.contentEquals2(orderStatus, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc("");
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(orderStatus, "2") || StringUtils.contentEquals2(orderStatus, "12")) {
            model.setStatusName(context.getString(2131823398));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "3") || StringUtils.contentEquals2(orderStatus, "13")) {
            model.setStatusName(context.getString(2131825827));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(orderStatus, "4")) {
            // Code 4 gets its own icon and color and sets no flag; 5 and 6 set no description.
            model.setStatusName(context.getString(2131825823));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233017));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
        } else if (StringUtils.contentEquals2(orderStatus, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
        } else if (StringUtils.contentEquals2(orderStatus, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register types 56 and 57. Switches on the string, so a null status throws
     * NullPointerException; the sub code is neither read nor stored. Code 2 sets waitingTicket
     * like the general ticket waiting state, and codes without a case return the bare model.
     */
    private static OrderStatusModel buildSwitchStatus(int registerType, Context context, String orderStatus, String subOrderStatus, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, "");
        switch (orderStatus) {
            case "1":
                model.setStatusName(context.getString(2131825758));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
                model.setStatusDesc(context.getString(2131823359, createTime));
                model.setStatusColor(ContextCompat.getColor(context, 2131100243));
                model.setToPay(true);
                break;
            case "2":
                model.setStatusName(context.getString(2131826174));
                model.setWaitingTicket(true);
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusDesc("");
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                break;
            case "3":
                model.setStatusName(context.getString(2131821564));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusDesc("");
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                model.setSuccess(true);
                break;
            case "4":
                model.setStatusName(context.getString(2131822392));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                model.setStatusDesc("");
                model.setReturned(true);
                break;
            case "5":
                model.setStatusName(context.getString(2131821208));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
                model.setStatusDesc("");
                model.setStatusColor(ContextCompat.getColor(context, 2131100238));
                break;
            default:
                break;
        }
        return model;
    }

    /**
     * Register type 17. Status 1 is split by the sub code into eight known variants plus a
     * fallback; other statuses ignore the sub code, though the model keeps it.
     */
    private static OrderStatusModel buildRefundStatus(int registerType, Context context, String status, String showExt) {
        OrderStatusModel model = new OrderStatusModel(registerType, status, showExt);
        if (StringUtils.contentEquals2(status, "1")) {
            // Sub codes 6, 7 and the fallback set toPay; 0 to 5 do not, although all sit under
            // status 1. Example: status "1" with sub "9" reaches the last branch and is shown as
            // payable with an empty description.
            if (StringUtils.contentEquals2(showExt, "0")) {
                model.setStatusName(context.getString(2131823184));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
                model.setStatusColor(ContextCompat.getColor(context, 2131100238));
                model.setStatusDesc("");
            } else if (StringUtils.contentEquals2(showExt, "1")) {
                model.setStatusName(context.getString(2131823351));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                model.setStatusDesc(context.getString(2131820943));
            } else if (StringUtils.contentEquals2(showExt, "2")) {
                model.setStatusName(context.getString(2131820942));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                model.setStatusDesc(context.getString(2131821075));
            } else if (StringUtils.contentEquals2(showExt, "3")) {
                model.setStatusName(context.getString(2131824478));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                model.setStatusDesc(context.getString(2131823401));
            } else if (StringUtils.contentEquals2(showExt, "4")) {
                model.setStatusName(context.getString(2131823404));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                model.setStatusDesc(context.getString(2131823402));
            } else if (StringUtils.contentEquals2(showExt, "5")) {
                model.setStatusName(context.getString(2131824374));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                model.setStatusDesc(context.getString(2131824375));
            } else if (StringUtils.contentEquals2(showExt, "6")) {
                model.setStatusName(context.getString(2131824373));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                model.setStatusDesc(context.getString(2131824376));
                model.setToPay(true);
            } else if (StringUtils.contentEquals2(showExt, "7")) {
                model.setStatusName(context.getString(2131825758));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
                model.setStatusColor(ContextCompat.getColor(context, 2131100243));
                model.setStatusDesc(context.getString(2131824372));
                model.setToPay(true);
            } else {
                model.setStatusName(context.getString(2131823817));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                model.setStatusDesc("");
                model.setToPay(true);
            }
        } else if (StringUtils.contentEquals2(status, "2") || StringUtils.contentEquals2(status, "12")) {
            // 2 and 12 set success here even though they use the in-progress icon and color.
            model.setStatusName(context.getString(2131823398));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc("");
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(status, "3") || StringUtils.contentEquals2(status, "13")) {
            model.setStatusName(context.getString(2131821564));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc(context.getString(2131824306));
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(status, "4")) {
            // 4 and 6 share the returned name and flag but differ in color.
            model.setStatusName(context.getString(2131822392));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setReturned(true);
        } else if (StringUtils.contentEquals2(status, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
        } else if (StringUtils.contentEquals2(status, "6")) {
            model.setStatusName(context.getString(2131822392));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register type 62. Status 3 sets success before the sub code is examined, so an unknown sub
     * code under 3 keeps the success flag but gets no name, icon or color.
     */
    private static OrderStatusModel buildReceivedStatus(int registerType, Context context, String orderStatus, String showExt, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, showExt);
        if (StringUtils.contentEquals2(orderStatus, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            // Same 16-character cut as buildAmountStatus, so only the time part shows for a full
            // timestamp.
            String shortTime = StringUtils.isNotEmpty(createTime) && createTime.length() > 16 ? createTime.substring(11, 16) : createTime;
            model.setStatusDesc(context.getString(2131823359, shortTime));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(orderStatus, "2")) {
            model.setStatusName(context.getString(2131823398));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "3")) {
            model.setSuccess(true);
            // Sub codes 4, 5, 6 and 16 use the in-progress icon; 17 and 20 share one name with the
            // success icon and differ only in description.
            if (StringUtils.contentEquals2(showExt, "4")) {
                model.setStatusName(context.getString(2131823363));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                model.setStatusDesc(context.getString(2131823364));
            } else if (StringUtils.contentEquals2(showExt, "5")) {
                model.setStatusName(context.getString(2131826172));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                model.setStatusDesc("");
            } else if (StringUtils.contentEquals2(showExt, "6")) {
                model.setStatusName(context.getString(2131822572));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                model.setStatusDesc("");
            } else if (StringUtils.contentEquals2(showExt, "16")) {
                model.setStatusName(context.getString(2131822389));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                model.setStatusDesc(context.getString(2131822390));
            } else if (StringUtils.contentEquals2(showExt, "17")) {
                model.setStatusName(context.getString(2131822391));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                model.setStatusDesc(context.getString(2131825615));
            } else if (StringUtils.contentEquals2(showExt, "20")) {
                model.setStatusName(context.getString(2131822391));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                model.setStatusDesc("");
            }
        } else if (StringUtils.contentEquals2(orderStatus, "4")) {
            model.setStatusName(context.getString(2131821144));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233017));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
        } else if (StringUtils.contentEquals2(orderStatus, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131823347));
        } else if (StringUtils.contentEquals2(orderStatus, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            // Types 14 and 47 get a different return description from every other type.
            if (registerType != 14 && registerType != 47) {
                model.setStatusDesc(context.getString(2131825898));
            } else {
                model.setStatusDesc(context.getString(2131824005));
            }
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register types 36 and 43. Codes 2 and 13 share the in-progress look; 4 has its own icon and
     * sets no flag. createTime is used only in the to-pay description.
     */
    private static OrderStatusModel buildChargeStatus(int registerType, Context context, String orderStatus, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, "");
        if (StringUtils.contentEquals2(orderStatus, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc(context.getString(2131823359, createTime));
            model.setToPay(true);
        } else if (StringUtils.equalsAny(orderStatus, "2", "13")) {
            model.setStatusName(context.getString(2131821090));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc(context.getString(2131821091));
        } else if (StringUtils.contentEquals2(orderStatus, "3")) {
            model.setStatusName(context.getString(2131825580));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc(context.getString(2131821085));
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(orderStatus, "4")) {
            model.setStatusName(context.getString(2131821084));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233017));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
        } else if (StringUtils.contentEquals2(orderStatus, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131823347));
        } else if (StringUtils.contentEquals2(orderStatus, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register type 68. Status 3 formats the sub code, passed in as showExt, into its description,
     * while the model's third field stays empty. Status 7 is a second returned state with its own
     * name and description.
     */
    private static OrderStatusModel buildUsedStatus(int registerType, Context context, String orderStatus, String showExt, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, "");
        if (StringUtils.contentEquals2(orderStatus, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc("");
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(orderStatus, "2")) {
            model.setStatusName(context.getString(2131823398));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "3")) {
            model.setStatusName(context.getString(2131823845));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc(context.getString(2131822002, showExt));
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(orderStatus, "4")) {
            model.setStatusName(context.getString(2131825823));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc("");
            model.setReturned(true);
        } else if (StringUtils.contentEquals2(orderStatus, "7")) {
            model.setStatusName(context.getString(2131823936));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131823807));
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register type 64. There is no branch for 2; 7, 8 and 10 use the in-progress look and 9 the
     * success look, yet only 1 sets toPay and 6 sets returned, so no code sets success.
     */
    private static OrderStatusModel buildProductStatus(int registerType, Context context, String orderStatus, String subOrderStatus, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, subOrderStatus);
        if (StringUtils.contentEquals2(orderStatus, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc("");
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(orderStatus, "3")) {
            model.setStatusName(context.getString(2131823398));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "4")) {
            model.setStatusName(context.getString(2131825823));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131825898));
            model.setReturned(true);
        } else if (StringUtils.contentEquals2(orderStatus, "7")) {
            model.setStatusName(context.getString(2131822892));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "8")) {
            model.setStatusName(context.getString(2131822910));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "9")) {
            model.setStatusName(context.getString(2131821564));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "10")) {
            model.setStatusName(context.getString(2131823489));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc("");
        }
        return model;
    }

    /**
     * Register type 54: the usual 1, 2, 3, 5 and 6 pattern, with no branch for 4 and a return
     * description different from the general one.
     */
    private static OrderStatusModel buildRedeemStatus(int registerType, Context context, String orderStatus, String showExt, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, "");
        if (StringUtils.contentEquals2(orderStatus, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc(context.getString(2131823359, createTime));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(orderStatus, "2")) {
            model.setStatusName(context.getString(2131823398));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "3")) {
            model.setStatusName(context.getString(2131825827));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc("");
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(orderStatus, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131824005));
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register type 49, keyed on the sub code; the order status only goes into the model. Sub 0 is
     * the to-pay state, 3 sets success, 4 and 5 set returned, and 3 and 6 each reuse their name
     * resource as description.
     */
    private static OrderStatusModel buildVoucherStatus(int registerType, Context context, String orderStatus, String subOrderStatus, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, subOrderStatus);
        if (StringUtils.contentEquals2(subOrderStatus, "0")) {
            model.setStatusName(context.getString(2131825759));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc(context.getString(2131823359, createTime));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(subOrderStatus, "1")) {
            model.setStatusName(context.getString(2131825769));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(subOrderStatus, "2")) {
            model.setStatusName(context.getString(2131820889));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(subOrderStatus, "3")) {
            model.setStatusName(context.getString(2131821762));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc(context.getString(2131821762));
            model.setSuccess(true);
        } else if (StringUtils.equalsAny(subOrderStatus, "4", "5")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc("");
            model.setReturned(true);
        } else if (StringUtils.contentEquals2(subOrderStatus, "6")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131821208));
        }
        return model;
    }

    /**
     * Register types 45, 48 and 52. Status 3 formats the sub code into its description, while the
     * model keeps an empty third field. 4 and 6 both set returned with the same description but
     * different names.
     */
    private static OrderStatusModel buildLoungeStatus(int registerType, Context context, String orderStatus, String subOrderStatus, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, "");
        if (StringUtils.contentEquals2(orderStatus, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc(context.getString(2131823359, createTime));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(orderStatus, "2")) {
            model.setStatusName(context.getString(2131823398));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "3")) {
            model.setStatusName(context.getString(2131823845));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc(context.getString(2131822002, subOrderStatus));
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(orderStatus, "4")) {
            model.setStatusName(context.getString(2131822392));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131823807));
            model.setReturned(true);
        } else if (StringUtils.contentEquals2(orderStatus, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(orderStatus, "6")) {
            model.setStatusName(context.getString(2131823936));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131823807));
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register types 5 to 8, 15, 20, 24, 25, 30, 31, 35 and 524. Codes 1, 2, 3, 12 and 13 all
     * count as completed, so this builder has no to-pay state and never sets toPay.
     */
    private static OrderStatusModel buildCompletedStatus(int registerType, Context context, String status, String showExt) {
        OrderStatusModel model = new OrderStatusModel(registerType, status, showExt);
        if (StringUtils.contentEquals2(status, "1") || StringUtils.contentEquals2(status, "2") ||
                StringUtils.contentEquals2(status, "3") || StringUtils.contentEquals2(status, "12") ||
                StringUtils.contentEquals2(status, "13")) {
            // Status 12 for the isGroupOneType types shows an in-progress look with no flag; every
            // other code in this group shows success with a description chosen by register type.
            if (StringUtils.contentEquals2(status, "12") && OrderHelper.isGroupOneType(registerType)) {
                model.setStatusName(context.getString(2131822569));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            } else {
                model.setStatusName(context.getString(2131825827));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                // Type 8 and type 7 each have their own description; 15, 30 and 31 share one, as
                // do 5 and 24; any other type gets an empty description.
                if (registerType == 8) {
                    model.setStatusDesc(context.getString(2131825880));
                } else if (registerType == 7) {
                    model.setStatusDesc(context.getString(2131825872));
                } else if (registerType == 15
                        || registerType == 30
                        || registerType == 31) {
                    model.setStatusDesc(context.getString(2131820751));
                } else if (registerType == 6) {
                    model.setStatusDesc(context.getString(2131825952));
                } else if (registerType == 5
                        || registerType == 24) {
                    model.setStatusDesc(context.getString(2131822932));
                } else if (registerType == 20
                        || registerType == 25
                        || registerType == 21) {
                    model.setStatusDesc("");
                } else {
                    model.setStatusDesc("");
                }
                model.setSuccess(true);
            }
        } else if (StringUtils.contentEquals2(status, "4")) {
            model.setStatusName(context.getString(2131821144));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233017));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(status, "5") || StringUtils.contentEquals2(status, "6") || StringUtils.contentEquals2(status, "0")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131825898));
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register type 19, also callable directly. It is keyed on showExt, the sub code; status only
     * goes into the model. Codes 2, 10 and 11 share a look, as do 3 and 9; unknown sub codes get
     * an empty name and no icon. Only 1 sets toPay and 4 and 6 set returned.
     */
    public static OrderStatusModel buildHintStatus(int registerType, Context context, String status, String showExt, String createTime, String... ext) {
        OrderStatusModel model = new OrderStatusModel(registerType, status, showExt);
        if (StringUtils.contentEquals2(showExt, "0")) {
            model.setStatusName(context.getString(2131822906));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc(context.getString(2131826171));
        } else if (StringUtils.contentEquals2(showExt, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc(context.getString(2131823359, createTime));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(showExt, "2") || StringUtils.contentEquals2(showExt, "10") || StringUtils.contentEquals2(showExt, "11")) {
            model.setStatusName(context.getString(2131822370));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            // The first ext element is appended after a space. Example: sub "10" with ext {"T"}
            // gives the fixed text, a space, then T; without ext the description ends in a space.
            String orderBackTime = "";
            if (ext != null && ext.length > 0) {
                orderBackTime = ext[0];
            }
            model.setStatusDesc(context.getString(2131822505) + " " + orderBackTime);
        } else if (StringUtils.contentEquals2(showExt, "3") || StringUtils.contentEquals2(showExt, "9")) {
            model.setStatusName(context.getString(2131821296));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc(context.getString(2131821765));
        } else if (StringUtils.contentEquals2(showExt, "4")) {
            model.setStatusName(context.getString(2131822392));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setReturned(true);
        } else if (StringUtils.contentEquals2(showExt, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131821210));
        } else if (StringUtils.contentEquals2(showExt, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131824004));
            model.setReturned(true);
        } else if (StringUtils.contentEquals2(showExt, "7")) {
            model.setStatusName(context.getString(2131820887));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(showExt, "8")) {
            model.setStatusName(context.getString(2131821564));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc("");
        } else {
            model.setStatusName("");
            model.setStatusIcon(null);
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
        }
        return model;
    }

    /**
     * Maps register type to a detail screen intent. extraModel is dereferenced at once, so it must
     * not be null. Most service types share TravelServiceDetailsActivity; types 4, 18, 23, 29 and
     * 47 are built from register number and data rather than the whole model. Unlisted types such
     * as 9, 12, 22, 43 or 55 return null.
     */
    public static Intent createDetailIntent(Context context, OrderExtraModel extraModel) {
        Intent intent = null;
        switch (extraModel.getREGISTER_TYPE()) {
            case 0:
            case 1:
            case 2:
            case 10:
            case 11:
            case 13:
            case 26:
            case 27:
                // The ticket cases are the same eight codes isTicketType accepts.
                intent = TicketOrderDetailsActivity.createIntent(context, extraModel, true);
                break;
            case 3:
                intent = UpgradeOrderDetailActivity.buildIntent(context, extraModel);
                break;
            case 4:
                intent = SeatChoseOrderDetailsActivity.buildIntent(context, extraModel.getREGISTER_NUMBER(), extraModel.getDATA());
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 15:
            case 20:
            case 21:
            case 24:
            case 25:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 45:
            case 46:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 66:
            case 67:
            case 68:
                intent = TravelServiceDetailsActivity.createIntent(context, extraModel);
                break;
            case 14:
                intent = GarreTraOrderDetailActivity.getStartIntent(context, extraModel);
                break;
            case 16:
                intent = OutsideInternetDetailsActivity.createIntent(context, extraModel);
                break;
            case 17:
                intent = AirportParkingDetailsActivity.getStartIntent(context, extraModel);
                break;
            case 18:
                // Type 18 additionally passes the model's simplify flag.
                intent = CheckinBigSpaceDetailsActivity.createIntent(context, extraModel.getREGISTER_NUMBER(), extraModel.getDATA(), extraModel.isSIMPLIFY());
                break;
            case 19:
                intent = HotelReservationDetailsActivity.createIntent(context, extraModel);
                break;
            case 23:
                intent = JalneRexDetailsActvity.createIntent(context, extraModel.getREGISTER_NUMBER(), extraModel.getDATA());
                break;
            case 28:
                intent = ElvonixTransferDetailsActivity.newIntent(context, extraModel);
                break;
            case 29:
                intent = ScanSeatChoseOrderActivity.createIntent(context, extraModel.getREGISTER_NUMBER(), extraModel.getDATA());
                break;
            case 44:
                intent = ECardOrderDetailsActivity.getStartIntent(context, extraModel);
                break;
            case 47:
                intent = MoreSeatOrderDetailsActivity.createIntent(context, extraModel.getREGISTER_NUMBER(), extraModel.getDATA());
                break;
            case 56:
            case 57:
                // Types 56 and 57 both open the train detail screen with the same flag the ticket
                // screen gets.
                intent = TrainOrderDetailsActivity.newIntent(context, extraModel, true);
                break;
            case 65:
                intent = ZaldaRixDetailsActivity.newIntent(context, extraModel);
                break;
            default:
                break;
        }
        return intent;
    }

    /**
     * Register type 34. Codes 1 and 2 give the same look and set no flag; only 3 sets success and
     * 5 or 6 returned. Code 6 and 5 have no description.
     */
    private static OrderStatusModel buildTravelStatus(int registerType, Context context, String status) {
        OrderStatusModel model = new OrderStatusModel(registerType, status, "");
        if (StringUtils.contentEquals2(status, "1")) {
            model.setStatusName(context.getString(2131825566));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc(context.getString(2131825585));
        } else if (StringUtils.contentEquals2(status, "2")) {
            model.setStatusName(context.getString(2131825566));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc(context.getString(2131825585));
        } else if (StringUtils.contentEquals2(status, "3")) {
            model.setStatusName(context.getString(2131825827));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc(context.getString(2131825570));
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(status, "5") || StringUtils.contentEquals2(status, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register type 66. Status 2 already counts as success; status 3 splits on showExt compared
     * with equalsSequence: "1" uses a distinct icon and color, "2" the normal success look with
     * one name, and any other value the success look with another name and a description.
     */
    private static OrderStatusModel buildParkingStatus(int registerType, Context context, String status, String showExt, String createTime, String[] ext) {
        OrderStatusModel model = new OrderStatusModel(registerType, status, showExt);
        if (StringUtils.contentEquals2(status, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            // Same 16-character cut as the other builders that shorten createTime.
            String shortTime = StringUtils.isNotEmpty(createTime) && createTime.length() > 16 ? createTime.substring(11, 16) : createTime;
            model.setStatusDesc(context.getString(2131823359, shortTime));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(status, "2")) {
            model.setStatusName(context.getString(2131823398));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc("");
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(status, "3")) {
            if (StringUtils.equalsSequence(showExt, "1")) {
                model.setStatusName(context.getString(2131822394));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233053));
                model.setStatusColor(ContextCompat.getColor(context, 2131100238));
                model.setStatusDesc("");
                model.setSuccess(true);
            } else if (StringUtils.equalsSequence(showExt, "2")) {
                model.setStatusName(context.getString(2131821564));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                model.setStatusDesc("");
                model.setSuccess(true);
            } else {
                model.setStatusName(context.getString(2131825827));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                model.setStatusDesc(context.getString(2131822857));
                model.setSuccess(true);
            }
        } else if (StringUtils.contentEquals2(status, "4")) {
            model.setStatusName(context.getString(2131825823));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(status, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(status, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc("");
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register type 61. Every matched status uses the raw sub code text as description, or an
     * empty string when it is null, and no resource description is used. 1 and 2 share the
     * in-progress look.
     */
    private static OrderStatusModel buildCarbonStatus(int registerType, Context context, String status, String showExt) {
        OrderStatusModel model = new OrderStatusModel(registerType, status, showExt);
        if (StringUtils.equalsAny(status, "1", "2")) {
            model.setStatusName(context.getString(2131822569));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc(showExt == null ? "" : showExt);
        } else if (StringUtils.contentEquals2(status, "3")) {
            model.setStatusName(context.getString(2131825827));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc(showExt == null ? "" : showExt);
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(status, "4")) {
            model.setStatusName(context.getString(2131825823));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233017));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc(showExt == null ? "" : showExt);
        } else if (StringUtils.contentEquals2(status, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(showExt == null ? "" : showExt);
        } else if (StringUtils.contentEquals2(status, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(showExt == null ? "" : showExt);
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register type 65. Unlike most builders, status 5 sets canceled; status 4 has no branch and
     * returns the model unchanged.
     */
    private static OrderStatusModel buildCanceledStatus(int registerType, Context context, String status, String showExt, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, status, "");
        if (StringUtils.contentEquals2(status, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc(context.getString(2131823359, createTime));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(status, "2")) {
            model.setStatusName(context.getString(2131822569));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(status, "3")) {
            model.setStatusName(context.getString(2131825827));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc(context.getString(2131825828));
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(status, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc("");
            model.setCanceled(true);
        } else if (StringUtils.contentEquals2(status, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc("");
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Public entry for status display. Both codes are passed through TextHelper.trimTrailingZeros
     * first, so every builder sees the same normalised values. registerType alone selects the
     * builder; the codes and ext only matter inside it. Types without a case, such as 9, 12, 22 or
     * 55, get a model holding only the register type and the two codes.
     */
    public static OrderStatusModel buildOrderStatus(int registerType, Context context, String orderStatus, String subOrderStatus, String createTime, String... ext) {
        orderStatus = TextHelper.trimTrailingZeros(orderStatus);
        subOrderStatus = TextHelper.trimTrailingZeros(subOrderStatus);
        switch (registerType) {
            case 0:
            case 1:
            case 2:
            case 10:
            case 11:
            case 13:
            case 26:
            case 27:
                // Only the ticket builder receives ext among the first groups; later, ext reaches
                // the builders for 19, 21, 53 and 66.
                return buildFlightOrderStatus(registerType, context, orderStatus, subOrderStatus, createTime, ext);
            case 3:
            case 4:
            case 14:
            case 18:
            case 23:
            case 29:
            case 47:
            case 63:
                // These types share buildDefaultStatus, which varies its descriptions by register
                // type for 4, 14, 18, 29, 47 and 63.
                return buildDefaultStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            case 5:
            case 6:
            case 7:
            case 8:
            case 15:
            case 20:
            case 24:
            case 25:
            case 30:
            case 31:
            case 35:
            // 524 is also listed in isGroupThreeType.
            case 524:
                return buildCompletedStatus(registerType, context, orderStatus, subOrderStatus);
            case 16:
                // buildAirportStatus receives createTime in its fourth slot, named showExt there,
                // and never sees the sub code.
                return buildAirportStatus(registerType, context, orderStatus, createTime);
            case 17:
                // For 17 the sub code is what splits the to-pay state into its variants.
                return buildRefundStatus(registerType, context, orderStatus, subOrderStatus);
            case 19:
                return buildHintStatus(registerType, context, orderStatus, subOrderStatus, createTime, ext);
            case 21:
                return buildAmountStatus(registerType, context, orderStatus, subOrderStatus, createTime, ext);
            case 28:
                return buildTicketStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            case 32:
                return buildPaidStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            case 33:
                return buildApplyStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            case 34:
                return buildTravelStatus(registerType, context, orderStatus);
            case 36:
            case 43:
                return buildChargeStatus(registerType, context, orderStatus, createTime);
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 51:
            case 58:
            case 59:
                // Exactly the isGroupFourType set.
                return buildSimpleStatus(registerType, context, orderStatus);
            case 44:
                return buildPurchaseStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            case 45:
            case 48:
            case 52:
                return buildLoungeStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            case 46:
                return buildPendingStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            case 49:
                return buildVoucherStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            case 50:
                return buildCancelStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            case 53:
                return buildTwoExtraStatus(registerType, context, orderStatus, subOrderStatus, createTime, ext);
            case 54:
                return buildRedeemStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            case 56:
            case 57:
                return buildSwitchStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            case 60:
            case 67:
                return buildReturnStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            case 61:
                return buildCarbonStatus(registerType, context, orderStatus, subOrderStatus);
            case 62:
                return buildReceivedStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            case 64:
                return buildProductStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            case 65:
                return buildCanceledStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            case 66:
                return buildParkingStatus(registerType, context, orderStatus, subOrderStatus, createTime, ext);
            case 68:
                return buildUsedStatus(registerType, context, orderStatus, subOrderStatus, createTime);
            default:
                break;
        }
        // Fallback for unlisted types; every listed case returns from inside the switch.
        return new OrderStatusModel(registerType, orderStatus, subOrderStatus);
    }

    /**
     * Register type 16. The buildOrderStatus call fills showExt with createTime, so the to-pay
     * description is formatted with the creation time. Codes 1 to 6 each have a branch; 4 and 6
     * set returned and 3 sets success.
     */
    private static OrderStatusModel buildAirportStatus(int registerType, Context context, String orderStatus, String showExt) {
        OrderStatusModel model = new OrderStatusModel(registerType, orderStatus, "");
        if (StringUtils.contentEquals2(orderStatus, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc(context.getString(2131823359, showExt));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(orderStatus, "2")) {
            model.setStatusName(context.getString(2131825757));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc(context.getString(2131823467));
        } else if (StringUtils.contentEquals2(orderStatus, "3")) {
            model.setStatusName(context.getString(2131821564));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc(context.getString(2131825831));
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(orderStatus, "4")) {
            model.setStatusName(context.getString(2131822392));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setReturned(true);
        } else if (StringUtils.contentEquals2(orderStatus, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131825830));
        } else if (StringUtils.contentEquals2(orderStatus, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131825835));
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register type 53. ext is read only when it has exactly two elements, the first as
     * waitingTime and the second as returnTime; any other length leaves both empty.
     */
    private static OrderStatusModel buildTwoExtraStatus(int registerType, Context context, String status, String showExt, String createTime, String[] ext) {
        String waitingTime = "";
        String returnTime;
        if (ext != null && ext.length == 2) {
            waitingTime = ext[0];
            returnTime = ext[1];
        } else {
            returnTime = "";
        }
        OrderStatusModel model = new OrderStatusModel(registerType, status, showExt);
        if (StringUtils.contentEquals2(status, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            String shortTime = StringUtils.isNotEmpty(createTime) && createTime.length() > 16 ? createTime.substring(11, 16) : createTime;
            model.setStatusDesc(context.getString(2131823359, shortTime));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(status, "2")) {
            model.setStatusName(context.getString(2131823398));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc(context.getString(2131823460));
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(status, "3")) {
            // Status 3 with a blank waitingTime is an ordinary success; a non-blank one sets
            // hasUsed with its own icon and color, no description and no success flag. Example:
            // ext {"", "R"} keeps the success look at status 3, and at status 6 formats R into the
            // return description.
            if (TextHelper.isBlankOrNull(waitingTime)) {
                model.setStatusName(context.getString(2131825827));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusColor(ContextCompat.getColor(context, 2131100211));
                model.setStatusDesc(context.getString(2131823460));
                model.setSuccess(true);
            } else {
                model.setStatusName(context.getString(2131822394));
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233053));
                model.setStatusColor(ContextCompat.getColor(context, 2131100238));
                model.setHasUsed(true);
            }
        } else if (StringUtils.contentEquals2(status, "4")) {
            model.setStatusName(context.getString(2131825823));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc(context.getString(2131823457));
        } else if (StringUtils.contentEquals2(status, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131823347));
        } else if (StringUtils.contentEquals2(status, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            if (TextHelper.isBlankOrNull(returnTime)) {
                model.setStatusDesc(context.getString(2131825898));
            } else {
                model.setStatusDesc(context.getString(2131825901, returnTime));
            }
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Shared by types 3, 4, 14, 18, 23, 29, 47 and 63. Follows buildAmountStatus branch for branch
     * except that it takes no ext, sets canceled on status 5 and picks the return description by
     * type: 14 and 47 one text, 63 another, the rest the general one.
     */
    private static OrderStatusModel buildDefaultStatus(int registerType, Context context, String status, String showExt, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, status, showExt);
        if (StringUtils.contentEquals2(status, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            String shortTime = StringUtils.isNotEmpty(createTime) && createTime.length() > 16 ? createTime.substring(11, 16) : createTime;
            model.setStatusDesc(context.getString(2131823359, shortTime));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(status, "2") || StringUtils.contentEquals2(status, "12")) {
            model.setStatusName(context.getString(2131826174));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            // The waiting description is skipped for 47, 29, 4 and 18, leaving it unset for them.
            if (registerType != 47 && registerType != 29
                    && registerType != 4 && registerType != 18) {
                model.setStatusDesc(context.getString(2131824449));
            }
        } else if (StringUtils.contentEquals2(status, "3") || StringUtils.contentEquals2(status, "13")) {
            model.setStatusName(context.getString(2131825827));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc(context.getString(2131825574, OrderStatusHelper.getServiceText(context, Integer.valueOf(registerType))));
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(status, "4")) {
            model.setStatusName(context.getString(2131821144));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233017));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
        } else if (StringUtils.contentEquals2(status, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc(context.getString(2131823347));
            model.setCanceled(true);
        } else if (StringUtils.contentEquals2(status, "6")) {
            model.setStatusName(context.getString(2131825897));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            if (registerType == 14 || registerType == 47) {
                model.setStatusDesc(context.getString(2131824005));
            } else if (registerType == 63) {
                model.setStatusDesc(context.getString(2131822040));
            } else {
                model.setStatusDesc(context.getString(2131825898));
            }
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Register type 44. The sub code, passed as showExt, only chooses the success description and
     * is not stored. Status 3 adds a description only for BUY or CHARGE and still sets success for
     * any other value; 4 and 6 both set returned under different names.
     */
    private static OrderStatusModel buildPurchaseStatus(int registerType, Context context, String status, String showExt, String createTime) {
        OrderStatusModel model = new OrderStatusModel(registerType, status, "");
        if (StringUtils.contentEquals2(status, "1")) {
            model.setStatusName(context.getString(2131825758));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
            model.setStatusColor(ContextCompat.getColor(context, 2131100243));
            model.setStatusDesc(context.getString(2131823359, createTime));
            model.setToPay(true);
        } else if (StringUtils.contentEquals2(status, "2")) {
            model.setStatusName(context.getString(2131823488));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
            model.setStatusColor(ContextCompat.getColor(context, 2131100257));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(status, "3")) {
            model.setStatusName(context.getString(2131821564));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            if (StringUtils.contentEquals2(showExt, "BUY")) {
                model.setStatusDesc(context.getString(2131825583));
            } else if (StringUtils.contentEquals2(showExt, "CHARGE")) {
                model.setStatusDesc(context.getString(2131823915));
            }
            model.setSuccess(true);
        } else if (StringUtils.contentEquals2(status, "4")) {
            model.setStatusName(context.getString(2131822392));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc("");
            model.setReturned(true);
        } else if (StringUtils.contentEquals2(status, "5")) {
            model.setStatusName(context.getString(2131821208));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233008));
            model.setStatusColor(ContextCompat.getColor(context, 2131100238));
            model.setStatusDesc("");
        } else if (StringUtils.contentEquals2(status, "6")) {
            model.setStatusName(context.getString(2131823936));
            model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
            model.setStatusColor(ContextCompat.getColor(context, 2131100211));
            model.setStatusDesc("");
            model.setReturned(true);
        }
        return model;
    }

    /**
     * Status-only variant with no register type: the no-argument model gets only icon, name and
     * color, never a flag or description. Switching on the string means a null status throws
     * NullPointerException; unknown codes return the empty model.
     */
    public static OrderStatusModel buildIconStatus(Context context, String status) {
        OrderStatusModel model = new OrderStatusModel();
        switch (status) {
            case "1":
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusName(context.getString(2131823950));
                model.setStatusColor(ContextCompat.getColor(context, 2131099798));
                break;
            case "2":
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
                model.setStatusName(context.getString(2131823977));
                model.setStatusColor(ContextCompat.getColor(context, 2131099743));
                break;
            case "3":
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusName(context.getString(2131823946));
                model.setStatusColor(ContextCompat.getColor(context, 2131099744));
                break;
            case "4":
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusName(context.getString(2131823936));
                model.setStatusColor(ContextCompat.getColor(context, 2131099744));
                break;
            case "5":
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233044));
                model.setStatusName(context.getString(2131823962));
                model.setStatusColor(ContextCompat.getColor(context, 2131099743));
                break;
            case "6":
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233012));
                model.setStatusName(context.getString(2131824064));
                model.setStatusColor(ContextCompat.getColor(context, 2131099744));
                break;
            case "12":
                model.setStatusIcon(ContextCompat.getDrawable(context, 2131233056));
                model.setStatusName(context.getString(2131824484));
                model.setStatusColor(ContextCompat.getColor(context, 2131100257));
                break;
            default:
                break;
        }
        return model;
    }

    /**
     * The types for which buildCompletedStatus shows status 12 as in progress rather than success;
     * all four are also in isGroupTwoType.
     */
    public static boolean isGroupOneType(int registerType) {
        return registerType == 15
                || registerType == 35
                || registerType == 30
                || registerType == 31;
    }

    /**
     * Seven types: the isGroupOneType set plus 6, 7 and 8. Every one is also in isGroupThreeType.
     */
    public static boolean isGroupTwoType(int registerType) {
        return registerType == 6
                || registerType == 30
                || registerType == 31
                || registerType == 15
                || registerType == 35
                || registerType == 7
                || registerType == 8;
    }

    /**
     * Eleven types: the isGroupTwoType set plus 5, 24, 61 and 524. All except 61 are types
     * buildOrderStatus sends to buildCompletedStatus.
     */
    public static boolean isGroupThreeType(int registerType) {
        return registerType == 6
                || registerType == 5
                || registerType == 61
                || registerType == 24
                || registerType == 15
                || registerType == 30
                || registerType == 31
                || registerType == 35
                || registerType == 7
                || registerType == 8
                || registerType == 524;
    }

    /**
     * The same nine types buildOrderStatus sends to buildSimpleStatus.
     */
    public static boolean isGroupFourType(int registerType) {
        return registerType == 37
                || registerType == 38
                || registerType == 39
                || registerType == 40
                || registerType == 41
                || registerType == 42
                || registerType == 51
                || registerType == 58
                || registerType == 59;
    }

    /**
     * 中转休息室: the registration type TransitLoungeActivity books with (8).
     */
    public static boolean isTransitRegisterType(int registerType) {
        return registerType == 8;
    }

    /**
     * The same eight codes buildOrderStatus sends to buildFlightOrderStatus and createDetailIntent
     * sends to TicketOrderDetailsActivity; startPayment uses this test to pick the ticket route.
     */
    public static boolean isTicketType(int registerType) {
        return registerType == 0
                || registerType == 1
                || registerType == 2
                || registerType == 27
                || registerType == 26
                || registerType == 13
                || registerType == 11
                || registerType == 10;
    }
}
