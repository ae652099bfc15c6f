/*
 * Renders each mileage supplement record as a list row, choosing between two row layouts by item
 * type, where type 2 carries a second photo slot. convert first fills the views both layouts share
 * (date, title, details, first photo), then maps the review status to a label and colour, and
 * fills the second photo only for type 2 rows. Rows without an IMAGE_URL are shown as
 * flight-number claims with no picture. Rows with one show photos fetched from a fixed server
 * prefix joined to each relative path in PICTRUE_URL_LIST. All three fragments in this package use
 * this adapter.
 */
package com.zalnolia.talrarix.fhzy.mileage_supplement.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.imageload.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.MileageSupplyModel;

import java.util.List;

public class DoingAdapter extends BaseMultiItemQuickAdapter<MileageSupplyModel, BaseViewHolder> {
    /**
     * Context for image loading and colour lookups; strings come from the base adapter's mContext
     * instead.
     */
    private Activity activity;

    public DoingAdapter(Activity activity, @Nullable List<MileageSupplyModel> data) {
        super(data);
        this.activity = activity;
        // Type 1 maps to a one-photo layout and type 2 to a layout that also holds iv_photo2,
        // which convert looks up only when getItemViewType() is 2.
        addItemType(1, R.layout.item_doing_1);
        addItemType(2, R.layout.item_doing_2);
    }

    @Override
    protected void convert(BaseViewHolder helper, MileageSupplyModel item) {
        ImageView imageView = helper.getView(com.zalnolia.talrarix.R.id.iv_photo1);
        TextView tvOrderName = helper.getView(com.zalnolia.talrarix.R.id.tv_order_name);
        TextView tvOrderTime = helper.getView(com.zalnolia.talrarix.R.id.tv_order_time);
        TextView tvOrderStatus = helper.getView(com.zalnolia.talrarix.R.id.tv_order_status);
        TextView tvOrderDetails = helper.getView(com.zalnolia.talrarix.R.id.tv_order_details);

        List<String> urls = item.PICTRUE_URL_LIST;
        // Only the first ten characters of UPLOAD_DATE are shown, so the field must hold at least
        // ten characters or substring throws.
        tvOrderTime.setText(mContext.getString(R.string.lable_time_colon) + item.UPLOAD_DATE.substring(0, 10));

        // 无图片地址时显示航班信息
        if (TextHelper.isBlankOrNull(item.IMAGE_URL)) {
            tvOrderName.setText(mContext.getString(R.string.hybris_mileage_main_doing_3));
            tvOrderDetails.setText(mContext.getString(R.string.info_ticket_num) + item.AIRLINE_CODE + " " + item.FLIGHT_NO);
            // Clearing the drawable matters because rows are recycled and would otherwise keep a
            // previous record's photo.
            imageView.setImageDrawable(null);

        } else {
            if (urls != null && urls.size() >= 1) {
                // The first path is relative and is joined directly to the host and port prefix
                // with no separator added.
                ImageLoader.getInstance().loadWithPlaceholder(activity, "https://m.carrier.example:9062" + urls.get(0), imageView, R.drawable.ic_default_photo);
            } else {
                imageView.setImageDrawable(null);
            }
            tvOrderName.setText(mContext.getString(R.string.hybris_mileage_main_doing_2));
            tvOrderDetails.setText("");
        }
        // 按审核状态设置文字和颜色
        String status = item.STATUS;
        // "Dealing" must match exactly while "Submited" is compared ignoring case; a null status
        // fails every check and ends with an empty label.
        if ("Dealing".equals(status) || "Submited".equalsIgnoreCase(status)) {
            tvOrderStatus.setText(mContext.getString(R.string.checking));
            tvOrderStatus.setTextColor(ContextCompat.getColor(activity, R.color.crimson_red));
        } else {
            if ("Rejected".equals(status)) {
                tvOrderStatus.setText(mContext.getString(R.string.hybris_mileage_main_status_4));
                tvOrderStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_orange_yellow));
            } else {
                if ("Validated".equals(status)) {
                    tvOrderStatus.setText(mContext.getString(R.string.checked));
                    tvOrderStatus.setTextColor(ContextCompat.getColor(activity, R.color.sapphire_blue));

                } else {
                    tvOrderStatus.setText("");
                }
            }

        }


        // Only type 2 rows have a second image view, so asking for iv_photo2 on a type 1 row would
        // find nothing.
        if (helper.getItemViewType() == 2) {
            ImageView imageView2 = helper.getView(com.zalnolia.talrarix.R.id.iv_photo2);
            // The second photo appears only when the list holds exactly two paths and the record
            // has an IMAGE_URL; for example, three paths leave this slot blank.
            if (urls != null && urls.size() == 2 && !TextHelper.isBlankOrNull(item.IMAGE_URL)) {
                ImageLoader.getInstance().loadWithPlaceholder(activity, "https://m.carrier.example:9062" + urls.get(1), imageView2, R.drawable.ic_default_photo);
            } else {
                imageView2.setImageDrawable(null);
            }
        }


    }
}
