/*
 * Shows itinerary orders as cards in one of two modes. In normal mode, tapping a card reports an
 * item click. In select mode, tapping toggles a checkbox stored on the model and notifies a
 * SelectChangeListener. bindItem fills the header (date, the first order's total, service tags)
 * and applies the layout variant chosen by the constructor's viewType. It then feeds the orders
 * into a nested ItineraryTicketAdapter. A finger lifted on the nested list is forwarded to the
 * card's own click. setSelectMode and selectAll change shared state and rebind all rows.
 */
package com.zalnolia.talrarix.personcenter.itinerary.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.SpannableBuilder;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.ItineraryListModel;
import com.zalnolia.talrarix.model.ItineraryTicketModel;
import com.zalnolia.talrarix.model.OrderExtraModel;

import app.text.OrderHelper;

public class ItineraryListAdapter extends TitleAdapter<ItineraryListModel> {

    /**
     * Called after any row's checkbox changes, so the host can react to the new selection.
     */
    public interface SelectChangeListener {
        void onSelectChanged();
    }

    /**
     * Layout variant fixed when the adapter is built. Values 1 and 3 have their own branches in
     * bindItem, and any other value skips both.
     */
    private int viewType;
    /**
     * Read only by variant 3. The value "2" hides the view-ticket button on every row, and null
     * compares unequal.
     */
    private String status;
    private boolean selectMode;
    private SelectChangeListener selectChangeListener;

    public ItineraryListAdapter(int viewType, TitleScrollListener<ItineraryListModel> listener) {
        super(listener);
        this.viewType = viewType;
    }

    /**
     * Writes the checkbox state to the model, whose flag outlives view recycling, then notifies
     * the host if one is set.
     */
    private void onCheckChanged(ItineraryListModel model, CompoundButton buttonView, boolean isChecked) {
        model.setSelect(isChecked);
        if (selectChangeListener != null) selectChangeListener.onSelectChanged();
    }

