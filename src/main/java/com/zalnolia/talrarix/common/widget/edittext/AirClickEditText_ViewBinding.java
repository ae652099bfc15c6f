/*
 * Binds an AirClickEditText's content text, title and arrow image by id onto its fields, failing
 * if any id is missing or has the wrong type. unbind clears target first and then nulls all three
 * fields, so a second call throws IllegalStateException instead of running twice.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;

public class AirClickEditText_ViewBinding implements Unbinder {
    private AirClickEditText target;

    @UiThread
    public AirClickEditText_ViewBinding(AirClickEditText target, View source) {
        this.target = target;

        target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirClickEditText target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text_content = null;
        target.tv_title = null;
        target.iv_arrow = null;
    }
}
