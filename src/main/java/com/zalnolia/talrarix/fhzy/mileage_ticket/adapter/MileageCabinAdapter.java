/*
 * Binds each cabin of the flight last selected in the shared ticket model to a row showing its
 * mile price, seat availability, a promo image, the exchange rule and a baggage summary. The cabin
 * list is read from the model once, in the constructor. Each bind wires two taps. Tapping the rule
 * text opens the rule screen for that cabin. Tapping the seat area starts booking through the
 * shared helper, but only for cabins whose validity flag is "1".
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.adapter;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.util.SpannedTextFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogPkgFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.fhzy.mileage_ticket.activity.BriroZaRuleActivity;
import com.talrarix.base.model.order.MileageRulesModel;
import com.zalnolia.talrarix.model.mileage_ticket.MileageFlightModel;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;

import app.imageload.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.booking2.BriroZaHelper;

public class MileageCabinAdapter extends BaseQuickAdapter<MileageFlightModel.CabinsEntity, BaseViewHolder> {
    private final AppCompatActivity activity;
    /**
     * Shared booking state, read for the last selected flight and the end-cabin flag, and passed
     * on to booking.
     */
    private final BriroZaModel ticketModel;

    /**
     * Picks the rule text for the device locale, checking Chinese, English and Japanese in that
     * order; every other locale falls back to the Korean text.
     */
    private void showTicketRule(MileageFlightModel.CabinsEntity item, View v) {
        String ruleDesc;
        if (LocaleUtils.isChineseLocale()) {
            ruleDesc = item.ticketRuleDesc_ZH;
        } else if (LocaleUtils.isEnglishLocale()) {
            ruleDesc = item.ticketRuleDesc_EN;
        } else if (LocaleUtils.isJapaneseLocale()) {
            ruleDesc = item.ticketRuleDesc_JA;
        } else {
            ruleDesc = item.ticketRuleDesc_KO;
        }
        // The rule screen takes a list of entries, and here it always has exactly one: the last
        // selected flight's origin and destination airports paired with this cabin's rule text.
        ArrayList<MileageRulesModel> list = new ArrayList<>();
        MileageFlightModel lastSelectFlight = ticketModel.getLastSelectFlight();
        list.add(new MileageRulesModel(lastSelectFlight.orgAirport, lastSelectFlight.dstAirport, ruleDesc));
        BriroZaRuleActivity.start(activity, list);
    }

    private void handleCabinClick(MileageFlightModel.CabinsEntity item, BaseViewHolder helper, String baggageInfo, View v) {
        // Booking starts only when the flag is exactly "1"; null or any other value leaves the tap
        // with no effect apart from the analytics event below.
        if ("1".equals(item.ifVaild)) {
            // Adapter positions count header views, so subtracting the header count gives the
            // cabin list index; with one header, adapter position 3 is cabin 2.
            int adapterPosition = helper.getAdapterPosition() - getHeaderLayoutCount();
            BriroZaHelper.startBooking(activity, ticketModel, baggageInfo, adapterPosition, StringUtils2.toDisplayNumber(item.seatNum));
        }
        // Tracked on every seat tap, whether or not the cabin could be booked.
        AnalyticsUtils.trackEventAsync("HY228");
    }

    public MileageCabinAdapter(AppCompatActivity activity, BriroZaModel ticketModel) {
        super(R.layout.cl_mileage_item_cabin, ticketModel.getLastSelectFlight().cabins);
        this.activity = activity;
        this.ticketModel = ticketModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, MileageFlightModel.CabinsEntity item) {

        TextView viewMethod = helper.getView(R.id.viewMethod);
        TextView tvReaminInfo = helper.getView(R.id.tvReaminInfo);
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvSeatInfo = helper.getView(R.id.tvSeatInfo);
        TextView tvSeatName = helper.getView(R.id.tvSeatName);
        TextView tvSeatCount = helper.getView(R.id.tvSeatCount);
        TextView tvUnavail = helper.getView(R.id.tvUnavail);
        ImageView imgTesco = helper.getView(R.id.imgTesco);
        TextView tvTesco = helper.getView(R.id.tvTesco);
        RelativeLayout rlSeatInfo = helper.getView(R.id.rlSeatInfo);
        //特惠标识
        if (TextHelper.isBlankOrNull(item.milesFareUrl)) {
            // A blank promo URL hides the image, so a recycled row does not keep showing an
            // earlier cabin's image.
            imgTesco.setVisibility(View.GONE);
        } else {
            ImageLoader.getInstance().loadSimple(mContext, item.milesFareUrl, imgTesco);
            imgTesco.setVisibility(View.VISIBLE);
        }

        // Flag "1" and flag "0" each show their own rule label; any other value, including null,
        // hides the label.
        if (TextHelper.contentEquals3(item.exchangeableFlg, "1")) {
            tvTesco.setText(mContext.getString(R.string.tariff_rule_exchangeable));
            tvTesco.setVisibility(View.VISIBLE);
        } else if (TextHelper.contentEquals3(item.exchangeableFlg, "0")) {
            tvTesco.setText(mContext.getString(R.string.tariff_rule_no_exchange));
            tvTesco.setVisibility(View.VISIBLE);
        } else {
            tvTesco.setVisibility(View.GONE);
        }

        //是否是旅游票后缀
        String tourPriceSuffix = !ticketModel.isEndCabin() ? this.activity.getString(R.string.ticket_enter_suffix_tour_ticket) : "";
        // The format gets four arguments: an empty first one, the combined price, the miles unit
        // and the tour suffix, which is added only when the model is not at the end cabin. The
        // result is parsed as HTML.
        tvPrice.setText(Html.fromHtml(String.format(mContext.getString(R.string.cl_text_mile_price), "", item.combinedPrice, this.activity.getString(R.string.ticket_booking_mile), tourPriceSuffix)));
        // A blank seat value or "A" shows the seat name with no count; any other value, such as
        // "3", hides the name and shows the formatted count instead.
        if (TextHelper.isBlankOrNull(item.seatNum) || "A".equals(item.seatNum)) {
            tvSeatCount.setText("");
            tvSeatName.setVisibility(View.VISIBLE);
        } else {
            tvSeatCount.setText(this.activity.getString(R.string.ticket_booking_flight_seat_num, item.seatNum));
            tvSeatName.setVisibility(View.GONE);
        }
        //是否可用
        if ("1".equals(item.ifVaild)) {
            //可用
            tvUnavail.setVisibility(View.GONE);
            // Enabled state follows the same "1" flag that gates booking, so unavailable cabins
            // show their seat texts disabled next to the unavailable label.
            tvSeatName.setEnabled(true);
            tvSeatCount.setEnabled(true);
            tvSeatInfo.setEnabled(true);
        } else {
            //不可用
            tvUnavail.setVisibility(View.VISIBLE);
            tvSeatName.setEnabled(false);
            tvSeatCount.setEnabled(false);
            tvSeatInfo.setEnabled(false);
        }
        // Computed once and captured by the seat click listener, so booking receives the same
        // baggage text that is displayed.
        String baggageInfo = StringUtils2.toSafeString(item.adultBaggage);
        // Starts from the full class code. With baggage text, it appends a separator, a "package"
        // segment given the round bag icon, and the baggage text. A click span that opens the bag
        // dialog is added only when the cabin allows it.
        SpannedTextFactory.SpanBuilder2 spanBuilder = TextBuilderUtils.fromSequence(item.classCodeFull);
        if (!TextHelper.isBlankOrNull(baggageInfo)) {
            spanBuilder
                    .setText(" | ")
                    .setText("package")
                    .setDrawableRes(R.drawable.cl_icon_bag_info)
                    .setImageCircle(true)
                    .setText(baggageInfo);
            if (item.isShowPkg()) {
                // Clickable spans react to taps only once a link movement method is set on the
                // view.
                viewMethod.setMovementMethod(LinkMovementMethod.getInstance());
                spanBuilder.setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        NBSActionInstrumentation.onClickEventEnter(widget, this);
                        DialogPkgFragment.show(activity, item.getBagModel());
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

            }
        }
        viewMethod.setText(spanBuilder.build());
        //规则点击
        tvReaminInfo.setOnClickListener(v -> showTicketRule(item, v));
        //选座点击
        rlSeatInfo.setOnClickListener(v -> handleCabinClick(item, helper, baggageInfo, v));
    }
}
