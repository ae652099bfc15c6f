/*
 * Runs the e-card recharge or purchase screen. The intent's account id and order type configure an
 * ECardRechargePresenter, which supplies the recharge options for a two-column grid. Picking an
 * option, switching card type or the presenter's load callback feed presenter state back into the
 * grid, the mandatory-product view and the coupon view. The Next button checks the card count, the
 * per-card amount range and the account's maximum order value, then passes an ECardOrderModel to
 * ECardRechargeOrderActivity. The presenter holds all shared state; it is created in handleIntent,
 * so every handler that reads it depends on that step having run.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ecard.ECardOrderModel;
import com.zalnolia.talrarix.model.ecard.ECardRechargeModel;
import com.zalnolia.talrarix.model.ecard.EcardMustModel;
import com.zalnolia.talrarix.personcenter.ecardpay.adapter.ECardRechargeAirAdapter;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardDiscountView;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardEDView;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardMustView;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardNumberView;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.common.KeyboardVisibilityDetector;

import app.passenger.TransactionType;

import listener.CardChangeListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.ecard.EcardOpenView;

import app.ecard.presenter.ECardRechargePresenter;

/**
 * Serves as the presenter's view (EcardOpenView), as the listener for card-type switches from
 * card_type_view, and as the adapter's listener for option picks.
 */
