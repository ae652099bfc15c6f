/*
 * Binds a mixed list of trip rows to two layouts: type 0 rows are date headers and type 1 rows are
 * flight cards. For each row the adapter library calls convert, which switches on the row's type
 * and writes every view in the row on each call, because row views are reused. Baggage taps open
 * TravelBaggageActivity, and the express link in the flight text opens a confirm dialog that can
 * start ChangeDateFlow. Taps on the user icon, status tag and CO2 tag are passed to whoever
 * listens for item-child clicks.
 */
package com.zalnolia.talrarix.unility.home.travel.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;

import app.util.ViewVisibilityUtils;
import app.util.SpannedTextFactory;

import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.TravelBaggageModel;
import com.zalnolia.talrarix.model.travel.TravelListModel;
import com.zalnolia.talrarix.travel.activity.TravelBaggageActivity;

import app.imageload.ImageLoader;

import java.util.List;

import app.changedate2.ChangeDateFlow;

public class TravelSimpleTripAdapter extends BaseMultiItemQuickAdapter<TravelListModel.ValueBean, BaseViewHolder> {


    {
        // Maps the item type value to a layout: 0 for date headers and 1 for flight cards; convert
        // switches on the same two values.
        addItemType(0, R.layout.item_my_trip_date_title);
        addItemType(1, R.layout.item_flight_details_layout);
    }

    /**
     * Does nothing when tapped; it replaces the baggage-detail listener that a reused row may
     * still hold from an earlier bind.
     */
    private static void onEmptyClick(View v) {

    }

    /**
     * The list may be null; the superclass receives it as is.
     */
    public TravelSimpleTripAdapter(@Nullable List<TravelListModel.ValueBean> valueBeans) {
        super(valueBeans);
    }

    /**
     * Returns the localized N/A text when the value is null, blank or exactly "--", and the value
     * itself otherwise; for example a SEATNO of "--" shows tv_booking_N_A.
     */
    private String getDisplayText(BaseViewHolder helper, String contentEquals) {
        if (TextHelper.isBlankOrNull(contentEquals) || StringUtils.contentEquals2(contentEquals, "--")) {
            contentEquals = helper.itemView.getContext().getString(R.string.tv_booking_N_A);
        }
        return contentEquals;
    }

