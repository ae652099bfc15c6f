/*
 * Lets the user pick a carbon offset amount, paid either in money or in miles.
 * showCertificateResult receives two per-unit rates, curr2del for money and mile for miles, and
 * installs a text watcher that caps the typed amount, stores it in donationAmount or mileageAmount
 * and shows the resulting emissions. Switching payment method clears the field and changes its
 * hint and texts. The donate click reads that shared state, forces miles to a multiple of 100 and
 * hands a CarbonOffsetServiceModel to CarbonOffsetConfirmActivity.
 */
package com.zalnolia.talrarix.travelservice.carbon_offset.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import app.util.KeyboardHeightObserver;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import app.util.PriceFormatter;

import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.CarbonOffsetServiceModel;

import watcher.SimpleTextWatcher;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.Unit;

import app.carbon.view.CarbonOffsetCertificatePresenter;
import app.carbon.view.CarbonOffsetCertificateView;

import kotlin.jvm.functions.Function1;

import app.carbon.offset.CarbonToEmdPresenter;

@NBSInstrumented
public class CarbonOffsetVoluntaryActivity extends ActionBarActivity<CarbonOffsetCertificatePresenter>
    implements CarbonOffsetCertificateView {
  @BindView(R.id.rbtn_online_payment)
  RadioButton rbtnOnlinePayment;
  @BindView(R.id.rbtn_mileage_pay)
  RadioButton rbtnMileagePay;
  @BindView(R.id.rg_payment_method)
  RadioGroup rgPaymentMethod;
  @BindView(R.id.tv_custom_donation_unit)
  TextView tvCustomDonationUnit;
  @BindView(R.id.tv_donate_desc)
  TextView tvDonateDesc;
  @BindView(R.id.et_custom_donation)
  EditText etCustomDonation;
  @BindView(R.id.tl_offset_carbon_emissions)
  TitleContentLayout tlOffsetCarbonEmissions;
  @BindView(R.id.btn_to_donate)
  AirButton btnToDonate;

  /**
   * Shared between the text watcher and the donate click. In online mode mileageAmount is 0, in
   * mileage mode donationAmount is 0, and the other holds the whole-number part of the typed
   * value.
   */
  private int mileageAmount;
  private int donationAmount;
  /**
   * Emissions for the current input, rounded to two decimals; the donate button is enabled only
   * while this is above zero.
   */
  private double carbonEmissions;

  @Override
  protected int getLayoutId4() {
    return R.layout.activity_carbon_offset_voluntary;
  }

  @Override
  protected void refreshData() {
    presenter.convertToCarbon();
  }

  @Override
  public void showCertificateResult(String curr2del, String mile) {
    // This watcher is what keeps the amounts and emissions current, so before this method has run,
    // typing changes none of them.
    etCustomDonation.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        BigDecimal emdFee = new BigDecimal(StringUtils2.toDisplayNumber(PriceFormatter.normalizeNumberString(s.toString())));
        boolean isOnlinePayment = rgPaymentMethod.getCheckedRadioButtonId() == R.id.rbtn_online_payment;
        final int rule = isOnlinePayment ? 5000 : 150_000;
        final String au = isOnlinePayment ? curr2del : mile;

        // Caps the input at 5000 online or 150000 miles. Typing 6000 online replaces the text with
        // "5000" and moves the cursor to its end; that setText runs this watcher again with 5000,
        // which is not above the cap, so the nested run does the update and this one returns.
        if (emdFee.compareTo(new BigDecimal(rule)) == 1) {
          etCustomDonation.setText(rule + "");
          etCustomDonation.setSelection((rule + "").length());
          return;
        }
        if (isOnlinePayment) {
          // intValue drops any fraction, so 12.7 stores 12 while the emission below is still
          // computed from 12.7.
          donationAmount = emdFee.intValue();
          mileageAmount = 0;
        } else {
          mileageAmount = emdFee.intValue();
          donationAmount = 0;
        }

        // The emission is the amount times the rate for the current mode. With a rate of 0.125, an
        // amount of 100 gives 12.5, which HALF_UP sets to 12.50, shown as "12.5kg".
        emdFee = emdFee.multiply(new BigDecimal(PriceFormatter.normalizeNumberString(au)));
        carbonEmissions = emdFee.setScale(2, RoundingMode.HALF_UP).doubleValue();
        tlOffsetCarbonEmissions.setContentText(carbonEmissions + "kg");
        btnToDonate.setEnabled(carbonEmissions > 0);
      }
    });
  }

  @Override
  protected void handleIntent(Intent intent) {
    AnalyticsUtils.trackEventSimple("CustomCarbonOffset_View", "自定义抵消", "CustomCarbonOffset_View", "自定义抵消");
    setTitleRes(R.string.custom_offset_itinerary_carbon_emissions);
    // refreshData calls convertToCarbon on whatever presenter is set here.
    presenter = new CarbonToEmdPresenter();

    RadioGroup.OnCheckedChangeListener onCheckedChangeListener =
        (rg, id) -> onPaymentMethodChanged(rg, id);
    rgPaymentMethod.setOnCheckedChangeListener(onCheckedChangeListener);
    // Setting the listener does not fire it, so it is called once by hand to apply the
    // online-payment hint, texts and text sizes at start.
    onCheckedChangeListener.onCheckedChanged(rgPaymentMethod, R.id.rbtn_online_payment);
    btnToDonate.setOnClickListener(v -> onDonateClick(v));
  }

  // RadioGroup
  private void onPaymentMethodChanged(RadioGroup rg, int id) {
    // Clearing the field means an amount typed in one unit is never carried over into the other.
    etCustomDonation.setText("");
    etCustomDonation.setSelection(0);

    if (id == R.id.rbtn_online_payment) {
      AnalyticsUtils.trackEventSimple("CustomCarbonOffset_Click", "自定义抵消"
          , "CustomCarbonOffset_Click1", "在线支付");
      etCustomDonation.setHint(R.string.input_custom_donation_desc);
      tvDonateDesc.setText(R.string.donated_carbon_emissions_will_be_converted_into_the_actual_cost_in_cny);
      // The unit label shows only for online payment; mileage mode uses GONE, so the label takes
      // no space.
      tvCustomDonationUnit.setVisibility(View.VISIBLE);
    } else {
      AnalyticsUtils.trackEventSimple("CustomCarbonOffset_Click", "自定义抵消"
          , "CustomCarbonOffset_Click1", "里程支付");
      etCustomDonation.setHint(R.string.input_custom_donation_mile_desc);
      tvDonateDesc.setText(R.string.please_enter_the_number_of_miles_you_choose_to_pay_directly);
      tvCustomDonationUnit.setVisibility(View.GONE);
    }

    // setTextSize(float) takes sp, so this is 36sp for a Chinese locale and 20sp otherwise.
    if (EnvUtils.isChineseLocale()) {
      tvCustomDonationUnit.setTextSize(36);
      etCustomDonation.setTextSize(36);
    } else {
      tvCustomDonationUnit.setTextSize(20);
      etCustomDonation.setTextSize(20);
    }
  }

  // Button
  private void onDonateClick(View v) {
    KeyboardHeightObserver.hideKeyboard(CarbonOffsetVoluntaryActivity.this);
    AnalyticsUtils.trackEventSimple("CustomCarbonOffset_Click", "自定义抵消"
        , "CustomCarbonOffset_Click2", "去抵消");

    final CarbonOffsetServiceModel serviceModel = new CarbonOffsetServiceModel();

    // The mode is read again from the radio group, not inferred from which stored amount is
    // nonzero.
    final int paymentId = rgPaymentMethod.getCheckedRadioButtonId();
    boolean isOnlinePayment = paymentId == R.id.rbtn_online_payment;

    // 里程数须为100的整倍数，否则提示并向上凑整
    if (!isOnlinePayment) {
      // divide without a scale is fine here because dividing by 100 always terminates. 250 gives
      // 2.5, rounds up to 3, times 100 is 300, so 250 opens the dialog while 300 passes.
      int rounded = new BigDecimal(mileageAmount)
          .divide(new BigDecimal(100))
          .setScale(0, BigDecimal.ROUND_UP)
          .intValue() * 100;
      if (mileageAmount != rounded) {
        DialogModel dialogModel = new DialogModel();
        dialogModel.setContent(getString(R.string.please_enter_a_number_of_miles_in_a_multiple_of_100));
        // Confirming writes the rounded value into the field, which runs the watcher to update
        // mileageAmount and the emission; since this click returns, the user has to tap donate
        // again.
        DialogConfirm.showDialogWithCallback(self(), dialogModel, new Function1<Boolean, Unit>() {
          @Override
          public Unit invoke(Boolean select) {
            if (select) {
              etCustomDonation.setText(String.valueOf(rounded));
              etCustomDonation.setSelection(etCustomDonation.getText().length());
            }
            return null;
          }
        });
        return;
      }
    }

    // The flag is the string "0" for money and "1" for miles, and the unused side's amount is sent
    // as 0.
    serviceModel.setIsMileage(isOnlinePayment ? "0" : "1");
    serviceModel.setCreateType(CarbonOffsetServiceModel.VOLUNTARY);
    if (isOnlinePayment) {
      serviceModel.setSubEmdFee(donationAmount);
      serviceModel.setSubMileage(0);
    } else {
      serviceModel.setSubEmdFee(0);
      serviceModel.setSubMileage(mileageAmount);
    }
    // The emission sent is the same value the label last showed for this input.
    serviceModel.setSubEmissions(carbonEmissions);
    CarbonOffsetConfirmActivity.start(self(), null, serviceModel);
  }

  /**
   * Starts this screen with no extras; handleIntent reads nothing from the intent.
   */
  public static void start(Context from) {
    from.startActivity(new Intent(from, CarbonOffsetVoluntaryActivity.class));
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Each lifecycle override wraps its super call, with the tracing begin call before super and
    // the end call after it, so the measured span covers the framework's own work.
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
    // onStop has only the start-side call, made before super.
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }

}
