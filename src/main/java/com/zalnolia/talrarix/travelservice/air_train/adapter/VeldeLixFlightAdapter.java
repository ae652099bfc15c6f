/*
 * Binds one flight or train row per TicketFlightInfoModel, and the rows blend between two
 * presentations according to offset. convert first lets TicketFlightAdapter fill the price and
 * times. bindHeader then copies the departure texts into the destination-side views, and bindItem
 * sets fades, selection background, check icons, click handlers and station names. The selected
 * row is tracked only by selectedFlightId: a tap selects that row and reports it to
 * FlightActionListener, while selectFlight sets a default only when nothing is selected. trainMode
 * switches icons, colors, the detail link and station-name formatting.
 */
package com.zalnolia.talrarix.travelservice.air_train.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketFlightSegModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketFlightAdapter;
import com.zalnolia.talrarix.travelservice.air_train.view.VeldeLixFlightView;

import java.util.List;

public class VeldeLixFlightAdapter extends BaseQuickAdapter<TicketFlightInfoModel, BaseViewHolder> {
    /**
     * Receives selection, detail-click and retry events from every row.
     */
    private final VeldeLixFlightView.FlightActionListener listener;

    /**
     * Used directly as an alpha value and as 1 minus an alpha value. Rows read it only at bind
     * time.
     */
    private float offset = 0f;
    /**
     * An empty string means no row is selected. It is compared with item.flightID through
     * TextHelper.contentEquals3.
     */
    private String selectedFlightId = "";
    /**
     * In single-select mode only the right-hand check icon is used; otherwise the side of the icon
     * follows offset.
     */
    private boolean singleSelect = false;
    private final boolean trainMode;

    public VeldeLixFlightAdapter(List<TicketFlightInfoModel> data, boolean trainMode, boolean singleSelect, VeldeLixFlightView.FlightActionListener listener) {
        super(R.layout.item_train_change_flight, data);
        this.trainMode = trainMode;
        this.singleSelect = singleSelect;
        this.listener = listener;
    }

    /**
     * Only resets the id. Rows keep their selected look until they are re-bound.
     */
    public void clearSelectedFlight() {
        selectedFlightId = "";
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketFlightInfoModel item) {
        // bindHeader copies whatever text the departure views hold at that moment, so it runs
        // after these shared binders. If it ran earlier, it could copy text left over from the
        // recycled view's previous item.
        TicketFlightAdapter.bindPriceInfo(mContext, helper, item, this::onCabinRefresh);
        TicketFlightAdapter.bindFlightTimes(mContext, helper, item);
        bindHeader(helper);
        bindItem(helper, item);
    }

    public String getSelectedFlightId() {
        return selectedFlightId;
    }

    /**
     * Passed to bindPriceInfo as the cabin refresh callback; its only job is to forward to
     * listener.onRetry.
     */
    private void onCabinRefresh() {
        listener.onRetry();
    }

    private void onDetailClick(TicketFlightInfoModel item, View view) {
        // Detail taps are ignored unless VeldeLixFlightView.isMostlyVisible accepts the current
        // offset.
        if (!VeldeLixFlightView.isMostlyVisible(offset)) return;
        listener.onFlightClicked(item);
    }

    private void onItemSelected(TicketFlightInfoModel item, View v) {
        // cancelSelected is true when the tapped row was already selected. The id is set to the
        // tapped row in both cases. Example: with "A" selected, tapping A reports
        // onFlightSelected(A, false, true) and selectedFlightId stays "A".
        boolean cancelSelected = TextHelper.contentEquals3(selectedFlightId, item.flightID);
        selectedFlightId = item.flightID;
        listener.onFlightSelected(item, false, cancelSelected);
        // A full refresh is used because the previously selected row, wherever it sits, has to
        // lose its background and check icon.
        notifyDataSetChanged();
    }

