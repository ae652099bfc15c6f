/*
 * Binds SnapSquareActivity's annotated view fields to views found under the given source view, and
 * wires the four clickable views to its onClick. The constructor looks up each view by id, failing
 * if a required view is missing or has the wrong type, and keeps the clickable views so unbind can
 * remove their listeners. unbind nulls every bound field and listener and may run only once, since
 * a null target marks bindings as already cleared.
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

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.autoviewpager.BannerViewPager;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;

public class SnapSquareActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a second unbind finds it null and throws.
     */
    private SnapSquareActivity target;

    /**
     * The four clickable views are kept in their own fields so unbind can remove their listeners
     * after the activity's fields are nulled.
     */
    private View viewIvRight;
    private View viewTvRightLeft;
    private View viewIvToolbarRight;
    private View viewIvSnapAdd;

    @UiThread
    public SnapSquareActivity_ViewBinding(final SnapSquareActivity target, View source) {
        this.target = target;

        View view;
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", BannerViewPager.class);
        // Clickable views are found as plain Views first, then cast; the plain reference is kept
        // for the listener, and the description names both the field and the method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        viewIvRight = view;
        // DebouncingOnClickListener forwards to doClick and filters rapid repeat clicks, so a
        // double tap does not start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_left, "field 'tv_right_left' and method 'onClick'");
        target.tv_right_left = Utils.castView(view, R.id.tv_right_left, "field 'tv_right_left'", TextView.class);
        viewTvRightLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'", ImageView.class);
        viewIvToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_snap_add, "field 'iv_snap_add' and method 'onClick'");
        target.iv_snap_add = Utils.castView(view, R.id.iv_snap_add, "field 'iv_snap_add'", ImageView.class);
        viewIvSnapAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SnapSquareActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.magic_indicator = null;
        target.view_pager = null;
        target.iv_right = null;
        target.tv_right_left = null;
        target.iv_toolbar_right = null;
        target.iv_snap_add = null;

        // Removing each listener drops the view's reference to the activity through the anonymous
        // listener.
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;

        viewTvRightLeft.setOnClickListener(null);
        viewTvRightLeft = null;

        viewIvToolbarRight.setOnClickListener(null);
        viewIvToolbarRight = null;

        viewIvSnapAdd.setOnClickListener(null);
        viewIvSnapAdd = null;
    }
}
