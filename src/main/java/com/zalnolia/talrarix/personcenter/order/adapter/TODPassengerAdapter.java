/*
 * Binds one row per fellow passenger in an order's ticket details: name, ID type and masked
 * number, an optional disability certificate, a status tip, a change-error message and a nested,
 * foldable list of ticket numbers. Each bind reuses or creates a TicketNumberAdapter inside the
 * row's nested RecyclerView, and the fold toggle swaps that inner adapter's data between the first
 * ticket and the full list. Because rows are recycled, each optional view is set to visible or
 * gone on every bind so a reused row does not keep a previous passenger's state. After layout, a
 * listener caps the widths of the header texts when they overflow the row.
 */
package com.zalnolia.talrarix.personcenter.order.adapter;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.model.order.TicketDetailsModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.ClipboardUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;

/**
 * @className TODPassengerAdapter
 * @description - 订单详情-全程-同行人列表
 */
public class TODPassengerAdapter extends CommonAdapter<TicketDetailsModel.PassengerModel> {
    /**
     * 返回id
     */
    @Override
    protected int getLayoutId3() {
        return R.layout.item_tod_passenger;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, TicketDetailsModel.PassengerModel item, int position) {
        // View widths are zero until layout has run, so the measurement waits for the next global
        // layout pass and unregisters itself on its first call, running once per bind.
        holder.itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int parentWidth = holder.itemView.getWidth();
                // Total header width is the five text widths plus a fixed 86dp. Example at density
                // 3: texts of 900px plus 258px give 1158px, which exceeds a 1080px row, so the
                // caps below apply.
                int sumWidth = holder.getView(R.id.tv_status_seat).getWidth() + holder.getView(R.id.tv_name).getWidth() + holder.getView(R.id.tv_seat_type).getWidth() + holder.getView(R.id.tv_certificate).getWidth()+ holder.getView(R.id.tv_tip).getWidth()+ DensityUtils.dpToPx(86.0F);
                //设置这几个view最大宽度
                if (sumWidth > parentWidth) {
                    // The name gets what the row leaves after the status text and a fixed 223dp;
                    // continuing the example with a 150px status text, 1080 − 150 − 669 = 261px,
                    // while seat type, certificate and tip are each capped at 48dp.
                    int nameW = parentWidth - holder.getView(R.id.tv_status_seat).getWidth() - DensityUtils.dpToPx(223.0F);
                    int seatTypeW = DensityUtils.dpToPx(48.0F);
                    int certificateW = DensityUtils.dpToPx(48.0F);
                    int abnormalityW = DensityUtils.dpToPx(48.0F);
                    holder.getTextView(R.id.tv_name).setMaxWidth(nameW);
                    holder.getTextView(R.id.tv_seat_type).setMaxWidth(seatTypeW);
                    holder.getTextView(R.id.tv_certificate).setMaxWidth(certificateW);
                    holder.getTextView(R.id.tv_tip).setMaxWidth(abnormalityW);
                } else {
                    //取消最大宽度
                    holder.getTextView(R.id.tv_name).setMaxWidth(Integer.MAX_VALUE);
                    holder.getTextView(R.id.tv_seat_type).setMaxWidth(Integer.MAX_VALUE);
                    holder.getTextView(R.id.tv_certificate).setMaxWidth(Integer.MAX_VALUE);
                    holder.getTextView(R.id.tv_tip).setMaxWidth(Integer.MAX_VALUE);
                }
            }
        });
        // Only the last row hides its divider, using INVISIBLE so the row keeps the same height as
        // the others.
        holder.setVisibility3(R.id.divider, position == (getDataCount() - 1) ? View.INVISIBLE : View.VISIBLE);
        ViewUtils3.setStatusStyle(holder.getTextView(R.id.tv_seat_type), item.getTravelType());
        holder.setText3(R.id.tv_name, item.getLastName() + item.getFirstName());
        TextLayout tl = (TextLayout) holder.getView(R.id.textLayoutView);
        tl.setTitleText(AppConfigHolder.getAppConfig().getIdTypeName(item.getIdentifyId()));//证件类型字段处理
        tl.setTextText(StringUtils2.maskTail(item.getIdentifyNo()));
        // 残疾人证件
        String[] disabledArr = holder.getContext().getResources().getStringArray(R.array.disabledArr);
        // The certificate row takes its title from the string array disabledArr, index 0 for the
        // code "MWD" and index 1 for "PWD", so that array must hold at least two entries; any
        // other code hides the row.
        if (StringUtils.contentEquals2(item.getDisabledofficerCredential(), "MWD")) {
            holder.setVisibility3(R.id.textLayoutView2, View.VISIBLE);
            holder.setTitleContent(R.id.textLayoutView2, disabledArr[0], item.getDisabledofficerCredentialNo());
        } else if (StringUtils.contentEquals2(item.getDisabledofficerCredential(), "PWD")) {
            holder.setVisibility3(R.id.textLayoutView2, View.VISIBLE);
            holder.setTitleContent(R.id.textLayoutView2, disabledArr[1], item.getDisabledofficerCredentialNo());
        } else {
            holder.setVisibility3(R.id.textLayoutView2, View.GONE);
        }
        // The tip follows a fixed priority: travel status 5, then status 6, then a non-empty
        // change error code, and only when none applies is it hidden; a passenger with status 5
        // and an error code therefore shows the status-5 text.
        if (item.getTravelStatus() == 5) {
            holder.setTextRes(R.id.tv_tip, R.string.ticket_being_processed);
            holder.setBackgroundResource2(R.id.tv_tip, R.drawable.shape_s_ffb22f);
            holder.setVisibility3(R.id.tv_tip, View.VISIBLE);
        } else if (item.getTravelStatus() == 6) {
            holder.setTextRes(R.id.tv_tip, R.string.txt_005_034);
            holder.setBackgroundResource2(R.id.tv_tip, R.drawable.shape_s_ffb22f);
            holder.setVisibility3(R.id.tv_tip, View.VISIBLE);
        } else if (StringUtils.isNotEmpty(item.getChangeerrcode())) {
            holder.setVisibility3(R.id.tv_tip, View.VISIBLE);
            // Within the error-code case, exactly "00000000" gets the allowed text and its
            // background; any other non-empty code gets the not-allowed text and a different
            // background.
            if (StringUtils.contentEquals2("00000000", item.getChangeerrcode())) {
                holder.setTextRes(R.id.tv_tip, R.string.policy_allowed);
                holder.setBackgroundResource2(R.id.tv_tip, R.drawable.shape_s_8ebc7c);
            }else {
                holder.setTextRes(R.id.tv_tip, R.string.policy_not_allow);
                holder.setBackgroundResource2(R.id.tv_tip, R.drawable.shape_s_ca4363);
            }
        } else {
            holder.setVisibility3(R.id.tv_tip, View.GONE);
        }
        RecyclerView recyclerView = holder.getRecyclerView(R.id.rv_tickets);
        TicketNumberAdapter adapter;
        // The inner adapter and layout manager are created only the first time this row's nested
        // RecyclerView is bound; a recycled row keeps its TicketNumberAdapter, and the cast below
        // relies on this branch having installed it.
        if (recyclerView.getAdapter() == null) {
            adapter = new TicketNumberAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(adapter);
        } else {
            adapter = (TicketNumberAdapter) recyclerView.getAdapter();
        }
        if (StringUtils.isNotEmpty(item.getChangeerrcodemsg())) {
            holder.setText3(R.id.tv_change_message, item.getChangeerrcodemsg());
            holder.setVisibility3(R.id.llt_change, View.VISIBLE);
            // Tapping the change row opens a simple dialog repeating the message text.
            holder.setOnClickListener2(R.id.llt_change, view -> showChangeErrorMessage(holder, item, view));
        } else {
            holder.setVisibility3(R.id.llt_change, View.GONE);
        }
        // With no ticket numbers, the divider, list and fold toggle are all hidden, for a null
        // list and an empty one alike.
        if (item.getTicketNumberModels() == null || item.getTicketNumberModels().size() == 0) {
            holder.setVisibility3(R.id.divider_ticket_number, View.GONE);
            holder.setVisibility3(R.id.rv_tickets, View.GONE);
            holder.setVisibility3(R.id.tv_fold, View.GONE);
        } else {
            // A folded item with more than one ticket shows the toggle and only the first ticket,
            // or all of them when its row already shows them expanded. A single ticket, or an
            // unfolded item, shows all tickets with no toggle.
            if (item.isFold() && item.getTicketNumberModels().size() > 1) {
                holder.setVisibility3(R.id.divider_ticket_number, View.VISIBLE);
                holder.setVisibility3(R.id.rv_tickets, View.VISIBLE);
                holder.setVisibility3(R.id.tv_fold, View.VISIBLE);
                holder.setOnClickListener2(R.id.tv_fold, view -> toggleTicketNumbers(adapter, item, holder, view));
                // List equality with the inner adapter's current data tells whether this row was
                // already expanded before the rebind. Example: three tickets with all three in the
                // adapter keep the full list and show the collapse text with an up arrow; with
                // only one shown, the first ticket is set again and the expand text with a down
                // arrow appears.
                boolean expanded = item.getTicketNumberModels().equals(adapter.getData());
                if (!expanded) {
                    adapter.setData2(item.getTicketNumberModels().subList(0, 1));
                }
                holder.setTextRes(R.id.tv_fold, expanded ? R.string.text_spread : R.string.text_all_ticket_number);
                holder.getTextView(R.id.tv_fold).setCompoundDrawablesWithIntrinsicBounds(0, 0, expanded ? R.drawable.ic_round_arrow_drop_up : R.drawable.ic_round_arrow_drop_down, 0);
            } else {
                holder.setVisibility3(R.id.divider_ticket_number, View.VISIBLE);
                holder.setVisibility3(R.id.rv_tickets, View.VISIBLE);
                holder.setVisibility3(R.id.tv_fold, View.GONE);
                adapter.setData2(item.getTicketNumberModels());
            }
        }
        // The certificate badge shows only when getExstFlag equals "1"; its width also feeds the
        // header measurement above.
        if (StringUtils.contentEquals2(item.getExstFlag(), "1")) {
            holder.setVisibility3(R.id.tv_certificate, View.VISIBLE);
        } else {
            holder.setVisibility3(R.id.tv_certificate, View.GONE);
        }
    }

    private static void showChangeErrorMessage(RecyclerHolder holder, TicketDetailsModel.PassengerModel item, View view) {
        DialogUtils.showSimpleDialog(holder.getActivity(), item.getChangeerrcodemsg());
    }

    /**
     * Decides by size alone: when the inner adapter holds as many tickets as the item, it
     * collapses to the first one, otherwise it shows all. For three tickets, a click while one is
     * shown sets all three and switches to the collapse text with an up arrow.
     */
    private static void toggleTicketNumbers(TicketNumberAdapter adapter, TicketDetailsModel.PassengerModel item, RecyclerHolder holder, View view) {
        if (adapter.getData().size() == item.getTicketNumberModels().size()) {
            adapter.setData2(item.getTicketNumberModels().subList(0, 1));
            holder.setTextRes(R.id.tv_fold, R.string.text_all_ticket_number);
            holder.getTextView(R.id.tv_fold).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_round_arrow_drop_down, 0);
        } else {
            adapter.setData2(item.getTicketNumberModels());
            holder.setTextRes(R.id.tv_fold, R.string.text_spread);
            holder.getTextView(R.id.tv_fold).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_round_arrow_drop_up, 0);
        }
    }

    /**
     * Binds one ticket number per row with its departure-arrival route, and copies the number
     * through ClipboardUtils2 when it is tapped.
     */
    public static class TicketNumberAdapter extends CommonAdapter<TicketDetailsModel.TicketNumberModel> {
        @Override
        protected int getLayoutId3() {
            return R.layout.item_tod_ticket_number;
        }

        @Override
        protected void convertItem(RecyclerHolder holder, TicketDetailsModel.TicketNumberModel item, int position) {
            holder.setText3(R.id.tv_number, item.getTicketNumber());
            // The route text is always written, but the view is hidden when StringUtils.hasEmpty
            // reports either endpoint empty.
            holder.setVisibility3(R.id.tv_order_number, StringUtils.hasEmpty(item.getDeparture(), item.getArrive()) ? View.GONE : View.VISIBLE);
            holder.setText3(R.id.tv_order_number, item.getDeparture() + " - " + item.getArrive());
            holder.setOnClickListener2(R.id.tv_number, view -> copyTicketNumber(holder, item, view));
        }

        private static void copyTicketNumber(RecyclerHolder holder, TicketDetailsModel.TicketNumberModel item, View view) {
            ClipboardUtils2.copyText(holder.getContext(), item.getTicketNumber());
        }
    }
}
