/*
 * Connects a WebDialog to its layout. The constructor stores the title, web view, both buttons and
 * the divider in the dialog's fields. It also puts listeners on the two buttons and the close
 * icon, and each listener forwards its click to the dialog's onClick. unbind clears those fields
 * and listeners and can succeed only once.
 */
package com.zalnolia.talrarix.common.dialogfragment;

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

public class WebDialog_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind call throws.
     */
    private WebDialog target;

    private View leftView;
    private View rightView;
    private View closeView;

    @UiThread
    public WebDialog_ViewBinding(final WebDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts the view, and it throws with the given
        // description if the view is missing or has another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'webView'", WebView.class);
        // The view is looked up once and then used both for the tvLeft field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Calling the protected onClick is allowed because this class is in the dialog's
                // package.
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // viewLine is a plain View field, so no cast is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The close icon is bound for its click only, so the dialog gets no field for it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is kept so the dialog's fields can still be cleared after this.target is
        // nulled.
        WebDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webView = null;
        target.tvLeft = null;
        target.viewLine = null;
        target.tvRight = null;

        // Detaching the listeners drops their references to the dialog.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
