/*
 * Shows the user's saved cards for one payment type, given by the "bankChinaType" intent extra,
 * and lets the user add or delete cards. handleIntent picks the toolbar title and calls
 * initAdapter, which builds the list adapter and the presenter. refreshData sends a query map to
 * the presenter, which answers through showBanks. A long press asks for confirmation and then
 * sends a delete request; the presenter answers through showBankSelected, which drops that row.
 * The add-card screens are started for result, and an OK result reloads the list and sets
 * needRefresh, so going back reports RESULT_OK to the caller.
 */
package com.zalnolia.talrarix.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pay.view.PayBankView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.model.pay.PayBankModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.ActivityUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.pay.adapter.PayBankAdapter;

import app.common.PaymentCache;

import app.pay.PayBankPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.booking3.PayUtil;
import app.booking3.PaymentTypeResolver;
import app.user.UserSession;

/**
 * Serves as the presenter's view and as the adapter's long-press listener; the lifecycle overrides
 * at the end only wrap the base calls with instrumentation hooks.
 */
@NBSInstrumented
public class PayBankListActivity extends MvpBaseActivity<PayBankPresenter> implements PayBankView, BaseQuickAdapter
        .OnItemLongClickListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    /**
     * Starts empty in initAdapter and is filled only through showBanks and showBankSelected.
     */
    private PayBankAdapter adapter;
    /**
     * Set to true by an OK result from an add screen and never reset here, so once a card is added
     * every later back press returns RESULT_OK.
     */
    private boolean needRefresh = false;

    /**
     * Bound to two views; any other id falls through the switch and does nothing between the
     * instrumentation enter and exit calls.
     */
    @OnClick({R.id.add_bank, R.id.iv_toolbar_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.add_bank:
                goToAddBank();
                break;
            case R.id.iv_toolbar_right:
                ActivityUtils.showOnlineServiceDialog(this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The payment type picks the add screen: a type that PayUtil.isCybsType accepts opens
     * PayOverBankAddActivity, and every other type opens PayChinaBankAddActivity with the type
     * passed on.
     */
    private void goToAddBank() {
        String bankChinaType = getIntent().getStringExtra("bankChinaType");
        if (PayUtil.isCybsType(bankChinaType)) {
            PayOverBankAddActivity.start(this);
        } else {
            PayChinaBankAddActivity.start(this, bankChinaType);
        }
    }


    /**
     * Also creates the presenter, so refreshData and the delete confirmation both depend on this
     * having run first.
     */
    private void initAdapter(Intent intent) {
        String bankChinaType = intent.getStringExtra("bankChinaType");
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayBankAdapter(new ArrayList<>(), bankChinaType);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_line33_item_decoration));
        recycle_view.addItemDecoration(itemDecoration);
        recycle_view.setAdapter(adapter);
        adapter.setOnItemLongClickListener(this);
        presenter = new PayBankPresenter();
    }

    /**
     * Request code 1 is the one onActivityResult in this class reacts to; the caller learns of
     * added cards through the RESULT_OK set in onBackPressed.
     */
    public static void start(Activity activity, String bankChinaType) {
        Intent intent = new Intent(activity, PayBankListActivity.class);
        intent.putExtra("bankChinaType", bankChinaType);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void handleIntent(Intent intent) {
        String bankChinaType = getIntent().getStringExtra("bankChinaType");
        String toolbarTitle = null;
        // The checks run in order, so a type accepted by isCybsType gets the credit-card title
        // even if isJPayType would also accept it; a type neither accepts gets the bank-card
        // title.
        if (PayUtil.isCybsType(bankChinaType)) {
            toolbarTitle = getString(R.string.str_credit_card);
        } else if (PayUtil.isJPayType(bankChinaType)) {
            toolbarTitle = getString(R.string.str_china_unionpay);
        } else {
            toolbarTitle = getString(R.string.str_bank_card);
        }
        ToolbarUtils.setupToolbarWithVisibleIconAndBackground(this, toolbar, iv_toolbar_back, iv_toolbar_right,
                tv_toolbar_title, toolbarTitle);
        initAdapter(intent);
    }

    @Override
    protected void refreshData() {
        // The order amount comes from the request held in the shared PaymentCache, not from this
        // activity's intent.
        PayRequestModel modelRequest = PaymentCache.obtainInstance()
                .getRequest();
        String bankChinaType = getIntent().getStringExtra("bankChinaType");

        // The "bankType" and "creditCardType" keys are both derived from the same intent extra
        // through PaymentTypeResolver.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserSession.getUserId());
        map.put("bankType", PaymentTypeResolver.getBankType(bankChinaType));
        map.put("creditCardType", PaymentTypeResolver.getCreditCardType(bankChinaType));
        map.put("orderAmount", modelRequest.getPayMoney());
        // The presenter answers through showBanks, which replaces the whole list.
        presenter.loadPayBanks(map);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_pay_bank_list;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the list and needRefresh unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Reloads at once so the new card appears, and marks the change for onBackPressed.
                needRefresh = true;
                refreshData();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the result and finishes directly instead of running the default back handling.
        if (needRefresh) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The dialog opens only when getImmersionEnabled() is false, but the method returns true
        // either way, so the long press is always consumed.
        if (!getImmersionEnabled()) {
            // Kept as a final local so the confirm callback can read the card's id and number
            // later.
            final PayBankModel bankModel = (PayBankModel) adapter.getItem(position);
            DialogUtils.showConfirmMessage(this, getString(R.string.str_sure_delete_card_),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Map<String, Object> map = new HashMap<>();
                            map.put("userid", UserSession.getUserId());
                            map.put("id", bankModel.id);
                            map.put("cardNo", bankModel.cardNo);
                            map.put("type", "1");
                            // The position travels with the request so the presenter can hand it
                            // back to showBankSelected, which removes that row.
                            presenter.requestPayCode(map, position);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        }
        return true;
    }

    @Override
    public void showBankSelected(int position) {
        List<PayBankModel> data = adapter.getData();
        // Removes only an index inside the list; with 3 rows, position 2 gives 3 >= 3 and removes
        // the last row, while position 3 gives 3 >= 4, which is false, so nothing is removed.
        if (data.size() >= position + 1) {
            data.remove(position);
        }
        adapter.replaceData(data);
    }

    @Override
    public void showBanks(List<PayBankModel> banks) {
        // Swaps in the new list as a whole, so rows removed earlier by showBankSelected come back
        // only if the server still returns them.
        adapter.replaceData(banks);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the measured
        // span includes the base class setup.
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
        // The start and stop notices to the state monitor come before super, in the same order on
        // both sides.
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
