/*
 * Ties an AirPasswordEditText to its layout. The constructor finds five child views by id and
 * assigns them to the target's fields. It sends debounced taps on the show-password icon to the
 * target's onClick, which toggles masking. unbind clears those fields and the listener, and throws
 * if run a second time.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class AirPasswordEditText_ViewBinding implements Unbinder {
    private AirPasswordEditText target;
    /**
     * Held so that unbind can remove the click listener installed on it.
     */
    private View viewPasswordShow;

    @UiThread
    public AirPasswordEditText_ViewBinding(final AirPasswordEditText target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, so a wrong layout
        // fails while binding.
        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_error_tip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'tv_error_tip'", TextView.class);
        // The icon is fetched as a plain View first because it also receives the click listener.
        // castView then checks that it is an ImageView before assigning it.
        viewPasswordShow = Utils.findRequiredView(source, R.id.iv_password_show, "field 'iv_password_show' and method 'onClick'");
        target.iv_password_show = Utils.castView(viewPasswordShow, R.id.iv_password_show, "field 'iv_password_show'", ImageView.class);
        // The anonymous listener keeps a reference to target, which is why unbind detaches it.
        viewPasswordShow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local before nulling the field lets the clearing below still reach the
        // target.
        AirPasswordEditText target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_edit_text_bottom = null;
        target.ed_edit_text_content = null;
        target.tv_title = null;
        target.tv_error_tip = null;
        target.iv_password_show = null;

        viewPasswordShow.setOnClickListener(null);
        this.viewPasswordShow = null;
    }
}
