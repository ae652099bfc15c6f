/*
 * Declares the binding for the item_e_order_list_tags layout: one MarqueeTextView and a bindable
 * tag string whose setter a subclass supplies. The static inflate and bind overloads use either
 * the default DataBindingComponent or the one passed in, and each reaches ViewDataBinding with
 * this layout id.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

public abstract class ItemEOrderListTagsBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final MarqueeTextView tvTag;

    /**
     * Backing field for the tag text; it is null until set and is returned unchanged by getTag.
     */
    @Bindable
    protected String mTag;

    /**
     * Receives the view from the subclass after its lookup.
     */
    protected ItemEOrderListTagsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MarqueeTextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTag = tvTag;
    }

    /**
     * The subclass decides how a new tag reaches tvTag.
     */
    public abstract void setTag(@androidx.annotation.Nullable String tag);

    @androidx.annotation.Nullable
    public String getTag() {
        return mTag;
    }

    /**
     * Inflates under root and attaches only if attachToRoot is true.
     */
    @androidx.annotation.NonNull
    public static ItemEOrderListTagsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemEOrderListTagsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<ItemEOrderListTagsBinding>inflateInternal(inflater, R.layout.item_e_order_list_tags, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ItemEOrderListTagsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is given, so the view is inflated detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemEOrderListTagsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<ItemEOrderListTagsBinding>inflateInternal(inflater, R.layout.item_e_order_list_tags, null, false, component);
    }
    /**
     * Binds a view already inflated from item_e_order_list_tags.
     */
    public static ItemEOrderListTagsBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEOrderListTagsBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the library returned this layout's binding type.
        return (ItemEOrderListTagsBinding)bind(component, view, R.layout.item_e_order_list_tags);
    }
}
