/*
 * Binds MakeEleServiceActivity's five views by id when the layout is attached and clears them on
 * unbind. The constructor also finds the invoice button and the call icon, which have no fields.
 * It gives each of them a debounced listener that forwards to onViewClick between instrumentation
 * enter and exit calls. view3 and view4 keep those two views so that unbind can remove their
 * listeners.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class MakeEleServiceActivity_ViewBinding<T extends MakeEleServiceActivity> extends BaseButterknifeActivity_ViewBinding<T> {
    @UiThread
    public MakeEleServiceActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup is required, so a layout missing any of these ids fails during binding
        // rather than later.
        target.tv_name_elvonix = Utils.findRequiredViewAsType(source, R.id.tv_name_elvonix, "field 'tv_name_elvonix'", TextView.class);
        target.tv_model_elvonix = Utils.findRequiredViewAsType(source, R.id.tv_model_elvonix, "field 'tv_model_elvonix'", TextView.class);
        target.iv_haeder_elvonix = Utils.findRequiredViewAsType(source, R.id.iv_haeder_elvonix, "field 'iv_haeder_elvonix'", ImageView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_make_inv_ele, "method 'onViewClick'");
        view3 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not open two
        // invoice screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_call_driver, "method 'onViewClick'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        MakeEleServiceActivity target = (MakeEleServiceActivity) this.target;

        // Base bindings are released first, then this class's fields are set to null.
        super.unbind();

        target.tv_name_elvonix = null;
        target.tv_model_elvonix = null;
        target.iv_haeder_elvonix = null;
        target.tv_amount = null;
        target.tv_hint = null;

        // Detaching the listeners breaks their reference to the activity.
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;

    }

    private View view3;
    private View view4;

}
