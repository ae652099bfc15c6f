/*
 * Drives the confirmation step of a ticket date change or upgrade. It reads the travel and
 * priced-change models from the launching Intent, lists the chosen old and new tickets, shows the
 * fee and an optional coupon, and collects contact, agreement and mailing details. Submitting runs
 * validateAndSubmit, then confirmBooking, then verifyAndSubmit (which asks for a password when
 * isZaldaRix is set), and finally doSubmit, which hands everything to the presenter. The presenter
 * answers through the view callbacks, which update the shared travelModel and checkPriceModel
 * fields and refresh the price text. A successful submit opens the success screen when nothing is
 * owed and the payment screen otherwise.
 */
package com.zalnolia.talrarix.changedate.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.PriceFormatter;

import com.talrarix.base.model.common.DialogModel;
import com.talrarix.base.model.pay.PayRequestModel;
import com.talrarix.base.ui.dialog.DialogConfirm;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.changedate.normal.adapter.ChangeDateNewTicketAdapter;
import com.zalnolia.talrarix.changedate.normal.adapter.ChangeDateOldTicketAdapter;
import com.zalnolia.talrarix.changedate.normal.view.ChangeDateBookCompletionLayout;
import com.zalnolia.talrarix.changedate.view.PassengerLayout;
import com.zalnolia.talrarix.common.bottomsheet.ChangeDateFeeInfoDialog;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.widget.changedate.ChangeDateCouponView;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.layout.ChangeItineraryButton;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;
import com.zalnolia.talrarix.model.CommonMailingModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateCheckPriceModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateCompletionModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateSuccessPassengerModel;
import com.zalnolia.talrarix.model.changedate.ChangeDateTravelModel;
import com.zalnolia.talrarix.model.changedate.FareGroupListBean;
import com.zalnolia.talrarix.model.changedate.TicketCouponListBean;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;
import com.zalnolia.talrarix.model.ticket_book.TicketItineraryModel;
import com.zalnolia.talrarix.pay.activity.PaymentActivity;

import listener.AirEditTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.changedate.ChangeDateTracker;

import app.ticket.changedate.ChangeDatePayPresenter;

import app.ticket3.MailingChecks;

import app.analytics.ChangeDateAnalytics;

import app.net.ResponseCallback;

import app.service.Action;

import app.user.UserSession;

import contract.ChangeDateBookView;

/**
 * 改期支付
 */
@NBSInstrumented
public class ChangeDateBookActivity extends MvpBaseActivity<ChangeDatePayPresenter> implements ChangeDateBookView, AirEditTextListener, ChangeItineraryButton.ItineraryCallback, ChangeDateCouponView.CouponListener {
    /**
     * Bound in handleIntent with the selected index and both models; doSubmit later reads the
     * other passengers' travel models back from it.
     */
    @BindView(R.id.passenger_layout)
    PassengerLayout passenger_layout;
    @BindView(R.id.contact_layout)
    ContactAddLayout contact_layout;
    /**
     * Cleared with null during setup and refilled only through setCompletionModel when the
     * completion screen returns data.
     */
    @BindView(R.id.completion_layout)
    ChangeDateBookCompletionLayout completion_layout;
    @BindView(R.id.cb_agree_instruction)
    CheckBoxInstruction cb_agree_instruction;
    /**
     * Its enabled state is recomputed by onContentChanged whenever contact text changes.
     */
    @BindView(R.id.tv_seat_chose_book_submit)
    TextView tv_seat_chose_book_submit;
    @BindView(R.id.recycler_view_old_ticket)
    RecyclerView recycler_view_old_ticket;
    @BindView(R.id.recycler_view_new_ticket)
    RecyclerView recycler_view_new_ticket;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    /**
     * Fee text, first written by setupTicketLists and rewritten by onCouponChanged whenever the
     * coupon choice changes.
     */
    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Its getCouponMode result feeds the price text, the fee dialog, the upgrade check in
     * confirmBooking and the final submit; a null mode is treated as no coupon chosen.
     */
    @BindView(R.id.coupon_change_date)
    ChangeDateCouponView coupon_change_date;
    @BindView(R.id.tv_order_details)
    View tv_order_details;
    /**
     * Mailing itinerary section; its validity gates both the submit button and confirmBooking, and
     * results from screens it opens come back through onActivityResult.
     */
    @BindView(R.id.itinerary_change_date)
    ChangeItineraryButton itinerary_change_date;

