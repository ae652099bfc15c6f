/*
 * Binds the info view and the action button of QuaviZoPromptActivity, and forwards debounced
 * clicks on the button, wrapped in instrumentation calls, to its no-argument onClick. unbind
 * clears both fields and removes the listener, and a second call throws.
 */
package com.zalnolia.talrarix.travelservice.transit_hotel.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceWhatView;

public class QuaviZoPromptActivity_ViewBinding implements Unbinder {
    private QuaviZoPromptActivity target;

    /**
     * Kept so unbind can remove the listener after target.btnTransact has already been nulled.
     */
    private View transactView;

    @UiThread
    public QuaviZoPromptActivity_ViewBinding(final QuaviZoPromptActivity target, View source) {
        this.target = target;

        View view;
        target.whatView = Utils.findRequiredViewAsType(source, R.id.whatView, "field 'whatView'", TravelServiceWhatView.class);
        // Found as a plain View so that one reference serves both the cast and the listener.
        view = Utils.findRequiredView(source, R.id.btnTransact, "field 'btnTransact' and method 'onClick'");
        target.btnTransact = Utils.castView(view, R.id.btnTransact, "field 'btnTransact'", AirButton.class);
        transactView = view;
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
    @CallSuper
    public void unbind() {
        // The listener holds the final target, so removing it in unbind drops that reference to
        // the activity.
        QuaviZoPromptActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.whatView = null;
        target.btnTransact = null;

        transactView.setOnClickListener(null);
        transactView = null;
    }
}
