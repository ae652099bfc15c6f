/*
 * Declares the view holder for the per-person check-in item. It keeps six views of
 * item_e_check_in_success_list_person as final fields and offers static factories that either
 * inflate that layout or attach to a view already inflated. Each factory goes through
 * ViewDataBinding, which picks the concrete binding class registered for the layout id. No
 * variables are declared, so the binding only exposes views.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.widget.AirButton;
import com.talrarix.elder.R;

/**
 * The fields are filled once by the subclass constructor from its resolved view array and are
 * never reassigned.
 */
public abstract class ItemECheckInSuccessListPersonBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnAgainCheckIn;
    @NonNull
    public final AirButton btnBoardingInfo;
    @NonNull
    public final AirButton btnCancelCheckIn;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final View lineCheckInBottom;
    @NonNull
    public final TextLayout tlPersonCheckin;

    /**
     * The local field count passes through unchanged to ViewDataBinding, which sizes its observer
     * storage from it.
     */
    protected ItemECheckInSuccessListPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   TextView btnAgainCheckIn, AirButton btnBoardingInfo, AirButton btnCancelCheckIn,
                                                   ConstraintLayout itemLayout, View lineCheckInBottom, TextLayout tlPersonCheckin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgainCheckIn = btnAgainCheckIn;
        this.btnBoardingInfo = btnBoardingInfo;
        this.btnCancelCheckIn = btnCancelCheckIn;
        this.itemLayout = itemLayout;
        this.lineCheckInBottom = lineCheckInBottom;
        this.tlPersonCheckin = tlPersonCheckin;
    }

    /**
     * Uses whatever component DataBindingUtil holds as the default, which may be null when none
     * has been set.
     */
    @NonNull
    public static ItemECheckInSuccessListPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated view is added to root. The component passed here is
     * forwarded to the binding's constructor.
     */
    @NonNull
    @Deprecated
    public static ItemECheckInSuccessListPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemECheckInSuccessListPersonBinding>inflateInternal(inflater, R.layout.item_e_check_in_success_list_person, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attach, so the root element's layout params are not resolved
     * against any container.
     */
    @NonNull
    public static ItemECheckInSuccessListPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with a null parent and attachToRoot false, but with an
     * explicit component.
     */
    @NonNull
    @Deprecated
    public static ItemECheckInSuccessListPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemECheckInSuccessListPersonBinding>inflateInternal(inflater, R.layout.item_e_check_in_success_list_person, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout, using the default component.
     */
    public static ItemECheckInSuccessListPersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id selects the binding class. The cast assumes the view was inflated from this
     * layout.
     */
    @Deprecated
    public static ItemECheckInSuccessListPersonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemECheckInSuccessListPersonBinding)bind(component, view, R.layout.item_e_check_in_success_list_person);
    }
}
