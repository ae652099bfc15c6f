/*
 * Lists travel services that can be enabled, each with an icon, a title and an optional status
 * badge. The icon and title come from OrderStatusHelper, keyed by the register type. The badge
 * depends on the service status, on whether OrderHelper puts the type in group two, and on the
 * showAlternateIcon flag. Some register types never show the badge, whatever their status.
 */
package com.zalnolia.talrarix.travelservice.basic.adapter;

import android.view.View;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.TravelServiceEnableModel;

import app.text.OrderHelper;
import order.status.OrderStatusHelper;

public class TravelServiceEnableAdapter extends CommonAdapter<TravelServiceEnableModel> {

    /**
     * Selects the alternate background for the apply badge; changing it does not rebind rows, so
     * set it before the list is bound.
     */
    private boolean showAlternateIcon;

    @Override
    protected void convertItem(RecyclerHolder holder, TravelServiceEnableModel item, int position) {
        int itemType = item.getREGISTER_TYPE();
        // 类型 24 与 5 共用 524 的图标
        if (itemType == 24 || itemType == 5) {
            itemType = 524;
        }
        // Only the icon lookup uses the merged 524 code; the title below still uses the raw
        // register type.
        holder.setImageResource2(R.id.ivIcon, OrderStatusHelper.getServiceIcon(itemType));
        holder.setText3(R.id.tvTitle, OrderStatusHelper.getServiceText(holder.getContext(), item.getREGISTER_TYPE()));
        // An empty status hides the badge.
        if (StringUtils.isNotEmpty(item.getSERVICE_STATUS())) {
            if (StringUtils.isEmptyOrNull(item.getSERVICE_STATUS())) {
                holder.setVisibility(R.id.tvStatus, View.GONE);
            } else if (StringUtils.contentEquals2(item.getSERVICE_STATUS(), "10")) {
                if (OrderHelper.isGroupTwoType(item.getREGISTER_TYPE())) {
                    holder.setVisibility(R.id.tvStatus, View.VISIBLE);
                    holder.setTextRes(R.id.tvStatus, R.string.service_apply);
                    if (showAlternateIcon) {
                        holder.setBackgroundResource(R.id.tvStatus, R.drawable.ic_group_service_status_alternate);
                    } else {
                        holder.setBackgroundResource(R.id.tvStatus, R.drawable.ic_group_service_status);
                    }
                } else {
                    holder.setVisibility(R.id.tvStatus, View.GONE);
                }
            } else {
                // Any other non-empty status shows the enable badge, and it always uses the
                // standard background.
                holder.setVisibility(R.id.tvStatus, View.VISIBLE);
                holder.setTextRes(R.id.tvStatus, R.string.grab_travel_service_click_enable);
                holder.setBackgroundResource(R.id.tvStatus, R.drawable.ic_group_service_status);
            }
        } else {
            holder.setVisibility(R.id.tvStatus, View.GONE);
        }
		// This check runs last and overrides every branch above, so types 16, 17, 19 and 28 never
		// show the badge.
		if (item.getREGISTER_TYPE() == 16 || item.getREGISTER_TYPE() == 19 || item.getREGISTER_TYPE() == 17 || item.getREGISTER_TYPE() == 28) {
			holder.setVisibility(R.id.tvStatus, View.GONE);
		}
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_travel_service_enable_layout;
    }

    public void setShowAlternateIcon(boolean showToggleIcon) {
        this.showAlternateIcon = showToggleIcon;
    }
}
