/*
 * Binds the five view fields of ElvoNixServerOrderActivity from source and routes taps on
 * iv_call_driver to target.onViewClick; unbind clears those fields and the listener. Each
 * ButterKnife lookup throws, naming the given description, when the id is missing or, for typed
 * lookups, when the view has a different class.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class ElvoNixServerOrderActivity_ViewBinding<T extends ElvoNixServerOrderActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    /**
     * Held only so that unbind can detach the listener, which refers to the target.
     */
    private View viewCallDriver;

    @UiThread
    public ElvoNixServerOrderActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tv_name_elvonix = Utils.findRequiredViewAsType(source, R.id.tv_name_elvonix, "field 'tv_name_elvonix'", TextView.class);
        target.tv_model_elvonix = Utils.findRequiredViewAsType(source, R.id.tv_model_elvonix, "field 'tv_model_elvonix'", TextView.class);
        target.iv_haeder_elvonix = Utils.findRequiredViewAsType(source, R.id.iv_haeder_elvonix, "field 'iv_haeder_elvonix'", ImageView.class);
        // initViews looks this id up again with findViewById and assigns the same view to the
        // field.
        target.web_view_elvonix = Utils.findRequiredViewAsType(source, R.id.web_view_elvonix, "field 'web_view_elvonix'", WebView.class);
        target.pb_loading_web = Utils.findRequiredViewAsType(source, R.id.pb_loading_web, "field 'pb_loading_web'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_call_driver, "method 'onViewClick'");
        viewCallDriver = view;
        // Debounced so that a second tap arriving while the first is being handled is dropped; the
        // NBS calls wrap the delegated click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // Captured before super.unbind so that the clears below act on the same activity.
        ElvoNixServerOrderActivity target = (ElvoNixServerOrderActivity) this.target;
        super.unbind();
        target.tv_name_elvonix = null;
        target.tv_model_elvonix = null;
        target.iv_haeder_elvonix = null;
        // onDestroy checks this field for null before tearing the WebView down.
        target.web_view_elvonix = null;
        target.pb_loading_web = null;
        viewCallDriver.setOnClickListener(null);
        this.viewCallDriver = null;
    }
}
