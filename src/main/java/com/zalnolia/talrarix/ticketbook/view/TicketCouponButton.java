/*
 * Drives the discount section of the ticket booking confirm screen: rows for member direct cut,
 * coupon or promo code, benefit card, mileage plus cash, multi-person cut and electronic
 * compensation. Clicks enter through onClick, which opens a dialog or toggles a row. Dialogs
 * report back through the four listener methods, and each choice passes through confirmReplace or
 * confirmDiscountChange, which may ask the user before running a deferred apply method. Apply
 * methods store the choice, set discountType, call clearOtherSelections so that only this
 * exclusive discount stays, and then ask the activity to recompute the total through
 * updatePayTotal. The member cut sits outside discountType: its checked state is a Boolean tag on
 * its check view, written by setCheckIcon, and its amounts come from setMemberCutData. Nearly
 * every path reads the activity set by setAirEditTextListener, so that call has to come first.
 */
package com.zalnolia.talrarix.ticketbook.view;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarix.base.model.ticket_book.TicketMemberCouponModel;
import com.talrarix.base.model.user.UserInfo;
import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogEleCompensateFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogMileageMoneyFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTCouponAndCodeFragment;
import com.zalnolia.talrarix.common.dialogfragment.ticket_book.DialogTicketBenefitFragment;
import com.zalnolia.talrarix.common.utils.JsonUtils;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.EnvUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.model.ticket_book.BenefitCardModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponCodeModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponModel;
import com.zalnolia.talrarix.model.ticket_book.TicketMemberCutModel;
import com.zalnolia.talrarix.model.ticket_book.TicketMileageMoneyModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPcModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPersonModel;
import com.zalnolia.talrarix.model.ticket_book.TicketPriceRespModel;
import com.zalnolia.talrarix.model.ticket_book.TicketZjDescModel;
import com.zalnolia.talrarix.ticketbook.activity.TicketBookConfirmActivity;

import callback.ActionCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.user.UserSession;
import app.passenger.FlagChecks;

/**
 * Compound view that implements the listener interfaces of the coupon/code, mileage, compensation
 * and benefit dialogs, so each dialog hands the user's choice straight back to this view.
 */
