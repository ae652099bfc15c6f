/*
 * Binds the progress nodes of a baggage order as a vertical timeline. Each row shows the node
 * name, a date and time cut from item.time, and a status dot. The connector lines are hidden at
 * the two ends of the list. Status "5" rows can show a linked description. Rows with image URLs
 * get a two-column thumbnail grid, and tapping a thumbnail opens it full screen.
 */
package com.zalnolia.talrarix.travelservice.baggage_home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.model.baggage_home.BaggageHomeOrderDetailModel;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import java.util.ArrayList;
import java.util.List;

public class BaggageHomeDetailAdapter extends BaseQuickAdapter<BaggageHomeOrderDetailModel.NODEINFODTO, BaseViewHolder> {
    AppCompatActivity activity;

    public BaggageHomeDetailAdapter(AppCompatActivity activity, @Nullable List<BaggageHomeOrderDetailModel.NODEINFODTO> data) {
        super(R.layout.item_baggage_home_detail, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, BaggageHomeOrderDetailModel.NODEINFODTO item) {
        // The description is shown and given links only when it is not blank and the status is
        // "5"; otherwise the view is hidden.
        if (!StringUtils2.isBlankOrNull(item.desc) && StringUtils2.contentEquals3(item.status, "5")) {
            holder.setGone(R.id.tv_demo, true);
            TextLinkUtils.getInstance().setDefaultLinkText(activity, (TextView) holder.getView(R.id.tv_demo), item.desc);
        } else {
            holder.setGone(R.id.tv_demo, false);
        }
        holder.setText(R.id.tv_text, item.nodeName);
        // The time is expected as two space-separated parts. If it were "yyyy-MM-dd HH:mm:ss", the
        // date view would get the last five characters of the first part (MM-dd) and the time view
        // the first five of the second (HH:mm). Other shapes leave both views untouched.
        String[] splits = item.time.split(" ");
        if (splits.length == 2) {
            holder.setText(R.id.tv_date, splits[0].substring(splits[0].length() - 5));
            holder.setText(R.id.tv_time, splits[1].substring(0, 5));
        }

        ImageView ivDot = (ImageView) holder.getView(R.id.iv_dot);
        // Statuses "17" and "20" get the done dot. For other statuses, the first row gets the
        // in-progress dot and later rows get the warning dot.
        if (StringUtils.equalsAny(item.status, "17", "20")) {
            ivDot.setBackgroundResource(R.mipmap.icon_point_done);
        } else {
            if (holder.getAdapterPosition() == 0) {
                ivDot.setBackgroundResource(R.mipmap.icon_point_going);
            } else {
                ivDot.setBackgroundResource(R.mipmap.icon_point_warn);
            }
        }
        // The top line is hidden on the first row and the bottom line on the last row, so the
        // timeline does not run past its ends.
        if (holder.getAdapterPosition() == 0) {
            holder.setVisible(R.id.view_top_line, false);
        } else {
            holder.setVisible(R.id.view_top_line, true);
        }

        if (holder.getAdapterPosition() == getItemCount() - 1) {
            holder.setVisible(R.id.view_bottom_line, false);
        } else {
            holder.setVisible(R.id.view_bottom_line, true);
        }

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv);
        if (!StringUtils2.isBlankOrNull(item.imgs)) {
            recyclerView.setVisibility(View.VISIBLE);
            String[] urls = item.imgs.split(",");
            List<String> data = new ArrayList<>();
            // The condition i <= 5 keeps indices 0 to 5, so at most six URLs are shown; eight URLs
            // would show six.
            for (int i = 0; i < urls.length && i <= 5; i++) {
                data.add(urls[i]);
            }
            // A new image adapter is built on each bind from the comma-split URLs.
            BaggageHomeDetailImageAdapter adapter = new BaggageHomeDetailImageAdapter(data);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // Opens the tapped URL full screen, with a transition from the thumbnail.
                    ImageScaleActivity.startWithTransition(activity, adapter.getData().get(position), view);

                }
            });
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }


}
