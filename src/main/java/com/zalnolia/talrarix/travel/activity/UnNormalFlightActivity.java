/*
 * Shows the details of one disrupted flight and routes the user on to change-date, refund,
 * delay-certificate, compensation, message or previous-flight screens. The flight model arrives in
 * the launch Intent. handleIntent attaches an UnnormalFlightPresenter, asks it to load, greys out
 * the disabled action icons and hides the content. The presenter answers through
 * showUnNormalFlight, which stores the result in flightResult and has each show method fill one
 * section from it. onViewClick checks flags on flightModel and either opens another screen at once
 * or asks the presenter for data, which comes back through showTicketRefund,
 * showMileageRefundPerson or showMileageChangeDate.
 */
package com.zalnolia.talrarix.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.changedate.mileage.activity.MileageChangeDateCalenderActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.FlightTextUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.obterix.activity.ObteRixDetailsActivity;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.model.refund.mileage.MileageRefundPersonModel;
import com.zalnolia.talrarix.model.travel.UnNormalFlightModel;
import com.zalnolia.talrarix.model.travel.UnNormalFlightResultModel;
import com.zalnolia.talrarix.personcenter.service_compensate.activity.ServiceCompensateQryActivity;
import com.zalnolia.talrarix.refund.mileage.activity.MileageRefundSelectSengmentActivity;
import com.zalnolia.talrarix.refund.normal.activity.RefundSelectSengmentActivity;
import com.zalnolia.talrarix.travelservice.flightdelaycertificate.activity.MibeRioSearchActivity;

import app.imageload.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.trip.view.RefundResultView;

import app.travel.UnnormalFlightPresenter;

import app.changedate2.ChangeDateFlow;

import app.refund6.RefundPersonRouter;

/**
 * Screen for one disrupted flight and the view for its presenter. It holds two models:
 * flightModel, the flight the screen was opened with, and flightResult, the loaded details. Its
 * lifecycle overrides wrap the superclass calls with instrumentation hooks.
 */
