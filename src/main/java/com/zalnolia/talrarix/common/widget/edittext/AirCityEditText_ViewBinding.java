/*
 * Binds an AirCityEditText's three child views by id and makes a click anywhere on the source view
 * call the target's onClick. ButterKnife's DebouncingOnClickListener filters rapid repeat clicks,
 * and the target call sits between instrumentation enter and exit calls. unbind nulls the fields,
 * removes the click listener and drops source. A second unbind throws IllegalStateException
 * because target is already null.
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

public class AirCityEditText_ViewBinding implements Unbinder {
    private AirCityEditText target;

    /**
     * Kept so that unbind can remove the listener set on it.
     */
    private View source;

    @UiThread
    public AirCityEditText_ViewBinding(final AirCityEditText target, View source) {
        this.target = target;

        target.line_edit_text_bottom = Utils.findRequiredViewAsType(source, R.id.line_edit_text_bottom, "field 'line_edit_text_bottom'", EditLineView.class);
        target.ed_edit_text_content = Utils.findRequiredViewAsType(source, R.id.ed_edit_text_content, "field 'ed_edit_text_content'", EditTextField.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        this.source = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The enter and exit calls must stay paired around the target call.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirCityEditText target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line_edit_text_bottom = null;
        target.ed_edit_text_content = null;
        target.tv_title = null;

        // Removing the listener stops clicks from reaching a target whose fields are now null.
        source.setOnClickListener(null);
        source = null;
    }
}