    @BindView(R.id.tv_seat_chose_free)
    View tv_seat_chose_free;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;

    //toolbar
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    public ImageView iv_toolbar_right;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * 改期model
     */
    private ChangeDateTravelModel travelModel;
    /**
     * 改期选中的model
     */
    private ChangeDateCheckPriceModel checkPriceModel;
    /**
     * Nothing sets this in handleIntent, so it stays null until setCompletionModel stores a model;
     * doSubmit passes it as it stands.
     */
    private ChangeDateCompletionModel completionModel;

    /**
     * Position in travelModel's ticket coupon list, taken from the "index" extra with a default of
     * 0; used for the analytics route label and passed to the passenger layout and to submit.
     */
    private int selectedIndex;

    /**
     * Empty handler for the keep-writing button of the back dialog, so choosing it leaves the
     * screen as it is.
     */
    private static void onStayClick(AlertDialog dialog) {

    }

    /**
     * Rebuilds both ticket adapters from the currently selected tickets and rewrites the fee text;
     * refreshPriceAndCoupon calls it, so every price change replaces the adapters rather than
     * updating them.
     */
    private void setupTicketLists() {
        List<TicketCouponListBean> selectedCoupons = getSelectedTickets();
        BaseQuickAdapter<TicketCouponListBean, BaseViewHolder> oldTicketAdapter;
        BaseQuickAdapter<TicketCouponListBean, BaseViewHolder> newTicketAdapter;

        // The plain layouts are used only when there is one selected coupon and its first segment
        // has no stop station. Two selected tickets, or one with a stopover, switch both lists to
        // the "_top" layouts.
        boolean hasSingleSegment = selectedCoupons.size() <= 1
                && TextHelper.isBlankOrNull(selectedCoupons.get(0).getFlightInfomationListBean().getFlightSegmentList().get(0).getStopStation());

        if (hasSingleSegment) {
            oldTicketAdapter = new ChangeDateOldTicketAdapter(R.layout.item_change_date_ticket_old, travelModel, selectedCoupons);
            newTicketAdapter = new ChangeDateNewTicketAdapter(this, R.layout.item_change_date_ticket_new, selectedCoupons);
        } else {
            oldTicketAdapter = new ChangeDateOldTicketAdapter(R.layout.item_change_date_ticket_old_top, travelModel, selectedCoupons);
            newTicketAdapter = new ChangeDateNewTicketAdapter(this, R.layout.item_change_date_ticket_new_top, selectedCoupons);
        }

        // The isHaveRCT flag of the first selected ticket decides the fee display: when it is
        // false the real penalty is shown, and when it is true the price is forced to 0 and the
        // fee details link is hidden, matching the early return in onCouponChanged.
        if (!selectedCoupons.get(0).getFlightInfomationListBean().isHaveRCT()) {
            // Fare footers are added only for plain cash changes, not for isZaldaRix or
            // upgrade-voucher cases.
            if (!travelModel.isZaldaRix() && !travelModel.isUpgradeVoucher()) {
                oldTicketAdapter.addFooterView(createFareGroupFooter());
                newTicketAdapter.addFooterView(createBaseFareFooter());
            }
            // For isZaldaRix the penalty is truncated to an int before mileage formatting, so
            // 1500.7 is shown from 1500. Other cases print the CNY symbol followed by the raw
            // double, so a penalty of 300 appears as "300.0".
            if (travelModel.isZaldaRix()) {
                tv_price.setText(PriceFormatter.formatMileageGlobal((int) checkPriceModel.getPenalty(), "", 1.0f));
            } else {
                tv_price.setText(getString(R.string.symbol_CNY) + checkPriceModel.getPenalty());
            }
        } else {
            itinerary_change_date.setVisibility(View.GONE);
            tv_price.setText(getString(R.string.symbol_CNY) + "0");
            tv_order_details.setVisibility(View.GONE);
        }
        itinerary_change_date.setVisibility(View.GONE);
        // An upgrade paid with a voucher hides the fee details link whichever branch ran above.
        if (travelModel.isUpgrade() && travelModel.isUpgradeVoucher()) {//升舱不显示查看费用明细
            tv_order_details.setVisibility(View.GONE);
        }
        recycler_view_old_ticket.setAdapter(oldTicketAdapter);
        recycler_view_new_ticket.setAdapter(newTicketAdapter);

        // Registers this activity as both the context and the ItineraryCallback, so
        // getItineraryCount and getItineraryList supply the passenger data for the itinerary
        // button.
        itinerary_change_date.setup(this, this);
        itinerary_change_date.setTCodeKey("GQ21");
    }

