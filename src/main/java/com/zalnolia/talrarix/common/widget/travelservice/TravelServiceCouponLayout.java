/*
 * Shows two selectors that exclude each other: one for a plain coupon and one for a coupon taken
 * from a benefit card. Each change is reported to a listener. Callers first pass the activity, the
 * lists and the listener through setCouponData or setBenefitAndCouponData. The latter also builds
 * mileage-mode lists that hold only coupons whose additionalServiceTimeFlag is set. The mileagePay
 * flag decides which pair of lists the rows summarise and the pickers offer. Picking one kind
 * while the other is held asks for confirmation and then drops the other. Each state change ends
 * in refreshViews, which redraws both rows and the check icons.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.common.dialogfragment.DialogBenefitFragment;
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogExtraPackageCouponFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import listener.CardChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 优惠券（权益卡）选择布局
 */
@NBSInstrumented
public class TravelServiceCouponLayout extends ConstraintLayout {
    /**
     * Bound by ButterKnife.bind in the constructor. tv_coupon_t is the title row that the
     * setLayoutTitle methods restyle.
     */
    @BindView(R.id.tv_coupon_t)
    TextView tv_coupon_t;
    @BindView(R.id.rl_coupon_chose)
    RelativeLayout rl_coupon_chose;
    @BindView(R.id.rl_card_benefit)
    RelativeLayout rl_card_benefit;
    @BindView(R.id.tv_coupon_select_info)
    TextView tv_coupon_select_info;
    /**
     * tv_coupon_check and tv_card_benefit carry only a left drawable, which updateCheckedImages
     * switches to mark the row that holds a selection.
     */
    @BindView(R.id.tv_coupon_check)
    TextView tv_coupon_check;

    @BindView(R.id.tv_card_benefit)
    TextView tv_card_benefit;
    @BindView(R.id.tv_card_benefit_content)
    TextView tv_card_benefit_content;

    /**
     * The two selections. getSelectedCoupon prefers selectedCoupon when both are set. The picker
     * paths clear one only after the user confirms switching.
     */
    private CouponServiceUseableModel selectedCoupon;
    private CouponServiceUseableModel selectedBenefitCoupon;

    /**
     * Host for the confirm and picker dialogs. It is null until a data setter runs, and the coupon
     * row then shows a toast instead of opening its picker.
     */
    private AppCompatActivity activity;
    private CouponLayoutListener listener;
    /**
     * Compared with "SF_CHECK_IN" in onClick to decide whether a row click is also sent as an
     * analytics event.
     */
    private String sourceFlag;

    /**
     * showCheckedImage turns the row drawables on or off. showBenefitCard, when false, skips
     * redrawing the benefit row.
     */
    private boolean showCheckedImage = true;
    private boolean showBenefitCard = true;
    /**
     * When true, getRealCouponList and getRealBenefitList return the mileage lists instead of the
     * full ones.
     */
    private boolean mileagePay = false;
    /**
     * These start empty, not null. The data setters replace them with the caller's lists by
     * reference, and reset() calls clear() on each of the four that is non-null.
     */
    private List<CouponServiceUseableModel> couponList = new ArrayList<>();
    private List<CouponServiceUseableModel> mileageCouponList = new ArrayList<>();
    private List<BenefitCardServiceModel> benefitCardList = new ArrayList<>();
    private List<BenefitCardServiceModel> mileageBenefitCardList = new ArrayList<>();

