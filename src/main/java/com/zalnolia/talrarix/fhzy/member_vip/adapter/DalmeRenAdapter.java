/*
 * Fills one row per member activity with an image from NEW_SHORT_IMAGE, the title, and a time line
 * built from the start and end dates. The rows come from the list given to the constructor, and
 * the adapter's data methods can replace them later.
 */
package com.zalnolia.talrarix.fhzy.member_vip.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ObjectUtils;
import com.zalnolia.talrarix.model.DalmeRenActModel;

import app.imageload.ImageLoader;

import java.util.List;

/**
 * Binds each DalmeRenActModel to an item_air_selection_vip row. The activity is kept for image
 * loading and string lookup.
 */
public class DalmeRenAdapter extends BaseQuickAdapter<DalmeRenActModel, BaseViewHolder> {
    private Activity activity;

    public DalmeRenAdapter(Activity activity, @Nullable List<DalmeRenActModel> data) {
        super(R.layout.item_air_selection_vip, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DalmeRenActModel item) {
        // 会员活动图片
        ImageView imageView = helper.getView(R.id.iv_vip_act);
        // mileage_default_type is passed as the placeholder drawable, so the image slot is filled
        // before the remote image arrives.
        ImageLoader.getInstance().loadWithPlaceholder(activity, item.NEW_SHORT_IMAGE, imageView
                , R.drawable.mileage_default_type);

        // 活动主题
        helper.setText(R.id.tv_vip_act_theme, item.ACTIVE_TITLE);

        // 活动时间
        String eventTimeFormat = activity.getString(R.string.formatter_event_time);
        // Both dates go through toSafeString first. formatter_event_time receives the start date
        // as its first argument and the end date as its second, so the string resource must take
        // its two arguments in that order.
        String startTime = ObjectUtils.toSafeString(item.START_DATE);
        String endTime = ObjectUtils.toSafeString(item.END_DATE);
        helper.setText(R.id.tv_vip_act_details, String.format(eventTimeFormat, startTime, endTime));
    }
}