@NBSInstrumented
public class UnNormalFlightActivity extends MvpBaseActivity<UnnormalFlightPresenter> implements RefundResultView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    /**
     * Root of the content: hidden in handleIntent and shown only in showUnNormalFlight, so no
     * section is visible before flightResult is set.
     */
    @BindView(R.id.ll_un_normal_flight_parent)
    public View ll_un_normal_flight_parent;
    @BindView(R.id.tv_un_noraml_from_airport)
    TextView tv_un_noraml_from_airport;

    @BindView(R.id.tv_un_noraml_next_from_airport)
    TextView tv_un_noraml_next_from_airport;

    @BindView(R.id.iv_airline_company)
    ImageView iv_airline_company;
    @BindView(R.id.tv_un_normal_flight_time)
    TextView tv_un_normal_flight_time;
    @BindView(R.id.tv_un_normal_flight_date)
    TextView tv_un_normal_flight_date;
    @BindView(R.id.tv_un_normal_flight_cabin)
    TextView tv_un_normal_flight_cabin;
    @BindView(R.id.tv_un_normal_flight_message_title)
    TextView tv_un_normal_flight_message_title;
    @BindView(R.id.tv_un_normal_flight_message_center)
    TextView tv_un_normal_flight_message_center;
    @BindView(R.id.tv_start_state)
    TextView tv_start_state;
    @BindView(R.id.tv_start_plan_time)
    AirTextView tv_start_plan_time;
    @BindView(R.id.tv_end_state)
    TextView tv_end_state;
    @BindView(R.id.tv_end_plan_time)
    TextView tv_end_plan_time;
    /**
     * The change, delay and refund icons get the disabled tint in handleIntent when the matching
     * flag on flightModel is false.
     */
    @BindView(R.id.iv_un_normal_flight_change)
    ShapeImageView iv_un_normal_flight_change;
    @BindView(R.id.iv_un_normal_flight_delay)
    ShapeImageView iv_un_normal_flight_delay;
    @BindView(R.id.iv_un_normal_flight_refund)
    ShapeImageView iv_un_normal_flight_refund;
    @BindView(R.id.tv_un_normal_flight_delay_or_cancel)
    TextView tv_un_normal_flight_delay_or_cancel;
    @BindView(R.id.tv_un_normal_flight_delay_or_cancel_reason)
    TextView tv_un_normal_flight_delay_or_cancel_reason;
    @BindView(R.id.tv_un_noraml_to_airport)
    TextView tv_un_noraml_to_airport;
    @BindView(R.id.tv_un_noraml_next_to_airport)
    TextView tv_un_noraml_next_to_airport;

    //下一程
    @BindView(R.id.group_un_normal_flight_next)
    Group group_un_normal_flight_next;
    @BindView(R.id.iv_flight_company)
    ImageView iv_flight_company;
    @BindView(R.id.tv_travel_from_time)
    TextView tv_travel_from_time;
    @BindView(R.id.tv_travel_flight_status)
    TextView tv_travel_flight_status;
    @BindView(R.id.tv_travel_tag)
    TextView tv_travel_tag;
    @BindView(R.id.tv_to_air_port)
    TextView tv_to_air_port;
    @BindView(R.id.tv_travel_to_time)
    TextView tv_travel_to_time;
    @BindView(R.id.tv_from_air_port)
    TextView tv_from_air_port;
    @BindView(R.id.tv_travel_flight_time)
    TextView tv_travel_flight_time;
    @BindView(R.id.tv_travel_distance)
    TextView tv_travel_distance;
    @BindView(R.id.tv_flight_num)
    TextView tv_flight_num;

    /**
     * Card for the previous flight. It is hidden unless the previous-flight flag is "Y", and a tap
     * on it builds a details request from the flightResult fields.
     */
    @BindView(R.id.cl_un_noraml_flight_pre)
    View cl_un_noraml_flight_pre;

    /**
     * Card for the supplementary flight. showSupplementaryFlight hides it unless that flag is "Y".
     */
    @BindView(R.id.cl_un_normal_flight_add)
    View cl_un_normal_flight_add;

    @BindView(R.id.iv_un_normal_flight_add_company)
    ImageView iv_un_normal_flight_add_company;
    @BindView(R.id.iv_un_normal_flight_add_cabin)
    TextView iv_un_normal_flight_add_cabin;

    @BindView(R.id.tv_un_normal_flight_add_time)
    AirTextView tv_un_normal_flight_add_time;
    @BindView(R.id.tv_un_normal_flight_add_day)
    TextView tv_un_normal_flight_add_day;
    @BindView(R.id.tv_un_normal_flight_add_service)
    AirTextView tv_un_normal_flight_add_service;
    @BindView(R.id.tv_un_normal_flight_gate)
    TextView tv_un_normal_flight_gate;

    /**
     * Row for service compensation. hideEtctIfNotCompensable hides it, and no shown code makes it
     * visible again.
     */
    @BindView(R.id.ll_un_normal_flight_etct)
    View ll_un_normal_flight_etct;

    @BindView(R.id.recycler_view_service_info)
    RecyclerView recycler_view_service_info;

    // 航班
    private UnNormalFlightModel flightModel;
    //请求数据返回对象
    private UnNormalFlightResultModel flightResult;

    //跳转到异常航班
    public static void start(Context mContext, UnNormalFlightModel model) {
        // The model is put under the key "model", which handleIntent reads back with
        // getSerializableExtra, so it must travel as a Serializable.
        Intent intent = new Intent(mContext, UnNormalFlightActivity.class);
        intent.putExtra("model", model);
        mContext.startActivity(intent);
    }

    /**
     * Any flag other than exactly "Y", null included, hides the compensation row. The click case
     * for the same row checks the same flag again.
     */
    private void hideEtctIfNotCompensable() {
        if (!"Y".equals(flightResult.getServiceCompensationFlag())) {
            ll_un_normal_flight_etct.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter over flightResult.getServiceInfos() each time it runs. For each item it
     * loads the icon from a fixed host prefix plus the item's image path, then sets the type
     * description and the port text.
     */
    private void showServiceInfos() {
        recycler_view_service_info.setAdapter(
                new BaseQuickAdapter<UnNormalFlightResultModel.ServiceInfosBean, BaseViewHolder>(R.layout.item_flight_delay_certificate_service_icon, flightResult.getServiceInfos()) {
                    @Override
                    protected void convert(BaseViewHolder helper, UnNormalFlightResultModel.ServiceInfosBean item) {
                        // A blank or null path skips the image request, so no load is started for
                        // the bare prefix.
                        if (!TextHelper.isBlankOrNull(item.getImage())) {
                            ImageLoader.getInstance().loadSimple(UnNormalFlightActivity.this, "https://m.carrier.example:9062" + item.getImage(), (ImageView) helper.getView(R.id.imageView));
                        }
                        helper.setText(R.id.textView, item.getTypeDesc())
                                .setText(2131367760, item.getPort());
                    }
                });
    }

    @Override
    protected int getLayoutId4() {
        // Layout resource for this screen.
        return R.layout.activity_un_normal_flight;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.un_normal_flight_title));
        presenter = new UnnormalFlightPresenter();
        presenter.attachView(this);
        // The presenter must be attached before this load, because its result comes back through
        // showUnNormalFlight on this view.
        flightModel = (UnNormalFlightModel) intent.getSerializableExtra("model");
        presenter.loadChangeDateFlights(flightModel);

        // Only the tint changes here. The icons stay clickable, and onViewClick checks the same
        // flags again and returns early, so a greyed icon does nothing.
        if (!flightModel.isChangeDateEnable()) {
            iv_un_normal_flight_change.setColorFilter(ContextCompat.getColor(this, R.color.col_disable));
        }
        if (!flightModel.isRefundEnable()) {
            iv_un_normal_flight_refund.setColorFilter(ContextCompat.getColor(this, R.color.col_disable));
        }
        if (!flightModel.isDelay()) {
            iv_un_normal_flight_delay.setColorFilter(ContextCompat.getColor(this, R.color.col_disable));
        }
        // The content stays hidden until showUnNormalFlight makes it visible. Until then the views
        // that read flightResult cannot be seen or tapped.
        ll_un_normal_flight_parent.setVisibility(View.GONE);
    }

    /**
     * Six view ids are bound to one handler, two of them as literal numbers, and each one is
     * matched by a case of the switch below.
     */
    @OnClick({R.id.iv_un_normal_flight_change, R.id.iv_un_normal_flight_delay, R.id.cl_un_noraml_flight_pre, R.id.iv_un_normal_flight_refund, 2131367761, 2131367765})
    public void onViewClick(View view) {
        switch (view.getId()) {
            //改签
            case R.id.iv_un_normal_flight_change:
                // Same flag that set the grey tint in handleIntent. Without it a greyed icon would
                // still start the change flow.
                if (!flightModel.isChangeDateEnable()) {
                    return;
                }
                // Subtype "7" only shows an alert and never reaches either change flow.
                if ("7".equals(flightModel.getSubtype())) {
                    DialogUtils.showAlertMessage(this, getString(R.string.change_date_alert));
                    return;
                }
                // The mileage change path needs both conditions: irrFlag "1" and a change cabin of
                // "O", "X" or "I". The presenter's answer then opens the calendar through
                // showMileageChangeDate. For example, irrFlag "1" with cabin "Y", or irrFlag "0"
                // with cabin "O", falls through to the normal revalidation below.
                if ("1".equals(flightModel.getIrrFlag())) {
                    if ("O".equals(flightModel.getChangeDateCabin()) || "X".equals(flightModel.getChangeDateCabin()) || "I".equals(flightModel.getChangeDateCabin())) {
                        //进行里程改签的里程计算-查程
                        presenter.loadChangeAvailability(flightModel.getChangeDateTickketNum());
                        return;
                    }
                }
                // Sets flag "2" on the ticket object held by flightModel before revalidation, so
                // the change is visible to anything that reads that ticket later.
                flightModel.getSelectTicket().setFlag("2");
                ChangeDateFlow.revalidateTicket(self(), flightModel.getSelectTicket(), flightModel.getChangeIndex());
                break;
            case R.id.iv_un_normal_flight_delay:
                if (!flightModel.isDelay()) {
                    return;
                }
                // MibeRioSearchActivity receives the flight number and the departure date
                // under the keys "flight_num" and "date".
                Map<String, Object> map = new HashMap<>();
                // getQryModel() must be non-null here, because both values are read from it.
                map.put("flight_num", flightModel.getQryModel().getFlightNum());
                map.put("date", flightModel.getQryModel().departDate);
                AnalyticsUtils.trackEventWithValue("HYB1", "行程列表机票服务");
                MibeRioSearchActivity.start(this, map);
                break;
            case R.id.iv_un_normal_flight_refund:
                if (!flightModel.isRefundEnable()) {
                    return;
                }
                // Refund cabins "O", "X" and "I" go to the mileage refund path. Its result arrives
                // in showMileageRefundPerson, and the general route below is skipped.
                String cabin = flightModel.getRefundCabin();
                //退积分
                if ("O".equals(cabin) || "X".equals(cabin) || "I".equals(cabin)) {
                    presenter.loadMileageRefundInfo(flightModel.getRefundTicketNum());
                    return;
                }
                // The router returns a boolean, and only a true result makes the presenter load
                // the ticket refund detail, which is answered by showTicketRefund. "2" is passed
                // to both calls.
                if (RefundPersonRouter.handleMileageRefundRoute(self(), flightModel.getSubtype(), flightModel.getAgy(), flightModel.getRefundCabin(), flightModel.getRefundTicketNum(), "", "2")) {
                    presenter.loadRefundTicketDetail(flightModel.getRefundTicketNum(), "2");
                }
                break;
            case 2131367761://ETCT
                // flightResult is null until showUnNormalFlight runs, so it is checked before the
                // flag is read.
                if (flightResult != null && "Y".equals(flightResult.getServiceCompensationFlag())) {
                    ServiceCompensateQryActivity.start(this);
                }
                break;
            case 2131367765:
                TravelMessageActivity.start(this, flightModel.getQryModel());
                break;
            case R.id.cl_un_noraml_flight_pre://前序航班
                ObteRixModel.ObteRixBean bean = new ObteRixModel.ObteRixBean();
                // The previous flight number is split after its second character. For example
                // "AB1234" gives company "AB" and number "1234". A value shorter than two
                // characters makes substring throw.
                bean.setCompanyId(flightResult.getPreFlightNo().substring(0, 2));
                bean.setFlightNum(flightResult.getPreFlightNo().substring(2, flightResult.getPreFlightNo().length()));
                bean.setDate(flightResult.getPreFlightDate());
                bean.setOrg(flightResult.getPreFlightDep());
                bean.setDst(flightResult.getPreFlightArr());
                ObteRixDetailsActivity.startForResult(this, bean, "0", false);
                break;
        }
    }

    @Override
    public void showUnNormalFlight(UnNormalFlightResultModel model) {
        // flightResult has to be assigned before the show methods below, because each of them
        // reads it.
        ll_un_normal_flight_parent.setVisibility(View.VISIBLE);
        flightResult = model;
        //推送信息
        showPushMessage();
        // 航班基础信息
        showFlightInfo();
        //前序航班
        showPreFlightInfo();
        //补充航班
        showSupplementaryFlight();
        //下一程
        showNextTrip();
        showServiceInfos();
        // Runs after the other sections, so the row's visibility is decided last.
        hideEtctIfNotCompensable();
    }

    /**
     * Fills the card only when the flag is exactly "Y". The company icon comes from the first two
     * characters of the supplementary flight number, and the format string gets an empty second
     * argument so only the flight number shows.
     */
    public void showSupplementaryFlight() {
        if (!"Y".equals(flightResult.getIsHaveSupplementaryFlight())) {
            cl_un_normal_flight_add.setVisibility(View.GONE);
            return;
        }
        iv_un_normal_flight_add_company.setImageResource(FlightTextUtils.getNetIconRes(this, flightResult.getSupplementaryFlight().substring(0, 2)));
        iv_un_normal_flight_add_cabin.setText(Html.fromHtml(String.format(getString(R.string.text_format_24), flightResult.getSupplementaryFlight(), "")));
        tv_un_normal_flight_add_time.setText(getString(R.string.reminder_flight_departTime) + flightResult.getSupplementaryFlightDepTime());
        // The day label is cleared, so any text set for it in the layout does not show.
        tv_un_normal_flight_add_day.setText("");
        tv_un_normal_flight_add_service.setText(flightResult.getHelpDesk());
    }

    /**
     * Whether the next-trip group shows depends on flightModel.getNextTrip(), but every value
     * shown comes from the upper-case fields of flightResult.
     */
    public void showNextTrip() {
        if (flightModel.getNextTrip() == null) {
            group_un_normal_flight_next.setVisibility(View.GONE);
            return;
        }
        tv_un_noraml_next_from_airport.setText(AppConfigHolder.getAppConfig().getAirportName(flightResult.getDEPARTURECODE()));
        tv_un_noraml_next_to_airport.setText(AppConfigHolder.getAppConfig().getAirportName(flightResult.getAIRPORTCODE()));
        iv_flight_company.setImageResource(FlightTextUtils.getNetIconRes(this, flightResult.getAIRLINECODE()));
        tv_travel_flight_status.setText(TextHelper.emptyIfBlank(flightResult.getDEPARTUREDATEDES()));
        tv_travel_tag.setText(TextHelper.emptyIfBlank(flightResult.getAIRPORTDATEDES()));
        tv_travel_from_time.setText(TextHelper.emptyIfBlank(flightResult.getDEPARTURETIME()));
        tv_from_air_port.setText(TextHelper.emptyIfBlank(flightResult.getDEPARTUREDATE()));
        tv_travel_to_time.setText(TextHelper.emptyIfBlank(flightResult.getAIRPORTTIME()));
        tv_to_air_port.setText(TextHelper.emptyIfBlank(flightResult.getAIRPORTDATE()));
        tv_travel_flight_time.setText(TextHelper.emptyIfBlank(flightResult.getFLYTIME()));
        tv_travel_distance.setText(TextHelper.emptyIfBlank(flightResult.getFLYDISTANCE()));
        // Joins airline code and flight number, with a blank part becoming empty text. For example
        // "AB" and "123" give "AB123", and a blank code gives just "123".
        tv_flight_num.setText(TextHelper.emptyIfBlank(flightResult.getAIRLINECODE()) + TextHelper.emptyIfBlank(flightResult.getFLIGHTNUMBER()));
    }

    public void showPushMessage() {
        String flightNum = flightResult.getFlightNO();
        // replaceAll reads the flight number as a regular expression and wraps every match in a
        // red font tag, which Html.fromHtml then renders. For example, "AB123 delayed" becomes
        // "<font color=\"#B1000E\">AB123</font> delayed".
        String content = flightResult.getPushContent().replaceAll(flightNum, "<font color=\"#B1000E\">" + flightNum + "</font>");
        tv_un_normal_flight_message_title.setText(flightResult.getPushTitle());
        tv_un_normal_flight_message_center.setText(Html.fromHtml(content));
    }

    /**
     * Fills the card only when the previous-flight flag is exactly "Y".
     */
    public void showPreFlightInfo() {
        if (!"Y".equals(flightResult.getIsHavePreFlight())) {
            cl_un_noraml_flight_pre.setVisibility(View.GONE);
            return;
        }

        String startFrom = AppConfigHolder.getAppConfig().getShortAirportName(flightResult.getPreFlightDep());
        String startTo = AppConfigHolder.getAppConfig().getShortAirportName(flightResult.getPreFlightArr());

        tv_start_state.setText(getString(R.string.change_date_error_preflight) + "  " + flightResult.getPreFlightNo());
        tv_end_state.setText(flightResult.getPreFlightStatus());
        // Builds the route line from short airport names and optional terminals. For example,
        // departure "XYZ" with terminal "T2" and arrival "ABC" with no terminal gives "XYZT2 -
        // ABC".
        tv_start_plan_time.setText(startFrom + TextHelper.emptyIfBlank(flightResult.getPreFlightTerminal()) + " - " + startTo + TextHelper.emptyIfBlank(flightResult.getPreFlightHTerminal()));
        tv_end_plan_time.setText(TextHelper.emptyIfBlank(flightResult.getPreFlightStatusDes()));
    }

    /**
     * Takes airports, airline icon, cabin and date from the query model of flightModel, and
     * status, reason, time and gate from flightResult. It then styles the status label by
     * flightStatusFlag.
     */
    public void showFlightInfo() {
        tv_un_noraml_from_airport.setText(AppConfigHolder.getAppConfig().getAirportName(flightModel.getQryModel().departName));
        tv_un_noraml_to_airport.setText(AppConfigHolder.getAppConfig().getAirportName(flightModel.getQryModel().arrivalName));
        iv_airline_company.setImageResource(FlightTextUtils.getNetIconRes(this, flightModel.getQryModel().airlineCode));
        tv_un_normal_flight_cabin.setText(Html.fromHtml(String.format(getString(R.string.text_format_24), flightModel.getQryModel().getFlightNum(), flightModel.getCabinName())));
        tv_un_normal_flight_delay_or_cancel.setText(flightResult.getFlightStatus());
        // The reason is set only when it is neither blank nor "--". Otherwise the view keeps the
        // text it already had.
        if (!TextHelper.isBlankOrNull(flightResult.getDelayOrCancelReason()) && !"--".equals(flightResult.getDelayOrCancelReason())) {
            tv_un_normal_flight_delay_or_cancel_reason.setText(flightResult.getDelayOrCancelReason());
        }
        tv_un_normal_flight_date.setText(flightModel.getQryModel().departDate);
        tv_un_normal_flight_time.setText(flightResult.getDepartTime());
        tv_un_normal_flight_gate.setText(flightResult.getGate());
        // A switch on a String needs a non-null flag. Flags "2" and "4" share the cancel style and
        // "0" and "1" share the go style. "3" and any other value use the plan style, and "5"
        // alone uses its own.
        switch (flightResult.getFlightStatusFlag()) {
            case "2":
                tv_un_normal_flight_delay_or_cancel_reason.setTextColor(ContextCompat.getColor(this, R.color.col_uncertain));
                tv_un_normal_flight_delay_or_cancel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_un_normal_cancel_color));
                break;
            case "0":
                tv_un_normal_flight_delay_or_cancel_reason.setTextColor(ContextCompat.getColor(this, R.color.col_secondary));
                tv_un_normal_flight_delay_or_cancel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_un_normal_go_color));
                break;
            case "1":
                tv_un_normal_flight_delay_or_cancel_reason.setTextColor(ContextCompat.getColor(this, R.color.col_secondary));
                tv_un_normal_flight_delay_or_cancel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_un_normal_go_color));
                break;
            case "3":
                tv_un_normal_flight_delay_or_cancel_reason.setTextColor(ContextCompat.getColor(this, R.color.col_font_data));
                tv_un_normal_flight_delay_or_cancel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_un_normal_plan_color));
                break;
            case "4":
                tv_un_normal_flight_delay_or_cancel_reason.setTextColor(ContextCompat.getColor(this, R.color.col_uncertain));
                tv_un_normal_flight_delay_or_cancel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_un_normal_cancel_color));
                break;
            case "5":
                tv_un_normal_flight_delay_or_cancel_reason.setTextColor(ContextCompat.getColor(this, R.color.col_font_cabin));
                tv_un_normal_flight_delay_or_cancel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_un_normal_A_color));
                break;
            default:
                tv_un_normal_flight_delay_or_cancel_reason.setTextColor(ContextCompat.getColor(this, R.color.col_font_data));
                tv_un_normal_flight_delay_or_cancel.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_un_normal_plan_color));
                break;
        }
    }


    @Override
    public void showTicketRefund(TicketRefundBean bean) {
        // Hands the loaded refund bean straight to the segment selection screen.
        RefundSelectSengmentActivity.launch(this, bean);
    }


    @Override
    public void showMileageRefundPerson(MileageRefundPersonModel refundPersonModel) {
        // Only the first ticket info is selected, so the list must not be empty, because get(0)
        // throws on an empty list.
        List<MileageRefundPersonModel.RefundTicketInfosBean> selectCabins = new ArrayList<>();
        MileageRefundPersonModel.RefundTicketInfosBean refundTicketInfosBean = refundPersonModel.getRefundTicketInfos().get(0);
        selectCabins.add(refundTicketInfosBean);
        // Both counts are reset before counting, so the result describes just the one selected
        // ticket. Type "ADT" gives adult 1 and child 0, and any other type gives adult 0 and child
        // 1.
        refundPersonModel.setAdtCount(0);
        refundPersonModel.setChdCount(0);
        if ("ADT".equals(refundTicketInfosBean.getTicketType())) {
            refundPersonModel.setAdtCount(refundPersonModel.getAdtCount() + 1);
        } else {
            refundPersonModel.setChdCount(refundPersonModel.getChdCount() + 1);
        }
        refundPersonModel.setSelectRefundTicketInfos(selectCabins);

        MileageRefundSelectSengmentActivity.start(this, refundPersonModel);
    }

    @Override
    public void showMileageChangeDate(MileageChangeDateAvailabilityModel data) {
        // Opens the mileage change calendar with the loaded availability, passing true and "0".
        MileageChangeDateCalenderActivity.start(this, data, true, "0");
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the superclass setup falls inside the traced
        // span, and the end hook runs only after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then returns the superclass result unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start follow the same pattern: a begin hook before the super call
        // and an end hook after it.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The state monitor is told about the stop before the superclass handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
