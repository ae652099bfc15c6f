/*
 * Ties an AirNumberEditText to its inflated layout. The constructor looks up three child views by
 * id, stores them in the target's fields, and sends taps on the title view to the target's
 * onClick. unbind reverses all of that and may run only once per binding.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.line.EditLineView;

public class AirNumberEditText_ViewBinding implements Unbinder {
    private AirNumberEditText target;
    /**
     * Kept only so that unbind can detach the click listener installed on it.
     */
    private View viewTitle;

    @UiThread
    public AirNumberEditText_ViewBinding(final AirNumberEditText target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so a
        // mismatched layout fails here at bind time.
        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        viewTitle = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
        target.tv_title = Utils.castView(viewTitle, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The anonymous listener holds a reference to target until unbind removes it. The target's
        // handler runs between the instrumentation enter and exit calls.
        viewTitle.setOnClickListener(new DebouncingOnClickListener() {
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
        // target. A second call finds null and throws.
        AirNumberEditText target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_edit_text_bottom = null;
        target.ed_edit_text_content = null;
        target.tv_title = null;

        viewTitle.setOnClickListener(null);
        this.viewTitle = null;
    }
}