    /**
     * The edited text itself is not needed, because onContentChanged reads the state straight from
     * the views.
     */
    private void onEditContent(String contents) {
        onContentChanged("");
    }

    /**
     * 提交改期
     */
    private void doSubmit() {
        // Sends the current coupon choice and the other passengers along with both models; the
        // presenter reports the outcome through this view's callbacks.
        presenter.submitChange(travelModel, checkPriceModel, completionModel, selectedIndex, coupon_change_date.getCouponMode(), passenger_layout.getOtherTravelModels());
    }

    /**
     * The password is stored on checkPriceModel before the action runs, so the doSubmit inside the
     * action sends it.
     */
    private void setPasswordAndProceed(Action action, String password) {
        checkPriceModel.setPassword(password);
        action.run();
    }

    private void onLeaveConfirm(AlertDialog dialog) {
        finish();
    }

    private void onFeeConfirm() {
        validateAndSubmit();
    }

    private void setCompletionModel(ChangeDateCompletionModel model) {
        this.completionModel = model;
        completion_layout.setData(model);
    }

    /**
     * Starts the completion screen only when the dialog was confirmed. The new model carries the
     * international flag and the certificate id, and the screen hands its result to
     * setCompletionModel.
     */
    private void startCompletionIfConfirmed(boolean inter, boolean confirmed) {
        if (confirmed) {
            ChangeDateCompletionModel completion = new ChangeDateCompletionModel();
            completion.setInter(inter);
            completion.setIdentityId(travelModel.getCertId());
            ChangeDateCompletionActivity.start(self(), completion, this::setCompletionModel);
        }
    }

    /**
     * The "index", "model" and "check" keys must match the ones handleIntent reads. Both models
     * are read back with getSerializableExtra and cast, so they must be Serializable.
     */
    public static void start(Context context, ChangeDateTravelModel travelModel, ChangeDateCheckPriceModel model1, ChangeDateCompletionModel model2, int selectedIndex) {
        context.startActivity(new Intent(context, ChangeDateBookActivity.class)
                .putExtra("index", selectedIndex)
                .putExtra("model", travelModel)
                .putExtra("check", model1)
                .putExtra("completionModel", model2));
    }

