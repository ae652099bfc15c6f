/*
 * Lists the services attached to a ticket, one row per service, each with a name, an icon and, for
 * enabled services, a status line. Register types "99" and "63" get fixed name strings, and any
 * other type is parsed and resolved through OrderStatusHelper, which also supplies every icon. The
 * checked flag greys all rows and shows the separator line, while in unchecked mode only disabled
 * services are greyed. highlightText is passed to TravelTicketHelper when status text is bound,
 * and both fields can be replaced later through setters that rebind the whole list.
 */
package com.zalnolia.talrarix.travel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.model.travel.TicketImageBean;

import java.util.List;

import ticket2.TravelTicketHelper;

import order.status.OrderStatusHelper;

public class TravelDetailsServiceAdapter extends BaseQuickAdapter<TicketImageBean.ServiceListBean, BaseViewHolder> {

    private String highlightText;
    private boolean checked;

    public TravelDetailsServiceAdapter(@Nullable List<TicketImageBean.ServiceListBean> data, boolean checked, String highlightText) {
        super(R.layout.item_travel_details_child_status, data);
        this.highlightText = highlightText;
        this.checked = checked;
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketImageBean.ServiceListBean item) {
        if ("99".equals(item.getRegisterType())) {
            helper.setText(R.id.tv_status_name, mContext.getString(R.string.mcc_item_ticket_details_zh16_19));
        } else if (StringUtils.equalsSequence("63", item.getRegisterType())) {
            helper.setText(R.id.tv_status_name, R.string.mcc_item_ticket_details_zh16_6);
        } else {
            helper.setText(R.id.tv_status_name, OrderStatusHelper.getServiceText(mContext, Integer.valueOf(TextHelper.parseIntOrZero(item.getRegisterType()))));
        }
        ((ShapeImageView) helper.getView(R.id.iv_order_status_image)).setImageResource(OrderStatusHelper.getServiceIcon(TextHelper.parseIntOrZero(item.getRegisterType())));

        // In checked mode the status description is not bound, so each row shows only the greyed
        // icon, the name and the separator.
        if (checked) {
            ((ImageView) helper.getView(R.id.iv_order_status_image)).setColorFilter(ContextCompat.getColor(mContext, R.color.colorIconSecondary));
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.tv_status_name, ResourceUtils.getColor2(R.color.colorIconSecondary));
        } else {
            helper.getView(R.id.view_line).setVisibility(View.GONE);
            helper.setTextColor(R.id.tv_status_name, ResourceUtils.getColor2(R.color.colorTextPrimary));
            if(!item.isEnable()){
                ((ImageView) helper.getView(R.id.iv_order_status_image)).setColorFilter(ContextCompat.getColor(mContext, R.color.colorIconSecondary));
                helper.setTextColor(R.id.tv_status_name, ResourceUtils.getColor2(R.color.colorIconSecondary));
            }else{
                helper.setTextColor(R.id.tv_status_name, ResourceUtils.getColor2(R.color.colorTextPrimary));
                ((ImageView) helper.getView(R.id.iv_order_status_image)).clearColorFilter();
                TravelTicketHelper.bindServiceStatus(((TextView) helper.getView(R.id.tv_status_desc)), item, highlightText);
            }
        }
    }

    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
        // notifyDataSetChanged rebinds every visible row, and each row reads the new value in
        // convert.
        notifyDataSetChanged();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // Rebinding applies the new mode to all rows at once: greyed with separators, or
        // per-service styling.
        notifyDataSetChanged();
    }
}
