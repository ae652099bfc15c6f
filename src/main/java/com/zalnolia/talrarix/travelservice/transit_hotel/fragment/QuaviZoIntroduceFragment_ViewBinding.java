/*
 * Binds the introduce dialog's title and WebView fields and attaches debounced click listeners to
 * the close and cancel views. Each listener calls target.onClick between NBSActionInstrumentation
 * enter and exit calls. unbind clears both fields and both listeners, and it can run only once.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class QuaviZoIntroduceFragment_ViewBinding implements Unbinder {
    private QuaviZoIntroduceFragment target;

    @UiThread
    public QuaviZoIntroduceFragment_ViewBinding(final QuaviZoIntroduceFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        View viewRequired;
        // tvClose and tvCancel only receive clicks, so they are looked up without a cast and kept
        // only for unbind.
        viewRequired = Utils.findRequiredView(source, R.id.tvClose, "method 'onClick'");
        view2131368120 = viewRequired;
        viewRequired.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewRequired = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClick'");
        view2131363312 = viewRequired;
        viewRequired.setOnClickListener(new DebouncingOnClickListener() {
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
        QuaviZoIntroduceFragment target = this.target;
        // A repeated unbind throws IllegalStateException, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webView = null;

        view2131368120.setOnClickListener(null);
        view2131368120 = null;
        view2131363312.setOnClickListener(null);
        view2131363312 = null;
    }

    /**
     * The click views are stored here so that unbind can remove their listeners, which would
     * otherwise keep the fragment reachable.
     */
    private View view2131368120;
    private View view2131363312;
}