    /**
     * Opens the baggage detail screen with a model converted from this row; the click view is not
     * used.
     */
    private static void openBaggageDetail(BaseViewHolder helper, TravelListModel.ValueBean item, View v) {
        TravelBaggageActivity.start(helper.itemView.getContext(), TravelBaggageModel.convert(item));
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelListModel.ValueBean item) {
        // Subtracts the header count so that pos 0 is the first data row even when headers are
        // added.
        int pos = helper.getAdapterPosition() - getHeaderLayoutCount();
        switch (item.type) {
            case 0:
                // The "today" banner image is used only when the first data row's week text equals
                // the localized today string; any other header gets the plain banner.
                if (pos == 0 && mContext.getString(R.string.booking_today).equals(item.week)) {
                    ImageLoader.getInstance().loadResId(mContext, R.drawable.item_mytrip_title_today, (ImageView) helper.getView(R.id.iv_today));
                } else {
                    ImageLoader.getInstance().loadResId(mContext, R.drawable.item_mytrip_title, (ImageView) helper.getView(R.id.iv_today));
                }
                ((TextView) helper.getView(R.id.tv_date)).setText(item.key);
                ((TextView) helper.getView(R.id.tv_week)).setText(item.week);
                break;
            case 1:
                MarqueeTextView checkins = helper.getView(R.id.tv_checkins);
                MarqueeTextView title1 = helper.getView(R.id.tv_flight);
                MarqueeTextView tv101 = helper.getView(R.id.tv_101);
                MarqueeTextView tv3 = helper.getView(R.id.tv_3);
                MarqueeTextView baggage = helper.getView(R.id.tv_baggage);
                MarqueeTextView tipPE = helper.getView(R.id.tv_pe);
                MarqueeTextView tv7 = helper.getView(R.id.tv_7);
                MarqueeTextView tv8 = helper.getView(R.id.tv_8);
                MarqueeTextView tv9 = helper.getView(R.id.tv_9);
                MarqueeTextView tv_add_baggage = helper.getView(R.id.tv_add_baggage);
                MarqueeTextView extra_baggage = helper.getView(R.id.tv_add_baggage1);
                MarqueeTextView tv10 = helper.getView(R.id.tv_10);
                MarqueeTextView ckiGage = helper.getView(R.id.tv_ckiGage);
                MarqueeTextView ckiGageExtra = helper.getView(R.id.tv_ckiGage1);
                // True when CKICOUNTER is non-empty, despite its name; the counter label, counter
                // value and gate start visible only in that case.
                boolean checkinIsEmpty = StringUtils.isNotEmpty(item.CKICOUNTER);
                checkins.setVisibility(checkinIsEmpty ? View.VISIBLE : View.GONE);
                tv7.setVisibility(checkinIsEmpty ? View.VISIBLE : View.GONE);
                ckiGage.setVisibility(checkinIsEmpty ? View.VISIBLE : View.GONE);
                tv7.setText(item.CKICOUNTER);
                ckiGage.setText(item.CKIGAGE);
                // True when BAGGAGE is non-empty; the baggage label and value are shown or hidden
                // together.
                boolean isEmpty = StringUtils.isNotEmpty(item.BAGGAGE);
                baggage.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                extra_baggage.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                extra_baggage.setText(item.BAGGAGE);
                // A non-empty formatISFAR result shows the extra gate text and leaves the gate
                // view visible as set above. Otherwise CKIGAGE alone decides the visibility of
                // both gate views. For example, an empty counter with CKIGAGE "A" and no ISFAR
                // text still shows the gate.
                String isFarStr = item.formatISFAR(mContext);
                if (StringUtils.isNotEmpty(isFarStr)) {
                    ckiGageExtra.setText(isFarStr);
                    ckiGageExtra.setVisibility(View.VISIBLE);
                } else {
                    ckiGageExtra.setText("");
                    if (StringUtils.isEmptyOrNull(item.CKIGAGE)) {
                        ckiGage.setVisibility(View.GONE);
                        ckiGageExtra.setVisibility(View.GONE);
                    } else {
                        ckiGage.setVisibility(View.VISIBLE);
                        ckiGageExtra.setVisibility(View.VISIBLE);
                    }
                }
                tv9.setText(getDisplayText(helper, item.SEATNO));
                // Only an exact "Y" counts as carrying a bag; any other value, including null,
                // takes the additional services branch.
                if (StringUtils.contentEquals2(item.HASBAG, "Y")) {
                    tv3.setText(R.string.tv_have_carry_on_baggage);
                    tv_add_baggage.setText(TextBuilderUtils.fromSequence("")
                            .setText(helper.itemView.getContext().getString(R.string.bag_count, item.BAGCOUNT)).setUnderline().build());
                    // Takes the row's helper and item from this bind, so the tap converts the item
                    // the row currently shows.
                    tv_add_baggage.setOnClickListener(v -> openBaggageDetail(helper, item, v));
                } else {
                    tv3.setText(R.string.tv_additional_services);
                    tv_add_baggage.setText(getDisplayText(helper, item.BAG));
                    tv_add_baggage.setOnClickListener(TravelSimpleTripAdapter::onEmptyClick);
                }

                tv8.setText(getDisplayText(helper, item.GATE));
                tv10.setText(getDisplayText(helper, item.MEALTYPE));
                // The expire label is shown with EXPIREFLAG only when the flag is non-blank, and
                // is hidden otherwise so a reused row does not keep an old label.
                if (!TextHelper.isBlankOrNull(item.EXPIREFLAG)) {
                    ((TextView) helper.getView(R.id.item_my_trip_flight_text_expire)).setText(item.EXPIREFLAG);
                    helper.getView(R.id.item_my_trip_flight_text_expire).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.item_my_trip_flight_text_expire).setVisibility(View.GONE);
                }
                // The fast tag shows only when EXPRESSFLIGHT has text; the same text becomes the
                // dialog content in showExpressDialog.
                helper.setVisible(R.id.tv_fast, StringUtils.isNotEmpty(item.EXPRESSFLIGHT));
                ((TextView) helper.getView(R.id.gv_item_acclerate_status_total_travel_time)).setText(FlightTextUtils.formatDuration(item.FLTTIME));

                ((TextView) helper.getView(R.id.gv_item_acclerate_status_total_flight_distance)).setText(TextHelper.emptyIfBlank(item.FLTDISTANCE) + "km");

                ((TextView) helper.getView(R.id.item_my_trip_flight_describe)).setText(item.getFlightInfo(mContext, false, () -> showExpressDialog(item)));
                ((TextView) helper.getView(R.id.item_my_trip_flight_describe)).setMovementMethod(LinkMovementMethod.getInstance());

                // The label comes from both the departure and arrival dates, so a flight that
                // lands on a later day can be marked on the card.
                helper.setText(R.id.item_mytrip_year,
                        DateUtils.formatDayDifference(mContext, item.DEPARTUREDATE, item.AIRPORTDATE));

                ((TextView) helper.getView(R.id.item_mytrip_date)).setText(TextHelper.emptyIfBlank(item.COUPONSTATUSMSG));
                // Casts the badge background to GradientDrawable, so item_mytrip_date needs a
                // background of that kind or the cast throws.
                GradientDrawable myGrad = (GradientDrawable) helper.getView(R.id.item_mytrip_date).getBackground();
                try {
                    // mutate() gives this row's badge its own state, so other rows keep their colors.
                    myGrad.mutate();
                    // If COLOR cannot be parsed, the exception is caught and the badge keeps the
                    // color it had before.
                    myGrad.setColor(Color.parseColor(item.COLOR));
                } catch (Exception e) {
                }
                helper.getView(R.id.item_mytrip_date).setBackgroundDrawable(myGrad);
                ((TextView) helper.getView(R.id.tv_time_left)).setText(TextHelper.emptyIfBlank(item.depCityDesc));
                ((TextView) helper.getView(R.id.tv_time_right)).setText(TextHelper.emptyIfBlank(item.arrCityDesc));

                ((TextView) helper.getView(R.id.tv_CHD)).setText(TextHelper.emptyIfBlank(item.TICKETNUMBER));

                ((TextView) helper.getView(R.id.tv_time_left_value)).setText(TextHelper.emptyIfBlank(item.DEPARTURETIME));
                ((TextView) helper.getView(R.id.tv_time_right_value)).setText(TextHelper.emptyIfBlank(item.AIRPORTTIME));
                ((TextView) helper.getView(R.id.tv_city_left)).setText(
                        TextHelper.emptyIfBlank(item.depAirPortDesc) +
                                TextHelper.prefixSpace(item.DEPARTURETERMINAL));

                ((TextView) helper.getView(R.id.tv_city_right)).setText(
                        TextHelper.emptyIfBlank(item.arrAirPortDesc) +
                                TextHelper.prefixSpace(item.ARRIVALTERMINAL));
                // The partner line appears only when getCarrierFlightNum returns text; it combines
                // the airline name looked up from CARRIERAIRLINECODE with that number.
                if (StringUtils.isNotEmpty(item.getCarrierFlightNum())) {
                    ((TextView) helper.getView(R.id.iv_partner)).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_partner)).setVisibility(View.VISIBLE);
                    ((TextView) helper.getView(R.id.tv_partner)).setText(helper.itemView.getContext().getString(R.string.rock_countty_affiliates_flight_nubmer,
                            AppConfigHolder.getAppConfig().getAirlineName(item.CARRIERAIRLINECODE),
                            item.getCarrierFlightNum()));
                } else {
                    ((TextView) helper.getView(R.id.iv_partner)).setVisibility(View.GONE);
                    ((TextView) helper.getView(R.id.tv_partner)).setVisibility(View.GONE);
                }
                // The group is shown only when LCDST is non-blank; for example LCDEPDATE "05-01",
                // LCORG "PEK" and LCDST "SHA" give "05-01  PEK-SHA" with two spaces after the
                // date.
                if (!TextHelper.isBlankOrNull(item.LCDST)) {
                    helper.<Group>getView(R.id.group_lc).setVisibility(View.VISIBLE);
                    helper.<AirTextView>getView(R.id.tv_lc).setText(item.LCDEPDATE + "  " + item.LCORG + "-" + item.LCDST);
                } else {
                    helper.<Group>getView(R.id.group_lc).setVisibility(View.GONE);
                }

                TextView tvCO2 = helper.getView(R.id.tv_co2);
                TextView tvStatus = helper.getView(R.id.tv_status);
                TextView newSeatNumber = helper.getView(R.id.tv_new_seat_number);
                TextView arrow = helper.getView(R.id.iv_arrow);
                // Resets all three tag views to gone first, because a reused row may still show
                // tags from its earlier item; only the branches below turn them on again.
                tvStatus.setVisibility(View.GONE);
                newSeatNumber.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);

                //CO2购买状态
                if (StringUtils.contentEquals2(item.CO2STATE, "1")) {
                    // Only a CO2STATE of exactly "1" shows the CO2 tag.
                    tvCO2.setVisibility(View.VISIBLE);
                } else {
                    tvCO2.setVisibility(View.GONE);
                }

                //更换机组灯代码做航班的状态处理
                if (StringUtils.contentEquals2(item.FIRSTLAMP, "86")) {
                    // Within FIRSTLAMP "86": FLTSTATUS "OP" shows the no-new-seat text with no
                    // icon. Otherwise a non-empty NEW_SEAT shows the new seat line and arrow, and
                    // an empty one falls back to the same no-new-seat text.
                    if (StringUtils.contentEquals2(item.FLTSTATUS, "OP")) {
                        tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        tvStatus.setText(mContext.getString(R.string.tv_alternate_flight_no_new_seat_number_available));
                        tvStatus.setVisibility(View.VISIBLE);
                    } else {
                        if (StringUtils.isNotEmpty(item.NEW_SEAT)) {
                            // Builds the new seat label, a space, the "image" segment given the
                            // seat drawable, another space, then the seat number.
                            newSeatNumber.setText(SpannedTextFactory.create(mContext.getString(R.string.new_seat)).setText(" ").setText("image").setDrawableRes(R.drawable.my_flight_seat_select, true).setText(" ").setText(item.NEW_SEAT).build());
                            newSeatNumber.setVisibility(View.VISIBLE);
                            arrow.setVisibility(View.VISIBLE);
                        } else {
                            tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            tvStatus.setText(mContext.getString(R.string.tv_alternate_flight_no_new_seat_number_available));
                            tvStatus.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (StringUtils.contentEquals2(item.FIRSTLAMP, "98")) {
                    // FIRSTLAMP "98" shows the protection text with the protect icon on the left;
                    // "99" below shows the no-new-seat text with no icon, and any other value
                    // leaves every tag hidden.
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_protect_bound, 0, 0, 0);
                    tvStatus.setText(mContext.getString(R.string.tv_protection));
                    tvStatus.setVisibility(View.VISIBLE);
                } else if (StringUtils.contentEquals2(item.FIRSTLAMP, "99")) {
                    tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tvStatus.setText(mContext.getString(R.string.tv_alternate_flight_no_new_seat_number_available));
                    tvStatus.setVisibility(View.VISIBLE);
                }
                // The tag container hides when status, new seat and CO2 are all gone; the arrow is
                // left out of the check because it only shows together with the new seat line.
                if (ViewVisibilityUtils.areAllGone(
                        tvStatus, newSeatNumber, tvCO2)) {
                    helper.getView(R.id.cl_tag_layout).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.cl_tag_layout).setVisibility(View.VISIBLE);
                }

                // Registers these three views so that their taps reach the adapter's item-child
                // click listener.
                helper.addOnClickListener(R.id.iv_user);
                helper.addOnClickListener(R.id.tv_status);
                helper.addOnClickListener(R.id.tv_co2);
                ((PromptView) helper.getView(R.id.prompt_my_trip)).setPromptContent(item.BAGGAGEGUIDEPROMPTPEK);
                break;
        }
    }

    /**
     * Starts the date change flow only when the dialog returns true; cancelling does nothing.
     */
    private void onExpressConfirm(TravelListModel.ValueBean item, boolean isOk) {
        if (isOk) {
            ChangeDateFlow.startFromTravelList((AppCompatActivity) mContext, item);
        }
    }

    /**
     * Called from the clickable span in the flight description. It needs mContext to be an
     * AppCompatActivity, or the cast throws.
     */
    private void showExpressDialog(TravelListModel.ValueBean item) {
        DialogModel model = new DialogModel();
        model.setContent(item.EXPRESSFLIGHT);
        model.setConfirmString(mContext.getString(R.string.dialog_bt_ok));
        DialogConfirm.showDialog((AppCompatActivity) mContext, model, b -> onExpressConfirm(item, b));
    }
}
