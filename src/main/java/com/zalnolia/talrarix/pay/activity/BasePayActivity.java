/*
 * Base screen for paying an order. It builds a header with the amount and a countdown plus a grid
 * of payment methods, asks PaymentPresenter for pay types, and sends the chosen method to the
 * matching presenter request or follow-up screen. The presenter answers through the PaymentView
 * callbacks here (showPayTypes, showBankList, showPayDetail and others), which open activities,
 * dialogs or web views. The confirm button is enabled only when both isPaymentStarted and
 * isPaymentFinished are set: the countdown or a no-time-limit response sets the first, a selection
 * change sets the second, and resetPayState clears both. PaymentCache carries the request, expiry
 * and order data between steps, and analytics events are sent by service type along the way.
 */
package com.zalnolia.talrarix.pay.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import app.analytics.PayAnalytics;
import app.booking3.PayUtil;
import app.common.PaymentCache;
import app.network.rx.RxTaskHelper;
import app.network.rx.RxTransformers;
import app.passenger.PaymentTypes;
import app.pay.PaymentPresenter;
import app.pay.view.PaymentView;
import app.user.UserSession;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.PayResultHelper;

import com.talrarix.base.model.pay.BusinessBankModel;
import com.talrarix.base.model.pay.PayBankModel;
import com.talrarix.base.model.pay.PayInfoModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.model.pay.PaySelectModel;
import com.talrarix.base.model.pay.PayTypeModel;
import com.talrarix.base.model.pay.PaymentModel;
import com.talrarix.base.model.pay.WalletBankModel;
import com.talrarix.base.model.user.UserInfo;
import com.talrarix.base.pay.ui.PayBaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogOnlineServiceFragment;
import com.zalnolia.talrarix.common.dialogfragment.pay.DialogWalletBankFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.InstanceProvider;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ObservableUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ValueUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.CarbonOffsetDetailsModel;
import com.zalnolia.talrarix.model.OrderListModel;
import com.zalnolia.talrarix.model.WebViewModel;
import com.zalnolia.talrarix.model.air_train.TrainReturnModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPayShowModel;
import com.zalnolia.talrarix.model.wallet.WalletCreditPayOpenModel;
import com.zalnolia.talrarix.model.wallet.WalletInfoModel;
import com.zalnolia.talrarix.pay.adapter.PaymentAdapter;
import com.zalnolia.talrarix.personcenter.ecardpay.activity.ECardAccountRechargeActivity;
import com.zalnolia.talrarix.personcenter.wallet.activity.WalletRechargeActivity;
import com.zalnolia.talrarix.unility.web.activity.WebViewActivity;
import com.threatmetrix.TrustDefender.TMXProfiling;
import com.threatmetrix.TrustDefender.TMXProfilingHandle;
import com.threatmetrix.TrustDefender.TMXProfilingOptions;

import io.reactivex.observers.DisposableObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Fields such as payRequestModel, confirmButton, recyclerView, bottomLayout, pageName and the
 * payment flags are not declared here and come from PayBaseActivity.
 */
