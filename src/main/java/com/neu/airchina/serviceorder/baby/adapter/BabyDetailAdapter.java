/*
 * Binds a timeline of status maps. The first row is drawn as the current step with no line above
 * it, and the last row has no line below it. Each row shows its text, its time and at most one
 * picture. An optional text color set on the adapter is applied to the text of every row.
 */
package com.neu.airchina.serviceorder.baby.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.neu.airchina.adapter.BaseListAdapter;
import com.neu.airchina.common.ImageLoader2;
import com.neu.airchina.common.StringUtil;
import com.zalnolia.talrarix.R;

import java.util.List;
import java.util.Map;

/**
 * 无人陪伴儿童订单的服务进度（statusRemarkList）：最新的一条在最上面，
 * 每条显示进度说明（CNNPROCESS）、时间（UPDATETIME）和第一张照片（picStr）
 */
public class BabyDetailAdapter extends BaseListAdapter<Map<String, Object>> {

    private Map<String, Object> detailMap;
    private int textColor;
    /**
     * A separate flag is needed because every int, 0 included, is a valid color.
     */
    private boolean hasTextColor;

    public BabyDetailAdapter(Activity activity, List<Map<String, Object>> statusList) {
        super(activity, statusList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_air_baby_record_layout;
    }

    /** 进度文字的颜色，与页面其他文字一致 */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        this.hasTextColor = true;
        notifyDataSetChanged();
    }

    /** 订单详情（出行、申请人、乘机人信息） */
    public void setDetailMap(Map<String, Object> detailMap) {
        this.detailMap = detailMap;
    }

    public void setStatusList(List<Map<String, Object>> statusList) {
        setData(statusList);
    }

    @Override
    public void bindView(ViewHolder holder, List<Map<String, Object>> list, int position) {
        Map<String, Object> item = list.get(position);
        // With a single entry, both connector lines are hidden.
        holder.getView(R.id.viewTopLine).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.getView(R.id.viewBottomLine).setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        ((ImageView) holder.getView(R.id.ivIcon)).setImageResource(position == 0 ? R.drawable.bg_check_current
                : R.drawable.bg_check_un_current);
        TextView content = holder.getView(R.id.tvContent);
        TextView date = holder.getView(R.id.tvDate);
        content.setText(StringUtil.valueOf(item.get("CNNPROCESS")));
        date.setText(StringUtil.valueOf(item.get("UPDATETIME")));
        // When no color has been set, the layout's own text color is left in place.
        if (hasTextColor) {
            content.setTextColor(textColor);
            date.setTextColor(textColor);
        }
        // The list view inside the row is always hidden; pictures appear only through ivPic.
        holder.getView(R.id.rvList).setVisibility(View.GONE);
        ImageView picture = holder.getView(R.id.ivPic);
        Object pictures = item.get("picStr");
        // picStr must be a non-empty List, and any other value hides the picture. Only the first
        // entry is loaded.
        if (pictures instanceof List && !((List) pictures).isEmpty()) {
            picture.setVisibility(View.VISIBLE);
            ImageLoader2.displayImage(StringUtil.valueOf(((List) pictures).get(0)), picture);
        } else {
            picture.setVisibility(View.GONE);
        }
    }
}
