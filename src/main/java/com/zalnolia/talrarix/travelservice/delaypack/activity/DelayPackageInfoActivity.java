/*
 * Shows a delayed-baggage record, either from a PackageInfoModel passed in the intent or by
 * querying for one. startWithModel stores the model under "delayPackageMap", and handleIntent then
 * reshapes its baggages list in place, builds the RecyclerView with one header from
 * HeaderViewHolder and one footer per express entry from FooterViewHolder, and titles the toolbar
 * with queryNo. startWithQuery instead passes queryNo and queryName, refreshData sends them to the
 * presenter, and showPackageInfo relaunches this activity with the returned model and finishes the
 * querying instance. A tap on a flight's status is sent to the presenter, and the ObteRixView
 * callbacks open the ObteRix screens.
 */
package com.zalnolia.talrarix.travelservice.delaypack.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.flight.ObteRixView;

import butterknife.BindView;
import butterknife.ButterKnife;

import flightinfo.ObteRixPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.common.widget.textview.OneFixWidthCopyTextView;
import com.zalnolia.talrarix.obterix.activity.ObteRixDetailsActivity;
import com.zalnolia.talrarix.obterix.activity.ObteRixResultActivity;
import com.zalnolia.talrarix.model.ObteRixModel;
import com.zalnolia.talrarix.model.special_serivce.delay_pack.PackageInfoModel;
import com.zalnolia.talrarix.travelservice.delaypack.adapter.DelayPackageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class DelayPackageInfoActivity extends MvpBaseActivity<ObteRixPresenter>
        implements ObteRixView, BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Toolbar views and the list are assigned by DelayPackageInfoActivity_ViewBinding, and
     * handleIntent needs them bound because it uses toolbar and recycle_view directly.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    /**
     * Only setupList creates this, so it stays null on the query path, and addHeaderView and
     * addFooterViews assume it already exists.
     */
    private DelayPackageAdapter adapter;


    /**
     * Copies every extra from bundle, and the caller decides whether that means a model under
     * delayPackageMap or the queryNo/queryName pair.
     */
    public static Intent newIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DelayPackageInfoActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The order matters here: the adapter must exist before the header and footers are attached,
     * and it is built from baggages after handleIntent has already appended the due and match
     * entries.
     */
    private void setupList(PackageInfoModel packageInfoModel) {
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DelayPackageAdapter(this, packageInfoModel.baggages);
        recycle_view.setAdapter(adapter);
        addHeaderView(packageInfoModel);
        addFooterViews(packageInfoModel);
        // Expands the adapter's expandable entries so their child rows show without a tap.
        adapter.expandAll();
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * Adds one footer per express entry, at index x, and adds none when express is empty. isLast
     * is true when matchInfo is empty, and only then does footer 0 show the package title. For
     * example, two express entries and no matchInfo give footer 0 with the title and footer 1
     * without it.
     */
    private void addFooterViews(PackageInfoModel packageInfoModel) {
        if (ListUtils.isNotEmpty(packageInfoModel.express)) {
            for (int x = 0; x < packageInfoModel.express.size(); x++) {
                PackageInfoModel.Express express = packageInfoModel.express.get(x);
                View footerView = View.inflate(this, R.layout.item_package_info_footer, null);
                // The holder needs no reference, because constructing it fills the inflated view,
                // and the view is what the adapter keeps.
                new FooterViewHolder(footerView, express, x, !ListUtils.isNotEmpty(packageInfoModel.matchInfo));
                adapter.setFooterView(footerView, x);
            }
        }
    }

    /**
     * HeaderViewHolder fills the view and sets its toggle listener during construction, so only
     * the view is handed to the adapter.
     */
    private void addHeaderView(PackageInfoModel packageInfoModel) {
        View headerView = View.inflate(this, R.layout.item_package_info_header, null);
        new HeaderViewHolder(headerView, packageInfoModel);
        adapter.setHeaderView(headerView);
    }

    /**
     * The model goes in as a serializable extra under delayPackageMap, the same key handleIntent
     * reads back.
     */
    public static void startWithModel(Context context, PackageInfoModel packageInfoModel) {
        ActivityNavigator.startActivityWithSerializable(context, DelayPackageInfoActivity.class, "delayPackageMap", packageInfoModel);
    }

    /**
     * Starts without a model, so handleIntent titles the toolbar with name, and refreshData sends
     * wtNum and name as the query.
     */
    public static void startWithQuery(Context context, String wtNum, String name) {
        Intent intent = new Intent(context, DelayPackageInfoActivity.class);
        intent.putExtra("queryNo", wtNum);
        intent.putExtra("queryName", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_delay_package_info;
    }

    /**
     * Both paths end by setting up the toolbar and creating the presenter, which refreshData and
     * onItemChildClick both call.
     */
    @Override
    protected void handleIntent(Intent intent) {
        String toolbarTitle;
        PackageInfoModel packageInfoModel = (PackageInfoModel) ActivityNavigator.getSerializableExtra(intent, "delayPackageMap");
        if (packageInfoModel != null) {
            // data collects one due entry per baggage and matchData one entry per matchInfo that
            // has flights. Both are appended only after their loops, because adding to baggages
            // while it is being walked would grow the size the loop checks.
            List<PackageInfoModel.BaggageInfo> data = new ArrayList<>();
            List<PackageInfoModel.BaggageInfo> matchData = new ArrayList<>();
            if (ListUtils.isNotEmpty(packageInfoModel.baggages)) {
                for (int i = 0; i < packageInfoModel.baggages.size(); i++) {
                    PackageInfoModel.BaggageInfo baggageInfo = packageInfoModel.baggages.get(i);
                    // Example with baggages [A, B]: A gets number 0, the first-entry titles and a
                    // smallTitle ending in 1, and B gets number 1 and a smallTitle ending in 2.
                    // The list then becomes [A, B, dueA, dueB], not interleaved.
                    baggageInfo.number = i;
                    String title = "";
                    // Only the first baggage gets a title set, and only the first due entry gets a
                    // non-empty title. Later baggages keep whatever title they had, and later due
                    // entries get an empty one.
                    if (i == 0) {
                        baggageInfo.title = getString(R.string.q41_01_103_15);
                        title = getString(R.string.q41_01_101_03);
                    }
                    baggageInfo.smallTitle = getString(R.string.q41_01_103_13) + (i + 1);
                    String due_title = getString(R.string.q41_01_101_02) + (i + 1);
                    // Flights are numbered from 0 within each baggage, not across the whole list.
                    if (ListUtils.isNotEmpty(baggageInfo.flightList)) {
                        for (int x = 0; x < baggageInfo.flightList.size(); x++) {
                            baggageInfo.flightList.get(x).number = x;
                        }
                    }
                    // The due entry keeps the baggage's number and colorStatus and takes over its
                    // description, which is then cleared on the original so only the due entry
                    // carries it.
                    PackageInfoModel.BaggageInfo baggageInfoDue = new PackageInfoModel.BaggageInfo(baggageInfo.number, title, due_title, baggageInfo.colorStatus, baggageInfo.description);
                    baggageInfo.description = "";
                    data.add(baggageInfoDue);
                }
                packageInfoModel.baggages.addAll(data);
            }
            // Each matchInfo with a non-empty delFlightList becomes one entry with number 0, the
            // same due_title, and empty strings where the baggage due entries pass colorStatus and
            // description. Entries without flights are skipped, so if the first matchInfo has
            // none, no entry gets the i == 0 title.
            if (ListUtils.isNotEmpty(packageInfoModel.matchInfo)) {
                for (int i = 0; i < packageInfoModel.matchInfo.size(); i++) {
                    PackageInfoModel.MatchInfo matchInfo = packageInfoModel.matchInfo.get(i);
                    if (ListUtils.isNotEmpty(matchInfo.delFlightList)) {
                        String title = "";
                        if (i == 0) {
                            title = getString(R.string.q41_01_102_01);
                        }
                        String due_title = getString(R.string.q41_2_02_59);
                        for (int x = 0; x < matchInfo.delFlightList.size(); x++) {
                            matchInfo.delFlightList.get(x).number = x;
                        }
                        PackageInfoModel.BaggageInfo matchInfoDue = new PackageInfoModel.BaggageInfo(0, title, due_title, "", "");
                        // The entry carries the matched flights, numbered from 0 just above.
                        matchInfoDue.setFlightList(matchInfo.delFlightList);
                        matchData.add(matchInfoDue);
                    }
                }
                packageInfoModel.baggages.addAll(matchData);
            }
            setupList(packageInfoModel);
            // The model path titles the toolbar with the model's queryNo, and the query path uses
            // the queryName extra.
            toolbarTitle = packageInfoModel.queryNo;
        } else {
            toolbarTitle = intent.getExtras().getString("queryName");
        }
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, toolbarTitle);
        // This receives the model read above, which is null on the query path.
        AnalyticsEvents.trackDelayLuggageSuccessSummary(packageInfoModel);
        // presenter is assigned only here, so refreshData and onItemChildClick rely on
        // handleIntent having already run.
        presenter = new ObteRixPresenter();
    }

    /**
     * A query is sent only when the intent carries a non-blank queryNo, as startWithQuery sets, so
     * the model path sends nothing. queryPackageInfo receives the values under the keys wtNum and
     * name.
     */
    @Override
    protected void refreshData() {
        Bundle bundle = getIntent().getExtras();
        String query = bundle.getString("queryNo");
        if (!TextHelper.isBlankOrNull(query)) {
            String name = bundle.getString("queryName");
            Map<String, Object> params = new HashMap<>();
            params.put("wtNum", query);
            params.put("name", name);
            presenter.queryPackageInfo(params);
        }
    }

    /**
     * These ObteRixView callbacks only forward the presenter's results to other screens and keep
     * no state here.
     */
    @Override
    public void showObteRixList(ObteRixModel.ObteRixBean params, List<Map<String, Object>> list) {
        ObteRixResultActivity.start(this, params, list);
    }

    @Override
    public void showScheduledFlightDetail(List<Map<String, Object>> flightList) {
        ObteRixDetailsActivity.start(this, flightList);
    }

    @Override
    public void showObteRix(ObteRixModel.ObteRixBean obteRix) {
        ObteRixDetailsActivity.startForResult(this, obteRix, "0", true);
    }

    /**
     * Relaunches with the fetched model so the new instance takes the model path in handleIntent,
     * and finishes this query instance so it is removed once replaced.
     */
    @Override
    public void showPackageInfo(PackageInfoModel model) {
        DelayPackageInfoActivity.startWithModel(this, model);
        DelayPackageInfoActivity.this.finish();
    }

    /**
     * Only a tap on tv_flight_status acts. It builds a type-0 lookup from the tapped flight's
     * date, number and company code and passes it to the presenter.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final PackageInfoModel.BaggageFlightInfo baggageFlightInfo = (PackageInfoModel.BaggageFlightInfo) adapter.getItem(position);
        if (view.getId() == R.id.tv_flight_status) {
            ObteRixModel.ObteRixBean obteRix = new ObteRixModel.ObteRixBean();
            obteRix.setType(0);
            obteRix.setDate(baggageFlightInfo.flightDate);
            obteRix.setFlightNum(baggageFlightInfo.flightNo);
            obteRix.setCompanyId(baggageFlightInfo.companyCode);
            presenter.queryObteRix(obteRix);
        }
    }

    /**
     * The lifecycle overrides wrap each super call in NBS tracing hooks, so the super call must
     * stay between the begin and end calls.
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

    /**
     * onStop reports the stop to the state monitor before super and has no end hook.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Fills the header view from the model when constructed and owns the show/hide toggle. As an
     * inner class it inflates phone rows and reads strings through the activity.
     */
    class HeaderViewHolder {
        @BindView(R.id.tv_user_name)
        AirHtmlTextView tv_user_name;
        @BindView(R.id.tv_ticket_status)
        AirHtmlTextView tv_ticket_status;
        @BindView(R.id.tv_apply_date)
        AirHtmlTextView tv_apply_date;
        @BindView(R.id.tv_flight_info)
        AirHtmlTextView tv_flight_info;
        @BindView(R.id.tv_home_address)
        AirHtmlTextView tv_home_address;
        @BindView(R.id.ll_home_phone)
        LinearLayout ll_home_phone;
        @BindView(R.id.ll_hand_phone)
        LinearLayout ll_hand_phone;
        @BindView(R.id.tv_temp_address)
        AirHtmlTextView tv_temp_address;
        @BindView(R.id.ll_temp_phone)
        LinearLayout ll_temp_phone;
        @BindView(R.id.tv_show)
        TextView tv_show;

        public HeaderViewHolder(View headerView, PackageInfoModel packageInfoModel) {
            // Binding must come first, because every later step writes to the bound fields.
            ButterKnife.bind(this, headerView);
            // Each text field is hidden when its value is blank or null, and filled otherwise.
            if (TextHelper.isBlankOrNull(packageInfoModel.createDate)) {
                tv_apply_date.setVisibility(View.GONE);
            } else {
                tv_apply_date.setTextContent(packageInfoModel.createDate);
            }
            if (TextHelper.isBlankOrNull(packageInfoModel.recordStatus)) {
                tv_ticket_status.setVisibility(View.GONE);
            } else {
                tv_ticket_status.setTextContent(packageInfoModel.recordStatus);
            }
            if (TextHelper.isBlankOrNull(packageInfoModel.fname)) {
                tv_user_name.setVisibility(View.GONE);
            } else {
                tv_user_name.setTextContent(packageInfoModel.fname);
            }
            if (TextHelper.isBlankOrNull(packageInfoModel.tempAddress)) {
                tv_temp_address.setVisibility(View.GONE);
            } else {
                tv_temp_address.setTextContent(packageInfoModel.tempAddress);
            }
            // Each route entry is followed by a newline, so ["A-B", "B-C"] gives "A-B\nB-C\n".
            // With no routes, tv_flight_info is neither filled nor hidden.
            List<String> flightRoute = packageInfoModel.flightRoute;
            if (flightRoute != null && flightRoute.size() > 0) {
                StringBuffer flightInfo = new StringBuffer();
                for (String info : packageInfoModel.flightRoute) {
                    flightInfo.append(info + "\n");
                }
                tv_flight_info.setTextContent(flightInfo.toString());
            }
            if (!TextHelper.isBlankOrNull(packageInfoModel.feverAddress)) {
                tv_home_address.setTextContent(packageInfoModel.feverAddress);
            } else {
                tv_home_address.setVisibility(View.GONE);
            }
            // Each home number inflates its own item_package_phone row into ll_home_phone, titled
            // with a string plus a 1-based index, so the second number gets suffix 2. The
            // temporary and hand phone lists below follow the same pattern.
            if (ListUtils.isNotEmpty(packageInfoModel.foreverTel)) {
                for (int x = 0; x < packageInfoModel.foreverTel.size(); x++) {
                    String homePhone = packageInfoModel.foreverTel.get(x);
                    View phoneView = View.inflate(DelayPackageInfoActivity.this, R.layout.item_package_phone, null);
                    AirHtmlTextView homePhoneView = phoneView.findViewById(R.id.tv_phone);
                    homePhoneView.setTextTitle(getString(R.string.q41_2_02_13) + (x + 1));
                    homePhoneView.setTextContent(homePhone);
                    ll_home_phone.addView(phoneView);
                }
            }
            if (ListUtils.isNotEmpty(packageInfoModel.tempTel)) {
                for (int x = 0; x < packageInfoModel.tempTel.size(); x++) {
                    String tempPhone = packageInfoModel.tempTel.get(x);
                    View phoneView = View.inflate(DelayPackageInfoActivity.this, R.layout.item_package_phone, null);
                    AirHtmlTextView tempPhoneView = phoneView.findViewById(R.id.tv_phone);
                    tempPhoneView.setTextTitle(getString(R.string.q41_01_103_01) + (x + 1));
                    tempPhoneView.setTextContent(tempPhone);
                    ll_temp_phone.addView(phoneView);
                }
            }
            if (ListUtils.isNotEmpty(packageInfoModel.phone)) {
                for (int x = 0; x < packageInfoModel.phone.size(); x++) {
                    String phone = packageInfoModel.phone.get(x);
                    View phoneView = View.inflate(DelayPackageInfoActivity.this, R.layout.item_package_phone, null);
                    AirHtmlTextView tempPhoneView = phoneView.findViewById(R.id.tv_phone);
                    tempPhoneView.setTextTitle(getString(R.string.q12_05_68) + (x + 1));
                    tempPhoneView.setTextContent(phone);
                    ll_hand_phone.addView(phoneView);
                }
            }
            tv_show.setOnClickListener(v -> {
                onToggleClick(v);
            });
        }

        /**
         * The state is read from tv_apply_date alone, where visible means expanded, so the first
         * branch collapses all details and the second shows all of them. If createDate was blank,
         * tv_apply_date starts hidden, so the first tap expands and also shows views hidden for
         * blank values. tv_user_name and tv_ticket_status are never toggled.
         */
        private void toggleDetails() {

            if (tv_apply_date.getVisibility() == View.VISIBLE) {
                tv_apply_date.setVisibility(View.GONE);
                tv_flight_info.setVisibility(View.GONE);
                tv_home_address.setVisibility(View.GONE);
                ll_home_phone.setVisibility(View.GONE);
                ll_hand_phone.setVisibility(View.GONE);
                ll_temp_phone.setVisibility(View.GONE);
                tv_temp_address.setVisibility(View.GONE);
                // The text and arrow match the new state, with the down arrow when collapsed and
                // the up arrow when expanded.
                tv_show.setText(getString(R.string.q41_01_103_16));
                tv_show.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down, 0);
            } else {
                tv_apply_date.setVisibility(View.VISIBLE);
                tv_flight_info.setVisibility(View.VISIBLE);
                tv_home_address.setVisibility(View.VISIBLE);
                ll_home_phone.setVisibility(View.VISIBLE);
                ll_hand_phone.setVisibility(View.VISIBLE);
                ll_temp_phone.setVisibility(View.VISIBLE);
                tv_temp_address.setVisibility(View.VISIBLE);
                tv_show.setText(getString(R.string.q41_01_103_11));
                tv_show.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up, 0);
            }
        }

        private void onToggleClick(View view) {
            toggleDetails();
        }
    }

    /**
     * Fills one footer view from a single express entry and its index when constructed.
     */
    class FooterViewHolder {
        @BindView(R.id.tv_package_title)
        TextView tv_package_title;
        @BindView(R.id.tv_package_number)
        TextView tv_package_number;
        @BindView(R.id.tv_express_company)
        AirHtmlTextView tv_express_company;
        @BindView(R.id.tv_express_no)
        OneFixWidthCopyTextView tv_express_no;
        @BindView(R.id.tv_express_tip)
        AirHtmlTextView tv_express_tip;
        @BindView(R.id.tv_express_number)
        AirHtmlTextView tv_express_number;
        @BindView(R.id.tv_express_info)
        AirHtmlTextView tv_express_info;

        public FooterViewHolder(View footerView, PackageInfoModel.Express express, int position, boolean isLast) {
            ButterKnife.bind(this, footerView);
            tv_express_no.setActivity(DelayPackageInfoActivity.this);
            // The package title shows only on footer 0 when isLast is true, and every other footer
            // hides it.
            if (position == 0 && isLast) {
                tv_package_title.setVisibility(View.VISIBLE);
            } else {
                tv_package_title.setVisibility(View.GONE);
            }
            // The label is 1-based, so position 1 shows the string followed by 2.
            tv_package_number.setText(getString(R.string.q41_01_103_23) + (position + 1));
            // Company, number and instructions pass through toDisplayString, and pieces through
            // toSafeString.
            tv_express_company.setTextContent(StringUtils2.toDisplayString(express.expressCo));
            tv_express_no.setTextContent(StringUtils2.toDisplayString(express.expressNo));
            tv_express_tip.setTextContent(StringUtils2.toDisplayString(express.instructions));
            // Visibility is set in both branches, so the result does not depend on the layout's
            // default.
            if (!TextHelper.isBlankOrNull(express.additionalInfo)) {
                tv_express_info.setTextContent(express.additionalInfo);
                tv_express_info.setVisibility(View.VISIBLE);
            } else {
                tv_express_info.setVisibility(View.GONE);
            }
            tv_express_number.setTextContent(StringUtils2.toSafeString(express.pieces));
        }
    }
}
