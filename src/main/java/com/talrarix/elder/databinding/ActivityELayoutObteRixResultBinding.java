/*
 * Declares the typed binding for the activity_e_layout_flight_dynamics_result layout. It holds a
 * date row with previous, current and next day text views, a refresh layout, a recycler view and
 * an included toolbar binding, plus one @Bindable toolbarModel variable. The inflate and bind
 * overloads route into ViewDataBinding.inflateInternal and ViewDataBinding.bind with that layout
 * id, using DataBindingUtil.getDefaultComponent() when no component is given. Storing the model
 * and scheduling a rebind are left to the subclass that implements the abstract setter.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.widget.refresh.RefreshLayout;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityELayoutObteRixResultBinding extends ViewDataBinding {
    /**
     * Holds the value last passed to setToolbarModel; the subclass forwards it to the toolbar
     * include during executeBindings.
     */
    @Bindable
    protected ToolbarModel mToolbarModel;
    @NonNull
    public final LinearLayout llDate;
    @NonNull
    public final RecyclerView recyclerViewObteRixResult;
    @NonNull
    public final RefreshLayout refreshLayout;
    /**
     * This is the binding of the included toolbar layout, not a view; the toolbar's views are
     * reached through it.
     */
    @NonNull
    public final LayoutEToolbarBinding toolbar;
    @NonNull
    public final TextView tvCurrentDay;
    @NonNull
    public final TextView tvNextDay;
    @NonNull
    public final TextView tvPreviousDay;

    /**
     * _localFieldCount is the number of observable slots.
     * ActivityELayoutObteRixResultBindingImpl passes 1, for the toolbar include.
     */
    protected ActivityELayoutObteRixResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                         LinearLayout llDate, RecyclerView recyclerViewObteRixResult,
                                                         RefreshLayout refreshLayout, LayoutEToolbarBinding toolbar,
                                                         TextView tvCurrentDay, TextView tvNextDay, TextView tvPreviousDay) {
        // Must come first, because the base class allocates its listener slots from
        // _localFieldCount before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.llDate = llDate;
        this.recyclerViewObteRixResult = recyclerViewObteRixResult;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.tvCurrentDay = tvCurrentDay;
        this.tvNextDay = tvNextDay;
        this.tvPreviousDay = tvPreviousDay;
    }

    public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

    @Nullable
    public ToolbarModel getToolbarModel() {
        return mToolbarModel;
    }

    /**
     * The result is not attached to any parent, so the caller must attach getRoot() itself.
     */
    @NonNull public static ActivityELayoutObteRixResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityELayoutObteRixResultBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityELayoutObteRixResultBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable Object component) {
        return ViewDataBinding.<ActivityELayoutObteRixResultBinding>inflateInternal(inflater, R.layout.activity_e_layout_flight_dynamics_result, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityELayoutObteRixResultBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityELayoutObteRixResultBinding>inflateInternal(inflater, R.layout.activity_e_layout_flight_dynamics_result, root, attachToRoot, component);
    }

    /**
     * The view must be the root of a tree inflated from activity_e_layout_flight_dynamics_result,
     * or the cast in the overload below does not hold.
     */
    public static ActivityELayoutObteRixResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityELayoutObteRixResultBinding bind(@NonNull View view,
                                                                  @Nullable Object component) {
        return (ActivityELayoutObteRixResultBinding)bind(component, view, R.layout.activity_e_layout_flight_dynamics_result);
    }
}