    private void confirmBooking() {
        // Tracking sits in a try/catch, so an out-of-range selectedIndex or a failing city lookup
        // only logs a stack trace and does not stop the booking.
        try {
            AnalyticsTracker.trackEventWithValue("GAKEY16", travelModel.getTicketCouponList().get(selectedIndex).getFrom_city_desc() + "-" + travelModel.getTicketCouponList().get(selectedIndex).getTo_city_desc());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //是否选择了升舱券
        if (travelModel.isUpgrade() && travelModel.isUpgradeVoucher() && coupon_change_date.getCouponMode() == null) {
            DialogUtils.showSimpleDialog(self(), getString(R.string.string_use_voucher_for_upgrading));
            return;
        }
        // If any of the three checks fails the method simply returns. When all pass, the contact
        // and mailing details are copied into checkPriceModel so that submit carries them.
        if (contact_layout.isValid() && cb_agree_instruction.isAgreed() && itinerary_change_date.isItineraryValid()) {
            checkPriceModel.setPost(itinerary_change_date.isItineraryChecked());
            checkPriceModel.setAreaCode(contact_layout.getContactsModel().getAreaCode());
            checkPriceModel.setPhone(contact_layout.getContactsModel().getContactPhone());
            checkPriceModel.setName(contact_layout.getContactsModel().getContactName());
            checkPriceModel.setPostInfo(itinerary_change_date.getCommonMailingModel());
            // Submission goes straight ahead when the agency code equals this literal or the
            // insurance flag is not "Y". Only when the flag is "Y" and the code differs is the
            // user asked to agree first, and cancelling does nothing.
            if ("PEK184".equals(travelModel.getAgencyDataIATA()) || !"Y".equals(travelModel.getIsInsurance())) {
                verifyAndSubmit();
            } else {
                DialogUtils.showConfirm(this, new DialogInfoModel(getString(R.string.title_dialog_common), getString(R.string.confirm_gift_coupon), getString(R.string.agree)), new DialogConfirmFragment.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        verifyAndSubmit();
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        }
    }

    /**
     * Returns a new list on each call, in the original order, holding only the coupons flagged
     * "Y"; it is empty when none are flagged.
     */
    private List<TicketCouponListBean> getSelectedTickets() {
        List<TicketCouponListBean> list = new ArrayList<>();
        for (int i = 0; i < travelModel.getTicketCouponList().size(); i++) {
            TicketCouponListBean item = travelModel.getTicketCouponList().get(i);
            if ("Y".equals(item.getIsSelectChangeDate())) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 更新价格
     */
    private void refreshPriceAndCoupon() {
        // Rebuilds the lists first, then decides whether the coupon section shows. When it shows,
        // onNoUsableCoupons(false) asks the presenter for coupons. When it is hidden, the page
        // timing is logged here, because onCouponsLoaded, which would otherwise log it, will never
        // run.
        setupTicketLists();
        if (travelModel.isUpgrade() && travelModel.isUpgradeVoucher()) {//是否是升舱券
            coupon_change_date.setVisibility(View.VISIBLE);
            onNoUsableCoupons(false);
        } else if (!travelModel.isUpgrade() && getSelectedTickets().size() == 1
                && PriceFormatter.parseDoubleSafe(checkPriceModel.getReissueFee()) > 0) {//0元代表不可使用
            coupon_change_date.setVisibility(View.VISIBLE);
            onNoUsableCoupons(false);
        } else {
            AnalyticsTracker.trackEventWithBuilderLabel("PageLoad_Timing", "客票变更", "PageLoad_Timing", "6_航班变更确认页", getElapsedSeconds());
            coupon_change_date.setVisibility(View.GONE);
        }
    }

    /**
     * Uses only the first fare group. A blank currency counts as CNY, and only CNY gets the symbol
     * prefix, so currency "USD" with an amount of 120 is shown as just "120".
     */
    public View createFareGroupFooter() {
        FareGroupListBean item = travelModel.getFareGroupList().get(0);
        String currencyCode = TextHelper.isBlankOrNull(item.getCurrencyCode()) ? "CNY" : item.getCurrencyCode();
        View footerView = getLayoutInflater().inflate(R.layout.item_change_date_book_fooder_format, null);
        String currency = "CNY".equals(currencyCode) ? getString(R.string.symbol_CNY) : "";
        AirHtmlTextView tv_fooder = footerView.findViewById(R.id.tv_change_date_fooder);
        tv_fooder.setTextContent(currency + item.getBaseFareAmount());
        return footerView;
    }

    @Override
    public void onContentChanged(String contents) {
        // Uses isFilled for the contact here, while confirmBooking checks isValid, so an enabled
        // button can still stop at the stricter check.
        tv_seat_chose_book_submit.setEnabled(contact_layout.isFilled() && cb_agree_instruction.isAgreed()
                && itinerary_change_date.isItineraryValid());
    }

    /**
     * 验证是否升舱，是里程就弹出密码框输入密码
     */
    public void verifyAndSubmit() {
        // Wrapping doSubmit lets the same step run at once or later, from the password callback.
        Action action = () -> {
            doSubmit();
        };
        // For isZaldaRix, submission happens only inside the password dialog's callback, after
        // setPasswordAndProceed stores the entered value.
        if (travelModel.isZaldaRix()) {
            DialogPwdFragment.show(self(), getString(R.string.mileage_pwd_dialog_title), "", "", (pwd) -> setPasswordAndProceed(action, pwd));
        } else {
            action.run();
        }
    }

    @Override
    public void onEditRequested() {
        // Builds the itinerary query: the user id, a one-entry passenger list taken from
        // travelModel with each value passed through toSafeString, fixed empty values for
        // areaCode, ffcompanyCode and personId, and the app version. The presenter's answer
        // arrives in onItineraryLoaded.
        AnalyticsTracker.trackEventAsync("GQ21");
        List<String> rec_locs = new ArrayList<>();
        if (!TextHelper.isBlankOrNull(travelModel.getCard_no())) {
            rec_locs.add(travelModel.getCard_no());
        }
        Map<String, Object> param = new HashMap<>();
        param.put("mId", UserSession.getUserId());

        List<Map<String, Object>> passengerList = new ArrayList<>();
        Map<String, Object> item = new HashMap<>();
        item.put("passLastName", StringUtils2.toSafeString(travelModel.getSurname()));
        item.put("areaCode", "");
        item.put("passFirstName", StringUtils2.toSafeString(travelModel.getGivenName()));
        item.put("ffcardNo", StringUtils2.toSafeString(travelModel.getCard_no()));
        item.put("ffcompanyCode", "");
        item.put("passCrNo", StringUtils2.toSafeString(travelModel.getCertId()));
        item.put("passCrId", StringUtils2.toSafeString(travelModel.getCertType()));
        item.put("passengerPhone", StringUtils2.toSafeString(travelModel.getTelephoneNumber()));
        item.put("personId", "");
        passengerList.add(item);
        param.put("passengerList", passengerList);
        param.put("appVersion", DeviceUtils.getAppVersionCode());
        presenter.queryItinerary(param);
    }

    @Override
    public void onNoUsableCoupons(boolean hintNoCoupon) {
        // Forwards the hint flag to the presenter; the coupon list comes back through
        // onCouponsLoaded.
        presenter.queryCouponOptions(travelModel, checkPriceModel, hintNoCoupon);
    }

    @Override
    public void onCompletionRequired(String content, boolean inter) {
        // Shows the server's text, and startCompletionIfConfirmed launches the completion flow
        // only when the user confirms.
        DialogModel viewModel = new DialogModel();
        viewModel.setContent(content);
        DialogConfirm.showDialog(self(), viewModel, (confirmed) -> startCompletionIfConfirmed(inter, confirmed));
    }

    @Override
    public void onPriceChanged(ChangeDateCheckPriceModel model, String message) {
        // The new model is stored before refreshPriceAndCoupon runs, so the rebuilt adapters,
        // footers and price read the updated values.
        DialogUtils.showAlertMessage(this, message);
        this.checkPriceModel = model;
        refreshPriceAndCoupon();
    }

    @Override
    public void onCouponsLoaded(boolean coupon, List<CouponServiceUseableModel> models) {
        // Logs the same page-timing event as the hidden-coupon branch of refreshPriceAndCoupon,
        // then hands the list to the coupon view.
        AnalyticsTracker.trackEventWithBuilderLabel("PageLoad_Timing", "客票变更", "PageLoad_Timing", "6_航班变更确认页", getElapsedSeconds());
        coupon_change_date.setCoupons(models, coupon);
    }

    @Override
    public void onCouponChanged() {
        // Recomputes the fee shown for the current coupon choice. For a plain change with penalty
        // 300.0 and a coupon deduction of 100.0, the text becomes the CNY symbol followed by
        // "200.0". An upgrade with a voucher shows 0, and any other upgrade keeps the full
        // penalty.
        if (getSelectedTickets().get(0).getFlightInfomationListBean().isHaveRCT()) {//在RCT时间段内不可以在改期。
            return;
        }
        if (coupon_change_date.hasSelectedCoupon()) {
            if (travelModel.isUpgrade() && travelModel.isUpgradeVoucher()) {//是否是升舱券
                tv_price.setText(getString(R.string.symbol_CNY) + "0");
            } else if (!travelModel.isUpgrade()) {
                double res = checkPriceModel.deductionReissueFee(coupon_change_date.getCouponMode());
                tv_price.setText(getString(R.string.symbol_CNY) + (checkPriceModel.getPenalty() - res));

            } else {//升舱-默认费用
                tv_price.setText(getString(R.string.symbol_CNY) + checkPriceModel.getPenalty());
            }
        } else {
            tv_price.setText(getString(R.string.symbol_CNY) + checkPriceModel.getPenalty());
        }
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_change_date_book;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Both models must be read before any later step, because the title tag, passenger binding
        // and price refresh all use travelModel or checkPriceModel.
        pageName = "GQ5";
        AnalyticsTracker.trackEventAsync("GAKEY15");


        travelModel = (ChangeDateTravelModel) intent.getSerializableExtra("model");
        checkPriceModel = (ChangeDateCheckPriceModel) intent.getSerializableExtra("check");

        /**
         * 根据是否升舱来设置标题的tag
         */
        if (travelModel.isUpgrade()) {
            tv_toolbar_title.setTag("UpgradeClassConfirmPage_Click");
        } else {
            tv_toolbar_title.setTag("TicketChangeReserveConfirmPage_Click");
        }
        ToolbarUtils.setupToolbarWithIcon(this, toolbar, iv_toolbar_back,
                iv_toolbar_right, R.drawable.selector_gray_reset_24, tv_toolbar_title, getString(R.string.title_activity_change));
        tv_order_details.setVisibility(View.VISIBLE);
        coupon_change_date.setChangeDateCouponListeners(this);
        // The presenter is created and attached before refreshPriceAndCoupon, which can call it
        // through onNoUsableCoupons.
        presenter = new ChangeDatePayPresenter();
        presenter.attachView(this);
        tv_seat_chose_book_submit.setText(getString(R.string.confirm_change));

        /*************initialize views*****************/
        tv_tag.setText(getString(R.string.title_change_fee));
        // Defaults to 0 when the extra is missing.
        selectedIndex = intent.getIntExtra("index", 0);
        cb_agree_instruction.showWithPrefix(this, TextLinkUtils.getOrderTipsText(this));
        contact_layout.fillWithUserInfo();
        contact_layout.setContactTdEvent("GQ20");
        contact_layout.setNameIfNull(travelModel.getPassengerName());

        /*************binds listeners*****************/
        contact_layout.setAirOnContentListener(this::onEditContent);
        // Passenger binding comes after the models and index are set, because it needs all three.
        passenger_layout.bindPassengers(self(), selectedIndex, travelModel, checkPriceModel);
        /*************updates view states*****************/
        refreshPriceAndCoupon();
        /*************loads completion info*****************/
        completion_layout.setData(null);
        //埋点
        ChangeDateTracker.trackPageView(tv_toolbar_title.getText().toString());
    }

    @Override
    public void onSubmitSuccess(String pnr, String serviceHint, ArrayList<ChangeDateSuccessPassengerModel> passengers) {
        //埋点
        if (travelModel.isUpgrade()) {
            // Only upgrades send this add-to-cart event, using the penalty before any coupon
            // deduction.
            ChangeDateAnalytics.logAddToCartAsync(checkPriceModel, checkPriceModel.getPenalty() + "");
        }

        // Copies the booking reference, hint, flag and upgrade state onto checkPriceModel so the
        // success or payment screen gets them.
        checkPriceModel.setFlag(travelModel.getFlag());
        checkPriceModel.setRegisterNumber(pnr);
        checkPriceModel.setServiceHint(serviceHint);
        checkPriceModel.setUpgrade(travelModel.isUpgrade());
        // Applies the coupon to the stored penalty with the same rules as onCouponChanged, so the
        // amount charged matches the amount shown.
        if (coupon_change_date.hasSelectedCoupon()) {
            if (travelModel.isUpgrade() && travelModel.isUpgradeVoucher()) {//是否是升舱券
                checkPriceModel.setPenalty(0);
            } else if (!travelModel.isUpgrade()) {
                double res = checkPriceModel.deductionReissueFee(coupon_change_date.getCouponMode());
                checkPriceModel.setPenalty(checkPriceModel.getPenalty() - res);

            }
        }
        // The isZaldaRix path never goes through the payment screen.
        if (travelModel.isZaldaRix()) {//里程升舱
            ChangeDateSuccessActivity.startWithPassengers(this, checkPriceModel, passengers);
        } else {
            // Only a penalty of exactly 0.0 skips payment. Any other value, such as 200.0, is sent
            // to payment as the string "200.0" together with the booking reference.
            if (0d == checkPriceModel.getPenalty()) {//不需要付款的订单
                ChangeDateSuccessActivity.startWithPassengers(this, checkPriceModel, passengers);
            } else {
                ChangeDateTracker.trackPayment(tv_toolbar_title.getText().toString());
                // The flight list is converted onto checkPriceModel before the payment request is
                // built, so the request carries it.
                checkPriceModel.converPayFlightList(travelModel);
                PaymentActivity.startPayment(this, new PayRequestModel(pnr, String.valueOf(checkPriceModel.getPenalty()), "2",
                        checkPriceModel));
                AnalyticsTracker.trackEventAsync("GQ23");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with either of these request codes reach the itinerary button;
        // everything else is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 11 || requestCode == 9872) {
                itinerary_change_date.handleResult(data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen at once. It opens a two-button dialog in which only the
        // give-up button calls finish through onLeaveConfirm.
        DialogUtils.showColoredDialog(this, "",
                -1,
                getString(R.string.text_abandon_currently_writing_message),
                ContextCompat.getColor(this, R.color.gray_3c3c3c),
                getString(R.string.text_continue_writing),
                ContextCompat.getColor(this, R.color.text_lightBlue),
                ChangeDateBookActivity::onStayClick,
                getString(R.string.text_give_up_filling),
                ContextCompat.getColor(this, R.color.alert_btn_bg),
                this::onLeaveConfirm);
    }

    @OnClick({R.id.tv_seat_chose_book_submit, R.id.tv_order_details, R.id.iv_toolbar_right})
    public void onViewClick(View id) {
        switch (id.getId()) {
            case R.id.tv_seat_chose_book_submit:
                validateAndSubmit();
                break;
            case R.id.tv_order_details:
                AnalyticsTracker.trackEventAsync("GQ22");

                // The fee dialog is told whether the contact is valid and the terms are agreed,
                // and its submit listener re-enters the same validateAndSubmit path as the main
                // button.
                ChangeDateFeeInfoDialog dialog = new ChangeDateFeeInfoDialog(this, travelModel, checkPriceModel,
                        coupon_change_date.getCouponMode(), contact_layout.isValid() && cb_agree_instruction.isAgreed());
                dialog.setOnSubmitListener(this::onFeeConfirm).expand().show();
                break;
            case R.id.iv_toolbar_right:
                // Help tracking fires only for non-upgrades, but the online service dialog opens
                // in every case.
                if (!travelModel.isUpgrade()) {
                    ChangeDateTracker.trackRightClick(tv_toolbar_title.getText().toString());
                }
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItineraryCount() {
        // A single itinerary, matching the single passenger entry that getItineraryList returns.
        return 1;
    }

    @Override
    public List<Map<String, Object>> getItineraryList() {
        // Builds the same one-passenger map as onEditRequested, returned without the surrounding
        // request map.
        List<String> rec_locs = new ArrayList<>();
        if (!TextHelper.isBlankOrNull(travelModel.getCard_no())) {
            rec_locs.add(travelModel.getCard_no());
        }

        List<Map<String, Object>> passengerList = new ArrayList<>();
        Map<String, Object> item = new HashMap<>();
        item.put("passLastName", StringUtils2.toSafeString(travelModel.getSurname()));
        item.put("areaCode", "");
        item.put("passFirstName", StringUtils2.toSafeString(travelModel.getGivenName()));
        item.put("ffcardNo", StringUtils2.toSafeString(travelModel.getCard_no()));
        item.put("ffcompanyCode", "");
        item.put("passCrNo", StringUtils2.toSafeString(travelModel.getCertId()));
        item.put("passCrId", StringUtils2.toSafeString(travelModel.getCertType()));
        item.put("passengerPhone", StringUtils2.toSafeString(travelModel.getTelephoneNumber()));
        item.put("personId", "");
        passengerList.add(item);
        return passengerList;
    }

    @Override
    public void onItineraryLoaded(TicketItineraryModel itineraryModel) {
        // Takes the first address, or null when there are none, and passes the server's
        // free-postage flag along with it.
        CommonMailingModel commonMailingModel = null;
        if (ListUtils.isNotEmpty(itineraryModel.addressInfos)) {
            commonMailingModel = itineraryModel.addressInfos.get(0);
        }
        itinerary_change_date.updateItinerary(commonMailingModel, itineraryModel.freePostFlag);
    }

    public void validateAndSubmit() {
        // Submit tracking runs for every case except isZaldaRix and is split between upgrades and
        // plain changes.
        if (!travelModel.isZaldaRix()) {
            if (!travelModel.isUpgrade()) {
                ChangeDateTracker.trackSubmit(tv_toolbar_title.getText().toString(), travelModel);
            } else {
                ChangeDateTracker.trackUpgradeSubmit(tv_toolbar_title.getText().toString(), travelModel);
            }
        }
        // The mailing details are checked first. On an error the user gets a toast, the view
        // scrolls to the bottom, and the booking stops.
        String error = MailingChecks.validateMailingContact(this, itinerary_change_date.getCommonMailingModel(), false);
        if (!TextHelper.isBlankOrNull(error)) {
            ToastUtils.showTextToast(error);
            scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
            return;
        }
        // When a coupon is chosen and travelModel has an upgrade-coupon message, the user must
        // confirm that message before confirmBooking runs; cancelling stops there.
        if (coupon_change_date.getCouponMode() != null && !TextHelper.isBlankOrNull(travelModel.getUpgradeCouponMsg())) {
            DialogUtils.showConfirmMessage(this, travelModel.getUpgradeCouponMsg(), new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    confirmBooking();
                }

                @Override
                public void cancel() {

                }
            });

        } else {
            confirmBooking();
        }
    }

    /**
     * Always prefixes the CNY symbol to checkPriceModel's base fare, whereas createFareGroupFooter
     * omits the symbol for other currencies.
     */
    public View createBaseFareFooter() {
        View footerView = getLayoutInflater().inflate(R.layout.item_change_date_book_fooder, null);

        AirHtmlTextView tv_fooder = (AirHtmlTextView) footerView.findViewById(R.id.tv_change_date_fooder);
        tv_fooder.setTextContent(getString(R.string.symbol_CNY) + checkPriceModel.getBaseFare());
        return footerView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the base activity's setup
        // falls inside the traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle hook reports its begin marker before calling super and its end marker
        // after it, keeping the measured span around the framework call.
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

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
