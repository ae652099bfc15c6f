/*
 * Declares the typed binding for the activity_e_layout_flight_dynamics_details layout. Its fields
 * hold the views and the two include bindings that a concrete subclass pulls out of the inflated
 * tree, and its @Bindable fields hold the two model variables. The static inflate and bind methods
 * are the entry points: every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so storing a model and
 * scheduling a rebind belong to the subclass, and the getters just read the protected fields back.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.widget.marquee.XMarqueeView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.common.model.travel.TravelPlaneModel;
import com.talrarix.elder.common.widget.flightdyn.EDynmicsFlightBaseInfo;
import com.talrarix.elder.common.widget.flightdyn.EDynmicsFlightMap;
import com.talrarix.elder.common.widget.flightdyn.EDynmicsFlightModel;
import com.talrarix.elder.common.widget.flightdyn.ENetworkProgramView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances come from inflate or bind, because the class is abstract and its constructor is
 * protected.
 */
public abstract class ActivityELayoutObteRixDetailsBinding extends ViewDataBinding {
    /**
     * Backing field for the toolbarModel variable; the subclass reads it in executeBindings and
     * hands it to the included toolbar binding.
     */
    @Bindable
    protected ToolbarModel mToolbarModel;
    /**
     * Holds the last value passed to setTravelPlaneModel, or to setVariable with the
     * travelPlaneModel id.
     */
    @Bindable
    protected TravelPlaneModel mTravelPlaneModel;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final EDynmicsFlightBaseInfo clFlightDynBaseinfo;
    @NonNull
    public final EDynmicsFlightModel clFlightModel;
    @NonNull
    public final EDynmicsFlightMap flightMap;
    @NonNull
    public final FrameLayout frameLayout;
    /**
     * This is the binding of the included header layout, not a view, so its own views are reached
     * through it; the subclass forwards the lifecycle owner, invalidation and pending-binding
     * checks to it.
     */
    @NonNull
    public final LayoutEFlightDynDetailsHeaderBinding layoutHeader;
    @NonNull
    public final LinearLayout llDynParent;
    @NonNull
    public final LinearLayout llNotice;
    @NonNull
    public final NestedScrollView svFligthDyn;
    /**
     * Binding of the included toolbar layout; it receives toolbarModel from this binding on each
     * pass that has the model or invalidate-all bit set.
     */
    @NonNull
    public final LayoutEToolbarBinding toolbar;
    @NonNull
    public final ENetworkProgramView viewNetworkProgram;
    @NonNull
    public final XMarqueeView xMarqueeView;

    /**
     * _localFieldCount is the number of observable slots the base class tracks.
     * ActivityELayoutObteRixDetailsBindingImpl passes 2, one for layoutHeader and one for
     * toolbar.
     */
    protected ActivityELayoutObteRixDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                          AppBarLayout appBarLayout, EDynmicsFlightBaseInfo clFlightDynBaseinfo,
                                                          EDynmicsFlightModel clFlightModel, EDynmicsFlightMap flightMap,
                                                          FrameLayout frameLayout, LayoutEFlightDynDetailsHeaderBinding layoutHeader,
                                                          LinearLayout llDynParent, LinearLayout llNotice,
                                                          NestedScrollView svFligthDyn, LayoutEToolbarBinding toolbar,
                                                          ENetworkProgramView viewNetworkProgram, XMarqueeView xMarqueeView) {
        // Must come first, because the base class allocates its listener slots from
        // _localFieldCount before the fields below are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.clFlightDynBaseinfo = clFlightDynBaseinfo;
        this.clFlightModel = clFlightModel;
        this.flightMap = flightMap;
        this.frameLayout = frameLayout;
        this.layoutHeader = layoutHeader;
        this.llDynParent = llDynParent;
        this.llNotice = llNotice;
        this.svFligthDyn = svFligthDyn;
        this.toolbar = toolbar;
        this.viewNetworkProgram = viewNetworkProgram;
        this.xMarqueeView = xMarqueeView;
    }

    public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

    @Nullable
    public ToolbarModel getToolbarModel() {
        return mToolbarModel;
    }

    /**
     * In ActivityELayoutObteRixDetailsBindingImpl this only stores the value. It sets no
     * dirty bit and requests no rebind.
     */
    public abstract void setTravelPlaneModel(@Nullable TravelPlaneModel travelPlaneModel);

    @Nullable
    public TravelPlaneModel getTravelPlaneModel() {
        return mTravelPlaneModel;
    }

    /**
     * The returned root has no parent, so the caller must attach getRoot() itself.
     */
    @NonNull public static ActivityELayoutObteRixDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityELayoutObteRixDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params, as in LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityELayoutObteRixDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable Object component) {
        // Passing a null parent and false for attach yields a detached tree.
        return ViewDataBinding.<ActivityELayoutObteRixDetailsBinding>inflateInternal(inflater, R.layout.activity_e_layout_flight_dynamics_details, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityELayoutObteRixDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityELayoutObteRixDetailsBinding>inflateInternal(inflater, R.layout.activity_e_layout_flight_dynamics_details, root, attachToRoot, component);
    }

    /**
     * The view must be the root of a tree inflated from activity_e_layout_flight_dynamics_details,
     * or the cast in the overload below does not hold.
     */
    public static ActivityELayoutObteRixDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityELayoutObteRixDetailsBinding bind(@NonNull View view,
                                                                   @Nullable Object component) {
        return (ActivityELayoutObteRixDetailsBinding)bind(component, view, R.layout.activity_e_layout_flight_dynamics_details);
    }
}
