/*
 * Shows one passenger's flight and compensation items and lets them claim every claimable item.
 * start fetches a CompensateInfoModel, stamps the trip-request flag on it and opens the screen
 * with the model as an intent extra. handleIntent reads the model back and sets up the presenter,
 * toolbar, terms link, list and checkbox. refreshData fills the flight and passenger views and
 * decides whether the claim button is enabled. A claim passes through onGetAllClick's checks and a
 * confirm dialog, then checkCompensation submits through the presenter, offers a wallet or bank
 * step, or sends a cancellation to a redirect request.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.net.BaseErrorObserver;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.compensate.DialogCompensateTipFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;
import com.zalnolia.talrarix.model.compensate.CompensateInfoModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.personcenter.service_compensate.adapter.ServiceCompensateAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.compensate.util.CompensateRequestBuilder;

import app.compensate.ui.CompensateHistoryListView;

import app.compensate.CompensateHistoryPresenter;

import java.util.ArrayList;

import app.user.UserSession;

import app.api.ServiceApi;

/**
 * 确认赔偿页
 * 1、展示航班信息
 * 2、展示赔偿列表
 * 3、申领操作
 */
@NBSInstrumented
public class ServiceCompensateDetailActivity extends MvpBaseActivity<CompensateHistoryPresenter> implements CompensateHistoryListView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tv_flight_information)
    TextView tvFlightInformation;// 航班  ;

    @BindView(R.id.tv_ticket_number)
    TextView tvTicketNumber;
    @BindView(R.id.tv_departure_time)
    TextView tvDepartureTime;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_departure_airport)
    TextView tvDepartureAirport; // 出发机场，航站楼 ;
    @BindView(R.id.tv_arrive_airport)
    TextView tvArriveAirport; // 到达机场，航站楼 ;
    @BindView(R.id.tv_flight_time)
    TextView tvFlightTime; // 飞行时间 ;

    @BindView(R.id.tv_passenger_name)
    TextView tvPassengerName; // 旅客名字;
    @BindView(R.id.tv_passenger_type)
    TextView tvPassengerType; // 旅客类型;
    /**
     * The title comes from the credential type and the number is shown with its middle masked.
     */
    @BindView(R.id.tl_id_card)
    TitleContentLayout tlIdCard; // 根据证件类型展示证件号码 ;
    /**
     * Shows the signed-in member's card number, masked and prefixed with "CA ", as set in
     * refreshData.
     */
    @BindView(R.id.tl_mwd_id_card)
    TitleContentLayout tlMwdIdCard;
    @BindView(R.id.cb_rules)
    CheckBox cbRules;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.btn_get_all)
    AirButton btnGetAll;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_compensate_tile)
    TextView tvCompensateTile;

    /**
     * Model received from start through the intent. refreshData, the claim checks, the flight tip
     * and showError all read it, so it must be set before any of them runs.
     */
    private CompensateInfoModel compensateInfo;
    /**
     * Created once in handleIntent; refreshData only hands it the compensation list.
     */
    private ServiceCompensateAdapter adapter;

    /**
     * Toggling the terms box only calls onContentChanged; the checked state itself is read later,
     * when the claim button is pressed.
     */
    private void onRulesCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        onContentChanged();
    }

    /**
     * Confirm action of the dialog opened in onGetAllClick; it continues with the model stored on
     * the activity, not with anything taken from the dialog.
     */
    private void onConfirmSubmit(AlertDialog dialog) {
        checkCompensation(compensateInfo);
    }

    /**
     * Claim button handler. It refuses until the terms box is ticked, then requires a chosen
     * method on each claimable item that offers a choice, and only then asks for confirmation.
     */
    private void onGetAllClick(View view) {
        if (!cbRules.isChecked()) {
            ToastUtils.showTextToast(getString(R.string.mf_please_select_the_items_below_i_have_read_and_agreed_to_the_relevant_terms));
            return;
        }
        // An item with claimFlag "1" and ifShowDescentFlag "0" must have selectCompensationInfo
        // set. checkCompensation reads that object's type directly, so this loop is its
        // precondition.
        for (CompensateInfoModel.CompensationListBean bean : compensateInfo.compensationList) {
            if (StringUtils.contentEquals2(bean.claimFlag, "1")
                    && StringUtils.contentEquals2(bean.ifShowDescentFlag, "0")
                    && bean.selectCompensationInfo == null) {
                ToastUtils.showTextToast(getString(R.string.mf_please_choose_a_compensation_method));
                return;
            }
        }
        final ServiceCompensateDetailActivity activity = this;
        // Only the mf_confirm2 button is given an action, and that action is onConfirmSubmit.
        DialogUtils.showColoredDialog(self(), null,
                -1, getString(R.string.mf_migrate_priority_choose),
                -1, getString(R.string.mf_cancel),
                -1, null, getString(R.string.mf_confirm2),
                -1, alertDialog -> activity.onConfirmSubmit(alertDialog));

    }

    /**
     * Loads the compensation data for the given passenger and trip, and opens this screen only
     * when the load succeeds. tripRequest is copied onto the model because showError later picks
     * its page name from it.
     */
    public static void start(AppCompatActivity activity, String firstName, String name, String startPoint, String endPoint, String tripRequest) {
        ServiceApi.getInstance().getEvReceiveActivateInfo(activity, firstName, name, startPoint, endPoint, tripRequest, new BaseErrorObserver<CompensateInfoModel>(true, true) {
            @Override
            public void onSuccess(CompensateInfoModel data) {
                data.isTripRequest = tripRequest;
                Intent intent = new Intent(activity, ServiceCompensateDetailActivity.class);
                // This key must match the one handleIntent reads back.
                intent.putExtra("compensateInfoModel", data);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created here, so every later presenter call depends on this method
        // having run first.
        presenter = new CompensateHistoryPresenter();
        compensateInfo = (CompensateInfoModel) IntentUtils2.getSerializableExtra(getIntent(), "compensateInfoModel");
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.mf_compensation_list));
        final ServiceCompensateDetailActivity activity = this;
        // The terms sentence embeds the important-information text as a blue link, and tapping the
        // link opens showFlightTip.
        TextLinkUtils.getInstance().setLinkText(self(), tvRules,
                getString(R.string.mf_read_through_and_agree_to_above_terms, getString(R.string.mf_important_information)),
                R.color.blue_007bff, false, activity::showFlightTip);
        adapter = new ServiceCompensateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        cbRules.setOnCheckedChangeListener((buttonView, isChecked) -> activity.onRulesCheckedChanged(buttonView, isChecked));
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void refreshData() {
        // Relies on the adapter and compensateInfo set in handleIntent. The same list is scanned
        // again below to count the claimable items.
        adapter.setData2(compensateInfo.compensationList);
        tvFlightInformation.setText(TextBuilderUtils.fromAirlineIcon(compensateInfo.flightCode)
                .setText(compensateInfo.flightCode)
                .setText(StringUtils.isNotEmpty(compensateInfo.cabinName) ? " | " + compensateInfo.cabinName : "")
                .build()
        );
        tvTicketNumber.setText(getString(R.string.mf_compensate_tip5) + " " + compensateInfo.ticketCode);
        tvDepartureTime.setText(compensateInfo.departureTime);
        tvArriveTime.setText(compensateInfo.arrivalTime);
        // Airport codes are turned into display names through the app config, and the terminal
        // string is appended with no separator.
        tvDepartureAirport.setText(AppConfigHolder.getAppConfig().getAirportName(compensateInfo.departureAirport) + compensateInfo.departureTerminal);
        tvArriveAirport.setText(AppConfigHolder.getAppConfig().getAirportName(compensateInfo.arriveAirport) + compensateInfo.arrivalTerminal);
        // DateUtils formats the day difference between the departure and arrival dates for the
        // tvDays label.
        tvDays.setText(DateUtils.formatDayDifference(self(), compensateInfo.departureDate, compensateInfo.arrivalDate));
        tvFlightTime.setText(compensateInfo.fligtTimeHour);

        tvPassengerName.setText(compensateInfo.name);
        // The passenger type is always hidden on this screen.
        tvPassengerType.setVisibility(View.GONE);
        tlIdCard.setTitleAndContent(AppConfigHolder.getAppConfig().getCredentialName(compensateInfo.credentialType),
                TextHelper.maskMiddle(compensateInfo.credentialNum));
        tlMwdIdCard.setTitleAndContent(getString(R.string.mf_member_card_number), "CA " + TextHelper.maskMiddleDigits(UserSession.getZiYinNo()));

        // An item counts as claimable when claimFlag is "1" and ifShowDescentFlag is "0" or "1". i
        // counts these items, hasType3 marks a "0" item and hasDescentFlag marks a "1" item. For
        // two items (1,0) and (1,1), both flags are set and i is 2.
        boolean hasType3 = false;
        boolean hasDescentFlag = false;
        int i = 0;
        for (CompensateInfoModel.CompensationListBean bean : compensateInfo.compensationList) {
            if (StringUtils.contentEquals2(bean.claimFlag, "1")
                    && StringUtils.equalsAny(bean.ifShowDescentFlag, "0", "1")) {
                if (StringUtils.contentEquals2(bean.ifShowDescentFlag, "0")) {
                    hasType3 = true;
                } else if (StringUtils.contentEquals2(bean.ifShowDescentFlag, "1")) {
                    hasDescentFlag = true;
                }
                i++;
            }
        }

        // Both kinds of item give the whole-amount title and only "1" items give the unavailable
        // title. Anything else, including no claimable items at all, gives the available title.
        if (hasType3 && hasDescentFlag) {
            tvCompensateTile.setText(R.string.mf_compensation_amount_the_whole_of_available_and_unavailable);
        } else if (hasDescentFlag) {
            tvCompensateTile.setText(R.string.mf_compensation_amount_unavailable);
        } else {
            tvCompensateTile.setText(R.string.mf_compensation_amount_available);
        }

        // 如果可赔偿则《提交》
        btnGetAll.setEnabled(i > 0);
        final ServiceCompensateDetailActivity activity = this;
        // Set on every refresh, replacing any earlier listener on the button.
        btnGetAll.setOnClickListener(activity::onGetAllClick);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.aty_service_compensate_detail;
    }

    /**
     * Sorts the claimable items into three kinds. hasType3 means a "0" item whose chosen method
     * type is "3", hasMFStatus means a "0" item with any other type, and hasDescentFlag means a
     * "1" item. With neither hasType3 nor hasDescentFlag, the claim goes straight to the
     * presenter.
     */
    private void checkCompensation(CompensateInfoModel compensateInfoModel) {
        boolean hasType3 = false;
        boolean hasDescentFlag = false;
        boolean hasMFStatus = false;
        for (CompensateInfoModel.CompensationListBean bean : compensateInfoModel.compensationList) {
            if (StringUtils.contentEquals2(bean.claimFlag, "1")) {
                if (StringUtils.contentEquals2(bean.ifShowDescentFlag, "0")) {
                    if (StringUtils.contentEquals2(bean.selectCompensationInfo.type, "3")) {
                        hasType3 = true;
                    } else {
                        hasMFStatus = true;
                    }
                } else if (StringUtils.contentEquals2(bean.ifShowDescentFlag, "1")) {
                    hasDescentFlag = true;
                }
            }
        }
        if (hasType3 || hasDescentFlag) {
            // When talrarixWalletFlag is "1", a wallet message is shown and the claim is submitted
            // on confirm. Otherwise a dialog offers the next step or cancellation.
            if (StringUtils.contentEquals2("1", compensateInfoModel.talrarixWalletFlag)) {
                final String msg;
                // Picks the wallet message: both kinds give sub-item 4, type 3 alone gives
                // sub-item 2, and descent items alone give sub-item 3.
                if (hasType3 && hasDescentFlag) {
                    msg = getString(R.string.mf_compensate_tip_wallet_sub_item_4);
                } else if (hasType3) {
                    msg = getString(R.string.mf_compensate_tip_wallet_sub_item_2);
                } else {
                    msg = getString(R.string.mf_compensate_tip_wallet_sub_item_3);
                }
                DialogUtils.showDialogWithoutTitle(self(), msg, dialog -> submitCompensate(compensateInfoModel, dialog));
            } else {
                final String title2;
                // The dialog title follows the same three-way split as the wallet message above.
                if (hasType3 && hasDescentFlag) {
                    title2 = getString(R.string.mf_wallet_account_title);
                } else if (hasType3) {
                    title2 = getString(R.string.mf_wallet_account_title2);
                } else {
                    title2 = getString(R.string.mf_wallet_account_title3);
                }
                final ServiceCompensateDetailActivity activity = this;
                // goBank is false only when descent items appear without type 3. Type 3 alone, or
                // type 3 with descent, opens the bank page. Descent alone falls through to the
                // hasMFStatus check in goBankOrSubmit.
                final boolean goBank = !hasDescentFlag || hasType3;
                // Copied into a final local because a lambda cannot capture hasMFStatus, which is
                // reassigned in the loop.
                final boolean finalHasMFStatus = hasMFStatus;
                // The next-step button runs goBankOrSubmit, and the mf_cancel2 action opens the
                // cancel confirmation.
                DialogUtils.showColoredDialog(self(), "",
                        -1, title2,
                        -1, getString(R.string.mf_next_step),
                        -1, dialog -> activity.goBankOrSubmit(goBank, compensateInfoModel, finalHasMFStatus, dialog),
                        getString(R.string.mf_cancel2), -1,
                        dialog -> showCancelDialog(dialog));
            }
        } else {
            // No wallet or bank step is needed, so the claim parameters go directly to
            // queryHistory.
            CompensateHistoryPresenter presenter = this.presenter;
            presenter.queryHistory(CompensateRequestBuilder.buildCompensateParams(compensateInfoModel));
        }
    }

    /**
     * Confirm action of the wallet message; it builds the same parameters as the direct path.
     */
    private void submitCompensate(CompensateInfoModel compensateInfoModel, AlertDialog dialog) {
        CompensateHistoryPresenter presenter = this.presenter;
        presenter.queryHistory(CompensateRequestBuilder.buildCompensateParams(compensateInfoModel));

    }

    /**
     * When goBank and hasMFStatus are both false, nothing is sent and the screen stays as it is.
     */
    private void goBankOrSubmit(boolean goBank, CompensateInfoModel compensateInfoModel, boolean hasMFStatus, AlertDialog dialog) {
        if (goBank) {
            CompensateBankActivity.start(this, CompensateRequestBuilder.buildCompensateParams(compensateInfoModel), true);
        } else if (hasMFStatus) {
            CompensateHistoryPresenter presenter = this.presenter;
            presenter.queryHistory(CompensateRequestBuilder.buildCompensateParams(compensateInfoModel));
        }
    }

    private void submitRequest() {
        presenter.requestRedirect();
    }

    /**
     * Asks for a second confirmation before cancelling; confirming calls submitRequest, which asks
     * the presenter for a redirect.
     */
    private void showCancelDialog(AlertDialog dialog) {
        final String content = getString(R.string.mf_cancel_compensate_title);
        final ServiceCompensateDetailActivity activity = this;
        DialogUtils.showAlertWithCallback(this,
                new DialogInfoModel(getString(R.string.mf_compensate_cash), true,
                        content, getString(R.string.mf_sure_for_sure2)),
                () -> activity.submitRequest()
        );
    }

    /**
     * Fills the tip template with the first three dash-separated parts of flightDate, then the
     * flight code, passenger name and ticket number. flightDate must have at least three parts for
     * the array reads.
     */
    private void showFlightTip(String text) {
        String tip = getString(R.string.mf_center_avicanalcombr_allowed_to_provide_compensation_materials);
        String[] dateList = compensateInfo.flightDate.split("-");
        tip = String.format(tip, dateList[0], dateList[1], dateList[2], compensateInfo.flightCode,
                compensateInfo.name, compensateInfo.ticketCode);
        DialogCompensateTipFragment.showTip(self(), tip);
    }

    /**
     * Presenter callback. It records an analytics event, then opens the given URL in a web page
     * whose name ends in _Travel when isTripRequest is "1" and in _Query otherwise.
     */
    @Override
    public void showError(String elveLixUrl) {
        AnalyticsUtils.trackEventAsync("QBKEY6");
        String actName = TextHelper.contentEquals3(compensateInfo.isTripRequest, "1") ? "ServiceCompensateDetailActivity_Travel" : "ServiceCompensateDetailActivity_Query";
        WebViewActivity.start(this, new WebViewModel(elveLixUrl, true, actName));
    }

    /**
     * Presenter callback carrying the history list; it moves on to the success screen.
     */
    @Override
    public void showHistory(ArrayList<CompensateHisDetailModel> list) {
        ServiceCompensateSuccessActivity.start(this, list);
    }

    /**
     * This and the lifecycle overrides below place each super call between instrumentation calls.
     * onCreate starts tracing before super runs, so creation falls inside the trace.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
