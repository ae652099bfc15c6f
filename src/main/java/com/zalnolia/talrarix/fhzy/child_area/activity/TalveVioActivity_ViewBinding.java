/*
 * Connects TalveVioActivity to seven views. It assigns each annotated field and attaches debounced
 * click listeners that forward taps on the two icons to target.onClick between NBS enter and exit
 * calls. unbind reverses this once, nulling the fields and removing the listeners so the activity
 * can be released.
 */
package com.zalnolia.talrarix.fhzy.child_area.activity;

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

/**
 * Butter Knife binding for TalveVioActivity. iv_right and iv_toolbar_right are both fields and
 * click sources.
 */
public class TalveVioActivity_ViewBinding implements Unbinder {

    private TalveVioActivity target;

    /**
     * Kept only so unbind can detach the listeners from these two views.
     */
    private View viewIvRight;
    private View viewIvToolbarRight;

    /**
     * Must run on the UI thread, since it reads views and sets listeners on them.
     */
    @UiThread
    public TalveVioActivity_ViewBinding(final TalveVioActivity target, View source) {
        this.target = target;

        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        // Each clickable icon is found once as a View, then cast to ImageView for its field; a
        // type mismatch in the layout throws from castView with the quoted description.
        View iv_right_view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
        target.iv_right = Utils.castView(iv_right_view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        viewIvRight = iv_right_view;
        // Taps repeated before the debouncer re-enables are ignored, so a quick double tap opens
        // the tip dialog once.
        iv_right_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View iv_toolbar_right_view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(iv_toolbar_right_view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        viewIvToolbarRight = iv_toolbar_right_view;
        iv_toolbar_right_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The remaining lookups only fill fields; an id absent from source throws here and leaves
        // the earlier fields already assigned.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_talvevio_tip = Utils.findRequiredViewAsType(source, R.id.tv_talvevio_tip, "field 'tv_talvevio_tip'", TextView.class);
        target.recycleview_talvevio = Utils.findRequiredViewAsType(source, R.id.recycleview_talvevio, "field 'recycleview_talvevio'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TalveVioActivity target = this.target;
        // Reading target into a local and nulling the field first means a repeated unbind throws
        // instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.iv_right = null;
        target.iv_toolbar_right = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_talvevio_tip = null;
        target.recycleview_talvevio = null;

        // Removing the listeners drops the references they hold to target.
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewIvToolbarRight.setOnClickListener(null);
        viewIvToolbarRight = null;
    }
}
