/*
 * Shows the common travel services from ServiceMenuRouter as icon-and-title cells, where the list
 * includes a final "more" entry. Tapping a cell plays a click animation and then acts on it. For
 * the last position that means opening the full service list with analytics; for any other cell
 * the item is passed to the registered listener. refreshServices reloads the same source list, so
 * the last-position rule still applies after a refresh.
 */
package com.zalnolia.talrarix.unility.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.adapter.BaseDelegateAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ViewAnimationUtils;
import com.zalnolia.talrarix.model.TravelServiceItemModel;
import com.zalnolia.talrarix.travelservice.basic.activity.TravelServiceActivity;

import listener.ItemClickListener;

import com.alibaba.android.vlayout.LayoutHelper;

import travelservice.ServiceMenuRouter;

public class HomeServiceEightAdapter extends BaseDelegateAdapter<Object> {

    private ItemClickListener<TravelServiceItemModel> itemClickListener;
    private AppCompatActivity activity;

    public HomeServiceEightAdapter(AppCompatActivity activity, LayoutHelper layoutHelper) {
        super(activity, layoutHelper, R.layout.item_home_service_eight, ServiceMenuRouter.getCommonServicesWithMore(activity));
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Every entry, including the final one, must be a TravelServiceItemModel, or this cast
        // throws ClassCastException.
        TravelServiceItemModel item = (TravelServiceItemModel) getItem(position);

        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivIcon = holder.getView(R.id.iv_icon);

        tvName.setText(item.getSubTitle());
        ivIcon.setImageResource(item.getDrawableId());

        holder.itemView.setOnClickListener(v -> onServiceItemClick(holder, position, item, v));
    }

    private void onServiceItemClick(BaseViewHolder holder, int position, TravelServiceItemModel item, View v) {
        ViewAnimationUtils.playClickAnimation(activity, holder.itemView, () -> onServiceItemAction(position, item));
    }

    private void onServiceItemAction(int position, TravelServiceItemModel item) {
        // The last position is treated as the all-services entry by position alone, so the data
        // source must keep that entry at the end.
        if (position == getItemCount() - 1) {
            AnalyticsUtils.trackEventAsync("SY31");
            TravelServiceActivity.start(context);
            AnalyticsEvents.trackServiceClick("全部服务");
        } else {
            // Without a listener, taps on the other cells play the animation and do nothing else.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        }
    }

    public void refreshServices() {
        // Rebuilds the list from the adapter's context, while the constructor used the activity.
        setData(ServiceMenuRouter.getCommonServicesWithMore(context));
    }

    public void setItemClickListener(ItemClickListener<TravelServiceItemModel> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
