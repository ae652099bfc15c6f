/*
 * Shows one flight connection, from an inbound to an outbound flight, using a
 * TravelStarAllianceTransferModel passed in as the "data" extra. handleIntent creates an
 * EmptyPresenter, sets up the toolbar with a share icon and a blank title, and stores the model.
 * If the model is present, handleIntent calls showTransfer. showTransfer fills the connection and
 * walking times, the optional card, and the flight and gate details, then reveals ll_parent and
 * logs a view event. Clicks either share a capture of the toolbar and ll_parent, show an alert, or
 * open the card URL held in transferModel.
 */
package com.zalnolia.talrarix.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.model.base.ShareModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.travel.TravelStarAllianceTransferModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.travel.EmptyPresenter;

@NBSInstrumented
public class TravelStarAllianceTransferActivity extends MvpBaseActivity<EmptyPresenter> {
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    /**
     * Revealed only by showTransfer, and also handed to ShareModel with the toolbar as the content
     * to share.
     */
    @BindView(R.id.ll_parent)
    public View ll_parent;
    @BindView(R.id.iv_top_icon)
    ImageView iv_top_icon;
    @BindView(R.id.iv_start_bg)
    ImageView iv_start_bg;
    @BindView(R.id.tv_transfer_time)
    TextView tv_transfer_time;
    @BindView(R.id.tv_transfer_walk_time)
    TextView tv_transfer_walk_time;
    @BindView(R.id.tv_transfer_from)
    TextView tv_transfer_from;
    @BindView(R.id.tv_transfer_from_tag)
    TextView tv_transfer_from_tag;
    @BindView(R.id.tv_transfer_from_time)
    TextView tv_transfer_from_time;
    @BindView(R.id.tv_transfer_from_state)
    TextView tv_transfer_from_state;
    @BindView(R.id.tv_transfer_from_time_plan)
    TextView tv_transfer_from_time_plan;
    @BindView(R.id.tv_transfer_arr)
    TextView tv_transfer_arr;
    @BindView(R.id.tv_transfer_arr_houji)
    TextView tv_transfer_arr_houji;
    @BindView(R.id.tv_transfer_to)
    TextView tv_transfer_to;
    @BindView(R.id.tv_transfer_to_tag)
    TextView tv_transfer_to_tag;
    @BindView(R.id.tv_transfer_to_time)
    TextView tv_transfer_to_time;
    @BindView(R.id.tv_transfer_to_state)
    TextView tv_transfer_to_state;
    @BindView(R.id.tv_transfer_to_time_plan)
    TextView tv_transfer_to_time_plan;
    @BindView(R.id.tv_transfer_dep)
    TextView tv_transfer_dep;
    @BindView(R.id.tv_transfer_dep_houji)
    TextView tv_transfer_dep_houji;
    @BindView(R.id.group_card)
    Group group_card;
    @BindView(R.id.tv_transfer_card_time)
    TextView tv_transfer_card_time;
    @BindView(R.id.tv_transfer_card_title)
    TextView tv_transfer_card_title;
    @BindView(R.id.tv_star_alliance_transfer_title_bottom)
    AirTextView tv_star_alliance_transfer_title_bottom;
    @BindView(R.id.tv_tv_transfer_center)
    AirTextView tv_tv_transfer_center;
    @BindView(R.id.tv_transfer_tag)
    TextView tv_transfer_tag;
    @BindView(R.id.tv_dep_gate_time)
    TextView tv_dep_gate_time;
    @BindView(R.id.tv_arr_gate_time)
    TextView tv_arr_gate_time;

    /**
     * Written by both handleIntent and showTransfer, and read by the card click handler to get the
     * card URL.
     */
    private TravelStarAllianceTransferModel transferModel;

