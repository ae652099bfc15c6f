/*
 * Wires AirAmericaStateEditText to its layout. It assigns the three child views by id and sends
 * clicks on the whole source view to the target's onClick. unbind reverses both steps and may run
 * only once.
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

import com.zalnolia.talrarix.R;

public class AirAmericaStateEditText_ViewBinding implements Unbinder {
    private AirAmericaStateEditText target;

    private View viewSource;

    @UiThread
    public AirAmericaStateEditText_ViewBinding(final AirAmericaStateEditText target, View source) {
        this.target = target;

        View view;
        // ButterKnife's findRequiredViewAsType throws if the id is missing from the source or the
        // view has another type.
        target.et_text_content = Utils.findRequiredViewAsType(source, R.id.et_text_content, "field 'et_text_content'", EditTextField.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);

        view = source;
        viewSource = view;
        // The debouncing listener drops repeated clicks until the current click has been handled,
        // so a double tap opens the dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirAmericaStateEditText target = this.target;
        // target is cleared below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_text_content = null;
        target.tv_title = null;
        target.iv_arrow = null;

        // Removing the click listener drops the source view's reference to the target.
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
