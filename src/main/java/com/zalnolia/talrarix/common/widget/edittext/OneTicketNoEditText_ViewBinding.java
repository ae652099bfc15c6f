/*
 * ButterKnife binding for OneTicketNoEditText. It fills the title, content and line fields and
 * attaches a debouncing click listener to the arrow icon that forwards to onClick. It keeps the
 * arrow view so that unbind can detach that listener; unbind also nulls the target's fields and
 * refuses a second call.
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

public class OneTicketNoEditText_ViewBinding implements Unbinder {
    private OneTicketNoEditText target;

    private View arrowView;

    @UiThread
    public OneTicketNoEditText_ViewBinding(final OneTicketNoEditText target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        // view_line is declared as a plain View, so no type check is needed here.
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
        arrowView = Utils.findRequiredView(source, R.id.iv_clan_item_arrow, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
        // thread has run, so a fast double tap reaches onClick once.
        arrowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OneTicketNoEditText target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.ed_edit_text_content = null;
        target.view_line = null;

        // Clearing the listener stops clicks from reaching a target whose fields are now null.
        arrowView.setOnClickListener(null);
        arrowView = null;
    }
}
