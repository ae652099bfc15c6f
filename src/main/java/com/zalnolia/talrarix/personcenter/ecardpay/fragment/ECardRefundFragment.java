/*
 * A dialog fragment that shows the refund breakdown for one e-card order and submits the refund
 * request. show114 supplies the ECardRefundInfo argument and a callback. onViewReady asks the
 * presenter to load refund data for that register number and user. The presenter answers with
 * showSetupSuccess, which fills the rows from the argument's product info and from
 * presenter.getRefundInfo(), or with showSetupError, which alerts and then closes. The confirm
 * button checks that the return amount is not zero, asks for confirmation, and then calls
 * submitRefund. The "ECardRefundInfo" argument is read on load, on display and on submit, so it
 * must be set before the dialog is shown.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.TextFormatUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.MvpDialogFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.textview.TipYellowTextView;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ecard.ECardRefundInfo;
import com.zalnolia.talrarix.model.ecard.ECardRefundModel;
import com.zalnolia.talrarix.personcenter.ecardpay.adapter.ECardGifAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import callback.ActionCallback;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.ecard.EcardSetupView;

import app.ecard.presenter.ECardRefundPresenter;

@NBSInstrumented
public class ECardRefundFragment extends
        MvpDialogFragment<ECardRefundPresenter> implements EcardSetupView {

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_yellow_tip)
    TipYellowTextView tv_yellow_tip;

    @BindView(R.id.orderTitleLayout)
    OrderTitleLayout orderTitleLayout;
    @BindView(R.id.cl_unit_price)
    TitleContentLayout cl_unit_price;
    @BindView(R.id.cl_quantity)
    TitleContentLayout cl_quantity;
    @BindView(R.id.cl_total_price)
    TitleContentLayout cl_total_price;
    @BindView(R.id.cl_yu_price)
    TitleContentLayout cl_yu_price;
    @BindView(R.id.cl_gift_price)
    TitleContentLayout cl_gift_price;
    @BindView(R.id.cl_card_yu)
    TitleContentLayout cl_card_yu;
    @BindView(R.id.cl_discount_money)
    TitleContentLayout cl_discount_money;
    @BindView(R.id.cl_refund_money)
    TitleContentLayout cl_refund_money;
    @BindView(R.id.tv_refund_info)
    TextView tv_refund_info;
    @BindView(R.id.giveaway_view)
    RecyclerView giveaway_view;

    @BindView(R.id.layout_bottom)
    RelativeLayout layout_bottom;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_giveaway)
    LinearLayout ll_giveaway;

    /**
     * May stay null; closeWithCallback checks for that before calling it.
     */
    private ActionCallback refundCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_e_card_refund;
    }

    @Override
    protected void bindContent() {
        // Sets up the toolbar with the refund title and a right-hand text that opens the rules
        // page.
        ToolbarUtils.setupDialogToolbarWithTitle(
                hostActivity, this, toolbar, iv_toolbar_back, tv_right,
                getString(R.string.ecard_explain), tv_toolbar_title,
                getString(R.string.ecard_refund));
        // onViewReady, the view callbacks and confirmRefund all use presenter, so it must be
        // assigned here before they run.
        presenter = new ECardRefundPresenter();
    }


    public void setRefundCallback(ActionCallback refundCallback) {
        this.refundCallback = refundCallback;
    }

    @OnClick({R.id.tv_right, R.id.tv_yes})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_right:
                // Opens the refund rules page in a web view, with the current country code
                // appended to the path.
                WebViewActivity.start(hostActivity, new WebViewModel(
                        "https://m.carrier.example/ac/c/invoke/walletReturnCardRules@pg" + LocaleUtils.getCountry(),
                        getString(R.string.ecard_explain)));
                break;

            case R.id.tv_yes:
                confirmRefund();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    protected void onViewReady() {
        // The argument must be present; if getArguments() or the stored info is null, this line
        // throws.
        ECardRefundInfo info = (ECardRefundInfo) getArguments().getSerializable("ECardRefundInfo");
        Map<String, Object> options = new HashMap<>();
        options.put("registerNumber", info.registerNumber);
        options.put("userId", UserSession.getUserId());
        presenter.loadRefundInfo(options);
    }

    @Override
    public void showSetupSuccess() {
        // Content and the bottom bar are revealed only once refund data has loaded.
        ll_content.setVisibility(View.VISIBLE);
        layout_bottom.setVisibility(View.VISIBLE);

        ECardRefundModel refundModel = presenter.getRefundInfo();
        ECardRefundInfo refundInfo = (ECardRefundInfo) getArguments().getSerializable("ECardRefundInfo");


        orderTitleLayout.setImageResource(R.mipmap.ic_e_card);
        orderTitleLayout.setTitleText(getString(R.string.nation_ecard_service));

        // Unit price and total come from the passed-in product info, and quantity is shown raw.
        // cl_yu_price shows getReturnCardAmount unformatted, while cl_card_yu below formats the
        // same value.
        cl_unit_price.setContentText(getString(R.string.rmb_symbol) + TextFormatUtils.formatAmount(refundInfo.productInfo.getUnitPrize()));
        cl_quantity.setContentText(refundInfo.productInfo.getCardNum());
        cl_total_price.setContentText(getString(R.string.rmb_symbol) + TextFormatUtils.formatAmount(refundInfo.productInfo.getTotalFee()));
        cl_yu_price.setContentText(getString(R.string.rmb_symbol) + refundModel.getReturnCardAmount());

        // 赠品供应信息
        boolean isGiftCoupon = refundModel.isGiftCoupon();
        ll_giveaway.setVisibility(isGiftCoupon ? View.VISIBLE : View.GONE);
        cl_discount_money.setVisibility(isGiftCoupon ? View.VISIBLE : View.GONE);

        // 赠品支付数据源  有数据即有优惠
        ECardGifAdapter giftAdapter = new ECardGifAdapter();

        // The adapter gets this list whether or not it is empty; isDeducted only controls whether
        // cl_gift_price is visible.
        final List<ECardRefundModel.RefundGiftInfos> usedGiftList = refundModel.getUsedRefundGiftInfos();

        final boolean isDeducted = ListUtils.isNotEmpty(usedGiftList);
        giftAdapter.setData2(usedGiftList);
        giveaway_view.setAdapter(giftAdapter);

        // 使用激活赠品抵扣
        cl_gift_price.setContentText(getString(R.string.rmb_symbol) + TextFormatUtils.formatAmount(refundModel.getGiftDeductAmount()));
        cl_gift_price.setVisibility(isDeducted ? View.VISIBLE : View.GONE);

        // 退卡余额
        cl_card_yu.setContentText(getString(R.string.rmb_symbol) + TextFormatUtils.formatAmount(refundModel.getReturnCardAmount()));
        // Shows the same gift deduction amount as cl_gift_price, with a minus sign before the
        // currency symbol.
        cl_discount_money.setContentText("-" + getString(R.string.rmb_symbol) + TextFormatUtils.formatAmount(refundModel.getGiftDeductAmount()));

        cl_refund_money.setContentText(getString(R.string.rmb_symbol) + TextFormatUtils.formatAmount(refundModel.getReturnAmount()));

        // The format string takes the fee label and the return amount, and is rendered as HTML.
        String tipString =
                String.format(getString(R.string.ecard_refund_info_value),
                              getString(R.string.card_service_refund_fee),
                              refundModel.getReturnAmount());

        tv_refund_info.setText(Html.fromHtml(tipString));
        // The yellow tip appears only when the gift tip message is not blank.
        if (TextHelper.isBlankOrNull(refundModel.getGiftTipMsg())) {
            tv_yellow_tip.setVisibility(View.GONE);
        } else {
            tv_yellow_tip.setText(refundModel.getGiftTipMsg());
            tv_yellow_tip.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void showSetupError(String errorMessage) {
        // The callback also fires after a load error, because closing the alert runs
        // closeWithCallback.
        DialogUtils.showAlertWithCallback(hostActivity, new DialogInfoModel(errorMessage, false, false),
                                          this::closeWithCallback);
    }

    // 退卡进行确定申请
    private void confirmRefund() {
        ECardRefundModel refundModel = presenter.getRefundInfo();
        // compareTo ignores scale, so "0.00" counts as zero, whereas equals would not. The
        // BigDecimal constructor throws NumberFormatException if the string is not numeric.
        BigDecimal money = new BigDecimal(StringUtils2.toDisplayNumber(refundModel.getReturnAmount()));
        if (money.compareTo(BigDecimal.ZERO) == 0) {
            DialogUtils.showAlertMessage(hostActivity, getString(R.string.ec4004));
            return;
        }

        String confirmMessage = getString(R.string.ensure_apply_refund_card);
        // This uses getIfGift, not the isGiftCoupon flag used for display.
        if (refundModel.getIfGift()) {
            confirmMessage = getString(R.string.ecard_use_gift_info);
        }

        // Cancel leaves the refund dialog open with nothing sent.
        DialogUtils.showConfirmMessage(hostActivity, confirmMessage, new DialogConfirmFragment.ConfirmListener() {

            @Override
            public void onConfirm() {
                submitRefund();
            }

            @Override
            public void cancel() {

            }
        });

    }


    // 主动提交退卡申请
    private void submitRefund() {
        // Sends the same keys as the load request, plus the operator and an empty remark.
        ECardRefundInfo refundInfo = (ECardRefundInfo) getArguments().getSerializable("ECardRefundInfo");
        Map<String, Object> options = new HashMap<>();
        options.put("registerNumber", refundInfo.registerNumber);
        options.put("userId", UserSession.getUserId());
        options.put("operator", UserSession.getZiYinNo());
        options.put("remark", "");
        presenter.submitRefund(options);
    }


    /**
     * Stores the refund info under the same key that onViewReady, showSetupSuccess and
     * submitRefund read.
     */
    private Bundle buildArguments(ECardRefundInfo refundInfo) {
        Bundle args = new Bundle();
        args.putSerializable("ECardRefundInfo", refundInfo);
        return args;
    }

    /**
     * The callback is set before showIn, so it is in place before any presenter result can call
     * closeWithCallback.
     */
    public static void show114(AppCompatActivity activity, ECardRefundInfo refundInfo, ActionCallback callback) {
        ECardRefundFragment fragment = new ECardRefundFragment();
        fragment.setArguments(fragment.buildArguments(refundInfo));
        fragment.setRefundCallback(callback);
        fragment.showIn(activity, ECardRefundFragment.class.getSimpleName());
    }


    /**
     * Runs the callback first, then dismisses the dialog.
     */
    private void closeWithCallback() {
        if (null != refundCallback) refundCallback.onAction();
        dismiss();
    }
}
