/*
 * Binds the ten @BindView fields of CheckInExitSeatDialog to views in the source view and clears
 * them on unbind. This binder sets no click listeners, because the dialog attaches its own in
 * bindContent, so unbind only has to null the fields.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.TipsView;
import com.talrarix.base.common.widget.AirButton;
import com.talrarix.base.web.view.MyWebView;
import com.valbedor.mobilepayment.R;

public class CheckInExitSeatDialog_ViewBinding implements Unbinder {

    /**
     * Held until unbind. Null marks a binding that has already been cleared.
     */
    private CheckInExitSeatDialog target;

    @UiThread
    public CheckInExitSeatDialog_ViewBinding(CheckInExitSeatDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so layout
        // mismatches fail when the dialog is bound.
        target.ivCloseDialog = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tipsView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'tipsView'", TipsView.class);
        // The web view id is written with the fully qualified R class, which is the same class as
        // the imported R.
        target.webView = Utils.findRequiredViewAsType(source, com.valbedor.mobilepayment.R.id.web_view, "field 'webView'", MyWebView.class);
        target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
        target.cbAgreeInstruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cbAgreeInstruction'", CheckBox.class);
        target.btnReChoseSeat = Utils.findRequiredViewAsType(source, R.id.btn_re_chose_seat, "field 'btnReChoseSeat'", AirButton.class);
        target.btnDoing = Utils.findRequiredViewAsType(source, R.id.btn_doing, "field 'btnDoing'", AirButton.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
        // Bound as a plain View, so only the presence of the id is checked.
        target.viewMatchParent = Utils.findRequiredView(source, R.id.view_match_parent, "field 'viewMatchParent'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInExitSeatDialog target = this.target;
        // The first unbind clears target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field leaves the fragment holding none of these views after unbind.
        target.ivCloseDialog = null;
        target.tvTitle = null;
        target.tipsView = null;
        target.webView = null;
        target.progressLoading = null;
        target.cbAgreeInstruction = null;
        target.btnReChoseSeat = null;
        target.btnDoing = null;
        target.clContent = null;
        target.viewMatchParent = null;
    }
}
