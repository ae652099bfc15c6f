/*
 * Selectable list of coupon holders grouped under index headers. Each bind shows name and VIP
 * card, sets the check icon from the model's SELECTED flag and installs a click handler. A click
 * toggles that flag on the model itself, redraws the icon and notifies the SelectionListener, so
 * the owner recounts from its own copies of the same objects. The adapter keeps no selection state
 * of its own.
 */
package com.zalnolia.talrarix.toolkit.coupon.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.talrarix.base.common.layout.TextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponUserModel;

/**
 * 优惠券持有人列表
 */
public class ToolkitCouponUserAdapter extends TitleAdapter<ToolkitCouponUserModel> {

    /**
     * Called on every row click with no null check, so it must be set before rows can be tapped.
     */
    private SelectionListener selectionListener;

    public ToolkitCouponUserAdapter(TitleScrollListener<ToolkitCouponUserModel> titleScrollListener) {
        super(titleScrollListener);
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.layout_index_header;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_toolkit_coupon_user;
    }

    @Override
    protected void bindItem(RecyclerHolder holder, ToolkitCouponUserModel model, int position) {
        holder.setTitleAndText(R.id.tl_coupon_user, model.getNAME_CN(), model.getVIP_CARD());
        this.updateCheckIcon(holder, model, position);
        // Reinstalled on each bind, so a recycled row always toggles the model it currently shows.
        holder.setItemOnClickListener(view -> this.onItemClicked(model, holder, position, view));
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    private void onItemClicked(ToolkitCouponUserModel model, RecyclerHolder holder, int position, View v) {
        // The model is shared with the activity's list, so this change is what the activity later
        // counts.
        model.setSELECTED(!model.isSELECTED());
        updateCheckIcon(holder, model, position);
        selectionListener.onSelectionChanged();
    }

    /**
     * An orange check marks a selected row; unselected rows get the other drawable.
     */
    private void updateCheckIcon(RecyclerHolder holder, ToolkitCouponUserModel model, int position) {
        TextLayout tl = (TextLayout)holder.getView(R.id.tl_coupon_user);
        if (model.isSELECTED()) {
            tl.setStartIcon(ContextCompat.getDrawable(holder.getContext(), R.drawable.button_booking_verified_check_orange));
        } else {
            tl.setStartIcon(ContextCompat.getDrawable(holder.getContext(), R.drawable.login_icon_selected));
        }
    }

    /**
     * Carries no data; the owner reads the flags from its own list.
     */
    public interface SelectionListener {
        void onSelectionChanged();
    }
}
