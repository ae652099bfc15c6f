/*
 * Connects TravelFragment1's bound fields and click handler to the views of an inflated layout.
 * The constructor looks up each required view by id and checks its type, so a missing or wrongly
 * typed view fails at bind time with the quoted field name in the message. The four clickable
 * views get a debouncing listener that forwards to onViewClick inside NBS instrumentation calls.
 * unbind reverses this by clearing the fragment's fields and the listeners, and it may run only
 * once.
 */
package com.zalnolia.talrarix.unility.home.travel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.LinearGradientLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.appbarlayout.AlphaAppBarLayout;
import com.zalnolia.talrarix.common.widget.recycleview.RecyclerTabLayout;
import com.zalnolia.talrarix.common.widget.textview.AirTextView;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;

public class TravelFragment1_ViewBinding implements Unbinder {
    private TravelFragment1 target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the fragment's
     * own fields are already null.
     */
    private View viewDialogTravelMileage;

    private View viewTvLeft;

    private View viewIvToolbarRight;

    private View viewClTravelHeader;

    /**
     * Must run on the UI thread, since it reads and changes views. source is the root view that
     * every id is searched under.
     */
    @UiThread
    public TravelFragment1_ViewBinding(final TravelFragment1 target, View source) {
        this.target = target;

        // Reused holder for each clickable view: one lookup serves both the field assignment and
        // the listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, 
                "field 'tv_toolbar_title'", TextView.class);
        target.iv_toolbar_back = Utils.findRequiredView(source, R.id.iv_toolbar_back,
                "field 'iv_toolbar_back'");
        // The description string names the field and method and is only used in the exception
        // message when the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClick'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'",
                TextView.class);
        viewTvLeft = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap cannot open two screens from onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'iv_toolbar_right' and method 'onViewClick'");
        target.iv_toolbar_right = Utils.castView(view, R.id.iv_toolbar_right, "field 'iv_toolbar_right'",
                ImageView.class);
        viewIvToolbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout,
                "field 'appBarLayout'", AlphaAppBarLayout.class);
        target.collapsing_toolbar_layout = Utils.findRequiredViewAsType(source,
                R.id.collapsing_toolbar_layout, 
                "field 'collapsing_toolbar_layout'", CollapsingToolbarLayout.class);
        target.tv_mileage_travel = Utils.findRequiredViewAsType(source,
                R.id.tv_mileage_travel, 
                "field 'tv_mileage_travel'", TextView.class);
        target.tv_mileage_travel_flight = Utils.findRequiredViewAsType(source,
                R.id.tv_mileage_travel_flight, "field 'tv_mileage_travel_flight'",
                TextView.class);
        target.tv_mileage_travel_city = Utils.findRequiredViewAsType(source,
                R.id.tv_mileage_travel_city, 
                "field 'tv_mileage_travel_city'", TextView.class);
        target.tv_mileage_travel_long = Utils.findRequiredViewAsType(source,
                R.id.tv_mileage_travel_long, "field 'tv_mileage_travel_long'",
                AirTextView.class);
        // Assigned as a plain View with no cast, because the fragment declares cl_travel_header as
        // View.
        view = Utils.findRequiredView(source, R.id.cl_travel_header, "field 'cl_travel_header' and method 'onViewClick'");
        target.cl_travel_header = view;
        viewClTravelHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_mileage_travel_tag = Utils.findRequiredViewAsType(source,
                R.id.tv_mileage_travel_tag, "field 'tv_mileage_travel_tag'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_travel_mileage,
                "field 'dialog_travel_mileage' and method 'onViewClick'");
        target.dialog_travel_mileage = view;
        viewDialogTravelMileage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // tabLayout, viewPager and the gradient layouts have no click binding; they are only
        // assigned.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout,
                "field 'tabLayout'", RecyclerTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager,
                "field 'viewPager'", CustomViewPager.class);
        target.clTravelHeadContent = Utils.findRequiredViewAsType(source,
                R.id.clTravelHeadContent, 
                "field 'clTravelHeadContent'", ConstraintLayout.class);
        target.lglTravelHead = Utils.findRequiredViewAsType(source,
                R.id.lglTravelHead, 
                "field 'lglTravelHead'", LinearGradientLayout.class);
        target.lglTravelTab = Utils.findRequiredViewAsType(source, R.id.lglTravelTab,
                "field 'lglTravelTab'", LinearGradientLayout.class);
    }

    /**
     * Clearing target first makes a second call throw "Bindings already cleared." instead of
     * nulling fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        TravelFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.iv_toolbar_back = null;
        target.tv_left = null;
        target.iv_toolbar_right = null;
        target.appBarLayout = null;
        target.collapsing_toolbar_layout = null;
        target.tv_mileage_travel = null;
        target.tv_mileage_travel_flight = null;
        target.tv_mileage_travel_city = null;
        target.tv_mileage_travel_long = null;
        target.cl_travel_header = null;
        target.tv_mileage_travel_tag = null;
        target.dialog_travel_mileage = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.clTravelHeadContent = null;
        target.lglTravelHead = null;
        target.lglTravelTab = null;

        // Removing each listener stops a later click from calling onViewClick on a fragment whose
        // fields are now null.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewIvToolbarRight.setOnClickListener(null);
        viewIvToolbarRight = null;
        viewClTravelHeader.setOnClickListener(null);
        viewClTravelHeader = null;
        viewDialogTravelMileage.setOnClickListener(null);
        viewDialogTravelMileage = null;
    }
}
