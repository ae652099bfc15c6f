/*
 * Shows prepaid e-card orders in a titled list, with one row layout and a header layout. Each row
 * shows the accept date and a status from OrderHelper, using order type 44. It also shows a
 * pay-again button only when the status is to-pay, and the total price after the card-amount
 * label. The card type sets the type icon, and for 0D and 0E a channel text as well. The root
 * layout and the pay-again button are registered as child clicks carrying the order and its
 * position. When the title listener is present and enabled, rows adjust their top margin according
 * to whether they share a title with the row above.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.talrarix.base.model.order.OrderStatusModel;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleAdapter;
import com.zalnolia.talrarix.common.widget.recycler.title.TitleScrollListener;
import com.zalnolia.talrarix.model.ecard.PrepaidOrderModel;

import app.text.OrderHelper;

public class ECardOrderListAdapter extends TitleAdapter<PrepaidOrderModel> {
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_order_new_ec;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.view_order_item_header;
    }

    public ECardOrderListAdapter(TitleScrollListener<PrepaidOrderModel> titleListener) {
        super(titleListener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindItem(RecyclerHolder holder, PrepaidOrderModel item, int position) {
        // The root click is registered before the null check below, so a row without a title
        // layout still reports taps.
        bindChildClick(holder, R.id.root_layout, item, position);
        OrderTitleLayout titleLayout = (OrderTitleLayout) holder.getView(R.id.otl_card);
        if (titleLayout == null) return;

        if (getListener() != null && getListener().isEnabled()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
            // Position 0 is excluded so that getItem(position - 1) is never called with -1. A row
            // whose title equals the previous row's gets a 10 dp top margin; the first row of each
            // title run gets 0.
            if (position != 0 && StringUtils.contentEquals2(item.getTitle(), getItem(position - 1).getTitle())) {
                layoutParams.setMargins(0, DensityUtils.dpToPx(10.0F), 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            // The params are set back on the view so the margin change is applied to its layout.
            titleLayout.setLayoutParams(layoutParams);
        }
        titleLayout.setContentText(item.getAcceptDate());

        // 44 is the e-card order type
        OrderStatusModel status = OrderHelper
                .buildOrderStatus(44, holder.getContext(), item.getRegisterStatus(), "", item.getPaymentTime());
        // The badge text and colour both come from the status built above, so they always match
        // each other.
        titleLayout.setStatusTextAndColor(status.getStatusName(), status.getStatusColor());
        bindChildClick(holder, R.id.iv_order_request_again, item, position);
        // The button is shown or hidden on every bind, because a reused row may have come from a
        // to-pay order.
        holder.getButton(R.id.iv_order_request_again).setVisibility(status.isToPay() ? View.VISIBLE : View.GONE);
        // The money text is the card-amount label and a space, followed by the order total, built
        // through TextBuilderUtils with a 0.8 relative size setting.
        titleLayout.setMoneyText(TextBuilderUtils.fromSequence(holder.getString5(R.string.cab_card_amount) + " ").setRelativeSize(0.8f).setText(item.getOrderTotalPrices()).build());
        titleLayout.setOrderTypeWithIcon(44, item.getProductInfo().getCardType());
        // Only 0D and 0E set the channel text; for other card types this view is left as it was.
        if (StringUtils.contentEquals2(item.getProductInfo().getCardType(), "0D")) {
            holder.setText3(R.id.tv_channels_and_actions, holder.getString5(R.string.card_material) + " " + item.getOrderTypeName(holder.getContext()));
        } else if (StringUtils.contentEquals2(item.getProductInfo().getCardType(), "0E")) {
            holder.setText3(R.id.tv_channels_and_actions, holder.getString5(R.string.ecard_virtual) + " " + item.getOrderTypeName(holder.getContext()));
        }
    }
}
