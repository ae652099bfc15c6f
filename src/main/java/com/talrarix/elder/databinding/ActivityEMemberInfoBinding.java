/*
 * Declares the typed binding for the activity_e_member_info layout: a ShapeImageView, a TextLayout
 * and an included toolbar binding, plus a @Bindable toolbarModel variable. The inflate and bind
 * overloads pass that layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given. Storing the model and
 * scheduling a rebind are left to the subclass that implements the abstract setter.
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

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityEMemberInfoBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setter and read back by getToolbarModel.
     */
    @Bindable
    protected ToolbarModel mToolbarModel;
    @NonNull
    public final ShapeImageView ivHeadPortrait;
    @NonNull
    public final TextLayout tlBasicInfo;
    /**
     * This is the binding of the included toolbar layout, not a view.
     */
    @NonNull
    public final LayoutEToolbarBinding toolbar;

    protected ActivityEMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ShapeImageView ivHeadPortrait, TextLayout tlBasicInfo,
                                         LayoutEToolbarBinding toolbar) {
        // Runs first so that the base class can allocate _localFieldCount listener slots before
        // the fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHeadPortrait = ivHeadPortrait;
        this.tlBasicInfo = tlBasicInfo;
        this.toolbar = toolbar;
    }

    public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

    @Nullable
    public ToolbarModel getToolbarModel() {
        return mToolbarModel;
    }

    @NonNull public static ActivityEMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is still used for layout params; with true, the inflated
        // view is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        return ViewDataBinding.<ActivityEMemberInfoBinding>inflateInternal(inflater, R.layout.activity_e_member_info, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityEMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEMemberInfoBinding>inflateInternal(inflater, R.layout.activity_e_member_info, root, attachToRoot, component);
    }

    /**
     * The view must be the root of a tree inflated from activity_e_member_info, or the cast in the
     * overload below does not hold.
     */
    public static ActivityEMemberInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEMemberInfoBinding)bind(component, view, R.layout.activity_e_member_info);
    }
}
