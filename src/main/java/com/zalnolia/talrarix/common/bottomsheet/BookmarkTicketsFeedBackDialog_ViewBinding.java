/*
 * Connects BookmarkTicketsFeedBackDialog's @BindView fields to views in its inflated layout, and
 * clears them again. The constructor is reached through ButterKnife.bind in the BaseBottomSheet
 * constructor; it looks up each id in source and casts the view to the field's type. unbind() is
 * the call BaseBottomSheet makes on dismiss.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class BookmarkTicketsFeedBackDialog_ViewBinding implements Unbinder {
    private BookmarkTicketsFeedBackDialog target;

    @UiThread
    public BookmarkTicketsFeedBackDialog_ViewBinding(BookmarkTicketsFeedBackDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type. A layout mismatch therefore fails when the dialog is built, not later as a
        // null field.
        target.ivDialogSheetCheckinClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_sheet_checkin_close, "field 'ivDialogSheetCheckinClose'", ImageView.class);
        target.tvDialogSheetCheckinTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_sheet_checkin_title, "field 'tvDialogSheetCheckinTitle'", AirTextView.class);
        target.ivDialogSheetCheckinTips = Utils.findRequiredViewAsType(source, R.id.iv_dialog_sheet_checkin_tips, "field 'ivDialogSheetCheckinTips'", ImageView.class);
        target.tvFeedBack = Utils.findRequiredViewAsType(source, R.id.tv_feedBack, "field 'tvFeedBack'", TextView.class);
        // vArrow is a plain View, so no cast is needed.
        target.vArrow = Utils.findRequiredView(source, R.id.v_arrow, "field 'vArrow'");
        target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
        target.recImg = Utils.findRequiredViewAsType(source, R.id.rec_img, "field 'recImg'", RecyclerView.class);
        target.llReplyContent = Utils.findRequiredViewAsType(source, R.id.ll_reply_content, "field 'llReplyContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookmarkTicketsFeedBackDialog target = this.target;
        // target is cleared before the fields, so a second unbind() throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null the dialog holds no view references. Any later access to them from
        // the dialog would hit null.
        target.ivDialogSheetCheckinClose = null;
        target.tvDialogSheetCheckinTitle = null;
        target.ivDialogSheetCheckinTips = null;
        target.tvFeedBack = null;
        target.vArrow = null;
        target.tvReplyContent = null;
        target.recImg = null;
        target.llReplyContent = null;
    }
}
