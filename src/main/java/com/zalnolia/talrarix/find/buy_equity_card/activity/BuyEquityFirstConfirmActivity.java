/*
 * Confirms and submits the purchase of an equity card. handleIntent creates the presenter and
 * reads the product type, id and source from the intent; refreshData asks the presenter to load
 * the product, which comes back through showFirstItem. showFirstItem stores the model, fills the
 * labels, price and list, and hooks up the agreement, contact and input widgets. The submit button
 * is enabled only while the model is loaded, the agreement is accepted and the contact form passes
 * its loose check. Submitting from the button or from the details dialog sends contact and product
 * fields to presenter.loadCardDetail. The lifecycle overrides wrap their super calls in NBS
 * instrumentation.
 */
package com.zalnolia.talrarix.find.buy_equity_card.activity;

import app.card.contract.WelneDorPresenterContract;
import app.card.contract.FirstEquityContract;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.net.ResponseMap;

import app.talnelia.BuyWelneDorDetailPresenter;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.BuyEquityFirstDetailsDialog;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.layout.IDNumberLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleInputLayout;
import com.zalnolia.talrarix.common.widget.specialservice.SpecialServiceConnectPerson;
import com.zalnolia.talrarix.find.buy_equity_card.adapter.BuyWelneDorFirstSimpleAdapter;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.buy_equity_card.BuyWelneDorFirstItemModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.text.OrderHelper;

import listener.AirEditTextListener;

/**
 * productModel stays null until showFirstItem runs, so submitting, the details dialog, the rules
 * link and isSubmitEnabled all check it before reading product fields.
 */
