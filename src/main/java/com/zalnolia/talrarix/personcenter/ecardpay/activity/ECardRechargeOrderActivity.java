/*
 * Shows a review page for the e-card order passed in the start intent and submits it. handleIntent
 * reads the ECardOrderModel, creates an ECardOrderDetailPresenter holding it, wires the contact
 * and receipt widgets back to this activity, and then calls showOrder to fill the texts, gift list
 * and bottom bar. When onAction is called back, the contact input and agreement box are checked,
 * and a nested request map is built from the presenter's order and the receipt and contact views,
 * then passed to presenter.submitOrder. Invoice titles arrive through showInvoiceTitle, either
 * from the presenter or from onActivityResult with request code 10. showInvoiceError opens
 * PaymentActivity for the order.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.talrarix.base.model.pay.PayRequestModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.textview.TipYellowTextView;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.CommonInvoiceTitleModel;
import com.zalnolia.talrarix.model.ecard.ECardOrderModel;
import com.zalnolia.talrarix.model.ecard.ECardRechargeModel;
import com.zalnolia.talrarix.model.ecard.EcardMustModel;
import com.zalnolia.talrarix.model.ecard.EcardPayShowModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;
import com.zalnolia.talrarix.personcenter.common.activity.InvoiceTitleActivity;
import com.zalnolia.talrarix.personcenter.ecardpay.view.ECardReceiptButton;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardOrderGifView;
import com.zalnolia.talrarix.personcenter.ecardpay.view.EcardPayBottomView;
import com.zalnolia.talrarix.ticketbook.view.AirConnnectPersonEditText;

import app.passenger.CodeTypes;
import app.passenger.TransactionType;

import pay.PayActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.ecard.InvoiceTitleView;

import app.ecard.presenter.ECardOrderDetailPresenter;

@NBSInstrumented
public class ECardRechargeOrderActivity extends MvpBaseActivity<ECardOrderDetailPresenter>
        implements InvoiceTitleView, ECardReceiptButton.ReceiptActionListener, PayActionListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_recharge_type)
    TextView tv_recharge_type;
    @BindView(R.id.tv_card_type)
    TextView tv_card_type;
    @BindView(R.id.tv_tip_order)
    TextView tv_tip_order;
    @BindView(R.id.tv_face_money)
    TextView tv_face_money;
    @BindView(R.id.tv_tip)
    TipYellowTextView tv_tip;
    @BindView(R.id.layout_ecard_receipt)
    ECardReceiptButton layout_ecard_receipt;
    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cb_agree_instruction;
    @BindView(R.id.layout_bottom)
    EcardPayBottomView layout_bottom;
    @BindView(R.id.view_gif_info)
    EcardOrderGifView view_gif_info;
    @BindView(R.id.et_connect_person)
    AirConnnectPersonEditText et_connect_person;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    /**
     * Two independent choices drive the page. The recharge type picks the title, card name, icon
     * and charge tip; the card type (isCode0E) picks the pay-type label, the order tip and the
     * receipt flag. For example, a charge order on a 0E card gets the charge icon and title but
     * the 0E pay-type label and order tip.
     */
    private void showOrder(ECardOrderModel order) {
        String cardName;
        String orderTitle;
        String payType;
        int drawableId;
        boolean isEcard = CodeTypes.isCode0E(order.getCardType());
        // Charge orders use one icon and card name for both card types and set tv_tip. Other
        // orders choose icon and name by card type and leave tv_tip as it was.
        if (TransactionType.isCharge(order.getRechargeType())) {
            // 充值
            drawableId = 2131233565;
            cardName = getString(2131824502);
            tv_tip.setText(2131825243);
            orderTitle = getString(2131825292);
        } else {
            if (isEcard) {
                drawableId = 2131233566;
                cardName = getString(2131824837);
            } else {
                drawableId = 2131233555;
                cardName = getString(2131824834);
            }
            orderTitle = getString(2131824642);
        }

        // tv_tip_order is set only for 0E cards; for other cards it keeps whatever the layout
        // holds.
        if (isEcard) {
            payType = getString(2131824837);
            tv_tip_order.setText(getString(2131825297));
        } else {
            payType = getString(2131824834);
        }

        // This replaces the toolbar title that handleIntent set before calling showOrder.
        tv_toolbar_title.setText(orderTitle);
        tv_recharge_type.setText(payType);
        tv_card_type.setText(cardName);
        tv_card_type.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        tv_face_money.setText(getString(2131825332) + order.getFaceTotalMoney());
        // Receives true for non-0E cards and false for 0E cards.
        layout_ecard_receipt.setRecepitFalse(!isEcard);

        // The gift view shows the must models followed by the discount model, if there is one;
        // with neither present it gets an empty list rather than null.
        List<EcardMustModel> listGif = new ArrayList<>();
        List<EcardMustModel> mustListGif = order.getMustModels();
        EcardMustModel discountModel = order.getDiscountModel();
        if (ListUtils.isNotEmpty(mustListGif)) {
            listGif.addAll(mustListGif);
        }
        if (discountModel != null) {
            listGif.add(discountModel);
        }
        view_gif_info.showProducts(listGif);

        layout_bottom.setOrderInfo(order, this);
    }

    /**
     * Puts the order under the key "orderModel", the same key handleIntent reads back.
     */
    public static void start(Context context, ECardOrderModel model) {
        IntentUtils2.startActivityWithSerializable(context, ECardRechargeOrderActivity.class, "orderModel", model);
    }

    @Override
    public void showInvoiceTitle(CommonInvoiceTitleModel model) {
        // A null result is replaced with an empty model, so the receipt view never receives null.
        CommonInvoiceTitleModel invoiceTitleModel = model == null ? new CommonInvoiceTitleModel() : model;
        layout_ecard_receipt.setInvoiceTitle(invoiceTitleModel);
    }

    @Override
    public void onAction() {
        // 检查数据
        if (!et_connect_person.validate()) {
            scroll_view.smoothScrollTo(0, et_connect_person.getTop());
            return;
        }
        // 是否阅读须知？
        if (!cb_agree_instruction.isAgreed()) {
            ToastUtils.showTextToast(getString(2131825288));
            return;
        }
        // The order read here is the one handleIntent gave the presenter.
        ECardOrderModel order = presenter.getOrder();
        Map<String, Object> requestMap = new HashMap<>();
        Map<String, Object> paramsInvoice = new HashMap<>();
        requestMap.put("userId", UserSession.getUserId());
        requestMap.put("orderType", order.getRechargeType());
        requestMap.put("cardAmount", order.getRechargeTotalMoney());

        // cardAmount and payAmount both carry the order's recharge total.
        requestMap.put("payAmount", order.getRechargeTotalMoney());
        ECardRechargeModel product = order.getProductInfo();
        Map<String, Object> params = new HashMap<>();
        params.put("id", product.id);
        params.put("cardType", product.cardType);
        params.put("cardValueCode", product.cardValueCode);
        params.put("cardValue", product.getCardValue());
        // cardCount comes from the order's recharge number, not from the product.
        params.put("cardCount", order.getRechargeNumber());
        requestMap.put("productInfo", params);
        List<EcardMustModel> listGif = order.getMustModels();
        EcardMustModel giftdiscountModel = order.getDiscountModel();
        CommonInvoiceTitleModel invoiceModel = layout_ecard_receipt.getSelectModel();
        // hasGift is "Y" whenever giftInfos below will hold at least one entry, so the flag and
        // the list agree.
        boolean hasGift = ListUtils.isNotEmpty(listGif) || giftdiscountModel != null;
        // An invoice is requested only when the receipt view has a selected model; otherwise
        // invoiceInfo is sent as an empty map.
        boolean ifInvoice = invoiceModel != null;
        requestMap.put("hasGift", hasGift ? "Y" : "N");
        requestMap.put("ifInvoice", ifInvoice ? "Y" : "N");
        if (ifInvoice) {
            paramsInvoice.put("invoiceRise", invoiceModel.getINVOICE_RISE());
            // Prepending "" sends the invoice type as a string.
            paramsInvoice.put("invoiceType", "" + invoiceModel.getINVOICE_TYPE());
            paramsInvoice.put("taxpalaerInvoice", invoiceModel.getTAXPALAER_INVOICE());
            paramsInvoice.put("address", invoiceModel.getADDRESS());
            paramsInvoice.put("phoneNo", invoiceModel.getPHONE_NO());
            paramsInvoice.put("peningBank", invoiceModel.getOPENING_BANK());
            paramsInvoice.put("bankCard", invoiceModel.getBANK_CARD());
        }
        requestMap.put("invoiceInfo", paramsInvoice);
        // 赠品
        List<Map<String, Object>> listMaps = new ArrayList<>();
        // Each must model becomes one gift entry with id, giftType and giftAmount, and the
        // discount model is appended last in the same shape. Example: two must models plus a
        // discount gives three entries in giftInfos.
        if (ListUtils.isNotEmpty(listGif)) {
            for (int i = 0, size = listGif.size(); i < size; i++) {
                EcardMustModel model = listGif.get(i);
                Map<String, Object> giftMap = new HashMap<>();
                giftMap.put("id", model.productId);
                giftMap.put("giftType", model.cardType);
                giftMap.put("giftAmount", model.cardValue);
                listMaps.add(giftMap);
            }
        }
        if (giftdiscountModel != null) {
            Map<String, Object> discountMap = new HashMap<>();
            discountMap.put("id", giftdiscountModel.productId);
            discountMap.put("giftType", giftdiscountModel.cardType);
            discountMap.put("giftAmount", giftdiscountModel.cardValue);
            listMaps.add(discountMap);
        }

        requestMap.put("giftInfos", listMaps);
        // 联系人
        Map<String, Object> contactsParams = new HashMap<>();
        // The contact fields are read straight from the widget, which passed validate() at the
        // start of this method.
        contactsParams.put("connectPerson", et_connect_person.getConnectName());
        contactsParams.put("areCode", et_connect_person.getAreaCode());
        contactsParams.put("connectPhone", et_connect_person.getConnectPhone());
        contactsParams.put("email", et_connect_person.getEmail());
        requestMap.put("connectInfo", contactsParams);

        presenter.submitOrder(requestMap);
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131821589));
        ECardOrderModel model = (ECardOrderModel) IntentUtils2.getSerializableExtra(intent, "orderModel");
        presenter = new ECardOrderDetailPresenter();
        presenter.setOrder(model);
        et_connect_person.setAirEditTextListener(this);
        layout_ecard_receipt.setAirEditTextListener(this);
        // The agreement link is a fixed base address with the current country from LocaleUtils
        // appended; its visible label comes from a string resource.
        String text = "https://m.flyer.example/ac/c/invoke/cardAgreement@pg" + LocaleUtils.getCountry();
        cb_agree_instruction.showWithDefaultTitle(this, TextLinkUtils.getLinkText(this,
                text, getString(2131824839)));
        showOrder(model);
    }

    @Override
    public void editInvoiceTitle(String from) {
        if (!StringUtils2.isBlankOrNull(from)) {
            InvoiceTitleActivity.startAndEditDefault(this, 10, from);
        } else {
            InvoiceTitleActivity.startForResult(this, 10, from);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Code 1 delivers a contact and code 10 an invoice
        // title, both under the extra "data"; other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 选择联系人
                    CommonContactsModel person = data.getParcelableExtra("data");
                    et_connect_person.setConnectPerson(person);
                    break;
                case 10:
                    // 发票抬头
                    CommonInvoiceTitleModel model = data.getParcelableExtra("data");
                    // Goes through showInvoiceTitle so that a null title becomes an empty model.
                    showInvoiceTitle(model);
                    break;
            }
        }
    }

    @Override
    public void chooseInvoiceTitle() {
        // Loading is left to the presenter; this activity does not update the receipt view here.
        presenter.loadInvoiceTitle();
    }

    @Override
    public void showInvoiceError(String invoiceError) {
        ECardOrderModel model = presenter.getOrder();
        EcardPayShowModel payShow = new EcardPayShowModel(model.getCardType(),
                model.getRechargeType(),
                model.getAccountId(),
                ECardHomeActivity.class);

        PayRequestModel payRequestModel = new PayRequestModel(invoiceError,
                model.getRechargeTotalMoney(), "44", payShow);
        // Records ECardOrderListActivity's name as the origin on the payment request.
        payRequestModel.comeFromActivity = ECardOrderListActivity.class.getName();
        PaymentActivity.startPayment(this, payRequestModel);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558598;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and closes after it, so the measured span covers
        // the base class's setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports each key press, then returns the default handling's result, so back-key
        // behaviour is unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start are each bracketed by instrumentation calls around super.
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
        // Only the stop is reported, and it happens before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
