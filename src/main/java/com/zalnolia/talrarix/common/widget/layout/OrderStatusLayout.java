/*
 * Renders an order's status as a row of icon, status name, description, optional price and
 * optional details link. The constructor inflates the row into this layout and binds its five
 * child views, and each setter then makes the layout visible and fills them. Most setters reduce
 * their input to a price CharSequence and pass it to updateStatus, whose price and listener
 * arguments decide whether the price and details views show.
 */
package com.zalnolia.talrarix.common.widget.layout;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.PriceFormatter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ViewUtils3;
import com.zalnolia.talrarix.model.OrderStatusModel;

import app.text.TextSpanUtils;

public class OrderStatusLayout extends ConstraintLayout {
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_desc)
    TextView tvOrderStatusDesc;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_view_details)
    TextView tvViewDetails;

    public OrderStatusLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderStatusLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before ButterKnife.bind, because binding looks up each child by id
        // and fails if the view is absent.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_order_status, this, true);
        ButterKnife.bind(this);
        // Without a LinkMovementMethod, clickable spans in the description would be drawn but
        // would not react to taps.
        tvOrderStatusDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Uses a fixed icon rather than one from a model, and hides price and details; any listener
     * set earlier stays on the hidden details view.
     */
    public void showStatusMessage(CharSequence status, CharSequence desc) {
        setVisibility(VISIBLE);
        ivOrderStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_ticket_not_successful));
        tvOrderStatus.setText(status);
        tvOrderStatusDesc.setText(desc);
        ViewUtils3.setViewsVisibility(View.GONE, tvOrderPrice, tvViewDetails);
    }

    public void setStatusWithLink(OrderStatusModel model, String price, OnClickListener clickListener) {
        // Formats the raw price with formatRmbFromStringGlobal and no prefix before delegating, so
        // a non-empty result shows the price view.
        updateStatus(model, PriceFormatter.formatRmbFromStringGlobal(price, "", 0.7f), clickListener);
    }

    public void setStatusWithRichText(OrderStatusModel model, String price, OnClickListener clickListener) {
        // Same as setStatusWithLink, but formats with formatMileageFromStringGlobal.
        updateStatus(model, PriceFormatter.formatMileageFromStringGlobal(price, "", 0.7f), clickListener);
    }

    public void setStatusWithDetail(OrderStatusModel model, String amount, String tag, OnClickListener clickListener) {
        // When both amount and tag are empty or null, formatting is skipped and an empty price is
        // passed; otherwise both go through formatStringTripleFull.
        if (StringUtils.isEmptyOrNull(amount) && StringUtils.isEmptyOrNull(tag))
            updateStatus(model, "", clickListener);
        else updateStatus(model,
                TextSpanUtils.formatStringTripleFull(getContext(), amount, tag, "", true,
                        0.7f),
                clickListener);
    }

    public void setStatusWithDesc(OrderStatusModel model, CharSequence desc) {
        setVisibility(VISIBLE);
        ivOrderStatus.setImageDrawable(model.getStatusIcon());
        tvOrderStatus.setText(model.getStatusName());
        tvOrderStatusDesc.setText(desc);
        ViewUtils3.setViewsVisibility(View.GONE, tvOrderPrice, tvViewDetails);
    }

    public TextView getOrderPrice() {
        return tvOrderPrice;
    }

    public TextView getOrderStatusDesc() {
        return tvOrderStatusDesc;
    }

    public ImageView getOrderStatusIcon() {
        return ivOrderStatus;
    }

    public TextView getOrderStatusText() {
        return tvOrderStatus;
    }

    public TextView getViewDetails() {
        return tvViewDetails;
    }

    public void setOrderStatus(OrderStatusModel model) {
        updateStatus(model, null, null);
    }

    /**
     * Example: price "99" with a listener shows both the price and the details view; a null
     * listener hides details and also removes its click handler. A null model throws
     * NullPointerException at the first getter.
     */
    public void updateStatus(OrderStatusModel model, CharSequence price, OnClickListener clickListener) {
        setVisibility(VISIBLE);
        ivOrderStatus.setImageDrawable(model.getStatusIcon());
        tvOrderStatus.setText(model.getStatusName());
        tvOrderStatusDesc.setText(model.getStatusDesc());
        tvOrderPrice.setText(price);
        tvOrderPrice.setVisibility(!StringUtils.isEmptyOrNull(price) ? VISIBLE : GONE);
        tvViewDetails.setOnClickListener(clickListener);
        tvViewDetails.setVisibility(clickListener == null ? GONE : VISIBLE);
    }
}