@NBSInstrumented
public class TicketCouponButton extends RelativeLayout implements DialogTCouponAndCodeFragment.CouponSelectListener,
        DialogMileageMoneyFragment.MileageSelectListener, DialogEleCompensateFragment.OnCompensateListener,
        DialogTicketBenefitFragment.OnBenefitSelectListener {
    /**
     * Member-cut row. Its check view's tag holds the Boolean written by setCheckIcon, and
     * isMemberCutChecked reads that tag to decide whether the member cut counts.
     */
    @BindView(R.id.rl_member_cut)
    RelativeLayout rl_member_cut;

    @BindView(R.id.tv_membercut_check)
    TextView tv_membercut_check;
    /**
     * The title's tag holds the usable member-cut amount as an Integer, set in setMemberCutData;
     * checkMemberCut refuses to check the row unless it is at least 1.
     */
    @BindView(R.id.tv_member_title)
    TextView tv_member_title;
    /**
     * Shows the member-cut total, and its tag carries the per-name discount list that
     * getMemberCutDetail returns.
     */
    @BindView(R.id.tv_member_coupon_info)
    TextView tv_member_coupon_info;

    /**
     * Coupon/code row. Its info text either shows the chosen coupon, or the coupon count as a
     * badge when nothing is chosen; see refreshCouponView.
     */
    @BindView(R.id.rl_coupon_chose)
    RelativeLayout rl_coupon_chose;
    @BindView(R.id.tv_coupon_check)
    TextView tv_coupon_check;
    @BindView(R.id.tv_coupon_select_info)
    TextView tv_coupon_select_info;
    @BindView(R.id.tv_coupon_title)
    TextView tv_coupon_title;

    /**
     * Benefit-card row, styled the same way as the coupon row by refreshBenefitView.
     */
    @BindView(R.id.rl_card_benefit)
    RelativeLayout rl_card_benefit;
    @BindView(R.id.iv_card_benefit)
    ImageView iv_card_benefit;
    @BindView(R.id.tv_card_benefit)
    TextView tv_card_benefit;
    @BindView(R.id.tv_card_benefit_content)
    TextView tv_card_benefit_content;

    /**
     * Mileage-plus-cash row. setMileageVisible also stores its visibility as a Boolean tag on this
     * row.
     */
    @BindView(R.id.rl_mileage_exchange_chose)
    RelativeLayout rl_mileage_exchange_chose;
    @BindView(R.id.tv_mileage_exchange_title)
    TextView tv_mileage_exchange_title;
    @BindView(R.id.tv_mileage_exchange_info)
    TextView tv_mileage_exchange_info;
    @BindView(R.id.tv_mileage_coupon_flag)
    TextView tv_mileage_coupon_flag;

    @BindView(R.id.rl_moreperson_chose)
    RelativeLayout rl_moreperson_chose;
    @BindView(R.id.tv_moreperson_title)
    TextView tv_moreperson_title;
    @BindView(R.id.tv_moreperson_info)
    TextView tv_moreperson_info;

    /**
     * Electronic compensation row. It stays shown only while the activity reports a compensation
     * price above zero; see hideEleCompensateIfEmpty.
     */
    @BindView(R.id.rl_ele_compensate_chose)
    RelativeLayout rl_ele_compensate_chose;
    @BindView(R.id.tv_ele_compensate_title)
    TextView tv_ele_compensate_title;
    @BindView(R.id.tv_ele_compensate_info)
    TextView tv_ele_compensate_info;

    /**
     * Footnote below the rows, filled from an HTML-formatted string in initView and hidden by
     * setChoicesHidden when no compensation row remains.
     */
    @BindView(R.id.tv_coupon_t)
    TextView tv_coupon_t;

    /**
     * Coupons offered in the coupon dialog. applyCoupon and restoreSelections replace the list,
     * and clearCouponSelection resets each item's isSelected marker.
     */
    private List<TicketCouponModel> couponList = new ArrayList<>();
    /**
     * Amount chosen in the compensation dialog, shown per person and returned by
     * getSelectOneEleMoney. It is zero when no compensation is chosen.
     */
    private int eleCompensateMoney;
    /**
     * Upper bound handed to the compensation dialog. It is recomputed by calcEleCompensateMax only
     * while the compensation price is above zero.
     */
    private int eleCompensateCount;
    /**
     * Mileage units and money from the mileage dialog. Both are set together in applyMileageMoney
     * and zeroed together by clearMileage or a zero count.
     */
    private int mileageCount;
    private int mileageMoney;
    /**
     * Built from the price response in setMileageMoneyData and passed to the mileage dialog; it
     * stays null until that call.
     */
    private TicketMileageMoneyModel mileageMoneyModel;
    /**
     * Chosen promo code, or null when none. getSelectOnePCMoney dereferences it without a check,
     * so callers must test for null first, as getSelectTotalPcMoney does.
     */
    private TicketCouponCodeModel couponCodeInfo;
    /**
     * Chosen coupon and chosen benefit. hasCoupon and hasBenefit test these fields rather than
     * discountType.
     */
    private TicketCouponModel couponInfo;
    private TicketCouponModel benefitInfo;
    private TicketZjDescModel ticketZjDescModel;
    /**
     * Benefit cards offered in the benefit dialog. benefitIndex points into this list, and -1
     * means no card is selected.
     */
    private List<BenefitCardModel> benefitCardList = new ArrayList<>();
    private int benefitIndex = -1;

    /**
     * Two-argument form used when the view is inflated from XML; both constructors finish in
     * initView.
     */
    public TicketCouponButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    @OnClick({R.id.tv_membercut_check, R.id.tv_coupon_check, R.id.tv_card_benefit, R.id.tv_mileage_exchange_title
            , R.id.tv_ele_compensate_title, R.id.tv_member_coupon_info, R.id.rl_member_cut, R.id.rl_coupon_chose
            , R.id.rl_card_benefit, R.id.rl_mileage_exchange_chose, R.id.rl_moreperson_chose, R.id.rl_ele_compensate_chose})
    public void onClick(View v) {
        // Instrumentation enter and exit must pair, so the early return below also calls
        // onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // With no passengers there is nothing to discount, so every row click stops here with a
        // toast.
        if (activity.getPassengerCount() == 0) {
            ToastUtils.showTextToast(activity.getString(R.string.no_discount_info));
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Row containers open the matching dialog or action, while the check views and titles
        // toggle a selection that is already held. Each branch also sends a promotion-click
        // tracking label, and some send an analytics event id first.
        switch (v.getId()) {
            case R.id.rl_card_benefit:
                showBenefitCard();
                ToastUtils2.trackFlightPromotionClick("权益卡");
                break;
            case R.id.rl_coupon_chose:
                showCouponDialog();
                ToastUtils2.trackFlightPromotionClick("优惠券/促销代码");
                break;
            case R.id.rl_ele_compensate_chose:
                AnalyticsTracker.trackEventAsync("JPYD33");
                ToastUtils2.trackFlightPromotionClick("电子补偿券");
                showEleCompensateDialog();
                break;
            case R.id.rl_member_cut:
                confirmMemberCut();
                ToastUtils2.trackFlightPromotionClick("会员直减/圈层");
                break;
            case R.id.rl_mileage_exchange_chose:
                AnalyticsTracker.trackEventAsync("JPYD31");
                showMileageDialog();
                ToastUtils2.trackFlightPromotionClick("里程+现金");
                break;
            case R.id.rl_moreperson_chose:
                AnalyticsTracker.trackEventAsync("JPYD32");
                ToastUtils2.trackFlightPromotionClick("多人直减");
                applyMorePersonCut();
                break;
            case R.id.tv_card_benefit:
                toggleBenefit();
                ToastUtils2.trackFlightPromotionClick("权益卡");
                break;
            case R.id.tv_coupon_check:
                toggleCoupon();
                ToastUtils2.trackFlightPromotionClick("优惠券/促销代码");
                break;
            case R.id.tv_ele_compensate_title:
                toggleEleCompensate();
                ToastUtils2.trackFlightPromotionClick("电子补偿券");
                break;
            case R.id.tv_member_coupon_info://查看会员直减折扣
                showMemberCutDetail();
                ToastUtils2.trackFlightPromotionClick("会员直减/圈层");
                break;
            case R.id.tv_membercut_check:
                checkMemberCut();
                ToastUtils2.trackFlightPromotionClick("会员直减/圈层");
                break;
            case R.id.tv_mileage_exchange_title:
                toggleMileage();
                ToastUtils2.trackFlightPromotionClick("里程+现金");
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void initView(Context context, AttributeSet attrs) {
        // Inflating with this as the parent attaches the layout under this view, so ButterKnife
        // can bind the annotated fields from it.
        View viewRoot = LayoutInflater.from(context).inflate(R.layout.widget_ticket_coupon, this);
        ButterKnife.bind(this, viewRoot);
        viewRoot.setBackgroundResource(R.color.white);
        // The footnote format gets one resource looked up by raw id and an empty second argument,
        // and the result is rendered as HTML.
        String note = String.format(context.getString(R.string.ticket_coupon_t),
                context.getString(2131821856), "");
        tv_coupon_t.setText(Html.fromHtml(note));
    }

    /**
     * Screen that owns this view. It supplies prices, passengers and totals and is the host for
     * all dialogs; it stays null until setAirEditTextListener.
     */
    private TicketBookConfirmActivity activity;

    /**
     * Must run before any click or data method, since nearly all of them use activity. When not
     * logged in, only the code tab flag is passed to the coupon dialog and the other discount
     * rows are hidden.
     */
    public void setAirEditTextListener(TicketBookConfirmActivity activity) {
        this.activity = activity;
        if (!UserSession.isLogin()) {
            // tabFlags is what showCouponDialog passes to the coupon dialog. Here index 0 is
            // turned off and index 1 on, the reverse of showCouponTab.
            tabFlags[0] = false;
            tabFlags[1] = true;
            tv_coupon_title.setText(R.string.discount_code);
            rl_coupon_chose.setVisibility(View.VISIBLE);
            rl_card_benefit.setVisibility(View.GONE);
            setMileageVisible(false);
            rl_ele_compensate_chose.setVisibility(View.GONE);
        }
    }


    /**
     * The one exclusive discount currently applied. Member cut is not listed because it is tracked
     * by a view tag, and NONE means no exclusive discount.
     */
    private enum DiscountType {
        COUPON, BENEFIT, MILEAGE_EXCHANGE_MONEY, MORE_PERSON_MIN, ELE_COMPENSATE, COUPON_CODE, NONE
    }

    private DiscountType discountType = DiscountType.NONE;

    /**
     * Mapped by setCheckIcon to a drawable and a Boolean tag. Only CHECKED leaves the tag true, so
     * DISABLE reads as unchecked.
     */
    private enum CheckState {
        NORMAL, CHECKED, DISABLE
    }

    /**
     * Checks the stored coupon rather than discountType, so it still returns true while couponInfo
     * is set, even after the type has moved on.
     */
    public boolean hasCoupon() {
        return couponInfo != null;
    }

    public boolean hasBenefit() {
        return benefitInfo != null;
    }

    /**
     * These three read only discountType, so they turn true exactly when the matching apply method
     * has run.
     */
    public boolean hasMorePerson() {
        return discountType == DiscountType.MORE_PERSON_MIN;
    }

    public boolean hasMileage() {
        return discountType == DiscountType.MILEAGE_EXCHANGE_MONEY;
    }

    public boolean hasEleCompensate() {
        return discountType == DiscountType.ELE_COMPENSATE;
    }

    public boolean hasCouponCode() {
        return discountType == DiscountType.COUPON_CODE;
    }

    private boolean hasSelectedDiscount() {
        return discountType != DiscountType.NONE;
    }

    /**
     * Shows only the benefit row among the four choice rows; the member-cut and multi-person rows
     * are left as they are.
     */
    public void showBenefitOnly() {
        rl_card_benefit.setVisibility(VISIBLE);
        rl_coupon_chose.setVisibility(GONE);
        setMileageVisible(false);
        rl_ele_compensate_chose.setVisibility(GONE);
    }

    /**
     * Hides all four choice rows. The member-cut and multi-person rows keep their visibility.
     */
    public void hideCouponChoices() {
        rl_coupon_chose.setVisibility(GONE);
        rl_card_benefit.setVisibility(GONE);
        setMileageVisible(false);
        rl_ele_compensate_chose.setVisibility(GONE);
    }

    /**
     * Reverse of the logged-out setup in setAirEditTextListener: the coupon tab flag is on, the
     * code flag is off, and only the coupon row is shown.
     */
    public void showCouponTab() {
        tabFlags[0] = true;
        tabFlags[1] = false;
        tv_coupon_title.setText(R.string.discount_info);
        rl_coupon_chose.setVisibility(VISIBLE);
        rl_card_benefit.setVisibility(GONE);
        setMileageVisible(false);
        rl_ele_compensate_chose.setVisibility(GONE);
    }

    /**
     * When the argument is true, the member-cut, coupon, benefit and mileage rows are hidden, and
     * the compensation row is kept only if it was visible and a compensation price exists.
     */
    public void setChoicesHidden(boolean visible) {
        if (visible) {
            // The first call takes the snapshot before any row is hidden. Later calls keep that
            // first snapshot, so restoring goes back to the state before the first hide.
            if (savedVisibilities == null) {
                savedVisibilities = new int[]{rl_coupon_chose.getVisibility(), rl_card_benefit.getVisibility(),
                        rl_mileage_exchange_chose.getVisibility()};
            }
            rl_member_cut.setVisibility(GONE);
            rl_coupon_chose.setVisibility(GONE);
            rl_card_benefit.setVisibility(GONE);
            setMileageVisible(false);
            // hideEleCompensateIfEmpty never shows a hidden row, so after it the compensation row
            // is visible only if it already was and the price is above zero.
            hideEleCompensateIfEmpty();
            // The footnote is hidden only when no compensation row remains below it; otherwise it
            // is left unchanged.
            if (rl_ele_compensate_chose.getVisibility() == View.VISIBLE) {
            } else {
                tv_coupon_t.setVisibility(GONE);
            }
        } else {
            // The snapshot is taken on the first call, before any row is hidden, and reused
            // afterwards. Only these
            // three rows come back. The member-cut row, compensation row and footnote keep
            // whatever the true branch left.
            if (savedVisibilities == null) {
                savedVisibilities = new int[]{rl_coupon_chose.getVisibility(), rl_card_benefit.getVisibility(),
                        rl_mileage_exchange_chose.getVisibility()};
            }
            rl_coupon_chose.setVisibility(savedVisibilities[0]);
            rl_card_benefit.setVisibility(savedVisibilities[1]);
            rl_mileage_exchange_chose.setVisibility(savedVisibilities[2]);
        }
    }

    @Override
    public void onCouponSelected(final List<TicketCouponModel> modelList,
                                 final TicketCouponModel selectInfo) {
        // A chosen coupon may replace another exclusive discount, so it waits for confirmReplace.
        // A null selection while a coupon is held means the user picked "not use" and clears it; a
        // null selection with no coupon changes nothing.
        if (selectInfo != null) {
            confirmReplace(DiscountType.COUPON, () -> applyCouponDeferred(modelList, selectInfo));
        } else if (hasCoupon()) {//点击不使用
            if (couponInfo != null) {
                String name = "A::优惠券_B::" + couponInfo.couponType + "_C::不使用";
                ToastUtils2.trackFlightDetailPreferentialResult2Click(activity, name);
            }
            clearCoupon();
        }
    }

    public TicketCouponModel getSelectCouponInfo() {
        return couponInfo;
    }

    public TicketCouponCodeModel getSelectCouponCodeInfo() {
        return couponCodeInfo;
    }

    /**
     * Returns the coupon first and the benefit second. Because the two are exclusive, normally
     * only one of them is set.
     */
    public TicketCouponModel getSelectCouponBenefitInfo() {
        if (hasCoupon()) {
            return getSelectCouponInfo();
        }
        if (hasBenefit()) {
            return getSelectBenefitInfo();
        }
        return null;
    }

    /**
     * Two flags handed to the coupon dialog on every open. Both start true, and
     * setAirEditTextListener and showCouponTab flip them in opposite ways.
     */
    private final boolean[] tabFlags = new boolean[]{true, true};

    private void showBenefitCard() {
        // With no cards loaded, the dialog is skipped and a message resolved by raw resource id is
        // shown instead.
        if (ListUtils.isNotEmpty(benefitCardList)) {
            DialogTicketBenefitFragment.show(activity, this, benefitCardList, activity.isStudentFare());
        } else {
            ToastUtils.showToast(activity.getString(2131823251));
        }
    }

    private void toggleBenefit() {
        // Passing null and -1 takes the "not use" branch of onBenefitSelected, which clears a held
        // benefit.
        if (hasBenefit()) {
            onBenefitSelected(null, null, -1);
        } else {
            showBenefitCard();
        }
    }

    private void showCouponDialog() {
        // Passes the current promo code, or an empty string, so the dialog can show what is
        // already entered.
        String couponCode = couponCodeInfo != null ? couponCodeInfo.couponcode : "";
        DialogTCouponAndCodeFragment.showDialog(activity, this, couponList, activity.isStudentFare(),
                tabFlags, couponCode);
    }

    private void toggleCoupon() {
        // Order matters: a held coupon is cleared first, then a held code, and the dialog opens
        // only when neither is held.
        if (hasCoupon()) {
            clearCoupon();
        } else if (hasCouponCode()) {
            onCodeSelected(null);
        } else {
            showCouponDialog();
        }
    }

    private void showMileageDialog() {
        TicketPriceRespModel priceRespModel = activity.getPriceResp();
        // Three checks run in order: mileage redemption must be allowed by the price response, the
        // user must have a phone on file, and the user must hold enough mileage. If redemption is
        // not allowed, the response's own description is shown as a toast.
        if (StringUtils2.contentEquals3(priceRespModel.airRedeemQual, "Y")) {
            if (StringUtils2.isBlankOrNull(UserSession.getUserInfo().getPhone())) {
                DialogUtils.showAlertMessage(activity, activity.getString(R.string.str_add_lid_phone_first));
            } else if (isMileageInsufficient()) {
                ToastUtils.showTextToast(activity.getString(R.string.mileage_not_enough));
            } else {
                DialogMileageMoneyFragment.show(activity, this, mileageMoneyModel, mileageCount);
            }
        } else {
            AnalyticsTracker.trackEventAsync("JPYD31A");
            String string = priceRespModel.airRedeemQualDesc;
            ToastUtils.showTextToast(ObjectUtils.toSafeString(string));
        }
    }

    private void toggleMileage() {
        // A count of zero is how onMileageSelected deselects, so toggling off reuses that path.
        if (hasMileage()) {
            onMileageSelected(0, 0);
        } else {
            showMileageDialog();
        }
    }

    private void showEleCompensateDialog() {
        // The bound is recomputed only when a compensation price exists; otherwise the dialog gets
        // the previous bound, which starts at zero.
        if (activity.getEvPriceValue() > 0) {
            eleCompensateCount = calcEleCompensateMax();
        }
        DialogEleCompensateFragment.show(activity, this, activity.getEvPriceValue(),
                eleCompensateCount, activity.getPassengerCount(), eleCompensateMoney);
    }

    private void toggleEleCompensate() {
        // Money zero is the deselect signal of onCompensated.
        if (hasEleCompensate()) {
            onCompensated(0);
        } else {
            showEleCompensateDialog();
        }
    }

    private void applyMorePersonCut() {
        // Nothing happens unless the activity confirms the multi-person condition. Deselecting
        // resets the type and the row directly without a prompt; selecting goes through
        // confirmReplace, because it may replace another discount.
        if (activity.hasZjDescs(true)) {
            if (hasMorePerson()) {
                discountType = DiscountType.NONE;
                clearMorePerson();
                activity.updatePayTotal();
            } else {
                confirmReplace(DiscountType.MORE_PERSON_MIN, () -> applyMorePersonDeferred());
            }
        }
    }

    @Override
    public void onAuthRequired() {
        // Forwards the dialog's request for authentication to the activity, using request code
        // 10005.
        activity.startAuthForResult(10005);
    }

    @Override
    public void onMileageSelected(int count, int money) {
        // The tracking label shows count times 100, so a count of 3 is logged as 300, followed by
        // a not-use or confirm suffix.
        String name = "A::里程抵扣_B::" + count * 100 + "_C::";
        name += count == 0 ? "不使用" : "确定";
        ToastUtils2.trackFlightDetailPreferentialResult4Click(activity, name);
        if (count == 0) {
            // A zero count zeroes both values and refreshes the total even when mileage was not
            // the active type. The type and row are reset only when mileage was selected.
            mileageCount = mileageMoney = 0;
            if (hasMileage()) {
                discountType = DiscountType.NONE;
                clearMileage();
            }
            activity.updatePayTotal();
        } else {
            // count and money are captured by the callback and applied only after confirmReplace
            // runs it, either at once or after the user confirms.
            confirmReplace(DiscountType.MILEAGE_EXCHANGE_MONEY, () -> applyMileageDeferred(count, money));
        }
    }

    @Override
    public void onCompensated(int money) {
        // Zero follows the same deselect pattern as mileage. The stored money is zeroed, the type
        // is reset only if compensation was active, and the total is always refreshed.
        if (money == 0) {
            eleCompensateMoney = money;
            if (hasEleCompensate()) {
                discountType = DiscountType.NONE;
                clearEleCompensate();
            }
            activity.updatePayTotal();
        } else {
            confirmReplace(DiscountType.ELE_COMPENSATE, () -> applyEleCompensateDeferred(money));
        }
    }

    /**
     * One inner list per selected passenger, in passenger order, rebuilt by setMemberCutData. The
     * getter returns this live list, not a copy.
     */
    private final List<List<TicketMemberCouponModel>> passengerMemberCoupons = new ArrayList<>();

    public List<List<TicketMemberCouponModel>> getPassengerMemberCoupons() {
        return passengerMemberCoupons;
    }

    public void clearPassengerMemberCoupons() {
        getPassengerMemberCoupons().clear();
    }

    public boolean isMemberCutChecked() {
        // Counts as checked only when three things hold: the row is visible, its check tag is
        // true, and at least one passenger list was built.
        if (rl_member_cut.getVisibility() == VISIBLE) {
            Object isChecked = tv_membercut_check.getTag();
            return isChecked != null && ((boolean) isChecked) && ListUtils.isNotEmpty(getPassengerMemberCoupons());
        }

        return false;
    }

    /**
     * Rebuilds member-cut amounts whenever passengers or prices change. If the price response is
     * missing or offers no member cut, only the passenger lists are cleared.
     */
    public synchronized void setMemberCutData(boolean needUpdate) {
        clearPassengerMemberCoupons();
        TicketPriceRespModel priceRespModel = activity.getPriceResp();
        final List<List<TicketMemberCouponModel>> memberList = getPassengerMemberCoupons();
        if (priceRespModel != null && priceRespModel.isMemberCut()) {//会员直减
            List<PassengerModel> selectList = activity.getSelectedPassengers();
            // With no passengers selected, only the row's title and visibility are set from the
            // response's discount name, and nothing is computed.
            if (!ListUtils.isNotEmpty(selectList)) {
                setMemberDiscountVisible(activity.getPriceResp().getDiscountName());
                return;
            }
            if (ListUtils.isNotEmpty(selectList)) {
                for (PassengerModel info : selectList) {
                    // Each passenger gets its own list of discounts, which depends on the
                    // passenger and the number of flight segments.
                    List<TicketMemberCouponModel> memberCoupons = priceRespModel.getDiscountList(info, activity.getFlightSegmentCount());
                    memberList.add(memberCoupons);
                }
            }
            int realMoneyCanUse = 0;
            List<String> titles = new ArrayList<>();
            List<TicketMemberCouponModel> models = new ArrayList<>();
            String titleName = "";
            if (ListUtils.isNotEmpty(memberList)) {
                for (int i = 0; i < memberList.size(); i++) {
                    List<TicketMemberCouponModel> info = memberList.get(i);
                    int index = models.size();
                    if (ListUtils.isNotEmpty(info)) {
                        int money = 0;
                        for (TicketMemberCouponModel model : info) {
                            // The JSON round trip gives a separate copy of each discount for the
                            // totals. Lines below still write the trimmed price back to the
                            // passenger's list as well.
                            String content = JsonUtils.toJsonString(model);
                            TicketMemberCouponModel couponNew = JsonUtils.parseObject(content, TicketMemberCouponModel.class);
                            String name = ObjectUtils.toSafeString(couponNew.getDiscountName());
                            // Distinct discount names are joined with "/" in first-seen order, so
                            // the names A, B, A give the title "A/B".
                            if (!titles.contains(name)) {
                                if (titles.size() >= 1) {
                                    titleName += "/";
                                }
                                titles.add(name);
                                titleName += name;
                            }
                            // Compound assignment truncates each sum back to int, so a price of
                            // 25.6 adds 25.
                            money += couponNew.getPriceDouble();
                            models.add(couponNew);
                        }
                        // The activity splits this passenger's total into a usable part and an
                        // excess. Only the usable part counts toward the member-cut amount.
                        int[] availCouponAmount = activity.splitPriceByPassenger(i, money, 0);//可抵用的金额，剩余可以使用的金额
                        realMoneyCanUse += availCouponAmount[0];
                        if (ListUtils.isNotEmpty(models)) {
                            //会员直减金额(平分后的金额:price)
                            int availLeftCoupon = availCouponAmount[1];
                            // The excess is taken off this passenger's discounts in order. For
                            // example, with prices 30 and 50 and an excess of 40, the first
                            // becomes "0" with 10 still to remove, and the second becomes "40.0".
                            for (int k = index; k < models.size(); k++) {
                                TicketMemberCouponModel couponModel = models.get(k);
                                //按照传入的折扣金额进行計算
                                if (availLeftCoupon >= 1) {
                                    double endMoney = couponModel.getPriceDouble() - availLeftCoupon;
                                    String endPrice = "0";
                                    if (endMoney >= 1) {
                                        endPrice = "" + endMoney;
                                        availLeftCoupon = 0;
                                    } else {
                                        availLeftCoupon = (int) (-endMoney);
                                    }
                                    couponModel.price = endPrice;
                                    memberList.get(i).get(k - index).price = endPrice;
                                }
                            }
                        }
                    }
                }
            }
            // Discounts are grouped by name and their int-truncated prices summed. HashMap
            // iteration gives discountList no fixed order.
            Map<String, TicketMemberCutModel> cutMap = new HashMap<>();
            if (ListUtils.isNotEmpty(models)) {
                for (TicketMemberCouponModel model : models) {
                    String modelName = model.getDiscountName();
                    if (cutMap.get(modelName) != null) {
                        TicketMemberCutModel memberCutModel = cutMap.get(modelName);
                        memberCutModel.setPrice((int) (memberCutModel.getPrice() + model.getPriceDouble()));
                    } else {
                        cutMap.put(modelName, new TicketMemberCutModel(model.getDiscountName(),
                                (int) model.getPriceDouble()));
                    }
                }
            }
            List<TicketMemberCutModel> discountList = new ArrayList<>();
            for (String name : cutMap.keySet()) {
                discountList.add(cutMap.get(name));
            }
            boolean isChecked = realMoneyCanUse >= 1;
            // With needUpdate true, the check icon keeps its previous state. With false, it is set
            // from whether any amount is usable.
            if (needUpdate == false) {
                setCheckIcon(tv_membercut_check, isChecked ? CheckState.CHECKED : CheckState.NORMAL);
            }

            Object oldChecked = tv_membercut_check.getTag();
            // The tag is read after that possible update, so the amount and detail list are shown
            // only when the row is checked and the usable amount is at least 1. Otherwise the info
            // and its tag are cleared.
            if (oldChecked != null && (boolean) oldChecked && isChecked) {
                setMemberCouponInfo("-"
                        + activity.getString(R.string.ticket_book_price_unit)
                        + realMoneyCanUse, isChecked);
                tv_member_coupon_info.setTag(discountList);
            } else {
                clearMemberCouponInfo();
            }
            if (StringUtils2.isBlankOrNull(titleName)) {
                if (ListUtils.isNotEmpty(selectList)) {
                    titleName = getContext().getString(R.string.member_default_title);
                } else {
                    titleName = activity.getPriceResp().getDiscountName();
                }
            }
            tv_member_title.setText(titleName);
            // checkMemberCut reads this Integer to decide whether the row may be checked.
            tv_member_title.setTag(realMoneyCanUse);
            if (oldChecked != null && (boolean) oldChecked) {
                String name = "A::" + titleName + "_B::" + realMoneyCanUse;
                ToastUtils2.trackFlightDetailPreferentialResultClick(activity, name);
            }
        }
    }

    private String getMemberCutTitle() {
        return tv_member_title.getText().toString();
    }

    private int getTotalMileage() {
        Intent intent = activity.getIntent();
        // A trip type of "1" uses factor 1 and anything else uses 2. For example, 3 units over 2
        // segments gives 3 × 2 × 100 × 1 = 600 for type "1" and 1200 otherwise. getExtras must not
        // be null.
        String tripType = intent.getExtras().getString("tripType", "");
        int matcher = 2;
        if ("1".equals(tripType)) matcher = 1;
        return mileageCount * activity.getFlightSegmentCount() * 100 * matcher;    //获取里程点数
    }

    //获取兑换机票积分
    public int[] getMileageMoneyInfo() {
        // Order is count, money, total mileage; buildDiscountSummary reads index 1.
        return new int[]{mileageCount, mileageMoney, getTotalMileage()};
    }

    /**
     * Changes only the display and the check icon; discountType is set by applyMileageMoney.
     */
    public void setMileageMoneyView(int money) {
        tv_mileage_exchange_info.setText("-" + activity.getString(R.string.ticket_book_price_unit) + money);
        setCheckIcon(tv_mileage_exchange_title, CheckState.CHECKED);
    }

    public void setEleCompensateView(int count) {
        // Shows the amount followed by the per-person unit. The argument is the chosen money, not
        // a passenger count.
        tv_ele_compensate_info.setText("-" + activity.getString(R.string.ticket_book_price_unit)
                + count + "/" + activity.getString(R.string.confirm_order_person_unit));
        setCheckIcon(tv_ele_compensate_title, CheckState.CHECKED);
    }

    /**
     * refreshCouponView runs after the text is set. When a coupon or code is the active type it
     * only resets the style, but otherwise it replaces the text with the coupon-count badge.
     */
    public void setCouponView(String tip) {
        setCheckIcon(tv_coupon_check, CheckState.CHECKED);
        tv_coupon_select_info.setText(tip);
        refreshCouponView();
    }

    /**
     * As with coupons, applyBenefit sets the BENEFIT type first, so refreshBenefitView keeps the
     * tip in plain style instead of showing the card-count badge.
     */
    public void setBenefitView(String tip) {
        setCheckIcon(tv_card_benefit, CheckState.CHECKED);
        tv_card_benefit_content.setText(tip);
        refreshBenefitView();
    }

    public void setMoreMinVisible(boolean isVisible) {
        rl_moreperson_chose.setVisibility(isVisible ? VISIBLE : GONE);
    }

    private void refreshMorePerson() {
        // Selects the multi-person cut without refreshing the total; restoreSelections refreshes
        // it right after.
        if (activity.hasZjDescs(false)) { // 满足多人直减条件才选中
            selectMorePersonMin();
        }
    }

    public int getSelectOneEleMoney() {
        return eleCompensateMoney;
    }

    public int getSelectPcMoney(int index) {
        // Recomputes the whole list on every call, so index must fall within that list's size.
        return getSelectOnePCMoney().get(index);
    }

    public List<Integer> getSelectOnePCMoney() {
        List<Integer> selectPcList = new ArrayList<>();
        // Requires a promo code to be held. The list's length depends on the branch: one entry per
        // ticket for discount codes, and one per selected passenger otherwise.
        List<String> isCheckList = couponCodeInfo.passengerlist;//checked的对象
        if (ListUtils.isNotEmpty(isCheckList)) {//选中的客人
            if (couponCodeInfo.isDiscountCoupon()) { // 折扣券，乘以折扣

                List<TicketPcModel> pcList = activity.buildTicketPcList();

                for (TicketPcModel cabinModel : pcList) {
                    int pcPrice = cabinModel.getTicketPrice();

                    // Tickets priced at zero, or whose identity number is not in the code's
                    // passenger list, contribute 0.
                    if (pcPrice != 0 && isCheckList.contains(cabinModel.getIdentityNo())) {
                        BigDecimal discount = new BigDecimal(ObjectUtils.toDisplayNumber(couponCodeInfo.couponAmount));
                        // The amount is capped at 1 and multiplied by the ticket price, rounding
                        // half up. For example, 0.85 × 1000 gives 850, and 1.2 is capped so it
                        // gives 1000. The amount must parse as a decimal.
                        if (discount.compareTo(BigDecimal.ONE) == 1) {//最大值1
                            discount = BigDecimal.ONE;
                        }
                        selectPcList.add(discount.multiply(new BigDecimal(pcPrice)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
                    } else {
                        selectPcList.add(0); // 不能参与优惠，则添0
                    }
                }
            } else {
                // A cash code's amount is truncated to int, so "50.9" becomes 50.
                int couponAmount = (int) Double.parseDouble(ObjectUtils.toDisplayNumber(couponCodeInfo.couponAmount));
                List<PassengerModel> modelList = activity.getSelectedPassengers();
                for (PassengerModel model : modelList) {//all select passenger
                    boolean isOver = false;
                    // Infants get 0 even when listed. Other passengers get the full amount when
                    // their identity number is in the code's list.
                    if (!FlagChecks.isInfant(model.getRealPassengerType())) {  // 不是婴儿
                        if (isCheckList.contains(model.getSelectIdentityInfo().getIdentityNo())) {
                            isOver = true;
                        }
                    }
                    if (isOver) {
                        selectPcList.add(couponAmount);
                    } else {
                        selectPcList.add(0);
                    }
                }
            }
        } else {
            List<PassengerModel> modelList = activity.getSelectedPassengers();
            for (PassengerModel model : modelList) {//all select passenger
                selectPcList.add(0);
            }
        }
        return selectPcList;
    }

    public int getSelectTotalPcMoney() {
        int totalMoney = 0;
        // Returning zero here keeps getSelectOnePCMoney from being reached without a code. A list
        // of 850, 0, 850 sums to 1700.
        if (couponCodeInfo == null) {
            return totalMoney;
        }
        List<Integer> selectMoneyList = getSelectOnePCMoney();
        for (int money : selectMoneyList) {
            totalMoney += money;
        }
        return totalMoney;
    }

    public int getEveryPcMoney() {//优惠券总金额-获取其中的一个（显示用）
        // Returns the first per-ticket amount of at least 1, or 0 if none qualifies;
        // refreshCouponCodeInfo shows this value per person.
        List<Integer> pcMoneyList = getSelectOnePCMoney();
        for (int money : pcMoneyList) {
            if (money >= 1) {
                return money;
            }
        }
        return 0;
    }

    public BenefitCardModel getSelectBenefitCard() {
        // A benefitIndex of -1 or an empty list yields null.
        if (ListUtils.isNotEmpty(benefitCardList) && benefitIndex >= 0) {
            return benefitCardList.get(benefitIndex);
        } else {
            return null;
        }
    }

    public TicketCouponModel getSelectBenefitInfo() {
        return benefitInfo;
    }

    public String getMoreCouponName() {
        return tv_moreperson_title.getText().toString();
    }


    private void applyCoupon(List<TicketCouponModel> modelList, TicketCouponModel selectInfo) {
        String name = "A::优惠券_B::" + selectInfo.couponType + "_C::确定";
        ToastUtils2.trackFlightDetailPreferentialResult2Click(activity, name);
        name = "A::" + selectInfo.couponCode
                + "_B::优惠券";
        activity.trackEvent(name);
        // discountType is set before clearOtherSelections, so that call skips the coupon just
        // chosen and clears every other row.
        couponInfo = selectInfo;
        couponList = modelList;
        discountType = DiscountType.COUPON;
        setCouponView(selectInfo.couponType);
        clearOtherSelections();
        activity.updatePayTotal();
    }

    private void applyMileageMoney(int count, int money) {
        // Same order as applyCoupon. The type is set first, so clearMileage is skipped, and then
        // the row shows the money.
        mileageCount = count;
        mileageMoney = money;
        String name = "A::" + mileageMoney + "_B::里程抵扣现金";
        activity.trackEvent(name);
        discountType = DiscountType.MILEAGE_EXCHANGE_MONEY;
        clearOtherSelections();
        setMileageMoneyView(mileageMoney);
        activity.updatePayTotal();
    }

    private void selectMorePersonMin() {
        discountType = DiscountType.MORE_PERSON_MIN;
        // Rewriting the row's own texts after the type is set keeps the info text visible;
        // clearMorePerson uses the same call to blank it.
        setMorePersonText(tv_moreperson_title.getText().toString(), tv_moreperson_info.getText().toString());
        setCheckIcon(tv_moreperson_title, CheckState.CHECKED);
        clearOtherSelections();
    }

    private void confirmMorePersonCut() {
        selectMorePersonMin();
        activity.updatePayTotal();
    }

    private void applyBenefit(List<BenefitCardModel> cardModels, TicketCouponModel benefitModel) {
        // Unlike the coupon path, refreshSelection also resets the member-cut view.
        benefitInfo = benefitModel;
        benefitCardList = cardModels;
        discountType = DiscountType.BENEFIT;
        setBenefitView(benefitModel.couponType);
        refreshSelection();
    }

    private void setSelectCouponCodeInfo(TicketCouponCodeModel codeModel) {
        // codeModel must be non-null. Its display is built by refreshCouponCodeInfo before the
        // other rows are cleared.
        couponCodeInfo = codeModel;
        String name = "A::促销代码_B::" + codeModel.couponcode + "_C::确定";
        ToastUtils2.trackFlightDetailPreferentialResult2Click(activity, name);
        name = "A::" + couponCodeInfo.couponcode
                + "_B::促销代码";
        activity.trackEvent(name);
        discountType = DiscountType.COUPON_CODE;
        refreshCouponCodeInfo();
        refreshSelection();
    }

    private void refreshSelection() {
        // Used by the benefit and code paths. Besides clearing other exclusive rows it unchecks
        // the member cut, since isMemberCutChecked reads the tag reset here.
        resetMemberCutView();
        clearOtherSelections();
        activity.updatePayTotal();
    }

    public void refreshCouponCodeInfo() {
        if (couponCodeInfo != null) {
            String moneyTh;
            // The unit suffix depends on whether the activity shows average prices: "average"
            // wording, or the per-person unit.
            if (activity.isShowAverage()) {
                moneyTh = activity.getString(R.string.ticket_avg);
            } else {
                moneyTh = activity.getString(R.string.confirm_order_person_unit);
            }
            if (couponCodeInfo.isDiscountCoupon()) { // 折扣券
                // A discount code's amount d is shown as 1 − d, capped at 1. With d = 0.15,
                // Chinese or Japanese locales show 0.85 × 10 = "8.5", and other locales compute
                // (100 − 85) × 100 / 100 = "15%"; the discount suffix string follows either way.
                BigDecimal discount = new BigDecimal(ObjectUtils.toDisplayNumber(couponCodeInfo.couponAmount));
                discount = BigDecimal.ONE.subtract(discount);
                if (discount.compareTo(BigDecimal.ONE) == 1) {// 减掉的后值不能大于1
                    discount = BigDecimal.ONE;
                }
                String discountNumber; // 根据语言设置折扣值
                if (EnvUtils.isChineseLocale() || EnvUtils.isJapaneseLocale()) {
                    discountNumber = discount.multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString();
                } else {
                    BigDecimal divisor = new BigDecimal("100");
                    discountNumber = divisor.subtract(divisor.multiply(discount)).multiply(divisor)
                            .divide(divisor).stripTrailingZeros().toPlainString() + "%";
                }
                discountNumber += activity.getString(R.string.ticket_book_zhe);
                tv_coupon_select_info.setText(discountNumber + "/" + moneyTh);
            } else { // 立减券
                // A cash code shows the first nonzero per-ticket amount from getEveryPcMoney.
                tv_coupon_select_info.setText("-" + activity.getString(R.string.ticket_book_price_unit)
                        + getEveryPcMoney() + "/" + moneyTh);
            }
            resetCouponStyle();
            setCheckIcon(tv_coupon_check, CheckState.CHECKED);
        } else {
            // With no code held, clearCouponCodeSelection resets the row only when no coupon is
            // the active type either.
            clearCouponCodeSelection();
        }
    }

    private void resetCouponStyle() {
        tv_coupon_select_info.setTextSize(13);
        tv_coupon_select_info.setBackgroundResource(R.color.transparent);
        tv_coupon_select_info.setTextColor(ContextCompat.getColor(activity, R.color.black));
        tv_coupon_select_info.setPadding(0, 0, 0, 0);
    }

    private void refreshCouponView() {
        // The count badge appears only when neither a coupon nor a code is the active type and
        // coupons exist. Otherwise only the style is reset and the text is left as is.
        boolean hasCoupon = ListUtils.isNotEmpty(couponList);
        if (!(discountType == DiscountType.COUPON || discountType == DiscountType.COUPON_CODE) && hasCoupon) {
            if (hasCoupon) {
                tv_coupon_select_info.setText(couponList.size() +
                        activity.getString(R.string.activity_credit_application_int_num));
                highlightCouponInfo();
            }
        } else {
            resetCouponStyle();
        }
    }

    private void highlightCouponInfo() {
        tv_coupon_select_info.setTextSize(10);
        tv_coupon_select_info.setBackgroundResource(R.color.black);
        tv_coupon_select_info.setTextColor(ContextCompat.getColor(activity, R.color.white));
        tv_coupon_select_info.setPadding(DensityUtils2.dp2px(activity, 5)
                , DensityUtils2.dp2px(activity, 2), DensityUtils2.dp2px(activity, 5), DensityUtils2.dp2px(activity, 2));
    }

    private void refreshBenefitView() {
        // Same rule as the coupon row. Without a benefit chosen and with cards loaded, a count
        // badge is shown; otherwise a "go select" hint in plain style.
        boolean hasBenefit = ListUtils.isNotEmpty(benefitCardList);
        if (!(discountType == DiscountType.BENEFIT) && hasBenefit) {
            if (hasBenefit) {
                tv_card_benefit_content.setHint("");
                tv_card_benefit_content.setTextSize(10);
                tv_card_benefit_content.setText(benefitCardList.size() +
                        activity.getString(R.string.activity_credit_application_int_num));
                tv_card_benefit_content.setBackgroundResource(R.color.black);
                tv_card_benefit_content.setTextColor(ContextCompat.getColor(activity, R.color.white));
                tv_card_benefit_content.setPadding(DensityUtils2.dp2px(activity, 5), DensityUtils2.dp2px(activity, 2), DensityUtils2.dp2px(activity, 5), DensityUtils2.dp2px(activity, 2));
            }
        } else {
            tv_card_benefit_content.setHint(activity.getString(R.string.str_go_select));
            tv_card_benefit_content.setTextSize(13);
            tv_card_benefit_content.setBackgroundResource(R.color.transparent);
            tv_card_benefit_content.setTextColor(ContextCompat.getColor(activity, R.color.black));
            tv_card_benefit_content.setPadding(0, 0, 0, 0);
        }
    }

    private void clearBenefit() {
        // The type is reset first so clearBenefitSelection treats the row as unselected; the total
        // is refreshed after.
        discountType = DiscountType.NONE;
        clearBenefitSelection();
        activity.updatePayTotal();
    }

    private void clearCoupon() {
        // Resetting to NONE first matters: clearCouponSelection unchecks the icon and clears
        // isSelected only when COUPON is no longer the type.
        discountType = DiscountType.NONE;
        clearCouponSelection();
        activity.updatePayTotal();
    }

    public boolean isBenefitChanged() {
        return benefitChangedFlag;
    }

    private boolean benefitChangedFlag = false; // 重新构建的权益卡数据，用此标志

    @Override
    public void onBenefitSelected(List<BenefitCardModel> cardModels, TicketCouponModel benefitModel, int index) {
        // Tracking uses the previous benefit. The label is a confirm word when a new model
        // arrives, a not-use word when a held benefit is dropped, and empty otherwise.
        String name1 = benefitModel != null ? "确定" : hasBenefit() ? "不使用" : "";
        if (benefitInfo != null) {
            String name = "A::" + benefitInfo.couponType + "_B::" + name1;
            ToastUtils2.trackFlightDetailPreferentialResult3Click(activity, name);
        }
        if (benefitModel != null) {
            boolean changedFlag = false;
            // A model without a code is rebuilt from the card at index, so index must be valid
            // whenever benefitModel is non-null. The flag marks the rebuilt model. Index and flag
            // are stored only once the switch is confirmed.
            if (StringUtils2.isBlankOrNull(benefitModel.couponCode)) {
                // 没有券码时按所选权益卡重新构建
                BenefitCardModel cardModel = cardModels.get(index);
                benefitModel = new TicketCouponModel(ObjectUtils.toSafeString(cardModel.getCARDNAME()),
                        getContext().getString(R.string.str_credit_card_benefit), activity.getPriceResp().studentCoupon);
                changedFlag = true;
            }
            TicketCouponModel finalBenefitModel = benefitModel;
            boolean finalChangedFlag = changedFlag;
            // Unlike confirmReplace, this prompt also appears when the member cut is checked, and
            // it uses a generic confirmation message.
            confirmDiscountChange(() -> {
                benefitIndex = index;
                benefitChangedFlag = finalChangedFlag;
                applyBenefitDeferred(cardModels, finalBenefitModel);
            }, DiscountType.BENEFIT);
        } else {
            // The not-use branch stores the given index, which is -1 from toggleBenefit, and
            // resets the rebuilt flag even when no benefit was held.
            this.benefitIndex = index;
            benefitChangedFlag = false;
            if (hasBenefit()) {    //点击不使用
                clearBenefit();
            }
        }
    }

    public void clearBenefitSelection() {
        tv_card_benefit_content.setText("");
        refreshBenefitView();
        setCheckIcon(tv_card_benefit, CheckState.NORMAL);
        // Clears the selected marker on every coupon of every card, so the dialog reopens with
        // nothing selected. Each card's coupon list is iterated directly.
        if (ListUtils.isNotEmpty(benefitCardList)) {
            for (BenefitCardModel cardModel : benefitCardList) {
                List<TicketCouponModel> couponList = cardModel.getCouponList();
                for (TicketCouponModel couponModel : couponList) {
                    couponModel.isSelected = "";
                }
            }
        }
        benefitIndex = -1;
        benefitInfo = null;
    }

    public void clearCouponCodeSelection() {
        // When a coupon or code is the active type, the shared check icon and text are left alone;
        // the stored code is dropped in every case.
        if (!(discountType == DiscountType.COUPON_CODE) && !(discountType == DiscountType.COUPON)) {
            setCheckIcon(tv_coupon_check, CheckState.NORMAL);
            refreshCouponView();
        }
        couponCodeInfo = null;
    }

    public void clearEleCompensate() {
        // Only resets the row and money; discountType is left for the caller.
        setCheckIcon(tv_ele_compensate_title, CheckState.NORMAL);
        tv_ele_compensate_info.setText("");
        eleCompensateMoney = 0;
    }

    public void clearOtherSelections() { // 取消其他没有选中券,一次只能选中一张券
        // Relies on discountType being set before the call. With NONE every exclusive row is
        // cleared; the member cut is not touched here.
        if (discountType != DiscountType.COUPON_CODE) {
            clearCouponCodeSelection();
        }
        if (discountType != DiscountType.COUPON) {
            clearCouponSelection();
        }
        if (discountType != DiscountType.BENEFIT) {
            clearBenefitSelection();
        }
        if (discountType != DiscountType.MILEAGE_EXCHANGE_MONEY) {
            clearMileage();
        }
        if (discountType != DiscountType.MORE_PERSON_MIN) {
            clearMorePerson();
        }
        if (discountType != DiscountType.ELE_COMPENSATE) {
            clearEleCompensate();
        }
    }

    public void clearMorePerson() {
        // The title is rewritten with its own text, and the info text is blanked unless
        // multi-person is the active type.
        setCheckIcon(tv_moreperson_title, CheckState.NORMAL);
        setMorePersonText(tv_moreperson_title.getText().toString(), tv_moreperson_info.getText().toString());
    }

    private int calcEleCompensateMax() {
        // Finds the lowest base fare for each passenger type among selected passengers, where -1
        // means none seen yet. It combines them, halves the total across all travellers, caps it
        // by the compensation price, and rounds the per-person share down to a multiple of 10.
        TicketPriceRespModel mTicketDetailModel = activity.getPriceResp();
        int adt = activity.getAdultCount();
        int cnn = activity.getChildCount();
        int inf = activity.getInfantCount();
        int allSize = adt + cnn + inf;
        TicketPriceRespModel.TripListBean tripListBean = mTicketDetailModel.tripList;
        TicketPersonModel adtPriceModel = tripListBean.ADT;
        TicketPersonModel chdPriceModel = tripListBean.CNN;
        TicketPersonModel inePriceModel = tripListBean.INF;
        int compensateMoney = -1;
        int compensateChdMoney = -1;
        int compensateIneMoney = -1;
        List<PassengerModel> passengerList = activity.getSelectedPassengers();
        if (ListUtils.isNotEmpty(passengerList)) {
            for (int i = 0; i < passengerList.size(); i++) {
                PassengerModel passengerInfo = passengerList.get(i);
                if (FlagChecks.isAdult(passengerInfo.getRealPassengerType())) { // 成人
                    if (adtPriceModel != null) {
                        // The fare passed in depends on this passenger's summed member-cut
                        // coupons, so the member cut changes the bound.
                        int priceAdt = adtPriceModel.getBaseFareAmount(activity.sumMemberCouponPrice(i));
                        if (compensateMoney >= 1) {
                            compensateMoney = Math.min(compensateMoney, priceAdt);
                        } else {
                            compensateMoney = priceAdt;
                        }
                    }
                } else if (FlagChecks.isChild(passengerInfo.getRealPassengerType())) { // 儿童
                    if (chdPriceModel != null) {
                        int priceChd = chdPriceModel.getBaseFareAmount(activity.sumMemberCouponPrice(i));
                        if (compensateChdMoney >= 1) {
                            compensateChdMoney = Math.min(compensateChdMoney, priceChd);
                        } else {
                            compensateChdMoney = priceChd;
                        }
                    }
                } else { // 婴儿
                    if (inePriceModel != null) {
                        int priceIne = inePriceModel.getBaseFareAmount(activity.sumMemberCouponPrice(i));
                        if (compensateIneMoney >= 1) {
                            compensateIneMoney = Math.min(compensateIneMoney, priceIne);
                        } else {
                            compensateIneMoney = priceIne;
                        }
                    }
                }
            }
        }
        // With adults, the lowest of the adult, child and infant minimums is used; without adults,
        // the child minimum alone is used.
        if (adt >= 1) {
            if (cnn >= 1) {
                compensateMoney = Math.min(compensateMoney, compensateChdMoney);
            }
            if (inf >= 1) {
                compensateMoney = Math.min(compensateIneMoney, compensateMoney);
            }
        } else {
            compensateMoney = compensateChdMoney;
        }
        // Example: 2 adults and 1 child with minimums 800 and 600 give 600 × 3 / 2 = 900. With a
        // compensation price of 1000 that is capped to 900, divided by 3 to give 300, and no
        // rounding is needed. With a price of 500, 500 / 3 = 166 rounds down to 160.
        compensateMoney = compensateMoney * allSize / 2;
        compensateMoney = Math.min(compensateMoney, activity.getEvPriceValue()) / allSize;
        if (compensateMoney % 10 != 0) compensateMoney = compensateMoney - compensateMoney % 10;
        return compensateMoney;
    }

    /**
     * Thin wrappers run as callbacks after a confirmation prompt, or immediately when none is
     * needed.
     */
    private void applyMorePersonDeferred() {
        confirmMorePersonCut();
    }

    private void applyEleCompensateDeferred(int count) {
        setEleCompensateInfo(count);
    }

    private void applyMileageDeferred(int count, int money) {
        applyMileageMoney(count, money);
    }

    private void applyCouponDeferred(List<TicketCouponModel> list, TicketCouponModel model) {
        applyCoupon(list, model);
    }

    private void applyBenefitDeferred(List<BenefitCardModel> list, TicketCouponModel model) {
        applyBenefit(list, model);
    }

    private void applyCouponCodeDeferred(TicketCouponCodeModel model) {
        setSelectCouponCodeInfo(model);
    }

    private void setEleCompensateInfo(int eleCompensateInfo) {
        // Same order as the other apply paths: store the money, set the type, clear the others,
        // show the row, refresh the total.
        eleCompensateMoney = eleCompensateInfo;
        discountType = DiscountType.ELE_COMPENSATE;
        clearOtherSelections();
        setEleCompensateView(eleCompensateInfo);
        activity.updatePayTotal();
    }

    private void confirmMemberCut() {
        // A prompt built from the member-cut title, using a string resolved by raw id, appears
        // only while an exclusive discount is held. Cancelling leaves everything unchanged.
        if (hasSelectedDiscount()) {
            String title = tv_member_title.getText().toString();
            DialogUtils.showConfirmMessage(activity,
                    getContext().getString(2131825079, title),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void onConfirm() {
                            checkMemberCut();
                        }
                    });
        } else {
            checkMemberCut();
        }
    }

    private void checkMemberCut() {
        // Unchecks if checked. Otherwise it checks only when the stored usable amount is at least
        // 1 and asks the activity to refresh coupon info; if not, it shows a toast.
        if (isMemberCutChecked()) {
            clearMemberCut();
        } else {
            Object oldCount = tv_member_title.getTag();
            if (oldCount != null && (Integer) oldCount >= 1) {
                setCheckIcon(tv_membercut_check, CheckState.CHECKED);
                activity.refreshCouponInfo(false);
                activity.trackEvent("A::_B::多人直减");
            } else {
                ToastUtils.showTextToast(getContext().getString(R.string.str_go_select));
            }
        }
    }

    private void clearMemberCut() {
        resetMemberCutView();
        // The view is reset first, then the activity is asked to reload coupon info with the flags
        // false and true.
        activity.loadCouponInfo(false, true);
    }

    public void resetMemberCutView() {
        setCheckIcon(tv_membercut_check, CheckState.NORMAL);
        // Title goes back to the response's discount name, so the price response must be loaded.
        tv_member_title.setText(activity.getPriceResp().getDiscountName());
        clearMemberCouponInfo();
    }

    public void setMemberDiscountVisible(String discountName) {
        // A blank name hides the row and drops the usable-amount tag, so checkMemberCut cannot
        // check it. A non-blank name shows the row checked, with the amount cleared until
        // setMemberCutData fills it.
        if (StringUtils2.isBlankOrNull(discountName)) {
            setCheckIcon(tv_membercut_check, CheckState.NORMAL);
            tv_member_title.setTag(null);
            rl_member_cut.setVisibility(GONE);
        } else {
            setCheckIcon(tv_membercut_check, CheckState.CHECKED);
            tv_member_title.setText(discountName);
            clearMemberCouponInfo();
            rl_member_cut.setVisibility(VISIBLE);
        }
    }

    private void setMemberCouponInfo(String text, boolean isChecked) {
        tv_member_coupon_info.setText(text);

        int rightIc;
        // The arrow drawable appears only for non-empty, checked text. In every other case the
        // detail list tag is dropped, so getMemberCutDetail returns null.
        if (!StringUtils2.isBlankOrNull(text) && isChecked) {
            rightIc = R.drawable.shape_public_go_btn;
        } else {
            rightIc = 0;
            tv_member_coupon_info.setTag(null);
        }
        tv_member_coupon_info.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIc, 0);
    }

    private void clearMemberCouponInfo() {
        setMemberCouponInfo("", false);
    }

    public List<TicketMemberCutModel> getMemberCutDetail() {
        if (isMemberCutChecked()) {
            Object memberCoupons = tv_member_coupon_info.getTag();
            if (memberCoupons != null) {
                // Unchecked cast of the list stored in setMemberCutData; nothing else writes a
                // non-null tag to this view.
                return (List<TicketMemberCutModel>) memberCoupons;
            }
        }
        return null;
    }

    private void showMemberCutDetail() {
        List<TicketMemberCutModel> memberCutList = getMemberCutDetail();
        if (ListUtils.isNotEmpty(memberCutList)) {
            StringBuilder message = new StringBuilder();
            // One line per discount, as title, two spaces, minus, unit and price, joined by
            // newlines with none after the last.
            for (int i = 0; i < memberCutList.size(); i++) {
                TicketMemberCutModel cutModel = memberCutList.get(i);

                message.append(cutModel.getTitle() + "  -" + getContext().getString(R.string.ticket_book_price_unit) + cutModel.getPrice());
                if (i != memberCutList.size() - 1) {
                    message.append("\n");
                }
            }
            DialogUtils.showAlertMessage(activity, message.toString());
        }
    }

    public void clearCouponSelection() {
        // benefitChanged clears the coupon info text despite its name. Icon and text are reset
        // only when no coupon or code is the active type.
        if (!(discountType == DiscountType.COUPON_CODE) && !(discountType == DiscountType.COUPON)) {
            benefitChanged();
            refreshCouponView();
            setCheckIcon(tv_coupon_check, CheckState.NORMAL);
        }
        // Markers are kept while COUPON is active. couponInfo itself is always dropped, so callers
        // reset the type first, as clearCoupon does.
        if (discountType != DiscountType.COUPON && ListUtils.isNotEmpty(couponList)) {
            for (TicketCouponModel couponModel : couponList) {
                couponModel.isSelected = "";
            }
        }
        couponInfo = null;
    }

    private String getDiscountTypeName(DiscountType type) {
        String name = "";
        // 校验优惠
        if (discountType == type) {
            return name;
        }
        switch (discountType) {
            case COUPON:
                name = getContext().getString(R.string.discount_info);
                break;
            case BENEFIT:
                name = getContext().getString(R.string.activity_credit_application_item32);
                break;
            case MILEAGE_EXCHANGE_MONEY:
                name = getContext().getString(R.string.mileage_ex_money);
                break;
            case ELE_COMPENSATE:
                name = getContext().getString(R.string.ele_compensate);
                break;
            case MORE_PERSON_MIN:
                name = getContext().getString(R.string.more_person_min);

                break;

            case COUPON_CODE:
                name = getContext().getString(R.string.discount_code);
                break;
        }
        return name;
    }

    private void confirmDiscountChange(ActionCallback callback, DiscountType type) {
        // Cancel does nothing, so the new choice is dropped and the held one stays.
        if (hasConflictingDiscount(type)) {
            DialogUtils.showConfirmMessage(activity,
                    getContext().getString(R.string.ticket_confirm_choose_confirm),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void onConfirm() {
                            callback.onAction();
                        }
                    });
        } else {
            callback.onAction();
        }
    }

    private boolean hasConflictingDiscount(DiscountType newType) {
        // && binds tighter than ||: a prompt is needed when a different exclusive discount is
        // held, or whenever the member cut is checked. For example, BENEFIT replacing BENEFIT
        // without a member cut applies directly.
        return discountType != newType && discountType != DiscountType.NONE
                || isMemberCutChecked();
    }

    // 已选中其他优惠时先确认是否替换
    private void confirmReplace(DiscountType type, ActionCallback callback) {
        String name = getDiscountTypeName(type);
        if (!StringUtils2.isBlankOrNull(name)) {
            // The message names the discount currently held, which is the one that will be
            // replaced.
            DialogUtils.showConfirmMessage(activity,
                    getContext().getString(R.string.confirm_replace_format, getDiscountTypeName(type)),
                    new DialogConfirmFragment.ConfirmListener() {
                        @Override
                        public void cancel() {
                        }

                        @Override
                        public void onConfirm() {
                            callback.onAction();
                        }
                    });
        } else {
            callback.onAction();
        }
    }

    public void clearMileage() {
        // Resets only the row and the values; discountType is left for the caller.
        setCheckIcon(tv_mileage_exchange_title, CheckState.NORMAL);
        tv_mileage_exchange_info.setText("");
        mileageCount = 0;
        mileageMoney = 0;
    }

    public void setCheckIcon(TextView textView, CheckState checkState) {
        int drawableRight = 0;
        // The tag is reset to false first and set to true only for CHECKED, so it mirrors the
        // icon. The drawable goes in the left slot.
        textView.setTag(false);
        if (checkState == CheckState.NORMAL) {
            drawableRight = R.drawable.image_circle;

        } else if (checkState == CheckState.CHECKED) {
            drawableRight = R.drawable.image_ok;
            textView.setTag(true);
        } else if (checkState == CheckState.DISABLE) {
            drawableRight = R.drawable.ticket_coupon_view;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(drawableRight, 0, 0, 0);
    }

    private void benefitChanged() {
        tv_coupon_select_info.setText("");
    }

    public void setMileageMoneyVisible(boolean isVisible) {
        // Reads this whole view's tag from saveVisibility, not the mileage row's tag. Until
        // saveVisibility runs the tag is null and nothing changes; the row is shown only when the
        // tag is true and isVisible is true.
        Object tag = getTag();
        if (tag != null) {
            if ((boolean) tag && isVisible) {
                rl_mileage_exchange_chose.setVisibility(VISIBLE);
            } else {
                rl_mileage_exchange_chose.setVisibility(GONE);
            }
        }
    }

    private void refreshMileageView(TicketMileageMoneyModel mileageMoneyModel) {//是否是现金里程
        String isMileageMoney = ObjectUtils.toSafeString(mileageMoneyModel.isCashMileage);
        // Only a cash-mileage flag of "1" can show the row. The preferential flag is shown only
        // for preferentialSign "1" under a Chinese locale and is not hidden again here.
        if ("1".equals(isMileageMoney)) {
            if (StringUtils2.contentEquals3(mileageMoneyModel.preferentialSign, "1")) {
                if (EnvUtils.isChineseLocale()) {
                    tv_mileage_coupon_flag.setVisibility(VISIBLE);
                }
            }
            setMileageMoneyVisible(true);
        } else {
            setMileageMoneyVisible(false);
        }
    }

    public void setMileageVisible(boolean isVisible) {
        rl_mileage_exchange_chose.setVisibility(isVisible ? VISIBLE : GONE);
        // The row's tag records the same Boolean for later readers.
        rl_mileage_exchange_chose.setTag(isVisible);
    }

    public void setMileageMoneyData(TicketPriceRespModel priceRespModel) {
        mileageMoneyModel = new TicketMileageMoneyModel(priceRespModel.isCashMileage
                , priceRespModel.cashPercent, priceRespModel.ratioMileage
                , priceRespModel.preferentialSign);
        // The hint includes the mileage ratio only when the response asks for the unit; otherwise
        // it is empty.
        if (priceRespModel.isShowMileageUnit()) {
            tv_mileage_exchange_info.setHint(getContext().getString(
                    R.string.str_mileage_tips, priceRespModel.ratioMileage));
        } else {
            tv_mileage_exchange_info.setHint("");
        }
        refreshMileageView(mileageMoneyModel);
    }

    private boolean isMileageInsufficient() {
        Intent intent = activity.getIntent();
        String tripType = intent.getExtras().getString("tripType", "");
        int matcher = 2;
        if ("1".equals(tripType)) matcher = 1;
        // Requires segments × 100 × factor mileage, where the factor is 1 for trip type "1" and 2
        // otherwise. For example, 2 segments on type "1" need 200, so a balance of "150" is
        // insufficient. Any exception, such as unparsable mileage, also counts as insufficient.
        try {
            UserInfo user = UserSession.getUserInfo();
            int count = activity.getFlightSegmentCount();
            if (Long.parseLong(user.getMileage()) >= count * 100 * matcher) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return true;
        }
    }

    public void setTicketZjDescModel(TicketZjDescModel ticketZjDescModel) {
        this.ticketZjDescModel = ticketZjDescModel;
    }

    public TicketZjDescModel getTicketZjDescModel() {
        return ticketZjDescModel;
    }

    public void setVisibleZone(boolean visible) {
        // Uses the tag from saveVisibility; without it the call does nothing. Hiding also drops
        // every selection and refreshes the total through clearMemberCutSelection.
        Object tag = getTag();
        if (tag != null) {
            if ((boolean) tag && visible) {
                this.setVisibility(VISIBLE);
            } else {
                clearMemberCutSelection(false);
                this.setVisibility(GONE);
            }
        }
    }

    public void clearMemberCutSelection(boolean isKeepState) {
        // The argument is passed as needUpdate, so true keeps the member-cut icon as it was. All
        // exclusive rows are then cleared and the total refreshed.
        setMemberCutData(isKeepState);
        discountType = DiscountType.NONE;
        clearOtherSelections();
        activity.updatePayTotal();
    }

    public void saveVisibility() {
        // Stores the current visibility as a Boolean tag on this view, which setVisibleZone and
        // setMileageMoneyVisible later test.
        this.setTag(getVisibility() == VISIBLE);
    }

    public void setMorePersonText(String more1, String more2) {
        tv_moreperson_title.setText(more1);
        // The info text is shown only while the multi-person cut is the active type.
        if (hasMorePerson()) {
            tv_moreperson_info.setText(more2);
        } else {
            tv_moreperson_info.setText("");
        }
    }

    public void hideEleCompensateIfEmpty() {
        // Acts only on a visible row, hiding it when the compensation price is zero or below; a
        // hidden row is never shown here.
        if (rl_ele_compensate_chose.getVisibility() == View.VISIBLE) {
            int money = activity.getEvPriceValue();
            rl_ele_compensate_chose.setVisibility(money > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public TicketCouponButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // Style-attribute form; it ends in the same initView as the XML constructor.
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public String buildDiscountSummary() {
        // Items are added in a fixed order and each gets the category prefix at its position. If
        // any step throws, for example when there are more items than prefixes, the text built so
        // far is returned.
        StringBuilder name = new StringBuilder();
        try {
            List<String> nameList = new ArrayList<>();
            if (hasCoupon()) {
                TicketCouponModel couponInfo = getSelectCouponInfo();
                if (couponInfo != null) {
                    nameList.add("优惠券/促销代码-" + couponInfo.couponType);
                }
            }
            if (isMemberCutChecked()) { // 选中了会员直减
                List<TicketMemberCutModel> memberCutList = getMemberCutDetail();
                if (ListUtils.isNotEmpty(memberCutList)) {
                    String memberCutName = getMemberCutTitle();
                    int memberCutMoney = 0;
                    for (TicketMemberCutModel cutModel : memberCutList) {
                        memberCutMoney += cutModel.getPrice();
                    }
                    nameList.add(memberCutName + "-" + memberCutMoney);
                }
            }
            if (hasBenefit()) {
                // getSelectCouponBenefitInfo prefers a coupon, but hasCoupon was checked first, so
                // this normally returns the benefit.
                TicketCouponModel benefitInfo = getSelectCouponBenefitInfo();
                nameList.add(benefitInfo.couponCode + "-" + benefitInfo.couponAmount);
            }
            if (hasMileage()) {
                int[] mileageInfo = getMileageMoneyInfo();
                nameList.add("里程抵扣现金-" + mileageInfo[1]);
            }
            if (hasMorePerson()) {
                nameList.add(getMoreCouponName() + tv_moreperson_info.getText().toString());
            }
            if (hasEleCompensate()) {
                int compensateMoney = getSelectOneEleMoney();
                nameList.add("电子补偿券-" + compensateMoney);
            }
            if (ListUtils.isNotEmpty(nameList)) {
                for (int i = 0; i < nameList.size(); i++) {
                    String showName = nameList.get(i);
                    name.append(AnalyticsTracker.categoryPrefixes[i] + showName);
                }
            }
        } catch (Exception e) {
            return name.toString();
        }
        return name.toString();
    }

    public void restoreSelections(List<BenefitCardModel> cardModels, List<TicketCouponModel> modelList, boolean isKeepState) {
        // Replaces both lists, clears the coupon text, refreshes the badge, clears the benefit
        // choice, rebuilds the member cut, reselects multi-person when eligible, and refreshes the
        // total. discountType is not reset here.
        benefitCardList = cardModels;
        couponList = modelList;
        benefitChanged();
        refreshCouponView();
        clearBenefitSelection();
        setMemberCutData(isKeepState);
        refreshMorePerson();
        activity.updatePayTotal();
    }

    /**
     * Snapshot taken by setChoicesHidden, indexed in order: coupon row, benefit row, mileage row.
     */
    private int[] savedVisibilities = null; // 保留优惠券和权益卡的隐藏显示状态

    @Override
    public void onCodeSelected(TicketCouponCodeModel codeModel) {
        if (codeModel == null) { // 选择不使用清空
            // Tracking and text clearing happen only when a code was held. The stored code is
            // dropped before clearCouponCodeSelection, and the type is reset only if a code was
            // the active discount.
            if (couponCodeInfo != null) {
                benefitChanged();
                String name = "A::促销代码_B::" + couponCodeInfo.couponcode + "_C::不使用";
                ToastUtils2.trackFlightDetailPreferentialResult2Click(activity, name);
            }
            couponCodeInfo = codeModel;
            if (hasCouponCode()) {
                discountType = DiscountType.NONE;
                clearCouponCodeSelection();
            }
            activity.updatePayTotal();
        } else {
            // A new code may conflict with another discount or the member cut, so it waits for
            // confirmDiscountChange.
            confirmDiscountChange(() -> applyCouponCodeDeferred(codeModel),
                    DiscountType.COUPON_CODE);
        }
    }

}
