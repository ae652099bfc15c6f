/*
 * Lets a signed-in member pick travelling passengers from their saved list and hands the choice
 * back to the caller as the "opportunity" result extra. Pages of saved passengers are fetched on
 * background threads and passed to messageHandler, which adds them to the adapter on the main
 * thread and re-marks rows already in selectedPassengers. Taps toggle a row's "checked" flag and
 * keep selectedPassengers in step through updateSelectedPassengers. Long presses delete a
 * passenger, and the edit button opens an edit screen whose result reloads the list. Confirm runs
 * checkOpportunities, then proceedWithPassengers, then confirmSelection and returnOpportunities,
 * and any of these can stop early with an alert.
 */
package com.neu.airchina.bookticket;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.bookticket.adapter.BookOpportunityAdapter;
import com.neu.airchina.common.JsonUtils;
import com.neu.airchina.common.StringUtil;
import com.neu.airchina.common.ValidateUtil;
import com.neu.airchina.common.WlRequestHelper;
import com.neu.airchina.common.SerializableMap;
import com.neu.airchina.common.EventTracker;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.ToastUtil;
import com.neu.airchina.common.UserManager;
import com.neu.airchina.common.format.MessageFormatterBuilder;
import com.neu.airchina.common.format.NameFormatter;
import com.neu.airchina.common.AppConstants;
import com.neu.airchina.common.DateUtils;
import com.neu.airchina.common.DialogUtils;
import com.neu.airchina.memberservice.opportunity.AddDomesticOppActivity;
import com.neu.airchina.memberservice.opportunity.AddOverSeasOppActivity;
import com.neu.airchina.memberservice.EditDemesticOppActivity;
import com.neu.airchina.memberservice.opportunity.EditOverSeasOppActivity;
import com.neu.talrarix.model.UserInfo;
import app.base2.BaseStub;
import com.zalnolia.talrarix.R;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

