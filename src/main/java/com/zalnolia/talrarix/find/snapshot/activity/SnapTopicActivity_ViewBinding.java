/*
 * Butter Knife binding for SnapTopicActivity. The constructor looks up each view in the source
 * view, assigns it to the activity's fields and attaches the create button's click handler; unbind
 * reverses all of this. Every lookup is required and throws if the id is missing or the view is of
 * the wrong class, so the layout must contain each id listed here.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class SnapTopicActivity_ViewBinding implements Unbinder
{
    private SnapTopicActivity target;
    /**
     * Kept only so that unbind can detach the click listener after the activity's field has been
     * cleared.
     */
    private View snapCreateView;

    @UiThread
    public SnapTopicActivity_ViewBinding(SnapTopicActivity target, View source)
    {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.tv_snap_topic = Utils.findRequiredViewAsType(source, R.id.tv_snap_topic, "field 'tv_snap_topic'", TextView.class);
        target.tv_snap_number = Utils.findRequiredViewAsType(source, R.id.tv_snap_number, "field 'tv_snap_number'", TextView.class);
        target.tv_snap_content = Utils.findRequiredViewAsType(source, R.id.tv_snap_content, "field 'tv_snap_content'", TextView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.layout_snap_info = Utils.findRequiredView(source, R.id.layout_snap_info, "field 'layout_snap_info'");
        // Found as a plain View first, because the same view backs both the field and the onClick
        // method; it is then cast for the field.
        view = Utils.findRequiredView(source, R.id.iv_snap_create, "field 'iv_snap_create' and method 'onClick'");
        target.iv_snap_create = Utils.castView(view, R.id.iv_snap_create, "field 'iv_snap_create'", ImageView.class);
        snapCreateView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap opens the editor once. The activity's onClick also wraps itself in
        // the same enter/exit pair.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        target.layout_appbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'layout_appbar'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SnapTopicActivity target = this.target;
        // A second call to unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_snap_topic = null;
        target.tv_snap_number = null;
        target.tv_snap_content = null;
        target.iv_bg = null;
        target.layout_snap_info = null;
        target.iv_snap_create = null;
        target.layout_appbar = null;

        // Detaches the listener so the view no longer holds a reference to this binding and its
        // target.
        snapCreateView.setOnClickListener(null);
        snapCreateView = null;
    }
}
