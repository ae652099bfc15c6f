/*
 * Shows the user's feedback text, an optional reply with a pointer arrow, and an optional
 * three-column grid of attached images. The constructor only stores the detail model;
 * prepareContent() reads it when show() runs. Tapping an image opens that URL in
 * ImageScaleActivity.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.shape.TriangleDrawable;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.bottomsheet.adapter.BookmarkTicketsFeedBackImgAdapter;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.bookmark_tickets.BookmarkTicketsFeedBackDetailModel;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 书签反馈反馈信息弹框
 */
public class BookmarkTicketsFeedBackDialog extends BaseBottomSheet {
    @BindView(R.id.iv_dialog_sheet_checkin_close)
    ImageView ivDialogSheetCheckinClose;
    @BindView(R.id.tv_dialog_sheet_checkin_title)
    AirTextView tvDialogSheetCheckinTitle;
    @BindView(R.id.iv_dialog_sheet_checkin_tips)
    ImageView ivDialogSheetCheckinTips;
    @BindView(R.id.tv_feedBack)
    TextView tvFeedBack;
    @BindView(R.id.v_arrow)
    View vArrow;
    @BindView(R.id.tv_reply_content)
    TextView tvReplyContent;
    @BindView(R.id.rec_img)
    RecyclerView recImg;
    /**
     * Assigned after the base constructor has already inflated and bound the views, and read only
     * when show() calls prepareContent().
     */
    BookmarkTicketsFeedBackDetailModel detail;
    @BindView(R.id.ll_reply_content)
    LinearLayout llReplyContent;

    public BookmarkTicketsFeedBackDialog(@NonNull AppCompatActivity activity, BookmarkTicketsFeedBackDetailModel detail) {
        super(activity);
        this.detail = detail;
    }

    @Override
    protected int getTitleResId() {
        return 2131822241;
    }

    @Override
    protected int getLayoutResId() {
        return 2131559051;
    }

    @Override
    protected void prepareContent() {
        // The arrow is a triangle drawn in code and shown only together with the reply block.
        vArrow.setBackground(new TriangleDrawable(12, Color.parseColor("#F4F5F7")));
        BookmarkTicketsFeedBackDetailModel.Data data = this.detail.data;
        tvFeedBack.setText(data.FEEDBACK);
        // The reply block and the arrow are shown or hidden as a pair, so an empty reply leaves no
        // arrow behind.
        if (StringUtils.isNotEmpty(data.REPLY_CONTENT)) {
            llReplyContent.setVisibility(View.VISIBLE);
            vArrow.setVisibility(View.VISIBLE);
            tvReplyContent.setText(data.REPLY_CONTENT);
        } else {
            llReplyContent.setVisibility(View.GONE);
            vArrow.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(data.IMG_URL)) {
            recImg.setVisibility(View.VISIBLE);
            recImg.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // IMG_URL holds comma-separated URLs, so "a.jpg,b.jpg" gives two grid cells. A
            // trailing comma adds no cell, because String.split drops trailing empty strings.
            List<String> objects = Arrays.asList(data.IMG_URL.split(","));
            BaseQuickAdapter adapter = new BookmarkTicketsFeedBackImgAdapter(objects);
            adapter.setOnItemClickListener((adapter1, view, position) -> onImageClicked(objects, adapter1, view, position));
            recImg.setAdapter(adapter);
        } else {
            recImg.setVisibility(View.GONE);
        }
    }

    private void onImageClicked(List objects, BaseQuickAdapter adapter, View view, int position) {
        // position indexes the same list the adapter was built from, so the opened URL matches the
        // tapped cell.
        ImageScaleActivity.startFromActivity(activity, (String) objects.get(position), 0);
    }
}