    /**
     * Item tap in select mode: logs an analytics event and flips the checkbox. The checkbox's own
     * listener then updates the model and notifies.
     */
    private static void toggleCheck(RecyclerHolder holder, ItineraryListModel model, View v) {
        AnalyticsTracker.trackEventAsync("XCDKEY3");
        holder.getCheckBox(R.id.checkboxSelect).setChecked(!model.isSelect());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindItem(RecyclerHolder holder, ItineraryListModel model, int position) {
        OrderTitleLayout titleLayout = holder.getView(R.id.titleLayout);
        TextView textStatus = titleLayout.getStatusView();
        titleLayout.setContentText(model.getAccept_DATE());
        // The price comes only from the first order. It shows the currency prefix at 60% size
        // followed by the total in bold. With no orders or an empty total, the text is cleared.
        if (model.getOrderList() != null && model.getOrderList().size() > 0 && StringUtils.isNotEmpty(model.getOrderList().get(0).getTOTAL_PRICES()) ) {
            titleLayout.setMoneyText(SpannableBuilder.fromSequence(holder.getContext().getString(R.string.blank_space_rmbblank_space) + " ").setRelativeSize(0.6f).setText(model.getOrderList().get(0).getTOTAL_PRICES()).setBold().build());
        } else {
            titleLayout.setMoneyText("");
        }
        // A register type that fails to parse counts as 0 when the service tags are built.
        titleLayout.setTagText(OrderHelper.buildServiceTags(holder.getContext(), StringUtils2.parseIntOrZero(model.getRegisterType()), model.getPrintTicketFlg(), model.getStype(), ""));

        if (selectMode) {
            holder.setVisibility3(R.id.checkboxSelect, View.VISIBLE);
            // The new listener must be attached before the checked state is set. A recycled
            // checkbox still carries its previous model's listener, so setting the state first
            // could write this row's value into that model.
            holder.getCheckBox(R.id.checkboxSelect).setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(model, buttonView, isChecked));
            holder.setChecked2(R.id.checkboxSelect, model.isSelect());
            holder.setItemOnClickListener(v -> toggleCheck(holder, model, v));
        } else {
            holder.setVisibility3(R.id.checkboxSelect, View.GONE);
            holder.setItemOnClickListener(v -> onItemClick(holder, model, position, v));
        }
        // Variant 1 keeps the header's status badge and hides the view-ticket button. Variant 3
        // hides the header status, tag container and constraint block, and shows the status in
        // txtStatus2 instead.
        switch (viewType) {
            case 1:
                holder.setVisibility3(R.id.txtViewTicket, View.GONE);
                holder.setVisibility3(R.id.spaceLine2, View.GONE);
                textStatus.setTextSize(9.0f);
                textStatus.setTextColor(ContextCompat.getColor(holder.getContext(),
                        R.color.white));
                // Express type "1" shows the shipped state on green. Anything else shows the
                // applied state on orange.
                if (StringUtils.contentEquals2(model.getExpress_TYPE(), "1")) {
                    textStatus.setTextSize(9.0f);
                    textStatus.setTextColor(ContextCompat.getColor(holder.getContext(),
                            R.color.white));
                    textStatus.setText(R.string.express_state4);
                    textStatus.setBackgroundResource(R.mipmap.bg_circel_light_green);
                } else {
                    textStatus.setText(R.string.apply_state1);
                    textStatus.setBackgroundResource(R.mipmap.bg_circel_light_orange_new);
                }
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only a card that repeats the previous card's title gets the 10dp top gap. For
                // example, titles A, A, B give 0, 10dp, 0.
                if (position != 0 && StringUtils.contentEquals2(model.getTitle(), getItem(position - 1).getTitle())) {
                    params.setMargins(0, DensityUtils.dpToPx(10.0F), 0, 0);
                } else {
                    params.setMargins(0, 0, 0, 0);
                }
                holder.itemView.setLayoutParams(params);
                // In variant 1 the constraint block is stretched to full width and fixed at 48dp
                // high.
                ViewGroup.LayoutParams tagParam = holder.getView(R.id.constraint).getLayoutParams();
                tagParam.width = ViewGroup.LayoutParams.MATCH_PARENT;
                tagParam.height = DensityUtils.dpToPx(48.0F);
                holder.getView(R.id.constraint).setLayoutParams(tagParam);
                break;
            case 3:
                if (StringUtils.contentEquals2(status, "2")) {
                    holder.setVisibility3(R.id.txtViewTicket, View.GONE);
                } else {
                    // The view-ticket button shows only when the order has a register number,
                    // which is what its click uses to open the order detail.
                    holder.setVisibility3(R.id.txtViewTicket, StringUtils.isEmptyOrNull(model.getRegister_NUMBER()) ? View.GONE : View.VISIBLE);
                }
                textStatus.setVisibility(View.GONE);
                holder.setVisibility3(R.id.txtStatus2, View.VISIBLE);
                holder.setVisibility3(R.id.constraint, View.GONE);
                holder.setVisibility3(R.id.tagContainer, View.GONE);
                if (StringUtils.contentEquals2(model.getExpress_TYPE(), "1")) {
                    holder.setTextRes(R.id.txtStatus2, R.string.express_state4);
                    holder.setBackgroundResource2(R.id.txtStatus2, R.mipmap.bg_circel_light_green);
                } else {
                    holder.setTextRes(R.id.txtStatus2, R.string.apply_state1);
                    holder.setBackgroundResource2(R.id.txtStatus2, R.mipmap.bg_circel_light_orange_new);
                }
                // The divider under the card is hidden on the last row only.
                if (position == getData().size() - 1) holder.setVisibility3(R.id.spaceLine2, View.GONE);
                else holder.setVisibility3(R.id.spaceLine2, View.VISIBLE);
                holder.setOnClickListener2(R.id.txtViewTicket, v -> onTicketClick(holder, model, v));
                break;
        }

        RecyclerView recyclerOrder = holder.getRecyclerView(R.id.recyclerOrder);
        recyclerOrder.setLayoutManager(new LinearLayoutManager(recyclerOrder.getContext()));
        recyclerOrder.setNestedScrollingEnabled(false);
        RecyclerAdapter adapter;
        // The nested adapter is created once per recycled card and reused after that. The layout
        // manager is still replaced on each bind.
        if (recyclerOrder.getAdapter() == null) {
            adapter = new ItineraryTicketAdapter();
            recyclerOrder.setAdapter(adapter);
        } else {
            adapter = (ItineraryTicketAdapter) recyclerOrder.getAdapter();
        }
        adapter.setData2(model.getOrderList());

        // Touches on the nested list are passed on to the whole card, so taps there run the
        // current mode's listener.
        recyclerOrder.setOnTouchListener((v, event) -> onTouchItemClick(holder, v, event));
    }

    /**
     * Clicks the card on ACTION_UP. It returns false so the nested list still receives the touch.
     */
    private static boolean onTouchItemClick(RecyclerHolder holder, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            holder.itemView.performClick();
        }
        return false;
    }

    /**
     * Forwards to the item-click listener inherited from TitleAdapter. Does nothing when none is
     * set.
     */
    private void onItemClick(RecyclerHolder holder, ItineraryListModel item, int position, View v) {
        if (itemClickListener != null) itemClickListener.onItemClick(holder, item, position);
    }

    /**
     * Opens the ticket order detail for this itinerary's register number.
     */
    private static void onTicketClick(RecyclerHolder holder, ItineraryListModel model, View v) {
        OrderHelper.startOrderDetail(holder.getContext(), OrderExtraModel.createTicket(model.getRegister_NUMBER()));
    }

    @Override
    protected int getLayoutId(int position) {
        return R.layout.adapter_itinerary_order_list;
    }

    public void setSelectChangeListener(SelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
    }

    /**
     * Rebinds every row so checkbox visibility and tap behaviour switch together.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * Sets the flag on every loaded model, including rows off screen, then rebinds so the visible
     * checkboxes match.
     */
    public void selectAll(boolean b) {
        for (ItineraryListModel datum : getData()) {
            datum.setSelect(b);
        }
        notifyDataSetChanged();
    }
}