    @Override
    protected void handleIntent(Intent intent) {
        presenter = new EmptyPresenter();
        presenter.attachView(this);
        ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back,
                iv_toolbar_right, 2131232775, tv_toolbar_title, "");
        TravelStarAllianceTransferModel model = (TravelStarAllianceTransferModel)
                intent.getSerializableExtra("data");
        transferModel = model;
        // When the "data" extra is missing, nothing is filled in and this class never makes
        // ll_parent visible.
        if (model == null) {
            return;
        }
        showTransfer(model);
    }

    @Override
    protected int getLayoutId4() {
        return 2131560748;
    }

    /**
     * Puts the model under "data", the key handleIntent reads.
     */
    public static void start(Context context, TravelStarAllianceTransferModel model) {
        context.startActivity(new Intent(context, TravelStarAllianceTransferActivity.class)
                .putExtra("data", model));

    }

    /**
     * "U" and "R" get their own strings, and every other code gets the default string. A null code
     * throws NullPointerException, as any switch on a String does.
     */
    private String getConnectionStationText(String connectionStation) {
        switch (connectionStation) {
            case "U":
                return getString(2131824463);
            case "R":
                return getString(2131824464);
            default:
                return getString(2131824462);
        }
    }

    /**
     * Maps the inbound time indicator: "S" and "E" get their own strings, and any other non-null
     * value gets the default. Null throws, like any String switch.
     */
    public String getInboundStateText(String indicator) {
        switch (indicator) {
            case "S":
                return getString(2131822693);
            case "E":
                return getString(2131826313);
            default:
                return getString(2131824350);
        }
    }

    /**
     * Same codes as getInboundStateText, but each maps to the outbound string.
     */
    public String getOutboundStateText(String indicator) {
        switch (indicator) {
            case "S":
                return getString(2131822695);
            case "E":
                return getString(2131826315);
            default:
                return getString(2131824352);
        }
    }

    /**
     * Enter and exit instrumentation wrap the whole switch, so the exit call runs after every
     * case, including ids that match nothing.
     */
    @OnClick({R.id.iv_toolbar_right, 2131363610, 2131368048})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_toolbar_right:
                AirRouter.shareSimple(this, ShareModel.create(toolbar, ll_parent).hasWXWBEmail());
                break;
            case 2131363610:
                DialogUtils.showAlertMessage(this, getString(2131824468));
                break;
            case 2131368048: {
                // opens the transfer card page
                WebViewActivity.startWithUrl(this, transferModel.getExpressConnectionCardURL());
            }
            break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A blank or null card URL returns before group_card is touched, so its visibility stays as
     * the layout sets it. Otherwise the group is shown with the validity range formatted from
     * validFrom and validTo.
     */
    public void showCard(TravelStarAllianceTransferModel model) {
        if (TextHelper.isBlankOrNull(model.getExpressConnectionCardURL())) {
            return;
        }
        group_card.setVisibility(View.VISIBLE);
        tv_transfer_card_time.setText(String.format(getString(2131826091),
                model.getValidFrom(),
                model.getValidTo()));
        tv_transfer_card_title.setText(2131824465);
    }


    /**
     * Fills the title with both flight numbers, the from and to lines, the transfer airport, the
     * state labels, times, gates and terminals. Airport names come from AppConfigHolder, looked up
     * by station code.
     */
    public void showFlightInfo(TravelStarAllianceTransferModel model) {
        tv_toolbar_title.setText(String.format(getString(2131824471),
                model.getInboundFlightNumber(),
                model.getOutboundFlightNumber()));

        String from = getString(2131824473,
                TextHelper.emptyIfBlank(model.getInboundFlightNumber()),
                AppConfigHolder.getInstance().getAirportName(model.getUplineStation()));
        // In an English locale the station code is appended in parentheses, so for upline station
        // "ABC" the from line ends in "(ABC)".
        if (LocaleUtils.isEnglishLocale()) {
            from += "(" + model.getUplineStation() + ")";
        }
        tv_transfer_from.setText(from);
        String to = getString(2131821957,
                TextHelper.emptyIfBlank(model.getOutboundFlightNumber()),
                AppConfigHolder.getInstance().getAirportName(model.getDestinationStation()));
        if (LocaleUtils.isEnglishLocale()) {
            to += "(" + model.getDestinationStation() + ")";
        }
        tv_transfer_to.setText(to);
        // Airport name of the connection station followed by its terminal; prefixSpace supplies
        // the separating space before the terminal.
        tv_tv_transfer_center.setText(AppConfigHolder.getInstance().getAirportName(model.getConnectionStation()) +
                TextHelper.prefixSpace(model.getConnectionStationTerminal()));
        tv_transfer_from_state.setText(getInboundStateText(model.getInboundFlightTimeIndicator()));
        tv_transfer_to_state.setText(getOutboundStateText(model.getOutboundFlightTimeIndicator()));
        // The planned-time fields are always cleared here, so no planned time is shown.
        tv_transfer_from_time_plan.setText("");
        tv_transfer_to_time_plan.setText("");

        // Each tag is a label, then a newline, then the time reformatted by DateUtils after being
        // read with the pattern yyyy-MM-dd HH:mm:ss.
        tv_transfer_from_tag.setText(getString(2131825911)
                + "\n" + DateUtils.formatLocalizedDate(model.getInboundFlightArrivalTime(), "yyyy-MM-dd HH:mm:ss"));
        tv_transfer_to_tag.setText(getString(2131825911) + "\n"
                + DateUtils.formatLocalizedDate(model.getOutboundFlightDepartureTime(), "yyyy-MM-dd HH:mm:ss"));

        // Characters 11 to 15 are the HH:mm part of a value shaped yyyy-MM-dd HH:mm:ss, so only
        // the clock time is shown.
        tv_transfer_from_time.setText(TextHelper.safeSubstring(model.getInboundFlightArrivalTime(), 11, 16));
        tv_transfer_to_time.setText(TextHelper.safeSubstring(model.getOutboundFlightDepartureTime(), 11, 16));
        // Each blank gate, gate-update time or terminal value below falls back to the same
        // placeholder string.
        tv_transfer_arr.setText(TextHelper.fallbackIfBlank(model.getInboundFlightGate(), getString(2131821718)));
        tv_transfer_dep.setText(TextHelper.fallbackIfBlank(model.getOutboundFlightGate(), getString(2131821718)));

        tv_dep_gate_time.setText(getString(2131823379) + "\n" + TextHelper.fallbackIfBlank(model.getOutGateUpdatedTime(), getString(2131821718)));
        tv_arr_gate_time.setText(getString(2131822567) + "\n" + TextHelper.fallbackIfBlank(model.getInGateUpdatedTime(), getString(2131821718)));

        tv_transfer_arr_houji.setText(TextHelper.fallbackIfBlank(model.getInTerminal(), getString(2131821718)));
        tv_transfer_dep_houji.setText(TextHelper.fallbackIfBlank(model.getOutTerminal(), getString(2131821718)));
    }

    /**
     * The available connection time, given in minutes, is formatted as days, hours and minutes. A
     * blank walking time shows the placeholder instead. The bottom title and colour theme come
     * from the station and status codes.
     */
    public void showTransferTime(TravelStarAllianceTransferModel model) {
        tv_transfer_time.setText(
                DateUtils.formatMinutesDhm(model.getAvailableConnectionTime()));
        tv_transfer_walk_time.setText(TextHelper.isBlankOrNull(model.getWalkingTime()) ?
                getString(2131821718) : DateUtils.formatMinutesDhmInt(model.getWalkingTime()));
        tv_star_alliance_transfer_title_bottom.setText(getConnectionStationText(model.getConnectionStation()));
        setStatusTheme(model.getConnectionStatus());
    }

    /**
     * Stores the model before filling the views, so the card click handler uses the one last
     * shown. ll_parent becomes visible only after every field is filled, and the analytics event
     * comes last.
     */
    public void showTransfer(TravelStarAllianceTransferModel model) {
        transferModel = model;
        showTransferTime(model);
        showCard(model);
        showFlightInfo(model);
        ll_parent.setVisibility(View.VISIBLE);
        AnalyticsEvents.trackStarAllianceTransferView(model, null);
    }

    /**
     * Status codes "A", "R" and "U" each set the background, top icon and tag background together.
     * Any other status leaves the layout defaults, and a null status throws.
     */
    public void setStatusTheme(String status) {
        switch (status) {
            case "A":
                iv_start_bg.setImageResource(2131234510);
                iv_top_icon.setImageResource(2131234509);
                tv_transfer_tag.setBackgroundResource(2131231389);
                break;
            case "R":
                iv_start_bg.setImageResource(2131234514);
                iv_top_icon.setImageResource(2131234513);
                tv_transfer_tag.setBackgroundResource(2131231391);
                break;
            case "U":
                iv_start_bg.setImageResource(2131234512);
                iv_top_icon.setImageResource(2131234511);
                tv_transfer_tag.setBackgroundResource(2131231390);
                break;
            default:
                break;
        }
    }

    /**
     * Tracing starts before super.onCreate and its end marker follows it; the other lifecycle
     * overrides wrap their super calls with begin and end markers in the same way, with onStart
     * and onStop reporting to the state monitor.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
