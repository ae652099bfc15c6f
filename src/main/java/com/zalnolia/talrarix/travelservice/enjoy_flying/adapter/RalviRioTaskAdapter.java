/*
 * Binds task list rows and keeps a live step-count line for one walking task. Each description
 * entry becomes styled text: a count placeholder turns into a bold, enlarged, main-colored number
 * and an image placeholder is drawn as a bean icon, with entries joined by line breaks. Task
 * status "2" changes the finish button style. For the task with the fixed ID that is not yet in
 * status "2", a StepCounter listener rewrites that row's countdown text on each update. The
 * adapter keeps at most one such listener, swapping it when rows are rebound and removing it when
 * the adapter is detached from the RecyclerView.
 */
package com.zalnolia.talrarix.travelservice.enjoy_flying.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.HtmlTextHelper;
import app.util.StepCounter;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.enjoy_flying.RalviRioTaskModel;

import android.text.style.ImageSpan;

public class RalviRioTaskAdapter extends CommonAdapter<RalviRioTaskModel> {

    /**
     * Placeholder markers searched for in the content of each description entry.
     */
    String imageTag = "{imageUrl}";
    String countTag = "{countNum}";
    /**
     * The single step listener this adapter keeps registered; countdownHolder is the row that
     * listener writes to.
     */
    private StepCounter.StepListener countdownListener;
    private RecyclerHolder countdownHolder;

    /**
     * Formats the step count into the walking description and linkifies it.
     */
    private static void bindCountdown(RecyclerHolder holder, long count, boolean hasTodayTask) {
        holder.setText(R.id.tv_countdown, HtmlTextHelper.buildLinkified(holder.getFormattedString(R.string.enjoy_flying_walking_description, count)));
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_enjoy_flying_task;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Unregisters the listener so StepCounter no longer holds it, and with it a holder, once
        // the list is gone.
        if (countdownListener != null) {
            StepCounter.removeStepListener(countdownListener);
            countdownListener = null;
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    protected void convertItem(RecyclerHolder holder, RalviRioTaskModel model, int position) {
        holder.loadImage(R.id.iv_icon, "https://m.airline.example:9062" + model.getTASK_URL());
        holder.setText(R.id.tv_title, model.getTASK_NAME());

        if (model.getTASK_DES() != null && !model.getTASK_DES().isEmpty()) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            for (RalviRioTaskModel.DesModel des : model.getTASK_DES()) {
                String content = des.getContent();
                SpannableStringBuilder ssb;

                // The index is taken before replacement; the text before the marker is unchanged,
                // so the number starts there. For "Walk {countNum} steps" with "300", the index is
                // 5 and the spans cover 5 to 8 of "Walk 300 steps". Only the first occurrence gets
                // the spans.
                int countTagIndex = content.indexOf(countTag);
                if (countTagIndex >= 0) {
                    String countNum = des.getCountNum();
                    ssb = new SpannableStringBuilder(content.replace(countTag, countNum));
                    ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(R.color.base_main)), countTagIndex, countTagIndex + countNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new android.text.style.RelativeSizeSpan(1.1f), countTagIndex, countTagIndex + countNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), countTagIndex, countTagIndex + countNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ssb = new SpannableStringBuilder(content);
                }

                // Looked up in the text after the count placeholder was replaced
                int tagIndex = ssb.toString().indexOf(imageTag);
                if (tagIndex >= 0) {
                    // The ImageSpan covers the marker's characters, so the bean icon is drawn in
                    // place of the marker text.
                    ssb.setSpan(new ImageSpan(ResourceUtils.getContext(), R.drawable.common_ic_bean),
                            tagIndex, tagIndex + imageTag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // A newline goes before every entry except the first, which is added while the
                // builder is still empty.
                if (StringUtils.isNotEmpty(spannableStringBuilder.toString())) {
                    spannableStringBuilder.append("\n");
                }
                spannableStringBuilder.append(ssb);
            }
            holder.setText(R.id.tv_description, spannableStringBuilder);
        } else {
            holder.setText(R.id.tv_description, "");
        }

        holder.setText(R.id.tv_finish, model.getOperName());
        // Status "2" uses the finish selector with grey text; every other status uses the finished
        // selector with white text.
        if (StringUtils.contentEquals(model.getTASK_STATUS(), "2")) {
            holder.setBackgroundResource(R.id.tv_finish, R.drawable.selector_enjoy_flying_finish);
            holder.setTextColorRes(R.id.tv_finish, R.color.base_6f6f6f);
        } else {
            holder.setBackgroundResource(R.id.tv_finish, R.drawable.selector_enjoy_flying_finished);
            holder.setTextColorRes(R.id.tv_finish, R.color.white);
        }

        // If this holder is being rebound for another item, the listener writing into it must
        // stop.
        if (countdownListener != null && countdownHolder == holder) {
            StepCounter.removeStepListener(countdownListener);
            countdownListener = null;
        }
        // Only the task with this ID shows the countdown line; all other tasks hide it.
        if (StringUtils.contentEquals("10000001", model.getTASK_ID())) {
            holder.setVisibility(R.id.tv_countdown, View.VISIBLE);
            if (StringUtils.contentEquals(model.getTASK_STATUS(), "2")) {
                // In status "2" the text is static, built from OPER_CONTENT, and no listener is
                // registered.
                holder.setText(R.id.tv_countdown, HtmlTextHelper.buildLinkified(holder.getFormattedString(R.string.activity_enjoy_flying_have_walking, model.getOPER_CONTENT())));
            } else {
                // Drops any listener still bound to another holder, since only one is kept.
                if (countdownListener != null) {
                    StepCounter.removeStepListener(countdownListener);
                }
                countdownListener = (count, hasTodayTask) -> {
                    bindCountdown(holder, count, hasTodayTask);
                };
                countdownHolder = holder;
                StepCounter.addStepListener(countdownListener);
            }
        } else {
            holder.setVisibility(R.id.tv_countdown, View.GONE);
        }

        // Clicks on the finish button reach the adapter's child-click handling with this row's
        // model and position.
        bindChildClick(holder, R.id.tv_finish, model, position);
    }
}
