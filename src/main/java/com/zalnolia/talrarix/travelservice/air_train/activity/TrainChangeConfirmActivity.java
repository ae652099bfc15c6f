/*
 * Shows a confirmation page for changing a train ticket: old and new segments with prices,
 * passengers, a fee breakdown, a contact and a rules checkbox. It then submits the change and
 * routes to payment or a result page. handleIntent reads the model from the "data" extra, swaps in
 * the submit presenter and fills every view from that model. The submit button is enabled only
 * while the contact is filled and the rules box is checked. A click tracks an analytics event and
 * passes the model and contact to the presenter; showChangeEmpty then picks the next screen from
 * the pay type and the penalty.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.SpannedTextFactory;
import app.util.PriceFormatter;
import app.util.HtmlTextHelper;

import com.talrarix.base.common.layout.PromptView;
import com.talrarix.base.common.layout.TextLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TrackUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.train.TrainSegmentLayout;
import com.zalnolia.talrarix.model.air_train.TrainChangeModel;
import com.zalnolia.talrarix.travelservice.air_train.adapter.TrainChangeConfirmPassengerAdapter;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.train.TrainChangeContactPresenter;
import app.train.TrainChangeContactView;

import app.veldelix.TrainChangeSubmitPresenter;

import kotlin.Unit;

import app.text.OrderHelper;

/**
 * The lifecycle and key overrides at the end only wrap the base behavior with performance-agent
 * calls.
 */
@NBSInstrumented
public class TrainChangeConfirmActivity extends ActionBarActivity<TrainChangeContactPresenter> implements TrainChangeContactView {
    @BindView(R.id.originalTrainSegmentLayout)
    TrainSegmentLayout originalTrainSegmentLayout;
    @BindView(R.id.tlOriginalTrainPrice)
    TextLayout tlOriginalTrainPrice;
    @BindView(R.id.viewBgMask)
    View viewBgMask;
    @BindView(R.id.newTrainSegmentLayout)
    TrainSegmentLayout newTrainSegmentLayout;
    @BindView(R.id.tlNewTrainPrice)
    TextLayout tlNewTrainPrice;
    @BindView(R.id.passengerView)
    RecyclerView passengerView;
    @BindView(R.id.contactLayout)
    ContactAddLayout contactLayout;
    @BindView(R.id.cbRules)
    CheckBox cbRules;
    @BindView(R.id.tvRules)
    TextView tvRules;
    @BindView(R.id.tvPassengers)
    TextView tvPassengers;
    @BindView(R.id.tvNameAmountActually)
    TextView tvNameAmountActually;
    @BindView(R.id.tvAmountActually)
    TextView tvAmountActually;
    @BindView(R.id.tvDetails)
    TextView tvDetails;
    @BindView(R.id.btnTransact)
    AirButton btnTransact;
    @BindView(R.id.viewTrans)
    View viewTrans;
    @BindView(R.id.clPriceDifference)
    TitleContentLayout clPriceDifference;
    @BindView(R.id.clChangeFee)
    TitleContentLayout clChangeFee;
    @BindView(R.id.llFeeDetails)
    LinearLayout llFeeDetails;
    @BindView(R.id.promptView)
    PromptView promptView;
    /**
     * Set once in handleIntent. Every price, passenger and routing step reads its nested models,
     * so it must be non-null with a price model.
     */
    private TrainChangeModel trainChangeModel;
    private TrainChangeConfirmPassengerAdapter passengerAdapter;
    /**
     * Mirrors whether llFeeDetails is visible. Only showFeeDetails and hideFeeDetails change it,
     * which keeps the toggle in step with the arrow and label.
     */
    private boolean feeDetailsShown;

