/*
 * Shows a flight's live status: the flight number with an optional express-flight notice, a
 * horizontal progress row of states, a status badge whose colour and description follow a flight
 * type code, a cancel or diversion group, and an entry that opens the irregular-flight screen.
 * bindData stores the query and details models and fills every view. showEmptyStatus is the
 * lighter path that only fills the progress row and an undefined status. setTicketImageBean stores
 * ticket data and arms the irregular-flight entry. That entry's click reads both the ticket data
 * and the models stored by bindData, so bindData must run before the click.
 */
package com.zalnolia.talrarix.travel.view;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.SpannedTextFactory;
import app.service.Action;

import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.widget.layout.ILayout;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;
import com.zalnolia.talrarix.model.travel.TicketImageBean;
import com.zalnolia.talrarix.model.travel.TravelDetailsModel;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.model.travel.UnNormalFlightModel;
import com.zalnolia.talrarix.travel.activity.UnNormalFlightActivity;

import java.util.List;

public class FlightStatusLayout extends ConstraintLayout {
    @BindView(R.id.tv_flight_number)
    TextView tv_flight_number;
    @BindView(R.id.tv_unnormal_flight)
    TextView tv_unnormal_flight;
    @BindView(R.id.group_cancel)
    Group group_cancel;
    @BindView(R.id.tv_cancel_flight)
    TextView tv_cancel_flight;
    @BindView(R.id.tv_flight_cancel_reason)
    TextView tv_flight_cancel_reason;
    @BindView(R.id.rv_header_progress)
    RecyclerView rv_header_progress;
    @BindView(R.id.tv_travel_details_status)
    public TextView tv_travel_details_status;
    @BindView(R.id.tv_travel_details_status_desc)
    public TextView tv_travel_details_status_desc;

    /**
     * Created once in the constructor and reused. Each bind hands it a new state list through
     * setData2.
     */
    private final Adapter statusAdapter;
    /**
     * These three fields are filled by bindData and setTicketImageBean and read when the
     * irregular-flight entry is clicked. They stay null until those calls.
     */
    private TravelDetailsQryModel qryModel;
    private TravelDetailsModel travelDetails;
    private TicketImageBean ticketImageBean;

