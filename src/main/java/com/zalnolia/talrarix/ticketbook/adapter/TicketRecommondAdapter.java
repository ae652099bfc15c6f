/*
 * Binds recommended-route cards. Each row maps origin and destination codes to city names through
 * the app configuration, then formats the date and a price line and loads a banner image. Spacing
 * then depends on the row's position. Only the first data row shows the section header, and only
 * the last adapter row gets extra space below its banner.
 */
package com.zalnolia.talrarix.ticketbook.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.imageload.ImageLoader;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.AppConfigHolder;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ViewUtils2;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.model.ticket_book.TicketRecommondModel;

import java.util.List;

public class TicketRecommondAdapter extends BaseQuickAdapter<TicketRecommondModel, BaseViewHolder> {
    private final AppCompatActivity activity;

    public TicketRecommondAdapter(AppCompatActivity activity, List<TicketRecommondModel> data) {
        super(R.layout.adapter_ticket_recommond, data);
        this.activity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, TicketRecommondModel item) {
        TextView tvHeader = helper.getView(R.id.tv_header);
        ImageView ivBanner = helper.getView(R.id.iv_banner);
        TextView tvOrg = helper.getView(R.id.tv_org);
        TextView tvDst = helper.getView(R.id.tv_dst);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvDate = helper.getView(R.id.tv_recommond_date);

        // Header layouts are subtracted so the check counts data rows only. With one header
        // layout, the first item sits at adapter position 1, and 1 - 1 = 0 shows the header. Both
        // branches set visibility because recycled rows keep their previous state.
        if (helper.getAdapterPosition() - getHeaderLayoutCount() == 0) {
            tvHeader.setVisibility(View.VISIBLE);
        } else {
            tvHeader.setVisibility(View.GONE);
        }

        String org = AppConfigHolder.getAppConfig().getCityNameByCode(item.org);
        tvOrg.setText(org);
        String dst = AppConfigHolder.getAppConfig().getCityNameByCode(item.dst);
        String arrowIcon = "";
        tvDst.setText(Html.fromHtml(String.format(mContext.getString(R.string.ticket_book_dst_and_icon), dst, arrowIcon)));
        String date = DateUtils.formatShortDate(mContext, StringUtils2.toSafeString(item.date), " ");
        tvDate.setText(date);
        String priceUnit = activity.getString(R.string.ticket_book_MYRB);
        // The price_number template receives the currency unit, the numeric price and the "above"
        // suffix, in that order. The result is parsed as HTML, so markup in the template is
        // rendered rather than shown as text.
        String priceText = String.format(activity.getString(R.string.price_number), priceUnit, item.price, mContext.getString(R.string.ticket_book_above));
        tvPrice.setText(Html.fromHtml(priceText));
        ImageLoader.getInstance().loadSimple(activity, StringUtils2.toSafeString(item.url), ivBanner);

        int margins16 = DensityUtils2.dp2px(16.0F);
        // getItemCount includes any header and footer layouts, so this matches the final adapter
        // row. That row gets a 16dp bottom margin, and every other row gets 16dp on top only.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            ViewUtils2.setMargins(ivBanner, 0, margins16, 0, margins16);
        } else {
            ViewUtils2.setMargins(ivBanner, 0, margins16, 0, 0);
        }
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            ViewUtils2.setMargins(ivBanner, 0, margins16, 0, margins16);
        } else {
            ViewUtils2.setMargins(ivBanner, 0, margins16, 0, 0);
        }
    }

}
