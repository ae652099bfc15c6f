/*
 * Binds a BaseWebViewActivity's view fields to views found by id under a source view, and sends
 * clicks on the close icon to the activity's onClick. The constructor fills every field and fails
 * if a view is missing or of the wrong type. It keeps the close view so unbind can later swap out
 * its listener. unbind clears the same fields and works only once, because a second call finds
 * target null and throws. Subclasses chain both the constructor and unbind to add their own
 * bindings.
 */
package com.zalnolia.talrarix.unility.web.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.tendcloud.dot.DotOnclickListener;

public class BaseWebViewActivity_ViewBinding<T extends BaseWebViewActivity> implements Unbinder {

    /**
     * Non-null from construction until unbind; unbind treats null as the sign that the bindings
     * were already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can reach this view's listener after the target's own field has been
     * nulled.
     */
    private View closeButton;

    public BaseWebViewActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        target.ll_content_web = Utils.findRequiredViewAsType(source, R.id.ll_content_web, "field 'll_content_web'", LinearLayout.class);
        target.ll_webview_bottom = Utils.findRequiredViewAsType(source, R.id.ll_webview_bottom, "field 'll_webview_bottom'", LinearLayout.class);
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.iv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        // The view is fetched untyped first, so one reference can be cast into the field and also
        // receive the click listener.
        View view = Utils.findRequiredView(source, R.id.iv_actionbar_html_close, "field 'iv_actionbar_html_close' and method 'onClick'");
        target.iv_actionbar_html_close = Utils.castView(view, R.id.iv_actionbar_html_close, "field 'iv_actionbar_html_close'", ImageView.class);
        closeButton = view;
        // The debouncing base class filters repeated clicks before doClick is reached, so a quick
        // double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The enter and exit calls bracket target.onClick, so the instrumentation sees the
                // handler's full run.
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Working on a local copy means the check and the clearing below act on the same
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.pb_loading = null;
        target.ll_content_web = null;
        target.ll_webview_bottom = null;
        target.iv_right = null;
        target.iv_toolbar_right = null;
        target.iv_actionbar_html_close = null;

        // Installs the listener that getDotOnclickListener builds from null in place of the one
        // that captured target, so the view stops holding a reference to the activity.
        closeButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        closeButton = null;

        this.target = null;
    }
}
