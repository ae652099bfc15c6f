/*
 * Binds the layout's views to the fields of HotCurrentActivity and sends clicks on the location
 * row and the three sort buttons to its onViewClick. Each click passes through a debouncing
 * listener and is wrapped in tracing enter and exit calls. The four clickable views are held so
 * unbind can remove their listeners, and unbind also nulls every bound field of the activity.
 */
package com.zalnolia.talrarix.unility.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbedor.mobilepayment.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.common.widget.appbarlayout.AlphaAppBarLayout;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;

public class HotCurrentActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a second unbind then throws.
     */
    private HotCurrentActivity target;

    /**
     * Held only so unbind can detach their click listeners.
     */
    private View locationParentView;
    private View buttonOneView;
    private View buttonTwoView;
    private View buttonThreeView;

    @UiThread
    public HotCurrentActivity_ViewBinding(final HotCurrentActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is missing from the layout or the view has another
        // type.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_image_bg = Utils.findRequiredViewAsType(source, R.id.iv_image_bg, "field 'iv_image_bg'", ImageView.class);
        // The location row is both a field and a click target, so it is stored twice.
        view = Utils.findRequiredView(source, R.id.ll_location_parent, "field 'll_location_parent' and method 'onViewClick'");
        target.ll_location_parent = view;
        locationParentView = view;
        // A debouncing listener drops a rapid second click, so one tap never opens the dialog
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.iv_location_icon = Utils.findRequiredView(source, R.id.iv_location_icon, "field 'iv_location_icon'");
        target.tv_location_country = Utils.findRequiredViewAsType(source, R.id.tv_location_country, "field 'tv_location_country'", AirTextView.class);
        target.iv_location_arrow = Utils.findRequiredView(source, R.id.iv_location_arrow, "field 'iv_location_arrow'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AlphaAppBarLayout.class);
        target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_image_title, "field 'tvImageTitle'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.rgButton = Utils.findRequiredViewAsType(source, R.id.rg_layout, "field 'rgButton'", RadioGroup.class);
        // The radio buttons are bound only for clicks and are not stored in activity fields.
        view = Utils.findRequiredView(source, R.id.rb_button_one, "method 'onViewClick'");
        buttonOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_button_two, "method 'onViewClick'");
        buttonTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_button_three, "method 'onViewClick'");
        buttonThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotCurrentActivity target = this.target;
        // Guards against clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulled fields make the activity's null check in the offset handler skip view work after
        // unbinding.
        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_image_bg = null;
        target.ll_location_parent = null;
        target.iv_location_icon = null;
        target.tv_location_country = null;
        target.iv_location_arrow = null;
        target.appBarLayout = null;
        target.tvImageTitle = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.emptyView = null;
        target.rgButton = null;

        // Removes the listeners so the views no longer refer back to the activity.
        locationParentView.setOnClickListener(null);
        locationParentView = null;
        buttonOneView.setOnClickListener(null);
        buttonOneView = null;
        buttonTwoView.setOnClickListener(null);
        buttonTwoView = null;
        buttonThreeView.setOnClickListener(null);
        buttonThreeView = null;
    }
}
