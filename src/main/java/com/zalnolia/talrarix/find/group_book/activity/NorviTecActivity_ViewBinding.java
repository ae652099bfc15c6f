/*
 * Connects a NorviTecActivity to the views of its inflated layout in the ButterKnife manner, and
 * wires one click handler. The constructor looks up each required view in source by resource id,
 * checks its type and stores it in the activity's fields. The empty-product text view also gets a
 * debounced listener that forwards to the activity's onClick. unbind undoes all of this and may
 * run only once per binding.
 */
package com.zalnolia.talrarix.find.group_book.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.common.widget.autoviewpager.AutoBanner;
import com.zalnolia.talrarix.find.group_book.view.DropDownMenu;

public class NorviTecActivity_ViewBinding implements Unbinder {
    private NorviTecActivity target;
    /**
     * Kept only so unbind can detach the listener. The listener captures target, so leaving it on
     * the view would keep the activity reachable from that view.
     */
    private View viewTvEmptyProduct;

    @UiThread
    public NorviTecActivity_ViewBinding(final NorviTecActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in the message, if the id is missing
        // from source or the view has a different class. A layout change therefore fails here at
        // bind time rather than as a later null field.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, 2131363599, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, 2131365179, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, 2131367590, "field 'tv_toolbar_title'", TextView.class);
        target.tv_start_city_title = Utils.findRequiredViewAsType(source, 2131367434, "field 'tv_start_city_title'", TextView.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, 2131362774, "field 'dropDownMenu'", DropDownMenu.class);
        target.layout_appbar = Utils.findRequiredViewAsType(source, 2131363666, "field 'layout_appbar'", AppBarLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, 2131368132, "field 'view_pager'", AutoBanner.class);
        target.coordinator_layout = Utils.findRequiredViewAsType(source, 2131362705, "field 'coordinator_layout'", CoordinatorLayout.class);
        // Fetched as a plain View because the same view serves both the field and the click
        // binding; castView then applies the type check for the field.
        View view = Utils.findRequiredView(source, 2131366047, "field 'tv_empty_product' and method 'onClick'");
        target.tv_empty_product = Utils.castView(view, 2131366047, "field 'tv_empty_product'", TextView.class);
        viewTvEmptyProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket the forwarded onClick. If onClick throws, the
                // exit call is skipped.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NorviTecActivity target = this.target;
        // Reading target before clearing it makes a second unbind fail at once, instead of nulling
        // fields on an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.tv_start_city_title = null;
        target.dropDownMenu = null;
        target.layout_appbar = null;
        target.view_pager = null;
        target.coordinator_layout = null;
        target.tv_empty_product = null;

        viewTvEmptyProduct.setOnClickListener(null);
        viewTvEmptyProduct = null;
    }
}
