/*
 * Declares the typed view fields and the model slot for the ticket refund list row, which holds a
 * RecyclerView, along with static factories that inflate or bind the
 * item_e_refund_record_list_ticket layout. Each factory ends in inflateInternal or bind with that
 * layout id and casts the result to this type. The overloads not marked deprecated delegate with
 * DataBindingUtil's default component. A subclass implements setRefundRecordListModel and keeps
 * mRefundRecordListModel in step for the getter.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.refund.RefundRecordListModel;

public abstract class ItemERefundRecordListTicketBinding extends ViewDataBinding {

    /**
     * The list view is exposed so code outside the binding can set it up; the binding itself
     * writes no data to it.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvRefundApplicant;
    @NonNull
    public final TextView tvRefundMoney;
    @NonNull
    public final TextView tvRefundNumber;
    @NonNull
    public final TextView tvRefundNumberName;
    @NonNull
    public final MarqueeTextView tvStatus;
    @NonNull
    public final View viewLineBottom;
    @NonNull
    public final View viewLineTop;
    /**
     * Holds the model last passed to the subclass setter, or null before any set.
     */
    @Bindable
    protected RefundRecordListModel mRefundRecordListModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * views are stored as given, with no null check here.
     */
    protected ItemERefundRecordListTicketBinding(Object _bindingComponent, View _root, int _localFieldCount
            ,
            RecyclerView recyclerView
            , TextView tvRefundApplicant
            , TextView tvRefundMoney
            , TextView tvRefundNumber
            , TextView tvRefundNumberName
            , MarqueeTextView tvStatus
            , View viewLineBottom
            , View viewLineTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvRefundApplicant = tvRefundApplicant;
        this.tvRefundMoney = tvRefundMoney;
        this.tvRefundNumber = tvRefundNumber;
        this.tvRefundNumberName = tvRefundNumberName;
        this.tvStatus = tvStatus;
        this.viewLineBottom = viewLineBottom;
        this.viewLineTop = viewLineTop;
    }

    /**
     * Binds an already inflated view of this layout using the default component.
     */
    public static ItemERefundRecordListTicketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemERefundRecordListTicketBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; root also supplies the
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setRefundRecordListModel(@Nullable RefundRecordListModel RefundRecordListModel);

    @Nullable
    public RefundRecordListModel getRefundRecordListModel() {
        return mRefundRecordListModel;
    }

    @Deprecated
    public static ItemERefundRecordListTicketBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is fixed, so the result is cast directly to this binding type.
        return (ItemERefundRecordListTicketBinding) bind(component, view, R.layout.item_e_refund_record_list_ticket);
    }

    @Deprecated
    @NonNull
    public static ItemERefundRecordListTicketBinding inflate(@NonNull LayoutInflater inflater
            ,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable
                    Object component) {
        return (ItemERefundRecordListTicketBinding) inflateInternal(inflater, R.layout.item_e_refund_record_list_ticket, root, attachToRoot, component);
    }

    @NonNull
    public static ItemERefundRecordListTicketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemERefundRecordListTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the returned root is left detached for the
        // caller to add.
        return (ItemERefundRecordListTicketBinding) inflateInternal(inflater, R.layout.item_e_refund_record_list_ticket, null, false, component);
    }
}
