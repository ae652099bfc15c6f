/*
 * A constraint-layout view that lets the user choose one coupon for a date change. setCoupons
 * stores the list, and the hint text shows how many coupons are usable. A tap on the selector
 * opens DialogExtraPackageCouponFragment with the current pick pre-marked. The dialog's answer
 * comes back through onCouponChosen, which stores it, redraws the text and notifies the
 * CouponListener. Callers read the pick with hasSelectedCoupon and getCouponMode.
 */
package com.zalnolia.talrarix.common.widget.changedate;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.dialogfragment.extra_package.DialogExtraPackageCouponFragment;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.widget.constraintlayout.BaseConstraintLayout;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 改签选择优惠券板块
 */

public class ChangeDateCouponView extends BaseConstraintLayout {
    @BindView(R.id.tv_change_date_coupon_content)
    TextView tv_change_date_coupon_content;
    @BindView(R.id.tv_change_date_coupon_selector)
    TextView tv_change_date_coupon_selector;


    /**
     * Null until setCoupons runs; setCoupons swaps a null argument for an empty list.
     */
    private List<CouponServiceUseableModel> coupons;
    private CouponServiceUseableModel selectedCoupon;//已选好的优惠券


    /**
     * Optional; when it is absent, the empty-list case falls back to a toast and change notices
     * are dropped.
     */
    private CouponListener listener;

    /**
     * Calls refreshCouponText, which uses the bound text views, so the base constructor must
     * already have inflated getLayoutID and bound them; with coupons still null this draws the
     * grey placeholder.
     */
    public ChangeDateCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshCouponText();
    }

    public ChangeDateCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        refreshCouponText();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.view_change_date_coupon_selector;
    }

    /**
     * Dialog callback: a null pick clears the selection and restores the hint text. A listener is
     * told of every pick, including a null one.
     */
    private void onCouponChosen(CouponServiceUseableModel couponMode) {
        selectedCoupon = couponMode;
        if (couponMode != null) {
            showSelectedCoupon();
        } else {
            refreshCouponText();
        }
        if (listener != null) {
            listener.onCouponChanged();
        }
    }

    /**
     * @return 是否选择了优惠券
     */
    public boolean hasSelectedCoupon() {
        return selectedCoupon != null;
    }

    /**
     * 界面显示选择后的优惠券
     */
    public void showSelectedCoupon() {
        // Requires selectedCoupon to be non-null; it shows the coupon type in the collect_title
        // color with no background.
        tv_change_date_coupon_content.setSelected(true);
        tv_change_date_coupon_selector.setSelected(true);
        tv_change_date_coupon_content.setText(selectedCoupon.couponType);
        tv_change_date_coupon_content.setBackground(null);
        tv_change_date_coupon_content.setTextColor(ContextCompat.getColor(getContext(), R.color.collect_title));
    }

    /**
     * When a coupon is already chosen, its display is kept and the count hint is not redrawn.
     */
    public void setCoupons(List<CouponServiceUseableModel> coupons, boolean showPreviewDialogDirectly) {
        this.coupons = coupons;
        if (coupons == null) {
            this.coupons = new ArrayList<>();
        }
        if (!hasSelectedCoupon()) {
            refreshCouponText();
        }
        // On an empty list the toast is shown here directly and the listener is not consulted,
        // unlike openCouponPicker.
        if (showPreviewDialogDirectly) {
            if (this.coupons.size() == 0) {
                ToastUtils.showTextToast(getContext().getString(R.string.change_date_coupon_tip_1));
                return;
            }
            openCouponPicker();
        }
    }


    /**
     * With no coupons, the listener's onNoUsableCoupons(true) is called instead of the toast when
     * a listener is set.
     */
    public void openCouponPicker() {
        if (coupons == null || coupons.size() == 0) {
            if (listener != null) {
                listener.onNoUsableCoupons(true);
            } else {
                ToastUtils.showTextToast(getContext().getString(R.string.change_date_coupon_tip_1));
            }
            return;
        }
        // Requires the view's context to be an AppCompatActivity. The preselected index is -1 when
        // nothing is chosen, and also when the chosen coupon is not in the current list, since
        // indexOf returns -1 then.
        DialogExtraPackageCouponFragment.show(
                (AppCompatActivity) getContext(),
                coupons,
                selectedCoupon == null ? -1 : coupons.indexOf(selectedCoupon),
                ChangeDateCouponView.this::onCouponChosen);
    }


    /**
     * 提示优惠券选中文字
     */
    public void refreshCouponText() {
        tv_change_date_coupon_content.setSelected(false);
        tv_change_date_coupon_selector.setSelected(false);
        int validCouponSize = 0;
        if (coupons == null || coupons.size() == 0) {
            this.tv_change_date_coupon_content.setText(getContext().getString(R.string.change_date_coupon_tip_0));
            this.tv_change_date_coupon_content.setBackground(null);
            this.tv_change_date_coupon_content.setTextColor(ContextCompat.getColor(getContext(), R.color.line_gray));
        } else {
            // Counts the coupons whose cannotUseFlag is false; with three coupons of which one is
            // flagged, validCouponSize is 2 and the text reads "2 " followed by the
            // change_date_coupon_tip_2 string.
            for (int i = 0; i < coupons.size(); i++) {
                if (!coupons.get(i).cannotUseFlag) {
                    validCouponSize++;
                }
            }
            // A list made up only of flagged coupons is drawn exactly like an empty list.
            if (validCouponSize == 0) {
                this.tv_change_date_coupon_content.setText(getContext().getString(R.string.change_date_coupon_tip_0));
                this.tv_change_date_coupon_content.setBackground(null);
                this.tv_change_date_coupon_content.setTextColor(ContextCompat.getColor(getContext(), R.color.line_gray));
            } else {
                this.tv_change_date_coupon_content.setBackgroundResource(R.drawable.bg_circle_vice);
                this.tv_change_date_coupon_content.setText(validCouponSize + " " + getContext().getString(R.string.change_date_coupon_tip_2));
                this.tv_change_date_coupon_content.setTextColor(Color.WHITE);
            }
        }
    }


    public CouponServiceUseableModel getCouponMode() {
        return selectedCoupon;
    }

    /**
     * The switch has a single case, so every click routed here opens the picker.
     */
    @OnClick(R.id.tv_change_date_coupon_selector)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_date_coupon_selector:
                openCouponPicker();
                break;
        }
    }


    public void setChangeDateCouponListeners(CouponListener listener) {
        this.listener = listener;
    }


    /**
     * onNoUsableCoupons is called with true when there are no coupons to pick; onCouponChanged
     * fires after each dialog choice.
     */
    public interface CouponListener {

        void onNoUsableCoupons(boolean showToast);

        void onCouponChanged();
    }
}
