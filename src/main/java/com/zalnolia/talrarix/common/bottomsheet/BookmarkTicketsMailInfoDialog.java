/*
 * Shows a parcel's carrier and tracking number, plus issue and receive progress rows chosen by
 * LOGISTICS_STATUS. The data is stored by the constructor and read in prepareContent() when show()
 * runs. With null logistics, every view keeps whatever state its layout gives it.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.util.SpannedTextFactory;

import butterknife.BindView;

import com.talrarix.base.common.layout.CopyTextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextBuilderUtils;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.model.bookmark_tickets.BookmarkTicketsDetailModel;

/**
 * 查看邮寄信息
 */
public class BookmarkTicketsMailInfoDialog extends BaseBottomSheet {
    @BindView(R.id.iv_dialog_sheet_checkin_close)
    ImageView ivDialogSheetCheckinClose;
    @BindView(R.id.tv_dialog_sheet_checkin_title)
    AirTextView tvDialogSheetCheckinTitle;
    @BindView(R.id.iv_dialog_sheet_checkin_tips)
    ImageView ivDialogSheetCheckinTips;
    @BindView(R.id.cl_logistics)
    CopyTextLayout clLogistics;
    @BindView(R.id.img_receive)
    ImageView imgReceive;
    @BindView(R.id.tv_receive)
    TextView tvReceive;
    @BindView(R.id.img_issue)
    ImageView imgIssue;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * May be null; prepareContent() checks it before use.
     */
    BookmarkTicketsDetailModel.LogisticsDTO logistics;


    public BookmarkTicketsMailInfoDialog(@NonNull AppCompatActivity activity, BookmarkTicketsDetailModel.LogisticsDTO logistics) {
        super(activity);
        this.logistics = logistics;
    }

    @Override
    protected int getTitleResId() {
        return 2131826264;
    }

    @Override
    protected int getLayoutResId() {
        return 2131559052;
    }

    @Override
    protected void prepareContent() {
        if (logistics != null) {
            clLogistics.setTitleText(logistics.LOGISTICS_COMPANY);
            clLogistics.setTextText(logistics.LOGISTICS_NO);

            // Status "1" or "2" shows the issue row. Status "2" also passes the next check, so it
            // shows both rows; any other status shows neither.
            if (StringUtils.equalsAny(logistics.LOGISTICS_STATUS, "1", "2")) {
                imgIssue.setVisibility(View.VISIBLE);
                tvIssue.setVisibility(View.VISIBLE);
                SpannedTextFactory.SpanBuilder2 builder = TextBuilderUtils.fromSequence(getContext().getString(2131822910));
                tvIssue.setText(builder.build());
            }

            // For status "2", the receive row and the line between the rows appear, and the issue
            // row switches to another icon and text color.
            if (StringUtils.equalsSequence(logistics.LOGISTICS_STATUS, "2")) {
                imgReceive.setVisibility(View.VISIBLE);
                tvReceive.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                imgIssue.setImageResource(2131233998);
                tvIssue.setTextColor(ContextCompat.getColor(getContext(), 2131100228));
                SpannedTextFactory.SpanBuilder2 builder = TextBuilderUtils.fromSequence(getContext().getString(2131822391));
                // When a receive time is present, it is appended after the label at 0.8 times the
                // text size. Without one, only the label is shown.
                if (StringUtils.isNotEmpty(logistics.RECEIVE_TIME)) {
                    builder.setText(logistics.RECEIVE_TIME).setRelativeSize(0.8f);
                }
                tvReceive.setText(builder.build());
            }
        }
    }
}
