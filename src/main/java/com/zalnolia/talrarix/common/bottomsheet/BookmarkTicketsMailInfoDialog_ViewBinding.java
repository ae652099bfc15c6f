/*
 * Connects BookmarkTicketsMailInfoDialog's @BindView fields to views in its inflated layout, and
 * clears them again. The constructor runs when the BaseBottomSheet constructor binds the dialog;
 * it finds each id in source and casts the view to the field's type. unbind() runs from
 * BaseBottomSheet's dismiss handling.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.CopyTextLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class BookmarkTicketsMailInfoDialog_ViewBinding implements Unbinder {
    private BookmarkTicketsMailInfoDialog target;

    @UiThread
    public BookmarkTicketsMailInfoDialog_ViewBinding(BookmarkTicketsMailInfoDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type.
        // A layout change therefore fails when the dialog is built.
        target.ivDialogSheetCheckinClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_sheet_checkin_close, "field 'ivDialogSheetCheckinClose'", ImageView.class);
        target.tvDialogSheetCheckinTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_sheet_checkin_title, "field 'tvDialogSheetCheckinTitle'", AirTextView.class);
        target.ivDialogSheetCheckinTips = Utils.findRequiredViewAsType(source, R.id.iv_dialog_sheet_checkin_tips, "field 'ivDialogSheetCheckinTips'", ImageView.class);
        target.clLogistics = Utils.findRequiredViewAsType(source, R.id.cl_logistics, "field 'clLogistics'", CopyTextLayout.class);
        target.imgReceive = Utils.findRequiredViewAsType(source, R.id.img_receive, "field 'imgReceive'", ImageView.class);
        target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
        target.imgIssue = Utils.findRequiredViewAsType(source, R.id.img_issue, "field 'imgIssue'", ImageView.class);
        target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
        // viewLine is a plain View, so it is looked up without a cast.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BookmarkTicketsMailInfoDialog target = this.target;
        // target is cleared first, so a repeated unbind() throws rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the dialog's view fields are null. prepareContent() would fail if show() ran
        // again on the same instance.
        target.ivDialogSheetCheckinClose = null;
        target.tvDialogSheetCheckinTitle = null;
        target.ivDialogSheetCheckinTips = null;
        target.clLogistics = null;
        target.imgReceive = null;
        target.tvReceive = null;
        target.imgIssue = null;
        target.tvIssue = null;
        target.viewLine = null;
    }
}