@NBSInstrumented
public class ECardAccountRechargeActivity extends MvpBaseActivity<ECardRechargePresenter> implements EcardOpenView, CardChangeListener, ECardRechargeAirAdapter.OnRechargeSelectListener {//E 卡充值

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_title_tip)
    TextView tv_title_tip;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.card_type_view)
    EcardEDView card_type_view;
    @BindView(R.id.layout_root_view)
    RelativeLayout layout_root_view;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.view_must_activite)
    EcardMustView view_must_activite;
    @BindView(R.id.view_card_number)
    EcardNumberView view_card_number;
    @BindView(R.id.view_coupon)
    EcardDiscountView view_coupon;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_coupon_web)
    TextView tv_coupon_web;

    @Override
    public void onModelSelected(ECardRechargeModel model) {
        // The selection is stored in the presenter first, because refreshActivityViews reads it
        // back from there to recompute the product lists.
        presenter.setSelectedRecharge(model);
        refreshActivityViews();
    }

    /**
     * Both extras are read back in handleIntent; rechargeType decides between charge and buy
     * wording and whether the coupon link is shown.
     */
    public static void start(Activity activity, String accountId, String rechargeType) {
        Intent intent = new Intent(activity, ECardAccountRechargeActivity.class);
        intent.putExtra("accountId", accountId);
        intent.putExtra("rechargeType", rechargeType);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        String accountId = intent.getStringExtra("accountId");
        String orderType = intent.getStringExtra("rechargeType");
        String title_tip = getString(R.string.ecard_info_acivite_tip);
        String toolbarTitle;
        // Any order type that is not a charge gets the buy title and loses the coupon link.
        if (TransactionType.isCharge(orderType)) {
            toolbarTitle = getString(R.string.ecard_recharge);
        } else {
            toolbarTitle = getString(R.string.ecard_buy);
            tv_coupon_web.setVisibility(View.GONE);
        }
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right, getString(R.string.ecard_webinfo), tv_toolbar_title, toolbarTitle);
        // The presenter is built here rather than injected, so the account id and order type must
        // be set on it before any load call.
        presenter = new ECardRechargePresenter();
        presenter.withAccountId(accountId).setOrderType(orderType);
        card_type_view.setChangeListener(this);
        view_card_number.setActivity(this);
        // The grid has two columns; the span lookup below lets wide items fill a whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recycler_view.setHasFixedSize(true);
        adapter = new ECardRechargeAirAdapter(this, new ArrayList<>(), recycler_view);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // items of view type 1 take the whole row
                int viewType = adapter.getItemViewType(i);
                if (viewType == 1) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recycler_view.setAdapter(adapter);
        recycler_view.setLayoutManager(layoutManager);
        // The Next button is hidden while the detector reports the keyboard, so it does not sit
        // above the input fields.
        KeyboardVisibilityDetector.attach(layout_root_view, hide -> setNextButtonHidden(hide));

        // The tip string is parsed as HTML, so markup in the resource is rendered.
        tv_title_tip.setText(Html.fromHtml(title_tip));
        view_coupon.setActivity(this);
    }

    private void setNextButtonHidden(boolean keyboardVisible) {
        // btn_next is null before binding and after unbind clears it, so the check skips callbacks
        // in those states.
        if (btn_next != null)
            btn_next.setVisibility(keyboardVisible ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_ecard_recharge;
    }

    @Override
    public void showEcardOpened() { //刷新充值界面
        showRechargeContent();
        // The limit is shown with thousands grouping: a parsed value of 12000 becomes "12,000". If
        // parsing fails, the catch keeps the string returned by toDisplayNumber.
        String maxOrderValue = presenter.getMaxOrderValue();
        maxOrderValue = StringUtils2.toDisplayNumber(maxOrderValue);
        try {
            DecimalFormat decimalFormat = new DecimalFormat("###,###");
            maxOrderValue = decimalFormat.format(Double.parseDouble(maxOrderValue));
        } catch (Exception e) {
        }
        tv_tip.setText(getString(R.string.ecard_zhyemxzxz, maxOrderValue));
        tv_tip.setVisibility(View.VISIBLE);
    }

    @Override
    protected void refreshData() {
        presenter.loadRechargeInfo();
    }

    private void showRechargeContent() {
        ll_content.setVisibility(View.VISIBLE);
        btn_next.setVisibility(View.VISIBLE);
        // replaceData swaps in the full option list for the current card type once the account
        // info has loaded.
        adapter.replaceData(presenter.currentRecharges());
    }

    /**
     * Applies only to items of type 1, whose amounts have a range from the presenter given as
     * [min, max] strings. It only shows a toast and blocks nothing; for a range of 100 to 5000, an
     * amount of 50 shows the message.
     */
    public void checkRechargeRange() {
        ECardRechargeModel recharge = presenter.getSelectedRecharge();
        if (recharge.getItemType() == 1) {
            String rechargeMoney = recharge.getRechargeMoney();
            String[] maxAndMin = presenter.getCardValueRange();
            int iMin = Integer.parseInt(maxAndMin[0]);
            int iMax = Integer.parseInt(maxAndMin[1]);
            int rechargeMoneyInt = Integer.parseInt(rechargeMoney);
            if (rechargeMoneyInt < iMin || rechargeMoneyInt > iMax) {
                ToastUtils.showTextToast(getString(R.string.ecard_pjjezf, maxAndMin[0], maxAndMin[1]));
            }
        }
    }

    /**
     * Created in handleIntent; the span lookup and the refresh methods read it.
     */
    private ECardRechargeAirAdapter adapter;

    /**
     * Back never leaves directly: a confirm dialog appears, with buy or recharge wording, and the
     * screen finishes only on confirm. Cancel keeps the user on the screen.
     */
    @Override
    public void onBackPressed() {

        String title;
        String toast;
        if (TransactionType.isBuy(presenter.getOrderType())) {
            title = getString(R.string.ecard_whlqgm);
            toast = getString(R.string.ticket_offgb_msg);
        } else {
            title = getString(R.string.ecard_whlqczzf);
            toast = getString(R.string.ecard_whlqczzftip);
        }
        DialogUtils.showConfirm(this, new DialogInfoModel(title, getString(R.string.login_ecard_noqu), toast), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                ECardAccountRechargeActivity.this.finish();
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void onChange() { //切换卡类型
        // The keyboard is closed first so a half-typed count is not left open while the option
        // list changes.
        ViewUtils.hideKeyboard(this);
        presenter.setCardType(card_type_view.getSelectCardType());
        adapter.updateData(presenter.currentRecharges());
        // The count resets because the options, and so the totals, now belong to a different card
        // type.
        view_card_number.resetNumber();
    }

    @OnClick({R.id.btn_next, R.id.tv_right, R.id.ll_content, R.id.tv_coupon_web})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_next:
                confirmRecharge();
                break;
            case R.id.tv_right:
                // The instruction page address ends with the current country code from
                // LocaleUtils.
                WebViewActivity.startWithUrl(ECardAccountRechargeActivity.this,
                        "https://m.carrier.example/ac/c/invoke/cardInstructions@pg" + LocaleUtils.getCountry());
                break;
            case R.id.ll_content:
                // Tapping the content area closes the keyboard; tv_toolbar_title only supplies a
                // view to hide it from.
                ViewUtils.hideKeyboardFrom(tv_toolbar_title);
                break;
            case R.id.tv_coupon_web:
                WebViewActivity.start(this, new WebViewModel("https://m.carrier.example/ac/c/invoke/giftInstructions@pg" + LocaleUtils.getCountry(), getString(R.string.ecard_gqsm)));
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void confirmRecharge() {
        String accountId = presenter.getAccountId();
        String orderType = presenter.getOrderType();
        String cardType = presenter.getCardType();
        String itemCount = view_card_number.getNumber();
        ECardRechargeModel selectedRecharge = presenter.getSelectedRecharge();
        String rechargeMoney = selectedRecharge.getRechargeMoney();
        // A recharge amount of "0" is rejected first; this also keeps the division in
        // getMaxRechargeCount from running on zero.
        if (TextHelper.contentEquals3("0", rechargeMoney)) {
            ToastUtils.showTextToast(getString(R.string.ecard_fxezbnxw));
            return;
        }
        // A blank count counts as one card and is written back into the view, so the view matches
        // what gets ordered.
        if (TextHelper.isBlankOrNull(itemCount)) {
            itemCount = "1";
            view_card_number.setNumber(itemCount);
        }
        int cardNumCount = Integer.parseInt(itemCount);
        int rechargeMoneyInt = Integer.parseInt(rechargeMoney);
        // Example: 3 cards at a recharge amount of 500 gives totalMoney 1500; this total selects
        // the mandatory products and is checked below.
        int totalMoney = cardNumCount * rechargeMoneyInt;
        List<EcardMustModel> mustProducts = presenter.getMustProducts(totalMoney); //必买活动产品
        int maxValue = Integer.parseInt(presenter.getMaxOrderValue());
        // Type-1 items need two checks: the per-card amount must lie within [min, max], and the
        // whole order must reach min.
        if (selectedRecharge.getItemType() == 1) {
            String[] maxAndMin = presenter.getCardValueRange();
            int iMin = Integer.parseInt(maxAndMin[0]);
            int iMax = Integer.parseInt(maxAndMin[1]);
            if (rechargeMoneyInt < iMin || rechargeMoneyInt > iMax) {
                ToastUtils.showTextToast(getString(R.string.ecard_pjjezf, maxAndMin[0], maxAndMin[1]));
                return;
            }
            if (totalMoney < iMin) {
                DialogUtils.showAlert(this, new DialogInfoModel(getString(R.string.ecard_czjebnxw, iMin + ""), getString(R.string.wo_know)));
                return;
            }
        }
        // If the order goes over the account limit, the count is capped. With a limit of 1000 and
        // an amount of 500, the count becomes 1000 / 500 = 2, and an alert shows the limit.
        if (totalMoney > maxValue) {
            view_card_number.setNumber(getMaxRechargeCount() + "");
            DialogUtils.showAlert(this, new DialogInfoModel(getString(R.string.ecard_zhyemxzxz, maxValue + ""), getString(R.string.wo_know)));
            return;
        }
        // The card face value can differ from what is paid: 2 cards with card value 550 at amount
        // 500 give eCardCount 1100 but totalMoney 1000.
        int eCardCount = cardNumCount * Integer.parseInt(selectedRecharge.getCardValue());
        // Counts and totals go into the order as strings, together with the selected option, the
        // mandatory products and the chosen coupon.
        ECardOrderModel orderModel = new ECardOrderModel(cardType, orderType, accountId,
                itemCount, eCardCount + "", totalMoney + "", selectedRecharge, mustProducts, view_coupon.getSelectedCouponModel());
        ECardRechargeOrderActivity.start(this, orderModel);
    }

    /**
     * Returns how many whole cards fit under the account limit, using integer division. If the
     * selected amount is "0", it shows an alert and returns 0.
     */
    public int getMaxRechargeCount() {
        ECardRechargeModel selectedRecharge = presenter.getSelectedRecharge();
        String rechargeMoney = selectedRecharge.getRechargeMoney();
        if (TextHelper.contentEquals3("0", rechargeMoney)) {
            DialogUtils.showAlertMessage(ECardAccountRechargeActivity.this, getString(R.string.ecard_fxezbnxw));
            return 0;
        }
        return Integer.parseInt(presenter.getMaxOrderValue()) / Integer.parseInt(rechargeMoney);
    }

    /**
     * Recomputes the mandatory and discount product lists from count × amount, e.g. 2 × 500 =
     * 1000. A blank count counts as 1 here but is not written back to the view.
     */
    public void refreshActivityViews() {
        ECardRechargeModel recharge = presenter.getSelectedRecharge();
        String rechargeMoney = recharge.getRechargeMoney(); //选中的充值项
        String itemCount = view_card_number.getNumber();
        if (TextHelper.isBlankOrNull(itemCount)) itemCount = "1";
        int cardNumCount = Integer.parseInt(itemCount);
        int rechargeMoneyInt = Integer.parseInt(rechargeMoney);
        List<EcardMustModel> mustModels = presenter.getMustProducts(cardNumCount * rechargeMoneyInt); //必买活动产品
        List<EcardMustModel> discountProduct = presenter.getDiscountProducts(cardNumCount * rechargeMoneyInt); //优惠券产品

        view_must_activite.showCoupons(mustModels, presenter.getOrderType());
        view_coupon.setCoupons(discountProduct, presenter.getOrderType());
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps the super call with the NBS agent's start and end markers
        // so the agent can time that phase.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
        // The stop is reported to the NBS state monitor before super runs; unlike the other
        // callbacks, there is no end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
