/*
 * Shows a bottom sheet of benefit cards and lets the user pick a coupon from one of them. show
 * stores the mileage flag, the card list and the current coupon in the arguments. bindContent
 * reads them back, sizes the sheet from the card count, builds the list and sets up the
 * BottomSheetBehavior. Tapping a card that needs authorization reports onNeedAuth and closes.
 * Tapping any other card hides this dialog and opens the coupon picker with that card's coupons,
 * passing notifySelected as the pick callback and a dismiss listener that shows this dialog again.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.adapter.DialogBenefitAdapter;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogExtraPackageCouponFragment;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.model.coupon.BenefitCardServiceModel;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class DialogBenefitFragment extends BaseDialogFragment {
    /**
     * Height of one card row, 130dp converted to pixels; the sheet heights are multiples of it
     * plus PEEK_PADDING (55dp).
     */
    private static final int ITEM_HEIGHT = DensityUtils2.dp(130);
    private static final int PEEK_PADDING = DensityUtils2.dp(55);

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.rl_bottom_sheet)
    RelativeLayout rl_bottom_sheet;

    // 展开后的面板高度
    protected int expandedHeight = 0;

    // 初始化高度
    protected int peekHeight = 0;

    /**
     * Decides whether a card's mileage coupons or its normal coupons are offered; it is also
     * handed to the adapter.
     */
    private boolean mileagePay;
    private DialogBenefitAdapter adapter;
    private List<BenefitCardServiceModel> couponList;
    private OnBenefitSelectListener listener;
    /**
     * The coupon chosen before the dialog opened, used only to preselect its index in the picker.
     */
    private CouponServiceUseableModel selectedCoupon;

    /**
     * Created in initBottomSheet and forced back to collapsed whenever it reaches the hidden
     * state.
     */
    protected BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;

    private int bottomOffset = 0;

    private void initRecyclerView() {
        // Worked example: with 5 cards, the expanded height is min(screen height minus top bar, 5
        // × 130dp + 55dp) and the peek is 2.5 × 130dp + 55dp, about 380dp. With 2 or fewer cards,
        // or a null list, both heights are that same 380dp.
        if (couponList != null && couponList.size() > 2) {
            int maxHeight = DeviceUtils.getScreenHeight(hostActivity) - DeviceUtils.getTopBarHeight();
            expandedHeight = Math.min(maxHeight, couponList.size() * ITEM_HEIGHT + PEEK_PADDING);
            peekHeight = (int) (ITEM_HEIGHT * 2.5 + PEEK_PADDING);
        } else {
            peekHeight = expandedHeight = (int) (ITEM_HEIGHT * 2.5 + PEEK_PADDING);
        }
        //noinspection ConstantConditions
        recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new DialogBenefitAdapter(couponList, mileagePay);
        recycle_view.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the fragment's own adapter, which is the same adapter this
                // listener is set on.
                BenefitCardServiceModel benefitCard = (BenefitCardServiceModel) DialogBenefitFragment.this.adapter.getItem(position);
                // Cards that need authorization skip the coupon picker entirely. The listener, if
                // set, is called before dismiss.
                if (benefitCard.isNeedAuth()) {
                    if (listener != null) {
                        listener.onNeedAuth();
                    }
                    dismiss();
                } else {
                    // The dialog is hidden rather than dismissed, so it stays alive behind the
                    // picker and the picker's dismiss listener can show it again.
                    getDialog().hide();
                    // mileagePay picks which of the card's two coupon lists is offered.
                    List<CouponServiceUseableModel> selcetCoupon = mileagePay ? benefitCard.couponMileageList : benefitCard.couponList;
                    // The starting index is -1 when nothing was selected before. Otherwise it is
                    // the saved coupon's indexOf in this card's list, which is also -1 when that
                    // coupon is not in this list.
                    DialogExtraPackageCouponFragment.
                            showWithDismissListener(hostActivity, selcetCoupon, selectedCoupon == null ? -1 : selcetCoupon.indexOf(selectedCoupon),
                                    this::notifySelected, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            getDialog().show();
                                        }
                                    });
                }
            }

            // Runs when the picker reports a coupon. The listener is optional, and this dialog is
            // dismissed either way.
            private void notifySelected(CouponServiceUseableModel couponServiceUseableModel) {
                if (listener != null) {
                    listener.onCouponSelected(couponServiceUseableModel);
                }
                dismiss();
            }


        });
    }

    public static void show(AppCompatActivity activity, boolean mileagePay, List<BenefitCardServiceModel> couponList, CouponServiceUseableModel selectedCoupon, OnBenefitSelectListener listener) {
        DialogBenefitFragment dialogFragment = new DialogBenefitFragment();
        dialogFragment.setOnBenefitSelectListener(listener);
        dialogFragment.setArguments(dialogFragment.createArguments(mileagePay, couponList, selectedCoupon));
        dialogFragment.showIn(activity, DialogBenefitFragment.class.getSimpleName());
    }

    private Bundle createArguments(boolean mileagePay, List<BenefitCardServiceModel> couponList, CouponServiceUseableModel selectedCoupon) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("mileagePay", mileagePay);
        // couponList must be a Serializable List, such as an ArrayList, or this cast throws
        // ClassCastException. A null list passes the cast.
        arguments.putSerializable("couponList", (Serializable) couponList);
        arguments.putSerializable("selected_coupon", selectedCoupon);
        return arguments;
    }


    /**
     * Depends on initRecyclerView having set peekHeight and expandedHeight first, which
     * bindContent does; in the other order both heights would still be 0.
     */
    protected void initBottomSheet() {
        window.setGravity(Gravity.BOTTOM);

        bottomSheetBehavior = BottomSheetBehavior.from(rl_bottom_sheet);
        bottomSheetBehavior.setPeekHeight(peekHeight);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) rl_bottom_sheet.getLayoutParams();
        // Sets the sheet's full height to expandedHeight through its existing layout params.
        layoutParams.height = expandedHeight;

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View panel, int newState) {
                // A swipe down to hidden snaps the sheet back to collapsed, so it cannot be hidden
                // by swiping; closing goes through the close views.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View panel, float slideOffset) {
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_benefit;
    }

    @Override
    protected void bindContent() {
        Bundle arguments = getArguments();
        mileagePay = arguments.getBoolean("mileagePay");
        //noinspection unchecked
        couponList = (List<BenefitCardServiceModel>) arguments.getSerializable("couponList");
        selectedCoupon = (CouponServiceUseableModel) arguments.getSerializable("selected_coupon");
        // The order matters: initRecyclerView computes the heights that initBottomSheet then
        // applies.
        initRecyclerView();
        initBottomSheet();
    }

    public void setOnBenefitSelectListener(OnBenefitSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The close image and the view with id 2131363720 both just dismiss, without calling the
     * listener.
     */
    @OnClick({R.id.img_close, 2131363720})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.img_close:
            case 2131363720:
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    public interface OnBenefitSelectListener {
        void onNeedAuth();

        void onCouponSelected(CouponServiceUseableModel couponServiceUseableModel);
    }
}
