/*
 * Lets the user pick which passengers of an order to refund, either whole tickets or insurance
 * only, and hands the choice to the next refund screen. Callers use the static start methods.
 * Insurance-only launches open this screen directly, and it then asks RefundCouponPresenter for
 * the refund data. Ticket refunds first query the refund detail, and UpgradeCouponCallback may
 * open this screen with the bean already attached. Either way the bean reaches showTicketRefund,
 * which fills the list. The footer button collects the checked rows and passes them to
 * goNextRefundStep.
 */
package com.zalnolia.talrarix.refund.normal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.OrderExtraModel;
import com.zalnolia.talrarix.model.refund.TicketRefundBean;
import com.zalnolia.talrarix.refund.normal.adapter.RefundSelectPersonAdapter;

import app.refund4.TicketRefundView;

import app.refund5.RefundCouponPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.refund7.RefundTracker;

import app.api.ServiceApi;

@NBSInstrumented
public class RefundSelectPersonActivity extends MvpBaseActivity<RefundCouponPresenter> implements TicketRefundView {

    @BindView(R.id.recycler_view_refund_select_person)
    RecyclerView recycler_view_refund_select_person;
    /**
     * Created anew in each showTicketRefund call; its selected positions index directly into the
     * bean's ticket list.
     */
    private RefundSelectPersonAdapter refundAdapter;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.tv_change_passenger)
    public TextView tv_change_passenger;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    /**
     * Read from the intent, or set by showTicketRefund once the presenter supplies data.
     */
    private TicketRefundBean refundBean;
    private boolean justRefundInsurance;
    private OrderExtraModel extraModel;

    @Override
    protected void handleIntent(Intent intent) {
        // The bean extra is present only when UpgradeConfirmAction started this screen; null here
        // means the data must be fetched through the presenter.
        refundBean = (TicketRefundBean) intent.getSerializableExtra("bean");
        justRefundInsurance = intent.getBooleanExtra("justRefundInsurance", false);
        extraModel = intent.getParcelableExtra("orderExtraModel");
        presenter = new RefundCouponPresenter();
        if (justRefundInsurance) {
            ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.t_refund_insurance));
            tv_change_passenger.setText(R.string.t_refund_amount_detail);
        } else {
            ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.refund_ticket_select));
            tv_change_passenger.setText(R.string.original_reservation_info);
        }
        // The presenter must be attached before checkRefundCoupon so that its result can come back
        // through showTicketRefund.
        presenter.attachView(this);
        if (refundBean != null) {
            showTicketRefund(refundBean);
        } else {
            presenter.checkRefundCoupon(intent.getStringExtra("registerNumber"),
                    intent.getStringExtra("access"), extraModel,
                    intent.getStringExtra("ifCoupons"),
                intent.getStringExtra("selectCoupon"));
        }
        // Reads the title set just above, so this must stay after the toolbar setup.
        RefundTracker.trackPassengerSelectMeasure(tv_toolbar_title.getText().toString());
    }

    @Override
    public void showTicketRefund(TicketRefundBean bean) {
        // Re-reads the flag from the intent so a bean from the presenter carries the same mode as
        // one passed in the intent.
        bean.setJustRefundInsurance(getIntent().getBooleanExtra("justRefundInsurance", false));
        if (bean.isJustRefundInsurance()) {
            Iterator<TicketRefundBean.NewRefundTicketInfosBean> it;
            for (it = bean.getNewRefundTicketInfos().iterator(); it.hasNext(); ) {
                // In insurance-only mode, rows whose insurance flag is "0" are dropped from the
                // bean's own list in place. The iterator's remove avoids a concurrent modification
                // error. For example, three rows with one such flag leave two.
                if ("0".equals(it.next().getInsuranceFlag())) {
                    it.remove();
                }
            }
        }
        refundBean = bean;
        bean.setOrderExtraModel(extraModel);
        refundAdapter = new RefundSelectPersonAdapter(null);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.layer_refund_select_person));
        View footerView = LayoutInflater.from(this).inflate(R.layout.footer_refund_person, null);
        footerView.findViewById(R.id.btn_next_step).setOnClickListener(v -> submitSelectedPersons(bean, v));
        refundAdapter.addFooterView(footerView);
        recycler_view_refund_select_person.addItemDecoration(divider);
        recycler_view_refund_select_person.setAdapter(refundAdapter);
        Button nextStepButton = footerView.findViewById(R.id.btn_next_step);
        // The next-step button is enabled or disabled whenever the adapter reports a change in
        // selection.
        refundAdapter.setSelectionListener(enabled -> setButtonEnabled(nextStepButton, enabled));
        refundAdapter.setOnItemClickListener((adapter, view, position) -> onPersonItemClick(bean, adapter, view, position));
        // The adapter shows the same filtered list that submitSelectedPersons indexes, which keeps
        // row positions and list indices aligned.
        refundAdapter.setNewData(bean.getNewRefundTicketInfos());
    }

    private void submitSelectedPersons(TicketRefundBean bean, View view) {
        // Only the keys are used, each a row position in the bean's list. SparseArray keeps keys
        // ascending, so passengers stay in list order: selecting rows 2 and then 0 yields items 0
        // and 2.
        SparseArray<Integer> selectedPositions = refundAdapter.getSelectedPositions();
        List<TicketRefundBean.NewRefundTicketInfosBean> selectedPassengers = new ArrayList<>();
        for (int i = 0; i < selectedPositions.size(); i++) {
            TicketRefundBean.NewRefundTicketInfosBean item = bean.getNewRefundTicketInfos().get(selectedPositions.keyAt(i));
            selectedPassengers.add(item);
        }
        RefundSelectPersonActivity.goNextRefundStep(this, bean, selectedPassengers);
    }

    private static void setButtonEnabled(Button nextStepButton, boolean enabled) {
        nextStepButton.setEnabled(enabled);
    }

    /**
     * Every tap flips the row's selection and logs one pair of analytics events, chosen by refund
     * mode.
     */
    private void onPersonItemClick(TicketRefundBean bean, BaseQuickAdapter adapter, View view, int position) {
        refundAdapter.toggleSelection(position);
        if (bean.isJustRefundInsurance()) {
            AnalyticsTracker.trackEventAsync("TP23");
            AnalyticsTracker.trackEventAsync("TPKEY19");
        }
        else {
            AnalyticsTracker.trackEventAsync("TP3");
            AnalyticsTracker.trackEventAsync("TPKEY5");
        }
    }

    /**
     * Starts with no order extra model and with empty coupon fields.
     */
    public static void start(MvpBaseActivity activity, boolean refundInsurance, String registerNumber, String access) {
        startWithModel(activity, refundInsurance, registerNumber, access, null);
    }

    public static void startWithModel(MvpBaseActivity activity, boolean refundInsurance, String registerNumber, String access, OrderExtraModel model) {
        startInternal(activity, refundInsurance, registerNumber, access, "", "", model);
    }

    /**
     * Carries coupon fields but no order extra model.
     */
    public static void startWithCoupons(MvpBaseActivity activity, boolean refundInsurance, String registerNumber, String access, String ifCoupons, String selectCoupon) {
        startInternal(activity, refundInsurance, registerNumber, access, ifCoupons, selectCoupon, null);
    }

    /**
     * Builds one intent for both paths. Insurance-only refunds open the screen at once without a
     * bean extra, so handleIntent fetches the data. Other refunds first query the refund ticket
     * detail, and the callback decides whether to open this intent, skip ahead, or only show a
     * tip.
     */
    public static void startInternal(MvpBaseActivity activity, boolean refundInsurance, String registerNumber, String access, String ifCoupons, String selectCoupon, OrderExtraModel model) {
        Intent target = new Intent(activity, RefundSelectPersonActivity.class)
                .putExtra("justRefundInsurance", refundInsurance)
                .putExtra("registerNumber", registerNumber)
                .putExtra("access", access)
                .putExtra("ifCoupons", ifCoupons)
                .putExtra("selectCoupon", selectCoupon)
                .putExtra("orderExtraModel", model);
        if (refundInsurance) {
            activity.startActivity(target);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Access "2" sends the number under the ticketNumber key; any other value, null included,
        // uses registerNumber.
        if ("2".equals(access)) {
            map.put("ticketNumber", registerNumber);
        } else {
            map.put("registerNumber", registerNumber);
        }
        map.put("ifCoupons", ifCoupons);
        map.put("selectCoupon", selectCoupon);
        map.put("access", access);
        // A supplied model marks the query with refund order flag "1" and sends its insurance id;
        // without a model, both are empty strings.
        map.put("refundOrderFlag", model == null ? "" : "1");
        map.put("insuranceId", model == null ? "" : model.getInsuranceId());
        ServiceApi.getInstance().queryRefundTicketDetail(activity, map,
                new UpgradeCouponCallback(true, true, activity, target));
    }

    /**
     * Shared by the footer button and by UpgradeConfirmAction's single-ticket shortcut. The two
     * lists only count the printed and unprinted receipts in the selection.
     */
    public static void goNextRefundStep(AppCompatActivity activityRefundOrderDetail, TicketRefundBean model, List<TicketRefundBean.NewRefundTicketInfosBean> selectRefundInfos) {
        AnalyticsTracker.trackEventAsync("TP4");
        List<Boolean> printedTicketInfo = new ArrayList<>();
        List<Boolean> notPrintedTicketInfo = new ArrayList<>();
        for (TicketRefundBean.NewRefundTicketInfosBean selectRefundInfo : selectRefundInfos) {
            if (selectRefundInfo.isReceiptPrinted()) {
                printedTicketInfo.add(true);
            } else {
                notPrintedTicketInfo.add(false);
            }
        }
        // For ticket refunds with non-empty prompt tips, an alert replaces navigation when two or
        // more printed receipts are selected, or one printed plus any unprinted. One printed and
        // none unprinted proceeds; one printed and two unprinted stops here.
        if (!model.isJustRefundInsurance() && (printedTicketInfo.size() > 1 ||
                printedTicketInfo.size() == 1 && notPrintedTicketInfo.size() > 0)
                && StringUtils.isNotEmpty(model.getPromptTips())) {
            DialogUtils.showAlertMessage(activityRefundOrderDetail, model.getPromptTips());
            return;
        }
        // The selection is stored on the bean before the bean is handed to the next screen.
        model.setSelectRefundInfos(selectRefundInfos);
        if (model.isJustRefundInsurance()) {
            AnalyticsTracker.trackEventAsync("TP24");
            RefundInsuranceActivity.start(activityRefundOrderDetail, model);
        } else {
            RefundSelectSengmentActivity.launch(activityRefundOrderDetail, model);
        }
    }

    /**
     * Layout inflated by the base activity; it must contain every view bound by
     * RefundSelectPersonActivity_ViewBinding.
     */
    @Override
    protected int getLayoutId4() {
        return R.layout.activity_refund_select_person;
    }

    /**
     * Each lifecycle override brackets the super call with the NBS agent's tracing hooks, leaving
     * the activity's own behaviour to super.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
