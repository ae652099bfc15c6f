/*
 * Shows a bottom-sheet dialog that lists the coupons of one benefit card and reports the outcome
 * through OnCouponSelectListener. show() passes the coupon list and student flag in the arguments.
 * bindContent() sizes the sheet, builds the adapter and sets up the sheet. The adapter enables the
 * confirm button through onCouponSelected. Confirm sends the full list and the coupon at the
 * adapter's selectedPosition. The add button clears the selection and, 200 ms later, reports null
 * for both values. Cancel and close clear the selection and send nothing.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketCouponAdapter;

import app.network.rx.RxTaskHelper;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class DialogTicketCouponFragment extends BaseDialogFragment implements TicketCouponAdapter.CouponSelectListener {

    private OnCouponSelectListener listener;
    protected int sheetHeight = 0;
    protected int peekHeight = 0;
    /**
     * Used as the height of one coupon row when sizing the sheet.
     */
    private static final int ITEM_WIDTH = DensityUtils2.dpToPx(110f);
    private static final int EXTRA_HEIGHT = DensityUtils2.dpToPx(55f);
    /**
     * Space kept free below the top bar when the sheet grows to fit many coupons.
     */
    private static final int BOTTOM_MARGIN = DensityUtils2.dpToPx(80f);

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.tv_coupon_dialog_confirm)
    TextView tv_coupon_dialog_confirm;
    @BindView(R.id.rl_bottom_sheet)
    RelativeLayout rl_bottom_sheet;

    protected BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
    private TicketCouponAdapter adapter;

    private void setupRecyclerView() {
        Bundle args = getArguments();
        List<TicketCouponModel> couponList = (List<TicketCouponModel>) args.getSerializable("couponList");

        // With two or fewer coupons, the sheet and the peek are both 110*2.5+55 = 330 dp. With
        // more coupons, e.g. 8, the sheet is 8*110+55 = 935 dp, capped at screen height minus the
        // top bar minus 80 dp. The peek stays at 330 dp.
        if (couponList != null && couponList.size() <= 2) { // 默认高度
            sheetHeight = peekHeight = (int) (ITEM_WIDTH * 2.5 + EXTRA_HEIGHT);
        } else { // 全显示增加高度
            int availableHeight = DeviceUtils.getScreenHeight(hostActivity) - DeviceUtils.getTopBarHeight();
            sheetHeight = Math.min(availableHeight - BOTTOM_MARGIN, couponList.size() * ITEM_WIDTH + EXTRA_HEIGHT);
            peekHeight = (int) (ITEM_WIDTH * 2.5 + EXTRA_HEIGHT);
        }

        recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new TicketCouponAdapter(hostActivity, couponList, this);
        // The student flag from the arguments goes to the adapter's setAdditionalService.
        adapter.setAdditionalService(args.getBoolean("isStudentFlag"));
        // Vertical dividers between rows use the separator_coupon drawable.
        DividerItemDecoration decoration = new DividerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.separator_coupon));
        recycle_view.addItemDecoration(decoration);
        recycle_view.setAdapter(adapter);
    }

    public static void show(AppCompatActivity hostActivity, OnCouponSelectListener listener, List<TicketCouponModel> mCouponList, boolean isStudentFlag) {
        DialogTicketCouponFragment fragment = new DialogTicketCouponFragment();
        fragment.setOnSelectListener(listener);
        fragment.setArguments(fragment.buildArguments(mCouponList, isStudentFlag));
        fragment.showIn(hostActivity, DialogTicketCouponFragment.class.getSimpleName());
    }

    private Bundle buildArguments(List<TicketCouponModel> couponList, boolean isStudentFlag) {
        Bundle args = new Bundle();
        args.putSerializable("couponList", (Serializable) couponList);
        args.putBoolean("isStudentFlag", isStudentFlag);
        return args;
    }

    public void setOnSelectListener(OnCouponSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindContent() {
        setupRecyclerView();
        setupBottomSheet();
    }

    /**
     * Runs 200 ms after the add button is tapped. The null list makes DialogTicketBenefitFragment
     * set selectedIndex to -1 and reset the coupons on every card.
     */
    private void onDelayedConfirm(Long aLong) throws Exception {
        // Reports that no coupon was chosen
        listener.onCouponConfirmed(null, null);
        dismiss();
    }

    @Override
    public void onCouponSelected(String couponType) {
        // The confirm button becomes usable once the adapter reports a selection; confirm then
        // reads adapter.selectedPosition.
        tv_coupon_dialog_confirm.setEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ticket_coupon;
    }

    @OnClick({R.id.tv_cancel, R.id.close_btn, R.id.tv_coupon_dialog_add, R.id.tv_coupon_dialog_confirm})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.close_btn:
                // Clearing the selection before dismissing keeps no chosen coupon in the shared
                // list.
                adapter.clearSelection();
                dismiss();
                break;
            case R.id.tv_coupon_dialog_add:
                adapter.clearSelection();
                // The callback is scheduled through RxTaskHelper with this fragment passed in, and
                // it dismisses the dialog itself.
                RxTaskHelper.subscribeAfterMillis(DialogTicketCouponFragment.this, 200, aLong -> onDelayedConfirm(aLong));
                break;
            case R.id.tv_coupon_dialog_confirm:
                List<TicketCouponModel> cardList = adapter.getData();
                // The selected coupon is read at adapter.selectedPosition. Its couponType is sent
                // as the analytics value, then the full list and that coupon go to the listener.
                TicketCouponModel confirmedCard = adapter.getData().get(adapter.selectedPosition);
                AnalyticsTracker.trackEventWithValue("JPYD29", confirmedCard.couponType);
                listener.onCouponConfirmed(cardList, confirmedCard);
                dismiss();
                break;
            default:
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    protected void setupBottomSheet() {
        window.setGravity(Gravity.BOTTOM);
        bottomSheetBehavior = BottomSheetBehavior.from(rl_bottom_sheet);
        bottomSheetBehavior.setPeekHeight(peekHeight);
        ((CoordinatorLayout.LayoutParams) rl_bottom_sheet.getLayoutParams()).height = sheetHeight;
        // When the sheet reaches the hidden state it is reset to collapsed, so swiping down
        // returns it to the 330 dp peek.
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * Both arguments are null on the add path. On the confirm path they are the adapter's full
     * list and its selected coupon.
     */
    public interface OnCouponSelectListener {
        void onCouponConfirmed(List<TicketCouponModel> cardList, TicketCouponModel confirmedCard);
    }

}