@NBSInstrumented
public class BuyEquityFirstConfirmActivity
        extends MvpBaseActivity<WelneDorPresenterContract>
        implements SpecialServiceConnectPerson.ConnectPersonListener, TextLinkUtils.OnLinkClickListener, AirEditTextListener, FirstEquityContract {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.img_order_type)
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
     * These three come from intent extras and are null when an extra is absent; whereFrom is
     * passed to the presenter and sent as "H5Code" as it is.
     */
    private String productId;
    private String productType;
    private String whereFrom;
    private BuyWelneDorFirstItemModel productModel;

    /**
     * Returning false leaves status-bar setup to handleIntent, which makes its own ImmersionBar
     * call tied to the toolbar.
     */
    @Override
    protected boolean shouldInitImmersionBar() {
        return false;
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_buy_equity_card_first_confirm;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created and attached here, and refreshData and submitOrder call it
        // later.
        presenter = new BuyWelneDorDetailPresenter();
        presenter.attachView(this);

        // titleBar(R.id.toolbar) makes the toolbar sit below the status bar, and the status bar is
        // given dark text over the light toolbar.
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).navigationBarColor(ColorUtils.getThemeColor()).navigationBarDarkIcon(false).init();
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.buy_equity_title));

        // Extras are read from getIntent(), not from the intent parameter.
        productType = getIntent().getStringExtra("product_type");
        productId = getIntent().getStringExtra("product_id");
        whereFrom = getIntent().getStringExtra("wherefrom");

        tv_tag.setText(R.string.product_total_price);
        tv_order_details.setText(R.string.order_details);
        tv_seat_chose_book_submit.setText(R.string.cabin_submit_order);
        if (!StringUtils2.isBlankOrNull(productId)) {
            StringUtils2.isBlankOrNull(productType);
        }
    }

    @Override
    protected void refreshData() {
        // Loading happens only when both id and type are non-blank, so an intent missing either
        // one leaves the screen without a model and with submit disabled.
        if (!StringUtils2.isBlankOrNull(productId) && !StringUtils2.isBlankOrNull(productType))
            presenter.buyCard(productType, productId, whereFrom);
    }

    @Override
    public void showFirstItem(BuyWelneDorFirstItemModel productItem) {
        // The model is stored before the views are filled, so the listeners wired below see a
        // loaded model when they call isSubmitEnabled.
        this.productModel = productItem;

        // The subtitle goes in parentheses only when it is non-empty: name "Gold" with subTitle
        // "Annual" shows "Gold(Annual)", and an empty subtitle shows just "Gold".
        if (StringUtils.isNotEmpty(productItem.subTitle)) {
            tv_double_confirm_tag.setText(productItem.PRODUCT_TYPE_NAME + '(' + productItem.subTitle + ')');
        } else {
            tv_double_confirm_tag.setText(productItem.PRODUCT_TYPE_NAME);
        }
        BuyWelneDorFirstSimpleAdapter adapter = new BuyWelneDorFirstSimpleAdapter(this, productItem);
        recycle_view.setAdapter(adapter);
        // The price string is shown as received, after the RMB string resource, in both the header
        // and the bottom bar.
        tv_double_confirm_price.setText(getString(R.string.RMB) + productItem.PRODUCT_PRICE);
        tv_price.setText(getString(R.string.RMB) + productItem.PRODUCT_PRICE);
        // The details link appears only once there is a model for the dialog to show.
        tv_order_details.setVisibility(View.VISIBLE);

        // The callback URL marks the agreement link handled by onLinkClick
        cb_agree_instruction.show(this, "", String.format(getString(R.string.read_buy_equity_card_first_service_agreement),
                "http://click_url_callback/", tv_double_confirm_tag.getText()));
        // Changes to the agreement checkbox reach onContentChanged or onValidChanged, which
        // recompute whether submit is enabled.
        cb_agree_instruction.setAirEditTextListener(this);
        layout_contact_info.setPersonListener(this);

        // Edits to name and ID trigger the same recheck, but isSubmitEnabled does not read these
        // two fields.
        ilUserName.setAirEditTextListener(this);
        ilIdNumber.setAirEditTextListener(this);
    }

    @Override
    public void showError(String message) {
        // The presenter's message and the loaded price are passed to
        // OrderHelper.startPaymentDefault with code 68.
        OrderHelper.startPaymentDefault(self(), 68, message, productModel.PRODUCT_PRICE, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored before any extras are read.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1241:
                // Request 1241 returns the picked contact as a parcelable under "data", and that
                // contact fills the contact block.
                CommonContactsModel contacts = data.getParcelableExtra("data");
                layout_contact_info.setConnectPerson(contacts);
                break;
        }
    }

    public void submitOrder() {
        if (productModel == null) {
            return;
        }
        ResponseMap params = new ResponseMap();
        params.putString("contact_person", layout_contact_info.getConnectPersonName());
        params.putString("contact_phone", layout_contact_info.getConnectPersonPhone());
        params.putString("area_code", layout_contact_info.getAreaCode());

        params.putString("product_id", StringUtils2.emptyIfBlank(productModel.PRODUCT_ID));
        params.putString("price", productModel.PRODUCT_PRICE);
        params.putString("H5Code", whereFrom);

        // submitOrder does not call isSubmitEnabled itself, so only the button state and the
        // dialog's flag gate this request.
        presenter.loadCardDetail(params);
    }

    @Override
    public void onContentChanged(String text) {
        // Both listener callbacks ignore their argument and recompute the same three-part
        // condition.
        tv_seat_chose_book_submit.setEnabled(isSubmitEnabled());
    }

    @Override
    public void onValidChanged(boolean isValid) {
        tv_seat_chose_book_submit.setEnabled(isSubmitEnabled());
    }

    public boolean isSubmitEnabled() {
        return productModel != null
                && cb_agree_instruction.isAgreed()
                && layout_contact_info.isFormValidLoose();
    }

    @OnClick({R.id.tv_seat_chose_book_submit, R.id.tv_order_details})
    public void onViewClick(View view) {
        // Both bound views reach this handler through the generated binding, and the view id picks
        // the action.
        switch (view.getId()) {
            case R.id.tv_seat_chose_book_submit:
                submitOrder();
                break;

            case R.id.tv_order_details:
                if (productModel == null) {
                    break;
                }
                // The dialog gets isSubmitEnabled as it is when the dialog opens, and its submit
                // action runs submitOrder through submitFromDialog.
                new BuyEquityFirstDetailsDialog(this, productModel, isSubmitEnabled())
                        .setOnSubmitListener(this::submitFromDialog)
                        .expand()
                        .show();
                break;
        }
    }

    private void submitFromDialog() {
        submitOrder();
    }

    @Override
    public void onLinkClick(String url) {
        if (productModel == null) {
            return;
        }
        // The rules page URL gets the country from EnvUtils and a query holding the product code
        // and register_type 68, and the page title is the product name in quotes followed by the
        // usage-rules string.
        String destUrl = "https://m.airline.example/app/c/invoke/quanyikarulesNew@pg" + EnvUtils.getCountry() + "?"
                + ResponseMap.empty()
                        .putString("product_code", productModel.PRODUCT_CODE)
                        .putString("register_type", String.valueOf(68))
                        .toQueryString();
        WebViewActivity.startWithTitle(this, destUrl,
                "\"" + productModel.PRODUCT_TYPE_NAME + "\"" + getString(R.string.usage_rules));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base setup is counted, and the end marker
        // comes after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is recorded and then handled as usual, so back-key behaviour does not
        // change.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end markers bracket super, so the measured time covers only the framework
        // restart work.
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
        // The monitor is told before super.onStart, and the end marker comes after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // A stop is reported to the same monitor that recorded the start.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
