/*
 * Binds the two text views of AirProvinceCityEditText and makes the whole source view a click
 * target that calls onClick. unbind undoes both.
 */
package com.zalnolia.talrarix.common.widget.edittext;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.tendcloud.dot.DotOnclickListener;

public class AirProvinceCityEditText_ViewBinding<T extends AirProvinceCityEditText> implements Unbinder {
    protected T target;

    private View clickView;

    public AirProvinceCityEditText_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The click listener goes on source itself, not on a child, and is kept in clickView so
        // unbind can reach the same view.
        view = source;
        clickView = view;
        // DebouncingOnClickListener drops a click that follows another too quickly. The
        // instrumentation enter and exit calls bracket target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.text_content = null;
        target.tv_title = null;

        // Instead of simply removing the listener, unbind installs the one getDotOnclickListener
        // returns for null, then drops both references.
        clickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        clickView = null;

        this.target = null;
    }
}
