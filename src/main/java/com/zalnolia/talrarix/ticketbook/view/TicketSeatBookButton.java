/*
 * Adds optional seat pre-selection to the booking confirmation: a switch, one row for each segment
 * whose model reports seat travel, and a link to the seat rules. setAirEditTextListener must
 * supply the hosting fragment first, because the fragment's activity provides the price response,
 * selected passengers and seat selection mode, and the fragment receives updates.
 * setSupportSeat(true) builds the segment models, switching on adds the rows, and tapping a row
 * opens a web seat map or a seat activity depending on the mode. Chosen seats come back through
 * setMoreSeatModels or setOneSeatModels, which fill both the model and the row text, and switching
 * off clears them all.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogSpecialServiceFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.widget.togglebutton.SwitchButton;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceInfoModel;
import com.zalnolia.talrarix.model.ticket_book.SeatNoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketBookTripSegModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCheckRuleModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPassengerSeatModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketSeatModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;
import com.zalnolia.talrarix.ticketbook.activity.TicketSeatTripActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import app.callback6.Callback;

@NBSInstrumented
public class TicketSeatBookButton extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * Seat state per trip segment, rebuilt by initTripSegments. The getter returns this same list,
     * so callers and the handlers here share it and change it in place.
     */
    public List<TicketPassengerSeatModel> ticketPassengerSeatModels = new ArrayList<>();
    @BindView(R.id.switch_seat_button)
    SwitchButton switch_seat_button;
    @BindView(R.id.layout_select_seat)
    LinearLayout layout_select_seat;
    @BindView(R.id.view_seat_line)
    View view_seat_line;
    /**
     * Provides the activity used by several methods; null until setAirEditTextListener runs.
     */
    private DialogSpecialServiceFragment specialServiceFragment;
    /**
     * The same object as the fragment, notified after the seats are cleared.
     */
    private Callback seatCallback;

    public TicketSeatBookButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TicketSeatBookButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void clearSeatViews() {
        layout_select_seat.removeAllViews();
    }

    /**
     * Clears each segment's seat info and drops the rows, then notifies the fragment so it sees
     * the cleared state.
     */
    private void clearSelectedSeats() {
        List<TicketPassengerSeatModel> seatModels = this.getTicketPassengerSeatModels();
        if (ListUtils.isNotEmpty(seatModels)) {
            for (int i = 0; i < seatModels.size(); i++) {
                seatModels.get(i).clearPassengerSeatInfo();
            }
        }
        clearSeatViews();
        if (seatCallback != null) {
            seatCallback.onUpdate();
        }

    }

    /**
     * Mode 0 means seat selection is unavailable, so only an alert is shown; mode 1 opens the web
     * seat map, and any other mode opens the native seat activity.
     */
    private void openSeatSelection(int index) {
        TicketBookConfirmActivity activity = ((TicketBookConfirmActivity) specialServiceFragment.getActivity());
        ToastUtils2.trackAdditionalServiceBookingOpen(activity, "预选座位", "预订");
        ViewUtils.hideKeyboard(activity);
        int autoSelect = activity.getSeatSelectMode();
        if (autoSelect == 0) {
            DialogUtils.showAlertMessage(activity, activity.getString(2131824190));
            return;
        }

        List<TicketPassengerSeatModel> seatModelList = getTicketPassengerSeatModels();
        // Walks the segments in order and gives each seat-travel segment that has no passengers
        // the activity's selected passengers. It stops at the first seat-travel segment that
        // already has some, and segments after that keep whatever they hold.
        for (int i = 0; i < seatModelList.size(); i++) {
            TicketPassengerSeatModel model = seatModelList.get(i);
            if (model.isSeatTravel()) {
                if (ListUtils.isNotEmpty(model.passengerModelList)) {
                    break;
                } else {
                    if (model.passengerModelList == null) {
                        model.passengerModelList = new ArrayList<>();
                    }
                    model.passengerModelList.addAll(activity.getSelectedPassengers());
                }
            }
        }
        List<SpecialServiceInfoModel> specialServiceInfoModelList = new ArrayList<>();
        if (ListUtils.isNotEmpty(seatModelList)) {
            TicketPassengerSeatModel seatModels = (seatModelList.get(index));
            List<PassengerModel> passengerModels = seatModels.passengerModelList;
            List<SeatNoModel> seatNoModels = seatModels.passengerSeatList;
            // Joins the seats already chosen for this segment as "12A,12C,", one entry per
            // passenger position that has a seat, and sends that text with every passenger's info
            // model.
            StringBuilder builder = new StringBuilder();
            if (ListUtils.isNotEmpty(passengerModels)) {
                for (int i = 0; i < passengerModels.size(); i++) {
                    SeatNoModel seatNoModel = null;
                    if (ListUtils.isNotEmpty(seatNoModels) && seatNoModels.size() > i) {
                        seatNoModel = seatNoModels.get(i);
                    }
                    if (seatNoModel != null) {
                        builder.append(seatNoModel.seatNo + ",");
                    }
                }
                // Passengers are taken from the activity's selected list by position j and paired
                // with the seat at the same position, or with null when no seat has been chosen
                // yet.
                for (int j = 0; j < passengerModels.size(); j++) {
                    SeatNoModel seatNoModel = null;
                    if (ListUtils.isNotEmpty(seatNoModels) && seatNoModels.size() > j) {
                        seatNoModel = seatNoModels.get(j);
                    }
                    specialServiceInfoModelList.add(SpecialServiceInfoModel.convertSpecialTicket(activity, index,
                            (PassengerModel) activity.getSelectedPassengers().get(j), j, seatNoModel, specialServiceFragment.getSelectedMileage(), builder.toString()));
                }
            }
        }
        // The first info model is cloned so the defaults set below do not alter the instance in
        // the list; the clone gets no preset unselected seats and the coupon codes from all
        // segments.
        if (1 == autoSelect) {
            SpecialServiceInfoModel specialServiceModel = specialServiceInfoModelList.get(0);
            try {
                specialServiceModel = (SpecialServiceInfoModel) specialServiceModel.clone();
                TicketSeatModel seatModel =
                        specialServiceModel.getTicketSeatModel();
                if (seatModel != null) {
                    seatModel.setDefaultUnSelectSeats("").setDefaultCoupons(getSelectCoupons());
                }
                final String seatRule =
                        "https://m.carrier.example/ac/c/invoke/ffxz@pg" + EnvUtils.getCountry();
                WebViewModel seatModel1 =
                        new WebViewModel(seatRule, getContext().getString(2131824172), "seatRule",
                                specialServiceModel);
                WebViewActivity.start(getContext(), seatModel1);
            } catch (CloneNotSupportedException ignored) {
            }
        } else {
            // The fragment is passed so that the seat activity's result goes back to it.
            TicketSeatTripActivity.launch(specialServiceFragment,
                    getTicketPassengerSeatModels().get(index),
                    specialServiceInfoModelList, index, specialServiceFragment.getSelectedMileage());
        }
    }

    /**
     * Adds a row, labelled with the origin and destination city names, for each seat-travel
     * segment; the click handler captures the segment's index in the model list, not the row's
     * position.
     */
    private void addSeatViews() {
        List<TicketPassengerSeatModel> seatModelList = getTicketPassengerSeatModels();

        for (int i = 0; i < seatModelList.size(); i++) {
            TicketPassengerSeatModel seatModel = seatModelList.get(i);
            if (seatModel.isSeatTravel()) {
                TicketBookTripSegModel ticketBookTripSegModel =
                        seatModel.ticketBookTripSegModel;
                View view = View.inflate(getContext(), 2131560473, null);
                TextView tv_name = view.findViewById(2131367293);
                String seat = AppConfigHolder.getAppConfig().getCityName(ticketBookTripSegModel.originCode)
                        + "-" + AppConfigHolder.getAppConfig().getCityName(ticketBookTripSegModel.destinationCode);
                tv_name.setText(seat);
                final int finalI = i;
                view.setOnClickListener(v -> onSeatItemClick(finalI, v));
                layout_select_seat.addView(view);
            }
        }
    }

    private void onSeatItemClick(int index, View v) {
        openSeatSelection(index);
    }


    private static void uncheckSwitch(CompoundButton button) {
        button.setChecked(false);
    }

    /**
     * Comma-joins the coupon codes of every chosen seat across seat-travel segments, skipping null
     * seats and blank codes, e.g. "C1,C2," with a trailing comma.
     */
    private String getSelectCoupons() {
        StringBuilder builder = new StringBuilder();
        List<TicketPassengerSeatModel> seatModels = getTicketPassengerSeatModels();
        for (TicketPassengerSeatModel model : seatModels) {
            if (model.isSeatTravel()) {
                List<SeatNoModel> seatNoModels = model.passengerSeatList;
                if (ListUtils.isNotEmpty(seatNoModels)) {
                    for (int j = 0; j < seatNoModels.size(); j++) {
                        SeatNoModel seatNoModel = seatNoModels.get(j);
                        if (seatNoModel == null || StringUtils2.isBlankOrNull(seatNoModel.couponCode)) {
                            continue;
                        }
                        builder.append(seatNoModel.couponCode + ",");
                    }
                }
            }
        }
        return builder.toString();
    }

    /**
     * The leading icon appears only when the row shows a seat number; the trailing icon is always
     * set.
     */
    private void setSeatDrawable(TextView tv_seat) {
        tv_seat.setCompoundDrawablesWithIntrinsicBounds(StringUtils2.isBlankOrNull(tv_seat.getText().toString()) ? 0 : 2131233938, 0, 2131233333, 0);
    }

    public void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(2131560506, this);
        ButterKnife.bind(this, view);
        view.setBackgroundResource(2131100298);
        // The switch reports to onCheckedChanged, so toggling it drives adding and clearing the
        // rows.
        switch_seat_button.setOnCheckedChangeListener(this);

    }

    public boolean isSeatSwitchOn() {
        return switch_seat_button.isChecked();
    }

    /**
     * Keeps a segment only when its departure time appears among the seat travel rule times. The
     * first 19 characters of a departure such as yyyy-MM-ddTHH:mm:ss+offset become yyyy-MM-dd
     * HH:mm:ss. That text is searched as a substring of the comma-joined rule times, so the rule
     * times must use the same format to match.
     */
    public void initTripSegments() {
        TicketBookConfirmActivity activity = ((TicketBookConfirmActivity) specialServiceFragment.getActivity());
        getTicketPassengerSeatModels().clear();
        TicketPriceRespModel priceRespModel = activity.getPriceResp();
        List<TicketCheckRuleModel.TicketSpecialTravel> list = activity.getSeatTravelRules();
        StringBuilder ttm = new StringBuilder();
        if (ListUtils.isNotEmpty(list)) {
            for (TicketCheckRuleModel.TicketSpecialTravel model : list) {
                ttm.append(model.getFlight_time() + ",");
            }
        }
        String time = ttm.toString();
        List<TicketBookTripSegModel> tripSegmentList =
                priceRespModel.tripSegmentList;
        for (int i = 0; i < tripSegmentList.size(); i++) {
            TicketBookTripSegModel ticketBookTripSegModel =
                    tripSegmentList.get(i);
            String date = DateUtils.substringSafe(ticketBookTripSegModel.departureDate, 0, 19).replace("T", " ");
            if (time.contains(date)) {
                ticketPassengerSeatModels.add(new TicketPassengerSeatModel(ticketBookTripSegModel));
            }
        }
    }

    /**
     * Builds a tracking string "A::prices_B::_C::cities" from the rows. City labels are joined by
     * "/", and each row's price tag is appended when not blank, followed by "/" unless it is the
     * last row. Rows X-Y priced 100 and Z-W with no price give "A::100/_B::_C::X-Y/Z-W".
     */
    public String getEventSeatInfo() {
        StringBuilder cityname = new StringBuilder();
        StringBuilder price = new StringBuilder();
        int num = layout_select_seat.getChildCount();
        if (num >= 1) {
            for (int mu = 0; mu < num; mu++) {
                View ll = layout_select_seat.getChildAt(mu);
                TextView tv_name = ll.findViewById(2131367293);
                TextView tv_seat = ll.findViewById(2131367288);
                cityname.append(tv_name.getText().toString().trim());
                if (mu != num - 1) {
                    cityname.append("/");
                }
                String tv_price = (String) tv_seat.getTag();
                if (!StringUtils2.isBlankOrNull(tv_price)) {
                    price.append(tv_price);
                    if (mu != num - 1) {
                        price.append("/");
                    }
                }
            }
        }
        String SeatInfo = "A::" + price +
                "_B::" +
                "_C::" + cityname;
        return SeatInfo;
    }

    /**
     * Flattens the non-null seats of all seat-travel segments into a new list, in segment order
     * and then passenger order.
     */
    public List<SeatNoModel> getSeatNoModels() {
        List<SeatNoModel> list = new ArrayList<>();
        List<TicketPassengerSeatModel> touristPasssengers =
                this.getTicketPassengerSeatModels();

        for (TicketPassengerSeatModel ticketPassengerSeatModel :
                touristPasssengers) {
            if (ticketPassengerSeatModel.isSeatTravel()) {
                List<SeatNoModel> passengerSeatList =
                        ticketPassengerSeatModel.passengerSeatList;
                if (ListUtils.isNotEmpty(passengerSeatList)) {
                    for (int j = 0; j < passengerSeatList.size(); j++) {
                        SeatNoModel seatNoModel = passengerSeatList.get(j);
                        if (seatNoModel != null) {
                            list.add(seatNoModel);
                        }
                    }
                }
            }
        }

        return list;
    }

    public List<TicketPassengerSeatModel> getTicketPassengerSeatModels() {
        return ticketPassengerSeatModels;
    }

    /**
     * In mode 0 the alert's callback unchecks the switch, which calls back here with false and
     * clears any seats. The first tracking call fires for every switch-on, including the refused
     * one.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            TicketBookConfirmActivity activity = ((TicketBookConfirmActivity) specialServiceFragment.getActivity());
            int autoSelect = activity.getSeatSelectMode();
            if (autoSelect == 0) {
                DialogUtils.showAlertWithCallback(activity, new DialogInfoModel(activity.getString(2131824190), false, false),
                        () -> uncheckSwitch(buttonView));
            } else {
                view_seat_line.setVisibility(VISIBLE);
                addSeatViews();
            }
            ToastUtils2.trackAdditionalServiceAddClick("预选座位");
        } else {
            view_seat_line.setVisibility(GONE);
            clearSelectedSeats();
        }
        if (specialServiceFragment != null) {
            ToastUtils2.trackAdditionalServiceBookingOpen(((TicketBookConfirmActivity) specialServiceFragment.getActivity()), "预选座位", isChecked ? "开启" : "关闭");

        }
    }

    /**
     * Opens the seat rules page in a web activity; this is the only id bound to this handler.
     */
    @OnClick({R.id.tv_ffff_rules})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_ffff_rules:
                final String seatRule = "https://m.carrier.example/ac/c/invoke/ffxz@pg" + EnvUtils.getCountry();
                WebViewModel seatModel1 = new WebViewModel(
                        seatRule, getContext().getString(2131822479));
                WebViewActivity.start(getContext(), seatModel1);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Must run before setSupportSeat(true) is called or the switch is turned on, since those read
     * the fragment's activity without a null check.
     */
    public void setAirEditTextListener(DialogSpecialServiceFragment fragment) {
        specialServiceFragment = fragment;
        this.seatCallback = fragment;
    }

    public void setMoreSeatModels(Intent data) {
        List<TicketPassengerSeatModel> seatModels = this.getTicketPassengerSeatModels();
        // The result Intent carries the segment index, defaulting to 0, and the updated segment
        // model, which replaces the list entry at that index.
        int flightSegmentIndex = data.getIntExtra("flightIndex", 0);
        TicketPassengerSeatModel passengerSeatModel =
                data.getParcelableExtra("ticketPassengerSeatModels");
        seatModels.set(flightSegmentIndex, passengerSeatModel);
        boolean seated = passengerSeatModel.isSeatTravel();
        if (seated) {
            // The row is looked up at the same position the segment has in the list. Seat numbers
            // are shown space-separated, and the prices go into the row tag with no separator;
            // getEventSeatInfo reads that tag later.
            View seatRow = layout_select_seat.getChildAt(flightSegmentIndex);
            TextView tv_seat = seatRow.findViewById(2131367288);
            StringBuffer seatno = new StringBuffer();
            StringBuffer rmbbuling = new StringBuffer();
            List<SeatNoModel> passengerSeatModels = passengerSeatModel.passengerSeatList;
            if (ListUtils.isNotEmpty(passengerSeatModels)) {
                for (int j = 0; j < passengerSeatModels.size(); j++) {
                    SeatNoModel seat = passengerSeatModels.get(j);
                    if (seat != null) {
                        seatno.append(seat.seatNo + " ");
                        rmbbuling.append(seat.seatPrice);
                    }
                }
            }
            tv_seat.setText(seatno.toString());
            tv_seat.setTag(rmbbuling.toString());
            setSeatDrawable(tv_seat);

        }
    }

    /**
     * Replaces the seats of the segment at the seat's flight index with just this seat, then shows
     * its number in the row at that index; the row is updated even when the list is empty.
     */
    public void setOneSeatModels(SeatNoModel seatNoModel) {
        List<TicketPassengerSeatModel> seatModels = this.getTicketPassengerSeatModels();
        if (ListUtils.isNotEmpty(seatModels)) {
            TicketPassengerSeatModel seatModel = seatModels.get(seatNoModel.getSeatFlightIndex());
            List<SeatNoModel> seatNoModels = seatModel.passengerSeatList;
            seatNoModels.clear();
            seatNoModels.add(seatNoModel);
        }
        View seatRow = layout_select_seat.getChildAt(seatNoModel.getSeatFlightIndex());
        TextView tv_seat = seatRow.findViewById(2131367288);
        tv_seat.setText(seatNoModel.seatNo);
        setSeatDrawable(tv_seat);
    }

    /**
     * Showing rebuilds the segment models from the activity; hiding only hides the view and keeps
     * the models.
     */
    public void setSupportSeat(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            this.initTripSegments();
        }

    }

}