    private void bindHeader(BaseViewHolder helper) {
        TextView tvAirline = helper.getView(R.id.tvFlightNum);
        TextView beginAirport = helper.getView(R.id.tvAirportCodeLeft);
        TextView beginTime = helper.getView(R.id.tvDepTime);
        TextView endAirport1 = helper.getView(R.id.tvFlightTimeLeft);
        TextView endAirport2 = helper.getView(R.id.arriveAirportCode);
        TextView endTime1 = helper.getView(R.id.tvFlightTimeRight);
        TextView endTime2 = helper.getView(R.id.tvArriveFlightTime);
        TextView beginTerminal = helper.getView(R.id.tvAirportName);
        TextView endTerminal1 = helper.getView(R.id.tvAirportEndName);
        TextView endTerminal2 = helper.getView(R.id.arriveAirportEndName);

        // Copy the already bound texts into their duplicate views
        String server = beginAirport.getText().toString();
        String time = beginTime.getText().toString();
        String terminal = beginTerminal.getText().toString();

        endAirport1.setText(server);
        endAirport2.setText(server);

        endTime1.setText(time);
        endTime2.setText(time);

        endTerminal1.setText(terminal);
        endTerminal2.setText(terminal);

        // Flight rows get a leading drawable on the flight number; train rows have it cleared so
        // recycled views don't keep it.
        if (!trainMode) {
            tvAirline.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_air_train_blank, 0, 0, 0);
        } else {
            tvAirline.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Sets all per-row state from selectedFlightId, offset, singleSelect and trainMode, and
     * reinstalls both click handlers for this item.
     */
    private void bindItem(BaseViewHolder helper, TicketFlightInfoModel item) {
        RelativeLayout beginAirportLayout = helper.getView(R.id.fl_left);
        RelativeLayout flightTypeLayout = helper.getView(R.id.transitLayout);
        RelativeLayout endAirportLayout = helper.getView(R.id.fl_right);
        TextView tvDetail = helper.getView(R.id.tvDetail);
        ImageView imageViewLeft = helper.getView(R.id.ivTraTicketSelectedLeft);
        ImageView imageViewRight = helper.getView(R.id.ivTraTicketSelectedRight);
        MarqueeTextView beginAirportName = helper.getView(R.id.tvDepAirportName);
        MarqueeTextView endAirportName = helper.getView(R.id.tvArrAirportName);

        // The transit texts are cleared on every bind so a recycled row doesn't show a previous
        // item's values.
        helper.setText(R.id.transitTime, "");
        helper.setText(R.id.transitAirportName, "");

        tvDetail.setVisibility(trainMode ? View.INVISIBLE : View.VISIBLE);

        tvDetail.setOnClickListener(v -> onDetailClick(item, v));

        // The transit block fades in as offset rises while both airport blocks fade out. For
        // example, offset 0.3 gives the transit block alpha 0.3 and the airport blocks alpha 0.7.
        flightTypeLayout.setAlpha(offset);
        beginAirportLayout.setAlpha(1f - offset);
        endAirportLayout.setAlpha(1f - offset);

        boolean selected = TextHelper.contentEquals3(selectedFlightId, item.flightID);
        if (!selected) {
            helper.itemView.setBackgroundResource(R.color.transparent);
        } else if (trainMode) {
            helper.itemView.setBackgroundResource(R.color.car_green);
        } else {
            helper.itemView.setBackgroundResource(R.color.air_model_ai);
        }

        if (singleSelect) {
            imageViewLeft.setVisibility(View.INVISIBLE);
            imageViewRight.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        } else {
            // Outside single-select mode the check icon sits on the left below offset 0.5 and on
            // the right above it. At exactly 0.5 neither icon shows.
            imageViewLeft.setVisibility(selected && offset < 0.5f ? View.VISIBLE : View.INVISIBLE);
            imageViewRight.setVisibility(selected && offset > 0.5f ? View.VISIBLE : View.INVISIBLE);
        }

        helper.itemView.setOnClickListener(v -> onItemSelected(item, v));

        // Only the first segment feeds the station names, so flightSegmentList must hold at least
        // one segment.
        TicketFlightSegModel segment = item.flightSegmentList.get(0);

        String dTerminal = StringUtils2.toSafeString(segment.flightTerminal);
        String aTerminal = StringUtils2.toSafeString(segment.flightHTerminal);

        // The station name is formatted through the app config and the terminal is appended after
        // a space. An empty terminal leaves a trailing space.
        beginAirportName.setText(AppConfigHolder.getAppConfig().formatStationName(StringUtils2.toSafeString(segment.flightDep), !trainMode) + " " + dTerminal);
        endAirportName.setText(AppConfigHolder.getAppConfig().formatStationName(StringUtils2.toSafeString(segment.flightArr), !trainMode) + " " + aTerminal);
    }

    /**
     * Selects and reports this item, with the first flag true, only when no selection exists, so
     * an existing selection wins. It does not refresh any rows itself.
     */
    public void selectFlight(TicketFlightInfoModel item) {
        if (TextHelper.isBlankOrNull(selectedFlightId)) {
            selectedFlightId = item.flightID;
            listener.onFlightSelected(item, true, false);
        }
    }

    /**
     * Doesn't re-bind anything. The rows must be refreshed before the new alpha values and icon
     * sides appear.
     */
    public void setOffset(float offset) {
        this.offset = offset;
    }
}
