/*
 * Binds the order-picker dialog's tab strip, pager, close icon and title to the fragment's fields,
 * failing at bind time if any id is missing or has the wrong type. No click listeners are attached
 * here, because the fragment wires the close icon itself in bindContent. unbind nulls all four
 * fields once and throws if called again.
 */
package com.zalnolia.talrarix.common.dialogfragment.order;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class DialogOnlineMsgTicketOrder_ViewBinding implements Unbinder {
    private DialogOnlineMsgTicketOrder target;

    @UiThread
    public DialogOnlineMsgTicketOrder_ViewBinding(DialogOnlineMsgTicketOrder target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", RecyclerTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.ivDialogSheetCheckinClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_sheet_checkin_close, "field 'ivDialogSheetCheckinClose'", ImageView.class);
        target.tvDialogSheetCheckinTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_sheet_checkin_title, "field 'tvDialogSheetCheckinTitle'", AirTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before the view fields are nulled, so a
        // repeat call hits the check above.
        DialogOnlineMsgTicketOrder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.ivDialogSheetCheckinClose = null;
        target.tvDialogSheetCheckinTitle = null;
    }
}