@NBSInstrumented
public class BookingOpportunityActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Request codes for the add and edit screens. onActivityResult does not tell them apart: any
     * child that returns RESULT_OK triggers a full reload.
     */
    private static final int REQUEST_ADD_DOMESTIC = 1;
    private static final int REQUEST_ADD_OVERSEAS = 2;
    private static final int REQUEST_EDIT_DOMESTIC = 3;
    private static final int REQUEST_EDIT_OVERSEAS = 4;
    /**
     * Sent as "pageSize" with every query. A page with fewer rows than this is taken as the last
     * page.
     */
    private static final int MAX_PASSENGERS_PER_PAGE = 10;
    /**
     * "what" codes posted to messageHandler by the load and delete callbacks. The success path of
     * a load does not post MSG_PASSENGERS_LOADED; it calls handleMessage directly from a posted
     * Runnable.
     */
    private static final int MSG_EMPTY_LIST = 5;
    private static final int MSG_PASSENGERS_LOADED = 101;
    private static final int MSG_DELETE_SUCCESS = 103;
    private static final int MSG_DELETE_FAILED = 104;
    private static final int MSG_LOAD_FAILED = 202;
    private BookOpportunityAdapter adapter;
    public NBSTraceUnit traceUnit;
    /**
     * Passengers picked so far, matched by passengerId across pages and reloads. It is seeded from
     * the "listsel" extra and changed only through updateSelectedPassengers.
     */
    private List<Map<String, Object>> selectedPassengers = new ArrayList<>();
    /**
     * Snapshot of the selection passed in by the caller. onBackPressed uses it to spot changes,
     * and returnOpportunities uses it to set isOpportunityInfoNotEdit.
     */
    private List<Map<String, Object>> originalPassengers = new ArrayList<>();
    /**
     * Comes from the "flag" extra. "0" opens AddDomesticOppActivity and queries with type "1"; any
     * other value opens the overseas screen and queries with type "2".
     */
    private String travelType = "0";
    private NameFormatter nameFormatter = null;
    /**
     * Paging state echoed back to the passenger query. It starts at "-1" and page "0", and
     * onActivityResult restores both before reloading.
     */
    private String totalRows = "-1";
    private int currentPage = 0;
    /**
     * Bumped on every reload. A load success that was started under an older value is dropped, so
     * rows from before the reload cannot be appended to the fresh list.
     */
    private int loadGeneration = 0;

    @Override
    protected void initOther() {
        pageName = "常用乘机人页面";
        tcPageName = "0510";
    }

    @Override
    protected void initView() {
        // The title bar is the action bar's custom view. Its left layout acts as back and its
        // right text view acts as confirm, and onClick routes both by view id.
        View titleBar = actionBar.getCustomView();
        TextView titleView = titleBar.findViewById(R.id.tv_actionbar_title);
        LinearLayout backButton = titleBar.findViewById(R.id.layout_actionbar_left);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        TextView confirmButton = titleBar.findViewById(R.id.tv_right);
        confirmButton.setText(getString(R.string.confirm));
        titleView.setText(getString(R.string.choice_flight_man));
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    /**
     * Built during construction on the main thread, so every message and posted Runnable runs
     * there and may touch the adapter and the selection lists. It hides the loading indicator for
     * every message type.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Results that arrive after the activity began finishing are dropped, so nothing
            // touches an adapter that is going away.
            if (isFinishing()) return;
            hideLoading();
            switch (msg.what) {
                case MSG_PASSENGERS_LOADED:
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> passengers = (List<Map<String, Object>>) msg.obj;
                    // Re-marks fetched rows whose passengerId is already selected, so check marks
                    // survive paging and reloads. Only the first row with a given id in the page
                    // is marked.
                    if (selectedPassengers != null && selectedPassengers.size() > 0) {
                        for (int i = 0; i < selectedPassengers.size(); i++) {
                            String passengerId = StringUtil.toStr(selectedPassengers.get(i).get("passengerId"));
                            for (int j = 0; j < passengers.size(); j++) {
                                Map<String, Object> passenger = passengers.get(j);
                                if (passengerId.equals(StringUtil.toStr(passenger.get("passengerId")))) {
                                    passenger.put("checked", "1");
                                    break;
                                }
                            }
                        }
                    }
                    // Example: a page of 7 rows is below the page size of 10, so load-more is
                    // switched off and the end footer shown. A full page of 10 leaves load-more
                    // on, so the next scroll to the bottom requests the following page.
                    if (passengers.size() < MAX_PASSENGERS_PER_PAGE) {
                        adapter.setEnableLoadMore(false);
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreComplete();
                    }
                    adapter.addData(passengers);
                    break;
                // msg.obj holds the server's message, or null when the request itself failed, in
                // which case the generic network text is shown. Paging is stopped either way.
                case MSG_LOAD_FAILED:
                    String error = (String) msg.obj;
                    if (StringUtils.isEmpty(error)) {
                        error = getString(R.string.tip_error_network);
                    }
                    ToastUtil.show(context, error);
                    adapter.setEnableLoadMore(false);
                    adapter.loadMoreEnd(true);
                    break;
                // Posted for the service's "06040001" code. With no rows loaded at all, the error
                // layout becomes the empty view; otherwise it just ends paging.
                case MSG_EMPTY_LIST:
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(R.layout.layout_opportunity_error);
                    } else {
                        adapter.setEnableLoadMore(false);
                        adapter.loadMoreEnd(true);
                    }
                    break;
                case MSG_DELETE_SUCCESS:
                    // arg1 is the row position captured at long-press time. The range check skips
                    // removal if the list has since shrunk below it, and the passenger also leaves
                    // the selection.
                    int position = msg.arg1;
                    String passengerId = (String) msg.obj;
                    if (position < adapter.getData().size()) adapter.remove(position);
                    updateSelectedPassengers(passengerId, null);
                    ToastUtil.show(context, getString(R.string.del_success));
                    break;
                case MSG_DELETE_FAILED:
                    ToastUtil.show(context, getString(R.string.del_error));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initListener() {
        EventTracker.trackEvent(context, "204020", "进入添加乘机人页面");
        // The layout is set here rather than in initView. Every findViewById below depends on this
        // call coming first.
        setContentView(R.layout.activity_booking_opportunity);
        nameFormatter = NameFormatter.create(getString(R.string.formatter1), getString(R.string.formatter2), getString(R.string.formatter3));
        findViewById(R.id.tv_add_opportunity).setOnClickListener(this);
        RecyclerView opportunityRecycle = findViewById(R.id.recycleview_opportunity);
        opportunityRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive only through messageHandler. Its edit
        // button opens the edit screen for that row.
        adapter = new BookOpportunityAdapter(null, this, new BookOpportunityAdapter.OnEditClickListener() {
            @Override
            public void onEditClick(Map<String, Object> opportunityInfo, int position, boolean isNotSettlement) {
                openEditPage(opportunityInfo, position);
            }
        });
        opportunityRecycle.setAdapter(adapter);
        opportunityRecycle.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        adapter.setLoadMoreView(new BaseStub());
        // Later pages load without the full-screen loading indicator; only the first load and
        // reloads after a child screen pass showLoading as true.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPassengers(travelType, false);
            }
        }, opportunityRecycle);
        Intent intent = getIntent();
        if (intent.hasExtra("flag")) {
            travelType = intent.getStringExtra("flag");
        }
        // Both lists start with the same map objects from the caller's "listsel" extra. A later
        // edit to a map in place is therefore seen through both lists.
        List<Map<String, Object>> listsel = (List<Map<String, Object>>) intent.getSerializableExtra("listsel");
        selectedPassengers.addAll(listsel);
        originalPassengers.addAll(listsel);
        // The "tv_choose_information" view is shown only when the caller sent no activityId. A
        // "registerType" of "2" hides the add button; loadPassengers also sends userFlag "1" in
        // that case.
        if (StringUtils.isEmpty(intent.getStringExtra("activityId"))) {
            findViewById(R.id.tv_choose_information).setVisibility(View.VISIBLE);
        }
        if ("2".equals(intent.getStringExtra("registerType"))) {
            findViewById(R.id.tv_add_opportunity).setVisibility(View.GONE);
        }
        loadPassengers(travelType, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Paging, the generation counter and the adapter contents are all reset before the
            // reload. The counter bump makes any page still in flight be ignored.
            currentPage = 0;
            totalRows = "-1";
            loadGeneration++;
            adapter.setNewData(null);
            // "selectPosition" is sent by openEditPage only for a checked row. The edited passenger
            // then replaces its selectedPassengers entry, matched by passengerId. It is ignored when -1.
            int pos = data.getIntExtra("selectPosition", -1);
            if (pos >= 0) {
                Map<String, Object> opportunityInfo = (Map<String, Object>) data.getSerializableExtra("editOpportunityInfo");
                updateSelectedPassengers(StringUtil.toStr(opportunityInfo.get("passengerId")), opportunityInfo);
            }
            loadPassengers(travelType, true);
        }
    }

    /**
     * The selection counts as unchanged when sizes match and every original passengerId occurs
     * among the new ids. A changed selection asks first: confirm runs the same
     * checks as the confirm button, and cancel leaves without a result.
     */
    @Override
    public void onBackPressed() {
        boolean isUpdate;
        // Example: original ids [A, B] and selected [B, A] count as unchanged. Selected [A, C]
        // counts as changed because B is missing, and a different size counts as changed without
        // comparing ids.
        if (selectedPassengers.size() == originalPassengers.size()) {
            List<String> newInfo = new ArrayList<>();
            for (int i = 0; i < selectedPassengers.size(); i++) {
                Map<String, Object> passenger = selectedPassengers.get(i);
                newInfo.add(StringUtil.toStr(passenger.get("passengerId")));
            }
            boolean isUpdate1 = false;
            for (int i = 0; i < originalPassengers.size(); i++) {
                Map<String, Object> oldPassenger = originalPassengers.get(i);
                if (!newInfo.contains(StringUtil.toStr(oldPassenger.get("passengerId")))) {
                    isUpdate1 = true;
                    break;
                }
            }
            isUpdate = isUpdate1;
        } else {
            isUpdate = true;
        }
        if (isUpdate) {
            DialogUtils.showConfirm(context, getString(R.string.add_not_yes), getString(R.string.add), true, new DialogUtils.DialogCallback2() {
                @Override
                public void onConfirm() {
                    // Uses the live selection list, not the checked adapter rows that the confirm
                    // button uses. checkOpportunities either finishes with a result or shows an
                    // alert and leaves the screen open.
                    List<Map<String, Object>> passengers = selectedPassengers;
                    checkOpportunities(passengers);
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Decides whether a tapped row may flip its "checked" flag. It returns with an alert when a
     * rule fails; otherwise it flips the flag, syncs selectedPassengers and redraws only that row.
     */
    private void togglePassengerCheck(Map<String, Object> passenger, int position) {
        String pwdMwd = getIntent().getStringExtra("pwdMwd");
        String childAge = getIntent().getStringExtra("childAge");
        String checked = StringUtil.toStr(passenger.get("checked"));
        boolean flag = "1".equals(checked);
        if (!StringUtils.isEmpty(pwdMwd)) {
            String passengerCredentialNo = StringUtil.toStr(passenger.get("disabledJPCredentialNo"));
            String passengerCredential = StringUtil.toStr(passenger.get("disabledJPCredential"));

            // With "pwdMwd" set, at most one passenger can be selected. A second, unselected
            // passenger is refused, while the one already selected can still be toggled.
            if (selectedPassengers.size() >= 1 && !selectedPassengers.contains(passenger)) {
                DialogUtils.showAlert(context, getString(R.string.string_beyond_passenger));
                return;
            }
            // The passenger qualifies only with a "disabledJPCredentialNo" and a
            // "disabledJPCredential" equal to the "pwdMwd" extra. The alert text depends on
            // whether that extra is "PWD".
            if (StringUtils.isEmpty(passengerCredentialNo) || !pwdMwd.equals(passengerCredential)) {
                if ("PWD".equals(pwdMwd)) {
                    DialogUtils.showAlert(context, getString(R.string.string_no_pwd));
                } else {
                    DialogUtils.showAlert(context, getString(R.string.string_no_mwd));
                }
                return;
            }
        } else if (!StringUtils.isEmpty(childAge)) {
            // With "childAge" set, only one passenger may be checked. Unchecking the selected one
            // is still allowed because flag is true for it.
            if (selectedPassengers.size() >= 1 && !flag) {
                DialogUtils.showAlert(context, getString(R.string.tip_opp_num_not_same));
                return;
            }
        }
        // For type "2" rows with a "valid" date, the later of the travel date and today is
        // compared with that date. A result of 1 only warns when checking, and the toggle still
        // goes ahead.
        if ("2".equals(passenger.get("type"))) {
            String validDate = StringUtil.toStr(passenger.get("valid"));
            if (!StringUtils.isEmpty(validDate)) {
                String travelDate = getIntent().getStringExtra("start_off_date");
                String departureDate = DateUtils.getCurrentDate(DateUtils.PATTERN_DATE);
                int expiredResult;
                if (DateUtils.compareDate(travelDate, departureDate) < 0) {
                    expiredResult = DateUtils.compareDate(departureDate, validDate);
                } else {
                    expiredResult = DateUtils.compareDate(travelDate, validDate);
                }
                if (expiredResult == 1) {
                    if (!flag) {
                        DialogUtils.showAlert(context, getString(R.string.passport_valid));
                    }
                }
            }
        }
        // Rows with credentialType "P" need both names to pass isEnglish. A credentialId of 13 or
        // more characters is refused: 12 characters pass, 13 do not.
        if ("P".equals(passenger.get("credentialType"))) {
            if (!(ValidateUtil.isEnglish(passenger.get("lastName").toString())
                    && ValidateUtil.isEnglish(passenger.get("firstName").toString()))) {
                DialogUtils.showAlert(context, getString(R.string.tip_complement_info));
                return;
            }
            String firstName = StringUtil.toStr(passenger.get("credentialId"));
            if (firstName.length() >= 13) {
                DialogUtils.showAlert(context, getString(R.string.string_p_more));
                return;
            }
        }
        setPassengerChecked(passenger, !flag);
        adapter.notifyItemChanged(position);
    }

    /**
     * Returns false for null. Otherwise every listed key must be present, because toString is
     * called on each value. "passengerType" must be empty or an integer.
     */
    private boolean isPassengerValid(Map<String, Object> passenger) {
        boolean isValid = false;
        if (passenger != null) {
            String firstName = passenger.get("firstName").toString().trim();
            String lastName = passenger.get("lastName").toString().trim();
            String passengerTypeOfSU = passenger.get("passengerType").toString().trim();
            String birthDay = passenger.get("birthDate").toString().trim();
            String frequentFlyerNumber = passenger.get("frequentlyerNO").toString().trim();
            String airlineCode = passenger.get("frequentFlyerType").toString().trim();
            // Starts true when there is no frequent-flyer number, or when one comes with its
            // "frequentFlyerType". Each check below can only turn it false.
            boolean isCompleteFF = StringUtils.isEmpty(frequentFlyerNumber) || !StringUtils.isEmpty(airlineCode);
            int passengerType = 0;
            if (!StringUtils.isEmpty(passengerTypeOfSU)) {
                passengerType = Integer.valueOf(passengerTypeOfSU);
            }
            if (StringUtils.isEmpty(lastName)) {
                isCompleteFF = false;
            }
            String phone = passenger.get("phone") == null ? "" : passenger.get("phone").toString();
            // The phone must have 7 to 15 characters. Example: 11 characters pass, while 6 or 16
            // fail, and a missing phone counts as length 0.
            if (phone.length() <= 6 || phone.length() >= 16) {
                isCompleteFF = false;
            }
            if ("P".equals(passenger.get("credentialType"))) {
                if (!StringUtils.isEmpty(firstName)) {
                    if (!(ValidateUtil.isEnglish(lastName) && ValidateUtil.isEnglish(firstName))) {
                        isCompleteFF = false;
                    }
                }
            }
            String convertedBirthDate = DateUtils.formatDate(birthDay, DateUtils.PATTERN_DATE, DateUtils.PATTERN_BIRTH);
            // Types 2 and 3 also need a birth date that DateUtils.formatDate can convert. Any
            // other type depends only on the checks above.
            if (passengerType == 2) {
                if (StringUtils.isEmpty(convertedBirthDate)) {
                    isCompleteFF = false;
                }
                isValid = isCompleteFF;
            } else if (passengerType == 3) {
                if (StringUtils.isEmpty(convertedBirthDate)) {
                    isValid = false;
                } else {
                    isValid = isCompleteFF;
                }
            } else {
                isValid = isCompleteFF;
            }
        }
        return isValid;
    }

    /**
     * Validates each passenger and sorts it into counters by type and age on the trip dates. It
     * stops at the first failure with an alert, and otherwise calls proceedWithPassengers with the
     * counts and name lists.
     */
    private void checkOpportunities(List<Map<String, Object>> opportunityData) {
        List<String> oppChild = new ArrayList<>();
        List<String> oppAdult = new ArrayList<>();
        List<String> oppChildRound = new ArrayList<>();
        List<String> oppAdultRound = new ArrayList<>();
        int oppAdt = 0;
        int oppCnn = 0;
        int oppInf = 0;
        // The maps here are the caller's own objects, usually the adapter's rows.
        // "passengerTypeNew" written below therefore stays on them even when a later check stops
        // the flow.
        for (int i = 0; i < opportunityData.size(); i++) {
            Map<String, Object> passenger = opportunityData.get(i);
            if (!isPassengerValid(passenger)) {
                DialogUtils.showAlert(context, getString(R.string.tip_complement_info));
                return;
            }
            int passengerType = Integer.valueOf(passenger.get("passengerType").toString());
            String birthDay = passenger.get("birthDate").toString();
            birthDay = DateUtils.convertDate(birthDay, DateUtils.PATTERN_DATE, DateUtils.PATTERN_BIRTH);
            String travelDate = getIntent().getStringExtra("start_off_date");
            String backDate = getIntent().getStringExtra("back_date");
            // Type 1 always counts toward oppAdt. Other types are counted only when a travel or
            // return date is present; with both dates empty, neither counter changes for them.
            if (passengerType == 1) {
                oppAdt++;
            } else {
                // One-way trip: type 3 rows are checked with isInfantAge and other types with
                // isAdultAge, both at the departure date. A row that switches group gets
                // "passengerTypeNew" and its joined name in oppChild or oppAdult.
                if (StringUtils.isEmpty(backDate) && !StringUtils.isEmpty(travelDate)) {
                    if (passengerType == 3) {
                        boolean isInf = DateUtils.isInfantAge(travelDate, birthDay);
                        if (isInf) {
                            oppInf++;
                        } else {
                            oppChild.add(joinPassengerName(passenger.get("lastName").toString(), passenger.get("firstName").toString()));
                            passenger.put("passengerTypeNew", "2");
                            oppCnn++;
                        }
                    } else {
                        boolean isChild = DateUtils.isAdultAge(travelDate, birthDay);
                        if (isChild) {
                            passenger.put("passengerTypeNew", "1");
                            oppAdt++;
                            oppAdult.add(joinPassengerName(passenger.get("lastName").toString(), passenger.get("firstName").toString()));
                        } else {
                            oppCnn++;
                        }
                    }
                } else if (!StringUtils.isEmpty(backDate)) {
                    if (passengerType == 3) {
                        boolean departureInf = DateUtils.isInfantAge(travelDate, birthDay);
                        boolean returnInf = DateUtils.isInfantAge(backDate, birthDay);
                        if (departureInf != returnInf) {
                            oppChildRound.add(joinPassengerName(passenger.get("lastName").toString(), passenger.get("firstName").toString()));
                            showRoundTip(oppChildRound, new ArrayList<String>());
                            return;
                        } else if (departureInf && returnInf) {
                            oppInf++;
                        } else {
                            passenger.put("passengerTypeNew", "2");
                            oppCnn++;
                            oppChildRound.add(joinPassengerName(passenger.get("lastName").toString(), passenger.get("firstName").toString()));
                        }
                    } else {
                        boolean departureChild = DateUtils.isAdultAge(travelDate, birthDay);
                        boolean returnChild = DateUtils.isAdultAge(backDate, birthDay);
                        if (departureChild != returnChild) {
                            oppAdultRound.add(joinPassengerName(passenger.get("lastName").toString(), passenger.get("firstName").toString()));
                            showRoundTip(new ArrayList<String>(), oppAdultRound);
                            return;
                        } else if (departureChild && returnChild) {
                            passenger.put("passengerTypeNew", "1");
                            oppAdt++;
                            oppAdultRound.add(joinPassengerName(passenger.get("lastName").toString(), passenger.get("firstName").toString()));
                        } else {
                            oppCnn++;
                        }
                    }
                }
            }
        }
        // Any passenger still counted in oppInf blocks the booking here, so proceedWithPassengers
        // is reached only with oppInf at 0.
        if (oppInf >= 1) {
            DialogUtils.showAlert(context, getString(R.string.child_can_not_buy_this_ticket));
            return;
        } else {
            proceedWithPassengers(opportunityData, oppChild, oppAdult, oppChildRound, oppAdultRound, oppAdt, oppCnn, oppInf);
        }
    }

    /**
     * Checks the counts against the "adt", "cnn" and "inf" extras, which default to 1, 0 and 0,
     * and against the traveller limit. It then confirms the selection or explains why it cannot
     * proceed.
     */
    private void proceedWithPassengers(List<Map<String, Object>> opportunityData, List<String> oppChild,
                                       List<String> oppAdult, List<String> oppChildRound, List<String> oppAdultRound,
                                       int oppAdt, int oppCnn, int oppInf) {
        Intent intent = getIntent();
        String activityId = intent.getStringExtra("activityId");
        int adt = intent.getIntExtra("adt", 1);
        int cnn = intent.getIntExtra("cnn", 0);
        int inf = intent.getIntExtra("inf", 0);
        // An empty selection is returned right away as an empty result, with no further checks.
        if (opportunityData.size() == 0) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("opportunity", (Serializable) opportunityData);
            setResult(RESULT_OK, resultIntent);
            finish();
            return;
        }
        // With no counted adults, "childAge" bookings go straight to confirmation. Otherwise, a
        // selection within the child limits shows string_adt_go; exceeding them shows the activity
        // or name-based alert.
        if (oppAdt == 0) {
            String childAge = StringUtil.toStr(intent.getStringExtra("childAge"));
            if (!StringUtils.isEmpty(childAge)) {
                confirmSelection(opportunityData, oppChild, oppAdult, oppChildRound, oppAdultRound);
            } else {
                if (oppCnn <= cnn && oppInf <= inf) {
                    DialogUtils.showAlert(context, getString(R.string.string_adt_go));
                } else if (!StringUtils.isEmpty(activityId)) {
                    DialogUtils.showAlert(context, getString(R.string.string_kill_not_child));
                } else {
                    showOpportunityAlert(oppChild, oppAdult, oppChildRound, oppAdultRound);
                }
            }
        } else {
            int MAX_BOOKING_LIMIT = getIntent().getIntExtra("maxTralvePassengerNumber", 6);
            // More than 4 counted adults is refused before any other limit check.
            if (oppAdt > 4) {
                DialogUtils.showAlert(context, getString(R.string.string_adt_more));
                return;
            }
            // Passes when the booking sent no child counts, or when every count is within its
            // extra. Example: adt 2, cnn 0, inf 0 with two type 1 passengers and one whose
            // isAdultAge is false gives oppCnn 1, so the next check shows an alert.
            if ((cnn <= 0 && inf <= 0) || (oppCnn <= cnn && oppInf <= inf && oppAdt <= adt)) {
                if ((cnn == 0 && oppCnn > 0) || ((inf == 0 && oppInf > 0))) {
                    if (!StringUtils.isEmpty(activityId)) {
                        DialogUtils.showAlert(context, getString(R.string.string_kill_not_child));
                    } else {
                        showOpportunityAlert(oppChild, oppAdult, oppChildRound, oppAdultRound);
                    }
                } else {
                    // The traveller limit comes from "maxTralvePassengerNumber", defaulting to 6.
                    // Example: 7 passengers against the default shows the formatted alert with 6.
                    if (opportunityData.size() > MAX_BOOKING_LIMIT) {
                        DialogUtils.showAlert(context, String.format(getString(R.string.string_alert_opportunity_more), MAX_BOOKING_LIMIT));
                        return;
                    } else {
                        confirmSelection(opportunityData, oppChild, oppAdult, oppChildRound, oppAdultRound);
                    }
                }
            } else {
                if (!StringUtils.isEmpty(activityId)) {
                    DialogUtils.showAlert(context, getString(R.string.string_kill_not_child));
                } else {
                    showOpportunityAlert(oppChild, oppAdult, oppChildRound, oppAdultRound);
                }
            }
        }
    }

    /**
     * Names the passengers whose group changes between the two trip dates. The child list takes
     * priority over the adult list, and a generic mismatch alert is shown when both are empty.
     */
    private void showRoundTip(List<String> childRoundList, List<String> adultRoundList) {
        int adultRoundCount = adultRoundList.size();
        int childRoundCount = childRoundList.size();
        if (adultRoundCount + childRoundCount >= 1) {
            if (childRoundCount >= 1) {
                // nameFormatter, built in initListener from three format strings, joins the names.
                // The result fills the "name" placeholder of the chosen message.
                CharSequence childAdultNames = nameFormatter.format(childRoundList);
                CharSequence warningMessage = MessageFormatterBuilder.from(getString(R.string.opp_round_tip_child))
                        .put("name", childAdultNames)
                        .format();
                DialogUtils.showAlert(context, warningMessage.toString());
            } else {
                CharSequence adultChildNames = nameFormatter.format(adultRoundList);
                CharSequence warningMessage = MessageFormatterBuilder.from(getString(R.string.opp_round_tip_adult))
                        .put("name", adultChildNames)
                        .format();
                DialogUtils.showAlert(context, warningMessage.toString());
            }
        } else {
            DialogUtils.showAlert(context, getString(R.string.tip_opp_num_not_same));
        }
    }

    /**
     * Explains a count mismatch by naming passengers whose group changed. Any return date gives
     * only the generic alert, and child names are preferred over adult names.
     */
    private void showOpportunityAlert(List<String> oppChildList, List<String> oppAdultList,
                                      List<String> oppChildRoundList, List<String> oppAdultRoundList) {
        String inputBackDate = getIntent().getStringExtra("back_date");
        if (!StringUtils.isEmpty(inputBackDate)) {
            DialogUtils.showAlert(context, getString(R.string.tip_opp_num_not_same));
            return;
        }
        int adultCount = oppAdultList.size();
        int childCount = oppChildList.size();
        if (adultCount + childCount >= 1) {
            if (childCount >= 1) {
                CharSequence childNames = nameFormatter.format(oppChildList);
                CharSequence childMessage = MessageFormatterBuilder.from(getString(R.string.opp_tip1))
                        .put("name", childNames)
                        .format();
                DialogUtils.showAlert(context, childMessage.toString());
            } else {
                CharSequence adultNames = nameFormatter.format(oppAdultList);
                CharSequence adultMessage = MessageFormatterBuilder.from(getString(R.string.string_opportunity_alert))
                        .put("name", adultNames)
                        .format();
                DialogUtils.showAlert(context, adultMessage.toString());
            }
        } else {
            DialogUtils.showAlert(context, getString(R.string.tip_opp_num_not_same));
        }
    }

    /**
     * Warns about passengers whose group changed before returning them. The selectedPassengers
     * parameter, not the field, is what gets returned. Confirming the alert returns the list, and
     * with no names to report it returns at once.
     */
    private void confirmSelection(List<Map<String, Object>> selectedPassengers, List<String> oppChildList,
                                  List<String> oppAdultList, List<String> oppChildRoundList, List<String> oppAdultRoundList) {
        CharSequence warningMessage;
        int roundTripAdultCount;
        int roundTripChildCount;
        // The return date decides which lists are used: the round-trip lists when it is set, the
        // single-date lists otherwise.
        String inputBackDate = getIntent().getStringExtra("back_date");
        if (!StringUtils.isEmpty(inputBackDate)) {
            roundTripAdultCount = oppAdultRoundList.size();
            roundTripChildCount = oppChildRoundList.size();
        } else {
            roundTripAdultCount = oppAdultList.size();
            roundTripChildCount = oppChildList.size();
            // One-way trips use the single-date lists
            oppChildRoundList = oppChildList;
            oppAdultRoundList = oppAdultList;
        }
        if (roundTripAdultCount + roundTripChildCount >= 1) {
            // Both groups present uses the combined template, filled with the child names, the
            // adult names and all names in child-then-adult order.
            if (roundTripAdultCount >= 1 && roundTripChildCount >= 1) {
                List<String> allWarningNames = new ArrayList<>();
                allWarningNames.addAll(oppChildRoundList);
                allWarningNames.addAll(oppAdultRoundList);
                CharSequence roundTripChildNames = nameFormatter.format(oppChildRoundList);
                CharSequence roundTripAdultNames = nameFormatter.format(oppAdultRoundList);
                CharSequence allNames = nameFormatter.format(allWarningNames);
                warningMessage = MessageFormatterBuilder.from(getString(R.string.opp_tip_child_adult))
                        .put("name_cnn", roundTripChildNames)
                        .put("name_adt", roundTripAdultNames)
                        .put("name_all", allNames)
                        .format();
            } else if (roundTripChildCount >= 1) {
                CharSequence roundTripChildNames = nameFormatter.format(oppChildRoundList);
                warningMessage = MessageFormatterBuilder.from(getString(R.string.opp_tip_child))
                        .put("name", roundTripChildNames)
                        .format();
            } else {
                CharSequence roundTripAdultNames = nameFormatter.format(oppAdultRoundList);
                warningMessage = MessageFormatterBuilder.from(getString(R.string.opp_tip_adult))
                        .put("name", roundTripAdultNames)
                        .format();
            }
            DialogUtils.showAlertCallback(context, warningMessage.toString(), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    returnOpportunities(selectedPassengers);
                }
            });
        } else {
            returnOpportunities(selectedPassengers);
        }

    }

    /**
     * Copies any "passengerTypeNew" onto "passengerType" before returning, so the caller sees the
     * group chosen by the date checks. It then sets RESULT_OK and finishes.
     */
    private void returnOpportunities(List<Map<String, Object>> opportunityData) {
        Intent resultIntent = new Intent();
        for (int i = 0; i < opportunityData.size(); i++) {
            Map<String, Object> passenger = opportunityData.get(i);
            String currentPassengerType = StringUtil.toStr(passenger.get("passengerTypeNew"));
            if (!StringUtils.isEmpty(currentPassengerType)) {
                passenger.put("passengerType", currentPassengerType);
            }
        }
        resultIntent.putExtra("opportunity", (Serializable) opportunityData);
        // List.equals compares size, order and each map's entries. Reordering the same passengers
        // therefore does not set the "isOpportunityInfoNotEdit" flag.
        if (originalPassengers.equals(opportunityData)) {
            resultIntent.putExtra("isOpportunityInfoNotEdit", true);
        }
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Builds the display name used in alerts. Example: "ZHANG" and "SAN" become "ZHANG/SAN" when
     * both pass isEnglish after spaces are removed. A last name that already holds "/", an empty
     * first name or a non-English part gives plain concatenation.
     */
    private String joinPassengerName(String lastName, String firstName) {
        if (lastName.contains("/") || StringUtils.isEmpty(firstName)) {
            return lastName + firstName;
        } else if (!ValidateUtil.isEnglish(lastName.replace(" ", ""))
                || !ValidateUtil.isEnglish(firstName.replace(" ", ""))) {
            return lastName + firstName;
        } else {
            return lastName + "/" + firstName;
        }
    }

    /**
     * Shows loading, then sends the delete request from a new thread. The outcome goes back to
     * messageHandler, whose handling also hides the loading indicator.
     */
    private void deletePassenger(final Map<String, Object> passengerMap, final int position) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                WlRequestHelper.request("ACPassenger", "delPassenger", new WLResponseListener() {
                    @Override
                    public void onSuccess(WLResponse wlResponse) {
                        JSONObject responseBody = wlResponse.getResponseJSON().optJSONObject("resp");
                        // Only a response whose "resp.code" equals AppConstants.SUCCESS_CODE
                        // counts as deleted. The message carries the row position and passengerId
                        // so the row and its selection entry can both be removed.
                        if (AppConstants.SUCCESS_CODE.equals(responseBody.optString("code"))) {
                            messageHandler.obtainMessage(MSG_DELETE_SUCCESS, position, 0, passengerMap.get("passengerId")).sendToTarget();
                        } else {
                            messageHandler.sendEmptyMessage(MSG_DELETE_FAILED);
                        }
                    }

                    @Override
                    public void onFailure(WLFailResponse wlFailResponse) {
                        messageHandler.sendEmptyMessage(MSG_DELETE_FAILED);
                    }
                }, "zh_CN", passengerMap);
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_actionbar_left:
                onBackPressed();
                break;
            case R.id.tv_right:
                // Confirm validates the rows checked in the adapter, while back uses
                // selectedPassengers. The two lists differ only for selected passengers not on the
                // loaded pages.
                List<Map<String, Object>> opportunityData = getCheckedPassengers();
                checkOpportunities(opportunityData);
                break;
            case R.id.tv_add_opportunity:
                EventTracker.trackEvent(context, "204021", "点击新增乘机人");
                EventTracker.trackCode(context, "051003");
                // The add screen matches travelType, and "pwdMwd" is forwarded only when set. The
                // result comes back through onActivityResult, which reloads the list.
                if ("0".equals(travelType)) {
                    Intent domesticIntent = new Intent(context, AddDomesticOppActivity.class);
                    String pwdMwd = getIntent().getStringExtra("pwdMwd");
                    if (!StringUtils.isEmpty(pwdMwd)) domesticIntent.putExtra("pwdMwd", pwdMwd);
                    startActivityForResult(domesticIntent, REQUEST_ADD_DOMESTIC);
                } else {
                    Intent overseasIntent = new Intent(context, AddOverSeasOppActivity.class);
                    String pwdMwd = getIntent().getStringExtra("pwdMwd");
                    if (!StringUtils.isEmpty(pwdMwd)) overseasIntent.putExtra("pwdMwd", pwdMwd);
                    startActivityForResult(overseasIntent, REQUEST_ADD_OVERSEAS);
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Map<String, Object> passenger = (Map<String, Object>) baseQuickAdapter.getItem(position);
        togglePassengerCheck(passenger, position);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        final Map<String, Object> passenger = (Map<String, Object>) baseQuickAdapter.getItem(position);
        // Deletion is offered only to a signed-in user. Returning true consumes the long press
        // either way, so it is never also handled as a tap.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            DialogUtils.showDeleteConfirm(context, getResources().getString(R.string.message_center_delete), new DialogUtils.DialogCallback() {
                @Override
                public void onConfirm() {
                    // ConcurrentHashMap rejects null values, so "passengerId", "type" and the user
                    // id must all be present for the request map to be built.
                    Map<String, Object> passengerMap = new ConcurrentHashMap<>();
                    passengerMap.put("passengerId", passenger.get("passengerId"));
                    passengerMap.put("type", passenger.get("type"));
                    passengerMap.put("mid", userInfo.getUserId());
                    deletePassenger(passengerMap, position);
                }
            });
        }
        return true;
    }

    /**
     * Requests the next page of saved passengers for the signed-in user; without one, nothing is
     * sent and no message is posted. The filter values come from the launching intent.
     */
    private void loadPassengers(String travelType, boolean showLoading) {
        UserInfo mid = UserManager.getInstance().getUserInfo();
        Map<String, Object> params = new ConcurrentHashMap();
        Intent intent = getIntent();
        if (mid != null) {
            if (showLoading) showLoading();
            // Captured before the request so the success callback can tell whether a reload
            // happened in between.
            final int generation = loadGeneration;
            params.put("mId", mid.getUserId());
            if ("0".equals(travelType)) {
                params.put("type", "1");
            } else {
                params.put("type", "2");
            }
            // Echoes the totalRows from the previous response, starting at "-1". The success
            // callback stores the new value on the main thread before handling the rows, unless
            // the list was reloaded in the meantime.
            params.put("totalRows", totalRows);
            // Post-increment: the first call sends page "0", the next "1", and so on. A failed or
            // empty response still advances the counter.
            params.put("currentPage", currentPage++ + "");
            String registerType = intent.getStringExtra("registerType");
            if ("2".equals(registerType)) {
                params.put("userFlag", "1");
            } else {
                params.put("userFlag", "0");
            }
            String childAge = StringUtil.toStr(intent.getStringExtra("childAge"));
            // A "childAge" extra limits the query to matching passengers on the departure date by
            // adding "onlyChild".
            if (!StringUtils.isEmpty(childAge)) {
                String travelDate = StringUtil.toStr(intent.getStringExtra("start_off_date"));
                params.put("travelDate", travelDate);
                params.put("childAge", childAge);
                params.put("onlyChild", "1");
            }
            params.put("pageSize", MAX_PASSENGERS_PER_PAGE + "");
            String pwdMwd = intent.getStringExtra("pwdMwd");
            if (StringUtils.isEmpty(pwdMwd)) {
                params.put("isDisabledJP", "2");
            } else {
                params.put("isDisabledJP", "3");
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    WlRequestHelper.request("ACPassenger", "qryPassengers", new WLResponseListener() {
                        @Override
                        public void onSuccess(WLResponse response) {
                            JSONObject responseBody = response.getResponseJSON();
                            // Success needs HTTP status 200 and a "resp.code" of 0. The rows in
                            // "PassengerInfos" are parsed on the request thread, while totalRows
                            // and the adapter are updated on the main thread.
                            if (responseBody.optInt("statusCode") == 200) {
                                JSONObject responseContent = responseBody.optJSONObject("resp");
                                if (responseContent.optInt("code") == 0) {
                                    final String rows = responseContent.optString("totalRows");
                                    final List<Map<String, Object>> passengers = JsonUtils.toMapList(responseContent.optString("PassengerInfos"));
                                    messageHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (generation != loadGeneration) return;
                                            totalRows = rows;
                                            messageHandler.handleMessage(messageHandler.obtainMessage(MSG_PASSENGERS_LOADED, passengers));
                                        }
                                    });
                                } else if ("06040001".equals(responseContent.optString("code"))) {
                                    messageHandler.sendEmptyMessage(MSG_EMPTY_LIST);
                                } else {
                                    messageHandler.obtainMessage(MSG_LOAD_FAILED, responseContent.optString("msg")).sendToTarget();
                                }
                            } else {
                                messageHandler.obtainMessage(MSG_LOAD_FAILED, getString(R.string.tip_error_server_busy)).sendToTarget();
                            }
                        }

                        @Override
                        public void onFailure(WLFailResponse wlFailResponse) {
                            messageHandler.sendEmptyMessage(MSG_LOAD_FAILED);
                        }
                    }, "zh_CN", params);
                }
            }).start();
        }
    }

    /**
     * Keeps the row's "checked" flag and selectedPassengers in step. Checking adds or replaces the
     * entry by passengerId, and unchecking removes it.
     */
    private void setPassengerChecked(Map<String, Object> passenger, boolean isChecked) {
        String passengerId = StringUtil.toStr(passenger.get("passengerId"));
        if (isChecked) {
            passenger.put("checked", "1");
            updateSelectedPassengers(passengerId, passenger);
        } else {
            passenger.put("checked", "0");
            updateSelectedPassengers(passengerId, null);
        }
    }

    /**
     * Hands the row to the edit screen matching its "type" ("1" for domestic, else overseas),
     * wrapped in a SerializableMap under "data". A row without "type" is not handled, since
     * toString is called on it.
     */
    private void openEditPage(Map<String, Object> opportunityInfo, int position) {
        if (opportunityInfo != null && !opportunityInfo.isEmpty()) {
            SerializableMap netUtils = new SerializableMap();
            netUtils.setMap(opportunityInfo);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", netUtils);
            if ("1".equals(opportunityInfo.get("type").toString())) {
                Intent domesticIntent = new Intent(context, EditDemesticOppActivity.class);
                String pwdMwd = getIntent().getStringExtra("pwdMwd");
                if (!StringUtils.isEmpty(pwdMwd)) bundle.putString("pwdMwd", pwdMwd);
                // List.contains uses Map.equals, so a selected entry with the same contents counts
                // even if it is a different map object.
                if (selectedPassengers.contains(opportunityInfo)) bundle.putString("pwdMwdIsSelected", "1");
                if ("1".equals(StringUtil.toStr(opportunityInfo.get("checked")))) {
                    bundle.putInt("selectPosition", position);
                }
                domesticIntent.putExtras(bundle);
                startActivityForResult(domesticIntent, REQUEST_EDIT_DOMESTIC);
            } else {
                Intent overseasIntent = new Intent(context, EditOverSeasOppActivity.class);
                String pwdMwd = getIntent().getStringExtra("pwdMwd");
                if (!StringUtils.isEmpty(pwdMwd)) bundle.putString("pwdMwd", pwdMwd);
                if (selectedPassengers.contains(opportunityInfo)) bundle.putString("pwdMwdIsSelected", "1");
                if ("1".equals(StringUtil.toStr(opportunityInfo.get("checked")))) {
                    bundle.putInt("selectPosition", position);
                }
                overseasIntent.putExtras(bundle);
                startActivityForResult(overseasIntent, REQUEST_EDIT_OVERSEAS);
            }
        }
    }

    /**
     * Finds the first selected entry with the same passengerId. An empty id never matches, so with
     * a passenger it is appended and with null nothing is removed. Passing null removes the match;
     * otherwise the match is replaced or the passenger appended.
     */
    private void updateSelectedPassengers(String passengerId, Map<String, Object> passenger) {
        int index = -1;
        if (selectedPassengers != null && selectedPassengers.size() > 0) {
            for (int i = 0; i < selectedPassengers.size(); i++) {
                Map<String, Object> checked = selectedPassengers.get(i);
                String id = StringUtil.toStr(checked.get("passengerId"));
                if (StringUtils.isEmpty(passengerId) || !passengerId.equals(id)) continue;
                index = i;
                break;
            }
        }
        if (passenger == null) {
            // Remove passenger from selection
            if (index >= 0) {
                selectedPassengers.remove(index);
            }
        } else {
            if (index >= 0) {
                // Update existing
                selectedPassengers.set(index, passenger);
            } else {
                // Add new
                selectedPassengers.add(passenger);
            }
        }
    }

    /**
     * Returns the adapter's own row maps in list order, so later changes such as
     * "passengerTypeNew" land on the displayed rows.
     */
    private List<Map<String, Object>> getCheckedPassengers() {
        List<Map<String, Object>> allPassengers = adapter.getData();
        List<Map<String, Object>> checked = new ArrayList<>();
        if (allPassengers.size() >= 1) {
            for (Map<String, Object> passenger : allPassengers) {
                String isChecked = StringUtil.toStr(passenger.get("checked"));
                if ("1".equals(isChecked)) {
                    checked.add(passenger);
                }
            }
        }
        return checked;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's setup and the init hooks it
        // may call fall inside the traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());

        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);
    }


    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Start and stop are reported to the application state monitor, which is handed the
        // activity class name.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
