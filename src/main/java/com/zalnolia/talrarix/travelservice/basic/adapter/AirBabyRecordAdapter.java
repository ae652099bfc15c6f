/*
 * Renders a vertical timeline of status remarks for one details record, and each row shows the
 * remark text, a time stamp and a nested list of pictures. The first row gets the current-step
 * icon and no top connector, and the last row gets no bottom connector. A remark with status "2"
 * gets a tappable trailing label when the details record has its questionnaire flag set to "Y",
 * and the tap is reported to the ActionListener. A listener must therefore be set before such a
 * row is tapped. Pictures are bound by the nested PicAdapter, which builds a full image address
 * from each path and opens a zoomable preview on tap.
 */
package com.zalnolia.talrarix.travelservice.basic.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.DateUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.recycler.CommonAdapter;
import com.zalnolia.talrarix.common.widget.recycler.RecyclerHolder;
import com.zalnolia.talrarix.model.AirBabyDetailsModel;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleLongDownLoadActivity;

import java.text.SimpleDateFormat;

public class AirBabyRecordAdapter extends CommonAdapter<AirBabyDetailsModel.StatusRemarkModel> {

    /**
     * Shared by every row; only its questionnaire flag is read, to decide whether a status-"2" row
     * gets the link.
     */
    private AirBabyDetailsModel detailsModel;
    /**
     * Receives questionnaire label taps; it stays null until setActionListener is called.
     */
    private ActionListener actionListener;

    public AirBabyRecordAdapter(AirBabyDetailsModel model) {
        detailsModel = model;
    }

    @Override
    protected void convertItem(RecyclerHolder holder, AirBabyDetailsModel.StatusRemarkModel item, int position) {
        // 隐藏顶部线
        holder.setVisibility(R.id.viewTopLine, position == 0 ? View.GONE : View.VISIBLE);
        // 隐藏底部线
        holder.setVisibility(R.id.viewBottomLine, position == getDataCount() - 1 ? View.GONE : View.VISIBLE);
        // 当前位置的图标
        if (position == 0) {
            holder.setImageResource(R.id.ivIcon, R.drawable.bg_check_current);
        } else {
            holder.setImageResource(R.id.ivIcon, R.drawable.bg_check_un_current);
        }
        // 判断是否需要点击跳转
        if (StringUtils.contentEquals2(item.getCNNSTATUS(),"2") && StringUtils.contentEquals2(detailsModel.getIfQuestionnaire(),"Y")) {
            //设置文字点击
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getCNNPROCESS() + "  " + holder.getString(R.string.baby_again_txt_evaluate_service));
            // Bolds only the process text, from index 0 to its length.
            StyleSpan firstSpan = new StyleSpan(Typeface.BOLD);
            builder.setSpan(firstSpan, 0, item.getCNNPROCESS().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // With dip set to true, 12 is in density-independent pixels, so the label scales with
            // screen density.
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(12, true);
            // The span starts at length + 2 to skip the two separating spaces, so it covers only
            // the appended label; for example, a 4-character process text puts the span from 6 to
            // the end.
            builder.setSpan(span, item.getCNNPROCESS().length() + 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    // The instrumentation enter and exit calls wrap the listener call so the tap
                    // is recorded around it.
                    actionListener.onQuestionnaireClick();
                    NBSActionInstrumentation.onClickEventExit();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Overriding updateDrawState replaces the default link look with the primary
                    // color and an underline.
                    ds.setColor(ResourceUtils.getColor2(R.color.colorPrimary));
                    ds.setUnderlineText(true);
                }
            };
            // The click span covers the same range as the size span, so only the small label
            // reacts to taps.
            builder.setSpan(clickableSpan, item.getCNNPROCESS().length() + 2, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tvContent, builder);
            holder.setTextColor(R.id.tvContent, ResourceUtils.getColor2(R.color.gray_dark));
            holder.setTextColor(R.id.tvDate, ResourceUtils.getColor2(R.color.gray_dark));
            // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
            holder.getTextView(R.id.tvContent).setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // 文字
            holder.setText(R.id.tvContent, item.getCNNPROCESS());
            // Plain rows use a different gray for text and date than the rows with the
            // questionnaire link.
            holder.setTextColor(R.id.tvContent, ResourceUtils.getColor2(R.color.gray_deep));
            holder.setTextColor(R.id.tvDate, ResourceUtils.getColor2(R.color.gray_deep));
        }
        // 日期
        String date = DateUtils.formatWith(DateUtils.parseDateWithPattern(item.getUPDATETIME(), "yyyy-MM-dd HH:mm:ss"), new SimpleDateFormat("HH:mm\nMM-dd"));
        // The update time is parsed as "yyyy-MM-dd HH:mm:ss" and reprinted on two lines, with
        // hours and minutes above month and day.
        holder.setText(R.id.tvDate, date);
        // 图片列表
        RecyclerView rvList = holder.getRecyclerView(R.id.rvList);
        // Reuses the nested adapter already attached to a recycled row, so the layout manager and
        // adapter are only created the first time a row view is bound.
        PicAdapter mAdapter = rvList.getAdapter() == null ? new PicAdapter() : (PicAdapter) rvList.getAdapter();
        if (rvList.getAdapter() == null) {
            rvList.setLayoutManager(new LinearLayoutManager(rvList.getContext()));
            rvList.setAdapter(mAdapter);
        }
        // The picture list is replaced on every bind, so a recycled row never keeps another
        // remark's pictures.
        mAdapter.setData2(item.getPicStr());
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    protected int getLayoutId3() {
        return R.layout.item_air_baby_record_layout;
    }

    /**
     * Each item is an image path that is appended to a fixed host to form the full address.
     */
    public static class PicAdapter extends CommonAdapter<String> {

        @Override
        protected void convertItem(RecyclerHolder holder, String item, int position) {
            holder.loadImage(R.id.ivPic, "https://m.service.example:9062" + item);
            holder.setItemOnClickListener(view -> openPreview(holder, item, view));
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // The last picture gets no bottom margin and the others get 10dp, so the gap appears
            // only between pictures.
            if (position == getDataCount() - 1) {
                lp.setMargins(0, 0, 0, 0);

            } else {
                lp.setMargins(0, 0, 0, DensityUtils.dpToPx(10));
            }
            // New layout params are set on each bind because a recycled view may move between last
            // and non-last positions.
            holder.itemView.setLayoutParams(lp);
        }

        /**
         * Opens the full image in a zoomable viewer and passes the bound ImageView for the
         * transition; the view argument is not read.
         */
        private static void openPreview(RecyclerHolder mHolder, String item, View view) {
            ImageScaleLongDownLoadActivity.startWithTransition(mHolder.getActivity(), "https://m.service.example:9062" + item, mHolder.getImageView(R.id.ivPic));
        }

        @Override
        protected int getLayoutId3() {
            return R.layout.item_air_baby_record_img_layout;
        }
    }

    /**
     * Callback for the questionnaire label shown in status-"2" rows.
     */
    public interface ActionListener {

        void onQuestionnaireClick();
    }
}
