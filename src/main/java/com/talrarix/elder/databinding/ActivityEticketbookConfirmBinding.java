/*
 * Declares the booking confirmation screen binding. Its final fields expose the scroll view and
 * its content rows, several custom ticket views, a check box, and two included bindings for a
 * toolbar and a bottom bar, while a protected field keeps the toolbar model. The concrete subclass
 * supplies setToolbarModel and hands the views in through the constructor. The static inflate and
 * bind methods build an instance for the activity_eticketbook_confirm layout, using the default
 * binding component when none is passed.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.common.ui.view.checkbox.ECheckBoxInstruction;
import com.talrarix.elder.ticketbook.view.ETicketConnectPView;
import com.talrarix.elder.ticketbook.view.ETicketCouponView;
import com.talrarix.elder.ticketbook.view.ETicketOppView;
import com.talrarix.elder.ticketbook.view.ETicketUSAddressView;

public abstract class ActivityEticketbookConfirmBinding extends ViewDataBinding {
    @NonNull
    public final ECheckBoxInstruction cbAgreeInstruction;
    @NonNull
    public final ETicketConnectPView etConnectPerson;
    /**
     * An included layout, so this is a binding object with its own views rather than a plain view.
     */
    @NonNull
    public final LayoutEticketbookBottomBinding includeBottom;
    @NonNull
    public final ImageView ivRightArrow;
    @NonNull
    public final ETicketUSAddressView layoutAmericaAddress;
    @NonNull
    public final ETicketCouponView layoutCouponInfo;
    /**
     * Root of the layout; in the implementation it is slot 0 of the mapped views.
     */
    @NonNull
    public final RelativeLayout layoutRootView;
    @NonNull
    public final ETicketOppView layoutTicketPassenger;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llFlightInfo;
    @NonNull
    public final RelativeLayout rlTripInfo;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Included toolbar binding. The toolbar model is forwarded to it rather than bound to views
     * here.
     */
    @NonNull
    public final LayoutEToolbarBinding toolbar;
    /**
     * Null until setToolbarModel runs; getToolbarModel returns this field as it stands.
     */
    @Bindable
    protected ToolbarModel mToolbarModel;
    protected ActivityEticketbookConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ECheckBoxInstruction cbAgreeInstruction
        , ETicketConnectPView etConnectPerson
        , LayoutEticketbookBottomBinding includeBottom
        , ImageView ivRightArrow
        , ETicketUSAddressView layoutAmericaAddress
        , ETicketCouponView layoutCouponInfo
        , RelativeLayout layoutRootView
        , ETicketOppView layoutTicketPassenger
        , LinearLayout llContent
        , LinearLayout llFlightInfo
        , RelativeLayout rlTripInfo
        , NestedScrollView scrollView
        , LayoutEToolbarBinding toolbar
    ) {
        // Views are stored in the order the parameters arrive. The implementation picks each one
        // out of its mapped array by index, so its argument order must match this list.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreeInstruction = cbAgreeInstruction;
        this.etConnectPerson = etConnectPerson;
        this.includeBottom = includeBottom;
        this.ivRightArrow = ivRightArrow;
        this.layoutAmericaAddress = layoutAmericaAddress;
        this.layoutCouponInfo = layoutCouponInfo;
        this.layoutRootView = layoutRootView;
        this.layoutTicketPassenger = layoutTicketPassenger;
        this.llContent = llContent;
        this.llFlightInfo = llFlightInfo;
        this.rlTripInfo = rlTripInfo;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
    public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

    @Nullable
    public ToolbarModel getToolbarModel() {
        return mToolbarModel;
    }

    /**
     * Passes the default component from DataBindingUtil, so callers need not supply one.
     */
    @NonNull
    public static ActivityEticketbookConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach the result.
     */
    @NonNull
    public static ActivityEticketbookConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("deprecation")
    public static ActivityEticketbookConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEticketbookConfirmBinding>inflateInternal(inflater, R.layout.activity_eticketbook_confirm, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    @SuppressWarnings("deprecation")
    public static ActivityEticketbookConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityEticketbookConfirmBinding>inflateInternal(inflater, R.layout.activity_eticketbook_confirm, null, false, component);
    }
    /**
     * Binds to a view that already exists. The cast in the two-argument overload assumes that view
     * came from this layout.
     */
    public static ActivityEticketbookConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("deprecation")
    public static ActivityEticketbookConfirmBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEticketbookConfirmBinding)bind(component, view, R.layout.activity_eticketbook_confirm);
    }
}