    public TravelServiceCouponLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TravelServiceCouponLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the row layout straight into this ConstraintLayout (attach is true), so the
        // bound ids are found among its children.
        LayoutInflater.from(context).inflate(2131560568, this, true);
        // Must follow inflation, because the generated binding throws if a required id is missing.
        ButterKnife.bind(this);
    }

    private void setListener(CouponLayoutListener listener) {
        this.listener = listener;
    }

    /**
     * Null-safe, so state changes made before a data setter supplies a listener are not reported.
     */
    private void notifyListener() {
        if (listener != null) listener.onChange();
    }

    /**
     * Called from the coupon picker. If a benefit-card coupon is held and a non-null coupon is
     * chosen, a confirmation is shown first. Confirm drops the benefit selection and keeps the new
     * coupon; cancel leaves both as they were. A null choice, or one made with no benefit
     * selection, is applied at once, so choosing null clears the plain selection.
     */
    private void selectCoupon(final CouponServiceUseableModel coupon) {
        if (selectedBenefitCoupon != null && coupon != null) {
            String string = getContext().getString(2131824736,
                    getContext().getString(2131821987));
            DialogUtils.showConfirmMessage(activity, string, new DialogConfirmFragment.ConfirmListener() {
                @Override
                public void onConfirm() {
                    selectedBenefitCoupon = null;
                    selectedCoupon = coupon;
                    refreshViews();
                    notifyListener();
                }

                @Override
                public void cancel() {
                }
            });
        } else {
            selectedCoupon = coupon;
            refreshViews();
            notifyListener();
        }
    }

    private void refreshBenefitView() {
        CouponServiceUseableModel model = selectedBenefitCoupon;
        bindSelectView(tv_card_benefit_content, getRealBenefitList(), model);
    }

    private void refreshCouponView() {
        bindSelectView(tv_coupon_select_info, getRealCouponList(), selectedCoupon);
    }

    /**
     * Draws one of three states. An empty or null list gives blank text with a hint. A list with
     * no selection gives a count badge; for example, 3 coupons show "3" plus a suffix string at
     * 10sp with a background and 5dp by 2dp padding. A selection shows its couponType at 13sp. The
     * list is raw because both coupon and benefit-card lists are passed in, and only its size is
     * read.
     */
    private void bindSelectView(TextView viewText, List list, CouponServiceUseableModel model) {
        boolean listIsNotEmpty = ListUtils.isNotEmpty(list);
        if (!listIsNotEmpty) { //列表为空
            viewText.setText("");
            viewText.setHint(getContext().getString(2131823191));
            viewText.setTextSize(13);
            viewText.setBackgroundResource(R.color.transparent);
            viewText.setTextColor(ContextCompat.getColor(getContext(), 2131100024));
            viewText.setPadding(0, 0, 0, 0);
        } else if (listIsNotEmpty && model == null) { // 列表不为空，没有选取优惠券
            viewText.setText(list.size() + getContext().getString(2131821657));
            viewText.setHint("");
            viewText.setTextSize(10);
            viewText.setBackgroundResource(2131231058);
            viewText.setTextColor(ContextCompat.getColor(getContext(), 2131100298));
            int dip5 = DensityUtils2.dp2px(getContext(), 5);
            int dip2 = DensityUtils2.dp2px(getContext(), 2);
            viewText.setPadding(dip5, dip2, dip5, dip2);
        } else if (listIsNotEmpty && model != null) { //列表不为空，已经选取优惠券，则显示选择类型
            // Shows the chosen coupon's type, not its count, once a selection exists.
            viewText.setText(model.couponType);
            viewText.setHint("");
            viewText.setTextSize(13);
            viewText.setBackgroundResource(R.color.transparent);
            viewText.setTextColor(ContextCompat.getColor(getContext(), 2131100243));
            int dip5 = DensityUtils2.dp2px(getContext(), 5);
            int dip2 = DensityUtils2.dp2px(getContext(), 2);
            viewText.setPadding(dip5, dip2, dip5, dip2);
        }
    }

    /**
     * The benefit row is left as it is while hidden by setShowBenefitCard(false), but the check
     * icons are always updated.
     */
    private void refreshViews() {
        refreshCouponView();
        if (showBenefitCard) {
            refreshBenefitView();
        }
        updateCheckedImages();
    }

    /**
     * Both pickers, the row summaries and the coupon picker's index lookup go through these two
     * getters, so they switch together with mileagePay.
     */
    private List<BenefitCardServiceModel> getRealBenefitList() {
        return mileagePay ? mileageBenefitCardList : benefitCardList;
    }

    private List<CouponServiceUseableModel> getRealCouponList() {
        return mileagePay ? mileageCouponList : couponList;
    }

    private void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Drops both selections and empties the lists in place. Because the setters keep caller lists
     * by reference, the caller's own lists are emptied as well. Only the two caller-supplied lists
     * are null-checked, since the mileage lists are never reassigned.
     */
    public void reset() {
        selectedBenefitCoupon = null;
        selectedCoupon = null;
        if (couponList != null) couponList.clear();
        mileageCouponList.clear();
        if (benefitCardList != null) benefitCardList.clear();
        mileageBenefitCardList.clear();
        refreshViews();
        notifyListener();
    }

    /**
     * Unlike reset, keeps all lists, so the rows fall back to their count badges.
     */
    public void clearSelection() {
        selectedBenefitCoupon = null;
        selectedCoupon = null;
        refreshViews();
        notifyListener();
    }

    /**
     * True for either kind of selection.
     */
    public boolean hasSelectedCoupon() {
        return getSelectedCoupon() != null;
    }

    /**
     * Reads the full benefitCardList in both modes. In mileage mode a card counts if its
     * couponMileageList is non-empty, which setBenefitAndCouponData fills; otherwise it counts if
     * its couponList is non-empty. If no card qualifies, the current mode's plain coupon list
     * decides. For example, in mileage mode with no card qualifying but one flagged plain coupon,
     * the result is true.
     */
    public boolean hasAvailableCoupon() {
        if (isMileagePay()) {
            if (ListUtils.isNotEmpty(benefitCardList)) {
                for (BenefitCardServiceModel model : benefitCardList) {
                    if (ListUtils.isNotEmpty(model.couponMileageList)) {
                        return true;
                    }
                }
            }
            return ListUtils.isNotEmpty(mileageCouponList);
        } else {
            if (ListUtils.isNotEmpty(benefitCardList)) {
                for (BenefitCardServiceModel model : benefitCardList) {
                    if (ListUtils.isNotEmpty(model.couponList)) {
                        return true;
                    }
                }
            }
            return ListUtils.isNotEmpty(couponList);
        }
    }

    public boolean isMileagePay() {
        return mileagePay;
    }

    /**
     * The row whose selection is held gets one drawable and the other row gets a second one.
     * selectedCoupon wins if both are set, and with no selection both rows get the second
     * drawable. When icons are turned off, all drawables are removed.
     */
    public void updateCheckedImages() {
        if (showCheckedImage) {
            if (selectedCoupon != null) {
                tv_coupon_check.setCompoundDrawablesWithIntrinsicBounds(2131233444, 0, 0, 0);
                tv_card_benefit.setCompoundDrawablesWithIntrinsicBounds(2131233403, 0, 0, 0);
            } else if (selectedBenefitCoupon != null) {
                tv_coupon_check.setCompoundDrawablesWithIntrinsicBounds(2131233403, 0, 0, 0);
                tv_card_benefit.setCompoundDrawablesWithIntrinsicBounds(2131233444, 0, 0, 0);
            } else {
                tv_coupon_check.setCompoundDrawablesWithIntrinsicBounds(2131233403, 0, 0, 0);
                tv_card_benefit.setCompoundDrawablesWithIntrinsicBounds(2131233403, 0, 0, 0);
            }
        } else {
            tv_coupon_check.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_card_benefit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Stores the list by reference and redraws without notifying the listener. The benefit list
     * and both mileage lists are left unchanged, so mileage mode does not see this list.
     */
    public void setCouponData(AppCompatActivity activity, List<CouponServiceUseableModel> couponList,
                              CouponLayoutListener l) {
        setActivity(activity);
        setListener(l);
        this.couponList = couponList;
        refreshViews();
    }

    /**
     * @param activity       上下文
     * @param benefitCards   权益卡
     * @param couponList     优惠券
     * @param onBenefitChose 选择回调
     */
    public void setBenefitAndCouponData(AppCompatActivity activity, final List<BenefitCardServiceModel> benefitCards,
                                        final List<CouponServiceUseableModel> couponList, CouponLayoutListener onBenefitChose) {
        // Both lists are stored by reference, so later changes by the caller show up here on the
        // next redraw.
        setActivity(activity);
        setListener(onBenefitChose);
        this.benefitCardList = benefitCards;
        this.couponList = couponList;
        // Each card whose couponList has at least one flagged coupon gets those coupons written
        // into its couponMileageList, which changes the caller's card object, and the card is
        // added. For example, a card with A flagged and B unflagged ends up with couponMileageList
        // [A]. Cards with no flagged coupon are left out and keep their old couponMileageList.
        mileageBenefitCardList.clear();
        if (benefitCardList != null && !benefitCardList.isEmpty()) {
            for (BenefitCardServiceModel cardModel : benefitCardList) {
                List<CouponServiceUseableModel> list = new ArrayList<>();
                if (cardModel.couponList != null && !cardModel.couponList.isEmpty()) {
                    for (CouponServiceUseableModel coupon : cardModel.couponList) {
                        if (coupon.additionalServiceTimeFlag) list.add(coupon);
                    }
                }
                if (!list.isEmpty()) {
                    cardModel.couponMileageList = list;
                    mileageBenefitCardList.add(cardModel);
                }
            }
        }
        // Rebuilt from the flagged plain coupons. The redraw that follows does not notify the
        // listener.
        mileageCouponList.clear();
        if (couponList != null && !couponList.isEmpty()) {
            for (CouponServiceUseableModel coupon : couponList) {
                if (coupon.additionalServiceTimeFlag) mileageCouponList.add(coupon);
            }
        }
        refreshViews();
    }

    @Nullable
    public CouponServiceUseableModel getSelectedCoupon() {
        // Gives the plain coupon priority if both selections are set, which setSelectCouponModel
        // can cause.
        if (selectedCoupon != null) return selectedCoupon;
        if (selectedBenefitCoupon != null) return selectedBenefitCoupon;
        return null;
    }

    /**
     * Both rows share this handler and branch on the clicked id.
     */
    @OnClick({R.id.rl_coupon_chose, R.id.rl_card_benefit})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The benefit row opens the card picker with the mode flag, the current mode's list and
        // the current benefit selection. An empty list gives a toast instead.
        if (view.getId() == R.id.rl_card_benefit) {
            if (Objects.equals(sourceFlag, "SF_CHECK_IN"))
                AnalyticsUtils.trackEventSimple("CheckIn_Click", "ConfirmSeatPage", "ConfirmSeatPage_Click", "权益卡");
            if (ListUtils.isNotEmpty(getRealBenefitList())) {
                DialogBenefitFragment.show(activity, mileagePay, getRealBenefitList(), selectedBenefitCoupon, new DialogBenefitFragment.OnBenefitSelectListener() {
                    @Override
                    public void onNeedAuth() {
                        // The picker's need-auth event is forwarded as onBenefitChanged, with no
                        // change to either selection.
                        if (listener != null) listener.onBenefitChanged();
                    }

                    @Override
                    public void onCouponSelected(final CouponServiceUseableModel coupon) {
                        // Mirrors selectCoupon. Holding a plain coupon and picking a non-null card
                        // coupon asks first, and on confirm swaps the selection. Otherwise the
                        // pick, even null, replaces the benefit selection at once.
                        if (selectedCoupon != null && coupon != null) {
                            String string = getContext().getString(2131824739);
                            DialogUtils.showConfirmMessage(activity, string, new DialogConfirmFragment.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    selectedBenefitCoupon = coupon;
                                    selectedCoupon = null;
                                    refreshViews();
                                    notifyListener();
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                        } else {
                            selectedBenefitCoupon = coupon;
                            refreshViews();
                            notifyListener();
                        }
                    }
                });
            } else {
                ToastUtils.showToast(getContext().getString(2131823251));
            }
        } else if (view.getId() == R.id.rl_coupon_chose) {
            if (Objects.equals(sourceFlag, "SF_CHECK_IN"))
                AnalyticsUtils.trackEventSimple("CheckIn_Click", "ConfirmSeatPage", "ConfirmSeatPage_Click", "优惠券");
            if (ListUtils.isNotEmpty(getRealCouponList())) {
                if (activity != null) {
                    // indexOf gives -1 when the held coupon is absent from the current mode's
                    // list, for example after switching to mileage mode, so the picker then opens
                    // with nothing marked.
                    int selectIndex = selectedCoupon == null ? -1 : getRealCouponList().indexOf(selectedCoupon);
                    DialogExtraPackageCouponFragment.show(activity, getRealCouponList(),
                            selectIndex, coupon -> selectCoupon(coupon));
                } else {
                    ToastUtils.showToast(getContext().getString(2131823251));
                }
            } else {
                ToastUtils.showToast(getContext().getString(2131823251));
            }
        }
        // Pairs with the enter call at the top. Each branch, toasts included, falls through to
        // here.
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setLayoutTitle(@StringRes int textRes) {
        tv_coupon_t.setText(textRes);
    }

    public void setLayoutTitle(CharSequence text) {
        tv_coupon_t.setText(text);
    }

    public void setLayoutTitleSize(float size) {
        tv_coupon_t.setTextSize(size);
    }

    /**
     * Passing a null family applies the style flag to the default typeface.
     */
    public void setLayoutTitleTypeface(int typeface) {
        tv_coupon_t.setTypeface(null, typeface);
    }

    /**
     * Switching mode keeps both selections and only redraws and notifies.
     */
    public void setMileagePay(boolean mileagePay) {
        this.mileagePay = mileagePay;
        refreshViews();
        notifyListener();
    }

    /**
     * Sets the plain coupon directly without the confirmation step and leaves
     * selectedBenefitCoupon untouched.
     */
    public void setSelectCouponModel(CouponServiceUseableModel selectCouponModel) {
        selectedCoupon = selectCouponModel;
        refreshViews();
        notifyListener();
    }

    /**
     * Only changes visibility and the flag, with no redraw. A benefit row shown again keeps
     * whatever text it had before it was hidden.
     */
    public void setShowBenefitCard(boolean showBenefitCard) {
        this.showBenefitCard = showBenefitCard;
        if (!showBenefitCard) {
            rl_card_benefit.setVisibility(View.GONE);
        } else {
            rl_card_benefit.setVisibility(View.VISIBLE);
        }
    }

    public void setShowCouponItemCheckedImage(boolean show) {
        this.showCheckedImage = show;
        updateCheckedImages();
    }

    public void setSourceFlag(String sourceFlag) {
        this.sourceFlag = sourceFlag;
    }

    /**
     * onChange, inherited, fires on each selection, reset or mode change. onBenefitChanged fires
     * when the card picker reports that it needs authorisation.
     */
    public interface CouponLayoutListener extends CardChangeListener {
        void onBenefitChanged();
    }
}