@NBSInstrumented
public abstract class BasePayActivity extends PayBaseActivity implements PaymentView,
        PaymentAdapter.PaymentActionListener, DialogWalletBankFragment.BankSelectCallback, View.OnClickListener {
    /**
     * Toolbar views filled in by createHeaderView; setupContent and onClick rely on them, so they
     * stay null until that method has run.
     */
    ImageView serviceIcon;
    ImageView backIcon;
    Toolbar toolbar;
    TextView titleText;

    /**
     * The running countdown; startCountdown disposes any earlier one before replacing it, and
     * registers it with ObservableUtils so onDestroy disposes it.
     */
    private DisposableObserver<Long> timerSubscription;

    /**
     * Holds the payment header: amount, countdown text, and a details row with an arrow. As an
     * inner class it reads and writes the activity's state directly, such as isPaymentStarted and
     * timerSubscription.
     */
    @NBSInstrumented
    class HeaderViewHoler {
        @BindView(R.id.tv_limit_time_desc)
        TextView tv_limit_time_desc;
        @BindView(R.id.tv_pay_money)
        TextView tv_pay_money;
        @BindView(R.id.iv_arrow_right)
        ImageView iv_arrow_right;
        @BindView(R.id.ll_show_content)
        LinearLayout ll_show_content;

        /**
         * ButterKnife.bind has to run before bindHeaderData, since that method uses the bound
         * views.
         */
        public HeaderViewHoler(View view, PayRequestModel model) {
            ButterKnife.bind(this, view);
            bindHeaderData(model);
        }

        private void bindHeaderData(PayRequestModel model) {
            if (isArrowHidden(model)) {
                iv_arrow_right.setVisibility(View.GONE);
            } else {
                iv_arrow_right.setVisibility(View.VISIBLE);
            }
            showPayment(model.serviceType, ll_show_content, model.showObject);
            // The label is the pay_money string followed directly by the request's pay amount.
            tv_pay_money.setText(getString(R.string.pay_money) + model.getPayMoney());
        }

        private boolean isArrowHidden(PayRequestModel model) {
            // A null showObject hides the arrow; an OrderListModel or any of the listed service
            // types hides it too, whatever showObject holds.
            boolean result = model.showObject == null;
            if (model.showObject instanceof OrderListModel
                    || StringUtils.isEqual(model.serviceType, "32")
                    || StringUtils.isEqual(model.serviceType, "16")
                    || StringUtils.isEqual(model.serviceType, "44")
                    || StringUtils.isEqual(model.serviceType, "17")
                    || StringUtils.isEqual(model.serviceType, "19")
                    || StringUtils.isEqual(model.serviceType, "28")
                    || StringUtils.isEqual(model.serviceType, "45")
                    || StringUtils.isEqual(model.serviceType, "68")
                    || StringUtils.isEqual(model.serviceType, "46")
                    || StringUtils.isEqual(model.serviceType, "48")
                    || StringUtils.isEqual(model.serviceType, "52")
                    || StringUtils.isEqual(model.serviceType, "49")
                    || StringUtils.isEqual(model.serviceType, "53")
                    || StringUtils.isEqual(model.serviceType, "60")
                    || StringUtils.isEqual(model.serviceType, "62")
                    || StringUtils.isEqual(model.serviceType, "64")
                    || StringUtils.isEqual(model.serviceType, "66")
                    || StringUtils.isEqual(model.serviceType, "63")
                    || StringUtils.isEqual(model.serviceType, "21")
            ) {
                result = true;
            }
            // Service type 54 is checked only when nothing above hid the arrow. showObject is read
            // as JSON text into CarbonOffsetDetailsModel, and the arrow is hidden when that gives
            // a model with no segments. A null parse result leaves it visible.
            if (!result && StringUtils.isEqual(model.serviceType, "54")) {
                CarbonOffsetDetailsModel m = JsonUtils.fromJson(ValueUtils.toSafeString(model.showObject), CarbonOffsetDetailsModel.class);
                if (m != null && !ListUtils.isNotEmpty(m.getSegmentList())) {
                    result = true;
                }
            }
            return result;
        }

        @OnClick(R.id.ll_show_content)
        public void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // The same arrow check as bindHeaderData guards the click, so a row without an arrow
            // does nothing; the model is read through requirePayRequestModel at click time, not
            // taken from the constructor.
            if (view.getId() == R.id.ll_show_content) {
                PayRequestModel model = requirePayRequestModel();
                if (!isArrowHidden(model) && model.showObject != null) {
                    bindPayRequest(model);
                }
            }
            NBSActionInstrumentation.onClickEventExit();
        }

        /**
         * Shared by the first tick in startCountdown and by each timer emission. The remaining
         * value goes to PaymentCache, and isPaymentStarted becomes true above zero and false at
         * zero. updateTimeDesc is handed to PayResultHelper.handleNetworkResult as its callback.
         */
        private void onCountdownTick(long remainingTime) {
            PaymentCache.obtainInstance().setExpiryMillis(remainingTime);
            isPaymentStarted = remainingTime > 0;
            PayResultHelper.handleNetworkResult(remainingTime, () -> updateTimeDesc(remainingTime));
        }

        private void updateTimeDesc(long remainingTime) {
            tv_limit_time_desc.setText(getString(R.string.remaining_time) + DateUtils.formatElapsedTime(remainingTime));
            // The raw remaining value is kept as the tag so reportPayLimit can report it; at zero
            // isPaymentStarted is already false, so the refresh that follows disables the button.
            tv_limit_time_desc.setTag(remainingTime);
            refreshConfirmButton();
        }

        public void startCountdown(long remainingTime) {
            PaymentCache.obtainInstance().setInProgress(false);
            // Disposing first keeps two timers from writing to the same header when startCountdown
            // is called again, for example from showErrorMessage with zero.
            if (timerSubscription != null && !timerSubscription.isDisposed()) {
                timerSubscription.dispose();
            }
            // This immediate tick updates the cache, the flag and the text even for zero or
            // negative input, where no timer is started.
            onCountdownTick(remainingTime);
            // Zero or below stops here. Otherwise intervalRange emits remainingTime + 1 numbers
            // from 0 upward, the first at once and then one per second, and map turns them into a
            // countdown. For 3 the ticks are 3, 2, 1, 0, so the first repeats the value just
            // applied.
            if (remainingTime <= 0) {
                return;
            }
            // 倒计时
            timerSubscription = Observable
                    .intervalRange(0, remainingTime + 1, 0, 1, TimeUnit.SECONDS)
                    .map(aLong -> remainingTime - aLong)
                    .compose(RxTransformers.defaultObservableTransformer())
                    .subscribeWith(new DisposableObserver<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            // Each mapped value runs through onCountdownTick; onComplete and
                            // onError do nothing, so the header keeps its last value after the
                            // count ends.
                            onCountdownTick(aLong);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
            // Registering ties the timer to this activity, so ObservableUtils.disposeAll in
            // onDestroy ends it.
            ObservableUtils.addDisposable(BasePayActivity.this, timerSubscription);
        }

        public void hideTimeDesc() {
            // INVISIBLE rather than GONE keeps the row's space in the header layout.
            tv_limit_time_desc.setVisibility(View.INVISIBLE);
        }
    }

    private PaymentAdapter paymentAdapter;
    /**
     * Attached in setupContent and loadPayData, detached in onDestroy.
     */
    private PaymentPresenter payPresenter = new PaymentPresenter();
    /**
     * Created in setupPaymentList, so header calls made before that find it null.
     */
    protected HeaderViewHoler headerHolder;

    /**
     * 依次弹出联运返回的提示信息
     */
    private void showTrainNormalMessages() {
        // Only a TicketPayShowModel showObject can carry these messages. The loop runs from the
        // last index to the first, so with messages A, B, C the alerts are requested as C, B, A.
        if (payRequestModel != null && payRequestModel.showObject instanceof TicketPayShowModel) {
            TrainReturnModel trainReturnModel = ((TicketPayShowModel) payRequestModel.showObject).getTrainReturnModel();
            if (trainReturnModel != null && ListUtils.isNotEmpty(trainReturnModel.normalMsg)) {
                List<String> msg = trainReturnModel.normalMsg;
                for (int i = msg.size() - 1; i >= 0; i--) {
                    DialogUtils.showAlertMessage(BasePayActivity.this, msg.get(i));
                }
            }
        }
    }

    @Override
    public void onPayFailed(String title) {
        // For service type 1 showObject is cast to TicketPayShowModel; a null showObject leaves
        // the channel at -1 for the group and kill checks. Events by channel and by login state
        // are sent before the message.
        if (TextHelper.contentEquals(payRequestModel.serviceType, "1")) {
            int ticketChannel = -1;
            if (payRequestModel.showObject != null) {
                ticketChannel = ((TicketPayShowModel) payRequestModel.showObject).getTicketChannel();
            }
            if (TicketPayShowModel.isGroupChannel(ticketChannel)) {
                AnalyticsUtils.trackEventWithValue("TGKEY5", title);
            } else if (TicketPayShowModel.isKillChannel(ticketChannel)) {
                AnalyticsUtils.trackEventWithValue("MSKEY10", title);
            }
            if (UserSession.isLogin()) {
                AnalyticsUtils.trackEventWithValue("JPYDKEY44", title);
            } else {
                AnalyticsUtils.trackEventWithValue("JPYDKEY81", title);
            }
        }
        // showMessage is run through RxTaskHelper.subscribeOnMain with this activity rather than
        // called directly.
        RxTaskHelper.subscribeOnMain(this, () -> showMessage(title));
    }

    @Override
    protected void setupContent() {
        // Attaches the presenter, sets up the toolbar from the createHeaderView fields, builds the
        // list and header, then sets pageName. The back icon's tag holds the page name from
        // PayAnalytics.
        payPresenter.attachView(this);
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, backIcon, serviceIcon, titleText, getString(R.string.fill_in_payment));
        setupPaymentList();
        initChannelCode();
        backIcon.setTag(PayAnalytics.getPayPageName(payRequestModel));
        serviceIcon.setOnClickListener(this);
    }

    private void cancelOrder() {
        payPresenter.requestPay();
    }

    private void showWalletDialog() {
        // No dialog while isImmersionEnabled returns true; confirming the dialog calls
        // cancelOrder.
        if (isImmersionEnabled()) {
            return;
        }
        String confirm = getString(R.string.dialog_sure);
        DialogUtils.showAlertWithCallback(this, new DialogInfoModel(getString(R.string.dialog_balance_enough), true, confirm, getString(R.string.cancel_register)), () -> cancelOrder());
    }

    public void setupPaymentList() {
        paymentAdapter = new PaymentAdapter(BasePayActivity.this, new ArrayList<>());
        // Seven-column grid. A type-2 item takes 4 or 3 columns, so a row-first item and the next
        // one fill 4 + 3 = 7. Headers and other view types fall through with the full span count
        // and take a whole row.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanCount = layoutManager.getSpanCount();
                if (paymentAdapter.getItemViewType(position) == 2) {
                    // Adapter positions include header rows, so the header count is subtracted to
                    // get the data index: with one header, position 3 reads item 2.
                    PaymentModel paymentModel = paymentAdapter.getItem(position - paymentAdapter.getHeaderLayoutCount());
                    if (paymentModel.isColFirstPosition) {
                        spanCount = 4;// 行首位置占一行的4/7
                    } else {
                        spanCount = 3;// 其余位置占一行的3/7
                    }
                }
                return spanCount;
            }
        });
        recyclerView.setAdapter(paymentAdapter);
        paymentAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(layoutManager);
        // The request is put into PaymentCache here; submitSelectedPay reads it back from there.
        PaymentCache.obtainInstance().setRequest(payRequestModel);
        @SuppressLint("InflateParams") View headerView = View.inflate(this, R.layout.pay_ticket_header, null);
        // The holder is built with payRequestModel at this point, which binds its views and sets
        // the arrow, details and amount.
        headerHolder = new HeaderViewHoler(headerView, payRequestModel);
        paymentAdapter.addHeaderView(headerView);
        payPresenter = new PaymentPresenter();
    }

    private void showRiskProfileDialog() {
        // Confirming this dialog starts risk profiling.
        DialogUtils.showAlertWithCallback(this, new DialogInfoModel(getString(R.string.risk_profile_tip), false), () -> startRiskProfiling());
    }

    private void payBySelectedMethod(PaySelectModel model, String serviceType) {
        final String bankCode = ValueUtils.toSafeString(model.getPaymentCode());
        // isResumed is checked first: after setPayChecked stores a true selection, the next submit
        // goes to PayGroupActivity with the submit pay code instead of any branch below.
        if (isResumed) {
            PayGroupActivity.startWithPayTool(BasePayActivity.this, ValueUtils.toSafeString(model.getSubmitPayCode()));
        } else if (PaymentTypes.isCredit(bankCode)) {
            DialogUtils.showAlertMessageWithCallback(this, getString(R.string.credit_tip), () -> {
                confirmSelectedPay(model);
            });
        } else if (PayResultHelper.isTicketServiceType(serviceType) && model.isPayToolECardE()) {
            DialogUtils.showAlertMessageWithCallback(this, getString(R.string.e_card_pay_tip), () -> {
                confirmECardPay(model);
            });
        } else {
            submitSelectedPay(model);
        }
    }

    /**
     * 勾选状态变化时更新确认按钮
     */
    @Override
    public void setPayChecked(boolean selected) {
        // Reads PAY_ID from the adapter's current selection to choose the label when not selected.
        PaySelectModel model = paymentAdapter.getSelectModel();
        String paymentType = model.getPAY_ID();
        if (selected) {
            confirmButton.setText(getString(R.string.pay_click_again_to_redirect));
        } else if (PayUtil.isYpthType(paymentType)) {
            confirmButton.setText(R.string.pay_group);
        } else {
            confirmButton.setText(getString(R.string.pay_confirm));
        }
        // isResumed changes how payBySelectedMethod routes the next submit. isPaymentFinished is
        // set true for either value, so after any change the button depends on isPaymentStarted
        // alone.
        isResumed = selected;
        isPaymentFinished = true;
        refreshConfirmButton();
    }

    private void confirmECardPay(PaySelectModel selModel) {
        submitSelectedPay(selModel);
    }

    /**
     * Each of these submit helpers builds its params through a different PayUtil factory and sends
     * them through the same requestOrderInfo call.
     */
    private void submitNewPay(PayRequestModel model) {
        payPresenter.requestOrderInfo(PayUtil.createBalancePayParams(model));
    }

    private void submitDebitPay(PayRequestModel model) {
        payPresenter.requestOrderInfo(PayUtil.createUnionPayParams(model));
    }

    private void submitCreditPay(PayRequestModel model) {
        payPresenter.requestOrderInfo(PayUtil.createAlipayParams(model));
    }

    protected void trackPayTimeout(String paymentType) {
        if (payRequestModel == null) {
            return;
        }
        // Exceptions from reporting are caught and dropped, so the timeout path continues; only
        // service type 1 reports.
        try {
            if (TextHelper.contentEquals(payRequestModel.serviceType, "1")) {
                reportPayLimit(paymentType, true);
            }
        } catch (Exception e) {
            //不处理异常
        }
    }

    private void reportPayLimit(String paymentType, boolean timeout) {
        // The countdown value is read from the tag that updateTimeDesc stored; before the first
        // tick the tag is null, and concatenation turns it into the text null.
        AnalyticsEvents.trackTicketPayProgress(payRequestModel, paymentType, headerHolder.tv_limit_time_desc.getTag() + "", timeout);
    }

    private void resetPayState() {
        // Hides the list and bottom bar until showPayTypes shows them again, and clears both flags
        // so the next refreshConfirmButton disables the button while pay types reload.
        recyclerView.setVisibility(View.INVISIBLE);
        bottomLayout.setVisibility(View.INVISIBLE);
        isPaymentStarted = false;
        isPaymentFinished = false;

        loadPayTypes();
        showTrainNormalMessages();
    }

    private void trackCustomerService() {
        PayAnalytics.reportPayHeadClick(payRequestModel);
        // Service types 1 and 99 each send an extra head-click event; other types send only the
        // PayAnalytics report.
        if (StringUtils.isEqual(payRequestModel.serviceType, "1")) {
            AnalyticsEvents.trackFlightPayHeadClick("客服");
        } else if (StringUtils.isEqual(payRequestModel.serviceType, "99")) {
            AnalyticsEvents.trackRewardFlightPayHeadClick("客服");
        }
    }

    private void showMessage(String message) {
        DialogUtils.showAlertMessage(this, message);
    }

    private void closeActivity() {
        finish();
    }

    private void startRiskProfiling() {
        InstanceProvider.getInstance().showLoadingDialog(BasePayActivity.this);
        TMXProfilingOptions opts = new TMXProfilingOptions().setCustomAttributes(null);
        // Each profiling run gets a fresh random UUID after a fixed prefix as its session ID; the
        // result callback reads it back as the order number.
        opts.setSessionID("merchant_example" + UUID.randomUUID());
        TMXProfiling.getInstance().profile(opts, result -> onRiskProfilingResult(result));
    }

    /**
     * 绑定银行卡
     *
     * @param accountId 账户ID
     */
    private void bindAccount(String accountId) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", accountId);
        params.put("userId", UserSession.getUserId());
        // The account id and current user id go to requestPayUrl; onBankSelected sends the same
        // call with cardType ALL added.
        payPresenter.requestPayUrl(params);
    }

    private void onRiskProfilingResult(TMXProfilingHandle.Result result) {
        InstanceProvider.getInstance().dismissAllDialogs();
        String orderNumber = result.getSessionID();
        UserInfo userInfo = UserSession.getUserInfo();
        PaymentCache.obtainInstance().setOrderNo(orderNumber);
        // Without user info the flow goes to PayOverBankActivity; otherwise banks are requested
        // with bankType CYBS and ifDefault 1, and the same CYBS code is passed as the second
        // argument.
        if (userInfo == null) {
            PayOverBankActivity.start(this);
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("bankType", "CYBS");
            params.put("userId", userInfo.getUserId());
            params.put("ifDefault", "1");
            payPresenter.loadBanks(params, "CYBS");
        }
    }

    private void confirmSelectedPay(PaySelectModel model) {
        submitSelectedPay(model);
    }

    private void submitSelectedPay(PaySelectModel model) {
        // submitPayCode decides the extra keys: bind-card codes add the card id and sub-bank code,
        // credit codes add periods, and others add nothing.
        String submitPayCode = ValueUtils.toSafeString(model.getSubmitPayCode());
        Map<String, Object> params = new HashMap<>();
        // Order and amount come from PaymentCache, which must hold the request set in
        // setupPaymentList; the account is the wallet account kept in PaymentCache.
        PayRequestModel request = PaymentCache.obtainInstance().getRequest();
        String accountId = PaymentCache.obtainInstance().getPayUrl();
        params.put("orderId", request.registerNumber);
        params.put("accountId", accountId);
        params.put("orderAmount", request.getPayMoney());
        params.put("bankcode", submitPayCode);
        params.put("banktype", "QPAY");
        params.put("appReturnUrl", "");
        if (PaymentTypes.isBindCard(submitPayCode)) {
            params.put("bindCardId", ValueUtils.toSafeString(model.getBindCardId()));
            params.put("subBankCode", ValueUtils.toSafeString(model.getBankCode()));
        } else if (PaymentTypes.isCredit(submitPayCode)) {
            params.put("periods", ValueUtils.toSafeString(model.getPeriods()));
        }
        payPresenter.requestOrderInfo(params);
    }

    private void openWalletRecharge(List<BusinessBankModel> bankCardList, PaymentModel paymentModel) {
        Bundle bundle = new Bundle();
        bundle.putString("accountId", paymentModel.accountId);
        // The balance is read through paymentModel.userBalanceModel, so the model has to carry
        // balance data.
        bundle.putString("balance", paymentModel.userBalanceModel.availableAmount);
        bundle.putString("comeFromActivity", PaymentActivity.class.getName());
        // The cast throws ClassCastException unless the list's runtime class is Serializable.
        bundle.putSerializable("bankCardList", (Serializable) bankCardList);
        WalletRechargeActivity.start(BasePayActivity.this, bundle);
    }

    @Override
    public void onRecharge(PaymentModel paymentModel) {
        // 获取绑定的银行卡信息
        Map<String, Object> params = new HashMap<>();
        // Requests the account's debit cards for the current user, passing the PaymentModel along
        // with the params.
        params.put("accountId", paymentModel.accountId);
        params.put("cardType", "DEBITCARD");
        params.put("userId", UserSession.getUserId());
        payPresenter.loadBindCards(params, paymentModel);
    }

    @Override
    public void openPayPage(Map<String, Object> params) {
        // Only openCreditPay and openWallet are handled; any other openType does nothing.
        String openType = ValueUtils.toSafeString(params.get("openType"));
        if ("openCreditPay".equals(openType)) {
            final String accountId = ValueUtils.toSafeString(params.get("accountId"));
            Map<String, Object> requestParams = new HashMap<>();
            requestParams.put("accountId", accountId);
            requestParams.put("userId", UserSession.getUserId());
            // ifOpenCreditPay is copied from the incoming params and passed next to the request
            // map, not inside it.
            final String ifOpenCreditPay = ValueUtils.toSafeString(params.get("ifOpenCreditPay"));
            payPresenter.openCreditPay(requestParams, ifOpenCreditPay);
        } else if ("openWallet".equals(openType)) {
            showWalletDialog();
        }
    }

    @Override
    public void showBusinessBanks(final List<BusinessBankModel> businessBankModels, final PaymentModel paymentModel) {
        // Null and empty lists both lead to the bind dialog; its cancel does nothing, and confirm
        // binds the payment model's account.
        boolean isEmpty = (businessBankModels == null || businessBankModels.size() < 1);
        if (!isEmpty) {
            openWalletRecharge(businessBankModels, paymentModel);
        } else {
            final String label = getString(R.string.wallet_later_time_bind);
            DialogUtils.showConfirm(this,
                    new DialogInfoModel(getString(R.string.dialog_e_card_recharge), label, getString(R.string.wallet_later_time_bind_sure), getString(R.string.cancel)), new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            bindAccount(paymentModel.accountId);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        }
    }

    @Override
    public void showPayDetail(String payResultJson, String currentSubmitPayCode) {
        // startPay is inherited and handles the result JSON. An alert message takes precedence
        // over the QPAY redirect, and when neither applies nothing more happens here.
        PayInfoModel payResultModel = startPay(payResultJson, currentSubmitPayCode);
        if (!TextHelper.isBlankOrNull(payResultModel.getAlertMsg())) {
            DialogUtils.showAlertMessage(this, payResultModel.getAlertMsg());
        } else if (payResultModel.isQPAY()) {
            // redirectUrl is read from the raw JSON map rather than from the parsed model.
            String url = ValueUtils.toSafeString(JsonUtils.parseMap(payResultJson).get("redirectUrl"));
            WebViewActivity.start(this, new WebViewModel(url, true));
        }
    }

    @Override
    public void onPaymentIdSelected(String code) {
        // Maps the payment code to a display name and sends it as a service-type event; the final
        // true argument differs from the false that submitPayment sends.
        String payName = AnalyticsEvents.resolveCardTypeName(code);
        AnalyticsEvents.trackPayServiceTypeEvent(payName, payRequestModel, true);
    }

    @Override
    public void showBankList(List<PayBankModel> bankModelList, String paymentType) {
        if (ListUtils.isNotEmpty(bankModelList)) {
            // Only the first bank of the list is passed on; otherwise the user picks a bank in
            // PayChinaBankActivity.
            PayBankConfirmActivity.launch(this, bankModelList.get(0), paymentType);
        } else {
            PayChinaBankActivity.start(BasePayActivity.this, paymentType);
        }
    }

    @Override
    public void showErrorMessage(String error) {
        if (TextHelper.contentEquals(payRequestModel.serviceType, "1")) {
            // Service type 1 records page-load timing from getElapsedSeconds even on error.
            AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "机票预订", "PageLoad_Timing", "5_支付页", getElapsedSeconds());
        }
        if (headerHolder != null) {
            // A zero countdown disposes any running timer, records zero remaining and sets
            // isPaymentStarted false.
            headerHolder.startCountdown(0);
        }
        // The error text is stored in PaymentCache through setToken before the dialog appears;
        // confirming the dialog finishes the activity.
        PaymentCache.obtainInstance().setToken(error);
        DialogUtils.showAlertWithCallback(this, new DialogInfoModel(error).setCancel(false), () -> closeActivity());
    }

    public void loadPayTypes() {
        PayRequestModel request = requirePayRequestModel();
        Map<String, Object> params = new HashMap<>();
        // Pay types are fetched by order number, amount and current user id.
        params.put("regNo", request.registerNumber);
        params.put("payNum", request.getPayMoney());
        params.put("userId", UserSession.getUserId());
        payPresenter.payByOrder(params);
    }

    /**
     * Called by PayBaseActivity when the page comes back while a payment is in progress: the pay
     * types are loaded again.
     */
    @Override
    public void hideLoading3() {
        loadPayTypes();
    }

    @Override
    public void showPayTypes(final PayTypeModel payTypeModel) {
        if (TextHelper.contentEquals(payRequestModel.serviceType, "1")) {
            AnalyticsUtils.trackEventWithBuilderLabel("PageLoad_Timing", "机票预订", "PageLoad_Timing", "5_支付页", getElapsedSeconds());
        }
        // A no-time-limit response hides the countdown and marks payment started directly;
        // otherwise the countdown sets that flag from remainingTime.
        if (payTypeModel.isNoTimeLimitFlag()) {
            headerHolder.hideTimeDesc();
            isPaymentStarted = true;
        } else {
            headerHolder.startCountdown(payTypeModel.remainingTime);
        }
        paymentAdapter.updateData(requirePayRequestModel().getPayMoney(), payTypeModel.paymentModelList);
        bottomLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

        // tag becomes the PAY_ID of the first entry whose IS_LASTPAY is "1", or stays empty. Both
        // paths send the same events and start payTimeServiceIntent, differing only in that name.
        // Entries with IS_LASTPAY "0", "1", "1" report the second entry's PAY_ID.
        String tag = "";
        if (ListUtils.isNotEmpty(payTypeModel.paymentModelList)) {
            int size = payTypeModel.paymentModelList.size();
            for (int i = 0; i < size; i++) {
                PaymentModel paymentModel = payTypeModel.paymentModelList.get(i);
                if ("1".equals(paymentModel.IS_LASTPAY)) {//上次使用的支付方式
                    tag = paymentModel.PAY_ID;
                    PayAnalytics.reportPaymentEventAsync(this, requirePayRequestModel(), AnalyticsEvents.resolveCardTypeName(tag));
                    AnalyticsEvents.dispatchPayEvent(requirePayRequestModel(), "");
                    startService(payTimeServiceIntent);
                    return;
                }
            }
        }
        PayAnalytics.reportPaymentEventAsync(this, requirePayRequestModel(), AnalyticsEvents.resolveCardTypeName(tag));
        AnalyticsEvents.dispatchPayEvent(requirePayRequestModel(), "");
        startService(payTimeServiceIntent);
    }

    @Override
    public void showPayBanks(List<PayBankModel> bankModels) {
        if (ListUtils.isNotEmpty(bankModels)) {
            // A non-empty list confirms its first bank with payment type CYBS; otherwise
            // PayOverBankActivity opens.
            PayBankConfirmActivity.launch(this, bankModels.get(0), "CYBS");
        } else {
            PayOverBankActivity.start(BasePayActivity.this);
        }
    }

    private void submitBankPay(String payId) {
        // Users without user info go straight to PayChinaBankActivity; otherwise banks for payId
        // are loaded first.
        if (UserSession.getUserInfo() == null) {
            PayChinaBankActivity.start(this, payId);
        } else {
            Map<String, Object> params = PayUtil.createBankParams(payId);
            payPresenter.loadBanks(params, payId);
        }
    }

    @Override
    public void submitPayment() {
        PayRequestModel request = requirePayRequestModel();
        // The selected item's PAY_ID picks the branch; a type that matches none of the checks
        // submits nothing, yet the analytics below still run.
        PaySelectModel model = paymentAdapter.getSelectModel();
        String paymentType = model.getPAY_ID();
        String serviceType = payRequestModel.serviceType;
        if (PayUtil.isCybsType(paymentType)) {
            // CYBS types ask for confirmation, then run risk profiling before any bank is chosen.
            showRiskProfileDialog();
        } else if (PayUtil.isMPayType(paymentType)
                || PayUtil.isYpthType(paymentType)
                || PayUtil.isJPayType(paymentType)) {
            submitBankPay(paymentType);
        } else if (PayUtil.isAlipayType(paymentType)) {
            submitCreditPay(request);
        } else if (PayUtil.isXPayType(paymentType)) {
            submitNewPay(request);
        } else if (PayUtil.isQPayType(paymentType)) {
            // Only QPay types go through payBySelectedMethod, which may show a tip or open
            // PayGroupActivity first.
            payBySelectedMethod(model, serviceType);
        } else if (PayUtil.isUnionPayType(paymentType)) {
            submitDebitPay(request);
        }

        // Analytics run after the submission call whichever branch was taken, keyed by the display
        // name from resolveCardTypeName.
        String paymentName = AnalyticsEvents.resolveCardTypeName(paymentType);
        if (TextHelper.contentEquals(serviceType, "2")) {
            AnalyticsUtils.trackEventWithValue("GQ24", paymentName);
            AnalyticsUtils.trackEventWithValue("GAKEY18", paymentName);
        } else if (TextHelper.contentEquals(payRequestModel.serviceType, "23")) {
            AnalyticsUtils.trackEventWithValue("JSSCKEY2", paymentName);
        } else if (TextHelper.contentEquals(payRequestModel.serviceType, "99")) {
            AnalyticsUtils.trackEventAsync("HY231");
        } else if (TextHelper.contentEquals(payRequestModel.serviceType, "21")) {
            AnalyticsUtils.trackEventWithBuilder("UnaccompChildService_Progress", "PaymentPage",
                    "UnaccompChildService_7_ConfirmPay", AnalyticsUtils.newEntranceEvent("全部服务页"), "确认支付");
        }
        else if (TextHelper.contentEquals(payRequestModel.serviceType, "1")) {
            // 登录跟非登录分开埋点
            if (UserSession.isLogin()) {
                AnalyticsUtils.trackEventAsync("JPYDKEY40");
                AnalyticsUtils.trackEventWithValue("JPYDKEY41", paymentName);
            } else {
                AnalyticsUtils.trackEventAsync("JPYDKEY77");
                AnalyticsUtils.trackEventWithValue("JPYDKEY78", paymentName);
            }
            AnalyticsUtils.trackEventWithValue("JPYD40", paymentName);
            // Service type 1 also reports the countdown value at click time, with timeout false.
            reportPayLimit(paymentName, false);
        }
        PayAnalytics.reportPayClickAsync(request, paymentName);
        AnalyticsEvents.dispatchPayEvent(request, paymentName);
        AnalyticsEvents.trackPayServiceTypeEvent(paymentName, payRequestModel, false);
    }

    private void initChannelCode() {
        if (payRequestModel == null) {
            return;
        }
        // Sets the inherited pageName by service type and sends view events for some types. Types
        // 53 and 21 send events but leave pageName unchanged, and so do unlisted types.
        String serviceType = payRequestModel.serviceType;
        if (TextHelper.contentEquals(serviceType, "99")) {
            pageName = "HY16";
        } else if (TextHelper.contentEquals(serviceType, "23")) {
            pageName = "JSSC2";
        } else if (TextHelper.contentEquals(serviceType, "14")) {
            pageName = "EWXL12";
        } else if (TextHelper.contentEquals(serviceType, "4")) {
            pageName = "YXZW9";
        } else if (TextHelper.contentEquals(serviceType, "2")) {
            pageName = "GQ6";
            AnalyticsUtils.trackEventAsync("GAKEY17");
        } else if (TextHelper.contentEquals(serviceType, "29")) {
            pageName = "YXZW13";
        } else if (TextHelper.contentEquals(serviceType, "1")) {
            int channel = -1;
            TicketPayShowModel ticketPayShowModel = null;
            if (payRequestModel.showObject != null) {
                // For service type 1 showObject is cast to TicketPayShowModel; a null showObject
                // leaves the channel at -1 and skips the page-view event.
                ticketPayShowModel = (TicketPayShowModel) payRequestModel.showObject;
                channel = ticketPayShowModel.getTicketChannel();
            }
            if (TicketPayShowModel.isGroupChannel(channel)) {
                pageName = "TG6";
                AnalyticsUtils.trackEventAsync("TGKEY4");
            } else if (TicketPayShowModel.isKillChannel(channel)) {
                pageName = "MS8";
                AnalyticsUtils.trackEventAsync("MSKEY9");
            } else {
                pageName = "JPYD22";
                // 细分登录跟非登录
                if (UserSession.isLogin()) {
                    AnalyticsUtils.trackEventAsync("JPYDKEY39");
                } else {
                    AnalyticsUtils.trackEventAsync("JPYDKEY76");
                }
                if (ticketPayShowModel != null) {
                    AnalyticsEvents.trackFlightPayPageView(ticketPayShowModel.getEventFrom());
                }
            }
        } else if (TextHelper.contentEquals(serviceType, "53")) {
            AnalyticsUtils.trackEventSimple("PaidLoungePay_View", "支付页", "PaidLoungePay_View", "确认支付");
        } else if (TextHelper.contentEquals(serviceType, "21")) {
            AnalyticsUtils.trackEventWithBuilder("UnaccompChildService_View", "PaymentPage",
                    "UnaccompChildService_7_PaymentPage", AnalyticsUtils.newEntranceEvent("全部服务页"), "7_支付页");
        }

    }

    @Override
    public void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the toolbar service icon is handled; serviceIcon gets this listener in
        // setupContent.
        if (view.getId() == R.id.iv_service_toolbar_3) {
            // 在线客服
            AnalyticsUtils.trackEventWithValue("SY68", "支付右上角");
            trackCustomerService();
            DialogOnlineServiceFragment.showWithTCode(BasePayActivity.this, "KF7");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and this activity's subscriptions, including the countdown
        // timer, are disposed before the base class is destroyed.
        if (payPresenter != null) {
            payPresenter.detachView();
        }
        // 销毁Activity自动取消订阅观察者
        ObservableUtils.disposeAll(this);
        super.onDestroy();
    }

    @Override
    public void showWalletPayResult(WalletCreditPayOpenModel creditPayOpenModel, final Map<String, Object> params) {
        // A null model, a null card list and an empty list all count as empty. With cards, the
        // authorization page opens in a web view; otherwise a dialog offers to bind the account
        // taken from params.
        boolean isEmpty = (creditPayOpenModel == null || creditPayOpenModel.cardList == null || creditPayOpenModel.cardList.size() < 1);
        final String accountId = ValueUtils.toSafeString(params.get("accountId"));
        if (!isEmpty) {
            final String ifOpenCreditPay = ValueUtils.toSafeString(params.get("ifOpenCreditPay"));
            WalletInfoModel model = new WalletInfoModel("1", ifOpenCreditPay, accountId, "PaymentActivityOpenCreditPay");
            String url = "https://m.wallet.example/ac/c/invoke/payWallet/authorizationNote@pg" + LocaleUtils.getCountry();
            WebViewActivity.start(this, new WebViewModel(url, getString(R.string.title_authorization_note), "creditOpen", model));
        } else {
            // 提示绑定机构银行卡
            DialogUtils.showConfirm(this,
                    new DialogInfoModel(getString(R.string.dialog_e_card_recharge), true, getString(R.string.wallet_open_credit), getString(R.string.wallet_later_time_bind_sure), getString(R.string.cancel)), new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            bindAccount(accountId);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
        }
    }

    @Override
    public void goRecharge(String accountId) {
        ECardAccountRechargeActivity.start(BasePayActivity.this, accountId, "CHARGE");
    }

    @Override
    protected void loadPayData() {
        // Reattaches the presenter, then resetPayState reloads pay types and shows any train
        // messages.
        if (payPresenter != null) {
            payPresenter.attachView(this);
        }
        resetPayState();
    }

    @Override
    public void showPayMessage(String url) {
        WebViewActivity.start(this, new WebViewModel(url, true, "PaymentActivityBindCard"));
    }

    @Override
    public void openBankCards(List<WalletBankModel> models) {
        DialogWalletBankFragment.show(this, models);
    }

    @Override
    public void onBankSelected(WalletBankModel model) {
        // With a blank card number a pay URL is requested for the account with cardType ALL;
        // otherwise the adapter takes the bank as the selection.
        if (TextHelper.isBlankOrNull(model.cardNo)) {//没绑定过，传ACCOUNT_ID
            Map<String, Object> params = new HashMap<>();
            params.put("accountId", model.accountId);
            params.put("cardType", "ALL");
            params.put("userId", UserSession.getUserId());
            payPresenter.requestPayUrl(params);
        } else {
            paymentAdapter.setSelectedBank(model);
        }
    }

    @Override
    public void showPayFailure(String url) {
        String activityName = "PaymentActivityOpenWallet";
        WebViewActivity.start(this, new WebViewModel(url, true, activityName));
    }

    @NonNull
    @Override
    public View createHeaderView() {
        // Inflated with no parent; the toolbar views found here are stored in the fields that
        // setupContent and onClick use.
        @SuppressLint("InflateParams") View headerView = View.inflate(this, R.layout.header_payment_toolbar, null);
        backIcon = headerView.findViewById(R.id.base_back_icon);
        toolbar = headerView.findViewById(R.id.base_toolbar);
        titleText = headerView.findViewById(R.id.base_title_text);
        serviceIcon = headerView.findViewById(R.id.iv_service_toolbar_3);
        return headerView;
    }

    public void refreshConfirmButton() {
        // Skips when confirmButton does not exist yet; otherwise the button is enabled only while
        // both isPaymentFinished and isPaymentStarted are true.
        if (confirmButton != null)
            confirmButton.setEnabled(isPaymentFinished && isPaymentStarted);
    }
}
