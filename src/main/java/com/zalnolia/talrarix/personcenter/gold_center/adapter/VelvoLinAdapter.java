/*
 * Binds each task row: icon, title, a description with placeholder markers turned into styled
 * text, and a status button. The button's look is chosen from ifReceiveTask and operMethod, and
 * clicks on it go to the hosting screen. The description first has its coin marker replaced by the
 * coin amount, which is coloured, enlarged and bolded. It then has its image marker covered by an
 * image span. The coin step comes first so the image marker's offset is found in the final text.
 */
package com.zalnolia.talrarix.personcenter.gold_center.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.VelvoLinModel;

import com.talrarix.base.common.ui.imageview.ResizableImageSpan;

/**
 * 任务
 */
public class VelvoLinAdapter extends CommonAdapter<VelvoLinModel> {
    @Override
    protected int getLayoutId3() {
        return R.layout.item_gold_task;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, VelvoLinModel item, int position) {
        holder.loadImage(R.id.velvoLinIcon, "https://m.service.example:9062" + item.getImageUrl());
        holder.setText3(R.id.velvoLinTitle, item.getTaskName());

        String taskDesc = item.getTaskDesc();

        //高亮颜色 粗体 字号
        if (StringUtils.isNotEmpty(taskDesc)) {
            // The offset is taken in the original text. The replacement below only changes text
            // from that offset on, so the offset still marks where the inserted amount starts.
            int offset = taskDesc.indexOf(coinNumPlaceholder);

            SpannableStringBuilder builder;
            if (offset >= 0) {
                // For example, "Sign {coinNum}" with coinNum 5 has offset 5. It becomes "Sign
                // +5", and the three spans cover [5, 8).
                String coinNumText = " +" + item.getCoinNum();
                // replace changes every marker, but the spans cover only the first occurrence,
                // found by indexOf.
                builder = new SpannableStringBuilder(taskDesc.replace(coinNumPlaceholder, coinNumText));
                builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(R.color.gold_earned)), offset, offset + coinNumText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(1.1f), offset, offset + coinNumText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), offset, offset + coinNumText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder = new SpannableStringBuilder(taskDesc);
            }

            // Searched in the built text, so any shift from the coin step is already included.
            offset = builder.toString().indexOf(imageUrlPlaceholder);
            if (offset >= 0) {
                // The marker text stays in the string, and the image span is drawn over exactly
                // its characters in place of the text.
                builder.setSpan(new ResizableImageSpan(ResourceUtils.getContext(), R.mipmap.gold_bean_tag_icon, true, 0),
                        offset, offset + imageUrlPlaceholder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.setText3(R.id.velvoLinDesc, builder);
        } else {
            // An empty or null description skips span building and is set as is.
            holder.setText3(R.id.velvoLinDesc, taskDesc);
        }

        holder.setText3(R.id.velvoLinStatus, item.getOperName());

        // "W" gives the grey style. "Y" gives the style chosen by operMethod. Any other value
        // gives the same style as "Y" without "GET".
        if (StringUtils.contentEquals2(item.getIfReceiveTask(), "W")) {
            holder.setBackgroundResource2(R.id.velvoLinStatus, R.drawable.bg_corner_r_30_g);
            holder.setTextColorRes(R.id.velvoLinStatus, R.color.white_f2);
        } else if (StringUtils.contentEquals2(item.getIfReceiveTask(), "Y")) {
            if (StringUtils.contentEquals2(item.getOperMethod(), "GET")) {
                holder.setBackgroundResource2(R.id.velvoLinStatus, R.drawable.bg_corner_r_30_b);
                holder.setTextColorRes(R.id.velvoLinStatus, R.color.gold_pointex_bar_color);
            } else {
                holder.setBackgroundResource2(R.id.velvoLinStatus, R.drawable.bg_corner_r_30_a);
                holder.setTextColorRes(R.id.velvoLinStatus, R.color.white_FF);
            }
        } else {
            holder.setBackgroundResource2(R.id.velvoLinStatus, R.drawable.bg_corner_r_30_a);
            holder.setTextColorRes(R.id.velvoLinStatus, R.color.white_FF);
        }

        // The status click carries the item and position, so the hosting screen decides what the
        // task button does.
        bindChildClick(holder, R.id.velvoLinStatus, item, position);
    }

    /**
     * The marker strings searched in taskDesc. They must match the server text exactly, since
     * indexOf is case-sensitive.
     */
    String imageUrlPlaceholder = "{imageUrl}";
    String coinNumPlaceholder = "{coinNum}";
}
