/*
 * Adds one binding on top of the base class: a click handler on the iv_toolbar_right view that
 * calls the activity's onViewClick. The base constructor runs first and has already put that same
 * view into a field, so here it is looked up again only to attach the listener.
 */
package com.zalnolia.talrarix.unility.web.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.tendcloud.dot.DotOnclickListener;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> extends BaseWebViewActivity_ViewBinding<T> {

    private View rightButton;

    public WebViewActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // The description names only the method, because the field for this id is set in the
        // superclass constructor.
        View view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "method 'onViewClick'");
        rightButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onViewClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // super.unbind runs first and throws on a repeated call, so rightButton is never
        // dereferenced after it has been nulled.
        super.unbind();

        rightButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        rightButton = null;

    }
}
