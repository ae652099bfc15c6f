/*
 * Wires the three child views of AirHtmlTextView into its fields when ButterKnife.bind runs, and
 * clears them on unbind.
 */
package com.zalnolia.talrarix.common.widget.textview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class AirHtmlTextView_ViewBinding implements Unbinder {
    private AirHtmlTextView target;

    @UiThread
    public AirHtmlTextView_ViewBinding(AirHtmlTextView target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing from the inflated
        // layout or the view has the wrong type.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AirHtmlTextView target = this.target;
        // unbind may run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_content = null;
        target.view_line = null;
    }
}
