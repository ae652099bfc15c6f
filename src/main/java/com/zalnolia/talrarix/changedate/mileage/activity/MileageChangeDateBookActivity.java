/*
 * Shows the confirmation screen for changing a flight date, where the change fee can be paid in
 * mileage or in cash. `handleIntent` reads the availability, flight and price models that `launch`
 * puts into the intent. It then fills in the passenger, credential, old and new flight lists and
 * the fee labels, with the cash amounts shown by default. The two radio buttons switch the fee
 * labels between mileage and cash. The submit button, or confirming the fee-info sheet, opens
 * `showPaymentConfirmDialog`, then a password dialog, then `presenter.submitRefund` with "CNY" or
 * "MILEAGE". `showDialog` opens the payment screen and `showToast` opens the success screen; each
 * reads the same selected radio button.
 */
package com.zalnolia.talrarix.changedate.mileage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.talrarix.base.model.common.CredentialModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.changedate.mileage.adapter.MileageChangeDateNewFlightAdapter;
import com.zalnolia.talrarix.changedate.mileage.adapter.MileageChangeDateOldFlightAdapter;
import com.zalnolia.talrarix.changedate.normal.activity.ChangeDateSuccessActivity;
import com.zalnolia.talrarix.common.bottomsheet.MilageChangeDateFeeInfoDialog;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateAvailabilityModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDateFlightModel;
import com.zalnolia.talrarix.model.changedate.MileageChangeDatePriceModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;

import talrarix.view.contract.ChangeDateView;
import listener.AirEditTextListener;
import app.changedate.MileageRefundPresenter;
import ticket.changedate.track.TicketChangeTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * The three models are fields filled once in `handleIntent` and read by every later handler. The
 * amounts in `priceModel` are strings, so sums go through `TextHelper.parseDoubleOrZero` before
 * they are added.
 */
