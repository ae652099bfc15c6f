/*
 * Shows the order-confirmation screen for buying an equity card and submits the order. Product
 * type, id and source come from the launching Intent, and refreshData asks the presenter for card
 * data. That data returns through showCardItem, which fills the views and keeps the first product
 * as productBean. The contact, name, ID and agreement widgets report edits back through listener
 * callbacks, and each callback re-checks canSubmit to enable or disable the submit button.
 * Submitting sends a parameter map to the presenter; when the order returns through showError, a
 * positive payable amount opens payment and a zero amount opens the success page.
 */
package com.zalnolia.talrarix.find.buy_equity_card.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.ResponseMap;

import app.welnedor.BuyWelneDorHelper;

import app.talnelia.BuyWelneDorPresenter;

import app.card.contract.CouponEquityContract;

import listener.AirEditTextListener;

import com.talrarix.base.model.pay.PayRequestModel;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.BuyWelneDorDetailsDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AgreementUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceConnectPerson;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCouponLayout;
import com.zalnolia.talrarix.find.buy_equity_card.adapter.BuyWelneDorSimpleAdapter;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorItemListBean;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorItemModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.pay.PaySuccessModel;
import com.zalnolia.talrarix.pay.activity.PayBookSuccessActivity;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.zalnolia.talrarix.valid.identity.activity.ValidIdentityActivity;

import coupon2.CouponUtils;

import java.util.List;

/**
 * 填写下单信息
 *
 */
