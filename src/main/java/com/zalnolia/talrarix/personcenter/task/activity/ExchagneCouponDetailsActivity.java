/*
 * Shows one redeemable coupon passed in through the Intent and lets the user exchange coins for
 * it. handleIntent attaches a TaskExchangePresenter, reads the TaskExchangeModel stored under
 * "item", fills the card from it and picks price text, label, colours and background by the
 * model's type string. A tap on the exchange button opens a confirm dialog only while the left
 * count is not "0". Confirming calls presenter.exchange. The view callback onExchangeSuccess shows
 * a toast and sets the result again.
 */
package com.zalnolia.talrarix.personcenter.task.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.zalnolia.talrarix.common.utils.DialogUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.label.LabelTextView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.sign.TaskExchangeModel;
import com.zalnolia.talrarix.personcenter.task.contract.TaskExchangeContract;
import com.zalnolia.talrarix.personcenter.task.presenter.TaskExchangePresenter;

@NBSInstrumented
public class ExchagneCouponDetailsActivity extends MvpBaseActivity<TaskExchangePresenter>
        implements TaskExchangeContract.TaskExchangeView {

    /**
     * Set once in handleIntent from the "item" extra; the click handler and the confirm dialog
     * read it later.
     */
    private TaskExchangeModel exchangeModel;

    @BindView(R.id.tv_coin_exchange_preice)
    TextView tv_coin_exchange_preice;
    @BindView(R.id.tv_coin_exchange_title)
    TextView tv_coin_exchange_title;
    @BindView(R.id.tv_coin_exchange_limite)
    AirTextView tv_coin_exchange_limite;
    @BindView(R.id.tv_coin_exchange_timeline)
    AirTextView tv_coin_exchange_timeline;
    @BindView(R.id.tv_coin_exchange_count)
    TextView tv_coin_exchange_count;
    @BindView(R.id.tv_coin_exchange_limit_consume)
    AirTextView tv_coin_exchange_limit_consume;
    @BindView(R.id.tv_coin_exchange_price_limite)
    TextView tv_coin_exchange_price_limite;
    @BindView(R.id.btn_exchange)
    TextView btn_exchange;
    @BindView(R.id.label_view)
    LabelTextView label_view;
    @BindView(R.id.ll_parent_item_coin_exchange)
    View ll_parent_item_coin_exchange;
    @BindView(R.id.tv_coupn_desc)
    TextView tv_coupn_desc;
    @BindView(R.id.tv_coin_exchange_to_exchange)
    View tv_coin_exchange_to_exchange;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    /**
     * Opens this screen for a result with request code 314 and hands the model over as a
     * Serializable extra under "item", the same key handleIntent reads back.
     */
    public static void start(Activity activity, TaskExchangeModel taskExchangeModel) {
        activity.startActivityForResult(new Intent(activity, ExchagneCouponDetailsActivity.class)
                .putExtra("item", taskExchangeModel), 314);
    }

    @Override
    protected void handleIntent(Intent intent) {

        presenter = new TaskExchangePresenter();
        presenter.attachView(this);

        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.coupon_details));
        // Precondition: the "item" extra must hold a TaskExchangeModel; if it is missing the cast
        // yields null and the getter calls below throw NullPointerException.
        exchangeModel = (TaskExchangeModel) intent.getSerializableExtra("item");

        String productDesc = exchangeModel.getProductDesc();
        tv_coupn_desc.setText(productDesc);
        tv_coin_exchange_to_exchange.setVisibility(View.INVISIBLE);
        tv_coin_exchange_title.setText(exchangeModel.getProductName());
        tv_coin_exchange_limite.setText(exchangeModel.getLimitPerson());
        tv_coin_exchange_timeline.setText(exchangeModel.getLimitTime());
        tv_coin_exchange_count.setText(
                getString(R.string.yu_zhang, StringUtils2.toDisplayNumber(exchangeModel.getLeftNum())));
        tv_coin_exchange_limit_consume.setText(getString(R.string.gold_for_redeem, exchangeModel.getProductPrice()));
        // INVISIBLE rather than GONE keeps the row's space, so the card layout does not shift when
        // there is no consume limit.
        if (StringUtils2.isEmpty(exchangeModel.getLimitConsume())) {
            tv_coin_exchange_price_limite.setVisibility(View.INVISIBLE);
        } else {
            tv_coin_exchange_price_limite.setVisibility(View.VISIBLE);
            tv_coin_exchange_price_limite.setText(exchangeModel.getLimitConsume());
        }
        // Only the exact string "0" counts as sold out: "0" leaves the button unselected, while
        // "5", an empty string or null leave it selected. onViewClick applies the same test.
        if ("0".equals(exchangeModel.getLeftNum())) {
            btn_exchange.setSelected(false);
        } else {
            btn_exchange.setSelected(true);
        }

        // The caller gets RESULT_OK as soon as the screen opens, whether or not an exchange
        // follows.
        setResult(Activity.RESULT_OK, new Intent());

        // A null type throws NullPointerException in this String switch, and a type other than
        // "1", "2" or "3" matches no case, leaving price, label and styling as the layout has
        // them. Each case passes task_info_price three arguments: a currency string or "", the
        // value, and a unit string or "".
        switch (exchangeModel.getType()) {
            // 1 里程，2 机票，3 服务
            case "1":
                tv_coin_exchange_preice.setText(Html.fromHtml(getString(R.string.task_info_price, "", exchangeModel
                        .getProductFaceValue(), getString(R.string.mileages))));
                label_view.setText(R.string.mileage_type);
                tv_coin_exchange_title.setTextColor(ContextCompat.getColor(this, R.color.bg_color_light_gold_1));
                label_view.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color_light_gold));
                ll_parent_item_coin_exchange.setBackgroundResource(R.drawable.bg_coupon_service);
                break;
            case "2":
                // Example: with the flag set the arguments are ("", "1", string_ci) whatever the
                // face value is; without it a face value of "50" gives (string_rmb, "50", "").
                if (exchangeModel.isAdditionalServiceTimeFlag()) {
                    tv_coin_exchange_preice.setText(Html.fromHtml(getString(R.string.task_info_price, "", "1",
                            getString(R.string.string_ci))));
                } else {
                    tv_coin_exchange_preice.setText(Html.fromHtml(getString(R.string.task_info_price,
                            getString(R.string.string_rmb), exchangeModel.getProductFaceValue(), "")));
                }

                label_view.setText(R.string.ticket_class);
                tv_coin_exchange_title.setTextColor(ContextCompat.getColor(this, R.color.bg_color_light_red_1));
                label_view.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color_light_red));
                ll_parent_item_coin_exchange.setBackgroundResource(R.drawable.bg_coupon_compensate);
                break;
            case "3":
                // The exact face value "1次" puts string_ci in the value slot with no currency.
                // Otherwise a value that StringUtils2.toInt turns into 0 is shown bare, and any
                // other value gets the string_rmb prefix: "0" gives ("", "0", ""), "30" gives
                // (string_rmb, "30", "").
                if ("1次".equals(exchangeModel.getProductFaceValue())) {
                    tv_coin_exchange_preice.setText(Html.fromHtml(getString(R.string.task_info_price, "",
                            getString(R.string.string_ci), "")));
                } else {
                    if (StringUtils2.toInt(exchangeModel.getProductFaceValue()) == 0) {
                        tv_coin_exchange_preice.setText(Html.fromHtml(getString(R.string.task_info_price,
                                "", exchangeModel.getProductFaceValue(), "")));
                    } else {
                        tv_coin_exchange_preice.setText(Html.fromHtml(getString(R.string.task_info_price,
                                getString(R.string.string_rmb), exchangeModel.getProductFaceValue(), "")));
                    }
                }
                label_view.setText(R.string.service_class);
                tv_coin_exchange_title.setTextColor(ContextCompat.getColor(this, R.color.bg_color_light_purple_1));
                label_view.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_color_light_purple));
                ll_parent_item_coin_exchange.setBackgroundResource(R.drawable.bg_coupon_ticket);
                break;
        }
    }

    @OnClick({R.id.btn_exchange})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                // A left count of exactly "0" makes the tap do nothing; any other value, null
                // included, opens the confirm dialog.
                if ("0".equals(exchangeModel.getLeftNum())) {

                } else {
                    showConfirmDialog(exchangeModel);
                }
                break;
        }
    }

    /**
     * The message fills are_your_sure with the coin price and the product name. Confirm sends the
     * model to presenter.exchange with the argument 1; cancel leaves the screen as it is.
     */
    private void showConfirmDialog(TaskExchangeModel taskExchangeModel) {
        DialogUtils2.showDialog(this, new DialogInfoModel(
                getString(R.string.are_your_sure, taskExchangeModel.getProductPrice(), taskExchangeModel.getProductName())
                , getString(R.string.dialog_confirm_redemption)), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.exchange(taskExchangeModel, 1);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * The screen stays open after success; the button state and the left count shown are not
     * refreshed here.
     */
    @Override
    public void onExchangeSuccess() {
        ToastUtils.showToast(getString(R.string.exchange_success));
        setResult(Activity.RESULT_OK, new Intent());

    }

    @Override
    protected int getLayoutId4() {
        return R.layout.mvp_layout_exchange_coupon_details;
    }

    /**
     * This override and the ones below only wrap the base call in tracing hooks, with a begin call
     * before super and an end call after; onStop reports before super only. The super calls must
     * stay, because Android throws SuperNotCalledException without them.
     */
    @Override
    protected void onCreate(Bundle bundle) {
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
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