    public FlightStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlightStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FlightStatusLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The layout is inflated into this view before ButterKnife.bind, because binding looks the
        // child ids up under this layout. The RecyclerView setup comes after binding, since
        // rv_header_progress is null before it.
        LayoutInflater.from(context).inflate(R.layout.layout_flight_status, this, true);
        ButterKnife.bind(this);
        statusAdapter = new Adapter();
        rv_header_progress.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv_header_progress.setAdapter(statusAdapter);
    }

    /**
     * travelDetails and its trip detail info must be non-null. refresh runs only when the user
     * confirms the dialog opened from the express-flight icon.
     */
    public void bindData(TravelDetailsQryModel qryModel, TravelDetailsModel travelDetails, Action refresh) {
        this.qryModel = qryModel;
        this.travelDetails = travelDetails;
        final TravelDetailsModel.TripDetailInfoBean tripDetailInfo = travelDetails.getTripDetailInfo();
        List<TravelDetailsModel.FlightStateModel> dataList = tripDetailInfo.getFlightStateList();
        if (StringUtils.isNotEmpty(tripDetailInfo.getExpressFlight())) {
            tv_flight_number.setVisibility(VISIBLE);
            // LinkMovementMethod is what routes taps to the ClickableSpan inside the built text.
            // Without it the express-flight icon would not react.
            tv_flight_number.setMovementMethod(LinkMovementMethod.getInstance());
            tv_flight_number.setText(buildFlightNumber(qryModel, tripDetailInfo, refresh));
        } else {
            tv_flight_number.setVisibility(GONE);
        }
        statusAdapter.setData2(dataList);
        if (tripDetailInfo.isIrregularFlight()) {
            // This entry is shown for an irregular flight and hidden for a regular one.
            tv_unnormal_flight.setVisibility(VISIBLE);
        } else {
            tv_unnormal_flight.setVisibility(GONE);
        }
        tv_travel_details_status.setText(travelDetails.getTripDetailInfo().getFlightStatus());
        // Hidden before the switch so that only the "5", "6" and "7" cases show it. Without this,
        // a group shown by an earlier bind would stay visible.
        group_cancel.setVisibility(GONE);
        // the flight type code selects the status background, description and cancel group
        switch (tripDetailInfo.getFlightType()) {
            // Code "6": no description, a medium orange badge, and the cancel group showing the
            // return text and a reason label with a trailing space.
            case "6":
                tv_travel_details_status_desc.setText("");
                tv_travel_details_status.setBackgroundResource(R.drawable.bg_full_round_medium_orange);
                group_cancel.setVisibility(VISIBLE);
                tv_cancel_flight.setText(getContext().getString(R.string.flight_stop_back));
                tv_flight_cancel_reason.setText(getContext().getString(R.string.flight_status_reason) + " ");
                break;
            // Code "5": same as "6" except that the description is the raw fly time (blank becomes
            // empty) and the badge is bold orange.
            case "5":
                tv_travel_details_status_desc.setText(TextHelper.emptyIfBlank(tripDetailInfo.getFlyTime()));
                tv_travel_details_status.setBackgroundResource(R.drawable.bg_full_round_bold_orange);
                group_cancel.setVisibility(VISIBLE);
                tv_cancel_flight.setText(getContext().getString(R.string.flight_stop_back));
                tv_flight_cancel_reason.setText(getContext().getString(R.string.flight_status_reason) + " ");
                break;
            // Code "4": the description is a label, a colon and the formatted duration, parsed as
            // HTML. It becomes empty when there is no fly time.
            case "4":
                tv_travel_details_status.setBackgroundResource(R.drawable.bg_full_round_medium_early);
                if (StringUtils.isNotEmpty(tripDetailInfo.getFlyTime())) {
                    tv_travel_details_status_desc.setText(Html.fromHtml(getContext().getString(R.string.flight_status_ola) + ":"
                            + DateUtils.formatDurationDhm(getContext(), tripDetailInfo.getFlyTime())));
                } else {
                    tv_travel_details_status_desc.setText("");
                }
                break;
            // Code "3": a fly time of "--" shows the no-departure text and leaves the badge
            // background as it already was. Any other fly time sets a green badge and, when
            // present, the delayed-by text.
            case "3":
                if (!"--".equals(tripDetailInfo.getFlyTime())) {
                    tv_travel_details_status.setBackgroundResource(R.drawable.bg_full_round_medium_green);
                    if (StringUtils.isNotEmpty(tripDetailInfo.getFlyTime())) {
                        tv_travel_details_status_desc.setText(Html.fromHtml(getContext().getString(R.string.flight_status_delayed_by, DateUtils.formatDurationDhm(getContext(), tripDetailInfo.getFlyTime()))));
                    } else {
                        tv_travel_details_status_desc.setText("");
                    }
                } else {
                    tv_travel_details_status_desc.setText(getContext().getString(R.string.flight_status_no_departure));
                }
                break;

            // Code "8": a blank fly time becomes empty before the "--" comparison, so only a
            // literal "--" picks the not-departed text. The status text is set again from the
            // flight status, with blank becoming empty, replacing the value set before the switch.
            case "8":
                if ("--".equals(TextHelper.emptyIfBlank(tripDetailInfo.getFlyTime()))) {
                    tv_travel_details_status_desc.setText(getContext().getString(R.string.flight_status_not_not_departure));
                } else if (StringUtils.isNotEmpty(tripDetailInfo.getFlyTime())) {
                    tv_travel_details_status_desc.setText(Html.fromHtml(getContext().getString(R.string.flight_status_delay, DateUtils.formatDurationDhm(getContext(), tripDetailInfo.getFlyTime()))));
                } else {
                    tv_travel_details_status_desc.setText("");
                }
                tv_travel_details_status.setText(TextHelper.emptyIfBlank(tripDetailInfo.getFlightStatus()));
                tv_travel_details_status.setBackgroundResource(R.drawable.bg_full_round_medium_green);
                break;

            // Code "1": "--" shows the on-time text without touching the badge background.
            // Otherwise the badge turns green and the delay template is filled with the formatted
            // duration.
            case "1":
                if (!"--".equals(tripDetailInfo.getFlyTime())) {
                    tv_travel_details_status.setBackgroundResource(R.drawable.bg_full_round_medium_green);
                    if (StringUtils.isNotEmpty(tripDetailInfo.getFlyTime())) {
                        tv_travel_details_status_desc.setText(Html.fromHtml(getContext().getString(R.string.flight_status_delay, DateUtils.formatDurationDhm(getContext(), tripDetailInfo.getFlyTime()))));
                    } else {
                        tv_travel_details_status_desc.setText("");
                    }
                } else {
                    tv_travel_details_status_desc.setText(getContext().getString(R.string.flight_status_ontime));
                }
                break;
            // Code "2": a pink badge, and the cancel template filled with the formatted duration
            // when a fly time exists.
            case "2":
                tv_travel_details_status.setBackgroundResource(R.drawable.bg_full_round_medium_pink);
                if (StringUtils.isNotEmpty(tripDetailInfo.getFlyTime())) {
                    tv_travel_details_status_desc.setText(Html.fromHtml(getContext().getString(R.string.flight_status_cancel, DateUtils.formatDurationDhm(getContext(), tripDetailInfo.getFlyTime()))));
                } else {
                    tv_travel_details_status_desc.setText("");
                }
                break;
            // Code "7": no description, a pink badge, and the cancel group showing the diversion
            // text and its reason label.
            case "7":
                tv_travel_details_status_desc.setText("");
                tv_travel_details_status.setBackgroundResource(R.drawable.bg_full_round_medium_pink);
                group_cancel.setVisibility(VISIBLE);
                tv_cancel_flight.setText(getContext().getString(R.string.flight_stop_across_center));
                tv_flight_cancel_reason.setText(getContext().getString(R.string.flight_stop_across_reason) + " ");
                break;
            // Any other code shows the raw status and fly time (blank becomes empty) on a green
            // badge.
            default:
                tv_travel_details_status.setText(TextHelper.emptyIfBlank(tripDetailInfo.getFlightStatus()));
                tv_travel_details_status_desc.setText(TextHelper.emptyIfBlank(tripDetailInfo.getFlyTime()));
                tv_travel_details_status.setBackgroundResource(R.drawable.bg_full_round_medium_green);
        }
        setVisibility(VISIBLE);
    }

    /**
     * Fills only the progress row, an empty description and the undefined status text. The badge
     * background, flight number, cancel group and irregular entry keep their current state, and
     * neither model is stored.
     */
    public void showEmptyStatus(TravelDetailsQryModel travelDetailsQryModel, TravelDetailsModel model) {
        List<TravelDetailsModel.FlightStateModel> dataList = model.getTripDetailInfo().getFlightStateList();
        statusAdapter.setData2(dataList);
        tv_travel_details_status_desc.setText("");
        tv_travel_details_status.setText(getContext().getString(R.string.status_undefined));
        setVisibility(VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Returns silently unless qryModel exists and the first ticket image and its coupon list are
     * present. The listener passes the same bean it stored in the field, so this check covers what
     * getUnNormalFlightModel reads.
     */
    private void openUnnormalFlight(TicketImageBean ticketImageBean, View v) {
        if (qryModel == null || ticketImageBean == null || ticketImageBean.getRespBean() == null ||
                ticketImageBean.getRespBean().getTicketImageList() == null ||
                ticketImageBean.getRespBean().getTicketImageList().isEmpty() ||
                ticketImageBean.getRespBean().getTicketImageList().get(0) == null ||
                ticketImageBean.getRespBean().getTicketImageList().get(0).getTicketCouponList() == null) {
            return;
        }
        UnNormalFlightActivity.start(ILayout.findAirActivity(getContext()), getUnNormalFlightModel());
    }

    /**
     * Copies the query, cabin name and next trip, then walks every service and turns on features
     * by register type: "2" enables date change, "97" enables refund, "102" marks a delay. Other
     * types are ignored, and a repeated type reruns its block.
     */
    private UnNormalFlightModel getUnNormalFlightModel() {
        UnNormalFlightModel model = new UnNormalFlightModel();
        model.setQryModel(qryModel);
        model.setCabinName(travelDetails.getTripDetailInfo().getCabinName());
        model.setNextTrip(travelDetails.getTripDetailInfo().getTripInfo());
        TicketImageBean.RespBeanBean.TicketImageListBean ticketImageListBean = ticketImageBean.getRespBean().getTicketImageList()
                .get(0);
        for (final TicketImageBean.ServiceListBean serviceListBean : ticketImageBean.getAllServiceList()) {
            String registerType = serviceListBean.getRegisterType();
            if ("2".equals(registerType)) {
                AnalyticsTracker.trackEventAsync("GQ8");
                ChangeDateTravelModel selectTivket = new ChangeDateTravelModel();
                selectTivket.convertSelectTravel(getContext(), ticketImageListBean, ticketImageBean.getRespBean().getChangeCouponList(), travelDetails.getTripDetailInfo());
                selectTivket.filterTicketCoupon(TextHelper.parseIntOrZero(qryModel.couponNumber), -1);
                // Ends on the last coupon whose number equals the query's, or 0 when none does.
                // For example, coupons "1" and "2" with query coupon "2" give index 1.
                int selectIndex = 0;
                for (int i = 0; i < selectTivket.getTicketCouponList().size(); i++) {
                    if (qryModel.couponNumber.equals(selectTivket.getTicketCouponList().get(i).getCouponNumber()))
                        selectIndex = i;
                }

                model.setChangeDateEnable(true);
                model.setChangeIndex(selectIndex);
                model.setChangeDateTickketNum(qryModel.ticketNumber);
                model.setChangeDateCabin(travelDetails.getTripDetailInfo().getCabinClassType());
                model.setIrrFlag(ticketImageListBean.getTicketCouponList().get(0).getIrrstatus());
                model.setSelectTicket(selectTivket);
            }
            if ("97".equals(registerType)) {
                AnalyticsTracker.trackEventWithValue("TP1", "行程服务");
                AnalyticsTracker.trackEventWithValue("TPKEY2", "行程服务预定进入");
                model.setAgy(ticketImageListBean.getAgy());
                model.setAgencyDataIATA(ticketImageListBean.getAgencyDataIATA());
                model.setRefundCabin(travelDetails.getTripDetailInfo().getCabinClassType());
                // The union ticket number is used unless it is blank, in which case the query's
                // ticket number is used.
                model.setRefundTicketNum(TextHelper.isBlankOrNull(ticketImageListBean.getUnionTicketNumber()) ?
                        qryModel.ticketNumber : ticketImageListBean.getUnionTicketNumber());
                model.setRefundEnable(true);
                model.setSubtype(ticketImageBean.getRespBean().getSubType());
            }
            if ("102".equals(registerType)) {
                model.setDelay(true);
            }
        }
        return model;
    }

    /**
     * Builds the flight number line: the airline code, the flight number, an express-flight marker
     * and a tappable icon. In a Chinese locale the marker is a placeholder word with a badge
     * drawable; otherwise it is a localized label.
     */
    private SpannableStringBuilder buildFlightNumber(TravelDetailsQryModel qryModel, TravelDetailsModel.TripDetailInfoBean tripDetailInfo,
                                                     Action refresh) {
        SpannedTextFactory.SpanBuilder2 spanBuilder = SpannedTextFactory.create("");
        spanBuilder.appendAirLineCode(qryModel.mcAirlineCode);
        spanBuilder.setText(qryModel.getMcFlightNum());

        if (EnvUtils.isChineseLocale()) {
            spanBuilder.setText(" ")
                    .setText("expressFlight")
                    .setDrawableRes(R.drawable.shape_bg_express_flight, true);
        } else {
            spanBuilder.setText(" ").setText(getContext().getString(R.string.exp_flight));
        }

        spanBuilder.setText(" ")
                .setText("expressFlightIcon")
                .setDrawableRes(R.drawable.textspecial_wrong, true, DensityUtils.dpToPx(14f))
                .setClickSpan(new ClickableSpan() {
                    // Runs the refresh action only when the dialog was confirmed. Any other result
                    // does nothing.
                    private static void invokeIfTrue(Action action, boolean isConfirm) {
                        if (isConfirm)
                            action.run();
                    }

                    @Override
                    public void onClick(@NonNull View view) {
                        // The enter and exit instrumentation calls bracket the whole click
                        // handling, so the exit call stays after the dialog call.
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        DialogModel model = new DialogModel();
                        model.setContent(tripDetailInfo.getExpressFlight());
                        model.setConfirmString(getContext().getString(R.string.OK));
                        DialogConfirm.showDialog((AppCompatActivity) getContext(), model, isConfirm ->
                                invokeIfTrue(refresh, isConfirm));
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        return spanBuilder.build();
    }

    /**
     * Restyles the entry as a pressable grey item with a selector text colour and attaches its
     * click. Until this is called, this class sets no click listener on the entry.
     */
    public void setTicketImageBean(TicketImageBean ticketImageBean) {
        this.ticketImageBean = ticketImageBean;
        tv_unnormal_flight.setBackgroundResource(R.drawable.press_rectangle_grey);
        tv_unnormal_flight.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.color_large_title_selector_color));
        tv_unnormal_flight.setOnClickListener(v -> openUnnormalFlight(ticketImageBean, v));
    }

    /**
     * Draws each flight state as a step: a title plus a dot with connectors on either side.
     */
    public static class Adapter extends CommonAdapter<TravelDetailsModel.FlightStateModel> {
        @Override
        protected int getLayoutId3() {
            return R.layout.item_title_status;
        }

        @Override
        protected void convertItem(RecyclerHolder holder, TravelDetailsModel.FlightStateModel item, int position) {
            holder.setText(R.id.tv_status_title, item.getTitle());
            // The left connector is hidden on the first step and the right one on the last. For
            // three steps, step 0 hides the left, step 2 hides the right, step 1 shows both, and a
            // single step hides both.
            holder.setInvisible(R.id.bt_pre_status_dot, position == 0);
            holder.setInvisible(R.id.bt_next_status_dot, position + 1 == getData().size());
            // A highlight of "1" draws a bold deep-gray title with the high dot, and "2" a plain
            // gray title with the low dot. Any other value gets the common dot.
            if (StringUtils.contentEquals2(item.getIsHighlight(), "1")) {
                holder.setTextColorRes(R.id.tv_status_title, R.color.deep_gray);
                holder.setTextBold(R.id.tv_status_title, true);
                holder.setImageResource(R.id.bt_status_dot, R.drawable.ic_status_high);
            } else if (StringUtils.contentEquals2(item.getIsHighlight(), "2")) {
                holder.setTextColorRes(R.id.tv_status_title, R.color.gray);
                holder.setTextBold(R.id.tv_status_title, false);
                holder.setImageResource(R.id.bt_status_dot, R.drawable.ic_status_low);
            } else {
                holder.setTextColorRes(R.id.tv_status_title, R.color.gray);
                holder.setTextBold(R.id.tv_status_title, false);
                holder.setImageResource(R.id.bt_status_dot, R.drawable.ic_status_common);
            }
        }
    }
}
