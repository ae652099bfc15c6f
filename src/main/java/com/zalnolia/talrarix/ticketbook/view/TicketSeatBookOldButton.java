/*
 * Shows an optional seat-booking section on the booking confirmation screen. A switch reveals a
 * row that opens seat selection, and the chosen seats come back as a per-segment list of
 * TicketPassengerSeatModel. The owning TicketBookConfirmActivity must be supplied through
 * setAirEditTextListener before setSupportSeat, resetSeatSelection, a switch toggle or a row
 * click, because each of these reads from it. When the section is shown, one seat model is built
 * per trip segment; openSeatSelection hands the list to a seat screen, and setMoreSeatModels or
 * setOneSeatModels take the result back and write the summary text. Switching off clears the
 * summary text and the seat choices held in the list.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.SeatNoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerSeatModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketSeatIntroActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketSeatTripOldActivity;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class TicketSeatBookOldButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.switch_seat_button)
    SwitchButton switch_seat_button;
    @BindView(R.id.layout_select_seat)
    ConstraintLayout layout_select_seat;
    @BindView(R.id.tv_seat_name)
    TextView tv_seat_name;
    @BindView(R.id.tv_seat_content)
    TextView tv_seat_content;
    @BindView(R.id.view_seat_line)
    View view_seat_line;
    private boolean supportSeat;

    private TicketBookConfirmActivity confirmActivity;
    /**
     * This list is replaced wholesale by setMoreSeatModels, so an earlier reference to it no
     * longer matches the field after that call.
     */
    public List<TicketPassengerSeatModel> ticketPassengerSeatModels = new ArrayList<>();

    public TicketSeatBookOldButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TicketSeatBookOldButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        // Inflating with this view as root attaches the layout's children directly to it, and the
        // returned view is this view itself, so the background applies to the whole section.
        View view = LayoutInflater.from(context).inflate(R.layout.view_old_seat_type, this);
        ButterKnife.bind(this, view);

        view.setBackgroundResource(R.drawable.airport_white_border);
        // The listener is set only after binding, because switch_seat_button stays null until
        // ButterKnife.bind fills it.
        switch_seat_button.setOnCheckedChangeListener(this);
    }

    public void initSeatModels() {
        // Clearing first means repeated calls still yield exactly one model per segment; for
        // example, a price response with two segments always ends with two entries, in segment
        // order.
        ticketPassengerSeatModels.clear();
        List<TicketBookTripSegModel> tripSegModels = confirmActivity.getPriceResp().tripSegmentList;
        for (int index = 0; index < tripSegModels.size(); index++) {
            TicketBookTripSegModel segmentModel = tripSegModels.get(index);
            ticketPassengerSeatModels.add(new TicketPassengerSeatModel(segmentModel));
        }
    }

    public void updateVisibility() {
        List<PassengerModel> passengerModels = confirmActivity.getSelectedPassengers();
        // The section is shown only when seats are supported and at most one passenger is
        // selected, including zero passengers. With two passengers, the switch is turned off and
        // the section hidden. Each visible pass rebuilds the seat list and drops earlier picks.
        if (supportSeat && passengerModels.size() <= 1) {
            initSeatModels();
            this.setVisibility(View.VISIBLE);
        } else {
            switch_seat_button.setChecked(false);
            this.setVisibility(View.GONE);
        }
    }

    private void clearSeatInfo() {
        // Seat info is cleared inside each model without removing any entries, so the list keeps
        // one entry per segment.
        if (ListUtils.isNotEmpty(ticketPassengerSeatModels)) {
            for (int passengerIndex = 0; passengerIndex < ticketPassengerSeatModels.size(); passengerIndex++) {
                TicketPassengerSeatModel seatModel = ticketPassengerSeatModels.get(passengerIndex);
                seatModel.clearPassengerSeatInfo();
            }
        }
    }

    public List<TicketPassengerSeatModel> getTicketPassengerSeatModels() {
        return ticketPassengerSeatModels;
    }

    /**
     * flightIndex picks the segment model by its position in the list, and the method returns null
     * when that list is null or empty.
     */
    public List<SeatNoModel> getPassengerSeatList(int flightIndex) {

        List<TicketPassengerSeatModel> passengerSeatModels = getTicketPassengerSeatModels();

        if (ListUtils.isNotEmpty(passengerSeatModels)) {
            TicketPassengerSeatModel seatModel = passengerSeatModels.get(flightIndex);
            return seatModel.passengerSeatList;
        }

        return null;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // 选择预约座位，判断是否可以预约
            if (confirmActivity.getSeatBookType() == 0) {
                DialogUtils.showAlertWithCallback(confirmActivity, new DialogInfoModel(confirmActivity.getString(R.string.string_alert_seat_not_book), false, false), () -> uncheckButton(buttonView));
                return;
            }
            view_seat_line.setVisibility(VISIBLE);
            layout_select_seat.setVisibility(VISIBLE);
        } else {
            // Turning the switch off empties the summary, hides the row and drops any chosen
            // seats, so the next time it is turned on there is no selection.
            tv_seat_name.setText("");
            tv_seat_content.setText("");
            view_seat_line.setVisibility(GONE);
            layout_select_seat.setVisibility(GONE);
            clearSeatInfo();
        }
    }

    @OnClick(R.id.layout_select_seat)
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The id check makes this method do nothing for any other view it might be wired to.
        if (v.getId() == R.id.layout_select_seat) {
            openSeatSelection();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private static void uncheckButton(CompoundButton buttonView) {
        buttonView.setChecked(false);
    }

    private void openSeatSelection() {

        ViewUtils.hideKeyboard(confirmActivity);

        int seatFlag = confirmActivity.getSeatBookType(); // 0 = 不可以选座

        if (seatFlag == 0) {
            DialogUtils.showAlertMessage(confirmActivity, confirmActivity.getString(R.string.string_alert_seat_not_book));
        } else {
            List<TicketPassengerSeatModel> passengerSeatModels = getTicketPassengerSeatModels();
            // Each seat model with no passenger list gets the currently selected passengers, and
            // the loop stops at the first model that already has some. For example, with models
            // [empty, filled, empty], only the first model is filled.
            for (int passengerIndex = 0; passengerIndex < passengerSeatModels.size(); passengerIndex++) {
                TicketPassengerSeatModel seatModel = passengerSeatModels.get(passengerIndex);
                if (seatModel.passengerModelList == null || seatModel.passengerModelList.size() == 0) {
                    if (seatModel.passengerModelList == null) {
                        seatModel.passengerModelList = new ArrayList<>();
                    }
                    seatModel.passengerModelList.addAll(confirmActivity.getSelectedPassengers());
                } else {
                    break;
                }
            }

            // Type 1 on trip type 1 opens the intro screen for the first segment only. Every other
            // combination opens the multi-segment screen with the whole list and all seat view
            // models.
            if (1 == seatFlag && confirmActivity.getTripType() == 1) {
                TicketSeatIntroActivity.launch(confirmActivity, confirmActivity.buildSeatViewModel(0));
            } else {
                TicketSeatTripOldActivity.start(confirmActivity, getTicketPassengerSeatModels(), confirmActivity.buildSeatViewModels());
            }

        }
    }

    /**
     * The name label always shows the fixed my-seat string; only the content text varies.
     */
    private void setSelectSeatView(String text) {
        tv_seat_name.setText(getContext().getString(R.string.string_my_seat));
        tv_seat_content.setText(text);
    }

    /**
     * Only stores the confirmation activity, which the other methods read prices, passengers and
     * seat type from.
     */
    public void setAirEditTextListener(TicketBookConfirmActivity confirmActivity) {
        this.confirmActivity = confirmActivity;
    }

    /**
     * Replaces the list with the one returned in the intent under "ticketPassengerSeatModels",
     * then rebuilds the summary from it, labelling each seat as go or back by its flight index.
     */
    public void setMoreSeatModels(Intent intent) {

        List<TicketPassengerSeatModel> passengerSeatModels = intent.getParcelableArrayListExtra("ticketPassengerSeatModels");
        this.ticketPassengerSeatModels = passengerSeatModels;
        StringBuffer goSeatNos = new StringBuffer();
        StringBuffer backSeatNos = new StringBuffer();

        if (ListUtils.isNotEmpty(ticketPassengerSeatModels)) {

            boolean isTheFirstSelected = true;
            for (int passengerIndex = 0; passengerIndex < ticketPassengerSeatModels.size(); passengerIndex++) {
                TicketPassengerSeatModel seatModel = ticketPassengerSeatModels.get(passengerIndex);
                List<SeatNoModel> seatNoModels = seatModel.passengerSeatList;
                if (ListUtils.isNotEmpty(seatNoModels)) {
                    for (int seatIndex = 0; seatIndex < seatNoModels.size(); seatIndex++) {
                        SeatNoModel seatNoModel = seatNoModels.get(seatIndex);
                        if (seatNoModel == null) {
                            continue;
                        }

                        // Flight index 0 goes into the outbound text and index 1 into the return
                        // text; any other index adds nothing.
                        if (seatNoModel.getSeatFlightIndex() == 0) {
                            goSeatNos.append(getContext().getString(R.string.string_string_go) + seatNoModel.seatNo);
                        } else if (seatNoModel.getSeatFlightIndex() == 1) {
                            backSeatNos.append(getContext().getString(R.string.string_string_back) + seatNoModel.seatNo);
                        }
                    }

                    // The " , " separator is added at most once, at the first point where both
                    // texts are non-empty together.
                    if (isTheFirstSelected && !TextHelper.isBlankOrNull(goSeatNos.toString()) && !TextHelper.isBlankOrNull(backSeatNos.toString())) {
                        goSeatNos.append(" , ");
                        isTheFirstSelected = false;
                    }

                    // The summary is rewritten after each passenger who has seats, so the last
                    // write shows everything gathered. If no model has seats, the previous summary
                    // text stays as it was.
                    setSelectSeatView(goSeatNos.toString() + backSeatNos.toString());

                }
            }
        }
    }

    /**
     * Stores one picked seat as the only seat of the first model and shows its number as the
     * summary. The summary is set even when the list is empty, and seatNoModel must be non-null
     * because its seatNo is read.
     */
    public void setOneSeatModels(SeatNoModel seatNoModel) {

        if (ListUtils.isNotEmpty(ticketPassengerSeatModels)) {
            TicketPassengerSeatModel mainSeatModel = ticketPassengerSeatModels.get(0);

            // The first model's seat list must already exist, because it is cleared and refilled
            // in place.
            List<SeatNoModel> oodSeatNoModelList = mainSeatModel.passengerSeatList;
            oodSeatNoModelList.clear();
            oodSeatNoModelList.add(seatNoModel);
        }
        setSelectSeatView(seatNoModel.seatNo);
    }

    public void setSupportSeat(boolean supportSeat) {
        this.supportSeat = supportSeat;
        // Visibility is re-evaluated at once, which reads from the activity, so
        // setAirEditTextListener must have been called first.
        updateVisibility();
    }

    public void resetSeatSelection() {
        // Turning the switch off before re-evaluating means that a section that stays visible
        // comes back switched off, with a freshly built seat list.
        switch_seat_button.setChecked(false);
        updateVisibility();
    }
}
