/*
 * Renders one flight's fare choices as a scrolling list with two row kinds: cabin rows (type 0,
 * PelraVelModel) and promotion binding rows (type 1, FlyBindingModel) that appear under an
 * expanded cabin. The constructor reads the trip lists from the host activity's intent extras, and
 * convert sends each row to bindCabinDetails plus bindCabinView or to bindFlyBinding. Tapping a
 * normal cabin's price area, or a binding row, goes through onCabinSelected to onBookClick.
 * Tapping any other cabin expands it instead. The selection state (selectedCabin,
 * selectedPosition, additionalPromo, cabinCode) is shared between those handlers, showFareDetail
 * and the analytics in trackCabinSelection, so a cabin must be tapped before booking or
 * getSelectedFlyBinding runs.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.util.SpannedTextFactory;

import com.talrarix.base.model.common.AirPortModel;
import com.talrarix.base.model.ticket_book.TicketStopModel;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogWebViewFragment;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogPkgFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogFreePkgFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogMileageDetailFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.TimeFormatUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.FlyBindingModel;
import com.zalnolia.talrarix.model.ticket_book.PelraVelModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFreePkgModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceModel;
import com.zalnolia.talrarix.model.ticket_book.TicketQryFlightModel;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookCabinActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.network.rx.RxTransformers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.user.UserSession;

import app.constants.AppConstants;

import io.reactivex.Observable;

import app.ticket2.TicketBookHelper;

import app.ticket3.MailingChecks;

import app.passenger.ScrollPosition;

import io.reactivex.observers.DisposableObserver;

/**
 * 机票信息adapter
 */
