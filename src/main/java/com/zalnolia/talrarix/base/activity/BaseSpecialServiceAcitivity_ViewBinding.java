/*
 * Binds the views of a BaseSpecialServiceAcitivity layout into the activity's fields and wires the
 * right-hand toolbar label to the activity's onClick, then undoes both in unbind. The constructor
 * looks up each view by id inside the given source view, and the lookup throws when a required
 * view is missing or has the wrong type. unbind may run only once; after it the target and the
 * click listener are released.
 */
package com.zalnolia.talrarix.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.appbarlayout.AlphaAppBarLayout;
import com.zalnolia.talrarix.common.widget.imageview.AirImageView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class BaseSpecialServiceAcitivity_ViewBinding implements Unbinder {
    private BaseSpecialServiceAcitivity target;

    /**
     * Kept so unbind can detach the click listener from the same view even after the activity's
     * tv_right field has been set to null.
     */
    private View rightClickView;

    @UiThread
    public BaseSpecialServiceAcitivity_ViewBinding(final BaseSpecialServiceAcitivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // tv_right is looked up once as a plain View, so the same reference is cast into the
        // field, stored for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
        rightClickView = view;
        // The debouncing listener ignores rapid repeat taps. The tracing enter and exit calls wrap
        // target.onClick so the handler runs between them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tv_item_1_name = Utils.findRequiredViewAsType(source, R.id.tv_item_1_name, "field 'tv_item_1_name'", AirTextView.class);
        target.iv_item_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'iv_item_1'", AirImageView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AlphaAppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseSpecialServiceAcitivity target = this.target;
        // A second unbind finds target already null and throws, so the binding can be released
        // only by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.tv_right = null;
        target.tv_toolbar_title = null;
        target.recyclerView = null;
        target.tv_item_1_name = null;
        target.iv_item_1 = null;
        target.appBarLayout = null;

        // The listener captures the activity through the final constructor parameter, so removing
        // it here drops that last reference.
        rightClickView.setOnClickListener(null);
        rightClickView = null;
    }
}