    /**
     * Collapses the panel and switches tvDetails to the down arrow and its collapsed label.
     * handleIntent also calls it to set the starting state.
     */
    private void hideFeeDetails() {
        llFeeDetails.setVisibility(View.GONE);
        tvDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_arrow, 0);
        tvDetails.setText(R.string.train_change_15);
        feeDetailsShown = false;
    }

    /**
     * Decides the direction from the flag, not from the view's current visibility.
     */
    private void toggleFeeDetails(View tvDetails) {
        if (feeDetailsShown) hideFeeDetails();
        else showFeeDetails();
    }

    /**
     * Builds the analytics amount. With pay type "1" it is the return money with a minus sign, so
     * "30" becomes "-30"; otherwise it is the penalty string as given. Tracking runs before the
     * presenter call, so the click is recorded whether or not submission succeeds.
     */
    private void submitChange(View v) {
        var originTrainModel = trainChangeModel.getOriginalTrainModel();
        var newTrainModel = trainChangeModel.getChangeSegmentModel();
        // Pay type "1" means money is returned to the passenger
        String amountActually = StringUtils.isEqual(trainChangeModel.getChangePriceModel().getPayType(), "1")
                ? "-" + trainChangeModel.getChangePriceModel().getReturnMoney()
                : trainChangeModel.getChangePriceModel().getPenalty();
        // Arguments in order: event and page labels, then the original carrier code joined to the
        // flight number, its airport names and departure date, then the new train code, the
        // "from-to" station pair, the start date and the amount.
        AnalyticsTracker.trackEventWithPartsSimple(
                "RailChange_Click",
                "空铁联运-火车票订单客票确认变更页",
                "RailTicketChangeConfirm_Click",
                "确认变更",
                originTrainModel.getCARRIER_CODE() + originTrainModel.getFLIGHT_NO(),
                originTrainModel.getDEPARTURE_ARRIVAL_AIRPORT_NAME(),
                originTrainModel.getDEPARTURE_DATE(),
                newTrainModel.getTrainCode(),
                newTrainModel.getFromStationName() + "-" + newTrainModel.getToStationName(),
                newTrainModel.getStartDate(),
                amountActually
        );
        // The contact is read at click time. The button can only be clicked when
        // contactLayout.isFilled() holds, as set in onContentChanged.
        presenter.loadChangeContact(trainChangeModel, contactLayout.getContactsModel());
    }

    /**
     * Only records the add-contact click; it opens nothing itself.
     */
    private static void onAddContactClick(View v) {
        TrackUtils.onClickEvent("RailChange_Click", "空铁联运-火车票订单客票确认变更页", "RailTicketChangeDeatil_Click", "+联系人");
    }

    /**
     * Link callback for the rules text. It opens the tapped URL s in the in-app web view and
     * ignores the integer argument.
     */
    private Unit openRules(String s, Integer integer) {
        WebViewActivity.startWithUrl(self(), s);
        return null;
    }

    /**
     * Re-runs the button check in onContentChanged whenever the rules box changes.
     */
    private void onRulesCheckedChanged(CompoundButton b, boolean isChecked) {
        onContentChanged();
    }

    /**
     * Tapping the overlay view closes the fee panel.
     */
    private void onMaskClick(View v) {
        hideFeeDetails();
    }

    /**
     * The counterpart of hideFeeDetails: it shows the panel with the up arrow and the expanded
     * label.
     */
    private void showFeeDetails() {
        llFeeDetails.setVisibility(View.VISIBLE);
        tvDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.up_arrow, 0);
        tvDetails.setText(R.string.train_change_40);
        feeDetailsShown = true;
    }

    /**
     * Puts the model under "data", the key that handleIntent reads.
     */
    public static void start(Context from, TrainChangeModel model) {
        var intent = new Intent(from, TrainChangeConfirmActivity.class);
        intent.putExtra("data", model);
        from.startActivity(intent);
    }

    @Override
    public void showChangeEmpty() {
        // Picks the next screen after submission. Pay type "1" goes to the result page with the
        // register number, refund channel and reissue fee. Otherwise a penalty above zero, such as
        // "25.00", opens payment for that amount, and a penalty of "0" goes to the plain result
        // page.
        if (StringUtils.isEqual(trainChangeModel.getChangePriceModel().getPayType(), "1")) {
            TrainChangeResultActivity.startWithDetails(self(), trainChangeModel.getChangeRegisterNumber(), trainChangeModel.getChangePriceModel().getRefundChannel(), trainChangeModel.getChangePriceModel().getReissueFee());
        } else {
            if (PriceFormatter.parseDoubleSafe(trainChangeModel.getChangePriceModel().getPenalty()) > 0) {
                OrderHelper.startPaymentDefault(self(), 57, trainChangeModel.getChangeRegisterNumber(), trainChangeModel.getChangePriceModel().getPenalty(), null);
            } else {
                TrainChangeResultActivity.start(self(), trainChangeModel.getChangeRegisterNumber());
            }
        }
    }


    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.train_financial_08);
        trainChangeModel = intent.getParcelableExtra("data");
        // Replaces any presenter set by the base class before a button click can reach it.
        this.presenter = new TrainChangeSubmitPresenter();

        // Views are used directly here, so they must already be bound when handleIntent runs.
        originalTrainSegmentLayout.setData(trainChangeModel.getOriginalTrainModel());
        newTrainSegmentLayout.setChangeData(trainChangeModel.getChangeSegmentModel(), trainChangeModel.getChangeCabinModel());
        // Both prices come from the first passenger in the price model. If that list is empty or a
        // value is missing, the exception is swallowed and the two price rows keep their layout
        // defaults.
        try {
            tlOriginalTrainPrice.setTextText(PriceFormatter.formatRmbFromStringGlobal(trainChangeModel.getChangePriceModel().getPassengers().get(0).getOldticketPrice(), "", 1.0F));
            tlNewTrainPrice.setTextText(PriceFormatter.formatRmbFromStringGlobal(trainChangeModel.getChangePriceModel().getPassengers().get(0).getTicketPrice(), "", 1.0F));
        } catch (Exception ignore) {
        }

        passengerAdapter = new TrainChangeConfirmPassengerAdapter();
        passengerView.setLayoutManager(new LinearLayoutManager(self()));
        passengerView.setAdapter(passengerAdapter);
        // The list shows the model's own passengers, not the price model's passengers.
        passengerAdapter.setData2(trainChangeModel.getPassengers());

        tvDetails.setOnClickListener(this::toggleFeeDetails);
        // Starts collapsed so the flag, arrow and label agree from the first frame.
        hideFeeDetails();
        btnTransact.setText(R.string.train_order_108);
        btnTransact.setOnClickListener(this::submitChange);
        contactLayout.fillWithUserInfo();
        contactLayout.setAddContactOnClickListener(TrainChangeConfirmActivity::onAddContactClick);

        // The same pay-type rule as submitChange picks the label and amount: return money for "1",
        // the penalty otherwise.
        if (StringUtils.isEqual(trainChangeModel.getChangePriceModel().getPayType(), "1")) {
            tvNameAmountActually.setText(R.string.train_coupon_01);
            tvAmountActually.setText(PriceFormatter.formatRmbFromStringOnly(trainChangeModel.getChangePriceModel().getReturnMoney()));
        } else {
            tvNameAmountActually.setText(R.string.flight_estimate_27);
            tvAmountActually.setText(PriceFormatter.formatRmbFromStringOnly(trainChangeModel.getChangePriceModel().getPenalty()));
        }

        // The rules text is a fixed prefix plus the ticket tips text. Links are drawn in the
        // primary color, and taps go to openRules.
        HtmlTextHelper.setTextWithLinks(tvRules, getString(R.string.train_book_10) + TextLinkUtils.buildTicketTipsText(self(), false), ContextCompat.getColor(self(), R.color.colorPrimary), true, this::openRules);
        cbRules.setOnCheckedChangeListener(this::onRulesCheckedChanged);
        viewTrans.setOnClickListener(this::onMaskClick);
        // The fare difference and reissue fee rows use the same global formatter with a factor of
        // 1.0 as the price rows.
        clPriceDifference.setContentText(PriceFormatter.formatRmbFromStringGlobal(trainChangeModel.getChangePriceModel().getDifferFare(), "", 1.0F));
        clChangeFee.setContentText(PriceFormatter.formatRmbFromStringGlobal(trainChangeModel.getChangePriceModel().getReissueFee(), "", 1.0F));

        promptView.setPromptContent(trainChangeModel.getChangePriceModel().getIrrMsg());

        // Counts passengers by type code. A code other than ADT, CHD or INF is left out of every
        // group.
        var adultCount = 0;
        var childCount = 0;
        var infantCount = 0;
        for (final var passenger : trainChangeModel.getPassengers()) {
            if (StringUtils.isEqual(passenger.getPassengerType(), "ADT")) {
                adultCount++;
            } else if (StringUtils.isEqual(passenger.getPassengerType(), "CHD")) {
                childCount++;
            } else if (StringUtils.isEqual(passenger.getPassengerType(), "INF")) {
                infantCount++;
            }
        }
        String key;
        // Any infant selects the three-count template, even with zero children: 2 ADT and 1 INF
        // gives adult 2, child 0, infant 1. Without infants, 2 ADT and 1 CHD uses the two-count
        // form, and 3 ADT alone uses the adult-only form.
        if (infantCount > 0) {
            key = getString(R.string.flight_passenger_template_049, String.valueOf(adultCount), String.valueOf(childCount), String.valueOf(infantCount));
        } else if (childCount > 0) {
            key = getString(R.string.flight_passenger_template_16, String.valueOf(adultCount), String.valueOf(childCount));
        } else {
            key = getString(R.string.flight_passenger_template_39, String.valueOf(adultCount));
        }
        // The builder chain adds a bold title, two spaces, then the counts text, followed by the
        // 0.7 size and grey color settings.
        tvPassengers.setText(
                SpannedTextFactory.create(getString(R.string.train_order_45))
                        .setBold()
                        .setText("  ")
                        .setText(key)
                        .setRelativeSize(0.7f)
                        .setForegroundColor(ContextCompat.getColor(self(), R.color.colorGrey71))
                        .build()
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 90 is handled. A RESULT_OK with data replaces the contact model with
        // the "data" extra.
        if (requestCode == 90) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                contactLayout.setContactsModel(data.getParcelableExtra("data"));
            }
        }
    }

    /**
     * Android calls this when the content view changes, which can be before views are bound, hence
     * the null check on btnTransact. The rules checkbox listener also calls it directly.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (btnTransact != null) {
            btnTransact.setEnabled(contactLayout.isFilled() && cbRules.isChecked());
        }
    }

    @Override
    protected void onContentLayoutCreated(RelativeLayout contentLayout) {
        // Inflated with attachToRoot false and then added, so the details layout becomes a child
        // of contentLayout with its own layout params.
        contentLayout.addView(getLayoutInflater().inflate(R.layout.layout_train_change_details, contentLayout, false));
    }

    @Override
    protected View createBottomView(ViewGroup bottomParent) {
        // Returns the bottom bar unattached and leaves attaching it to the caller.
        return getLayoutInflater().inflate(R.layout.layout_next, bottomParent, false);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_train_change_confirm;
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
