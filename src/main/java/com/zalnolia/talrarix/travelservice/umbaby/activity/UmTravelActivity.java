/*
 * Shows a list of itinerary models passed in through intent extras and, on a tap, uses the model's
 * popCode to block the tap, show an alert, offer a details screen, collect gender and birthday, or
 * open UmRegisterHandActivity after a 500 ms delay. Callers use start(), which stores the list
 * under "serviceInfos" and an int under "type"; handleIntent reads both back, sets up the toolbar,
 * logs a page view and builds the RecyclerView with this activity as its item listener.
 * serviceInfos and pageType are shared between setup and the tap handler. Lifecycle overrides wrap
 * their super calls in instrumentation begin and end hooks.
 */
package com.zalnolia.talrarix.travelservice.umbaby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogAlertFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogTipFragment;
import com.zalnolia.talrarix.common.dialogfragment.um.DialogUmInfoFragment;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.special_serivce.SpecialServiceUmTravelModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceDetailsActivity;
import com.zalnolia.talrarix.travelservice.umbaby.adapter.UmTravelAdapter;

import app.network.rx.RxTaskHelper;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class UmTravelActivity extends ToolbarActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    private UmTravelAdapter adapter;

    /**
     * Read from the "type" extra; only used when forwarding to UmBabyHandActivity from the "-1"
     * dialog.
     */
    int pageType = 0;
    /**
     * The same list is handed to the adapter and passed whole to the analytics call made on every
     * supported tap.
     */
    private List<SpecialServiceUmTravelModel> serviceInfos;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_um_travel;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, this.toolbar,
                this.iv_toolbar_back, this.tv_toolbar_title,
                getString(R.string.string_select_travel));

        AnalyticsUtils.trackEventWithBuilder("UnaccompChildService_View", "SelectItineraryPage",
                "UnaccompChildService_3_SelectItineraryPage", AnalyticsUtils.newEntranceEvent("\u5168\u90e8\u670d\u52a1\u9875"),
                "3_\u9009\u62e9\u884c\u7a0b\u9875");
        // A missing "type" extra yields 0, the same as the field's default.
        pageType = intent.getIntExtra("type", 0);
        initList(intent);
    }

    private void initList(Intent intent) {
        // The cast is unchecked: a list of another element type passes here and fails only when
        // onItemClick casts an item.
        serviceInfos = (List<SpecialServiceUmTravelModel>) intent.getSerializableExtra("serviceInfos");
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UmTravelAdapter(this, serviceInfos);
        // VERTICAL draws a divider between stacked rows; setDrawable replaces the default divider
        // with divider_umtravel.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_umtravel));
        recycle_view.addItemDecoration(itemDecoration);
        recycle_view.setAdapter(adapter);
        // Registers this activity, so each row tap arrives in onItemClick with the adapter and the
        // position.
        adapter.setOnItemClickListener(this);
    }

    /**
     * Shows a reminder tip built only from string resources; passed as the extra callback to the
     * "-1" confirmation dialog.
     */
    private void showTipDialog(String content) {
        DialogInfoModel model = new DialogInfoModel(getString(R.string.string_sure),
                getString(R.string.string_title_remind), getString(R.string.string_support_code), false);
        DialogTipFragment.showTip(UmTravelActivity.this, model);
    }

    /**
     * The cast to Serializable needs a list type such as ArrayList; a list that is not
     * Serializable throws ClassCastException here, before the activity is started.
     */
    public static void start(Context context, List<SpecialServiceUmTravelModel> serviceInfos, int type) {
        Intent starter = new Intent(context, UmTravelActivity.class);
        starter.putExtra("serviceInfos", (Serializable) serviceInfos);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SpecialServiceUmTravelModel model = (SpecialServiceUmTravelModel) adapter.getItem(position);
        // A non-blank notSupportmsg turns the tap into a no-op with no analytics. Null or an empty
        // string lets the tap go on.
        if (!TextHelper.isBlankOrNull(model.notSupportmsg)) {
            return;
        }
        // Logged for every supported tap, before the popCode branch is chosen.
        AnalyticsEvents.trackAllServicesPageView("UnaccompChildService_Progress", "SelectItineraryPage",
                "UnaccompChildService_3_TransactStart", serviceInfos, "\u529e\u7406");
        // The constant is compared first, so a null popCode never throws and falls through to the
        // final else.
        if ("-1".equals(model.popCode)) {
            AnalyticsUtils.trackEventSimple("UnaccompChildService_Popup", "ItineraryListPage",
                    "CompleteTalraRixBaby_View",
                    "\u60a8\u8fd8\u53ef\u4ee5\u9009\u62e9\u529e\u7406\u56fd\u822a\u5b9d\u8d1d\u670d\u52a1\u4ec0\u4e48\u662f\u56fd\u822a\u5b9d\u8d1d");
            // On confirm, UmBabyHandActivity opens with this model and pageType; cancel only logs;
            // the trailing lambda forwards its content to showTipDialog.
            DialogUtils.showConfirmWithCallback(UmTravelActivity.this, new DialogInfoModel(getString(R.string.string_not_apply), true,
                            TextLinkUtils.getBabyNoticeText(UmTravelActivity.this), getString(2131825478), getString(R.string.string_cancel)),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AnalyticsUtils.trackEventSimple("UnaccompChildService_Popup", "ItineraryListPage",
                                    "CompleteTalraRixBaby_Click", "\u67e5\u770b\u8ba2\u5355");
                            UmBabyHandActivity.start(UmTravelActivity.this, model, pageType);
                        }

                        @Override
                        public void cancel() {
                            AnalyticsUtils.trackEventSimple("UnaccompChildService_Popup", "ItineraryListPage",
                                    "CompleteTalraRixBaby_Click", "\u5ffd\u7565");
                        }
                    }, (content) -> showTipDialog(content));
        } else if ("-2".equals(model.popCode)) {
            // The "-2" path only informs: a single-button alert whose confirm just logs, with no
            // navigation.
            AnalyticsUtils.trackEventSimple("UnaccompChildService_Popup", "ItineraryListPage",
                    "Substandard_View",
                    "\u4e58\u673a\u4eba\u5458\u5fc5\u987b\u5927\u4e8e5\u5468\u5c81\u4e14\u5c0f\u4e8e18\u5468\u5c81");
            DialogUtils.showAlertWithCallback(UmTravelActivity.this,
                    new DialogInfoModel(getString(R.string.string_no_assistance_applied), getString(R.string.string_persons_on_board_number),
                            getString(R.string.string_i_know), false),
                    new DialogAlertFragment.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            AnalyticsUtils.trackEventSimple("UnaccompChildService_Popup", "ItineraryListPage",
                                    "Substandard_Click", "\u77e5\u9053\u4e86");
                        }
                    });
        } else if ("-3".equals(model.popCode)) {
            // For "-3", confirming opens TravelServiceDetailsActivity for this model's
            // register_number; cancel does nothing.
            DialogUtils.showConfirm(UmTravelActivity.this, new DialogInfoModel(getString(R.string.string_not_apply),
                            getString(R.string.string_travel_over), getString(R.string.string_let_see), getString(R.string.string_cancel)),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            TravelServiceDetailsActivity.start(UmTravelActivity.this,
                                    new OrderExtraModel(21, model.register_number, true));

                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else if ("-4".equals(model.popCode)) {
            // "-4" behaves like "-3" and differs only in the message resource shown.
            DialogUtils.showConfirm(UmTravelActivity.this, new DialogInfoModel(getString(R.string.string_not_apply),
                            getString(R.string.string_not_accross_night), getString(R.string.string_let_see), getString(R.string.string_cancel)),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            TravelServiceDetailsActivity.start(UmTravelActivity.this,
                                    new OrderExtraModel(21, model.register_number, true));
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else if ("-6".equals(model.popCode)) {
            // Only cert type "C" skips the info dialog. The derived gender and birthday are
            // written into the model itself, which is the adapter's own item, so the change stays
            // visible in the list.
            if ("C".equals(model.certtype)) {
                // gender and birthday are derived from the ID card number
                String gender = DateUtils.getGenderFromIdCard(model.certid);
                String birthday = DateUtils.parseBirthdayFromId(model.certid);
                model.gender = gender;
                model.birthday = birthday;
                // The launch runs after 500 ms; the return keeps the dialog below from also being
                // shown.
                RxTaskHelper.subscribeAfterMillis(this, 500, (tick) -> startRegisterHand(model, tick));
                return;
            }
            // For other cert types the dialog collects gender and birthday and hands them to
            // startRegisterWithInfo.
            DialogUmInfoFragment.showInfoDialog(UmTravelActivity.this, model,
                    (gender, birthday) -> startRegisterWithInfo(model, gender, birthday));
        } else {
            // Reached for any popCode not matched above, including null; the register screen opens
            // after 500 ms with the model unchanged.
            RxTaskHelper.subscribeAfterMillis(this, 500, (tick) -> startRegisterHandDefault(model, tick));
        }
    }

    /**
     * The Long tick from the delayed task is ignored; the signature fits the lambda given to
     * subscribeAfterMillis.
     */
    private void startRegisterHand(SpecialServiceUmTravelModel model, Long aLong) throws Exception {
        UmRegisterHandActivity.launch(UmTravelActivity.this, model);
    }

    /**
     * Same launch as startRegisterHand; used for the cloned model carrying the dialog-entered
     * values.
     */
    private void startRegisterHandAfterGender(SpecialServiceUmTravelModel model, Long aLong) throws Exception {
        UmRegisterHandActivity.launch(UmTravelActivity.this, model);
    }

    /**
     * Works on a clone so the dialog's values do not overwrite the model held by the adapter. If
     * cloning throws CloneNotSupportedException, nothing is launched and the tap has no visible
     * effect.
     */
    private void startRegisterWithInfo(SpecialServiceUmTravelModel model, String gender, String birthday) {
        try {
            SpecialServiceUmTravelModel cloneModel = (SpecialServiceUmTravelModel) model.clone();
            cloneModel.gender = gender;
            cloneModel.birthday = birthday;
            RxTaskHelper.subscribeAfterMillis(this, 500, (tick) -> startRegisterHandAfterGender(cloneModel, tick));
        } catch (CloneNotSupportedException e) {

        }
    }

    /**
     * Same launch again, used by the default branch.
     */
    private void startRegisterHandDefault(SpecialServiceUmTravelModel model, Long aLong) throws Exception {
        UmRegisterHandActivity.launch(UmTravelActivity.this, model);
    }

    @Override
    public void onBackPressed() {
        // The event is logged after super, so it is still sent while the activity is finishing.
        super.onBackPressed();
        AnalyticsUtils.trackEventSimple("UnaccompChildService_Click", "SelectItineraryPage",
                "Head_Click", "\u8fd4\u56de");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then defers to the default handling, whose return value is passed
        // back unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end hooks surround super so the measured span covers only the framework call.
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
        // Start is reported before super and stop before super in onStop, so the monitor sees both
        // events around the framework work.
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
