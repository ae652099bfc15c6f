/*
 * Shows a centered dialog confirming that a coupon was added. showSuccessDialog puts the coupon
 * into the arguments and attaches an optional close listener. bindContent reads the coupon back,
 * sizes the window, and fills in a title and a coupon card. onDismiss passes the close on to that
 * listener.
 */
package com.zalnolia.talrarix.personcenter.coupon.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.coupon.CouponModel;
import com.zalnolia.talrarix.personcenter.coupon.adapter.CouponAdapter;

/**
 * 页面名称 领券成功提示对话框
 */
public class CouponAddSuccessFragment extends BaseDialogFragment {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Caller callback run after the dialog closes; when it is null, nothing beyond the base
     * dismissal happens.
     */
    private DialogInterface.OnDismissListener dismissListener2;

    /**
     * The coupon goes under "data", the key bindContent reads back. The listener is set on the
     * instance before show, so it is in place when the dialog first closes.
     */
    public static void showSuccessDialog(FragmentManager fm,CouponModel id,DialogInterface.OnDismissListener dismissListener) {
        CouponAddSuccessFragment dialogFragment = new CouponAddSuccessFragment();
        dialogFragment.setDismissListener2(dismissListener);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", id);
        bundle.putString("style", "alertDialog");
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fm, CouponAddSuccessFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_tip_added_coupon;
    }

    @Override
    protected void bindContent() {
        // With no arguments or no coupon, the method returns before the window is sized or the
        // title is set, leaving the layout as inflated.
        if (getArguments() == null) {
            return;
        }
        CouponModel coupon = getArguments().getParcelable("data");
        if (coupon == null) {
            return;
        }
        // The dialog fills the full width, wraps its height and sits centered, using the window
        // fields inherited from the base dialog class.
        windowAnimation = R.style.T_trans;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        // The coupon name fills the format argument of the title string.
        tvTitle.setText(getString(R.string.ID_1_128, coupon.getCouponName()));
        // Reuses the list adapter's card binding on this dialog's root view, so the card matches a
        // list row; the arguments 1 and false are passed as they stand.
        CouponAdapter.bindCouponCard(RecyclerHolder.fromView(getView()), coupon, 1, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first, so the base dismissal completes before the caller's listener fires.
        super.onDismiss(dialog);
        if (dismissListener2 != null) {
            // The listener receives getDialog(), not the dialog argument passed to this method.
            dismissListener2.onDismiss(getDialog());
        }
    }

    public void setDismissListener2(DialogInterface.OnDismissListener dismissListener2) {
        this.dismissListener2 = dismissListener2;
    }
}
