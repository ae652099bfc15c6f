/*
 * Shows a bottom-sheet list of usable coupons and lets the user pick one. It hands the pick, or
 * null on cancel, to an OnCouponSelectedListener. The static show methods pack the list and a
 * preselected index into the arguments. initContent then builds the DialogCouponAdapter from them,
 * and onStart sizes and expands the sheet from the adapter's item count, so it relies on the
 * adapter existing before onStart runs. Confirm and cancel act after a 200 ms delay scheduled
 * through RxTaskHelper, then dismiss the dialog.
 */
package com.zalnolia.talrarix.common.dialogfragment.extra_package;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.bsfragment.BaseBSDialogFragment;
import com.zalnolia.talrarix.common.adapter.DialogCouponAdapter;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.model.coupon.CouponServiceUseableModel;
import com.zalnolia.talrarix.personcenter.coupon.activity.CouponDetailsActivity;

import app.network.rx.RxTaskHelper;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class DialogExtraPackageCouponFragment extends BaseBSDialogFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_coupon_dialog_confirm)
    TextView tv_coupon_dialog_confirm;

    private DialogCouponAdapter couponAdapter;
    private OnCouponSelectedListener selectListener;

    /**
     * The list is stored with putSerializable, so the caller's List implementation must be
     * Serializable or the cast throws ClassCastException. An index of -1 means no coupon is
     * preselected.
     */
    public static void show(AppCompatActivity activity, List<CouponServiceUseableModel> list, int selectedIndex, OnCouponSelectedListener listener) {
        DialogExtraPackageCouponFragment dialogFragment = new DialogExtraPackageCouponFragment();
        dialogFragment.setSelectListener(listener);
        Bundle arguments = new Bundle();
        arguments.putSerializable("list", (Serializable) list);
        arguments.putInt("selectIndex", selectedIndex);
        dialogFragment.setArguments(arguments);
        dialogFragment.showDialog(activity, DialogExtraPackageCouponFragment.class.getSimpleName());
    }

    /**
     * Same as show, but also registers a dismiss listener through the base class before the dialog
     * is shown.
     */
    public static void showWithDismissListener(AppCompatActivity activity, List<CouponServiceUseableModel> list, int selectedIndex, OnCouponSelectedListener listener, DialogInterface.OnDismissListener onDismissListener) {
        DialogExtraPackageCouponFragment dialogFragment = new DialogExtraPackageCouponFragment();
        dialogFragment.setSelectListener(listener);
        Bundle arguments = new Bundle();
        arguments.putSerializable("list", (Serializable) list);
        arguments.putInt("selectIndex", selectedIndex);
        dialogFragment.setArguments(arguments);
        dialogFragment.setDismissListener(onDismissListener);
        dialogFragment.showDialog(activity, DialogExtraPackageCouponFragment.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return 2131559135;
    }

    @Override
    protected void initContent() {
        initRecycler();
    }

    private void initRecycler() {
        // Reads back the list stored by show. The unchecked cast relies on that key holding a List
        // of CouponServiceUseableModel.
        List<CouponServiceUseableModel> couponList = (List<CouponServiceUseableModel>) getArguments().getSerializable("list");
        recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
        couponAdapter = new DialogCouponAdapter(hostActivity, couponList);
        recycle_view.setAdapter(couponAdapter);
        int selectedPosition = getArguments().getInt("selectIndex");
        // Confirm is enabled here only when a coupon was preselected. Otherwise it keeps its state
        // from the layout until onItemClick enables it.
        if (selectedPosition != -1) {
            tv_coupon_dialog_confirm.setEnabled(true);
        }
        // The index is passed on even when it is -1, so the adapter starts with no selection,
        // which the confirm branch of onClick checks for.
        couponAdapter.setSelectedPosition(selectedPosition);
        couponAdapter.setOnItemClickListener(this);
        // Only the description child view is handled; it opens the detail page of the tapped
        // coupon.
        couponAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
    }



    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_coupon_description:
                CouponDetailsActivity.start(getContext(), couponAdapter.getItem(position).convertCouponModel(), 1);
                break;
        }
    }

    public void setSelectListener(OnCouponSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    @OnClick({R.id.iv_close, R.id.tv_coupon_dialog_cancel, R.id.tv_coupon_dialog_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Close dismisses at once with no callback. Cancel reports null and confirm reports the
        // selected coupon, each after 200 ms.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_coupon_dialog_cancel:
                RxTaskHelper.subscribeAfterMillis(this, 200, this::onDelayedCancel);
                break;
            case R.id.tv_coupon_dialog_confirm:
                int selectedPosition = couponAdapter.getSelectedPosition();
                // With nothing selected, the user is told to pick a coupon and the dialog stays
                // open.
                if (-1 == selectedPosition) {
                    ToastUtils.showStringResToast(R.string.msg_please_select_coupon);
                } else
                    RxTaskHelper.subscribeAfterMillis(this, 200, this::onDelayedConfirm);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The Long from the timer is unused. The null sent to the listener tells it that no coupon was
     * chosen.
     */
    private void onDelayedCancel(Long l) throws Exception {
        if (selectListener != null) {
            selectListener.onCouponSelected(null);
        }
        dismiss();
    }

    /**
     * The selection is read when the delay expires, not at click time, so a selection changed
     * within the 200 ms window is the one reported.
     */
    private void onDelayedConfirm(Long l) throws Exception {
        if (selectListener != null) {
            selectListener.onCouponSelected(couponAdapter.getItem(couponAdapter.getSelectedPosition()));
        }
        dismiss();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on items flagged cannotUseFlag are ignored, so the selection and the confirm button
        // stay as they were.
        if (!couponAdapter.getItem(position).cannotUseFlag) {
            couponAdapter.setSelectedPosition(position);
            tv_coupon_dialog_confirm.setEnabled(true);
        }
    }

    @Override
    public void onStart() {
        // autoAdjust, peekHeight and sheetHeight are base-class fields, set here before
        // super.onStart is called.
        autoAdjust = false;
        // Example: on a 3x screen, dp2px(110) = 330 and dp2px(20) = 60, so peekHeight is 330*3 +
        // 60 = 1050 px.
        peekHeight = DensityUtils2.dp2px(110.0F) * 3 + DensityUtils2.dp2px(20.0F);
        // sheetHeight is computed only while it is 0, so a restarted dialog keeps its first
        // height. It is the smaller of the screen height minus the top and nav bars, and 130 dp
        // per coupon plus 130 dp. Example: 4 coupons at 3x give 390*4 + 390 = 1950 px, capped by
        // the usable screen.
        if (sheetHeight == 0){
            sheetHeight = Math.min(DeviceUtils.getScreenHeight(hostActivity) - DeviceUtils.getTopBarHeight() - DeviceUtils.getNavBarHeight(hostActivity), DensityUtils2.dp2px(130.0F) * couponAdapter.getItemCount() + DensityUtils2.dp2px(130.0F));
        }
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // design_bottom_sheet is the container BottomSheetDialog places its content in. If it is
        // not found, no height or behavior is applied.
        FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            ((CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams()).height = sheetHeight;
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // The peek height equals the full sheet height, so the collapsed and expanded states
            // show the same size.
            bottomSheetBehavior.setPeekHeight(sheetHeight);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // When the sheet reaches the hidden state, it is set back to collapsed instead
                    // of staying hidden.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        }
        super.onStart();
    }

    /**
     * Receives the chosen coupon, or null when the user cancels.
     */
    public interface OnCouponSelectedListener {
        void onCouponSelected(CouponServiceUseableModel couponServiceUseableModel);
    }
}