@NBSInstrumented
public class BuyEquityConfirmActivity extends MvpBaseActivity<BuyWelneDorPresenter>
        implements SpecialServiceConnectPerson.ConnectPersonListener, AgreementUtils.OnLinkClickListener,
        AirEditTextListener, CouponEquityContract {
    /**
     * The generated binding class assigns the views below from the layout ids in their
     * annotations, and each is null again after unbind.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.imgOrderType)
    ImageView imgOrderType;
    @BindView(R.id.tv_double_confirm_tag)
    TextView tv_double_confirm_tag;
    @BindView(R.id.tv_double_confirm_price)
    TextView tv_double_confirm_price;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_order_details)
    TextView tv_order_details;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.layout_contact_info)
    SpecialServiceConnectPerson layout_contact_info;
    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cb_agree_instruction;
    @BindView(R.id.tv_double_confirm_hint)
    TextView tv_double_confirm_hint;
    @BindView(R.id.ilUserName)
    TitleInputLayout ilUserName;
    @BindView(R.id.ilIdNumber)
    IDNumberLayout ilIdNumber;
    /**
     * Shown only for EQUITY_TYPE "4". Its selected coupon, or null, drives the displayed price,
     * realPayPrice and pay_flag.
     */
    @BindView(R.id.tscl_coupon)
    TravelServiceCouponLayout tscl_coupon;
    /*********
     * 全局变量
     *********/
    private String productType;
    /**
     * Product id from the Intent. When wherefrom is set, this id is also sent as activity_id on
     * submit.
     */
    private String productId;
    private String wherefrom;
    /**
     * Entry of the loaded list at selectedIndex. Pricing, validation, submit and the rules link
     * all read it, so showCardItem must set it before any of them run.
     */
    private BuyWelneDorItemListBean productBean;
    /**
     * Always 0 in this code. It is passed to the details sheet and the payment display model so
     * they describe the same entry as productBean.
     */
    private int selectedIndex;
    /**
     * The whole loaded card response. Its REGISTER_TYPE selects the payment item id and fills the
     * success model.
     */
    private BuyWelneDorItemModel productModel;


    @Override
    protected int getLayoutId4() {
        return R.layout.a_book_double_confirm;
    }

    @Override
    protected void handleIntent(Intent intent) {
        presenter = new BuyWelneDorPresenter();
        presenter.attachView(this);
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).navigationBarColor(ColorUtils.getBarColor()).navigationBarDarkIcon(false).init();
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.commit_order));
        productType = getIntent().getStringExtra("product_type");
        productId = getIntent().getStringExtra("product_id");
        wherefrom = getIntent().getStringExtra("wherefrom");
        tscl_coupon.setShowCouponItemCheckedImage(false);
        tscl_coupon.setShowBenefitCard(false);
        tscl_coupon.setLayoutTitle(R.string.travel_service_coupon_card);
        if (!StringUtils2.isBlankOrNull(productId) && !StringUtils2.isBlankOrNull(productType)) {
        }
    }

    @Override
    public void showCardItem(BuyWelneDorItemModel buyWelneDorItemModel) {
        this.productModel = buyWelneDorItemModel;
        selectedIndex = 0;
        productBean = buyWelneDorItemModel.getList().get(selectedIndex);
        tv_double_confirm_tag.setText(productBean.getPRODUCT_TYPE_NAME());
        // When IF_BIND_USER is "1", the name and ID inputs are shown and the ID type is set to "C"
        // with its right-side view hidden; canSubmit then also requires both inputs to be valid.
        if (StringUtils2.contentEquals3("1", productBean.getIF_BIND_USER())) {
            ilUserName.setVisibility(View.VISIBLE);
            ilIdNumber.setVisibility(View.VISIBLE);
            ilIdNumber.setIDType("C");
            ilIdNumber.getRightView().setVisibility(View.GONE);
        }
        BuyWelneDorSimpleAdapter buyWelneDorSimpleAdapter = new BuyWelneDorSimpleAdapter(BuyEquityConfirmActivity.this, productBean);
        recycle_view.setAdapter(buyWelneDorSimpleAdapter);
        // Both price views start at the full product price. Later, refreshPrice rewrites only
        // tv_price when the coupon choice changes.
        tv_double_confirm_price.setText(getString(R.string.rmb_sign) + productBean.getPRODUCT_PRICE());
        tv_tag.setText(R.string.order_full_price);
        tv_price.setText(getString(R.string.rmb_sign) + productBean.getPRODUCT_PRICE());
        tv_order_details.setText(R.string.order_details);
        tv_order_details.setVisibility(View.VISIBLE);
        tv_seat_chose_book_submit.setText(R.string.seat_chose_book_submit);
        // The agreement text carries a link; tapping it reaches onLinkClick, which opens the rules
        // page.
        cb_agree_instruction.show(BuyEquityConfirmActivity.this, "", String.format(getString(R.string.agree_buy_equity_card), "http://click_url_callback/", productBean.getPRODUCT_TYPE_NAME()));
        // Registering this activity on the agreement box, contact form and both inputs makes every
        // edit to them re-evaluate canSubmit.
        cb_agree_instruction.setAirEditTextListener(this);
        layout_contact_info.setPersonListener(this);
        ilUserName.setAirEditTextListener(this);
        ilIdNumber.setAirEditTextListener(this);
        if (!StringUtils2.isBlankOrNull(productBean.getCOUPON_REMARK())) {
            tv_double_confirm_hint.setText(productBean.getCOUPON_REMARK());
            tv_double_confirm_hint.setVisibility(View.VISIBLE);
        }
        // Only EQUITY_TYPE "4" shows the coupon layout and calls submitPurchase with the model;
        // all other types hide the layout.
        if (StringUtils.equalsSequence(productBean.getEQUITY_TYPE(), "4")) {
            tscl_coupon.setVisibility(View.VISIBLE);
            presenter.submitPurchase(buyWelneDorItemModel);
        } else {
            tscl_coupon.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        return false;
    }

    @Override
    protected void refreshData() {
        // Loads only when both product id and type came in the Intent; otherwise the screen stays
        // unfilled. This method also runs after identity verification returns RESULT_OK.
        if (!StringUtils2.isBlankOrNull(productId) && !StringUtils2.isBlankOrNull(productType)) {
            presenter.loadEquityCards(productType, productId, wherefrom);
        }
    }

    /**
     * 提交订单
     */
    public void submitOrder() {//注册权益卡
        ResponseMap params = new ResponseMap();
        params.putString("contact_person", layout_contact_info.getConnectPersonName());
        params.putString("contact_phone", layout_contact_info.getConnectPersonPhone());
        params.putString("area_code", layout_contact_info.getAreaCode());
        params.putString("product_id", StringUtils2.emptyIfBlank(productBean.getPRODUCT_ID()));
        params.putCharSequence("passenger_name", ilUserName.getInputText());
        params.putCharSequence("identity_no", ilIdNumber.getInputText());
        // The amount left after the selected coupon, computed the same way as in refreshPrice and
        // showError.
        params.putString("realPayPrice", CouponUtils.getRemainingServiceAmount(tscl_coupon.getSelectedCoupon(), productBean.getPRODUCT_PRICE()));
        // A non-blank wherefrom marks a sourced purchase: both wherefrom and productId (as
        // activity_id) are sent.
        if (!StringUtils2.isBlankOrNull(wherefrom)) {
            params.putString("wherefrom", wherefrom);
            params.putString("activity_id", productId);
        }

        // With a coupon selected, pay_flag is 2 and its coupon code is added; otherwise pay_flag
        // is 0.
        if (tscl_coupon.getSelectedCoupon() != null) {
            params.putInt("pay_flag", 2);
            params.putString("coupon_code", tscl_coupon.getSelectedCoupon().couponCode);
        } else {
            params.putInt("pay_flag", 0);
        }
        presenter.registerCard(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request 1241 returns a chosen contact in the "data"
        // extra, which fills the contact form.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1241: {
                CommonContactsModel commonContactsModel = data.getParcelableExtra("data");
                layout_contact_info.setConnectPerson(commonContactsModel);
                break;
            }

        }
    }

    @Override
    public void onLinkClick(String clickUrl) {//权益卡规则
        WebViewActivity.startWithTitle(this,
                "https://m.airline.example/app/c/invoke/quanyikarulesNew@pg" + EnvUtils.getCountry() + "?" + ResponseMap.empty()
                .putString("product_code", productBean.getPRODUCT_CODE())
                .putInt("register_type", productModel.getREGISTER_TYPE())
                .toQueryString(), "\"" + productBean.getPRODUCT_TYPE_NAME() + "\"" + getString(R.string.buy_equity_point_1));
    }


    @OnClick({R.id.tv_seat_chose_book_submit, R.id.tv_order_details})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_seat_chose_book_submit:
                submitOrder();
                break;
            case R.id.tv_order_details:
                BuyWelneDorDetailsDialog buyWelneDorDetailsDialog = new BuyWelneDorDetailsDialog(this, productModel, selectedIndex, canSubmit(), tscl_coupon.getSelectedCoupon());
                buyWelneDorDetailsDialog.setListener(this::onDetailsConfirm).expand().show();
                break;
        }

    }

    private void onDetailsConfirm() {
        submitOrder();
    }


    /**
     * Submit needs the agreement ticked and the contact form to pass its loose check. Example:
     * agreed, valid contact, IF_BIND_USER "1" and an invalid ID gives false, while the same inputs
     * with IF_BIND_USER "0" give true.
     */
    public boolean canSubmit() {//是否可以提交订单
        if (!cb_agree_instruction.isAgreed() || !layout_contact_info.isFormValidLoose()) {
            return false;
        }
        if (StringUtils2.contentEquals3("1", productBean.getIF_BIND_USER())) {
            return ilIdNumber.validate() && ilUserName.isInputValid();
        }
        return true;
    }

    @Override
    public void onContentChanged(String text) {
        tv_seat_chose_book_submit.setEnabled(canSubmit());
    }

    @Override
    public void onValidChanged(boolean isValid) {
        tv_seat_chose_book_submit.setEnabled(canSubmit());
    }

    /**
     * 弹窗引导去校验身份
     */
    @Override
    public void showEmpty2() {
        DialogInfoModel model = new DialogInfoModel(self().getString(R.string.querying_cant_card_title), self().getString(R.string.querying_cant_card_content));
        model.isCancel = false;
        model.isTouchSide = false;
        DialogUtils.showConfirm(self(), model, new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                ValidIdentityActivity.startForResultByType(self(), 10005, 6, this::onIdentityResult);
            }

            private void onIdentityResult(ActivityResult result) {
                // The card data is reloaded when verification returns RESULT_OK.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    refreshData();
                }
            }

            @Override
            public void cancel() {
                self().finish();
            }
        });
    }

    /**
     * 下单后：需付款则跳转支付，否则直接进入成功页
     */
    @Override
    public void showError(String message) {
        String realityAmount = CouponUtils.getRemainingServiceAmount(tscl_coupon.getSelectedCoupon(), productBean.getPRODUCT_PRICE());
        if (StringUtils2.parseFloatOrZero(realityAmount) > 0f) {
            // A positive amount pays with the register type as the item id. For example,
            // REGISTER_TYPE 48 with amount "30" calls startPayment(message, "30", "48"). Types
            // other than 48, 45 and 52 start nothing.
            switch (productModel.getREGISTER_TYPE()) {
                case 48:
                    startPayment(message, realityAmount, "48");
                    break;
                case 45:
                    startPayment(message, realityAmount, "45");
                    break;
                case 52:
                    startPayment(message, realityAmount, "52");
                    break;
            }
        } else {//0元 直接注册成功
            PayBookSuccessActivity.start(self(), new PaySuccessModel(productModel.getREGISTER_TYPE(),
                    message, realityAmount));
        }
    }

    /**
     * Combines the order number, amount and item id with a display model built from productModel
     * at selectedIndex, then opens the payment screen.
     */
    private void startPayment(String orderNo, String totalAmount, String itemPaymentId) {
        // 购买权益卡
        PaymentActivity.startPayment(this, new PayRequestModel(
                orderNo, totalAmount, itemPaymentId,
                BuyWelneDorHelper.createPayShowModel(productModel, this.selectedIndex)));
    }

    @Override
    public void showUseableCoupons(List<CouponServiceUseableModel> useableCoupons) {
        tscl_coupon.setCouponData(self(), useableCoupons, new TravelServiceCouponLayout.CouponLayoutListener() {
            @Override
            public void onChange() {
                refreshPrice();
            }

            @Override
            public void onBenefitChanged() {

            }
        });
    }

    /**
     * Shows the full price when no coupon is selected, otherwise the amount remaining after the
     * coupon. tv_double_confirm_price always stays at the full price.
     */
    private void refreshPrice() {
        CouponServiceUseableModel selectedCoupon = tscl_coupon.getSelectedCoupon();
        if (selectedCoupon == null) {
            tv_price.setText(getString(R.string.rmb_sign) + productBean.getPRODUCT_PRICE());
        } else {
            String realityAmount = CouponUtils.getRemainingServiceAmount(selectedCoupon, productBean.getPRODUCT_PRICE());
            tv_price.setText(getString(R.string.rmb_sign) + realityAmount);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
