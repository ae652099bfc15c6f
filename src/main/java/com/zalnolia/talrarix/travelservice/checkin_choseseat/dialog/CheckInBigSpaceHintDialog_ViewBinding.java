/*
 * Connects the dialog's view fields to the views of its inflated layout and later releases them.
 * The constructor looks up nine views by id in the source view and assigns each one to a field on
 * the target. unbind drops the target reference, nulls the same nine fields, and may be called
 * only once.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.widget.AirButton;
import com.talrarix.base.web.view.MyWebView;
import com.valbedor.mobilepayment.R;

public class CheckInBigSpaceHintDialog_ViewBinding implements Unbinder {
    private CheckInBigSpaceHintDialog target;

    @UiThread
    public CheckInBigSpaceHintDialog_ViewBinding(CheckInBigSpaceHintDialog target, View source) {
        this.target = target;

        // findRequiredView throws an IllegalStateException naming the field if the id is absent
        // from the layout. A layout that loses one of these ids therefore fails at bind time
        // rather than later with a null field.
        target.viewMatchParent = Utils.findRequiredView(source, R.id.view_match_parent, "field 'viewMatchParent'");
        // findRequiredViewAsType also casts the view to the given class. It fails with a message
        // naming the field if the widget type in the layout differs.
        target.ivCloseDialog = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MyWebView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", AirButton.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", AirButton.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.progress_loading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progress_loading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInBigSpaceHintDialog target = this.target;
        // The target reference is cleared before the fields. A second call to unbind therefore
        // finds null and throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewMatchParent = null;
        target.ivCloseDialog = null;
        target.tvTitle = null;
        target.webView = null;
        target.btnCancel = null;
        target.btnConfirm = null;
        target.llBottom = null;
        target.rlContent = null;
        target.progress_loading = null;
    }
}
