/*
 * Declares the binding contract for the item_e_order_list layout: ten non-null view fields handed
 * in by a subclass, two bindable models that the subclass fills in through abstract setters, and
 * static factories that inflate that layout or bind to a view of it. The overloads without a
 * component use the default DataBindingComponent. The overloads with a component pass the layout
 * id to ViewDataBinding, which picks the binding class registered for that layout.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.base.model.order.OrderStatusModel;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.order.OrderListModel;

public abstract class ItemEOrderListBinding extends ViewDataBinding {

    /**
     * View fields are final and non-null; each is set once in the constructor from the slot the
     * subclass looked up.
     */
    @androidx.annotation.NonNull
    public final TextView btnToPay;

    @androidx.annotation.NonNull
    public final FrameLayout flContent;

    @androidx.annotation.NonNull
    public final ImageView ivIcon;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final RecyclerView tagsView;

    @androidx.annotation.NonNull
    public final TextView tvContent;

    @androidx.annotation.NonNull
    public final TextView tvMoney;

    @androidx.annotation.NonNull
    public final MarqueeTextView tvStatus;

    @androidx.annotation.NonNull
    public final MarqueeTextView tvTitle;

    @androidx.annotation.NonNull
    public final View viewLine;

    /**
     * Backing fields for the two variables; they are protected so the subclass setters can assign
     * them, and the getters return them as stored, possibly null.
     */
    @Bindable
    protected OrderStatusModel mStatusModel;
    @Bindable
    protected OrderListModel mOrderListModel;

    /**
     * _localFieldCount is the number of observable fields the base class tracks; the subclass must
     * pass the views in exactly this order.
     */
    protected ItemEOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnToPay, FrameLayout flContent, ImageView ivIcon, RecyclerView recyclerView
        , RecyclerView tagsView, TextView tvContent, TextView tvMoney, MarqueeTextView tvStatus
        , MarqueeTextView tvTitle, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnToPay = btnToPay;
        this.flContent = flContent;
        this.ivIcon = ivIcon;
        this.recyclerView = recyclerView;
        this.tagsView = tagsView;
        this.tvContent = tvContent;
        this.tvMoney = tvMoney;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    /**
     * The subclass decides whether a new status model marks views dirty and schedules a rebind.
     */
    public abstract void setStatusModel(@androidx.annotation.Nullable OrderStatusModel statusModel);

    @androidx.annotation.Nullable
    public OrderStatusModel getStatusModel() {
        return mStatusModel;
    }

    /**
     * Also abstract; getOrderListModel returns whatever the subclass setter stored.
     */
    public abstract void setOrderListModel(@androidx.annotation.Nullable OrderListModel orderListModel);

    @androidx.annotation.Nullable
    public OrderListModel getOrderListModel() {
        return mOrderListModel;
    }

    /**
     * Inflates item_e_order_list under root; when attachToRoot is false, root only supplies layout
     * parameters.
     */
    @androidx.annotation.NonNull
    public static ItemEOrderListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemEOrderListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The library inflates this layout id and creates its binding; the type argument fixes the
        // return type.
        return ViewDataBinding.<ItemEOrderListBinding>inflateInternal(inflater, R.layout.item_e_order_list, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ItemEOrderListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the view starts detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemEOrderListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<ItemEOrderListBinding>inflateInternal(inflater, R.layout.item_e_order_list, null, false, component);
    }
    /**
     * For a view already inflated from item_e_order_list; uses the default component.
     */
    public static ItemEOrderListBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemEOrderListBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The base bind resolves the binding for this layout id; the cast assumes the view came
        // from that layout.
        return (ItemEOrderListBinding)bind(component, view, R.layout.item_e_order_list);
    }
}
