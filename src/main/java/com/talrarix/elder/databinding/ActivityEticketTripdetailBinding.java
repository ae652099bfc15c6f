/*
 * Declares the trip detail screen binding. It exposes a RecyclerView and an included toolbar
 * binding as final fields, and keeps the toolbar model that the concrete subclass pushes to the
 * toolbar. The static inflate and bind methods build an instance for the
 * activity_eticket_tripdetail layout, filling in the default binding component when none is given.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityEticketTripdetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LayoutEToolbarBinding toolbar;
    /**
     * Holds the model last given to setToolbarModel. It is null until set, and getToolbarModel
     * returns it as it stands.
     */
    @Bindable
    protected ToolbarModel mToolbarModel;
    protected ActivityEticketTripdetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , LayoutEToolbarBinding toolbar
    ) {
        // _localFieldCount is how many observed local fields the subclass tracks; the trip detail
        // implementation passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

    @Nullable
    public ToolbarModel getToolbarModel() {
        return mToolbarModel;
    }

    @NonNull
    public static ActivityEticketTripdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach the result, so no parent layout parameters are
     * applied to the root.
     */
    @NonNull
    public static ActivityEticketTripdetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("deprecation")
    public static ActivityEticketTripdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEticketTripdetailBinding>inflateInternal(inflater, R.layout.activity_eticket_tripdetail, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("deprecation")
    public static ActivityEticketTripdetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEticketTripdetailBinding>inflateInternal(inflater, R.layout.activity_eticket_tripdetail, null, false, component);
    }
    /**
     * Binds to a view that already exists. The cast in the component overload assumes that view
     * was inflated from this layout.
     */
    public static ActivityEticketTripdetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("deprecation")
    public static ActivityEticketTripdetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEticketTripdetailBinding)bind(component, view, R.layout.activity_eticket_tripdetail);
    }
}