public class TicketFlightCabinAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Trip list taken from the "flightTrips" extra; the last entry's flightSegmentList is what
     * usage rules, route text and selection tracking read. Set once in the constructor and never
     * reassigned.
     */
    private final List<TicketFlightInfoModel> flightTrips;
    /**
     * Cabin picked by the most recent tap; onBookClick, getSelectedFlyBinding and
     * trackCabinSelection dereference it, so they rely on onCabinSelected having run first.
     */
    private PelraVelModel selectedCabin;
    /**
     * Index into getData() (adapter position minus header rows), recorded when a normal cabin is
     * tapped or a cabin is expanded; a binding-row tap leaves it at the value set when its parent
     * was expanded.
     */
    private int selectedPosition;
    /**
     * Only stored by updateCabins and forwarded to TicketBookHelper.onCabinSelected.
     */
    private String cabinCode;
    /**
     * Decided once in the constructor; when true, bindPrice passes an empty string instead of the
     * group_taxes note.
     */
    private boolean hideTaxNote = false;
    /**
     * Text of the last tapped binding promotion as "title-desc", cleared to "" when a tap carries
     * no binding model; it is sent with every analytics call that takes it.
     */
    private String additionalPromo = "";
    /**
     * Both fields hold the same activity instance, so the activity type has to implement
     * FlyBookingCallback for the assignment below to compile.
     */
    private final TicketBookCabinActivity activity;
    private final FlyBookingCallback flyBookingCallback;

    /**
     * Receives the binding product the user chose, and is called from onBookClick only when the
     * user is logged in.
     */
    public interface FlyBookingCallback {
        void onFlyBookingSelected(FlyBindingModel flyBookingModel);
    }

    /**
     * Reads the trip setup straight from the activity intent, so the intent must carry extras and
     * a non-null "flightTrips" list, whose size is read here. A missing "flightqryTrips" counts as
     * an empty list.
     */
    public TicketFlightCabinAdapter(TicketBookCabinActivity activity, @Nullable List<MultiItemEntity> data) {
        super(data);
        // Type 0 rows hold PelraVelModel items and type 1 rows hold FlyBindingModel items.
        // convert casts each row by this type.
        addItemType(0, R.layout.item_flight_ticket);
        addItemType(1, R.layout.item_flight_fly_binding);
        this.activity = activity;
        // The callback is the activity itself; no separate listener is registered.
        this.flyBookingCallback = activity;
        Bundle extras = activity.getIntent().getExtras();
        String tripType = extras.getString("tripType");
        List<TicketQryFlightModel> qryTrips = (List<TicketQryFlightModel>) extras.getSerializable("flightqryTrips");
        flightTrips = (List<TicketFlightInfoModel>) extras.getSerializable("flightTrips");
        // Only the query list gets a null fallback; flightTrips is used as read.
        if (qryTrips == null) qryTrips = new ArrayList<>();
        // Tax note is hidden for trip types "1" and "3", or when every queried leg has a flight.
        // Example: tripType "2", 2 queried legs and 2 trips gives 2 == 2, so hidden; with only 1
        // trip it is shown.
        hideTaxNote = TextHelper.contentEquals3(tripType, "1") ||
                TextHelper.contentEquals3(tripType, "3") ||
                qryTrips.size() == flightTrips.size();
    }

    /**
     * Positive action of the login prompt raised in onBookClick; it starts login expecting a
     * result and records the click with the current promo text and cabin.
     */
    private void goToLogin() {
        LoginActivity.startLoginForResult(activity);
        AnalyticsEvents.trackCabinPromoPopup(activity, "LoginRequired_Click",
                "登录购票", additionalPromo, selectedCabin);
    }

    /**
     * Click target of the binding row's verify button; the view argument is not used.
     */
    private void onStudentAuthClick(View ignored) {
        openStudentAuth();
    }

    /**
     * 显示飞行绑定活动规则
     */
    private void showFlyBindingRules(FlyBindingModel flyBindingModel, View ignored) {
        // A blank binding id makes the tap do nothing. The title is the activity name plus a
        // common suffix for e-card sales, the bare activity name for student VIP, and a generic
        // lower-price label otherwise. The page is built from the app region and the binding id
        // and shown in a web dialog that closes on an outside tap.
        if (!TextHelper.isBlankOrNull(flyBindingModel.id)) {
            String title = flyBindingModel.isEcardSale() ? StringUtils2.toSafeString(flyBindingModel.acivity_Name) + mContext.getString(R.string.common_text_activity)
                    : flyBindingModel.isStudentVip() ? StringUtils2.toSafeString(flyBindingModel.acivity_Name) : mContext.getString(R.string.flight_schedule_lower_price_flight);
            String url = String.format("https://m.carrier.example/ac/c/invoke/flyBindingRules@pg?lang=%1$s&id=%2$s&type=1", LocaleUtils.getRegion(), flyBindingModel.id);
            WebViewModel model = new WebViewModel(url, title);
            model.setCanTouchOutside(true);
            DialogWebViewFragment.show(activity, model);
        }
    }

    /**
     * Tag dialogs in this group show an alert only when their body text is non-blank, so a tag
     * with an empty description stays clickable but opens nothing.
     */
    private static void showZjActivityDialog(String zjName, AppCompatActivity activity, String title, View ignored) {
        if (!TextHelper.isBlankOrNull(zjName)) {
            DialogUtils.showAlert(activity, new DialogInfoModel(zjName)
                    .setTitle(title));////活动名称
        }
    }

    /**
     * Opened from the zj name tag; the body is the cabin's moreZjnameDesc and the title is the tag
     * text.
     */
    private static void showPriceDetailDialog(String moreZjName, AppCompatActivity activity, String title, View ignored) {
        if (!TextHelper.isBlankOrNull(moreZjName)) {
            DialogUtils.showAlert(activity, new DialogInfoModel(moreZjName)
                    .setTitle(title));////活动名称
        }
    }

    /**
     * Same body and title as showPriceDetailDialog, bound to the price type tag instead of the
     * name tag.
     */
    private static void showPriceTypeDialog(String moreZjName, AppCompatActivity activity, String title, View ignored) {
        if (!TextHelper.isBlankOrNull(moreZjName)) {
            DialogUtils.showAlert(activity, new DialogInfoModel(moreZjName)
                    .setTitle(title));////活动名称
        }
    }

    /**
     * Maps each countdown tick to the seconds still left: with skillEndTime 10, tick 3 gives 7 and
     * the last tick 10 gives 0. The throws clause fits the RxJava map function it is called from.
     */
    private static Long remainingSeconds(long skillEndTime, Long aLong) throws Exception {
        return skillEndTime - aLong;
    }

    /**
     * Double-seat tag dialog; bindCabinDetails attaches it only when doubleSeatNameDesc is
     * non-blank and passes that text as title. The alert carries a got-it button.
     */
    private static void showDoubleSeatDialog(AppCompatActivity activity, PelraVelModel cabinModel, String title, View ignored) {
        DialogUtils.showAlert(activity, new DialogInfoModel(cabinModel.doubleSeatName,
                title,
                activity.getString(R.string.common_got_it), true));
    }

    /**
     * A null fast-channel description becomes a safe string, so the dialog still opens with the
     * tag text as its title.
     */
    private static void showFastChannelDialog(PelraVelModel cabinModel, AppCompatActivity activity, String title, View ignored) {
        String desc = StringUtils2.toSafeString(cabinModel.fastChannelDsec);
        DialogUtils.showAlert(activity, new DialogInfoModel(title,
                desc,
                activity.getString(R.string.common_got_it), true));
    }

    /**
     * Same pattern as the fast-channel dialog, using the two-cabin meal description.
     */
    private static void showTwoTankFoodDialog(PelraVelModel cabinModel, AppCompatActivity activity, String title, View ignored) {
        String desc = StringUtils2.toSafeString(cabinModel.twotankfoodDesc);
        DialogUtils.showAlert(activity, new DialogInfoModel(title,
                desc,
                activity.getString(R.string.common_got_it), true));
    }

    /**
     * Alert for the lt tag, titled by lTName and shown only when lTDesc is non-blank.
     */
    private static void showLtDialog(String ltDesc, AppCompatActivity activity, String title, View ignored) {
        if (!TextHelper.isBlankOrNull(ltDesc)) {
            DialogUtils.showAlert(activity, new DialogInfoModel(ltDesc)
                    .setTitle(title));////活动名称
        }
    }

    /**
     * Each promotion chip in the cabin's activity list opens its own description, titled by that
     * activity's name; blank descriptions open nothing.
     */
    private static void showActivityDialog(PelraVelModel.ActivityNameModel model, AppCompatActivity activity, View ignored) {
        if (!TextHelper.isBlankOrNull(model.acivityDesc)) {
            DialogUtils.showAlert(activity, new DialogInfoModel(model.acivityDesc)
                    .setTitle(model.acivity_Name));////活动名称
        }
    }

    // 收起
    private void onCollapseClick(BaseViewHolder helper, View ignored) {
        // Collapses the children of the tapped row through the base adapter, which hides the
        // binding rows under it.
        collapse(helper.getAdapterPosition());
    }

    /**
     * Usage rules always use the segments of the last trip in flightTrips.
     */
    private void onInstructionClick(PelraVelModel cabinModel, View ignored) {
        openUsageRules(cabinModel,
                flightTrips.get(flightTrips.size() - 1).flightSegmentList, activity);
    }

    /**
     * Runs only when the user confirms the remind message shown in onCabinSelected.
     */
    private void onRemindConfirmed() {
        onBookClick();
    }

    /**
     * Central tap handler. bindAuth true means book now; false means the cabin is not a normal
     * product and its binding rows should be expanded. currentPosition is -1 for cabin rows and
     * the binding's own position for binding rows.
     */
    private void onCabinSelected(PelraVelModel cabinModel,
                                 boolean bindAuth, BaseViewHolder helper,
                                 int currentPosition,
                                 FlyBindingModel flyBindingModel,
                                 View ignored) {
        // Clears any earlier binding choice first, so tapping a normal cabin after a binding row
        // does not book the old binding.
        cabinModel.setFlySelectPosition(-1);
        selectedCabin = cabinModel;
        if (bindAuth) {
            if (cabinModel.isNormalTicketProduct()) {//处理普票
                // Adapter positions include header views; subtracting them gives the index used in
                // getData().
                selectedPosition = helper.getAdapterPosition() - getHeaderLayoutCount();
            } else {
                // 处理绑定促销
                if (currentPosition >= 0) {
                    // Only binding rows carry a position of 0 or more; cabin rows keep -1 here.
                    selectedCabin.setFlySelectPosition(currentPosition);
                    if (flyBindingModel != null) {
                        // Tracking failures are swallowed so they cannot stop the booking flow
                        // below.
                        try {
                            AnalyticsEvents.trackFlightReserveClick("预定_A::"
                                    + StringUtils2.toSafeString(flyBindingModel.acivityTitle)
                                    + "_B::"
                                    + StringUtils2.toSafeString(flyBindingModel.acivityDesc));
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
            // tracking
            if (flyBindingModel != null) {
                // A non-null binding model with a blank id leaves additionalPromo at its previous
                // value. Example: blank title and desc "X" gives "享-X"; title "A" with a null desc
                // gives "A-".
                if (!TextHelper.isBlankOrNull(flyBindingModel.id)) {
                    additionalPromo = (TextHelper.isBlankOrNull(flyBindingModel.acivityTitle) ? "享" : flyBindingModel.acivityTitle) +
                            "-" + StringUtils2.toSafeString(flyBindingModel.acivityDesc);
                }
            } else {
                additionalPromo = "";
            }

            // isRemind "1" shows remindMsg first and books only after confirmation; any other
            // value books right away.
            if ("1".equals(StringUtils2.toSafeString(cabinModel.isRemind))) {
                DialogUtils.showAlertMessageWithCallback(activity,
                        StringUtils2.toSafeString(cabinModel.remindMsg),
                        this::onRemindConfirmed);
            } else {
                onBookClick();
            }
        } else {
            // Expanding path: remembers the cabin's data index, then inserts its child rows below
            // it.
            selectedPosition = helper.getAdapterPosition() - getHeaderLayoutCount();
            expand(helper.getAdapterPosition());
        }
    }

    /**
     * Fills the price, seat and student-label part of a cabin row and wires its taps.
     * isNormalTicketProduct decides both the price label (adult or child) and, through
     * bindCabinPriceRow, whether a tap books or expands.
     */
    private void bindCabinView(BaseViewHolder helper, PelraVelModel cabinModel) {
        // 绘画客规标签
        String colour = StringUtils2.toSafeString(cabinModel.studentColour);
        String ratio = StringUtils2.toSafeString(cabinModel.studentSeatRatio);
        TextView studentRed = helper.getView(R.id.flight_cabin_red_num_tv);
        TextView studentNum = helper.getView(R.id.flight_cabin_leave_info1_value_tv);
        TextView numPrice = helper.getView(R.id.flight_cabin_num_price_tv);
        TextView priceFrequency = helper.getView(R.id.flight_cabin_price_frequency_tv);
        RelativeLayout cabinLayout = helper.getView(R.id.flight_cabin_rl);
        TextView pricePerGuest = helper.getView(R.id.flight_cabin_price_per_guest);
        TextView arrow = helper.getView(R.id.flight_cabin_detail_arrow_tv);
        TextView instruction = helper.getView(R.id.flight_cabin_detail_instruction1_tv);
        TextView price = helper.getView(R.id.flight_cabin_detail_rmb_price_tv);

        if (!cabinModel.isNormalTicketProduct()) {
            // -------------处理绑定的舱位价格信息--------start-------
            if (cabinModel.isExpanded()) {
                // INVISIBLE keeps the price block's space, so the row height stays the same while
                // the collapse arrow is shown.
                cabinLayout.setVisibility(View.INVISIBLE);
                arrow.setVisibility(View.VISIBLE);
            } else {
                cabinLayout.setVisibility(View.VISIBLE);
                arrow.setVisibility(View.GONE);
            }
            pricePerGuest.setText(R.string.group_price_per_child);  // 绑定的价格改为'儿童价'
            priceFrequency.setText(R.string.group_price_per_child);
        } else {
            //处理普票
            cabinLayout.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.GONE);
            pricePerGuest.setText(R.string.group_price_per_adult);
            priceFrequency.setText(R.string.group_price_per_adult);
        }
        // The listener is set on every bind, even while the arrow is hidden.
        arrow.setOnClickListener(v -> onCollapseClick(helper, v));
        //显示余票数量
        bindCabinPriceRow(cabinModel, priceFrequency, numPrice, cabinLayout, helper, cabinModel.isNormalTicketProduct());

        // -------------处理绑定的舱位价格信息--------end-------
        if (TextHelper.isBlankOrNull(colour)) {
            // Blank student colour hides both label views, which clears what a recycled row showed
            // before.
            studentRed.setVisibility(View.GONE);
            studentNum.setVisibility(View.GONE);
        } else {
            // "RED" and "YELLOW" get their own text and background; any other non-blank colour
            // falls back to the default text with the blue background.
            int backgroundRes;
            String description;
            if ("RED".equals(colour)) {
                description = activity.getString(R.string.red);
                backgroundRes = R.drawable.shape_bg_red;
            } else if ("YELLOW".equals(colour)) {
                description = activity.getString(R.string.yellow);
                backgroundRes = R.drawable.shape_bg_yellow;
            } else {
                description = activity.getString(R.string.default_jt);
                backgroundRes = R.drawable.shape_bg_blue;
            }
            studentRed.setText(description);
            studentNum.setText(ratio);
            studentNum.setBackgroundResource(backgroundRes);
            studentRed.setVisibility(View.VISIBLE);
            studentNum.setVisibility(View.VISIBLE);
        }

        // INVISIBLE keeps the row aligned whether or not the usage-rule link is shown.
        instruction.setVisibility(cabinModel.isShowInstruction() ? View.VISIBLE : View.INVISIBLE);
        instruction.setOnClickListener(v -> onInstructionClick(cabinModel, v));

        bindPrice(cabinModel, price);
    }

    /**
     * 绑定舱位价格信息
     *
     * @param cabinModel
     * @param priceFrequency
     * @param numPrice
     * @param cabinLayout
     */
    private void bindCabinPriceRow(PelraVelModel cabinModel,
                                   TextView priceFrequency,
                                   TextView numPrice,
                                   RelativeLayout cabinLayout,
                                   BaseViewHolder helper,
                                   boolean isAdult) {
        // Cabin rows have no binding model, so the tap handler gets -1 as the binding position.
        bindCabinSeatCount(cabinModel, priceFrequency, numPrice, cabinLayout, helper, isAdult, null);
    }

    /**
     * 绑定舱位余票信息
     *
     * @param cabinModel
     * @param priceFrequency
     * @param numPrice
     * @param flyBindingModel 绑定的优惠
     */
    private void bindCabinSeatCount(PelraVelModel cabinModel,
                                    TextView priceFrequency,
                                    TextView numPrice,
                                    RelativeLayout cabinLayout,
                                    BaseViewHolder helper, boolean isAdult,
                                    FlyBindingModel flyBindingModel){
        // Captured at bind time, so the click uses the position the binding row had when it was
        // bound.
        int currentPosition = flyBindingModel != null ? flyBindingModel.getCurrentPosition() : -1;
        String classCode = StringUtils2.toSafeString(cabinModel.classDesc);
        //根据舱位数量显示
        boolean behindText = MailingChecks.isRegisterFifteen(classCode) ||
                MailingChecks.isThirtyOne(classCode);
        // Seat count is shown only when classDesc passes neither MailingChecks test and
        // surplusTicket is non-blank. Student or special promotion classes use the behind3h
        // format, others the behind format, and the frequency label is hidden. Otherwise the label
        // is shown and, for those two MailingChecks classes, replaced with the behind2 text.
        if (!behindText && !TextHelper.isBlankOrNull(StringUtils2.toSafeString(cabinModel.surplusTicket))) {
            if (MailingChecks.isStudentOrSpecialPromotion(cabinModel.classDesc)) {
                numPrice.setText(String.format(activity.getString(R.string.ticket_class_behind3h),
                        StringUtils2.toSafeString(cabinModel.surplusTicket)));
            } else {
                numPrice.setText(String.format(activity.getString(R.string.ticket_class_behind),
                        StringUtils2.toSafeString(cabinModel.surplusTicket)));
            }
            priceFrequency.setVisibility(View.GONE);
        } else {
            priceFrequency.setVisibility(View.VISIBLE);
            if (behindText) {
                priceFrequency.setText(R.string.ticket_class_behind2);
            }
        }
        // Replaces the listener on each bind; isAdult is passed on as onCabinSelected's bindAuth
        // flag.
        cabinLayout.setOnClickListener(onClickListener -> onCabinSelected(cabinModel, isAdult, helper, currentPosition, flyBindingModel, onClickListener));
    }

    /**
     * 设置票面价格
     *
     * @param cabinModel
     * @param price
     */
    private void bindPrice(TicketPriceModel cabinModel, TextView price) {
        // Takes the currency code between the first "(" and the following ")" of the currency
        // label; the label must contain both, or substring throws. Example: "X(USD)" yields "USD".
        String currencySpn = AppConstants.currencyLabel;
        String currencyVal = currencySpn.substring(currencySpn.indexOf("(") + 1, AppConstants.currencyLabel.indexOf(")"));
        // 票价
        String sale = "";
        // 币种符号
        String airTicket = "";
        // Each supported code picks its symbol and its own price field; an unsupported code leaves
        // both symbol and amount empty. Both cabin and binding models arrive here through
        // TicketPriceModel.
        if ("CNY".equals(currencyVal)) {
            airTicket = mContext.getString(R.string.group_price_yuan);
            sale = StringUtils2.toDisplayNumber(cabinModel.price);
        } else if ("KRW".equals(currencyVal)) {
            airTicket = "₩";
            sale = StringUtils2.toDisplayNumber(cabinModel.krw_price);
        } else if ("USD".equals(currencyVal)) {
            airTicket = "$";
            sale = StringUtils2.toDisplayNumber(cabinModel.usd_price);
        } else if ("EUR".equals(currencyVal)) {
            airTicket = "€";
            sale = StringUtils2.toDisplayNumber(cabinModel.eur_price);
        } else if ("JPY".equals(currencyVal)) {
            airTicket = "JPY";
            sale = StringUtils2.toDisplayNumber(cabinModel.jpy_price);
        } else if ("GBP".equals(currencyVal)) {
            airTicket = "£";
            sale = StringUtils2.toDisplayNumber(cabinModel.gbp_price);
        } else if ("SEK".equals(currencyVal)) {
            airTicket = "SKR";
            sale = StringUtils2.toDisplayNumber(cabinModel.sek_price);
        }
        // Logged-in users get the HTML price template with the tax note; logged-out users see only
        // symbol and amount.
        String additionalNote = hideTaxNote ? "" : activity.getString(R.string.group_taxes);
        if (UserSession.isLogin()) {
            price.setText(Html.fromHtml(String.format(mContext.getString(R.string.ticket_price_text),
                    airTicket, sale, additionalNote)));
        } else {
            price.setText(airTicket + sale);
        }
    }

    private void buildRouteText() {
        // Needs at least one trip with at least one segment. Example: segments AAA→BBB and BBB→CCC
        // with stop XXX on the second gives "AAA-BBB-XXX-CCC"; stops of the first segment are not
        // added because the loop starts at index 1.
        List<TicketFlightSegModel> segModels = flightTrips.get(flightTrips.size() - 1).flightSegmentList;
        TicketFlightSegModel model0 = segModels.get(0);
        TicketFlightSegModel lastModel = segModels.get(segModels.size() - 1);
        StringBuffer buffer = new StringBuffer();
        buffer.append(model0.flightDep);
        if (segModels.size() >= 2) {
            for (int i = 1; i < segModels.size(); i++) {
                TicketFlightSegModel nextModel = segModels.get(i);
                buffer.append("-" + nextModel.flightDep);
                List<TicketStopModel> stationList = nextModel.stopStationList;
                // 提示停靠站
                if (ListUtils.isNotEmpty(stationList)) {
                    for (TicketStopModel stationMode : stationList) {
                        buffer.append("-" + stationMode.getStopStation());
                    }
                }
            }
        }
        buffer.append("-" + lastModel.flightArr);
        AnalyticsUtils.trackEventWithValue("JPYDKEY14", buffer.toString());
    }

    /**
     * Static so the static bindCabinDetails can open the same rules from its refund link; one
     * event is tracked before opening and one after.
     */
    private static void openUsageRules(PelraVelModel cabinModel, List<TicketFlightSegModel> segModels,
                                       AppCompatActivity activity) {
        AnalyticsUtils.trackEventAsync("JPYD24");
        TicketBookHelper.openFfRulesDefault(activity, segModels, cabinModel);
        AnalyticsEvents.trackCabinFlightSearchClick("使用条件");
    }

    /**
     * 绑定飞行促销项
     *
     * @param baseViewHolder
     * @param flyBindingModel
     */
    private void bindFlyBinding(BaseViewHolder baseViewHolder, FlyBindingModel flyBindingModel) {
        // Fills a binding row: title, background, student tips and verify button, description
        // link, price, and the parent cabin's seat count and tap target.
        TextView price = baseViewHolder.getView(R.id.flight_cabin_detail_rmb_price_tv);
        TextView verifyTips = baseViewHolder.getView(R.id.flight_cabin_student_price_tips);
        TextView verifyBtn = baseViewHolder.getView(R.id.flight_cabin_verify_tv);
        RelativeLayout bindingLayout = baseViewHolder.getView(R.id.flight_cabin_fly_binding_ll);
        TextView acivityTitle = baseViewHolder.getView(R.id.flight_cabin_fly_title);
        //活动说明
        TextView acivityDesc = baseViewHolder.getView(R.id.flight_cabin_fly_desc_tv);
        // 绑定的余票详情
        TextView priceFrequency = baseViewHolder.getView(R.id.flight_cabin_price_frequency_tv);
        TextView numPrice = baseViewHolder.getView(R.id.flight_cabin_num_price_tv);
        RelativeLayout cabinLayout = baseViewHolder.getView(R.id.flight_cabin_rl);
        String acivityTitleVal = StringUtils2.toSafeString(flyBindingModel.acivityTitle);
        acivityTitle.setText(acivityTitleVal);
        // Blank titles are hidden, and e-card sale titles are always hidden whatever their text.
        acivityTitle.setVisibility(TextHelper.isBlankOrNull(acivityTitleVal) ? View.GONE : View.VISIBLE);
        if (flyBindingModel.isEcardSale()) {
            acivityTitle.setVisibility(View.GONE);
        }
        // 绘画飞行绑定促销
        bindingLayout.setBackgroundResource((ScrollPosition.isTop(flyBindingModel.getPositionType()) ?
                R.drawable.bg_item_top : (ScrollPosition.isBottom(flyBindingModel.getPositionType()) ?
                R.drawable.bg_item_buttom : R.color.white)));
        // studentDesc is read raw here, unlike the title; a blank value hides the tips view.
        if (TextHelper.isBlankOrNull(flyBindingModel.studentDesc)) {
            verifyTips.setVisibility(View.GONE);
        } else {
            verifyTips.setText(flyBindingModel.studentDesc);
            verifyTips.setVisibility(View.VISIBLE);
        }
        // The verify button opens the student authentication page and shows only for bindings that
        // require authentication.
        verifyBtn.setVisibility(flyBindingModel.isAuthentication() ? View.VISIBLE : View.GONE);
        verifyBtn.setOnClickListener(v -> onStudentAuthClick(v));

        // The description is rendered as HTML, and tapping it opens the rules page for this
        // binding.
        acivityDesc.setText(Html.fromHtml(StringUtils2.toSafeString(flyBindingModel.acivityDesc)));
        acivityDesc.setOnClickListener(v -> showFlyBindingRules(flyBindingModel, v));

        // The price comes from the binding model itself, with the same currency and login rules as
        // cabin rows.
        bindPrice(flyBindingModel, price);
        // Binding rows only appear after a cabin row was tapped open, and sit right after that
        // cabin in getData(). So the seat count and the click target here belong to that parent
        // cabin, not to the binding model.
        bindCabinSeatCount(findParentCabin(flyBindingModel), priceFrequency, numPrice, cabinLayout, baseViewHolder, true, flyBindingModel);
    }

    private PelraVelModel findParentCabin(FlyBindingModel flyBindingModel) {
        // Walks back from the binding row to the nearest cabin row. Example: data [cabinA, bind1,
        // bind2, cabinB] with bind2 at index 2 checks index 2, then 1, and returns cabinA at 0. If
        // the binding is not in the list, indexOf gives -1, the loop does not run, and the current
        // selection is returned.
        List<MultiItemEntity> data = getData();
        for (int i = data.indexOf(flyBindingModel); i >= 0; i--) {
            if (data.get(i) instanceof PelraVelModel) {
                return (PelraVelModel) data.get(i);
            }
        }
        return selectedCabin;
    }


    /**
     * Fills the tag area of a cabin row. Each tag is hidden when its source text is blank, and
     * each visible tag opens its own dialog. The final block picks backgrounds for the discount
     * and countdown tags from which other tags ended up visible. Static, so it only uses the
     * views, model and activity it is given.
     */
    public static void bindCabinDetails(AppCompatActivity activity, View view, PelraVelModel cabinModel,
                                        List<TicketFlightSegModel> segModels) {
        TextView rushTv = view.findViewById(R.id.item_cabin_price_rush_tv);//秒杀
        TextView rushTimeTv = view.findViewById(R.id.item_cabin_price_rush_time_tv);//秒杀
        TextView groupNameTv = view.findViewById(R.id.item_cabin_group_name_tv);//团簇 名
        TextView groupDiscountTv = view.findViewById(R.id.item_cabin_group_discount_tv);//团簇 价格
        TextView ltTv = view.findViewById(R.id.item_cabin_lt_tv);//辅助券
        TextView twoFoodTv = view.findViewById(R.id.item_cabin_two_food_tv);//两舱送餐
        TextView zjTv = view.findViewById(R.id.item_cabin_zj_tv);//专精名称
        TextView zjNameTv = view.findViewById(R.id.item_cabin_zj_name_tv);//专精特惠名称
        TextView priceType = view.findViewById(R.id.item_cabin_price_type_tv);//B 类型价格
        TextView fastChannel = view.findViewById(R.id.item_cabin_price_fast_channel_tv);//值机快线
        TextView doubleSeat = view.findViewById(R.id.item_cabin_price_double_tv);    //特惠双人值
        TextView cabinName = view.findViewById(R.id.item_cabin_flood_market_tv);// 舱位名称
        TextView freePackageInfo = view.findViewById(R.id.item_cabin_free_baggage_tv); // 免费行李额
        TextView exchangeMileage = view.findViewById(R.id.item_cabin_exchange_mileage_tv); // 兑换里程
        TextView refundDesc = view.findViewById(R.id.item_cabin_can_refund_tv);    // 退改签
        LinearLayout promoContainer = view.findViewById(R.id.item_cabin_promo_ll);    // 活动
        // Needed so the ClickableSpan set on the mileage text later receives taps.
        exchangeMileage.setMovementMethod(LinkMovementMethod.getInstance());

        String zjName = StringUtils2.toSafeString(cabinModel.pcName); //专精name
        String fastChannelVal = StringUtils2.toSafeString(cabinModel.fastChannel); //值机快线
        String twoFoodVal = StringUtils2.toSafeString(cabinModel.twotankfood);   // 两舱送餐
        String zjTitle = StringUtils2.toSafeString(cabinModel.morePcName);   // 专精name
        String moreZjDesc = StringUtils2.toSafeString(cabinModel.moreZjDesc);
        String zjDesc = StringUtils2.toSafeString(cabinModel.zjActivityDesc);
        String ltName = StringUtils2.toSafeString(cabinModel.lTName);
        String ltDesc = StringUtils2.toSafeString(cabinModel.lTDesc);
        String zjDialog = StringUtils2.toSafeString(cabinModel.moreZjnameDesc);
        String doubleSeatVal = StringUtils2.toSafeString(cabinModel.doubleSeatNameDesc);
        PelraVelModel.KillModel kill;
        // Recycled rows keep the previous cabin's countdown in a view tag; disposing it stops two
        // timers from writing into the same TextView.
        Object oldCountdown = rushTimeTv.getTag(R.id.item_cabin_price_rush_time_tv);
        if (oldCountdown instanceof DisposableObserver) {
            ((DisposableObserver<?>) oldCountdown).dispose();
        }
        // A flash sale is shown only when msMap exists and has a non-blank id.
        if ((kill = cabinModel.msMap) != null && !TextHelper.isBlankOrNull(kill.id)) {// 秒杀
            // The display form of skillEndTime must be a whole number of seconds, since parseLong
            // throws on anything else.
            long leftTime = Long.parseLong(StringUtils2.toDisplayNumber(cabinModel.skillEndTime));
            rushTv.setText(StringUtils2.toSafeString(cabinModel.skillName));
            rushTimeTv.setText(activity.getString(R.string.left_time, TimeFormatUtils.formatDuration(leftTime, activity)));
            // Emits ticks 0..leftTime, the first at once and then one per second, mapped to
            // leftTime minus the tick. Example: leftTime 3 shows 3, 2, 1, 0 and then completes.
            DisposableObserver<Long> countdown = Observable.intervalRange(0L, leftTime + 1L, 0L, 1L, TimeUnit.SECONDS)
                    .map(aLong -> remainingSeconds(leftTime, aLong))
                    .compose(RxTransformers.defaultObservableTransformer())
                    .subscribeWith(new DisposableObserver<Long>() {
                        @Override
                        public void onNext(Long o) {
                            rushTimeTv.setText(activity.getString(R.string.left_time, TimeFormatUtils.formatDuration(o, activity)));
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
            // Stored on the view for disposal at the next bind, and also passed to
            // ObservableUtils.addDisposable with the activity.
            rushTimeTv.setTag(R.id.item_cabin_price_rush_time_tv, countdown);
            ObservableUtils.addDisposable(activity, countdown);
            rushTv.setVisibility(View.VISIBLE);
            rushTimeTv.setVisibility(View.VISIBLE);
        } else {
            rushTv.setVisibility(View.GONE);
            rushTimeTv.setVisibility(View.GONE);
        }

        // The double-seat tag is shown from doubleSeatName but is clickable only when its
        // description text is non-blank; otherwise the listener is cleared so a recycled one does
        // not remain.
        if (TextHelper.isBlankOrNull(cabinModel.doubleSeatName)) {
            doubleSeat.setVisibility(View.GONE);
        } else {
            doubleSeat.setText(cabinModel.doubleSeatName);
            doubleSeat.setVisibility(View.VISIBLE);
            if (!TextHelper.isBlankOrNull(doubleSeatVal)) {
                doubleSeat.setOnClickListener(view1 -> showDoubleSeatDialog(activity, cabinModel, doubleSeatVal, view1));
            } else {
                doubleSeat.setOnClickListener(null);
            }
        }
        //团簇
        if (TextHelper.isBlankOrNull(cabinModel.groupName)) {
            // The group name tag is hidden for rows without a group.
            groupNameTv.setVisibility(View.GONE);
        } else {
            groupNameTv.setText(cabinModel.groupName);
            groupNameTv.setVisibility(View.VISIBLE);
        }
        //团簇
        if (TextHelper.isBlankOrNull(cabinModel.groupDiscount)) {
            groupDiscountTv.setVisibility(View.GONE);
        } else {
            // English and Korean locales turn the value into a percentage off: "8.5" gives 100 -
            // 85 = 15, so "15%". The int cast drops fractions. Other locales show the raw string.
            // The value must parse as a number in those locales.
            String s = cabinModel.groupDiscount;
            if (LocaleUtils.isEnglishLocale() || LocaleUtils.isKoreanLocale()) {
                double spend = Double.parseDouble(s);
                double value = 100 - spend * 10;
                int v = (int) (value * 100 / 100);
                s = v + "%";
            }
            groupDiscountTv.setText(s + activity.getString(R.string.group_discount));
            groupDiscountTv.setVisibility(View.VISIBLE);
        }

        // Parsed once here but only read in the zj block below, where just the first map entry is
        // used.
        List<Map<String, Object>> zjNameModels = null;
        if (!TextHelper.isBlankOrNull(moreZjDesc)) {
            zjNameModels = JsonUtils.parseMapList(moreZjDesc);
        }
        //值机快线
        if (TextHelper.isBlankOrNull(fastChannelVal)) {
            // Empty fast-channel text hides the tag, and its old listener stays on the hidden
            // view.
            fastChannel.setVisibility(View.GONE);
        } else {
            fastChannel.setText(fastChannelVal);
            fastChannel.setVisibility(View.VISIBLE);
            fastChannel.setOnClickListener(view1 -> showFastChannelDialog(cabinModel, activity, fastChannelVal, view1));
        }
        //两舱送餐
        if (TextHelper.isBlankOrNull(twoFoodVal)) {
            twoFoodTv.setVisibility(View.GONE);
        } else {
            twoFoodTv.setText(twoFoodVal);
            twoFoodTv.setVisibility(View.VISIBLE);
            twoFoodTv.setOnClickListener(view1 -> showTwoTankFoodDialog(cabinModel, activity, twoFoodVal, view1));
        }
        //专精name
        if (!TextHelper.isBlankOrNull(zjName)) {
            zjTv.setText(zjName);
            zjTv.setVisibility(View.VISIBLE);
            zjTv.setOnClickListener(view1 -> showZjActivityDialog(zjDesc, activity, zjName, view1));
        } else {
            zjTv.setVisibility(View.GONE);
            zjTv.setOnClickListener(null);
        }

        //辅助券
        if (!TextHelper.isBlankOrNull(ltName)) {
            // The lt tag shows lTName and its dialog shows lTDesc.
            ltTv.setText(ltName);
            ltTv.setVisibility(View.VISIBLE);
            ltTv.setOnClickListener(view1 -> showLtDialog(ltDesc, activity, ltName, view1));
        } else {
            ltTv.setVisibility(View.GONE);
        }
        {
            //活动
            if (promoContainer.getChildCount() >= 1) {
                // Clears chips from an earlier bind so a recycled row does not pile them up; one
                // chip is inflated per activity name.
                promoContainer.removeAllViews();
            }
            if (ListUtils.isNotEmpty(cabinModel.acivityNameListLeft)) {
                for (PelraVelModel.ActivityNameModel model : cabinModel.acivityNameListLeft) {
                    View flood = LayoutInflater.from(activity).inflate(R.layout.item_flight_cabin_activity, promoContainer, false);
                    TextView acitityNam = flood.findViewById(R.id.flight_cabin_activity_name_tv);
                    acitityNam.setText(model.acivity_Name);
                    acitityNam.setOnClickListener(view1 -> showActivityDialog(model, activity, view1));
                    promoContainer.addView(flood);
                }
            }
        }

        String zjPrice = StringUtils2.toSafeString(cabinModel.refundPriceShow);
        String refPrice = StringUtils2.toSafeString(cabinModel.refundPrice);
        // A blank refundPrice empties the text but leaves the view visible. When refundPriceShow
        // is "2", a bold underlined detail link opens the usage rules; otherwise refundPrice
        // itself is shown in bold.
        if (!TextHelper.isBlankOrNull(refPrice)) {
            boolean showDetail = TextHelper.contentEquals3(zjPrice, "2");
            String refundPrice = showDetail ? activity.getString(R.string.often_flyer_meilage_detail) : refPrice;
            SpannedTextFactory.SpanBuilder2 spanBuilder = TextBuilderUtils.fromSequence(activity.getString(R.string.refund_external_title)).setText("\n")
                    .setText(refundPrice).setBold();
            if (showDetail) {
                refundDesc.setMovementMethod(LinkMovementMethod.getInstance());
                spanBuilder.setUnderline().setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (showDetail) {
                            openUsageRules(cabinModel, segModels, activity);
                        }
                    }
                });
            }
            refundDesc.setText(spanBuilder.build());
        } else {
            refundDesc.setText("");
        }

        //专精相关
        if (!TextHelper.isBlankOrNull(zjTitle)) {

            // The price type tag uses only the first entry of the parsed list and hides when that
            // list is empty or unparsed.
            if (ListUtils.isNotEmpty(zjNameModels)) {
                Map<String, Object> stringStringMap = zjNameModels.get(0);
                String price = StringUtils2.toSafeString(stringStringMap.get("price"));
                if (TextHelper.contentEquals3(StringUtils2.toSafeString(stringStringMap.get("priceType")), "B")) {//B类型
                    if (LocaleUtils.isChineseLocale() || LocaleUtils.isJapaneseLocale()) {
                        // For "B" prices in Chinese and Japanese locales the value becomes ten
                        // minus price/10: "15" gives 1.5 and then "8.5"; "20" gives 2 and then
                        // "8". Dividing by 10 always terminates, so the exact BigDecimal divide
                        // cannot throw for that reason.
                        BigDecimal decimal = new BigDecimal(10);
                        priceType.setText(decimal.subtract((new BigDecimal(price).divide(decimal)).stripTrailingZeros()).toString() + activity.getString(R.string.group_discount) + "/" + activity.getString(R.string.activity_adult));
                    } else {
                        // Other locales show the B price as a percentage; non-B prices use the
                        // airticket_tax format.
                        String s = price + "%";
                        priceType.setText(s + activity.getString(R.string.group_discount) + "/" + activity.getString(R.string.activity_adult));
                    }
                } else {
                    priceType.setText(activity.getString(R.string.airticket_tax, price));
                }
                priceType.setVisibility(View.VISIBLE);
            } else {
                priceType.setVisibility(View.GONE);
            }
            zjNameTv.setText(zjTitle);
            zjNameTv.setVisibility(View.VISIBLE);
            // The name tag and the price type tag open the same dialog built from moreZjnameDesc.
            zjNameTv.setOnClickListener(view1 -> showPriceDetailDialog(zjDialog, activity, zjTitle, view1));
            priceType.setOnClickListener(view1 -> showPriceTypeDialog(zjDialog, activity, zjTitle, view1));
        } else {
            zjNameTv.setVisibility(View.GONE);
            priceType.setVisibility(View.GONE);
        }

        {
            // Two or more baggage entries show a detail link to a dialog listing them all. A
            // single entry shows its own text, linking to its page when isShowPkgDialog is true
            // and otherwise formatted through the HTML template.
            List<TicketFreePkgModel> freePkgList = cabinModel.getFreeBaggageAllowList();
            if (ListUtils.isNotEmpty(freePkgList)) {
                if (freePkgList.size() >= 2) {
                    freePackageInfo.setMovementMethod(LinkMovementMethod.getInstance());
                    SpannedTextFactory.SpanBuilder2 builder = TextBuilderUtils.fromSequence
                            (activity.getString(R.string.baggage_allowance)).setText("\n")
                            .setText(activity.getString(R.string.often_flyer_meilage_detail))
                            .setUnderline().setBold().setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    DialogFreePkgFragment.show(activity, freePkgList);
                                }
                            });
                    freePackageInfo.setText(builder.build());
                } else {
                    TicketFreePkgModel dataBean = freePkgList.get(0);
                    String info = StringUtils2.toSafeString(dataBean.freeBaggageAllow);
                    if (dataBean.isShowPkgDialog()) {// 含有URL，需要跳转，显示下划线
                        freePackageInfo.setMovementMethod(LinkMovementMethod.getInstance());
                        SpannedTextFactory.SpanBuilder2 builder = TextBuilderUtils.fromSequence
                                (activity.getString(R.string.baggage_allowance)).setText("\n")
                                .setText(info).setUnderline().setBold()
                                .setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        DialogPkgFragment.show(activity, dataBean.freeBaggageAllowUrl);
                                    }
                                });
                        freePackageInfo.setText(builder.build());
                    } else {
                        freePackageInfo.setText(Html.fromHtml(String.format(activity.getString(R.string.count_free_baggage),
                                activity.getString(R.string.baggage_allowance), info)));
                    }
                }
                freePackageInfo.setVisibility(View.VISIBLE);
            } else {
                freePackageInfo.setVisibility(View.GONE);
            }
        }

        //  兑换里程
        try {
            // One mileage entry shows its own text and several show a detail label; in both cases
            // the link opens the full list. Any exception while parsing or building hides the
            // view.
            List<PelraVelModel.MileageInfo> mileageInfos = JsonUtils.parseArrayList(
                    cabinModel.mileageNew, PelraVelModel.MileageInfo.class);
            String mileageText = "";
            if (ListUtils.isNotEmpty(mileageInfos)) {
                if (mileageInfos.size() == 1) {
                    mileageText = mileageInfos.get(0).meilge;
                } else {
                    mileageText = activity.getString(R.string.often_flyer_meilage_detail);
                }
            }
            if (TextHelper.isBlankOrNull(mileageText)) {
                exchangeMileage.setVisibility(View.GONE);
            } else {
                exchangeMileage.setText(TextBuilderUtils.fromSequence(activity.getString(R.string.miles_redeemed)).setText("\n")
                        .setText(mileageText)
                        .setUnderline().setBold()
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                DialogMileageDetailFragment.show(activity, mileageInfos);
                            }
                        }).build());
                exchangeMileage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            exchangeMileage.setVisibility(View.GONE);
        }
        // The class name is prefixed only in Chinese locales. Example: class "C1", cabin "N1", id
        // "D1" gives "C1-N1(D1)" in Chinese and "N1(D1)" elsewhere.
        StringBuffer qryCabin = new StringBuffer();
        if (!TextHelper.isBlankOrNull(cabinModel.cabinClassName)) {
            if (LocaleUtils.isChineseLocale()) {
                qryCabin.append(cabinModel.cabinClassName);
            }
        }
        if (!TextHelper.isBlankOrNull(cabinModel.cabinName)) {
            if (qryCabin.toString().length() >= 1) {
                qryCabin.append("-");
            }
            qryCabin.append(cabinModel.cabinName);
        }
        if (!TextHelper.isBlankOrNull(cabinModel.newFFCabinId)) {
            qryCabin.append("(" + cabinModel.newFFCabinId + ")");
        }
        //舱位名簇名价格
        cabinName.setText(qryCabin.toString());
        // These visibility reads must run after every tag above has been bound, or the backgrounds
        // would reflect the previous row.
        boolean showPriceType = priceType.getVisibility() == View.VISIBLE;
        boolean showDiscount = groupDiscountTv.getVisibility() == View.VISIBLE;
        boolean showTime = rushTimeTv.getVisibility() == View.VISIBLE;
        boolean showOtherThanDesc = doubleSeat.getVisibility() == View.VISIBLE || fastChannel.getVisibility() == View.VISIBLE
                || promoContainer.getChildCount() >= 1;
        boolean showTag = ltTv.getVisibility() == View.VISIBLE || twoFoodTv.getVisibility() == View.VISIBLE
                || zjTv.getVisibility() == View.VISIBLE;
        // The discount tag gets the "frist" background when other tags follow it and the "all"
        // background when it stands alone.
        if (showDiscount) {
            if (showTag || showPriceType || showOtherThanDesc) {
                groupDiscountTv.setBackgroundResource(R.drawable.shape_flight_cabin_bg_frist);
            } else {
                groupDiscountTv.setBackgroundResource(R.drawable.shape_flight_cabin_bg_all);
            }
        }
        // The countdown tag follows the same rule but also counts the discount tag as a following
        // tag.
        if (showTime) {
            if (showDiscount || showTag || showPriceType || showOtherThanDesc) {
                rushTimeTv.setBackgroundResource(R.drawable.shape_flight_cabin_bg_frist);
            } else {
                rushTimeTv.setBackgroundResource(R.drawable.shape_flight_cabin_bg_all);
            }
        }
    }

    /**
     * 统计舱位选择
     */
    private void trackCabinSelection(String cabinId) {
        // Builds two analytics payloads: a keyed string from the first and last segment of the
        // last trip, and a bundle describing route, flights, cabins and promotions. Any exception,
        // such as a missing extra or a short time string, drops the event silently without
        // affecting booking.
        try {
            List<TicketFlightSegModel> modelList = flightTrips.get(flightTrips.size() - 1).flightSegmentList;
            TicketFlightSegModel model0 = modelList.get(0);
            StringBuilder builder = new StringBuilder();
            String flightNo = model0.flightNo;
            String airline = model0.flightDep + "-" + model0.flightTerminal;
            String plane = model0.flightArr + "-" + model0.flightHTerminal;
            // Takes the first five characters of each planned time; a time shorter than that
            // throws into the catch below.
            String date = model0.flightDeptimePlan.substring(0, 5) + "-" + model0.flightArrtimePlan.substring(0, 5);
            TicketFlightSegModel lastModel = modelList.get(modelList.size() - 1);
            // Itineraries with two or more segments add only the last segment, so middle segments
            // of longer itineraries are not included here.
            if (modelList.size() >= 2) {
                flightNo += "/" + lastModel.flightNo;
                airline += "/" + lastModel.flightDep + "-" + lastModel.flightTerminal;
                plane += "/" + lastModel.flightArr + "-" + lastModel.flightHTerminal;
                date += "/" + lastModel.flightDeptimePlan.substring(0, 5)
                        + "-" + lastModel.flightArrtimePlan.substring(0, 5);
            }

            builder.append("A::" + flightNo);
            builder.append("_B::" + airline);
            builder.append("_C::" + plane);
            builder.append("_E::" + date);
            builder.append("_E::" + selectedCabin.price);

            Bundle argument = activity.getIntent().getExtras();
            String tripType = argument.getString("tripType");
            List<PelraVelModel> cabinModels = (List<PelraVelModel>) argument.getSerializable("flightCabins");
            String takeofDate = argument.getString("startDate");
            String fromCityCode = argument.getString("departCityCode");
            String toCityCode = argument.getString("arriveCityCode");
            StringBuilder wholeIti = new StringBuilder();
            StringBuilder wholeFltNbr = new StringBuilder();
            StringBuilder wholeAircftTp = new StringBuilder();
            StringBuilder wholeclass = new StringBuilder();
            String routeType;
            String connector;
            // "1" is one-way with one leg; "2" and "3" are round trips with the reversed leg
            // added. Anything else is multi-trip: legs from "flightqryTrips" joined by "-/-", with
            // the from and to codes replaced. Example: A→B, B→C gives "A-B-/-B-C", from A to C.
            if ("1".equals(tripType)) {//单程
                routeType = "OW";
                connector = "/";
                wholeIti.append(fromCityCode + "-" + toCityCode);
            } else if ("2".equals(tripType) || "3".equals(tripType)) {// 往返
                routeType = "RT";
                connector = "/";
                wholeIti.append(fromCityCode + "-" + toCityCode + "/" + toCityCode + "-" + fromCityCode);
            } else {
                connector = "-/-";
                routeType = "MT";
                List<TicketQryFlightModel> qryModels = (List<TicketQryFlightModel>) argument.getSerializable("flightqryTrips");
                if (ListUtils.isNotEmpty(qryModels)) {
                    fromCityCode = qryModels.get(0).startCity;
                    toCityCode = qryModels.get(qryModels.size() - 1).endCity;
                    for (int i = 0; i < qryModels.size(); i++) {
                        TicketQryFlightModel reTrip = qryModels.get(i);
                        if (i != 0) {
                            wholeIti.append("-/-");
                        }
                        wholeIti.append(reTrip.startCity + "-" + reTrip.endCity);
                    }
                }
            }
            // Flight numbers and aircraft types from every segment of every trip are joined with
            // the same connector as the itinerary.
            if (ListUtils.isNotEmpty(flightTrips)) {
                for (TicketFlightInfoModel infoModel : flightTrips) {
                    List<TicketFlightSegModel> infoModels = infoModel.flightSegmentList;
                    if (ListUtils.isNotEmpty(infoModels)) {
                        for (int j = 0; j < infoModels.size(); j++) {
                            TicketFlightSegModel seg = infoModels.get(j);
                            if (wholeFltNbr.length() != 0) {
                                wholeFltNbr.append(connector);
                                wholeAircftTp.append(connector);
                            }
                            wholeFltNbr.append(seg.flightNo);
                            wholeAircftTp.append(seg.flightModel + FlightTextUtils.wrapInParentheses(seg.flightModelType));
                        }
                    }
                }
            }
            // Example: "flightCabins" ids F1 and F2 with chosen C give "F1,F2,C"; with no cabin
            // list the result is just "C".
            if (ListUtils.isNotEmpty(cabinModels)) {
                for (int i = 0; i < cabinModels.size(); i++) {
                    PelraVelModel cabin = cabinModels.get(i);
                    if (i != 0) {
                        wholeclass.append(",");
                    }
                    wholeclass.append(cabin.ffcabinId);
                }
            }
            if (!TextHelper.isBlankOrNull(wholeclass.toString())) {
                wholeclass.append(",");
            }
            wholeclass.append(cabinId);
            // Promotion names are gathered in a fixed order: flash sale, double seat, group, fast
            // channel, meal, lt, activities, pc name. Each non-blank one is prefixed by
            // categoryPrefixes at its list index, so the array needs at least as many entries as
            // the list; an empty list gives "none".
            List<String> sales = new ArrayList<>();
            StringBuilder ctpnCategr = new StringBuilder();
            PelraVelModel.KillModel kill;
            if ((kill = selectedCabin.msMap) != null && !TextHelper.isBlankOrNull(kill.id)) {
                sales.add("秒杀");
            }
            if (!TextHelper.isBlankOrNull(selectedCabin.doubleSeatName)) {
                sales.add(selectedCabin.doubleSeatName);
            }

            if (!TextHelper.isBlankOrNull(selectedCabin.groupName)) {
                sales.add(selectedCabin.groupName);
            }
            if (!TextHelper.isBlankOrNull(selectedCabin.fastChannel)) {
                sales.add(selectedCabin.fastChannel);
            }

            if (!TextHelper.isBlankOrNull(selectedCabin.twotankfood)) {
                sales.add(selectedCabin.twotankfood);
            }

            if (!TextHelper.isBlankOrNull(selectedCabin.lTName)) {
                sales.add(selectedCabin.lTName);
            }

            if (ListUtils.isNotEmpty(selectedCabin.acivityNameListLeft)) {
                for (PelraVelModel.ActivityNameModel activityNameModel : selectedCabin.acivityNameListLeft) {
                    sales.add(StringUtils2.toSafeString(activityNameModel.acivity_Name));
                }
            }
            if (!TextHelper.isBlankOrNull(selectedCabin.pcName)) {
                sales.add(selectedCabin.pcName);
            }

            if (ListUtils.isNotEmpty(sales)) {
                for (int i = 0; i < sales.size(); i++) {
                    String saleInfo = sales.get(i);
                    if (!TextHelper.isBlankOrNull(saleInfo)) {
                        ctpnCategr.append(AnalyticsUtils.categoryPrefixes[i] + saleInfo);
                    }
                }
            } else {
                ctpnCategr.append("none");
            }
            // Per-segment markers for the first and, when present, last segment: express flag,
            // Wi-Fi when its drawable id is 0 or more, and food type.
            StringBuilder flightInfoA = new StringBuilder();
            flightInfoA.append("第一程-A::");
            if (model0.isExpressFlight()) {
                flightInfoA.append("国航快线");
            }
            flightInfoA.append("_B::");
            if (model0.getWifiDrawableId() >= 0) {
                flightInfoA.append("机上Wi-Fi");
            }
            flightInfoA.append("_C::");
            if (!TextHelper.isBlankOrNull(model0.foodType)) {
                flightInfoA.append(model0.foodType);
            }
            if (modelList.size() >= 2) {
                flightInfoA.append("/第二程-A::");
                if (lastModel.isExpressFlight()) {
                    flightInfoA.append("国航快线");
                }
                flightInfoA.append("_B::");
                if (lastModel.getWifiDrawableId() >= 0) {
                    flightInfoA.append("机上Wi-Fi");
                }
                flightInfoA.append("_C::");
                if (!TextHelper.isBlankOrNull(lastModel.foodType)) {
                    flightInfoA.append(lastModel.foodType);
                }
            }
            // The route class joins the city event values of the first departure airport and the
            // last arrival airport.
            AirPortModel depAirport = AppConfigHolder.getAppConfig().getAirport(model0.flightDep);
            AirPortModel arrAirport = AppConfigHolder.getAppConfig().getAirport(lastModel.flightArr);
            String city = depAirport.getCityEvent();
            String cityEvent = arrAirport.getCityEvent();
            String routeClass = city + cityEvent;
            Bundle trackBundle = new Bundle();
            trackBundle.putString("routeType", routeType);
            trackBundle.putString("routeClass", routeClass);
            trackBundle.putString("firstdepDate", takeofDate);
            trackBundle.putString("DepAirport", fromCityCode);
            trackBundle.putString("ArrAirport", toCityCode);
            trackBundle.putString("wholeIti", wholeIti.toString());
            trackBundle.putString("wholeclass", wholeclass.toString());
            trackBundle.putString("wholefltNbr", wholeFltNbr.toString());
            trackBundle.putString("wholeaircftTp", wholeAircftTp.toString());
            trackBundle.putString("promoInfo", ctpnCategr.toString());
            trackBundle.putString("additionalPromo", additionalPromo);
            trackBundle.putString("flightTag", flightInfoA.toString());
            // Falls back to the flight-search entrance label when the caller set no entrance
            // extra.
            trackBundle.putString("entranceFrom", argument.getString("entranceFrom", "航班搜索页"));
            AnalyticsEvents.trackCabinChoosingEvent(builder.toString(), trackBundle);
        } catch (Exception e) {
        }

    }


    /**
     * 学生认证页
     */
    public void openStudentAuth() {
        // Opens the student identity page for the current region in the in-app web view, titled
        // with the student binding string.
        String url = "https://m.carrier.example/ac/c/invoke/authentication/studentIdentity@pg?lang=" + LocaleUtils.getRegion();
        WebViewActivity.start(activity, new WebViewModel(url,
                mContext.getString(R.string.students_bind)));// 学生认证
    }

    public void updateCabins(String cabinCode, List<MultiItemEntity> newData) {
        // Replaces the rows and stores the cabin code; the selection fields keep their old values.
        this.cabinCode = cabinCode;
        replaceData(newData);
    }

    public void showFareDetail() {
        // Passes the full data list with the current selection, its index, cabin code and promo
        // text to the booking helper, then records the route string.
        TicketBookHelper.onCabinSelected(activity, getData(), selectedCabin,
                selectedPosition, cabinCode, additionalPromo);
        buildRouteText();
    }

    public void onBookClick() {
        // Binding products go to the activity callback or to a login prompt; all other cabins go
        // to the fare detail flow.
        if (selectedCabin.isFlyBooking()) {
            // Binding products are handed to the activity only when isLogin is true.
            // Otherwise a login prompt is shown and its display is tracked.
            if (UserSession.isLogin()) {
                flyBookingCallback.onFlyBookingSelected(selectedCabin.getFlySelectModel());
            } else {
                String tipText = mContext.getString(R.string.login_tip_before_book);
                DialogUtils.showAlertWithCallback(activity, new DialogInfoModel(tipText,
                        mContext.getString(R.string.go_to_login), true), this::goToLogin);
                AnalyticsEvents.trackCabinPromoPopup(activity, "LoginRequired_View",
                        tipText, additionalPromo, selectedCabin);
            }
        } else {
            showFareDetail();
        }
        // Runs after either branch, so the selection is tracked even when only the login prompt
        // appeared.
        trackCabinSelection(selectedCabin.ffcabinId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity cabinModel) {
        // The row type set through addItemType decides which binder runs and what the item is cast
        // to.
        switch (helper.getItemViewType()) {
            case 0:
                // Without trips the usage-rule link gets an empty segment list; otherwise it gets
                // the last trip's segments.
                List<TicketFlightSegModel> flightSeg = new ArrayList<>();
                if (ListUtils.isNotEmpty(flightTrips)) {
                    flightSeg = flightTrips.get(flightTrips.size() - 1).flightSegmentList;
                }
                // Tags are bound before the price area; each works on separate views of the row.
                bindCabinDetails(activity, helper.itemView, (PelraVelModel) cabinModel, flightSeg);
                bindCabinView(helper, (PelraVelModel) cabinModel);
                break;
            case 1:
            // Any type other than 0 is bound as a binding row, so its item must be a
            // FlyBindingModel.
            default:
                bindFlyBinding(helper, (FlyBindingModel) cabinModel);
                break;
        }
    }

    public FlyBindingModel getSelectedFlyBinding() {
        // Returns the binding model the selected cabin recorded through its fly select position,
        // and needs a cabin to have been tapped first.
        return selectedCabin.getFlySelectModel();
    }

}