@NBSInstrumented
public class MileageChangeDateBookActivity extends MvpBaseActivity<MileageRefundPresenter> implements ChangeDateView, AirEditTextListener {
    /**
     * Whether the user has agreed decides if submit is enabled in `onContentChanged`, and it is
     * passed into the fee-info sheet.
     */
    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cb_agree_instruction;
    /**
     * Created in `handleIntent` with null data and then given a list holding only
     * `availabilityModel`.
     */
    MileageChangeDateOldFlightAdapter oldFlightAdapter;
    @BindView(R.id.recycler_view_old_ticket)
    RecyclerView recycler_view_old_ticket;
    MileageChangeDateNewFlightAdapter newFlightAdapter;
    @BindView(R.id.recycler_view_new_ticket)
    RecyclerView recycler_view_new_ticket;
    @BindView(R.id.tv_change_date_card_type)
    AirTextView tv_change_date_card_type;
    @BindView(R.id.tv_change_date_card_num)
    AirTextView tv_change_date_card_num;
    @BindView(R.id.tv_change_date_name)
    TextView tv_change_date_name;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_cabin_desc)
    TextView tv_cabin_desc;
    /**
     * Total fee label, rewritten whenever the user switches payment method.
     */
    @BindView(R.id.tv_chagne_date_fee)
    TextView tv_chagne_date_fee;
    /**
     * The submit button goes straight to the booking confirmation. The order-details view opens
     * the fee bottom sheet, whose confirm listener leads to the same confirmation. The right
     * toolbar icon opens the online service dialog.
     */
    @OnClick({R.id.iv_toolbar_right, R.id.tv_seat_chose_book_submit, R.id.tv_order_details})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_seat_chose_book_submit:
                showPaymentConfirmDialog();

                break;
            case R.id.tv_order_details:
                // The boolean is true only when the cash radio button is the checked one in the
                // group.
                new MilageChangeDateFeeInfoDialog(this, priceModel, R.id.rbtn_seat_chose_money == radio_groop_special_service_pay.getCheckedRadioButtonId(), cb_agree_instruction.isAgreed())
                        .setListener(this::onFeeInfoConfirmed)
                        .expand()
                        .show();

                break;
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;


        }
    }

    /**
     * Both radio buttons report every change, including the one being unchecked. Only a button
     * that becomes checked through a user press is handled, so checks set from code leave the
     * labels as they are.
     */
    @OnCheckedChanged({R.id.rbtn_seat_chose_mileage, R.id.rbtn_seat_chose_money})
    public void onViewChecked(CompoundButton view, boolean isChecked) {
        if (isChecked && view.isPressed()) {
            switch (view.getId()) {
                case R.id.rbtn_seat_chose_mileage:
                    // Mileage amounts are shown as the fee text followed by the mileage unit
                    // string.
                    tv_cn_fee.setText(priceModel.getTotalMileageChangeFee() + getString(R.string.mail));
                    // When the tax difference parses to zero, only mileage is shown. Otherwise the
                    // cash tax is appended, e.g. fee "500" and tax "30" give 500, the mileage
                    // unit, "+", the currency string, and 30.
                    if (0 == TextHelper.parseDoubleOrZero(priceModel.getTotalTaxDifference())) {
                        tv_chagne_date_fee.setText(priceModel.getTotalMileageChangeFee() + getString(R.string.mail));
                        tv_price.setText(priceModel.getTotalMileageChangeFee() + getString(R.string.mail));
                    } else {
                        tv_chagne_date_fee.setText(priceModel.getTotalMileageChangeFee() + getString(R.string.mail) + "+" + getString(R.string.CNY) + priceModel.getTotalTaxDifference());
                        tv_price.setText(priceModel.getTotalMileageChangeFee() + getString(R.string.mail) + "+" + getString(R.string.CNY) + priceModel.getTotalTaxDifference());
                    }
                    break;
                case R.id.rbtn_seat_chose_money:
                    tv_cn_fee.setText(getString(R.string.CNY) + priceModel.getTotalCashChangeFee());
                    // The cash total is the sum of the cash fee and the tax difference as doubles,
                    // so fee "100" and tax "30" display as the currency string followed by
                    // "130.0".
                    tv_chagne_date_fee.setText(getString(R.string.CNY) + (TextHelper.parseDoubleOrZero(priceModel.getTotalCashChangeFee()) + TextHelper.parseDoubleOrZero(priceModel.getTotalTaxDifference())));
                    tv_price.setText(getString(R.string.CNY) + (TextHelper.parseDoubleOrZero(priceModel.getTotalCashChangeFee()) + TextHelper.parseDoubleOrZero(priceModel.getTotalTaxDifference())));
                    break;
            }
        }
    }

    /**
     * The checked id of this group alone decides the mileage-or-cash path in the fee sheet, the
     * password dialog, `showDialog` and `showToast`.
     */
    @BindView(R.id.radio_groop_special_service_pay)
    RadioGroup radio_groop_special_service_pay;
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.tv_order_details)
    View tv_order_details;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    /**
     * Set from the "model" extra; the name and credential shown on screen come only from its first
     * passenger.
     */
    private MileageChangeDateAvailabilityModel availabilityModel;
    /**
     * Set from the "flight" extra; it also decides whether mileage payment is offered.
     */
    private MileageChangeDateFlightModel flightModel;
    /**
     * Set from the "price" extra; it holds the mileage fee, cash fee and tax difference as
     * strings.
     */
    private MileageChangeDatePriceModel priceModel;
    @BindView(R.id.rbtn_seat_chose_mileage)
    RadioButton rbtn_seat_chose_mileage;
    @BindView(R.id.tv_change_shuifei)
    TextView tv_change_shuifei;
    @BindView(R.id.tv_cn_fee)
    TextView tv_cn_fee;

    /**
     * The fee argument is ignored; submit is enabled exactly when the instruction checkbox is
     * agreed.
     */
    @Override
    public void onContentChanged(String fee) {
        tv_seat_chose_book_submit.setEnabled(cb_agree_instruction.isAgreed());
    }

    /**
     * Builds the model for the payment screen with `isMileage` "Y". The mileage amount is added
     * only when the mileage option is selected.
     */
    @Override
    public void showDialog(String registerNumber, String fee, String serviceHint) {
        ChangeDateCheckPriceModel changeDateCheckPriceModel = new ChangeDateCheckPriceModel();
        changeDateCheckPriceModel.setRegisterNumber(registerNumber);
        changeDateCheckPriceModel.setIsMileage("Y");
        if (R.id.rbtn_seat_chose_mileage == radio_groop_special_service_pay.getCheckedRadioButtonId()) {
            changeDateCheckPriceModel.setMileage(priceModel.getTotalMileageChangeFee());
        }

        // The total price drops the fraction of the fee, e.g. "130.7" becomes "130"; the
        // `PayRequestModel` still receives the untruncated fee string.
        changeDateCheckPriceModel.setTotalPrice(String.valueOf(TextHelper.parseDoubleOrZero(fee).intValue()));
        changeDateCheckPriceModel.setServiceHint(serviceHint);
        changeDateCheckPriceModel.setFlag(availabilityModel.getFlag());
        changeDateCheckPriceModel.converMileagePayFlightList(availabilityModel, flightModel);
        PaymentActivity.startPayment(this, new PayRequestModel(registerNumber, fee, "2", changeDateCheckPriceModel));
    }

    /**
     * Builds the zero-cost path: total price is fixed at "0" and the success screen is opened
     * instead of payment.
     */
    @Override
    public void showToast(String registerNumber, String serviceHint) {
        ChangeDateCheckPriceModel changeDateCheckPriceModel = new ChangeDateCheckPriceModel();
        changeDateCheckPriceModel.setRegisterNumber(registerNumber);
        changeDateCheckPriceModel.setServiceHint(serviceHint);
        // Mileage is recorded only when mileage is selected and its fee is not "0" or "0.0", so a
        // free change shows no mileage line.
        if (R.id.rbtn_seat_chose_mileage == radio_groop_special_service_pay.getCheckedRadioButtonId() && !"0".equals(priceModel.getTotalMileageChangeFee()) && !"0.0".equals(priceModel.getTotalMileageChangeFee())) {
            changeDateCheckPriceModel.setMileage(priceModel.getTotalMileageChangeFee());
        }

        changeDateCheckPriceModel.setTotalPrice("0");
        ChangeDateSuccessActivity.start(this, changeDateCheckPriceModel);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_change_date_book;
    }

    /**
     * The presenter is created and attached here, before any click can reach `payWithCash` or
     * `payWithMileage`. The passenger list and the first passenger's segment list must each hold
     * at least one entry, because index 0 is read without checks.
     */
    @Override
    protected void handleIntent(Intent intent) {
        presenter = new MileageRefundPresenter();
        presenter.attachView(this);
        tv_tag.setText(getString(R.string.change_date_information));
        tv_order_details.setVisibility(View.VISIBLE);
        tv_seat_chose_book_submit.setText(getString(R.string.seat_chose_careful_page_footer));
        // The extra keys must match the ones written by `launch`.
        availabilityModel = (MileageChangeDateAvailabilityModel) intent.getSerializableExtra("model");
        flightModel = (MileageChangeDateFlightModel) intent.getSerializableExtra("flight");
        priceModel = (MileageChangeDatePriceModel) intent.getSerializableExtra("price");
        ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, R.drawable.ic_header_customer_service, tv_toolbar_title, getString(R.string.seat_chose_main_arry_title));
        cb_agree_instruction.showWithDefaultTitle(this, TextLinkUtils.getOrderTipsText(this));
        oldFlightAdapter = new MileageChangeDateOldFlightAdapter(R.layout.item_change_date_normal_old_fligh, null);
        newFlightAdapter = new MileageChangeDateNewFlightAdapter(R.layout.item_change_date_normal_new_flight, null);
        recycler_view_old_ticket.setAdapter(oldFlightAdapter);
        recycler_view_new_ticket.setAdapter(newFlightAdapter);
        tv_change_date_name.setText(TextHelper.emptyIfBlank(availabilityModel.getPassenger().get(0).getName()));
        List<CredentialModel> credentialList = AppConfigHolder.getAppConfig().getCredentialList();
        String credential = availabilityModel.getPassenger().get(0).getCType();
        // The certificate number is masked by `TextHelper.maskTail`, which receives the credential
        // type along with the number.
        tv_change_date_card_num.setText(TextHelper.maskTail(credential, TextHelper.emptyIfBlank(availabilityModel.getPassenger().get(0).getCertNo())));

        // Looks up the display name of the credential type by id in the app configuration; if
        // nothing matches, the label keeps whatever it already had.
        for (CredentialModel credential1 : credentialList) {
            if (credential.equals(credential1.credentialId)) {
                tv_change_date_card_type.setText(credential1.credentialType);
                break;
            }
        }


        // Copies the new flight's baggage allowance onto the old segment's meal map when both maps
        // exist. Any exception here, such as an empty segment list, is swallowed so that the rest
        // of the screen still fills in.
        try {
            if (flightModel.getMealMap() != null && availabilityModel.getPassenger().get(0).getSegment().get(0).getMealMap() != null) {
                availabilityModel.getPassenger().get(0).getSegment().get(0).getMealMap().baggageAllowance = flightModel.getMealMap().getBaggageAllowance();
            }

        } catch (Exception ignored) {


        }
        // Each adapter shows a single-item list: the old booking and the chosen new flight.
        List<MileageChangeDateAvailabilityModel> oldObject = new ArrayList<>();
        oldObject.add(availabilityModel);
        oldFlightAdapter.setNewData(oldObject);
        List<MileageChangeDateFlightModel> newObject = new ArrayList<>();
        newObject.add(flightModel);
        newFlightAdapter.setNewData(newObject);
        // The labels start in the cash form, computed the same way as the cash branch of
        // `onViewChecked`.
        tv_change_shuifei.setText(getString(R.string.CNY) + priceModel.getTotalTaxDifference());
        tv_cn_fee.setText(getString(R.string.CNY) + priceModel.getTotalCashChangeFee());
        tv_chagne_date_fee.setText(getString(R.string.CNY) + (TextHelper.parseDoubleOrZero(priceModel.getTotalCashChangeFee()) + TextHelper.parseDoubleOrZero(priceModel.getTotalTaxDifference())));
        tv_price.setText(getString(R.string.CNY) + (TextHelper.parseDoubleOrZero(priceModel.getTotalCashChangeFee()) + TextHelper.parseDoubleOrZero(priceModel.getTotalTaxDifference())));

        // The ticket rule description is rendered as HTML markup.
        tv_cabin_desc.setText(Html.fromHtml(availabilityModel.getPassenger().get(0).getSegment().get(0).getTicketRuleDesc()));
        // Mileage payment is hidden when the flight reports "0" for mile-pay support.
        if ("0".equals(flightModel.getIfSupportMilePay())) {
            rbtn_seat_chose_mileage.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing itself, so choosing to continue in the back-press dialog does not finish the
     * activity.
     */
    private static void onContinueClicked(AlertDialog dialog) {

    }

    /**
     * 取得当前费用信息对话框后确定
     */
    private void onFeeInfoConfirmed() {
        showPaymentConfirmDialog();
    }

    /**
     * Puts the three models under the keys that `handleIntent` reads back with
     * `getSerializableExtra`.
     */
    public static void launch(Context context, MileageChangeDateAvailabilityModel model, MileageChangeDateFlightModel flight, MileageChangeDatePriceModel price) {
        Intent intent = new Intent(context, MileageChangeDateBookActivity.class).putExtra("model", model).putExtra("flight", flight).putExtra("price", price);
        context.startActivity(intent);
    }


    /**
     * Never calls super, so back never closes the screen directly. Only the end button of this
     * dialog, through `finishActivity`, finishes the activity.
     */
    @Override
    public void onBackPressed() {
        DialogUtils.showColoredDialog(
                this,
                "", -1,
                getString(R.string.seat_chose_private_spain),
                ContextCompat.getColor(this, R.color.c_0099cc),
                getString(R.string.seat_chose_private_continuity),
                ContextCompat.getColor(this, R.color.c_fed523),
                MileageChangeDateBookActivity::onContinueClicked,
                getString(R.string.seat_chose_private_end),
                ContextCompat.getColor(this, R.color.c_666666),
                this::finishActivity);
    }

    /**
     * Adapts `finish()` to the dialog callback signature; the dialog argument is unused.
     */
    private void finishActivity(AlertDialog ignored) {
        finish();
    }
    /**
     * On confirm, the reservation is tracked first. Then a password dialog shows the amount for
     * the selected method and passes the entered password to `payWithCash` or `payWithMileage`.
     */
    public void showPaymentConfirmDialog(){
        DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.seat_chose_global_query_appoint_contact), getString(R.string.tip_are_you_sure_you_want_to_book_ticket), getString(R.string.page_ticket_book_confirm_button)), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                TicketChangeTrack.trackReserveConfirm(tv_toolbar_title.getText().toString(), availabilityModel);
                if (R.id.rbtn_seat_chose_money == radio_groop_special_service_pay.getCheckedRadioButtonId()) {
                    // The cash amount shown is the same fee-plus-tax sum as the labels, e.g.
                    // "130.0".
                    DialogPwdFragment.show(MileageChangeDateBookActivity.this, getString(R.string.tip_input_password_refund_ticket), "", getString(R.string.CNY) + (TextHelper.parseDoubleOrZero(priceModel.getTotalCashChangeFee()) + TextHelper.parseDoubleOrZero(priceModel.getTotalTaxDifference())),
                            MileageChangeDateBookActivity.this::payWithCash);
                } else {
                    DialogPwdFragment.show(MileageChangeDateBookActivity.this, getString(R.string.tip_input_password_refund_ticket), "", priceModel.getTotalMileageChangeFee(),
                            MileageChangeDateBookActivity.this::payWithMileage);
                }

            }

            // Cancelling leaves the screen unchanged.
            @Override
            public void cancel() {

            }
        });
    }
    /**
     * Submits with the currency code "CNY" and the same two models used for display.
     */
    private void payWithCash(String password) {
        presenter.submitRefund(password, availabilityModel, flightModel, "CNY");
    }

    /**
     * Submits with "MILEAGE"; apart from that string it is identical to `payWithCash`.
     */
    private void payWithMileage(String password) {
        presenter.submitRefund(password, availabilityModel, flightModel, "MILEAGE");
    }
    /**
     * Tracing starts before super, so the work done by the base class during creation falls
     * between the start and end markers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The key press is reported before default handling, and super's result is returned unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());;
        return  super.onKeyDown(keyCode,event);
    }
    /**
     * Restart, resume and start are each wrapped with instrumentation markers around the super
     * call.
     */
    @Override
    public void onRestart(){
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

    /**
     * Only a stop notice is sent, before super; unlike the other phases, there is no end marker.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
