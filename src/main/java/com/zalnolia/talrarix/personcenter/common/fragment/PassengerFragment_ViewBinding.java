/*
 * Connects PassengerFragment's recyclerView and fabAdd fields to views found in the inflated
 * layout and routes debounced clicks on the add button to the fragment's onClick. The constructor
 * performs the binding. unbind reverses it once; a second call throws because target is already
 * null.
 */
package com.zalnolia.talrarix.personcenter.common.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirFloatingButton;

public class PassengerFragment_ViewBinding implements Unbinder {
    private PassengerFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View fabAddView;

    @UiThread
    public PassengerFragment_ViewBinding(final PassengerFragment target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if an id is missing, so the fragment layout must contain
        // both rv_list and fab_add.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onClick'");
        target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", AirFloatingButton.class);
        fabAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Instrumentation enter and exit calls bracket the fragment's handler on every
                // click.
                NBSActionInstrumentation.onClickEventEnter(p0, this);//统计事件
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PassengerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind fail at the null check above.
        this.target = null;

        target.recyclerView = null;
        target.fabAdd = null;

        fabAddView.setOnClickListener(null);
        fabAddView = null;

    }
}
