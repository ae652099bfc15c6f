/*
 * Binds a four-column grid of member equity entries, with group headers (type 10) and equity cards
 * (type 0). `getItemType` classifies each item, and `getLayoutId`, `getSpanSize2` and
 * `convertItem` all act on that type. The `compactMode` flag starts true. It hides or shows the
 * card controls and picks the event sent on each card bind; `setCompactMode` rebinds every row.
 * Tapping a card flattens the model given through `setEquityModel` into one list, links each card
 * to its group, sends analytics chosen by group name and `pageType`, and opens
 * `MemberEquityDetailActivity` with that list.
 */
package com.zalnolia.talrarix.fhzy.member_equity.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.imageload.ImageLoader;
import app.user.UserSession;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.MultiAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.fhzy.member_equity.activity.MemberEquityDetailActivity;
import com.zalnolia.talrarix.model.MemberEquityModel;

import java.util.ArrayList;

public class MemberEquityAdapter extends MultiAdapter<Object> {

    /**
     * Only 1 and 2 select a click event in `openDetail`; any other value sends neither of those
     * two events.
     */
    private final int pageType;

    public MemberEquityAdapter(int pageType) {
        super();
        this.pageType = pageType;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // 10 is the header type returned by `getItemType`; every other type uses the card layout.
        return viewType == 10 ? R.layout.item_card_equity_title : R.layout.item_card_equity;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, Object data, int position, int type) {
        // The branch reads `getItemViewType(position)` rather than `type`, and a header row must
        // hold a `MemberEquityModel.EquityModel` or the cast fails.
        if (getItemViewType(position) == 10) {
            holder.setText3(R.id.tv_title, ((MemberEquityModel.EquityModel) data).getName());
            // Headers get a listener that does nothing, so a tap on a header opens no page.
            holder.setItemOnClickListener(MemberEquityAdapter::onNoopClick);
        } else {
            // 调整 item 的宽度
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(DeviceUtils.getRealScreenWidth((Activity) holder.getContext()) / 4, RecyclerView.LayoutParams.WRAP_CONTENT));

            MemberEquityModel.EquityDetailsModel model = (MemberEquityModel.EquityDetailsModel) data;

            // The event is sent on every bind, so scrolling cards back into view sends it again.
            if (compactMode) {
                AnalyticsTracker.trackEventAsync("HY37");
                holder.setVisibility3(R.id.controls, View.GONE);
            } else {
                AnalyticsTracker.trackEventAsync("HY129");
                holder.setVisibility3(R.id.controls, View.VISIBLE);
            }

            holder.setText3(R.id.equity_name, model.getName());

            // The icon is loaded only when its path is non-empty, and the path is appended to a
            // fixed host prefix.
            if (!StringUtils.isEmptyOrNull(model.getIconNewUrl())) {
                ImageView ivIcon = (ImageView) holder.getView(R.id.iv_equity);
                ImageLoader.getInstance().loadSimple(ivIcon.getContext(), "https://m.carrier.example:9062" + model.getIconNewUrl(), (ImageView) holder.getView(R.id.iv_equity));
            }

            // The lambda captures this row's model and holder for `openDetail`.
            holder.setItemOnClickListener(view -> openDetail(model, holder, view));
        }
    }

    @Override
    protected int getItemType(Object data) {
        // Any object that is not an `EquityModel` counts as a card.
        if (data instanceof MemberEquityModel.EquityModel) {
            return 10;
        }
        return 0;
    }

    @Override
    protected int getSpanSize2(Object data, int position) {
        // Headers take 4 spans and cards take 1, so one header fills the row that four cards
        // share.
        return (data instanceof MemberEquityModel.EquityModel) ? 4 : 1;
    }

    private boolean compactMode = true;
    /**
     * Source for the flattened list built in `openDetail`; it stays null until `setEquityModel` is
     * called.
     */
    private MemberEquityModel equityModel;

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
        // A full rebind is needed because both the visibility of the controls and the bind event
        // depend on the mode.
        notifyDataSetChanged();
    }

    private void openDetail(MemberEquityModel.EquityDetailsModel model, RecyclerHolder holder, View view) {
        // At tier level 3 a tap is ignored while the expanded (non-compact) mode is on.
        if (UserSession.getTierLevel() == 3 && !compactMode) return;

        // 需要打开详情页面
        ArrayList<MemberEquityModel.EquityDetailsModel> equityModels = new ArrayList<>();
        // `equityModel` must be set before any tap. Each card gets `setParent(equity)` here, which
        // `model.getParent()` below relies on, and the list keeps group order and then card order.
        for (MemberEquityModel.EquityModel equity : equityModel.getMemberRightBeanList()) {
            for (MemberEquityModel.EquityDetailsModel details : equity.getRightBeanList()) {
                details.setParent(equity);
                equityModels.add(details);
            }
        }

        // The first substring that matches, checked in this order, picks the event; a name with no
        // match sends none.
        String name = ObjectUtils.toSafeString(model.getParent().getName());
        if (name.contains("里程")) {
            AnalyticsTracker.trackEventAsync("HY153");
        } else if (name.contains("国航系")) {
            AnalyticsTracker.trackEventAsync("HY154");
        } else if (name.contains("星盟")) {
            AnalyticsTracker.trackEventAsync("HY155");
        } else if (name.contains("服务")) {
            AnalyticsTracker.trackEventAsync("HY156");
        }

        if (pageType == 1) {
            AnalyticsTracker.trackEventSimple("FFPHomePage_Click","凤凰知音首页","FFPHome_Click","会员权益_" + model.getName());
        } else if (pageType == 2) {
            AnalyticsTracker.trackEventSimple("FFPVIPRightPage_Click","会员权益-查看全部","FFPVIPRight_Click",model.getName());
        }
        // This event is sent on every tap that passes the tier check, whatever the `pageType`.
        AnalyticsTracker.trackEventWithValue("20210114B",model.getName());
        // The detail page gets every card of every group, plus the name of the tapped card.
        MemberEquityDetailActivity.start(holder.getContext(), equityModels, model.getName());
    }


    public void setEquityModel(MemberEquityModel equityModel) {
        this.equityModel = equityModel;
    }

    private static void onNoopClick(View view) {
    }
}
