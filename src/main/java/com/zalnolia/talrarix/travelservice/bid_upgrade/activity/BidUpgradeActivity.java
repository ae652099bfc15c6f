/*
 * Drives the bid-upgrade order form. start packs a travel model and a bid-upgrade model into an
 * Intent, and handleIntent unpacks them, sets the bid price to the travel model's high price, and
 * fills the flight, title, contact and rules views. The submit view lives in a bottom
 * PriceTransactLayout built by createBottomView, and onContentChanged keeps it enabled only while
 * the contact is filled and the rules box is checked. Pressing it validates the contact layout
 * and, on success, hands both models and the contact to the presenter. The lifecycle overrides
 * wrap the superclass calls with tracing instrumentation.
 */
package com.zalnolia.talrarix.travelservice.bid_upgrade.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.travelservice.PriceTransactLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.model.BidUpgradeModel;
import com.zalnolia.talrarix.model.CommonContactsModel;
import com.zalnolia.talrarix.model.TravelModel;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;

import app.common.KeyboardVisibilityDetector;

import app.upgrade.UpgradePresenter;
import app.upgrade.UpgradeView;
import app.upgrade2.BidUpgradePresenter;

@NBSInstrumented
public class BidUpgradeActivity extends ActionBarActivity<UpgradePresenter> implements
        UpgradeView {

    /**
     * Read from the "travelModel" extra in handleIntent; it supplies the flight details, the
     * certificate number and the high price.
     */
    private TravelModel travelModel;
    /**
     * Read from the "serviceModel" extra; its bid price is overwritten with the travel model's
     * high price before anything is shown, and it is passed to the presenter on submit.
     */
    private BidUpgradeModel bidUpgradeModel;
    @BindView(R.id.v_flight)
    TravelServiceFlightLayout flightLayout;
    @BindView(R.id.v_contact)
    ContactAddLayout contactLayout;
    @BindView(R.id.btn_transact)
    AirButton btnTransact;
    @BindView(R.id.cb_rules)
    CheckBox cbRules;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.v_order_title)
    OrderTitleLayout orderTitleLayout;
    /**
     * Not bound by Butter Knife: createBottomView creates it, so it is null until the base class
     * calls that method, which is why onContentChanged checks it.
     */
    private PriceTransactLayout priceTransactLayout;

    /**
     * Re-evaluates the submit view's enabled state each time the rules box toggles.
     */
    private void onRulesChecked(CompoundButton buttonView, boolean isChecked) {
        onContentChanged();
    }

    /**
     * The presenter is called only when validateAllShowingErrors returns true; on false nothing is
     * submitted and the form stays as it is.
     */
    private void onTransactClick(View view) {
        if (ViewTags.validateAllShowingErrors(contactLayout)) {
            presenter.loadUpgrade(travelModel, bidUpgradeModel, contactLayout.getContactsModel());
        }
    }

    /**
     * The extra keys here must match the ones handleIntent reads.
     */
    public static void start(Context context, TravelModel travelModel, BidUpgradeModel serviceModel) {
        Intent intent = new Intent(context, BidUpgradeActivity.class);
        intent.putExtra("travelModel", travelModel);
        intent.putExtra("serviceModel", serviceModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_bid_upgrade;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.wh_0718_1);
        travelModel = intent.getParcelableExtra("travelModel");
        bidUpgradeModel = intent.getParcelableExtra("serviceModel");
        // Assigned before the submit listener is attached below, so the presenter exists by the
        // time onTransactClick can run.
        presenter = new BidUpgradePresenter();
        // 输入上限价
        bidUpgradeModel.setBidUpgradePrice(travelModel.getHighPrice());
        // 航班情况
        flightLayout.setTravelModel(travelModel);
        flightLayout.setPassengerNameTitle(getString(R.string.wh_0706_1));
        // The card row appears only for a non-blank certificate number, and only its masked form
        // reaches the view.
        if (!TextHelper.isBlankOrNull(travelModel.getCertid())) {
            flightLayout.setPassengerCardInfo(getString(R.string.wh_1106_18), TextHelper
                    .maskTail(travelModel.getCertid()));
        }
        // 底部金额
        priceTransactLayout.setBidUpgradeModel(bidUpgradeModel);

        // 表头
        orderTitleLayout.setStatusText(getString(R.string.wh_0926_36) + bidUpgradeModel
                .getBidUpgradePrice());

        // 联系人
        contactLayout.fillWithUserInfo();
        // 出行规则
        TextLinkUtils.getInstance().setLinkText(self(), tvRules, getString(R.string
                .wh_0918_3), R.color.common_blue, false, this::onRulesClick);
        // 键盘遮挡
        KeyboardVisibilityDetector.attach(priceTransactLayout, this::onKeyboardVisibilityChanged);
        // Listeners are attached last, after every view has been filled.
        cbRules.setOnCheckedChangeListener(this::onRulesChecked);
        priceTransactLayout.getTransactView().setOnClickListener(this::onTransactClick);
    }

    /**
     * The url argument from the link is overwritten; the page address is a fixed prefix with the
     * current country code appended, opened in WebViewActivity.
     */
    private void onRulesClick(String url) {
        url = "https://m.airline.example/ac/c/invoke/jjscRules@pg" + LocaleUtils.getCountry();
        WebViewActivity.startWithUrl(self(), url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 90 that carries data replaces the contact,
        // which comes from the "data" parcelable extra.
        if (requestCode == 90 && resultCode == Activity.RESULT_OK
                && data != null) {
            CommonContactsModel contactsModel = data.getParcelableExtra("data");
            contactLayout.setContactsModel(contactsModel);
        }
    }

    /**
     * Hides the bottom price bar while the soft keyboard is up and shows it again once the
     * keyboard closes.
     */
    private void onKeyboardVisibilityChanged(boolean keyBoardShowing) {
        priceTransactLayout.setVisibility(keyBoardShowing ? View.GONE : View.VISIBLE);
    }

    /**
     * The framework calls this when the content view changes, which can happen before
     * createBottomView and view binding, and the null checks skip that early call. Example:
     * contact filled but box unchecked gives a disabled button; checking the box runs this again
     * and enables it.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (priceTransactLayout != null && contactLayout != null) {
            priceTransactLayout.getTransactView().setEnabled(contactLayout.isFilled() && cbRules
                    .isChecked());
        }
    }

    /**
     * The base class calls this to build the bottom bar; the created layout is also kept in
     * priceTransactLayout for the listeners and state updates.
     */
    @Override
    protected View createBottomView(ViewGroup parent) {
        priceTransactLayout = new PriceTransactLayout(parent.getContext());
        return priceTransactLayout;
    }

    /**
     * This and the lifecycle overrides below bracket the superclass call with tracing
     * instrumentation and add nothing else.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
