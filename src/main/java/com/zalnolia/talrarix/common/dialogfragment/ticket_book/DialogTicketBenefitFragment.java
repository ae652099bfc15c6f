/*
 * Shows a bottom-sheet dialog that lists benefit cards and reports the user's choice through
 * OnBenefitSelectListener. show() puts the card list and student flag into the fragment arguments.
 * bindContent() reads them back to size the sheet and fill the list, then sets up the sheet.
 * Tapping a card does one of three things: it asks for authorization, returns the list at once, or
 * opens DialogTicketCouponFragment with this fragment as its listener. That dialog's
 * onCouponConfirmed result is written into the chosen card, other cards lose their coupon
 * selection, and the whole list goes to the listener.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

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
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.model.ticket_book.BenefitCardModel;
import com.zalnolia.talrarix.model.ticket_book.TicketCouponModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketBenefitAdapter;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class DialogTicketBenefitFragment extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener, DialogTicketCouponFragment.OnCouponSelectListener {

    /**
     * Both heights are computed in setupRecyclerView and read in setupBottomSheet, so
     * setupRecyclerView must run first.
     */
    protected int sheetHeight = 0;
    protected int peekHeight = 0;
    private OnBenefitSelectListener listener;
    /**
     * Index of the card being worked on. It is set when a card is tapped, becomes -1 after an
     * empty coupon confirmation, and is passed on to the listener.
     */
    private int selectedIndex = 0;

    /**
     * Used as the height of one card row when sizing the sheet.
     */
    private static final int ITEM_WIDTH = DensityUtils2.dpToPx(130f);
    private static final int EXTRA_HEIGHT = DensityUtils2.dpToPx(55f);
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.rl_bottom_sheet)
    RelativeLayout rl_bottom_sheet;

    protected BottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
    private TicketBenefitAdapter adapter;

    /**
     * The listener is set on the instance itself. Only the card list and the student flag travel
     * in the arguments. The simple class name is the tag for showIn.
     */
    public static void show(AppCompatActivity hostActivity, OnBenefitSelectListener listener, List<BenefitCardModel> mCouponList, boolean isStudentFlag) {
        DialogTicketBenefitFragment fragment = new DialogTicketBenefitFragment();
        fragment.setOnSelectListener(listener);
        fragment.setArguments(fragment.buildArguments(mCouponList, isStudentFlag));
        fragment.showIn(hostActivity, DialogTicketBenefitFragment.class.getSimpleName());
    }

    private Bundle buildArguments(List<BenefitCardModel> couponList, boolean isStudentFlag) {
        Bundle args = new Bundle();
        // The list must be a Serializable implementation such as ArrayList, otherwise this cast
        // throws ClassCastException.
        args.putSerializable("couponList", (Serializable) couponList);
        args.putBoolean("isStudentFlag", isStudentFlag);
        return args;
    }

    private void setupRecyclerView() {
        List<BenefitCardModel> couponList = (List<BenefitCardModel>) getArguments().getSerializable("couponList");

        // With two or fewer cards, the sheet and the peek are both 2.5 rows plus the extra, e.g.
        // 130*2.5+55 = 380 dp. With more cards, the sheet grows to hold every row, e.g. 5 cards
        // give 5*130+55 = 705 dp, capped at screen height minus the top bar. The peek stays at 380
        // dp.
        if (couponList != null && couponList.size() <= 2) { // 默认高度
            sheetHeight = peekHeight = (int) (ITEM_WIDTH * 2.5 + EXTRA_HEIGHT);
        } else { // 全显示增加高度
            int availableHeight = DeviceUtils.getScreenHeight(hostActivity) - DeviceUtils.getTopBarHeight();
            sheetHeight = Math.min(availableHeight, couponList.size() * ITEM_WIDTH + EXTRA_HEIGHT);
            peekHeight = (int) (ITEM_WIDTH * 2.5 + EXTRA_HEIGHT);
        }

        recycle_view.setLayoutManager(new LinearLayoutManager(hostActivity));
        adapter = new TicketBenefitAdapter(couponList);
        recycle_view.setAdapter(adapter);
        // Taps on rows go to onItemClick below.
        adapter.setOnItemClickListener(this);
    }

    public void setOnSelectListener(OnBenefitSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCouponConfirmed(List<TicketCouponModel> couponList, TicketCouponModel confirmedCard) {
        // A null or empty coupon list, which the coupon dialog's add button sends, marks no card
        // as chosen.
        if (!ListUtils.isNotEmpty(couponList)) {
            selectedIndex = -1;
        }
        List<BenefitCardModel> cardList = adapter.getData();
        if (selectedIndex >= 0) {
            cardList.get(selectedIndex).setCouponList(couponList);
        }
        // Resets isSelected on every coupon of every other card, so only the chosen card keeps a
        // selection. With selectedIndex -1, every card is reset.
        for (int i = 0; i < cardList.size(); i++) {
            if (i != selectedIndex) {
                List<TicketCouponModel> couponList1 = cardList.get(i).getCouponList();
                if (ListUtils.isNotEmpty(couponList1))
                    for (TicketCouponModel ticketCouponModel : couponList1) {
                        ticketCouponModel.isSelected = "";
                    }
            }
        }
        // The listener gets the full card list rather than just the chosen card; the dialog closes
        // after the callback returns.
        listener.onBenefitSelected(cardList, confirmedCard, selectedIndex);
        dismiss();
    }

    @Override
    protected void bindContent() {
        setupRecyclerView();
        // Order matters: the list setup computes the heights that the sheet setup applies.
        setupBottomSheet();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ticket_benefit;
    }

    /**
     * Cancel and close only dismiss; the listener is not called.
     */
    @OnClick({R.id.tv_cancel, R.id.close_btn})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.close_btn:
                dismiss();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BenefitCardModel card = (BenefitCardModel) adapter.getItem(position);
        // Cards needing auth hand off to onAuthRequired and close the dialog without changing
        // selectedIndex.
        if (card.isNeedAuth()) {
            listener.onAuthRequired();
            dismiss();
        } else {
            selectedIndex = position;
            // When isOnlyCard() is true, the list is returned at once with a new, empty
            // TicketCouponModel in place of a confirmed coupon.
            if (card.isOnlyCard()) {
                List<BenefitCardModel> cardList = this.adapter.getData();
                listener.onBenefitSelected(cardList, new TicketCouponModel(), selectedIndex);
                dismiss();
            } else {
                boolean isStudentFlag = getArguments().getBoolean("isStudentFlag", false);
                // Otherwise the coupon dialog opens on top, and its result comes back through
                // onCouponConfirmed using the selectedIndex stored above.
                DialogTicketCouponFragment.show(hostActivity, this, card.getCouponList(), isStudentFlag);
            }
        }

    }

    protected void setupBottomSheet() {
        window.setGravity(Gravity.BOTTOM);
        bottomSheetBehavior = BottomSheetBehavior.from(rl_bottom_sheet);
        bottomSheetBehavior.setPeekHeight(peekHeight);
        ((CoordinatorLayout.LayoutParams) rl_bottom_sheet.getLayoutParams()).height = sheetHeight;
        // When the sheet reaches the hidden state it is put back to collapsed, so swiping down
        // returns it to the peek height instead of leaving it hidden.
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
     * selectedIndex is -1 when no card ended up chosen. onAuthRequired is called just before the
     * dialog dismisses.
     */
    public interface OnBenefitSelectListener {
        void onBenefitSelected(List<BenefitCardModel> cardList, TicketCouponModel confirmedCard, int selectedIndex);

        void onAuthRequired();
    }
}
